package com.zensatro.myscript.shape;

import com.zensatro.myscript.engine.CanceledException;
import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IAttachTarget;
import com.zensatro.myscript.engine.IProgress;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.ModificationAccessDeniedException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.internal.engine.Float32;
import com.zensatro.myscript.internal.engine.IAttachTargetInvoker;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.Pointer;
import com.zensatro.myscript.internal.shape.IShapeDocumentProcessorInvoker;
import com.zensatro.myscript.internal.shape.ServiceInitializer;
import com.zensatro.myscript.internal.shape.VO_SHAPE_BEAUTIFIER_PROP;
import com.zensatro.myscript.internal.shape.VO_SHAPE_T;

/**
 * This class represents a beautifier.
 * <p>
 * A beautifier is responsible for finalizing the shape corresponding to what
 * the user intended to draw in a shape document.
 * </p>
 * @see IShapeDocumentProcessor
 */
public final
class ShapeBeautifier extends EngineObject implements IAttachTarget, IShapeDocumentProcessor {

	/**
	 * Both invokers are created once and shared by every beautifier, so each call passes this
	 * beautifier as its target.
	 */
	private static final IAttachTargetInvoker iAttachTargetInvoker;
	private static final IShapeDocumentProcessorInvoker iShapeDocumentProcessorInvoker;

	static {
		iAttachTargetInvoker = new IAttachTargetInvoker();
		iShapeDocumentProcessorInvoker = new IShapeDocumentProcessorInvoker();
		
		// Runs once, when the class is first loaded, so this initialization has already happened
		// before the first create() call reaches the native library.
		ServiceInitializer.initialize();
	}

	/**
	 * Package-private: this only wraps a native reference that already exists. Callers get new
	 * beautifiers through create().
	 */
	ShapeBeautifier(Engine parentEngine, long nativeReference) throws NullPointerException, IllegalArgumentException {
		super(parentEngine, nativeReference);
	}

	/**
	 * Creates a shape beautifier.
	 * @param parentEngine
	 * 			  the engine from which this beautifier is created
	 * @return the created output shape beautifier
	 * @throws NullPointerException
	 * 			 if the specified engine is {@code null}
	 * @throws IllegalStateException
	 * 			 if the specified engine has been canceled
	 * @throws LimitExceededException if the export has been restricted
	 * @throws OutOfMemoryException if the system runs out of memory
	 */
	public static final ShapeBeautifier create(Engine parentEngine) throws NullPointerException, IllegalStateException, LimitExceededException, OutOfMemoryException {
		// The engine is checked up front so that a null engine fails with a clear message rather
		// than inside getNativeReference().
		if (parentEngine == null)
			throw new NullPointerException("invalid parent engine: null is not allowed");
		// The native object is created first and then wrapped. If createObject throws, no Java
		// object is built and nothing needs releasing here.
		return new ShapeBeautifier(parentEngine, Library.createObject(parentEngine.getNativeReference(), VO_SHAPE_T.VO_ShapeBeautifier.getValue()));
	}

	/**
	 * @see IAttachTarget#attach(EngineObject)
	 */
	@Override
	public final void attach(EngineObject servant) throws IllegalStateException, NullPointerException, IllegalArgumentException, InvalidObjectException, ModificationAccessDeniedException {
		iAttachTargetInvoker.attach(this, servant);
	}

	/**
	 * @see IAttachTarget#detach(EngineObject)
	 */
	@Override
	public final void detach(EngineObject servant) throws IllegalStateException, NullPointerException, IllegalArgumentException, InvalidObjectException, ModificationAccessDeniedException {
		iAttachTargetInvoker.detach(this, servant);
	}

