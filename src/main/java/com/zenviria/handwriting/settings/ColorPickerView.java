/*
 * Horizontal color bar whose gradient comes from the colors array. onSizeChanged derives the bar
 * rectangle from the view size and rebuilds the shader. onTouchEvent turns the touch x into a
 * position from 0 to 1, and getColor interpolates the color at that position from the same array.
 * position starts at 0, so the first color is reported until the bar is touched.
 */
package com.zenviria.handwriting.settings;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 横向渐变色条：拖动选取颜色。默认是彩虹色谱，{@link #setColors(int...)} 换成其他渐变（如透明到某色）。
 */
public class ColorPickerView extends View {

    public interface OnColorPickerChangeListener {
        /** 选取的颜色值改变时回调 */
        void onColorChanged(ColorPickerView picker, int color);

        void onStartTrackingTouch(ColorPickerView picker);

        void onStopTrackingTouch(ColorPickerView picker);
    }

    private static final int[] SPECTRUM = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.RED};

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bar = new RectF();
    /**
     * The shader and getColor both read this array, so they agree on color stops spaced evenly
     * along the bar.
     */
    private int[] colors = SPECTRUM;
    private float position;
    private OnColorPickerChangeListener listener;

    public ColorPickerView(Context context) {
        this(context, null);
    }

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbPaint.setStyle(Paint.Style.STROKE);
        thumbPaint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        thumbPaint.setColor(Color.WHITE);
        // 32 dp minimum height, which onMeasure falls back to when the parent does not fix the
        // height.
        setMinimumHeight((int) (32 * getResources().getDisplayMetrics().density));
    }

    public void setColors(int... colors) {
        // A single color is doubled because LinearGradient needs at least two colors and getColor
        // reads colors[i + 1]. Longer arrays are cloned, so later changes by the caller do not
        // affect the bar.
        this.colors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors.clone();
        updateShader();
        invalidate();
    }

    public void setOnColorPickerChangeListener(OnColorPickerChangeListener listener) {
        this.listener = listener;
    }

    /** 当前位置（0~1）的颜色。 */
    public int getColor() {
        // Example: the seven-stop spectrum at position 0.5 gives scaled 3.0, i 3 and t 0, which is
        // exactly the fourth stop. At position 1, i is capped at 5 and t becomes 1, which returns
        // the last stop instead of reading past the array.
        float scaled = position * (colors.length - 1);
        int i = Math.min((int) scaled, colors.length - 2);
        return blend(colors[i], colors[i + 1], scaled - i);
    }

    private static int blend(int from, int to, float t) {
        // Every channel, alpha included, is interpolated linearly and rounded, so gradients into
        // transparent colors blend their alpha too.
        return Color.argb(
                Math.round(Color.alpha(from) + (Color.alpha(to) - Color.alpha(from)) * t),
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }

    /** 高度未定死时（如放进对话框）取自身的最小高度 */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to an exact value: resolveSize keeps an exact parent height and
        // otherwise uses the minimum height within any at-most limit.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                resolveSize(getSuggestedMinimumHeight(), heightMeasureSpec), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float r = h / 2f;
        // Horizontal insets of half the height leave room for the thumb at both ends, and the bar
        // is half the view height, centred vertically. Example: h 64 gives r 32 and a bar from y
        // 16 to 48.
        bar.set(r, r / 2, w - r, h - r / 2);
        updateShader();
    }

    private void updateShader() {
        barPaint.setShader(new LinearGradient(bar.left, 0, bar.right, 0, colors, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRoundRect(bar, bar.height() / 2, bar.height() / 2, barPaint);
        float x = bar.left + position * bar.width();
        // The thumb radius is half the bar height plus the stroke width, so the ring encloses the
        // bar.
        canvas.drawCircle(x, getHeight() / 2f, bar.height() / 2 + thumbPaint.getStrokeWidth(), thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Before layout the bar has no width, so touches are declined and pass on to other views.
        if (bar.width() <= 0) {
            return false;
        }
        // The position updates on every action, including down and up, and is clamped so that
        // dragging past either end holds the first or last color.
        position = Math.max(0f, Math.min(1f, (event.getX() - bar.left) / bar.width()));
        invalidate();
        // Without a listener the touch is still consumed, so the thumb follows the finger.
        if (listener == null) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                listener.onStartTrackingTouch(this);
                listener.onColorChanged(this, getColor());
                break;
            case MotionEvent.ACTION_MOVE:
                listener.onColorChanged(this, getColor());
                break;
            // Up and cancel both report the final color before tracking ends, so the last
            // onColorChanged always matches the position where the finger left the bar.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                listener.onColorChanged(this, getColor());
                listener.onStopTrackingTouch(this);
                break;
            default:
                break;
        }
        return true;
    }
}
