/*
 * Lays out a list of native parameters in one buffer from the buffer provider. Each typed
 * parameter calls declare on its enclosing list while it is being constructed. declare appends
 * room for it at the end of the data, records its type id and offset, and grows the provider's
 * buffer to leave one pointer-sized slot per parameter after the data. The typed classes then read
 * and write their value at that fixed offset, and check the range wherever a wider Java type is
 * narrowed. Pointer parameters store a pointee's address and keep its buffer in a shared list.
 * After the last declaration, applyOffsets fills the trailing slots with each parameter's absolute
 * address.
 */
package com.zensatro.myscript.internal.engine;

import java.nio.ByteBuffer;
import java.util.LinkedList;
import java.util.List;

public abstract class ParameterList extends NativeType {

  public final class Float32 extends Parameter implements IFloat32 {

    public Float32() {
      // Four bytes are declared, the full width of a float, so the next parameter starts 4 bytes
      // later.
      super(4, ID_FLOAT_32);
    }

    @Override
    public final float get() {
      return getByteBuffer().getFloat(offset);
    }

    @Override
    public final void set(final float value) throws IllegalArgumentException {
      // Each negated comparison rejects a value beyond the finite float range, so positive or
      // negative infinity throws, while any finite float is stored unchanged.
      if (!(value < -Float.MAX_VALUE) && !(value > Float.MAX_VALUE)) {
        getByteBuffer().putFloat(offset, value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(-Float.MAX_VALUE).append(" ... ").append(Float.MAX_VALUE)
            .append(" range").toString());
      }
    }

    @Override
    public final String toString() {
      return String.valueOf(get());
    }
  }

  public final class Float64 extends Parameter implements IFloat64 {

    public Float64() {
      super(8, ID_FLOAT_64);
    }

    @Override
    public final double get() {
      return getByteBuffer().getDouble(offset);
    }

    @Override
    public final void set(final double value) throws IllegalArgumentException {
      // The range test together with the NaN and infinity checks admits only finite doubles.
      if (value >= -Double.MAX_VALUE && value <= Double.MAX_VALUE && !Double.isNaN(value) && !Double.isInfinite(value)) {
        getByteBuffer().putDouble(offset, value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(-Double.MAX_VALUE).append(" ... ").append(Double.MAX_VALUE)
            .append(" range").toString());
      }
    }

    @Override
    public final void set(final float value) throws IllegalArgumentException {
      // The float is widened to double for both the test and the write, so every finite float
      // fits; NaN and infinities throw.
      if (value >= -Double.MAX_VALUE && value <= Double.MAX_VALUE && !Float.isNaN(value) && !Float.isInfinite(value)) {
        getByteBuffer().putDouble(offset, value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(-Double.MAX_VALUE).append(" ... ").append(Double.MAX_VALUE)
            .append(" range").toString());
      }
    }

    @Override
    public final String toString() {
      return String.valueOf(get());
    }
  }

  public final class Int16 extends Parameter implements IInt16 {

    public Int16() {
      // Declares 4 bytes of room, but get and set touch only the 2-byte short at its start.
      super(4, ID_INT_16);
    }

    @Override
    public final short get() {
      return getByteBuffer().getShort(offset);
    }

    @Override
    public final void set(final byte value) {
      // A byte widens to short with its sign kept, so no range check is needed.
      getByteBuffer().putShort(offset, value);
    }

    @Override
    public final void set(final int value) throws IllegalArgumentException {
      // Narrowing must be checked here: without the test, (short) 40000 would silently store
      // -25536.
      if (Short.MIN_VALUE <= value && value <= Short.MAX_VALUE) {
        getByteBuffer().putShort(offset, (short) value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(Short.MIN_VALUE).append(" ... ")
            .append(Short.MAX_VALUE).append(" range").toString());
      }
    }

