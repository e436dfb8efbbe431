/*
 * Connects a native input consumer to its input source, reads that source back as a Java object,
 * and clears the consumer. Each method resolves the consumer interface on the target and fills a
 * parameter list with the engine and target. It then calls one native function by index and passes
 * a failure result to Library.getError. getSource turns the returned native reference into an
 * IInput through EngineObjectFactory, and setSource accepts null.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.LimitExceededException;

public final class IInputConsumerInvoker {

  private static final int IFACE = VO_ENGINE_I.VO_IInputConsumer.getValue();
  /**
   * Function indices within the input-consumer interface; they must match the native table.
   */
  private static final int CLEAR = 0;
  private static final int SET_SOURCE = 1;
  private static final int GET_SOURCE = 2;

  @SuppressWarnings("unused")
  public final void clear(com.zensatro.myscript.engine.EngineObject targetObject, boolean keepMemory) throws NullPointerException, IllegalStateException,
      InvalidOperationException {
    if (targetObject == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    final Engine engine = targetObject.getEngine();
    final long pEngine = engine.getNativeReference();
    final long pTarget = targetObject.getNativeReference();
    final long pObject = Library.getInterface(pEngine, pTarget, IFACE);

    final ClearParameters p = new ClearParameters();
    p.engine.set(pEngine);
    p.target.set(pTarget);
    // The native side receives the flag as a UInt8: true is sent as 1 and false as 0.
    p.keepMemory.set(keepMemory ? 1 : 0);
    if (!Library.invokeBooleanInterfaceFunction(pEngine, pObject, CLEAR, p)) {
      Library.getError(pEngine);
    }
  }

  @SuppressWarnings("unused")
  public final com.zensatro.myscript.engine.IInput getSource(com.zensatro.myscript.engine.EngineObject targetObject) throws NullPointerException,
      IllegalStateException, InvalidOperationException, LimitExceededException {
    if (targetObject == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    final Engine engine = targetObject.getEngine();
    final long pEngine = engine.getNativeReference();
    final long pTarget = targetObject.getNativeReference();
    final long pObject = Library.getInterface(pEngine, pTarget, IFACE);

    final GetSourceParameters p = new GetSourceParameters();
    p.engine.set(pEngine);
    p.target.set(pTarget);
    // The returned long has three meanings: -1L is failure, 0L means no source and gives null, and
    // any other value is wrapped. For that, Library.getType reads the native type and
    // EngineObjectFactory builds the matching Java object, which is then cast to IInput.
    final long pSource = Library.invokeLongInterfaceFunction(pEngine, pObject, GET_SOURCE, p);
    if (pSource == -1L) {
      Library.getError(pEngine);
    }
    return (pSource == 0L) ? null : (com.zensatro.myscript.engine.IInput) com.zensatro.myscript.internal.engine.EngineObjectFactory.create(engine, Library
        .getType(pEngine, pSource), pSource);
  }

  @SuppressWarnings("unused")
  public final void setSource(com.zensatro.myscript.engine.EngineObject targetObject, com.zensatro.myscript.engine.IInput source) throws NullPointerException,
      IllegalStateException, InvalidObjectException, InvalidOperationException {
    if (targetObject == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    final Engine engine = targetObject.getEngine();
    final long pEngine = engine.getNativeReference();
    final long pTarget = targetObject.getNativeReference();
    final long pObject = Library.getInterface(pEngine, pTarget, IFACE);

    final SetSourceParameters p = new SetSourceParameters();
    p.engine.set(pEngine);
    p.target.set(pTarget);
    // A null source skips the engine check and leaves the source slot unset, but the native call
    // is still made.
    if (source != null) {
      final long pSource = source.getNativeReference();
      // Source and target must belong to the same engine before the source reference goes into the
      // call.
      Library.checkEngine(targetObject, source);
      p.source.set(pSource);
    }
    if (!Library.invokeBooleanInterfaceFunction(pEngine, pObject, SET_SOURCE, p)) {
      Library.getError(pEngine);
    }
  }

  private static final class GetSourceParameters extends ParameterList {

    final OpaquePointer engine;
    final OpaquePointer target;

    public GetSourceParameters() {
      this.engine = new OpaquePointer();
      this.target = new OpaquePointer();
    }

  }

  private static final class SetSourceParameters extends ParameterList {

    final OpaquePointer engine;
    final OpaquePointer target;
    final OpaquePointer source;

    public SetSourceParameters() {
      this.engine = new OpaquePointer();
      this.target = new OpaquePointer();
      this.source = new OpaquePointer();
    }

  }

  /**
   * keepMemory is one unsigned byte, filled from the boolean in clear.
   */
  private static final class ClearParameters extends ParameterList {

    final OpaquePointer engine;
    final OpaquePointer target;
    final UInt8 keepMemory;

    public ClearParameters() {
      this.engine = new OpaquePointer();
      this.target = new OpaquePointer();
      this.keepMemory = new UInt8();
    }

  }

}
