/*
 * Forwards input calls from Java to native functions of an engine, one numbered function per
 * public method. Each public method follows the same steps: check its arguments, read the native
 * references of the target and of its engine, and resolve an interface handle with
 * Library.getInterface and IFACE. It then fills a private ParameterList subclass and calls
 * Library.invokeBooleanInterfaceFunction with the matching index constant. When that call returns
 * false, Library.getError is called with the engine. The only fields are static final constants,
 * so no mutable state is shared between calls, and every method builds its own argument list and
 * coordinate buffer.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IIntStroke;
import com.zensatro.myscript.engine.InvalidOperationException;

/**
 * Dynamic invoker of the VO_ILongStructuredInput interface.
 */
public final class IIntStructuredInputInvoker extends IStructuredInputInvoker {
	
	/**
	 * Function index for character insertion, passed with the interface handle to
	 * Library.invokeBooleanInterfaceFunction. The index constants below choose which function of
	 * the resolved interface runs, so each must stay paired with the parameter list class that its
	 * method builds.
	 */
	private static final int ADD_CHARACTER = 15;

	/**
	 * Stroke function without an order value, used only with AddStrokeParameters by the four
	 * addStroke overloads that take no strokeOrder.
	 */
	private static final int ADD_STROKE = 13;

	/**
	 * Stroke function that also takes an order, used only with AddStroke2Parameters, whose extra
	 * trailing field carries that order.
	 */
	private static final int ADD_STROKE_2 = 14;

	/**
	 * Used only by setCoordinateResolution, together with SetCoordinateResolutionParameters.
	 */
	private static final int SET_COORDINATE_RESOLUTION = 5;

	/**
	 * Used only by setGuideBox, together with SetGuideBoxParameters.
	 */
	private static final int SET_GUIDE_BOX = 6;

	/**
	 * The three SET_GUIDE_LINES indices follow the setGuideLines overloads by argument count: 1
	 * sends a baseline only, 2 adds toMidline, 3 adds toAscender and toDescender.
	 */
	private static final int SET_GUIDE_LINES_1 = 7;

	private static final int SET_GUIDE_LINES_2 = 8;

	private static final int SET_GUIDE_LINES_3 = 9;

	/**
	 * The three SET_MULTIPLE_GUIDE_LINES indices follow the setMultipleGuideLines overloads in the
	 * same way: 1 sends count, firstBaseline and gap, 2 adds toMidline, 3 adds toAscender and
	 * toDescender.
	 */
	private static final int SET_MULTIPLE_GUIDE_LINES_1 = 10;

	private static final int SET_MULTIPLE_GUIDE_LINES_2 = 11;

	private static final int SET_MULTIPLE_GUIDE_LINES_3 = 12;
	
    /**
     * Interface identifier, read once at class load from the VO_ENGINE_I enum. Every method hands
     * it to Library.getInterface with the engine and target references to get the native interface
     * handle for that call.
     */
    private static final int IFACE = VO_ENGINE_I.VO_ILongStructuredInput.getValue();
	
    /**
     * Places a character object in a box on the target. An all-zero box (x, y, width and height
     * all 0) skips the size checks and is passed on unchanged. Any other box needs a positive
     * width and height, so x=5, y=0, width=0, height=10 is rejected on width.
     */
    public final void addCharacter(EngineObject target, EngineObject character, int x, int y, int width, int height) throws NullPointerException, IllegalStateException, InvalidOperationException, IllegalArgumentException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (character == null) throw new NullPointerException("invalid character: null is not allowed");
        if (x != 0 || y != 0 || width != 0 || height != 0) {
            if (width <= 0) throw new IllegalArgumentException("invalid width: must be > 0");
            if (height <= 0) throw new IllegalArgumentException("invalid height: must be > 0");
        }

        // Only this method calls Library.checkEngine, and it passes both objects before any native
        // reference is read. The stroke and guide methods take a single EngineObject and go
        // straight to reading references.
        Library.checkEngine(target, character);
        
        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();
        final long character1 = character.getNativeReference();
        // The interface handle is looked up on every call and not kept in a field, so each call
        // resolves it from the current engine and target references.
        final long iface = Library.getInterface(engine, target1, IFACE);
        
