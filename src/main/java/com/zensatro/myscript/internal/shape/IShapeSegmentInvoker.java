/*
 * Reaches the native segment interface of a shape result: its ink ranges, its recognition
 * candidates and the currently selected candidate. Each method resolves the interface from the
 * target's engine and native references, fills a parameter list and invokes one of six function
 * slots. A failure value (0, -1 or false) goes to Library.getError. Parameter lists are shared:
 * GetParameters serves the three reads that need only engine and target. The index-carrying list
 * serves both getCandidateAt and selectCandidateAt.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.Engine;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;
import com.zensatro.myscript.shape.ShapeCandidate;

public final class IShapeSegmentInvoker {

	/**
	 * Interface id resolved again on every call through Library.getInterface; the six slot
	 * constants below index functions inside it.
	 */
	private static final int IFACE = VO_SHAPE_I.VO_IShapeSegment.getValue();

	private static final int GET_INK_RANGE_COUNT = 0;
	private static final int GET_INK_RANGE_AT = 1;
	private static final int GET_CANDIDATE_COUNT = 2;
	private static final int GET_CANDIDATE_AT = 3;
	private static final int GET_SELECTED_CANDIDATE_INDEX = 4;
	private static final int SELECT_CANDIDATE_AT = 5;

	/**
	 * Negative indices are rejected in Java because the index goes into an unsigned slot; no upper
	 * bound is checked here.
	 */
	public final ShapeCandidate getCandidateAt(EngineObject target, int index) throws NullPointerException,
			IllegalStateException, InvalidOperationException, IndexOutOfBoundsException, LimitExceededException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");
		if (index < 0)
			throw new IndexOutOfBoundsException("invalid index: must be >= 0");
		final Engine engine = target.getEngine();
		final long engineRef = engine.getNativeReference();
		final long targetRef = target.getNativeReference();
		final long iface = Library.getInterface(engineRef, targetRef, IFACE);
		final GetCandidateSelectCandidateAtParameters params = new GetCandidateSelectCandidateAtParameters();
		params.engine.set(engineRef);
		params.target.set(targetRef);
		params.index.set(index);
		// A returned reference of 0 marks failure and triggers Library.getError before the type
		// lookup below.
		final long resultRef = Library.invokeLongInterfaceFunction(engineRef, iface, GET_CANDIDATE_AT, params);
		if (resultRef == 0)
			Library.getError(engineRef);
		// The type id is read from the returned reference with Library.getType rather than fixed,
		// and the factory result is then cast to ShapeCandidate.
		return (ShapeCandidate) EngineObjectFactory.create(engine, Library.getType(engineRef, resultRef), resultRef);
	}

	public final int getCandidateCount(EngineObject target) throws NullPointerException, IllegalStateException,
			InvalidOperationException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");
		final long engineRef = target.getEngine().getNativeReference();
		final long targetRef = target.getNativeReference();
		final long iface = Library.getInterface(engineRef, targetRef, IFACE);
		final GetParameters params = new GetParameters();
		params.engine.set(engineRef);
		params.target.set(targetRef);
		final int result = Library.invokeIntInterfaceFunction(engineRef, iface, GET_CANDIDATE_COUNT, params);
		if (result == -1)
			Library.getError(engineRef);
		return result;
	}

	/**
	 * Shared by slot 3 (read a candidate) and slot 5 (select a candidate), since both take the
	 * engine, the target and one unsigned index.
	 */
	private static final class GetCandidateSelectCandidateAtParameters extends ParameterList {

		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final UInt32 index = new UInt32();

	}

	/**
	 * Used by slots 0, 2 and 4, which take only the engine and target references.
	 */
	private static final class GetParameters extends ParameterList {

		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();

	}

	/**
	 * Follows the same out-parameter pattern as the scratch-out ranges. A new voShapeInkRange goes
	 * through the Pointer slot and is returned after the call. A false result first sends the
	 * error through Library.getError.
	 */
	public final voShapeInkRange getInkRangeAt(EngineObject target, int index) throws NullPointerException,
			IllegalStateException, InvalidOperationException, IndexOutOfBoundsException, LimitExceededException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");
		if (index < 0)
			throw new IndexOutOfBoundsException("invalid index: must be >= 0");
		final long engineRef = target.getEngine().getNativeReference();
		final long targetRef = target.getNativeReference();
		final long iface = Library.getInterface(engineRef, targetRef, IFACE);
		final GetInkRangeAtParameters params = new GetInkRangeAtParameters();
		params.engine.set(engineRef);
		params.target.set(targetRef);
		params.index.set(index);
		final voShapeInkRange result = new voShapeInkRange();
		params.range.set(result);
		if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, GET_INK_RANGE_AT, params))
			Library.getError(engineRef);
		return result;
	}

	private static final class GetInkRangeAtParameters extends ParameterList {

		final OpaquePointer engine = new OpaquePointer();
		final OpaquePointer target = new OpaquePointer();
		final UInt32 index = new UInt32();
		final Pointer range = new Pointer();

	}

	/**
	 * -1 marks failure; any other value, including 0, is returned as the count.
	 */
	public final int getInkRangeCount(EngineObject target) throws NullPointerException, IllegalStateException,
			InvalidOperationException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");
		final long engineRef = target.getEngine().getNativeReference();
		final long targetRef = target.getNativeReference();
		final long iface = Library.getInterface(engineRef, targetRef, IFACE);
		final GetParameters params = new GetParameters();
		params.engine.set(engineRef);
		params.target.set(targetRef);
		final int result = Library.invokeIntInterfaceFunction(engineRef, iface, GET_INK_RANGE_COUNT, params);
		if (result == -1)
			Library.getError(engineRef);
		return result;
	}

	/**
	 * -1 triggers Library.getError; other values, such as 0 for the first candidate, are returned
	 * unchanged.
	 */
	public final int getSelectedCandidateIndex(EngineObject target) throws NullPointerException, IllegalStateException,
			InvalidOperationException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");
		final long engineRef = target.getEngine().getNativeReference();
		final long targetRef = target.getNativeReference();
		final long iface = Library.getInterface(engineRef, targetRef, IFACE);
		final GetParameters params = new GetParameters();
		params.engine.set(engineRef);
		params.target.set(targetRef);
		final int result = Library.invokeIntInterfaceFunction(engineRef, iface, GET_SELECTED_CANDIDATE_INDEX, params);
		if (result == -1)
			Library.getError(engineRef);
		return result;
	}

	/**
	 * Only the lower bound is checked here. For example index 1 is sent to slot 5 through the
	 * shared index parameter list, and a false result sends the error through Library.getError.
	 */
	public final void selectCandidateAt(EngineObject target, int index) throws NullPointerException,
			IllegalStateException, InvalidOperationException, IndexOutOfBoundsException {
		if (target == null)
			throw new NullPointerException("invalid target: null is not allowed");
		if (index < 0)
			throw new IndexOutOfBoundsException("invalid index: must be >= 0");
		final long engineRef = target.getEngine().getNativeReference();
		final long targetRef = target.getNativeReference();
		final long iface = Library.getInterface(engineRef, targetRef, IFACE);
		final GetCandidateSelectCandidateAtParameters params = new GetCandidateSelectCandidateAtParameters();
		params.engine.set(engineRef);
		params.target.set(targetRef);
		params.index.set(index);
		if (!Library.invokeBooleanInterfaceFunction(engineRef, iface, SELECT_CANDIDATE_AT, params))
			Library.getError(engineRef);
	}

}