    @Override
    public final void set(final long value) throws IllegalArgumentException {
      // The same check as the int overload, applied to a long before the cast.
      if (Short.MIN_VALUE <= value && value <= Short.MAX_VALUE) {
        getByteBuffer().putShort(offset, (short) value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(Short.MIN_VALUE).append(" ... ")
            .append(Short.MAX_VALUE).append(" range").toString());
      }
    }

    @Override
    public final void set(final short value) {
      getByteBuffer().putShort(offset, value);
    }

    @Override
    public final String toString() {
      return String.valueOf(get());
    }
  }

  public final class Int32 extends Parameter implements IInt32 {

    public Int32() {
      super(4, ID_INT_32);
    }

    @Override
    public final int get() {
      return getByteBuffer().getInt(offset);
    }

    @Override
    public final void set(final byte value) {
      // byte and short widen to int with their sign kept, so they always fit without a check.
      getByteBuffer().putInt(offset, value);
    }

    @Override
    public final void set(final int value) {
      getByteBuffer().putInt(offset, value);
    }

    @Override
    public final void set(final long value) throws IllegalArgumentException {
      // Only values within int range are cast; 1L << 32, for example, would otherwise store 0.
      if (Integer.MIN_VALUE <= value && value <= Integer.MAX_VALUE) {
        getByteBuffer().putInt(offset, (int) value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(Integer.MIN_VALUE).append(" ... ")
            .append(Integer.MAX_VALUE).append(" range").toString());
      }
    }

    @Override
    public final void set(final short value) {
      getByteBuffer().putInt(offset, value);
    }

    @Override
    public final String toString() {
      return String.valueOf(get());
    }
  }

  public final class Int64 extends Parameter implements IInt64 {

    public Int64() {
      super(8, ID_INT_64);
    }

    @Override
    public final long get() {
      return getByteBuffer().getLong(offset);
    }

    @Override
    public final void set(final byte value) {
      // Every smaller signed type widens to long with its sign kept, so none of these setters need
      // a range check.
      getByteBuffer().putLong(offset, value);
    }

    @Override
    public final void set(final int value) {
      getByteBuffer().putLong(offset, value);
    }

    @Override
    public final void set(final long value) {
      getByteBuffer().putLong(offset, value);
    }

    @Override
    public final void set(final short value) {
      getByteBuffer().putLong(offset, value);
    }

    @Override
    public final String toString() {
      return String.valueOf(get());
    }
  }

  public final class Int8 extends Parameter implements IInt8 {

    public Int8() {
      // Declares 4 bytes of room, of which only the first byte is read or written.
      super(4, ID_INT_8);
    }

    @Override
    public final byte get() {
      return getByteBuffer().get(offset);
    }

    @Override
    public final void set(final byte value) {
      getByteBuffer().put(offset, value);
    }

    @Override
    public final void set(final int value) throws IllegalArgumentException {
      // A value such as 200 lies above Byte.MAX_VALUE and throws instead of wrapping to -56.
      if (Byte.MIN_VALUE <= value && value <= Byte.MAX_VALUE) {
        getByteBuffer().put(offset, (byte) value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(Byte.MIN_VALUE).append(" ... ")
            .append(Byte.MAX_VALUE).append(" range").toString());
      }
    }

    @Override
    public final void set(final long value) throws IllegalArgumentException {
      if (Byte.MIN_VALUE <= value && value <= Byte.MAX_VALUE) {
        getByteBuffer().put(offset, (byte) value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(Byte.MIN_VALUE).append(" ... ")
            .append(Byte.MAX_VALUE).append(" range").toString());
      }
    }

    @Override
    public final void set(final short value) throws IllegalArgumentException {
      // A short can exceed the byte range too, so it gets the same check as the int and long
      // overloads.
      if (Byte.MIN_VALUE <= value && value <= Byte.MAX_VALUE) {
        getByteBuffer().put(offset, (byte) value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(Byte.MIN_VALUE).append(" ... ")
            .append(Byte.MAX_VALUE).append(" range").toString());
      }
    }

