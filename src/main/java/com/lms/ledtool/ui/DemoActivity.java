/*
 * Builds a screen with a single-line, sideways-scrolling text view and a seek bar whose position
 * sets that text's size.
 */
package com.lms.ledtool.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.SeekBar;

import com.lms.ledtool.R;
import com.lms.ledtool.base.BaseActivity;
import com.lms.ledtool.weight.RxRunTextView;

public class DemoActivity extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.demo_activity_layout);
		
		final RxRunTextView tvRunTitle = (RxRunTextView) findViewById(R.id.tv_runtitle);
		SeekBar seekBar = (SeekBar) findViewById(R.id.seek_bar_speed);
		// These three settings together keep the title on one line, using a marquee instead of
		// wrapping.
		tvRunTitle.setSingleLine(true);
		tvRunTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
		tvRunTitle.setHorizontallyScrolling(true);
		
		
		
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			public void onStopTrackingTouch(SeekBar seekBar) {
			}
			public void onStartTrackingTouch(SeekBar seekBar) {
			}
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// The size is five sp per step, so progress 4 gives 20 sp and 0 gives 0. fromUser
				// is ignored, so changes made in code resize the text too.
				tvRunTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, progress * 5);
			}
		});

	}
}
