/*
 * Shows the stored marquee history as a list and lets the user pick, delete or clear entries.
 * After every change refresh() reads storage again through HistoryManager. It then replaces the
 * list field the adapter reads, notifies the adapter and updates the empty state. Picking an entry
 * puts its config into the result under "config" and finishes, so a caller that started this
 * screen for a result receives it.
 */
package com.lms.ledtool.scrollinglight;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.databinding.ActivityHistoryBinding;
import com.lms.ledtool.databinding.ItemHistoryBinding;
import com.zenviria.base.ui.BaseUIActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 历史记录：列出展示过的跑马灯，可删除单条或清空；点击一条把它的配置作为 "config" 返回。
 */
public class HistoryActivity extends BaseUIActivity {

    private ActivityHistoryBinding binding;
    private HistoryManager historyManager;
    /**
     * Snapshot of the stored entries; replaced rather than changed on refresh, and read by
     * position in the adapter.
     */
    private List<HistoryManager.HistoryItem> historyList;
    private HistoryAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        historyManager = new HistoryManager(this);
        historyList = historyManager.getHistoryList();

        adapter = new HistoryAdapter();
        binding.recyclerViewHistory.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewHistory.setAdapter(adapter);

        binding.btnBack.setOnClickListener(v -> finish());
        // Clearing asks for confirmation first; only the positive button touches storage.
        binding.btnClearAll.setOnClickListener(v -> new AlertDialog.Builder(this)
                .setMessage("确定清空全部历史记录吗？")
                .setPositiveButton("确定", (dialog, which) -> {
                    historyManager.clearHistory();
                    refresh();
                })
                .setNegativeButton("取消", null)
                .show());

        updateEmptyView();
    }

    private void refresh() {
        // Reading storage again keeps this list in the same order that deleteHistory uses for its
        // index.
        historyList = historyManager.getHistoryList();
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    private void updateEmptyView() {
        boolean empty = historyList.isEmpty();
        binding.layoutEmpty.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.recyclerViewHistory.setVisibility(empty ? View.GONE : View.VISIBLE);
        // Clear-all is disabled while nothing is stored.
        binding.btnClearAll.setEnabled(!empty);
    }

    private static String directionName(MarqueeConfig.ScrollDirection direction) {
        // Only RIGHT maps to the rightward label; any other value, null included, shows leftward.
        return direction == MarqueeConfig.ScrollDirection.RIGHT ? "向右" : "向左";
    }

    class HistoryAdapter extends RecyclerView.Adapter<HistoryAdapter.ViewHolder> {

        /**
         * One formatter per adapter: year-month-day hours:minutes in the default locale.
         */
        private final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemHistoryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            HistoryManager.HistoryItem item = historyList.get(position);
            MarqueeConfig config = item.config;
            holder.item.tvHistoryText.setText(config.getText());
            holder.item.tvHistoryEffect.setText("特效：" + config.getEffect().name());
            // Font size is cut to an int for display, so 36.8 shows as 36sp.
            holder.item.tvHistoryInfo.setText((int) config.getFontSize() + "sp · 速度 " + config.getSpeed()
                    + " · " + directionName(config.getDirection()));
            holder.item.tvHistoryTime.setText(timeFormat.format(new Date(item.time)));
            holder.item.viewColorPreview.setBackgroundColor(config.getBackgroundColor());

            holder.itemView.setOnClickListener(v -> {
                Intent data = new Intent();
                // Captures the config bound to this row; listeners are set again on every bind, so
                // a recycled row returns its current item.
                data.putExtra("config", config);
                setResult(RESULT_OK, data);
                finish();
            });
            holder.item.btnDelete.setOnClickListener(v -> {
                // Position is read when the click happens rather than when the row was bound,
                // because rows may have moved; NO_POSITION (−1) fails deleteHistory's range check
                // and changes nothing.
                historyManager.deleteHistory(holder.getAdapterPosition());
                refresh();
            });
        }

        @Override
        public int getItemCount() {
            return historyList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            final ItemHistoryBinding item;

            ViewHolder(ItemHistoryBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }
    }
}
