package com.zensatro.myscript.shape;

/**
 * This class represents the data from which a decorated elliptic arc primitive
 * is built.
 * @see ShapeEllipticArc
 * @see Decoration
 * @see ShapeDecoratedEllipticArc
 */
public final
class ShapeDecoratedEllipticArcData {
	/**
	 * Equality is by value over the arc and both decorations, and the classes must match exactly.
	 * hashCode uses the same three fields, so equal instances hash alike.
	 */
	@Override
	public final boolean equals(Object object) {
		if (object == this)
			return true;
		else if ((object != null) && (object.getClass() == getClass())) {
			ShapeDecoratedEllipticArcData data = (ShapeDecoratedEllipticArcData) object;
			if (arc.equals(data.arc) && firstDecoration.equals(data.firstDecoration) && lastDecoration.equals(data.lastDecoration))
				return true;
		}
		return false;
	}
	/**
	 * These fields change through the setters but are never null, since every constructor and
	 * setter rejects null.
	 */
	private ShapeEllipticArcData    arc;
	private DecorationType          firstDecoration;
	private DecorationType          lastDecoration;

	/**
	 * Creates a decorated elliptic arc with the specified arc and decorations.
	 * @param arcData
	 * 			 the arc from which this decorated elliptic arc primitive is
	 * 			 built
	 * @param firstDecorationData
	 * 			 the decoration defined at the source point of the arc of this
	 * 			 decorated elliptic arc primitive
	 * @param lastDecorationData
	 * 			 the decoration defined at the target point of the arc of this
	 * 			 decorated elliptic arc primitive
	 * @throws NullPointerException if any one of the specified items is {@code null}
	 */
	public
	ShapeDecoratedEllipticArcData(ShapeEllipticArcData arcData,
	                              DecorationType firstDecorationData,
	                              DecorationType lastDecorationData) throws NullPointerException {
		if (arcData == null)
			throw new NullPointerException("invalid arc: null is not allowed");
		if (firstDecorationData == null)
			throw new NullPointerException("invalid firstDecoration: null is not allowed");
		if (lastDecorationData == null)
			throw new NullPointerException("invalid lastDecoration: null is not allowed");
		// The arc is stored by reference, not copied, so later changes made to the caller's arc
		// object show through here.
		this.arc = arcData;
		this.firstDecoration = firstDecorationData;
		this.lastDecoration = lastDecorationData;
	}

	/**
	 * Creates a decorated elliptic arc with the specified center, radii,
	 * orientation, start angle and sweep angle.
	 * @param center
	 * 			 the center of this decorated elliptic arc primitive
	 * @param minRadius
	 * 			 the minor semi-axis of this decorated elliptic arc primitive
	 * @param maxRadius
	 * 			 the major semi-axis of this decorated elliptic arc primitive
	 * @param orientation
	 * 			 the angle (measured in radians) between the major axis of this
	 * 			 decorated elliptic arc primitive and the horizontal axis
	 * @param startAngle
	 * 			 the source position angle (measured in radians) of the arc of
	 * 			 this decorated elliptic arc primitive
	 * @param sweepAngle
	 * 			 the rotation angle (measured in radians) of the arc of this
	 * 			 decorated elliptic arc primitive
	 * @param firstDecoration
	 * 			 the decoration defined at the source point of the arc of this
	 * 			 decorated elliptic arc primitive
	 * @param lastDecoration
	 * 			 the decoration defined at the target point of the arc of this
	 * 			 decorated elliptic arc primitive
	 * @throws NullPointerException if any one of the specified items is {@code null}
	 */
	public
	ShapeDecoratedEllipticArcData(ShapePointData center,
	                              float minRadius,
	                              float maxRadius,
	                              float orientation,
	                              float startAngle,
	                              float sweepAngle,
	                              DecorationType firstDecoration,
	                              DecorationType lastDecoration) throws NullPointerException {
		if (center == null)
			throw new NullPointerException("invalid center: null is not allowed");
		if (firstDecoration == null)
			throw new NullPointerException("invalid firstDecoration: null is not allowed");
		if (lastDecoration == null)
			throw new NullPointerException("invalid lastDecoration: null is not allowed");
		// This constructor builds a new arc from the values, so nothing is shared with the caller.
		// Only the center is null-checked; the radii and angles are not validated here.
		this.arc = new ShapeEllipticArcData(center, minRadius, maxRadius, orientation, startAngle, sweepAngle);
		this.firstDecoration = firstDecoration;
		this.lastDecoration = lastDecoration;
	}

