/*
 * Holds a picked item's URI string and type; it never reports cropping or compression, so the cut
 * and compress getters give false or null.
 */
package com.zenviria.picture.library.lib.entity;

/**
 * 选中的一个媒体文件。系统选择器给出的是 content:// 地址，没有裁剪和压缩。
 */
public class LocalMedia {

    private final String path;
    private final String mimeType;

    public LocalMedia(String path, String mimeType) {
        this.path = path;
        this.mimeType = mimeType;
    }

    public String getPath() {
        return path;
    }

    /** Android Q 起应用不能直接读文件路径，用 content:// 地址 */
    public String getAndroidQToPath() {
        // Returns the same string as getPath, the picker's URI.
        return path;
    }

    public String getMimeType() {
        return mimeType;
    }

    public boolean isCut() {
        return false;
    }

    public boolean isCompressed() {
        return false;
    }

    public String getCutPath() {
        return null;
    }

    public String getCompressPath() {
        return null;
    }
}
