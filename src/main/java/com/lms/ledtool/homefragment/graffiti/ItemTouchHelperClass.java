/*
 * Connects RecyclerView drag gestures to GraffitiItemAdapter. Dragging is allowed in all four
 * directions and swiping is never allowed. Each move step reports the source and target adapter
 * positions to onItemMoved. Long-press drag stays off until setIsLongPressDragEnabled(true) is
 * called, so the owner can switch reorder mode on and off at runtime.
 */
package com.lms.ledtool.homefragment.graffiti;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 长按拖动调整涂鸦顺序（打开后才生效，见 setIsLongPressDragEnabled）。
 */
public class ItemTouchHelperClass extends ItemTouchHelper.Callback {

    private final GraffitiItemAdapter adapter;
    /**
     * Starts false, so items cannot be dragged until the owner enables it.
     */
    private boolean isLongPressDragEnabled = false;

    public ItemTouchHelperClass(GraffitiItemAdapter adapter) {
        this.adapter = adapter;
    }

    public void setIsLongPressDragEnabled(boolean enabled) {
        isLongPressDragEnabled = enabled;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return isLongPressDragEnabled;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.START | ItemTouchHelper.END;
        // No swipe directions are given, so onSwiped below never has anything to handle.
        return makeMovementFlags(dragFlags, 0);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        // Called for each step as the dragged item passes another. For example, dragging item 0
        // down past two items gives (0,1) and then (1,2). Returning true accepts every step.
        adapter.onItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
