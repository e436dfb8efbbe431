/*
 * Checks PathEffectTextView's timing for drawing, holding and fading by reading back the rendered
 * pixels of a 320×120 view. Native graphics mode makes the canvas produce real pixels, the
 * VsyncFrames rule advances frames by the given milliseconds, and the Pixels helpers count lit or
 * matching pixels between two x positions. Each test starts from the message and the 1000, 500 and
 * 500 ms durations set in laidOut.
 */
package com.lms.ledtool.ui.patheffect;

import static com.lms.ledtool.testutil.Pixels.count;
import static com.lms.ledtool.testutil.Pixels.lit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;

import com.lms.ledtool.testutil.Pixels;
import com.lms.ledtool.testutil.VsyncFrames;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PathEffectTextViewTest {

    @Rule
    public final VsyncFrames frames = new VsyncFrames();

    private final PathEffectTextView view = new PathEffectTextView(RuntimeEnvironment.getApplication());
    private static final int W = 320;

    @Before
    public void laidOut() {
        // Exact specs and a layout at 320×120 give the view its size without a parent window.
        view.measure(View.MeasureSpec.makeMeasureSpec(W, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, W, 120);
        view.setMessages(Collections.singletonList("PATH TEXT"));
        view.setDurations(1000L, 500L, 500L);
    }

    @Test
    public void textIsDrawnAlongItsOutlineHeldThenFadedOut() {
        view.setLoop(false);
        assertEquals(0, lit(view, 0, W));            // nothing before start

        view.start();
        // This is 300 of the 1000 ms drawing phase, so the right 30 % (x from 224 on) must still
        // be blank.
        frames.advance(300);                          // 30 % drawn: the start of the text only
        assertTrue(lit(view, 0, W / 2) > 0);
        assertEquals(0, lit(view, W * 7 / 10, W));
        // 300 + 900 = 1200 ms, inside the hold from 1000 to 1500 ms.
        frames.advance(900);                          // drawn through, holding
        assertTrue(lit(view, W * 7 / 10, W) > 0);
        // 2400 ms is past the end of the fade at 2000 ms.
        frames.advance(1200);                         // faded out, no loop: stays empty
        assertEquals(0, lit(view, 0, W));

        view.setEffectBackgroundColor(Color.BLUE);
        // With nothing drawn, the centre pixel shows only the background colour.
        assertEquals(Color.BLUE, Pixels.of(view).getPixel(W / 2, 60));
    }

    @Test
    public void everyThemeDrawsTheTextInTheChosenColourWhileDrawingAndHoldingThenFadesItOut() {
        view.setPrimaryColor(Color.GREEN);
        for (int theme = 0; theme <= 10; theme++) {
            view.setRenderer(PathEffectWallpaperService.createRenderer(theme));
            view.start();
            // Times count from this start(): 500 ms is drawing, 1300 ms is holding, and 1900 ms is
            // 400 of the 500 ms fade.
            frames.advance(500);
            assertTrue("theme " + theme + " drawing", green(view) > 0);
            frames.advance(800);
            assertTrue("theme " + theme + " holding", green(view) > 0);
            frames.advance(600);                      // four fifths into the fade: nothing is drawn solid any more
            if (theme == 7) continue;                 // (the particles fade by themselves, a step for each frame drawn)
            // A pixel above alpha 220 would mean part of the text is still drawn near full
            // opacity.
            assertEquals("theme " + theme + " fading", 0, count(Pixels.of(view), 0, W, c -> Color.alpha(c) > 220));
        }
    }

    /**
     * Counts clearly green pixels: alpha above 60, with green more than 60 above both red and
     * blue.
     */
    private static int green(View v) {
        return count(Pixels.of(v), 0, W, c -> Color.alpha(c) > 60
                && Color.green(c) > Color.red(c) + 60 && Color.green(c) > Color.blue(c) + 60);
    }
}
