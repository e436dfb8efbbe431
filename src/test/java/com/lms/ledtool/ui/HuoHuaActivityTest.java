/*
 * Checks that the spark screen runs full screen with a SparkView as its content view and keeps
 * drawing changing, brightly coloured frames. VsyncFrames moves the clock one frame at a time, and
 * native graphics mode lets Pixels read real colours back from the view.
 */
package com.lms.ledtool.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lms.ledtool.testutil.Pixels;
import com.lms.ledtool.testutil.VsyncFrames;
import com.lms.ledtool.weight.spark.SparkView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HuoHuaActivityTest {

    @Rule
    public final VsyncFrames frames = new VsyncFrames();

    @Test
    public void sparksKeepBurstingFullScreen() {
        HuoHuaActivity activity = Robolectric.buildActivity(HuoHuaActivity.class).setup().get();
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        View sparks = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(sparks instanceof SparkView);

        // Two snapshots 2 s apart must both hold bright pixels and must differ, which shows the
        // drawing keeps changing rather than stopping after one burst.
        frames.advance(700);
        Bitmap first = Pixels.of(sparks);
        assertNotEquals(0, coloured(first));
        frames.advance(2000);
        Bitmap later = Pixels.of(sparks);
        assertNotEquals(0, coloured(later));
        assertFalse(first.sameAs(later));
    }

    /**
     * Counts pixels whose strongest channel is above 120, so rgb(200, 30, 30) counts and rgb(100,
     * 100, 100) does not.
     */
    private static int coloured(Bitmap bmp) {
        return Pixels.count(bmp, 0, bmp.getWidth(),
                c -> Math.max(Color.red(c), Math.max(Color.green(c), Color.blue(c))) > 120);
    }
}
