/*
 * RecyclerView adapter for saved text messages, each bound into item_layout. Tapping a row posts
 * event code 100 with the message text on ExtendSyncRxBus. It also stores that text under
 * "edittext_msg" in the "sp_file_name" preferences. setNullData is the only way to change the
 * contents after construction.
 */
package com.lms.ledtool.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.dao.TextDataMsgBean;
import com.lms.ledtool.event.ExtendEvents;
import com.lms.ledtool.event.ExtendSyncRxBus;
import com.lms.ledtool.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class DataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;

    /**
     * The adapter's own copy of the data, so later changes to the caller's list do not show up
     * here.
     */
    private ArrayList<TextDataMsgBean> mData;


    public DataAdapter(Context context, List<TextDataMsgBean> data) {
        this.mContext = context;

        mData= new ArrayList<>();
        // A null or empty list leaves mData empty, which gives getItemCount a value of 0.
        if(data!=null&&!data.isEmpty()){
            mData.addAll(data);
        }



    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_layout, parent,
                false);
        RecyclerView.ViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MyViewHolder myHolder = (MyViewHolder) holder;
        // Rebinding a recycled holder replaces its click listener, so a tap always acts on the
        // bean for the current position.
        TextDataMsgBean dataMsgBean=mData.get(position);
        myHolder.tv_item.setText(dataMsgBean.getDataMsg());

        // Tapping an item broadcasts its text and remembers it as the current message
        myHolder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The event is posted first and the preference written second. Both use the same
                // getDataMsg() value.
                ExtendSyncRxBus.getInstance().post(new ExtendEvents<>(100, dataMsgBean.getDataMsg()));
                SPUtils.saveValue("sp_file_name","edittext_msg",dataMsgBean.getDataMsg());


            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }



    /**
     * Holds the tv_item lookup so binding does not call findViewById again for each row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_item;

        MyViewHolder(View view) {
            super(view);
            tv_item = (TextView) view.findViewById(R.id.tv_item);

        }
    }




    /**
     * Empties the copy and refreshes the whole list. The items come back only by creating a new
     * adapter.
     */
    public void setNullData(){
        mData.clear();
        notifyDataSetChanged();
    }


}
