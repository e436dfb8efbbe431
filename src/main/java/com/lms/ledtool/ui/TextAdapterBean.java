/*
 * One font choice for TextAdapter: the typeface to preview and whether its row is selected.
 */
package com.lms.ledtool.ui;

import android.graphics.Typeface;

public class TextAdapterBean {
    public Typeface mTypeface;
    public boolean isSelect;

    public TextAdapterBean(Typeface mTypeface, boolean isSelect) {
        this.mTypeface = mTypeface;
        this.isSelect = isSelect;
    }
}
