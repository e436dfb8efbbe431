/*
 * Draws a path as a blurred glow in the passed color with a white stroke on top. When baseAlpha is
 * 0 and pos holds a nonzero x, it also scatters five random yellow or red circles around pos. The
 * three paints are built once in the constructor and recolored on every draw call. One Random is
 * kept across calls, so the circles move from frame to frame.
 */
package com.lms.ledtool.ui.patheffect;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.Random;

public class BurningRenderer implements EffectRenderer {
    private Paint mPathPaint, mGlowPaint, mHeadPaint;
    private Random mRandom = new Random();

    public BurningRenderer() {
        mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(6f);
        mPathPaint.setColor(Color.parseColor("#FF4500")); // OrangeRed

        mGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGlowPaint.setStyle(Paint.Style.STROKE);
        mGlowPaint.setStrokeWidth(12f);
        mGlowPaint.setColor(Color.parseColor("#FFFF0000")); // Red
        mGlowPaint.setMaskFilter(new BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL));

        mHeadPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHeadPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas, Path path, Path subPath, float[] pos, float[] tan, float progress, int baseAlpha, int currentAlpha, RectF bounds, int color) {
        // Only a baseAlpha of 2 keeps the caller's currentAlpha; any other value draws fully
        // opaque.
        if (baseAlpha != 2) currentAlpha = 255;

        mGlowPaint.setColor(color);
        mGlowPaint.setAlpha(currentAlpha);
        canvas.drawPath(path, mGlowPaint);

        mPathPaint.setColor(Color.WHITE);
        mPathPaint.setAlpha(currentAlpha);
        canvas.drawPath(path, mPathPaint);

        // fire head
        if (baseAlpha == 0 && pos[0] != 0) {
             // Each circle sits up to 10 px from pos on each axis, since (nextFloat() - 0.5) * 20
             // lies in [-10, 10), and its radius runs from 5 to just under 15.
             for(int i=0;i<5;i++){
                 float fx = pos[0] + (mRandom.nextFloat()-0.5f)*20;
                 float fy = pos[1] + (mRandom.nextFloat()-0.5f)*20;
                 float r = 5 + mRandom.nextFloat()*10;
                 mHeadPaint.setColor(mRandom.nextBoolean()?Color.YELLOW:Color.RED);
                 mHeadPaint.setAlpha(currentAlpha);
                 canvas.drawCircle(fx, fy, r, mHeadPaint);
             }
        }
    }
}
