/*
 * Validates caller arguments in Java, then forwards them to native interface functions that give
 * an engine object pen strokes, a coordinate resolution, a guide box, and single or repeated guide
 * lines. Every public method follows the same path. It rejects null or out-of-range values with
 * NullPointerException or IllegalArgumentException, then resolves the native references of the
 * target's engine and of the target. It looks up the interface handle with Library.getInterface,
 * fills a private parameter-list object, and invokes the function chosen by an index constant. A
 * false result is handed to Library.getError. Instances keep no state between calls, and the four
 * addStroke overloads differ only in how they read coordinates before building the same
 * interleaved buffer.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IFloatStroke;
import com.zensatro.myscript.engine.InvalidOperationException;

/**
 * IFloatUnstructuredInput interface function invoker implementation.<br>
 * This interface allows the client code to feed an unstructured input to an engine object.
 */
public final class IFloatUnstructuredInputInvoker extends IUnstructuredInputInvoker {

    /**
     * Interface identifier passed to Library.getInterface on every call, so that the native side
     * returns this interface of the given target.
     */
    private static final int IFACE = VO_ENGINE_I.VO_IFloatUnstructuredInput.getValue();

    /**
     * Reads each point of the stroke through getX and getY, indexed from 0 up to getPointCount() -
     * 1, and sends all points in a single native call.
     */
    public void addStroke(EngineObject target, IFloatStroke stroke) throws IllegalStateException, InvalidOperationException, NullPointerException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (stroke == null)
            throw new NullPointerException("invalid stroke: null is not allowed");

        // The engine reference comes from the target's own engine, so the interface lookup and the
        // invocation both run on the engine that owns the target.
        final long engine = target.getEngine().getNativeReference();
        final long targetPtr = target.getNativeReference();
        // The handle is looked up on every call rather than cached, because each call may pass a
        // different target.
        final long iface = Library.getInterface(engine, targetPtr, IFACE);

        final AddStrokeParameters p = new AddStrokeParameters();
        final int pointCount = stroke.getPointCount();
        // The buffer has two slots per point: for 3 points it has 6 entries, laid out as x0, y0,
        // x1, y1, x2, y2.
        final Float32[] p32 = Float32.newArray(pointCount * 2);
        // i counts points while j walks the buffer, advancing by two per point, so x values land
        // at even positions and y values at odd ones.
        for (int i = 0, j = 0; i < pointCount; ++i) {
            p32[j++].set(stroke.getX(i));
            p32[j++].set(stroke.getY(i));
        }

