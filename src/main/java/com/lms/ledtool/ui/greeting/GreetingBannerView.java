/*
 * Compound view that inflates a card layout into itself and offers setters for the card color, the
 * title and emoji text, the title color and the title size. Setting the title also sets an eyebrow
 * label from the same string, so the two always match, and the eyebrow takes the title's color.
 * All constructors chain to the three-argument one, so init runs however the view is created.
 */
package com.lms.ledtool.ui.greeting;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lms.ledtool.R;

public class GreetingBannerView extends FrameLayout {

    private CardView cardView;
    private TextView tvEyebrow;
    private TextView tvTitle;
    private TextView tvEmoji;

    public GreetingBannerView(Context context) {
        this(context, null);
    }

    public GreetingBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GreetingBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true the layout's views become children of this FrameLayout, and root
        // is this view.
        View root = inflater.inflate(R.layout.view_greeting_banner, this, true);

        cardView = root.findViewById(R.id.cardView);
        tvEyebrow = root.findViewById(R.id.tvEyebrow);
        tvTitle = root.findViewById(R.id.tvTitle);
        tvEmoji = root.findViewById(R.id.tvEmoji);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
        // Every title change rewrites the eyebrow, so callers never set it directly.
        setEyebrowText(title);
    }

    public void setEmojiText(String emoji) {
        tvEmoji.setText(emoji);
    }

    public void setCardBackgroundColor(int color) {
        cardView.setCardBackgroundColor(color);
    }

    public void setTitleTextColor(int color) {
        tvTitle.setTextColor(color);
        tvEyebrow.setTextColor(color);
    }

    /**
     * Only the title is resized; the eyebrow and emoji keep the sizes from the layout.
     */
    public void setTextSizeSp(float sizeSp) {
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
    }

    /**
     * A null or blank title shows a fixed "BEST WISHES". Otherwise newlines become spaces, the
     * text is cut to 18 characters, trimmed again and uppercased: "Happy Birthday to you" becomes
     * "HAPPY BIRTHDAY TO".
     */
    private void setEyebrowText(String title) {
        String text = title == null ? "" : title.trim();
        if (text.isEmpty()) {
            tvEyebrow.setText("BEST WISHES");
            return;
        }
        String normalized = text.replace('\n', ' ').trim();
        if (normalized.length() > 18) {
            normalized = normalized.substring(0, 18).trim();
        }
        tvEyebrow.setText(normalized.toUpperCase());
    }
}
