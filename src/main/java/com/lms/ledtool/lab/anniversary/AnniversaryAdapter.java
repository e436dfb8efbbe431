/*
 * Binds a list of Anniversary records to cards in a RecyclerView. Each card shows a title, a type
 * label, a target date, a background chosen from the type string, and a subtitle built from up to
 * three day or year counters. Taps and long presses are passed to listeners given to the
 * constructor, and either listener may be null.
 */
package com.lms.ledtool.lab.anniversary;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.model.Anniversary;

import java.util.List;

public class AnniversaryAdapter extends RecyclerView.Adapter<AnniversaryAdapter.ViewHolder> {

    /**
     * Kept by reference, not copied; item count and binding read it live, so whoever owns it must
     * tell the adapter about any change.
     */
    private final List<Anniversary> list;
    private final OnItemClickListener onItemClick;
    private final OnItemLongClickListener onItemLongClick;

    public interface OnItemClickListener {
        void onItemClick(Anniversary anniversary);
    }

    public interface OnItemLongClickListener {
        void onItemLongClick(Anniversary anniversary);
    }

    public AnniversaryAdapter(List<Anniversary> list, OnItemClickListener onItemClick, OnItemLongClickListener onItemLongClick) {
        this.list = list;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_anniversary, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Anniversary item = list.get(position);
        // A null title or date is bound as an empty string, so a recycled holder does not keep the
        // previous card's text.
        holder.tvTitle.setText(item.getTitle() != null ? item.getTitle() : "");
        holder.tvType.setText(Anniversary.getTypeDisplayName(item.getType()));
        holder.tvDate.setText(item.getTargetDate() != null ? item.getTargetDate() : "");
        // Set on every bind because holders are recycled across items of different types.
        holder.itemView.setBackgroundResource(getCardBgByType(item.getType()));

        Integer daysUntil = item.getDaysUntilNext();
        Integer daysSince = item.getDaysSinceStart();
        Integer years = item.getAnniversaryYears();
        StringBuilder sub = new StringBuilder();
        // Each part is added only when it is non-null and in range: the two day counters accept 0,
        // while years must be above 0. Parts are joined with " · ", so daysUntil 5, daysSince null
        // and years 3 give the until text, then " · ", then the years text.
        if (daysUntil != null && daysUntil >= 0) {
            sub.append(holder.itemView.getContext().getString(R.string.anniversary_days_until, daysUntil));
        }
        if (daysSince != null && daysSince >= 0) {
            if (sub.length() > 0) sub.append(" · ");
            sub.append(holder.itemView.getContext().getString(R.string.anniversary_days_since, daysSince));
        }
        if (years != null && years > 0) {
            if (sub.length() > 0) sub.append(" · ");
            sub.append(holder.itemView.getContext().getString(R.string.anniversary_years, years));
        }
        // Cleared to empty when no part applies, again so recycled text does not show.
        holder.tvSub.setText(sub.length() > 0 ? sub.toString() : "");

        // Each bind replaces the listeners, so the lambdas always refer to the item at this
        // position.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClick != null) onItemClick.onItemClick(item);
        });
        holder.itemView.setOnLongClickListener(v -> {
            // Returns true only when a listener took the long press; otherwise false lets the
            // view's default handling run.
            if (onItemLongClick != null) {
                onItemLongClick.onItemLongClick(item);
                return true;
            }
            return false;
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero items.
        return list != null ? list.size() : 0;
    }

    /** 按事件类型返回卡片背景 drawable，空值用其他 */
    private static int getCardBgByType(String type) {
        // Matching uses exact, case-sensitive strings. MARRIAGE and WEDDING share one background,
        // and null or any unknown type falls back to the "other" card.
        if (type == null) return R.drawable.bg_anniversary_card_other;
        switch (type) {
            case "BIRTHDAY":
                return R.drawable.bg_anniversary_card_birthday;
            case "LOVE":
                return R.drawable.bg_anniversary_card_love;
            case "MARRIAGE":
            case "WEDDING":
                return R.drawable.bg_anniversary_card_marriage;
            case "ANNIVERSARY":
                return R.drawable.bg_anniversary_card_anniversary;
            case "GRADUATION":
                return R.drawable.bg_anniversary_card_graduation;
            case "FESTIVAL":
                return R.drawable.bg_anniversary_card_festival;
            case "FIRST_MEET":
                return R.drawable.bg_anniversary_card_first_meet;
            case "ENGAGEMENT":
                return R.drawable.bg_anniversary_card_engagement;
            case "FIRST_JOB":
                return R.drawable.bg_anniversary_card_first_job;
            default:
                return R.drawable.bg_anniversary_card_other;
        }
    }

    /**
     * Looks up the four text views once when the holder is created, so binding does no view
     * searches.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvType;
        TextView tvDate;
        TextView tvSub;

        ViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.item_tv_title);
            tvType = itemView.findViewById(R.id.item_tv_type);
            tvDate = itemView.findViewById(R.id.item_tv_date);
            tvSub = itemView.findViewById(R.id.item_tv_sub);
        }
    }
}
