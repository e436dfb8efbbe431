/*
 * Wraps an engine object's native charset interface. Each public method rejects null arguments,
 * looks up the engine, target and interface native references, fills a small parameter list and
 * calls one native function by index. A false or -1 result is handed to Library.getError. convert
 * passes the input bytes as a voString and calls the same native function twice on one parameter
 * list: the first call learns the output size, and the second fills a buffer of that size. Apart
 * from the static constants, nothing is kept between calls.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;

public final class ICharsetInvoker {

  /**
   * IFACE selects the charset interface in Library.getInterface, and the three constants below are
   * function indices within that interface. An index that does not match the native table would
   * call a different function.
   */
  private static final int IFACE = VO_ENGINE_I.VO_ICharset.getValue();
  private static final int GET_DEFAULT_CHARACTER = 0;
  private static final int SET_DEFAULT_CHARACTER = 1;
  private static final int CONVERT = 4;

  @SuppressWarnings("unused")
  public final byte[] convert(com.zensatro.myscript.engine.EngineObject targetObject, com.zensatro.myscript.engine.Charset outputCharset,
      byte[] inputString) throws IllegalStateException, NullPointerException, InvalidObjectException, InvalidOperationException {
    if (targetObject == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    if (outputCharset == null) {
      throw new NullPointerException("invalid charset: null is not allowed");
    }
    if (inputString == null) {
      throw new NullPointerException("invalid string: null is not allowed");
    }
    // Empty input never reaches native code or checkEngine. The result is a one-element array
    // holding only the NUL byte, so an input of length 0 gives back {0}.
    if (inputString.length == 0) {
      return new byte[]{'\0'};
    }
    // Both objects are checked against one another before their native references are read and
    // mixed into one call.
    Library.checkEngine(targetObject, outputCharset);
    final Engine engine = targetObject.getEngine();
    final long pEngine = engine.getNativeReference();
    final long pTarget = targetObject.getNativeReference();
    final long pCharset = outputCharset.getNativeReference();
    final long pObject = Library.getInterface(pEngine, pTarget, IFACE);

    final ConvertParameters p = new ConvertParameters();
    p.engine.set(pEngine);
    // The target object itself is the source charset; outputCharset is the destination.
    p.inCharset.set(pTarget);
    final voString s = new voString();
    // The first element of the Int8 array marks where the bytes start, and byteCount carries the
    // length explicitly, so "abc" is sent as a start element plus a count of 3.
    s.bytes.set(Int8.newArray(inputString)[0]);
    s.byteCount.set(inputString.length);
    p.inString.set(s);
    p.outCharset.set(pCharset);
    final voString r = new voString();
    // A zero count with no buffer attached is what turns the first call into a size query; the
    // native side writes the required count back into r.
    r.byteCount.set(0L);
    p.outString.set(r);
    // first call only reports the required size, second call fills the buffer
    if (!Library.invokeBooleanInterfaceFunction(pEngine, pObject, CONVERT, p)) {
      Library.getError(pEngine);
    }
    // The same p and r are reused, so the second call sees the new buffer. If the first call
    // reported 5, a 5-element array is made and its first element becomes the output start.
    final Int8[] data = Int8.newArray((int) r.byteCount.get());
    r.bytes.set(data[0]);
    if (!Library.invokeBooleanInterfaceFunction(pEngine, pObject, CONVERT, p)) {
      Library.getError(pEngine);
    }
    return Int8.toByteArray(data);
  }

  @SuppressWarnings("unused")
  public final int getDefaultCharacter(com.zensatro.myscript.engine.EngineObject targetObject) throws NullPointerException, IllegalStateException,
      InvalidOperationException {
    if (targetObject == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    final Engine engine = targetObject.getEngine();
    final long pEngine = engine.getNativeReference();
    final long pTarget = targetObject.getNativeReference();
    final long pObject = Library.getInterface(pEngine, pTarget, IFACE);

    final GetDefaultCharacterParameters p = new GetDefaultCharacterParameters();
    p.engine.set(pEngine);
    p.target.set(pTarget);
    // -1 is the failure marker; any other value is returned unchanged as the default character.
    final int character = Library.invokeIntInterfaceFunction(pEngine, pObject, GET_DEFAULT_CHARACTER, p);
    if (character == -1) {
      Library.getError(pEngine);
    }
    return character;
  }

  @SuppressWarnings("unused")
  public final void setDefaultCharacter(com.zensatro.myscript.engine.EngineObject targetObject, int value) throws NullPointerException, IllegalStateException,
      InvalidOperationException, IllegalArgumentException {
    if (targetObject == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    final Engine engine = targetObject.getEngine();
    final long pEngine = engine.getNativeReference();
    final long pTarget = targetObject.getNativeReference();
    final long pObject = Library.getInterface(pEngine, pTarget, IFACE);

    final SetDefaultCharacterParameters p = new SetDefaultCharacterParameters();
    p.engine.set(pEngine);
    p.target.set(pTarget);
    // The value is forwarded as a 32-bit int with no range check on the Java side.
    p.value.set(value);
    if (!Library.invokeBooleanInterfaceFunction(pEngine, pObject, SET_DEFAULT_CHARACTER, p)) {
      Library.getError(pEngine);
    }
  }

  /**
   * Carries the five convert arguments; outString points at the voString that both convert calls
   * share.
   */
  private static final class ConvertParameters extends ParameterList {

    final OpaquePointer engine;
    final OpaquePointer inCharset;
    final Pointer inString;
    final OpaquePointer outCharset;
    final Pointer outString;

    ConvertParameters() {
      this.engine = new OpaquePointer();
      this.inCharset = new OpaquePointer();
      this.inString = new Pointer();
      this.outCharset = new OpaquePointer();
      this.outString = new Pointer();
    }

  }

  private static final class SetDefaultCharacterParameters extends ParameterList {

    final OpaquePointer engine;
    final OpaquePointer target;
    final Int32 value;

    SetDefaultCharacterParameters() {
      this.engine = new OpaquePointer();
      this.target = new OpaquePointer();
      this.value = new Int32();
    }

  }

  private static final class GetDefaultCharacterParameters extends ParameterList {

    final OpaquePointer engine;
    final OpaquePointer target;

    GetDefaultCharacterParameters() {
      this.engine = new OpaquePointer();
      this.target = new OpaquePointer();
    }

  }

}
