package com.zensatro.myscript.shape;

/**
 * This class represents the data from which a decorated line primitive
 * is built.
 * @see ShapeLine
 * @see Decoration
 * @see ShapeDecoratedLine
 */
public final
class ShapeDecoratedLineData {
	/**
	 * Equality is by value over the line and both decorations, and the classes must match exactly.
	 * hashCode uses the same three fields, so equal instances hash alike.
	 */
	@Override
	public final boolean equals(Object object) {
		if (object == this)
			return true;
		else if ((object != null) && (object.getClass() == getClass())) {
			ShapeDecoratedLineData data = (ShapeDecoratedLineData) object;
			if (line.equals(data.line) && p1Decoration.equals(data.p1Decoration) && p2Decoration.equals(data.p2Decoration))
				return true;
		}
		return false;
	}
	/**
	 * These fields change through the setters but are never null, since every constructor and
	 * setter rejects null.
	 */
	private ShapeLineData line;
	private DecorationType p1Decoration;
	private DecorationType p2Decoration;

	/**
	 * Creates a decorated line with the specified line and decorations.
	 * @param line
	 * 			 the line from which this decorated line primitive is built
	 * @param p1Decoration
	 * 			 the decoration defined at the source point of the line of this
	 * 			 decorated line primitive
	 * @param p2Decoration
	 * 			 the decoration defined at the target point of the line of this
	 * 			 decorated line primitive
	 * @throws NullPointerException if any one of the specified items is {@code null}
	 */
	public
	ShapeDecoratedLineData(ShapeLineData line,
	                       DecorationType p1Decoration,
	                       DecorationType p2Decoration) throws NullPointerException {
		if (line == null)
			throw new NullPointerException("invalid line: null is not allowed");
		if (p1Decoration == null)
			throw new NullPointerException("invalid p1Decoration: null is not allowed");
		if (p2Decoration == null)
			throw new NullPointerException("invalid p2Decoration: null is not allowed");
		// The line is stored by reference, not copied, so later changes made to the caller's line
		// object show through here.
		this.line = line;
		this.p1Decoration = p1Decoration;
		this.p2Decoration = p2Decoration;
	}

	/**
	 * Creates a decorated line with the specified source and target points and
	 * decorations.
	 * @param x1
	 * 			 the x-coordinate of the source point of the line of this decorated
	 * 			 line primitive
	 * @param y1
	 * 			 the y-coordinate of the source point of the line of this decorated
	 * 			 line primitive
	 * @param x2
	 * 			 the x-coordinate of the target point of the line of this decorated
	 * 			 line primitive
	 * @param y2
	 * 			 the y-coordinate of the target point of the line of this decorated
	 * 			 line primitive
	 * @param p1Decoration
	 * 			 the decoration defined at the source point of the line of this
	 * 			 decorated line primitive
	 * @param p2Decoration
	 * 			 the decoration defined at the target point of the line of this
	 * 			 decorated line primitive
	 * @throws NullPointerException if any one of the specified items is {@code null}
	 */
	public
	ShapeDecoratedLineData(float x1,
	                       float y1,
	                       float x2,
	                       float y2,
	                       DecorationType p1Decoration,
	                       DecorationType p2Decoration) throws NullPointerException {
		if (p1Decoration == null)
			throw new NullPointerException("invalid p1Decoration: null is not allowed");
		if (p2Decoration == null)
			throw new NullPointerException("invalid p2Decoration: null is not allowed");
		// This constructor builds a new line from the four coordinates, so nothing is shared with
		// the caller. The coordinates are not validated.
		this.line = new ShapeLineData(x1, y1, x2, y2);
		this.p1Decoration = p1Decoration;
		this.p2Decoration = p2Decoration;
	}

	/**
	 * Returns the line from which this decorated line primitive is built.
	 * @return the line from which this decorated line primitive is built
	 */
	public final ShapeLineData getLine() { return line; }

	/**
	 * Returns the decoration defined at the source point of the line of this
	 * decorated line primitive.
	 * @return the decoration defined at the source point of the line of this
	 * 		 decorated line primitive
	 */
	public final DecorationType getP1Decoration() { return p1Decoration; }

	/**
	 * Returns the decoration defined at the target point of the line of this
	 * decorated line primitive.
	 * @return the decoration defined at the target point of the line of this
	 * 		 decorated line primitive
	 */
	public final DecorationType getP2Decoration() { return p2Decoration; }

	@Override
	public final int hashCode() {
		// For field hashes a, b and c, the result is 861101 + 1369a + 37b + c, wrapping silently
		// on int overflow.
		int hash = 17;
		hash = (37 * hash)+line.hashCode();
		hash = (37 * hash)+p1Decoration.hashCode();
		hash = (37 * hash)+p2Decoration.hashCode();
		return hash;
	}

	/**
	 * Sets the line from which this decorated line primitive is built.
	 * @param line
	 * 			 the line from which this decorated line primitive is
	 * 			 built
	 * @throws NullPointerException if the specified line is {@code null}
	 */
	public final void setLine(ShapeLineData line) throws NullPointerException {
		if (line == null)
			throw new NullPointerException("invalid line: null is not allowed");
		// Changing the line or a decoration after this object has been used as a key in a
		// hash-based collection changes its hash, and lookups stop finding it.
		this.line = line;
	}

	/**
	 * Sets the decoration defined at the source point of the line of this
	 * decorated line primitive.
	 * @param p1Decoration
	 * 			 the decoration defined at the source point of the line of this
	 * 			 decorated line primitive
	 * @throws NullPointerException if the specified decoration is {@code null}
	 */
	public final void setP1Decoration(DecorationType p1Decoration) throws NullPointerException {
		if (p1Decoration == null)
			throw new NullPointerException("invalid decoration: null is not allowed");
		this.p1Decoration = p1Decoration;
	}

	/**
	 * Sets the decoration defined at the target point of the line of this
	 * decorated line primitive.
	 * @param p2Decoration
	 * 			 the decoration defined at the target point of the line of this
	 * 			 decorated line primitive
	 * @throws NullPointerException if the specified decoration is {@code null}
	 */
	public final void setP2Decoration(DecorationType p2Decoration) throws NullPointerException {
		if (p2Decoration == null)
			throw new NullPointerException("invalid decoration: null is not allowed");
		this.p2Decoration = p2Decoration;
	}

	@Override
	public final String toString() {
		// The output has the form (line,p1,p2), with each part coming from its own toString.
		return new StringBuffer().append('(').append(line).append(',').append(p1Decoration).append(',').append(p2Decoration).append(')').toString();
	}
}
