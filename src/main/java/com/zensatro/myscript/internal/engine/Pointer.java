/*
 * Holds an optional native value and reports its address and size, or 0 for both when there is no
 * pointee; NULL is a shared instance with none.
 */
package com.zensatro.myscript.internal.engine;

public final class Pointer {

  /**
   * Almost like C's NULL pointer...
   */

  public static final Pointer NULL = new Pointer();

  private NativeType pointee;


  public Pointer() {
    pointee = null;
  }

  public Pointer(final NativeType pointee) {
    this.pointee = null;
    set(pointee);
  }

  public final NativeType get() {
    return pointee;
  }

  final int getPointeeSize() {
    return pointee != null ? pointee.getSize() : 0;
  }

  final long getValue() {
    // A missing pointee yields address 0.
    return pointee != null ? pointee.getAddress() : 0;
  }

  public final void set(final NativeType pointee) {
    this.pointee = pointee;
  }
}
