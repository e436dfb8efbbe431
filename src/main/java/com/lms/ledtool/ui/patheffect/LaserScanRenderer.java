/*
 * Renders a path as a thin stroke in the passed color. When baseAlpha is 0 with a nonzero pos x,
 * it overlays at pos a 100 px crosshair, a 6 px filled dot and a faint horizontal line across the
 * full canvas width. A single scan paint serves all three marks, switching to fill style for the
 * dot and back to stroke afterwards.
 */
package com.lms.ledtool.ui.patheffect;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

public class LaserScanRenderer implements EffectRenderer {
    private Paint mPathPaint, mScanPaint;

    public LaserScanRenderer() {
        mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeWidth(3f);
        mPathPaint.setColor(Color.parseColor("#00FF00"));

        mScanPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mScanPaint.setStyle(Paint.Style.STROKE);
        mScanPaint.setStrokeWidth(2f);
        mScanPaint.setColor(Color.parseColor("#CCFF00"));
    }

    @Override
    public void draw(Canvas canvas, Path path, Path subPath, float[] pos, float[] tan, float progress, int baseAlpha, int currentAlpha, RectF bounds, int color) {
        // Unless baseAlpha is 2, everything is drawn at alpha 255.
        if (baseAlpha != 2) currentAlpha = 255;

        mPathPaint.setColor(color);
        mPathPaint.setAlpha(currentAlpha);
        canvas.drawPath(path, mPathPaint);

        if (baseAlpha == 0 && pos[0] != 0) {
             mScanPaint.setAlpha(currentAlpha);
             mScanPaint.setColor(color);

             float tx = pos[0];
             float ty = pos[1];

             // Cross hair
             canvas.drawLine(tx - 50, ty, tx + 50, ty, mScanPaint);
             canvas.drawLine(tx, ty - 50, tx, ty + 50, mScanPaint);

             // Beam
             mScanPaint.setStyle(Paint.Style.FILL);
             canvas.drawCircle(tx, ty, 6f, mScanPaint);
             // Style is returned to stroke because mScanPaint persists across calls and the
             // crosshair lines are drawn with it first on the next call.
             mScanPaint.setStyle(Paint.Style.STROKE);

             // Scan line across the canvas
             mScanPaint.setAlpha(currentAlpha/4);
             // Integer division quarters the alpha, so 255 becomes 63 and the full-width line
             // stays faint.
             canvas.drawLine(0, ty, canvas.getWidth(), ty, mScanPaint);
        }
    }
}
