/*
 * Checks ColorAnalyzer's nearest-colour lookup and its static HSL and distance helpers under
 * Robolectric, so android.graphics.Color works on the JVM. The first test feeds exact, slightly
 * off, grey and out-of-range RGB triples to analyze. It then reads the names, family, mood, scene,
 * hex, rgb, displayColor and similarColors of each ColorResult. The second test pins each hue and
 * lightness branch of rgbToHslString, and the symmetry and scale of colorDistance.
 */
package com.lms.ledtool.lab.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class ColorAnalyzerTest {

    /**
     * JUnit builds a fresh test instance for each test method, so this analyzer carries no state
     * from one test to the other.
     */
    private final ColorAnalyzer analyzer = new ColorAnalyzer();

    @Test
    public void matchesTheNearestNamedColourInLab() {
        // 0x40, 0xE0, 0xD0 is 64, 224, 208, which is expected to hit a table entry exactly rather
        // than just come nearest.
        ColorResult exact = analyzer.analyze(0x40, 0xE0, 0xD0);
        assertEquals("松石绿", exact.nameZh);
        assertEquals("Turquoise", exact.nameEn);
        assertEquals("cool", exact.family);
        assertEquals("清凉通透、度假感", exact.mood);
        assertEquals("旅游、泳池、夏季活动", exact.scene);
        // the nearest entry is also the first similar colour; the five are distinct
        assertEquals(exact.displayColor, exact.similarColors[0]);
        Set<Integer> distinct = new HashSet<>();
        for (int c : exact.similarColors) distinct.add(c);
        assertEquals(5, distinct.size());

        // off by a few units: still the nearest entry, but shown as measured
        ColorResult near = analyzer.analyze(250, 100, 75);
        assertEquals("番茄红", near.nameZh);
        assertEquals("#FA644B", near.hex);
        // 250, 100, 75 is not the entry's own colour, so displayColor keeps the measured value and
        // differs from similarColors[0], which is the entry's colour.
        assertNotEquals(near.displayColor, near.similarColors[0]);

        // the grey series added after the named colours
        assertEquals("中性灰128", analyzer.analyze(130, 128, 127).nameZh);
        assertEquals("纯黑", analyzer.analyze(5, 5, 5).nameZh);

        // out-of-range channels are clamped before matching
        ColorResult clamped = analyzer.analyze(300, -20, 128);
        // 300 clamps to 255 and -20 to 0, so the match runs on 255, 0, 128, and hex, rgb and
        // displayColor all report that clamped triple.
        assertEquals("洋红", clamped.nameZh);
        assertEquals("#FF0080", clamped.hex);
        assertEquals("255, 0, 128", clamped.rgb);
        assertEquals(Color.rgb(255, 0, 128), clamped.displayColor);
    }

    @Test
    public void hslCoversEachHueAndLightnessBranch() {
        assertEquals("0°, 0%, 50%", ColorAnalyzer.rgbToHslString(128, 128, 128));
        // Red is the largest channel and g - b is -128, so the raw hue is about -30°; the expected
        // 330° is that value wrapped by adding 360.
        assertEquals("330°, 100%, 50%", ColorAnalyzer.rgbToHslString(255, 0, 128)); // red max, wraps below 0
        assertEquals("120°, 100%, 50%", ColorAnalyzer.rgbToHslString(0, 255, 0));
        assertEquals("240°, 100%, 50%", ColorAnalyzer.rgbToHslString(0, 0, 255));
        // Lightness is (1 + 0.498) / 2, about 0.75, above one half; the expected 100% equals delta
        // / (2 - max - min) = 0.502 / 0.502.
        assertEquals("0°, 100%, 75%", ColorAnalyzer.rgbToHslString(255, 127, 127)); // light: other saturation form
        assertEquals(0.0, ColorAnalyzer.colorDistance(10, 20, 30, 10, 20, 30), 0);
        assertEquals(ColorAnalyzer.colorDistance(0, 0, 0, 255, 255, 255),
                ColorAnalyzer.colorDistance(255, 255, 255, 0, 0, 0), 1e-9);
        // Black to white comes out at 100 within 0.01, the span of the Lab L axis, so distances
        // are in Lab units and not raw RGB steps.
        assertEquals(100.0, ColorAnalyzer.colorDistance(0, 0, 0, 255, 255, 255), 0.01);
    }
}
