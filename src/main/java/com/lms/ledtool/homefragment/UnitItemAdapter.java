/*
 * Same card list as MianUnitItemAdapter but inflates unit_item_adapter_layout, and its holder also
 * looks up an mNiceImageView. Rows come from the list given to the constructor, which is kept by
 * reference. Binding sets the title and image and wires a click that returns the row's
 * UnitDataBean to OnAdapterClickListener. setData replaces the list contents in place before a
 * full rebind.
 */
package com.lms.ledtool.homefragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.zenviria.base.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class UnitItemAdapter extends RecyclerView.Adapter<UnitItemAdapter.InnerViewHolder> {

    /**
     * Never null, since a null constructor argument becomes an empty list, giving zero rows.
     */
    private List<UnitDataBean> unitDataBeans;
    private final OnAdapterClickListener onClickListener;
    private Context context;
    int status;

    public UnitItemAdapter(Context context, List<UnitDataBean> activity, OnAdapterClickListener onClickListener) {
        if (activity == null) {
            unitDataBeans = new ArrayList<>();
        } else {
            unitDataBeans = activity;
        }
        this.onClickListener = onClickListener;
        this.context = context;
    }

    @Override
    public InnerViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new InnerViewHolder(LayoutInflater.from(context).inflate(R.layout.unit_item_adapter_layout, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(InnerViewHolder holder, int position) {

        final UnitDataBean unitDataBean = unitDataBeans.get(position);
        holder.mTitle.setText(unitDataBean.getUnitName());
        // The int is used as a drawable resource ID, not as a color value.
        holder.image.setImageResource(unitDataBean.getUnitBGRes());


        // Replaced on every bind, so after recycling a click reports the bean bound most recently
        // to this holder.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.Sming(" onClick ");
                // The listener is final and not null-checked, so the adapter expects a non-null
                // listener from whoever creates it.
                onClickListener.onClick(unitDataBean);
            }
        });


    }

    @Override
    public int getItemCount() {
        return unitDataBeans.size();
    }


    public void setData(ArrayList<UnitDataBean> modeBeanArrayList) {
        // Clearing first also empties the caller's original list, which this adapter shares.
        unitDataBeans.clear();
        unitDataBeans.addAll(modeBeanArrayList);
        this.notifyDataSetChanged();
    }

    /**
     * 点击事件回调
     */
    public interface OnAdapterClickListener {
        void onClick(UnitDataBean unitDataBean);
    }


    /**
     * 自定义ViewHolder，持有每个Item的的所有界面元素
     */
    protected static class InnerViewHolder extends RecyclerView.ViewHolder {


        private final CardView layout;

        private final ImageView mNiceImageView;
        private final ImageView image;
        private final TextView mTitle;


        InnerViewHolder(View view) {
            super(view);

            layout = view.findViewById(R.id.layout);


            mTitle = view.findViewById(R.id.mTitle);
            mNiceImageView = view.findViewById(R.id.mNiceImageView);
            image = view.findViewById(R.id.image);


        }
    }
}
