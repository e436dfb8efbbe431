/*
 * Grid adapter for picked LocalMedia items. The base adapter handles the cells, the add cell and
 * deletion; this class only loads each image from the item's path.
 */
package com.lms.ledtool.ui.haspic;

import android.content.Context;
import android.widget.ImageView;

import com.lms.ledtool.GlideEngine;
import com.zenviria.picture.library.lib.entity.LocalMedia;

/**
 * 选图对话框的网格（图片选择器选的 LocalMedia）。
 */
public class GridImageAdapter extends GridImageBaseAdapter<LocalMedia> {

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    @Override
    protected void loadImage(Context context, LocalMedia item, ImageView view) {
        GlideEngine.createGlideEngine().loadImage(context, item.getPath(), view);
    }
}
