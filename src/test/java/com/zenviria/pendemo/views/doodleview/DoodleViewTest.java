/*
 * Draws strokes on a 200 by 200 DoodleView with synthetic touch events, then checks undo, redo and
 * clear against getContentBounds and the availability callbacks. The listener logs only changes of
 * availability, not every call, so each expected list shows exactly which flags flipped. Bounds
 * include the pen width, so a 10 px pen widens each stroke by 5 on every side.
 */
package com.zenviria.pendemo.views.doodleview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;
import android.view.MotionEvent;

import com.zenviria.pendemo.listeners.IOnDoAvailabilityChangedListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DoodleViewTest {

    /**
     * One stroke is a down at the start point, a single move to the end and an up there, at 0, 10
     * and 20 ms.
     */
    private static void stroke(DoodleView view, float x0, float y0, float x1, float y1) {
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x1, y1, 0));
        view.onTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x1, y1, 0));
    }

    @Test
    public void undoRedoAndClearFollowTheStrokesAndReportAvailabilityChanges() {
        DoodleView view = new DoodleView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 200, 200);
        List<String> events = new ArrayList<>();
        view.setOnDoAvailabilityChangedListener(new IOnDoAvailabilityChangedListener() {
            @Override
            public void onRedoAvailabilityChanged(boolean available) {
                events.add("redo " + available);
            }

            @Override
            public void onUndoAvailabilityChanged(boolean available) {
                events.add("undo " + available);
            }
        });
        // Registering the listener reports both current states at once, before any drawing.
        assertEquals(Arrays.asList("undo false", "redo false"), events);
        assertNull(view.getContentBounds());
        events.clear();

        view.setPenWidth(10);
        stroke(view, 20, 30, 60, 30);
        stroke(view, 100, 100, 150, 120);
        // Only the first stroke flips undo on; the second changes no availability.
        assertEquals(Arrays.asList("undo true"), events);
        RectF bounds = view.getContentBounds();
        assertTrue(bounds.contains(new RectF(20, 30, 150, 120)));
        // A half-width of 5 puts the left edge at 15 and the bottom at 125, with a pixel of slack
        // either way.
        assertTrue(bounds.left >= 14 && bounds.bottom <= 126);

        view.undo();
        // Only the first stroke is left: 20 to 60 by 30, grown by 5, gives 15,25,65,35.
        assertEquals(new RectF(15, 25, 65, 35), view.getContentBounds());
        view.undo();
        // The third undo finds nothing left, so it fires no event.
        view.undo();
        assertNull(view.getContentBounds());
        view.redo();
        assertEquals(new RectF(15, 25, 65, 35), view.getContentBounds());
        assertEquals(Arrays.asList("undo true", "redo true", "undo false", "undo true"), events);

        // a new stroke drops what could be redone
        events.clear();
        stroke(view, 20, 150, 40, 150);
        // The new stroke empties the redo history; undo was already available, so only redo flips.
        assertEquals(Arrays.asList("redo false"), events);
        view.redo();
        events.clear();
        view.clear();
        assertNull(view.getContentBounds());
        // Clear removes every stroke; redo was already off, so only undo flips.
        assertEquals(Arrays.asList("undo false"), events);
    }
}
