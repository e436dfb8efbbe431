package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.shape.IShapeDecoratedLineInvoker;
import com.zensatro.myscript.internal.shape.VO_SHAPE_T;
import com.zensatro.myscript.internal.shape.voShapeDecoratedLineData;

/**
 * This class represents a decorated line primitive.
 * <p>
 * A decorated line results from the combination of a line primitive and two
 * decorations.
 * </p>
 * @see ShapeLine
 * @see Decoration
 */
public final
class ShapeDecoratedLine extends ShapePrimitive {

	/**
	 * One invoker is shared by every decorated line, and each call passes the target instance.
	 */
	private static final IShapeDecoratedLineInvoker iShapeDecoratedLineInvoker;

	static {
		iShapeDecoratedLineInvoker = new IShapeDecoratedLineInvoker();
	}

	/**
	 * Wraps a native reference that already exists. New lines are made through create().
	 */
	ShapeDecoratedLine(Engine parentEngine, long nativeReference) throws NullPointerException, IllegalArgumentException {
		super(parentEngine, nativeReference);
	}

	/**
	 * Creates a decorated line with the specified data.
	 * @param parentEngine
	 * 			 the engine from which this decorated line is created
	 * @param data
	 * 			 the data from which this decorated line is built
	 * @return the created decorated line
	 * @throws NullPointerException
	 * 			 if the specified engine or data is {@code null}
	 * @throws IllegalArgumentException
	 * 			   if the specified data are incoherent
	 * @throws LimitExceededException if the export has been restricted
	 * @throws OutOfMemoryException if the system runs out of memory
	 */
	public static final ShapeDecoratedLine create(Engine parentEngine, ShapeDecoratedLineData data) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {
		// The engine is checked before the data, so a call where both are null reports the engine.
		if (parentEngine == null)
			throw new NullPointerException("invalid parent engine: null is not allowed");
		if (data == null)
			throw new NullPointerException("invalid data: null is not allowed");
		// Every field of the native struct is set before createObject receives it by pointer. p1
		// is the source point and p2 is the target point.
		voShapeDecoratedLineData nativeData = new voShapeDecoratedLineData();
		final ShapeLineData lineData = data.getLine();
		final ShapePointData p1Data = lineData.getP1();
		final ShapePointData p2Data = lineData.getP2();
		final DecorationType p1DecorationType = data.getP1Decoration();
		final DecorationType p2DecorationType = data.getP2Decoration();
		nativeData.line.p1.x.set(p1Data.getX());
		nativeData.line.p1.y.set(p1Data.getY());
		nativeData.line.p2.x.set(p2Data.getX());
		nativeData.line.p2.y.set(p2Data.getY());
		nativeData.p1Decoration.set(p1DecorationType.getValue());
		nativeData.p2Decoration.set(p2DecorationType.getValue());
		return new ShapeDecoratedLine(parentEngine, Library.createObject(parentEngine.getNativeReference(), VO_SHAPE_T.VO_ShapeDecoratedLine.getValue(), new Pointer(nativeData)));
	}

	/**
	 * Returns the data from which this decorated line is built.
	 * @return the data from which this decorated line is built
	 * @throws IllegalStateException
	 * 			   if this decorated line has been canceled
	 */
	public final ShapeDecoratedLineData getData() throws IllegalStateException {
		// This returns a snapshot: a new data object is built on each call, and editing it changes
		// nothing until setData is called.
		voShapeDecoratedLineData nativeData = iShapeDecoratedLineInvoker.getData(this);
		final float x1 = nativeData.line.p1.x.get();
		final float y1 = nativeData.line.p1.y.get();
		final float x2 = nativeData.line.p2.x.get();
		final float y2 = nativeData.line.p2.y.get();
		// valueOf returns an array of matching constants, and only the first entry is used as the
		// decoration.
		final DecorationType p1DecorationData = (DecorationType) TypeSafeEnum.valueOf(DecorationType.class, nativeData.p1Decoration.get())[0];
		final DecorationType p2DecorationData = (DecorationType) TypeSafeEnum.valueOf(DecorationType.class, nativeData.p2Decoration.get())[0];
		return new ShapeDecoratedLineData(x1, y1, x2, y2, p1DecorationData, p2DecorationData);
	}

	/**
	 * Returns the tangent angle at the source point of this decorated line.
	 * @return the tangent angle at the source point of this decorated line
	 * @throws IllegalStateException
	 * 			   if this decorated line has been canceled
	 */
	public final float getP1TangentAngle() throws IllegalStateException {
		return iShapeDecoratedLineInvoker.getP1TangentAngle(this);
	}

	/**
	 * Returns the tangent angle at the target point of this decorated line.
	 * @return the tangent angle at the target point of this decorated line
	 * @throws IllegalStateException
	 * 			   if this decorated line has been canceled
	 */
	public final float getP2TangentAngle() throws IllegalStateException {
		return iShapeDecoratedLineInvoker.getP2TangentAngle(this);
	}

	/**
	 * Sets the data from which this decorated line is built.
	 * @param data
	 * 			 the data from which this decorated line is built
	 * @throws IllegalStateException
	 * 			   if this decorated line has been canceled
	 * @throws IllegalArgumentException
	 * 			   if the specified data are incoherent
	 * @throws NullPointerException if the specified data are {@code null}
	 */
	public final void setData(ShapeDecoratedLineData data) throws IllegalStateException, NullPointerException {
		// Only the data itself needs checking here. Its line and decorations are non-null because
		// ShapeDecoratedLineData enforces that.
		if (data == null)
			throw new NullPointerException("invalid data: null is not allowed");
		voShapeDecoratedLineData nativeData = new voShapeDecoratedLineData();
		final ShapePointData p1Data = data.getLine().getP1();
		final ShapePointData p2Data = data.getLine().getP2();
		nativeData.line.p1.x.set(p1Data.getX());
		nativeData.line.p1.y.set(p1Data.getY());
		nativeData.line.p2.x.set(p2Data.getX());
		nativeData.line.p2.y.set(p2Data.getY());
		nativeData.p1Decoration.set((data.getP1Decoration()).getValue());
		nativeData.p2Decoration.set((data.getP2Decoration()).getValue());
		// Both points and both decorations are sent in a single call, so they are replaced
		// together.
		iShapeDecoratedLineInvoker.setData(this, nativeData);
	}
}
