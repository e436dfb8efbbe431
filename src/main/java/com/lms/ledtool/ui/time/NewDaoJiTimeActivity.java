/*
 * Countdown page. A dialog collects hours, minutes and seconds, or fills them from preset buttons.
 * Confirming converts the three fields to a total number of seconds and starts a CountDownTimer.
 * The timer shows the remaining time in large HH:mm:ss text and changes a tip line when it
 * finishes. Tapping the screen opens the dialog again. A new start cancels the running timer, and
 * so does leaving the page.
 */
package com.lms.ledtool.ui.time;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;
import android.widget.TextView;

import com.lms.ledtool.R;
import com.lms.ledtool.databinding.ChoiceTimeLayoutBinding;
import com.lms.ledtool.databinding.TimeDaojiLayoutBinding;
import com.lms.ledtool.weight.BaseDialog;
import com.zenviria.base.ui.BaseUIActivity;

import java.util.Locale;

/**
 * 倒计时：在弹窗里设置时、分、秒（或点推荐时间），全屏大字倒数到 00:00:00；点击屏幕重新设置。
 */
public class NewDaoJiTimeActivity extends BaseUIActivity {

    /** 推荐时间（分钟），依次对应 shijian1 - shijian6 */
    private static final int[] PRESET_MINUTES = {1, 3, 5, 10, 30, 60};

    private TimeDaojiLayoutBinding binding;
    /**
     * Null until the first countdown starts; holds the one running timer so a restart or onDestroy
     * can cancel it.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        binding = TimeDaojiLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Shows 00:00:00 with the setup tip until a time is confirmed.
        binding.fullscreenContent.setText(formatTime(0));
        binding.fullscreenContentTip.setText(R.string.daoji_tip_set);
        binding.layout_2.setOnClickListener(v -> showChoiceTimeDialog());
        // The dialog opens immediately, so the user sets a time first.
        showChoiceTimeDialog();
    }

    private void showChoiceTimeDialog() {
        BaseDialog dlg = new BaseDialog(this).setCustomerContent(R.layout.choice_time_layout);
        // Binds the layout that setCustomerContent put into the dialog's container, so the
        // controls can be reached by field.
        ChoiceTimeLayoutBinding choice = ChoiceTimeLayoutBinding.bind(dlg.getContainerView());
        TextView[] presets = {choice.shijian1, choice.shijian2, choice.shijian3,
                choice.shijian4, choice.shijian5, choice.shijian6};
        for (int i = 0; i < presets.length; i++) {
            // Copied into a local so each click lambda captures its own preset.
            int minutes = PRESET_MINUTES[i];
            presets[i].setText(getString(R.string.daoji_minutes, minutes));
            presets[i].setOnClickListener(v -> {
                // A preset only fills the three fields and does not start anything. The preset 60
                // becomes hour 1, minute 0, second 0, and 5 becomes hour 0, minute 5.
                choice.choiceTimeLayoutHour.setText(String.valueOf(minutes / 60));
                choice.choiceTimeLayoutMinute.setText(String.valueOf(minutes % 60));
                choice.choiceTimeLayoutMiao.setText("0");
            });
        }
        choice.mIvCloseDialog.setOnClickListener(v -> dlg.dismiss());
        choice.sure.setOnClickListener(v -> {
            dlg.dismiss();
            // The fields are read only when the confirm button is pressed, so hand edits made
            // after tapping a preset are kept.
            startCountDown(toSeconds(choice.choiceTimeLayoutHour.getText().toString(),
                    choice.choiceTimeLayoutMinute.getText().toString(),
                    choice.choiceTimeLayoutMiao.getText().toString()));
        });
        dlg.show();
    }

    private void startCountDown(long seconds) {
        // Stops any earlier countdown before replacing it, so two timers never write to the same
        // text.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        binding.fullscreenContentTip.setText(R.string.daoji_tip_running);
        // Runs for the total in milliseconds and ticks every second. For example, 90 seconds gives
        // 90,000 ms.
        countDownTimer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // 向上取整，刚开始时显示设置的整数秒
                binding.fullscreenContent.setText(formatTime((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                // The final tick may arrive just above zero, so the finish callback sets 00:00:00
                // explicitly.
                binding.fullscreenContent.setText(formatTime(0));
                binding.fullscreenContentTip.setText(R.string.daoji_tip_finish);
            }
        }.start();
    }

    /** 时、分、秒输入换算成总秒数，空着的一栏按 0 算 */
    static long toSeconds(String hour, String minute, String second) {
        // For "1", "30" and "" the result is 3600 + 1800 + 0 = 5400.
        return parse(hour) * 3600 + parse(minute) * 60 + parse(second);
    }

    private static long parse(String value) {
        // Surrounding spaces are trimmed. Text that is not a whole number makes Long.parseLong
        // throw NumberFormatException.
        return value.trim().isEmpty() ? 0 : Long.parseLong(value.trim());
    }

    /** 总秒数显示为 HH:mm:ss */
    static String formatTime(long seconds) {
        // For 3725 the parts are 1, 2 and 5, giving 01:02:05. Hours are not capped at 24, so 100
        // hours prints as 100:00:00.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the timer from writing to the views after the page is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected boolean needFullScreen() {
        return true;
    }
}
