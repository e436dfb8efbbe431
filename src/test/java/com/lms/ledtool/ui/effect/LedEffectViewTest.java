package com.lms.ledtool.ui.effect;

import static com.lms.ledtool.ui.effect.LedEffectView.frameColor;
import static com.lms.ledtool.ui.effect.LedEffectView.level;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LedEffectViewTest {

    /**
     * Speed 50. The SOS unit is 250 ms here, 125 ms at 100 and 500 ms at 0.
     */
    private static final int NORMAL = 50;

    @Test
    public void sosBlinksDotsDashesAndGapsAndFollowsTheSpeed() {
        // S: dot (on 0-250 ms), gap, dot ...; O starts at unit 8 with a dash of 3 units; a round is 34 units
        assertEquals(1f, level(0, 0, NORMAL), 0f);
        // 300 ms is inside the gap after the first dot (250–500 ms).
        assertEquals(0f, level(0, 300, NORMAL), 0f);
        assertEquals(1f, level(0, 500, NORMAL), 0f);
        // 1500 ms is unit 6. The S dots are units 0, 2 and 4, and the O starts at unit 8 (2000
        // ms).
        assertEquals(0f, level(0, 1500, NORMAL), 0f);     // gap between letters
        assertEquals(1f, level(0, 2700, NORMAL), 0f);     // still in the first dash
        // The first dash covers 2000–2750 ms, so 2800 ms is past it.
        assertEquals(0f, level(0, 2800, NORMAL), 0f);
        assertEquals(0f, level(0, 8000, NORMAL), 0f);     // gap after the word
        // A round of 34 units is 8500 ms, so 8500 ms starts again with a dot.
        assertEquals(1f, level(0, 8500, NORMAL), 0f);     // next round
        assertEquals(1f, level(0, 300, 100), 0f);         // fast: unit 125 ms, 300 ms is the second dot
        assertEquals(1f, level(0, 300, 0), 0f);           // slow: unit 500 ms, still the first dot
    }

    @Test
    public void eachModeLightsTheTextByItsOwnRhythm() {
        assertEquals(1f, level(1, 10, NORMAL), 0f);       // strobe: 30 of every 100 ms
        assertEquals(0f, level(1, 50, NORMAL), 0f);
        // Concert 0.6 at 0 ms, 1 at 300 ms and 0.2 at 900 ms.
        assertEquals(0.6f, level(2, 0, NORMAL), 1e-4f);   // concert: glows 0.2..1, never dark
        assertEquals(1f, level(2, 300, NORMAL), 1e-4f);
        assertEquals(0.2f, level(2, 900, NORMAL), 1e-4f);
        assertEquals(0f, level(4, 0, NORMAL), 1e-4f);     // breathing: 0 -> 1 -> 0 over 3 s
        assertEquals(0.5f, level(4, 750, NORMAL), 1e-4f);
        assertEquals(1f, level(4, 1500, NORMAL), 1e-4f);
        assertEquals(1f, level(5, 0, NORMAL), 0f);        // blink: 0.5 s on, 0.5 s off
        assertEquals(0f, level(5, 600, NORMAL), 0f);
        assertEquals(1f, level(6, 0, NORMAL), 0f);        // heartbeat: two beats, dim in between
        assertEquals(0.15f, level(6, 200, NORMAL), 0f);
        assertEquals(1f, level(6, 300, NORMAL), 0f);
        assertEquals(0.15f, level(6, 600, NORMAL), 0f);
        assertEquals(1f, level(8, 0, NORMAL), 0f);        // lightning: two flashes, then dark
        assertEquals(0f, level(8, 100, NORMAL), 0f);
        assertEquals(1f, level(8, 150, NORMAL), 0f);
        assertEquals(0f, level(8, 1000, NORMAL), 0f);
        assertEquals(1f, level(9, 0, NORMAL), 0f);        // slow blink: 1.5 s on, 1.5 s off
        assertEquals(0f, level(9, 1600, NORMAL), 0f);
        assertEquals(1f, level(42, 1600, NORMAL), 0f);    // unknown mode: steady
    }

    @Test
    public void colourIsTheEffectColourAtTheLevelExceptRainbowAndRgb() {
        assertEquals(0xFF123456, frameColor(5, 0, NORMAL, 0xFF123456));
        // Alpha follows the level: level 0 gives 00, and concert's 0.6 × 255 = 153 gives 0x99.
        assertEquals(0x00123456, frameColor(5, 600, NORMAL, 0xFF123456));
        assertEquals(0x99123456, frameColor(2, 0, NORMAL, 0xFF123456));
        // The hue turns 120° per second, so 1000 ms gives green.
        assertEquals(0xFFFF0000, frameColor(3, 0, NORMAL, 0xFF123456));     // rainbow: hue turns in 3 s
        assertEquals(0xFF00FF00, frameColor(3, 1000, NORMAL, 0xFF123456));
        assertEquals(0xFFFF0000, frameColor(7, 0, NORMAL, 0xFF123456));     // RGB: 0.5 s each
        assertEquals(0xFF00FF00, frameColor(7, 600, NORMAL, 0xFF123456));
        assertEquals(0xFF0000FF, frameColor(7, 1100, NORMAL, 0xFF123456));
        // At 1600 ms the third 0.5 s slot is over, and red comes back.
        assertEquals(0xFFFF0000, frameColor(7, 1600, NORMAL, 0xFF123456));
    }
}
