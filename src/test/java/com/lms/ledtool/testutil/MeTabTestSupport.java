package com.lms.ledtool.testutil;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Finds the Me tab's rows by the text the user sees. */
public final class MeTabTestSupport {

    private MeTabTestSupport() {
    }

    public static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<>();
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())
                && root.isShown()) {
            found.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(texts(group.getChildAt(i), text));
            }
        }
        return found;
    }

    public static TextView text(View root, String text) {
        List<TextView> found = texts(root, text);
        assertNotNull("no view shows \"" + text + "\"", found.isEmpty() ? null : found.get(0));
        return found.get(0);
    }

    public static TextView text(Activity activity, String text) {
        return text(activity.getWindow().getDecorView(), text);
    }

    /** Clicks the row (the text's parent) that shows this title. */
    public static void clickRow(View root, String title) {
        ((View) text(root, title).getParent()).performClick();
    }

    public static void clickRow(Activity activity, String title) {
        clickRow(activity.getWindow().getDecorView(), title);
    }

    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