	/**
	 * Returns the arc from which this decorated elliptic arc primitive is built.
	 * @return the arc from which this decorated elliptic arc primitive is built
	 */
	public final ShapeEllipticArcData getArc() { return arc; }

	/**
	 * Returns the decoration defined at the source point of the arc of this
	 * decorated elliptic arc primitive.
	 * @return the decoration defined at the source point of the arc of this
	 * 		 decorated elliptic arc primitive
	 */
	public final DecorationType getFirstDecoration() { return firstDecoration; }

	/**
	 * Returns the decoration defined at the target point of the arc of this
	 * decorated elliptic arc primitive.
	 * @return the decoration defined at the target point of the arc of this
	 * 		 decorated elliptic arc primitive
	 */
	public final DecorationType getLastDecoration() { return lastDecoration; }

	@Override
	public final int hashCode() {
		// For field hashes a, b and c, the result is 17·37³ + 1369a + 37b + c, which is 861101 +
		// 1369a + 37b + c, wrapping silently on int overflow.
		int hash = 17;
		hash = (37 * hash)+arc.hashCode();
		hash = (37 * hash)+firstDecoration.hashCode();
		hash = (37 * hash)+lastDecoration.hashCode();
		return hash;
	}

	/**
	 * Sets the arc from which this decorated elliptic arc primitive is built.
	 * @param arcData
	 * 			 the arc from which this decorated elliptic arc primitive is
	 * 			 built
	 * @throws NullPointerException if the specified arc is {@code null}
	 */
	public final void setArc(ShapeEllipticArcData arcData) throws NullPointerException {
		if (arcData == null)
			throw new NullPointerException("invalid arc: null is not allowed");
		// Changing the arc or a decoration after this object has been used as a key in a
		// hash-based collection changes its hash, and lookups stop finding it.
		this.arc = arcData;
	}

	/**
	 * Sets the decoration defined at the source point of the arc of this
	 * decorated elliptic arc primitive.
	 * @param firstDecorationData
	 * 			 the decoration defined at the source point of the arc of this
	 * 			 decorated elliptic arc primitive
	 * @throws NullPointerException if the specified decoration is {@code null}
	 */
	public final void setFirstDecoration(DecorationType firstDecorationData) throws NullPointerException {
		if (firstDecorationData == null)
			throw new NullPointerException("invalid decoration: null is not allowed");
		this.firstDecoration = firstDecorationData;
	}

	/**
	 * Sets the decoration defined at the target point of the arc of this
	 * decorated elliptic arc primitive.
	 * @param lastDecorationData
	 * 			 the decoration defined at the target point of the arc of this
	 * 			 decorated elliptic arc primitive
	 * @throws NullPointerException if the specified decoration is {@code null}
	 */
	public final void setLastDecoration(DecorationType lastDecorationData) throws NullPointerException {
		if (lastDecorationData == null)
			throw new NullPointerException("invalid decoration: null is not allowed");
		this.lastDecoration = lastDecorationData;
	}

	@Override
	public final String toString() {
		// The output has the form (arc,first,last), with each part coming from its own toString.
		return new StringBuffer().append('(').append(arc).append(',').append(firstDecoration).append(',').append(lastDecoration).append(')').toString();
	}
}
