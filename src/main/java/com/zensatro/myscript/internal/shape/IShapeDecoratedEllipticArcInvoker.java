/*
 * Invokes the engine's decorated elliptic arc interface on a native object: it reads and writes
 * the arc's data structure and reads its first and last tangent angles. Each public method follows
 * the same path. It rejects a null target, takes the engine and target native references, looks up
 * the interface with Library.getInterface, fills a fresh GetSetParameters block and invokes one
 * function by index. A false result leads to Library.getError(engine). No state is kept between
 * calls.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.internal.engine.Float32;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;

public final class IShapeDecoratedEllipticArcInvoker
{
    /**
     * Interface identifier passed to Library.getInterface by every method, so all four functions
     * are looked up on the same native interface.
     */
    private static final int IFACE = VO_SHAPE_I.VO_IShapeDecoratedEllipticArc.getValue();

    // Interface function indices
    private static final int	GET_DATA = 0;
    /**
     * The index selects which function of the interface invokeBooleanInterfaceFunction calls, so
     * each constant must stay paired with the method that uses it.
     */
    private static final int	SET_DATA = 1;
    private static final int 	GET_FIRST_TANGENT_ANGLE = 2;
    private static final int 	GET_LAST_TANGENT_ANGLE = 3;

    /**
     * Returns a new voShapeDecoratedEllipticArcData that the native GET_DATA function fills
     * through the data pointer in the parameter block.
     */
    public final voShapeDecoratedEllipticArcData getData(final EngineObject target) throws NullPointerException,
            IllegalStateException, InvalidOperationException
    {
        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }
        // IllegalStateException and InvalidOperationException are declared but never thrown
        // directly in this class, so they can only come from the Library calls.
        final long engine = target.getEngine().getNativeReference();
        final long instance = target.getNativeReference();
        final long iface = Library.getInterface(engine, instance, IFACE);
        final GetSetParameters parameters = new GetSetParameters();
        parameters.engine.set(engine);
        parameters.target.set(instance);
        final voShapeDecoratedEllipticArcData data = new voShapeDecoratedEllipticArcData();
        parameters.data.set(data);
        // The structure is set into the block before the call so the native side can write into
        // it; after a false result and the Library.getError call, that same object is what gets
        // returned.
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_DATA, parameters)) {
            Library.getError(engine);
        }
        return data;
    }

    /**
     * Reads the first tangent angle into a new Float32 cell, whose address goes in the data
     * pointer, and returns that cell's value.
     */
    public final float getFirstTangentAngle(final EngineObject target) throws NullPointerException,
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
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_FIRST_TANGENT_ANGLE, parameters)) {
            Library.getError(engine);
        }
        return data.get();
    }

    /**
     * Same path as getFirstTangentAngle, differing only in the GET_LAST_TANGENT_ANGLE index.
     */
    public final float getLastTangentAngle(final EngineObject target) throws NullPointerException,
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
        if (!Library.invokeBooleanInterfaceFunction(engine, iface, GET_LAST_TANGENT_ANGLE, parameters)) {
            Library.getError(engine);
        }
        return data.get();
    }

    /**
     * Passes the caller's structure to SET_DATA; data is not null-checked here and is handed to
     * Pointer.set as given.
     */
    public final void setData(final EngineObject target, final voShapeDecoratedEllipticArcData data)
            throws NullPointerException, IllegalStateException, InvalidOperationException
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
     * One block layout serves all four functions: engine and target as opaque references, plus a
     * pointer to either the data structure or a Float32 cell.
     */
    private static final class GetSetParameters extends ParameterList
    {
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final Pointer data = new Pointer();
    }
}
