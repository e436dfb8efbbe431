package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.engine.TypeSafeEnum;
import com.zensatro.myscript.internal.shape.IShapeDecoratedEllipticArcInvoker;
import com.zensatro.myscript.internal.shape.VO_SHAPE_T;
import com.zensatro.myscript.internal.shape.voShapeDecoratedEllipticArcData;

/**
 * This class represents a decorated elliptic arc primitive.
 * <p>
 * A decorated elliptic arc results from the combination of an elliptic arc
 * primitive and two decorations.
 * </p>
 * @see ShapeEllipticArc
 * @see Decoration
 */
public final
class ShapeDecoratedEllipticArc extends ShapePrimitive {

	/**
	 * One invoker is shared by every decorated elliptic arc, and each call passes the target
	 * instance.
	 */
	private static final IShapeDecoratedEllipticArcInvoker iShapeDecoratedEllipticArcInvoker;

	static {
		iShapeDecoratedEllipticArcInvoker = new IShapeDecoratedEllipticArcInvoker();
	}

	/**
	 * Wraps a native reference that already exists. New arcs are made through create().
	 */
	ShapeDecoratedEllipticArc(Engine parentEngine, long nativeReference) throws NullPointerException, IllegalArgumentException {
		super(parentEngine, nativeReference);
	}

	/**
	 * Creates a decorated elliptic arc with the specified data.
	 * @param parentEngine
	 * 			 the engine from which this decorated elliptic arc is created
	 * @param data
	 * 			 the data from which this decorated elliptic arc is built
	 * @return the created decorated elliptic arc
	 * @throws NullPointerException
	 * 			 if the specified engine or data is {@code null}
	 * @throws IllegalArgumentException
	 * 			   if the specified data are incoherent
	 * @throws LimitExceededException if the export has been restricted
	 * @throws OutOfMemoryException if the system runs out of memory
	 */
	public static final ShapeDecoratedEllipticArc create(Engine parentEngine,
	                                                     ShapeDecoratedEllipticArcData data) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {
		// The engine is checked before the data, so a call where both are null reports the engine.
		if (parentEngine == null)
			throw new NullPointerException("invalid parent engine: null is not allowed");
		if (data == null)
			throw new NullPointerException("invalid data: null is not allowed");
		// Every field of the native struct is set before createObject receives it by pointer. A
		// field left out would reach the native side unset.
		voShapeDecoratedEllipticArcData nativeData = new voShapeDecoratedEllipticArcData();
		final ShapeEllipticArcData arcData = data.getArc();
		final ShapePointData centerData = arcData.getCenter();
		// These decorations are never null, because ShapeDecoratedEllipticArcData rejects null in
		// its constructors and setters.
		final DecorationType firstDecorationType = data.getFirstDecoration();
		final DecorationType lastDecorationType = data.getLastDecoration();
		nativeData.arc.center.x.set(centerData.getX());
		nativeData.arc.center.y.set(centerData.getY());
		nativeData.arc.minRadius.set(arcData.getMinRadius());
		nativeData.arc.maxRadius.set(arcData.getMaxRadius());
		// The orientation, start and sweep angles are copied exactly as given, in radians, with no
		// normalization on this side.
		nativeData.arc.orientation.set(arcData.getOrientation());
		nativeData.arc.startAngle.set(arcData.getStartAngle());
		nativeData.arc.sweepAngle.set(arcData.getSweepAngle());
		nativeData.firstDecoration.set(firstDecorationType.getValue());
		nativeData.lastDecoration.set(lastDecorationType.getValue());
		return new ShapeDecoratedEllipticArc(parentEngine, Library.createObject(parentEngine.getNativeReference(), VO_SHAPE_T.VO_ShapeDecoratedEllipticArc.getValue(), new Pointer(nativeData)));
	}

