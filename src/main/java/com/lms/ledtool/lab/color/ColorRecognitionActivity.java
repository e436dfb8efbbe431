/*
 * Identifies a color either from the camera preview or from typed HEX/RGB text. Both paths end in
 * show(), which runs ColorAnalyzer and fills the info card. manualMode only swaps which of the two
 * layers is visible, and the screen starts in camera mode. Camera mode samples the preview bitmap
 * at the crosshair's center and tints the crosshair with the result. Manual mode parses the input
 * and paints the preview swatch.
 */
package com.lms.ledtool.lab.color;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lms.ledtool.R;
import com.lms.ledtool.databinding.ActivityColorRecognitionBinding;

import java.util.Locale;

/**
 * 颜色识别：相机模式取准星下的颜色，手动模式输入 HEX / RGB，交给 {@link ColorAnalyzer} 识别名称、色系、情绪和场景。
 */
public class ColorRecognitionActivity extends AppCompatActivity {

    private ActivityColorRecognitionBinding binding;
    private final ColorAnalyzer analyzer = new ColorAnalyzer();
    private boolean manualMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityColorRecognitionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnBackColorRec.setOnClickListener(v -> finish());
        binding.btnModeToggle.setOnClickListener(v -> setManualMode(!manualMode));
        // Sampling happens only on a tap on the camera layer; frames are never sampled
        // continuously.
        binding.cameraLayer.setOnClickListener(v -> pickUnderCrosshair());
        binding.btnAnalyze.setOnClickListener(v -> analyzeInput());
        setManualMode(false);
    }

    private void setManualMode(boolean manual) {
        manualMode = manual;
        binding.manualLayer.setVisibility(manual ? View.VISIBLE : View.GONE);
        binding.cameraLayer.setVisibility(manual ? View.GONE : View.VISIBLE);
    }

    /** 取预览画面中准星中心的像素 */
    private void pickUnderCrosshair() {
        Bitmap frame = binding.previewCamera.getBitmap();
        if (frame == null) {
            Toast.makeText(this, R.string.color_rec_no_frame, Toast.LENGTH_SHORT).show();
            return;
        }
        // Crosshair center converted into preview coordinates. For example, a crosshair at x=500
        // with width 40 over a preview at x=20 gives 500+20-20=500.
        int x = (int) (binding.crosshair.getX() + binding.crosshair.getWidth() / 2f - binding.previewCamera.getX());
        int y = (int) (binding.crosshair.getY() + binding.crosshair.getHeight() / 2f - binding.previewCamera.getY());
        // Clamped into the bitmap, so a crosshair partly outside the frame samples the nearest
        // edge pixel instead of going out of range.
        int pixel = frame.getPixel(Math.max(0, Math.min(frame.getWidth() - 1, x)),
                Math.max(0, Math.min(frame.getHeight() - 1, y)));
        // The pixel's alpha is dropped; only red, green and blue reach the analyzer.
        ColorResult result = show(Color.red(pixel), Color.green(pixel), Color.blue(pixel));
        binding.crosshair.setColor(result.displayColor);
    }

    /** 手动模式：优先 HEX，为空时用 RGB */
    private void analyzeInput() {
        // RGB is read only when the HEX field is blank. A non-blank but invalid HEX is reported as
        // an error even if the RGB text is valid.
        int[] rgb = parseHex(binding.etHex.getText().toString());
        if (rgb == null && binding.etHex.getText().toString().trim().isEmpty()) {
            rgb = parseRgb(binding.etRgb.getText().toString());
        }
        if (rgb == null) {
            Toast.makeText(this, R.string.color_rec_invalid, Toast.LENGTH_SHORT).show();
            return;
        }
        ColorResult result = show(rgb[0], rgb[1], rgb[2]);
        binding.colorPreviewManual.setBackgroundColor(result.displayColor);
    }

    private ColorResult show(int r, int g, int b) {
        ColorResult result = analyzer.analyze(r, g, b);
        binding.infoCardColorRec.setResult(result);
        return result;
    }

    /** "#RRGGBB" 或 "RRGGBB" */
    private static int[] parseHex(String s) {
        // Uppercased with Locale.US, so the hex pattern check does not depend on the device
        // locale.
        String hex = s.trim().toUpperCase(Locale.US);
        if (hex.startsWith("#")) hex = hex.substring(1);
        if (!hex.matches("[0-9A-F]{6}")) return null;
        // Six hex digits fit in an int. For example, "FF8000" becomes 0xFF8000, which gives r=255,
        // g=128, b=0.
        int c = Integer.parseInt(hex, 16);
        return new int[]{(c >> 16) & 0xFF, (c >> 8) & 0xFF, c & 0xFF};
    }

    /** "r, g, b"，逗号或空格分隔，每项 0-255 */
    private static int[] parseRgb(String s) {
        // Splits on runs of ASCII commas, full-width commas or whitespace, so "255, 128 ,0" yields
        // exactly three parts.
        String[] parts = s.trim().split("[,，\\s]+");
        if (parts.length != 3) return null;
        int[] out = new int[3];
        for (int i = 0; i < 3; i++) {
            // Only 1-3 digit numbers pass, which rejects signs and empty parts. Values above 255,
            // such as "256", fail on the next check.
            if (!parts[i].matches("\\d{1,3}")) return null;
            out[i] = Integer.parseInt(parts[i]);
            if (out[i] > 255) return null;
        }
        return out;
    }
}
