/*
 * Inflates its result-card layout into itself. setResult fills every part from one ColorResult: a
 * rounded color block, both names, a family label, the mood and scene line, the value line, and a
 * row of rounded similar-color swatches. The swatch row is cleared before refilling, so repeated
 * results do not pile up.
 */
package com.lms.ledtool.lab.color.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.lms.ledtool.R;
import com.lms.ledtool.databinding.LayoutColorResultCardBinding;
import com.lms.ledtool.lab.color.ColorResult;

/** 颜色识别结果卡片：色块、名称、色系、情绪与场景、数值、相近色 */
public class ColorInfoCardView extends FrameLayout {

    private final LayoutColorResultCardBinding binding;

    public ColorInfoCardView(Context context) {
        this(context, null);
    }

    public ColorInfoCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this as the parent attaches the inflated layout directly as the card's child.
        binding = LayoutColorResultCardBinding.inflate(LayoutInflater.from(context), this);
    }

    public void setResult(ColorResult r) {
        binding.colorResultBlock.setBackground(round(r.displayColor));
        binding.tvColorName.setText(r.nameZh + "  " + r.nameEn);
        // Only "warm" and "cool" map to their own strings; any other value, including null, shows
        // the neutral label.
        int family = "warm".equals(r.family) ? R.string.color_rec_family_warm
                : "cool".equals(r.family) ? R.string.color_rec_family_cool : R.string.color_rec_family_neutral;
        binding.tvFamily.setText(family);
        binding.tvMood.setText(getContext().getString(R.string.color_rec_mood, r.mood, r.scene));
        binding.tvValues.setText(getContext().getString(R.string.color_rec_values, r.hex, r.rgb, r.hsl));
        binding.rowSimilar.removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.color_rec_swatch);
        // similarColors must be non-null, because an enhanced for over null throws. An empty array
        // leaves the row empty.
        for (int c : r.similarColors) {
            View swatch = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            // The gap after each swatch is a third of its size; for example, 30 px swatches get 10
            // px right margins.
            lp.rightMargin = size / 3;
            swatch.setBackground(round(c));
            binding.rowSimilar.addView(swatch, lp);
        }
    }

    private GradientDrawable round(int color) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(color);
        // The 8 dp corner radius is converted to pixels with the screen density.
        d.setCornerRadius(getResources().getDisplayMetrics().density * 8);
        return d;
    }
}
