/*
 * A demo screen for BurningTextDanmakuView, with a preview stage above and a control panel below.
 * The user types text, picks four colours, a text size and the ghost and loop switches, all kept
 * in fields and controls. Nothing reaches the view until applyToViewAndPlay runs, except the stage
 * background colour. That method splits the input into trimmed non-empty lines, pushes every
 * setting, then stops and restarts the view. Fullscreen mode hides the toolbar, divider and
 * controls and sets immersive system UI flags. Back and toolbar navigation leave fullscreen before
 * they close the screen.
 */
package com.lms.ledtool.widget.burningdanmaku;

import android.content.DialogInterface;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.flask.colorpicker.ColorPickerView;
import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.flask.colorpicker.builder.ColorPickerDialogBuilder;
import com.lms.ledtool.R;
import com.zenviria.base.ui.BaseUIActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 沿路径燃烧弹幕文字 Demo：
 * 上方舞台实时预览，下方控制区设置文字、配色、字号与播放；
 * 支持全屏播放，播放期间保持亮屏。
 */
public class BurningTextDanmakuDemoActivity extends BaseUIActivity {

    /**
     * Base size in sp that seek progress is added to, so progress 0 gives 22sp and progress 18
     * gives 40sp, both in the label and in the pixel size sent to the view.
     */
    private static final int MIN_TEXT_SIZE_SP = 22;

    /**
     * Three lines, which parseLines turns into three separate messages.
     */
    private static final String SAMPLE_TEXT =
            "沿路径燃烧\n"
                    + "文字逐渐显现\n"
                    + "给别人演示很直观";

    private Toolbar toolbar;
    private BurningTextDanmakuView burningView;
    private View flBurningStage;
    private View divider;
    private View controlsPanel;
    private EditText etInput;
    private View previewBg;
    private View previewText;
    private View previewGlow;
    private View previewHead;
    private SeekBar seekTextSize;
    private TextView tvTextSizeLabel;
    private SwitchCompat switchGhost;
    private SwitchCompat switchLoop;
    private Button btnPause;
    private Button btnFullscreen;

    /** 起始配色 */
    private int colorBg = 0xFF0A0A0F;
    private int colorText = 0xFFFFFFFF;
    private int colorGlow = 0xFFFFA726;
    private int colorHead = 0xFFFFEE58;
    /**
     * True while the controls are hidden. Navigation, back, applyToViewAndPlay and onResume read
     * it to choose between leaving fullscreen and finishing, and to pick which system UI flags to
     * set.
     */
    private boolean fullscreenPlayback;

    /**
     * Callback the colour picker uses to write the chosen colour back into one colour field and
     * its swatch.
     */
    private interface ColorConsumer {
        void accept(int color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_burning_text_danmaku_demo);
        // Added once for the whole time the window is shown, not only while the view is playing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        toolbar = findViewById(R.id.toolbarBurningDemo);
        // In fullscreen the first press only restores the controls, and a later press finishes the
        // activity.
        toolbar.setNavigationOnClickListener(v -> {
            if (fullscreenPlayback) {
                setFullscreenPlayback(false);
                return;
            }
            finish();
        });

        burningView = findViewById(R.id.burningDanmakuView);
        flBurningStage = findViewById(R.id.flBurningStage);
        divider = findViewById(R.id.viewBurningDivider);
        controlsPanel = findViewById(R.id.scrollBurningControls);

