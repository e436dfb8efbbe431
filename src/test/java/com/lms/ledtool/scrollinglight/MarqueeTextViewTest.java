/*
 * Tests MarqueeTextView on its own by drawing it into bitmaps as virtual time advances. It also
 * holds the static helpers the screen tests reuse: draw, litColumns, idle and
 * runFramesWithTheClock. Each view is configured and started before layout, then laid out at 400 ×
 * 100. Positions are checked through litColumns within 8 px, after idle() has stepped the main
 * looper frame by frame. The cases cover scroll speed and looping, entry edges for other
 * directions, the blink cycle, and restart, pause, resume and stop.
 */
package com.lms.ledtool.scrollinglight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MarqueeTextViewTest {

    /**
     * View width. The left scroll enters at this edge.
     */
    private static final int W = 400;

    static Bitmap draw(View view) {
        // The bitmap takes the view's size, so the view must already be laid out; a zero width or
        // height makes Bitmap.createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Draws the view and returns {first, last} column holding a pixel other than the background (the top left one), or null. */
    static int[] litColumns(View view) {
        Bitmap bitmap = draw(view);
        // The top-left pixel stands for the background, so this only works while the text never
        // covers (0, 0).
        int background = bitmap.getPixel(0, 0);
        int first = -1, last = -1;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != background) {
                    if (first < 0) first = x;
                    last = x;
                    // The scan stops at the first lit pixel in a column. After the loop, first is
                    // the leftmost lit column and last the rightmost.
                    break;
                }
            }
        }
        return first < 0 ? null : new int[]{first, last};
    }

    /** Frames come only as the clock moves, one each 16 ms (by default Robolectric runs an animation to its end at once). */
    static void runFramesWithTheClock() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    static void idle(long ms) {
        // Time advances in 16 ms steps, one frame each, and the last step is shortened. For
        // example, idle(50) runs 16, 16, 16 and then 2 ms.
        for (long t = 0; t < ms; t += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, ms - t)));
        }
    }

    @Before
    public void setUp() {
        runFramesWithTheClock();
    }

    private static void assertNear(String what, float expected, int actual) {
        // Pixel tolerance of 8, to absorb frame timing and glyph edges.
        assertEquals(what, expected, actual, 8);
    }

    private static MarqueeConfig config(MarqueeConfig.ScrollDirection direction, int speed) {
        MarqueeConfig config = MarqueeConfig.createDefault();
        config.setText("HELLO");
        config.setTextColor(Color.WHITE);
        config.setDirection(direction);
        config.setSpeed(speed);
        return config;
    }

    /** Started before layout, as the display screen does; laid out afterwards. */
    private static MarqueeTextView startedView(MarqueeConfig config) {
        MarqueeTextView view = new MarqueeTextView(RuntimeEnvironment.getApplication());
        view.setConfig(config);
        view.start();
        // Layout comes after start(), so the view must cope with being started at zero size.
        view.layout(0, 0, W, 100);
        return view;
    }

    @Test
    public void leftScrollCrossesTheWholeWidthAtTenPixelsPerSpeedStepAndLoops() {
        MarqueeTextView view = startedView(config(MarqueeConfig.ScrollDirection.LEFT, 10));
        // speed 10 = 100 px/s, entering at the right edge
        idle(1000);
        assertNear("after 1 s", W - 100, litColumns(view)[0]);
        idle(2000);
        assertNear("after 3 s", W - 300, litColumns(view)[0]);

        Paint paint = new Paint();
        paint.setTextSize(48 * view.getResources().getDisplayMetrics().scaledDensity);
        // One loop lasts as long as the text takes to cross the width plus its own measured width
        // at 48 sp. If the text measured 140 px, that is (400 + 140) / 100 = 5.4 s, so the idle
        // below runs 5400 − 3000 + 500 = 2900 ms.
        float loop = (W + paint.measureText("HELLO")) / 100f;
        idle(Math.round(loop * 1000) - 3000 + 500);
        assertNear("back from the right half a second into the next loop", W - 50, litColumns(view)[0]);
    }

    @Test
    public void rightScrollEntersFromTheLeftEdge() {
        MarqueeTextView view = startedView(config(MarqueeConfig.ScrollDirection.RIGHT, 10));
        idle(3000);
        assertNear("right edge after 3 s", 300, litColumns(view)[1]);
    }

    @Test
    public void diagonalUpRightEntersFromTheLeftEdge() {
        MarqueeTextView view = startedView(config(MarqueeConfig.ScrollDirection.DIAGONAL_UP_RIGHT, 10));
        idle(500);
        // Half a second at 100 px/s moves the right end 50 px in from the left edge.
        assertNear("right edge after 0.5 s", 50, litColumns(view)[1]);
    }

    @Test
    public void blinkShowsTheTextInTheFirstHalfOfEachCycleOnly() {
        MarqueeConfig config = config(MarqueeConfig.ScrollDirection.LEFT, 50);
        config.setEffect(MarqueeConfig.TextEffect.BLINK);
        MarqueeTextView view = startedView(config);
        // effect speed 5: a 400 ms cycle
        idle(96);
        for (int frame = 0; frame < 5; frame++) {
            idle(16);
            assertNotNull("shown at " + (112 + frame * 16) + " ms", litColumns(view));
        }
        // This brings the time to 272 ms, so the next five frames from 288 to 352 ms fall in the
        // hidden second half.
        idle(96);
        for (int frame = 0; frame < 5; frame++) {
            idle(16);
            assertNull("hidden at " + (288 + frame * 16) + " ms", litColumns(view));
        }
    }

    @Test
    public void newSettingsRestartTheScrollAtTheNewSpeedAndPauseResumeStopControlIt() {
        MarqueeConfig config = config(MarqueeConfig.ScrollDirection.LEFT, 10);
        MarqueeTextView view = startedView(config);
        idle(2000);
        config.setSpeed(20);
        // updateConfig restarts the scroll from the right edge, and 0.5 s at 200 px/s gives 100
        // px, so the 2 s already run do not count.
        view.updateConfig(config);
        idle(500);
        assertNear("restarted at 200 px/s", W - 100, litColumns(view)[0]);

        view.pause();
        idle(1000);
        assertNear("paused", W - 100, litColumns(view)[0]);
        // Resuming continues from 100 px in rather than restarting, and 0.5 s more at 200 px/s
        // reaches 200 px.
        view.resume();
        idle(500);
        assertNear("resumed", W - 200, litColumns(view)[0]);

        view.stop();
        idle(1000);
        // Stop resets the offset to the start position beyond the right edge, so nothing is lit
        // and litColumns returns null.
        assertNull("stopped: back behind the right edge", litColumns(view));
    }
}
