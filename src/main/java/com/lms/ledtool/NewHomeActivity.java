/*
 * Shows a full-screen scrolling text whose text, size, speed, colors and display switches are
 * restored from SPUtils in onCreate and then changed by this screen's own buttons or by events
 * arriving on ExtendSyncRxBus. onSettingsEvent applies each event code to the MarqueeSurfaceView.
 * For size, speed and the two colors it also writes the value back under the same keys initMarquee
 * reads. A tap on the content area shows or hides the input bar, top toolbar and middle controls
 * together. The top toolbar drives window brightness, the flashlight, pause/play and the flashing
 * background. The bus subscription and a torch left on are released in onDestroy.
 */
package com.lms.ledtool;

import android.content.Context;
import android.content.Intent;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import com.lms.ledtool.dao.OrderDaoOperate;
import com.lms.ledtool.dao.TextDataMsgBean;
import com.lms.ledtool.databinding.ActivityMainNewBinding;
import com.lms.ledtool.event.ExtendEvents;
import com.lms.ledtool.event.ExtendSyncRxBus;
import com.lms.ledtool.mvp.RecommendedColorsBean;
import com.lms.ledtool.newcode.MarqueeSurfaceView;
import com.lms.ledtool.newcode.NewSettingActivity;
import com.lms.ledtool.util.SPUtils;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.zenviria.base.ui.BaseUIActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * 经典LED模式：输入文字，全屏滚动显示；设置页（字号、速度、颜色、方案、开关、历史文字）经 ExtendSyncRxBus 发来的改动在这里生效。
 */
public class NewHomeActivity extends BaseUIActivity implements View.OnClickListener {
    // 设置页的速度进度 × 10 = 每秒移动的像素
    private static final int SPEED_SCALE = 10;
    /**
     * Inflated first in onCreate; every view reference in this class goes through it.
     */
    private ActivityMainNewBinding mBinding;
    private MarqueeSurfaceView mMarquee;
    /**
     * Holds the bus subscription so onDestroy can drop it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Changed only inside setTorch, and only when a camera id was found and the call did not
     * throw.
     */
    private boolean mTorchOn;

