/*
 * Renders text or a bitmap as a dot-matrix display. Every setter that changes content, size or
 * colour calls sample. sample draws the content into a bitmap, reads one pixel per grid cell into
 * mDots, then requests layout and a redraw. onMeasure sizes the view to exactly the grid, and
 * onDraw paints one dot per lit cell. Changing only the dot shape or its drawable just redraws,
 * because the grid does not depend on them.
 */
package com.lms.ledtool.ui.led;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * LED 灯珠屏：把文字（或图片）按灯珠格子取样，亮的格子画成一颗灯珠（圆、方或图案）。
 * 格子边长 = 2 × 灯珠半径 + 间距；视图大小就是灯珠屏的大小（放在横向滚动里）。
 */
public class EZLedView extends View {
    public static final int LED_TYPE_CIRCLE = 0;
    public static final int LED_TYPE_SQUARE = 1;
    public static final int LED_TYPE_DRAWABLE = 2;
    public static final int CONTENT_TYPE_TEXT = 0;
    public static final int CONTENT_TYPE_IMAGE = 1;

    private final Paint mLedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String mText = "";
    private int mTextSize = 120;
    private int mRadius = 6;
    private int mSpace = 2;
    private int mLedColor = Color.RED;
    private int mLedType = LED_TYPE_CIRCLE;
    private int mContentType = CONTENT_TYPE_TEXT;
    private Bitmap mImage;
    private Drawable mLedDrawable;
    // 每颗灯珠的颜色，0 为不亮；行优先
    int[] mDots = new int[0];
    int mColumns;
    int mRows;

    public EZLedView(Context context) {
        this(context, null);
    }

    public EZLedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        mText = text == null ? "" : text;
        sample();
    }

    /** 文字（或图片）高度，像素 */
    public void setLedTextSize(int px) {
        // Clamped to at least 1 so a scaled image or text bitmap never gets a zero size from it.
        mTextSize = Math.max(1, px);
        sample();
    }

    public void setLedRadius(int px) {
        mRadius = Math.max(1, px);
        sample();
    }

    public void setLedSpace(int px) {
        mSpace = Math.max(0, px);
        sample();
    }

    public void setLedColor(int color) {
        mLedColor = color;
        // Resamples rather than only redrawing, because the text bitmap is drawn in this colour
        // and mDots stores the sampled colours.
        sample();
    }

    public void setLedType(int type) {
        mLedType = type;
        invalidate();
    }

    /** LED_TYPE_DRAWABLE 时每颗灯珠画的图案 */
    public void setLedDrawable(Drawable drawable) {
        mLedDrawable = drawable;
        invalidate();
    }

    public void setContentType(int type) {
        mContentType = type;
        sample();
    }

    public void setImage(Bitmap image) {
        mImage = image;
        sample();
    }

    private int cellSize() {
        // With the defaults this is 2 × 6 + 2 = 14 px per cell.
        return mRadius * 2 + mSpace;
    }

    /** 要显示的内容画成的图：文字为 LED 颜色的字，图片缩放到文字高度 */
    private Bitmap contentBitmap() {
        if (mContentType == CONTENT_TYPE_IMAGE) {
            if (mImage == null || mImage.getHeight() == 0) {
                return null;
            }
            // Keeps the aspect ratio at a height of mTextSize: a 200×100 image at 120 px becomes
            // 240×120.
            int width = Math.max(1, mImage.getWidth() * mTextSize / mImage.getHeight());
            return Bitmap.createScaledBitmap(mImage, width, mTextSize, true);
        }
        if (mText.isEmpty()) {
            return null;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(mTextSize);
        paint.setColor(mLedColor);
        Paint.FontMetrics fm = paint.getFontMetrics();
        int width = Math.max(1, (int) Math.ceil(paint.measureText(mText)));
        int height = Math.max(1, (int) Math.ceil(fm.descent - fm.ascent));
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Putting the baseline at -ascent places the tops of the tallest glyphs at y = 0 and
        // leaves room for descenders down to the full height.
        new Canvas(bitmap).drawText(mText, 0, -fm.ascent, paint);
        return bitmap;
    }

    /** 每个格子取中心像素：够不透明就亮，颜色取该像素（不透明） */
    private void sample() {
        Bitmap content = contentBitmap();
        if (content == null) {
            mColumns = 0;
            mRows = 0;
            mDots = new int[0];
        } else {
            int cell = cellSize();
            // Ceiling division so a partial cell at the edge still counts: 100 px wide with 14 px
            // cells gives 8 columns.
            mColumns = (content.getWidth() + cell - 1) / cell;
            mRows = (content.getHeight() + cell - 1) / cell;
            mDots = new int[mColumns * mRows];
            for (int r = 0; r < mRows; r++) {
                for (int c = 0; c < mColumns; c++) {
                    // Samples the cell centre, clamped to the last pixel for partial edge cells:
                    // column 7 of a 100 px bitmap would read x = 105, which is clamped to 99.
                    int x = Math.min(content.getWidth() - 1, c * cell + cell / 2);
                    int y = Math.min(content.getHeight() - 1, r * cell + cell / 2);
                    int pixel = content.getPixel(x, y);
                    // Alpha 128 is the threshold between lit and off. Lit colours are forced
                    // opaque, so opaque black still counts as lit, while 0 alone marks an off dot.
                    mDots[r * mColumns + c] = Color.alpha(pixel) >= 128 ? pixel | 0xFF000000 : 0;
                }
            }
        }
        // requestLayout is needed because the grid size, and with it the view size, may have
        // changed.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs: 8 columns of 14 px measure 112 px wide, and with no content
        // the view is 0×0.
        setMeasuredDimension(mColumns * cellSize(), mRows * cellSize());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cell = cellSize();
        for (int r = 0; r < mRows; r++) {
            for (int c = 0; c < mColumns; c++) {
                int color = mDots[r * mColumns + c];
                if (color == 0) {
                    continue;
                }
                float cx = c * cell + cell / 2f;
                float cy = r * cell + cell / 2f;
                // The drawable style falls back to circles when no drawable is set.
                if (mLedType == LED_TYPE_DRAWABLE && mLedDrawable != null) {
                    // The bounds span the dot's diameter around the cell centre, and the tint
                    // recolours the drawable with the sampled colour.
                    mLedDrawable.setBounds((int) (cx - mRadius), (int) (cy - mRadius), (int) (cx + mRadius), (int) (cy + mRadius));
                    mLedDrawable.setTint(color);
                    mLedDrawable.draw(canvas);
                } else if (mLedType == LED_TYPE_SQUARE) {
                    mLedPaint.setColor(color);
                    canvas.drawRect(cx - mRadius, cy - mRadius, cx + mRadius, cy + mRadius, mLedPaint);
                } else {
                    mLedPaint.setColor(color);
                    canvas.drawCircle(cx, cy, mRadius, mLedPaint);
                }
            }
        }
    }
}
