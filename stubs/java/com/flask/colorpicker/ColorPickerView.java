/*
 * Draws one fixed ring-of-dots wheel at full brightness and picks the colour under a touch; the
 * WHEEL_TYPE values exist but nothing here reads them, unlike the library, where FLOWER and CIRCLE
 * choose different wheel renderers.
 */
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for QuadFlask's colour wheel (com.github.QuadFlask:colorpicker), which no registry here serves.
 * A wheel of dots in {@code density} rings: the angle gives the hue, the distance from the centre the saturation.
 * A touch picks the colour under the finger.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE {
        FLOWER, CIRCLE
    }

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;

    public ColorPickerView(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        setMinimumHeight((int) (260 * getResources().getDisplayMetrics().density));
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    /** The colour of the wheel at a point of the view. */
    private int colorAt(float x, float y) {
        float dx = x - getWidth() / 2f;
        float dy = y - getHeight() / 2f;
        float hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        float sat = Math.min(1f, (float) Math.hypot(dx, dy) / radius());
        return Color.HSVToColor(new float[]{hue, sat, 1f});
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float dot = r / density / 2f;
        for (int ring = 0; ring < density; ring++) {
            float ringR = r * (ring + 0.5f) / density;
            int count = Math.max(1, (int) (2 * Math.PI * ringR / (2 * dot)));
            for (int i = 0; i < count; i++) {
                double a = 2 * Math.PI * i / count;
                float x = cx + (float) (ringR * Math.cos(a));
                float y = cy + (float) (ringR * Math.sin(a));
                dotPaint.setColor(colorAt(x, y));
                canvas.drawCircle(x, y, dot * 0.8f, dotPaint);
            }
        }
        float[] hsv = new float[3];
        Color.colorToHSV(selectedColor, hsv);
        double a = Math.toRadians(hsv[0]);
        markPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(cx + (float) (hsv[1] * r * Math.cos(a)), cy + (float) (hsv[1] * r * Math.sin(a)), dot * 1.5f, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        setSelectedColor(colorAt(event.getX(), event.getY()));
        return true;
    }
}