        // The character is sent as its native reference, not as the Java object. The box values go
        // into Int32 fields in the same order as the method's parameters.
        AddCharacterParameters args = new AddCharacterParameters();
        args.engine.set(engine);
        args.target.set(target1);
        args.character.set(character1);
        args.x.set(x);
        args.y.set(y);
        args.width.set(width);
        args.height.set(height);
        
        // A false result from the native function leads to Library.getError on the same engine. A
        // true result ends the method with no further work.
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, ADD_CHARACTER, args)) {
            Library.getError(engine);
        }
    }

	/**
	 * Sends the points of an IIntStroke as one stroke with no order. The stroke is read point by
	 * point through getPointCount, getX and getY into a new buffer before the native call.
	 */
	public void addStroke(EngineObject target, IIntStroke stroke) throws IllegalStateException, InvalidOperationException, NullPointerException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (stroke == null) throw new NullPointerException("invalid stroke: null is not allowed");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();
        // The point count is read once. The loop below relies on it and calls getX and getY for
        // indices 0 to count - 1.
        final int count = stroke.getPointCount();

        final long iface = Library.getInterface(engine, target1, IFACE);
        
        AddStrokeParameters args = new AddStrokeParameters();
        // Two slots per point, hence count << 1: a 3-point stroke gets 6 slots.
        Int32[] coords = Int32.newArray(count << 1);
        
        // Interleaves the coordinates as x0, y0, x1, y1, and so on, so x values sit at even
        // indices and y values at odd ones. k advances twice per point.
        for (int i = 0, k = 0; i < count; i++) {
        	coords[k++].set(stroke.getX(i));
        	coords[k++].set(stroke.getY(i));
        }

        args.engine.set(engine);
        args.target.set(target1);
        // x points at slot 0 and y at slot 1 of the same buffer. The byte stride of 8 steps over
        // one interleaved x,y pair of 32-bit slots to reach the next point's coordinate of the
        // same kind.
        args.x.set(coords[0]);
        args.xByteStride.set(8);
        args.y.set(coords[1]);
        args.yByteStride.set(8);
        // pointCount tells the native side how many strided reads to make from each start slot.
        args.pointCount.set(count);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STROKE, args)) {
            Library.getError(engine);
        }
	}

	/**
	 * Same packing as the IIntStroke overload, but it builds AddStroke2Parameters and calls
	 * ADD_STROKE_2 with the order. strokeOrder may be 0 or any larger value.
	 */
	public void addStroke(EngineObject target, IIntStroke stroke, int strokeOrder) throws IllegalStateException, InvalidOperationException, NullPointerException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (stroke == null) throw new NullPointerException("invalid stroke: null is not allowed");
        if (strokeOrder < 0) throw new IllegalArgumentException("invalid stroke order: must be positive");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();

        final long iface = Library.getInterface(engine, target1, IFACE);
        
        AddStroke2Parameters args = new AddStroke2Parameters();
        final int count = stroke.getPointCount();
        Int32[] coords = Int32.newArray(count << 1);
        
        for (int i = 0, k = 0; i < count; i++) {
        	coords[k++].set(stroke.getX(i));
        	coords[k++].set(stroke.getY(i));
        }

        args.engine.set(engine);
        args.target.set(target1);
        args.x.set(coords[0]);
        args.xByteStride.set(8);
        args.y.set(coords[1]);
        args.yByteStride.set(8);
        args.pointCount.set(count);
        // strokeOrder is the one field that AddStroke2Parameters adds over AddStrokeParameters.
        args.strokeOrder.set(strokeOrder);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STROKE_2, args)) {
            Library.getError(engine);
        }
	}

	/**
	 * Reads count points from two arrays, each with its own start offset and stride, so
	 * coordinates can come from packed or interleaved caller arrays. Point i is taken from
	 * x[xOffset + i*xStride] and y[yOffset + i*yStride].
	 */
	public void addStroke(EngineObject target, int[] x, int xOffset, int xStride, int[] y, int yOffset, int yStride, int count)
			throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (x == null) throw new NullPointerException("invalid x coordinate array: null is not allowed");
        if (y == null) throw new NullPointerException("invalid y coordinate array: null is not allowed");
        // count must be at least 1 in this overload, so an empty stroke is refused before any
        // array check.
        if (count <= 0) throw new IllegalArgumentException("invalid count: must be >= 0");
        if (x.length < count) throw new IllegalArgumentException("invalid x: not enough elements");
        if (y.length < count) throw new IllegalArgumentException("invalid y: not enough elements");
        if (xOffset < 0 || xOffset >= x.length) throw new IllegalArgumentException("invalid xOffset: out of range");
        if (xStride < 1) throw new IllegalArgumentException("invalid xStride: out of range");
        // Keeps the last point's index inside the array. With xOffset 2, xStride 3 and count 4,
        // the last read is x[11], so x.length must be at least 12.
        if (((xStride * (count - 1)) + xOffset) >= x.length)
        	throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
        if (yOffset < 0 || yOffset >= y.length) throw new IllegalArgumentException("invalid yOffset: out of range");
        if (yStride < 1) throw new IllegalArgumentException("invalid yStride: out of range");
        // Same last-index rule for y: yOffset 0, yStride 2 and count 5 read up to y[8], which
        // needs a y.length of 9 or more.
        if (((yStride * (count - 1)) + yOffset) >= y.length)
        	throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();

        final long iface = Library.getInterface(engine, target1, IFACE);
        
        AddStrokeParameters args = new AddStrokeParameters();
        Int32[] coords = Int32.newArray(count << 1);

        // xOffset and yOffset are reused as read cursors and advance by their strides after each
        // point. With xOffset 1 and xStride 2, count 3 reads x[1], x[3] and x[5]. k steps by two
        // to fill one output pair per point.
        for (int i = 0, k = 0; i < count; i++, k += 2, xOffset += xStride, yOffset += yStride) {
        	coords[k].set(x[xOffset]);
        	coords[k + 1].set(y[yOffset]);
        }

        args.engine.set(engine);
        args.target.set(target1);
        // The output buffer is always packed as x,y pairs whatever the input strides are, so the
        // native byte strides stay 8.
        args.x.set(coords[0]);
        args.xByteStride.set(8);
        args.y.set(coords[1]);
        args.yByteStride.set(8);
        args.pointCount.set(count);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STROKE, args)) {
            Library.getError(engine);
        }
	}

	/**
	 * Strided overload with an order. Its array checks match those of the strided overload without
	 * an order, and then strokeOrder must be 0 or greater.
	 */
	public void addStroke(EngineObject target, int[] x, int xOffset, int xStride, int[] y, int yOffset, int yStride, int count, int strokeOrder)
			throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (x == null) throw new NullPointerException("invalid x coordinate array: null is not allowed");
        if (y == null) throw new NullPointerException("invalid y coordinate array: null is not allowed");
        if (count <= 0) throw new IllegalArgumentException("invalid count: must be >= 0");
        if (x.length < count) throw new IllegalArgumentException("invalid x: not enough elements");
        if (y.length < count) throw new IllegalArgumentException("invalid y: not enough elements");
        if (xOffset < 0 || xOffset >= x.length) throw new IllegalArgumentException("invalid xOffset: out of range");
        if (xStride < 1) throw new IllegalArgumentException("invalid xStride: out of range");
        if (((xStride * (count - 1)) + xOffset) >= x.length)
        	throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
        if (yOffset < 0 || yOffset >= y.length) throw new IllegalArgumentException("invalid yOffset: out of range");
        if (yStride < 1) throw new IllegalArgumentException("invalid yStride: out of range");
        if (((yStride * (count - 1)) + yOffset) >= y.length)
        	throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");
        // The order check runs after every array check, so an array problem is reported before a
        // negative order.
        if (strokeOrder < 0) throw new IllegalArgumentException("invalid stroke order: must be positive");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();

        final long iface = Library.getInterface(engine, target1, IFACE);
        
        AddStroke2Parameters args = new AddStroke2Parameters();
        Int32[] coords = Int32.newArray(count << 1);

        // Same cursor walk as the strided overload without an order, filling the buffer that
        // AddStroke2Parameters points into.
        for (int i = 0, k = 0; i < count; i++, k += 2, xOffset += xStride, yOffset += yStride) {
        	coords[k].set(x[xOffset]);
        	coords[k + 1].set(y[yOffset]);
        }

        args.engine.set(engine);
        args.target.set(target1);
        args.x.set(coords[0]);
        args.xByteStride.set(8);
        args.y.set(coords[1]);
        args.yByteStride.set(8);
        args.pointCount.set(count);
        args.strokeOrder.set(strokeOrder);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STROKE_2, args)) {
            Library.getError(engine);
        }
	}

	/**
	 * Reads count consecutive points, starting at xOffset in x and at yOffset in y, which amounts
	 * to a stride of 1 in each array.
	 */
	public void addStroke(EngineObject target, int[] x, int xOffset, int[] y, int yOffset, int count)
			throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (x == null) throw new NullPointerException("invalid x coordinate array: null is not allowed");
        if (y == null) throw new NullPointerException("invalid y coordinate array: null is not allowed");
        if (count <= 0) throw new IllegalArgumentException("invalid count: must be >= 0");
        if (x.length < count) throw new IllegalArgumentException("invalid x: not enough elements");
        if (y.length < count) throw new IllegalArgumentException("invalid y: not enough elements");
        if (xOffset < 0 || xOffset >= x.length) throw new IllegalArgumentException("invalid xOffset: out of range");
        if (yOffset < 0 || yOffset >= y.length) throw new IllegalArgumentException("invalid yOffset: out of range");
        // Range check for the consecutive read. With x.length 10 and xOffset 7, count 3 reads x[7]
        // to x[9] and passes, while count 4 would need x[10] and is rejected.
        if ((xOffset + count > x.length) || (yOffset + count > y.length))
        	throw new IllegalArgumentException("invalid count: out of range");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();

        final long iface = Library.getInterface(engine, target1, IFACE);
        
        AddStrokeParameters args = new AddStrokeParameters();
        Int32[] coords = Int32.newArray(count << 1);

        // i walks the source arrays from their offsets, while k fills the packed output pairs.
        for (int i = 0, k = 0; i < count; i++) {
        	coords[k++].set(x[xOffset + i]);
        	coords[k++].set(y[yOffset + i]);
        }

        args.engine.set(engine);
        args.target.set(target1);
        args.x.set(coords[0]);
        args.xByteStride.set(8);
        args.y.set(coords[1]);
        args.yByteStride.set(8);
        args.pointCount.set(count);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STROKE, args)) {
            Library.getError(engine);
        }
	}

	/**
	 * Consecutive-read overload with an order. It runs the same checks as the overload without an
	 * order and adds the strokeOrder check last.
	 */
	public void addStroke(EngineObject target, int[] x, int xOffset, int[] y, int yOffset, int count, int strokeOrder)
			throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (x == null) throw new NullPointerException("invalid x coordinate array: null is not allowed");
        if (y == null) throw new NullPointerException("invalid y coordinate array: null is not allowed");
        if (count <= 0) throw new IllegalArgumentException("invalid count: must be >= 0");
        if (x.length < count) throw new IllegalArgumentException("invalid x: not enough elements");
        if (y.length < count) throw new IllegalArgumentException("invalid y: not enough elements");
        if (xOffset < 0 || xOffset >= x.length) throw new IllegalArgumentException("invalid xOffset: out of range");
        if (yOffset < 0 || yOffset >= y.length) throw new IllegalArgumentException("invalid yOffset: out of range");
        if ((xOffset + count > x.length) || (yOffset + count > y.length))
        	throw new IllegalArgumentException("invalid count: out of range");
        if (strokeOrder < 0) throw new IllegalArgumentException("invalid stroke order: must be positive");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();

        final long iface = Library.getInterface(engine, target1, IFACE);
        
        AddStroke2Parameters args = new AddStroke2Parameters();
        Int32[] coords = Int32.newArray(count << 1);

        for (int i = 0, k = 0; i < count; i++) {
        	coords[k++].set(x[xOffset + i]);
        	coords[k++].set(y[yOffset + i]);
        }

        args.engine.set(engine);
        args.target.set(target1);
        args.x.set(coords[0]);
        args.xByteStride.set(8);
        args.y.set(coords[1]);
        args.yByteStride.set(8);
        args.pointCount.set(count);
        args.strokeOrder.set(strokeOrder);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STROKE_2, args)) {
            Library.getError(engine);
        }
	}

	/**
	 * Sends whole arrays as one stroke, point i being (x[i], y[i]), with x.length as the point
	 * count.
	 */
	public void addStroke(EngineObject target, int[] x, int[] y)
			throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (x == null) throw new NullPointerException("invalid x coordinate array: null is not allowed");
        if (y == null) throw new NullPointerException("invalid y coordinate array: null is not allowed");
        // Equal length is the only array rule in this overload, so arrays of lengths 3 and 4 are
        // rejected while two arrays of length 3 give a 3-point stroke.
        if (x.length != y.length) throw new IllegalArgumentException("invalid x and y coordinate arrays: must have the same length");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();

        final long iface = Library.getInterface(engine, target1, IFACE);
        
        AddStrokeParameters args = new AddStrokeParameters();
        final int count = x.length;
        Int32[] coords = Int32.newArray(count << 1);
        
        for (int i = 0, k = 0; i < count; i++) {
        	coords[k++].set(x[i]);
        	coords[k++].set(y[i]);
        }

        args.engine.set(engine);
        args.target.set(target1);
        args.x.set(coords[0]);
        args.xByteStride.set(8);
        args.y.set(coords[1]);
        args.yByteStride.set(8);
        args.pointCount.set(count);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STROKE, args)) {
            Library.getError(engine);
        }
	}

	/**
	 * Whole-array overload with an order, sent through ADD_STROKE_2. It checks equal lengths first
	 * and the order after that.
	 */
	public void addStroke(EngineObject target, int[] x, int[] y, int strokeOrder)
			throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (x == null) throw new NullPointerException("invalid x coordinate array: null is not allowed");
        if (y == null) throw new NullPointerException("invalid y coordinate array: null is not allowed");
        if (x.length != y.length) throw new IllegalArgumentException("invalid x and y coordinate arrays: must have the same length");
        if (strokeOrder < 0) throw new IllegalArgumentException("invalid stroke order: must be positive");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();

        final long iface = Library.getInterface(engine, target1, IFACE);
        
        AddStroke2Parameters args = new AddStroke2Parameters();
        final int count = x.length;
        Int32[] coords = Int32.newArray(count << 1);
        
        for (int i = 0, k = 0; i < count; i++) {
        	coords[k++].set(x[i]);
        	coords[k++].set(y[i]);
        }

        args.engine.set(engine);
        args.target.set(target1);
        args.x.set(coords[0]);
        args.xByteStride.set(8);
        args.y.set(coords[1]);
        args.yByteStride.set(8);
        args.pointCount.set(count);
        args.strokeOrder.set(strokeOrder);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STROKE_2, args)) {
            Library.getError(engine);
        }
	}

	/**
	 * Sends a resolution value that must be positive. 0 and negative values fail before any native
	 * lookup takes place.
	 */
	public final void setCoordinateResolution(EngineObject target, int resolution) throws NullPointerException, IllegalStateException, InvalidOperationException, IllegalArgumentException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (resolution <= 0) throw new IllegalArgumentException("invalid resolution: must be > 0");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();
        final long iface = Library.getInterface(engine, target1, IFACE);

        SetCoordinateResolutionParameters args = new SetCoordinateResolutionParameters();
        args.engine.set(engine);
        args.target.set(target1);
        args.resolution.set(resolution);

        if (!Library.invokeBooleanInterfaceFunction(engine, iface, SET_COORDINATE_RESOLUTION, args)) {
            Library.getError(engine);
        }
    }

	/**
	 * Sends a box with any x and y but a strictly positive width and height. Unlike addCharacter
	 * there is no all-zero exception here, so a zero-size box is refused.
	 */
	public final void setGuideBox(EngineObject target, int x, int y, int width, int height) throws NullPointerException, IllegalStateException, InvalidOperationException, IllegalArgumentException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (width <= 0) throw new IllegalArgumentException("invalid width: must be > 0");
        if (height <= 0) throw new IllegalArgumentException("invalid height: must be > 0");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();
        final long iface = Library.getInterface(engine, target1, IFACE);

        SetGuideBoxParameters args = new SetGuideBoxParameters();
        args.engine.set(engine);
        args.target.set(target1);
        args.x.set(x);
        args.y.set(y);
        args.width.set(width);
        args.height.set(height);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, SET_GUIDE_BOX, args)) {
            Library.getError(engine);
        }
    }

	/**
	 * Sets guide lines from a baseline alone. baseline has no range rule, so negative values are
	 * passed through as they are.
	 */
	public final void setGuideLines(EngineObject target, int baseline) throws NullPointerException, IllegalStateException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();
        final long iface = Library.getInterface(engine, target1, IFACE);

        SetGuideLines1Parameters args = new SetGuideLines1Parameters();
        args.engine.set(engine);
        args.target.set(target1);
        args.baseline.set(baseline);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, SET_GUIDE_LINES_1, args)) {
            Library.getError(engine);
        }
    }

	/**
	 * Adds toMidline, which must be positive, while baseline stays unchecked.
	 */
	public final void setGuideLines(EngineObject target, int baseline, int toMidline) throws NullPointerException, IllegalStateException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (toMidline <= 0) throw new IllegalArgumentException("invalid toMidline: must be > 0");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();
        final long iface = Library.getInterface(engine, target1, IFACE);

        SetGuideLines2Parameters args = new SetGuideLines2Parameters();
        args.engine.set(engine);
        args.target.set(target1);
        args.baseline.set(baseline);
        args.toMidline.set(toMidline);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, SET_GUIDE_LINES_2, args)) {
            Library.getError(engine);
        }
    }

	/**
	 * Full guide line set. toMidline, toAscender and toDescender must all be positive, and
	 * toAscender must be greater than toMidline: toMidline 20 with toAscender 20 fails, while
	 * toAscender 21 passes.
	 */
	public final void setGuideLines(EngineObject target, int baseline, int toMidline, int toAscender, int toDescender) throws NullPointerException, IllegalStateException, IllegalArgumentException {
        if (toMidline <= 0) throw new IllegalArgumentException("invalid toMidline: must be > 0");
        if (toAscender <= 0) throw new IllegalArgumentException("invalid toAscender: must be > 0");
        if (toAscender <= toMidline) throw new IllegalArgumentException("invalid toAscender: must be > toMidline");
        if (toDescender <= 0) throw new IllegalArgumentException("invalid toDescender: must be > 0");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();
        final long iface = Library.getInterface(engine, target1, IFACE);

        SetGuideLines3Parameters args = new SetGuideLines3Parameters();
        args.engine.set(engine);
        args.target.set(target1);
        args.baseline.set(baseline);
        args.toMidline.set(toMidline);
        args.toAscender.set(toAscender);
        args.toDescender.set(toDescender);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, SET_GUIDE_LINES_3, args)) {
            Library.getError(engine);
        }
    }

	/**
	 * Sets count repeated guide lines. count must be at least 2 and gap positive, while
	 * firstBaseline is passed through unchecked. count goes into a UInt32 field, and the count > 1
	 * check keeps it in positive range.
	 */
	public final void setMultipleGuideLines(EngineObject target, int count, int firstBaseline, int gap) throws IllegalStateException, IllegalArgumentException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (count <= 1) throw new IllegalArgumentException("invalid count: must be > 1");
        if (gap <= 0) throw new IllegalArgumentException("invalid gap: must be > 0");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();
        final long iface = Library.getInterface(engine, target1, IFACE);

        SetMultipleGuideLines1Parameters args = new SetMultipleGuideLines1Parameters();
        args.engine.set(engine);
        args.target.set(target1);
        args.count.set(count);
        args.firstBaseline.set(firstBaseline);
        args.gap.set(gap);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, SET_MULTIPLE_GUIDE_LINES_1, args)) {
            Library.getError(engine);
        }
    }

	/**
	 * Adds toMidline, which must be positive and smaller than gap: with gap 50, toMidline 49
	 * passes and 50 fails.
	 */
	public final void setMultipleGuideLines(EngineObject target, int count, int firstBaseline, int gap, int toMidline) throws NullPointerException, IllegalStateException, IllegalArgumentException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (count <= 1) throw new IllegalArgumentException("invalid count: must be > 1");
        if (gap <= 0) throw new IllegalArgumentException("invalid gap: must be > 0");
        if (toMidline <= 0) throw new IllegalArgumentException("invalid toMidline: must be > 0");
        if (toMidline >= gap) throw new IllegalArgumentException("invalid toMidline: must be < gap");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();
        final long iface = Library.getInterface(engine, target1, IFACE);

        SetMultipleGuideLines2Parameters args = new SetMultipleGuideLines2Parameters();
        args.engine.set(engine);
        args.target.set(target1);
        args.count.set(count);
        args.firstBaseline.set(firstBaseline);
        args.gap.set(gap);
        args.toMidline.set(toMidline);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, SET_MULTIPLE_GUIDE_LINES_2, args)) {
            Library.getError(engine);
        }
    }

	/**
	 * Full set for repeated lines. On top of the previous overload's rules, toAscender must be
	 * positive and above toMidline, toDescender must be positive, and toDescender must stay below
	 * gap - toAscender.
	 */
	public final void setMultipleGuideLines(EngineObject target, int count, int firstBaseline, int gap, int toMidline, int toAscender, int toDescender) throws IllegalStateException, IllegalArgumentException {
        if (target == null) throw new NullPointerException("invalid target: null is not allowed");
        if (count <= 1) throw new IllegalArgumentException("invalid count: must be > 1");
        if (gap <= 0) throw new IllegalArgumentException("invalid gap: must be > 0");
        if (toMidline <= 0) throw new IllegalArgumentException("invalid toMidline: must be > 0");
        if (toMidline >= gap) throw new IllegalArgumentException("invalid toMidline: must be < gap");
        if (toAscender <= 0) throw new IllegalArgumentException("invalid toAscender: must be > 0");
        if (toAscender <= toMidline) throw new IllegalArgumentException("invalid toAscender: must be > toMidline");
        if (toDescender <= 0) throw new IllegalArgumentException("invalid toDescender: must be > 0");
        // With gap 100 and toAscender 60, the remaining 40 must be greater than toDescender, so
        // toDescender 39 passes and 40 fails.
        if (toDescender >= (gap - toAscender))
        	throw new IllegalArgumentException("invalid gap/toAscender/toDescender combination: gap - toAscender must be > toDescender");

        final long engine = target.getEngine().getNativeReference();
        final long target1 = target.getNativeReference();
        final long iface = Library.getInterface(engine, target1, IFACE);

        SetMultipleGuideLines3Parameters args = new SetMultipleGuideLines3Parameters();
        args.engine.set(engine);
        args.target.set(target1);
        args.count.set(count);
        args.firstBaseline.set(firstBaseline);
        args.gap.set(gap);
        args.toMidline.set(toMidline);
        args.toAscender.set(toAscender);
        args.toDescender.set(toDescender);
        
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, SET_MULTIPLE_GUIDE_LINES_3, args)) {
            Library.getError(engine);
        }
    }

    /**
     * Argument list for ADD_CHARACTER. Like every parameter list class here it starts with the
     * engine and target references, followed by the values that belong to the call.
     */
    private static final class AddCharacterParameters extends ParameterList {
        public AddCharacterParameters() {}
        
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final OpaquePointer character = new OpaquePointer();
        final Int32 x = new Int32();
        final Int32 y = new Int32();
        final Int32 width = new Int32();
        final Int32 height = new Int32();
    }

    /**
     * Argument list for SET_COORDINATE_RESOLUTION, a single Int32 after the engine and target
     * references.
     */
    private static final class SetCoordinateResolutionParameters extends ParameterList {
        public SetCoordinateResolutionParameters() {}
        
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Int32 resolution = new Int32();
    }

    /**
     * Argument list for SET_GUIDE_BOX, with the same four box fields in the same order as
     * AddCharacterParameters but no character reference.
     */
    private static final class SetGuideBoxParameters extends ParameterList {
        public SetGuideBoxParameters() {}
        
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Int32 x = new Int32();
        final Int32 y = new Int32();
        final Int32 width = new Int32();
        final Int32 height = new Int32();
    }

    /**
     * The three guide line lists build on each other: each one keeps the previous list's fields
     * and adds the values that its setGuideLines overload adds.
     */
    private static final class SetGuideLines1Parameters extends ParameterList {
        public SetGuideLines1Parameters() {}
        
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Int32 baseline = new Int32();
    }

    private static final class SetGuideLines2Parameters extends ParameterList {
        public SetGuideLines2Parameters() {}
        
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Int32 baseline = new Int32();
        final Int32 toMidline = new Int32();
    }

    private static final class SetGuideLines3Parameters extends ParameterList {
        public SetGuideLines3Parameters() {}
        
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Int32 baseline = new Int32();
        final Int32 toMidline = new Int32();
        final Int32 toAscender = new Int32();
        final Int32 toDescender = new Int32();
    }

    /**
     * The repeated guide line lists carry count as UInt32, while firstBaseline, gap and the line
     * distances stay Int32.
     */
    private static final class SetMultipleGuideLines1Parameters extends ParameterList {
        public SetMultipleGuideLines1Parameters() {}
        
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final UInt32 count = new UInt32();
        final Int32 firstBaseline = new Int32();
        final Int32 gap = new Int32();
    }

    private static final class SetMultipleGuideLines2Parameters extends ParameterList {
        public SetMultipleGuideLines2Parameters() {}
        
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final UInt32 count = new UInt32();
        final Int32 firstBaseline = new Int32();
        final Int32 gap = new Int32();
        final Int32 toMidline = new Int32();
    }

    private static final class SetMultipleGuideLines3Parameters extends ParameterList {
        public SetMultipleGuideLines3Parameters() {}
        
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final UInt32 count = new UInt32();
        final Int32 firstBaseline = new Int32();
        final Int32 gap = new Int32();
        final Int32 toMidline = new Int32();
        final Int32 toAscender = new Int32();
        final Int32 toDescender = new Int32();
    }

    /**
     * Argument list for ADD_STROKE. x and y are Pointer fields set to the first two slots of the
     * interleaved buffer. The byte strides are held in OpaquePointer fields and the point count in
     * UInt32.
     */
    private static final class AddStrokeParameters extends ParameterList {
        public AddStrokeParameters() {}
        
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Pointer x = new Pointer();
        final OpaquePointer xByteStride = new OpaquePointer();
        final Pointer y = new Pointer();
        final OpaquePointer yByteStride = new OpaquePointer();
        final UInt32 pointCount = new UInt32();
    }

    /**
     * Argument list for ADD_STROKE_2: the ADD_STROKE fields in the same order, plus a trailing
     * Int32 strokeOrder.
     */
    private static final class AddStroke2Parameters extends ParameterList {
        public AddStroke2Parameters() {}
        
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Pointer x = new Pointer();
        final OpaquePointer xByteStride = new OpaquePointer();
        final Pointer y = new Pointer();
        final OpaquePointer yByteStride = new OpaquePointer();
        final UInt32 pointCount = new UInt32();
        final Int32 strokeOrder = new Int32();
    }
}