        etInput = findViewById(R.id.etBurningInput);
        previewBg = findViewById(R.id.previewColorBg);
        previewText = findViewById(R.id.previewColorText);
        previewGlow = findViewById(R.id.previewColorGlow);
        previewHead = findViewById(R.id.previewColorHead);
        seekTextSize = findViewById(R.id.seekBurningTextSize);
        tvTextSizeLabel = findViewById(R.id.tvBurningTextSizeLabel);
        switchGhost = findViewById(R.id.switchBurningGhost);
        switchLoop = findViewById(R.id.switchBurningLoop);
        Button btnApplyPlay = findViewById(R.id.btnBurningApplyPlay);
        Button btnLoadSample = findViewById(R.id.btnBurningLoadSample);
        Button btnStart = findViewById(R.id.btnBurningStart);
        btnPause = findViewById(R.id.btnBurningPause);
        Button btnStop = findViewById(R.id.btnBurningStop);
        btnFullscreen = findViewById(R.id.btnBurningFullscreen);
        Button btnTemplateBlessing = findViewById(R.id.btnTemplateBlessing);
        Button btnTemplateStore = findViewById(R.id.btnTemplateStore);
        Button btnTemplateConfession = findViewById(R.id.btnTemplateConfession);
        Button btnTemplateHype = findViewById(R.id.btnTemplateHype);
        Button btnTemplateNotice = findViewById(R.id.btnTemplateNotice);

        // Swatches and stage start from the initial colours, so the preview matches before
        // anything is played.
        setPreviewColor(previewBg, colorBg);
        setPreviewColor(previewText, colorText);
        setPreviewColor(previewGlow, colorGlow);
        setPreviewColor(previewHead, colorHead);
        flBurningStage.setBackgroundColor(colorBg);

        // The background choice repaints the stage at once. The text, glow and head choices below
        // only reach the view on the next apply.
        previewBg.setOnClickListener(v -> showColorPicker(getString(R.string.burning_danmaku_pick_bg_color),
                colorBg,
                c -> {
                    colorBg = c;
                    setPreviewColor(previewBg, c);
                    flBurningStage.setBackgroundColor(c);
                }));
        previewText.setOnClickListener(v -> showColorPicker(getString(R.string.burning_danmaku_pick_text_color),
                colorText,
                c -> {
                    colorText = c;
                    setPreviewColor(previewText, c);
                }));
        previewGlow.setOnClickListener(v -> showColorPicker(getString(R.string.burning_danmaku_pick_glow_color),
                colorGlow,
                c -> {
                    colorGlow = c;
                    setPreviewColor(previewGlow, c);
                }));
        previewHead.setOnClickListener(v -> showColorPicker(getString(R.string.burning_danmaku_pick_head_color),
                colorHead,
                c -> {
                    colorHead = c;
                    setPreviewColor(previewHead, c);
                }));

        // Only the label follows the slider live. The pixel size is read from the progress when
        // settings are applied.
        seekTextSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateTextSizeLabel(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Timings are fixed here. With autoplay off, nothing plays until Start or Apply is
        // pressed.
        burningView.setBurnDuration(2000L);
        burningView.setHoldDuration(800L);
        burningView.setFadeDuration(450L);
        burningView.setAutoplay(false);

        // Fills only the input box, and the view gets no messages yet.
        applyTemplateText(SAMPLE_TEXT);
        switchGhost.setChecked(false);
        // Syncs the label with the progress the slider already has, because the listener fires
        // only on later changes.
        updateTextSizeLabel(seekTextSize.getProgress());

        btnApplyPlay.setOnClickListener(v -> applyToViewAndPlay());

        btnLoadSample.setOnClickListener(v -> applyTemplateText(SAMPLE_TEXT));
        btnFullscreen.setOnClickListener(v -> setFullscreenPlayback(!fullscreenPlayback));
        btnTemplateBlessing.setOnClickListener(v ->
                applyTemplateText(getString(R.string.burning_danmaku_template_blessing_text)));
        btnTemplateStore.setOnClickListener(v ->
                applyTemplateText(getString(R.string.burning_danmaku_template_store_text)));
        btnTemplateConfession.setOnClickListener(v ->
                applyTemplateText(getString(R.string.burning_danmaku_template_confession_text)));
        btnTemplateHype.setOnClickListener(v ->
                applyTemplateText(getString(R.string.burning_danmaku_template_hype_text)));
        btnTemplateNotice.setOnClickListener(v ->
                applyTemplateText(getString(R.string.burning_danmaku_template_notice_text)));
        // Start behaves the same as Apply: it reapplies every setting and restarts from the first
        // message.
        btnStart.setOnClickListener(v -> applyToViewAndPlay());
        btnPause.setOnClickListener(v -> togglePause());
        // Resets the Pause label so that togglePause pauses on its next press.
        btnStop.setOnClickListener(v -> {
            burningView.stop();
            btnPause.setText(R.string.burning_danmaku_pause);
        });
    }

