/*
 * Holds the data for one about-list row as public fields: title, subtitle, their colors, an icon
 * given by resource ID, URL or bitmap, a package name and a click listener. It also keeps
 * references to the row's title and icon views through setters and getters.
 */
package com.lms.ledtool.ui.about;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class AboutItem {

    /**
     * 标题文本内容
     */
    public String title;

    /**
     * 标题文本颜色
     */
    public int titleColor;

    /**
     * 子标题文本内容
     */
    public String subtitle;

    /**
     * 子标题文本颜色
     */
    public int subtitleColor;

    /**
     * 图标：资源ID
     */
    public int iconIds;
    /**
     * 图标：URL
     */
    public String iconIdUrl;
    /**
     * 点击事件监听器
     */
    public View.OnClickListener clickListener;

    private TextView titleView;                    // the textview for title item
    private ImageView iconView;                    // the imageView for icon item
    public Bitmap icon;
    public String packageName;

    public void setTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    /**
     * Both this method and setIconView write the same iconView field, so whichever is called last
     * decides what getIconView returns.
     */
    public void setImageView(ImageView iconView) {
        this.iconView = iconView;
    }

    public ImageView getIconView() {
        return this.iconView;
    }

    public void setIconView(ImageView icoView){
        this.iconView = icoView;
    }

}
