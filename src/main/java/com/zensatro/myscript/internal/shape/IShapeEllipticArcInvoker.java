/*
 * Reads and writes the data structure of a native elliptic arc through the engine's elliptic arc
 * interface. Both methods share one path. They reject a null target, resolve the interface from
 * the engine and target references, fill a GetSetDataParameters block and invoke the GET_DATA or
 * SET_DATA index. A false result leads to Library.getError(engine).
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;

public final class IShapeEllipticArcInvoker
{
    private static final int IFACE = VO_SHAPE_I.VO_IShapeEllipticArc.getValue();

    // Interface function indices
    private static final int GET_DATA = 0;
	/**
	 * Index 1 picks the set function and index 0 the get function within the interface.
	 */
	private static final int SET_DATA = 1;

    /**
     * Returns a fresh voShapeEllipticArcData after GET_DATA has written into it through the data
     * pointer.
     */
    public final voShapeEllipticArcData getData(final EngineObject target) throws NullPointerException,
            IllegalStateException, InvalidOperationException
    {
        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }
        final long engine = target.getEngine().getNativeReference();
        final long instance = target.getNativeReference();
        final long iface = Library.getInterface(engine, instance, IFACE);
        final GetSetDataParameters parameters = new GetSetDataParameters();
        parameters.engine.set(engine);
        parameters.target.set(instance);
        final voShapeEllipticArcData data = new voShapeEllipticArcData();
        parameters.data.set(data);
        // IllegalStateException and InvalidOperationException can only arise from these Library
        // calls, as no throw for them appears here.
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_DATA, parameters)) {
            Library.getError(engine);
        }
        return data;
    }

    /**
     * Passes the caller's structure to SET_DATA unchanged; data is not null-checked before
     * Pointer.set.
     */
    public final void setData(final EngineObject target, final voShapeEllipticArcData data) throws NullPointerException,
            IllegalStateException, InvalidOperationException
    {
        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }
        final long engine = target.getEngine().getNativeReference();
        final long instance = target.getNativeReference();
        final long iface = Library.getInterface(engine, instance, IFACE);
        final GetSetDataParameters parameters = new GetSetDataParameters();
        parameters.engine.set(engine);
        parameters.target.set(instance);
        parameters.data.set(data);
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, SET_DATA, parameters)) {
            Library.getError(engine);
        }
    }

    /**
     * Holds the engine and target references plus a pointer to the voShapeEllipticArcData being
     * read or written.
     */
    private static final class GetSetDataParameters extends ParameterList
    {
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Pointer data = new Pointer();
    }
}
