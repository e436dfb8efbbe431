/*
 * Entry screen for the scrolling light: it copies the typed text into a MarqueeConfig and opens
 * MarqueeDisplayActivity with it, and also opens the pixel LED editor, template and history
 * screens. Templates and history are started for a result, and a returned "config" extra replaces
 * the current config and refills the text box. The toolbar's navigation button finishes the
 * activity.
 */
package com.lms.ledtool.scrollinglight;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.lms.ledtool.R;
import com.zenviria.base.ui.BaseUIActivity;

/**
 * 滚动灯主Activity
 */
public class ScrollingLightMainActivity extends BaseUIActivity {

    private EditText editTextInput;
    private Button btnStart;
    private CardView cardPixelLed;
    private CardView cardTemplates;
    private CardView cardHistory;

    /**
     * Starts as the default config and is replaced by any config returned from templates or
     * history; its text is overwritten on each start.
     */
    private MarqueeConfig currentConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.mToolBar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        currentConfig = MarqueeConfig.createDefault();

        initViews();
        setupListeners();
    }

    private void initViews() {
        editTextInput = findViewById(R.id.editTextInput);
        btnStart = findViewById(R.id.btnStart);
        cardPixelLed = findViewById(R.id.cardPixelLed);
        cardTemplates = findViewById(R.id.cardTemplates);
        cardHistory = findViewById(R.id.cardHistory);
    }

    private void setupListeners() {
        btnStart.setOnClickListener(v -> startMarquee());
        
        cardPixelLed.setOnClickListener(v -> {
            startActivity(new Intent(this, PixelLedEditorActivity.class));
        });

        cardTemplates.setOnClickListener(v -> openTemplates());
        
        cardHistory.setOnClickListener(v -> openHistory());
    }



    private void startMarquee() {
        String text = editTextInput.getText().toString().trim();
        // Blank or whitespace-only input falls back to the default_text string resource.
        if (text.isEmpty()) {
            text = getString(R.string.default_text);
        }
        
        currentConfig.setText(text);
        Intent intent = new Intent(this, MarqueeDisplayActivity.class);
        // Sent under the "config" key, the same key onActivityResult reads back.
        intent.putExtra("config", currentConfig);
        startActivity(intent);
    }

    private void openTemplates() {
        Intent intent = new Intent(this, TemplateActivity.class);
        // onActivityResult does not check the request codes 101 and 102; any OK result carrying a
        // config is accepted.
        startActivityForResult(intent, 101);
    }

    private void openHistory() {
        Intent intent = new Intent(this, HistoryActivity.class);
        startActivityForResult(intent, 102);
    }


    private void openLyrics() {
        String text = editTextInput.getText().toString().trim();
        Intent intent = new Intent(this, LyricsActivity.class);
        // The "lyrics" extra is added only when the trimmed text is non-empty.
        if (!text.isEmpty()) {
            intent.putExtra("lyrics", text);
        }
        startActivity(intent);
    }

    private void openMarketplace() {
    }

    private void openSettings() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        
        // Cancelled results or results without data leave the current config and text unchanged.
        if (resultCode == RESULT_OK && data != null) {
            MarqueeConfig config = (MarqueeConfig) data.getSerializableExtra("config");
            if (config != null) {
                currentConfig = config;
                editTextInput.setText(config.getText());
            }
        }
    }

    @Override
    protected boolean needFullScreen() {
        return false;
    }
}
