/*
 * Hosts the graffiti fragment in a bare FragmentActivity and checks its root view type and that it
 * reached resumed.
 */
package com.lms.ledtool.homefragment;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GraffitiFragmentTest {

    @Test
    public void showsItsLayout() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        GraffitiFragment fragment = new GraffitiFragment();
        // commitNow runs the transaction synchronously, and setup() already resumed the host, so
        // the fragment is resumed on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        assertTrue(fragment.requireView() instanceof FrameLayout);
        assertTrue(fragment.isResumed());
    }
}
