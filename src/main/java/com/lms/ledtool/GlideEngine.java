/*
 * Supplies one shared image loader for the picture library's ImageEngine hook, loading each url
 * into its ImageView through Glide with center cropping and a solid color shown until the image
 * arrives.
 */
package com.lms.ledtool;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zenviria.picture.library.lib.engine.ImageEngine;

/**
 * 用 Glide 加载图片。
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created by the first createGlideEngine call and handed back on every later call.
     */
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(new RequestOptions().centerCrop().placeholder(R.color.app_color_f6)).into(imageView);
    }
}
