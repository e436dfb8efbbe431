/*
 * Wraps the settings screen layout in typed view references. inflate builds the view tree from
 * new_settings_activity_layout and hands it to bind. bind looks up each required child by resource
 * id and passes them all to the private constructor, so a caller gets either a fully populated
 * object or an exception. The object only holds final references and does no work of its own.
 * Callers read the public fields to reach widgets such as the four ColorPickerView instances, two
 * RecyclerViews, two SeekBars and four SwitchButtons, and add the view returned by getRoot to a
 * window or parent.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.weight.ColorPickerView;
import com.suke.widget.SwitchButton;

public final class NewSettingsActivityLayoutBinding implements ViewBinding {
    /**
     * Top of the inflated tree, returned by getRoot; bind requires it to be a LinearLayout and
     * casts it.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Not found by id: bind casts the root itself into this field, so this and rootView point to
     * the same view object.
     */
    @NonNull
    public final LinearLayout allContentLayout;

    @NonNull
    public final RelativeLayout deleteContent;

    @NonNull
    public final ImageView deleteTextData;

    @NonNull
    public final ColorPickerView mColorPickerViewBG;

    @NonNull
    public final ColorPickerView mColorPickerViewBGAlpha;

    @NonNull
    public final ColorPickerView mColorPickerViewPen;

    @NonNull
    public final ColorPickerView mColorPickerViewPenAlpha;

    @NonNull
    public final RecyclerView mRecyclerView;

    @NonNull
    public final RecyclerView mTextRecyclerView;

    @NonNull
    public final SeekBar seekBarFontSize;

    @NonNull
    public final SeekBar seekBarSpeed;

    @NonNull
    public final TextView speekName;

    @NonNull
    public final TextView speekSize;

    @NonNull
    public final SwitchButton switchButton1;

    @NonNull
    public final SwitchButton switchButton2;

    @NonNull
    public final SwitchButton switchButton4;

    @NonNull
    public final SwitchButton switchButtonRainbow3;

    @NonNull
    public final TextView tvBgColor;

    @NonNull
    public final TextView tvColor;

    @NonNull
    public final TextView tvDanmu;

    @NonNull
    public final TextView tvFinish;

    @NonNull
    public final TextView tvOrther;

    /**
     * Private, so instances come only from bind, which has already confirmed that each argument
     * was found; the constructor just stores the references and checks nothing itself.
     */
    private NewSettingsActivityLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout allContentLayout, @NonNull RelativeLayout deleteContent,
            @NonNull ImageView deleteTextData, @NonNull ColorPickerView mColorPickerViewBG,
            @NonNull ColorPickerView mColorPickerViewBGAlpha,
            @NonNull ColorPickerView mColorPickerViewPen,
            @NonNull ColorPickerView mColorPickerViewPenAlpha,
            @NonNull RecyclerView mRecyclerView, @NonNull RecyclerView mTextRecyclerView,
            @NonNull SeekBar seekBarFontSize, @NonNull SeekBar seekBarSpeed,
            @NonNull TextView speekName, @NonNull TextView speekSize,
            @NonNull SwitchButton switchButton1, @NonNull SwitchButton switchButton2,
            @NonNull SwitchButton switchButton4, @NonNull SwitchButton switchButtonRainbow3,
            @NonNull TextView tvBgColor, @NonNull TextView tvColor, @NonNull TextView tvDanmu,
            @NonNull TextView tvFinish, @NonNull TextView tvOrther) {
        this.rootView = rootView;
        this.allContentLayout = allContentLayout;
        this.deleteContent = deleteContent;
        this.deleteTextData = deleteTextData;
        this.mColorPickerViewBG = mColorPickerViewBG;
        this.mColorPickerViewBGAlpha = mColorPickerViewBGAlpha;
        this.mColorPickerViewPen = mColorPickerViewPen;
        this.mColorPickerViewPenAlpha = mColorPickerViewPenAlpha;
        this.mRecyclerView = mRecyclerView;
        this.mTextRecyclerView = mTextRecyclerView;
        this.seekBarFontSize = seekBarFontSize;
        this.seekBarSpeed = seekBarSpeed;
        this.speekName = speekName;
        this.speekSize = speekSize;
        this.switchButton1 = switchButton1;
        this.switchButton2 = switchButton2;
        this.switchButton4 = switchButton4;
        this.switchButtonRainbow3 = switchButtonRainbow3;
        this.tvBgColor = tvBgColor;
        this.tvColor = tvColor;
        this.tvDanmu = tvDanmu;
        this.tvFinish = tvFinish;
        this.tvOrther = tvOrther;
    }

    /**
     * Returns the root typed as LinearLayout rather than plain View, so callers can use
     * LinearLayout methods without casting.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a parent and stays detached
     * until the caller adds it somewhere.
     */
    @NonNull
    public static NewSettingsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against parent so the root's layout params are built from it, but always passes
     * false for attaching, then adds the root itself only when attachToParent is true. In that
     * case parent must not be null, because addView is called on it directly. Either way bind runs
     * on the new root, so a layout lacking a required id fails here rather than later.
     */
    @NonNull
    public static NewSettingsActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.new_settings_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NewSettingsActivityLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message below.
        int id;
        // The labeled block lets each failed lookup jump past the return to the shared error path
        // with break, so every lookup has one common exit instead of its own throw.
        missingId: {
            // This cast runs before any lookup, so a root that is not a LinearLayout fails with
            // ClassCastException ahead of any missing-id check.
            LinearLayout allContentLayout = (LinearLayout) rootView;

            id = R.id.delete_content;
            // findChildViewById searches the views beneath rootView and returns null when the id
            // is absent; a view of a different class at that id throws ClassCastException on this
            // typed assignment instead.
            RelativeLayout deleteContent = ViewBindings.findChildViewById(rootView, id);
            if (deleteContent == null) {
                break missingId;
            }

            id = R.id.deleteTextData;
            ImageView deleteTextData = ViewBindings.findChildViewById(rootView, id);
            if (deleteTextData == null) {
                break missingId;
            }

            id = R.id.mColorPickerViewBG;
            ColorPickerView mColorPickerViewBG = ViewBindings.findChildViewById(rootView, id);
            if (mColorPickerViewBG == null) {
                break missingId;
            }

            id = R.id.mColorPickerViewBGAlpha;
            ColorPickerView mColorPickerViewBGAlpha = ViewBindings.findChildViewById(rootView, id);
            if (mColorPickerViewBGAlpha == null) {
                break missingId;
            }

            id = R.id.mColorPickerViewPen;
            ColorPickerView mColorPickerViewPen = ViewBindings.findChildViewById(rootView, id);
            if (mColorPickerViewPen == null) {
                break missingId;
            }

            id = R.id.mColorPickerViewPenAlpha;
            ColorPickerView mColorPickerViewPenAlpha = ViewBindings.findChildViewById(rootView, id);
            if (mColorPickerViewPenAlpha == null) {
                break missingId;
            }

            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.mTextRecyclerView;
            RecyclerView mTextRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mTextRecyclerView == null) {
                break missingId;
            }

            id = R.id.seek_bar_font_size;
            SeekBar seekBarFontSize = ViewBindings.findChildViewById(rootView, id);
            if (seekBarFontSize == null) {
                break missingId;
            }

            id = R.id.seek_bar_speed;
            SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
            if (seekBarSpeed == null) {
                break missingId;
            }

            id = R.id.speek_name;
            TextView speekName = ViewBindings.findChildViewById(rootView, id);
            if (speekName == null) {
                break missingId;
            }

            id = R.id.speek_size;
            TextView speekSize = ViewBindings.findChildViewById(rootView, id);
            if (speekSize == null) {
                break missingId;
            }

            id = R.id.switch_button1;
            SwitchButton switchButton1 = ViewBindings.findChildViewById(rootView, id);
            if (switchButton1 == null) {
                break missingId;
            }

            id = R.id.switch_button2;
            SwitchButton switchButton2 = ViewBindings.findChildViewById(rootView, id);
            if (switchButton2 == null) {
                break missingId;
            }

            id = R.id.switch_button4;
            SwitchButton switchButton4 = ViewBindings.findChildViewById(rootView, id);
            if (switchButton4 == null) {
                break missingId;
            }

            id = R.id.switch_button_rainbow3;
            SwitchButton switchButtonRainbow3 = ViewBindings.findChildViewById(rootView, id);
            if (switchButtonRainbow3 == null) {
                break missingId;
            }

            id = R.id.tv_bg_color;
            TextView tvBgColor = ViewBindings.findChildViewById(rootView, id);
            if (tvBgColor == null) {
                break missingId;
            }

            id = R.id.tv_color;
            TextView tvColor = ViewBindings.findChildViewById(rootView, id);
            if (tvColor == null) {
                break missingId;
            }

            id = R.id.tv_danmu;
            TextView tvDanmu = ViewBindings.findChildViewById(rootView, id);
            if (tvDanmu == null) {
                break missingId;
            }

            id = R.id.tv_finish;
            TextView tvFinish = ViewBindings.findChildViewById(rootView, id);
            if (tvFinish == null) {
                break missingId;
            }

            id = R.id.tv_orther;
            TextView tvOrther = ViewBindings.findChildViewById(rootView, id);
            if (tvOrther == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is passed twice, once as rootView
            // and once as allContentLayout.
            return new NewSettingsActivityLayoutBinding((LinearLayout) rootView, allContentLayout,
                    deleteContent, deleteTextData, mColorPickerViewBG, mColorPickerViewBGAlpha,
                    mColorPickerViewPen, mColorPickerViewPenAlpha, mRecyclerView, mTextRecyclerView,
                    seekBarFontSize, seekBarSpeed, speekName, speekSize, switchButton1, switchButton2,
                    switchButton4, switchButtonRainbow3, tvBgColor, tvColor, tvDanmu, tvFinish,
                    tvOrther);
        }
        // getResourceName turns the id left by the failed step into its full package:type/entry
        // name. The lookups stop at the first failure, so for a layout lacking both seek_bar_speed
        // and tv_finish only seek_bar_speed is reported, because it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
