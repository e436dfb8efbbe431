package com.zensatro.myscript.internal.engine;

/**
 * Native VO_UINT8_T implementation.
 */
public final class UInt8 extends NativeType implements IUInt8
{
    /**
     * Creates a new {@code UInt8} instance.
     */
    public UInt8() {
        // The argument 1 matches the single byte that get and set read or write at getOffset().
        super(1);
    }

    /**
     * Creates a new array of {@code UInt8} objects that share the same underlying {@code ByteBuffer}.
     *
     * @param length the array length. Must be &gt; 0.
     * @return a new array of {@code UInt8} objects that share the same underlying {@code ByteBuffer}.
     * @throws IllegalArgumentException if the {@code length} parameter is not valid.
     */
    public static final UInt8[] newArray(final int length) throws IllegalArgumentException
    {
        // Zero is rejected as well, so a returned array always has at least one element.
        if (length <= 0) {
            throw new IllegalArgumentException("invalid length: must be > 0");
        }
        final UInt8[] uis = new UInt8[length];
        // One provider is shared by every element, and element i uses byte offset i. For example,
        // a length of 3 gives offsets 0, 1 and 2, so all elements are views onto one buffer.
        final BufferProvider provider = new BufferProvider(length);
        for (int i = 0; i < length; i++) {
            final UInt8 ui = new UInt8();
            ui.setOffset(i);
            ui.setBufferProvider(provider);
            uis[i] = ui;
        }
        return uis;
    }

    /**
     * Converts an array of {@code UInt8} objects to an array of {@code int}.
     *
     * @param uis the array to convert.
     * @return the array of {@code int}.
     * @throws NullPointerException if the {@code uis} parameter is {@code null}.
     */
    public static int[] toIntArray(final UInt8[] uis) throws NullPointerException
    {
        if (uis == null) {
            throw new NullPointerException("invalid array: null is not allowed");
        }
        // An empty input gives an empty result, and a null element fails when get() is called on
        // it.
        final int[] ints = new int[uis.length];
        for (int i = 0; i < uis.length; i++) {
            // get() already returns 0 ... 255, so widening to int keeps the unsigned value.
            ints[i] = uis[i].get();
        }
        return ints;
    }

    /**
     * Converts an array of {@code UInt8} objects to an array of {@code int}, starting at a specific offset and for a
     * specific
     * length.
     *
     * @param uis the array to convert.
     * @param offset the offset in the array, must be in the {@code 0..(uis.length-1)} range.
     * @param count the number of items to convert, must be in the {@code 0..uis.length} range and {@code offset+count}
     * must not exceed {@code uis.length}.
     * @return the array of {@code int}.
     * @throws NullPointerException if {@code uis} is {@code null}.
     * @throws IndexOutOfBoundsException if {@code offset} is out of range.
     * @throws IllegalArgumentException if {@code count} is out of range.
     */
    public static int[] toIntArray(final UInt8[] uis, int offset, final int count) throws NullPointerException,
            IndexOutOfBoundsException, IllegalArgumentException
    {
        if (uis == null) {
            throw new NullPointerException("invalid array: null is not allowed");
        }
        if (offset < 0) {
            throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
        }
        // Because offset must be below uis.length, an empty array is rejected here even when count
        // is 0.
        if (offset >= uis.length) {
            throw new IndexOutOfBoundsException("invalid offset: must be < " + uis.length);
        }
        if (count < 0) {
            throw new IllegalArgumentException("invalid length: must be >= 0");
        }
        if (count > uis.length) {
            throw new IllegalArgumentException("invalid length: out of range");
        }
        // Example: with length 5, offset 2 and count 3 give end 5, which is accepted, while count
        // 4 gives end 6, which is rejected.
        final int end = offset + count;
        if (end > uis.length) {
            throw new IllegalArgumentException("invalid offset / length pair: out of range");
        }
        // A count of 0 yields an empty array once the offset check has passed.
        final int[] ints = new int[count];
        // offset itself walks the source range and i walks the result, so the caller's offset
        // value is not used again after this loop.
        for (int i = 0; offset < end; offset++, i++) {
            ints[i] = uis[offset].get();
        }
        return ints;
    }

    /**
     * Converts an array of {@code UInt8} objects to an array of {@code long}.
     *
     * @param uis the array to convert.
     * @return the array of {@code long}.
     * @throws NullPointerException if the {@code uis} parameter is {@code null}.
     */
    public static long[] toLongArray(final UInt8[] uis) throws NullPointerException
    {
        if (uis == null) {
            throw new NullPointerException("invalid array: null is not allowed");
        }
        final long[] longs = new long[uis.length];
        for (int i = 0; i < uis.length; i++) {
            longs[i] = uis[i].get();
        }
        return longs;
    }

