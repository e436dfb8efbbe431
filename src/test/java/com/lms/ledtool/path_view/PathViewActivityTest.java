/*
 * Checks PathViewActivity's two outline-tracing views frame by frame: the sync view draws one
 * stroke after another, the async view draws all strokes at once. VsyncFrames moves animation
 * time, and lit counts drawn pixels in a horizontal range of a view. Comparing the left and right
 * halves shows how far the trace has got. The stop button, progress bar and start button are then
 * checked against the right half.
 */
package com.lms.ledtool.path_view;

import static com.lms.ledtool.testutil.Pixels.lit;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.SeekBar;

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
public class PathViewActivityTest {

    @Rule
    public final VsyncFrames frames = new VsyncFrames();

    @Test
    public void textIsTracedAlongItsOutlineOneStrokeAfterAnotherOrAllAtOnce() {
        PathViewActivity activity = Robolectric.buildActivity(PathViewActivity.class).setup().get();
        View sync = activity.findViewById(R.id.stpv_2017);
        View async = activity.findViewById(R.id.atpv_1);

        frames.advance(900);                          // 30 % of the 3 s trace
        int w = sync.getWidth();
        assertTrue(lit(sync, 0, w / 2) > 0);          // "20" being traced
        assertEquals(0, lit(sync, w / 2, w));         // "17" not reached yet
        assertTrue(lit(async, async.getWidth() / 2, async.getWidth()) > 0);  // every stroke under way

        activity.findViewById(R.id.btn_stop).performClick();
        frames.advance(3000);
        assertEquals(0, lit(sync, w / 2, w));         // stopped where it was

        ((SeekBar) activity.findViewById(R.id.sb_progress)).setProgress(1000);
        assertTrue(lit(sync, w / 2, w) > 0);          // traced to the end by hand

        activity.findViewById(R.id.btn_start).performClick();
        frames.advance(100);
        // 100 ms after start the trace is back near its beginning and the right half is dark
        // again, so start restarts the trace rather than resuming it.
        assertEquals(0, lit(sync, w / 2, w));         // from the start again
    }
}
