/*
 * Adds handwriting mode on top of the shared drawing board. It hides the description, album and
 * share controls, starts with a red pen, and turns the save button into a banner preview.
 * showBanner samples the drawn area into an LED dot bitmap with toLedBitmap. It then lays a
 * full-screen BannerView over the content, and that view scrolls the bitmap until tapped.
 */
package com.lms.ledtool.ui.handwriting;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.lms.ledtool.R;
import com.lms.ledtool.util.ToastNativeLayoutUtils;

/**
 * 手写模式：用手指在画板上写字画画，点“完成”后把写的内容做成 LED 点阵横幅全屏滚动显示，点横幅回到画板。
 */
public class FieldCharacterShapeActivity extends DoodleToolsActivity {

    /** LED 横幅的点阵行数 */
    static final int LED_ROWS = 16;
    /** 点阵图里每个 LED 点占的像素 */
    private static final int LED_DOT = 12;
    /**
     * Color of unlit dots.
     */
    private static final int LED_OFF_COLOR = 0xFF222222;
    /** 与画布颜色相差多少（三个通道差之和）才算笔迹，笔画边缘很淡的抗锯齿像素不算 */
    private static final int INK_MIN_DIFF = 96;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.handleWriteLayoutToolBar.setTitle(R.string.handwriting_title);
        // 手写模式只写字、显示横幅：没有描述、相册背景和分享
        binding.toDoCustomTextInput.setVisibility(View.GONE);
        binding.dakaixiangce.setVisibility(View.GONE);
        binding.fenxiang.setVisibility(View.GONE);
        // Goes through setPenColor so the pen icon tint matches.
        setPenColor(Color.RED);
    }

    @Override
    public void onClick(View v) {
        // The shared tools are handled first; the save button then opens the banner.
        super.onClick(v);
        if (v.getId() == R.id.baocunhuabuxiang) {
            showBanner();
        }
    }

    private void showBanner() {
        RectF bounds = binding.mDoodleView.getContentBounds();
        // Null bounds stop here with a toast and no banner.
        if (bounds == null) {
            ToastNativeLayoutUtils.toast(this, R.string.graffiti_draw_first);
            return;
        }
        Bitmap led = toLedBitmap(binding.mDoodleView.getBitmap(), bounds, binding.mDoodleView.getCanvasColor());
        BannerView bannerView = new BannerView(this, led);
        // Tapping the banner removes it from its parent, which shows the board underneath again.
        bannerView.setOnClickListener(v -> ((ViewGroup) v.getParent()).removeView(v));
        addContentView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 把画板上笔画所在的区域取样成 LED_ROWS 行的点阵：格子里有笔迹（与画布颜色明显不同的像素）的点亮成笔迹的颜色，其余为暗点
     */
    static Bitmap toLedBitmap(Bitmap drawing, RectF bounds, int canvasColor) {
        Rect crop = new Rect();
        // roundOut grows the float bounds to whole pixels and intersect clips them to the bitmap.
        // If they miss the bitmap entirely, the whole bitmap is used.
        bounds.roundOut(crop);
        if (!crop.intersect(0, 0, drawing.getWidth(), drawing.getHeight())) {
            crop.set(0, 0, drawing.getWidth(), drawing.getHeight());
        }
        // The cell side is the crop height divided by LED_ROWS, rounded up, with a minimum of 1
        // px. A 320 x 160 crop gives cell 10, 16 rows and 32 columns, so a 384 x 192 px dot image.
        int cell = Math.max(1, (int) Math.ceil(crop.height() / (float) LED_ROWS));
        // Rows can come out below LED_ROWS after rounding: a 200 x 50 crop gives cell 4 and
        // ceil(12.5) = 13 rows.
        int rows = (int) Math.ceil(crop.height() / (float) cell);
        int cols = (int) Math.ceil(crop.width() / (float) cell);
        int[] pixels = new int[crop.width() * crop.height()];
        // Pixels are copied once, row by row with stride crop.width(), which the index y *
        // crop.width() + x relies on.
        drawing.getPixels(pixels, 0, crop.width(), crop.left, crop.top, crop.width(), crop.height());

        Bitmap led = Bitmap.createBitmap(cols * LED_DOT, rows * LED_DOT, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(led);
        canvas.drawColor(Color.BLACK);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < cols; col++) {
                // 格子里与画布颜色差别最大的像素就是这格的笔迹颜色
                int dotColor = LED_OFF_COLOR;
                int maxDiff = 0;
                // The min clips the last row and column of cells, which may be partial.
                for (int y = row * cell; y < Math.min((row + 1) * cell, crop.height()); y++) {
                    for (int x = col * cell; x < Math.min((col + 1) * cell, crop.width()); x++) {
                        int pixel = pixels[y * crop.width() + x];
                        // The difference is the sum of the absolute RGB channel gaps, from 0 to
                        // 765; alpha is ignored.
                        int diff = Math.abs(Color.red(pixel) - Color.red(canvasColor))
                                + Math.abs(Color.green(pixel) - Color.green(canvasColor))
                                + Math.abs(Color.blue(pixel) - Color.blue(canvasColor));
                        // A pixel must pass the threshold and beat the best so far, so faint edges
                        // never light a dot and the strongest ink wins.
                        if (diff > maxDiff && diff > INK_MIN_DIFF) {
                            maxDiff = diff;
                            // Forces full opacity so the dot is solid on the black background.
                            dotColor = pixel | 0xFF000000;
                        }
                    }
                }
                paint.setColor(dotColor);
                // Each dot has radius 4.8 px, centered in its 12 px cell, which leaves a gap
                // between dots.
                canvas.drawCircle(col * LED_DOT + LED_DOT / 2f, row * LED_DOT + LED_DOT / 2f, LED_DOT * 0.4f, paint);
            }
        }
        return led;
    }

    /**
     * 全屏黑底，点阵图按横幅高度放大，从右向左滚动，每秒滚过一个横幅高度，滚出左边后从右边重新进来
     */
    private static class BannerView extends View {
        private final Bitmap mLed;
        /**
         * The scroll position is computed from this start time, not accumulated per frame.
         */
        private final long mStartTime = SystemClock.uptimeMillis();

        BannerView(Context context, Bitmap led) {
            super(context);
            mLed = led;
            setBackgroundColor(Color.BLACK);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            // The banner height is the shorter side. A 1920 x 1080 screen with a 384 x 192 image
            // gives 1080 and a scale of 5.625.
            float bannerHeight = Math.min(getWidth(), getHeight());
            float scale = bannerHeight / mLed.getHeight();
            // One pass covers the screen width plus the scaled image width, from fully off the
            // right edge to fully off the left.
            float distance = getWidth() + mLed.getWidth() * scale;
            // The banner moves one banner height per second and wraps at distance. With the
            // numbers above, distance is 1920 + 2160 = 4080, and after 2 s the image's left edge
            // is at 1920 - 2160 = -240.
            float moved = (SystemClock.uptimeMillis() - mStartTime) / 1000f * bannerHeight % distance;
            // Starts at the right edge and centers the banner vertically.
            canvas.translate(getWidth() - moved, (getHeight() - bannerHeight) / 2);
            canvas.scale(scale, scale);
            canvas.drawBitmap(mLed, 0, 0, null);
            // Requests the next frame so the scroll continues.
            postInvalidateOnAnimation();
        }
    }
}