    @Override
    public final String toString() {
      return String.valueOf(get());
    }
  }

  public final class OpaquePointer extends Parameter {

    public OpaquePointer() {
      // Holds a raw address; unlike Pointer it keeps no NativeType and adds nothing to pointees.
      super(Library.SIZE_OF_POINTER, ID_OPAQUE_POINTER);
    }

    public OpaquePointer(final long pointer) {
      super(Library.SIZE_OF_POINTER, ID_OPAQUE_POINTER);
      set(pointer);
    }

    public final long get() {
      return getValue();
    }

    final long getValue() {
      // The read width follows the platform pointer size; for any other size the assert fires, and
      // if assertions are disabled 0 is returned.
      switch (Library.SIZE_OF_POINTER) {
        case 4:
          return getByteBuffer().getInt(offset);
        case 8:
          return getByteBuffer().getLong(offset);
      }
      assert false : "unreachable code";
      return 0;
    }

    public final void set(final long pointer) {
      switch (Library.SIZE_OF_POINTER) {
        case 4:
          // On 4-byte pointers only the low 32 bits of the long are kept.
          getByteBuffer().putInt(offset, (int) pointer);
          break;
        case 8:
          getByteBuffer().putLong(offset, pointer);
          break;
        default:
          assert false : "unreachable code";
      }
    }
  }

  public final class Pointer extends Parameter {

    /**
     * The NativeType whose address sits in this slot; null means the slot holds 0.
     */
    private NativeType pointee;

    public Pointer() {
      super(Library.SIZE_OF_POINTER, ID_POINTER);
    }

    public Pointer(final NativeType pointee) {
      super(Library.SIZE_OF_POINTER, ID_POINTER);
      set(pointee);
    }

    public final NativeType get() {
      return pointee;
    }

    final int getSize() {
      // Reports the size of the pointee, not of the pointer slot itself, and 0 when there is none.
      return pointee != null ? pointee.getSize() : 0;
    }

    final long getValue() {
      return pointee != null ? pointee.getAddress() : 0;
    }

    public final void set(final NativeType pointee) {
      // The previous pointee's buffer is taken out of pointees first, so the list holds buffers
      // only for current targets.
      if (this.pointee != null) {
        pointees.remove(this.pointee.getByteBuffer());
        this.pointee = null;
      }
      long pointer;
      if (pointee != null) {
        pointer = pointee.getAddress();
        // The new pointee's buffer is kept in the list shared by all pointer parameters of this
        // list for as long as it stays the target.
        pointees.add(pointee.getByteBuffer());
        this.pointee = pointee;
      } else {
        // A null pointee writes address 0 and leaves pointees without an entry for this parameter.
        pointer = 0;
      }
      // The address is written at the width of the platform pointer, truncated to its low 32 bits
      // on 4-byte platforms.
      switch (Library.SIZE_OF_POINTER) {
        case 4:
          getByteBuffer().putInt(offset, (int) pointer);
          break;
        case 8:
          getByteBuffer().putLong(offset, pointer);
          break;
        default:
          assert false : "unreachable code";
      }
    }
  }

  public final class UInt16 extends Parameter implements IUInt16 {

    public UInt16() {
      // Declares 4 bytes of room, of which only the first 2 hold the value.
      super(4, ID_UINT_16);
    }

    @Override
    public final int get() {
      // Masking with 0xFFFF undoes sign extension, so stored bits 0xFFFF read back as 65535 rather
      // than -1.
      return getByteBuffer().getShort(offset) & 0x0000FFFF;
    }

    @Override
    public final void set(final byte value) throws IllegalStateException {
      // (byte) -1 widens to short -1; the mask then keeps its low 8 bits, so 255 is stored.
      short bits = value;
      getByteBuffer().putShort(offset, (short) (bits & 0x000000FF));
    }

