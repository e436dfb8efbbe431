/*
 * Turns an image into a grid of LED colour values and can draw that grid back as a blocky preview
 * image. fromBitmap scales the source to exactly cols×rows, maps each scaled pixel to one int by
 * colour mode, and wraps the flat array, stored row by row, in a LedPixelMatrix together with the
 * display settings. toPreviewBitmap reads the grid back through getPixel and paints each non-zero
 * cell as a solid square. In both directions a value of 0 means an unlit cell.
 */
package com.lms.ledtool.scrollinglight;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 位图 → 点阵转换器。
 * 将图片按指定列数/行数缩放后转为 {@link LedPixelMatrix}。
 */
public final class PixelLedConverter {

    private PixelLedConverter() {
    }

    /**
     * 将位图转为点阵数据。
     *
     * @param src            原始位图
     * @param cols           目标列数
     * @param rows           目标行数
     * @param colorMode      0=B/W 1=Color 2=灰阶 3=反转黑白 4=红 5=绿 6=蓝 7=高对比
     * @param threshold      黑白模式阈值（0–255）
     * @param ledColor       单色 LED 默认色（ARGB）
     * @param bgColor        背景色（ARGB，通常黑色）
     * @param shapeIndex     0=circle 1=square 2=heart 3=diamond
     * @param glowEffect     是否开启发光效果
     * @param dotSize        点大小分级 0=small 1=medium 2=large
     */
    @NonNull
    public static LedPixelMatrix fromBitmap(@NonNull Bitmap src,
                                            int cols, int rows,
                                            int colorMode,
                                            int threshold,
                                            int ledColor,
                                            int bgColor,
                                            int shapeIndex,
                                            boolean glowEffect,
                                            int dotSize) {
        // Both sides must be at least 8, so an 8×8 grid is the smallest accepted.
        if (src == null || cols < 8 || rows < 8) {
            throw new IllegalArgumentException("invalid bitmap or dimensions");
        }
        // With filtering on, the image is resampled to one pixel per LED. If the size already
        // matches, Android may return the source bitmap itself, which is why the finally block
        // compares before recycling.
        Bitmap scaled = Bitmap.createScaledBitmap(src, cols, rows, true);
        // Cell (x, y) is stored at y*cols+x, so for 64 columns the cell (3, 2) lands at index 131.
        int[] pixels = new int[cols * rows];
        try {
            for (int y = 0; y < rows; y++) {
                for (int x = 0; x < cols; x++) {
                    int src32 = scaled.getPixel(x, y);
                    int alpha = Color.alpha(src32);
                    // Pixels that are mostly transparent stay unlit whatever the mode.
                    if (alpha < 40) {
                        pixels[y * cols + x] = 0;
                    } else if (colorMode == 1) {
                        // 全色 LED — 直接取原色
                        int r = Color.red(src32);
                        int g = Color.green(src32);
                        int b = Color.blue(src32);
                        int lum = (299 * r + 587 * g + 114 * b) / 1000;
                        // Alpha is already at least 40 here, so only pixels that are both very
                        // dark and partly transparent are dropped. Every other pixel is stored
                        // with full alpha.
                        if (lum < 28 && alpha < 200) {
                            pixels[y * cols + x] = 0; // 极暗区域不发光
                        } else {
                            pixels[y * cols + x] = Color.argb(255, r, g, b);
                        }
                    } else if (colorMode == 2) {
                        // 灰阶模式：转换为RGB灰阶值
                        int gray = luminance(src32);
                        pixels[y * cols + x] = Color.rgb(gray, gray, gray);
                    } else if (colorMode == 3) {
                        // 反转黑白
                        int lum = luminance(src32);
                        // Only pixels darker than or equal to the threshold light up. With
                        // threshold 128, a luminance of 128 is lit and 129 is dark.
                        pixels[y * cols + x] = (lum > threshold) ? 0 : ledColor;
                    } else if (colorMode == 4) {
                        // 单红通道
                        int r = Color.red(src32);
                        pixels[y * cols + x] = Color.rgb(r, 0, 0);
                    } else if (colorMode == 5) {
                        // 单绿通道
                        int g = Color.green(src32);
                        pixels[y * cols + x] = Color.rgb(0, g, 0);
                    } else if (colorMode == 6) {
                        // 单蓝通道
                        int b = Color.blue(src32);
                        pixels[y * cols + x] = Color.rgb(0, 0, b);
                    } else if (colorMode == 7) {
                        // 高对比彩色
                        int r = Color.red(src32);
                        int g = Color.green(src32);
                        int b = Color.blue(src32);
                        // Each channel snaps to 0 or 255 at the midpoint, so (100, 200, 30)
                        // becomes pure green (0, 255, 0).
                        r = r > 127 ? 255 : 0;
                        g = g > 127 ? 255 : 0;
                        b = b > 127 ? 255 : 0;
                        if (r == 0 && g == 0 && b == 0) {
                            // A pixel that snaps to black is raised to dim grey (50, 50, 50)
                            // rather than left dark.
                            r = g = b = 50;
                        }
                        pixels[y * cols + x] = Color.rgb(r, g, b);
                    } else {
                        // B/W 单色
                        int lum = luminance(src32);
                        // Mode 0 and any unlisted mode land here. A pixel is lit when its
                        // luminance reaches the threshold.
                        pixels[y * cols + x] = (lum >= threshold) ? ledColor : 0;
                    }
                }
            }
        } finally {
            // Runs even if the loop throws, so the scaled copy is freed on every path. The
            // caller's bitmap is never recycled.
            if (scaled != src) {
                scaled.recycle();
            }
        }
        return new LedPixelMatrix(cols, rows, pixels, colorMode, ledColor, bgColor,
                shapeIndex, glowEffect, dotSize);
    }

