/*
 * Dialog with a transparent window around a fixed container layout. setCustomerContent swaps an
 * inflated layout into the container, and setHeightAndWidthParent only records margins. onStart
 * applies the width and vertical margin to the window each time the dialog is shown. Both setters
 * return this for chaining.
 */
package com.zenviria.handwriting;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 通用对话框：{@link #setCustomerContent(int)} 放入自定义布局，默认宽度为屏宽的 85%，
 * {@link #setHeightAndWidthParent(float, float)} 改为相对屏幕留出的边距。
 */
public class BaseDialog extends Dialog {

    private static final float DEFAULT_WIDTH_FRACTION = 0.85f;

    private final FrameLayout mContainer;
    private View mContainerView;
    /**
     * -1 marks the margins as unset, and onStart then falls back to the 85% default width.
     */
    private float mHeightMargin = -1;
    private float mWidthMargin = -1;

    public BaseDialog(Context context) {
        super(context);
        // requestWindowFeature must be called before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View root = LayoutInflater.from(context).inflate(R.layout.library_dialog_base, null);
        mContainer = root.findViewById(R.id.fl_container);
        setContentView(root);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public BaseDialog setCustomerContent(int layoutRes) {
        // Removes any previous content, so repeated calls replace the layout rather than stacking
        // layouts.
        mContainer.removeAllViews();
        // Inflating against the container without attaching keeps the layout's own root layout
        // params.
        mContainerView = LayoutInflater.from(getContext()).inflate(layoutRes, mContainer, false);
        mContainer.addView(mContainerView);
        return this;
    }

    /** 宽 = 屏宽 - widthMargin；heightMargin 为上下留白。 */
    public BaseDialog setHeightAndWidthParent(float heightMargin, float widthMargin) {
        mHeightMargin = heightMargin;
        mWidthMargin = widthMargin;
        return this;
    }

    public View getContainerView() {
        return mContainerView;
    }

    @Override
    protected void onStart() {
        super.onStart();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        if (mWidthMargin >= 0) {
            // Example: a 1080 px wide screen with widthMargin 100 gives width 980. verticalMargin
            // is a fraction of the screen height: heightMargin 200 on a 2000 px screen gives 0.05.
            lp.width = (int) (dm.widthPixels - mWidthMargin);
            lp.verticalMargin = mHeightMargin / 2 / dm.heightPixels;
        } else {
            // Example: a 1080 px wide screen gives 918 px.
            lp.width = (int) (dm.widthPixels * DEFAULT_WIDTH_FRACTION);
        }
        // Height always wraps the content; heightMargin only affects the vertical margin.
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }
}
