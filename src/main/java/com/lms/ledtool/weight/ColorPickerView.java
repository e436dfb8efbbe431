/*
 * Subclass of the shared gradient color bar that exposes its own listener interface, whose
 * callbacks carry this subclass instead of the parent type; drawing, touch handling and color math
 * are all inherited from the parent.
 */
package com.lms.ledtool.weight;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 设置页的渐变色条，与 {@link com.zenviria.handwriting.settings.ColorPickerView} 同一实现；回调里的选择器为本类型。
 */
public class ColorPickerView extends com.zenviria.handwriting.settings.ColorPickerView {

    public interface OnColorPickerChangeListener {
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }

    public ColorPickerView(Context context) {
        super(context);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Registers an adapter with the parent: each parent callback is forwarded to the given
     * listener with ColorPickerView.this in place of the parent-typed picker argument, so callers
     * never need to cast. The parent keeps a single listener field, so this replaces any earlier
     * one.
     */
    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        super.setOnColorPickerChangeListener(new com.zenviria.handwriting.settings.ColorPickerView.OnColorPickerChangeListener() {
            @Override
            public void onColorChanged(com.zenviria.handwriting.settings.ColorPickerView picker, int color) {
                listener.onColorChanged(ColorPickerView.this, color);
            }

            @Override
            public void onStartTrackingTouch(com.zenviria.handwriting.settings.ColorPickerView picker) {
                listener.onStartTrackingTouch(ColorPickerView.this);
            }

            @Override
            public void onStopTrackingTouch(com.zenviria.handwriting.settings.ColorPickerView picker) {
                listener.onStopTrackingTouch(ColorPickerView.this);
            }
        });
    }
}
