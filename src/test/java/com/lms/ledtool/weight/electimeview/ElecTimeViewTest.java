/*
 * Checks that ElecTimeView splits hours, minutes and seconds into six tens and units digits, and
 * that ElecTimeNumView lights the right seven segments for each digit.
 */
package com.lms.ledtool.weight.electimeview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ElecTimeViewTest {

    @Test
    public void timeSplitsIntoTensAndUnits() {
        assertArrayEquals(new int[]{0, 9, 0, 5, 0, 7}, ElecTimeView.splitDigits(9, 5, 7));
        // 23 gives 2,3, 59 gives 5,9 and 10 gives 1,0, each pair tens first.
        assertArrayEquals(new int[]{2, 3, 5, 9, 1, 0}, ElecTimeView.splitDigits(23, 59, 10));
    }

    @Test
    public void digitsLightTheirSevenSegments() {
        // 段序 a b c d e f g
        assertEquals("1111110", lit(0));
        assertEquals("0110000", lit(1));
        assertEquals("1101101", lit(2));
        assertEquals("1111111", lit(8));
        assertEquals("1111011", lit(9));
    }

    /**
     * Builds one character per segment index 0 to 6, '1' when lit, so the result reads against the
     * a to g pattern.
     */
    private static String lit(int num) {
        StringBuilder sb = new StringBuilder();
        for (int segment = 0; segment < 7; segment++) {
            sb.append(ElecTimeNumView.isLit(num, segment) ? '1' : '0');
        }
        return sb.toString();
    }
}
