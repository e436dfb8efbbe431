/*
 * Connects the shape engine's numeric object type codes and error codes to the Java classes that
 * stand for them, once, when this class is initialized. The static block looks up each class by
 * name through loadClass and caches it in the matching static field. It then passes each code and
 * class to EngineObjectFactory for the sixteen object types, and to ExceptionFactory for the two
 * error codes. initialize has an empty body, but calling it is enough to make the JVM run the
 * static block first if it has not already run, so the registrations are in place before that call
 * returns.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.EngineObjectFactory;
import com.zensatro.myscript.internal.engine.ExceptionFactory;

public final class ServiceInitializer {
    /**
     * Each field caches the Class for the shape type spelled out in its name; it starts null and
     * is filled the first time that class is looked up, so a later read skips Class.forName.
     */
    static Class class$com$zensatro$myscript$shape$ShapeBeautifier;
    static Class class$com$zensatro$myscript$shape$ShapeCandidate;
    static Class class$com$zensatro$myscript$shape$ShapeDecoratedEllipticArc;
    static Class class$com$zensatro$myscript$shape$ShapeDecoratedLine;
    static Class class$com$zensatro$myscript$shape$ShapeDocument;
    static Class class$com$zensatro$myscript$shape$ShapeEllipticArc;
    static Class class$com$zensatro$myscript$shape$ShapeErased;
    static Class class$com$zensatro$myscript$shape$ShapeKnowledge;
    static Class class$com$zensatro$myscript$shape$ShapeLine;
    static Class class$com$zensatro$myscript$shape$ShapeModel;
    static Class class$com$zensatro$myscript$shape$ShapePrimitive;
    static Class class$com$zensatro$myscript$shape$ShapeRecognized;
    static Class class$com$zensatro$myscript$shape$ShapeRecognizer;
    static Class class$com$zensatro$myscript$shape$ShapeRejected;
    static Class class$com$zensatro$myscript$shape$ShapeScratchOut;
    static Class class$com$zensatro$myscript$shape$ShapeSegment;
    static Class class$com$zensatro$myscript$shape$MissingShapeKnowledgeException;
    static Class class$com$zensatro$myscript$shape$UnmatchedShapeSegmentException;

    // Registers the shape engine object types and error codes with their Java classes.
    static {
        // These hold the two exception classes between the cache-or-load step and their
        // ExceptionFactory.register call.
        Class cls;
        Class class2;
        // Each line reads its cache field, calls loadClass only when the field is null and stores
        // the result, then registers the VO_SHAPE_T code with that class; this block is the first
        // code to touch the fields, so every lookup here runs exactly once.
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeModel.getValue(), class$com$zensatro$myscript$shape$ShapeModel == null ? (class$com$zensatro$myscript$shape$ShapeModel = loadClass("com.zensatro.myscript.shape.ShapeModel")) : class$com$zensatro$myscript$shape$ShapeModel);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeKnowledge.getValue(), class$com$zensatro$myscript$shape$ShapeKnowledge == null ? (class$com$zensatro$myscript$shape$ShapeKnowledge = loadClass("com.zensatro.myscript.shape.ShapeKnowledge")) : class$com$zensatro$myscript$shape$ShapeKnowledge);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeRecognizer.getValue(), class$com$zensatro$myscript$shape$ShapeRecognizer == null ? (class$com$zensatro$myscript$shape$ShapeRecognizer = loadClass("com.zensatro.myscript.shape.ShapeRecognizer")) : class$com$zensatro$myscript$shape$ShapeRecognizer);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeBeautifier.getValue(), class$com$zensatro$myscript$shape$ShapeBeautifier == null ? (class$com$zensatro$myscript$shape$ShapeBeautifier = loadClass("com.zensatro.myscript.shape.ShapeBeautifier")) : class$com$zensatro$myscript$shape$ShapeBeautifier);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeDocument.getValue(), class$com$zensatro$myscript$shape$ShapeDocument == null ? (class$com$zensatro$myscript$shape$ShapeDocument = loadClass("com.zensatro.myscript.shape.ShapeDocument")) : class$com$zensatro$myscript$shape$ShapeDocument);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapePrimitive.getValue(), class$com$zensatro$myscript$shape$ShapePrimitive == null ? (class$com$zensatro$myscript$shape$ShapePrimitive = loadClass("com.zensatro.myscript.shape.ShapePrimitive")) : class$com$zensatro$myscript$shape$ShapePrimitive);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeLine.getValue(), class$com$zensatro$myscript$shape$ShapeLine == null ? (class$com$zensatro$myscript$shape$ShapeLine = loadClass("com.zensatro.myscript.shape.ShapeLine")) : class$com$zensatro$myscript$shape$ShapeLine);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeDecoratedLine.getValue(), class$com$zensatro$myscript$shape$ShapeDecoratedLine == null ? (class$com$zensatro$myscript$shape$ShapeDecoratedLine = loadClass("com.zensatro.myscript.shape.ShapeDecoratedLine")) : class$com$zensatro$myscript$shape$ShapeDecoratedLine);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeEllipticArc.getValue(), class$com$zensatro$myscript$shape$ShapeEllipticArc == null ? (class$com$zensatro$myscript$shape$ShapeEllipticArc = loadClass("com.zensatro.myscript.shape.ShapeEllipticArc")) : class$com$zensatro$myscript$shape$ShapeEllipticArc);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeDecoratedEllipticArc.getValue(), class$com$zensatro$myscript$shape$ShapeDecoratedEllipticArc == null ? (class$com$zensatro$myscript$shape$ShapeDecoratedEllipticArc = loadClass("com.zensatro.myscript.shape.ShapeDecoratedEllipticArc")) : class$com$zensatro$myscript$shape$ShapeDecoratedEllipticArc);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeSegment.getValue(), class$com$zensatro$myscript$shape$ShapeSegment == null ? (class$com$zensatro$myscript$shape$ShapeSegment = loadClass("com.zensatro.myscript.shape.ShapeSegment")) : class$com$zensatro$myscript$shape$ShapeSegment);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeCandidate.getValue(), class$com$zensatro$myscript$shape$ShapeCandidate == null ? (class$com$zensatro$myscript$shape$ShapeCandidate = loadClass("com.zensatro.myscript.shape.ShapeCandidate")) : class$com$zensatro$myscript$shape$ShapeCandidate);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeRecognized.getValue(), class$com$zensatro$myscript$shape$ShapeRecognized == null ? (class$com$zensatro$myscript$shape$ShapeRecognized = loadClass("com.zensatro.myscript.shape.ShapeRecognized")) : class$com$zensatro$myscript$shape$ShapeRecognized);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeScratchOut.getValue(), class$com$zensatro$myscript$shape$ShapeScratchOut == null ? (class$com$zensatro$myscript$shape$ShapeScratchOut = loadClass("com.zensatro.myscript.shape.ShapeScratchOut")) : class$com$zensatro$myscript$shape$ShapeScratchOut);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeErased.getValue(), class$com$zensatro$myscript$shape$ShapeErased == null ? (class$com$zensatro$myscript$shape$ShapeErased = loadClass("com.zensatro.myscript.shape.ShapeErased")) : class$com$zensatro$myscript$shape$ShapeErased);
        EngineObjectFactory.register(VO_SHAPE_T.VO_ShapeRejected.getValue(), class$com$zensatro$myscript$shape$ShapeRejected == null ? (class$com$zensatro$myscript$shape$ShapeRejected = loadClass("com.zensatro.myscript.shape.ShapeRejected")) : class$com$zensatro$myscript$shape$ShapeRejected);
        // The two exception classes use the same cache-or-load step as the object types, written
        // out as if/else instead of a conditional expression.
        if (class$com$zensatro$myscript$shape$MissingShapeKnowledgeException == null) {
            class2 = loadClass("com.zensatro.myscript.shape.MissingShapeKnowledgeException");
            class$com$zensatro$myscript$shape$MissingShapeKnowledgeException = class2;
        } else {
            class2 = class$com$zensatro$myscript$shape$MissingShapeKnowledgeException;
        }
        // The missing-knowledge error code is tied to its exception class only after all sixteen
        // object types have been registered.
        ExceptionFactory.register(VO_SHAPE_ERR.VO_MISSING_SHAPE_KNOWLEDGE.getValue(), class2);
        if (class$com$zensatro$myscript$shape$UnmatchedShapeSegmentException == null) {
            cls = loadClass("com.zensatro.myscript.shape.UnmatchedShapeSegmentException");
            class$com$zensatro$myscript$shape$UnmatchedShapeSegmentException = cls;
        } else {
            cls = class$com$zensatro$myscript$shape$UnmatchedShapeSegmentException;
        }
        // The unmatched-segment error code is registered last, so if an earlier lookup throws,
        // this line never runs.
        ExceptionFactory.register(VO_SHAPE_ERR.VO_UNMATCHED_SHAPE_SEGMENT.getValue(), cls);
    }

    /**
     * A private, empty constructor means no instances exist; all state is in static fields.
     */
    private ServiceInitializer() {
    }

    /**
     * Invoking this static method makes the JVM initialize the class, which runs the static block
     * on the first call only; later calls do nothing.
     */
    public static final void initialize() {
    }

    /**
     * Resolves a fully qualified name to its Class, or throws an Error if the class cannot be
     * found.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName uses this class's loader and also initializes the named class, so any
            // static initializer in a shape class runs during registration.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException is rethrown as an unchecked NoClassDefFoundError
            // with the original as cause; being an Error, it leaves the static block unwrapped and
            // marks this class as failed to initialize.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
