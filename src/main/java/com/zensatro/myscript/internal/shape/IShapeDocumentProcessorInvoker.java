/*
 * Runs the engine's shape document processing on a ShapeDocument, with optional progress reporting
 * through a caller-supplied IProgress. The method checks both objects, collects the engine, target
 * and document native references, and invokes the single PROCESS function through a
 * ProcessParameters block. When a progress object is given, a ProgressContext is allocated and a
 * notification stub is set up around the native call.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.engine.CanceledException;
import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IProgress;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.internal.engine.Library;
import com.zensatro.myscript.internal.engine.ParameterList;
import com.zensatro.myscript.internal.engine.Structure;
import com.zensatro.myscript.shape.ShapeDocument;

public final class IShapeDocumentProcessorInvoker
{
    private static final int IFACE = VO_SHAPE_I.VO_IShapeDocumentProcessor.getValue();

    // Interface function indices
    private static final int PROCESS = 0;

    public final void process(final EngineObject target, final ShapeDocument document, final IProgress progress)
            throws NullPointerException, IllegalStateException, InvalidOperationException, InvalidObjectException,
            CanceledException
    {
        if (target == null) {
            throw new NullPointerException("invalid target: null is not allowed");
        }
        if (document == null) {
            throw new NullPointerException("invalid document: null is not allowed");
        }
        // Called with both objects after the null checks and before any native reference is read.
        Library.checkEngine(target, document);
        final long engine = target.getEngine().getNativeReference();
        final long instance = target.getNativeReference();
        final long nativeDocument = document.getNativeReference();
        final long iface = Library.getInterface(engine, instance, IFACE);
        final ProcessParameters parameters = new ProcessParameters();
        parameters.engine.set(engine);
        parameters.target.set(instance);
        parameters.document.set(nativeDocument);
        // Without progress, the progress and param fields are left unset and the plain call below
        // is used.
        if (progress != null) {
            final ProgressContext context = new ProgressContext();
            final long param = context.getAddress();
            // The stub is built from the progress object and the context's buffer; the context's
            // address goes in param.
            parameters.progress.set(Library.voInitializeNotifyProgressFuncStub(progress, context.getByteBuffer()));
            parameters.param.set(param);
            final boolean success =
                    Library.invokeBooleanInterfaceFunction(engine, iface, PROCESS, parameters);
            // Finalization runs right after the call and before the error check, so it happens
            // whether the call returned true or false.
            Library.voFinalizeNotifyProgressFuncStub(context.getByteBuffer());
            if (!success) {
                Library.getError(engine);
            }
        }
        else {
            if (!Library.invokeBooleanInterfaceFunction(engine, iface, PROCESS, parameters)) {
                Library.getError(engine);
            }
        }
    }

    /**
     * Field order mirrors the arguments set above: engine, target, document, progress callback and
     * its parameter.
     */
    private static final class ProcessParameters extends ParameterList
    {
        final OpaquePointer engine = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final OpaquePointer document = new OpaquePointer();
        final OpaquePointer progress = new OpaquePointer();
        final OpaquePointer param = new OpaquePointer();
    }

    /**
     * Memory block whose buffer is given to the stub's initialize and finalize calls; its fields
     * are not assigned in this class.
     */
    private static final class ProgressContext extends Structure
    {
        final OpaquePointer environment = new OpaquePointer();
        final OpaquePointer target = new OpaquePointer();
        final OpaquePointer update = new OpaquePointer();
    }
}
