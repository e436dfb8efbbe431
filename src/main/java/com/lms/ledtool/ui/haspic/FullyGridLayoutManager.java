/*
 * GridLayoutManager subclass that only passes its constructor arguments through and adds no
 * measuring of its own.
 */
package com.lms.ledtool.ui.haspic;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 选图对话框的网格：高度随内容（RecyclerView 在 wrap_content 下量出全部行）。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
