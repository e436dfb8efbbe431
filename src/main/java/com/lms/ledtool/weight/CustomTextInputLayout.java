/*
 * Material TextInputLayout subclass that adds no behaviour; only the two-argument constructor is
 * declared, so it is meant to be inflated from a layout XML.
 */
package com.lms.ledtool.weight;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.textfield.TextInputLayout;

/**
 * 涂鸦/手写页面的文字输入框外框（带浮动提示的 TextInputLayout）。
 */
public class CustomTextInputLayout extends TextInputLayout {

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
