/*
 * Lays out a native C-style structure in a byte buffer and exposes typed accessors for each field.
 * A subclass declares its fields as members: integer, floating-point, pointer, opaque pointer and
 * nested structure. Each member's constructor calls declare, which pads the running offset to the
 * member's alignment, reserves its bytes and grows the structure size. The order in which members
 * are created therefore fixes the layout. Reads and writes go straight to the shared buffer at the
 * member's stored offset. Pointer members also keep the buffers they point to in a list held by
 * the structure.
 */
package com.zensatro.myscript.internal.engine;

import java.lang.reflect.Array;
import java.util.LinkedList;
import java.util.List;

public abstract class Structure extends NativeType
{
	/**
	 * A signed 4-byte field; by default it is aligned to 4 bytes, subject to the structure's
	 * maximum member alignment.
	 */
	public final class Int32 extends Member implements IInt32
	{
		public Int32()
		{
			super(4, 4);
		}

		public Int32(int alignment) throws IllegalArgumentException
		{
			super(alignment, 4);
		}

		public final int get()
		{
			return getByteBuffer().getInt(getOffset() + offset);
		}

		public final void set(byte value)
		{
			getByteBuffer().putInt(getOffset() + offset, value);
		}

		public final void set(int value)
		{
			getByteBuffer().putInt(getOffset() + offset, value);
		}

		/**
		 * Accepts -2147483648 through 2147483647; the int bounds are widened to long for the
		 * comparison, so 2147483648L is rejected.
		 */
		public final void set(long value) throws IllegalArgumentException
		{
			if ((value < (int) 0x80000000) || (value > (int) 0x7FFFFFFF))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((int) 0x80000000) + " ... " + ((int) 0x7FFFFFFF) + " range");
			else
				getByteBuffer().putInt(getOffset() + offset, (int) value);
		}

		public final void set(short value)
		{
			getByteBuffer().putInt(getOffset() + offset, value);
		}

