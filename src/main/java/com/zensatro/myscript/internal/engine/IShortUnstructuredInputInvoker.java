/*
 * Forwards short-coordinate stroke input and guide settings from Java to a native engine object.
 * Every public method follows the same sequence. It rejects null or out-of-range arguments, reads
 * the engine and target native references, and resolves the interface reference for IFACE through
 * Library.getInterface. It then fills a private ParameterList subclass and invokes the function
 * chosen by a method ID through Library.invokeBooleanInterfaceFunction. When that call returns
 * false, Library.getError is called with the engine reference. The four addStroke overloads differ
 * only in where the points come from, and each copies them into one interleaved Int16 buffer
 * before the call.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IShortStroke;
import com.zensatro.myscript.engine.InvalidOperationException;

/**
 * Holds no instance fields, only static constants and nested parameter classes, so every target
 * object is supplied per call rather than stored.
 */
public final class IShortUnstructuredInputInvoker
extends IUnstructuredInputInvoker {

	// Methods IDs.
	private final static int SET_COORDINATE_RESOLUTION = 1;
	/**
	 * IDs are consecutive from 1 in declaration order, so SET_GUIDE_BOX is 2,
	 * SET_MULTIPLE_GUIDE_LINES_3 is 8 and ADD_STROKE is 9. Inserting or reordering a constant
	 * renumbers every ID after it, which changes the function that each invoke call selects.
	 */
	private final static int SET_GUIDE_BOX = SET_COORDINATE_RESOLUTION + 1;
	private final static int SET_GUIDE_LINES_1 = SET_GUIDE_BOX + 1;
	private final static int SET_GUIDE_LINES_2 = SET_GUIDE_LINES_1 + 1;
	private final static int SET_GUIDE_LINES_3 = SET_GUIDE_LINES_2 + 1;
	private final static int SET_MULTIPLE_GUIDE_LINES_1 = SET_GUIDE_LINES_3 + 1;
	private final static int SET_MULTIPLE_GUIDE_LINES_2 = SET_MULTIPLE_GUIDE_LINES_1 + 1;
	private final static int SET_MULTIPLE_GUIDE_LINES_3 = SET_MULTIPLE_GUIDE_LINES_2 + 1;
	private final static int ADD_STROKE = SET_MULTIPLE_GUIDE_LINES_3 + 1;
	
	// Interface ID.
	private final static int IFACE = VO_ENGINE_I.VO_IShortUnstructuredInput.getValue();
	
	public IShortUnstructuredInputInvoker() {
		super();
	}
	
	/**
	 * Reads the points from an IShortStroke through getPointCount, getX and getY. Only null
	 * arguments are rejected here; the point count is taken from the stroke as is.
	 */
	public final void addStroke(
		final EngineObject target,
		final IShortStroke stroke)
	throws
		IllegalStateException,
		InvalidOperationException,
		NullPointerException {
		if (target == null) {
			throw new NullPointerException("invalid target: null is not allowed");
		}
		if (stroke == null) {
			throw new NullPointerException("invalid stroke: null is not allowed");
		}
		
		// getEngine() is dereferenced directly, so it has to return a non-null engine; both
		// references are read fresh on every call, as nothing is cached between calls.
		long engineRef = target.getEngine().getNativeReference();
		long objectRef = target.getNativeReference();
		long ifaceRef = Library.getInterface(engineRef, objectRef, IFACE);
		
		AddStrokeParameters params = new AddStrokeParameters();
		int pointCount = stroke.getPointCount();
		// Packs the points interleaved as x0, y0, x1, y1 and so on. For example, points (10, 20)
		// and (30, 40) give a four-element buffer of 10, 20, 30, 40.
		Int16[] coordinates = Int16.newArray(pointCount * 2);
		for (int i = 0, j = 0; i < pointCount; i++) {
			coordinates[j++].set(stroke.getX(i));
			coordinates[j++].set(stroke.getY(i));
		}
		params.engine.set(engineRef);
		params.target.set(objectRef);
		// x points at element 0 and y at element 1 of the same buffer. Each stride is 2 * 16 / 8 =
		// 4 bytes, one x plus one y, so stepping one stride from an x reaches the next x and
		// likewise for y.
		params.x.set(coordinates[0]);
		params.xByteStride.set(2 * Short.SIZE / 8);
		params.y.set(coordinates[1]);
		params.yByteStride.set(2 * Short.SIZE / 8);
		params.pointCount.set(pointCount);
		// A false result from the native function leads to Library.getError with the engine
		// reference; a true result ends the method with nothing returned.
		if (!Library.invokeBooleanInterfaceFunction(engineRef, ifaceRef, ADD_STROKE, params)) {
			// Returned false.
			Library.getError(engineRef);
		}
	}
	
	/**
	 * Reads point i from x[xOffset + i * xStride] and y[yOffset + i * yStride], so the two arrays
	 * may use different layouts. xOffset and yOffset are not final because the copy loop advances
	 * them in place.
	 */
	public final void addStroke(
		final EngineObject target,
		final short[] x,
		int xOffset,
		final int xStride,
		final short[] y,
		int yOffset,
		final int yStride,
		final int pointCount)
	throws
		IllegalStateException,
		InvalidOperationException,
		NullPointerException,
		IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException("invalid target: null is not allowed");
		}
		if (x == null) {
			throw new NullPointerException("invalid x coordinate array: null is not allowed");
		}
		if (y == null) {
			throw new NullPointerException("invalid y coordinate array: null is not allowed");
		}
		// pointCount must be at least 1, and the zero case throws here before any array is read.
		if (pointCount <= 0) {
			throw new IllegalArgumentException("invalid count: must be >= 0");
		}
		if (x.length < pointCount) {
			throw new IllegalArgumentException("invalid x: not enough elements");
		}
		if (y.length < pointCount) {
			throw new IllegalArgumentException("invalid y: not enough elements");
		}
		if ((xOffset < 0) || (xOffset >= x.length)) {
			throw new IllegalArgumentException("invalid xOffset: out of range");
		}
		if (xStride < 1) {
			throw new IllegalArgumentException("invalid xStride: out of range");
		}
		// Checks that the index of the last point read stays inside the array. Example: with
		// x.length 10, xOffset 1 and xStride 3, three points read indices 1, 4 and 7 and pass.
		// Four points would need index 10, which is rejected.
		if (xOffset + (((pointCount - 1) * xStride)) >= x.length) {
			throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
		}
		if ((yOffset < 0) || (yOffset >= y.length)) {
			throw new IllegalArgumentException("invalid yOffset: out of range");
		}
		if (yStride < 1) {
			throw new IllegalArgumentException("invalid yStride: out of range");
		}
		// Same last-index bound as for x, computed from the y offset and stride, because the two
		// arrays are validated independently.
		if (yOffset + (((pointCount - 1) * yStride)) >= y.length) {
			throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");
		}
		
		long engineRef = target.getEngine().getNativeReference();
		long objectRef = target.getNativeReference();
		long ifaceRef = Library.getInterface(engineRef, objectRef, IFACE);
		
		AddStrokeParameters params = new AddStrokeParameters();
		Int16[] coordinates = Int16.newArray(pointCount * 2);
		// Both offsets move by their own stride once per point, while j walks the interleaved
		// buffer two slots per point.
		for (int i = 0, j = 0; i < pointCount; i++, xOffset += xStride, yOffset += yStride) {
			coordinates[j++].set(x[xOffset]);
			coordinates[j++].set(y[yOffset]);
		}
		params.engine.set(engineRef);
		params.target.set(objectRef);
		params.x.set(coordinates[0]);
		params.xByteStride.set(2 * Short.SIZE / 8);
		params.y.set(coordinates[1]);
		params.yByteStride.set(2 * Short.SIZE / 8);
		params.pointCount.set(pointCount);
		if (!Library.invokeBooleanInterfaceFunction(engineRef, ifaceRef, ADD_STROKE, params)) {
			// Returned false.
			Library.getError(engineRef);
		}
	}
	
	/**
	 * Reads pointCount consecutive elements from each array, starting at xOffset and yOffset,
	 * which is the stride-1 case of the strided overload.
	 */
	public final void addStroke(
		final EngineObject target,
		final short[] x,
		int xOffset,
		final short[] y,
		int yOffset,
		final int pointCount)
	throws
		IllegalStateException,
		InvalidOperationException,
		NullPointerException,
		IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException("invalid target: null is not allowed");
		}
		if (x == null) {
			throw new NullPointerException("invalid x coordinate array: null is not allowed");
		}
		if (y == null) {
			throw new NullPointerException("invalid y coordinate array: null is not allowed");
		}
		if (pointCount <= 0) {
			throw new IllegalArgumentException("invalid count: must be >= 0");
		}
		if (x.length < pointCount) {
			throw new IllegalArgumentException("invalid x: not enough elements");
		}
		if (y.length < pointCount) {
			throw new IllegalArgumentException("invalid y: not enough elements");
		}
		if ((xOffset < 0) || (xOffset >= x.length)) {
			throw new IllegalArgumentException("invalid xOffset: out of range");
		}
		if ((yOffset < 0) || (yOffset >= y.length)) {
			throw new IllegalArgumentException("invalid yOffset: out of range");
		}
		// Rejects any run that would end past an array. Example: with x.length 5, xOffset 2 and
		// pointCount 3, the sum is exactly 5, so elements 2, 3 and 4 are read. xOffset 3 gives 6
		// and throws.
		if (xOffset + pointCount > x.length || yOffset + pointCount > y.length) {
			throw new IllegalArgumentException("invalid count: out of range");
		}
		
		long engineRef = target.getEngine().getNativeReference();
		long objectRef = target.getNativeReference();
		long ifaceRef = Library.getInterface(engineRef, objectRef, IFACE);
		
		AddStrokeParameters params = new AddStrokeParameters();
		Int16[] coordinates = Int16.newArray(pointCount * 2);
		for (int i = 0, j = 0; i < pointCount; i++) {
			// Indexes by i plus the fixed offset instead of advancing the offsets, so xOffset and
			// yOffset keep their original values through the loop.
			coordinates[j++].set(x[i + xOffset]);
			coordinates[j++].set(y[i + yOffset]);
		}
		params.engine.set(engineRef);
		params.target.set(objectRef);
		params.x.set(coordinates[0]);
		params.xByteStride.set(2 * Short.SIZE / 8);
		params.y.set(coordinates[1]);
		params.yByteStride.set(2 * Short.SIZE / 8);
		params.pointCount.set(pointCount);
		if (!Library.invokeBooleanInterfaceFunction(engineRef, ifaceRef, ADD_STROKE, params)) {
			// Returned false.
			Library.getError(engineRef);
		}
	}

	/**
	 * Uses both arrays whole; point i is (x[i], y[i]) and the point count is the shared array
	 * length.
	 */
	public final void addStroke(
		final EngineObject target,
		final short[] x,
		final short[] y)
	throws
		IllegalStateException,
		InvalidOperationException,
		NullPointerException,
		IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException("invalid target: null is not allowed");
		}
		if (x == null) {
			throw new NullPointerException("invalid x coordinate array: null is not allowed");
		}
		if (y == null) {
			throw new NullPointerException("invalid y coordinate array: null is not allowed");
		}
		// Equal lengths are the only size rule here, since pointCount is taken from x.length and
		// every y[i] must exist.
		if (x.length != y.length) {
			throw new IllegalArgumentException("invalid x and y coordinate arrays: must have the same length");
		}
		
		long engineRef = target.getEngine().getNativeReference();
		long objectRef = target.getNativeReference();
		long ifaceRef = Library.getInterface(engineRef, objectRef, IFACE);
		
		AddStrokeParameters params = new AddStrokeParameters();
		int pointCount = x.length;
		Int16[] coordinates = Int16.newArray(pointCount * 2);
		for (int i = 0, j = 0; i < pointCount; i++) {
			coordinates[j++].set(x[i]);
			coordinates[j++].set(y[i]);
		}
		params.engine.set(engineRef);
		params.target.set(objectRef);
		params.x.set(coordinates[0]);
		params.xByteStride.set(2 * Short.SIZE / 8);
		params.y.set(coordinates[1]);
		params.yByteStride.set(2 * Short.SIZE / 8);
		params.pointCount.set(pointCount);
		if (!Library.invokeBooleanInterfaceFunction(engineRef, ifaceRef, ADD_STROKE, params)) {
			// Returned false.
			Library.getError(engineRef);
		}
	}
	
	/**
	 * Sends one resolution value to the target; it must be positive, and it is written into the
	 * 16-bit resolution field of SetCoordinateResolutionParameters.
	 */
	public final void setCoordinateResolution(
		final EngineObject target,
		final int coordinateResolution)
	throws
		NullPointerException,
		IllegalStateException,
		InvalidOperationException,
		IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException("invalid target: null is not allowed");
		}
		if (coordinateResolution <= 0) {
			throw new IllegalArgumentException("invalid resolution: must be > 0");
		}
		
		long engineRef = target.getEngine().getNativeReference();
		long objectRef = target.getNativeReference();
		long ifaceRef = Library.getInterface(engineRef, objectRef, IFACE);
		
		SetCoordinateResolutionParameters params = new SetCoordinateResolutionParameters();
		params.engine.set(engineRef);
		params.target.set(objectRef);
		params.resolution.set(coordinateResolution);
		if (!Library.invokeBooleanInterfaceFunction(engineRef, ifaceRef, SET_COORDINATE_RESOLUTION, params)) {
			// Returned false.
			Library.getError(engineRef);
		}
	}
	
	/**
	 * x and y may take any int value; only width and height must be positive. All four values are
	 * written into Int16 fields.
	 */
	public final void setGuideBox(
		final EngineObject target,
		final int x,
		final int y,
		final int width,
		final int height)
	throws
		NullPointerException,
		IllegalStateException,
		InvalidOperationException,
		IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException("invalid target: null is not allowed");
		}
		if (width <= 0) {
			throw new IllegalArgumentException("invalid width: must be > 0");
		}
		if (height <= 0) {
			throw new IllegalArgumentException("invalid height: must be > 0");
		}
		
		long engineRef = target.getEngine().getNativeReference();
		long objectRef = target.getNativeReference();
		long ifaceRef = Library.getInterface(engineRef, objectRef, IFACE);

		SetGuideBoxParameters params = new SetGuideBoxParameters();
		params.engine.set(engineRef);
		params.target.set(objectRef);
		params.x.set(x);
		params.y.set(y);
		params.width.set(width);
		params.height.set(height);
		if (!Library.invokeBooleanInterfaceFunction(engineRef, ifaceRef, SET_GUIDE_BOX, params)) {
			// Returned false.
			Library.getError(engineRef);
		}
	}
	
	/**
	 * Sends a single baseline, and no range check is applied to it; only the target is checked.
	 */
	public final void setGuideLines(
		final EngineObject target,
		final int baseline)
	throws
		NullPointerException,
		IllegalStateException {
		if (target == null) {
			throw new NullPointerException("invalid target: null is not allowed");
		}
		
		long engineRef = target.getEngine().getNativeReference();
		long objectRef = target.getNativeReference();
		long ifaceRef = Library.getInterface(engineRef, objectRef, IFACE);
		
		SetGuideLines1Parameters params = new SetGuideLines1Parameters();
		params.engine.set(engineRef);
		params.target.set(objectRef);
		params.baseline.set(baseline);
		if (!Library.invokeBooleanInterfaceFunction(engineRef, ifaceRef, SET_GUIDE_LINES_1, params)) {
			// Returned false.
			Library.getError(engineRef);
		}
	}
	
	/**
	 * Sends a baseline plus a positive toMidline; the baseline itself is passed on unchecked.
	 */
	public final void setGuideLines(
		final EngineObject target,
		final int baseline,
		final int toMidline)
	throws
		NullPointerException,
		IllegalStateException {
		if (target == null) {
			throw new NullPointerException("invalid target: null is not allowed");
		}
		if (toMidline <= 0) {
			throw new IllegalArgumentException("invalid toMidline: must be > 0");
		}
		
		long engineRef = target.getEngine().getNativeReference();
		long objectRef = target.getNativeReference();
		long ifaceRef = Library.getInterface(engineRef, objectRef, IFACE);
		
		SetGuideLines2Parameters params = new SetGuideLines2Parameters();
		params.engine.set(engineRef);
		params.target.set(objectRef);
		params.baseline.set(baseline);
		params.toMidline.set(toMidline);
		if (!Library.invokeBooleanInterfaceFunction(engineRef, ifaceRef, SET_GUIDE_LINES_2, params)) {
			// Returned false.
			Library.getError(engineRef);
		}
	}
	
	/**
	 * Validates the distances in order: toMidline positive, toAscender positive and above
	 * toMidline, then toDescender positive. Example: toMidline 20 with toAscender 30 passes, while
	 * toAscender 20 fails the greater-than check. The baseline is not range-checked.
	 */
	public final void setGuideLines(
		final EngineObject target,
		final int baseline,
		final int toMidline,
		final int toAscender,
		final int toDescender)
	throws
		NullPointerException,
		IllegalStateException,
		IllegalArgumentException {
		if (toMidline <= 0) {
			throw new IllegalArgumentException("invalid toMidline: must be > 0");
		}
		if (toAscender <= 0) {
			throw new IllegalArgumentException("invalid toAscender: must be > 0");
		}
		if (toAscender <= toMidline) {
			throw new IllegalArgumentException("invalid toAscender: must be > toMidline");
		}
		if (toDescender <= 0) {
			throw new IllegalArgumentException("invalid toDescender: must be > 0");
		}
		long engineRef = target.getEngine().getNativeReference();
		long objectRef = target.getNativeReference();
		long ifaceRef = Library.getInterface(engineRef, objectRef, IFACE);
		
		SetGuideLines3Parameters params = new SetGuideLines3Parameters();
		params.engine.set(engineRef);
		params.target.set(objectRef);
		params.baseline.set(baseline);
		params.toMidline.set(toMidline);
		params.toAscender.set(toAscender);
		params.toDescender.set(toDescender);
		if (!Library.invokeBooleanInterfaceFunction(engineRef, ifaceRef, SET_GUIDE_LINES_3, params)) {
			// Returned false.
			Library.getError(engineRef);
		}
	}
	
	/**
	 * Requires at least two lines (count > 1) and a positive gap; firstBaseline is passed on
	 * unchecked. The count goes into a UInt32 field, and the other values go into Int16 fields.
	 */
	public final void setMultipleGuideLines(
		final EngineObject target,
		final int count,
		final int firstBaseline,
		final int gap)
	throws
		IllegalStateException,
		IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException("invalid target: null is not allowed");
		}
		if (count <= 1) {
			throw new IllegalArgumentException("invalid count: must be > 1");
		}
		if (gap <= 0) {
			throw new IllegalArgumentException("invalid gap: must be > 0");
		}
		
		long engineRef = target.getEngine().getNativeReference();
		long objectRef = target.getNativeReference();
		long ifaceRef = Library.getInterface(engineRef, objectRef, IFACE);
		
		SetMultipleGuideLines1Parameters params = new SetMultipleGuideLines1Parameters();
		params.engine.set(engineRef);
		params.target.set(objectRef);
		params.count.set(count);
		params.firstBaseline.set(firstBaseline);
		params.gap.set(gap);
		if (!Library.invokeBooleanInterfaceFunction(engineRef, ifaceRef, SET_MULTIPLE_GUIDE_LINES_1, params)) {
			// Returned false.
			Library.getError(engineRef);
		}
	}

	/**
	 * Adds toMidline, which must lie strictly between 0 and gap. For example, a gap of 50 allows
	 * toMidline values from 1 to 49.
	 */
	public final void setMultipleGuideLines(
		final EngineObject target,
		final int count,
		final int firstBaseline,
		final int gap,
		final int toMidline)
	throws
		NullPointerException,
		IllegalStateException,
		IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException("invalid target: null is not allowed");
		}		
		if (count <= 1) {
			throw new IllegalArgumentException("invalid count: must be > 1");
		}
		if (gap <= 0) {
			throw new IllegalArgumentException("invalid gap: must be > 0");
		}
		if (toMidline <= 0) {
			throw new IllegalArgumentException("invalid toMidline: must be > 0");
		}
		if (toMidline >= gap) {
			throw new IllegalArgumentException("invalid toMidline: must be < gap");
		}
		
		long engineRef = target.getEngine().getNativeReference();
		long objectRef = target.getNativeReference();
		long ifaceRef = Library.getInterface(engineRef, objectRef, IFACE);
		
		SetMultipleGuideLines2Parameters params = new SetMultipleGuideLines2Parameters();
		params.engine.set(engineRef);
		params.target.set(objectRef);
		params.count.set(count);
		params.firstBaseline.set(firstBaseline);
		params.gap.set(gap);
		params.toMidline.set(toMidline);
		if (!Library.invokeBooleanInterfaceFunction(engineRef, ifaceRef, SET_MULTIPLE_GUIDE_LINES_2, params)) {
			// Returned false.
			Library.getError(engineRef);
		}
	}
	
	/**
	 * Chains the checks so that toMidline < toAscender and toAscender + toDescender < gap, with
	 * every distance positive and count above 1.
	 */
	public final void setMultipleGuideLines(
		final EngineObject target,
		final int count,
		final int firstBaseline,
		final int gap,
		final int toMidline,
		final int toAscender,
		final int toDescender)
	throws
		IllegalStateException,
		IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException("invalid target: null is not allowed");
		}
		if (count <= 1) {
			throw new IllegalArgumentException("invalid count: must be > 1");
		}
		if (gap <= 0) {
			throw new IllegalArgumentException("invalid gap: must be > 0");
		}
		if (toMidline <= 0) {
			throw new IllegalArgumentException("invalid toMidline: must be > 0");
		}
		if (toMidline >= gap) {
			throw new IllegalArgumentException("invalid toMidline: must be < gap");
		}
		if (toAscender <= 0) {
			throw new IllegalArgumentException("invalid toAscender: must be > 0");
		}
		if (toAscender <= toMidline) {
			throw new IllegalArgumentException("invalid toAscender: must be > toMidline");
		}
		if (toDescender <= 0) {
			throw new IllegalArgumentException("invalid toDescender: must be > 0");
		}
		// Example: with gap 100 and toAscender 60, toDescender must be below 40; 39 passes and 40
		// throws.
		if (toDescender >= gap - toAscender) {
			throw new IllegalArgumentException("invalid gap/toAscender/toDescender combination: gap - toAscender must be > toDescender");
		}
		
		long engineRef = target.getEngine().getNativeReference();
		long objectRef = target.getNativeReference();
		long ifaceRef = Library.getInterface(engineRef, objectRef, IFACE);
		
		SetMultipleGuideLines3Parameters params = new SetMultipleGuideLines3Parameters();
		params.engine.set(engineRef);
		params.target.set(objectRef);
		params.count.set(count);
		params.firstBaseline.set(firstBaseline);
		params.gap.set(gap);
		params.toMidline.set(toMidline);
		params.toAscender.set(toAscender);
		params.toDescender.set(toDescender);
		if (!Library.invokeBooleanInterfaceFunction(engineRef, ifaceRef, SET_MULTIPLE_GUIDE_LINES_3, params)) {
			// Returned false.
			Library.getError(engineRef);
		}
	}
	
	/**
	 * Each nested class lists the arguments of one native function: engine and target references
	 * first as OpaquePointer fields, followed by that function's values. The public methods set
	 * every field before invoking.
	 */
	private final static class SetCoordinateResolutionParameters
	extends ParameterList {
		
		public SetCoordinateResolutionParameters() {
			super();
		}
		
		final OpaquePointer engine = new OpaquePointer();
		
		final OpaquePointer target = new OpaquePointer();
		
		/**
		 * A 16-bit field, though setCoordinateResolution accepts an int argument for it.
		 */
		final Int16 resolution = new Int16();

	}
	
	private final static class SetGuideBoxParameters
	extends ParameterList {
		
		public SetGuideBoxParameters() {
			super();
		}
		
		final OpaquePointer engine = new OpaquePointer();
		
		final OpaquePointer target = new OpaquePointer();
		
		/**
		 * The guide box origin and size are all 16-bit fields filled from int arguments.
		 */
		final Int16 x = new Int16();
		
		final Int16 y = new Int16();
		
		final Int16 width = new Int16();
		
		final Int16 height = new Int16();

	}
	
	private final static class SetGuideLines1Parameters
	extends ParameterList {
		
		public SetGuideLines1Parameters() {
			super();
		}
		
		final OpaquePointer engine = new OpaquePointer();
		
		final OpaquePointer target = new OpaquePointer();

		/**
		 * Only field beyond the two references; filled by the one-argument setGuideLines.
		 */
		final Int16 baseline = new Int16();

	}
	
	private final static class SetGuideLines2Parameters
	extends ParameterList {
		
		public SetGuideLines2Parameters() {
			super();
		}
		
		final OpaquePointer engine = new OpaquePointer();
		
		final OpaquePointer target = new OpaquePointer();

		/**
		 * Filled together with toMidline by the two-argument setGuideLines, whose toMidline is
		 * checked to be positive.
		 */
		final Int16 baseline = new Int16();

		final Int16 toMidline = new Int16();
		
	}
	
	private final static class SetGuideLines3Parameters
	extends ParameterList {
		
		public SetGuideLines3Parameters() {
			super();
		}
		
		final OpaquePointer engine = new OpaquePointer();
		
		final OpaquePointer target = new OpaquePointer();

		/**
		 * The four values filled by the four-argument setGuideLines after its ordering checks.
		 */
		final Int16 baseline = new Int16();
		
		final Int16 toMidline = new Int16();

		final Int16 toAscender = new Int16();

		final Int16 toDescender = new Int16();
		
	}
	
	private final static class SetMultipleGuideLines1Parameters
	extends ParameterList {
		
		public SetMultipleGuideLines1Parameters() {
			super();
		}
		
		final OpaquePointer engine = new OpaquePointer();
		
		final OpaquePointer target = new OpaquePointer();
		
		/**
		 * The count is an unsigned 32-bit field, while the positions and distances beside it are
		 * Int16.
		 */
		final UInt32 count = new UInt32();
		
		final Int16 firstBaseline = new Int16();

		final Int16 gap = new Int16();
		
	}

	private final static class SetMultipleGuideLines2Parameters
	extends ParameterList {
		
		public SetMultipleGuideLines2Parameters() {
			super();
		}
		
		final OpaquePointer engine = new OpaquePointer();
		
		final OpaquePointer target = new OpaquePointer();
		
		/**
		 * Same layout as SetMultipleGuideLines1Parameters with toMidline appended at the end.
		 */
		final UInt32 count = new UInt32();
		
		final Int16 firstBaseline = new Int16();

		final Int16 gap = new Int16();

		final Int16 toMidline = new Int16();
		
	}

	private final static class SetMultipleGuideLines3Parameters
	extends ParameterList {
		
		public SetMultipleGuideLines3Parameters() {
			super();
		}
		
		final OpaquePointer engine = new OpaquePointer();
		
		final OpaquePointer target = new OpaquePointer();
		
		/**
		 * Extends the two-distance layout with toAscender and toDescender, which
		 * setMultipleGuideLines fills only after checking them against gap.
		 */
		final UInt32 count = new UInt32();
		
		final Int16 firstBaseline = new Int16();

		final Int16 gap = new Int16();

		final Int16 toMidline = new Int16();
		
		final Int16 toAscender = new Int16();

		final Int16 toDescender = new Int16();
		
	}

	/**
	 * Shared by all four addStroke overloads. x and y hold elements of one interleaved Int16
	 * buffer, the strides give the byte distance between successive points, and pointCount is
	 * unsigned.
	 */
	private final static class AddStrokeParameters
	extends ParameterList {
		
		public AddStrokeParameters() {
			super();
		}
		
		final OpaquePointer engine = new OpaquePointer();
		
		final OpaquePointer target = new OpaquePointer();
		
		/**
		 * Set to the first buffer element, so x values are found at the start and at every x
		 * stride after it.
		 */
		final Pointer x = new Pointer();
		
		/**
		 * Holds the 4-byte step between successive x values, written through an OpaquePointer
		 * field rather than an integer field.
		 */
		final OpaquePointer xByteStride = new OpaquePointer();
		
		/**
		 * Set to the second buffer element, one short past x, so each y value sits directly after
		 * its x value.
		 */
		final Pointer y = new Pointer();
		
		final OpaquePointer yByteStride = new OpaquePointer();
		
		/**
		 * Number of points in the buffer, which is half the number of Int16 elements in it.
		 */
		final UInt32 pointCount = new UInt32();
		
	}

}
