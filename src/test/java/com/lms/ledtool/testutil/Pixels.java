package com.lms.ledtool.testutil;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import java.util.function.IntPredicate;

/** What a view shows, read back from its drawing (needs {@code @GraphicsMode(NATIVE)}). */
public final class Pixels {

    private Pixels() {
    }

    /**
     * Bitmap.createBitmap throws for a zero width or height, so the view must be laid out first.
     */
    public static Bitmap of(View v) {
        Bitmap bmp = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        return bmp;
    }

    /** Pixels between columns fromX and toX that match. */
    public static int count(Bitmap bmp, int fromX, int toX, IntPredicate match) {
        // fromX is inclusive and toX exclusive, and every row is counted.
        int n = 0;
        for (int y = 0; y < bmp.getHeight(); y++) {
            for (int x = fromX; x < toX; x++) {
                if (match.test(bmp.getPixel(x, y))) n++;
            }
        }
        return n;
    }

    /** Clearly drawn pixels of the view between columns fromX and toX. */
    public static int lit(View v, int fromX, int toX) {
        // Alpha above 100 of 255 counts as drawn, so faint edge pixels are left out.
        return count(of(v), fromX, toX, c -> Color.alpha(c) > 100);
    }
}