	/**
	 * Returns the value of the quality parameter that influences the degree
	 * with which horizontal or vertical lines dealing to the position of the
	 * segments of a shape interpretation are adjusted to be aligned with other
	 * lines.
	 * @return a positive floating-point value ranging from {@code 0} to {@code 1}
	 * @throws IllegalStateException
	 * 			   if this beautifier has been canceled
	 */
	public final float getAlignmentStrength() throws IllegalStateException {
		// The native side writes the property value into this holder through the pointer. A fresh
		// holder is used on each call, so separate calls never share a buffer.
		Float32 f32 = new Float32();
		Library.getProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_ALIGNMENT_STRENGTH.getValue(), new Pointer(f32));
		return f32.get();
	}

	/**
	 * @see IAttachTarget#getAttachedAt(int)
	 */
	@Override
	public final EngineObject getAttachedAt(int index) throws IllegalStateException, IndexOutOfBoundsException, LimitExceededException {
		return iAttachTargetInvoker.getAttachedAt(this, index);
	}

	/**
	 * @see IAttachTarget#getAttachedCount()
	 */
	@Override
	public final int getAttachedCount() throws IllegalStateException {
		return iAttachTargetInvoker.getAttachedCount(this);
	}

	/**
	 * Returns the value of the quality parameter that influences the degree
	 * with which lines dealing to the position of the segments of a shape
	 * interpretation are adjusted to be aligned second time.
	 * @return a positive floating-point value ranging from {@code 0} to {@code 1}
	 * @throws IllegalStateException
	 * 			   if this beautifier has been canceled
	 */
	public final float getCongruenceStrength() throws IllegalStateException {
		// Same pattern as getAlignmentStrength, reading the congruence property instead.
		Float32 f32 = new Float32();
		Library.getProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_CONGRUENCE_STRENGTH.getValue(), new Pointer(f32));
		return f32.get();
	}

	/**
	 * Returns the value of the quality parameter that influences the degree
	 * with which lines dealing to the position of the segments of a shape
	 * interpretation are adjusted to be connected to each other.
	 * @return a positive floating-point value ranging from {@code 0} to {@code 1}
	 * @throws IllegalStateException
	 * 			   if this beautifier has been canceled
	 */
	public final float getConnectionStrength() throws IllegalStateException {
		// Same pattern as getAlignmentStrength, reading the connection property instead.
		Float32 f32 = new Float32();
		Library.getProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_CONNECTION_STRENGTH.getValue(), new Pointer(f32));
		return f32.get();
	}

	/**
	 * @see IShapeDocumentProcessor#process(ShapeDocument)
	 */
	@Override
	public final void process(ShapeDocument document) throws IllegalStateException, InvalidObjectException, MissingShapeKnowledgeException {
		// A null progress means no progress callbacks are made, which is why this overload does
		// not declare CanceledException.
		iShapeDocumentProcessorInvoker.process(this, document, null);
	}

	/**
	 * @see IShapeDocumentProcessor#process(ShapeDocument, IProgress)
	 */
	@Override
	public final void process(ShapeDocument document, final IProgress progress) throws IllegalStateException, InvalidObjectException, MissingShapeKnowledgeException, CanceledException {
		iShapeDocumentProcessorInvoker.process(this, document, progress);
	}

	/**
	 * Resets the value of the quality parameter that influences the degree
	 * with which horizontal or vertical lines dealing to the position of the
	 * segments of a shape interpretation are adjusted to be aligned.
	 * @throws IllegalStateException
	 * 			   if this beautifier has been canceled
	 */
	public final void resetAlignmentStrength() throws IllegalStateException {
		// Passing Pointer.NULL instead of a value is what requests the reset. The property key
		// matches the one used by the getter and setter.
		Library.setProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_ALIGNMENT_STRENGTH.getValue(), Pointer.NULL);
	}

	/**
	 * Resets the value of the quality parameter that influences the degree
	 * with which lines dealing to the position of the segments of a
	 * shape interpretation are adjusted to be aligned second time.
	 * @throws IllegalStateException
	 * 			   if this beautifier has been canceled
	 */
	public final void resetCongruenceStrength() throws IllegalStateException {
		// Same reset mechanism as resetAlignmentStrength, applied to the congruence property.
		Library.setProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_CONGRUENCE_STRENGTH.getValue(), Pointer.NULL);
	}

	/**
	 * Resets the value of the quality parameter that influences the degree
	 * with which lines dealing to the position of the segments of a shape
	 * interpretation are adjusted to be connected to each other.
	 * @throws IllegalStateException
	 * 			   if this beautifier has been canceled
	 */
	public final void resetConnectionStrength() throws IllegalStateException {
		// Same reset mechanism as resetAlignmentStrength, applied to the connection property.
		Library.setProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_CONNECTION_STRENGTH.getValue(), Pointer.NULL);
	}

	/**
	 * Sets the value of the quality parameter that influences the degree with
	 * which horizontal or vertical lines dealing to the position of the segments
	 * of a shape interpretation are adjusted to be aligned with other lines.
	 * @param strength
	 * 			 a positive floating-point value
	 * 			 ranging from {@code 0} to {@code 1}
	 * @throws IllegalStateException
	 * 			   if this beautifier has been canceled
	 * @throws IllegalArgumentException if the specified strength is outside
	 *			[0,&nbsp;1]
	 */
	public final void setAlignmentStrength(float strength) throws IllegalStateException, IllegalArgumentException {
		// Both bounds are inclusive, so 0 and 1 are accepted. A value such as -0.01f or 1.01f
		// throws before anything reaches the native side.
		if ((strength < 0) || (strength > 1))
			throw new IllegalArgumentException("invalid strength: must lie in the 0.0f ... 1.0f range");
		// The float is boxed in a Float32 so that it can be handed to setProperty by pointer.
		Float32 f32 = new Float32();
		f32.set(strength);
		Library.setProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_ALIGNMENT_STRENGTH.getValue(), new Pointer(f32));
	}

	/**
	 * Sets the value of the quality parameter that influences the degree with
	 * which lines dealing to the position of the segments of a shape
	 * interpretation are adjusted to be aligned second time.
	 * @param strength
	 * 			 a positive floating-point value
	 * 			 ranging from {@code 0} to {@code 1}
	 * @throws IllegalStateException
	 * 			   if this beautifier has been canceled
	 * @throws IllegalArgumentException if the specified strength is outside
	 *			[0,&nbsp;1]
	 */
	public final void setCongruenceStrength(float strength) throws IllegalStateException, IllegalArgumentException {
		// Same inclusive [0, 1] check as setAlignmentStrength.
		if ((strength < 0) || (strength > 1))
			throw new IllegalArgumentException("invalid strength: must lie in the 0.0f ... 1.0f range");
		Float32 f32 = new Float32();
		f32.set(strength);
		Library.setProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_CONGRUENCE_STRENGTH.getValue(), new Pointer(f32));
	}

	/**
	 * Sets the value of the quality parameter that influences the degree with
	 * which lines dealing to the position of the segments of a shape
	 * interpretation are adjusted to be connected to each other.
	 * @param strength
	 * 			 a positive floating-point value ranging from {@code 0} to {@code 1}
	 * @throws IllegalStateException
	 * 			   if this beautifier has been canceled
	 * @throws IllegalArgumentException if the specified strength is outside
	 *[0,&nbsp;1]
	 */
	public final void setConnectionStrength(float strength) throws IllegalStateException, IllegalArgumentException {
		// Same inclusive [0, 1] check as setAlignmentStrength.
		if ((strength < 0) || (strength > 1))
			throw new IllegalArgumentException("invalid strength: must lie in the 0.0f ... 1.0f range");
		Float32 f32 = new Float32();
		f32.set(strength);
		Library.setProperty(getEngine().getNativeReference(), getNativeReference(), VO_SHAPE_BEAUTIFIER_PROP.VO_SHAPE_BEAUTIFIER_CONNECTION_STRENGTH.getValue(), new Pointer(f32));
	}
}
