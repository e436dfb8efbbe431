/*
 * Shows the time on six digit views: setTime reads hour, minute and second from the Calendar,
 * splits each into tens and units, pushes the digits to the views from left to right, then sets
 * the content description for accessibility.
 */
package com.lms.ledtool.weight.electimeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.lms.ledtool.databinding.ViewElecTimeBinding;
import com.lms.ledtool.ui.time.TimeTicker;

import java.util.Calendar;

/**
 * 数码管时间：六位 {@link ElecTimeNumView} 显示 时时:分分:秒秒。
 */
public class ElecTimeView extends FrameLayout {

    private final ElecTimeNumView[] numViews;

    public ElecTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewElecTimeBinding binding = ViewElecTimeBinding.inflate(LayoutInflater.from(context), this, true);
        // The order must match splitDigits: hour tens, hour units, minute tens, and so on.
        numViews = new ElecTimeNumView[]{binding.numView1, binding.numView2, binding.numView3,
                binding.numView4, binding.numView5, binding.numView6};
    }

    public void setTime(Calendar now) {
        int hour = now.get(Calendar.HOUR_OF_DAY);
        int minute = now.get(Calendar.MINUTE);
        int second = now.get(Calendar.SECOND);
        int[] digits = splitDigits(hour, minute, second);
        for (int i = 0; i < numViews.length; i++) {
            numViews[i].setNum(digits[i]);
        }
        setContentDescription(TimeTicker.format(now));
    }

    /** 时、分、秒各拆成十位和个位 */
    static int[] splitDigits(int hour, int minute, int second) {
        // Example: 09:05:37 gives [0, 9, 0, 5, 3, 7]. Because HOUR_OF_DAY is 0-23 and minutes and
        // seconds are 0-59, every digit stays within 0-9.
        return new int[]{hour / 10, hour % 10, minute / 10, minute % 10, second / 10, second % 10};
    }
}
