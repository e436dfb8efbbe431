/*
 * Invokes the engine's decorated line interface on a native object: it gets and sets the line's
 * data structure and reads the tangent angles at P1 and P2. Every method checks the target for
 * null, resolves the interface from the engine and target native references, and fills a new
 * GetSetParameters block. It then calls invokeBooleanInterfaceFunction with the function index
 * and, on a false result, calls Library.getError(engine). Results come back through the memory
 * that the data pointer refers to, not through the call's return value.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.internal.engine.Float32;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;

public final class IShapeDecoratedLineInvoker
{
    /**
     * All methods resolve their functions on this single interface identifier.
     */
    private static final int IFACE = VO_SHAPE_I.VO_IShapeDecoratedLine.getValue();

    // Interface function indices
    private static final int GET_DATA = 0;
	/**
	 * These four indices position each function within the interface; changing one redirects its
	 * method to a different native function.
	 */
	private static final int SET_DATA = 1;
	private static final int GET_P1_TANGENT_ANGLE = 2;
	private static final int GET_P2_TANGENT_ANGLE = 3;

    /**
     * Allocates an empty voShapeDecoratedLineData, lets GET_DATA fill it through the pointer, and
     * returns it.
     */
    public final voShapeDecoratedLineData getData(final EngineObject target) throws NullPointerException,
            IllegalStateException, InvalidOperationException
    {
        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }
        final long engine = target.getEngine().getNativeReference();
        final long instance = target.getNativeReference();
        final long iface = Library.getInterface(engine, instance, IFACE);
        final GetSetParameters parameters = new GetSetParameters();
        parameters.engine.set(engine);
        parameters.target.set(instance);
        final voShapeDecoratedLineData data = new voShapeDecoratedLineData();
        parameters.data.set(data);
        // The call's boolean result only signals success; the data travels through the structure
        // set in the block.
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_DATA, parameters)) {
            Library.getError(engine);
        }
        return data;
    }

    /**
     * Uses a Float32 cell as the output slot; its value after the call is the angle returned.
     */
    public final float getP1TangentAngle(final EngineObject target) throws NullPointerException,
            IllegalStateException, InvalidOperationException
    {
        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }
        final long engine = target.getEngine().getNativeReference();
        final long instance = target.getNativeReference();
        final long iface = Library.getInterface(engine, instance, IFACE);
        final GetSetParameters parameters = new GetSetParameters();
        parameters.engine.set(engine);
        parameters.target.set(instance);
        final Float32 data = new Float32();
        parameters.data.set(data);
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_P1_TANGENT_ANGLE, parameters)) {
            Library.getError(engine);
        }
        return data.get();
    }

    /**
     * Identical to getP1TangentAngle except for the GET_P2_TANGENT_ANGLE index.
     */
    public final float getP2TangentAngle(final EngineObject target) throws NullPointerException,
            IllegalStateException, InvalidOperationException
    {
        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }
        final long engine = target.getEngine().getNativeReference();
        final long instance = target.getNativeReference();
        final long iface = Library.getInterface(engine, instance, IFACE);
        final GetSetParameters parameters = new GetSetParameters();
        parameters.engine.set(engine);
        parameters.target.set(instance);
        final Float32 data = new Float32();
        parameters.data.set(data);
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_P2_TANGENT_ANGLE, parameters)) {
            Library.getError(engine);
        }
        return data.get();
    }

    /**
     * Writes the caller's structure through SET_DATA; the structure itself is not checked here,
     * and the method returns nothing on success.
     */
    public final void setData(final EngineObject target, final voShapeDecoratedLineData data) throws NullPointerException,
            IllegalStateException, InvalidOperationException
    {
        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }
        final long engine = target.getEngine().getNativeReference();
        final long instance = target.getNativeReference();
        final long iface = Library.getInterface(engine, instance, IFACE);
        final GetSetParameters parameters = new GetSetParameters();
        parameters.engine.set(engine);
        parameters.target.set(instance);
        parameters.data.set(data);
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, SET_DATA, parameters)) {
            Library.getError(engine);
        }
    }

    /**
     * Parameter block shared by get, set and both angle functions: the two opaque references
     * followed by one data pointer.
     */
    private static final class GetSetParameters extends ParameterList
    {
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Pointer data = new Pointer();
    }
}
