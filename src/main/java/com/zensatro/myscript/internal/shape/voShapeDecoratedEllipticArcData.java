/*
 * Lays out a decorated elliptic arc as a nested arc structure followed by two 32-bit integer
 * decoration codes, one per end.
 */
package com.zensatro.myscript.internal.shape;

import com.zensatro.myscript.internal.engine.Structure;

public final class voShapeDecoratedEllipticArcData extends Structure {
    public final voShapeEllipticArcData arc = (voShapeEllipticArcData) inner(new voShapeEllipticArcData());
    public final Structure.Int32 firstDecoration = new Structure.Int32();
    public final Structure.Int32 lastDecoration = new Structure.Int32();
}
