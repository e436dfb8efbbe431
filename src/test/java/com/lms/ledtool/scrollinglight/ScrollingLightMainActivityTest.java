/*
 * Checks the main scrolling-light screen's buttons and cards by capturing the intents they start.
 * Start opens the marquee with a Serializable "config" holding the trimmed typed text, or the
 * default_text string when the box is empty. The history card opens HistoryActivity for result
 * with request code 102. Tapping a saved entry there and handing its result back fills the box and
 * carries that entry's settings into the next start. The pixel LED card opens the editor, and the
 * templates card opens TemplateActivity with request code 101.
 */
package com.lms.ledtool.scrollinglight;

import static com.lms.ledtool.testutil.GateTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;

import com.lms.ledtool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class ScrollingLightMainActivityTest {

    private static ScrollingLightMainActivity open() {
        return Robolectric.buildActivity(ScrollingLightMainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ScrollingLightMainActivity.class)).setup().get();
    }

    /** Start: the marquee screen is opened with the config it is handed. */
    private static MarqueeConfig start(Activity main) {
        main.findViewById(R.id.btnStart).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MarqueeDisplayActivity.class.getName(), next.getComponent().getClassName());
        // The config travels as a Serializable extra under "config".
        return (MarqueeConfig) next.getSerializableExtra("config");
    }

    @Test
    public void typedTextIsShownAndAPickedHistoryEntryFillsTheBoxWithItsSettings() {
        ScrollingLightMainActivity main = open();
        EditText input = main.findViewById(R.id.editTextInput);
        input.setText("  一路顺风  ");
        // Surrounding spaces are trimmed before the text is put in the config.
        assertEquals("一路顺风", start(main).getText());

        MarqueeConfig saved = MarqueeConfig.createDefault();
        saved.setText("晚安");
        saved.setTextColor(Color.CYAN);
        // The entry is saved before the history screen is built, so it appears as row 0 of its
        // list.
        new HistoryManager(RuntimeEnvironment.getApplication()).addHistory(saved);
        main.findViewById(R.id.cardHistory).performClick();
        ShadowActivity.IntentForResult toHistory = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(HistoryActivity.class.getName(), toHistory.intent.getComponent().getClassName());
        assertEquals(102, toHistory.requestCode);

        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class, toHistory.intent).setup().get();
        // Tapping the row makes the history screen set its result code and intent.
        tapRow(history.findViewById(R.id.recyclerViewHistory), 0);
        // Robolectric does not pass results between activities by itself, so the history screen's
        // result is handed to the main screen here.
        shadowOf(main).receiveResult(toHistory.intent, shadowOf(history).getResultCode(),
                shadowOf(history).getResultIntent());
        assertEquals("晚安", input.getText().toString());
        MarqueeConfig shown = start(main);
        assertEquals("晚安", shown.getText());
        // The text colour comes from the picked entry too, so the whole config is restored and not
        // just the text.
        assertEquals(Color.CYAN, shown.getTextColor());
    }

    @Test
    public void emptyTextShowsTheDefaultAndTheCardsOpenTheirScreens() {
        ScrollingLightMainActivity main = open();
        // An untouched box starts the marquee with the default_text resource.
        assertEquals(main.getString(R.string.default_text), start(main).getText());

        main.findViewById(R.id.cardPixelLed).performClick();
        assertEquals(PixelLedEditorActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.cardTemplates).performClick();
        ShadowActivity.IntentForResult toTemplates = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(TemplateActivity.class.getName(), toTemplates.intent.getComponent().getClassName());
        assertEquals(101, toTemplates.requestCode);
    }
}
