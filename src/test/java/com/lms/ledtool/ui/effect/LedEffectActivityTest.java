/*
 * Checks the LED effect screen: the template applied at start, switching to slow blink in a chosen
 * colour, pausing, and resuming into full-screen landscape. drawnText draws the view onto a canvas
 * whose shadow records text calls, so what the screen shows is read as the first drawn string plus
 * its paint colour. idle moves the main looper's clock to advance the blink.
 */
package com.lms.ledtool.ui.effect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lms.ledtool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCanvas;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LedEffectActivityTest {

    /** 灯效画面上此刻的文字和颜色（文字没画出来时为空） */
    private static String drawnText(View effectView) {
        // Each call uses a fresh canvas, so its history holds only this frame's draws. An empty
        // history means the text was dark for this frame.
        Canvas canvas = new Canvas(Bitmap.createBitmap(effectView.getWidth(), effectView.getHeight(), Bitmap.Config.ARGB_8888));
        effectView.draw(canvas);
        ShadowCanvas shadow = Shadow.extract(canvas);
        if (shadow.getTextHistoryCount() == 0) {
            return "";
        }
        ShadowCanvas.TextHistoryEvent text = shadow.getDrawnTextEvent(0);
        // toHexString prints the ARGB colour, so opaque white is ffffffff; leading zeros are
        // dropped for a colour whose alpha is below 0x10.
        return text.text + " " + Integer.toHexString(text.paint.getColor());
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void slowBlinkShowsTheTextInTheChosenColourHalfTheTimeAndPausesAndGoesFullScreen() {
        LedEffectActivity activity = Robolectric.buildActivity(LedEffectActivity.class).setup().get();
        // the first template (紧急求救: red SOS) is applied at start
        assertEquals("SOS", ((EditText) activity.findViewById(R.id.etInput)).getText().toString());
        View effectView = activity.findViewById(R.id.effectView);
        assertEquals("SOS ffff1744", drawnText(effectView));

        ((EditText) activity.findViewById(R.id.etInput)).setText("HELLO");
        activity.findViewById(R.id.rbSlowBlink).performClick();
        ((LinearLayout) activity.findViewById(R.id.colorContainer)).getChildAt(0).performClick(); // white
        assertEquals("HELLO ffffffff", drawnText(effectView));   // 0-1.5 s: on
        // 1600 ms passes the 1.5 s lit phase and lands in the dark one.
        idle(1600);
        assertEquals("", drawnText(effectView));                 // 1.5-3 s: off

        View playPause = activity.findViewById(R.id.btnPlayPause);
        playPause.performClick();                                 // pause: the frame stays dark
        idle(1500);
        assertEquals("", drawnText(effectView));
        playPause.performClick();                                 // play again: full screen, landscape
        idle(1500);
        assertEquals("HELLO ffffffff", drawnText(effectView));
        // Hidden controls and a landscape request show that resuming play also switched the screen
        // to full-screen mode.
        assertEquals(View.GONE, activity.findViewById(R.id.controlsLayout).getVisibility());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
    }
}
