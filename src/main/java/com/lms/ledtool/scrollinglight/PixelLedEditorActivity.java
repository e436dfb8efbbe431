/*
 * Lets the user pick an image, convert it to an LED matrix with chosen mode, grid size, threshold,
 * shape, background, dot size and glow, preview the result, and open it in
 * PixelLedDisplayActivity. Control changes go through a 200 ms main-thread debounce into
 * rebuildMatrix. That method reads all widget state on the UI thread, converts on a single
 * background thread, then posts the matrix and preview back to the UI thread. The latest result is
 * kept in lastMatrix, and the full-screen button sends it together with the speed slider value.
 * The source and preview bitmaps are owned here and recycled when replaced or when the activity is
 * destroyed.
 */
package com.lms.ledtool.scrollinglight;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lms.ledtool.R;
import com.zenviria.base.ui.BaseUIActivity;

import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 点阵数据编译器页面：选择图片 → 转换为点阵 → 预览 → 全屏展示。
 */
public class PixelLedEditorActivity extends BaseUIActivity {

    /**
     * Request code that ties the image-chooser result back in onActivityResult.
     */
    private static final int REQ_PICK_IMAGE = 441;

    private ImageView ivPreview;
    private Button btnPick;
    private Button btnFullscreen;
    private RadioGroup rgMode;
    private RadioGroup rgShape;
    private RadioGroup rgBgColor;
    private RadioGroup rgDotSize;
    private CheckBox swGlow;
    private SeekBar sbCols;
    private SeekBar sbRows;
    private SeekBar sbThreshold;
    private SeekBar sbSpeed;
    private TextView tvCols;
    private TextView tvRows;
    private TextView tvThreshold;
    private TextView tvSpeed;

