/*
 * Reduces a source bitmap to a grid of average colours and paints each cell as one dot. sample()
 * rebuilds mCells and mRows whenever the source or column count changes. Dot size, colour mode,
 * shape and foreground colour only change how the stored cells are painted, so their setters just
 * invalidate. drawDots is shared by onDraw and renderBitmap, so the screen and the saved image use
 * the same cells and settings, scaled to the given width. onMeasure keeps the view's aspect ratio
 * at columns by rows with square cells.
 */
package com.lms.ledtool.ui.dotmatrix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 点阵图：把图片按列数分成方格，每格取平均色，按颜色模式换色后画成一个个 LED 点（圆、方、菱形……）。
 */
public class DotMatrixImageView extends View {
    public static final int MODE_COLOR = 0;
    public static final int MODE_MONOCHROME = 1;
    public static final int MODE_GRAYSCALE = 2;
    public static final int MODE_INVERTED = 3;
    public static final int MODE_SEPIA = 4;
    public static final int MODE_POSTERIZE = 5;
    public static final int MODE_BRIGHT_BOOST = 6;
    public static final int MODE_CYBERPUNK = 7;

    public static final int SHAPE_CIRCLE = 0;
    public static final int SHAPE_SQUARE = 1;
    public static final int SHAPE_DIAMOND = 2;
    public static final int SHAPE_HEART = 3;
    public static final int SHAPE_HEXAGON = 4;
    public static final int SHAPE_PLUS = 5;
    public static final int SHAPE_STAR = 6;
    public static final int SHAPE_TRIANGLE = 7;

    /**
     * The paint and path are shared by every dot and reused, so drawing allocates nothing per dot.
     */
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private Bitmap mSource;
    private int mColumns = 32;
    private int mDotSizePercent = 80;
    private int mColorMode = MODE_COLOR;
    private int mShape = SHAPE_CIRCLE;
    private int mForegroundColor = Color.RED;
    // 每格的平均色（透明的格子为 0），行优先
    int[] mCells = new int[0];
    /**
     * Row count set by sample(); 0 means there is no source, and onMeasure and drawDots treat the
     * view as empty.
     */
    int mRows;

    public DotMatrixImageView(Context context) {
        this(context, null);
    }

    public DotMatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSource(Bitmap source) {
        mSource = source;
        sample();
    }

    /** 横向的点数 */
    public void setDensity(int columns) {
        // Clamped to at least 1 so the cell width in sample() and drawDots never divides by zero.
        mColumns = Math.max(1, columns);
        sample();
    }

    /** 点的直径占格子的百分比 */
    public void setDotSize(int percent) {
        mDotSizePercent = percent;
        invalidate();
    }

    public void setColorMode(int mode) {
        mColorMode = mode;
        invalidate();
    }

    public void setShape(int shape) {
        mShape = shape;
        invalidate();
    }

    /** 单色模式下亮点的颜色 */
    public void setForegroundColor(int color) {
        mForegroundColor = color;
        invalidate();
    }

