/*
 * Gives each native value a size, an offset and an IBufferProvider, and reaches its bytes through
 * the provider's direct buffer. The nested BufferProvider allocates a direct buffer of its size,
 * in native byte order, on the first getByteBuffer or getAddress call, and records that buffer's
 * native address through Library. A value with no assigned provider creates its own, sized by its
 * size field, on first use. Values given a shared provider reach it at their own offset, which
 * getOffset and getAddress add to the provider's base.
 */
package com.zensatro.myscript.internal.engine;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public abstract class NativeType
  implements IBufferProvider
{

  static final class BufferProvider
    implements IBufferProvider
  {

    /**
     * Fixed to true in the static block, so every !assertionsDisabled check is false and those
     * checks do not run.
     */
    private static final boolean assertionsDisabled;

    private final void allocateBuffer()
    {
      if(!assertionsDisabled && buffer != null)
        throw new AssertionError();
      if(!assertionsDisabled && address != 0L)
        throw new AssertionError();
      // With size 0 or less, nothing is allocated: getByteBuffer then returns null and the address
      // stays 0.
      if(size > 0)
      {
        buffer = ByteBuffer.allocateDirect(size);
        // Native byte order makes multi-byte reads and writes match the platform layout that the
        // recorded address exposes.
        buffer.order(ByteOrder.nativeOrder());
        address = Library.voGetDirectBufferAddress(buffer);
      }
    }

    public final long getAddress()
    {
      if(address == 0L)
        allocateBuffer();
      if(!assertionsDisabled && address != Library.voGetDirectBufferAddress(buffer))
        throw new AssertionError();
      else
        return address;
    }

    public final ByteBuffer getByteBuffer()
    {
      if(buffer == null)
        allocateBuffer();
      return buffer;
    }

    /**
     * The provider itself sits at the start of its buffer; each value's own offset supplies the
     * position.
     */
    public final int getOffset()
    {
      return 0;
    }

    /**
     * Only meaningful before allocation, since an existing buffer keeps the size it was created
     * with.
     */
    public final void setSize(int size)
    {
      if(!assertionsDisabled && buffer != null)
      {
        throw new AssertionError();
      } else
      {
        this.size = size;
        return;
      }
    }

    BufferProvider()
    {
    }

    BufferProvider(int size)
    {
      this.size = size;
    }

    static 
    {
      if(com.zensatro.myscript.internal.engine.NativeType.nativeTypeClass == null)
        com.zensatro.myscript.internal.engine.NativeType.nativeTypeClass = com.zensatro.myscript.internal.engine.NativeType.loadClass("com.zensatro.myscript.internal.engine.NativeType");
      assertionsDisabled = true;
    }

    private long address;
    private ByteBuffer buffer;
    private int size;
  }


  NativeType()
  {
  }

  NativeType(int size)
  {
    if(!assertionsDisabled && (size <= 0))
    {
      throw new AssertionError("invalid size: must be > 0");
    } else
    {
      this.offset = 0;
      this.size = size;
      return;
    }
  }

  public final long getAddress()
  {
    return getBufferProvider().getAddress() + offset;
  }

  final IBufferProvider getBufferProvider()
  {
    // Lazy fallback: a value used without setBufferProvider gets a private buffer of its own size.
    if(bufferProvider == null)
      bufferProvider = new BufferProvider(size);
    return bufferProvider;
  }

  public final ByteBuffer getByteBuffer()
  {
    return getBufferProvider().getByteBuffer();
  }

  /**
   * Adds the provider's offset; a BufferProvider always reports 0, so for the arrays built here
   * the result is just this value's offset.
   */
  public int getOffset()
  {
    return offset + getBufferProvider().getOffset();
  }

  public final int getSize()
  {
    return size;
  }

  final void setBufferProvider(IBufferProvider bufferProvider)
  {
    this.bufferProvider = bufferProvider;
  }

  void setOffset(int offset)
  {
    this.offset = offset;
  }

  /**
   * Only affects a provider created afterwards by getBufferProvider; an already assigned provider
   * is unchanged.
   */
  public void setSize(int size)
  {
    this.size = size;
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
      // Rethrows a missing class as NoClassDefFoundError, keeping the ClassNotFoundException as
      // its cause.
      throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
    }
    return clazz;
  }

  static Class nativeTypeClass;

  private IBufferProvider bufferProvider;
  private int offset;
  private int size;
  
  private static final boolean assertionsDisabled;
  static 
  {
    if(nativeTypeClass == null)
      nativeTypeClass = loadClass("com.zensatro.myscript.internal.engine.NativeType");
    assertionsDisabled = true;
  }
}
