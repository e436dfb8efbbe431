/*
 * Reads the ink ranges that a scratch-out result erased, through the engine's native scratch-out
 * interface. Both methods resolve that interface from the target's engine and native references,
 * fill their own parameter list and invoke one of two function slots. A failure value (-1 or
 * false) is handed to Library.getError on the engine reference.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;

public final class IShapeScratchOutInvoker {

	private static final int IFACE = VO_SHAPE_I.VO_IShapeScratchOut.getValue();

	private static final int GET_ERASED_INK_RANGE_COUNT = 0;
	private static final int GET_ERASED_INK_RANGE_AT = 1;

	/**
	 * A fresh voShapeInkRange is created for each call and placed in the Pointer slot. The same
	 * object is returned after the call, so its contents are whatever the native function leaves
	 * in it. Negative indices are rejected before any native work because the index travels as an
	 * unsigned 32-bit value.
	 */
	public final voShapeInkRange getErasedInkRangeAt(EngineObject target, int index) throws NullPointerException,
			IllegalStateException, InvalidOperationException, IndexOutOfBoundsException, LimitExceededException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");
		if (index < 0)
			throw new IndexOutOfBoundsException("invalid index: must be >= 0");
		final long engineRef = target.getEngine().getNativeReference();
		final long targetRef = target.getNativeReference();
		final long iface = Library.getInterface(engineRef, targetRef, IFACE);
		final GetErasedInkRangeAtParameters params = new GetErasedInkRangeAtParameters();
		params.engine.set(engineRef);
		params.target.set(targetRef);
		params.index.set(index);
		final voShapeInkRange result = new voShapeInkRange();
		params.range.set(result);
		// A false result sends the engine's error through Library.getError, which runs before the
		// range object is returned.
		if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, GET_ERASED_INK_RANGE_AT, params))
			Library.getError(engineRef);
		return result;
	}

	private static final class GetErasedInkRangeAtParameters extends ParameterList {

		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final UInt32 index = new UInt32();
		final Pointer range = new Pointer();

	}

	/**
	 * Only -1 is treated as failure, so 0 is returned as a normal count.
	 */
	public final int getErasedInkRangeCount(EngineObject target) throws NullPointerException, IllegalStateException,
			InvalidOperationException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");
		final long engineRef = target.getEngine().getNativeReference();
		final long targetRef = target.getNativeReference();
		final long iface = Library.getInterface(engineRef, targetRef, IFACE);
		final GetErasedInkRangeCountParameters params = new GetErasedInkRangeCountParameters();
		params.engine.set(engineRef);
		params.target.set(targetRef);
		final int result = Library.invokeIntInterfaceFunction(engineRef, iface, GET_ERASED_INK_RANGE_COUNT, params);
		if (result == -1)
			Library.getError(engineRef);
		return result;
	}

	/**
	 * Carries only the engine and target references, since the count function takes no other
	 * argument.
	 */
	private static final class GetErasedInkRangeCountParameters extends ParameterList {

		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();

	}

}
