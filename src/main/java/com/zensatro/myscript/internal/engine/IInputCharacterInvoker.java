/*
 * Adds weighted alternates to a native input-character object and clears them through its
 * interface. One addAlternate overload takes raw bytes plus a charset and checks that the charset
 * shares the target's engine. The other takes a String, sends it as UTF-8 bytes and leaves the
 * charset slot unset. Both reject an empty word and any probability that is NaN, infinite or
 * outside 0 to 1 before touching native code. clear only needs the target. Each method resolves
 * the interface with getInterface, fills a parameter list and passes a false result to
 * Library.getError.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;

import java.io.UnsupportedEncodingException;

public final class IInputCharacterInvoker {

  private static final int IFACE = VO_ENGINE_I.VO_IInputCharacter.getValue();
  /**
   * Function indices within the input-character interface; they must match the native table.
   */
  private static final int CLEAR = 0;
  private static final int ADD_ALTERNATE = 1;

  @SuppressWarnings("unused")
  public final void addAlternate(com.zensatro.myscript.engine.EngineObject targetObject, com.zensatro.myscript.engine.Charset charset, byte[] word,
      float probability) throws IllegalStateException, NullPointerException, InvalidObjectException, IllegalArgumentException,
      InvalidOperationException {
    if (targetObject == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    if (charset == null) {
      throw new NullPointerException("invalid charset: null is not allowed");
    }
    if (word == null) {
      throw new NullPointerException("invalid word: null is not allowed");
    }
    // An empty word is an error here, unlike charset conversion, which accepts empty input.
    if (word.length == 0) {
      throw new IllegalArgumentException("invalid word: empty string is not allowed");
    }
    // NaN must be caught first: every comparison with NaN is false, so the range test below would
    // let it through.
    if (java.lang.Float.isNaN(probability)) {
      throw new IllegalArgumentException("invalid probability: NaN is not allowed");
    }
    // Infinities would also fail the range test (+Infinity > 1f), but this check gives them their
    // own message.
    if (java.lang.Float.isInfinite(probability)) {
      throw new IllegalArgumentException("invalid probability: infinitely large magnitude is not allowed");
    }
    // Both bounds are inclusive, so 0f and 1f are accepted and 1.0001f is rejected.
    if ((probability < 0f) || (probability > 1f)) {
      throw new IllegalArgumentException("invalid probability: must lie in the 0.0f ... 1.0f range");
    }
    // The charset must share the target's engine before its native reference is placed in the same
    // call.
    Library.checkEngine(targetObject, charset);
    final Engine engine = targetObject.getEngine();
    final long pEngine = engine.getNativeReference();
    final long pTarget = targetObject.getNativeReference();
    final long pCharset = charset.getNativeReference();
    final long pObject = Library.getInterface(pEngine, pTarget, IFACE);

    final AddAlternateParameters p = new AddAlternateParameters();
    p.engine.set(pEngine);
    p.target.set(pTarget);
    p.charset.set(pCharset);
    final voString s = new voString();
    // Same voString layout as convert in the charset invoker: the start element plus an explicit
    // byteCount, with no terminator added.
    s.bytes.set(Int8.newArray(word)[0]);
    s.byteCount.set(word.length);
    p.string.set(s);
    p.probability.set(probability);
    if (!Library.invokeBooleanInterfaceFunction(pEngine, pObject, ADD_ALTERNATE, p)) {
      Library.getError(pEngine);
    }
  }

  @SuppressWarnings("unused")
  public final void addAlternate(com.zensatro.myscript.engine.EngineObject targetObject, String word, float probability) throws IllegalStateException,
      NullPointerException, IllegalArgumentException, InvalidOperationException {
    if (targetObject == null) {
      throw new NullPointerException("invalid target: null is not allowed");
    }
    if (word == null) {
      throw new NullPointerException("invalid word: null is not allowed");
    }
    // This tests UTF-16 length, not byte length; the byte count is taken from the encoded array
    // below.
    if (word.length() == 0) {
      throw new IllegalArgumentException("invalid word: empty string is not allowed");
    }
    if (java.lang.Float.isNaN(probability)) {
      throw new IllegalArgumentException("invalid probability: NaN is not allowed");
    }
    if (java.lang.Float.isInfinite(probability)) {
      throw new IllegalArgumentException("invalid probability: infinitely large magnitude is not allowed");
    }
    if ((probability < 0f) || (probability > 1f)) {
      throw new IllegalArgumentException("invalid probability: must lie in the 0.0f ... 1.0f range");
    }
    final Engine engine = targetObject.getEngine();
    final long pEngine = engine.getNativeReference();
    final long pTarget = targetObject.getNativeReference();
    final long pObject = Library.getInterface(pEngine, pTarget, IFACE);

    // Unlike the byte overload, p.charset is never set here, and the text is always sent as UTF-8.
    final AddAlternateParameters p = new AddAlternateParameters();
    p.engine.set(pEngine);
    p.target.set(pTarget);
    final voString s = new voString();
    try {
      // byteCount is the encoded length, not the character count: "é" has length() 1 but encodes
      // to 2 bytes.
      final byte[] data = word.getBytes("UTF-8");
      s.bytes.set(Int8.newArray(data)[0]);
      s.byteCount.set(data.length);
    } catch (final UnsupportedEncodingException e) {
      throw new AssertionError("i hate Java checked exceptions !");
    }
    p.string.set(s);
    p.probability.set(probability);
    if (!Library.invokeBooleanInterfaceFunction(pEngine, pObject, ADD_ALTERNATE, p)) {
      Library.getError(pEngine);
    }
  }

  @SuppressWarnings("unused")
  public final void clear(com.zensatro.myscript.engine.EngineObject targetObject) throws NullPointerException, IllegalStateException,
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
    if (!Library.invokeBooleanInterfaceFunction(pEngine, pObject, CLEAR, p)) {
      Library.getError(pEngine);
    }
  }

  /**
   * Shared by both addAlternate overloads; the charset slot is filled only by the byte-array one.
   */
  private static final class AddAlternateParameters extends ParameterList {

    final OpaquePointer engine;
    final OpaquePointer target;
    final OpaquePointer charset;
    final Pointer string;
    final Float32 probability;

    public AddAlternateParameters() {
      this.engine = new OpaquePointer();
      this.target = new OpaquePointer();
      this.charset = new OpaquePointer();
      this.string = new Pointer();
      this.probability = new Float32();
    }

  }

  private static final class ClearParameters extends ParameterList {

    final OpaquePointer engine;
    final OpaquePointer target;

    ClearParameters() {
      this.engine = new OpaquePointer();
      this.target = new OpaquePointer();
    }

  }


}
