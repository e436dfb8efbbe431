/*
 * Shows greeting cards in a horizontal RecyclerView that snaps to one card per page, advancing
 * every three seconds while resumed, and lets the user edit the current card or render it as the
 * home-screen wallpaper. The cards list is the model: it is seeded from TEMPLATES, CardAdapter
 * binds it, and updateCurrentCard replaces the entry at currentIndex. The rotation runnable and
 * the scroll listener both move currentIndex, and every status line reads it. The text fields,
 * emoji panel, template chips and color swatches only feed updateCurrentCard. Setting the
 * wallpaper requires VIP status or a reward unlock.
 */
package com.lms.ledtool.ui.greeting;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lms.ledtool.R;
import com.lms.ledtool.databinding.ActivityGreetingCardBinding;
import com.lms.ledtool.databinding.ItemGreetingCardBinding;
import com.lms.ledtool.model.UserManager;
import com.lms.ledtool.util.DialogUtils;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

/**
 * 祝福卡片轮播：几张贺卡自动轮播（也可左右滑），可改祝福语、表情和底色，可全屏，
 * 会员或看激励广告后可把当前卡片设为桌面壁纸。
 */
public class GreetingCardActivity extends AppCompatActivity {

    /**
     * The same key is used to check for a previous reward unlock and to record a new one through
     * DialogUtils.
     */
    private static final String REWARD_UNLOCK_KEY = "reward_unlock_greeting_card_wallpaper";
    private static final long ROTATE_INTERVAL_MS = 3000L;

    /**
     * Colors for seeding cards and for the swatch row; the first entry is the initial
     * selectedColor.
     */
    private static final int[] CARD_COLORS = {
            Color.parseColor("#E53935"), Color.parseColor("#FB8C00"), Color.parseColor("#EC407A"),
            Color.parseColor("#8E24AA"), Color.parseColor("#1E88E5"), Color.parseColor("#43A047"),
            Color.parseColor("#263238")
    };

    /**
     * Each row holds a message, whose lines are split by newline and whose first line labels its
     * chip, and an emoji string.
     */
    private static final String[][] TEMPLATES = {
            {"生日快乐\n愿你被世界温柔以待", "🎂🎈🎁"},
            {"新年快乐\n万事如意", "🧧🎆🏮"},
            {"恭喜发财\n大吉大利", "💰🍊✨"},
            {"早安\n今天也要元气满满", "☀️🌻☕"},
            {"我爱你\n一直都在", "❤️🌹💕"},
            {"加油\n你是最棒的", "💪🔥🏆"}
    };

    private static final String[][] EMOJI_ROWS = {
            {"😀", "😂", "🥰", "😍", "😘", "🤗", "😎", "🥳"},
            {"❤️", "💕", "🌹", "🌸", "🌟", "✨", "🎉", "🎈"},
            {"🎂", "🎁", "🧧", "🏮", "🍀", "☀️", "🌙", "🏆"}
    };

    private ActivityGreetingCardBinding binding;
    private final List<GreetingCard> cards = new ArrayList<>();
    private final CardAdapter adapter = new CardAdapter();
    private LinearLayoutManager layoutManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Position in cards of the page shown; the rotation's modulo and the scroll listener keep it
     * between 0 and cards.size() - 1.
     */
    private int currentIndex;
    private int selectedColor = CARD_COLORS[0];
    private boolean fullScreen;

