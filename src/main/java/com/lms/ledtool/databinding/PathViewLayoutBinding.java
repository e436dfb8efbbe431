/*
 * Binds path_view_layout to typed references. inflate builds the tree and calls bind, which finds
 * two AsyncTextPathView views, start and stop buttons, a progress SeekBar and six SyncTextPathView
 * views by id, then passes them to the private constructor. The lookups run in field order and the
 * first absent id aborts with an exception, so a returned object always has every field set.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.path_view.AsyncTextPathView;
import com.lms.ledtool.path_view.SyncTextPathView;

public final class PathViewLayoutBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts it to LinearLayout only when constructing, after all
     * child lookups.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AsyncTextPathView atpv1;

    @NonNull
    public final AsyncTextPathView atpv2;

    @NonNull
    public final Button btnStart;

    @NonNull
    public final Button btnStop;

    @NonNull
    public final SeekBar sbProgress;

    @NonNull
    public final SyncTextPathView stpv2017;

    @NonNull
    public final SyncTextPathView stpv2018;

    @NonNull
    public final SyncTextPathView stpvChicken;

    @NonNull
    public final SyncTextPathView stpvDog;

    @NonNull
    public final SyncTextPathView stpvFortune;

    @NonNull
    public final SyncTextPathView stpvWish;

    /**
     * Stores the references bind has already found; no argument is checked again here.
     */
    private PathViewLayoutBinding(@NonNull LinearLayout rootView, @NonNull AsyncTextPathView atpv1,
            @NonNull AsyncTextPathView atpv2, @NonNull Button btnStart, @NonNull Button btnStop,
            @NonNull SeekBar sbProgress, @NonNull SyncTextPathView stpv2017,
            @NonNull SyncTextPathView stpv2018, @NonNull SyncTextPathView stpvChicken,
            @NonNull SyncTextPathView stpvDog, @NonNull SyncTextPathView stpvFortune,
            @NonNull SyncTextPathView stpvWish) {
        this.rootView = rootView;
        this.atpv1 = atpv1;
        this.atpv2 = atpv2;
        this.btnStart = btnStart;
        this.btnStop = btnStop;
        this.sbProgress = sbProgress;
        this.stpv2017 = stpv2017;
        this.stpv2018 = stpv2018;
        this.stpvChicken = stpvChicken;
        this.stpvDog = stpvDog;
        this.stpvFortune = stpvFortune;
        this.stpvWish = stpvWish;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PathViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with parent so layout params come from it, but attaches manually and only when
     * attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static PathViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.path_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PathViewLayoutBinding bind(@NonNull View rootView) {
        // On a missing view, id holds its resource id for the error message below.
        int id;
        // Each break leaves this block with id still holding the resource that was not found,
        // which the code after the block uses for the message.
        missingId: {
            id = R.id.atpv_1;
            AsyncTextPathView atpv1 = ViewBindings.findChildViewById(rootView, id);
            if (atpv1 == null) {
                break missingId;
            }

            id = R.id.atpv_2;
            AsyncTextPathView atpv2 = ViewBindings.findChildViewById(rootView, id);
            if (atpv2 == null) {
                break missingId;
            }

            id = R.id.btn_start;
            Button btnStart = ViewBindings.findChildViewById(rootView, id);
            if (btnStart == null) {
                break missingId;
            }

            id = R.id.btn_stop;
            Button btnStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStop == null) {
                break missingId;
            }

            id = R.id.sb_progress;
            SeekBar sbProgress = ViewBindings.findChildViewById(rootView, id);
            if (sbProgress == null) {
                break missingId;
            }

            id = R.id.stpv_2017;
            SyncTextPathView stpv2017 = ViewBindings.findChildViewById(rootView, id);
            if (stpv2017 == null) {
                break missingId;
            }

            id = R.id.stpv_2018;
            SyncTextPathView stpv2018 = ViewBindings.findChildViewById(rootView, id);
            if (stpv2018 == null) {
                break missingId;
            }

            id = R.id.stpv_chicken;
            SyncTextPathView stpvChicken = ViewBindings.findChildViewById(rootView, id);
            if (stpvChicken == null) {
                break missingId;
            }

            id = R.id.stpv_dog;
            SyncTextPathView stpvDog = ViewBindings.findChildViewById(rootView, id);
            if (stpvDog == null) {
                break missingId;
            }

            id = R.id.stpv_fortune;
            SyncTextPathView stpvFortune = ViewBindings.findChildViewById(rootView, id);
            if (stpvFortune == null) {
                break missingId;
            }

            id = R.id.stpv_wish;
            SyncTextPathView stpvWish = ViewBindings.findChildViewById(rootView, id);
            if (stpvWish == null) {
                break missingId;
            }

            // The LinearLayout cast happens here, after all lookups, so a missing child is
            // reported before a root of the wrong class can fail with ClassCastException.
            return new PathViewLayoutBinding((LinearLayout) rootView, atpv1, atpv2, btnStart, btnStop,
                    sbProgress, stpv2017, stpv2018, stpvChicken, stpvDog, stpvFortune, stpvWish);
        }
        // Names the first missing id in lookup order, for example btn_stop even when stpv_wish is
        // absent as well.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
