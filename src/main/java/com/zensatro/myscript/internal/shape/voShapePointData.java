/*
 * Holds a two-dimensional point as two 32-bit float fields, x followed by y.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.Structure;

public final class voShapePointData extends Structure {
    public final Structure.Float32 x = new Structure.Float32();
    public final Structure.Float32 y = new Structure.Float32();
}
