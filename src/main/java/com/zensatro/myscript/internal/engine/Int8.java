/*
 * Models a signed 8-bit integer held in one byte of a NativeType buffer, with builders and
 * converters for arrays of them. The newArray variants create one BufferProvider of length bytes
 * and place element i at offset i, so an array is one contiguous block of bytes. The set overloads
 * for int, long and short reject values outside -128 to 127 with IllegalArgumentException before
 * narrowing, while set(byte) writes directly. The toByteArray, toIntArray, toLongArray and
 * toShortArray helpers read the values back with sign-preserving widening.
 */
package com.zensatro.myscript.internal.engine;

public final  class Int8
  extends    NativeType
  implements IInt8
{

  /**
   * Reserves a single byte; a private one-byte buffer is created lazily unless a shared provider
   * is assigned first.
   */
  public Int8()
  {
    super(1);
  }

  /**
   * length must be positive; for example, length 4 gives a 4-byte buffer with elements at offsets
   * 0, 1, 2 and 3, and no value is written.
   */
  public static final Int8[] newArray(int length)
    throws IllegalArgumentException
  {
    if(length <= 0)
      throw new IllegalArgumentException("invalid length: must be > 0");
    Int8[] array = new Int8[length];
    // Size equals length because each element takes exactly one byte.
    BufferProvider bufferProvider = new BufferProvider(length);
    int offset = 0;
    for(int i = 0; i < length; i++)
    {
      Int8 int8 = new Int8();
      // Offset and provider must be assigned before any buffer access, or this element would get
      // its own lazily created buffer.
      int8.setOffset(offset);
      int8.setBufferProvider(bufferProvider);
      array[i] = int8;
      offset++;
    }

    return array;
  }

  /**
   * Copies each byte unchanged; bytes need no range check.
   */
  public static final Int8[] newArray(byte values[])
    throws NullPointerException, IllegalArgumentException
  {
    if(values == null)
      throw new NullPointerException("invalid values: null is not allowed");
    if(values.length == 0)
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    int length = values.length;
    Int8[] array = new Int8[length];
    BufferProvider bufferProvider = new BufferProvider(length);
    int offset = 0;
    for(int i = 0; i < length; i++)
    {
      Int8 int8 = new Int8();
      int8.setOffset(offset);
      // The provider is set before set, so the value goes into the shared buffer rather than a
      // private one.
      int8.setBufferProvider(bufferProvider);
      int8.set(values[i]);
      array[i] = int8;
      offset++;
    }

    return array;
  }

  /**
   * Takes values[offset] through values[offset + length - 1]. For example, offset 1 and length 2
   * on a 3-byte input copy indices 1 and 2, whereas length 3 fails the pair check.
   */
  public static final Int8[] newArray(byte values[], int offset, int length)
    throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
  {
    if(values == null)
      throw new NullPointerException("invalid values: null is not allowed");
    if(values.length == 0)
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    if(offset < 0)
      throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
    if(offset >= values.length)
      throw new IndexOutOfBoundsException((new StringBuffer()).append("invalid offset: must be < ").append(values.length).toString());
    if(length <= 0)
      throw new IllegalArgumentException("invalid length: must be > 0");
    if(length > values.length)
      throw new IllegalArgumentException("invalid length: out of range");
    // Exclusive end of the copied range.
    int maxOffset = offset + length;
    if(maxOffset > values.length)
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    Int8[] array = new Int8[length];
    BufferProvider bufferProvider = new BufferProvider(length);
    // Position in the new buffer, starting at 0 and stepping by 1 whatever the source offset.
    int byteVectorOffset = 0;
    for(int i = offset; i < maxOffset; i++)
    {
      Int8 int8 = new Int8();
      int8.setOffset(byteVectorOffset);
      int8.setBufferProvider(bufferProvider);
      int8.set(values[i]);
      // i - offset shifts source positions down, so values[offset] becomes array[0].
      array[i - offset] = int8;
      byteVectorOffset++;
    }

    return array;
  }

  /**
   * An empty input gives an empty result; a null element raises NullPointerException at its get
   * call.
   */
  public static byte[] toByteArray(Int8 array[])
    throws NullPointerException
  {
    if(array == null)
      throw new NullPointerException("invalid array: null is not allowed");
    byte values[] = new byte[array.length];
    for(int i = 0; i < array.length; i++)
      values[i] = array[i].get();

    return values;
  }

  /**
   * Length 0 is allowed and returns an empty array, but offset must still index an element, so an
   * empty input always throws.
   */
  public static byte[] toByteArray(Int8 array[], int offset, int length)
    throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
  {
    if(array == null)
      throw new NullPointerException("invalid array: null is not allowed");
    if(offset < 0)
      throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
    if(offset >= array.length)
      throw new IndexOutOfBoundsException((new StringBuffer()).append("invalid offset: must be < ").append(array.length).toString());
    if(length < 0)
      throw new IllegalArgumentException("invalid length: must be >= 0");
    if(length > array.length)
      throw new IllegalArgumentException("invalid length: out of range");
    int maxOffset = offset + length;
    if(maxOffset > array.length)
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    byte values[] = new byte[length];
    for(int i = offset; i < maxOffset; i++)
      values[i - offset] = array[i].get();

    return values;
  }

  /**
   * Each byte widens to int with its sign, so a stored -5 reads as -5, not 251.
   */
  public static int[] toIntArray(Int8 array[])
    throws NullPointerException
  {
    if(array == null)
      throw new NullPointerException("invalid array: null is not allowed");
    int values[] = new int[array.length];
    for(int i = 0; i < array.length; i++)
      values[i] = array[i].get();

    return values;
  }

  /**
   * int version of the ranged copy, with the same offset and length rules as toByteArray.
   */
  public static int[] toIntArray(Int8 array[], int offset, int length)
    throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
  {
    if(array == null)
      throw new NullPointerException("invalid array: null is not allowed");
    if(offset < 0)
      throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
    if(offset >= array.length)
      throw new IndexOutOfBoundsException((new StringBuffer()).append("invalid offset: must be < ").append(array.length).toString());
    if(length < 0)
      throw new IllegalArgumentException("invalid length: must be >= 0");
    if(length > array.length)
      throw new IllegalArgumentException("invalid length: out of range");
    int maxOffset = offset + length;
    if(maxOffset > array.length)
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    int values[] = new int[length];
    for(int i = offset; i < maxOffset; i++)
      values[i - offset] = array[i].get();

    return values;
  }

  /**
   * Sign-preserving widening to long; the range is -128 to 127 as for every reader here.
   */
  public static long[] toLongArray(Int8 array[])
    throws NullPointerException
  {
    if(array == null)
      throw new NullPointerException("invalid array: null is not allowed");
    long values[] = new long[array.length];
    for(int i = 0; i < array.length; i++)
      values[i] = array[i].get();

    return values;
  }

  /**
   * long version of the ranged copy, under the same checks.
   */
  public static long[] toLongArray(Int8 array[], int offset, int length)
    throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
  {
    if(array == null)
      throw new NullPointerException("invalid array: null is not allowed");
    if(offset < 0)
      throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
    if(offset >= array.length)
      throw new IndexOutOfBoundsException((new StringBuffer()).append("invalid offset: must be < ").append(array.length).toString());
    if(length < 0)
      throw new IllegalArgumentException("invalid length: must be >= 0");
    if(length > array.length)
      throw new IllegalArgumentException("invalid length: out of range");
    int maxOffset = offset + length;
    if(maxOffset > array.length)
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    long values[] = new long[length];
    for(int i = offset; i < maxOffset; i++)
      values[i - offset] = array[i].get();

    return values;
  }

  /**
   * Widening byte to short keeps the sign.
   */
  public static short[] toShortArray(Int8 array[])
    throws NullPointerException
  {
    if(array == null)
      throw new NullPointerException("invalid array: null is not allowed");
    short values[] = new short[array.length];
    for(int i = 0; i < array.length; i++)
      values[i] = array[i].get();

    return values;
  }

  /**
   * short version of the ranged copy, under the same checks.
   */
  public static short[] toShortArray(Int8 array[], int offset, int length)
    throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException
  {
    if(array == null)
      throw new NullPointerException("invalid array: null is not allowed");
    if(offset < 0)
      throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
    if(offset >= array.length)
      throw new IndexOutOfBoundsException((new StringBuffer()).append("invalid offset: must be < ").append(array.length).toString());
    if(length < 0)
      throw new IllegalArgumentException("invalid length: must be >= 0");
    if(length > array.length)
      throw new IllegalArgumentException("invalid length: out of range");
    int maxOffset = offset + length;
    if(maxOffset > array.length)
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    short values[] = new short[length];
    for(int i = offset; i < maxOffset; i++)
      values[i - offset] = array[i].get();

    return values;
  }

  /**
   * Reads the single byte at this element's absolute offset in the buffer.
   */
  public final byte get()
  {
    return getByteBuffer().get(getOffset());
  }

  public final void set(byte value)
  {
    getByteBuffer().put(getOffset(), value);
  }

  /**
   * Rejects out-of-range input instead of letting the cast wrap; for example, 200 would otherwise
   * become -56.
   */
  public final void set(int value)
    throws IllegalArgumentException
  {
    // As an int, 0xffffff80 is -128, so the accepted range is -128 to 127 inclusive: -128 passes
    // and 128 throws.
    if(value < 0xffffff80 || value > 127)
      throw new IllegalArgumentException((new StringBuffer()).append("invalid value: ").append(value).append(" does not lie in the -128 ... 127 range").toString());
    // For a value in range, the cast keeps the value unchanged.
    getByteBuffer().put(getOffset(), (byte)value);
  }

  public final void set(long value)
    throws IllegalArgumentException
  {
    // The range is checked on the full long, so a value like 256L, whose low byte is 0, is still
    // rejected.
    if(value < -128L || value > 127L)
      throw new IllegalArgumentException((new StringBuffer()).append("invalid value: ").append(value).append(" does not lie in the -128 ... 127 range").toString());
    // Narrowing goes through int, which for a value already within -128 to 127 changes nothing.
    getByteBuffer().put(getOffset(), (byte)(int)value);
  }

  public final void set(short value)
    throws IllegalArgumentException
  {
    // The short is promoted to int for the comparison, giving the same -128 to 127 bounds as
    // set(int).
    if(value < 0xffffff80 || value > 127)
      throw new IllegalArgumentException((new StringBuffer()).append("invalid value: ").append(value).append(" does not lie in the -128 ... 127 range").toString());
    getByteBuffer().put(getOffset(), (byte)value);
  }

  public final String toString()
  {
    return String.valueOf(get());
  }
}
