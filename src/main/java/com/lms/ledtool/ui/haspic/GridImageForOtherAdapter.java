/*
 * Grid adapter for Uri items from the system gallery. Images load through Glide with center crop
 * and a solid color placeholder; everything else comes from the base adapter.
 */
package com.lms.ledtool.ui.haspic;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lms.ledtool.R;

/**
 * 选图对话框的网格（系统相册选的 Uri）。
 */
public class GridImageForOtherAdapter extends GridImageBaseAdapter<Uri> {

    public GridImageForOtherAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        super(context, mOnAddPicClickListener);
    }

    @Override
    protected void loadImage(Context context, Uri item, ImageView view) {
        Glide.with(context).load(item).apply(new RequestOptions().centerCrop().placeholder(R.color.app_color_f6)).into(view);
    }
}
