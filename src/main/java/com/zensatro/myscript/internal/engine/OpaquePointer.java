/*
 * Holds a pointer-sized value, 4 or 8 bytes according to Library.SIZE_OF_POINTER, in a NativeType
 * buffer and exposes it as a long.
 */
package com.zensatro.myscript.internal.engine;

public final  class OpaquePointer
  extends NativeType
{

  public OpaquePointer()
  {
    super(Library.SIZE_OF_POINTER);
  }

  public OpaquePointer(long value)
  {
    super(Library.SIZE_OF_POINTER);
    set(value);
  }

  public final long get()
  {
    return getValue();
  }

  final long getValue()
  {
    switch(Library.SIZE_OF_POINTER)
    {
      case 4: // '\004'
        // The 32-bit read is sign-extended when widened to long.
        return getByteBuffer().getInt(getOffset());

      case 8: // '\b'
        return getByteBuffer().getLong(getOffset());
    }
    // Since assertionsDisabled is always true, this branch does not throw, and any other pointer
    // size reads as 0.
    if(!assertionsDisabled)
    {
      throw new AssertionError("unreachable code");
    } else
    {
      return 0L;
    }
  }

  public final void set(long value)
  {
    switch(Library.SIZE_OF_POINTER)
    {
      case 4: // '\004'
        // The cast keeps only the low 32 bits of value.
        getByteBuffer().putInt(getOffset(), (int)value);
        break;

      case 8: // '\b'
        getByteBuffer().putLong(getOffset(), value);
        break;

      default:
        // With assertions skipped, an unsupported size writes nothing.
        if(!assertionsDisabled)
          throw new AssertionError("unreachable code");
        break;
    }
  }

  static Class loadClass(String className)
  {
    Class clazz;
    try
    {
      clazz = Class.forName(className);
    }
    catch(ClassNotFoundException e)
    {
      throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
    }
    return clazz;
  }

  private static final boolean assertionsDisabled;

  static Class opaquePointerClass;

  static 
  {
    if(opaquePointerClass == null)
      opaquePointerClass = loadClass("com.zensatro.myscript.internal.engine.OpaquePointer");
    assertionsDisabled = true;
  }
}