    /**
     * Converts an array of {@code UInt8} objects to an array of {@code long}, starting at a specific offset and for a
     * specific
     * length.
     *
     * @param uis the array to convert.
     * @param offset the offset in the array, must be in the {@code 0..(uis.length-1)} range.
     * @param count the number of items to convert, must be in the {@code 0..uis.length} range and {@code offset+count}
     * must not exceed {@code uis.length}.
     * @return the array of {@code long}.
     * @throws NullPointerException if {@code uis} is {@code null}.
     * @throws IndexOutOfBoundsException if {@code offset} is out of range.
     * @throws IllegalArgumentException if {@code count} is out of range.
     */
    public static long[] toLongArray(final UInt8[] uis, int offset, final int count) throws NullPointerException,
            IndexOutOfBoundsException, IllegalArgumentException
    {
        if (uis == null) {
            throw new NullPointerException("invalid array: null is not allowed");
        }
        if (offset < 0) {
            throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
        }
        if (offset >= uis.length) {
            throw new IndexOutOfBoundsException("invalid offset: must be < " + uis.length);
        }
        if (count < 0) {
            throw new IllegalArgumentException("invalid length: must be >= 0");
        }
        if (count > uis.length) {
            throw new IllegalArgumentException("invalid length: out of range");
        }
        final int end = offset + count;
        if (end > uis.length) {
            throw new IllegalArgumentException("invalid offset / length pair: out of range");
        }
        // The same range rules as the int variant apply. For example, offset 1 and count 0 on a
        // length-4 array return an empty array.
        final long[] longs = new long[count];
        for (int i = 0; offset < end; offset++, i++) {
            longs[i] = uis[offset].get();
        }
        return longs;
    }

    /**
     * Converts an array of {@code UInt8} objects to an array of {@code short}.
     *
     * @param uis the array to convert.
     * @return the array of {@code short}.
     * @throws NullPointerException if the {@code uis} parameter is {@code null}.
     */
    public static short[] toShortArray(final UInt8[] uis) throws NullPointerException
    {
        if (uis == null) {
            throw new NullPointerException("invalid array: null is not allowed");
        }
        final short[] shorts = new short[uis.length];
        for (int i = 0; i < uis.length; i++) {
            shorts[i] = uis[i].get();
        }
        return shorts;
    }

    /**
     * Converts an array of {@code UInt8} objects to an array of {@code short}, starting at a specific offset and for a
     * specific
     * length.
     *
     * @param uis the array to convert.
     * @param offset the offset in the array, must be in the {@code 0..(uis.length-1)} range.
     * @param count the number of items to convert, must be in the {@code 0..uis.length} range and {@code offset+count}
     * must not exceed {@code uis.length}.
     * @return the array of {@code short}.
     * @throws NullPointerException if {@code uis} is {@code null}.
     * @throws IndexOutOfBoundsException if {@code offset} is out of range.
     * @throws IllegalArgumentException if {@code count} is out of range.
     */
    public static short[] toShortArray(final UInt8[] uis, int offset, final int count) throws NullPointerException,
            IndexOutOfBoundsException, IllegalArgumentException
    {
        if (uis == null) {
            throw new NullPointerException("invalid array: null is not allowed");
        }
        if (offset < 0) {
            throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
        }
        if (offset >= uis.length) {
            throw new IndexOutOfBoundsException("invalid offset: must be < " + uis.length);
        }
        if (count < 0) {
            throw new IllegalArgumentException("invalid length: must be >= 0");
        }
        if (count > uis.length) {
            throw new IllegalArgumentException("invalid length: out of range");
        }
        final int end = offset + count;
        if (end > uis.length) {
            throw new IllegalArgumentException("invalid offset / length pair: out of range");
        }
        // The same range rules as the int variant apply, and each short holds 0 ... 255.
        final short[] shorts = new short[count];
        for (int i = 0; offset < end; offset++, i++) {
            shorts[i] = uis[offset].get();
        }
        return shorts;
    }

    @Override
    public final short get()
    {
        // The mask turns the signed stored byte into 0 ... 255. For example, a stored byte of -1
        // reads back as 255.
        return (short)(getByteBuffer().get(getOffset()) & 0xFF);
    }

    @Override
    public final void set(final byte value) throws IllegalStateException
    {
        // The bits are stored unchanged, so byte -56 later reads back as 200.
        getByteBuffer().put(getOffset(), value);
    }

    @Override
    public final void set(final int value) throws IllegalStateException
    {
        // Both signed byte values and unsigned values are accepted, and the cast keeps the low 8
        // bits. For example, 200 and -56 both store the same byte and read back as 200.
        if (value < -128 || value > 255) {
            throw new IllegalArgumentException("invalid value: " + value + " does not lie in the 0 ... 255 range");
        }
        getByteBuffer().put(getOffset(), (byte)value);
    }

    @Override
    public final void set(final long value) throws IllegalArgumentException
    {
        // Unlike the int and short overloads, negative values are rejected here.
        if (value < 0 || value > 255) {
            throw new IllegalArgumentException("invalid value: " + value + " does not lie in the 0 ... 255 range");
        }
        getByteBuffer().put(getOffset(), (byte)value);
    }

    @Override
    public final void set(final short value) throws IllegalStateException
    {
        // This uses the same -128 ... 255 acceptance and low-byte storage as set(int).
        if (value < -128 || value > 255) {
            throw new IllegalArgumentException("invalid value: " + value + " does not lie in the 0 ... 255 range");
        }
        getByteBuffer().put(getOffset(), (byte)value);
    }

    @Override
    public final String toString()
    {
        // Prints the unsigned value, for example "255" rather than "-1".
        return String.valueOf(get());
    }
}
