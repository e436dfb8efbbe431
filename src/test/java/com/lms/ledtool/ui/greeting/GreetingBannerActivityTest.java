/*
 * Robolectric test of the greeting banner: the template row, theme row and title field update the
 * banner's title, eyebrow and emoji, and the back button finishes the activity.
 */
package com.lms.ledtool.ui.greeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lms.ledtool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GreetingBannerActivityTest {

    @Test
    public void templateThemeAndTypedTitleShowOnTheBanner() {
        GreetingBannerActivity activity = Robolectric.buildActivity(GreetingBannerActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.tvTitle);
        TextView eyebrow = activity.findViewById(R.id.tvEyebrow);
        TextView emoji = activity.findViewById(R.id.tvEmoji);
        assertEquals("Happy Birthday!", title.getText().toString());

        ((LinearLayout) activity.findViewById(R.id.templateContainer)).getChildAt(1).performClick();
        // Template 1 sets its title, the same title in upper case as the eyebrow, and its own
        // emoji set.
        assertEquals("Congratulations!", title.getText().toString());
        assertEquals("CONGRATULATIONS!", eyebrow.getText().toString());
        assertEquals("🏆✨👏🌟", emoji.getText().toString());

        ((LinearLayout) activity.findViewById(R.id.themeContainer)).getChildAt(1).performClick();
        // Theme 1 colours the title #1976D2.
        assertEquals(Color.parseColor("#1976D2"), title.getCurrentTextColor());

        ((EditText) activity.findViewById(R.id.etTitle)).setText("Congratulations on the new home!");
        // A long title makes the eyebrow its first two words in upper case and sets the title to
        // 32 sp; dividing the pixel size by scaledDensity converts it back to sp.
        assertEquals("CONGRATULATIONS ON", eyebrow.getText().toString());
        assertEquals(32f, title.getTextSize() / activity.getResources().getDisplayMetrics().scaledDensity, 0.01f);

        activity.findViewById(R.id.btnBack).performClick();
        // isFinishing is true once finish() has been called.
        assertTrue(activity.isFinishing());
    }
}
