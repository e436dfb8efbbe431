/*
 * RecyclerView adapter for a grid of images with an optional trailing add cell. getItemCount and
 * getItemViewType work out the add cell from the list size and selectMax. onBindViewHolder wires
 * the add cell to the add listener and each picture cell to deletion and the optional item click
 * listener. Image loading is left to the subclass's loadImage.
 */
package com.lms.ledtool.ui.haspic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图对话框的网格：已选的图片（可删除），未满 selectMax 时最后一格是“添加”。子类决定一张图片怎么加载。
 */
public abstract class GridImageBaseAdapter<T> extends RecyclerView.Adapter<GridImageBaseAdapter.ViewHolder> {

    /**
     * TYPE_CAMERA marks the add cell and TYPE_PICTURE an image.
     */
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    private final Context context;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private List<T> list = new ArrayList<>();
    private int selectMax = 9;

    protected GridImageBaseAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /** 直接使用传入的列表，删除会同步到调用方 */
    public void setList(List<T> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    @Override
    public int getItemCount() {
        // There is one extra add cell while below the cap: with selectMax 9, 3 images give 4 cells
        // and 9 images give 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The add cell sits just past the last image; when the list is full, no position reaches
        // list.size().
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.gv_filter_image, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.image.setImageResource(R.drawable.ic_add_image);
            holder.image.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            // INVISIBLE rather than GONE keeps the delete icon's space in the cell.
            holder.del.setVisibility(View.INVISIBLE);
            // Returns early so the add cell never reads from the list.
            return;
        }
        holder.del.setVisibility(View.VISIBLE);
        holder.del.setOnClickListener(v -> {
            // The position is read at click time because earlier deletions shift it after binding.
            // The check skips unbound holders and the add cell.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION && index < list.size()) {
                list.remove(index);
                notifyItemRemoved(index);
                // Rebinds the items after the removed one so their positions stay current.
                notifyItemRangeChanged(index, list.size());
            }
        });
        loadImage(context, list.get(position), holder.image);
        holder.image.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                // Passes the current adapter position, not the position at bind time.
                mItemClickListener.onItemClick(holder.getAdapterPosition(), v);
            }
        });
    }

    protected abstract void loadImage(Context context, T item, ImageView view);

    /**
     * Holds the image and delete views of one gv_filter_image cell.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView del;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.fiv);
            del = view.findViewById(R.id.iv_del);
        }
    }
}
