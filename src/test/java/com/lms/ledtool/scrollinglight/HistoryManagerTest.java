/*
 * Checks how HistoryManager handles a repeated text. Five distinct configs go in, then a new
 * config with an existing text and different settings. Reread through a new manager, the list
 * holds one entry per text, newest first, with the repeated text at the top carrying the later
 * settings.
 */
package com.lms.ledtool.scrollinglight;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryManagerTest {

    @Test
    public void theSameTextIsKeptOnceAsNewestAndTheSettingsSurvive() {
        HistoryManager manager = new HistoryManager(RuntimeEnvironment.getApplication());
        // text 0 through text 4 are added in order, so text 4 is the newest before the repeat.
        for (int i = 0; i < 5; i++) {
            MarqueeConfig config = MarqueeConfig.createDefault();
            config.setText("text " + i);
            manager.addHistory(config);
        }
        MarqueeConfig again = MarqueeConfig.createDefault();
        again.setText("text 2");
        again.setTextColor(Color.YELLOW);
        again.setDirection(MarqueeConfig.ScrollDirection.RIGHT);
        again.setEffect(MarqueeConfig.TextEffect.NEON);
        // Adding text 2 again replaces the older entry instead of adding a sixth.
        manager.addHistory(again);

        // A second manager rereads the store, so colour, direction and effect are checked in their
        // saved form.
        List<HistoryManager.HistoryItem> list = new HistoryManager(RuntimeEnvironment.getApplication()).getHistoryList();
        // The five remaining texts are 2, 4, 3, 1 and 0, from newest to oldest.
        assertEquals(5, list.size());
        MarqueeConfig newest = list.get(0).config;
        assertEquals("text 2", newest.getText());
        assertEquals(Color.YELLOW, newest.getTextColor());
        assertEquals(MarqueeConfig.ScrollDirection.RIGHT, newest.getDirection());
        assertEquals(MarqueeConfig.TextEffect.NEON, newest.getEffect());
        assertEquals("text 4", list.get(1).config.getText());
        // "text 2" is not kept twice
        assertEquals("text 3", list.get(2).config.getText());
        assertEquals("text 0", list.get(4).config.getText());
    }
}
