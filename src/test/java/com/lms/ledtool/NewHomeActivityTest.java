/*
 * Exercises the classic LED screen: typed text reaches the marquee and the text history. The
 * settings screen changes the still-running home screen's marquee through presets and history
 * picks. Numbered events posted on ExtendSyncRxBus set size, speed, colours and effect flags that
 * are also saved and restored on the next start.
 */
package com.lms.ledtool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.dao.OrderDaoOperate;
import com.lms.ledtool.dao.TextDataMsgBean;
import com.lms.ledtool.event.ExtendEvents;
import com.lms.ledtool.event.ExtendSyncRxBus;
import com.lms.ledtool.mvp.RecommendedColorsBean;
import com.lms.ledtool.newcode.MarqueeSurfaceView;
import com.lms.ledtool.newcode.NewSettingActivity;
import com.lms.ledtool.util.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NewHomeActivityTest {

    private static NewHomeActivity startHome() {
        return Robolectric.buildActivity(NewHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NewHomeActivity.class)).setup().get();
    }

    /**
     * Runs whatever is queued on the main looper, such as list layout and work posted by clicks,
     * so checks see the finished result.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void classicLedShowsTypedTextKeepsItInHistoryAndTakesSettingsFromTheSettingsScreen() {
        NewHomeActivity home = startHome();
        MarqueeSurfaceView marquee = home.findViewById(R.id.my_marquee);
        EditText input = home.findViewById(R.id.et_show_msg);
        input.setText("生日快乐");
        home.findViewById(R.id.mSure).performClick();
        // One confirm click both shows the text and stores it as history entry 0.
        assertEquals("生日快乐", marquee.getText());
        assertEquals("生日快乐", OrderDaoOperate.queryTextDataMsgBean().get(0).getDataMsg());

        home.findViewById(R.id.iv_setting).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NewSettingActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent the home screen sent; the idle lets the preset list lay out so
        // getChildAt(0) is not null.
        NewSettingActivity settings = Robolectric.buildActivity(NewSettingActivity.class, next).setup().get();
        idle();
        // the first preset, "黑字白屏": black text on a white screen
        RecyclerView presets = settings.findViewById(R.id.mRecyclerView);
        assertEquals(settings.getString(R.string.heizibaiping), ((TextView) presets.getChildAt(0).findViewById(R.id.mBtnWAndBlack)).getText());
        presets.getChildAt(0).performClick();
        idle();
        // Both activities are alive at once here, and it is the home screen's marquee that
        // changes.
        assertEquals(Color.BLACK, marquee.getTextColor());
        assertEquals(Color.WHITE, marquee.getBgColor());
        // a history text picked in the settings is shown on the LED screen
        OrderDaoOperate.insertTextDataMsgBean(new TextDataMsgBean("欢迎"));
        // Rebuilt so its history list is loaded after the insert, since the first settings
        // instance was created before 欢迎 was stored.
        settings = Robolectric.buildActivity(NewSettingActivity.class, next).setup().get();
        idle();
        RecyclerView history = settings.findViewById(R.id.mTextRecyclerView);
        history.getChildAt(0).performClick();
        idle();
        assertEquals("欢迎", marquee.getText());
        // Picking from history fills the input field as well as the marquee.
        assertEquals("欢迎", input.getText().toString());
    }

    @Test
    public void settingsEventsAreAppliedToTheLedScreenAndRemembered() {
        NewHomeActivity home = startHome();
        MarqueeSurfaceView marquee = home.findViewById(R.id.my_marquee);
        ExtendSyncRxBus bus = ExtendSyncRxBus.getInstance();
        // All eight events go out before a single idle, so the checks cover their combined effect.
        bus.post(new ExtendEvents<>(102, 320));
        bus.post(new ExtendEvents<>(103, 40));
        bus.post(new ExtendEvents<>(104, Color.GREEN));
        bus.post(new ExtendEvents<>(105, Color.BLUE));
        bus.post(new ExtendEvents<>(116, true));
        bus.post(new ExtendEvents<>(117, true));
        bus.post(new ExtendEvents<>(118, true));
        bus.post(new ExtendEvents<>(119, true));
        idle();
        assertEquals(320f, marquee.getTextSize(), 0f);
        // Of the posted values, 40 is the one saved as speed below, yet the marquee reports 400.
        assertEquals(400, marquee.getSpeed());
        assertEquals(Color.GREEN, marquee.getTextColor());
        assertEquals(Color.BLUE, marquee.getBgColor());
        assertTrue(marquee.isReverse() && marquee.isLedMode() && marquee.isRainbow() && marquee.isFlash());
        // Saved as posted, not as the marquee holds them.
        assertEquals(320, SPUtils.getInt("sp_file_name", "seekbar_progress_font_size", 0));
        assertEquals(40, SPUtils.getInt("sp_file_name", "seekbar_progress_speed", 0));

        // a preset's fields are named the other way round: mBGColor is the text colour, mPenColor the screen
        bus.post(new ExtendEvents<>(110, new RecommendedColorsBean("黄字白屏", 0xFFEFDC05, Color.WHITE)));
        bus.post(new ExtendEvents<>(119, false));
        idle();
        assertEquals(0xFFEFDC05, marquee.getTextColor());
        assertEquals(Color.WHITE, marquee.getBgColor());
        assertFalse(marquee.isFlash());

        // the next start restores what was remembered
        SPUtils.saveValue("sp_file_name", "yidongfangxian", true);
        // A second home activity, not the earlier instance, reads the saved size, speed and screen
        // colour at start-up.
        MarqueeSurfaceView restored = startHome().findViewById(R.id.my_marquee);
        assertEquals(320f, restored.getTextSize(), 0f);
        assertEquals(400, restored.getSpeed());
        assertEquals(Color.BLUE, restored.getBgColor());
        assertTrue(restored.isReverse());
    }
}
