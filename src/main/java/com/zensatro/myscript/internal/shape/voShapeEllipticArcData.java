/*
 * Lays out an elliptic arc as a nested center point and five 32-bit floats: the smaller and larger
 * radius, the orientation, and the arc's start and sweep angles.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.Structure;

public final class voShapeEllipticArcData extends Structure {
    public final voShapePointData center = (voShapePointData) inner(new voShapePointData());
    public final Structure.Float32 minRadius = new Structure.Float32();
    public final Structure.Float32 maxRadius = new Structure.Float32();
    public final Structure.Float32 orientation = new Structure.Float32();
    public final Structure.Float32 startAngle = new Structure.Float32();
    public final Structure.Float32 sweepAngle = new Structure.Float32();
}
