/*
 * Keeps committed strokes in mObjects, undone ones in mRedoObjects, and the stroke still under the
 * finger in mCurrentStroke until it lifts. Undo and redo move the last item between the two lists,
 * and every change to them goes through onObjectsChanged, which repaints and reports undo or redo
 * availability only when it flips. drawContent paints the same layers for the screen and for
 * getBitmap.
 */
package com.zenviria.pendemo.views.doodleview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenviria.pendemo.listeners.IOnDoAvailabilityChangedListener;
import com.zenviria.pendemo.model.InsertableObjectBase;
import com.zenviria.pendemo.model.stroke.InsertableObjectStroke;

import java.util.ArrayList;
import java.util.List;

/**
 * 手写画板：手指画出笔画，可撤销/重做/清空，设置画笔颜色、粗细、画布颜色和背景图片，导出为图片。
 */
public class DoodleView extends View {

    private final List<InsertableObjectBase> mObjects = new ArrayList<>();
    private final List<InsertableObjectBase> mRedoObjects = new ArrayList<>();
    private InsertableObjectStroke mCurrentStroke;
    private int mPenColor = Color.BLACK;
    private float mPenWidth;
    private int mCanvasColor = Color.WHITE;
    private Bitmap mBackgroundBitmap;
    private IOnDoAvailabilityChangedListener mOnDoAvailabilityChangedListener;
    private boolean mUndoAvailable;
    private boolean mRedoAvailable;

    public DoodleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Default pen width is 4 dp converted to pixels; at density 2 that gives 8 pixels.
        mPenWidth = 4 * getResources().getDisplayMetrics().density;
    }

    public void setOnDoAvailabilityChangedListener(IOnDoAvailabilityChangedListener listener) {
        mOnDoAvailabilityChangedListener = listener;
        // A new listener is told the current state at once instead of waiting for the next change.
        if (listener != null) {
            listener.onUndoAvailabilityChanged(mUndoAvailable);
            listener.onRedoAvailabilityChanged(mRedoAvailable);
        }
    }

    public int getPenColor() {
        return mPenColor;
    }

    /**
     * Affects only strokes started later, since each stroke's Paint takes the colour and width
     * when it is created.
     */
    public void setPenColor(int penColor) {
        mPenColor = penColor;
    }

    public float getPenWidth() {
        return mPenWidth;
    }

    public void setPenWidth(float penWidth) {
        mPenWidth = penWidth;
    }

    public int getCanvasColor() {
        return mCanvasColor;
    }

    public void setCanvasColor(int canvasColor) {
        mCanvasColor = canvasColor;
        invalidate();
    }

    public void setBackgroundBitmap(Bitmap bitmap) {
        mBackgroundBitmap = bitmap;
        invalidate();
    }

    public void undo() {
        if (mObjects.isEmpty()) {
            return;
        }
        // The newest stroke goes to the end of the redo list, so redo restores strokes in the
        // reverse order of undoing.
        mRedoObjects.add(mObjects.remove(mObjects.size() - 1));
        onObjectsChanged();
    }

    public void redo() {
        if (mRedoObjects.isEmpty()) {
            return;
        }
        mObjects.add(mRedoObjects.remove(mRedoObjects.size() - 1));
        onObjectsChanged();
    }

    /**
     * 清空画板：笔画和背景图片都清除，画笔和画布颜色不变
     */
    public void clear() {
        mObjects.clear();
        mRedoObjects.clear();
        // Dropping mCurrentStroke discards a stroke in progress; later ACTION_MOVE or ACTION_UP
        // events then find null and are ignored.
        mCurrentStroke = null;
        mBackgroundBitmap = null;
        onObjectsChanged();
    }

    /**
     * 所有笔画在画板上的外框；没有笔画时返回 null
     */
    public RectF getContentBounds() {
        // Stays null for an empty board; otherwise each object's transformed bounds are unioned
        // in.
        RectF bounds = null;
        for (InsertableObjectBase object : mObjects) {
            if (bounds == null) {
                bounds = object.getBounds();
            } else {
                bounds.union(object.getBounds());
            }
        }
        return bounds;
    }

    /**
     * 画板当前的画面（画布颜色 + 背景图片 + 笔画）
     */
    public Bitmap getBitmap() {
        // At least 1x1 because createBitmap throws for a zero size, as before the view is laid
        // out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        drawContent(new Canvas(bitmap));
        return bitmap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawContent(canvas);
    }

    private void drawContent(Canvas canvas) {
        canvas.drawColor(mCanvasColor);
        // Skipped while the view has no size, since the target rectangle would be empty.
        if (mBackgroundBitmap != null && getWidth() > 0 && getHeight() > 0) {
            // 背景图片等比缩放居中
            Matrix matrix = new Matrix();
            // E.g. a 200x100 image in a 400x400 view scales by 2 to 400x200 and sits 100 pixels
            // down.
            matrix.setRectToRect(new RectF(0, 0, mBackgroundBitmap.getWidth(), mBackgroundBitmap.getHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
            canvas.drawBitmap(mBackgroundBitmap, matrix, null);
        }
        for (InsertableObjectBase object : mObjects) {
            drawObject(canvas, object);
        }
        if (mCurrentStroke != null) {
            drawObject(canvas, mCurrentStroke);
        }
    }

    private void drawObject(Canvas canvas, InsertableObjectBase object) {
        // save and restore confine the object's matrix to this one draw so it does not carry over
        // to the next object.
        canvas.save();
        canvas.concat(object.getMatrix());
        object.draw(canvas);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentStroke = new InsertableObjectStroke(mPenColor, mPenWidth);
                mCurrentStroke.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (mCurrentStroke != null) {
                    // Samples batched into this event are added first, so fast moves keep every
                    // point.
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        mCurrentStroke.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                    }
                    mCurrentStroke.lineTo(x, y);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mCurrentStroke != null) {
                    // The lift point is added before finish; then the stroke is committed and the
                    // redo list emptied, so undone strokes can no longer be redone after a new
                    // one.
                    mCurrentStroke.lineTo(x, y);
                    mCurrentStroke.finish();
                    mObjects.add(mCurrentStroke);
                    mRedoObjects.clear();
                    mCurrentStroke = null;
                    onObjectsChanged();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                mCurrentStroke = null;
                break;
            default:
                break;
        }
        // Repaints on every event so the live stroke follows the finger; returning true keeps the
        // rest of the gesture's events coming here.
        invalidate();
        return true;
    }

    private void onObjectsChanged() {
        invalidate();
        boolean undoAvailable = !mObjects.isEmpty();
        boolean redoAvailable = !mRedoObjects.isEmpty();
        if (mOnDoAvailabilityChangedListener != null) {
            // Compared before the fields are updated below, so the listener hears only real flips;
            // e.g. the first stroke turns undo on and later strokes send nothing.
            if (undoAvailable != mUndoAvailable) {
                mOnDoAvailabilityChangedListener.onUndoAvailabilityChanged(undoAvailable);
            }
            if (redoAvailable != mRedoAvailable) {
                mOnDoAvailabilityChangedListener.onRedoAvailabilityChanged(redoAvailable);
            }
        }
        mUndoAvailable = undoAvailable;
        mRedoAvailable = redoAvailable;
    }
}
