/*
 * Checks HistoryActivity against what HistoryManager stores. openWith saves marquee configs
 * through a HistoryManager on the application context, then builds the activity, which reads the
 * same store. shownTexts lays out the RecyclerView at a fixed size to read each row's text, and
 * storedTexts rereads the store through a new manager. The tests cover newest-first order,
 * deleting a row, returning the picked config and clearing everything after a confirmation dialog.
 */
package com.lms.ledtool.scrollinglight;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private static MarqueeConfig config(String text) {
        // Starts from the default config so every setting but the text is the same.
        MarqueeConfig config = MarqueeConfig.createDefault();
        config.setText(text);
        return config;
    }

    private static HistoryActivity openWith(String... texts) {
        HistoryManager manager = new HistoryManager(RuntimeEnvironment.getApplication());
        for (String text : texts) {
            // Entries are added in argument order, and the list is expected to show the last one
            // first.
            manager.addHistory(config(text));
        }
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Idling runs the work queued on the main thread during setup before any view is read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> shownTexts(RecyclerView list) {
        // An explicit 480 by 800 measure and layout makes the RecyclerView bind its rows; a few
        // short rows fit, so child order matches list order.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.tvHistoryText)).getText().toString());
        }
        return texts;
    }

    private static List<String> storedTexts() {
        List<String> texts = new ArrayList<>();
        // A fresh manager reads the saved state, so a delete is only seen here once it has reached
        // storage.
        for (HistoryManager.HistoryItem item : new HistoryManager(RuntimeEnvironment.getApplication()).getHistoryList()) {
            texts.add(item.config.getText());
        }
        return texts;
    }

    @Test
    public void listsTheShownMarqueesNewestFirstDeletesOneAndHandsBackThePickedOne() {
        HistoryActivity activity = openWith("早上好", "晚安", "生日快乐");
        RecyclerView list = activity.findViewById(R.id.recyclerViewHistory);
        assertEquals(Arrays.asList("生日快乐", "晚安", "早上好"), shownTexts(list));

        // Row 1 is the middle entry, so its delete button removes the middle text from both the
        // screen and the store.
        list.getChildAt(1).findViewById(R.id.btnDelete).performClick();
        assertEquals(Arrays.asList("生日快乐", "早上好"), shownTexts(list));
        assertEquals(Arrays.asList("生日快乐", "早上好"), storedTexts());

        // After the delete, row 1 holds the oldest text; tapping it finishes with RESULT_OK and
        // returns that config in the config extra.
        list.getChildAt(1).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        MarqueeConfig picked = (MarqueeConfig) shadowOf(activity).getResultIntent().getSerializableExtra("config");
        assertEquals("早上好", picked.getText());
    }

    @Test
    public void clearAllAsksThenEmptiesTheListAndShowsTheEmptyView() {
        HistoryActivity activity = openWith("早上好", "晚安");
        activity.findViewById(R.id.btnClearAll).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing the positive button of the confirmation clears the history; the idle lets the
        // updates that follow run.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(storedTexts().isEmpty());
        // An empty history hides the list and shows the empty layout.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutEmpty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.recyclerViewHistory).getVisibility());
    }
}
