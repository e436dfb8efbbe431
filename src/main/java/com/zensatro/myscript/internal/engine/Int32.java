/*
 * Wraps a 32-bit signed integer held in a four-byte slot of a byte buffer, letting many wrappers
 * view one block of storage. Each newArray overload validates its input and creates one
 * BufferProvider of four bytes per element. It hands out wrappers at offsets 0, 4, 8 and so on,
 * writing source values through the matching set overload where a source is given. get and set
 * read and write at the inherited offset through getByteBuffer. The toIntArray and toLongArray
 * helpers copy the stored values back into plain arrays.
 */
package com.zensatro.myscript.internal.engine;

public final class Int32 extends NativeType implements IInt32 {
    public Int32() {
        // Integer.SIZE / Byte.SIZE is 32 / 8 = 4, the slot width handed to the superclass.
        super(Integer.SIZE / Byte.SIZE);
    }

    /**
     * Creates length unwritten wrappers in one shared provider; length must be positive. For
     * length 2 the provider holds 8 bytes and the wrappers sit at offsets 0 and 4.
     */
    public static final Int32[] newArray(int length) throws IllegalArgumentException {
        if (length <= 0) {
            throw new IllegalArgumentException("invalid length: must be > 0");
        }

        final Int32[] array = new Int32[length];

        // Size is elements times four bytes, matching the offset step below, so the last slot ends
        // exactly at the provider's end.
        final BufferProvider bufferProvider = new BufferProvider(length * (Integer.SIZE / Byte.SIZE));
        int offset = 0;

        // offset steps by 4 with index, giving element i the bytes from 4 * i to 4 * i + 3.
        for (int index = 0; index < length; index++, offset += Integer.SIZE / Byte.SIZE) {
            final Int32 wrapper = new Int32();
            // Offset and provider are both set before the wrapper is stored, so every element of
            // the returned array is ready for get and set.
            wrapper.setOffset(offset);
            wrapper.setBufferProvider(bufferProvider);

            array[index] = wrapper;
        }

        return array;
    }

    /**
     * Widens each byte into a 32-bit slot through set(byte), keeping its sign, so -5 reads back as
     * -5. Rejects null with NullPointerException and an empty array with IllegalArgumentException.
     */
    public static final Int32[] newArray(byte[] values) throws NullPointerException, IllegalArgumentException {
        if (values == null) {
            throw new NullPointerException("invalid values: null is not allowed");
        }

        if (values.length == 0) {
            throw new IllegalArgumentException("invalid values: empty array is not allowed");
        }

        final int length = values.length;
        final Int32[] array = new Int32[length];

        final BufferProvider bufferProvider = new BufferProvider(length * (Integer.SIZE / Byte.SIZE));
        int offset = 0;

        for (int index = 0; index < length; index++, offset += Integer.SIZE / Byte.SIZE) {
            final Int32 wrapper = new Int32();
            wrapper.setOffset(offset);
            wrapper.setBufferProvider(bufferProvider);
            wrapper.set(values[index]);

            array[index] = wrapper;
        }

        return array;
    }

    /**
     * Copies a window of bytes: with 6 bytes, firstIndex 4 and length 2, lastIndex is 6, and
     * values[4] and values[5] go to result positions 0 and 1; length 3 would give lastIndex 7 and
     * throw IllegalArgumentException.
     */
    public static final Int32[] newArray(byte[] values, int firstIndex, int length)
            throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException {
        if (values == null) {
            throw new NullPointerException("invalid values: null is not allowed");
        }

        if (values.length == 0) {
            throw new IllegalArgumentException("invalid values: empty array is not allowed");
        }

        if (firstIndex < 0) {
            throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
        }
        if (firstIndex >= values.length) {
            throw new IndexOutOfBoundsException(new StringBuffer("invalid offset: must be < ").append(values.length).toString());
        }

        if (length <= 0) {
            throw new IllegalArgumentException("invalid length: must be > 0");
        }

        if (length > values.length) {
            throw new IllegalArgumentException("invalid length: out of range");
        }

        // lastIndex is one past the final copied source element.
        final int lastIndex = firstIndex + length;
        if (lastIndex > values.length) {
            throw new IllegalArgumentException("invalid offset / length pair: out of range");
        }

        final Int32[] array = new Int32[length];

        final BufferProvider bufferProvider = new BufferProvider(length * (Integer.SIZE / Byte.SIZE));
        int offset = 0;

        // The result index i and the buffer offset both start at zero, independent of firstIndex.
        for (int index = firstIndex, i = 0; index < lastIndex; index++, offset += Integer.SIZE / Byte.SIZE, i++) {
            final Int32 wrapper = new Int32();
            wrapper.setOffset(offset);
            wrapper.setBufferProvider(bufferProvider);
            wrapper.set(values[index]);

            array[i] = wrapper;
        }

        return array;
    }

