/*
 * Turns RecyclerView scroll deltas into a single hide() or show() call each time movement in the
 * state-changing direction adds up past 20 pixels; subclasses supply the two actions.
 */
package com.lms.ledtool.homefragment.graffiti;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表向下滚动一段距离时 hide()（藏起添加按钮），向上滚动时 show()。
 */
public abstract class CustomRecyclerScrollViewListener extends RecyclerView.OnScrollListener {

    private static final int MINIMUM = 20;
    private int scrollDist = 0;
    private boolean isVisible = true;

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The check runs before the current delta is added, so the call fires on the event after
        // the threshold is crossed: downward deltas of 15 give totals of 15 and then 30, and
        // hide() fires on the third event.
        if (isVisible && scrollDist > MINIMUM) {
            hide();
            scrollDist = 0;
            isVisible = false;
        } else if (!isVisible && scrollDist < -MINIMUM) {
            show();
            scrollDist = 0;
            isVisible = true;
        }
        // Only movement toward the next state accumulates; scrolling up while visible, for
        // example, adds nothing and does not lower the total.
        if ((isVisible && dy > 0) || (!isVisible && dy < 0)) {
            scrollDist += dy;
        }
    }

    public abstract void show();

    public abstract void hide();
}
