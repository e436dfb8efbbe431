/*
 * Holds an arrow head's position as a nested point structure plus its angle as a 32-bit float.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.Structure;

public final class voShapeArrowHeadData extends Structure {
    public final voShapePointData position = (voShapePointData) inner(new voShapePointData());
    public final Structure.Float32 angle = new Structure.Float32();
}
