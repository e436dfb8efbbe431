/*
 * Draws text as a stroked outline that grows over time. The constructor reads the text, size,
 * colour and duration from layout attributes. onSizeChanged turns the text into a centred path and
 * adds up its contour lengths. Progress in 0..1 comes either from a linear ValueAnimator or
 * directly from drawPath, and each invalidate reaches onDraw, which asks buildDrawnPath for the
 * visible part. Subclasses override buildDrawnPath to change how progress maps onto the outline.
 */
package com.lms.ledtool.path_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lms.ledtool.R;
import com.lms.ledtool.widget.burningdanmaku.BurningPathGeometry;

/**
 * 文字路径动画（同步）：整段文字的轮廓当作一条线，从第一笔开始依次描出来。
 * 文字、字号、颜色、时长取自布局里的 android:text / textSize / textColor / duration。
 */
public class SyncTextPathView extends View {

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path textPath = new Path();
    private final Path drawnPath = new Path();
    private final String text;
    private final long duration;
    /**
     * Sum of all contour lengths, recomputed in onSizeChanged; it is 0 before the first size
     * change.
     */
    private float totalLength;
    /**
     * May be set above 1 or below 0 through drawPath; onDraw draws nothing at 0 or below and
     * clamps values above 1.
     */
    private float progress;
    private ValueAnimator animator;

    public SyncTextPathView(Context context) {
        this(context, null);
    }

    public SyncTextPathView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TextPathView);
        String t = a.getString(R.styleable.TextPathView_android_text);
        text = t == null ? "" : t;
        textPaint.setTextSize(a.getDimension(R.styleable.TextPathView_android_textSize,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 36f, getResources().getDisplayMetrics())));
        pathPaint.setColor(a.getColor(R.styleable.TextPathView_android_textColor, Color.BLACK));
        // Duration in ms; 3000 when the attribute is absent.
        duration = a.getInt(R.styleable.TextPathView_android_duration, 3000);
        a.recycle();
        pathPaint.setStyle(Paint.Style.STROKE);
        // 1.5 dp stroke; round joins and caps keep corners and segment ends smooth as the line
        // grows.
        pathPaint.setStrokeWidth(1.5f * density);
        pathPaint.setStrokeJoin(Paint.Join.ROUND);
        pathPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** 从 start 画到 end（0..1，可倒着来：1→0 是慢慢擦掉）。 */
    public void startAnimation(float start, float end) {
        // Keeps one animator per view: any earlier one is cancelled before the new one starts.
        stopAnimation();
        animator = ValueAnimator.ofFloat(start, end);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(anim -> {
            // Each animated value is stored and a redraw requested; with linear timing from 0 to 1
            // over 3000 ms, 1500 ms gives 0.5.
            progress = (float) anim.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    /** 停在当前进度。 */
    public void stopAnimation() {
        // Cancelling leaves progress at the last animated value.
        if (animator != null) animator.cancel();
    }

    /** 直接画到 progress（0..1）。 */
    public void drawPath(float progress) {
        stopAnimation();
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Asks for exactly the text width and font height plus padding; resolveSize lets the
        // parent's measure spec cap or override this.
        int w = (int) Math.ceil(textPaint.measureText(text)) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(fm.descent - fm.ascent) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // Centres the text in the final size; h 100, ascent −40 and descent 10 give a baseline of
        // (100 − 50) / 2 + 40 = 65.
        float x = (w - textPaint.measureText(text)) / 2f;
        float baseline = (h - (fm.descent - fm.ascent)) / 2f - fm.ascent;
        textPath.reset();
        textPaint.getTextPath(text, 0, text.length(), x, baseline, textPath);
        totalLength = 0f;
        PathMeasure pm = new PathMeasure(textPath, false);
        // PathMeasure starts on the first contour, so the do-while counts it before nextContour
        // moves on; empty text gives 0.
        do {
            totalLength += pm.getLength();
        } while (pm.nextContour());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn at zero progress, which is also the state before any animation.
        if (progress <= 0f) return;
        buildDrawnPath(textPath, totalLength, Math.min(1f, progress), drawnPath);
        canvas.drawPath(drawnPath, pathPaint);
    }

    /** 同步：按总长度从头依次取到 progress。 */
    protected void buildDrawnPath(Path textPath, float totalLength, float progress, Path dst) {
        // Takes the span from 0 to totalLength × progress of the whole outline, so strokes appear
        // one after another; a length of 1200 at 0.25 gives 300 px.
        BurningPathGeometry.getSegment(textPath, 0f, totalLength * progress, dst, true);
    }
}
