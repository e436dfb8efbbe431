/*
 * Screen that drives an LED-style text effect: it wires text input, mode radio buttons, speed and
 * brightness seek bars and generated color swatches to a LedEffectView. A list of preset templates
 * is built in code, and choosing one pushes its text, mode, colors and speed both into the view
 * and back into the controls. onCreate must run initViews, then setupListeners, then the builders,
 * because later steps use the found views and the registered listeners. Tapping the effect view,
 * or starting playback, toggles an immersive landscape full-screen mode that hides the header and
 * controls.
 */
package com.lms.ledtool.ui.effect;

import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.Toast;

import com.lms.ledtool.MyBaseActivity;
import com.lms.ledtool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds shared UI state: mTemplates and mTemplateBtns are parallel lists, and applyTemplate relies
 * on index i of one matching index i of the other.
 */
public class LedEffectActivity extends MyBaseActivity {

    private ImageView btnBack;
    private LedEffectView effectView;
    private EditText etInput;
    private RadioGroup rgEffectMode;
    private SeekBar sbSpeed;
    private SeekBar sbBrightness;

    private LinearLayout llColorPicker;
    private LinearLayout colorContainer;
    private LinearLayout llBgColorPicker;
    private LinearLayout bgContainer;

    private LinearLayout templateContainer;
    /**
     * Filled by buildTemplates; index positions are what the template buttons capture.
     */
    private List<EffectTemplate> mTemplates = new ArrayList<>();
    /**
     * One button per entry in mTemplates, in the same order, so selection styling can look up each
     * button's template by index.
     */
    private List<Button> mTemplateBtns = new ArrayList<>();

    /**
     * Text/effect swatch colors, one round button each in buildColorButtons.
     */
    private static final int[] COLORS = {
            0xFFFFFFFF, // 白色
            0xFFFFEA00, // 皇家金
            0xFF76FF03, // 睿智绿
            0xFF00E676, // 港都绿
            0xFF00E5FF, // 电子青
            0xFF2979FF, // 皇家蓝
            0xFFAA00FF, // 丁香紫
            0xFFFF4081, // 玫瑰粉
            0xFFFF1744, // 正红
            0xFFFF5722, // 深橙
            0xFFE91E63, // 洋红
            0xFF4CAF50, // 经典绿
            0xFF009688, // 青绿
            0xFFCDDC39, // 草绿
            0xFFFF9800, // 橙色
            0xFF795548, // 褐色
            0xFF9E9E9E, // 中性灰
            0xFF607D8B  // 蓝灰
    };

    /**
     * Background swatch colors, one rounded-rectangle button each in buildBgColorButtons.
     */
    private static final int[] BG_COLORS = {
            0xFF000000, // 纯黑
            0xFF111111, // 暗炭
            0xFF330000, // 深邃红
            0xFF003300, // 墨绿
            0xFF000033, // 午夜蓝
            0xFF222222, // 深灰
            0xFF3E2723, // 咖啡
            0xFF1B5E20, // 深绿
            0xFFBF360C
    };

    private Button btnPlayPause;