    /**
     * Stores each int unchanged via set(int), which needs no range check since the slot is exactly
     * 32 bits.
     */
    public static final Int32[] newArray(int[] values) throws NullPointerException, IllegalArgumentException {
        if (values == null) {
            throw new NullPointerException("invalid values: null is not allowed");
        }

        if (values.length == 0) {
            throw new IllegalArgumentException("invalid values: empty array is not allowed");
        }

        final int length = values.length;
        final Int32[] array = new Int32[length];

        final BufferProvider bufferProvider = new BufferProvider(length * (Integer.SIZE / Byte.SIZE));
        int offset = 0;

        for (int index = 0; index < length; index++, offset += Integer.SIZE / Byte.SIZE) {
            final Int32 wrapper = new Int32();
            wrapper.setOffset(offset);
            wrapper.setBufferProvider(bufferProvider);
            wrapper.set(values[index]);

            array[index] = wrapper;
        }

        return array;
    }

    /**
     * Int-source version of the window copy, with the same check order: null, empty, start index,
     * length, then end bound.
     */
    public static final Int32[] newArray(int[] values, int firstIndex, int length)
            throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException {
        if (values == null) {
            throw new NullPointerException("invalid values: null is not allowed");
        }

        if (values.length == 0) {
            throw new IllegalArgumentException("invalid values: empty array is not allowed");
        }

        if (firstIndex < 0) {
            throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
        }
        if (firstIndex >= values.length) {
            throw new IndexOutOfBoundsException(new StringBuffer("invalid offset: must be < ").append(values.length).toString());
        }

        if (length <= 0) {
            throw new IllegalArgumentException("invalid length: must be > 0");
        }

        if (length > values.length) {
            throw new IllegalArgumentException("invalid length: out of range");
        }

        final int lastIndex = firstIndex + length;
        if (lastIndex > values.length) {
            throw new IllegalArgumentException("invalid offset / length pair: out of range");
        }

        final Int32[] array = new Int32[length];

        final BufferProvider bufferProvider = new BufferProvider(length * (Integer.SIZE / Byte.SIZE));
        int offset = 0;

        for (int index = firstIndex, i = 0; index < lastIndex; index++, offset += Integer.SIZE / Byte.SIZE, i++) {
            final Int32 wrapper = new Int32();
            wrapper.setOffset(offset);
            wrapper.setBufferProvider(bufferProvider);
            wrapper.set(values[index]);

            array[i] = wrapper;
        }

        return array;
    }

    /**
     * Short values always fit, so set(short) widens them with sign and never throws.
     */
    public static final Int32[] newArray(short[] values) throws NullPointerException, IllegalArgumentException {
        if (values == null) {
            throw new NullPointerException("invalid values: null is not allowed");
        }

        if (values.length == 0) {
            throw new IllegalArgumentException("invalid values: empty array is not allowed");
        }

        final int length = values.length;
        final Int32[] array = new Int32[length];

        final BufferProvider bufferProvider = new BufferProvider(length * (Integer.SIZE / Byte.SIZE));
        int offset = 0;

        for (int index = 0; index < length; index++, offset += Integer.SIZE / Byte.SIZE) {
            final Int32 wrapper = new Int32();
            wrapper.setOffset(offset);
            wrapper.setBufferProvider(bufferProvider);
            wrapper.set(values[index]);

            array[index] = wrapper;
        }

        return array;
    }

    /**
     * Window copy from a short source; its checks and layout match the byte window form.
     */
    public static final Int32[] newArray(short[] values, int firstIndex, int length)
            throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException {
        if (values == null) {
            throw new NullPointerException("invalid values: null is not allowed");
        }

        if (values.length == 0) {
            throw new IllegalArgumentException("invalid values: empty array is not allowed");
        }

        if (firstIndex < 0) {
            throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
        }
        if (firstIndex >= values.length) {
            throw new IndexOutOfBoundsException(new StringBuffer("invalid offset: must be < ").append(values.length).toString());
        }

        if (length <= 0) {
            throw new IllegalArgumentException("invalid length: must be > 0");
        }

        if (length > values.length) {
            throw new IllegalArgumentException("invalid length: out of range");
        }

        final int lastIndex = firstIndex + length;
        if (lastIndex > values.length) {
            throw new IllegalArgumentException("invalid offset / length pair: out of range");
        }

        final Int32[] array = new Int32[length];

        final BufferProvider bufferProvider = new BufferProvider(length * (Integer.SIZE / Byte.SIZE));
        int offset = 0;

        for (int index = firstIndex, i = 0; index < lastIndex; index++, offset += Integer.SIZE / Byte.SIZE, i++) {
            final Int32 wrapper = new Int32();
            wrapper.setOffset(offset);
            wrapper.setBufferProvider(bufferProvider);
            wrapper.set(values[index]);

            array[i] = wrapper;
        }

        return array;
    }

