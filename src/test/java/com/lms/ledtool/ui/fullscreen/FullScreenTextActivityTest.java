/*
 * Robolectric tests drive FullScreenTextActivity through its real views and dialogs: typing a
 * message, switching to the typewriter style, picking text and background colours and toggling a
 * flashing background. Before each test the choreographer is paused, and idle advances the main
 * looper in 16 ms frames, so animators move only with the test clock. The first test also builds a
 * second activity to check that the text and style were stored through SPUtils. The second test
 * stores the style itself before launching.
 */
package com.lms.ledtool.ui.fullscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.AboutMeActivity;
import com.lms.ledtool.ui.fullscreen.rainbow.RainbowTextView;
import com.lms.ledtool.ui.fullscreen.typer.TyperTextView;
import com.lms.ledtool.util.SPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FullScreenTextActivityTest {

    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);   // animators move with the Robolectric clock, frame by frame
    }

    /** 按帧（16 ms 一步）走时钟 */
    private static void idle(long millis) {
        // At most 16 ms per step, with the last step taking the remainder, so idle(20) advances 16
        // then 4 ms and the total always equals millis.
        for (long passed = 0; passed < millis; passed += 16) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(16, millis - passed)));
        }
    }

    /** 在控件中间偏右处按下、抬起（色环、色条上选色） */
    private static void tap(View view) {
        // Lets pending frames run first, so the view has been laid out and has a real width and
        // height to aim at.
        idle(50);
        long now = SystemClock.uptimeMillis();
        // Coordinates are the view's own, since the event goes straight to it: on a 200×40 view
        // the tap lands at (180, 20).
        float x = view.getWidth() * 0.9f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void typedTextIsKeptAndShownInTheChosenStyle() {
        FullScreenTextActivity activity = Robolectric.buildActivity(FullScreenTextActivity.class).setup().get();
        RainbowTextView rainbow = activity.findViewById(R.id.text_rainbow);
        assertEquals(View.VISIBLE, rainbow.getVisibility());            // first start: rainbow, default text
        assertEquals("LED字幕", rainbow.getText().toString());

        ((EditText) activity.findViewById(R.id.et_show_msg)).setText("欢迎光临");
        // Confirming copies the typed text into the rainbow view and hides the input panel.
        activity.findViewById(R.id.mSure).performClick();
        assertEquals("欢迎光临", rainbow.getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.include_layout).getVisibility());

        activity.findViewById(R.id.ic_text).performClick();              // style dialog: typewriter
        // The style dialog is the latest dialog shown; its views are found through it, not through
        // the activity.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.typerTextView).performClick();
        dialog.findViewById(R.id.choose_text_layoutbt_submit).performClick();
        TyperTextView typer = activity.findViewById(R.id.full_screen_layout_TyperTextView);
        assertEquals(View.GONE, rainbow.getVisibility());
        assertEquals(View.VISIBLE, typer.getVisibility());
        idle(1900);                                                       // half of the 4 s round: half typed
        assertEquals("欢迎", typer.getText().toString());

        // the text and the style are kept for the next time
        FullScreenTextActivity again = Robolectric.buildActivity(FullScreenTextActivity.class).setup().get();
        // A fresh activity reads the stored text and style on start-up and opens straight in the
        // typewriter style.
        TyperTextView typerAgain = again.findViewById(R.id.full_screen_layout_TyperTextView);
        assertEquals(View.VISIBLE, typerAgain.getVisibility());
        // Just under one 4 s round, by which time the whole message has been typed.
        idle(4000 - 50);
        assertEquals("欢迎光临", typerAgain.getText().toString());
        // The style is saved as the text typerTextView under key Choose_TYPE in preference file
        // sp_file_name.
        assertEquals("typerTextView", SPUtils.getString("sp_file_name", "Choose_TYPE", ""));

        // Robolectric records the started intent instead of launching AboutMeActivity.
        again.findViewById(R.id.about_me).performClick();
        assertEquals(AboutMeActivity.class.getName(),
                shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void textColourBackgroundColourAndFlashingBackground() {
        // Stored before the activity is built, so it opens in typewriter mode and its text colour
        // can be read from TyperTextView.
        SPUtils.saveValue("sp_file_name", "Choose_TYPE", "typerTextView");
        FullScreenTextActivity activity = Robolectric.buildActivity(FullScreenTextActivity.class).setup().get();
        TyperTextView typer = activity.findViewById(R.id.full_screen_layout_TyperTextView);

        activity.findViewById(R.id.bt_text_color).performClick();        // colour wheel: pick, then 选择
        AlertDialog wheel = (AlertDialog) ShadowDialog.getLatestDialog();
        tap(wheel.findViewById(R.id.custom));
        wheel.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(20);
        // The picked colour must differ from clr_44ffdd and be opaque: >>> 24 leaves only the
        // alpha byte, which must be 0xFF.
        assertNotEquals(ContextCompat.getColor(activity, R.color.clr_44ffdd), typer.getCurrentTextColor());
        assertEquals(0xFF, typer.getCurrentTextColor() >>> 24);

        View bg = activity.findViewById(R.id.mViewBg);
        activity.findViewById(R.id.beijingyans).performClick();          // background colour bar
        Dialog bar = ShadowDialog.getLatestDialog();
        com.zenviria.handwriting.settings.ColorPickerView pen = bar.findViewById(R.id.mColorPickerViewPen);
        tap(pen);
        // The colour bar has no confirm step: one tap sets the background at once.
        assertEquals(pen.getColor(), background(bg));

        SeekBar slider = activity.findViewById(R.id.progress);
        int brightness = slider.getProgress();
        View flash = activity.findViewById(R.id.mIvImageBG);              // a finger on the flash button, through the window
        int[] at = new int[2];
        flash.getLocationInWindow(at);
        // Window coordinates of the button's centre, so the decor view routes the touch down the
        // real view hierarchy as a finger would.
        float x = at[0] + flash.getWidth() / 2f;
        float y = at[1] + flash.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);                                                        // flashing: a palette colour every 0.5 s
        // Flashing leaves the brightness slider as it was; after 100 ms the first palette colour,
        // te_img_right, shows, and 500 ms later crimson.
        assertEquals(brightness, slider.getProgress());
        assertEquals(ContextCompat.getColor(activity, R.color.te_img_right), background(bg));
        idle(500);
        assertEquals(ContextCompat.getColor(activity, R.color.crimson), background(bg));
        // A second click stops the flashing; by the next 500 ms the background is opaque white.
        activity.findViewById(R.id.mIvImageBG).performClick();           // off: white
        idle(500);
        assertEquals(0xFFFFFFFF, background(bg));
    }
}
