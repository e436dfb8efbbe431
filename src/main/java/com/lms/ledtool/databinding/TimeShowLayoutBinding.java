/*
 * Binds a LinearLayout screen holding a Toolbar and seven CardViews. inflate builds the tree from
 * the layout resource, can add it to a parent, and calls bind. bind resolves the children by id
 * one after another and throws on the first one missing. The root LinearLayout is exposed twice:
 * privately as rootView through getRoot, and publicly as rlContent.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class TimeShowLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView daojishi;

  @NonNull
  public final Toolbar mToolBar;

  /**
   * Holds the same LinearLayout object as rootView. It is not found by id.
   */
  @NonNull
  public final LinearLayout rlContent;

  @NonNull
  public final CardView timeClockNew;

  @NonNull
  public final CardView timeDongtai;

  @NonNull
  public final CardView timeNow;

  @NonNull
  public final CardView timeNow1;

  @NonNull
  public final CardView timeZhenzhi;

  @NonNull
  public final CardView zidingyidaojishi;

  /**
   * Stores the views exactly as bind passes them, so the argument order here must match the order
   * in the call in bind.
   */
  private TimeShowLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView daojishi,
      @NonNull Toolbar mToolBar, @NonNull LinearLayout rlContent, @NonNull CardView timeClockNew,
      @NonNull CardView timeDongtai, @NonNull CardView timeNow, @NonNull CardView timeNow1,
      @NonNull CardView timeZhenzhi, @NonNull CardView zidingyidaojishi) {
    this.rootView = rootView;
    this.daojishi = daojishi;
    this.mToolBar = mToolBar;
    this.rlContent = rlContent;
    this.timeClockNew = timeClockNew;
    this.timeDongtai = timeDongtai;
    this.timeNow = timeNow;
    this.timeNow1 = timeNow1;
    this.timeZhenzhi = timeZhenzhi;
    this.zidingyidaojishi = zidingyidaojishi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflation from adding the root. addView below does it only on request and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.time_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeShowLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently being searched. Example: with daojishi and mToolBar present but
    // time_clock_new absent, id holds R.id.time_clock_new when the block is left, and the
    // exception names that id.
    missingId: {
      id = R.id.daojishi;
      CardView daojishi = ViewBindings.findChildViewById(rootView, id);
      if (daojishi == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      // Taken from the root between two lookups without touching id, so it can never be the cause
      // of a break. A root that is not a LinearLayout throws ClassCastException here, after
      // daojishi and mToolBar have already been found.
      LinearLayout rlContent = (LinearLayout) rootView;

      id = R.id.time_clock_new;
      CardView timeClockNew = ViewBindings.findChildViewById(rootView, id);
      if (timeClockNew == null) {
        break missingId;
      }

      id = R.id.time_dongtai;
      CardView timeDongtai = ViewBindings.findChildViewById(rootView, id);
      if (timeDongtai == null) {
        break missingId;
      }

      id = R.id.time_now;
      CardView timeNow = ViewBindings.findChildViewById(rootView, id);
      if (timeNow == null) {
        break missingId;
      }

      id = R.id.time_now1;
      CardView timeNow1 = ViewBindings.findChildViewById(rootView, id);
      if (timeNow1 == null) {
        break missingId;
      }

      id = R.id.time_zhenzhi;
      CardView timeZhenzhi = ViewBindings.findChildViewById(rootView, id);
      if (timeZhenzhi == null) {
        break missingId;
      }

      id = R.id.zidingyidaojishi;
      CardView zidingyidaojishi = ViewBindings.findChildViewById(rootView, id);
      if (zidingyidaojishi == null) {
        break missingId;
      }

      // The second cast of the root yields the same object as rlContent.
      return new TimeShowLayoutBinding((LinearLayout) rootView, daojishi, mToolBar, rlContent,
          timeClockNew, timeDongtai, timeNow, timeNow1, timeZhenzhi, zidingyidaojishi);
    }
    // Only a break from the block above reaches this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
