/*
 * Variant of ClockView that draws bitmaps instead of lines. It inherits the time fields, setTime
 * and the angle helpers. Its onDraw scales a dial image to the square around the centre, then
 * draws each hand image rotated about the centre. The one rect field is reused for every bitmap.
 */
package com.lms.ledtool.ui.time;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.lms.ledtool.R;

/**
 * 用图片画的时钟：表盘图铺满，时、分、秒指针图绕中心旋转；走时与角度同 {@link ClockView}。
 */
public class ClockViewByImg extends ClockView {

    private final Bitmap dial;
    private final Bitmap hourHand;
    private final Bitmap minuteHand;
    private final Bitmap secondHand;
    private final RectF rect = new RectF();

    public ClockViewByImg(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The four images are decoded once here and reused on every redraw.
        dial = BitmapFactory.decodeResource(getResources(), R.drawable.honor_clock_dial);
        hourHand = BitmapFactory.decodeResource(getResources(), R.drawable.honor_clock_hour);
        minuteHand = BitmapFactory.decodeResource(getResources(), R.drawable.honor_clock_minute);
        secondHand = BitmapFactory.decodeResource(getResources(), R.drawable.honor_clock_second);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Unlike the parent, the image drawing uses the full radius, with no 95% margin.
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        if (r <= 0) {
            return;
        }
        // The dial is stretched to a square of side 2r centred in the view.
        rect.set(cx - r, cy - r, cx + r, cy + r);
        // A null source rect takes the whole bitmap and scales it into rect.
        canvas.drawBitmap(dial, null, rect, null);
        drawHand(canvas, hourHand, cx, cy, hourAngle(hour, minute, second), r * 0.5f, r * 0.08f);
        drawHand(canvas, minuteHand, cx, cy, minuteAngle(minute, second), r * 0.72f, r * 0.06f);
        drawHand(canvas, secondHand, cx, cy, secondAngle(second), r * 0.85f, r * 0.03f);
    }

    /** 指针图竖直朝上放置，下端略过中心 */
    private void drawHand(Canvas canvas, Bitmap hand, float cx, float cy, float angle, float length, float width) {
        // The hand image is laid out upright, and the canvas rotation turns it to the angle.
        canvas.save();
        canvas.rotate(angle, cx, cy);
        // For r = 100 the hour hand spans x ± 4 and y from cy − 50 to cy + 7.5. The part below the
        // centre is the 15% tail.
        rect.set(cx - width / 2, cy - length, cx + width / 2, cy + length * 0.15f);
        canvas.drawBitmap(hand, null, rect, null);
        canvas.restore();
    }
}
