package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.CanceledException;
import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.ModificationAccessDeniedException;
import com.zensatro.myscript.engine.NotCompiledException;

public final class ICompilableInvoker {

  /**
   * Function indices within the compilable interface; they must match the native table that
   * getInterface resolves.
   */
  private static final int IFACE = VO_ENGINE_I.VO_ICompilable.getValue();
  private static final int IS_COMPILED = 0;
  private static final int COMPILE = 1;
  private static final int DECOMPILE = 2;

  @SuppressWarnings("unused")
  public final void compile(com.zensatro.myscript.engine.EngineObject targetObject, com.zensatro.myscript.engine.IProgress progress)
      throws NullPointerException, IllegalStateException, InvalidOperationException, CanceledException {
    if (targetObject == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    final Engine engine = targetObject.getEngine();
    final long pEngine = engine.getNativeReference();
    final long pTarget = targetObject.getNativeReference();
    final long pObject = Library.getInterface(pEngine, pTarget, IFACE);

    final CompileDecompileParameters p = new CompileDecompileParameters();
    p.engine.set(pEngine);
    p.target.set(pTarget);
    ProgressContext pc = null;
    if (progress != null) {
      pc = new ProgressContext();
      final long pContext = pc.getAddress();
      // The stub binds the Java listener to the context buffer; the native call receives the stub
      // as its progress callback.
      p.progress.set(Library.voInitializeNotifyProgressFuncStub(progress, pc.getByteBuffer()));
      p.param.set(pContext);
      final boolean b_result = Library.invokeBooleanInterfaceFunction(pEngine, pObject, COMPILE, p);
      // Finalizing comes before the result check, so the stub is released on the failure path as
      // well as on success.
      Library.voFinalizeNotifyProgressFuncStub(pc.getByteBuffer());
      if (!b_result) {
        Library.getError(pEngine);
      }
      // Returning here keeps the listener-free call below from compiling a second time.
      return;
    }
    // With no listener, progress and param are never set, and the call runs without a callback.
    if (!Library.invokeBooleanInterfaceFunction(pEngine, pObject, COMPILE, p)) {
      Library.getError(pEngine);
    }
  }

  @SuppressWarnings("unused")
  public final void decompile(com.zensatro.myscript.engine.EngineObject targetObject, com.zensatro.myscript.engine.IProgress progress)
      throws NullPointerException, IllegalStateException, InvalidOperationException, NotCompiledException, ModificationAccessDeniedException,
      CanceledException {
    if (targetObject == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    final Engine engine = targetObject.getEngine();
    final long pEngine = engine.getNativeReference();
    final long pTarget = targetObject.getNativeReference();
    final long pObject = Library.getInterface(pEngine, pTarget, IFACE);

    final CompileDecompileParameters p = new CompileDecompileParameters();
    p.engine.set(pEngine);
    p.target.set(pTarget);
    ProgressContext pc = null;
    if (progress != null) {
      pc = new ProgressContext();
      final long pContext = pc.getAddress();
      p.progress.set(Library.voInitializeNotifyProgressFuncStub(progress, pc.getByteBuffer()));
      p.param.set(pContext);
    }
    // The call is made once whether or not a listener exists; pc != null later tells whether a
    // stub needs finalizing.
    final boolean iResult = Library.invokeBooleanInterfaceFunction(pEngine, pObject, DECOMPILE, p);
    if (pc != null) {
      Library.voFinalizeNotifyProgressFuncStub(pc.getByteBuffer());
    }
    if (!iResult) {
      Library.getError(pEngine);
    }
  }

  @SuppressWarnings("unused")
  public final boolean isCompiled(com.zensatro.myscript.engine.EngineObject targetObject) throws NullPointerException, IllegalStateException,
      InvalidOperationException {
    if (targetObject == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    final Engine engine = targetObject.getEngine();
    final long pEngine = engine.getNativeReference();
    final long pTarget = targetObject.getNativeReference();
    final long pObject = Library.getInterface(pEngine, pTarget, IFACE);

    final IsCompiledParameters p = new IsCompiledParameters();
    p.engine.set(pEngine);
    p.target.set(pTarget);
    // The native int encodes three outcomes: -1 is failure and goes to getError, 1 means compiled,
    // and any other value (for example 0) gives false.
    final int result = Library.invokeIntInterfaceFunction(pEngine, pObject, IS_COMPILED, p);
    if (result == -1) {
      Library.getError(pEngine);
    }
    return result == 1;
  }

  /**
   * A native structure with three pointer slots. Its address is passed as param, and its byte
   * buffer is filled by the progress stub.
   */
  private static final class ProgressContext extends Structure {

    private final OpaquePointer environment;
    private final OpaquePointer target;
    private final OpaquePointer update;

    public ProgressContext() {
      environment = new OpaquePointer();
      target = new OpaquePointer();
      update = new OpaquePointer();
    }

  }

  private static final class CompileDecompileParameters extends ParameterList {

    final OpaquePointer engine;
    final OpaquePointer target;
    final OpaquePointer progress;
    final OpaquePointer param;

    public CompileDecompileParameters() {
      this.engine = new OpaquePointer();
      this.target = new OpaquePointer();
      this.progress = new OpaquePointer();
      this.param = new OpaquePointer();
    }

  }

  private static final class IsCompiledParameters extends ParameterList {

    final OpaquePointer engine;
    final OpaquePointer target;

    public IsCompiledParameters() {
      this.engine = new OpaquePointer();
      this.target = new OpaquePointer();
    }

  }

}