    /**
     * Copies every stored value into a new int array without conversion; an empty wrapper array
     * gives an empty result.
     */
    public static int[] toIntArray(Int32[] array) throws NullPointerException {
        if (array == null) {
            throw new NullPointerException("invalid array: null is not allowed");
        }

        final int[] values = new int[array.length];
        for (int index = 0; index < array.length; index++) {
            values[index] = array[index].get();
        }
        return values;
    }

    /**
     * Accepts length 0 for a non-empty array and returns an empty array, but any firstIndex at or
     * past array.length throws IndexOutOfBoundsException first. Example: 3 wrappers with
     * firstIndex 1 and length 2 give lastIndex 3 and return elements 1 and 2.
     */
    public static int[] toIntArray(Int32[] array, int firstIndex, int length)
            throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException {
        if (array == null) {
            throw new NullPointerException("invalid array: null is not allowed");
        }

        if (firstIndex < 0) {
            throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
        }
        if (firstIndex >= array.length) {
            throw new IndexOutOfBoundsException(new StringBuffer("invalid offset: must be < ").append(array.length).toString());
        }

        if (length < 0) {
            throw new IllegalArgumentException("invalid length: must be >= 0");
        }
        if (length > array.length) {
            throw new IllegalArgumentException("invalid length: out of range");
        }

        final int lastIndex = firstIndex + length;
        if (lastIndex > array.length) {
            throw new IllegalArgumentException("invalid offset / length pair: out of range");
        }

        final int[] values = new int[length];
        for (int index = firstIndex, i = 0; index < lastIndex; index++, i++) {
            values[i] = array[index].get();
        }
        return values;
    }

    /**
     * Widens each stored int to long with its sign kept, so -1 stays -1.
     */
    public static long[] toLongArray(Int32[] array) throws NullPointerException {
        if (array == null) {
            throw new NullPointerException("invalid array: null is not allowed");
        }

        final long[] values = new long[array.length];
        for (int index = 0; index < array.length; index++) {
            values[index] = array[index].get();
        }
        return values;
    }

    /**
     * Long-typed window read with the same bounds checks as the int version.
     */
    public static long[] toLongArray(Int32[] array, int firstIndex, int length)
            throws NullPointerException, IndexOutOfBoundsException, IllegalArgumentException {
        if (array == null) {
            throw new NullPointerException("invalid array: null is not allowed");
        }

        if (firstIndex < 0) {
            throw new IndexOutOfBoundsException("invalid offset: must be >= 0");
        }
        if (firstIndex >= array.length) {
            throw new IndexOutOfBoundsException(new StringBuffer("invalid offset: must be < ").append(array.length).toString());
        }

        if (length < 0) {
            throw new IllegalArgumentException("invalid length: must be >= 0");
        }
        if (length > array.length) {
            throw new IllegalArgumentException("invalid length: out of range");
        }

        final int lastIndex = firstIndex + length;
        if (lastIndex > array.length) {
            throw new IllegalArgumentException("invalid offset / length pair: out of range");
        }

        final long[] values = new long[length];
        for (int index = firstIndex, i = 0; index < lastIndex; index++, i++) {
            values[i] = array[index].get();
        }
        return values;
    }

    @Override
    public final int get() {
        // getInt with an index reads four bytes at this slot without moving the buffer position,
        // in the buffer's byte order.
        return getByteBuffer().getInt(getOffset());
    }

    @Override
    public final void set(byte value) {
        // The byte is sign-extended to int before being written, so all four bytes of the slot are
        // set.
        getByteBuffer().putInt(getOffset(), value);
    }

    @Override
    public final void set(int value) {
        // No check: an int always fills the slot exactly.
        getByteBuffer().putInt(getOffset(), value);
    }

    @Override
    public final void set(long value) throws IllegalArgumentException {
        // Only values from -2147483648 to 2147483647 pass; 2147483648L throws
        // IllegalArgumentException and leaves the slot untouched rather than wrapping to
        // -2147483648.
        if ((value < Integer.MIN_VALUE) || (value > Integer.MAX_VALUE)) {
            throw new IllegalArgumentException(new StringBuffer("invalid value: ").append(value)
                    .append(" does not lie in the ").append(Integer.MIN_VALUE).append(" ... ").append(Integer.MAX_VALUE)
                    .append(" range").toString());
        }

        // The cast cannot lose bits once the check above has passed.
        getByteBuffer().putInt(getOffset(), (int) value);
    }

    @Override
    public final void set(short value) {
        // The short is sign-extended, so -300 is stored as the int -300.
        getByteBuffer().putInt(getOffset(), value);
    }

    @Override
    public final String toString() {
        // Decimal text of the current stored value, read fresh on each call.
        return String.valueOf(get());
    }
}