    /**
     * Weighted sum in thousandths with integer division, giving 0..255. For pure red it is
     * 299*255/1000 = 76.
     */
    private static int luminance(int argb) {
        return (299 * Color.red(argb) + 587 * Color.green(argb) + 114 * Color.blue(argb)) / 1000;
    }

    /**
     * 将点阵数据渲染为预览位图。
     */
    @Nullable
    public static Bitmap toPreviewBitmap(@Nullable LedPixelMatrix matrix, int dotSizeDp) {
        // Dot sizes below 2 px give no preview at all.
        if (matrix == null || dotSizeDp < 2) {
            return null;
        }
        int cols = matrix.getCols();
        int rows = matrix.getRows();
        // The output is one dotSizeDp square per cell. For example, 64×32 cells at 5 px make a
        // 320×160 bitmap.
        int w = cols * dotSizeDp;
        int h = rows * dotSizeDp;
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.eraseColor(matrix.getBackgroundColor());
        int[] row = new int[dotSizeDp];
        for (int y = 0; y < rows; y++) {
            for (int x = 0; x < cols; x++) {
                int c = matrix.getPixel(x, y);
                // Unlit cells are skipped, so the background fill from eraseColor shows through.
                if (c == 0) {
                    continue;
                }
                // Alpha is forced to opaque so that the preview cells always paint over the
                // background.
                int argb = c | 0xFF000000;
                // One shared row buffer is refilled with this cell's colour before being reused.
                for (int i = 0; i < dotSizeDp; i++) {
                    row[i] = argb;
                }
                // fill block row by row
                for (int blockY = 0; blockY < dotSizeDp; blockY++) {
                    // Copies the one-pixel-high strip into each of the block's dotSizeDp rows,
                    // which fills the whole square.
                    out.setPixels(row, 0, dotSizeDp,
                            x * dotSizeDp, y * dotSizeDp + blockY, dotSizeDp, 1);
                }
            }
        }
        return out;
    }
}
