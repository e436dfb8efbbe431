/*
 * Lets the user build a greeting banner and shows it live in a GreetingBannerView. The title and
 * emoji fields, the theme swatches and the template buttons all lead to syncPreview, which pushes
 * the trimmed text and a title size based on length into the view. Picking a theme stores its
 * index, recolors the preview and rebuilds the swatch row so that only the chosen swatch is
 * highlighted. onCreate must look up the views before the listeners and the builders use them, and
 * it ends by applying theme 0 and template 0 so the preview starts out filled.
 */
package com.lms.ledtool.ui.greeting;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lms.ledtool.R;

public class GreetingBannerActivity extends AppCompatActivity {

    /**
     * Each row is {card background, title and eyebrow color}; the second color also fills the
     * swatch circle.
     */
    private static final int[][] THEMES = new int[][]{
            {Color.parseColor("#FFF1F1"), Color.parseColor("#D32F2F")},
            {Color.parseColor("#F1F8FF"), Color.parseColor("#1976D2")},
            {Color.parseColor("#F1FFF2"), Color.parseColor("#388E3C")},
            {Color.parseColor("#FFFBEB"), Color.parseColor("#F57C00")},
            {Color.parseColor("#FBEDFF"), Color.parseColor("#7B1FA2")},
            {Color.parseColor("#FFFFFF"), Color.parseColor("#333333")}
    };

    /**
     * Each row is {title, emoji}; the title is also the label of that template's button.
     */
    private static final String[][] BANNER_TEMPLATES = new String[][]{
            {"Happy Birthday!", "🎂🎈🎁🎊"},
            {"Congratulations!", "🏆✨👏🌟"},
            {"Welcome Home!", "🏠🌷💛✨"},
            {"Just Married!", "💍🤍🥂✨"}
    };

