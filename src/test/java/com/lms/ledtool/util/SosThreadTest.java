/*
 * Runs SosThread on the test thread with a flash that records "on" and "off". A subclass records
 * each pause length instead of sleeping, so a whole round of Morse timing can be compared as one
 * string.
 */
package com.lms.ledtool.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SosThreadTest {

    /**
     * Flash switches and pause lengths go into one ordered list, so the joined string shows how
     * they interleave.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<>());
    private final SosThread.IFlashControl torch = new SosThread.IFlashControl() {
        @Override
        public void openFlash() {
            events.add("on");
        }

        @Override
        public void closeFlash() {
            events.add("off");
        }
    };

    @Test
    public void blinksSosInMorseTimingRoundAfterRoundUntilStopped() {
        SosThread sos = new SosThread(torch) {
            private int pauses;

            @Override
            protected void pause(long millis) {
                events.add(String.valueOf(millis));
                // Each letter takes 6 pauses (3 on, 3 off), so one round of S, O, S is 18 and the
                // 19th is the first dot of the second round.
                if (++pauses == 19) {
                    stopThread();   // during the first dot of the second round
                }
            }
        };
        // run() is called directly, not start(), so the loop runs here and returns once stopThread
        // has taken effect.
        sos.run();
        // In 250 ms units: a dot is 1 unit on, a dash is 3, the gap inside a letter is 1, the gap
        // between letters is 3 (750 ms), and the gap after the word is 7 (1750 ms). After the stop
        // no "off" follows the last "on".
        assertEquals("on 250 off 250 on 250 off 250 on 250 off 750 "      // S, gap between letters
                        + "on 750 off 250 on 750 off 250 on 750 off 750 "  // O
                        + "on 250 off 250 on 250 off 250 on 250 off 1750 " // S, gap after the word
                        + "on 250",                                         // again; stopped: no more switching
                String.join(" ", events));
    }
}
