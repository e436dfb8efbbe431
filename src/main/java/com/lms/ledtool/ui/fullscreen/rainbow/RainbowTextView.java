/*
 * Paints the text with a horizontal rainbow LinearGradient shader that shifts right every frame.
 * The shader is built once on the first draw. Each later onDraw translates it by the offset for
 * the time since construction and requests another frame, so the colors keep flowing for as long
 * as the view is drawn.
 */
package com.lms.ledtool.ui.fullscreen.rainbow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Shader;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 彩虹文字：文字用彩虹渐变上色，渐变不停地向右流动（不随文字颜色改变）。
 */
public class RainbowTextView extends AppCompatTextView {

    private static final int[] COLORS = {0xFFFF2B22, 0xFFFF7F22, 0xFFEDFF22, 0xFF22FF22, 0xFF22F4FF,
            0xFF2239FF, 0xFF5400F7};
    /** 一段彩虹的宽度（dp） */
    private static final float COLOR_SPACE_DP = 150;
    /** 流动速度（dp/秒） */
    private static final float SPEED_DP_PER_SECOND = 100;

    private final Matrix matrix = new Matrix();
    private final float density;
    private final long startTime = SystemClock.uptimeMillis();
    private LinearGradient gradient;

    public RainbowTextView(Context context) {
        this(context, null);
    }

    public RainbowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
    }

    /**
     * Sets the text directly with no extra animation; the gradient keeps flowing either way.
     */
    public void animateText(CharSequence text) {
        setText(text);
    }

    /** 经过 elapsedMillis 后渐变平移的距离（dp），两段彩虹（往返一次）后回到原处 */
    public static float gradientOffsetDp(long elapsedMillis) {
        // MIRROR tiling repeats the pattern every two gradient widths, so taking the distance
        // modulo 2 * COLOR_SPACE_DP loops without a jump. For example, at 4500 ms the distance is
        // 450 dp, and 450 % 300 gives 150 dp.
        return (elapsedMillis * SPEED_DP_PER_SECOND / 1000f) % (2 * COLOR_SPACE_DP);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (gradient == null) {
            // The gradient spans COLOR_SPACE_DP converted to pixels and is attached to the paint
            // only once.
            gradient = new LinearGradient(0, 0, COLOR_SPACE_DP * density, 0, COLORS, null, Shader.TileMode.MIRROR);
            getPaint().setShader(gradient);
        }
        // The offset comes from elapsed uptime, so frame timing does not change the speed.
        matrix.setTranslate(gradientOffsetDp(SystemClock.uptimeMillis() - startTime) * density, 0);
        gradient.setLocalMatrix(matrix);
        super.onDraw(canvas);
        // Schedules the next frame; without it the gradient would stop moving.
        postInvalidateOnAnimation();
    }
}