    /** 分格取样：格子边长 = 图宽 / 列数，取格内像素（大格隔点取）的平均色；大半透明的格子不亮 */
    private void sample() {
        // With no source the grid is emptied, and requestLayout lets onMeasure fall back to a
        // square.
        if (mSource == null) {
            mCells = new int[0];
            mRows = 0;
            requestLayout();
            invalidate();
            return;
        }
        int width = mSource.getWidth();
        int height = mSource.getHeight();
        // Cells are square; e.g. a 640 x 200 bitmap at 32 columns gives a 20 px cell and round(200
        // / 20) = 10 rows, with at least one row even for very wide images.
        float cell = (float) width / mColumns;
        mRows = Math.max(1, Math.round(height / cell));
        mCells = new int[mRows * mColumns];
        // One reusable buffer; each sampled scan line is copied into it with getPixels.
        int[] row = new int[width];
        for (int r = 0; r < mRows; r++) {
            // Cell bounds are truncated to whole pixels and kept inside the bitmap, and each cell
            // spans at least one pixel even when it is narrower than a pixel.
            int y0 = Math.min(height - 1, (int) (r * cell));
            int y1 = Math.min(height, Math.max(y0 + 1, (int) ((r + 1) * cell)));
            // Large cells are sampled sparsely at about 8 samples per side; e.g. a 20 px cell uses
            // step 2, and the same step applies horizontally.
            int step = Math.max(1, (y1 - y0) / 8);
            // Per column: sums of alpha, red, green and blue plus the sample count, fresh for each
            // row of cells.
            long[][] sums = new long[mColumns][5];
            for (int y = y0; y < y1; y += step) {
                mSource.getPixels(row, 0, width, 0, y, width, 1);
                for (int c = 0; c < mColumns; c++) {
                    int x0 = Math.min(width - 1, (int) (c * cell));
                    int x1 = Math.min(width, Math.max(x0 + 1, (int) ((c + 1) * cell)));
                    for (int x = x0; x < x1; x += step) {
                        int p = row[x];
                        long[] s = sums[c];
                        s[0] += Color.alpha(p);
                        s[1] += Color.red(p);
                        s[2] += Color.green(p);
                        s[3] += Color.blue(p);
                        s[4]++;
                    }
                }
            }
            for (int c = 0; c < mColumns; c++) {
                long[] s = sums[c];
                // n is at least 1 so that a cell with no samples does not divide by zero.
                long n = Math.max(1, s[4]);
                // A cell whose average alpha is below 128 stays 0 (unlit); any other cell stores
                // an opaque Color.rgb, so even an opaque black cell is non-zero and stays distinct
                // from an empty one.
                mCells[r * mColumns + c] = s[0] / n < 128 ? 0
                        : Color.rgb((int) (s[1] / n), (int) (s[2] / n), (int) (s[3] / n));
            }
        }
        requestLayout();
        invalidate();
    }

    /** 按颜色模式换色；返回 0 表示这个点不亮 */
    int dotColor(int color) {
        if (color == 0) {
            return 0;
        }
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // Weighted luminance from 0 to 255; e.g. pure red gives 76.
        int lum = (int) (0.299 * r + 0.587 * g + 0.114 * b);
        switch (mColorMode) {
            case MODE_MONOCHROME:
                // Only bright cells light up, all in the chosen foreground colour; dark cells
                // return 0 and are skipped.
                return lum >= 128 ? mForegroundColor : 0;
            case MODE_GRAYSCALE:
                return Color.rgb(lum, lum, lum);
            case MODE_INVERTED:
                return Color.rgb(255 - r, 255 - g, 255 - b);
            case MODE_SEPIA:
                // The sepia sums can exceed 255 (white gives about 345 in red), so each channel is
                // clamped.
                return Color.rgb(clamp(0.393 * r + 0.769 * g + 0.189 * b),
                        clamp(0.349 * r + 0.686 * g + 0.168 * b),
                        clamp(0.272 * r + 0.534 * g + 0.131 * b));
            case MODE_POSTERIZE:
                // Rounds each channel to one of 0, 85, 170 or 255; e.g. 100 becomes 85 and 130
                // becomes 170.
                return Color.rgb(Math.round(r / 85f) * 85, Math.round(g / 85f) * 85, Math.round(b / 85f) * 85);
            case MODE_BRIGHT_BOOST:
                // Scales each channel by 1.5 and clamps it; e.g. 100 becomes 150 and 200 becomes
                // 255.
                return Color.rgb(clamp(r * 1.5), clamp(g * 1.5), clamp(b * 1.5));
            case MODE_CYBERPUNK:
                // 暗处洋红，亮处青色
                return Color.rgb(255 - lum, lum, 255);
            default:
                return color;
        }
    }

    private static int clamp(double v) {
        return (int) Math.max(0, Math.min(255, Math.round(v)));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width comes from the parent spec, and the height keeps cells square; e.g. 1080 wide with
        // 10 rows and 32 columns gives 337. Without a source the view is square.
        int height = mRows == 0 ? width : width * mRows / mColumns;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        drawDots(canvas, getWidth());
    }

