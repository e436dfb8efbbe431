/*
 * Draws the outline as a coloured stroke over a golden blurred glow, then sprinkles twinkling
 * four-pointed stars on some of its contours. While tracing, it also draws a large rotating star
 * at the pen tip. mFrame counts draw calls and decides which contours get stars and how far the
 * stars have turned. Star positions and sizes come from a Random on each call.
 */
package com.lms.ledtool.ui.patheffect;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.util.Random;

public class ShiningStarRenderer implements EffectRenderer {
    private Paint mPathPaint, mGlowPaint, mStarPaint;
    private Path mStar = new Path();
    private Random mRandom = new Random();
    private float[] mPoint = new float[2];
    private int mFrame;

    public ShiningStarRenderer() {
        mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(4f);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);

        mGlowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGlowPaint.setStyle(Paint.Style.STROKE);
        mGlowPaint.setStrokeWidth(14f);
        mGlowPaint.setMaskFilter(new BlurMaskFilter(14f, BlurMaskFilter.Blur.NORMAL));

        mStarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mStarPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas, Path path, Path subPath, float[] pos, float[] tan, float progress, int baseAlpha, int currentAlpha, RectF bounds, int color) {
        // Only the fade phase (baseAlpha 2) uses the passed alpha; the other phases draw fully
        // opaque.
        if (baseAlpha != 2) currentAlpha = 255;
        mFrame++;

        // Golden glow under a line in the chosen colour
        mGlowPaint.setColor(Color.parseColor("#FFD54F"));
        mGlowPaint.setAlpha(currentAlpha / 2);
        canvas.drawPath(path, mGlowPaint);

        mPathPaint.setColor(color);
        mPathPaint.setAlpha(currentAlpha);
        canvas.drawPath(path, mPathPaint);

        // Stars twinkling on the drawn strokes
        PathMeasure pm = new PathMeasure(path, false);
        int contour = 0;
        // The do-while measures the first contour before nextContour moves on to the next one.
        do {
            float len = pm.getLength();
            // Every third contour gets a star, and the chosen set shifts every 6 draws: for mFrame
            // 0–5 it is contours 0, 3 and 6, and for 6–11 it is contours 2, 5 and 8.
            if (len > 0 && (contour + mFrame / 6) % 3 == 0) {
                pm.getPosTan(mRandom.nextFloat() * len, mPoint, null);
                // Twinkle lies between 0.4 and 1.0 and sets both the star size, from 8.4 px up to
                // 12 px, and its alpha.
                float twinkle = 0.4f + 0.6f * mRandom.nextFloat();
                drawStar(canvas, mPoint[0], mPoint[1], 6f + 6f * twinkle, mFrame * 3f, (int) (currentAlpha * twinkle));
            }
            contour++;
        } while (pm.nextContour());

        // The tip star is drawn only while tracing and only when a position was supplied; it turns
        // 8° per draw, against 3° for the small stars.
        if (baseAlpha == 0 && pos[0] != 0) {
            // Big rotating star at the pen tip
            drawStar(canvas, pos[0], pos[1], 22f, mFrame * 8f, currentAlpha);
        }
    }

    /** Four-pointed sparkle */
    private void drawStar(Canvas canvas, float x, float y, float r, float degrees, int alpha) {
        mStar.reset();
        float inner = r * 0.25f;
        // Eight vertices 45° apart alternate between the outer radius and a quarter of it, giving
        // four points; with r = 22 the inner corners sit 5.5 px from the centre, and degrees
        // rotates the whole shape.
        for (int i = 0; i < 8; i++) {
            double a = Math.toRadians(degrees + i * 45);
            float d = i % 2 == 0 ? r : inner;
            float px = x + (float) Math.cos(a) * d;
            float py = y + (float) Math.sin(a) * d;
            if (i == 0) mStar.moveTo(px, py);
            else mStar.lineTo(px, py);
        }
        mStar.close();
        mStarPaint.setColor(Color.WHITE);
        mStarPaint.setAlpha(alpha);
        canvas.drawPath(mStar, mStarPaint);
    }
}
