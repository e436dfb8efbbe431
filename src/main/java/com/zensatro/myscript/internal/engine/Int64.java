/*
 * Models a signed 64-bit integer stored at an offset inside a direct, native-order byte buffer
 * supplied by NativeType, and builds arrays of such values. Each newArray variant checks its
 * input, creates one BufferProvider of length * 8 bytes, and gives element i that shared provider
 * at offset i * 8, so a whole array is one contiguous native block. get and the set overloads read
 * and write eight bytes at getOffset(), and narrower inputs are sign-extended by Java widening.
 * toLongArray copies the current values back out into a plain long array.
 */
package com.zensatro.myscript.internal.engine;

public final  class Int64
  extends    NativeType
  implements IInt64
{

  /**
   * Reserves 8 bytes; until a provider is assigned, the first buffer access creates a private
   * 8-byte buffer for this value alone.
   */
  public Int64()
  {
    super(8);
  }

  /**
   * Creates length elements that share one buffer, without writing any value; length must be
   * positive. For example, length 3 gives a 24-byte buffer with elements at offsets 0, 8 and 16.
   */
  public static final Int64[] newArray(int length)
    throws IllegalArgumentException
  {
    if(length <= 0)
      throw new IllegalArgumentException("invalid length: must be > 0");
    Int64[] array = new Int64[length];
    // One provider serves every element, and its memory is only allocated when an element first
    // touches the buffer.
    BufferProvider bufferProvider = new BufferProvider(length * 8);
    int offset = 0;
    for(int i = 0; i < length; i++)
    {
      Int64 int64 = new Int64();
      // Offset and provider are assigned before anything reaches the buffer; otherwise
      // getBufferProvider would create a separate 8-byte buffer for this element.
      int64.setOffset(offset);
      int64.setBufferProvider(bufferProvider);
      array[i] = int64;
      offset += 8;
    }

    return array;
  }

  /**
   * Copies each byte into a new element, sign-extended to 64 bits, so (byte) -1 is stored as -1L.
   */
  public static final Int64[] newArray(byte values[])
    throws NullPointerException, IllegalArgumentException
  {
    if(values == null)
      throw new NullPointerException("invalid values: null is not allowed");
    if(values.length == 0)
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    int length = values.length;
    Int64[] array = new Int64[length];
    BufferProvider bufferProvider = new BufferProvider(length * 8);
    int offset = 0;
    for(int i = 0; i < length; i++)
    {
      Int64 int64 = new Int64();
      int64.setOffset(offset);
      // The shared provider must be in place before set, because set reaches the buffer through
      // getByteBuffer and would otherwise lazily allocate a private buffer that the array does not
      // share.
      int64.setBufferProvider(bufferProvider);
      int64.set(values[i]);
      array[i] = int64;
      offset += 8;
    }

    return array;
  }

  /**
   * Copies values[offset] through values[offset + length - 1]. offset must index an element and
   * the range must fit, so offset 2 and length 3 on five values take indices 2, 3 and 4, while
   * offset 3 with length 3 fails the pair check.
   */
  public static final Int64[] newArray(byte values[], int offset, int length)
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
    // Exclusive end of the source range; it equals values.length when the range reaches the last
    // element.
    int maxOffset = offset + length;
    if(maxOffset > values.length)
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    Int64[] array = new Int64[length];
    BufferProvider bufferProvider = new BufferProvider(length * 8);
    // Byte position in the new buffer, which starts at 0 and steps by 8 independently of the
    // source index i.
    int byteVectorOffset = 0;
    for(int i = offset; i < maxOffset; i++)
    {
      Int64 int64 = new Int64();
      int64.setOffset(byteVectorOffset);
      int64.setBufferProvider(bufferProvider);
      int64.set(values[i]);
      // Subtracting offset maps source index i to a 0-based result position, so values[2] lands in
      // array[0].
      array[i - offset] = int64;
      byteVectorOffset += 8;
    }

    return array;
  }

  /**
   * Same layout as the byte variant; each int is sign-extended to 64 bits, so -7 stays -7L.
   */
  public static final Int64[] newArray(int values[])
    throws NullPointerException, IllegalArgumentException
  {
    if(values == null)
      throw new NullPointerException("invalid values: null is not allowed");
    if(values.length == 0)
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    int length = values.length;
    Int64[] array = new Int64[length];
    BufferProvider bufferProvider = new BufferProvider(length * 8);
    int offset = 0;
    for(int i = 0; i < length; i++)
    {
      Int64 int64 = new Int64();
      int64.setOffset(offset);
      int64.setBufferProvider(bufferProvider);
      int64.set(values[i]);
      array[i] = int64;
      offset += 8;
    }

    return array;
  }

  /**
   * int counterpart of the ranged byte variant, with the same checks, shared buffer and 8-byte
   * stepping.
   */
  public static final Int64[] newArray(int values[], int offset, int length)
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
    int maxOffset = offset + length;
    if(maxOffset > values.length)
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    Int64[] array = new Int64[length];
    BufferProvider bufferProvider = new BufferProvider(length * 8);
    int byteVectorOffset = 0;
    for(int i = offset; i < maxOffset; i++)
    {
      Int64 int64 = new Int64();
      int64.setOffset(byteVectorOffset);
      int64.setBufferProvider(bufferProvider);
      int64.set(values[i]);
      array[i - offset] = int64;
      byteVectorOffset += 8;
    }

    return array;
  }

  /**
   * Stores each short, sign-extended to 64 bits, in one shared buffer of values.length * 8 bytes.
   */
  public static final Int64[] newArray(short values[])
    throws NullPointerException, IllegalArgumentException
  {
    if(values == null)
      throw new NullPointerException("invalid values: null is not allowed");
    if(values.length == 0)
      throw new IllegalArgumentException("invalid values: empty array is not allowed");
    int length = values.length;
    Int64[] array = new Int64[length];
    BufferProvider bufferProvider = new BufferProvider(length * 8);
    int offset = 0;
    for(int i = 0; i < length; i++)
    {
      Int64 int64 = new Int64();
      int64.setOffset(offset);
      int64.setBufferProvider(bufferProvider);
      int64.set(values[i]);
      array[i] = int64;
      offset += 8;
    }

    return array;
  }

  /**
   * short counterpart of the ranged byte variant, with identical range rules.
   */
  public static final Int64[] newArray(short values[], int offset, int length)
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
    int maxOffset = offset + length;
    if(maxOffset > values.length)
      throw new IllegalArgumentException("invalid offset / length pair: out of range");
    Int64[] array = new Int64[length];
    BufferProvider bufferProvider = new BufferProvider(length * 8);
    int byteVectorOffset = 0;
    for(int i = offset; i < maxOffset; i++)
    {
      Int64 int64 = new Int64();
      int64.setOffset(byteVectorOffset);
      int64.setBufferProvider(bufferProvider);
      int64.set(values[i]);
      array[i - offset] = int64;
      byteVectorOffset += 8;
    }

    return array;
  }

  /**
   * Reads each element's current value from its buffer. An empty input gives an empty result, and
   * a null element raises NullPointerException at its get call.
   */
  public static long[] toLongArray(Int64 array[])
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
   * Unlike newArray, length 0 is accepted here and yields an empty array, but offset must still be
   * below array.length, so an empty input always throws IndexOutOfBoundsException.
   */
  public static long[] toLongArray(Int64 array[], int offset, int length)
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

  public final long get()
  {
    // Reads eight bytes in the buffer's native byte order at this element's absolute position in
    // the shared buffer.
    return getByteBuffer().getLong(getOffset());
  }

  public final void set(byte value)
  {
    // Widening byte to long sign-extends, so all eight bytes are written and any earlier value is
    // fully replaced.
    getByteBuffer().putLong(getOffset(), value);
  }

  public final void set(int value)
  {
    getByteBuffer().putLong(getOffset(), value);
  }

  public final void set(long value)
  {
    getByteBuffer().putLong(getOffset(), value);
  }

  public final void set(short value)
  {
    getByteBuffer().putLong(getOffset(), value);
  }

  /**
   * Decimal text of the value currently held in the buffer, not a cached copy.
   */
  public final String toString()
  {
    return String.valueOf(get());
  }
}
