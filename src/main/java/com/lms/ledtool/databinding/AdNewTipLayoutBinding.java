/*
 * Gives typed access to the five child views of the ad_new_tip_layout resource under a
 * LinearLayout root. Inflation goes through the three-argument inflate, which hands the new root
 * to bind. bind resolves adTipTv, buzaitixing, mIvCloseDialog, mSureCardView and mTitle in that
 * order, then either returns one binding fixed at construction or throws.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class AdNewTipLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree. getRoot returns it, and every child below is looked up beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adTipTv;

  @NonNull
  public final CardView buzaitixing;

  @NonNull
  public final ImageView mIvCloseDialog;

  @NonNull
  public final CardView mSureCardView;

  @NonNull
  public final TextView mTitle;

  private AdNewTipLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView adTipTv,
      @NonNull CardView buzaitixing, @NonNull ImageView mIvCloseDialog,
      @NonNull CardView mSureCardView, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.adTipTv = adTipTv;
    this.buzaitixing = buzaitixing;
    this.mIvCloseDialog = mIvCloseDialog;
    this.mSureCardView = mSureCardView;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdNewTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no layout parameters
    // from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdNewTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below, not by the inflater, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ad_new_tip_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdNewTipLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup assigns id first, so when one returns null the break leaves id pointing at that
    // view. If both mSureCardView and mTitle are absent, only mSureCardView is named.
    missingId: {
      id = R.id.ad_tip_tv;
      TextView adTipTv = ViewBindings.findChildViewById(rootView, id);
      if (adTipTv == null) {
        break missingId;
      }

      id = R.id.buzaitixing;
      CardView buzaitixing = ViewBindings.findChildViewById(rootView, id);
      if (buzaitixing == null) {
        break missingId;
      }

      id = R.id.mIvCloseDialog;
      ImageView mIvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (mIvCloseDialog == null) {
        break missingId;
      }

      id = R.id.mSureCardView;
      CardView mSureCardView = ViewBindings.findChildViewById(rootView, id);
      if (mSureCardView == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AdNewTipLayoutBinding((LinearLayout) rootView, adTipTv, buzaitixing, mIvCloseDialog,
          mSureCardView, mTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