    @Override
    protected boolean needFullScreen() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityMainNewBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mMarquee = mBinding.myMarquee;
        initMarquee();
        initView();
        // Events are delivered on the main thread because the handler touches views; the empty
        // error consumer keeps an error from being reported as unhandled, though RxJava still ends
        // the subscription after one.
        disposables.add(ExtendSyncRxBus.getInstance().toObservable()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onSettingsEvent, throwable -> {
                }));
    }

    /** 上次的文字和设置 */
    private void initMarquee() {
        // An empty saved text falls back to the default string resource, and the same text fills
        // both the marquee and the input field.
        String text = SPUtils.getString("sp_file_name", "edittext_msg", "");
        if (TextUtils.isEmpty(text)) {
            text = getString(R.string.jindianled_default_text);
        }
        mMarquee.setText(text);
        mBinding.includeLayout.etShowMsg.setText(text);
        // For size, speed and both colors a stored 0 means nothing was saved, so the view keeps
        // its own default; a color saved as 0 (transparent black) is treated the same way.
        int fontSize = SPUtils.getInt("sp_file_name", "seekbar_progress_font_size", 0);
        if (fontSize != 0) {
            mMarquee.setTextSize(fontSize);
        }
        int speed = SPUtils.getInt("sp_file_name", "seekbar_progress_speed", 0);
        if (speed != 0) {
            // The stored value is the raw settings progress; progress 5, for example, reaches the
            // view as 5 × 10 = 50.
            mMarquee.setSpeed(speed * SPEED_SCALE);
        }
        int penColor = SPUtils.getInt("sp_file_name", "SEND_SEEKBAR_PEN_COLOR_MSG", 0);
        if (penColor != 0) {
            mMarquee.setTextColor(penColor);
        }
        int bgColor = SPUtils.getInt("sp_file_name", "SEND_SEEKBAR_BG_COLOR_MSG", 0);
        if (bgColor != 0) {
            mMarquee.setBgColor(bgColor);
        }
        // The four switches default to off when nothing was saved.
        mMarquee.setReverse(SPUtils.getBoolean("sp_file_name", "yidongfangxian", false));
        mMarquee.setLedMode(SPUtils.getBoolean("sp_file_name", "ledMode", false));
        mMarquee.setRainbow(SPUtils.getBoolean("sp_file_name", "rainbow", false));
        mMarquee.setFlash(SPUtils.getBoolean("sp_file_name", "flash_mode", false));
    }

    private void initView() {
        mBinding.rlContent.setOnClickListener(this);
        mBinding.mMiddleLayoutUp.setOnClickListener(this);
        mBinding.mMiddleLayoutDefault.setOnClickListener(this);
        mBinding.mMiddleLayoutDown.setOnClickListener(this);
        mBinding.includeLayout.mSure.setOnClickListener(this);
        mBinding.includeLayout.icText.setOnClickListener(this);
        mBinding.includeLayout.ivSetting.setOnClickListener(this);
        mBinding.mTopLayout.defaultLight.setOnClickListener(this);
        mBinding.mTopLayout.mIVShowLight.setOnClickListener(this);
        mBinding.mTopLayout.mIvImageBG.setOnClickListener(this);
        mBinding.mTopLayout.playIcon.setOnClickListener(this);
        // 关于页、录屏不在这个页面里
        mBinding.includeLayout.aboutMe.setVisibility(View.GONE);
        mBinding.mTopLayout.mIvRecording.setVisibility(View.GONE);
        mBinding.mTopLayout.mAddIV.setVisibility(View.GONE);
        mBinding.mRLRecordingLayout.setVisibility(View.GONE);
        // Brightness follows every progress change, including ones set by code such as the
        // setProgress in defaultBright.
        mBinding.mTopLayout.progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                changeBright(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // Starts both the slider and the window at the current system brightness.
        defaultBright();
    }

    /** 设置页发来的改动（code 100~119） */
    void onSettingsEvent(ExtendEvents event) {
        // Content is cast by code: a String for 100, an Integer for 102 to 105, a
        // RecommendedColorsBean for 110 and a Boolean for 116 to 119; another type throws
        // ClassCastException, and unknown codes fall to default and are ignored.
        Object content = event.getContent();
        switch (event.getCode()) {
            case 100:
                mBinding.includeLayout.etShowMsg.setText((String) content);
                // Code 100 updates the input field and the marquee but writes nothing; only the
                // confirm button saves edittext_msg.
                mMarquee.setText((String) content);
                break;
            case 102:
                mMarquee.setTextSize((int) content);
                // Codes 102 to 105 save under the keys initMarquee reads, so the change survives a
                // restart; speed is saved unscaled and scaled again on restore.
                SPUtils.saveValue("sp_file_name", "seekbar_progress_font_size", (int) content);
                break;
            case 103:
                mMarquee.setSpeed((int) content * SPEED_SCALE);
                SPUtils.saveValue("sp_file_name", "seekbar_progress_speed", (int) content);
                break;
            case 104:
                mMarquee.setTextColor((int) content);
                SPUtils.saveValue("sp_file_name", "SEND_SEEKBAR_PEN_COLOR_MSG", (int) content);
                break;
            case 105:
                mMarquee.setBgColor((int) content);
                SPUtils.saveValue("sp_file_name", "SEND_SEEKBAR_BG_COLOR_MSG", (int) content);
                break;
            case 110:
                // 推荐方案的字段名与含义相反：mBGColor 是文字色，mPenColor 是背景色（与两个 RecommendedColorsAdapter 一致）
                RecommendedColorsBean bean = (RecommendedColorsBean) content;
                // The scheme colors go to the view only and are not saved.
                mMarquee.setTextColor(bean.mBGColor);
                mMarquee.setBgColor(bean.mPenColor);
                break;
            case 116:
                // The switch codes change the view only; initMarquee reads the switches from
                // SPUtils, which this handler does not write.
                mMarquee.setReverse((boolean) content);
                break;
            case 117:
                mMarquee.setLedMode((boolean) content);
                break;
            case 118:
                mMarquee.setRainbow((boolean) content);
                break;
            case 119:
                mMarquee.setFlash((boolean) content);
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Move step for the up and down buttons: 20 dp in pixels, e.g. 60 px at density 3.
        float step = 20 * getResources().getDisplayMetrics().density;
        if (id == R.id.mSure) {
            // Trimmed first, so whitespace-only input counts as empty and only shows a toast.
            String text = mBinding.includeLayout.etShowMsg.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastNativeLayoutUtils.toast(this, R.string.qingshuruwenzi);
                return;
            }
            // Shows the text, saves it as the restore text, adds it to history, then toggles the
            // panels; since the button was visible to be tapped, the toggle hides them.
            mMarquee.setText(text);
            SPUtils.saveValue("sp_file_name", "edittext_msg", text);
            OrderDaoOperate.insertTextDataMsgBean(new TextDataMsgBean(text));
            showBottomSheetIncludeLayout();
        } else if (id == R.id.ic_text || id == R.id.rl_content) {
            showBottomSheetIncludeLayout();
        } else if (id == R.id.iv_setting) {
            startActivity(new Intent(this, NewSettingActivity.class));
        } else if (id == R.id.mMiddleLayoutUp) {
            mMarquee.moveTextY(-step);
        } else if (id == R.id.mMiddleLayoutDown) {
            mMarquee.moveTextY(step);
        } else if (id == R.id.mMiddleLayoutDefault) {
            mMarquee.resetTextY();
        } else if (id == R.id.play_icon) {
            // Flips the state read from the view and shows the icon for the next action: pause
            // while scrolling, play while stopped.
            boolean scrolling = !mMarquee.isScrolling();
            mMarquee.setScrolling(scrolling);
            mBinding.mTopLayout.playIcon.setImageResource(scrolling
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        } else if (id == R.id.mIvImageBG) {
            // 闪烁背景，与设置页的闪烁开关是同一项
            boolean flash = !mMarquee.isFlash();
            // Saved under flash_mode, the same key initMarquee reads, then posted as code 122,
            // which falls to the default branch of this activity's own handler.
            mMarquee.setFlash(flash);
            SPUtils.saveValue("sp_file_name", "flash_mode", flash);
            ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(122, flash));
        } else if (id == R.id.mIVShowLight) {
            // Flips the torch; mTorchOn only follows if setTorch succeeds.
            setTorch(!mTorchOn);
        } else if (id == R.id.default_light) {
            defaultBright();
        }
    }

    /** 切换显示/隐藏下方输入栏和顶部工具栏 */
    private void showBottomSheetIncludeLayout() {
        // All three panels take one visibility decided by the input bar's current state, so they
        // always show and hide together.
        int visibility = mBinding.includeLayout.getRoot().getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
        mBinding.includeLayout.getRoot().setVisibility(visibility);
        mBinding.mTopLayout.getRoot().setVisibility(visibility);
        mBinding.mMiddleLayout.setVisibility(visibility);
    }

    private void setTorch(boolean on) {
        // Uses the first camera id reported; when the list is empty nothing happens and mTorchOn
        // keeps its value.
        CameraManager camManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = camManager.getCameraIdList();
            if (ids.length > 0) {
                camManager.setTorchMode(ids[0], on);
                mTorchOn = on;
            }
        } catch (CameraAccessException e) {
            // On CameraAccessException only the stack trace is printed and mTorchOn is left
            // unchanged.
            e.printStackTrace();
        }
    }

    private void defaultBright() {
        // Reads the system setting on its 0 to 255 scale, with 128 when it is absent; only this
        // window changes, never the system setting.
        int brightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        mBinding.mTopLayout.progress.setProgress(brightness);
        changeBright(brightness);
    }

    private void changeBright(int val) {
        Window localWindow = getWindow();
        WindowManager.LayoutParams localLayoutParams = localWindow.getAttributes();
        // Maps 0 to 255 onto the window's 0 to 1 range and raises 0 to 1 first, so 0 gives 1/255 ≈
        // 0.004, 128 about 0.50 and 255 exactly 1.0.
        localLayoutParams.screenBrightness = (val <= 0 ? 1 : val) / 255.0f;
        localWindow.setAttributes(localLayoutParams);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the screen on only while this screen is in the foreground; onPause clears the flag
        // again.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onPause() {
        super.onPause();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposes the bus subscription so no event reaches the destroyed activity.
        disposables.clear();
        // Turns the flashlight off on exit if this screen left it on.
        if (mTorchOn) {
            setTorch(false);
        }
    }
}