	/**
	 * Returns the data from which this decorated elliptic arc is built.
	 * @return the data from which this decorated elliptic arc is built
	 * @throws IllegalStateException
	 * 			   if this decorated elliptic arc has been canceled
	 */
	public final ShapeDecoratedEllipticArcData getData() throws IllegalStateException {
		// This returns a snapshot: a new data object is built on each call, and editing it changes
		// nothing until setData is called.
		voShapeDecoratedEllipticArcData nativeData = iShapeDecoratedEllipticArcInvoker.getData(this);
		final ShapePointData centerData = new ShapePointData(nativeData.arc.center.x.get(),
				                                           nativeData.arc.center.y.get());
		final float minRadius = nativeData.arc.minRadius.get();
		final float maxRadius = nativeData.arc.maxRadius.get();
		final float orientation = nativeData.arc.orientation.get();
		final float startAngle = nativeData.arc.startAngle.get();
		final float sweepAngle = nativeData.arc.sweepAngle.get();
		// valueOf returns an array of matching constants, and only the first entry is used as the
		// decoration.
		final DecorationType firstDecorationData = (DecorationType) TypeSafeEnum.valueOf(DecorationType.class, nativeData.firstDecoration.get())[0];
		final DecorationType lastDecorationData = (DecorationType) TypeSafeEnum.valueOf(DecorationType.class, nativeData.lastDecoration.get())[0];
		return new ShapeDecoratedEllipticArcData(centerData, minRadius, maxRadius, orientation, startAngle, sweepAngle, firstDecorationData, lastDecorationData);
	}

	/**
	 * Returns the tangent angle at the source point of this decorated elliptic
	 * arc primitive.
	 * @return the tangent angle at the source point of this decorated elliptic
	 * 		 arc primitive
	 * @throws IllegalStateException
	 * 			   if this decorated elliptic arc has been canceled
	 */
	public final float getFirstTangentAngle() throws IllegalStateException {
		return iShapeDecoratedEllipticArcInvoker.getFirstTangentAngle(this);
	}

	/**
	 * Returns the tangent angle at the target point of this decorated elliptic
	 * arc primitive.
	 * @return the tangent angle at the target point of this decorated elliptic
	 * 		 arc primitive
	 * @throws IllegalStateException
	 * 			   if this decorated elliptic arc has been canceled
	 */
	public final float getLastTangentAngle() throws IllegalStateException {
		return iShapeDecoratedEllipticArcInvoker.getLastTangentAngle(this);
	}

	/**
	 * Sets the data from which this decorated elliptic arc primitive is built.
	 * @param data
	 * 			 the data from which this decorated elliptic arc primitive is
	 * 			 built
	 * @throws IllegalStateException
	 * 			   if this decorated elliptic arc has been canceled
	 * @throws IllegalArgumentException
	 * 			   if the specified data are incoherent
	 * @throws NullPointerException if the specified item is {@code null}
	 */
	public final void setData(ShapeDecoratedEllipticArcData data) throws IllegalStateException, NullPointerException {
		// Only the data itself needs checking here. Its arc and decorations are non-null because
		// the data class enforces that.
		if (data == null)
			throw new NullPointerException("invalid data: null is not allowed");
		voShapeDecoratedEllipticArcData nativeData = new voShapeDecoratedEllipticArcData();
		final ShapeEllipticArcData arcData = data.getArc();
		final ShapePointData centerData = arcData.getCenter();
		final DecorationType firstDecorationType = data.getFirstDecoration();
		final DecorationType lastDecorationType = data.getLastDecoration();
		nativeData.arc.center.x.set(centerData.getX());
		nativeData.arc.center.y.set(centerData.getY());
		nativeData.arc.minRadius.set(arcData.getMinRadius());
		nativeData.arc.maxRadius.set(arcData.getMaxRadius());
		nativeData.arc.orientation.set(arcData.getOrientation());
		nativeData.arc.startAngle.set(arcData.getStartAngle());
		nativeData.arc.sweepAngle.set(arcData.getSweepAngle());
		nativeData.firstDecoration.set(firstDecorationType.getValue());
		nativeData.lastDecoration.set(lastDecorationType.getValue());
		// The whole struct is sent in a single call, so the arc and both decorations are replaced
		// together.
		iShapeDecoratedEllipticArcInvoker.setData(this, nativeData);
	}
}
