/*
 * Shows a searchable single-column list of built-in scrolling-text templates and opens the display
 * screen with the chosen template's configuration. onCreate finds the views, builds a master list
 * from DefaultTemplates plus local parallel arrays of icons, descriptions and tags, then wraps a
 * second, filtered list in an adapter. Each edit of the search box rebuilds that filtered list in
 * place and redraws it. A tap launches MarqueeDisplayActivity directly for VIP users or after a
 * reward unlock; otherwise a dialog's callback performs the same launch.
 */
package com.lms.ledtool.scrollinglight;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.util.DialogUtils;
import com.zenviria.base.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TemplateActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private EditText etSearch;
    private ImageButton btnBack;
    private TextView txtTemplateCount;

    private TemplateAdapter adapter;
    private List<TemplateItem> allTemplates;
    private List<TemplateItem> filteredTemplates;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_template);

        // Order matters: loadTemplates writes to the count label found by initViews, and
        // setupRecyclerView wraps the filteredTemplates list that loadTemplates creates, so
        // reordering these calls hits null references.
        initViews();
        loadTemplates();
        setupRecyclerView();
        setupSearch();
    }

    private void initViews() {
        recyclerView = findViewById(R.id.recyclerViewTemplates);
        etSearch = findViewById(R.id.etSearch);
        btnBack = findViewById(R.id.btnBack);
        txtTemplateCount = findViewById(R.id.txtTemplateCount);

        btnBack.setOnClickListener(v -> finish());
    }

    private void loadTemplates() {
        allTemplates = new ArrayList<>();
        String[] templateNames = DefaultTemplates.getTemplateNames();
        // The icon, description and tag arrays each hold 40 entries and are read by the same index
        // as templateNames. A name list longer than 40 throws ArrayIndexOutOfBoundsException in
        // the loop below, and a shorter one leaves the extra entries unused.
        String[] icons = {"🎂", "👋", "🛒", "💰", "📅", "⚠️", "📡", "🚫", "🚭",
                "🎬", "🎆", "💕", "🎃", "🎄", "🙏", "✅", "❌", "💎", "📢",
                "👑", "⭐", "⚡", "🚦", "🤫", "📱", "📶", "🔌", "🍼",
                "📷", "⚠️", "🚪", "🚒", "👔", "👑", "❌", "📦", "🎉", "🎁", "💳", "🎊"};

        String[] descriptions = {
                "庆生派对", "热情欢迎", "促销活动", "新年祝福", "会议提醒",
                "紧急事项", "直播中", "勿扰模式", "禁烟区域", "观影提示",
                "新年祝贺", "浪漫表白", "万圣狂欢", "圣诞祝福", "感谢惠顾",
                "正在营业", "停止营业", "特价优惠", "清仓甩卖", "VIP尊享",
                "今日精选", "限时特惠", "排队等候", "保持安静", "扫码支付",
                "免费网络", "充电服务", "母婴专区", "禁止拍照", "注意安全",
                "紧急出口", "消防通道", "员工专用", "贵宾通道", "商品售罄",
                "补货中", "打折活动", "买赠活动", "会员优惠", "周年庆典"
        };

        String[][] tagPairs = {
                {"庆祝", "生日"}, {"欢迎", "商业"}, {"促销", "商业"}, {"祝福", "节日"},
                {"通知", "办公"}, {"警告", "紧急"}, {"直播", "娱乐"}, {"请勿", "提示"},
                {"禁止", "公共"}, {"娱乐", "影院"}, {"节日", "祝福"}, {"节日", "浪漫"},
                {"节日", "娱乐"}, {"节日", "祝福"}, {"感谢", "商业"}, {"营业", "商业"},
                {"营业", "商业"}, {"促销", "商业"}, {"促销", "商业"}, {"VIP", "商业"},
                {"特惠", "商业"}, {"抢购", "商业"}, {"提示", "公共"}, {"提示", "公共"},
                {"支付", "服务"}, {"WiFi", "服务"}, {"充电", "服务"}, {"母婴", "服务"},
                {"禁止", "公共"}, {"警示", "安全"}, {"安全", "公共"}, {"安全", "公共"},
                {"专用", "通道"}, {"VIP", "通道"}, {"状态", "商业"}, {"状态", "商业"},
                {"促销", "商业"}, {"促销", "商业"}, {"会员", "商业"}, {"庆典", "商业"}
        };

        for (int i = 0; i < templateNames.length; i++) {
            TemplateItem item = new TemplateItem();
            item.index = i;
            item.name = templateNames[i];
            item.icon = icons[i];
            item.description = descriptions[i];
            item.tag1 = tagPairs[i][0];
            item.tag2 = tagPairs[i][1];
            // The config comes from the same position, so name i and template i must describe the
            // same entry.
            item.config = DefaultTemplates.getTemplate(i);
            allTemplates.add(item);
        }

        // A separate copy is needed because filterTemplates clears and refills this list, while
        // allTemplates stays intact as the source for every search.
        filteredTemplates = new ArrayList<>(allTemplates);
        txtTemplateCount.setText(allTemplates.size() + "个模板");
    }

    private void setupRecyclerView() {
        // The adapter keeps this exact list, not a copy, so filtering must change
        // filteredTemplates in place. Assigning a new list to the field would leave the adapter
        // showing old rows.
        adapter = new TemplateAdapter(filteredTemplates);
        // A span count of 1 makes the grid behave as a one-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
    }

    private void setupSearch() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The whole current text is filtered on every keystroke, so each call starts from
                // scratch rather than narrowing the previous result.
                filterTemplates(s.toString());
            }
            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Matches by case-insensitive substring on name, description or either tag, lowercasing with
     * the default locale. For example, "Vip" becomes "vip", which matches the tag "VIP" and the
     * description "VIP尊享". Chinese characters are unaffected by lowercasing. An empty keyword
     * restores every template.
     */
    private void filterTemplates(String keyword) {
        filteredTemplates.clear();

        if (keyword.isEmpty()) {
            filteredTemplates.addAll(allTemplates);
        } else {
            String lowerKeyword = keyword.toLowerCase();
            for (TemplateItem item : allTemplates) {
                if (item.name.toLowerCase().contains(lowerKeyword) ||
                        item.description.toLowerCase().contains(lowerKeyword) ||
                        item.tag1.toLowerCase().contains(lowerKeyword) ||
                        item.tag2.toLowerCase().contains(lowerKeyword)) {
                    filteredTemplates.add(item);
                }
            }
        }

        // The whole data set is refreshed because one filter pass can add and remove rows at any
        // positions. The label then shows the remaining count, which may be zero.
        adapter.notifyDataSetChanged();
        txtTemplateCount.setText(filteredTemplates.size() + "个模板");
    }

    // 模板数据类
    static class TemplateItem {
        int index;
        String name;
        String description;
        String icon;
        String tag1;
        String tag2;
        MarqueeConfig config;
    }

    // RecyclerView适配器
    class TemplateAdapter extends RecyclerView.Adapter<TemplateAdapter.ViewHolder> {
        /**
         * Reads the activity's filteredTemplates live, so its contents may only change just before
         * notifyDataSetChanged is called.
         */
        private List<TemplateItem> items;

        TemplateAdapter(List<TemplateItem> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_template, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            TemplateItem item = items.get(position);

            holder.tvTemplateIcon.setText(item.icon);
            holder.tvTemplateName.setText(item.name);
            holder.tvTemplateDescription.setText(item.description);
            holder.tvTemplateTag1.setText(item.tag1);
            holder.tvTemplateTag2.setText(item.tag2);
            // The preview row mirrors the template's text, text colour and background colour.
            holder.tvPreviewText.setText(item.config.getText());
            holder.tvPreviewText.setTextColor(item.config.getTextColor());
            holder.previewContainer.setBackgroundColor(item.config.getBackgroundColor());

            // A fresh listener is set on each bind, so a recycled holder always opens the item
            // currently bound to it. All three branches start MarqueeDisplayActivity with the same
            // "config" extra, which putExtra accepts only if MarqueeConfig is Serializable or
            // Parcelable.
            holder.itemView.setOnClickListener(v -> {
                if (UserManager.getInstance().isVip()) {
                    Intent intent = new Intent(TemplateActivity.this, MarqueeDisplayActivity.class);
                    intent.putExtra("config", item.config);
                    startActivity(intent);
                } else {
                    // Every template uses this one feature key, so a single reward unlock covers
                    // all templates for non-VIP users.
                    String feature = "reward_unlock_greeting_card_wallpaper";

                    if (DialogUtils.isFeatureUnlockedByReward(feature)) {
                        // 已解锁，直接进入
                        Intent intent = new Intent(TemplateActivity.this, MarqueeDisplayActivity.class);
                        intent.putExtra("config", item.config);
                        startActivity(intent);
                    } else {
                        // 未解锁，弹出对话框
                        DialogUtils.showVipOrRewardAdDialog(TemplateActivity.this, feature, new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.Sming(" showVipOrRewardAdDialog ");
                                // 解锁成功后再跳转
                                Intent intent = new Intent(TemplateActivity.this, MarqueeDisplayActivity.class);
                                intent.putExtra("config", item.config);
                                startActivity(intent);
                            }
                        });
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            TextView tvTemplateIcon;
            TextView tvTemplateName;
            TextView tvTemplateDescription;
            TextView tvTemplateTag1;
            TextView tvTemplateTag2;
            TextView tvPreviewText;
            View previewContainer;

            /**
             * Each child view is looked up once per holder so binding doesn't repeat findViewById.
             * These ids must exist in item_template, or binding throws NullPointerException.
             */
            ViewHolder(@NonNull View itemView) {
                super(itemView);
                tvTemplateIcon = itemView.findViewById(R.id.tvTemplateIcon);
                tvTemplateName = itemView.findViewById(R.id.tvTemplateName);
                tvTemplateDescription = itemView.findViewById(R.id.tvTemplateDescription);
                tvTemplateTag1 = itemView.findViewById(R.id.tvTemplateTag1);
                tvTemplateTag2 = itemView.findViewById(R.id.tvTemplateTag2);
                tvPreviewText = itemView.findViewById(R.id.tvPreviewText);
                previewContainer = itemView.findViewById(R.id.previewContainer);
            }
        }
    }
}