    @Override
    public final void set(final int value) throws IllegalStateException {
      // Accepts Short.MIN_VALUE up to 0xFFFF, so both -1 and 65535 pass and store the bits 0xFFFF.
      if (Short.MIN_VALUE <= value && value <= 0x0000FFFF) {
        getByteBuffer().putShort(offset, (short) value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(0).append(" ... ")
            .append(0x0000FFFF).append(" range").toString());
      }
    }

    @Override
    public final void set(final long value) throws IllegalArgumentException {
      // The same accepted range as the int overload, tested on the long before the cast.
      if (Short.MIN_VALUE <= value && value <= 0x0000FFFF) {
        getByteBuffer().putShort(offset, (short) value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(0).append(" ... ")
            .append(0x0000FFFF).append(" range").toString());
      }
    }

    @Override
    public final void set(final short value) throws IllegalStateException {
      // The raw bits are stored, so a short -1 reads back as 65535.
      getByteBuffer().putShort(offset, value);
    }

    @Override
    public final String toString() {
      return String.valueOf(get());
    }
  }

  public final class UInt32 extends Parameter implements IUInt32 {

    public UInt32() {
      super(4, ID_UINT_32);
    }

    @Override
    public final long get() {
      // Masking to the low 32 bits makes stored bits 0xFFFFFFFF read back as 4294967295.
      return getByteBuffer().getInt(offset) & 0x00000000FFFFFFFFL;
    }

    @Override
    public final void set(final byte value) throws IllegalStateException {
      // The mask keeps a negative byte from sign-extending: (byte) -1 is stored as 255.
      getByteBuffer().putInt(offset, value & 0x000000FF);
    }

    @Override
    public final void set(final int value) throws IllegalStateException {
      // The int's bits are stored unchanged, so -1 reads back as 4294967295.
      getByteBuffer().putInt(offset, value);
    }

    @Override
    public final void set(final long value) throws IllegalArgumentException {
      // Accepts Integer.MIN_VALUE up to 0xFFFFFFFF; the cast keeps the low 32 bits, so 4294967295L
      // stores the same bits as -1.
      if (Integer.MIN_VALUE <= value && value <= 0x00000000FFFFFFFFL) {
        getByteBuffer().putInt(offset, (int) value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(0).append(" ... ")
            .append(0x00000000FFFFFFFFL).append(" range").toString());
      }
    }

    @Override
    public final void set(final short value) throws IllegalStateException {
      // The mask keeps only the low 16 bits, storing a short -1 as 65535.
      getByteBuffer().putInt(offset, value & 0x0000FFFF);
    }

    @Override
    public final String toString() {
      return String.valueOf(get());
    }
  }

  public final class UInt8 extends Parameter implements IUInt8 {

    public UInt8() {
      // Declares 4 bytes of room, of which only the first byte is used.
      super(4, ID_UINT_8);
    }

    @Override
    public final short get() {
      // Masking with 0xFF turns stored bits 0xFF into 255 rather than -1.
      return (short) (getByteBuffer().get(offset) & 0x00FF);
    }

    @Override
    public final void set(final byte value) throws IllegalStateException {
      getByteBuffer().put(offset, value);
    }

    @Override
    public final void set(final int value) throws IllegalStateException {
      // Accepts -128 up to 255; 255 is cast to byte -1, whose bits read back through get as 255.
      if (Byte.MIN_VALUE <= value && value <= 0x000000FF) {
        getByteBuffer().put(offset, (byte) value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(0).append(" ... ")
            .append(0x000000FF).append(" range").toString());
      }
    }

    @Override
    public final void set(final long value) throws IllegalArgumentException {
      if (Byte.MIN_VALUE <= value && value <= 0x000000FF) {
        getByteBuffer().put(offset, (byte) value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(0).append(" ... ")
            .append(0x000000FF).append(" range").toString());
      }
    }

