/*
 * Turns integer-coordinate input calls on an engine object into native interface calls selected by
 * function index. Each public method checks its arguments, takes the engine and target native
 * references, looks up the interface handle for IFACE through Library.getInterface, fills a
 * parameter buffer for that function and invokes it. A false result hands the engine reference to
 * Library.getError. The four addStroke overloads differ only in how they read coordinates, and
 * each copies them into one interleaved Int32 buffer of x, y pairs. No state is kept between
 * calls, since each call builds its own buffer.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IIntStroke;
import com.zensatro.myscript.engine.InvalidOperationException;

/**
 * Integer invoker for the IUnstructuredInput interface.
 */
public final class IIntUnstructuredInputInvoker extends
		IUnstructuredInputInvoker {

	/**
	 * Native function indices.
	 */
	private static final int SET_COORDINATE_RESOLUTION = 1;
	private static final int SET_GUIDE_BOX = 2;
	private static final int SET_GUIDE_LINES_1 = 3;
	private static final int SET_GUIDE_LINES_2 = 4;
	private static final int SET_GUIDE_LINES_3 = 5;
	private static final int SET_MULTIPLE_GUIDE_LINES_1 = 6;
	private static final int SET_MULTIPLE_GUIDE_LINES_2 = 7;
	private static final int SET_MULTIPLE_GUIDE_LINES_3 = 8;
	/**
	 * ADD_STROKE is shared by all four addStroke overloads. Indices 2 to 8 each belong to one
	 * setGuideBox, setGuideLines or setMultipleGuideLines overload, with the _1, _2 and _3
	 * variants taking successively more distances.
	 */
	private static final int ADD_STROKE = 9;

	/**
	 * Interface identifier passed to every Library.getInterface call, so each function index above
	 * is resolved against this same interface of the target.
	 */
	private static final int IFACE = VO_ENGINE_I.VO_IIntUnstructuredInput
			.getValue();

	/**
	 * Buffer for AddStroke.
	 */
	private static final class AddStrokeParameters extends ParameterList {
		/**
		 * engine and target carry the same references used for the interface lookup. x and y both
		 * point into one shared coordinate buffer, and the two byte strides give the step between
		 * successive points.
		 */
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final Pointer x = new Pointer();
		final OpaquePointer xByteStride = new OpaquePointer();
		final Pointer y = new Pointer();
		final OpaquePointer yByteStride = new OpaquePointer();
		/**
		 * Unsigned 32-bit count, written from the point count that sized the coordinate buffer.
		 */
		final UInt32 pointCount = new UInt32();
	}

	/**
	 * Buffer for SetCoordinateResolution.
	 */
	private static final class SetCoordinateResolutionParameters extends
			ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		/**
		 * Only written after the caller has checked that resolution is greater than zero.
		 */
		final Int32 resolution = new Int32();
	}

	/**
	 * Buffer for SetGuideBox.
	 */
	private static final class SetGuideBoxParameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		/**
		 * x and y are stored unchecked and may be negative, while width and height are checked to
		 * be positive first.
		 */
		final Int32 x = new Int32();
		final Int32 y = new Int32();
		final Int32 width = new Int32();
		final Int32 height = new Int32();
	}

	/**
	 * Buffer for SetGuideLines_1.
	 */
	private static final class SetGuideLines1Parameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		/**
		 * The baseline is passed through with no range check in any overload.
		 */
		final Int32 baseline = new Int32();
	}

	/**
	 * Buffer for SetGuideLines_2.
	 */
	private static final class SetGuideLines2Parameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final Int32 baseline = new Int32();
		/**
		 * setGuideLines rejects a toMidline that is zero or negative before storing it here.
		 */
		final Int32 toMidline = new Int32();
	}

	/**
	 * Buffer for SetGuideLines_3.
	 */
	private static final class SetGuideLines3Parameters extends ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final Int32 baseline = new Int32();
		final Int32 toMidline = new Int32();
		final Int32 toAscender = new Int32();
		/**
		 * Written only after toMidline, toAscender and toDescender pass the positivity and
		 * ordering checks in setGuideLines.
		 */
		final Int32 toDescender = new Int32();
	}

	/**
	 * Buffer for SetMultipleGuideLines_1.
	 */
	private static final class SetMultipleGuideLines1Parameters extends
			ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		/**
		 * Unsigned, but the callers only write it after requiring at least two lines, so it is
		 * never zero here.
		 */
		final UInt32 count = new UInt32();
		final Int32 firstBaseline = new Int32();
		final Int32 gap = new Int32();
	}

	/**
	 * Buffer for SetMultipleGuideLines_2.
	 */
	private static final class SetMultipleGuideLines2Parameters extends
			ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final UInt32 count = new UInt32();
		final Int32 firstBaseline = new Int32();
		final Int32 gap = new Int32();
		/**
		 * Written only after the caller checks that toMidline is positive and below gap.
		 */
		final Int32 toMidline = new Int32();
	}

	/**
	 * Buffer for SetMultipleGuideLines_3.
	 */
	private static final class SetMultipleGuideLines3Parameters extends
			ParameterList {
		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final UInt32 count = new UInt32();
		final Int32 firstBaseline = new Int32();
		final Int32 gap = new Int32();
		final Int32 toMidline = new Int32();
		final Int32 toAscender = new Int32();
		/**
		 * Written only after the caller checks that toDescender is positive and below gap minus
		 * toAscender.
		 */
		final Int32 toDescender = new Int32();
	}

	/**
	 * Instantiate an integer unstructured input invoker.
	 */
	public IIntUnstructuredInputInvoker() {
	}

	/**
	 * Add stroke from a stroke object.
	 */
	public final void addStroke(EngineObject target,
			com.zensatro.myscript.engine.IIntStroke stroke)
			throws IllegalStateException, InvalidOperationException,
			NullPointerException {
		// The null checks come before any native lookup, so no native function is reached with a
		// missing target or stroke.
		if (target == null) {
			throw new NullPointerException(
					"invalid target: null is not allowed");
		}

		if (stroke == null) {
			throw new NullPointerException(
					"invalid stroke: null is not allowed");
		}

		// The interface handle is looked up again on every call rather than cached, so each call
		// resolves it from the target's current references.
		long engineLong = target.getEngine().getNativeReference();
		long targetLong = target.getNativeReference();
		long interfaceLong = Library.getInterface(engineLong, targetLong, IFACE);

		final AddStrokeParameters parameters = new AddStrokeParameters();
		// Each point takes two slots. With 3 points the buffer holds 6 values ordered x0, y0, x1,
		// y1, x2, y2.
		final int pointCount = stroke.getPointCount();
		// x and y are interleaved, so each stride spans two 32-bit values
		final Int32[] coordinates = Int32.newArray(pointCount * 2);
		// i counts points and j counts buffer slots, and j advances twice per point so x and y
		// land in adjacent slots.
		for (int i = 0, j = 0; i < pointCount; i++) {
			coordinates[j++].set(stroke.getX(i));
			coordinates[j++].set(stroke.getY(i));
		}

		parameters.engine.set(engineLong);
		parameters.target.set(targetLong);
		// x starts at slot 0 and y at slot 1. Stepping by a whole pair, point i's x is slot 2i and
		// its y is slot 2i+1.
		parameters.x.set(coordinates[0]);
		parameters.xByteStride.set(8L);
		parameters.y.set(coordinates[1]);
		parameters.yByteStride.set(8L);
		parameters.pointCount.set(pointCount);

		// A false return means the native function reported failure, and the error for this engine
		// is then fetched through Library.getError.
		if (!Library.invokeBooleanInterfaceFunction(engineLong, interfaceLong,
				ADD_STROKE, parameters)) {
			Library.getError(engineLong);
		}
	}

	/**
	 * Add stroke from strided coordinate arrays.
	 */
	public final void addStroke(EngineObject target, int[] x, int xOffset,
			int xStride, int[] y, int yOffset, int yStride, int point_count)
			throws IllegalStateException, InvalidOperationException,
			NullPointerException, IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException(
					"invalid target: null is not allowed");
		}

		if (x == null) {
			throw new NullPointerException(
					"invalid x coordinate array: null is not allowed");
		}

		if (y == null) {
			throw new NullPointerException(
					"invalid y coordinate array: null is not allowed");
		}

		// At least one point is required.
		if (point_count <= 0) {
			throw new IllegalArgumentException("invalid count: must be >= 0");
		}

		// These length checks are coarse. The offset and stride checks below bound the last index
		// actually read.
		if (x.length < point_count) {
			throw new IllegalArgumentException(
					"invalid x: not enough elements");
		}

		if (y.length < point_count) {
			throw new IllegalArgumentException(
					"invalid y: not enough elements");
		}

		// The offset must index a real element before the stride check below can be trusted.
		if (xOffset < 0 || xOffset >= x.length) {
			throw new IllegalArgumentException("invalid xOffset: out of range");
		}

		if (xStride < 1) {
			throw new IllegalArgumentException("invalid xStride: out of range");
		}

		// The last x index read is xOffset + (point_count - 1) * xStride. With length 10, offset 1
		// and stride 3, count 3 reads 1, 4 and 7 and passes, but count 4 reaches 10 and throws.
		if ((point_count - 1) * xStride + xOffset >= x.length) {
			throw new IllegalArgumentException(
					"invalid xOffset, xStride and count combination: out of range");
		}

		if (yOffset < 0 || yOffset >= y.length) {
			throw new IllegalArgumentException("invalid yOffset: out of range");
		}

		if (yStride < 1) {
			throw new IllegalArgumentException("invalid yStride: out of range");
		}

		// Same bound for y. For example, length 6, offset 0, stride 2 and count 3 read 0, 2 and 4
		// and pass.
		if ((point_count - 1) * yStride + yOffset >= y.length) {
			throw new IllegalArgumentException(
					"invalid yOffset, yStride and count combination: out of range");
		}

		long engineLong = target.getEngine().getNativeReference();
		long targetLong = target.getNativeReference();
		long interfaceLong = Library.getInterface(engineLong, targetLong, IFACE);

		final AddStrokeParameters parameters = new AddStrokeParameters();
		final Int32[] coordinates = Int32.newArray(point_count * 2);
		// The offsets are advanced by their strides after each point, so the reads go x[xOffset],
		// x[xOffset + xStride] and so on. These are local copies, so the caller's values are
		// unchanged.
		for (int i = 0, j = 0; i < point_count; i++) {
			coordinates[j++].set(x[xOffset]);
			coordinates[j++].set(y[yOffset]);
			xOffset += xStride;
			yOffset += yStride;
		}

		parameters.engine.set(engineLong);
		parameters.target.set(targetLong);
		// The source strides are not passed on. The gathered buffer is always packed as pairs, so
		// the byte strides stay 8 whatever xStride and yStride were.
		parameters.x.set(coordinates[0]);
		parameters.xByteStride.set(8L);
		parameters.y.set(coordinates[1]);
		parameters.yByteStride.set(8L);
		parameters.pointCount.set(point_count);

		if (!Library.invokeBooleanInterfaceFunction(engineLong, interfaceLong,
				ADD_STROKE, parameters)) {
			Library.getError(engineLong);
		}
	}

	/**
	 * Add stroke from contiguous coordinate ranges starting at the given
	 * offsets.
	 */
	public final void addStroke(EngineObject target, int[] x, int xOffset, int[] y,
			int yOffset, int point_count) throws IllegalStateException,
			InvalidOperationException, NullPointerException,
			IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException(
					"invalid target: null is not allowed");
		}

		if (x == null) {
			throw new NullPointerException(
					"invalid x coordinate array: null is not allowed");
		}

		if (y == null) {
			throw new NullPointerException(
					"invalid y coordinate array: null is not allowed");
		}

		// At least one point is required here as well.
		if (point_count <= 0) {
			throw new IllegalArgumentException("invalid count: must be >= 0");
		}

		if (x.length < point_count) {
			throw new IllegalArgumentException(
					"invalid x: not enough elements");
		}

		if (y.length < point_count) {
			throw new IllegalArgumentException(
					"invalid y: not enough elements");
		}

		if (xOffset < 0 || xOffset >= x.length) {
			throw new IllegalArgumentException("invalid xOffset: out of range");
		}

		// Each offset is checked against its own array, since x and y may differ in length.
		if (yOffset < 0 || yOffset >= y.length) {
			throw new IllegalArgumentException("invalid yOffset: out of range");
		}

		// The last index read is offset + point_count - 1. With length 10 and offset 7, count 3
		// reads 7 to 9 and passes, but count 4 exceeds the array and throws.
		if (xOffset + point_count > x.length || yOffset + point_count > y.length) {
			throw new IllegalArgumentException("invalid count: out of range");
		}

		long engineLong = target.getEngine().getNativeReference();
		long targetLong = target.getNativeReference();
		long interfaceLong = Library.getInterface(engineLong, targetLong, IFACE);

		final AddStrokeParameters parameters = new AddStrokeParameters();
		final Int32[] coordinates = Int32.newArray(point_count * 2);
		for (int i = 0, j = 0; i < point_count; i++) {
			// Point i is read from x[xOffset + i] and y[yOffset + i], a contiguous run in each
			// array.
			coordinates[j++].set(x[i + xOffset]);
			coordinates[j++].set(y[i + yOffset]);
		}

		parameters.engine.set(engineLong);
		parameters.target.set(targetLong);
		parameters.x.set(coordinates[0]);
		parameters.xByteStride.set(8L);
		parameters.y.set(coordinates[1]);
		parameters.yByteStride.set(8L);
		parameters.pointCount.set(point_count);

		if (!Library.invokeBooleanInterfaceFunction(engineLong, interfaceLong,
				ADD_STROKE, parameters)) {
			Library.getError(engineLong);
		}
	}

	/**
	 * Add stroke from full coordinate arrays.
	 */
	public final void addStroke(EngineObject target, int[] x, int[] y)
			throws IllegalStateException, InvalidOperationException,
			NullPointerException, IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException(
					"invalid target: null is not allowed");
		}

		if (x == null) {
			throw new NullPointerException(
					"invalid x coordinate array: null is not allowed");
		}

		if (y == null) {
			throw new NullPointerException(
					"invalid y coordinate array: null is not allowed");
		}

		// Equal lengths are required because the point count below is taken from x alone.
		if (x.length != y.length) {
			throw new IllegalArgumentException(
					"invalid x and y coordinate arrays: must have the same length");
		}

		long engineLong = target.getEngine().getNativeReference();
		long targetLong = target.getNativeReference();
		long interfaceLong = Library.getInterface(engineLong, targetLong, IFACE);

		final AddStrokeParameters parameters = new AddStrokeParameters();
		// Every element of both arrays becomes one point, in array order.
		final int pointCount = x.length;
		final Int32[] coordinates = Int32.newArray(pointCount * 2);
		for (int i = 0, j = 0; i < pointCount; i++) {
			coordinates[j++].set(x[i]);
			coordinates[j++].set(y[i]);
		}

		parameters.engine.set(engineLong);
		parameters.target.set(targetLong);
		parameters.x.set(coordinates[0]);
		parameters.xByteStride.set(8L);
		parameters.y.set(coordinates[1]);
		parameters.yByteStride.set(8L);
		parameters.pointCount.set(pointCount);

		if (!Library.invokeBooleanInterfaceFunction(engineLong, interfaceLong,
				ADD_STROKE, parameters)) {
			Library.getError(engineLong);
		}
	}

	/**
	 * Set coordinate resolution.
	 */
	public final void setCoordinateResolution(EngineObject target, int resolution)
			throws NullPointerException, IllegalStateException,
			InvalidOperationException, IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException(
					"invalid target: null is not allowed");
		}

		// Zero and negative resolutions are rejected before any native lookup.
		if (resolution <= 0) {
			throw new IllegalArgumentException("invalid resolution: must be > 0");
		}

		long engineLong = target.getEngine().getNativeReference();
		long targetLong = target.getNativeReference();
		long interfaceLong = Library.getInterface(engineLong, targetLong, IFACE);

		final SetCoordinateResolutionParameters parameters = new SetCoordinateResolutionParameters();

		parameters.engine.set(engineLong);
		parameters.target.set(targetLong);
		parameters.resolution.set(resolution);

		if (!Library.invokeBooleanInterfaceFunction(engineLong, interfaceLong,
				SET_COORDINATE_RESOLUTION, parameters)) {
			Library.getError(engineLong);
		}
	}

	/**
	 * Set guide box.
	 */
	public final void setGuideBox(EngineObject target, int x, int y, int width,
			int height) throws NullPointerException, IllegalStateException,
			InvalidOperationException, IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException(
					"invalid target: null is not allowed");
		}

		// Only the size is validated, and the box origin may be any int, including negative
		// values.
		if (width <= 0) {
			throw new IllegalArgumentException("invalid width: must be > 0");
		}

		if (height <= 0) {
			throw new IllegalArgumentException("invalid height: must be > 0");
		}

		long engineLong = target.getEngine().getNativeReference();
		long targetLong = target.getNativeReference();
		long interfaceLong = Library.getInterface(engineLong, targetLong, IFACE);

		final SetGuideBoxParameters parameters = new SetGuideBoxParameters();

		parameters.engine.set(engineLong);
		parameters.target.set(targetLong);
		parameters.x.set(x);
		parameters.y.set(y);
		parameters.width.set(width);
		parameters.height.set(height);

		if (!Library.invokeBooleanInterfaceFunction(engineLong, interfaceLong,
				SET_GUIDE_BOX, parameters)) {
			Library.getError(engineLong);
		}
	}

	/**
	 * Set guide lines from a baseline.
	 */
	public final void setGuideLines(EngineObject target, int baseline)
			throws NullPointerException, IllegalStateException {
		if (target == null) {
			throw new NullPointerException(
					"invalid target: null is not allowed");
		}

		// Only the target is checked in this overload, since the baseline alone has no constraint.
		long engineLong = target.getEngine().getNativeReference();
		long targetLong = target.getNativeReference();
		long interfaceLong = Library.getInterface(engineLong, targetLong, IFACE);

		SetGuideLines1Parameters parameters = new SetGuideLines1Parameters();

		parameters.engine.set(engineLong);
		parameters.target.set(targetLong);
		parameters.baseline.set(baseline);

		if (!Library.invokeBooleanInterfaceFunction(engineLong, interfaceLong,
				SET_GUIDE_LINES_1, parameters)) {
			Library.getError(engineLong);
		}
	}

	/**
	 * Set guide lines from a baseline and a midline distance.
	 */
	public final void setGuideLines(EngineObject target, int baseline, int toMidline)
			throws NullPointerException, IllegalStateException {
		if (target == null) {
			throw new NullPointerException(
					"invalid target: null is not allowed");
		}

		// Only toMidline is constrained, and the baseline may be any int.
		if (toMidline <= 0) {
			throw new IllegalArgumentException("invalid toMidline: must be > 0");
		}

		long engineLong = target.getEngine().getNativeReference();
		long targetLong = target.getNativeReference();
		long interfaceLong = Library.getInterface(engineLong, targetLong, IFACE);

		SetGuideLines2Parameters parameters = new SetGuideLines2Parameters();

		parameters.engine.set(engineLong);
		parameters.target.set(targetLong);
		parameters.baseline.set(baseline);
		parameters.toMidline.set(toMidline);

		if (!Library.invokeBooleanInterfaceFunction(engineLong, interfaceLong,
				SET_GUIDE_LINES_2, parameters)) {
			Library.getError(engineLong);
		}
	}

	/**
	 * Set guide lines from a baseline and midline, ascender and descender
	 * distances.
	 */
	public final void setGuideLines(EngineObject target, int baseline, int toMidline,
			int toAscender, int toDescender) throws NullPointerException,
			IllegalStateException, IllegalArgumentException {
		// The checks run in order: toMidline positive, toAscender positive, toAscender strictly
		// above toMidline, then toDescender positive. With toMidline 20, a toAscender of 20 throws
		// and 21 passes.
		if (toMidline <= 0) {
			throw new IllegalArgumentException("invalid toMidline: must be > 0");
		}

		if (toAscender <= 0) {
			throw new IllegalArgumentException(
					"invalid toAscender: must be > 0");
		}

		if (toAscender <= toMidline) {
			throw new IllegalArgumentException(
					"invalid toAscender: must be > toMidline");
		}

		if (toDescender <= 0) {
			throw new IllegalArgumentException(
					"invalid toDescender: must be > 0");
		}

		// The argument checks have already run, so only values that passed them reach the native
		// call.
		long engineLong = target.getEngine().getNativeReference();
		long targetLong = target.getNativeReference();
		long interfaceLong = Library.getInterface(engineLong, targetLong, IFACE);

		SetGuideLines3Parameters parameters = new SetGuideLines3Parameters();

		parameters.engine.set(engineLong);
		parameters.target.set(targetLong);
		parameters.baseline.set(baseline);
		parameters.toMidline.set(toMidline);
		parameters.toAscender.set(toAscender);
		parameters.toDescender.set(toDescender);

		if (!Library.invokeBooleanInterfaceFunction(engineLong, interfaceLong,
				SET_GUIDE_LINES_3, parameters)) {
			Library.getError(engineLong);
		}
	}

	/**
	 * Set multiple guide lines.
	 */
	public final void setMultipleGuideLines(EngineObject target, int lines_count,
			int firstBaseline, int gap) throws IllegalStateException,
			IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException(
					"invalid target: null is not allowed");
		}

		// At least two lines are required, so a count of 1 or less throws.
		if (lines_count <= 1) {
			throw new IllegalArgumentException("invalid count: must be > 1");
		}

		// A positive gap is required between successive baselines.
		if (gap <= 0) {
			throw new IllegalArgumentException("invalid gap: must be > 0");
		}

		long engineLong = target.getEngine().getNativeReference();
		long targetLong = target.getNativeReference();
		long interfaceLong = Library.getInterface(engineLong, targetLong, IFACE);

		SetMultipleGuideLines1Parameters parameters = new SetMultipleGuideLines1Parameters();

		parameters.engine.set(engineLong);
		parameters.target.set(targetLong);
		parameters.count.set(lines_count);
		parameters.firstBaseline.set(firstBaseline);
		parameters.gap.set(gap);

		if (!Library.invokeBooleanInterfaceFunction(engineLong, interfaceLong,
				SET_MULTIPLE_GUIDE_LINES_1, parameters)) {
			Library.getError(engineLong);
		}
	}

	/**
	 * Set multiple guide lines with a midline distance.
	 */
	public final void setMultipleGuideLines(EngineObject target, int lines_count,
			int firstBaseline, int gap, int toMidline)
			throws NullPointerException, IllegalStateException,
			IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException(
					"invalid target: null is not allowed");
		}

		if (lines_count <= 1) {
			throw new IllegalArgumentException("invalid count: must be > 1");
		}

		if (gap <= 0) {
			throw new IllegalArgumentException("invalid gap: must be > 0");
		}

		// toMidline must be positive and strictly below gap. With gap 50, a toMidline of 49 passes
		// and 50 throws.
		if (toMidline <= 0) {
			throw new IllegalArgumentException("invalid toMidline: must be > 0");
		}

		if (toMidline >= gap) {
			throw new IllegalArgumentException("invalid toMidline: must be < gap");
		}

		long engineLong = target.getEngine().getNativeReference();
		long targetLong = target.getNativeReference();
		long interfaceLong = Library.getInterface(engineLong, targetLong, IFACE);

		SetMultipleGuideLines2Parameters parameters = new SetMultipleGuideLines2Parameters();

		parameters.engine.set(engineLong);
		parameters.target.set(targetLong);
		// The count is written as unsigned, and the checks above keep it at 2 or more.
		parameters.count.set(lines_count);
		parameters.firstBaseline.set(firstBaseline);
		parameters.gap.set(gap);
		parameters.toMidline.set(toMidline);

		if (!Library.invokeBooleanInterfaceFunction(engineLong, interfaceLong,
				SET_MULTIPLE_GUIDE_LINES_2, parameters)) {
			Library.getError(engineLong);
		}
	}

	/**
	 * Set multiple guide lines with midline, ascender and descender
	 * distances.
	 */
	public final void setMultipleGuideLines(EngineObject target, int lines_count,
			int firstBaseline, int gap, int toMidline, int toAscender,
			int toDescender) throws IllegalStateException,
			IllegalArgumentException {
		if (target == null) {
			throw new NullPointerException(
					"invalid target: null is not allowed");
		}

		if (lines_count <= 1) {
			throw new IllegalArgumentException("invalid count: must be > 1");
		}

		if (gap <= 0) {
			throw new IllegalArgumentException("invalid gap: must be > 0");
		}

		// These checks extend the two-distance overload with the ascender and descender rules, in
		// the same order as setGuideLines.
		if (toMidline <= 0) {
			throw new IllegalArgumentException("invalid toMidline: must be > 0");
		}

		if (toMidline >= gap) {
			throw new IllegalArgumentException("invalid toMidline: must be < gap");
		}

		if (toAscender <= 0) {
			throw new IllegalArgumentException(
					"invalid toAscender: must be > 0");
		}

		if (toAscender <= toMidline) {
			throw new IllegalArgumentException(
					"invalid toAscender: must be > toMidline");
		}

		if (toDescender <= 0) {
			throw new IllegalArgumentException(
					"invalid toDescender: must be > 0");
		}

		// The gap must cover both the ascender and the descender distances. With gap 100 and
		// toAscender 60, a toDescender of 39 passes and 40 throws, since 100 - 60 = 40.
		if (toDescender >= gap - toAscender) {
			throw new IllegalArgumentException(
					"invalid gap/toAscender/toDescender combination: gap - toAscender must be > toDescender");
		}

		long engineLong = target.getEngine().getNativeReference();
		long targetLong = target.getNativeReference();
		long interfaceLong = Library.getInterface(engineLong, targetLong, IFACE);

		SetMultipleGuideLines3Parameters parameters = new SetMultipleGuideLines3Parameters();

		parameters.engine.set(engineLong);
		parameters.target.set(targetLong);
		// Every value stored here has passed its check, and firstBaseline is the only one left
		// unconstrained.
		parameters.count.set(lines_count);
		parameters.firstBaseline.set(firstBaseline);
		parameters.gap.set(gap);
		parameters.toMidline.set(toMidline);
		parameters.toAscender.set(toAscender);
		parameters.toDescender.set(toDescender);

		if (!Library.invokeBooleanInterfaceFunction(engineLong, interfaceLong,
				SET_MULTIPLE_GUIDE_LINES_3, parameters)) {
			Library.getError(engineLong);
		}
	}
}
