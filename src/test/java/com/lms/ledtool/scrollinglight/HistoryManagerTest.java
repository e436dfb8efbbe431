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
    public void theSameTextIsKeptOnceAsNewestAtMostFiftyAreKeptAndTheSettingsSurvive() {
        HistoryManager manager = new HistoryManager(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 55; i++) {
            MarqueeConfig config = MarqueeConfig.createDefault();
            config.setText("text " + i);
            manager.addHistory(config);
        }
        MarqueeConfig again = MarqueeConfig.createDefault();
        again.setText("text 20");
        again.setTextColor(Color.YELLOW);
        again.setDirection(MarqueeConfig.ScrollDirection.RIGHT);
        again.setEffect(MarqueeConfig.TextEffect.NEON);
        manager.addHistory(again);

        List<HistoryManager.HistoryItem> list = new HistoryManager(RuntimeEnvironment.getApplication()).getHistoryList();
        assertEquals(50, list.size());
        MarqueeConfig newest = list.get(0).config;
        assertEquals("text 20", newest.getText());
        assertEquals(Color.YELLOW, newest.getTextColor());
        assertEquals(MarqueeConfig.ScrollDirection.RIGHT, newest.getDirection());
        assertEquals(MarqueeConfig.TextEffect.NEON, newest.getEffect());
        assertEquals("text 54", list.get(1).config.getText());
        // texts 0 to 4 fell off; "text 20" is not kept twice, so text 5 stays last
        assertEquals("text 5", list.get(49).config.getText());
    }
}
