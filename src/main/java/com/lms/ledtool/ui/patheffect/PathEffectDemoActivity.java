/*
 * Runs a demo screen for an animated text view: a radio group picks the renderer, two generated
 * rows of swatches pick the text and background colors, and an input field feeds text to the view.
 * Each swatch tap or theme check is applied to the view at once, and the color choice is also kept
 * in the two selected-color fields. setAsWallpaper later saves those fields, the text and the
 * theme index, then opens the live wallpaper flow. Access to that flow needs VIP status or a
 * reward unlock; otherwise a dialog's callback runs the same save. The pending-check flag links
 * setAsWallpaper to the next onResume, and the view's animation follows the activity's resume,
 * pause and destroy callbacks.
 */
package com.lms.ledtool.ui.patheffect;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lms.ledtool.R;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.util.DialogUtils;
import com.lms.ledtool.util.LiveWallpaperLaunchHelper;
import com.lms.ledtool.util.WallpaperUtil;
import com.zenviria.base.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class PathEffectDemoActivity extends AppCompatActivity {
    private PathEffectTextView pathEffectView;

    private RadioGroup rgThemes;
    private EditText etMessage;
    private Button btnApply;
    private Button btnReset;
    private Button btnSetWallpaper;
    private View controlsLayout;
    private LinearLayout colorContainer;
    private LinearLayout bgContainer;

    // 设置壁纸后回到前台时校验是否已生效
    private boolean pendingWallpaperApplyCheck;

    /**
     * Starts false, so the first toggleFullScreen call hides the controls and switches to
     * landscape.
     */
    private boolean isFullScreen = false;

    // 24-step color palette
    private static final int[] COLORS = {
            Color.WHITE, Color.parseColor("#FFEA00"), Color.parseColor("#76FF03"),
            Color.parseColor("#00E676"), Color.parseColor("#00E5FF"), Color.parseColor("#2979FF"),
            Color.parseColor("#AA00FF"), Color.parseColor("#FF4081"), Color.parseColor("#FF1744"),
            Color.parseColor("#FF5722"), Color.parseColor("#E91E63"), Color.parseColor("#4CAF50"),
            Color.parseColor("#009688"), Color.parseColor("#CDDC39"), Color.parseColor("#FF9800"),
            Color.parseColor("#8BC34A"), Color.parseColor("#03A9F4"), Color.parseColor("#673AB7"),
            Color.parseColor("#E91E63"), Color.parseColor("#607D8B"), Color.parseColor("#FFEB3B"),
            Color.parseColor("#00BCD4"), Color.parseColor("#F44336"), Color.parseColor("#9C27B0")
    };

    /**
     * Background swatches; updateColorButtonUI draws the transparent entry with a fixed substitute
     * fill, since a transparent swatch would not be visible.
     */
    private static final int[] BG_COLORS = {
            Color.TRANSPARENT, Color.BLACK, Color.parseColor("#111111"),
            Color.parseColor("#330000"), Color.parseColor("#003300"), Color.parseColor("#000033"),
            Color.parseColor("#222222"), Color.parseColor("#1A1A2E"), Color.parseColor("#16213E"),
            Color.parseColor("#0F3460"), Color.parseColor("#2D033B"), Color.parseColor("#1C0A00")
    };

    /**
     * Selection is matched by color value, not by position, both when marking the selected swatch
     * and when saving the wallpaper config; each default equals the first entry of its palette.
     */
    private int mSelectedColor = Color.WHITE;
    private int mSelectedBgColor = Color.TRANSPARENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_path_effect_demo);

        pathEffectView = findViewById(R.id.pathEffectView);

        rgThemes = findViewById(R.id.rgThemes);
        etMessage = findViewById(R.id.etMessage);
        btnApply = findViewById(R.id.btnApply);
        btnReset = findViewById(R.id.btnReset);
        btnSetWallpaper = findViewById(R.id.btnSetWallpaper);
        controlsLayout = findViewById(R.id.controlsLayout);
        colorContainer = findViewById(R.id.colorContainer);
        bgContainer = findViewById(R.id.bgContainer);

        // Default Renderer
        pathEffectView.setRenderer(new BurningRenderer());

        // Default Data
        java.util.List<String> defaultMsgs = new ArrayList<>(Arrays.asList("LED Tool", "Path Effect", "Android Art"));
        pathEffectView.setMessages(defaultMsgs);
        pathEffectView.setDurations(3000L, 1500L, 1000L);
        pathEffectView.setLoop(true);

        // Listeners
        setupListeners();

        // Init Color Palette
        buildColorButtons();
        buildBgColorButtons();
    }

    private void buildColorButtons() {
        // The row is rebuilt on every tap, so clearing it first keeps exactly one view per palette
        // entry and restyles the whole row from mSelectedColor.
        colorContainer.removeAllViews();
        int size = dp(36);
        int margin = dp(4);
        for (int color : COLORS) {
            View dot = new View(this);
            updateColorButtonUI(dot, color, color == mSelectedColor, true);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            dot.setLayoutParams(lp);
            // The lambda captures this iteration's color and updates the field before rebuilding,
            // so the tapped swatch is drawn with the selected style.
            dot.setOnClickListener(v -> {
                mSelectedColor = color;
                pathEffectView.setPrimaryColor(color);
                buildColorButtons();
            });
            colorContainer.addView(dot);
        }
    }

    private void buildBgColorButtons() {
        bgContainer.removeAllViews();
        // Background swatches are wider rounded rectangles, which sets them apart from the
        // circular text-color swatches.
        int w = dp(56);
        int h = dp(36);
        int margin = dp(4);
        for (int color : BG_COLORS) {
            View dot = new View(this);
            updateColorButtonUI(dot, color, color == mSelectedBgColor, false);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(w, h);
            lp.setMargins(margin, margin, margin, margin);
            dot.setLayoutParams(lp);
            dot.setOnClickListener(v -> {
                mSelectedBgColor = color;
                pathEffectView.setEffectBackgroundColor(color);
                buildBgColorButtons();
            });
            bgContainer.addView(dot);
        }
    }

    /**
     * Styles one swatch: a selected swatch gets a 3dp white stroke and a 1.15 scale, an unselected
     * one a thin translucent stroke and scale 1. Both scales are set explicitly, so the method
     * gives the same result whatever the view's earlier state.
     */
    private void updateColorButtonUI(View dot, int color, boolean selected, boolean isCircle) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(isCircle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
        if (!isCircle) gd.setCornerRadius(dp(8));
        if (color == Color.TRANSPARENT) {
            gd.setColor(Color.parseColor("#444444"));
        } else {
            gd.setColor(color);
        }
        if (selected) {
            gd.setStroke(dp(3), Color.WHITE);
            dot.setScaleX(1.15f);
            dot.setScaleY(1.15f);
        } else {
            gd.setStroke(dp(1), Color.parseColor("#66FFFFFF"));
            dot.setScaleX(1.0f);
            dot.setScaleY(1.0f);
        }
        dot.setBackground(gd);
    }

    private int dp(int val) {
        // Converts dp to pixels, rounding to the nearest pixel; for example, at density 2.75,
        // dp(36) is 36 × 2.75 + 0.5 = 99.5, truncated to 99.
        return (int) (val * getResources().getDisplayMetrics().density + 0.5f);
    }


    private void setupListeners() {
        // 1. Theme Selection
        rgThemes.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.rbBurning) {
                pathEffectView.setRenderer(new BurningRenderer());
            } else if (checkedId == R.id.rbElectric) {
                pathEffectView.setRenderer(new ElectricStrokeRenderer());
            } else if (checkedId == R.id.rbNeon) {
                pathEffectView.setRenderer(new NeonLightRenderer());
            } else if (checkedId == R.id.rbLaser) {
                pathEffectView.setRenderer(new LaserScanRenderer());
            } else if (checkedId == R.id.rbFrost) {
                pathEffectView.setRenderer(new FrostRenderer());
            } else if (checkedId == R.id.rbMolten) {
                pathEffectView.setRenderer(new MoltenMetalRenderer());
            } else if (checkedId == R.id.rbRainbow) {
                pathEffectView.setRenderer(new RainbowWaveRenderer());
            } else if (checkedId == R.id.rbParticle) {
                pathEffectView.setRenderer(new ParticleTrailRenderer());
            } else if (checkedId == R.id.rbGlitch) {
                pathEffectView.setRenderer(new GlitchRenderer());
            } else if (checkedId == R.id.rbInk) {
                pathEffectView.setRenderer(new InkBleedRenderer());
            } else if (checkedId == R.id.rbStar) {
                pathEffectView.setRenderer(new ShiningStarRenderer());
            }
            pathEffectView.invalidate();
        });

        // 2. Text Input
        btnApply.setOnClickListener(v -> {
            hideKeyboard();
            String text = etMessage.getText().toString();
            // With an empty field the view restarts its current message list instead of replacing
            // it.
            if (!TextUtils.isEmpty(text)) {
                pathEffectView.setText(text, false);
            } else {
                pathEffectView.start();
            }
            // The guard means Apply only ever enters full screen; leaving it needs a tap on the
            // effect view.
            if (!isFullScreen) {
                toggleFullScreen();
            }
        });

        // 3. Reset/Stop
        btnReset.setOnClickListener(v -> {
            pathEffectView.stop();
        });

        // 4. Set As Wallpaper
        btnSetWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // VIP status is checked first, then the reward unlock stored under the same key
                // the dialog uses, so either one skips the dialog.
                if (UserManager.getInstance().isVip()) {
                    setAsWallpaper();
                    return;
                }
                if (DialogUtils.isFeatureUnlockedByReward("reward_unlock_path_effect_wallpaper")) {
                    setAsWallpaper();
                    return;
                }
                // The dialog's callback runs setAsWallpaper, the same save path the two gates
                // above use.
                DialogUtils.showVipOrRewardAdDialog(PathEffectDemoActivity.this,
                        "reward_unlock_path_effect_wallpaper",
                        () -> setAsWallpaper());
            }
        });

        // 5. Custom Action on View Click (Toggle FullScreen)
        pathEffectView.setOnClickListener(v -> {
            // A tap on the effect view flips the mode both ways, which is the only route back from
            // full screen.
            toggleFullScreen();
        });
    }

    private void setAsWallpaper() {
        String text = etMessage.getText().toString();
        if (TextUtils.isEmpty(text)) {
            // Falls back to the view's first message, and to a fixed label when the view has no
            // messages.
            text = pathEffectView.getMessages().isEmpty() ? "LED Tool" : pathEffectView.getMessages().get(0);
        }
        boolean saved = PathEffectWallpaperConfig.saveConfig(
                this,
                text,
                mSelectedColor,
                mSelectedBgColor,
                getEffectTypeIndex()
        );
        // Stops before launching the wallpaper UI, so the service is never opened without a saved
        // config.
        if (!saved) {
            Toast.makeText(this, "壁纸配置保存失败，请重试", Toast.LENGTH_SHORT).show();
            return;
        }
        int opened = LiveWallpaperLaunchHelper.openLiveWallpaperPreview(this,
                PathEffectWallpaperService.class);
        LogUtils.Sming(" setAsWallpaper result=" + opened);
        // 0 = failed to open, 2 = opened the wallpaper chooser list
        pendingWallpaperApplyCheck = opened != 0;
        if (opened == 2) {
            Toast.makeText(this, "请在列表中选择「路径排版特效壁纸」", Toast.LENGTH_SHORT).show();
            return;
        }
        if (opened == 0) {
            pendingWallpaperApplyCheck = false;
            Toast.makeText(this, "无法打开壁纸设置。小米/红米请到 设置 → 应用设置 → 应用管理 → 本应用 → 权限管理，开启「动态壁纸服务」后重试；或在 设置 → 壁纸 → 动态壁纸 中手动选择。", Toast.LENGTH_LONG).show();
            return;
        }
        // Reached for any result other than 0 and 2, that is, when the preview itself was opened.
        Toast.makeText(this, "已打开动态壁纸预览，应用后即可生效", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Restarts the animation paused in onPause.
        pathEffectView.resume();
        if (pendingWallpaperApplyCheck) {
            // The flag is cleared before the check, so one launch produces at most one
            // confirmation, on the first resume afterwards.
            pendingWallpaperApplyCheck = false;
            // The toast appears only if the service is now the active wallpaper; otherwise nothing
            // is shown.
            if (WallpaperUtil.wallpaperIsUsed(this, PathEffectWallpaperService.class)) {
                Toast.makeText(this, "路径排版特效壁纸已生效", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Returns 0 to 10 in the same order as the branches of the theme listener. With no button
     * checked the id is -1, which falls through to 0.
     */
    private int getEffectTypeIndex() {
        int id = rgThemes.getCheckedRadioButtonId();
        if (id == R.id.rbBurning) return 0;
        if (id == R.id.rbElectric) return 1;
        if (id == R.id.rbNeon) return 2;
        if (id == R.id.rbLaser) return 3;
        if (id == R.id.rbFrost) return 4;
        if (id == R.id.rbMolten) return 5;
        if (id == R.id.rbRainbow) return 6;
        if (id == R.id.rbParticle) return 7;
        if (id == R.id.rbGlitch) return 8;
        if (id == R.id.rbInk) return 9;
        if (id == R.id.rbStar) return 10;
        return 0;
    }

    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    private void toggleFullScreen() {
        isFullScreen = !isFullScreen;
        // The cast needs the effect view's parent to be a RelativeLayout; any other parent would
        // throw ClassCastException here.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) pathEffectView.getLayoutParams();
        
        if (isFullScreen) {
            controlsLayout.setVisibility(View.GONE);
            // Full screen for horizontal layout
            params.removeRule(RelativeLayout.ABOVE);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            
            // Sticky immersive mode lets a swipe show the bars briefly without leaving full
            // screen.
            getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            controlsLayout.setVisibility(View.VISIBLE);
            // Restores the anchor above the controls, undoing exactly the two rule changes of the
            // full-screen branch.
            params.addRule(RelativeLayout.ABOVE, R.id.controlsLayout);
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Setting the params again makes the view request a new layout, so the rule changes take
        // effect.
        pathEffectView.setLayoutParams(params);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the animation while the activity is not in the foreground; onResume resumes it.
        pathEffectView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the animation for good once the activity is destroyed.
        pathEffectView.stop(); 
    }
}
