/*
 * RecyclerView adapter for recommended colour pairs, used only by SettingActivity. Each row shows
 * the scheme name in a button-like TextView, drawn with the pair's colours. Tapping a row sets
 * SettingActivity.mFlag, writes both colours to the "sp_file_name" preferences, and posts event
 * code 110 with the whole bean on ExtendSyncRxBus. setNullData clears the rows.
 */
package com.lms.ledtool.ui;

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
     * Typed as SettingActivity rather than Context because the click handler writes its mFlag
     * field. This ties the adapter to that activity.
     */
    private SettingActivity mContext;

    private ArrayList<RecommendedColorsBean> mData;


    /**
     * Copies the given list. A null or empty list gives an adapter with no rows.
     */
    public RecommendedColorsAdapter(SettingActivity context, List<RecommendedColorsBean> data) {
        this.mContext = context;

        mData= new ArrayList<>();
        if(data!=null&&!data.isEmpty()){
            mData.addAll(data);
        }



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_layout, parent,
                false);
        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        RecommendedColorsBean recommendedColorsBean=mData.get(position);

        // The preview's text colour is mBGColor and its background is mPenColor. This matches the
        // tap handler, which saves mPenColor under the background key and mBGColor under the pen
        // key.
        myHolder.mBtnWAndBlack.setText(recommendedColorsBean.name);
        myHolder.mBtnWAndBlack.setTextColor(recommendedColorsBean.mBGColor);
        myHolder.mBtnWAndBlack.setBackgroundColor(recommendedColorsBean.mPenColor);


        // Tapping an item stores the color pair and broadcasts the chosen scheme
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {



                // mFlag is set first, before the preference writes and the bus post.
                mContext.mFlag=true;
                SPUtils.saveValue("sp_file_name","SEND_SEEKBAR_BG_COLOR_MSG",recommendedColorsBean.mPenColor);
                SPUtils.saveValue("sp_file_name","SEND_SEEKBAR_PEN_COLOR_MSG",recommendedColorsBean.mBGColor);
                // Subscribers get the whole bean, name and both colours included, not only the
                // saved values.
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(110, recommendedColorsBean));

            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }



    /**
     * Caches the mBtnWAndBlack lookup for binding.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView mBtnWAndBlack;

        MyViewHolder(View view) {
            super(view);
            mBtnWAndBlack = (TextView) view.findViewById(R.id.mBtnWAndBlack);

        }
    }




    /**
     * Empties the rows and refreshes the whole list.
     */
    public void setNullData(){
        mData.clear();
        notifyDataSetChanged();
    }


}
