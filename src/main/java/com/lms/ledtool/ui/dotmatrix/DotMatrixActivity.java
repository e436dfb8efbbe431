/*
 * Turns either the app name drawn as text or a picked image into an LED dot-matrix preview, and
 * saves the result as a PNG in the gallery. Sliders, radio groups and colour swatches each push
 * one setting straight into DotMatrixImageView, which then resamples or redraws itself; the
 * activity keeps no copy of these settings. onCreate attaches every listener first and then calls
 * reset(), so when defaults change they pass through the same listener code that updates labels.
 * Only after that is the default text source supplied. Picked images arrive in onActivityResult
 * and replace the source through showSource.
 */
package com.lms.ledtool.ui.dotmatrix;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import com.lms.ledtool.R;
import com.lms.ledtool.databinding.ActivityDotMatrixBinding;
import com.lms.ledtool.util.ToastNativeLayoutUtils;
import com.zenviria.base.ui.BaseUIActivity;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 头像点阵：文字或选的图片画成 LED 点阵；可调密度、点大小、颜色模式、点形状，保存到相册。
 */
public class DotMatrixActivity extends BaseUIActivity {
    /**
     * Request code that links the image-picker launch to its result in onActivityResult.
     */
    static final int REQUEST_PICK_IMAGE = 1001;
    /**
     * Swatch colours for monochrome mode, in display order; index 0 is also the foreground colour
     * that reset() restores.
     */
    static final int[] FG_COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.WHITE};
    // 列数 = 进度 + 8
    private static final int DENSITY_OFFSET = 8;
    // 点大小百分比 = 进度 + 10
    private static final int DOT_SIZE_OFFSET = 10;
    /**
     * 24 + DENSITY_OFFSET gives 32 columns and 70 + DOT_SIZE_OFFSET gives 80%, the same values
     * DotMatrixImageView starts with.
     */
    private static final int DEFAULT_DENSITY_PROGRESS = 24;
    private static final int DEFAULT_DOT_SIZE_PROGRESS = 70;
    private ActivityDotMatrixBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityDotMatrixBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.btnBack.setOnClickListener(v -> finish());
        mBinding.btnSelectImage.setOnClickListener(v -> {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_PICK_IMAGE);
        });
        mBinding.btnSave.setOnClickListener(v -> save());
        mBinding.btnReset.setOnClickListener(v -> reset());
        mBinding.sbDensity.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Slider progress 0 maps to 8 columns, so this slider never sets fewer than 8;
                // e.g. progress 24 gives 32 columns.
                int columns = progress + DENSITY_OFFSET;
                mBinding.tvDensityVal.setText(String.valueOf(columns));
                mBinding.dotMatrixView.setDensity(columns);
            }
        });
        mBinding.sbDotSize.setOnSeekBarChangeListener(new SimpleSeekBarListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // e.g. progress 70 gives 80%, the dot diameter as a share of its cell.
                int percent = progress + DOT_SIZE_OFFSET;
                mBinding.tvSizeVal.setText(percent + "%");
                mBinding.dotMatrixView.setDotSize(percent);
            }
        });
        // Swatches only matter in monochrome mode, so the colour row is shown only while that mode
        // is selected.
        mBinding.rgColorMode.setOnCheckedChangeListener((group, checkedId) -> {
            int mode = colorModeOf(checkedId);
            mBinding.dotMatrixView.setColorMode(mode);
            mBinding.colorSelector.setVisibility(mode == DotMatrixImageView.MODE_MONOCHROME ? View.VISIBLE : View.GONE);
        });
        mBinding.rgShape.setOnCheckedChangeListener((group, checkedId) -> mBinding.dotMatrixView.setShape(shapeOf(checkedId)));
        // Swatch diameter 32 dp and margin 4 dp, converted to pixels with the display density;
        // e.g. 64 px and 8 px at density 2.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        // The loop variable is final so that each click listener captures its own colour.
        for (final int color : FG_COLORS) {
            View swatch = new View(this);
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(color);
            swatch.setBackground(dot);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.setMargins(margin, margin, margin, margin);
            swatch.setOnClickListener(v -> mBinding.dotMatrixView.setForegroundColor(color));
            mBinding.llFgColorContainer.addView(swatch, lp);
        }
        // Runs after all listeners are attached so that applying defaults goes through them; the
        // default source is then the app name as white text.
        reset();
        showSource(textBitmap(getString(R.string.app_name)));
    }

    /** 没选图片时的点阵内容：白色文字 */
    private static Bitmap textBitmap(String text) {
        // Draws at 64 px with an 8 px margin on every side; the width is at least 1 so that an
        // empty string still yields a bitmap with positive size.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setTextSize(64);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(text)) + 16);
        int height = (int) Math.ceil(fm.descent - fm.ascent) + 16;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // ascent is negative, so a baseline of 8 - ascent puts the top of the tallest glyph 8 px
        // below the top edge.
        new Canvas(bitmap).drawText(text, 8, 8 - fm.ascent, paint);
        return bitmap;
    }

    /**
     * Shows the raw bitmap in imgOriginal and hands the same bitmap to the preview, which
     * resamples it at once.
     */
    private void showSource(Bitmap bitmap) {
        mBinding.imgOriginal.setImageBitmap(bitmap);
        mBinding.dotMatrixView.setSource(bitmap);
    }

    /**
     * Restores all defaults; the colour row is hidden here directly rather than left to the
     * colour-mode listener.
     */
    private void reset() {
        mBinding.sbDensity.setProgress(DEFAULT_DENSITY_PROGRESS);
        mBinding.sbDotSize.setProgress(DEFAULT_DOT_SIZE_PROGRESS);
        mBinding.rgColorMode.check(R.id.rbColor);
        mBinding.rgShape.check(R.id.rbCircle);
        mBinding.dotMatrixView.setForegroundColor(FG_COLORS[0]);
        mBinding.colorSelector.setVisibility(View.GONE);
    }

    /**
     * Maps the checked radio id to a view colour mode; rbColor and any other id, including -1 when
     * nothing is checked, fall back to MODE_COLOR.
     */
    private static int colorModeOf(int checkedId) {
        if (checkedId == R.id.rbMonochrome) return DotMatrixImageView.MODE_MONOCHROME;
        if (checkedId == R.id.rbGrayscale) return DotMatrixImageView.MODE_GRAYSCALE;
        if (checkedId == R.id.rbInverted) return DotMatrixImageView.MODE_INVERTED;
        if (checkedId == R.id.rbSepia) return DotMatrixImageView.MODE_SEPIA;
        if (checkedId == R.id.rbPosterize) return DotMatrixImageView.MODE_POSTERIZE;
        if (checkedId == R.id.rbBrightBoost) return DotMatrixImageView.MODE_BRIGHT_BOOST;
        if (checkedId == R.id.rbCyberpunk) return DotMatrixImageView.MODE_CYBERPUNK;
        return DotMatrixImageView.MODE_COLOR;
    }

    /**
     * Same mapping for dot shapes, with SHAPE_CIRCLE as the fallback.
     */
    private static int shapeOf(int checkedId) {
        if (checkedId == R.id.rbSquare) return DotMatrixImageView.SHAPE_SQUARE;
        if (checkedId == R.id.rbDiamond) return DotMatrixImageView.SHAPE_DIAMOND;
        if (checkedId == R.id.rbHeart) return DotMatrixImageView.SHAPE_HEART;
        if (checkedId == R.id.rbHexagon) return DotMatrixImageView.SHAPE_HEXAGON;
        if (checkedId == R.id.rbPlus) return DotMatrixImageView.SHAPE_PLUS;
        if (checkedId == R.id.rbStar) return DotMatrixImageView.SHAPE_STAR;
        if (checkedId == R.id.rbTriangle) return DotMatrixImageView.SHAPE_TRIANGLE;
        return DotMatrixImageView.SHAPE_CIRCLE;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores other request codes, a cancelled pick and a result that carries no Uri.
        if (requestCode != REQUEST_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // try-with-resources closes the stream on every path, including the early return below.
        try (InputStream in = getContentResolver().openInputStream(data.getData())) {
            // decodeStream yields null for data it cannot decode; that case and an IOException
            // both show the failure toast and keep the current source.
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                ToastNativeLayoutUtils.toast(this, R.string.dotmatrix_load_failed);
                return;
            }
            showSource(bitmap);
        } catch (IOException e) {
            ToastNativeLayoutUtils.toast(this, R.string.dotmatrix_load_failed);
        }
    }

    /** 存进相册 Pictures/LED */
    private void save() {
        // Renders a new 1080 px wide image on a black background, independent of the on-screen
        // size; the height follows the rows-to-columns ratio.
        Bitmap bitmap = mBinding.dotMatrixView.renderBitmap(1080);
        ContentValues values = new ContentValues();
        // The millisecond timestamp gives each save its own file name.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "dot_matrix_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        // The image goes to Pictures/LED through MediaStore, so no direct file path is written.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/LED");
        // insert can return null; then nothing is written and the failure toast below is shown.
        Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri != null) {
            try (OutputStream out = getContentResolver().openOutputStream(uri)) {
                // Success needs both an open stream and a successful compress; the quality value
                // 100 has no effect on lossless PNG.
                if (out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    ToastNativeLayoutUtils.toast(this, R.string.dotmatrix_saved);
                    return;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached on every failure: no Uri, no stream, a failed compress or an IOException.
        ToastNativeLayoutUtils.toast(this, R.string.dotmatrix_save_failed);
    }

    /**
     * Empty start and stop callbacks, so the slider listeners above implement only
     * onProgressChanged.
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
