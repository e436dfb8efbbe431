/*
 * Shows the preset color pairs built by NewSettingActivity as a list of labeled items, each drawn
 * with one color as text and the other as background. Tapping an item sets the activity's mFlag,
 * stores both colors in SPUtils and posts the whole bean on ExtendSyncRxBus under code 110.
 */
package com.lms.ledtool.newcode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.event.ExtendEvents;
import com.lms.ledtool.event.ExtendSyncRxBus;
import com.lms.ledtool.mvp.RecommendedColorsBean;
import com.lms.ledtool.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class RecommendedColorsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Typed as NewSettingActivity rather than a plain Context, so a tap can set its mFlag.
     */
    private NewSettingActivity mContext;
    private ArrayList<RecommendedColorsBean> mData;

    public RecommendedColorsAdapter(NewSettingActivity context, List<RecommendedColorsBean> data) {
        mContext = context;
        // Copies the given items into a new list; null or empty input leaves it empty.
        mData = new ArrayList<>();
        if (data != null && !data.isEmpty()) {
            mData.addAll(data);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_layout, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        final RecommendedColorsBean bean = mData.get(position);
        myHolder.mBtnWAndBlack.setText(bean.name);
        myHolder.mBtnWAndBlack.setTextColor(bean.mBGColor);
        myHolder.mBtnWAndBlack.setBackgroundColor(bean.mPenColor);
        // A fresh listener is set on each bind, so it captures the bean for the current position.
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mContext.mFlag = true;
                // mPenColor is stored under the background key and mBGColor under the pen key, the
                // same pairing the item uses for its background and text.
                SPUtils.saveValue("sp_file_name", "SEND_SEEKBAR_BG_COLOR_MSG", bean.mPenColor);
                SPUtils.saveValue("sp_file_name", "SEND_SEEKBAR_PEN_COLOR_MSG", bean.mBGColor);
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(110, bean));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Empties the list and redraws it; getItemCount then returns 0.
     */
    public void setNullData() {
        mData.clear();
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView mBtnWAndBlack;

        MyViewHolder(View view) {
            super(view);
            mBtnWAndBlack = view.findViewById(R.id.mBtnWAndBlack);
        }
    }
}
