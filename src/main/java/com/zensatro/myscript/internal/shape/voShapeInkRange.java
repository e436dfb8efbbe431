/*
 * Marks a stretch of ink as a 32-bit integer stroke value plus two 32-bit float positions for its
 * first and last point.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.Structure;

public final class voShapeInkRange extends Structure {
    public final Structure.Int32 stroke = new Structure.Int32();
    public final Structure.Float32 firstPoint = new Structure.Float32();
    public final Structure.Float32 lastPoint = new Structure.Float32();
}
