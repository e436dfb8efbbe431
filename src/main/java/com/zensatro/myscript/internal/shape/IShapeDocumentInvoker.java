/*
 * Passes shape-document operations on an EngineObject to functions of a native interface, with one
 * Java method for each native call. Each method first checks its Java arguments. It then reads the
 * native references of the target's engine and of the target, and gets the interface pointer
 * through Library.getInterface with IFACE. Next it fills a private ParameterList subclass and
 * invokes the function chosen by one of the index constants. A false boolean, a -1 count or a zero
 * reference counts as failure and is handed to Library.getError for that engine. The class has no
 * instance fields, and stroke coordinates are copied into Float32 buffers before a call and out of
 * them after one.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IFloatStroke;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;
import com.zensatro.myscript.shape.ShapePrimitive;
import com.zensatro.myscript.shape.ShapeSegment;
import com.zensatro.myscript.shape.UnmatchedShapeSegmentException;

/**
 * The shape document interface class.
 */
public final class IShapeDocumentInvoker {

    /**
     * Invokes the <code>clear</code> function.
     *
     * @param target The location target of this function.
     * @throws NullPointerException        If the target is null (parameter 0).
     */
    public final void clear(final EngineObject target)
            throws NullPointerException,
                   IllegalStateException,
                   InvalidOperationException {

        // The null check runs before target.getEngine() is called, so a null target reports this
        // message instead of failing on the dereference below.
        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        // Both references come from the target itself, so the engine used for the call is the one
        // returned by the target's getEngine.
        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        // The interface pointer is looked up on each call, not kept between calls, so it always
        // matches the target passed in; IFACE selects which interface of the target is wanted.
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        // clear needs only the engine and the target, so it shares the two-field parameter list
        // with the other calls that take no extra arguments.
        final ClearStartEndGetParameters params = new ClearStartEndGetParameters();
        params.engine.set(engineReference);
        params.target.set(targetReference);

        // A false result means the native call did not succeed, and the engine's error is then
        // fetched through Library.getError; the method returns nothing in either case.
        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    CLEAR,
                                                    params)) {
            Library.getError(engineReference);
        }
    }

    /**
     * Invokes the <code>startSegment</code> function.
     *
     * @param target The location target of this function.
     * @throws NullPointerException        If the target is null (parameter 0).
     */
    public final void startSegment(final EngineObject target)
            throws NullPointerException,
                   IllegalStateException,
                   InvalidOperationException {

        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        // The call pattern matches clear, and only the function index START_SEGMENT differs.
        final ClearStartEndGetParameters params = new ClearStartEndGetParameters();
        params.engine.set(engineReference);
        params.target.set(targetReference);

        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    START_SEGMENT,
                                                    params)) {
            Library.getError(engineReference);
        }
    }

    /**
     * Invokes the <code>endSegment</code> function.
     *
     * @param target The location target of this function.
     * @throws NullPointerException        If the target is null (parameter 0).
     */
    public final void endSegment(final EngineObject target)
            throws NullPointerException,
                   IllegalStateException,
                   InvalidOperationException,
                   UnmatchedShapeSegmentException {

        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        final ClearStartEndGetParameters params = new ClearStartEndGetParameters();
        params.engine.set(engineReference);
        params.target.set(targetReference);

        // The Java side does no pairing check against startSegment, so any failure shows up only
        // in the native result below, which is passed to Library.getError.
        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    END_SEGMENT,
                                                    params)) {
            Library.getError(engineReference);
        }
    }

    /**
     * Invokes the <code>getSegmentCount</code> function.
     *
     * @param target The location target of this function.
     * @throws NullPointerException        If the target is null (parameter 0).
     */
    public final int getSegmentCount(final EngineObject target)
            throws NullPointerException,
                   IllegalStateException,
                   InvalidOperationException {

        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        final ClearStartEndGetParameters params = new ClearStartEndGetParameters();
        params.engine.set(engineReference);
        params.target.set(targetReference);

        // The count comes straight from the native call; -1 is the only value treated as failure,
        // and any other value, including 0, is returned as is.
        final int num = Library.invokeIntInterfaceFunction(engineReference,
                                                           ifacePtr,
                                                           GET_SEGMENT_COUNT,
                                                           params);

        // The value is returned after this check whatever Library.getError does, so a caller that
        // gets control back here receives -1.
        if (num == -1) {
            Library.getError(engineReference);
        }

        return num;
    }

    /**
     * Invokes the <code>getSegmentAt</code> function.
     *
     * @param target The location target of this function.
     * @throws NullPointerException        If the target is null (parameter 0).
     * @throws IndexOutOfBoundsException   If the index is invalid
     */
    public final ShapeSegment getSegmentAt(final EngineObject target,
                                           final int index)
            throws NullPointerException,
                   IllegalStateException,
                   InvalidOperationException,
                   IndexOutOfBoundsException,
                   LimitExceededException {

        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        // Only the lower bound is checked here. The segment count is not fetched first, so an
        // index past the last segment is left to the native call.
        if (index < 0) {
            throw new IndexOutOfBoundsException("invalid index: must be >= 0");
        }

        // The Engine object is kept, not just its reference, because EngineObjectFactory.create
        // needs it to wrap the returned segment.
        final Engine engine = target.getEngine();
        final long engineReference = engine.getNativeReference();
        final long targetReference = target.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        final GetSegmentAtParameters params = new GetSegmentAtParameters();
        params.engine.set(engineReference);
        params.target.set(targetReference);
        // The negative check above runs first, so only non-negative ints reach this UInt32 field.
        params.index.set(index);

        final long segReference = Library.invokeLongInterfaceFunction(engineReference,
                                                                      ifacePtr,
                                                                      GET_SEGMENT_AT,
                                                                      params);

        // A zero reference is the failure value for this call, just as -1 is for the count calls.
        if (segReference == 0) {
            Library.getError(engineReference);
        }

        // This check compares the engine-reported type of segReference with the shape segment
        // type, and it runs only while assertionsOff is false; a mismatch raises AssertionError
        // before any wrapper is built.
        if (!assertionsOff && VO_SHAPE_T.VO_ShapeSegment.getValue() != Library.getType(engineReference,
                                                                                       segReference)) {
            throw new AssertionError();
        }

        // The factory wraps the raw reference using the given type value, and the cast to
        // ShapeSegment depends on that type value being the segment type checked above.
        return (ShapeSegment) EngineObjectFactory.create(engine,
                                                         VO_SHAPE_T.VO_ShapeSegment.getValue(),
                                                         segReference);
    }

    /**
     * Invokes the <code>removeSegmentAt</code> function.
     *
     * @param target The location target of this function.
     * @throws NullPointerException        If the target is null (parameter 0).
     * @throws IndexOutOfBoundsException   If the index is invalid
     */
    public final void removeSegmentAt(final EngineObject target,
                                      final int index)
            throws NullPointerException,
                   IllegalStateException,
                   InvalidOperationException,
                   IndexOutOfBoundsException {

        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        // As in getSegmentAt, only negative indices are rejected here, and indices at or past the
        // segment count are passed to the native call.
        if (index < 0) {
            throw new IndexOutOfBoundsException("invalid index: must be >= 0");
        }

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        final RemoveSegmentAtParameters params = new RemoveSegmentAtParameters();
        params.engine.set(engineReference);
        params.target.set(targetReference);
        params.index.set(index);

        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    REMOVE_SEGMENT_AT,
                                                    params)) {
            Library.getError(engineReference);
        }
    }

    /**
     * Invokes the <code>insertSegmentAt</code> function.
     *
     * @param target The location target of this function.
     * @throws NullPointerException        If the target is null (parameter 0).
     * @throws IndexOutOfBoundsException   If the index is invalid
     */
    public final void insertSegmentAt(final EngineObject target,
                                      final EngineObject segment,
                                      final int index)
            throws NullPointerException,
                   IllegalStateException,
                   InvalidOperationException,
                   IndexOutOfBoundsException,
                   LimitExceededException {

        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        // The segment is checked for null separately from the target, so each message names the
        // argument that was missing.
        if (segment == null) {
            throw new NullPointerException("invalid segment: null is not allowed");
        }

        if (index < 0) {
            throw new IndexOutOfBoundsException("invalid index: must be >= 0");
        }

        // checkEngine receives both target and segment after the null checks and before any native
        // reference is read, because the call below pairs the segment's reference with the
        // target's engine reference.
        Library.checkEngine(target,
                            segment);

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        // Only the segment's native reference is passed on; the Java wrapper itself is not placed
        // in the parameter list.
        final long segmentReference = segment.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        final InsertSegmentAtParameters params = new InsertSegmentAtParameters();
        params.engine.set(engineReference);
        params.target.set(targetReference);
        params.segment.set(segmentReference);
        params.index.set(index);

        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    INSERT_SEGMENT_AT,
                                                    params)) {
            Library.getError(engineReference);
        }
    }

    /**
     * Invokes the <code>addStroke</code> function with <code>IFloatStroke</code> argument.
     *
     * @param target The location target of this function.
     * @throws NullPointerException        If the target is null (parameter 0).
     */
    public final void addStroke(final EngineObject target,
                                final IFloatStroke stroke)
            throws IllegalStateException,
                   InvalidOperationException,
                   NullPointerException {

        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        if (stroke == null) {
            throw new NullPointerException("invalid stroke: null is not allowed");
        }

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        // The parameter list is created before the coordinates are copied, but its pointer fields
        // are filled only after the buffer exists.
        final AddStrokeParameters params = new AddStrokeParameters();

        // The point count is read once here, and the loop and pointCount both use this value, not
        // later calls to getPointCount.
        final int count = stroke.getPointCount();
        // The points go into a single buffer of 2 * count values, with x in even slots and y in
        // odd slots; for 3 points the buffer is x0, y0, x1, y1, x2, y2.
        final com.zensatro.myscript.internal.engine.Float32[] xyArray = com.zensatro.myscript.internal.engine.Float32.newArray(2 * count);
        int n = 0;
        // n grows by two per point, so after the loop it equals 2 * count, one past the last slot.
        for (int i = 0; i < count; ++i) {
            xyArray[n++].set(stroke.getX(i));
            xyArray[n++].set(stroke.getY(i));
        }

        params.engine.set(engineReference);
        params.target.set(targetReference);
        // x points at slot 0 and y at slot 1 of the same buffer, each with an 8-byte stride, so
        // the native side steps over the other coordinate. With 4-byte floats, point i's x is at
        // byte 8 * i and its y at byte 8 * i + 4.
        params.x.set(xyArray[0]);
        params.xByteStride.set(8L);
        params.y.set(xyArray[1]);
        params.yByteStride.set(8L);
        // pointCount counts points, not floats: in the 3-point example it is 3 while the buffer
        // holds 6 values.
        params.pointCount.set(count);

        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    ADD_STROKE,
                                                    params)) {
            Library.getError(engineReference);
        }
    }

    /**
     * Invokes the <code>addStroke</code> function with float arrays x and y.
     *
     * @param target The location target of this function.
     * @param x          The x coordinates array.
     * @param xOffset    The x coordinates array offset.
     * @param xStride    The stride to go through x coordinates array.
     * @param y          The y coordinates array.
     * @param yOffset    The y coordinates array offset.
     * @param yStride    The stride to go through y coordinates array.
     * @param count          The points count.
     * @throws NullPointerException        If the target is null (parameter 0).
     * @throws IllegalArgumentException   If arguments are wrong
     */
    public final void addStroke(final EngineObject target,
                                final float[] x,
                                int xOffset,
                                final int xStride,
                                final float[] y,
                                int yOffset,
                                final int yStride,
                                final int count)
            throws IllegalStateException,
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

        // count must be at least 1, so zero and negative counts are rejected here; this also keeps
        // count - 1 in the range checks below from going negative.
        if (count <= 0) {
            throw new IllegalArgumentException("invalid count: must be >= 0");
        }

        // These checks compare only against count, and the later checks take offset and stride
        // into account.
        if (x.length < count) {
            throw new IllegalArgumentException("invalid x: not enough elements");
        }

        if (y.length < count) {
            throw new IllegalArgumentException("invalid y: not enough elements");
        }

        // The offset must index an existing element, and the combined check further down then
        // confirms the last element read is also in range.
        if ((xOffset < 0) || (xOffset >= x.length)) {
            throw new IllegalArgumentException("invalid xOffset: out of range");
        }

        if (xStride < 1) {
            throw new IllegalArgumentException("invalid xStride: out of range");
        }

        // The last x read is at xOffset + xStride * (count - 1). For xOffset 1, xStride 2 and
        // count 3 the reads are x[1], x[3] and x[5], so x.length must be at least 6.
        if ((xOffset + (xStride * (count - 1))) >= x.length) {
            throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
        }

        if ((yOffset < 0) || (yOffset >= y.length)) {
            throw new IllegalArgumentException("invalid yOffset: out of range");
        }

        if (yStride < 1) {
            throw new IllegalArgumentException("invalid yStride: out of range");
        }

        // The same rule applies to y; for yOffset 0, yStride 3 and count 2 the reads are y[0] and
        // y[3], so y.length must be at least 4.
        if ((yOffset + (yStride * (count - 1))) >= y.length) {
            throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");
        }

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        final AddStrokeParameters params = new AddStrokeParameters();

        final com.zensatro.myscript.internal.engine.Float32[] xyArray = com.zensatro.myscript.internal.engine.Float32.newArray(2 * count);
        int n = 0;
        // xOffset and yOffset are advanced in place as read cursors, which is why they are not
        // declared final; the caller's values stay the same because ints are passed by value.
        for (int i = 0; i < count; ++i) {
            xyArray[n++].set(x[xOffset]);
            xyArray[n++].set(y[yOffset]);
            xOffset += xStride;
            yOffset += yStride;
        }

        params.engine.set(engineReference);
        params.target.set(targetReference);
        // Whatever strides the caller used, the packed buffer is handed over just as in the
        // IFloatStroke overload, interleaved with an 8-byte stride.
        params.x.set(xyArray[0]);
        params.xByteStride.set(8L);
        params.y.set(xyArray[1]);
        params.yByteStride.set(8L);
        params.pointCount.set(count);

        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    ADD_STROKE,
                                                    params)) {
            Library.getError(engineReference);
        }
    }

    /**
     * Invokes the <code>addStroke</code> function with float arrays x and y.
     *
     * @param target The location target of this function.
     * @param x          The x coordinates array.
     * @param xOffset    The x coordinates array offset.
     * @param y          The y coordinates array.
     * @param yOffset    The y coordinates array offset.
     * @param count          The points count.
     * @throws NullPointerException        If the target is null (parameter 0).
     * @throws IllegalArgumentException   If arguments are wrong
     */
    public final void addStroke(final EngineObject target,
                                final float[] x,
                                final int xOffset,
                                final float[] y,
                                final int yOffset,
                                final int count)
            throws IllegalStateException,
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

        if (count <= 0) {
            throw new IllegalArgumentException("invalid count: must be >= 0");
        }

        if (x.length < count) {
            throw new IllegalArgumentException("invalid x: not enough elements");
        }

        if (y.length < count) {
            throw new IllegalArgumentException("invalid y: not enough elements");
        }

        if ((xOffset < 0) || (xOffset >= x.length)) {
            throw new IllegalArgumentException("invalid xOffset: out of range");
        }

        if ((yOffset < 0) || (yOffset >= y.length)) {
            throw new IllegalArgumentException("invalid yOffset: out of range");
        }

        // Elements are read from offset through offset + count - 1, so offset + count may equal
        // the length but not exceed it. With x.length 5, xOffset 2 and count 3 the reads are x[2],
        // x[3] and x[4], and 2 + 3 = 5 passes.
        if (((xOffset + count) > x.length) || ((yOffset + count) > y.length)) {
            throw new IllegalArgumentException("invalid count: out of range");
        }

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        final AddStrokeParameters params = new AddStrokeParameters();

        final com.zensatro.myscript.internal.engine.Float32[] xyArray = com.zensatro.myscript.internal.engine.Float32.newArray(2 * count);
        int n = 0;
        // The stride is fixed at 1 here, so x and y are read in step, with i counted from each
        // array's own offset.
        for (int i = 0; i < count; ++i) {
            xyArray[n++].set(x[xOffset + i]);
            xyArray[n++].set(y[yOffset + i]);
        }

        params.engine.set(engineReference);
        params.target.set(targetReference);
        params.x.set(xyArray[0]);
        params.xByteStride.set(8L);
        params.y.set(xyArray[1]);
        params.yByteStride.set(8L);
        params.pointCount.set(count);

        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    ADD_STROKE,
                                                    params)) {
            Library.getError(engineReference);
        }
    }

    /**
     * Invokes the <code>addStroke</code> function with float arrays x and y.
     *
     * @param target The location target of this function.
     * @param x          The x coordinates array.
     * @param y          The y coordinates array.
     * @throws NullPointerException        If the target is null (parameter 0).
     * @throws IllegalArgumentException   If the parameters are wrong
     */
    public final void addStroke(final EngineObject target,
                                final float[] x,
                                final float[] y)
            throws IllegalStateException,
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

        // Each array supplies one value per point, so arrays of unequal length are rejected
        // instead of being cut to the shorter one.
        if (x.length != y.length) {
            throw new IllegalArgumentException("invalid x and y coordinate arrays: must have the same length");
        }

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        final AddStrokeParameters params = new AddStrokeParameters();

        // This overload takes no count argument, so the point count is x.length; two arrays of
        // length 4, for example, give 4 points and an 8-value buffer.
        final int count = x.length;
        final com.zensatro.myscript.internal.engine.Float32[] xyArray = com.zensatro.myscript.internal.engine.Float32.newArray(2 * count);
        int n = 0;
        for (int i = 0; i < count; ++i) {
            // This loop fills the same interleaved layout as the other overloads, starting from
            // index 0 of each array.
            xyArray[n++].set(x[i]);
            xyArray[n++].set(y[i]);
        }

        params.engine.set(engineReference);
        params.target.set(targetReference);
        params.x.set(xyArray[0]);
        params.xByteStride.set(8L);
        params.y.set(xyArray[1]);
        params.yByteStride.set(8L);
        params.pointCount.set(count);

        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    ADD_STROKE,
                                                    params)) {
            Library.getError(engineReference);
        }
    }

    /**
     * Invokes the <code>getStrokeCount</code> function.
     *
     * @param target The location target of this function.
     * @throws NullPointerException        If the target is null (parameter 0).
     */
    public final int getStrokeCount(final EngineObject target)
            throws NullPointerException,
                   IllegalStateException,
                   InvalidOperationException {

        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        final ClearStartEndGetParameters params = new ClearStartEndGetParameters();
        params.engine.set(engineReference);
        params.target.set(targetReference);

        // This uses the same parameter list and the same -1 failure rule as getSegmentCount, and
        // only GET_STROKE_COUNT differs.
        final int num = Library.invokeIntInterfaceFunction(engineReference,
                                                           ifacePtr,
                                                           GET_STROKE_COUNT,
                                                           params);

        if (num == -1) {
            Library.getError(engineReference);
        }

        return num;
    }

    /**
     * Invokes the <code>getStrokeAt</code> function.
     *
     * @param target The location target of this function.
     * @throws NullPointerException        If the target is null (parameter 0).
     * @throws IndexOutOfBoundsException If the index is out of range
     */
    public final float[] getStrokeXAt(final EngineObject target,
                                      final int index) throws NullPointerException,
                                                              IllegalStateException,
                                                              InvalidOperationException,
                                                              IndexOutOfBoundsException {

        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        // As with segments, only negative stroke indices are rejected locally.
        if (index < 0) {
            throw new IndexOutOfBoundsException("invalid index: must be >= 0");
        }

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        // GET_STROKE_AT is called twice with this same parameter list, first to learn the point
        // count and then to fill a buffer of that size.
        final GetStrokeAtParameters params = new GetStrokeAtParameters();

        params.engine.set(engineReference);
        params.target.set(targetReference);
        params.index.set(index);

        // pointCount is an output here: the parameter holds a pointer to this UInt32, and its
        // value after the first call sets the buffer size.
        final com.zensatro.myscript.internal.engine.UInt32 points = new com.zensatro.myscript.internal.engine.UInt32();
        params.pointCount.set(points);

        // On this first call x and y have not been set, and only points is read afterwards.
        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    GET_STROKE_AT,
                                                    params)) {
            Library.getError(engineReference);
        }

        // The buffer holds one value per point because only x is collected, so a stroke of 5
        // points gives 5 values.
        final com.zensatro.myscript.internal.engine.Float32[] xArray = com.zensatro.myscript.internal.engine.Float32.newArray((int) points.get());

        params.x.set(xArray[0]);
        // A 4-byte stride puts consecutive x values next to each other, unlike the 8-byte
        // interleaved layout used when y is fetched too.
        params.xByteStride.set(4L);

        // The second call reuses engine, target, index and the pointCount pointer from the first
        // call, so it refers to the same stroke.
        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    GET_STROKE_AT,
                                                    params)) {
            Library.getError(engineReference);
        }

        // The values are copied out of the Float32 buffer into a plain float array, so the caller
        // receives ordinary Java data.
        final float[] x = new float[xArray.length];
        for (int i = 0; i < xArray.length; ++i) {
            x[i] = xArray[i].get();
        }

        return x;
    }

    /**
     * Invokes the <code>getStrokeAt</code> function.
     *
     * @param target The location target of this function.
     * @throws NullPointerException        If the target is null (parameter 0).
     * @throws IndexOutOfBoundsException If the index is out of range
     */
    public final float[] getStrokeYAt(final EngineObject target,
                                      final int index) throws NullPointerException,
                                                              IllegalStateException,
                                                              InvalidOperationException,
                                                              IndexOutOfBoundsException {

        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        if (index < 0) {
            throw new IndexOutOfBoundsException("invalid index: must be >= 0");
        }

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        // This mirrors getStrokeXAt with y in place of x: a first call for the count, a buffer of
        // that many values, then a second call with y at a 4-byte stride.
        final GetStrokeAtParameters params = new GetStrokeAtParameters();

        params.engine.set(engineReference);
        params.target.set(targetReference);
        params.index.set(index);

        final com.zensatro.myscript.internal.engine.UInt32 points = new com.zensatro.myscript.internal.engine.UInt32();
        params.pointCount.set(points);

        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    GET_STROKE_AT,
                                                    params)) {
            Library.getError(engineReference);
        }

        final com.zensatro.myscript.internal.engine.Float32[] yArray = com.zensatro.myscript.internal.engine.Float32.newArray((int) points.get());

        // x is never set in this method, so only y values are collected into the returned array.
        params.y.set(yArray[0]);
        params.yByteStride.set(4L);

        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    GET_STROKE_AT,
                                                    params)) {
            Library.getError(engineReference);
        }

        final float[] y = new float[yArray.length];
        for (int i = 0; i < yArray.length; ++i) {
            y[i] = yArray[i].get();
        }

        return y;
    }

    /**
     * Invokes the <code>getStrokeAt</code> function.
     *
     * @param target The location target of this function.
     * @throws NullPointerException        If the target is null (parameter 0).
     * @throws IndexOutOfBoundsException If the index is out of range
     */
    public final float[] getStrokeXYAt(final EngineObject target,
                                       final int index)
            throws NullPointerException,
                   IllegalStateException,
                   InvalidOperationException,
                   IndexOutOfBoundsException {

        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        if (index < 0) {
            throw new IndexOutOfBoundsException("invalid index: must be >= 0");
        }

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        final GetStrokeAtParameters params = new GetStrokeAtParameters();

        params.engine.set(engineReference);
        params.target.set(targetReference);
        params.index.set(index);

        final com.zensatro.myscript.internal.engine.UInt32 points = new com.zensatro.myscript.internal.engine.UInt32();
        params.pointCount.set(points);

        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    GET_STROKE_AT,
                                                    params)) {
            Library.getError(engineReference);
        }

        // Both coordinates share one buffer of points * 2 values, laid out as in addStroke; for 3
        // points it is x0, y0, x1, y1, x2, y2.
        final com.zensatro.myscript.internal.engine.Float32[] xyArray = com.zensatro.myscript.internal.engine.Float32.newArray((int) points.get() * 2);

        // x starts at slot 0 and y at slot 1, each with an 8-byte stride, so each coordinate skips
        // over the other one.
        params.x.set(xyArray[0]);
        params.xByteStride.set(8L);
        params.y.set(xyArray[1]);
        params.yByteStride.set(8L);

        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    GET_STROKE_AT,
                                                    params)) {
            Library.getError(engineReference);
        }

        // The returned array keeps the interleaved order, so callers take x from even indices and
        // y from odd indices.
        final float[] xy = new float[xyArray.length];
        for (int i = 0; i < xyArray.length; ++i) {
            xy[i] = xyArray[i].get();
        }

        return xy;
    }

    /**
     * Invokes the <code>addPrimitive</code> function.
     *
     * @param target The location target of this function.
     * @throws NullPointerException        If the target is null (parameter 0).
     */
    public final void addPrimitive(final EngineObject target,
                                   final ShapePrimitive primitive)
            throws NullPointerException,
                   IllegalStateException,
                   InvalidOperationException,
                   InvalidObjectException {

        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        if (primitive == null) {
            throw new NullPointerException("invalid primitive: null is not allowed");
        }

        // As in insertSegmentAt, checkEngine sees both objects before their references are read,
        // because the primitive's reference is passed together with the target's engine reference.
        Library.checkEngine(target,
                            primitive);

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long primitivetReference = primitive.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        final AddPrimitiveParameters params = new AddPrimitiveParameters();
        params.engine.set(engineReference);
        params.target.set(targetReference);
        params.primitive.set(primitivetReference);

        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                   ifacePtr,
                                                   ADD_PRIMITIVE,
                                                   params)) {
           Library.getError(engineReference);
        }
    }

    /**
     * Invokes the <code>setCoordinateResolution</code> function.
     *
     * @param target The location target of this function.
     * @throws NullPointerException        If the target is null (parameter 0).
     * @throws IllegalArgumentException if the resolution is NaN, infinitely large or not greater than zero
     */
    public final void setCoordinateResolution(final EngineObject target,
                                              final float res)
            throws NullPointerException,
                   IllegalStateException,
                   InvalidOperationException,
                   IllegalArgumentException {

        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }

        // NaN needs its own check because NaN <= 0 is false, so the range test below would let it
        // through.
        if (Float.isNaN(res)) {
            throw new IllegalArgumentException("invalid resolution: NaN is not allowed");
        }

        // Positive infinity would also pass res <= 0, so it is rejected here; negative infinity
        // would be caught by either check.
        if (Float.isInfinite(res)) {
            throw new IllegalArgumentException("invalid resolution: infinitely large magnitude is not allowed");
        }

        // Zero and negative values such as 0f and -2.5f are rejected, while any finite positive
        // float such as 0.01f is accepted.
        if (res <= 0) {
            throw new IllegalArgumentException("invalid resolution: must be > 0");
        }

        final long engineReference = target.getEngine().getNativeReference();
        final long targetReference = target.getNativeReference();
        final long ifacePtr = Library.getInterface(engineReference,
                                                   targetReference,
                                                   IFACE);
        final SetCoordinateResolutionParameters params = new SetCoordinateResolutionParameters();
        params.engine.set(engineReference);
        params.target.set(targetReference);
        // The value is passed exactly as given, with no scaling on the Java side.
        params.resolution.set(res);

        if (!Library.invokeBooleanInterfaceFunction(engineReference,
                                                    ifacePtr,
                                                    SET_COORDINATE_RESOLUTION,
                                                    params)) {
            Library.getError(engineReference);
        }
    }

    /**
     * Default constructor.
     */
    public IShapeDocumentInvoker() {
    }

    /**
     * These are function indices within the interface selected by IFACE. Each method passes one to
     * a Library invoke call as the selector, so changing a value sends that method's call to
     * another function. GET_STROKE_AT is shared by the three getStroke*At methods, and ADD_STROKE
     * by all four addStroke overloads.
     */
    private static final int CLEAR = 0;
    private static final int ADD_STROKE = 1;
    private static final int ADD_PRIMITIVE = 2;
    private static final int START_SEGMENT = 3;
    private static final int END_SEGMENT = 4;
    private static final int GET_SEGMENT_COUNT = 5;
    private static final int GET_SEGMENT_AT = 6;
    private static final int REMOVE_SEGMENT_AT = 7;
    private static final int INSERT_SEGMENT_AT = 8;
    private static final int GET_STROKE_COUNT = 9;
    private static final int GET_STROKE_AT = 10;
    private static final int SET_COORDINATE_RESOLUTION = 11;

    /**
     * These are the arguments for addPrimitive: the engine, the target and the primitive, each as
     * a native reference.
     */
    private static final class AddPrimitiveParameters extends ParameterList {
        public AddPrimitiveParameters() {
        }

        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final OpaquePointer primitive = new OpaquePointer();
    }

    /**
     * This list is shared by clear, startSegment, endSegment, getSegmentCount and getStrokeCount,
     * which pass nothing besides the engine and the target.
     */
    private static final class ClearStartEndGetParameters extends ParameterList {

        ClearStartEndGetParameters() {
        }
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
    }

    /**
     * This list holds the input arguments for every addStroke overload. Separate x and y pointers
     * with their own byte strides let one interleaved buffer serve both coordinates, and
     * pointCount is a plain value here.
     */
    private static final class AddStrokeParameters extends ParameterList {
        public AddStrokeParameters() {
        }

        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Pointer x = new Pointer();
        final OpaquePointer xByteStride = new OpaquePointer();
        final Pointer y = new Pointer();
        final OpaquePointer yByteStride = new OpaquePointer();
        final UInt32 pointCount = new UInt32();
    }

    /**
     * This type is used only by getSegmentAt; it has the same fields as RemoveSegmentAtParameters
     * but is kept as its own type.
     */
    private static final class GetSegmentAtParameters extends ParameterList {
        GetSegmentAtParameters() {
        };
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final UInt32 index = new UInt32();
    }

    private static final class RemoveSegmentAtParameters extends ParameterList {
        RemoveSegmentAtParameters() {
        };
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final UInt32 index = new UInt32();
    }

    /**
     * For insertSegmentAt, this list carries the segment's native reference in addition to the
     * index.
     */
    private static final class InsertSegmentAtParameters extends ParameterList {
        InsertSegmentAtParameters() {
        };
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final OpaquePointer segment = new OpaquePointer();
        final UInt32 index = new UInt32();
    }

    /**
     * All three getStroke*At methods use this list. Unlike AddStrokeParameters, pointCount is a
     * Pointer, because the count is read back through it after the call.
     */
    private static final class GetStrokeAtParameters extends ParameterList {
        public GetStrokeAtParameters() {
        };
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final UInt32 index = new UInt32();
        final Pointer x = new Pointer();
        final OpaquePointer xByteStride = new OpaquePointer();
        final Pointer y = new Pointer();
        final OpaquePointer yByteStride = new OpaquePointer();
        final Pointer pointCount = new Pointer();
    }
    /**
     * The resolution travels as a Float32, matching the float argument of setCoordinateResolution.
     */
    private static final class SetCoordinateResolutionParameters extends ParameterList {
        public SetCoordinateResolutionParameters() {
        };
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Float32 resolution = new Float32();
    }

    /**
     * Holds the Class object for this invoker, loaded by name in the static block below.
     */
    static Class iShapeDocumentInvokerClass;
    static {
        if (iShapeDocumentInvokerClass == null) {
            iShapeDocumentInvokerClass = classForName("com.zensatro.myscript.internal.shape.IShapeDocumentInvoker");
        }
        // assertionsOff is set here because a static final field with no initializer must receive
        // its value exactly once during class initialization; getSegmentAt reads it to decide
        // whether to run its type check.
        assertionsOff = true;
    }
    private static final boolean assertionsOff;
    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError so the
     * static initializer does not have to handle it. initCause keeps the original exception as the
     * cause, and the cast is needed because initCause returns Throwable.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Holds the VO_IShapeDocument value, read once during class initialization and passed by every
     * method to Library.getInterface to get the target's interface pointer. It is initialized
     * after the static block in textual order, which causes no problem because the block does not
     * read it.
     */
    private final static int IFACE = VO_SHAPE_I.VO_IShapeDocument.getValue();
}
