/*
 * Shows a marquee of scrolling text in landscape, built from a MarqueeConfig passed in the intent
 * extra "config", or a default config when the extra is absent, and logs that config to history
 * once per onCreate. One mutable config object is shared by every control: panel listeners change
 * it in place and then hand it to the MarqueeTextView through updateConfig, so changes show while
 * the text keeps scrolling. Touches reach a gesture detector, where a single tap toggles the
 * settings panel and a double tap pauses or resumes. In onCreate the window is set up before the
 * layout is inflated, and views are looked up before the panel is loaded and wired. Lifecycle
 * callbacks pause, resume and stop the view, and the user's play or pause choice is kept across
 * them.
 */
package com.lms.ledtool.scrollinglight;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.view.GestureDetectorCompat;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.lms.ledtool.R;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 电子灯板显示界面
 * 全屏显示滚动文字
 */
public class MarqueeDisplayActivity extends BaseUIActivity {

    /**
     * Renders and animates the text; every config change reaches the screen through this view.
     */
    private MarqueeTextView marqueeTextView;
    /**
     * Hidden at start; its visibility must stay in step with isPanelVisible.
     */
    private ScrollView settingsPanel;
    /**
     * Created in setupGestures and fed from onTouchEvent; it decides whether a touch is a single
     * or a double tap.
     */
    private GestureDetectorCompat gestureDetector;

    // 控制面板控件
    private SeekBar seekBarFontSize, seekBarSpeed, seekBarBrightness;
    /**
     * Labels next to the sliders, showing the current value with its unit ("sp" or "%").
     */
    private TextView txtFontSize, txtSpeed, txtBrightness;
    private Button btnTextColor, btnBackgroundColor;
    private ImageButton btnPlayPause, btnClosePanel;
    /**
     * Effect buttons, one per TextEffect constant that highlightCurrentEffect handles; the
     * selected one is drawn at alpha 1.0 and the rest at 0.5.
     */
    private Button btnEffectNone, btnEffectBlink, btnEffectFade, btnEffectRainbow;
    private Button btnEffectNeon, btnEffectGlow, btnEffectPulse, btnEffect3D;
    private Button btnEffectWave, btnEffectShake, btnEffectZoom, btnEffectBounce;
    private Button btnEffectSparkle, btnEffectHeartbeat, btnEffectSpiral, btnEffectSwing;
    private Button btnEffectJelly, btnEffectExpand, btnEffectTwist, btnEffectRoll;
    private Button btnEffectBreath, btnEffectFlash, btnEffectVibrate, btnEffectFlipH, btnEffectFlipV;
    private Button btnEffectSkew, btnEffectWobble, btnEffectGlitch;
    private Button btnDirectionLeft, btnDirectionRight;

    /**
     * The one config instance read and changed by all controls and passed to the view; edits
     * change this object in place.
     */
    private MarqueeConfig config;
    /**
     * The user's play or pause choice; onPause does not change it, so onResume restarts only a
     * marquee the user had not paused.
     */
    private boolean isPlaying = true;
    /**
     * Mirrors the panel's visibility; both the tap toggle and the close button update it so the
     * next tap does the right thing.
     */
    private boolean isPanelVisible = false;