    /**
     * Starts true, so the first tap on btnPlayPause pauses the effect.
     */
    private boolean isPlaying = true;
    /**
     * Starts false, matching the header and controls being visible after inflation.
     */
    private boolean isFullScreen = false;
    private View headerLayout;
    private View controlsLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led_effect);

        initViews();
        setupListeners();
        buildColorButtons();
        buildBgColorButtons();
        buildTemplates();

        // 默认应用第一个模板
        if (!mTemplates.isEmpty()) {
            applyTemplate(0, mTemplates.get(0));
        }

        try {
            // System brightness is read on a 0–255 scale and mapped to the 0–100 bar, e.g. 128
            // gives 128/255*100 = 50.2, truncated to 50. A programmatic setProgress reports
            // fromUser false, so this does not change the window brightness.
            int currentBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS);
            sbBrightness.setProgress((int) ((currentBrightness / 255f) * 100));
        } catch (Exception e) {
            // Reading the setting can throw, for example SettingNotFoundException, in which case
            // the bar shows the midpoint.
            sbBrightness.setProgress(50);
        }
    }

    private void initViews() {
        btnBack = findViewById(R.id.btnBack);
        effectView = findViewById(R.id.effectView);
        etInput = findViewById(R.id.etInput);
        rgEffectMode = findViewById(R.id.rgEffectMode);
        sbSpeed = findViewById(R.id.sbSpeed);
        sbBrightness = findViewById(R.id.sbBrightness);
        llColorPicker = findViewById(R.id.llColorPicker);
        colorContainer = findViewById(R.id.colorContainer);
        llBgColorPicker = findViewById(R.id.llBgColorPicker);
        bgContainer = findViewById(R.id.bgContainer);
        templateContainer = findViewById(R.id.templateContainer);
        btnPlayPause = findViewById(R.id.btnPlayPause);

        headerLayout = findViewById(R.id.headerLayout);
        controlsLayout = findViewById(R.id.controlsLayout);
    }

    private void setupListeners() {
        btnBack.setOnClickListener(v -> finish());

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke replaces the whole displayed text, and so does etInput.setText
                // in applyTemplate.
                effectView.setText(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        rgEffectMode.setOnCheckedChangeListener((group, checkedId) -> {
            // Any id not listed, including -1 when the group is cleared, falls back to mode 2, the
            // same as rbConcert.
            int mode = 2;
            if (checkedId == R.id.rbSos) {
                mode = 0;
            } else if (checkedId == R.id.rbStrobe) {
                mode = 1;
            } else if (checkedId == R.id.rbConcert) {
                mode = 2;
            } else if (checkedId == R.id.rbRainbow) {
                mode = 3;
            } else if (checkedId == R.id.rbBreathing) {
                mode = 4;
            } else if (checkedId == R.id.rbBlink) {
                mode = 5;
            } else if (checkedId == R.id.rbHeartbeat) {
                mode = 6;
            } else if (checkedId == R.id.rbRgbAlt) {
                mode = 7;
            } else if (checkedId == R.id.rbLightning) {
                mode = 8;
            } else if (checkedId == R.id.rbSlowBlink) {
                mode = 9;
            }
            effectView.setMode(mode);
            // Mode 3, rainbow, hides the main color picker; every other mode shows it.
            llColorPicker.setVisibility(mode == 3 ? View.GONE : View.VISIBLE);
        });

        sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is passed through unchanged; template speeds use the same range as the
                // bar.
                effectView.setSpeed(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        sbBrightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags change the window, so the setProgress in onCreate does not
                // override brightness.
                if (fromUser) {
                    // Maps 0–100 to 0–255 and keeps at least 1, e.g. 0 becomes 1, 50 becomes 127
                    // and 100 becomes 255.
                    int brightness = (int) ((progress / 100f) * 255);
                    brightness = Math.max(1, brightness);
                    setScreenBrightness(brightness);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        btnPlayPause.setOnClickListener(v -> {
            // Flips the flag first, then pushes it to the view and restyles the button for the new
            // state.
            isPlaying = !isPlaying;
            effectView.setPlaying(isPlaying);

            if (isPlaying) {
                btnPlayPause.setText("暂停特效");
                btnPlayPause.setBackgroundTintList(ColorStateList.valueOf(0xFFFF4081));
                // Starting playback also enters full screen if it is not already active; pausing
                // leaves the current mode as it is.
                if (!isFullScreen)
                    toggleFullScreen();
            } else {
                btnPlayPause.setText("开始播放");
                btnPlayPause.setBackgroundTintList(ColorStateList.valueOf(0xFF00E676));
            }
        });

        // Tapping the effect surface toggles full screen both ways, since entering it hides the
        // header and controls.
        effectView.setOnClickListener(v -> {
            toggleFullScreen();
        });
    }

    /**
     * Flips isFullScreen, then applies the matching layout visibility, system UI flags and
     * orientation, so each call undoes the previous one.
     */
    private void toggleFullScreen() {
        isFullScreen = !isFullScreen;
        if (isFullScreen) {
            headerLayout.setVisibility(View.GONE);
            controlsLayout.setVisibility(View.GONE);
            View decorView = getWindow().getDecorView();
            // Hides the status and navigation bars; IMMERSIVE_STICKY lets a swipe show them
            // briefly without dropping the flags.
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);

            // 全屏时切换为横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            headerLayout.setVisibility(View.VISIBLE);
            controlsLayout.setVisibility(View.VISIBLE);
            View decorView = getWindow().getDecorView();
            // Clears the immersive flags and locks back to portrait, rather than restoring the
            // orientation in use before full screen.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * Each swatch is a 36dp circle with a 1dp translucent white border, so very dark colors stay
     * visible, and each click lambda captures its own loop color.
     */
    private void buildColorButtons() {
        int size = dp(36);
        int margin = dp(4);
        for (final int color : COLORS) {
            View vColor = new View(this);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(color);
            shape.setStroke(dp(1), 0x33FFFFFF);
            vColor.setBackground(shape);

            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(size, size);
            p.setMargins(margin, margin, margin, margin);
            vColor.setLayoutParams(p);

            vColor.setOnClickListener(v -> {
                effectView.setEffectColor(color);
                Toast.makeText(this, "已设置主题颜色", Toast.LENGTH_SHORT).show();
            });

            colorContainer.addView(vColor);
        }
    }

    /**
     * Background swatches are 56×36dp rounded rectangles, drawn differently from the round
     * text-color swatches.
     */
    private void buildBgColorButtons() {
        int size = dp(36);
        int width = dp(56);
        int margin = dp(4);
        for (final int color : BG_COLORS) {
            View vColor = new View(this);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.RECTANGLE);
            shape.setCornerRadius(dp(8));
            shape.setColor(color);
            shape.setStroke(dp(1), 0x33FFFFFF);
            vColor.setBackground(shape);

            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(width, size);
            p.setMargins(margin, margin, margin, margin);
            vColor.setLayoutParams(p);

            vColor.setOnClickListener(v -> {
                effectView.setBgColor(color);
                Toast.makeText(this, "已设置背景颜色", Toast.LENGTH_SHORT).show();
            });

            bgContainer.addView(vColor);
        }
    }

    /**
     * Clears both lists and the container before rebuilding, so calling it again does not
     * duplicate entries. Arguments are name (button label), display text, mode (0–9, same
     * numbering as the radio listener), effect color, background color and speed (seek-bar
     * progress).
     */
    private void buildTemplates() {
        mTemplates.clear();
        // 警报与求救
        mTemplates.add(new EffectTemplate("紧急求救", "SOS", 0, 0xFFFF1744, 0xFF000000, 50));
        mTemplates.add(new EffectTemplate("红海应援", "❤", 2, 0xFFE91E63, 0xFF330000, 40));
        // 问候与安抚
        mTemplates.add(new EffectTemplate("接机接站", "HI", 2, 0xFFFFEA00, 0xFF1B5E20, 50));
        mTemplates.add(new EffectTemplate("起夜小夜灯", "🌙", 2, 0xFFFF9800, 0xFF222222, 5));
        mTemplates.add(new EffectTemplate("催眠入睡", "Zzz", 9, 0xFF2979FF, 0xFF000033, 10));
        // 情感与祝福
        mTemplates.add(new EffectTemplate("浪漫表白", "I U", 6, 0xFFFF4081, 0xFF330000, 50));
        mTemplates.add(new EffectTemplate("深呼吸冥想", "ZEN", 4, 0xFF009688, 0xFF003300, 15));
        // 潮流与派对
        mTemplates.add(new EffectTemplate("赛博霓虹", "CYBER", 2, 0xFF00E5FF, 0xFF000033, 60));
        mTemplates.add(new EffectTemplate("派对蹦迪", "PARTY", 7, 0xFFFFFFFF, 0xFF000000, 90));
        mTemplates.add(new EffectTemplate("晨练夜跑", "RUN", 5, 0xFF76FF03, 0xFF000000, 75));
        // 专业与指示
        mTemplates.add(new EffectTemplate("警用频闪", "WARNING", 1, 0xFF2979FF, 0xFF111111, 80));
        mTemplates.add(new EffectTemplate("迷幻彩虹", "PEACE", 3, 0xFFFFFFFF, 0xFF000000, 70));
        // 节日与日常
        mTemplates.add(new EffectTemplate("生日横板", "🎂", 3, 0xFFFFFFFF, 0xFF330000, 60));
        mTemplates.add(new EffectTemplate("加油打气", "FIGHT", 2, 0xFFFF1744, 0xFF000000, 70));
        mTemplates.add(new EffectTemplate("雷击警告", "DANGER", 8, 0xFFFFEA00, 0xFF000000, 90));
        mTemplates.add(new EffectTemplate("专注学习", "FOCUS", 4, 0xFF00E5FF, 0xFF000000, 15));
        mTemplates.add(new EffectTemplate("警报解除", "SAFE", 2, 0xFF4CAF50, 0xFF1B5E20, 60));
        mTemplates.add(new EffectTemplate("新年快乐", "🎊", 3, 0xFFFFFFFF, 0xFFBF360C, 50));

        // 生活与社交
        mTemplates.add(new EffectTemplate("地铁占座", "有人", 5, 0xFFFF1744, 0xFF000000, 50));
        mTemplates.add(new EffectTemplate("接爱豆", "★LOVE★", 6, 0xFFFF4081, 0xFF3E2723, 60));
        mTemplates.add(new EffectTemplate("倒计跨年", "5 4 3 2 1", 1, 0xFFFFEA00, 0xFF000000, 20));

        mTemplates.add(new EffectTemplate("前方车祸", "⚠", 1, 0xFFFF1744, 0xFF111111, 70));
        mTemplates.add(new EffectTemplate("寻找同伴", "HERE", 2, 0xFF76FF03, 0xFF1B5E20, 50));
        mTemplates.add(new EffectTemplate("不要打扰", "DND", 4, 0xFFFF1744, 0xFF330000, 20));
        mTemplates.add(new EffectTemplate("游戏开黑", "GG", 7, 0xFFFFFFFF, 0xFF111111, 80));
        mTemplates.add(new EffectTemplate("直播中", "LIVE", 5, 0xFFFF1744, 0xFF111111, 50));

        // 高能补充 (更多流行语、场景、情绪)
        mTemplates.add(new EffectTemplate("离开一下", "WC...", 9, 0xFF2979FF, 0xFF000033, 30));
        mTemplates.add(new EffectTemplate("求搭讪", "CHEERS", 3, 0xFFFFFFFF, 0xFF000000, 60));
        mTemplates.add(new EffectTemplate("代驾这里", "代驾", 2, 0xFFFF9800, 0xFF000000, 60));
        mTemplates.add(new EffectTemplate("失物招领", "求遗失物", 6, 0xFFFFEA00, 0xFF222222, 50));

        // Buttons are created in the same loop order as mTemplates, which keeps the two lists
        // aligned.
        templateContainer.removeAllViews();
        mTemplateBtns.clear();

        for (int i = 0; i < mTemplates.size(); i++) {
            final EffectTemplate template = mTemplates.get(i);
            Button btn = new Button(this);
            btn.setText(template.name);
            btn.setTextSize(12);
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    dp(36));
            p.setMargins(0, 0, dp(8), 0);
            btn.setLayoutParams(p);
            btn.setPadding(dp(16), 0, dp(16), 0);

            // Copied into a final local so each click lambda keeps its own position.
            final int index = i;
            btn.setOnClickListener(v -> applyTemplate(index, template));
            templateContainer.addView(btn);
            mTemplateBtns.add(btn);
        }
    }

    /**
     * Restyles every template button, then pushes the template into both the controls and the
     * view. The index decides the highlight; the template object supplies the values.
     */
    private void applyTemplate(int index, EffectTemplate template) {
        for (int i = 0; i < mTemplateBtns.size(); i++) {
            Button btn = mTemplateBtns.get(i);
            EffectTemplate tpl = mTemplates.get(i);
            GradientDrawable gd = new GradientDrawable();
            gd.setCornerRadius(dp(16));

            if (i == index) {
                // Selected button: filled with its template color and black text. A white template
                // color is replaced with 0xFF00E5FF, e.g. the party template with 0xFFFFFFFF shows
                // the 0xFF00E5FF fill.
                gd.setColor(tpl.color != 0xFFFFFFFF ? tpl.color : 0xFF00E5FF);
                btn.setTextColor(0xFF000000);
                gd.setStroke(dp(1), 0xFFFFFFFF);
            } else {
                // Unselected buttons get a dark fill and white text, with the template color (same
                // white substitution) as the border instead.
                gd.setColor(0xFF222233);
                btn.setTextColor(0xFFFFFFFF);
                gd.setStroke(dp(1), tpl.color != 0xFFFFFFFF ? tpl.color : 0xFF00E5FF);
            }
            btn.setBackground(gd);
        }

        // Updating the controls fires their listeners: the text watcher and, when progress
        // changes, the speed listener.
        etInput.setText(template.text);
        sbSpeed.setProgress(template.speed);

        // Set directly as well, because SeekBar skips its listener when progress is unchanged.
        effectView.setText(template.text);
        effectView.setEffectColor(template.color);
        effectView.setBgColor(template.bgColor);
        effectView.setSpeed(template.speed);
        // Set before the radio check; if the check changes the selection, the listener sets the
        // same mode again and updates the color picker visibility.
        effectView.setMode(template.mode);

        // A mode outside 0–9 matches no case and leaves the radio selection untouched, though the
        // view has already received it.
        switch (template.mode) {
            case 0:
                rgEffectMode.check(R.id.rbSos);
                break;
            case 1:
                rgEffectMode.check(R.id.rbStrobe);
                break;
            case 2:
                rgEffectMode.check(R.id.rbConcert);
                break;
            case 3:
                rgEffectMode.check(R.id.rbRainbow);
                break;
            case 4:
                rgEffectMode.check(R.id.rbBreathing);
                break;
            case 5:
                rgEffectMode.check(R.id.rbBlink);
                break;
            case 6:
                rgEffectMode.check(R.id.rbHeartbeat);
                break;
            case 7:
                rgEffectMode.check(R.id.rbRgbAlt);
                break;
            case 8:
                rgEffectMode.check(R.id.rbLightning);
                break;
            case 9:
                rgEffectMode.check(R.id.rbSlowBlink);
                break;
        }
    }

    /**
     * Changes only this window's brightness via LayoutParams.screenBrightness (0–1), not the
     * system setting. Values are clamped to at least 1, so 1 gives about 0.004 and 255 gives 1.0.
     */
    private void setScreenBrightness(int brightnessValue) {
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (brightnessValue < 1)
            brightnessValue = 1;
        layoutParams.screenBrightness = brightnessValue / 255f;
        window.setAttributes(layoutParams);
    }

    /**
     * Converts dp to pixels, rounding half up, e.g. 1dp at density 2.625 is 2.625 + 0.5 = 3.125,
     * giving 3 px.
     */
    private int dp(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * Plain value holder; the activity reads its package-private fields directly.
     */
    private static class EffectTemplate {
        String name;
        String text;
        int mode;
        int color;
        int bgColor;
        int speed;

        EffectTemplate(String name, String text, int mode, int color, int bgColor, int speed) {
            this.name = name;
            this.text = text;
            this.mode = mode;
            this.color = color;
            this.bgColor = bgColor;
            this.speed = speed;
        }
    }
}
