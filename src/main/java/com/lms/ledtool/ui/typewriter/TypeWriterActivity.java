/*
 * Typewriter caption page. A self-rescheduling Runnable on the main Handler reveals mFullText one
 * code point at a time into a horizontally scrolling text view. When the text is complete it
 * either stops or, if the loop switch is on, starts again from empty. Typing speed, text size,
 * text and background colours, window brightness and the visibility of the input and toolbar
 * panels are set from the controls and dialogs. restartTyping is the single entry point that
 * clears any pending step and schedules the next one.
 */
package com.lms.ledtool.ui.typewriter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.lms.ledtool.R;
import com.lms.ledtool.databinding.TypeWriterDialogLayoutBinding;
import com.lms.ledtool.databinding.TypeWriterLayoutBinding;
import com.lms.ledtool.util.DialogUtils;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.lms.ledtool.weight.BaseDialog;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 打字机字幕：输入的文字一个字一个字地出现；可循环、调字号和打字速度、文字和背景颜色。
 */
public class TypeWriterActivity extends BaseUIActivity implements View.OnClickListener {
    private TypeWriterLayoutBinding mBinding;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * The text being typed; it starts with a default string resource and is replaced only by a
     * non-empty confirmed input.
     */
    private String mFullText = "";
    // 已出现的字数
    private int mIndex;
    // 打字速度进度（0~100），每个字的间隔 = 550 - 进度 × 5 毫秒
    private int mSpeedProgress = 60;
    /**
     * Text size in sp; the size dialog never lets it go below 10.
     */
    private int mTextSizeSp = 80;

