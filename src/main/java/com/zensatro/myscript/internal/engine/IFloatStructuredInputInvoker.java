/*
 * Checks arguments in Java and then forwards character boxes, point strokes, a coordinate
 * resolution, a guide box and guide lines to one native engine interface through Library. Every
 * public method follows the same sequence. It rejects null, NaN, infinite or out-of-range
 * arguments, reads the engine and target native references, resolves the interface handle for
 * INTERFACE_ID, fills a private ParameterList subclass field by field and invokes the function at
 * a fixed index. The stroke overloads first copy their coordinates into one interleaved Float32
 * array and pass pointers to its first x and first y with an 8-byte stride. A false native result
 * is handed to Library.getError, and the class declares no instance fields of its own.
 */
package com.zensatro.myscript.internal.engine;

import com.zensatro.myscript.engine.EngineObject;
import com.zensatro.myscript.engine.IFloatStroke;
import com.zensatro.myscript.engine.InvalidObjectException;
import com.zensatro.myscript.engine.InvalidOperationException;

/**
 * Concrete invoker class for the {@code IFloatStructuredInput} engine interface.
 */
public final class IFloatStructuredInputInvoker extends IStructuredInputInvoker {
  /**
   * Calls {@code addCharacter(float,float,float,float)}.
   */
  public final void addCharacter(final EngineObject target, final EngineObject character
      , final float x, final float y, final float width, final float height)
  throws NullPointerException, InvalidObjectException, IllegalStateException
      , InvalidOperationException, IllegalArgumentException {
    // Arguments are checked in the order written and the first failing check throws, so a call
    // with several bad arguments reports only the earliest one; reordering these checks changes
    // which message a caller sees.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (character == null)
      throw new NullPointerException("invalid character: null is not allowed");
    // NaN is tested before infinity for each value so the message names the exact problem; both
    // tests must pass before a value is compared with zero below.
    if (Float.isNaN(x))
      throw new IllegalArgumentException("invalid x: NaN is not allowed");
    if (Float.isInfinite(x))
      throw new IllegalArgumentException("invalid x: infinitely large magnitude is not allowed");
    if (Float.isNaN(y))
      throw new IllegalArgumentException("invalid y: NaN is not allowed");
    if (Float.isInfinite(y))
      throw new IllegalArgumentException("invalid y: infinitely large magnitude is not allowed");
    if (Float.isNaN(width))
      throw new IllegalArgumentException("invalid width: NaN is not allowed");
    if (Float.isInfinite(width))
      throw new IllegalArgumentException("invalid width: infinitely large magnitude is not allowed");
    // The size rule applies only when some value is nonzero. An all-zero box (0, 0, 0, 0) is
    // accepted as is, while (5, 0, 0, 0) enters this branch and fails on width.
    if (x != 0 || y != 0 || width != 0 || height != 0) {
      // Written as a negated greater-than, this rejects zero and negative widths; width is already
      // known to be finite here.
      if (!(width > 0))
        throw new IllegalArgumentException("invalid width: must be > 0");
    }
    // Height is checked for NaN only after the width rule has run. With x, y and width all 0 and a
    // NaN height, NaN != 0 is true, so the branch above is entered and the width error is thrown
    // before this line is reached.
    if (Float.isNaN(height))
      throw new IllegalArgumentException("invalid height: NaN is not allowed");
    if (Float.isInfinite(height))
      throw new IllegalArgumentException("invalid height: infinitely large magnitude is not allowed");
    // Same condition as above, re-evaluated now that height is known to be finite. Example: (10,
    // 20, 30, 0) passes the width rule but fails here, while (10, 20, 0, 30) has already failed on
    // width.
    if (x != 0 || y != 0 || width != 0 || height != 0) {
      if (!(height > 0))
        throw new IllegalArgumentException("invalid height: must be > 0");
    }
    // Runs before any native reference is read or any parameter list is built, so an exception
    // from it leaves nothing half-prepared; only this method passes a second engine object here.
    Library.checkEngine(target, character);
    // The engine handle always comes from the target, never from the character, so the target
    // alone decides which engine receives the call.
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long characterHandle = character.getNativeReference();
    // The interface handle is looked up on every call rather than cached, so each call resolves it
    // again from the current engine and target handles.
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    // A fresh parameter list is built per call, so concurrent calls never share the mutable fields
    // that are set below.
    final AddCharacterParameters parameters = new AddCharacterParameters();
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    parameters.character.set(characterHandle);
    parameters.x.set(x);
    parameters.y.set(y);
    parameters.width.set(width);
    parameters.height.set(height);
    // The native function reports success as a boolean; on false, control passes to
    // Library.getError with the engine handle, and the method returns normally unless that call
    // throws.
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle
        , ADD_CHARACTER, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Reads the stroke through getPointCount, getX and getY, and sends it with no stroke order via
   * ADD_STROKE and AddStrokeParameters, the same path the array overloads without a stroke order
   * use.
   */
  public void addStroke(EngineObject target, IFloatStroke stroke) throws IllegalStateException, InvalidOperationException, NullPointerException {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (stroke == null)
      throw new NullPointerException("invalid stroke: null is not allowed");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    final AddStrokeParameters parameters = new AddStrokeParameters();
    // The point count is read once, and the loop then asks the stroke for x and y at each index
    // from 0 to pointCount - 1, so the stroke must answer for every index in that range.
    final int pointCount = stroke.getPointCount();
    // Coordinates are interleaved into one array of pointCount * 2 elements. For points (1, 2) and
    // (3, 4) the array becomes [1, 2, 3, 4], with j advancing two slots per point.
    final Float32[] coords = Float32.newArray(pointCount * 2);
    for (int i = 0, j = 0; i < pointCount; ++i) {
      coords[j++].set(stroke.getX(i));
      coords[j++].set(stroke.getY(i));
    }
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    // x points at the first element and y at the second. A byte stride of 8 is two 32-bit floats,
    // which is the distance from one x to the next, and likewise for y, in the interleaved array.
    parameters.x.set(coords[0]);
    parameters.xByteStride.set(8);
    parameters.y.set(coords[1]);
    parameters.yByteStride.set(8);
    // The point count, not the array length, tells the native call how many x/y pairs to read; the
    // array holds exactly twice that many floats.
    parameters.pointCount.set(pointCount);
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle, ADD_STROKE, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Same as the overload above, but it also sends a stroke order, so it uses ADD_STROKE_2 and
   * AddStroke2Parameters. The order is validated before any native reference is read.
   */
  public final void addStroke(final EngineObject target, final IFloatStroke stroke, final int strokeOrder)
      throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (stroke == null)
      throw new NullPointerException("invalid stroke: null is not allowed");
    // Negative orders are rejected; zero passes this test and is sent as is.
    if (strokeOrder < 0)
      throw new IllegalArgumentException("invalid stroke order: must be positive");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    final AddStroke2Parameters parameters = new AddStroke2Parameters();
    final int pointCount = stroke.getPointCount();
    // Interleaved exactly as in the overload without a stroke order: x at even slots, y at odd
    // slots, two slots per point.
    final Float32[] coords = Float32.newArray(pointCount * 2);
    for (int i = 0, j = 0; i < pointCount; ++i) {
      coords[j++].set(stroke.getX(i));
      coords[j++].set(stroke.getY(i));
    }
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    parameters.x.set(coords[0]);
    parameters.xByteStride.set(8);
    parameters.y.set(coords[1]);
    parameters.yByteStride.set(8);
    parameters.pointCount.set(pointCount);
    // The stroke order is the only field this path fills beyond the ADD_STROKE path; the
    // coordinate pointers, strides and count are set identically.
    parameters.strokeOrder.set(strokeOrder);
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle, ADD_STROKE_2, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Calls {@code addStroke(float[],int,int,float[],int,int,int)}.
   */
  public final void addStroke(final EngineObject target, final float[] xs
      , int xOffset, final int xStride, final float[] ys, int yOffset, final int yStride, final int count)
  throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
    // Gathers count points from two arrays that are each read from an offset with a step. The
    // points are copied into a packed interleaved array first, so the native side always sees the
    // fixed 8-byte stride whatever xStride and yStride are.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (xs == null)
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    if (ys == null)
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    // Zero and negative counts are rejected, so the array built below always has at least two
    // elements and both of its first two slots exist.
    if (count <= 0)
      throw new IllegalArgumentException("invalid count: must be >= 0");
    // A coarse bound that runs before the offset and stride checks; the exact bound on the last
    // index read is tested further down.
    if (xs.length < count)
      throw new IllegalArgumentException("invalid x: not enough elements");
    if (ys.length < count)
      throw new IllegalArgumentException("invalid y: not enough elements");
    // The offset must itself index an element, so an offset equal to the array length fails here
    // before the stride is considered.
    if (xOffset < 0 || xOffset >= xs.length)
      throw new IllegalArgumentException("invalid xOffset: out of range");
    if (xStride < 1)
      throw new IllegalArgumentException("invalid xStride: out of range");
    // The last x index read is xOffset + (count - 1) * xStride. With length 10, offset 1, stride 3
    // and count 3 the reads are 1, 4 and 7, and 7 < 10 passes; with count 4 the last index would
    // be 10 and the call fails.
    if ((count - 1) * xStride + xOffset >= xs.length)
      throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
    if (yOffset < 0 || yOffset >= ys.length)
      throw new IllegalArgumentException("invalid yOffset: out of range");
    if (yStride < 1)
      throw new IllegalArgumentException("invalid yStride: out of range");
    // Same bound for y, computed from its own offset and stride, so x and y may be laid out with
    // different steps within arrays of different lengths.
    if ((count - 1) * yStride + yOffset >= ys.length)
      throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    final AddStrokeParameters parameters = new AddStrokeParameters();
    // Holds count * 2 floats, the packed copy of the gathered points, laid out as x0, y0, x1, y1
    // and so on.
    final Float32[] coords = Float32.newArray(count * 2);
    for (int i = 0, j = 0; i < count; ++i) {
      coords[j++].set(xs[xOffset]);
      coords[j++].set(ys[yOffset]);
      // The offset parameters are reused as read cursors, which is why they are not declared
      // final; after the loop they point one step past the last point read.
      xOffset += xStride;
      yOffset += yStride;
    }
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    parameters.x.set(coords[0]);
    parameters.xByteStride.set(8);
    parameters.y.set(coords[1]);
    parameters.yByteStride.set(8);
    parameters.pointCount.set(count);
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle
        , ADD_STROKE, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Calls {@code addStroke(float[],int,int,float[],int,int,int,int)}.
   */
  public final void addStroke(final EngineObject target, final float[] xs
      , int xOffset, final int xStride, final float[] ys, int yOffset, final int yStride, final int count
      , final int strokeOrder) throws IllegalStateException
      , InvalidOperationException, NullPointerException, IllegalArgumentException {
    // Strided gather as in the overload above, plus a stroke order sent through ADD_STROKE_2.
    // Every array check runs before the order is looked at.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (xs == null)
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    if (ys == null)
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    if (count <= 0)
      throw new IllegalArgumentException("invalid count: must be >= 0");
    if (xs.length < count)
      throw new IllegalArgumentException("invalid x: not enough elements");
    if (ys.length < count)
      throw new IllegalArgumentException("invalid y: not enough elements");
    if (xOffset < 0 || xOffset >= xs.length)
      throw new IllegalArgumentException("invalid xOffset: out of range");
    if (xStride < 1)
      throw new IllegalArgumentException("invalid xStride: out of range");
    // Example: with xs of length 8, offset 2 and stride 2, count 3 reads 2, 4 and 6 and passes;
    // count 4 would need index 8 and fails.
    if ((count - 1) * xStride + xOffset >= xs.length)
      throw new IllegalArgumentException("invalid xOffset, xStride and count combination: out of range");
    if (yOffset < 0 || yOffset >= ys.length)
      throw new IllegalArgumentException("invalid yOffset: out of range");
    if (yStride < 1)
      throw new IllegalArgumentException("invalid yStride: out of range");
    if ((count - 1) * yStride + yOffset >= ys.length)
      throw new IllegalArgumentException("invalid yOffset, yStride and count combination: out of range");
    // Checked last, so a call with a bad array layout and a negative order reports the array
    // problem.
    if (strokeOrder < 0)
      throw new IllegalArgumentException("invalid stroke order: must be positive");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    final AddStroke2Parameters parameters = new AddStroke2Parameters();
    // The same packed interleaved copy as the strided overload without a stroke order, so the
    // 8-byte strides below still hold.
    final Float32[] coords = Float32.newArray(count * 2);
    for (int i = 0, j = 0; i < count; ++i) {
      coords[j++].set(xs[xOffset]);
      coords[j++].set(ys[yOffset]);
      // Both cursors advance once per point, whether or not the two strides are equal.
      xOffset += xStride;
      yOffset += yStride;
    }
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    parameters.x.set(coords[0]);
    parameters.xByteStride.set(8);
    parameters.y.set(coords[1]);
    parameters.yByteStride.set(8);
    parameters.pointCount.set(count);
    // Added after the shared stroke fields; this is the only difference from the ADD_STROKE path.
    parameters.strokeOrder.set(strokeOrder);
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle
        , ADD_STROKE_2, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Calls {@code addStroke(float[],int,float[],int,int)}.
   */
  public final void addStroke(final EngineObject target, final float[] xs, final int xOffset
      , final float[] ys, final int yOffset, final int count)
  throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
    // Reads count consecutive values from each array starting at its own offset; the offsets stay
    // unchanged and each read adds the loop index to them.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (xs == null)
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    if (ys == null)
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    if (count <= 0)
      throw new IllegalArgumentException("invalid count: must be >= 0");
    if (xs.length < count)
      throw new IllegalArgumentException("invalid x: not enough elements");
    if (ys.length < count)
      throw new IllegalArgumentException("invalid y: not enough elements");
    if (xOffset < 0 || xOffset >= xs.length)
      throw new IllegalArgumentException("invalid xOffset: out of range");
    // Each offset must index an element, so an empty range cannot start one past the end.
    if (yOffset < 0 || yOffset >= ys.length)
      throw new IllegalArgumentException("invalid yOffset: out of range");
    // The slice must end within the array. With length 5, offset 2 and count 3 the reads are
    // indices 2, 3 and 4, and 5 > 5 is false so the call passes; count 4 would fail.
    if (xOffset + count > xs.length || yOffset + count > ys.length)
      throw new IllegalArgumentException("invalid count: out of range");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    final AddStrokeParameters parameters = new AddStrokeParameters();
    final Float32[] coords = Float32.newArray(count * 2);
    for (int i = 0, j = 0; i < count; ++i) {
      // The offset parameters are final here, so the loop adds i to them instead of advancing
      // cursors.
      coords[j++].set(xs[xOffset + i]);
      coords[j++].set(ys[yOffset + i]);
    }
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    // As in every stroke path, the pointers target the packed copy, not the caller's arrays, so
    // the caller's layout never reaches the native call.
    parameters.x.set(coords[0]);
    parameters.xByteStride.set(8);
    parameters.y.set(coords[1]);
    parameters.yByteStride.set(8);
    parameters.pointCount.set(count);
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle
        , ADD_STROKE, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Calls {@code addStroke(float[],int,float[],int,int,int)}.
   */
  public final void addStroke(final EngineObject target, final float[] xs, final int xOffset
      , final float[] ys, final int yOffset, final int count, final int strokeOrder)
  throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
    // Consecutive-slice form with a stroke order: the bounds match the overload above and the
    // order is validated after them.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (xs == null)
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    if (ys == null)
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    if (count <= 0)
      throw new IllegalArgumentException("invalid count: must be >= 0");
    if (xs.length < count)
      throw new IllegalArgumentException("invalid x: not enough elements");
    if (ys.length < count)
      throw new IllegalArgumentException("invalid y: not enough elements");
    if (xOffset < 0 || xOffset >= xs.length)
      throw new IllegalArgumentException("invalid xOffset: out of range");
    if (yOffset < 0 || yOffset >= ys.length)
      throw new IllegalArgumentException("invalid yOffset: out of range");
    // Both slices are tested in one condition, so one message covers an overrun in either array.
    if (xOffset + count > xs.length || yOffset + count > ys.length)
      throw new IllegalArgumentException("invalid count: out of range");
    // Zero is accepted and negatives fail, the same rule as in the other stroke-order overloads.
    if (strokeOrder < 0)
      throw new IllegalArgumentException("invalid stroke order: must be positive");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    final AddStroke2Parameters parameters = new AddStroke2Parameters();
    final Float32[] coords = Float32.newArray(count * 2);
    // Interleaves xs[xOffset + i] and ys[yOffset + i] into slots 2i and 2i + 1.
    for (int i = 0, j = 0; i < count; ++i) {
      coords[j++].set(xs[xOffset + i]);
      coords[j++].set(ys[yOffset + i]);
    }
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    parameters.x.set(coords[0]);
    parameters.xByteStride.set(8);
    parameters.y.set(coords[1]);
    parameters.yByteStride.set(8);
    parameters.pointCount.set(count);
    // The order goes into a signed 32-bit field, while the point count above goes into an unsigned
    // one.
    parameters.strokeOrder.set(strokeOrder);
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle
        , ADD_STROKE_2, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Calls {@code addStroke(float[],float[])}.
   */
  public final void addStroke(final EngineObject target, final float[] xs, final float[] ys)
  throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
    // Sends every element of both arrays as one stroke; the two arrays must pair up index by
    // index.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (xs == null)
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    if (ys == null)
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    // Equal lengths are required because point i is built from xs[i] and ys[i]; arrays of lengths
    // 3 and 4 fail here.
    if (xs.length != ys.length)
      throw new IllegalArgumentException("invalid x and y coordinate arrays: must have the same length");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    final AddStrokeParameters parameters = new AddStrokeParameters();
    // Taken from xs alone, which is enough because the check above made both lengths equal.
    final int length = xs.length;
    final Float32[] coords = Float32.newArray(length * 2);
    for (int i = 0, j = 0; i < length; ++i) {
      coords[j++].set(xs[i]);
      coords[j++].set(ys[i]);
    }
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    parameters.x.set(coords[0]);
    parameters.xByteStride.set(8);
    parameters.y.set(coords[1]);
    parameters.yByteStride.set(8);
    // The whole array length becomes the point count, so three-element arrays send three points.
    parameters.pointCount.set(length);
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle
        , ADD_STROKE, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Calls {@code addStroke(float[],float[],int)}.
   */
  public final void addStroke(final EngineObject target, final float[] xs, final float[] ys, final int strokeOrder)
  throws IllegalStateException, InvalidOperationException, NullPointerException, IllegalArgumentException {
    // Whole-array form with a stroke order; lengths must match and the order must not be negative.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (xs == null)
      throw new NullPointerException("invalid x coordinate array: null is not allowed");
    if (ys == null)
      throw new NullPointerException("invalid y coordinate array: null is not allowed");
    if (xs.length != ys.length)
      throw new IllegalArgumentException("invalid x and y coordinate arrays: must have the same length");
    // Validated after the length check, so mismatched arrays report the length problem first.
    if (strokeOrder < 0)
      throw new IllegalArgumentException("invalid stroke order: must be positive");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    final AddStroke2Parameters parameters = new AddStroke2Parameters();
    // Already guaranteed by the length check above; it only has an effect when assertions are
    // enabled.
    assert(xs.length == ys.length);
    final int length = xs.length;
    final Float32[] coords = Float32.newArray(length * 2);
    for (int i = 0, j = 0; i < length; ++i) {
      coords[j++].set(xs[i]);
      coords[j++].set(ys[i]);
    }
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    parameters.x.set(coords[0]);
    parameters.xByteStride.set(8);
    parameters.y.set(coords[1]);
    parameters.yByteStride.set(8);
    parameters.pointCount.set(length);
    // Set last, after the same coordinate, stride and count fields that the ADD_STROKE path sends.
    parameters.strokeOrder.set(strokeOrder);
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle
        , ADD_STROKE_2, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Calls {@code setCoordinateResolution(float)}.
   */
  public final void setCoordinateResolution(final EngineObject target, final float resolution)
  throws NullPointerException, IllegalStateException, InvalidOperationException
      , IllegalArgumentException {
    // Sends one positive finite resolution value.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (Float.isNaN(resolution))
      throw new IllegalArgumentException("invalid resolution: NaN is not allowed");
    if (Float.isInfinite(resolution))
      throw new IllegalArgumentException("invalid resolution: infinitely large magnitude is not allowed");
    // The negated comparison rejects zero and negatives; NaN was already caught above, so each bad
    // value gets its own message.
    if (!(resolution > 0))
      throw new IllegalArgumentException("invalid resolution: must be > 0");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    final SetCoordinateResolutionParameters parameters = new SetCoordinateResolutionParameters();
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    parameters.resolution.set(resolution);
    // Uses the SET_COORDINATE_RESOLUTION index together with its matching three-field parameter
    // list.
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle, SET_COORDINATE_RESOLUTION, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Calls {@code setGuideBox(float,float,float,float)}.
   */
  public final void setGuideBox(final EngineObject target
      , final float x, final float y, final float width, final float height)
  throws NullPointerException, IllegalStateException, InvalidOperationException, IllegalArgumentException {
    // Unlike addCharacter, there is no all-zero exception here: width and height must always be
    // positive, so (0, 0, 0, 0) is rejected.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (Float.isNaN(x))
      throw new IllegalArgumentException("invalid x: NaN is not allowed");
    if (Float.isInfinite(x))
      throw new IllegalArgumentException("invalid x: infinitely large magnitude is not allowed");
    if (Float.isNaN(y))
      throw new IllegalArgumentException("invalid y: NaN is not allowed");
    if (Float.isInfinite(y))
      throw new IllegalArgumentException("invalid y: infinitely large magnitude is not allowed");
    if (Float.isNaN(width))
      throw new IllegalArgumentException("invalid width: NaN is not allowed");
    if (Float.isInfinite(width))
      throw new IllegalArgumentException("invalid width: infinitely large magnitude is not allowed");
    // x and y may be any finite value, including negatives; only the size must be positive.
    if (!(width > 0))
      throw new IllegalArgumentException("invalid width: must be > 0");
    if (Float.isNaN(height))
      throw new IllegalArgumentException("invalid height: NaN is not allowed");
    if (Float.isInfinite(height))
      throw new IllegalArgumentException("invalid height: infinitely large magnitude is not allowed");
    if (!(height > 0))
      throw new IllegalArgumentException("invalid height: must be > 0");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    // The four floats are set in the same x, y, width, height order as addCharacter, without a
    // character handle.
    final SetGuideBoxParameters parameters = new SetGuideBoxParameters();
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    parameters.x.set(x);
    parameters.y.set(y);
    parameters.width.set(width);
    parameters.height.set(height);
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle, SET_GUIDE_BOX, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Calls {@code setGuideLines(float)}.
   */
  public final void setGuideLines(final EngineObject target, final float baseline)
  throws NullPointerException, IllegalStateException, IllegalArgumentException {
    // A single baseline may be any finite value, including zero or a negative number; no sign rule
    // applies.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (Float.isNaN(baseline))
      throw new IllegalArgumentException("invalid baseline: NaN is not allowed");
    if (Float.isInfinite(baseline))
      throw new IllegalArgumentException("invalid baseline: infinitely large magnitude is not allowed");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    final SetGuideLines1Parameters parameters = new SetGuideLines1Parameters();
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    // Only one float follows the two handles in this layout.
    parameters.baseline.set(baseline);
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle, SET_GUIDE_LINES_1, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Calls {@code setGuideLines(float,float)}.
   */
  public final void setGuideLines(final EngineObject target, final float baseline, final float toMidline)
  throws NullPointerException, IllegalStateException, IllegalArgumentException {
    // Adds the distance from the baseline to the midline, which must be positive; the baseline
    // itself stays unrestricted.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (Float.isNaN(baseline))
      throw new IllegalArgumentException("invalid baseline: NaN is not allowed");
    if (Float.isInfinite(baseline))
      throw new IllegalArgumentException("invalid baseline: infinitely large magnitude is not allowed");
    if (Float.isNaN(toMidline))
      throw new IllegalArgumentException("invalid toMidline: NaN is not allowed");
    if (Float.isInfinite(toMidline))
      throw new IllegalArgumentException("invalid toMidline: infinitely large magnitude is not allowed");
    // Zero is rejected, so the midline can never sit on the baseline.
    if (!(toMidline > 0))
      throw new IllegalArgumentException("invalid toMidline: must be > 0");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    final SetGuideLines2Parameters parameters = new SetGuideLines2Parameters();
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    parameters.baseline.set(baseline);
    parameters.toMidline.set(toMidline);
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle, SET_GUIDE_LINES_2, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Calls {@code setGuideLines(float,float,float,float)}.
   */
  public final void setGuideLines(final EngineObject target, final float baseline, final float toMidline
      , final float toAscender, final float toDescender)
  throws NullPointerException, IllegalStateException, IllegalArgumentException {
    // Four guide values: a free baseline and three positive distances, with the ascender distance
    // also greater than the midline distance.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (Float.isNaN(baseline))
      throw new IllegalArgumentException("invalid baseline: NaN is not allowed");
    if (Float.isInfinite(baseline))
      throw new IllegalArgumentException("invalid baseline: infinitely large magnitude is not allowed");
    if (Float.isNaN(toMidline))
      throw new IllegalArgumentException("invalid toMidline: NaN is not allowed");
    if (Float.isInfinite(toMidline))
      throw new IllegalArgumentException("invalid toMidline: infinitely large magnitude is not allowed");
    if (!(toMidline > 0))
      throw new IllegalArgumentException("invalid toMidline: must be > 0");
    if (Float.isNaN(toAscender))
      throw new IllegalArgumentException("invalid toAscender: NaN is not allowed");
    if (Float.isInfinite(toAscender))
      throw new IllegalArgumentException("invalid toAscender: infinitely large magnitude is not allowed");
    if (!(toAscender > 0))
      throw new IllegalArgumentException("invalid toAscender: must be > 0");
    // Example: toMidline 20 with toAscender 30 passes, while toAscender 20 fails because the
    // comparison is strict.
    if (!(toAscender > toMidline))
      throw new IllegalArgumentException("invalid toAscender: must be > toMidline");
    if (Float.isNaN(toDescender))
      throw new IllegalArgumentException("invalid toDescender: NaN is not allowed");
    if (Float.isInfinite(toDescender))
      throw new IllegalArgumentException("invalid toDescender: infinitely large magnitude is not allowed");
    // The descender distance has no relation checked against the other distances here, only its
    // sign.
    if (!(toDescender > 0))
      throw new IllegalArgumentException("invalid toDescender: must be > 0");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    final SetGuideLines3Parameters parameters = new SetGuideLines3Parameters();
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    parameters.baseline.set(baseline);
    parameters.toMidline.set(toMidline);
    parameters.toAscender.set(toAscender);
    parameters.toDescender.set(toDescender);
    // Uses SET_GUIDE_LINES_3, the index paired with the four-float layout.
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle, SET_GUIDE_LINES_3, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Calls {@code setMultipleGuideLines(int,float,float)}.
   */
  public final void setMultipleGuideLines(final EngineObject target, final int count, final float firstBaseline, final float gap)
  throws IllegalStateException, IllegalArgumentException {
    // Describes repeated lines: a count, the first baseline and the spacing between baselines.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    // At least two lines are required; a count of 1 fails, so a single line must go through
    // setGuideLines.
    if (count <= 1)
      throw new IllegalArgumentException("invalid count: must be > 1");
    if (Float.isNaN(firstBaseline))
      throw new IllegalArgumentException("invalid firstBaseline: NaN is not allowed");
    if (Float.isInfinite(firstBaseline))
      throw new IllegalArgumentException("invalid firstBaseline: infinitely large magnitude is not allowed");
    if (Float.isNaN(gap))
      throw new IllegalArgumentException("invalid gap: NaN is not allowed");
    if (Float.isInfinite(gap))
      throw new IllegalArgumentException("invalid gap: infinitely large magnitude is not allowed");
    // The spacing must be positive, so the lines never coincide or run backwards.
    if (!(gap > 0))
      throw new IllegalArgumentException("invalid gap: must be > 0");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    final SetMultipleGuideLines1Parameters parameters = new SetMultipleGuideLines1Parameters();
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    // Stored in an unsigned 32-bit field; the check above keeps it at 2 or more.
    parameters.count.set(count);
    parameters.firstBaseline.set(firstBaseline);
    parameters.gap.set(gap);
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle, SET_MULTIPLE_GUIDE_LINES_1, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Calls {@code setMultipleGuideLines(int,float,float,float)}.
   */
  public final void setMultipleGuideLines(final EngineObject target, final int count, final float firstBaseline
      , final float gap, final float toMidline)
  throws NullPointerException, IllegalStateException, IllegalArgumentException {
    // Repeated lines plus a midline distance that must fit inside one gap.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (count <= 1)
      throw new IllegalArgumentException("invalid count: must be > 1");
    if (Float.isNaN(firstBaseline))
      throw new IllegalArgumentException("invalid firstBaseline: NaN is not allowed");
    if (Float.isInfinite(firstBaseline))
      throw new IllegalArgumentException("invalid firstBaseline: infinitely large magnitude is not allowed");
    if (Float.isNaN(gap))
      throw new IllegalArgumentException("invalid gap: NaN is not allowed");
    if (Float.isInfinite(gap))
      throw new IllegalArgumentException("invalid gap: infinitely large magnitude is not allowed");
    if (!(gap > 0))
      throw new IllegalArgumentException("invalid gap: must be > 0");
    if (Float.isNaN(toMidline))
      throw new IllegalArgumentException("invalid toMidline: NaN is not allowed");
    if (Float.isInfinite(toMidline))
      throw new IllegalArgumentException("invalid toMidline: infinitely large magnitude is not allowed");
    if (!(toMidline > 0))
      throw new IllegalArgumentException("invalid toMidline: must be > 0");
    // Example: gap 50 with toMidline 20 passes; toMidline 50 fails because the bound is strict.
    if (!(toMidline < gap))
      throw new IllegalArgumentException("invalid toMidline: must be < gap");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    final SetMultipleGuideLines2Parameters parameters = new SetMultipleGuideLines2Parameters();
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    parameters.count.set(count);
    parameters.firstBaseline.set(firstBaseline);
    parameters.gap.set(gap);
    parameters.toMidline.set(toMidline);
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle, SET_MULTIPLE_GUIDE_LINES_2, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * Calls {@code setMultipleGuideLines(int,float,float,float,float,float)}.
   */
  public final void setMultipleGuideLines(final EngineObject target, final int count, final float firstBaseline
      , final float gap, final float toMidline, final float toAscender, final float toDescender)
  throws NullPointerException, IllegalStateException, IllegalArgumentException {
    // Repeated lines with midline, ascender and descender distances, all required to fit within
    // one gap.
    if (target == null)
      throw new NullPointerException("invalid target: null is not allowed");
    if (count <= 1)
      throw new IllegalArgumentException("invalid count: must be > 1");
    if (Float.isNaN(firstBaseline))
      throw new IllegalArgumentException("invalid firstBaseline: NaN is not allowed");
    if (Float.isInfinite(firstBaseline))
      throw new IllegalArgumentException("invalid firstBaseline: infinitely large magnitude is not allowed");
    if (Float.isNaN(gap))
      throw new IllegalArgumentException("invalid gap: NaN is not allowed");
    if (Float.isInfinite(gap))
      throw new IllegalArgumentException("invalid gap: infinitely large magnitude is not allowed");
    if (!(gap > 0))
      throw new IllegalArgumentException("invalid gap: must be > 0");
    if (Float.isNaN(toMidline))
      throw new IllegalArgumentException("invalid toMidline: NaN is not allowed");
    if (Float.isInfinite(toMidline))
      throw new IllegalArgumentException("invalid toMidline: infinitely large magnitude is not allowed");
    if (!(toMidline > 0))
      throw new IllegalArgumentException("invalid toMidline: must be > 0");
    if (!(toMidline < gap))
      throw new IllegalArgumentException("invalid toMidline: must be < gap");
    if (Float.isNaN(toAscender))
      throw new IllegalArgumentException("invalid toAscender: NaN is not allowed");
    if (Float.isInfinite(toAscender))
      throw new IllegalArgumentException("invalid toAscender: infinitely large magnitude is not allowed");
    if (!(toAscender > 0))
      throw new IllegalArgumentException("invalid toAscender: must be > 0");
    // Strict, as in the single-line form; together with the earlier check this gives 0 < toMidline
    // < toAscender.
    if (!(toAscender > toMidline))
      throw new IllegalArgumentException("invalid toAscender: must be > toMidline");
    if (Float.isNaN(toDescender))
      throw new IllegalArgumentException("invalid toDescender: NaN is not allowed");
    if (Float.isInfinite(toDescender))
      throw new IllegalArgumentException("invalid toDescender: infinitely large magnitude is not allowed");
    if (!(toDescender > 0))
      throw new IllegalArgumentException("invalid toDescender: must be > 0");
    // Example: gap 100 and toAscender 60 leave room below 40, so toDescender 30 passes and 45
    // fails. Because toDescender is positive, this also forces toAscender < gap, although that is
    // never tested on its own.
    if (!(toDescender < gap - toAscender))
      throw new IllegalArgumentException("invalid gap/toAscender/toDescender combination: gap - toAscender must be > toDescender");
    final long engineHandle = target.getEngine().getNativeReference();
    final long targetHandle = target.getNativeReference();
    final long interfaceHandle = Library.getInterface(engineHandle, targetHandle, INTERFACE_ID);
    // The layout has six fields after the two handles, set in the same order as the arguments.
    final SetMultipleGuideLines3Parameters parameters = new SetMultipleGuideLines3Parameters();
    parameters.engine.set(engineHandle);
    parameters.target.set(targetHandle);
    parameters.count.set(count);
    parameters.firstBaseline.set(firstBaseline);
    parameters.gap.set(gap);
    parameters.toMidline.set(toMidline);
    parameters.toAscender.set(toAscender);
    parameters.toDescender.set(toDescender);
    if (!Library.invokeBooleanInterfaceFunction(engineHandle, interfaceHandle, SET_MULTIPLE_GUIDE_LINES_3, parameters))
      Library.getError(engineHandle);
  }
  
  /**
   * The parameter order for {@code addCharacter(float,float,float,float)}.
   */
  private static final class AddCharacterParameters extends ParameterList {
    /**
     * The engine handle parameter.
     */
    final OpaquePointer engine = new OpaquePointer();
    
    /**
     * The target handle parameter.
     */
    final OpaquePointer target = new OpaquePointer();
    
    /**
     * The character handle parameter.
     */
    final OpaquePointer character = new OpaquePointer();
    
    /**
     * The x parameter.
     */
    final Float32 x = new Float32();
    
    /**
     * The y parameter.
     */
    final Float32 y = new Float32();
    
    /**
     * The width parameter.
     */
    final Float32 width = new Float32();
    
    /**
     * The height parameter.
     */
    final Float32 height = new Float32();
    
    /**
     * Constructs a parameter list.
     */
    public AddCharacterParameters() {
      // Field initializers run after this superclass call returns, so the seven fields are created
      // in declaration order: three handles, then x, y, width and height, the order addCharacter
      // fills them.
      super();
    }
  }
  
  /**
   * The parameter order for {@code addStroke(float[],int,int,float[],int,int,int)}.
   */
  private static final class AddStrokeParameters extends ParameterList {
    /**
     * The engine handle parameter.
     */
    final OpaquePointer engine = new OpaquePointer();
    
    /**
     * The target handle parameter.
     */
    final OpaquePointer target = new OpaquePointer();

    /**
     * The x parameter.
     */
    final Pointer x = new Pointer();
    
    /**
     * The x byte stride parameter.
     */
    final OpaquePointer xByteStride = new OpaquePointer();

    /**
     * The y parameter.
     */
    final Pointer y = new Pointer();

    /**
     * The y byte stride parameter.
     */
    final OpaquePointer yByteStride = new OpaquePointer();

    /**
     * The pointCount parameter.
     */
    final UInt32 pointCount = new UInt32();
    
    /**
     * Constructs a parameter list.
     */
    public AddStrokeParameters() {
      // Seven fields: two handles, an x pointer and byte stride, a y pointer and byte stride, and
      // an unsigned count. The four stroke overloads without a stroke order all fill this one
      // layout.
      super();
    }
  }
  
  /**
   * The parameter order for {@code addStroke(float[],int,int,float[],int,int,int,int)}.
   */
  private static final class AddStroke2Parameters extends ParameterList {
    /**
     * The engine handle parameter.
     */
    final OpaquePointer engine = new OpaquePointer();
    
    /**
     * The target handle parameter.
     */
    final OpaquePointer target = new OpaquePointer();

    /**
     * The x parameter.
     */
    final Pointer x = new Pointer();
    
    /**
     * The x byte stride parameter.
     */
    final OpaquePointer xByteStride = new OpaquePointer();

    /**
     * The y parameter.
     */
    final Pointer y = new Pointer();

    /**
     * The y byte stride parameter.
     */
    final OpaquePointer yByteStride = new OpaquePointer();

    /**
     * The pointCount parameter.
     */
    final UInt32 pointCount = new UInt32();
    
    /**
     * The strokeOrder parameter.
     */
    final Int32 strokeOrder = new Int32();
    
    /**
     * Constructs a parameter list.
     */
    public AddStroke2Parameters() {
      // The same seven fields as AddStrokeParameters plus a trailing signed stroke order; the four
      // overloads that take an order use this layout with ADD_STROKE_2.
      super();
    }
  }
  
  /**
   * The parameter order for {@code setCoordinateResolution(float)}.
   */
  private static final class SetCoordinateResolutionParameters extends ParameterList {
    /**
     * The engine handle parameter.
     */
    final OpaquePointer engine = new OpaquePointer();

    /**
     * The target handle parameter.
     */
    final OpaquePointer target = new OpaquePointer();

    /**
     * The resolution parameter.
     */
    final Float32 resolution = new Float32();
    
    /**
     * Constructs a parameter list.
     */
    public SetCoordinateResolutionParameters() {
      // Two handles and one float, filled only by setCoordinateResolution.
      super();
    }
  }
  
  /**
   * The parameter order for {@code setGuideBox(float,float,float,float)}.
   */
  private static final class SetGuideBoxParameters extends ParameterList {
    /**
     * The engine handle parameter.
     */
    final OpaquePointer engine = new OpaquePointer();
    
    /**
     * The target handle parameter.
     */
    final OpaquePointer target = new OpaquePointer();

    /**
     * The x parameter.
     */
    final Float32 x = new Float32();
    
    /**
     * The y parameter.
     */
    final Float32 y = new Float32();

    /**
     * The width parameter.
     */
    final Float32 width = new Float32();
    
    /**
     * The height parameter.
     */
    final Float32 height = new Float32();
    
    /**
     * Constructs a parameter list.
     */
    public SetGuideBoxParameters() {
      // Two handles followed by x, y, width and height, the same float order as the character
      // layout but without a character handle.
      super();
    }
  }
  
  /**
   * The parameter order for {@code setGuideLines(float)}.
   */
  private static final class SetGuideLines1Parameters extends ParameterList {
    /**
     * The engine handle parameter.
     */
    final OpaquePointer engine = new OpaquePointer();
    
    /**
     * The target handle parameter.
     */
    final OpaquePointer target = new OpaquePointer();

    /**
     * The baseline parameter.
     */
    final Float32 baseline = new Float32();

    /**
     * Constructs a parameter list.
     */
    public SetGuideLines1Parameters() {
      // The smallest guide-line layout: two handles and a baseline.
      super();
    }
  }
  
  /**
   * The parameter order for {@code setGuideLines(float,float)}.
   */
  private static final class SetGuideLines2Parameters extends ParameterList {
    /**
     * The engine handle parameter.
     */
    final OpaquePointer engine = new OpaquePointer();
    
    /**
     * The target handle parameter.
     */
    final OpaquePointer target = new OpaquePointer();

    /**
     * The baseline parameter.
     */
    final Float32 baseline = new Float32();

    /**
     * The toMidline parameter.
     */
    final Float32 toMidline = new Float32();
    
    /**
     * Constructs a parameter list.
     */
    public SetGuideLines2Parameters() {
      // Extends the single-baseline layout with the midline distance in second place.
      super();
    }
  }
  
  /**
   * The parameter order for {@code setGuideLines(float,float,float,float)}.
   */
  private static final class SetGuideLines3Parameters extends ParameterList {
    /**
     * The engine handle parameter.
     */
    final OpaquePointer engine = new OpaquePointer();
    
    /**
     * The target handle parameter.
     */
    final OpaquePointer target = new OpaquePointer();

    /**
     * The baseline parameter.
     */
    final Float32 baseline = new Float32();

    /**
     * The toMidline parameter.
     */
    final Float32 toMidline = new Float32();
    
    /**
     * The toAscender parameter.
     */
    final Float32 toAscender = new Float32();
    
    /**
     * The toDescender parameter.
     */
    final Float32 toDescender = new Float32();
    
    /**
     * Constructs a parameter list.
     */
    public SetGuideLines3Parameters() {
      // Baseline, midline, ascender and descender distances follow the handles in the order the
      // four-argument setter writes them.
      super();
    }
  }
  
  /**
   * The parameter order for {@code setMultipleGuideLines(int,float,float)}.
   */
  private static final class SetMultipleGuideLines1Parameters extends ParameterList {
    /**
     * The engine handle parameter.
     */
    final OpaquePointer engine = new OpaquePointer();
    
    /**
     * The target handle parameter.
     */
    final OpaquePointer target = new OpaquePointer();

    /**
     * The count parameter.
     */
    final UInt32 count = new UInt32();

    /**
     * The firstBaseline parameter.
     */
    final Float32 firstBaseline = new Float32();

    /**
     * The gap parameter.
     */
    final Float32 gap = new Float32();

    /**
     * Constructs a parameter list.
     */
    public SetMultipleGuideLines1Parameters() {
      // The count comes right after the handles and before the floats, in the same order
      // setMultipleGuideLines takes its arguments.
      super();
    }
  }
  
  /**
   * The parameter order for {@code setMultipleGuideLines(int,float,float,float)}.
   */
  private static final class SetMultipleGuideLines2Parameters extends ParameterList {
    /**
     * The engine handle parameter.
     */
    final OpaquePointer engine = new OpaquePointer();
    
    /**
     * The target handle parameter.
     */
    final OpaquePointer target = new OpaquePointer();

    /**
     * The count parameter.
     */
    final UInt32 count = new UInt32();

    /**
     * The firstBaseline parameter.
     */
    final Float32 firstBaseline = new Float32();

    /**
     * The gap parameter.
     */
    final Float32 gap = new Float32();

    /**
     * The toMidline parameter.
     */
    final Float32 toMidline = new Float32();

    /**
     * Constructs a parameter list.
     */
    public SetMultipleGuideLines2Parameters() {
      // The three-field repeated layout plus the midline distance at the end.
      super();
    }
  }
  
  /**
   * The parameter order for {@code setMultipleGuideLines(int,float,float,float,float,float)}.
   */
  private static final class SetMultipleGuideLines3Parameters extends ParameterList {
    /**
     * The engine handle parameter.
     */
    final OpaquePointer engine = new OpaquePointer();
    
    /**
     * The target handle parameter.
     */
    final OpaquePointer target = new OpaquePointer();

    /**
     * The count parameter.
     */
    final UInt32 count = new UInt32();

    /**
     * The firstBaseline parameter.
     */
    final Float32 firstBaseline = new Float32();

    /**
     * The gap parameter.
     */
    final Float32 gap = new Float32();

    /**
     * The toMidline parameter.
     */
    final Float32 toMidline = new Float32();

    /**
     * The toAscender parameter.
     */
    final Float32 toAscender = new Float32();

    /**
     * The toDescender parameter.
     */
    final Float32 toDescender = new Float32();

    /**
     * Constructs a parameter list.
     */
    public SetMultipleGuideLines3Parameters() {
      // The largest repeated layout: count, first baseline and gap, then the midline, ascender and
      // descender distances.
      super();
    }
  }

  /**
   * The interface identifier.
   */
  private static final int INTERFACE_ID =
      VO_ENGINE_I.VO_IFloatStructuredInput.getValue();

 /**
  * Function indices within the interface.
  */
 private static final int ADD_CHARACTER = 15;
 /**
  * ADD_STROKE is sent only with AddStrokeParameters, so changing this index or that layout means
  * changing both.
  */
 private static final int ADD_STROKE = 13;
 /**
  * ADD_STROKE_2 always travels with AddStroke2Parameters and is used by the four stroke overloads
  * that take an order.
  */
 private static final int ADD_STROKE_2 = 14;
 /**
  * Each setter index below is sent with exactly one Parameters class in this file.
  */
 private static final int SET_COORDINATE_RESOLUTION = 5;
 private static final int SET_GUIDE_BOX = 6;
 /**
  * The three guide-line indices go with the one-, two- and four-float setGuideLines overloads, in
  * that order.
  */
 private static final int SET_GUIDE_LINES_1 = 7;
 private static final int SET_GUIDE_LINES_2 = 8;
 private static final int SET_GUIDE_LINES_3 = 9;
 /**
  * The three repeated-line indices go with the three-, four- and six-argument
  * setMultipleGuideLines overloads, in that order.
  */
 private static final int SET_MULTIPLE_GUIDE_LINES_1 = 10;
 private static final int SET_MULTIPLE_GUIDE_LINES_2 = 11;
 private static final int SET_MULTIPLE_GUIDE_LINES_3 = 12;

}