    /** 画成一张黑底的点阵图，宽 width 像素 */
    public Bitmap renderBitmap(int width) {
        // Same height rule as onMeasure, with at least 1 px so createBitmap gets a valid size.
        int height = Math.max(1, mRows == 0 ? width : width * mRows / mColumns);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.BLACK);
        drawDots(canvas, width);
        return bitmap;
    }

    private void drawDots(Canvas canvas, int width) {
        if (mRows == 0) {
            return;
        }
        float cell = (float) width / mColumns;
        // Half the diameter share: cell * percent / 100 / 2; e.g. a 33.75 px cell at 80% gives a
        // radius of 13.5.
        float radius = cell * mDotSizePercent / 200f;
        for (int r = 0; r < mRows; r++) {
            for (int c = 0; c < mColumns; c++) {
                // The colour mode is applied at draw time, so changing the mode needs no
                // resampling.
                int color = dotColor(mCells[r * mColumns + c]);
                if (color == 0) {
                    continue;
                }
                mDotPaint.setColor(color);
                // Dots are centred in their cells, with the cell size taken from the target width
                // rather than the source bitmap.
                drawDot(canvas, c * cell + cell / 2, r * cell + cell / 2, radius);
            }
        }
    }

    private void drawDot(Canvas canvas, float cx, float cy, float r) {
        // Square and circle are drawn directly; every other shape is built in mPath, which is
        // reset first so earlier dots are not drawn again.
        switch (mShape) {
            case SHAPE_SQUARE:
                canvas.drawRect(cx - r, cy - r, cx + r, cy + r, mDotPaint);
                return;
            case SHAPE_CIRCLE:
                canvas.drawCircle(cx, cy, r, mDotPaint);
                return;
            default:
                break;
        }
        mPath.reset();
        switch (mShape) {
            case SHAPE_DIAMOND:
                polygon(cx, cy, r, 4, -90, 0);
                break;
            case SHAPE_HEXAGON:
                polygon(cx, cy, r, 6, -90, 0);
                break;
            case SHAPE_TRIANGLE:
                polygon(cx, cy, r, 3, -90, 0);
                break;
            case SHAPE_STAR:
                // Star: 5 outer points at radius r alternating with inner points at 0.45 r.
                polygon(cx, cy, r, 5, -90, r * 0.45f);
                break;
            case SHAPE_PLUS:
                // Plus: two crossing bars, each 2r long and 2r/3 thick.
                float t = r / 3;
                mPath.addRect(cx - r, cy - t, cx + r, cy + t, Path.Direction.CW);
                mPath.addRect(cx - t, cy - r, cx + t, cy + r, Path.Direction.CW);
                break;
            case SHAPE_HEART:
                // Heart: two mirrored cubic curves from the bottom tip at cy + r up to the notch
                // at cy - 0.4r.
                mPath.moveTo(cx, cy + r);
                mPath.cubicTo(cx - r * 1.6f, cy - r * 0.2f, cx - r * 0.6f, cy - r * 1.3f, cx, cy - r * 0.4f);
                mPath.cubicTo(cx + r * 0.6f, cy - r * 1.3f, cx + r * 1.6f, cy - r * 0.2f, cx, cy + r);
                mPath.close();
                break;
            default:
                break;
        }
        canvas.drawPath(mPath, mDotPaint);
    }

    /** 正多边形；inner > 0 时为星形（内外顶点交替） */
    private void polygon(float cx, float cy, float r, int corners, float startDeg, float inner) {
        // A star doubles the vertex count, and the odd indices use the inner radius.
        int points = inner > 0 ? corners * 2 : corners;
        for (int i = 0; i < points; i++) {
            float radius = inner > 0 && i % 2 == 1 ? inner : r;
            // Vertices are spaced evenly from startDeg; -90 puts the first one straight up, since
            // canvas y grows downward.
            double a = Math.toRadians(startDeg + 360.0 * i / points);
            float x = (float) (cx + radius * Math.cos(a));
            float y = (float) (cy + radius * Math.sin(a));
            if (i == 0) {
                mPath.moveTo(x, y);
            } else {
                mPath.lineTo(x, y);
            }
        }
        mPath.close();
    }
}