    /**
     * A single thread runs conversions one at a time, in the order they were submitted.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Bitmap sourceBitmap;
    private Bitmap previewBitmap;
    private LedPixelMatrix lastMatrix;
    private final Handler debounceHandler = new Handler(Looper.getMainLooper());
    private final Runnable rebuildRunnable = this::rebuildMatrix;

    /**
     * Each new change cancels the pending rebuild, so a burst of slider moves yields one rebuild
     * 200 ms after the last move.
     */
    private void requestRebuild() {
        debounceHandler.removeCallbacks(rebuildRunnable);
        debounceHandler.postDelayed(rebuildRunnable, 200);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pixel_led_editor);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> finish());

        ivPreview = findViewById(R.id.iv_preview);
        btnPick = findViewById(R.id.btn_pick_image);
        btnFullscreen = findViewById(R.id.btn_fullscreen);
        rgMode = findViewById(R.id.rg_mode);
        rgShape = findViewById(R.id.rg_shape);
        rgBgColor = findViewById(R.id.rg_bg_color);
        rgDotSize = findViewById(R.id.rg_dot_size);
        swGlow = findViewById(R.id.sw_glow);
        sbCols = findViewById(R.id.sb_cols);
        sbRows = findViewById(R.id.sb_rows);
        sbThreshold = findViewById(R.id.sb_threshold);
        sbSpeed = findViewById(R.id.sb_speed);
        tvCols = findViewById(R.id.tv_cols);
        tvRows = findViewById(R.id.tv_rows);
        tvThreshold = findViewById(R.id.tv_threshold);
        tvSpeed = findViewById(R.id.tv_speed);

        btnPick.setOnClickListener(v -> pickImage());
        btnFullscreen.setOnClickListener(v -> openFullscreen());

        // Shared by the columns, rows and threshold sliders because they affect the matrix. The
        // speed slider only updates its label, because speed is read at launch time.
        SeekBar.OnSeekBarChangeListener listener = new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                updateLabels();
                requestRebuild();
            }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        };
        sbCols.setOnSeekBarChangeListener(listener);
        sbRows.setOnSeekBarChangeListener(listener);
        sbThreshold.setOnSeekBarChangeListener(listener);
        sbSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) { updateLabels(); }
            @Override public void onStartTrackingTouch(SeekBar seekBar) {}
            @Override public void onStopTrackingTouch(SeekBar seekBar) {}
        });

        rgMode.setOnCheckedChangeListener((group, checkedId) -> {
            // The threshold controls show only for black/white and inverted, the two modes that
            // use a threshold.
            boolean showThreshold = (checkedId == R.id.rb_bw || checkedId == R.id.rb_inverted);
            tvThreshold.setVisibility(showThreshold ? View.VISIBLE : View.GONE);
            sbThreshold.setVisibility(showThreshold ? View.VISIBLE : View.GONE);
            requestRebuild();
        });
        rgShape.setOnCheckedChangeListener((group, checkedId) -> requestRebuild());
        rgBgColor.setOnCheckedChangeListener((group, checkedId) -> requestRebuild());
        rgDotSize.setOnCheckedChangeListener((group, checkedId) -> requestRebuild());
        swGlow.setOnCheckedChangeListener((btn, isChecked) -> {
            swGlow.setText(isChecked ? "\uD83D\uDCA1 \u5F00\u542F\u53D1\u5149\u7279\u6548 (ON)" : "\uD83D\uDCA1 \u5173\u95ED\u53D1\u5149\u7279\u6548 (OFF)");
            requestRebuild();
        });
        // Sets the initial glow label, since the listener above fires only on later changes.
        swGlow.setText(swGlow.isChecked() ? "\uD83D\uDCA1 \u5F00\u542F\u53D1\u5149\u7279\u6548 (ON)" : "\uD83D\uDCA1 \u5173\u95ED\u53D1\u5149\u7279\u6548 (OFF)");

        updateLabels();
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The chosen image comes back through onActivityResult with REQ_PICK_IMAGE.
        startActivityForResult(Intent.createChooser(intent, "\u9009\u62e9\u56fe\u7247"), REQ_PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQ_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        // Decodes at reduced resolution so that the longest side is brought within 1536 px by
        // power-of-two sampling.
        Bitmap bmp = decodeSampledBitmap(uri, 1536);
        if (bmp == null) {
            Toast.makeText(this, "\u56fe\u7247\u52a0\u8f7d\u5931\u8d25", Toast.LENGTH_SHORT).show();
            return;
        }
        // The previous source is recycled only after the new one decoded successfully.
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        sourceBitmap = bmp;
        btnFullscreen.setEnabled(true);
        // Rebuilds at once, skipping the debounce. rebuildMatrix disables the button again until
        // the new result arrives.
        rebuildMatrix();
    }

    /**
     * First pass reads only the image size. The stream is then reopened because the first pass
     * consumed it. Any failure, including a null stream, returns null.
     */
    private Bitmap decodeSampledBitmap(Uri uri, int maxSize) {
        try (InputStream is = getContentResolver().openInputStream(uri)) {
            if (is == null) return null;
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, opts);
            opts.inJustDecodeBounds = false;
            opts.inSampleSize = calculateInSampleSize(opts.outWidth, opts.outHeight, maxSize);
            try (InputStream is2 = getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(is2, null, opts);
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Doubles the sample size until the longest side fits. For 4000×3000 with a limit of 1536:
     * 4000 > 1536 gives 2, 2000 > 1536 gives 4, and 1000 fits, so the result is 4.
     */
    private static int calculateInSampleSize(int width, int height, int maxSize) {
        int largest = Math.max(width, height);
        int size = 1;
        while (largest / size > maxSize) {
            size *= 2;
        }
        return Math.max(1, size);
    }

    private void updateLabels() {
        // Slider positions are offset by 32, so position 0 means 32 columns or rows, well above
        // the converter's minimum of 8. The same offset is used in rebuildMatrix.
        int cols = sbCols.getProgress() + 32;
        int rows = sbRows.getProgress() + 32;
        tvCols.setText("\u5217\u6570 (\u5bbd): " + cols);
        tvRows.setText("\u884c\u6570 (\u9ad8): " + rows);
        tvThreshold.setText("\u9ed1\u767d\u9608\u503c: " + sbThreshold.getProgress());
        // The +40 offset matches the speed sent in openFullscreen.
        int speed = sbSpeed.getProgress() + 40;
        tvSpeed.setText("\u5927\u5c4f\u6eda\u52a8\u901f\u5ea6: " + speed);
    }

    private void rebuildMatrix() {
        // Nothing is converted until an image has been loaded.
        if (sourceBitmap == null || sourceBitmap.isRecycled()) return;
        int cols = sbCols.getProgress() + 32;
        int rows = sbRows.getProgress() + 32;

        int checkedMode = rgMode.getCheckedRadioButtonId();
        int colorMode;
        // Translates the checked radio button into the converter's numeric colour mode. An
        // unchecked or unlisted button falls back to 0, black and white.
        if (checkedMode == R.id.rb_color)         colorMode = 1;
        else if (checkedMode == R.id.rb_grayscale) colorMode = 2;
        else if (checkedMode == R.id.rb_inverted)  colorMode = 3;
        else if (checkedMode == R.id.rb_red)       colorMode = 4;
        else if (checkedMode == R.id.rb_green)     colorMode = 5;
        else if (checkedMode == R.id.rb_blue)      colorMode = 6;
        else if (checkedMode == R.id.rb_high_contrast) colorMode = 7;
        else                                      colorMode = 0;
        int threshold = sbThreshold.getProgress();
        // Fixed red, used only by the black/white and inverted modes.
        int ledColor = 0xFFFF0000; // default red LED for B/W

        int checkedBg = rgBgColor.getCheckedRadioButtonId();
        int bgColor;
        if (checkedBg == R.id.rb_bg_gray)  bgColor = 0xFF333333;
        else if (checkedBg == R.id.rb_bg_white) bgColor = 0xFFFFFFFF;
        else                                bgColor = 0xFF000000;

        int checkedShape = rgShape.getCheckedRadioButtonId();
        int shapeIndex;
        if (checkedShape == R.id.rb_shape_square)      shapeIndex = 1;
        else if (checkedShape == R.id.rb_shape_heart)   shapeIndex = 2;
        else if (checkedShape == R.id.rb_shape_diamond) shapeIndex = 3;
        else                                           shapeIndex = 0;

        int checkedDotSize = rgDotSize.getCheckedRadioButtonId();
        int dotSize;
        if (checkedDotSize == R.id.rb_size_small)  dotSize = 0;
        else if (checkedDotSize == R.id.rb_size_large) dotSize = 2;
        else                                         dotSize = 1;

        boolean glow = swGlow.isChecked();

        // Keeps the user from opening a stale matrix while a conversion is pending.
        btnFullscreen.setEnabled(false);

        // All inputs were copied into locals above, so the background task never touches widgets.
        executor.execute(() -> {
            try {
                LedPixelMatrix matrix = PixelLedConverter.fromBitmap(
                        sourceBitmap, cols, rows, colorMode, threshold, ledColor, bgColor,
                        shapeIndex, glow, dotSize);
                // Large grids get 2 px dots to keep the preview small. For example, 200×100 gives
                // a 400×200 bitmap, while 64×32 at 5 px gives 320×160.
                int previewDot = cols <= 150 && rows <= 150 ? 5 : 2;
                Bitmap preview = PixelLedConverter.toPreviewBitmap(matrix, previewDot);
                // Results are applied on the UI thread. The old preview is recycled just before
                // the new one is set.
                runOnUiThread(() -> {
                    lastMatrix = matrix;
                    if (previewBitmap != null && !previewBitmap.isRecycled()) {
                        previewBitmap.recycle();
                    }
                    previewBitmap = preview;
                    ivPreview.setImageBitmap(previewBitmap);
                    btnFullscreen.setEnabled(true);
                });
            } catch (Exception e) {
                // Any exception during conversion ends in a short toast.
                runOnUiThread(() -> {
                    Toast.makeText(this, "\u70b9\u9635\u751f\u6210\u5931\u8d25", Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    private void openFullscreen() {
        // Stays null until the first conversion has finished.
        if (lastMatrix == null) {
            Toast.makeText(this, "\u8bf7\u5148\u9009\u62e9\u56fe\u7247", Toast.LENGTH_SHORT).show();
            return;
        }
        // The speed matches the label value, progress+40. The display screen maps it back to its
        // slider as speed-10.
        float speed = sbSpeed.getProgress() + 40;
        Intent intent = new Intent(this, PixelLedDisplayActivity.class);
        intent.putExtra(PixelLedDisplayActivity.EXTRA_MATRIX, lastMatrix);
        intent.putExtra(PixelLedDisplayActivity.EXTRA_SPEED, speed);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Interrupts any running or queued conversion before the bitmaps are recycled.
        executor.shutdownNow();
        if (sourceBitmap != null && !sourceBitmap.isRecycled()) {
            sourceBitmap.recycle();
        }
        if (previewBitmap != null && !previewBitmap.isRecycled()) {
            previewBitmap.recycle();
        }
    }

    @Override
    protected boolean needFullScreen() {
        return false;
    }
}
