/*
 * Drives ColorRecognitionActivity through its two input modes and checks the name, family, values
 * text, swatch and similar-colour row it fills. In camera mode a click on the camera layer reads
 * the colour under the crosshair from the preview view. The mode toggle swaps to the manual layer,
 * where the analyze button reads the HEX field and falls back to the RGB field only when HEX is
 * empty. Invalid input raises a toast and leaves the last good result on screen.
 */
package com.lms.ledtool.lab.color;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lms.ledtool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ColorRecognitionActivityTest {

    @Test
    public void namesTheColourUnderTheCrosshairAndTypedValues() {
        ColorRecognitionActivity activity = Robolectric.buildActivity(ColorRecognitionActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.tv_color_name);

        // camera mode: what the preview shows under the crosshair (the stand-in preview shows its background)
        activity.findViewById(R.id.preview_camera).setBackgroundColor(Color.rgb(0xFF, 0x63, 0x47));
        activity.findViewById(R.id.camera_layer).performClick();
        // 255, 99, 71 matches the tomato entry; the name line joins the Chinese and English names
        // with two spaces.
        assertEquals("番茄红  Tomato Red", name.getText().toString());
        // The family line shows a localised label, not the raw family key that ColorResult holds.
        assertEquals("暖色系", ((TextView) activity.findViewById(R.id.tv_family)).getText().toString());

        // manual mode
        activity.findViewById(R.id.btn_mode_toggle).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.manual_layer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.camera_layer).getVisibility());
        EditText hex = activity.findViewById(R.id.et_hex);
        EditText rgb = activity.findViewById(R.id.et_rgb);
        hex.setText("#008080");
        activity.findViewById(R.id.btn_analyze).performClick();
        assertEquals("青绿色  Teal", name.getText().toString());
        // tv_values puts HEX, RGB and HSL on three lines; for 0, 128, 128 the hue is 180° and the
        // lightness is (128/255 + 0) / 2, shown as 25%.
        assertEquals("HEX #008080\nRGB 0, 128, 128\nHSL 180°, 100%, 25%",
                ((TextView) activity.findViewById(R.id.tv_values)).getText().toString());
        assertEquals(Color.rgb(0, 128, 128),
                ((ColorDrawable) activity.findViewById(R.id.color_preview_manual).getBackground()).getColor());
        // row_similar gets one child view per similar colour, five in all.
        assertEquals(5, ((LinearLayout) activity.findViewById(R.id.row_similar)).getChildCount());

        // RGB is used when HEX is empty; bad input only warns
        hex.setText("");
        // The first separator is a full-width comma, so the RGB parser accepts that form as well
        // as the ASCII comma.
        rgb.setText("255，255, 240");
        activity.findViewById(R.id.btn_analyze).performClick();
        assertEquals("象牙白  Ivory", name.getText().toString());
        // 256 is out of range for a channel; manual input rejects it with a toast, where analyze
        // itself would clamp it.
        rgb.setText("256,0,0");
        activity.findViewById(R.id.btn_analyze).performClick();
        assertEquals("请输入正确的 HEX 或 RGB 值", ShadowToast.getTextOfLatestToast());
        // A five-digit HEX is also rejected; the name still shows Ivory from the last good
        // analysis, and the toast count reaches two.
        hex.setText("#12345");
        activity.findViewById(R.id.btn_analyze).performClick();
        assertEquals("象牙白  Ivory", name.getText().toString());
        assertEquals(2, ShadowToast.shownToastCount());
    }
}
