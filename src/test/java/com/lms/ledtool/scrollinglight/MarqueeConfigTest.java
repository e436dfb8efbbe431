/*
 * Checks that a MarqueeConfig survives being put in an Intent, parcelled and read back, and that
 * MarqueeDisplayActivity applies the config's keep-screen-on setting. In both tests the config
 * travels as a Serializable extra under the key config.
 */
package com.lms.ledtool.scrollinglight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Parcel;
import android.view.WindowManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MarqueeConfigTest {

    /**
     * Builds the display activity with the config in its intent and returns the window flags as
     * they stand once setup has finished.
     */
    private static int windowFlags(MarqueeConfig config) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MarqueeDisplayActivity.class).putExtra("config", config);
        return Robolectric.buildActivity(MarqueeDisplayActivity.class, intent).setup().get()
                .getWindow().getAttributes().flags;
    }

    @Test
    public void aConfigCrossesAnIntentWhole() {
        // Template 0 supplies the font, colours, effect and gradient checked below; direction and
        // stroke colour are then set so values changed after loading are covered too.
        MarqueeConfig config = DefaultTemplates.getTemplate(0);
        config.setDirection(MarqueeConfig.ScrollDirection.RIGHT);
        config.setStrokeColor(Color.CYAN);
        Parcel parcel = Parcel.obtain();
        // Writing the whole Intent and reading it back through Intent.CREATOR makes the extras go
        // through serialisation instead of staying as the same object.
        new Intent().putExtra("config", config).writeToParcel(parcel, 0);
        // The read position must go back to 0, or createFromParcel would start after the written
        // data.
        parcel.setDataPosition(0);
        MarqueeConfig back = (MarqueeConfig) Intent.CREATOR.createFromParcel(parcel).getSerializableExtra("config");
        parcel.recycle();

        assertEquals(config.getText(), back.getText());
        assertEquals(60f, back.getFontSize(), 0f);
        assertEquals(Color.rgb(255, 105, 180), back.getTextColor());
        assertEquals(Color.rgb(255, 240, 245), back.getBackgroundColor());
        assertEquals(MarqueeConfig.TextEffect.RAINBOW, back.getEffect());
        assertEquals(MarqueeConfig.ScrollDirection.RIGHT, back.getDirection());
        assertTrue(back.hasGradient());
        assertEquals(Color.MAGENTA, back.getGradientEndColor());
        assertEquals(Color.CYAN, back.getStrokeColor());
    }

    @Test
    public void theDefaultKeepsTheScreenOnWhileShownAndAConfigWithItOffDoesNot() {
        // The default config sets the keep-screen-on flag on the display window.
        assertTrue((windowFlags(MarqueeConfig.createDefault()) & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        MarqueeConfig off = MarqueeConfig.createDefault();
        off.setKeepScreenOn(false);
        assertFalse((windowFlags(off) & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
    }
}
