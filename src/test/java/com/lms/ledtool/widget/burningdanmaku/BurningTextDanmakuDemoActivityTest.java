/*
 * Runs the demo activity with native graphics, types text, plays it, and counts lit pixels in
 * column bands of the stage view through Pixels.lit. The lit bands show how far the burn has
 * reached across pause, resume and stop. The burn moves from the text's start toward its end, so
 * the tail band stays dark until the burn is nearly done.
 */
package com.lms.ledtool.widget.burningdanmaku;

import static com.lms.ledtool.testutil.Pixels.lit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lms.ledtool.R;
import com.lms.ledtool.testutil.VsyncFrames;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BurningTextDanmakuDemoActivityTest {

    @Rule
    public final VsyncFrames frames = new VsyncFrames();

    private void idle(long ms) {
        frames.advance(ms);
    }

    @Test
    public void typedTextBurnsInFromItsStartPausesAndStops() {
        BurningTextDanmakuDemoActivity activity =
                Robolectric.buildActivity(BurningTextDanmakuDemoActivity.class).setup().get();
        View stage = activity.findViewById(R.id.burningDanmakuView);
        Button pause = activity.findViewById(R.id.btnBurningPause);
        ((EditText) activity.findViewById(R.id.etBurningInput)).setText("BURNING TEXT");
        activity.findViewById(R.id.btnBurningApplyPlay).performClick();

        idle(600);                                   // 30 % of the 2 s burn
        int w = stage.getWidth();
        // For example, a width of 1000 puts the band at 650 to 1000.
        int tailFrom = w * 65 / 100;                 // where "EXT" stands
        assertTrue(lit(stage, 0, w / 2) > 0);
        assertEquals(0, lit(stage, tailFrom, w));

        pause.performClick();
        // Pausing relabels the same button with the resume string, so the next click resumes.
        assertEquals(activity.getString(R.string.burning_danmaku_resume), pause.getText().toString());
        idle(1500);
        // While paused, the tail stays dark even though 1500 ms pass.
        assertEquals(0, lit(stage, tailFrom, w));

        pause.performClick();
        // 600 ms before the pause plus 1600 ms after it gives 2200 ms of burn time, past the 2 s
        // burn.
        idle(1600);                                  // burnt through, holding
        assertTrue(lit(stage, tailFrom, w) > 0);

        activity.findViewById(R.id.btnBurningStop).performClick();
        // Stop clears the whole stage, not just the tail.
        assertEquals(0, lit(stage, 0, w));
    }
}
