/*
 * Lets Java code ask whether an engine object's native iterator is exhausted and advance it. Each
 * method resolves the engine and object native references, looks up the iterator interface by the
 * id set in the static initializer, and packs both references into a parameter block. It then
 * calls the function at its slot and hands failures to Library.getError.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidOperationException;

import java.util.NoSuchElementException;

public class IIteratorInvoker {

	private static final int IFACE;
	/**
	 * Function slot indices within the iterator interface, passed to the invoke calls.
	 */
	private static final int IS_AT_END = 0;
	private static final int NEXT = 1;

	public final boolean isAtEnd(EngineObject target) throws NullPointerException,
			IllegalStateException, InvalidOperationException {
		if (target == null) {
			throw new NullPointerException("invalid target: null is not allowed");
		}
		final long engine = target.getEngine().getNativeReference();
		final long reference = target.getNativeReference();
		final long vo_iterator = Library.getInterface(engine, reference, IFACE);
		IsAtEndNextParameters param = new IsAtEndNextParameters();
		param.engine.set(engine);
		param.target.set(reference);
		// -1 signals an error, 1 means the iterator is at its end
		int result = Library.invokeIntInterfaceFunction(engine, vo_iterator, IS_AT_END, param);
		if (result == -1) {
			Library.getError(engine);
		}
		// Any result other than 1 yields false, including -1 if Library.getError returns.
		return result == 1 ? true : false;
	}

	public final void next(EngineObject target) throws IllegalStateException, NoSuchElementException,
			InvalidOperationException {
		if (target == null) {
			throw new NullPointerException("invalid target: null is not allowed");
		}
		final long engine = target.getEngine().getNativeReference();
		final long reference = target.getNativeReference();
		final long vo_iterator = Library.getInterface(engine, reference, IFACE);
		IsAtEndNextParameters param = new IsAtEndNextParameters();
		param.engine.set(engine);
		param.target.set(reference);
		// A false return is the native failure signal, so error retrieval follows.
		if (!Library.invokeBooleanInterfaceFunction(engine, vo_iterator, NEXT, param)) {
			Library.getError(engine);
		}
	}

	/**
	 * Argument block shared by both methods, carrying the engine and target references each native
	 * function takes.
	 */
	private static final class IsAtEndNextParameters extends ParameterList {

		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();

		public IsAtEndNextParameters() {
		}

	}

	static {
		// The interface id is resolved once at class load and reused by both methods to look up
		// the iterator interface.
		IFACE = VO_ENGINE_I.VO_IIterator.getValue();
	}

}
