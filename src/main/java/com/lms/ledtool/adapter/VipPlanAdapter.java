/*
 * Binds a list of VipPlan items into cards with name, price, an optional struck-through original
 * price, duration, optional description and a recommended badge. A tapped card's plan is passed to
 * the listener set with setOnPlanClickListener. The list given to the constructor is read directly
 * at bind time.
 */
package com.lms.ledtool.adapter;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.databinding.ItemVipPlanBinding;
import com.lms.ledtool.model.VipPlan;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 会员套餐列表：名称、现价/原价、时长、说明、推荐标签，点击套餐回调。
 */
public class VipPlanAdapter extends RecyclerView.Adapter<VipPlanAdapter.ViewHolder> {

    public interface OnPlanClickListener {
        void onPlanClick(VipPlan plan);
    }

    private final List<VipPlan> mPlans;
    /**
     * May stay null; taps are then ignored.
     */
    private OnPlanClickListener mListener;

    public VipPlanAdapter(List<VipPlan> plans) {
        mPlans = plans;
    }

    public void setOnPlanClickListener(OnPlanClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemVipPlanBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VipPlan plan = mPlans.get(position);
        ItemVipPlanBinding b = holder.binding;
        // "0.##" drops trailing zeros and keeps at most two decimals, so 19.90 shows as ¥19.9 and
        // 30.0 as ¥30.
        DecimalFormat money = new DecimalFormat("0.##");
        b.tvPlanName.setText(plan.getPlanName());
        b.tvPrice.setText("¥" + money.format(plan.getPrice()));
        // The original price is shown only when it is higher than the current price; otherwise it
        // is hidden, which also clears a recycled card that showed one before.
        if (plan.getOriginalPrice() > plan.getPrice()) {
            b.tvOriginalPrice.setVisibility(View.VISIBLE);
            b.tvOriginalPrice.setText("¥" + money.format(plan.getOriginalPrice()));
            // ORs the strike-through flag into the existing paint flags instead of replacing them.
            b.tvOriginalPrice.setPaintFlags(b.tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            b.tvOriginalPrice.setVisibility(View.GONE);
        }
        // Zero or negative days gives the "forever" string; otherwise the day count is formatted
        // into the days string.
        b.tvDuration.setText(plan.getDurationDays() > 0
                ? b.getRoot().getContext().getString(R.string.vip_plan_days, plan.getDurationDays())
                : b.getRoot().getContext().getString(R.string.vip_plan_forever));
        b.tvPlanDesc.setText(plan.getDescription());
        b.tvPlanDesc.setVisibility(TextUtils.isEmpty(plan.getDescription()) ? View.GONE : View.VISIBLE);
        b.tvRecommended.setVisibility(plan.isRecommended() ? View.VISIBLE : View.GONE);
        // Re-attached on every bind, so a recycled card reports the plan it currently shows.
        b.cardRoot.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onPlanClick(plan);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mPlans == null ? 0 : mPlans.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemVipPlanBinding binding;

        ViewHolder(ItemVipPlanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