    private GreetingBannerView bannerView;
    private EditText etTitle;
    private EditText etEmoji;
    private LinearLayout themeContainer;
    private LinearLayout templateContainer;
    private TextView tvStatus;
    /**
     * Read by buildThemes to decide which swatch is drawn as selected, so it must be updated
     * before the row is rebuilt.
     */
    private int selectedThemeIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_greeting_banner);

        bannerView = findViewById(R.id.bannerView);
        etTitle = findViewById(R.id.etTitle);
        etEmoji = findViewById(R.id.etEmoji);
        themeContainer = findViewById(R.id.themeContainer);
        templateContainer = findViewById(R.id.templateContainer);
        tvStatus = findViewById(R.id.tvBannerStatus);

        findViewById(R.id.btnBack).setOnClickListener(v -> finish());

        // The watcher is attached before applyTemplate(0), so the template's setText calls already
        // refresh the preview.
        setupListeners();
        buildThemes();
        buildTemplates();
        applyTheme(0);
        applyTemplate(0);
    }

    private void setupListeners() {
        TextWatcher watcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            // Runs on every edit of either field, including setText calls from applyTemplate, so
            // the preview follows typing one character at a time.
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                syncPreview();
            }
            @Override public void afterTextChanged(Editable s) { }
        };

        etTitle.addTextChangedListener(watcher);
        etEmoji.addTextChangedListener(watcher);
    }

    private void buildThemes() {
        int swatchSize = dp(44);
        int gap = dp(8);
        // Clearing first keeps exactly THEMES.length swatches, because this runs again after each
        // theme selection.
        themeContainer.removeAllViews();
        for (int index = 0; index < THEMES.length; index++) {
            int[] palette = THEMES[index];
            View swatch = new View(this);
            updateThemeSwatch(swatch, palette, index == selectedThemeIndex);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(swatchSize, swatchSize);
            params.setMargins(gap, 0, gap, 0);
            swatch.setLayoutParams(params);
            final int themeIndex = index;
            swatch.setOnClickListener(v -> {
                applyTheme(themeIndex);
                // Tapping a swatch does not take focus away from a text field, so the keyboard is
                // closed here.
                hideKeyboard();
            });
            themeContainer.addView(swatch);
        }
    }

    private void buildTemplates() {
        templateContainer.removeAllViews();
        for (int index = 0; index < BANNER_TEMPLATES.length; index++) {
            Button button = new Button(this);
            button.setAllCaps(false);
            button.setBackgroundResource(R.drawable.bg_greeting_chip);
            button.setText(BANNER_TEMPLATES[index][0]);
            button.setTextColor(Color.WHITE);
            button.setTextSize(12f);
            // Clears both the TextView minimum and the View minimum so each chip shrinks to fit
            // its label instead of a button's default width.
            button.setMinWidth(0);
            button.setMinimumWidth(0);
            button.setPadding(dp(14), dp(8), dp(14), dp(8));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    dp(36)
            );
            // The margin goes only between buttons, so the first chip sits flush with the start of
            // the row.
            if (index > 0) {
                params.setMarginStart(dp(8));
            }
            button.setLayoutParams(params);
            final int templateIndex = index;
            button.setOnClickListener(v -> applyTemplate(templateIndex));
            templateContainer.addView(button);
        }
    }

    private void applyTemplate(int templateIndex) {
        etTitle.setText(BANNER_TEMPLATES[templateIndex][0]);
        etEmoji.setText(BANNER_TEMPLATES[templateIndex][1]);
        // Puts the cursor at the end of the inserted text so further typing appends to it.
        etTitle.setSelection(etTitle.getText().length());
        etEmoji.setSelection(etEmoji.getText().length());
        // Refreshes once more after both fields hold the template; the watcher's calls ran while
        // only one field had changed.
        syncPreview();
    }

    private void applyTheme(int themeIndex) {
        // Stored first because buildThemes reads it; the whole swatch row is recreated rather than
        // restyled.
        selectedThemeIndex = themeIndex;
        bannerView.setCardBackgroundColor(THEMES[themeIndex][0]);
        bannerView.setTitleTextColor(THEMES[themeIndex][1]);
        buildThemes();
        syncPreview();
    }

    /**
     * A selected swatch gets a 3dp white ring and is scaled up 12%; the others get a 1dp
     * translucent white ring at normal size.
     */
    private void updateThemeSwatch(View swatch, int[] palette, boolean selected) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(palette[1]);
        drawable.setStroke(selected ? dp(3) : dp(1), selected ? Color.WHITE : Color.parseColor("#66FFFFFF"));
        swatch.setBackground(drawable);
        swatch.setScaleX(selected ? 1.12f : 1f);
        swatch.setScaleY(selected ? 1.12f : 1f);
    }

    private void syncPreview() {
        String title = etTitle.getText().toString().trim();
        String emoji = etEmoji.getText().toString().trim();
        // An empty title falls back to a string resource, and the title size is based on that
        // fallback. The emoji may stay empty.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.greeting_template_birthday_title);
        }
        bannerView.setTitleText(title);
        bannerView.setEmojiText(emoji);
        bannerView.setTextSizeSp(resolveTitleSizeSp(title));
        tvStatus.setText(getString(R.string.greeting_banner_status));
    }

    /**
     * "Happy Birthday!" has 15 characters, so it gets 40sp. Up to 12 characters gets 48sp, and
     * more than 20 gets 32sp.
     */
    private float resolveTitleSizeSp(String title) {
        int length = title == null ? 0 : title.length();
        if (length <= 12) return 48f;
        if (length <= 20) return 40f;
        return 32f;
    }

    private void hideKeyboard() {
        View focus = getCurrentFocus();
        // With nothing focused there is no window token to pass, so there is nothing to hide.
        if (focus == null) return;
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Adding 0.5 before truncation rounds to the nearest pixel: 44dp at density 2.625 is 115.5,
     * plus 0.5 gives 116.
     */
    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

}
