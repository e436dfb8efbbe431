/*
 * Fills two lookup registries once, when the class is initialized. The first static block binds
 * each engine object type id, taken from a VO_ENGINE_T constant through getValue(), to a Java
 * class in EngineObjectFactory. The second binds each engine error code from VO_ENGINE_ERR to an
 * exception class in ExceptionFactory. The two blocks run in source order, object types first, and
 * only on the first initialization of the class. Code that relies on either registry calls
 * initialize(), whose empty body exists only so that the call forces that initialization.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.Charset;
import com.zensatro.myscript.engine.FloatStructuredInput;
import com.zensatro.myscript.engine.FloatUnstructuredInput;
import com.zensatro.myscript.engine.Input;
import com.zensatro.myscript.engine.IntStructuredInput;
import com.zensatro.myscript.engine.IntUnstructuredInput;
import com.zensatro.myscript.engine.ShortStructuredInput;
import com.zensatro.myscript.engine.ShortUnstructuredInput;
import com.zensatro.myscript.engine.StructuredInput;
import com.zensatro.myscript.engine.UnstructuredInput;
import com.zensatro.myscript.engine.InputCharacter;
import com.zensatro.myscript.engine.InvalidOperationException;
import com.zensatro.myscript.engine.RuntimeErrorException;
import com.zensatro.myscript.engine.InvalidVersionException;
import com.zensatro.myscript.engine.InvalidCertificateException;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.ReadOnlyPropertyException;
import com.zensatro.myscript.engine.UnsupportedSerializationException;
import com.zensatro.myscript.engine.LimitExceededException;
import com.zensatro.myscript.engine.NotCompiledException;
import com.zensatro.myscript.engine.ModificationAccessDeniedException;
import com.zensatro.myscript.engine.UnmatchedInputUnitException;
import com.zensatro.myscript.engine.OutOfMemoryException;
import com.zensatro.myscript.engine.IOFailureException;
import com.zensatro.myscript.engine.PrematureEndOfDataException;
import com.zensatro.myscript.engine.InternalErrorException;
import com.zensatro.myscript.engine.CanceledException;
import java.util.NoSuchElementException;

/**
 * Holds no instance state, and all of its effect comes from class initialization. The JVM performs
 * that at most once per class loader, so repeated initialize() calls register nothing again.
 */
public final class ServiceInitializer {

    /**
     * Private so that no instance can be made; every member used from outside is static.
     */
    private ServiceInitializer() {
        // Do nothing
    }
    
    // Empty method; calling it triggers the static blocks.
    public static final void initialize() {
        // Do nothing
    }

    // Maps engine object type ids to their Java classes.
    static {
        // Each call pairs the numeric value of a VO_ENGINE_T constant with a class literal; for
        // example, the id from VO_Charset.getValue() is bound to Charset. If any register call
        // here throws, class initialization fails with ExceptionInInitializerError and the
        // error-code block below never runs. Later uses of the class then raise
        // NoClassDefFoundError.
        EngineObjectFactory.register(VO_ENGINE_T.VO_Charset.getValue(), Charset.class);
        EngineObjectFactory.register(VO_ENGINE_T.VO_FloatStructuredInput.getValue(), FloatStructuredInput.class);
        EngineObjectFactory.register(VO_ENGINE_T.VO_FloatUnstructuredInput.getValue(), FloatUnstructuredInput.class);
        EngineObjectFactory.register(VO_ENGINE_T.VO_Input.getValue(), Input.class);
        EngineObjectFactory.register(VO_ENGINE_T.VO_LongStructuredInput.getValue(), IntStructuredInput.class);
        EngineObjectFactory.register(VO_ENGINE_T.VO_LongUnstructuredInput.getValue(), IntUnstructuredInput.class);
        EngineObjectFactory.register(VO_ENGINE_T.VO_ShortStructuredInput.getValue(), ShortStructuredInput.class);
        EngineObjectFactory.register(VO_ENGINE_T.VO_ShortUnstructuredInput.getValue(), ShortUnstructuredInput.class);
        EngineObjectFactory.register(VO_ENGINE_T.VO_StructuredInput.getValue(), StructuredInput.class);
        EngineObjectFactory.register(VO_ENGINE_T.VO_UnstructuredInput.getValue(), UnstructuredInput.class);
        EngineObjectFactory.register(VO_ENGINE_T.VO_InputCharacter.getValue(), InputCharacter.class);
    }

    // Maps engine error codes to exception classes.
    static {
        // Error codes are bound both to standard Java exceptions and to engine-specific ones.
        // VO_INVALID_ARGUMENT, for example, is bound to IllegalArgumentException, so a caller can
        // catch it with an ordinary java.lang handler.
        ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_ARGUMENT.getValue(), IllegalArgumentException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_OPERATION.getValue(), InvalidOperationException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_STATE.getValue(), IllegalStateException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_RUNTIME_ERROR.getValue(), RuntimeErrorException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_REFERENCE.getValue(), NoSuchReferenceException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_ENGINE.getValue(), NoSuchEngineException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_OBJECT.getValue(), NoSuchObjectException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_VERSION.getValue(), InvalidVersionException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_CERTIFICATE.getValue(), InvalidCertificateException.class);
        // IndexOutOfBoundsException is another standard java.lang class, like
        // IllegalArgumentException and IllegalStateException above.
        ExceptionFactory.register(VO_ENGINE_ERR.VO_INDEX_OUT_OF_BOUNDS.getValue(), IndexOutOfBoundsException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_OBJECT.getValue(), InvalidObjectException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_OPTION.getValue(), InvalidOptionException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_SIZE.getValue(), InvalidSizeException.class);
        // This binding uses java.util.NoSuchElementException, imported above, rather than a class
        // from the engine package.
        ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_ELEMENT.getValue(), NoSuchElementException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_USER_BUFFER.getValue(), InvalidUserBufferException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_INVALID_CALLBACK.getValue(), InvalidCallbackException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_TYPE.getValue(), NoSuchTypeException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_TYPE_NOT_CONCRETE.getValue(), TypeNotConcreteException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_CONSTRUCTOR.getValue(), NoSuchConstructorException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_INTERFACE.getValue(), NoSuchInterfaceException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_NO_SUCH_PROPERTY.getValue(), NoSuchPropertyException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_READ_ONLY_PROPERTY.getValue(), ReadOnlyPropertyException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_UNSUPPORTED_SERIALIZATION.getValue(),
                UnsupportedSerializationException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_LIMIT_EXCEEDED.getValue(), LimitExceededException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_NOT_COMPILED.getValue(), NotCompiledException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_MODIFICATION_ACCESS_DENIED.getValue(),
                ModificationAccessDeniedException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_UNMATCHED_INPUT_UNIT.getValue(), UnmatchedInputUnitException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_OUT_OF_MEMORY.getValue(), OutOfMemoryException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_IO_FAILURE.getValue(), IOFailureException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_PREMATURE_END_OF_DATA.getValue(), PrematureEndOfDataException.class);
        ExceptionFactory.register(VO_ENGINE_ERR.VO_INTERNAL_ERROR.getValue(), InternalErrorException.class);
        // This block registers only the codes listed, one per call, so a new engine error code
        // needs its own line here.
        ExceptionFactory.register(VO_ENGINE_ERR.VO_CANCELED.getValue(), CanceledException.class);
    }

}