    @Override
    protected boolean needFullScreen() {
        // Asks the base activity for full-screen handling.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置横屏方向
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // 从Intent获取配置
        Intent intent = getIntent();
        // A missing extra gives null, which is handled just below.
        config = (MarqueeConfig) intent.getSerializableExtra("config");

        if (config == null) {
            // Falls back to defaults so later getters never run on a null config.
            config = MarqueeConfig.createDefault();
        }

        // 保存到历史记录
        HistoryManager historyManager = new HistoryManager(this);
        // Runs on every onCreate, before any panel edits, so it records the config as received.
        historyManager.addHistory(config);

        // 设置全屏
        setupFullscreen();

        // 设置屏幕亮度
        setupBrightness();

        // 保持屏幕常亮
        setupScreenOn();

        // Window flags, brightness and keep-screen-on are all set above, before the layout is
        // inflated.
        setContentView(R.layout.activity_marquee_display);

        // Must run before loadCurrentSettings and setupControls, which use these view fields.
        initViews();

        // Fills the controls before their listeners are attached in setupControls.
        loadCurrentSettings();

        setupGestures();

        setupControls();

        // 开始滚动
        marqueeTextView.setConfig(config);
        marqueeTextView.start();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        marqueeTextView = findViewById(R.id.marqueeTextView);
        settingsPanel = findViewById(R.id.settingsPanel);

        btnPlayPause = findViewById(R.id.btnPlayPause);
        btnClosePanel = findViewById(R.id.btnClosePanel);

        seekBarFontSize = findViewById(R.id.seekBarFontSize);
        txtFontSize = findViewById(R.id.txtFontSize);
        seekBarSpeed = findViewById(R.id.seekBarSpeed);
        txtSpeed = findViewById(R.id.txtSpeed);
        seekBarBrightness = findViewById(R.id.seekBarBrightness);
        txtBrightness = findViewById(R.id.txtBrightness);

        btnTextColor = findViewById(R.id.btnTextColor);
        btnBackgroundColor = findViewById(R.id.btnBackgroundColor);

        btnEffectNone = findViewById(R.id.btnEffectNone);
        btnEffectBlink = findViewById(R.id.btnEffectBlink);
        btnEffectFade = findViewById(R.id.btnEffectFade);
        btnEffectRainbow = findViewById(R.id.btnEffectRainbow);
        btnEffectNeon = findViewById(R.id.btnEffectNeon);
        btnEffectGlow = findViewById(R.id.btnEffectGlow);
        btnEffectPulse = findViewById(R.id.btnEffectPulse);
        btnEffect3D = findViewById(R.id.btnEffect3D);
        btnEffectWave = findViewById(R.id.btnEffectWave);
        btnEffectShake = findViewById(R.id.btnEffectShake);
        btnEffectZoom = findViewById(R.id.btnEffectZoom);
        btnEffectBounce = findViewById(R.id.btnEffectBounce);
        btnEffectSparkle = findViewById(R.id.btnEffectSparkle);
        btnEffectHeartbeat = findViewById(R.id.btnEffectHeartbeat);

        btnEffectSpiral = findViewById(R.id.btnEffectSpiral);
        btnEffectSwing = findViewById(R.id.btnEffectSwing);
        btnEffectJelly = findViewById(R.id.btnEffectJelly);
        btnEffectExpand = findViewById(R.id.btnEffectExpand);
        btnEffectTwist = findViewById(R.id.btnEffectTwist);
        btnEffectRoll = findViewById(R.id.btnEffectRoll);
        btnEffectBreath = findViewById(R.id.btnEffectBreath);
        btnEffectFlash = findViewById(R.id.btnEffectFlash);
        btnEffectVibrate = findViewById(R.id.btnEffectVibrate);
        btnEffectFlipH = findViewById(R.id.btnEffectFlipH);
        btnEffectFlipV = findViewById(R.id.btnEffectFlipV);
        btnEffectSkew = findViewById(R.id.btnEffectSkew);
        btnEffectWobble = findViewById(R.id.btnEffectWobble);
        btnEffectGlitch = findViewById(R.id.btnEffectGlitch);

        btnDirectionLeft = findViewById(R.id.btnDirectionLeft);
        btnDirectionRight = findViewById(R.id.btnDirectionRight);

        // Starts hidden to match isPanelVisible being false.
        settingsPanel.setVisibility(View.GONE);
    }

    /**
     * 加载当前设置到控制面板
     */
    private void loadCurrentSettings() {
        // 字体大小
        seekBarFontSize.setProgress((int) config.getFontSize());
        // The cast drops the fraction of the float size, so 24.7 is shown as "24sp".
        txtFontSize.setText((int) config.getFontSize() + "sp");

        // 速度
        seekBarSpeed.setProgress(config.getSpeed());
        // The speed slider and its label both start from the config value.
        txtSpeed.setText(String.valueOf(config.getSpeed()));

        // 亮度
        int brightness = readSystemBrightnessPercent();
        // The slider starts from the system brightness, not from the config's brightness, because
        // setupBrightness leaves the window following the system.
        seekBarBrightness.setProgress(brightness);
        txtBrightness.setText(brightness + "%");

        // 颜色
        btnTextColor.setBackgroundColor(config.getTextColor());
        // The color buttons act as swatches for the current colors.
        btnBackgroundColor.setBackgroundColor(config.getBackgroundColor());

        // 特效（高亮当前选中的）
        highlightCurrentEffect();
    }