    private final Runnable rotateRunnable = new Runnable() {
        @Override
        public void run() {
            // With a single card nothing moves, but the runnable still reschedules itself.
            if (cards.size() > 1) {
                // Example: with 6 cards, index 5 wraps to 0, so rotation returns to the first
                // card.
                currentIndex = (currentIndex + 1) % cards.size();
                binding.recyclerView.smoothScrollToPosition(currentIndex);
                updateStatus();
            }
            handler.postDelayed(this, ROTATE_INTERVAL_MS);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGreetingCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        for (int i = 0; i < TEMPLATES.length; i++) {
            // There are 6 templates and 7 colors, so the modulo never wraps here and card i gets
            // color i.
            cards.add(new GreetingCard(TEMPLATES[i][0], TEMPLATES[i][1], CARD_COLORS[i % CARD_COLORS.length]));
        }

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // Snapping makes every swipe settle on one whole card, so the first completely visible
        // item at idle is the card being shown.
        new PagerSnapHelper().attachToRecyclerView(binding.recyclerView);
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // NO_POSITION means no item is fully visible; currentIndex is then left
                    // unchanged.
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        currentIndex = position;
                        updateStatus();
                    }
                }
            }
        });

        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnFullscreen.setOnClickListener(v -> setFullScreen(!fullScreen));
        binding.btnFullscreenText.setOnClickListener(v -> setFullScreen(!fullScreen));
        binding.btnUpdate.setOnClickListener(v -> updateCurrentCard());
        // VIP status is checked first, then an earlier reward unlock; only if neither holds does
        // the dialog appear, and its callback sets the wallpaper.
        binding.btnSetWallpaper.setOnClickListener(v -> {
            if (UserManager.getInstance().isVip()) {
                setAsWallpaper();
                return;
            }
            if (DialogUtils.isFeatureUnlockedByReward(REWARD_UNLOCK_KEY)) {
                setAsWallpaper();
                return;
            }
            DialogUtils.showVipOrRewardAdDialog(GreetingCardActivity.this, REWARD_UNLOCK_KEY,
                    () -> setAsWallpaper());
        });

        setupEmojiPanel();
        buildTemplates();
        buildColors();
        applyTemplate(0);
        updateStatus();
    }

    private void setupEmojiPanel() {
        // 表情框用自带的表情面板输入
        binding.etEmojis.setShowSoftInputOnFocus(false);
        // The panel opens on both click and focus, since a first tap may only give the field
        // focus.
        binding.etEmojis.setOnClickListener(v -> binding.emojiInputPanel.setVisibility(View.VISIBLE));
        binding.etEmojis.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) binding.emojiInputPanel.setVisibility(View.VISIBLE);
        });
        LinearLayout[] rows = {binding.emojiRowPrimary, binding.emojiRowSecondary, binding.emojiRowTertiary};
        for (int r = 0; r < rows.length; r++) {
            rows[r].removeAllViews();
            for (String emoji : EMOJI_ROWS[r]) {
                TextView key = new TextView(this);
                key.setText(emoji);
                key.setTextSize(24f);
                key.setGravity(Gravity.CENTER);
                // Zero width with weight 1 splits the row evenly among its keys.
                key.setLayoutParams(new LinearLayout.LayoutParams(0, dp(44), 1f));
                key.setOnClickListener(v -> insertEmoji(emoji));
                rows[r].addView(key);
            }
        }
        binding.btnEmojiDelete.setOnClickListener(v -> deleteLastEmoji());
        binding.btnEmojiClear.setOnClickListener(v -> binding.etEmojis.setText(""));
        binding.btnEmojiClose.setOnClickListener(v -> binding.emojiInputPanel.setVisibility(View.GONE));
    }

    private void insertEmoji(String emoji) {
        Editable text = binding.etEmojis.getText();
        if (text == null) return;
        // getSelectionStart returns -1 when there is no cursor; clamping to 0 inserts at the start
        // instead.
        int at = Math.max(0, binding.etEmojis.getSelectionStart());
        text.insert(at, emoji);
    }

    /** 删光标前的一个字符（表情可能由多个码点组成，按字形删）。 */
    private void deleteLastEmoji() {
        Editable text = binding.etEmojis.getText();
        int end = binding.etEmojis.getSelectionStart();
        if (text == null || end <= 0) return;
        BreakIterator it = BreakIterator.getCharacterInstance();
        it.setText(text.toString());
        // preceding(end) finds where the character cluster before the cursor begins, so an emoji
        // built from several code points is deleted in one step; DONE falls back to deleting from
        // 0.
        int start = it.preceding(end);
        text.delete(start == BreakIterator.DONE ? 0 : start, end);
    }

    private void buildTemplates() {
        binding.templateContainer.removeAllViews();
        for (int i = 0; i < TEMPLATES.length; i++) {
            Button chip = new Button(this);
            chip.setAllCaps(false);
            chip.setBackgroundResource(R.drawable.bg_greeting_chip);
            // The label is the template's emojis followed by the first line of its message.
            chip.setText(TEMPLATES[i][1] + " " + TEMPLATES[i][0].split("\n")[0]);
            chip.setTextColor(Color.WHITE);
            chip.setTextSize(12f);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, dp(36));
            // A start margin is added only from the second chip on, so spacing falls between
            // chips.
            if (i > 0) lp.setMarginStart(dp(8));
            chip.setLayoutParams(lp);
            final int index = i;
            chip.setOnClickListener(v -> applyTemplate(index));
            binding.templateContainer.addView(chip);
        }
    }

    private void applyTemplate(int index) {
        binding.etMessage.setText(TEMPLATES[index][0]);
        binding.etEmojis.setText(TEMPLATES[index][1]);
    }

    private void buildColors() {
        binding.colorContainer.removeAllViews();
        for (int color : CARD_COLORS) {
            View swatch = new View(this);
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(color);
            // The selected swatch gets a thicker white ring. A click changes selectedColor and
            // rebuilds the whole row, so the ring moves. The color reaches a card only through
            // updateCurrentCard.
            boolean selected = color == selectedColor;
            d.setStroke(selected ? dp(3) : dp(1), selected ? Color.WHITE : Color.parseColor("#66FFFFFF"));
            swatch.setBackground(d);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(36), dp(36));
            lp.setMargins(dp(4), 0, dp(4), 0);
            swatch.setLayoutParams(lp);
            swatch.setOnClickListener(v -> {
                selectedColor = color;
                buildColors();
            });
            binding.colorContainer.addView(swatch);
        }
    }

    /** 把输入的祝福语、表情和所选底色放到当前这张卡片上。 */
    private void updateCurrentCard() {
        String message = binding.etMessage.getText() == null ? "" : binding.etMessage.getText().toString().trim();
        String emojis = binding.etEmojis.getText() == null ? "" : binding.etEmojis.getText().toString().trim();
        // Only the message is required; an empty emoji string is allowed, and bindCard hides the
        // emoji view for it.
        if (TextUtils.isEmpty(message)) {
            Toast.makeText(this, "请先输入祝福语", Toast.LENGTH_SHORT).show();
            return;
        }
        // The immutable card is replaced rather than edited, and notifyItemChanged rebinds only
        // that page.
        cards.set(currentIndex, new GreetingCard(message, emojis, selectedColor));
        adapter.notifyItemChanged(currentIndex);
        binding.emojiInputPanel.setVisibility(View.GONE);
        binding.tvGreetingCardStatus.setText("第 " + (currentIndex + 1) + " 张卡片已更新");
    }

    private void updateStatus() {
        binding.tvGreetingCardStatus.setText("第 " + (currentIndex + 1) + " / " + cards.size() + " 张 · 每 3 秒自动轮播");
    }

    private void setFullScreen(boolean enabled) {
        fullScreen = enabled;
        int controls = enabled ? View.GONE : View.VISIBLE;
        binding.controlsArea.setVisibility(controls);
        binding.headerOverlay.setVisibility(controls);
        if (enabled) binding.emojiInputPanel.setVisibility(View.GONE);
        // IMMERSIVE_STICKY lets the user swipe the system bars in briefly without leaving full
        // screen; SYSTEM_UI_FLAG_VISIBLE clears all these flags on exit.
        getWindow().getDecorView().setSystemUiVisibility(enabled
                ? View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                : View.SYSTEM_UI_FLAG_VISIBLE);
    }

    /** 当前卡片按屏幕大小画成图片，设为桌面壁纸。 */
    private void setAsWallpaper() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // A fresh card view, separate from the list, is inflated so it can be sized to the whole
        // screen without touching the RecyclerView's layout.
        ItemGreetingCardBinding item = ItemGreetingCardBinding.inflate(LayoutInflater.from(this));
        bindCard(item, cards.get(currentIndex));
        View root = item.getRoot();
        root.setLayoutParams(new ViewGroup.LayoutParams(dm.widthPixels, dm.heightPixels));
        // The view is not attached to a window, so it must be measured and laid out by hand with
        // EXACTLY specs; otherwise it would have zero size and draw nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        Bitmap bitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Pre-filling the bitmap makes any area the card layout leaves uncovered black rather than
        // transparent.
        canvas.drawColor(Color.BLACK);
        root.draw(canvas);
        // Any exception from WallpaperManager is caught and reported with a toast; the status line
        // changes only on success.
        try {
            WallpaperManager.getInstance(this).setBitmap(bitmap);
            binding.tvGreetingCardStatus.setText("第 " + (currentIndex + 1) + " 张卡片已设为壁纸");
            Toast.makeText(this, "已设为桌面壁纸", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "设置壁纸失败，请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first advance comes three seconds after resume; onPause removes the callback, so
        // only one rotation chain is pending at a time.
        handler.postDelayed(rotateRunnable, ROTATE_INTERVAL_MS);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(rotateRunnable);
    }

    @Override
    public void onBackPressed() {
        // In full screen, Back first leaves full screen instead of closing the page.
        if (fullScreen) {
            setFullScreen(false);
            return;
        }
        super.onBackPressed();
    }

    private static void bindCard(ItemGreetingCardBinding item, GreetingCard card) {
        item.cardView.setCardBackgroundColor(card.color);
        item.tvMessage.setText(card.message);
        item.tvEmojis.setText(card.emojis);
        // The emoji view is hidden when the card has no emojis, so it takes no space.
        item.tvEmojis.setVisibility(TextUtils.isEmpty(card.emojis) ? View.GONE : View.VISIBLE);
    }

    private int dp(int value) {
        // Rounds to the nearest pixel; for example, 44 dp at density 2.625 gives 115.5 + 0.5 = 116
        // px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Immutable; an edit replaces the whole card in the list.
     */
    private static final class GreetingCard {
        final String message;
        final String emojis;
        final int color;

        GreetingCard(String message, String emojis, int color) {
            this.message = message;
            this.emojis = emojis;
            this.color = color;
        }
    }

    private final class CardAdapter extends RecyclerView.Adapter<CardAdapter.Holder> {

        final class Holder extends RecyclerView.ViewHolder {
            final ItemGreetingCardBinding item;

            Holder(ItemGreetingCardBinding item) {
                super(item.getRoot());
                this.item = item;
            }
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            Holder holder = new Holder(ItemGreetingCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // 全屏时点卡片退出全屏
            holder.itemView.setOnClickListener(v -> {
                if (fullScreen) setFullScreen(false);
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            // Binds from cards, so a replaced entry appears once notifyItemChanged triggers this
            // call.
            bindCard(holder.item, cards.get(position));
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }
    }
}
