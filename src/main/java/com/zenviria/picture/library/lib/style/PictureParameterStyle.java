/*
 * Plain holder of public fields describing the album screens' colours, icons and switches, with no
 * constructor or logic of its own. Any field the caller leaves unset reads as Java's default, 0 or
 * false.
 */
package com.zenviria.picture.library.lib.style;

/**
 * 相册界面的颜色和图标。
 */
public class PictureParameterStyle {
    /** 是否改变状态栏字体颜色（黑白切换） */
    public boolean isChangeStatusBarFontColor;
    /** 是否开启右下角已完成(0/9)风格 */
    public boolean isOpenCompletedNumStyle;
    /** 是否开启带数字的勾选风格 */
    public boolean isOpenCheckNumStyle;
    /**
     * No range or validity check exists on these ints, so any value can be stored.
     */
    public int pictureStatusBarColor;
    public int pictureTitleBarBackgroundColor;
    public int pictureTitleUpResId;
    public int pictureTitleDownResId;
    public int pictureFolderCheckedDotStyle;
    public int pictureLeftBackIcon;
    public int pictureTitleTextColor;
    public int pictureCancelTextColor;
    public int pictureCheckedStyle;
    public int pictureBottomBgColor;
    public int pictureCheckNumBgStyle;
    public int picturePreviewTextColor;
    public int pictureUnPreviewTextColor;
    public int pictureCompleteTextColor;
    public int pictureUnCompleteTextColor;
    public int picturePreviewBottomBgColor;
    public int pictureExternalPreviewDeleteStyle;
    /** 外部预览界面是否显示删除按钮 */
    public boolean pictureExternalPreviewGonePreviewDelete;
    public int pictureNavBarColor;
}
