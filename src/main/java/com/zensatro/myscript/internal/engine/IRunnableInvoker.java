/*
 * Runs an engine object's native runnable interface, optionally reporting progress to a Java
 * IProgress listener. run resolves the engine and object references, looks up the runnable
 * interface, and fills a parameter block. With a listener, it also builds a native progress stub
 * over a ProgressContext buffer and passes the stub and the context address. It finalizes the stub
 * after the call. A false result hands over to Library.getError.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.CanceledException;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IProgress;
import com.zensatro.myscript.engine.InvalidOperationException;

public final class IRunnableInvoker {

	private static final int IFACE;
	private static final int RUN = 0;

	public final void run(EngineObject target, IProgress listener) throws NullPointerException,
			IllegalStateException, InvalidOperationException, CanceledException {
		if (target == null) {
			throw new NullPointerException("invalid target: null is not allowed");
		}
		final long engine = target.getEngine().getNativeReference();
		final long reference = target.getNativeReference();
		final long vo_runnable = Library.getInterface(engine, reference, IFACE);
		RunParameters param = new RunParameters();
		param.engine.set(engine);
		param.target.set(reference);
		boolean result;
		// Without a listener, the progress and param slots are left unset.
		if (listener != null) {
			final ProgressContext context = new ProgressContext();
			final long func_context = context.getAddress();
			param.progress.set(Library.voInitializeNotifyProgressFuncStub(listener,
					context.getByteBuffer()));
			param.param.set(func_context);
			result = Library.invokeBooleanInterfaceFunction(engine, vo_runnable, RUN, param);
			// The stub is finalized before error handling, so it is released even when the run
			// failed.
			Library.voFinalizeNotifyProgressFuncStub(context.getByteBuffer());
			if (!result) {
				Library.getError(engine);
			}
		} else {
			result = Library.invokeBooleanInterfaceFunction(engine, vo_runnable, RUN, param);
			if (!result) {
				Library.getError(engine);
			}
		}
	}

	/**
	 * Native memory whose address becomes the progress callback's context; its byte buffer is
	 * given to the stub initializer and finalizer.
	 */
	private static final class ProgressContext extends Structure {

		final OpaquePointer environment = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final OpaquePointer update = new OpaquePointer();

		public ProgressContext() {
		}

	}

	/**
	 * Besides the two references, progress carries the callback stub and param carries the context
	 * address.
	 */
	private static final class RunParameters extends ParameterList {

		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final OpaquePointer progress = new OpaquePointer();
		final OpaquePointer param = new OpaquePointer();

		public RunParameters() {
		}

	}

	static {
		// The interface id is resolved once at class load.
		IFACE = VO_ENGINE_I.VO_IRunnable.getValue();
	}

}
