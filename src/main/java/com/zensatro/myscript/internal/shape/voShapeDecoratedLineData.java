/*
 * Lays out a decorated line as a nested line structure followed by 32-bit integer decoration codes
 * for its p1 and p2 ends.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.Structure;

public final class voShapeDecoratedLineData extends Structure {
    public final voShapeLineData line = (voShapeLineData) inner(new voShapeLineData());
    public final Structure.Int32 p1Decoration = new Structure.Int32();
    public final Structure.Int32 p2Decoration = new Structure.Int32();
}
