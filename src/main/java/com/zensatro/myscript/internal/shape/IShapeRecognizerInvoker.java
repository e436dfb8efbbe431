/*
 * Wraps the native shape-recognizer interface so Java code can read the models known to a
 * recognizer and get or set each model's detection sensitivity. Each public method first checks
 * its arguments in Java. It then resolves the interface for the target from the target's engine
 * and native references, fills a dedicated ParameterList subclass and invokes one function slot.
 * When the result is that slot's failure value (0, -1, a negative float or false), the method
 * calls Library.getError on the engine reference.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;
import com.zensatro.myscript.shape.MissingShapeKnowledgeException;
import com.zensatro.myscript.shape.ShapeModel;

public final class IShapeRecognizerInvoker {

	/**
	 * Set once by the static initializer to this class's own Class object, looked up by name; no
	 * method in this class reads it.
	 */
	static Class iShapeRecognizerInvokerClass;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
	 * the original as its cause, which lets the static initializer call this without a try block.
	 */
	static Class classForName(final String className) {
		try {
			return Class.forName(className);
		} catch (final ClassNotFoundException exception) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(exception);
		}
	}

	// The result type check in getModelAt is always skipped
	private static final boolean assertionsOff;

	/**
	 * Interface id passed to Library.getInterface in every method, so each call resolves the
	 * recognizer interface of the given target again rather than caching it.
	 */
	private static final int IFACE = VO_SHAPE_I.VO_IShapeRecognizer.getValue();

	/**
	 * Function slots within that interface; each public method passes exactly one of them to the
	 * matching Library.invoke*InterfaceFunction variant.
	 */
	private static final int GET_MODEL_COUNT = 0;
	private static final int GET_MODEL_AT = 1;
	private static final int GET_MODEL_DETECTION_SENSITIVITY = 2;
	private static final int SET_MODEL_DETECTION_SENSITIVITY = 3;

	static {
		if (iShapeRecognizerInvokerClass == null) {
			iShapeRecognizerInvokerClass = classForName("com.zensatro.myscript.internal.shape.IShapeRecognizerInvoker");
		}
		assertionsOff = true;
	}

	/**
	 * Only negative indices are rejected in Java, because index goes into an unsigned 32-bit slot
	 * and no upper bound is tested here; for example index 2 is sent unchanged to function slot 1.
	 */
	public final ShapeModel getModelAt(EngineObject target, int index) throws NullPointerException,
			IllegalStateException, InvalidOperationException, IndexOutOfBoundsException, LimitExceededException,
			MissingShapeKnowledgeException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");
		if (index < 0)
			throw new IndexOutOfBoundsException("invalid index: must be >= 0");
		final Engine engine = target.getEngine();
		final long engineRef = engine.getNativeReference();
		final long targetRef = target.getNativeReference();
		final long iface = Library.getInterface(engineRef, targetRef, IFACE);
		final GetModelAtParameters params = new GetModelAtParameters();
		params.engine.set(engineRef);
		params.target.set(targetRef);
		params.index.set(index);
		// The native call returns a reference to the model, with 0 marking failure; on 0 the
		// engine's error goes through Library.getError before anything is wrapped.
		final long resultRef = Library.invokeLongInterfaceFunction(engineRef, iface, GET_MODEL_AT, params);
		if (resultRef == 0)
			Library.getError(engineRef);
		if (!assertionsOff && (VO_SHAPE_T.VO_ShapeModel.getValue() != Library.getType(engineRef, resultRef)))
			throw new AssertionError();
		// The wrapper is always built with the fixed VO_ShapeModel type id rather than a type read
		// back from the reference, and the cast to ShapeModel relies on that id.
		return (ShapeModel) EngineObjectFactory.create(engine, VO_SHAPE_T.VO_ShapeModel.getValue(), resultRef);
	}

	/**
	 * Argument block for slot 1: the engine and target references followed by the requested index,
	 * all filled by getModelAt just before the call.
	 */
	private static final class GetModelAtParameters extends ParameterList {

		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final UInt32 index = new UInt32();

	}

	/**
	 * Only -1 from the native side counts as failure, so 0 is returned as a normal count.
	 */
	public final int getModelCount(EngineObject target) throws NullPointerException, IllegalStateException,
			InvalidOperationException, MissingShapeKnowledgeException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");
		final long engineRef = target.getEngine().getNativeReference();
		final long targetRef = target.getNativeReference();
		final long iface = Library.getInterface(engineRef, targetRef, IFACE);
		final GetModelCountParameters params = new GetModelCountParameters();
		params.engine.set(engineRef);
		params.target.set(targetRef);
		final int result = Library.invokeIntInterfaceFunction(engineRef, iface, GET_MODEL_COUNT, params);
		if (result == -1)
			Library.getError(engineRef);
		return result;
	}

	private static final class GetModelCountParameters extends ParameterList {

		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();

	}

	public final float getModelDetectionSensitivity(EngineObject target, ShapeModel model) throws NullPointerException,
			IllegalStateException, InvalidOperationException, InvalidObjectException, IllegalArgumentException,
			MissingShapeKnowledgeException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");
		if (model == null)
			throw new NullPointerException("invalid model: null is not allowed");
		// Runs only after both null checks have passed; after it, only the target's engine
		// reference is passed, alongside the model's own reference.
		Library.checkEngine(target, model);
		final long engineRef = target.getEngine().getNativeReference();
		final long targetRef = target.getNativeReference();
		final long modelRef = model.getNativeReference();
		final long iface = Library.getInterface(engineRef, targetRef, IFACE);
		final GetModelDetectionSensitivityParameters params = new GetModelDetectionSensitivityParameters();
		params.engine.set(engineRef);
		params.target.set(targetRef);
		params.model.set(modelRef);
		final float result = Library.invokeFloatInterfaceFunction(engineRef, iface, GET_MODEL_DETECTION_SENSITIVITY,
				params);
		// Any negative value counts as failure, since the setter only accepts 0.0f through 1.0f;
		// for example 0.5f is returned as is, while -1.0f leads to Library.getError.
		if (result < 0.0f)
			Library.getError(engineRef);
		return result;
	}

	private static final class GetModelDetectionSensitivityParameters extends ParameterList {

		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final OpaquePointer model = new OpaquePointer();

	}

	public final void setModelDetectionSensitivity(EngineObject target, ShapeModel model, float sensitivity)
			throws NullPointerException, IllegalStateException, InvalidObjectException, IllegalArgumentException,
			MissingShapeKnowledgeException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");
		if (model == null)
			throw new NullPointerException("invalid model: null is not allowed");
		// Both bounds are inclusive: 0.0f and 1.0f pass, while 1.01f or -0.1f are rejected before
		// any engine or native work.
		if ((sensitivity < 0.0f) || (sensitivity > 1.0f))
			throw new IllegalArgumentException("invalid sensitivity: must lie in the 0.0f ... 1.0f range");
		Library.checkEngine(target, model);
		final long engineRef = target.getEngine().getNativeReference();
		final long targetRef = target.getNativeReference();
		final long modelRef = model.getNativeReference();
		final long iface = Library.getInterface(engineRef, targetRef, IFACE);
		final SetModelDetectionSensitivityParameters params = new SetModelDetectionSensitivityParameters();
		params.engine.set(engineRef);
		params.target.set(targetRef);
		params.model.set(modelRef);
		params.sensitivity.set(sensitivity);
		// The set function reports success as a boolean; false sends the engine's error through
		// Library.getError.
		if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, SET_MODEL_DETECTION_SENSITIVITY, params))
			Library.getError(engineRef);
	}

	/**
	 * Argument block for slot 3, the only list in this class that carries a 32-bit float besides
	 * the references.
	 */
	private static final class SetModelDetectionSensitivityParameters extends ParameterList {

		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final OpaquePointer model = new OpaquePointer();
		final Float32 sensitivity = new Float32();

	}

}
