/*
 * Checks the dot-matrix screen from end to end, and DotMatrixImageView's cell averaging and colour
 * modes on their own. The first test feeds a picture through the shadow content resolver, renders
 * it as dots and saves it to MediaStore. The other two tests drive the view directly. Native
 * graphics mode gives bitmaps real pixels for compress, decode and getPixel.
 */
package com.lms.ledtool.ui.dotmatrix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.SeekBar;

import com.lms.ledtool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DotMatrixActivityTest {

    /** 左半红、右半蓝 */
    private static Bitmap redBlue(int width, int height) {
        // eraseColor fills everything blue, then the loop paints columns below width / 2 red; for
        // width 40, columns 0–19 are red and 20–39 blue.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width / 2; x++) {
                bitmap.setPixel(x, y, Color.RED);
            }
        }
        return bitmap;
    }

    @Test
    public void pickedPictureIsDrawnAsLedDotsAndSavedToTheGallery() {
        DotMatrixActivity activity = Robolectric.buildActivity(DotMatrixActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DotMatrixActivity.class)).setup().get();
        activity.findViewById(R.id.btnSelectImage).performClick();
        // receiveResult needs this same recorded intent to route the result back to the activity's
        // onActivityResult.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        ByteArrayOutputStream png = new ByteArrayOutputStream();
        redBlue(40, 20).compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri picked = Uri.parse("content://media/picked/1");
        // This makes opening the picked URI return the PNG bytes; a ByteArrayInputStream can be
        // read only once.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        ((SeekBar) activity.findViewById(R.id.sbDensity)).setProgress(0);

        DotMatrixImageView view = activity.findViewById(R.id.dotMatrixView);
        // The 40x20 picture is 2:1, so rendering it 80 wide gives 40 rows of pixels. Pixel (5, 5)
        // is in a red dot on the left half, (75, 35) is in a blue dot on the right, and the corner
        // is the black background.
        Bitmap dots = view.renderBitmap(80);
        assertEquals(40, dots.getHeight());
        assertEquals(Color.RED, dots.getPixel(5, 5));
        assertEquals(Color.BLUE, dots.getPixel(75, 35));
        assertEquals(Color.BLACK, dots.getPixel(0, 0));

        // Fixing the insert id makes the saved image's URI predictable, so the stream registered
        // for id 1 receives the bytes that the save writes.
        shadowOf(activity.getContentResolver()).setNextDatabaseIdForInserts(0);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);
        activity.findViewById(R.id.btnSave).performClick();
        Bitmap stored = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        // The save renders at 1080 wide whatever the source size, here from a 40-pixel picture.
        assertEquals(1080, stored.getWidth());
        assertEquals(activity.getString(R.string.dotmatrix_saved), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cellsTakeTheAverageColourAndTransparentCellsStayDark() {
        DotMatrixImageView view = new DotMatrixImageView(RuntimeEnvironment.getApplication());
        Bitmap source = Bitmap.createBitmap(6, 2, Bitmap.Config.ARGB_8888);
        source.setPixels(new int[]{
                Color.RED, Color.RED, Color.RED, Color.GREEN, 0, 0,
                Color.RED, Color.RED, Color.RED, Color.GREEN, 0, 0}, 0, 6, 0, 0, 6, 2);
        // Density 3 gives three cell columns, each 6 / 3 = 2 pixels wide, and the 2-pixel height
        // makes one row. Columns 2–3 hold two red and two green pixels, which average to (127.5,
        // 127.5, 0) and are stored as 127. The transparent columns stay 0.
        view.setDensity(3);
        view.setSource(source);
        assertEquals(1, view.mRows);
        assertArrayEquals(new int[]{Color.RED, Color.rgb(127, 127, 0), 0}, view.mCells);
        // a taller picture gives more rows
        view.setSource(Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888));
        // A 6x6 picture gives three rows of 2-pixel cells.
        assertEquals(3, view.mRows);
    }

    @Test
    public void colourModesRecolourEachDot() {
        DotMatrixImageView view = new DotMatrixImageView(RuntimeEnvironment.getApplication());
        // Worked values for c: grayscale 0.299·200 + 0.587·100 + 0.114·50 = 124.2 gives 124.
        // Inverted is 255 minus each channel. Sepia is 165, 147, 114. Posterize rounds to steps of
        // 85, so 50 gives 85. Bright boost is ×1.5 clamped, so 300 becomes 255.
        int c = Color.rgb(200, 100, 50);
        int dark = Color.rgb(20, 20, 20);
        assertEquals(c, view.dotColor(c));
        assertEquals(0, view.dotColor(0));
        view.setColorMode(DotMatrixImageView.MODE_MONOCHROME);
        view.setForegroundColor(Color.CYAN);
        // In monochrome a dark dot drops to 0 and a light one takes the foreground colour.
        assertEquals(0, view.dotColor(dark));
        assertEquals(Color.CYAN, view.dotColor(Color.WHITE));
        view.setColorMode(DotMatrixImageView.MODE_GRAYSCALE);
        assertEquals(Color.rgb(124, 124, 124), view.dotColor(c));
        view.setColorMode(DotMatrixImageView.MODE_INVERTED);
        assertEquals(Color.rgb(55, 155, 205), view.dotColor(c));
        view.setColorMode(DotMatrixImageView.MODE_SEPIA);
        assertEquals(Color.rgb(165, 147, 114), view.dotColor(c));
        view.setColorMode(DotMatrixImageView.MODE_POSTERIZE);
        assertEquals(Color.rgb(170, 85, 85), view.dotColor(c));
        view.setColorMode(DotMatrixImageView.MODE_BRIGHT_BOOST);
        assertEquals(Color.rgb(255, 150, 75), view.dotColor(c));
        view.setColorMode(DotMatrixImageView.MODE_CYBERPUNK);
        assertEquals(Color.rgb(255, 0, 255), view.dotColor(Color.BLACK));
        assertEquals(Color.rgb(0, 255, 255), view.dotColor(Color.WHITE));
    }
}
