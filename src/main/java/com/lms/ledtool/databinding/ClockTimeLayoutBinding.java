/*
 * Wraps clock_time_layout, a RelativeLayout root holding a ClockView and a TextView with id
 * tv_time. Either inflate overload inflates the layout and passes the root to bind. bind finds
 * clockView, then tv_time, and throws NullPointerException naming whichever is missing first.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.time.ClockView;

public final class ClockTimeLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ClockView clockView;

  @NonNull
  public final TextView tvTime;

  private ClockTimeLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ClockView clockView,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.clockView = clockView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent; with attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.clock_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockTimeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.clockView;
      ClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      // Reached only after clockView was found, so if both views are absent the message names
      // clockView, not tv_time.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Casting to RelativeLayout means a root of another type throws ClassCastException here.
      return new ClockTimeLayoutBinding((RelativeLayout) rootView, clockView, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