    @Override
    public final void set(final short value) throws IllegalStateException {
      // A short can lie outside the byte range, so it gets the same -128 to 255 check.
      if (Byte.MIN_VALUE <= value && value <= 0x000000FF) {
        getByteBuffer().put(offset, (byte) value);
      } else {
        throw new IllegalArgumentException(new StringBuffer("invalid value: ")
            .append(value).append(" does not lie in the ").append(0).append(" ... ")
            .append(0x000000FF).append(" range").toString());
      }
    }

    @Override
    public final String toString() {
      return String.valueOf(get());
    }
  }

  private class Parameter {

    protected final int offset;

    Parameter(final int size, final int id) {
      // declare runs on the enclosing list during construction, so the order in which parameters
      // are created fixes their layout and their slot order in the address table.
      offset = declare(size, id);
    }
  }

  /**
   * These ids are stored in signature, one per declared parameter, to record its type.
   */
  private static final int ID_INT_8 = 0;

  private static final int ID_INT_16 = 1;

  private static final int ID_INT_32 = 2;

  private static final int ID_INT_64 = 3;

  private static final int ID_UINT_8 = 4;

  private static final int ID_UINT_16 = 5;

  private static final int ID_UINT_32 = 6;

  private static final int ID_FLOAT_32 = 7;

  private static final int ID_FLOAT_64 = 8;

  private static final int ID_POINTER = 9;

  private static final int ID_OPAQUE_POINTER = 9;

  /**
   * The buffers of current Pointer targets, added and removed by Pointer.set.
   */
  private final List pointees = new LinkedList();


  /**
   * Type id of each declared parameter in declaration order; capacity is 32, so a 33rd declare
   * throws ArrayIndexOutOfBoundsException.
   */
  final int signature[] = new int[32];

  /**
   * Byte offset of each parameter within the data, parallel to signature.
   */
  final int offsets[] = new int[32];

  /**
   * Number of parameters declared so far, which is also the number of address slots after the
   * data.
   */
  int count;


  protected ParameterList() {
    // A new list starts with no parameters, so the first declare places its parameter at offset 0
    // relative to the current size.
    count = 0;
  }

  // Writes the absolute address of every declared parameter right after the parameter data.
  final void applyOffsets() {
    // Must run after the last declare, because the table sits at getSize() and holds count slots;
    // a later declaration would overwrite the first slot.
    IBufferProvider bufferProvider = getBufferProvider();
    ByteBuffer buffer = bufferProvider.getByteBuffer();
    long start = bufferProvider.getAddress();
    // The table starts where the parameter data ends, the region declare sized the buffer to
    // include.
    long next = getSize();
    for (int i = 0; i < count; i++) {
      switch (Library.SIZE_OF_POINTER) {
        case 4:
          // With 8-byte pointers, an Int32 then an Int64 give data size 12, so the slots at 12 and
          // 20 receive start + 0 and start + 4.
          buffer.putInt((int) next, (int) (start + offsets[i]));
          break;
        case 8:
          buffer.putLong((int) next, start + offsets[i]);
          break;
        default:
          assert false : "unreachable code";
      }
      // Each entry takes exactly one pointer width, matching count * SIZE_OF_POINTER from declare.
      next += Library.SIZE_OF_POINTER;
    }

  }

  // Reserves room for a parameter and returns its offset in the buffer.
  final int declare(int pointeeSize, int id) {
    // The new parameter begins at the current end of the data, so parameters are packed back to
    // back with no padding.
    int offset = getSize();
    int newSize = offset + pointeeSize;
    setSize(newSize);
    // id and offset share the index count so that signature and offsets stay parallel.
    signature[count] = id;
    offsets[count] = offset;
    count++;
    // The buffer is resized to the data plus one pointer slot per parameter: with 8-byte pointers,
    // an Int32 then an Int64 give 4 + 8 = 12, then 12 + 16 = 28.
    getBufferProvider().setSize(newSize + count * Library.SIZE_OF_POINTER);
    return offset;
  }

}
