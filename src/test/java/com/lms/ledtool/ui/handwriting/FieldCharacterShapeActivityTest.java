/*
 * Robolectric tests, run with native graphics so drawing yields real pixels, of the handwriting
 * screen: a stroke on the doodle view becomes an LED-dot banner laid over the content frame.
 * toLedBitmap's mapping of ink to dots is also checked directly on a small bitmap. countPixels
 * counts exact ARGB matches, so anti-aliased edges of another shade are left out.
 */
package com.lms.ledtool.ui.handwriting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lms.ledtool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FieldCharacterShapeActivityTest {

    private static int countPixels(Bitmap bitmap, int color) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (bitmap.getPixel(x, y) == color) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    public void handwritingIsShownAsAScrollingLedBanner() {
        FieldCharacterShapeActivity activity = Robolectric.buildActivity(FieldCharacterShapeActivity.class).setup().get();
        ViewGroup content = activity.findViewById(android.R.id.content);
        View show = activity.findViewById(R.id.baocunhuabuxiang);

        // nothing written yet: no banner
        show.performClick();
        // With nothing drawn, the show button only shows a toast, and the content frame keeps its
        // one child.
        assertEquals(activity.getString(R.string.graffiti_draw_first), ShadowToast.getTextOfLatestToast());
        assertEquals(1, content.getChildCount());

        View doodle = activity.findViewById(R.id.mDoodleView);
        // Down, move and up at event times 0, 10 and 20 ms draw one stroke through (20, 60), (80,
        // 20) and (140, 60).
        doodle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20, 60, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 20, 0));
        doodle.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 140, 60, 0));
        show.performClick();
        // The banner is added as a second child of the content frame, on top of the writing
        // screen.
        assertEquals(2, content.getChildCount());
        View banner = content.getChildAt(1);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // After 300 ms the whole content is drawn into a bitmap of its own size.
        Bitmap screen = Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888);
        content.draw(new Canvas(screen));
        // black screen with the red handwriting lit as LED dots, entering from the right
        assertEquals(Color.BLACK, screen.getPixel(2, 2));
        // There are more than 100 pure red pixels and none in the left half, because the text
        // enters from the right.
        assertTrue(countPixels(screen, Color.RED) > 100);
        int half = screen.getWidth() / 2;
        assertEquals(0, countPixels(Bitmap.createBitmap(screen, 0, 0, half, screen.getHeight()), Color.RED));

        // tapping the banner goes back to writing
        banner.performClick();
        // The tap removes the banner again.
        assertEquals(1, content.getChildCount());
    }

    @Test
    public void ledDotsAreLitOnlyWhereTheInkIs() {
        // A 64×32 sheet of white paper with blue ink in x 0-16 and light grey in x 48-64.
        Bitmap drawing = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(drawing);
        canvas.drawColor(Color.WHITE);
        android.graphics.Paint paint = new android.graphics.Paint();
        paint.setColor(Color.BLUE);
        canvas.drawRect(0, 0, 16, 32, paint);
        // a faint anti-aliasing grey is not ink
        paint.setColor(0xFFE0E0E0);
        canvas.drawRect(48, 0, 64, 32, paint);

        // White is passed as the paper colour. Each dot covers two source pixels across, so the
        // width is 32 dots and the height is LED_ROWS dots, each dot pixels on a side.
        Bitmap led = FieldCharacterShapeActivity.toLedBitmap(drawing, new RectF(0, 0, 64, 32), Color.WHITE);
        int dot = led.getHeight() / FieldCharacterShapeActivity.LED_ROWS;
        assertEquals(64 / 2 * dot, led.getWidth());
        // Dot 0 lies in the blue and is lit. Dot 30 (x 60, in the grey) and dot 12 (x 24, in the
        // white) stay unlit at 0xFF222222. Pixel (0, 0) is black, so a dot does not fill its cell.
        assertEquals(Color.BLUE, led.getPixel(dot / 2, dot / 2));
        assertEquals(0xFF222222, led.getPixel(30 * dot + dot / 2, dot / 2));
        assertEquals(0xFF222222, led.getPixel(12 * dot + dot / 2, dot / 2));
        assertEquals(Color.BLACK, led.getPixel(0, 0));
    }
}
