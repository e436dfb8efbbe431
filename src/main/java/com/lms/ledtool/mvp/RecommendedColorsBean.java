/*
 * Named pair of a background colour and a pen colour, held as ints and set by the constructor.
 */
package com.lms.ledtool.mvp;

public class RecommendedColorsBean {
    public String name;
    public int mBGColor;
    public int mPenColor;

    public RecommendedColorsBean(String name, int mBGColor, int mPenColor) {
        this.name = name;
        this.mBGColor = mBGColor;
        this.mPenColor = mPenColor;
    }
}
