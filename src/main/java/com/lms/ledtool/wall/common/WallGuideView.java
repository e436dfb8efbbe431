/*
 * Full-screen onboarding view, built in code, that pages through four guide steps in a ViewPager2.
 * Each page is a card holding a drawn illustration, a step label, a title and a description. A row
 * of four dots below the pager marks the current page and is rebuilt on every page change. The
 * done button is shown only on the last page and runs the callback given to setOnDismiss. The
 * count of four is hardcoded in getItemCount, updateDots, the button visibility check and the
 * illustration switch, and TITLES and DESCS need at least that many entries.
 */
package com.lms.ledtool.wall.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class WallGuideView extends LinearLayout {
    public WallGuideView(Context c) { this(c, null); }
    public WallGuideView(Context c, AttributeSet attrs) {
        super(c, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.parseColor("#0A0A0F"));
        setPadding(dp(24), dp(48), dp(24), dp(32));
        init(c);
    }

    private static final int HIGHLIGHT = Color.parseColor("#E07A5F");
    private static final int DOT_INACTIVE = Color.parseColor("#444441");
    private static final int BG_CARD = Color.parseColor("#161B22");
    private static final int TEXT_TITLE = Color.parseColor("#F5F5F7");
    private static final int TEXT_DESC = Color.parseColor("#8B949E");

    private ViewPager2 viewPager;
    private LinearLayout dotsContainer;
    private Button btnDone;
    /**
     * May stay null, in which case tapping the done button does nothing.
     */
    private Runnable onDismiss;

    private static final String[] TITLES = {
            "准备好你的手机们",
            "其中一台选「我是主机」",
            "其余手机选「我是从机」",
            "输入字幕，开始播放！"
    };
    private static final String[] DESCS = {
            "把 2～5 台安装了本 App 的手机横向排成一排，\n它们将组成一面连续的字幕墙。\n确保所有手机的蓝牙已开启。",
            "主机负责输入字幕内容和控制播放。\n建议用最中间的手机作主机，\n方便同时看到两侧从机的显示效果。",
            "从机打开后会自动搜索附近的主机。\n搜索到后自动连接，主机会分配屏幕编号\n（从左到右依次是 1、2、3…）。",
            "在主机输入想显示的文字，\n点击「开始」，字幕就会在所有手机上\n同步流动，像一面真正的字幕墙。\n调节速度滑块可以改变滚动快慢。"
    };

    /**
     * The click listener reads this field when tapped, so it can be set at any time before the
     * button is used.
     */
    public void setOnDismiss(Runnable onDismiss) {
        this.onDismiss = onDismiss;
    }

    private void init(Context c) {
        TextView title = new TextView(c);
        title.setText("使用指南");
        title.setTextColor(TEXT_TITLE);
        title.setTextSize(20);
        title.setPadding(0, 0, 0, dp(24));
        addView(title);

        viewPager = new ViewPager2(c);
        viewPager.setId(View.generateViewId());
        // A height of 0 with weight 1 lets the pager take all vertical space left over by the
        // title, the dots and the button.
        LayoutParams vpLp = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
        viewPager.setLayoutParams(vpLp);
        viewPager.setAdapter(new GuideAdapter());
        addView(viewPager);

        dotsContainer = new LinearLayout(c);
        dotsContainer.setOrientation(HORIZONTAL);
        dotsContainer.setGravity(Gravity.CENTER);
        dotsContainer.setPadding(0, dp(16), 0, dp(16));
        addView(dotsContainer);

        btnDone = new Button(c);
        btnDone.setText("知道了");
        btnDone.setTextColor(TEXT_TITLE);
        btnDone.setTextSize(16);
        btnDone.setAllCaps(false);
        GradientDrawable btnBg = new GradientDrawable();
        btnBg.setColor(HIGHLIGHT);
        btnBg.setCornerRadius(dp(32));
        btnDone.setBackground(btnBg);
        btnDone.setPadding(dp(48), dp(14), dp(48), dp(14));
        // Starts hidden; the page-change callback below shows it only on the last page.
        btnDone.setVisibility(GONE);
        LayoutParams btnLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnLp.gravity = Gravity.CENTER_HORIZONTAL;
        btnDone.setLayoutParams(btnLp);
        btnDone.setOnClickListener(v -> {
            if (onDismiss != null) onDismiss.run();
        });
        addView(btnDone);

        // Draws the dots for page 0 up front, so the row is filled before any page-change callback
        // arrives.
        updateDots(0);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override public void onPageSelected(int pos) {
                updateDots(pos);
                // Index 3 is the last of the four pages; this check must change if the page count
                // does.
                btnDone.setVisibility(pos == 3 ? VISIBLE : GONE);
            }
        });
    }

    /**
     * Discards and recreates all four dots on each call instead of recolouring them. A selected
     * value outside 0–3 leaves every dot inactive.
     */
    private void updateDots(int selected) {
        dotsContainer.removeAllViews();
        for (int i = 0; i < 4; i++) {
            View dot = new View(getContext());
            int sz = dp(8);
            LayoutParams lp = new LayoutParams(sz, sz);
            lp.setMargins(dp(6), 0, dp(6), 0);
            dot.setLayoutParams(lp);
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setColor(i == selected ? HIGHLIGHT : DOT_INACTIVE);
            dot.setBackground(gd);
            dotsContainer.addView(dot);
        }
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 2.75, dp(8) = 8 × 2.75 +
     * 0.5 = 22.5, which truncates to 22.
     */
    private int dp(int v) { return (int)(v * getResources().getDisplayMetrics().density + 0.5f); }

    /**
     * Each holder owns one empty card container; onBindViewHolder fills it for the page's
     * position.
     */
    private class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.VH> {
        class VH extends RecyclerView.ViewHolder { VH(View v) { super(v); } }

        @Override public VH onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(VERTICAL);
            item.setPadding(dp(28), dp(28), dp(28), dp(28));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(BG_CARD);
            bg.setCornerRadius(dp(20));
            item.setBackground(bg);
            // ViewPager2 requires its pages to fill the pager, so the card must use MATCH_PARENT
            // in both directions.
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            lp.setMargins(dp(8), dp(8), dp(8), dp(8));
            item.setLayoutParams(lp);
            return new VH(item);
        }

        @Override public void onBindViewHolder(VH holder, int pos) {
            LinearLayout item = (LinearLayout) holder.itemView;
            // Recycled holders still hold the children from an earlier bind; without clearing, the
            // content of several pages would stack up in one card.
            item.removeAllViews();

            GuideIllustration ill = new GuideIllustration(item.getContext(), pos);
            LayoutParams ilp = new LayoutParams(LayoutParams.MATCH_PARENT, dp(140));
            ill.setLayoutParams(ilp);
            item.addView(ill);

            TextView num = new TextView(item.getContext());
            // Shows the zero-based position as a one-based step number.
            num.setText("第 " + (pos+1) + " 步");
            num.setTextColor(HIGHLIGHT);
            num.setTextSize(13);
            num.setPadding(0, dp(20), 0, dp(8));
            item.addView(num);

            TextView t = new TextView(item.getContext());
            // TITLES and DESCS are indexed directly by position, so each must have an entry for
            // every page.
            t.setText(TITLES[pos]);
            t.setTextColor(TEXT_TITLE);
            t.setTextSize(18);
            t.setPadding(0, 0, 0, dp(12));
            item.addView(t);

            TextView d = new TextView(item.getContext());
            d.setText(DESCS[pos]);
            d.setTextColor(TEXT_DESC);
            d.setTextSize(14);
            d.setLineSpacing(dp(4), 1f);
            item.addView(d);
        }

        @Override public int getItemCount() { return 4; }
    }

    /**
     * Draws a simple diagram for one guide step. All geometry is computed from the view's current
     * size inside onDraw.
     */
    private static class GuideIllustration extends View {
        private final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF rf = new RectF();
        /**
         * Fixed at construction; a value outside 0–3 makes onDraw draw nothing.
         */
        private final int step;

        GuideIllustration(Context c, int step) {
            super(c);
            this.step = step;
        }

        @Override protected void onDraw(Canvas canvas) {
            float w = getWidth(), h = getHeight();
            switch (step) {
                case 0: drawPhones(canvas, w, h, 3, false); break;
                case 1: drawHostHighlight(canvas, w, h); break;
                case 2: drawNumberedPhones(canvas, w, h); break;
                case 3: drawScrollingWall(canvas, w, h); break;
            }
        }

        /**
         * Centres count phone shapes in a row. With w = 500 and count = 3: phoneW = 100, gap = 30,
         * totalW = 3 × 100 + 2 × 30 = 360, and startX = 70.
         */
        private void drawPhones(Canvas canvas, float w, float h, int count, boolean highlightLast) {
            float phoneW = w * 0.20f;
            float phoneH = h * 0.65f;
            float gap = w * 0.06f;
            float totalW = count * phoneW + (count - 1) * gap;
            float startX = (w - totalW) / 2;
            float y = (h - phoneH) / 2;

            for (int i = 0; i < count; i++) {
                float x = startX + i * (phoneW + gap);
                rf.set(x, y, x + phoneW, y + phoneH);
                // The colour and style are set again on each pass, because the shared paint
                // switches between fill and stroke within the loop.
                p.setColor(Color.parseColor("#1E2430"));
                p.setStyle(Paint.Style.FILL);
                canvas.drawRoundRect(rf, dp(6), dp(6), p);
                p.setColor(Color.parseColor("#3A4252"));
                p.setStyle(Paint.Style.STROKE);
                p.setStrokeWidth(dp(1));
                canvas.drawRoundRect(rf, dp(6), dp(6), p);
            }
        }

        private void drawHostHighlight(Canvas canvas, float w, float h) {
            drawPhones(canvas, w, h, 3, false);
            // Repeats drawPhones' geometry for three phones; both places must stay in step or the
            // box will sit off the phone.
            float phoneW = w * 0.20f;
            float phoneH = h * 0.65f;
            float gap = w * 0.06f;
            float y = (h - phoneH) / 2;
            float startX = (w - (3 * phoneW + 2 * gap)) / 2;
            // cx holds the left edge of the middle phone, not its centre. With w = 500, this is 70
            // + 30 + 100 = 200.
            float cx = startX + gap + phoneW;  // 中间手机

            // 高亮框
            rf.set(cx - dp(2), y - dp(2), cx + phoneW + dp(2), y + phoneH + dp(2));
            p.setColor(HIGHLIGHT);
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(dp(2));
            canvas.drawRoundRect(rf, dp(8), dp(8), p);
            p.setStyle(Paint.Style.FILL);
            p.setTextSize(dp(10));
            p.setTextAlign(Paint.Align.CENTER);
            // The text is centred under the middle phone, 16dp below its bottom, and keeps the
            // highlight colour set above.
            canvas.drawText("主机", cx + phoneW/2, y + phoneH + dp(16), p);
        }

        private void drawNumberedPhones(Canvas canvas, float w, float h) {
            drawPhones(canvas, w, h, 3, false);
            float phoneW = w * 0.20f;
            float phoneH = h * 0.65f;
            float gap = w * 0.06f;
            float startX = (w - (3 * phoneW + 2 * gap)) / 2;
            float y = (h - phoneH) / 2;

            p.setColor(Color.parseColor("#6B9FD4"));
            p.setStyle(Paint.Style.FILL);
            p.setTextSize(dp(14));
            p.setTextAlign(Paint.Align.CENTER);
            for (int i = 0; i < 3; i++) {
                // Gives the horizontal centre of phone i. With w = 500 and i = 1, this is 70 + 130
                // + 50 = 250.
                float cx = startX + i * (phoneW + gap) + phoneW/2;
                // Text is drawn from its baseline, so adding 5dp moves the label down to sit
                // roughly at the phone's vertical centre.
                canvas.drawText("#" + (i+1), cx, y + phoneH/2 + dp(5), p);
            }
        }

        private void drawScrollingWall(Canvas canvas, float w, float h) {
            // 3 个手机 + 用箭头表示滚动
            drawPhones(canvas, w, h, 3, false);
            p.setColor(HIGHLIGHT);
            p.setStyle(Paint.Style.FILL);
            p.setTextSize(dp(12));
            p.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("← 字幕流动 →", w/2, h * 0.9f, p);
            // 文字示意滚动
            p.setColor(Color.WHITE);
            // Applied after setColor, because setColor also replaces the paint's alpha.
            p.setAlpha(180);
            p.setTextSize(dp(10));
            canvas.drawText("H e l l o   W o r l d", w/2, h/2, p);
            // Restores full opacity on the paint, which is shared by all of this view's draws.
            p.setAlpha(255);
        }

        /**
         * A copy of the outer dp helper, because a static nested class cannot call the outer
         * view's instance method.
         */
        private int dp(int v) { return (int)(v * getResources().getDisplayMetrics().density + 0.5f); }
    }
}
