/*
 * Maps media categories between the int codes used by chooseMode and MIME strings, in both
 * directions.
 */
package com.zenviria.picture.library.lib.config;

import android.text.TextUtils;

/**
 * 媒体类型：1 图片，2 视频，3 音频。
 */
public final class PictureMimeType {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int TYPE_AUDIO = 3;

    private PictureMimeType() {
    }

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    /** MIME 字符串（如 image/jpeg、video/mp4）对应的类型 */
    public static int getMimeType(String mimeType) {
        // Empty or null input, and any MIME not starting with video or audio, count as an image;
        // e.g. application/pdf gives 1.
        if (TextUtils.isEmpty(mimeType)) {
            return TYPE_IMAGE;
        }
        if (mimeType.startsWith("video")) {
            return TYPE_VIDEO;
        }
        if (mimeType.startsWith("audio")) {
            return TYPE_AUDIO;
        }
        return TYPE_IMAGE;
    }

    /** 类型对应交给系统选择器的 MIME */
    static String intentType(int chooseMode) {
        switch (chooseMode) {
            case TYPE_VIDEO:
                return "video/*";
            case TYPE_AUDIO:
                return "audio/*";
            default:
                return "image/*";
        }
    }
}