    /**
     * Each run moves the index one step and shows that prefix. With the loop switch on, the step
     * after the full text wraps the index to 0, which shows an empty line before typing again.
     */
    private final Runnable mTypeRunnable = new Runnable() {
        @Override
        public void run() {
            // Counts code points rather than chars, so characters stored as surrogate pairs are
            // never split in half.
            int count = mFullText.codePointCount(0, mFullText.length());
            if (mIndex < count) {
                mIndex++;
            } else if (mBinding.mTopLayout.switchButton.isChecked()) {
                mIndex = 0;
            } else {
                // With looping off and all text shown, the chain ends here. restartTyping or
                // turning the switch on starts it again.
                return;
            }
            // offsetByCodePoints turns the code-point index into a char offset for substring.
            mBinding.scrollingTextView.setText(mFullText.substring(0, mFullText.offsetByCodePoints(0, mIndex)));
            // Posted so the scroll happens after the new text has been laid out, keeping the
            // newest character in view.
            mBinding.horizontalScrollView.post(() -> mBinding.horizontalScrollView.fullScroll(View.FOCUS_RIGHT));
            // Re-reads the interval on every step, so a speed change takes effect on the next
            // character.
            mHandler.postDelayed(this, typeInterval());
        }
    };

    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TypeWriterLayoutBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.scrollingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp);
        mBinding.rlContent.setOnClickListener(this);
        mBinding.includeLayout.mSure.setOnClickListener(this);
        mBinding.includeLayout.icText.setOnClickListener(this);
        mBinding.includeLayout.wenziyanse.setOnClickListener(this);
        mBinding.includeLayout.benjinyanse.setOnClickListener(this);
        mBinding.mTopLayout.wenzidaxiao.setOnClickListener(this);
        mBinding.mTopLayout.wenzidaxiao11.setOnClickListener(this);
        mBinding.mTopLayout.defaultLight.setOnClickListener(this);
        // Turning looping on resumes a chain that stopped at the end. With fromStart false and the
        // index at the end, the next step wraps to 0. Turning it off needs no action, because the
        // runnable checks the switch at the end.
        mBinding.mTopLayout.switchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                restartTyping(false);
            }
        });
        mBinding.mTopLayout.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Also runs when defaultBright sets the progress from code, not only when the user
                // drags.
                changeBright(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // The brightness bar starts from the system setting.
        defaultBright();
        mFullText = getString(R.string.typewriter_default_text);
        mBinding.includeLayout.etShowMsg.setText(mFullText);
        // Starts typing the default text from its first character as soon as the page opens.
        restartTyping(true);
    }

    private long typeInterval() {
        // Progress 60 gives 550 − 300 = 250 ms per character. Progress 0 gives 550 ms and 100
        // gives 50 ms.
        return 550 - mSpeedProgress * 5L;
    }

    /** fromStart：从第一个字重新打；否则接着打（已打完且循环时从头开始） */
    private void restartTyping(boolean fromStart) {
        // Removing the pending step first keeps a single chain running, whatever state it was in.
        mHandler.removeCallbacks(mTypeRunnable);
        // With fromStart false the index is kept, so typing continues from where it was.
        if (fromStart) {
            mIndex = 0;
            mBinding.scrollingTextView.setText("");
        }
        // The first new character appears after one interval, not at once.
        mHandler.postDelayed(mTypeRunnable, typeInterval());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.mSure) {
            // Trimmed first, so input made only of spaces is rejected by the empty check.
            String text = mBinding.includeLayout.etShowMsg.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastNativeLayoutUtils.toast(this, R.string.qingshuruwenzi);
                return;
            }
            mFullText = text;
            restartTyping(true);
            // Toggles the panels, which normally hides the input bar that was just used.
            showBottomSheetIncludeLayout();
        } else if (id == R.id.ic_text || id == R.id.rl_content) {
            showBottomSheetIncludeLayout();
        } else if (id == R.id.wenziyanse) {
            showColorDialog(R.string.ledsettings_text_color, false);
        } else if (id == R.id.benjinyanse) {
            showColorDialog(R.string.ledsettings_bg_color, true);
        } else if (id == R.id.wenzidaxiao || id == R.id.wenzidaxiao11) {
            showSizeAndSpeedDialog();
        } else if (id == R.id.default_light) {
            defaultBright();
        }
    }

    /** 字号（progress）和打字速度（progress1） */
    private void showSizeAndSpeedDialog() {
        // The dialog's two sliders are seeded with the current size and speed; nothing changes
        // until the confirm button is pressed.
        final BaseDialog dialog = new BaseDialog(this).setCustomerContent(R.layout.type_writer_dialog_layout);
        final TypeWriterDialogLayoutBinding binding = TypeWriterDialogLayoutBinding.bind(dialog.getContainerView());
        binding.progress.setProgress(mTextSizeSp);
        binding.progress1.setProgress(mSpeedProgress);
        binding.tvGotoDoor.setOnClickListener(v -> {
            // Sizes below 10 sp are raised to 10.
            mTextSizeSp = Math.max(binding.progress.getProgress(), 10);
            mSpeedProgress = binding.progress1.getProgress();
            mBinding.scrollingTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSizeSp);
            // Keeps the current position but restarts the timing, so the new speed applies at
            // once.
            restartTyping(false);
            dialog.dismiss();
        });
        binding.tvFinishExit.setOnClickListener(v -> dialog.dismiss());
        binding.mIvCloseDialog.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void showColorDialog(int title, final boolean background) {
        // One dialog serves both colours; the flag chooses whether the picked colour goes to the
        // background view or the text.
        DialogUtils.showColorBarDialog(this, title, color -> {
            if (background) {
                mBinding.mViewBg.setBackgroundColor(color);
            } else {
                mBinding.scrollingTextView.setTextColor(color);
            }
        });
    }

    /** 切换显示/隐藏下方输入栏和顶部工具栏 */
    private void showBottomSheetIncludeLayout() {
        // Both panels take the new visibility computed from the bottom panel alone, so they always
        // show or hide together.
        int visibility = mBinding.includeLayout.getRoot().getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        mBinding.includeLayout.getRoot().setVisibility(visibility);
        mBinding.mTopLayout.getRoot().setVisibility(visibility);
    }

    private void defaultBright() {
        // Reads the system brightness setting, falling back to 128 if it cannot be read. The same
        // value feeds the slider and the window.
        int brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        mBinding.mTopLayout.progress.setProgress(brightness);
        changeBright(brightness);
    }

    private void changeBright(int val) {
        Window localWindow = getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        // Converts 0–255 to the window's 0–1 scale: 128 gives about 0.502, and 0 is raised to 1,
        // giving 1/255.
        localLayoutParams.screenBrightness = (val <= 0 ? 1 : val) / 255.0f;
        localWindow.setAttributes(localLayoutParams);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the pending step so the runnable does not touch the views after the page is
        // destroyed.
        mHandler.removeCallbacks(mTypeRunnable);
    }
}
