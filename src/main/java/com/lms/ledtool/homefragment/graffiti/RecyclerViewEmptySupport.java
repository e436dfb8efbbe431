/*
 * Keeps an empty-state view and this list mutually exclusive. After each full change, insert or
 * remove, and whenever an adapter is set, the item count decides which of the two is visible.
 * Nothing is toggled until both an adapter and an empty view exist.
 */
package com.lms.ledtool.homefragment.graffiti;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表为空时显示 emptyView、隐藏自己的 RecyclerView。
 */
public class RecyclerViewEmptySupport extends RecyclerView {

    private View emptyView;

    /**
     * Range-changed and move events are not overridden, because they never change the item count.
     */
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            showEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            showEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            showEmptyView();
        }
    };

    public RecyclerViewEmptySupport(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    private void showEmptyView() {
        Adapter<?> adapter = getAdapter();
        // Without an adapter or an empty view, the visibilities are left exactly as they are.
        if (adapter != null && emptyView != null) {
            boolean empty = adapter.getItemCount() == 0;
            emptyView.setVisibility(empty ? VISIBLE : GONE);
            setVisibility(empty ? GONE : VISIBLE);
        }
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(observer);
        }
        // Checked once right away, so the first state is correct before any change event arrives.
        showEmptyView();
    }

    /**
     * Setting the view does not check the count itself. Call it before setAdapter, or the empty
     * view keeps its old visibility until the next data change.
     */
    public void setEmptyView(View view) {
        emptyView = view;
    }
}
