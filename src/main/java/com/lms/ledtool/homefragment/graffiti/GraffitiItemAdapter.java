package com.lms.ledtool.homefragment.graffiti;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.databinding.BookKeepItemLayoutBinding;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 涂鸦列表：每项显示涂鸦缩略图、描述和创建时间，点击打开查看页。
 */
public class GraffitiItemAdapter extends RecyclerView.Adapter<GraffitiItemAdapter.ViewHolder> {

    public interface OnAdapterClickListener {
        void onClick(LifeListItemBean toDoItem);

        void onItemClick(ToDoItem toDoItem);
    }

    private final Activity mActivity;
    private final OnAdapterClickListener mOnAdapterClickListener;
    /**
     * After setData this is the caller's own list, so moves reorder that list as well.
     */
    private ArrayList<ToDoItem> mData = new ArrayList<>();
    private boolean itemMoved = false;

    public GraffitiItemAdapter(Activity activity, OnAdapterClickListener onAdapterClickListener) {
        mActivity = activity;
        mOnAdapterClickListener = onAdapterClickListener;
    }

    public void setData(ArrayList<ToDoItem> data) {
        // null becomes an empty list, and the moved flag resets with every new list.
        mData = data == null ? new ArrayList<>() : data;
        itemMoved = false;
        notifyDataSetChanged();
    }

    /**
     * 上次 setData 之后是否拖动调整过顺序
     */
    public boolean getItemMoved() {
        return itemMoved;
    }

    public void onItemMoved(int fromPosition, int toPosition) {
        // Moves the item one step at a time by adjacent swaps, shifting the items in between:
        // moving 1 to 3 swaps (1,2) then (2,3), so the old items 2 and 3 end at 1 and 2.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mData, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mData, i, i - 1);
            }
        }
        itemMoved = true;
        // A single move is announced, which matches the list after all the shifts.
        notifyItemMoved(fromPosition, toPosition);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(BookKeepItemLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ToDoItem toDoItem = mData.get(position);
        holder.binding.image.setImageBitmap(MemoLocallyStoredDataUtils.loadDrawing(mActivity, toDoItem, 4));
        holder.binding.mTitleTipTextViewImage.setText(toDoItem.getToDoText());
        holder.binding.mTitleTipTextViewImage.setTextColor(toDoItem.getTodoColor());
        // The description line is hidden when the text is empty.
        holder.binding.mTitleTipTextViewImage.setVisibility(TextUtils.isEmpty(toDoItem.getToDoText()) ? View.GONE : View.VISIBLE);
        holder.binding.mTitleTipTextViewImageTime.setText(ViewUtils.convertTimeYear(toDoItem.getTime()));
        // Each tap reports the item bound at this bind through onItemClick.
        holder.binding.mLayout.setOnClickListener(v -> mOnAdapterClickListener.onItemClick(toDoItem));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final BookKeepItemLayoutBinding binding;

        ViewHolder(BookKeepItemLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
