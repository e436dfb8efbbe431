/*
 * A RecyclerView adapter for a single-choice list of font previews. Each row shows the same sample
 * string in its bean's typeface. A row tap moves the isSelect flag to that bean, rebinds every row
 * so the colors follow the flags, and reports the choice through an optional OnItemSelectListener.
 */
package com.lms.ledtool.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;

import java.util.ArrayList;
import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private ArrayList<TextAdapterBean> mData;
    private OnItemSelectListener mOnItemSelectListener;

    public TextAdapter(Context mContext, List<TextAdapterBean> mData) {
        this.mContext = mContext;
        // Copies the given items into its own list, so a null or empty argument gives an empty
        // adapter instead of a null field.
        this.mData = new ArrayList<>();
        if (null != mData && !mData.isEmpty()) {
            this.mData.addAll(mData);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_text_layout, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        TextAdapterBean bean = mData.get(position);
        // Every row shows the same string resource; only the typeface tells the rows apart.
        final String value = mContext.getResources().getString(R.string.zitiyangshizhansi);
        myViewHolder.mText.setText(value);
        myViewHolder.mText.setTypeface(bean.mTypeface);
        // The selected row is pink_deep and every other row is blue, so the colors show which bean
        // has isSelect set.
        if (bean.isSelect) {
            myViewHolder.mText.setTextColor(mContext.getResources().getColor(R.color.pink_deep));
        } else {
            myViewHolder.mText.setTextColor(mContext.getResources().getColor(R.color.blue));
        }
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the row that is already selected only turns its text black and returns
                // without a callback; the next rebind turns it pink_deep again.
                if (bean.isSelect) {
                    myViewHolder.mText.setTextColor(mContext.getResources().getColor(R.color.clr_000000));
                    return;
                }
                // Clears every flag before setting this one, which keeps at most one bean
                // selected.
                for (TextAdapterBean bean : mData) {
                    bean.isSelect = false;
                }
                bean.isSelect = true;
                // Rebinds every row so each one picks up its new color from the changed flags.
                TextAdapter.this.notifyDataSetChanged();
                // The listener is optional and is set through setOn; without it the tap only
                // changes the selection.
                if (null != mOnItemSelectListener) {
                    mOnItemSelectListener.onItemSelected(bean, position);
                }
            }
        });
    }

    public void setOn(OnItemSelectListener sel) {
        mOnItemSelectListener = sel;
    }

    public interface OnItemSelectListener {
        void onItemSelected(TextAdapterBean bean, int position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mText;

        MyViewHolder(View itemView) {
            super(itemView);
            mText = itemView.findViewById(R.id.mText);
        }
    }


    /**
     * Empties the adapter's own copy of the items and redraws, leaving the list passed to the
     * constructor untouched.
     */
    public void setNullData() {
        mData.clear();
        notifyDataSetChanged();
    }
}