    private void updateTextSizeLabel(int progress) {
        // Shows the same sp value that seekProgressToSizePx converts, e.g. progress 8 shows 30.
        tvTextSizeLabel.setText(getString(R.string.burning_danmaku_text_size_value, MIN_TEXT_SIZE_SP + progress));
    }

    /**
     * Converts the sp value to pixels with the display metrics. For example, progress 8 gives
     * 30sp, which is 90px at density 3 with a font scale of 1.
     */
    private float seekProgressToSizePx(int progress) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                MIN_TEXT_SIZE_SP + progress,
                getResources().getDisplayMetrics());
    }

    private void applyTemplateText(String text) {
        etInput.setText(text);
        // Puts the cursor after the inserted text, and falls back to position 0 when getText
        // returns null.
        etInput.setSelection(etInput.getText() != null ? etInput.getText().length() : 0);
    }

    /**
     * Draws a rounded swatch with an 8dp corner and a translucent white outline at least 1px wide,
     * so the outline never rounds down to zero on low-density screens.
     */
    private void setPreviewColor(View v, int color) {
        float den = getResources().getDisplayMetrics().density;
        GradientDrawable d = new GradientDrawable();
        d.setCornerRadius(8f * den);
        d.setStroke(Math.max(1, Math.round(den)), 0x66FFFFFF);
        d.setColor(color);
        v.setBackground(d);
    }

    /**
     * The positive button passes the selected colour to the consumer. The negative button does
     * nothing, so the field keeps its old value. Styling waits for the show listener because the
     * dialog's buttons are looked up only once it is showing.
     */
    private void showColorPicker(String title, int initial, ColorConsumer consumer) {
        AlertDialog dlg = ColorPickerDialogBuilder.with(this)
                .setTitle(title)
                .initialColor(initial)
                .wheelType(ColorPickerView.WHEEL_TYPE.FLOWER)
                .density(12)
                .showBorder(false)
                .setPositiveButton(getString(R.string.queding), new ColorPickerClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors) {
                        consumer.accept(selectedColor);
                    }
                })
                .setNegativeButton(getString(R.string.quxiao), (d, i) -> {
                })
                .build();
        dlg.setOnShowListener(d -> styleColorPickerDialog(dlg));
        dlg.show();
    }

    private void styleColorPickerDialog(AlertDialog dialog) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(R.drawable.bg_dialog_rounded);
        }
        Button positive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button negative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        styleDialogActionButton(positive, 0xFF041219, 0xFF35EDFF);
        styleDialogActionButton(negative, 0xFFF3FCFF, 0x332FDFFF);
    }

    private void styleDialogActionButton(Button button, int textColor, int backgroundColor) {
        // Skips a button the dialog did not create or has not created yet.
        if (button == null) return;
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(12f * density);
        bg.setColor(backgroundColor);
        bg.setStroke(Math.max(1, Math.round(density)), 0x6648F0FF);

        button.setAllCaps(false);
        // Dp values are converted to pixels by truncation, e.g. 18dp at density 2.75 gives 49px.
        int hPadding = (int) (18f * density);
        int vPadding = (int) (8f * density);
        // Sets both the TextView minimum and the View minimum, since each one limits the height
        // separately.
        button.setMinHeight((int) (40f * density));
        button.setMinimumHeight((int) (40f * density));
        button.setPadding(hPadding, vPadding, hPadding, vPadding);
        button.setTextColor(textColor);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        button.setGravity(Gravity.CENTER);
        button.setBackground(bg);
    }

    private void applyToViewAndPlay() {
        // Input that is empty or only whitespace gives an empty list. The user gets a toast and
        // the view keeps its current state.
        List<String> lines = parseLines(etInput.getText() != null ? etInput.getText().toString() : "");
        if (lines.isEmpty()) {
            Toast.makeText(this, R.string.burning_danmaku_need_text, Toast.LENGTH_SHORT).show();
            return;
        }
        flBurningStage.setBackgroundColor(colorBg);
        burningView.setTextColor(colorText);
        burningView.setGlowColor(colorGlow);
        burningView.setBurnHeadColor(colorHead);
        burningView.setTextSizePx(seekProgressToSizePx(seekTextSize.getProgress()));
        // The switch maps to a factor of exactly 1 or 0, with no values in between.
        burningView.setGhostAlphaFactor(switchGhost.isChecked() ? 1f : 0f);
        burningView.setLoop(switchLoop.isChecked());
        burningView.setMessages(lines);
        // Stopping before starting makes playback restart from the first message even if it was
        // already running.
        burningView.stop();
        burningView.start();
        // A fresh run is playing, so the button must offer Pause again to keep togglePause in
        // step.
        btnPause.setText(R.string.burning_danmaku_pause);
        // Reapplies the immersive flags when playback is started while in fullscreen.
        if (fullscreenPlayback) applyImmersiveSystemUi();
    }

    /**
     * Splits on LF or CRLF, trims each piece and drops blank ones, so " A \r\n\n B" becomes ["A",
     * "B"]. A null input returns an empty list.
     */
    private static List<String> parseLines(String raw) {
        List<String> out = new ArrayList<>();
        if (raw == null) return out;
        for (String line : raw.split("\\r?\\n")) {
            String t = line.trim();
            if (!TextUtils.isEmpty(t)) out.add(t);
        }
        return out;
    }

    /**
     * The paused state is tracked only through the button label. If it reads Pause, the view is
     * paused, otherwise it is resumed. Every place that starts or stops playback therefore resets
     * the label.
     */
    private void togglePause() {
        CharSequence current = btnPause.getText();
        if (getString(R.string.burning_danmaku_pause).contentEquals(current)) {
            burningView.pause();
            btnPause.setText(R.string.burning_danmaku_resume);
        } else {
            burningView.resume();
            btnPause.setText(R.string.burning_danmaku_pause);
        }
    }

    /**
     * Only the toolbar, divider and control panel change visibility. The stage itself is never
     * hidden, and the null checks allow calls before the views are found.
     */
    private void setFullscreenPlayback(boolean enabled) {
        fullscreenPlayback = enabled;
        int uiVisibility = enabled ? View.GONE : View.VISIBLE;
        if (toolbar != null) toolbar.setVisibility(uiVisibility);
        if (divider != null) divider.setVisibility(uiVisibility);
        if (controlsPanel != null) controlsPanel.setVisibility(uiVisibility);
        if (btnFullscreen != null) {
            btnFullscreen.setText(enabled
                    ? R.string.burning_danmaku_template_fullscreen_exit
                    : R.string.burning_danmaku_template_fullscreen_enter);
        }
        applyImmersiveSystemUi();
    }

    /**
     * In fullscreen, this hides the status and navigation bars in sticky immersive mode and lays
     * content out behind them. Otherwise only LAYOUT_STABLE is set, which drops every hiding flag.
     */
    private void applyImmersiveSystemUi() {
        View decor = getWindow().getDecorView();
        if (fullscreenPlayback) {
            decor.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    @Override
    public void onBackPressed() {
        // Back behaves like toolbar navigation: it leaves fullscreen first and only closes the
        // screen when the controls are already visible.
        if (fullscreenPlayback) {
            setFullscreenPlayback(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied on every resume, so returning to the activity in fullscreen hides the bars
        // again, and in normal mode restores them.
        applyImmersiveSystemUi();
    }
}
