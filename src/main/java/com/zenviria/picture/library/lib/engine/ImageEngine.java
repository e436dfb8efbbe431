/*
 * Lets the caller plug its own image library in to load a URL into an ImageView.
 */
package com.zenviria.picture.library.lib.engine;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载引擎，由使用方用自己的图片库实现。
 */
public interface ImageEngine {

    void loadImage(Context context, String url, ImageView imageView);
}