		public final String toString()
		{
			return String.valueOf(get());
		}
	}

	/**
	 * A 4-byte field read as unsigned: the stored bits are the same as Int32, but get zero-extends
	 * them into a long.
	 */
	public final class UInt32 extends Member implements IUInt32
	{
		public UInt32()
		{
			super(4, 4);
		}

		public UInt32(int alignment) throws IllegalArgumentException
		{
			super(alignment, 4);
		}

		public final long get()
		{
			// Masking after the widening cast undoes sign extension, so stored bits 0xFFFFFFFF
			// read back as 4294967295 rather than -1.
			return ((long) getByteBuffer().getInt(getOffset() + offset)) & 0x00000000FFFFFFFFL;
		}

		public final void set(byte value) throws IllegalStateException
		{
			// The mask stops sign extension, so a byte of -1 is stored as 255, not as 0xFFFFFFFF.
			getByteBuffer().putInt(getOffset() + offset, ((int) value) & 0x000000FF);
		}

		public final void set(int value) throws IllegalStateException
		{
			// Stores the raw bits, so -1 is written and later read back as 4294967295.
			getByteBuffer().putInt(getOffset() + offset, value);
		}

		public final void set(long value) throws IllegalArgumentException
		{
			// The check lets through -2147483648 up to 4294967295; casting to int keeps the low 32
			// bits, so 4294967295 becomes -1 in the buffer and reads back unchanged.
			if ((value < (long) (int) 0x80000000) || (value > (long) 0x00000000FFFFFFFFL))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((long) 0L) + " ... " + ((long) 0x00000000FFFFFFFFL) + " range");
			else
				getByteBuffer().putInt(getOffset() + offset, (int) value);
		}

		public final void set(short value) throws IllegalStateException
		{
			// Masking to 16 bits makes a short of -1 become 65535 before it is stored.
			getByteBuffer().putInt(getOffset() + offset, ((int) value) & 0x0000FFFF);
		}

		public final String toString()
		{
			return String.valueOf(get());
		}
	}

	public final class Int16 extends Member implements IInt16
	{
		public Int16()
		{
			super(2, 2);
		}

		public Int16(int alignment) throws IllegalArgumentException
		{
			super(alignment, 2);
		}

		public final short get()
		{
			return getByteBuffer().getShort(getOffset() + offset);
		}

		public final void set(byte value)
		{
			getByteBuffer().putShort(getOffset() + offset, value);
		}

		public final void set(int value) throws IllegalArgumentException
		{
			// Only -32768 through 32767 fit; larger values throw rather than being truncated by
			// the short cast.
			if ((value < (short) 0x8000) || (value > (short) 0x7FFF))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((short) 0x8000) + " ... " + ((short) 0x7FFF) + " range");
			else
				getByteBuffer().putShort(getOffset() + offset, (short) value);
		}

		public final void set(long value) throws IllegalArgumentException
		{
			if ((value < (long) (short) 0x8000) || (value > (long) 0x7FFFL))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((short) 0x8000) + " ... " + ((short) 0x7FFF) + " range");
			else
				getByteBuffer().putShort(getOffset() + offset, (short) value);
		}

		public final void set(short value)
		{
			getByteBuffer().putShort(getOffset() + offset, (short) value);
		}

		public final String toString()
		{
			return String.valueOf(get());
		}
	}

	/**
	 * A 2-byte field whose get zero-extends to int; setters accept either the signed or the
	 * unsigned reading of the same bits.
	 */
	public final class UInt16 extends Member implements IUInt16
	{
		public UInt16()
		{
			super(2, 2);
		}

		public UInt16(int alignment) throws IllegalArgumentException
		{
			super(alignment, 2);
		}

		public final int get()
		{
			// A stored short of -1 comes back as 65535 because of the mask.
			return ((int) getByteBuffer().getShort(getOffset() + offset)) & 0x0000FFFF;
		}

		public final void set(byte value) throws IllegalStateException
		{
			// With the mask, a byte of -1 is stored as 0x00FF, so it reads back as 255.
			getByteBuffer().putShort(getOffset() + offset, (short) (((short) value) & 0x00FF));
		}

		public final void set(int value) throws IllegalStateException
		{
			// the signed 16-bit representation is accepted as well
			if ((value < (int) (short) 0x8000) || (value > (int) 0x0000FFFF))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((int) 0x00000000) + " ... " + ((int) 0x0000FFFF) + " range");
			else
				getByteBuffer().putShort(getOffset() + offset, (short) value);
		}

		public final void set(long value) throws IllegalArgumentException
		{
			// Same accepted span as the int overload; the cast through int to short keeps the low
			// 16 bits, so 65535 becomes -1.
			if ((value < (long) (short) 0x8000) || (value > (long) 0x0000FFFFL))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((long) 0x0000L) + " ... " + ((long) 0x0000FFFFL) + " range");
			else
				getByteBuffer().putShort(getOffset() + offset, (short) (int) value);
		}

		public final void set(short value) throws IllegalStateException
		{
			getByteBuffer().putShort(getOffset() + offset, value);
		}

		public final String toString()
		{
			return String.valueOf(get());
		}
	}

	public final class Int8 extends Member implements IInt8
	{
		public Int8()
		{
			super(1, 1);
		}

		public Int8(int alignment) throws IllegalArgumentException
		{
			super(alignment, 1);
		}

		public final byte get()
		{
			return getByteBuffer().get(getOffset() + offset);
		}

		public final void set(byte value)
		{
			getByteBuffer().put(getOffset() + offset, value);
		}

		public final void set(int value) throws IllegalArgumentException
		{
			// Allowed range is -128 through 127; the byte constants are sign-extended to int
			// before the comparison.
			if ((value < (byte) 0x80) || (value > (byte) 0x7F))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((byte) 0x80) + " ... " + ((byte) 0x7F) + " range");
			else
				getByteBuffer().put(getOffset() + offset, (byte) value);
		}

		public final void set(long value) throws IllegalArgumentException
		{
			if ((value < (long) (byte) 0x80) || (value > (long) 0x7FL))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((byte) 0x80) + " ... " + ((byte) 0x7F) + " range");
			else
				getByteBuffer().put(getOffset() + offset, (byte) value);
		}

		public final void set(short value) throws IllegalArgumentException
		{
			if ((value < (byte) 0x80) || (value > (byte) 0x7F))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((byte) 0x80) + " ... " + ((byte) 0x7F) + " range");
			else
				getByteBuffer().put(getOffset() + offset, (byte) value);
		}

		public final String toString()
		{
			return String.valueOf(get());
		}
	}

	public final class UInt8 extends Member implements IUInt8
	{
		public UInt8()
		{
			super(1, 1);
		}

		public UInt8(int alignment) throws IllegalArgumentException
		{
			super(alignment, 1);
		}

		public final short get()
		{
			// Masking with 0xFF turns a stored -1 into 255.
			return (short) (((short) getByteBuffer().get(getOffset() + offset)) & 0x00FF);
		}

		public final void set(byte value) throws IllegalStateException
		{
			getByteBuffer().put(getOffset() + offset, value);
		}

		public final void set(int value) throws IllegalStateException
		{
			// the signed 8-bit representation is accepted as well
			if ((value < (byte) 0x80) || (value > 0xFF))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((byte) 0x00) + " ... " + 0xFF + " range");
			else
				getByteBuffer().put(getOffset() + offset, (byte) value);
		}

		public final void set(long value) throws IllegalArgumentException
		{
			if ((value < (byte) 0x80) || (value > 0xFF))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((byte) 0x00) + " ... " + 0xFF + " range");
			else
				getByteBuffer().put(getOffset() + offset, (byte) (int) value);
		}

		public final void set(short value) throws IllegalStateException
		{
			if ((value < (byte) 0x80) || (value > 0xFF))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((byte) 0x00) + " ... " + 0xFF + " range");
			else
				getByteBuffer().put(getOffset() + offset, (byte) value);
		}

		public final String toString()
		{
			return String.valueOf(get());
		}
	}

	/**
	 * An 8-byte field whose setters sign-extend narrower arguments, so a short of -1 is stored as
	 * 0xFFFFFFFFFFFFFFFF.
	 */
	public final class Int64 extends Member implements IInt64
	{
		public Int64()
		{
			super(8, 8);
		}

		public Int64(int alignment) throws IllegalArgumentException
		{
			super(alignment, 8);
		}

		public final long get()
		{
			return getByteBuffer().getLong(getOffset() + offset);
		}

		public final void set(byte value)
		{
			getByteBuffer().putLong(getOffset() + offset, value);
		}

		public final void set(int value)
		{
			getByteBuffer().putLong(getOffset() + offset, value);
		}

		public final void set(long value) throws IllegalArgumentException
		{
			getByteBuffer().putLong(getOffset() + offset, value);
		}

		public final void set(short value)
		{
			getByteBuffer().putLong(getOffset() + offset, value);
		}

		public final String toString()
		{
			return String.valueOf(get());
		}
	}

	public final class Float32 extends Member implements IFloat32
	{
		public Float32()
		{
			super(4, 4);
		}

		public Float32(int alignment) throws IllegalArgumentException
		{
			super(alignment, 4);
		}

		public final float get()
		{
			return getByteBuffer().getFloat(getOffset() + offset);
		}

		public final void set(float value) throws IllegalArgumentException
		{
			// Rejects values beyond the largest finite float magnitude, including both infinities.
			if ((value < (float) -3.4028234663852886e+38) || (value > (float) 3.4028234663852886e+38))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((float) -3.4028234663852886e+38) + " ... " + ((float) 3.4028234663852886e+38) + " range");
			else
				getByteBuffer().putFloat(getOffset() + offset, value);
		}

		public final String toString()
		{
			return String.valueOf(get());
		}
	}

	public final class Float64 extends Member implements IFloat64
	{
		public Float64()
		{
			super(8, 8);
		}

		public Float64(int alignment) throws IllegalArgumentException
		{
			super(alignment, 8);
		}

		public final double get()
		{
			return getByteBuffer().getDouble(getOffset() + offset);
		}

		public final void set(double value) throws IllegalArgumentException
		{
			// The range comparisons alone cannot catch NaN, because comparisons with NaN are
			// false, so NaN and infinities are also tested explicitly.
			if ((value < (double) -1.7976931348623157e+308) || (value > (double) 1.7976931348623157e+308)
					|| Double.isNaN(value) || Double.isInfinite(value))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((double) -1.7976931348623157e+308) + " ... " + ((double) 1.7976931348623157e+308) + " range");
			else
				getByteBuffer().putDouble(getOffset() + offset, value);
		}

		public final void set(float value) throws IllegalArgumentException
		{
			// The float is widened to double before both the check and the store, so any finite
			// float is accepted.
			if (((double) value < (double) -1.7976931348623157e+308)
					|| ((double) value > (double) 1.7976931348623157e+308)
					|| Float.isNaN(value) || Float.isInfinite(value))
				throw new IllegalArgumentException("invalid value: " + value + " does not lie in the "
					+ ((double) -1.7976931348623157e+308) + " ... " + ((double) 1.7976931348623157e+308) + " range");
			else
				getByteBuffer().putDouble(getOffset() + offset, value);
		}

		public final String toString()
		{
			return String.valueOf(get());
		}
	}

	/**
	 * A pointer-sized field that stores the address of another native object. It also remembers
	 * that object so that get can return it.
	 */
	public final class Pointer extends Member
	{
		/**
		 * The object whose address is currently written into this field, or null when the field
		 * holds zero.
		 */
		private NativeType pointee;

		public Pointer()
		{
			super(Library.SIZE_OF_POINTER, Library.SIZE_OF_POINTER);
		}

		/**
		 * The base constructor reserves the pointer slot first, so set can write the address into
		 * a declared offset.
		 */
		public Pointer(NativeType pointee)
		{
			super(Library.SIZE_OF_POINTER, Library.SIZE_OF_POINTER);
			set(pointee);
		}

		public final NativeType get()
		{
			return pointee;
		}

		/**
		 * Swaps the tracked pointee, then writes its address into the buffer, using 4 or 8 bytes
		 * to match Library.SIZE_OF_POINTER.
		 */
		public final void set(NativeType pointee)
		{
			if (this.pointee != null)
			{
				// Each set removes exactly one list entry for the old buffer and adds one for the
				// new buffer. If two pointers share a target, two entries exist and one survives
				// when either pointer is reassigned.
				pointees.remove(this.pointee.getByteBuffer());
				this.pointee = null;
			}
			// Passing null leaves value at zero, so the field is cleared to a null address.
			long value = 0L;
			if (pointee != null)
			{
				value = pointee.getAddress();
				pointees.add(pointee.getByteBuffer());
				this.pointee = pointee;
			}
			switch (Library.SIZE_OF_POINTER)
			{
			case 4:
				getByteBuffer().putInt(getOffset() + offset, (int) value);
				break;
			case 8:
				getByteBuffer().putLong(getOffset() + offset, value);
				break;
			default:
				assert false : "unreachable code";
			}
		}

		/**
		 * Reports the pointee's size, or 0 when no pointee is set.
		 */
		final int getSize()
		{
			return pointee != null ? pointee.getSize() : 0;
		}

		final long getValue()
		{
			return pointee != null ? pointee.getAddress() : 0L;
		}
	}

	/**
	 * A pointer-sized field holding a raw address with no tracked target, so nothing is added to
	 * the pointees list.
	 */
	public final class OpaquePointer extends Member
	{
		public OpaquePointer()
		{
			super(Library.SIZE_OF_POINTER, Library.SIZE_OF_POINTER);
		}

		public OpaquePointer(long data)
		{
			super(Library.SIZE_OF_POINTER, Library.SIZE_OF_POINTER);
			set(data);
		}

		public final long get()
		{
			return getValue();
		}

		public final void set(long data)
		{
			switch (Library.SIZE_OF_POINTER)
			{
			case 4:
				getByteBuffer().putInt(getOffset() + offset, (int) data);
				break;
			case 8:
				getByteBuffer().putLong(getOffset() + offset, data);
				break;
			default:
				assert false : "unreachable code";
			}
		}

		/**
		 * On 4-byte pointers the int read is sign-extended, so a stored 0x80000000 comes back as a
		 * negative long.
		 */
		final long getValue()
		{
			long value = 0L;
			switch (Library.SIZE_OF_POINTER)
			{
			case 4:
				return getByteBuffer().getInt(getOffset() + offset);
			case 8:
				return getByteBuffer().getLong(getOffset() + offset);
			default:
				assert false : "unreachable code";
			}
			return value;
		}
	}

	/**
	 * Base of every field type. Being an inner class, its constructor reaches the enclosing
	 * structure's declare and so claims the next slot. Members created in subclass field
	 * initializers run after the Structure constructor has set the alignment settings.
	 */
	private class Member
	{
		Member(int alignment, int size) throws IllegalArgumentException
		{
			offset = getOffset() + declare(alignment, size);
		}

		protected final int offset;
	}

	/**
	 * Upper bound on the alignment that declare raises a member to when not packed; default 4.
	 */
	private final int maxMemberAlignment;

	/**
	 * When true, declare uses each member's requested alignment as is, without raising it.
	 */
	private final boolean packed;

	/**
	 * Buffers of the objects referenced by Pointer members, kept reachable through this list for
	 * as long as the structure is.
	 */
	private final List pointees = new LinkedList();

	/**
	 * End of the last declared member, before any trailing padding; the next member or inner
	 * structure starts from here.
	 */
	private int nextOffset;

	/**
	 * Trailing-padding unit for the total size; declare raises it to the largest member size seen.
	 */
	private int sizeAlignment;

	protected Structure()
	{
		this(DEFAULT_MAX_MEMBER_ALIGNMENT, DEFAULT_SIZE_ALIGNMENT, DEFAULT_PACKED);
	}

	protected Structure(int maxMemberAlignment, int sizeAlignment, boolean packed)
	{
		this.maxMemberAlignment = maxMemberAlignment;
		this.sizeAlignment = sizeAlignment;
		this.packed = packed;
	}

	/**
	 * Builds end structures of the given class over one buffer sized end times the structure size,
	 * each at its own offset. The class needs an accessible no-argument constructor; failures
	 * surface as AssertionError. For example, a 12-byte structure with end 3 gets a 36-byte buffer
	 * at offsets 0, 12 and 24. An end of 0 fails at structures[0].
	 */
	protected static final Structure[] newArray(Class structureClass, int end)
	{
		final Structure relatedStructure;
		try
		{
			relatedStructure = (Structure) structureClass.newInstance();
		}
		catch (InstantiationException e)
		{
			throw new AssertionError("unreachable code");
		}
		catch (IllegalAccessException e)
		{
			throw new AssertionError("unreachable code");
		}
		// The first instance's constructor has already declared every member, so its size is the
		// full padded stride.
		final int structureSize = relatedStructure.getSize();
		final Structure[] structures = (Structure[]) Array.newInstance(structureClass, end);
		final BufferProvider provider = new BufferProvider(structureSize * end);
		relatedStructure.setBufferProvider(provider);
		structures[0] = relatedStructure;
		int currentOffset = structureSize;
		for (int index = 1; index < end; ++index)
		{
			Structure structure;
			try
			{
				structure = (Structure) structureClass.newInstance();
			}
			catch (InstantiationException e)
			{
				throw new AssertionError("unreachable code");
			}
			catch (IllegalAccessException e)
			{
				throw new AssertionError("unreachable code");
			}
			structure.setBufferProvider(provider);
			structure.setOffset(currentOffset);
			structures[index] = structure;
			currentOffset += structureSize;
		}
		return structures;
	}

	// aligns the new member, then pads the structure size to the largest member size
	int declare(int alignment, int size)
	{
		int minAlignment = maxMemberAlignment;
		// The effective floor is the smaller of member size and maximum alignment, so 1-byte
		// members never get padded before them.
		if (size < minAlignment)
			minAlignment = size;
		if (!packed)
			if (alignment < minAlignment)
				alignment = minAlignment;
		int curOffset = nextOffset;
		if (curOffset % alignment != 0)
			curOffset += alignment - curOffset % alignment;
		nextOffset = curOffset + size;
		setSize(nextOffset);
		getBufferProvider().setSize(nextOffset);
		// The padding unit follows member size, not alignment, so an Int64 raises it to 8 even
		// when the maximum member alignment is 4.
		if (size > sizeAlignment)
			sizeAlignment = size;
		if (getSize() % sizeAlignment != 0)
			setSize(getSize() + (sizeAlignment - getSize() % sizeAlignment));
		return curOffset;
	}

	/**
	 * Embeds a nested structure that shares this structure as its buffer provider. It starts
	 * exactly at nextOffset with no alignment padding: after a single Int8, an 8-byte inner
	 * structure sits at offset 1 and nextOffset becomes 9.
	 */
	public final Structure inner(Structure structure) throws NullPointerException
	{
		if (structure == null)
			throw new NullPointerException("invalid inner structure: null is not allowed");
		structure.setBufferProvider(this);
		structure.setOffset(nextOffset);
		nextOffset += structure.getSize();
		setSize(nextOffset);
		return structure;
	}

	private static final int DEFAULT_MAX_MEMBER_ALIGNMENT = 4;

	private static final int DEFAULT_SIZE_ALIGNMENT = 1;

	private static final boolean DEFAULT_PACKED = false;
}