    /**
     * 设置全屏
     */
    private void setupFullscreen() {
        // Applied only when the config asks for it; otherwise the status and navigation bars stay.
        if (config.isFullscreenMode()) {
            getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            );

            // With immersive sticky, a swipe briefly shows the bars, and they hide again on their
            // own.
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_FULLSCREEN |
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            );
        }
    }

    /**
     * 设置屏幕亮度（跟随系统）
     */
    private void setupBrightness() {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE makes the window follow the system brightness; the config's
        // stored brightness is not applied here, and only moving the brightness slider overrides
        // the window.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(lp);
    }

    /**
     * 读取系统亮度并映射到 10~100 的百分比
     */
    private int readSystemBrightnessPercent() {
        try {
            // The system brightness setting is read as an integer, normally 0 to 255.
            int value = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            // Clamps to 0 to 255 so the mapping below stays within 10 to 100.
            value = Math.max(0, Math.min(255, value));
            // Maps 0 to 255 onto 0 to 90, then adds 10. For example, 128 gives 128/255 × 90 ≈
            // 45.2, which rounds to 45 and returns 55; 0 returns 10 and 255 returns 100.
            int level = Math.round((value / 255f) * 90f);
            return level + 10;
        } catch (Settings.SettingNotFoundException | SecurityException ignore) {
            // Uses a middle value when the setting is missing or cannot be read.
            return 50;
        }
    }

    /**
     * 保持屏幕常亮
     */
    private void setupScreenOn() {
        // The screen is kept on only while this window is showing, and only when the config asks
        // for it.
        if (config.isKeepScreenOn()) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * 设置手势监听
     */
    private void setupGestures() {
        // onSingleTapConfirmed fires only after the double-tap timeout passes, so a double tap
        // does not also toggle the panel.
        gestureDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // 单击显示/隐藏设置面板
                toggleSettingsPanel();
                // Returning true marks the tap as handled.
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // 双击暂停/播放
                togglePlayPause();
                return true;
            }
        });
    }

    /**
     * 设置控制面板监听
     */
    private void setupControls() {
        // 字体大小
        seekBarFontSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Calls to setProgress from code, such as in loadCurrentSettings, arrive with
                // fromUser false, so they do not write back into the config.
                if (fromUser) {
                    // Minimum size is 20. The thumb is not moved back, so dragging to 12 stores 20
                    // and shows "20sp" while the thumb stays at 12.
                    if (progress < 20) progress = 20;
                    config.setFontSize(progress);
                    txtFontSize.setText(progress + "sp");
                    applyConfigRealtime();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // 速度
        seekBarSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Speed is at least 1; like font size, the thumb is not reset when the value
                    // is clamped.
                    if (progress < 1) progress = 1;
                    config.setSpeed(progress);
                    txtSpeed.setText(String.valueOf(progress));
                    applyConfigRealtime();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // 亮度
        seekBarBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    // Brightness is at least 10%. Here the thumb is snapped back too, and that
                    // setProgress call comes back into this listener with fromUser false, so it
                    // does not loop.
                    if (progress < 10) {
                        progress = 10;
                        seekBar.setProgress(progress);
                    }
                    // Progress 75 becomes 0.75, the window brightness on the 0 to 1 scale.
                    float brightness = progress / 100f;
                    txtBrightness.setText(progress + "%");
                    // Stored in the config, but applied straight to the window below rather than
                    // through applyConfigRealtime.
                    config.setBrightness(brightness);

                    WindowManager.LayoutParams lp = getWindow().getAttributes();
                    lp.screenBrightness = brightness;
                    // A window brightness override lasts only while this window is showing.
                    getWindow().setAttributes(lp);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {}

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        // 播放/暂停按钮
        btnPlayPause.setOnClickListener(v -> togglePlayPause());

        // 关闭面板按钮
        btnClosePanel.setOnClickListener(v -> {
            // Also clears the flag so the next single tap opens the panel again.
            settingsPanel.setVisibility(View.GONE);
            isPanelVisible = false;
        });

        // 颜色选择
        btnTextColor.setOnClickListener(v -> showColorPicker(true));
        // The same picker serves both colors; the boolean chooses which field it reads and writes.
        btnBackgroundColor.setOnClickListener(v -> showColorPicker(false));

        // 特效选择
        btnEffectNone.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.NONE));
        // Each effect button maps to exactly one TextEffect constant and goes through applyEffect.
        btnEffectBlink.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.BLINK));
        btnEffectFade.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.FADE));
        btnEffectRainbow.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.RAINBOW));
        btnEffectNeon.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.NEON));
        btnEffectGlow.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.GLOW));
        btnEffectPulse.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.PULSE));
        btnEffect3D.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.ROTATE_3D));
        btnEffectWave.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.WAVE));
        btnEffectShake.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.SHAKE));
        btnEffectZoom.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.ZOOM));
        btnEffectBounce.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.BOUNCE));
        btnEffectSparkle.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.SPARKLE));
        btnEffectHeartbeat.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.HEARTBEAT));

        btnEffectSpiral.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.SPIRAL));
        btnEffectSwing.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.SWING));
        btnEffectJelly.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.JELLY));
        btnEffectExpand.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.EXPAND));
        btnEffectTwist.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.TWIST));
        btnEffectRoll.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.ROLL));
        btnEffectBreath.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.BREATH));
        btnEffectFlash.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.FLASH));
        btnEffectVibrate.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.VIBRATE));
        btnEffectFlipH.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.FLIP_H));
        btnEffectFlipV.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.FLIP_V));
        btnEffectSkew.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.SKEW));
        btnEffectWobble.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.WOBBLE));
        btnEffectGlitch.setOnClickListener(v -> applyEffect(MarqueeConfig.TextEffect.GLITCH));

        // 滚动方向
        btnDirectionLeft.setOnClickListener(v -> {
            // loadCurrentSettings never calls highlightDirectionButton, so both direction buttons
            // keep their layout alpha until one is tapped.
            config.setDirection(MarqueeConfig.ScrollDirection.LEFT);
            highlightDirectionButton(true);
            // Each direction change is pushed to the view at once.
            applyConfigRealtime();
        });

        btnDirectionRight.setOnClickListener(v -> {
            config.setDirection(MarqueeConfig.ScrollDirection.RIGHT);
            highlightDirectionButton(false);
            applyConfigRealtime();
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector's result is ignored and the event still goes on to the superclass.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }

    /**
     * 切换设置面板显示
     */
    private void toggleSettingsPanel() {
        // Flips the flag first, then sets the visibility from it, so the two cannot drift apart.
        isPanelVisible = !isPanelVisible;
        settingsPanel.setVisibility(isPanelVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 切换播放/暂停
     */
    private void togglePlayPause() {
        // The icon shows the action a tap will take: pause while playing, play while paused.
        isPlaying = !isPlaying;

        if (isPlaying) {
            marqueeTextView.resume();
            btnPlayPause.setImageResource(android.R.drawable.ic_media_pause);
        } else {
            marqueeTextView.pause();
            btnPlayPause.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    /**
     * 显示颜色选择器
     */
    private void showColorPicker(boolean isTextColor) {
        // The dialog opens on the color currently in the config.
        int initialColor = isTextColor ? config.getTextColor() : config.getBackgroundColor();

        // Builds a flower-style color wheel dialog with density 12; only the positive button
        // changes state.
        ColorPickerDialogBuilder
            .with(this)
            .setTitle(isTextColor ? "选择文字颜色" : "选择背景颜色")
            .initialColor(initialColor)
            .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
            .density(12)
            .setPositiveButton("确定", (dialog, selectedColor, allColors) -> {
                // Updates the config and the matching swatch together, then pushes the change to
                // the view.
                if (isTextColor) {
                    config.setTextColor(selectedColor);
                    btnTextColor.setBackgroundColor(selectedColor);
                } else {
                    config.setBackgroundColor(selectedColor);
                    btnBackgroundColor.setBackgroundColor(selectedColor);
                }
                applyConfigRealtime();
            })
            .setNegativeButton("取消", null)
            .build()
            .show();
    }

    /**
     * 应用特效
     */
    private void applyEffect(MarqueeConfig.TextEffect effect) {
        // Store, re-highlight, then push, so the highlighted button and the view both show the
        // same effect.
        config.setEffect(effect);
        highlightCurrentEffect();
        applyConfigRealtime();
    }

    /**
     * 实时应用配置更改
     */
    private void applyConfigRealtime() {
        // Passes the same shared config object after each edit; setConfig is used only once,
        // before start.
        marqueeTextView.updateConfig(config);
    }

    /**
     * 高亮当前特效按钮
     */
    private void highlightCurrentEffect() {
        // 重置所有按钮透明度
        btnEffectNone.setAlpha(0.5f);
        btnEffectBlink.setAlpha(0.5f);
        btnEffectFade.setAlpha(0.5f);
        btnEffectRainbow.setAlpha(0.5f);
        btnEffectNeon.setAlpha(0.5f);
        btnEffectGlow.setAlpha(0.5f);
        btnEffectPulse.setAlpha(0.5f);
        btnEffect3D.setAlpha(0.5f);
        btnEffectWave.setAlpha(0.5f);
        btnEffectShake.setAlpha(0.5f);
        btnEffectZoom.setAlpha(0.5f);
        btnEffectBounce.setAlpha(0.5f);
        btnEffectSparkle.setAlpha(0.5f);
        btnEffectHeartbeat.setAlpha(0.5f);
        btnEffectSpiral.setAlpha(0.5f);
        btnEffectSwing.setAlpha(0.5f);
        btnEffectJelly.setAlpha(0.5f);
        btnEffectExpand.setAlpha(0.5f);
        btnEffectTwist.setAlpha(0.5f);
        btnEffectRoll.setAlpha(0.5f);
        btnEffectBreath.setAlpha(0.5f);
        btnEffectFlash.setAlpha(0.5f);
        btnEffectVibrate.setAlpha(0.5f);
        btnEffectFlipH.setAlpha(0.5f);
        btnEffectFlipV.setAlpha(0.5f);
        btnEffectSkew.setAlpha(0.5f);
        btnEffectWobble.setAlpha(0.5f);
        btnEffectGlitch.setAlpha(0.5f);

        // 高亮当前选中的
        switch (config.getEffect()) {
            case NONE:
                btnEffectNone.setAlpha(1.0f);
                break;
            case BLINK:
                btnEffectBlink.setAlpha(1.0f);
                break;
            case FADE:
                btnEffectFade.setAlpha(1.0f);
                break;
            case RAINBOW:
                btnEffectRainbow.setAlpha(1.0f);
                break;
            case NEON:
                btnEffectNeon.setAlpha(1.0f);
                break;
            case GLOW:
                btnEffectGlow.setAlpha(1.0f);
                break;
            case PULSE:
                btnEffectPulse.setAlpha(1.0f);
                break;
            case ROTATE_3D:
                btnEffect3D.setAlpha(1.0f);
                break;
            case WAVE:
                btnEffectWave.setAlpha(1.0f);
                break;
            case SHAKE:
                btnEffectShake.setAlpha(1.0f);
                break;
            case ZOOM:
                btnEffectZoom.setAlpha(1.0f);
                break;
            case BOUNCE:
                btnEffectBounce.setAlpha(1.0f);
                break;
            case SPARKLE:
                btnEffectSparkle.setAlpha(1.0f);
                break;
            case HEARTBEAT:
                btnEffectHeartbeat.setAlpha(1.0f);
                break;
            case SPIRAL:
                btnEffectSpiral.setAlpha(1.0f);
                break;
            case SWING:
                btnEffectSwing.setAlpha(1.0f);
                break;
            case JELLY:
                btnEffectJelly.setAlpha(1.0f);
                break;
            case EXPAND:
                btnEffectExpand.setAlpha(1.0f);
                break;
            case TWIST:
                btnEffectTwist.setAlpha(1.0f);
                break;
            case ROLL:
                btnEffectRoll.setAlpha(1.0f);
                break;
            case BREATH:
                btnEffectBreath.setAlpha(1.0f);
                break;
            case FLASH:
                btnEffectFlash.setAlpha(1.0f);
                break;
            case VIBRATE:
                btnEffectVibrate.setAlpha(1.0f);
                break;
            case FLIP_H:
                btnEffectFlipH.setAlpha(1.0f);
                break;
            case FLIP_V:
                btnEffectFlipV.setAlpha(1.0f);
                break;
            case SKEW:
                btnEffectSkew.setAlpha(1.0f);
                break;
            case WOBBLE:
                btnEffectWobble.setAlpha(1.0f);
                break;
            case GLITCH:
                btnEffectGlitch.setAlpha(1.0f);
                break;
        }
    }

    /**
     * 高亮方向按钮
     */
    private void highlightDirectionButton(boolean isLeft) {
        // Exactly one direction button is at full alpha.
        btnDirectionLeft.setAlpha(isLeft ? 1.0f : 0.5f);
        btnDirectionRight.setAlpha(isLeft ? 0.5f : 1.0f);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the view whatever isPlaying is, and leaves the flag alone so onResume can restore
        // the user's choice.
        marqueeTextView.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes only if the user had not paused with a double tap or the button.
        if (isPlaying) {
            marqueeTextView.resume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // On back navigation, stop runs twice: once in onBackPressed and again here.
        marqueeTextView.stop();
    }

    @Override
    public void onBackPressed() {
        // Stops the scroll before the default back handling finishes the activity.
        marqueeTextView.stop();
        super.onBackPressed();
    }
}
