/*
 * Simple caption screen. User choices live in the activity's fields, and each listener updates one
 * field and calls applySettings. applySettings pushes every field to the scrolling text preview,
 * the color swatches and the embedded EZLedView. showFullScreen applies the same fields to a
 * second EZLedView in a full-screen Dialog and scrolls its container with a main-thread Handler
 * loop until dismissed. onDestroy clears that Handler.
 */
package com.lms.ledtool.ui.jianyiled;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.SeekBar;

import com.lms.ledtool.R;
import com.lms.ledtool.databinding.ActivityLedDisplayBinding;
import com.lms.ledtool.databinding.ActivityLedSettingsBinding;
import com.lms.ledtool.databinding.TextActivityMainBinding;
import com.lms.ledtool.ui.led.EZLedView;
import com.lms.ledtool.util.DialogUtils;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 简易字幕：输入文字，选文字和背景颜色、灯珠样式，上方预览滚动效果，点全屏用 LED 灯珠屏滚动显示。
 */
public class LedSettingsActivity extends BaseUIActivity {
    /**
     * Scroll tick interval, about one frame at 60 fps.
     */
    private static final long FRAME_MS = 16;
    private ActivityLedSettingsBinding mBinding;
    private TextActivityMainBinding mLedBinding;
    private EditText mTextInput;
    private String mText;
    /**
     * These defaults are also pushed into the controls in onCreate.
     */
    private int mTextColor = Color.RED;
    private int mBgColor = Color.BLACK;
    private int mTextSize = 120;
    private int mRadius = 6;
    private int mSpace = 2;
    private int mLedType = EZLedView.LED_TYPE_CIRCLE;
    private int mContentType = EZLedView.CONTENT_TYPE_TEXT;
    /**
     * Image shown when the content type is image, decoded once from resources.
     */
    private Bitmap mImage;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityLedSettingsBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.mToolBar.setTitle(R.string.jianyiled_title);
        mBinding.mToolBar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        mBinding.mToolBar.setNavigationOnClickListener(v -> finish());

        mText = getString(R.string.jianyiled_default_text);
        mImage = BitmapFactory.decodeResource(getResources(), R.mipmap.led);
        // The text input is created in code and added to prefContainer before the LED controls, so
        // it sits above them.
        mTextInput = new EditText(this);
        mTextInput.setHint(R.string.qingshuruwenzi);
        mTextInput.setText(mText);
        mBinding.prefContainer.addView(mTextInput);
        // attachToRoot true adds the LED controls to prefContainer directly.
        mLedBinding = TextActivityMainBinding.inflate(getLayoutInflater(), mBinding.prefContainer, true);
        // Controls are set to the field values before any listener is registered, so these calls
        // trigger no applySettings. The single call below draws the initial state.
        mLedBinding.seekbarTextSize.setProgress(mTextSize);
        mLedBinding.seekbarCircle.setProgress(mRadius);
        mLedBinding.seekbarSpace.setProgress(mSpace);
        mLedBinding.rbText.setChecked(true);
        mLedBinding.rbCircle.setChecked(true);
        applySettings();

        mTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit replaces mText and refreshes all previews.
                mText = s.toString();
                applySettings();
            }
        });
        mLedBinding.ledType.setOnCheckedChangeListener((group, checkedId) -> {
            // Any id other than rb_image means text.
            mContentType = checkedId == R.id.rb_image ? EZLedView.CONTENT_TYPE_IMAGE : EZLedView.CONTENT_TYPE_TEXT;
            applySettings();
        });
        mLedBinding.pointType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rb_square) {
                mLedType = EZLedView.LED_TYPE_SQUARE;
            } else if (checkedId == R.id.rb_drawable) {
                mLedType = EZLedView.LED_TYPE_DRAWABLE;
            } else {
                // Any other id, rb_circle included, falls back to circle.
                mLedType = EZLedView.LED_TYPE_CIRCLE;
            }
            applySettings();
        });
        mLedBinding.seekbarTextSize.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Text size has a floor of 10, so progress 4 gives 10.
                mTextSize = Math.max(progress, 10);
                applySettings();
            }
        });
        mLedBinding.seekbarCircle.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Radius has a floor of 1.
                mRadius = Math.max(progress, 1);
                applySettings();
            }
        });
        mLedBinding.seekbarSpace.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Spacing takes the progress as it is, 0 included.
                mSpace = progress;
                applySettings();
            }
        });
        // Both color buttons share showColorDialog; the flag picks which field changes.
        mBinding.stringBackground.setOnClickListener(v -> showColorDialog(R.string.ledsettings_text_color, false));
        mBinding.ledBackground.setOnClickListener(v -> showColorDialog(R.string.ledsettings_bg_color, true));
        mBinding.fullScreen.setOnClickListener(v -> showFullScreen());
    }

    /** 当前设置交给预览（滚动文字和灯珠屏） */
    private void applySettings() {
        // Every setting is pushed on each change, not only the one that changed.
        mBinding.marqueeSurface.setText(mText);
        mBinding.marqueeSurface.setTextColor(mTextColor);
        mBinding.marqueeSurface.setBgColor(mBgColor);
        mBinding.marqueeSurface.setTextSize(mTextSize);
        // The swatch buttons show the chosen colors.
        mBinding.stringBackground.setBackgroundColor(mTextColor);
        mBinding.ledBackground.setBackgroundColor(mBgColor);
        mLedBinding.scrollView.setBackgroundColor(mBgColor);
        applyTo(mLedBinding.ledView);
    }

    /**
     * Shared by the preview and the full-screen view so both show the same settings.
     */
    private void applyTo(EZLedView led) {
        // The platform star drawable is passed whatever the LED type is.
        led.setLedDrawable(getDrawable(android.R.drawable.star_big_on));
        led.setImage(mImage);
        led.setLedType(mLedType);
        led.setLedRadius(mRadius);
        led.setLedSpace(mSpace);
        // Dots use the text color.
        led.setLedColor(mTextColor);
        led.setLedTextSize(mTextSize);
        led.setContentType(mContentType);
        led.setText(mText);
    }

    /** 全屏灯珠屏，自动向左滚动，到头后从头再来；点一下关闭 */
    private void showFullScreen() {
        // Platform full-screen black theme with no title bar.
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        final ActivityLedDisplayBinding display = ActivityLedDisplayBinding.inflate(getLayoutInflater());
        applyTo(display.ledView);
        display.scrollView.setBackgroundColor(mBgColor);
        final Runnable scroll = new Runnable() {
            @Override
            public void run() {
                int before = display.scrollView.getScrollX();
                // Scrolls 4 px every 16 ms, about 250 px per second.
                display.scrollView.scrollBy(4, 0);
                // An unchanged scroll position means the end was reached, so the view jumps back
                // to the start.
                if (display.scrollView.getScrollX() == before) {
                    display.scrollView.scrollTo(0, 0);
                }
                // Reposts itself, so it runs until removed.
                mHandler.postDelayed(this, FRAME_MS);
            }
        };
        // A tap on the LED view closes the dialog.
        display.ledView.setOnClickListener(v -> dialog.dismiss());
        // Dismissal stops the loop however the dialog closes.
        dialog.setOnDismissListener(d -> mHandler.removeCallbacks(scroll));
        dialog.setContentView(display.getRoot());
        dialog.show();
        // The first scroll step runs one tick after showing.
        mHandler.postDelayed(scroll, FRAME_MS);
    }

    private void showColorDialog(int title, final boolean background) {
        DialogUtils.showColorBarDialog(this, title, color -> {
            // true sets the background color and false the text color; both then refresh the
            // previews.
            if (background) {
                mBgColor = color;
            } else {
                mTextColor = color;
            }
            applySettings();
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message, including a scroll loop that is
        // still running.
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Supplies empty touch callbacks so each listener only overrides onProgressChanged.
     */
    private abstract static class SimpleSeekBarListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