        p.engine.set(engine);
        p.target.set(targetPtr);
        // x points at the first entry and y at the second. Each stride is 8 bytes, the size of two
        // 32-bit floats, which matches the layout the loop built: each pointer steps over the
        // other coordinate to reach its own next value.
        p.x.set(p32[0]);
        p.xByteStride.set(8L);
        p.y.set(p32[1]);
        p.yByteStride.set(8L);
        p.pointCount.set(pointCount);
        // The index constant selects the native operation. A false result means the call did not
        // succeed, and failure handling is then left to Library.getError for this engine.
        final boolean success = Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STROKE, p);
        if (!success)
            Library.getError(engine);
    }

    /**
     * Reads count points from x and y, starting at the given offsets and stepping by the given
     * strides, so coordinates can be taken from packed or interleaved arrays. Strides are counted
     * in array elements, not bytes, and must be at least 1.
     */
    public final void addStroke(EngineObject target, float[] x, int xOffset, int xStride, float[] y, int yOffset, int yStride,
            int count) throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (x == null)
            throw new NullPointerException("invalid x coordinate array: null is not allowed");
        if (y == null)
            throw new NullPointerException("invalid y coordinate array: null is not allowed");
        if (count <= 0)
            throw new IllegalArgumentException("invalid count: must be >= 0");
        if (x.length < count)
            throw new IllegalArgumentException("invalid x: not enough elements");
        if (y.length < count)
            throw new IllegalArgumentException("invalid y: not enough elements");
        // The offset must index an existing element before the stride check below can bound the
        // last element read.
        if ((xOffset < 0) || (xOffset >= x.length))
            throw new IllegalArgumentException("invalid xOffset: out of range");
        if (xStride < 1)
            throw new IllegalArgumentException("invalid xStride: out of range");
        // The last element read is x[xOffset + (count - 1) * xStride], which must lie inside the
        // array. Example: count 3, xStride 2 and xOffset 1 read x[1], x[3] and x[5], so x needs at
        // least 6 elements; a length of 5 is rejected here.
        if (((count - 1) * xStride) + xOffset >= x.length)
            throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
        if ((yOffset < 0) || (yOffset >= y.length))
            throw new IllegalArgumentException("invalid yOffset: out of range");
        if (yStride < 1)
            throw new IllegalArgumentException("invalid yStride: out of range");
        // Same bound for y. With count 4, yStride 3 and yOffset 0, the last index is 9, so y needs
        // at least 10 elements.
        if ((((count - 1) * yStride) + yOffset >= y.length))
            throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");

        final long engine = target.getEngine().getNativeReference();
        final long targetPtr = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetPtr, IFACE);

        final AddStrokeParameters p = new AddStrokeParameters();

        // The caller's strides apply only while copying. The native call always receives the same
        // interleaved layout with an 8-byte stride, whatever strides were passed.
        final Float32[] p32 = Float32.newArray(count * 2);
        // xi and yi hold the current source positions and move independently, since x and y may
        // have different offsets and strides.
        int xi = xOffset;
        int yi = yOffset;
        for (int i = 0, j = 0; i < count; ++i) {
            final float xValue = x[xi];
            p32[j++].set(xValue);
            final float yValue = y[yi];
            p32[j++].set(yValue);
            xi += xStride; yi += yStride;
        }

        p.engine.set(engine);
        p.target.set(targetPtr);
        p.x.set(p32[0]);
        p.xByteStride.set(8L);
        p.y.set(p32[1]);
        p.yByteStride.set(8L);
        p.pointCount.set(count);
        final boolean success = Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STROKE, p);
        if (!success)
            Library.getError(engine);
    }

    /**
     * Reads count consecutive points from each array, starting at xOffset and yOffset. It behaves
     * like the strided overload with both strides equal to 1, but uses its own simpler bound
     * check.
     */
    public final void addStroke(EngineObject target, float[] x, int xOffset, float[] y, int yOffset, int count) throws IllegalStateException,
            InvalidOperationException, NullPointerException, IllegalArgumentException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (x == null)
            throw new NullPointerException("invalid x coordinate array: null is not allowed");
        if (y == null)
            throw new NullPointerException("invalid y coordinate array: null is not allowed");
        if (count <= 0)
            throw new IllegalArgumentException("invalid count: must be >= 0");
        if (x.length < count)
            throw new IllegalArgumentException("invalid x: not enough elements");
        if (y.length < count)
            throw new IllegalArgumentException("invalid y: not enough elements");
        if ((xOffset < 0) || (xOffset >= x.length))
            throw new IllegalArgumentException("invalid xOffset: out of range");
        if ((yOffset < 0) || (yOffset >= y.length))
            throw new IllegalArgumentException("invalid yOffset: out of range");
        // Elements x[xOffset] through x[xOffset + count - 1] must exist, and the same holds for y.
        // Example: xOffset 2 and count 3 read indices 2, 3 and 4, so x needs at least 5 elements;
        // with a length of 4 the sum 5 exceeds it and the call is rejected.
        if (((xOffset + count) > x.length) || ((yOffset + count) > y.length))
            throw new IllegalArgumentException("invalid count: out of range");

        final long engine = target.getEngine().getNativeReference();
        final long targetPtr = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetPtr, IFACE);

        final AddStrokeParameters p = new AddStrokeParameters();

        final Float32[] p32 = Float32.newArray(count * 2);
        // Point i pairs x[i + xOffset] with y[i + yOffset]. Both offsets advance together, one
        // element per point.
        for (int i = 0, j = 0; i < count; ++i) {
            p32[j++].set(x[i + xOffset]);
            p32[j++].set(y[i + yOffset]);
        }

        p.engine.set(engine);
        p.target.set(targetPtr);
        p.x.set(p32[0]);
        p.xByteStride.set(8L);
        p.y.set(p32[1]);
        p.yByteStride.set(8L);
        p.pointCount.set(count);
        final boolean success = Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STROKE, p);
        if (!success)
            Library.getError(engine);
    }

    /**
     * Sends every element of x and y as one stroke, pairing x[i] with y[i].
     */
    public final void addStroke(EngineObject target, float[] x, float[] y) throws IllegalStateException, InvalidOperationException,
            NullPointerException, IllegalArgumentException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (x == null)
            throw new NullPointerException("invalid x coordinate array: null is not allowed");
        if (y == null)
            throw new NullPointerException("invalid y coordinate array: null is not allowed");
        // Only equal lengths are accepted, because the point count is taken from x alone and y is
        // read at the same indices.
        if (x.length != y.length)
            throw new IllegalArgumentException("invalid x and y coordinate arrays: must have the same length");

        final long engine = target.getEngine().getNativeReference();
        final long targetPtr = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetPtr, IFACE);

        final AddStrokeParameters p = new AddStrokeParameters();

        // The point count is the full array length; no offset or subrange is applied in this
        // overload.
        final int count = x.length;
        final Float32[] p32 = Float32.newArray(count * 2);
        for (int i = 0, j = 0; i < count; ++i) {
            p32[j++].set(x[i]);
            p32[j++].set(y[i]);
        }

        p.engine.set(engine);
        p.target.set(targetPtr);
        p.x.set(p32[0]);
        p.xByteStride.set(8L);
        p.y.set(p32[1]);
        p.yByteStride.set(8L);
        p.pointCount.set(count);
        final boolean success = Library.invokeBooleanInterfaceFunction(engine, iface, ADD_STROKE, p);
        if (!success)
            Library.getError(engine);
    }

    /**
     * Passes the resolution to the native function unchanged, once it is known to be finite and
     * strictly positive.
     */
    public final void setCoordinateResolution(EngineObject target, float resolution) throws NullPointerException, IllegalStateException,
            InvalidOperationException, IllegalArgumentException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        // NaN needs its own test: NaN <= 0.0f is false, so the sign check below would let it
        // through.
        if (Float.isNaN(resolution))
            throw new IllegalArgumentException("invalid resolution: NaN is not allowed");
        // Positive infinity would also pass the sign check below, so it is rejected here first.
        if (Float.isInfinite(resolution))
            throw new IllegalArgumentException("invalid resolution: infinitely large magnitude is not allowed");
        if (resolution <= 0.0f)
            throw new IllegalArgumentException("invalid resolution: must be > 0");

        // Native references are resolved only after every argument check has passed, so a rejected
        // argument never reaches the engine.
        final long engine = target.getEngine().getNativeReference();
        final long targetPtr = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetPtr, IFACE);

        final SetCoordinateResolutionParameters p = new SetCoordinateResolutionParameters();
        p.engine.set(engine);
        p.target.set(targetPtr);
        p.resolution.set(resolution);
        final boolean success = Library.invokeBooleanInterfaceFunction(engine, iface, SET_COORDINATE_RESOLUTION, p);
        if (!success)
            Library.getError(engine);
    }

    /**
     * Sends four values for the guide box. x and y may be any finite value, including zero or
     * negative ones, while width and height must be finite and strictly positive.
     */
    public final void setGuideBox(EngineObject target, float x, float y, float width, float height) throws IllegalStateException,
            InvalidOperationException, IllegalArgumentException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (Float.isNaN(x))
            throw new IllegalArgumentException("invalid x: NaN is not allowed");
        if (Float.isInfinite(x))
            throw new IllegalArgumentException("invalid x: infinitely large magnitude is not allowed");
        if (Float.isNaN(y))
            throw new IllegalArgumentException("invalid y: NaN is not allowed");
        if (Float.isInfinite(y))
            throw new IllegalArgumentException("invalid y: infinitely large magnitude is not allowed");
        if (Float.isNaN(width))
            throw new IllegalArgumentException("invalid width: NaN is not allowed");
        if (Float.isInfinite(width))
            throw new IllegalArgumentException("invalid width: infinitely large magnitude is not allowed");
        // Zero is rejected along with negative widths; the same rule applies to height below.
        if (width <= 0.0f)
            throw new IllegalArgumentException("invalid width: must be > 0");
        if (Float.isNaN(height))
            throw new IllegalArgumentException("invalid height: NaN is not allowed");
        if (Float.isInfinite(height))
            throw new IllegalArgumentException("invalid height: infinitely large magnitude is not allowed");
        if (height <= 0.0f)
            throw new IllegalArgumentException("invalid height: must be > 0");

        final long engine = target.getEngine().getNativeReference();
        final long targetPtr = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetPtr, IFACE);

        final SetGuideBoxParameters p = new SetGuideBoxParameters();
        p.engine.set(engine);
        p.target.set(targetPtr);
        p.x.set(x);
        p.y.set(y);
        p.width.set(width);
        p.height.set(height);
        final boolean success = Library.invokeBooleanInterfaceFunction(engine, iface, SET_GUIDE_BOX, p);
        if (!success)
            Library.getError(engine);
    }

    /**
     * Sends a single baseline. Any finite value is accepted, including zero and negative values.
     */
    public final void setGuideLines(EngineObject target, float baseline) throws NullPointerException, IllegalStateException,
            IllegalArgumentException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (Float.isNaN(baseline))
            throw new IllegalArgumentException("invalid baseline: NaN is not allowed");
        if (Float.isInfinite(baseline))
            throw new IllegalArgumentException("invalid baseline: infinitely large magnitude is not allowed");

        final long engine = target.getEngine().getNativeReference();
        final long targetPtr = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetPtr, IFACE);

        final SetGuideLines1Parameters p = new SetGuideLines1Parameters();
        p.engine.set(engine);
        p.target.set(targetPtr);
        p.baseline.set(baseline);
        final boolean success = Library.invokeBooleanInterfaceFunction(engine, iface, SET_GUIDE_LINES_1, p);
        if (!success)
            Library.getError(engine);
    }

    /**
     * Adds toMidline to the baseline. toMidline must be finite and strictly positive, while the
     * baseline has no sign rule.
     */
    public final void setGuideLines(EngineObject target, float baseline, float toMidline) throws NullPointerException, IllegalStateException,
            IllegalArgumentException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (Float.isNaN(baseline))
            throw new IllegalArgumentException("invalid baseline: NaN is not allowed");
        if (Float.isInfinite(baseline))
            throw new IllegalArgumentException("invalid baseline: infinitely large magnitude is not allowed");
        if (Float.isNaN(toMidline))
            throw new IllegalArgumentException("invalid toMidline: NaN is not allowed");
        if (Float.isInfinite(toMidline))
            throw new IllegalArgumentException("invalid toMidline: infinitely large magnitude is not allowed");
        if (toMidline <= 0.0f)
            throw new IllegalArgumentException("invalid toMidline: must be > 0");

        final long engine = target.getEngine().getNativeReference();
        final long targetPtr = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetPtr, IFACE);

        // Same engine, target and baseline slots as the one-value form, plus one slot for
        // toMidline; it is sent under its own function index.
        final SetGuideLines2Parameters p = new SetGuideLines2Parameters();
        p.engine.set(engine);
        p.target.set(targetPtr);
        p.baseline.set(baseline);
        p.toMidline.set(toMidline);
        final boolean success = Library.invokeBooleanInterfaceFunction(engine, iface, SET_GUIDE_LINES_2, p);
        if (!success)
            Library.getError(engine);
    }

    /**
     * Besides the finite checks, all three distances must be strictly positive, and toAscender
     * must exceed toMidline. toDescender is only required to be positive and is not compared with
     * the other distances.
     */
    public final void setGuideLines(EngineObject target, float baseline, float toMidline, float toAscender, float toDescender)
            throws NullPointerException, IllegalStateException, IllegalArgumentException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (Float.isNaN(baseline))
            throw new IllegalArgumentException("invalid baseline: NaN is not allowed");
        if (Float.isInfinite(baseline))
            throw new IllegalArgumentException("invalid baseline: infinitely large magnitude is not allowed");
        if (Float.isNaN(toMidline))
            throw new IllegalArgumentException("invalid toMidline: NaN is not allowed");
        if (Float.isInfinite(toMidline))
            throw new IllegalArgumentException("invalid toMidline: infinitely large magnitude is not allowed");
        if (toMidline <= 0.0f)
            throw new IllegalArgumentException("invalid toMidline: must be > 0");
        if (Float.isNaN(toAscender))
            throw new IllegalArgumentException("invalid toAscender: NaN is not allowed");
        if (Float.isInfinite(toAscender))
            throw new IllegalArgumentException("invalid toAscender: infinitely large magnitude is not allowed");
        if (toAscender <= 0.0f)
            throw new IllegalArgumentException("invalid toAscender: must be > 0");
        // Example: toMidline 20 with toAscender 20 is rejected, while toAscender 30 passes.
        if (toAscender <= toMidline)
            throw new IllegalArgumentException("invalid toAscender: must be > toMidline");
        if (Float.isNaN(toDescender))
            throw new IllegalArgumentException("invalid toDescender: NaN is not allowed");
        if (Float.isInfinite(toDescender))
            throw new IllegalArgumentException("invalid toDescender: infinitely large magnitude is not allowed");
        if (toDescender <= 0.0f)
            throw new IllegalArgumentException("invalid toDescender: must be > 0");

        final long engine = target.getEngine().getNativeReference();
        final long targetPtr = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetPtr, IFACE);

        final SetGuideLines3Parameters p = new SetGuideLines3Parameters();
        p.engine.set(engine);
        p.target.set(targetPtr);
        p.baseline.set(baseline);
        p.toMidline.set(toMidline);
        p.toAscender.set(toAscender);
        p.toDescender.set(toDescender);
        final boolean success = Library.invokeBooleanInterfaceFunction(engine, iface, SET_GUIDE_LINES_3, p);
        if (!success)
            Library.getError(engine);
    }

    /**
     * Describes count guide lines that start at firstBaseline and are spaced by gap. Both values
     * must be finite and gap must be strictly positive.
     */
    public final void setMultipleGuideLines(EngineObject target, int count, float firstBaseline, float gap) throws IllegalStateException,
            IllegalArgumentException {

        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        // Counts of 0 or 1 are rejected, so this form always describes at least two lines;
        // negative counts never reach the UInt32 slot.
        if (count <= 1)
            throw new IllegalArgumentException("invalid count: must be > 1");
        if (Float.isNaN(firstBaseline))
            throw new IllegalArgumentException("invalid firstBaseline: NaN is not allowed");
        if (Float.isInfinite(firstBaseline))
            throw new IllegalArgumentException("invalid firstBaseline: infinitely large magnitude is not allowed");
        if (Float.isNaN(gap))
            throw new IllegalArgumentException("invalid gap: NaN is not allowed");
        if (Float.isInfinite(gap))
            throw new IllegalArgumentException("invalid gap: infinitely large magnitude is not allowed");
        if (gap <= 0.0f)
            throw new IllegalArgumentException("invalid gap: must be > 0");

        final long engine = target.getEngine().getNativeReference();
        final long targetPtr = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetPtr, IFACE);

        final SetMultipleGuideLines1Parameters p = new SetMultipleGuideLines1Parameters();
        p.engine.set(engine);
        p.target.set(targetPtr);
        p.count.set(count);
        p.firstBaseline.set(firstBaseline);
        p.gap.set(gap);
        final boolean success = Library.invokeBooleanInterfaceFunction(engine, iface, SET_MULTIPLE_GUIDE_LINES_1, p);
        if (!success)
            Library.getError(engine);
    }

    /**
     * Adds a per-line toMidline distance, which must be positive and strictly smaller than gap.
     */
    public final void setMultipleGuideLines(EngineObject target, int count, float firstBaseline, float gap, float toMidline)
            throws NullPointerException, IllegalStateException, IllegalArgumentException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (count <= 1)
            throw new IllegalArgumentException("invalid count: must be > 1");
        if (Float.isNaN(firstBaseline))
            throw new IllegalArgumentException("invalid firstBaseline: NaN is not allowed");
        if (Float.isInfinite(firstBaseline))
            throw new IllegalArgumentException("invalid firstBaseline: infinitely large magnitude is not allowed");
        if (Float.isNaN(gap))
            throw new IllegalArgumentException("invalid gap: NaN is not allowed");
        if (Float.isInfinite(gap))
            throw new IllegalArgumentException("invalid gap: infinitely large magnitude is not allowed");
        if (gap <= 0.0f)
            throw new IllegalArgumentException("invalid gap: must be > 0");
        if (Float.isNaN(toMidline))
            throw new IllegalArgumentException("invalid toMidline: NaN is not allowed");
        if (Float.isInfinite(toMidline))
            throw new IllegalArgumentException("invalid toMidline: infinitely large magnitude is not allowed");
        if (toMidline <= 0.0f)
            throw new IllegalArgumentException("invalid toMidline: must be > 0");
        // Example: with gap 50, toMidline 49.9 passes while 50 is rejected.
        if (toMidline >= gap)
            throw new IllegalArgumentException("invalid toMidline: must be < gap");

        final long engine = target.getEngine().getNativeReference();
        final long targetPtr = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetPtr, IFACE);

        final SetMultipleGuideLines2Parameters p = new SetMultipleGuideLines2Parameters();
        p.engine.set(engine);
        p.target.set(targetPtr);
        p.count.set(count);
        p.firstBaseline.set(firstBaseline);
        p.gap.set(gap);
        p.toMidline.set(toMidline);
        final boolean success = Library.invokeBooleanInterfaceFunction(engine, iface, SET_MULTIPLE_GUIDE_LINES_2, p);
        if (!success)
            Library.getError(engine);
    }

    /**
     * Adds per-line ascender and descender distances. The rules require toMidline < toAscender and
     * toAscender + toDescender < gap, with every distance strictly positive.
     */
    public final void setMultipleGuideLines(EngineObject target, int count, float firstBaseline, float gap, float toMidline, float toAscender,
            float toDescender) throws NullPointerException, IllegalStateException, IllegalArgumentException {
        if (target == null)
            throw new NullPointerException("invalid target: null is not allowed");
        if (count <= 1)
            throw new IllegalArgumentException("invalid count: must be > 1");
        if (Float.isNaN(firstBaseline))
            throw new IllegalArgumentException("invalid firstBaseline: NaN is not allowed");
        if (Float.isInfinite(firstBaseline))
            throw new IllegalArgumentException("invalid firstBaseline: infinitely large magnitude is not allowed");
        if (Float.isNaN(gap))
            throw new IllegalArgumentException("invalid gap: NaN is not allowed");
        if (Float.isInfinite(gap))
            throw new IllegalArgumentException("invalid gap: infinitely large magnitude is not allowed");
        if (gap <= 0.0f)
            throw new IllegalArgumentException("invalid gap: must be > 0");
        if (Float.isNaN(toMidline))
            throw new IllegalArgumentException("invalid toMidline: NaN is not allowed");
        if (Float.isInfinite(toMidline))
            throw new IllegalArgumentException("invalid toMidline: infinitely large magnitude is not allowed");
        if (toMidline <= 0.0f)
            throw new IllegalArgumentException("invalid toMidline: must be > 0");
        // The toMidline < gap check is kept even though the later checks imply it: toMidline <
        // toAscender and toAscender < gap already follow.
        if (toMidline >= gap)
            throw new IllegalArgumentException("invalid toMidline: must be < gap");
        if (Float.isNaN(toAscender))
            throw new IllegalArgumentException("invalid toAscender: NaN is not allowed");
        if (Float.isInfinite(toAscender))
            throw new IllegalArgumentException("invalid toAscender: infinitely large magnitude is not allowed");
        if (toAscender <= 0.0f)
            throw new IllegalArgumentException("invalid toAscender: must be > 0");
        // Example: toMidline 20 needs toAscender above 20.
        if (toAscender <= toMidline)
            throw new IllegalArgumentException("invalid toAscender: must be > toMidline");
        if (Float.isNaN(toDescender))
            throw new IllegalArgumentException("invalid toDescender: NaN is not allowed");
        if (Float.isInfinite(toDescender))
            throw new IllegalArgumentException("invalid toDescender: infinitely large magnitude is not allowed");
        if (toDescender <= 0.0f)
            throw new IllegalArgumentException("invalid toDescender: must be > 0");
        // Example: gap 100 and toAscender 60 leave room for a toDescender below 40; a value of 40
        // or more is rejected. Since toDescender was already required to be positive, passing this
        // check also means toAscender is below gap.
        if (toDescender >= gap - toAscender)
            throw new IllegalArgumentException("invalid gap/toAscender/toDescender combination: gap - toAscender must be > toDescender");

        final long engine = target.getEngine().getNativeReference();
        final long targetPtr = target.getNativeReference();
        final long iface = Library.getInterface(engine, targetPtr, IFACE);

        final SetMultipleGuideLines3Parameters p = new SetMultipleGuideLines3Parameters();
        p.engine.set(engine);
        p.target.set(targetPtr);
        p.count.set(count);
        p.firstBaseline.set(firstBaseline);
        p.gap.set(gap);
        p.toMidline.set(toMidline);
        p.toAscender.set(toAscender);
        p.toDescender.set(toDescender);
        final boolean success = Library.invokeBooleanInterfaceFunction(engine, iface, SET_MULTIPLE_GUIDE_LINES_3, p);
        if (!success)
            Library.getError(engine);
    }

    /**
     * Holds one typed slot per argument of the add-stroke native function. Every addStroke
     * overload fills all seven slots before invoking.
     */
    private static final class AddStrokeParameters extends ParameterList {

        public AddStrokeParameters() {
        }

        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        /**
         * Set from a Float32 element of the interleaved buffer, marking where the x sequence
         * starts for the native side.
         */
        final Pointer x = new Pointer();
        /**
         * The byte stride travels in a pointer-sized slot set from a long value.
         */
        final OpaquePointer xByteStride = new OpaquePointer();
        final Pointer y = new Pointer();
        final OpaquePointer yByteStride = new OpaquePointer();
        /**
         * Filled from the Java int point count used to size the buffer.
         */
        final UInt32 pointCount = new UInt32();
    }

    /**
     * Argument slots for the set-coordinate-resolution function: engine, target and one 32-bit
     * float.
     */
    private static final class SetCoordinateResolutionParameters extends ParameterList {

        public SetCoordinateResolutionParameters() {
        }

        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Float32 resolution = new Float32();
    }

    /**
     * Argument slots for the set-guide-box function: engine, target and four 32-bit floats, filled
     * in the order x, y, width, height.
     */
    private static final class SetGuideBoxParameters extends ParameterList {

        public SetGuideBoxParameters() {
        }

        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Float32 x = new Float32();
        final Float32 y = new Float32();
        final Float32 width = new Float32();
        final Float32 height = new Float32();
    }

    /**
     * Argument slots for the one-value guide-lines function, selected by SET_GUIDE_LINES_1.
     */
    private static final class SetGuideLines1Parameters extends ParameterList {

        public SetGuideLines1Parameters() {
        }

        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Float32 baseline = new Float32();
    }

    /**
     * Argument slots for the two-value guide-lines function, selected by SET_GUIDE_LINES_2.
     */
    private static final class SetGuideLines2Parameters extends ParameterList {

        public SetGuideLines2Parameters() {
        }

        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Float32 baseline = new Float32();
        final Float32 toMidline = new Float32();
    }

    /**
     * Argument slots for the four-value guide-lines function, selected by SET_GUIDE_LINES_3.
     */
    private static final class SetGuideLines3Parameters extends ParameterList {

        public SetGuideLines3Parameters() {
        }

        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Float32 baseline = new Float32();
        final Float32 toMidline = new Float32();
        final Float32 toAscender = new Float32();
        final Float32 toDescender = new Float32();
    }

    /**
     * Argument slots for the repeated guide-lines form that carries only count, firstBaseline and
     * gap.
     */
    private static final class SetMultipleGuideLines1Parameters extends ParameterList {

        public SetMultipleGuideLines1Parameters() {
        }

        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        /**
         * Unsigned 32-bit slot; the calling method reaches it only with count of at least 2.
         */
        final UInt32 count = new UInt32();
        final Float32 firstBaseline = new Float32();
        final Float32 gap = new Float32();
    }

    /**
     * Argument slots for the repeated guide-lines form that adds toMidline.
     */
    private static final class SetMultipleGuideLines2Parameters extends ParameterList {

        public SetMultipleGuideLines2Parameters() {
        }

        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final UInt32 count = new UInt32();
        final Float32 firstBaseline = new Float32();
        final Float32 gap = new Float32();
        final Float32 toMidline = new Float32();
    }

    /**
     * Argument slots for the repeated guide-lines form with all three per-line distances.
     */
    private static final class SetMultipleGuideLines3Parameters extends ParameterList {

        public SetMultipleGuideLines3Parameters() {
        }

        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final UInt32 count = new UInt32();
        final Float32 firstBaseline = new Float32();
        final Float32 gap = new Float32();
        final Float32 toMidline = new Float32();
        final Float32 toAscender = new Float32();
        final Float32 toDescender = new Float32();
    }

    /**
     * Position of the add-stroke function within the interface, passed to
     * invokeBooleanInterfaceFunction as the function selector. All four addStroke overloads share
     * this index.
     */
    private static final int ADD_STROKE = 9;

    /**
     * Each remaining method has its own index constant, and no two constants share a value.
     */
    private static final int SET_COORDINATE_RESOLUTION = 1;

    private static final int SET_GUIDE_BOX = 2;

    private static final int SET_GUIDE_LINES_1 = 3;

    private static final int SET_GUIDE_LINES_2 = 4;

    private static final int SET_GUIDE_LINES_3 = 5;

    private static final int SET_MULTIPLE_GUIDE_LINES_1 = 6;

    private static final int SET_MULTIPLE_GUIDE_LINES_2 = 7;

    /**
     * Together the nine constants cover the values 1 through 9, one per native function this class
     * calls.
     */
    private static final int SET_MULTIPLE_GUIDE_LINES_3 = 8;
}
