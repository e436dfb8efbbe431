/*
 * Binds a ConstraintLayout screen whose one required child is a ClockView. The public inflate
 * methods build the view tree from the layout resource and hand it to bind. bind finds the
 * ClockView by id and either returns a binding with both fields set or throws, so callers never
 * see a partly filled binding.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.time.timeclock.ClockView;

public final class TimeClockShowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClockView clockView;

  private TimeClockShowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClockView clockView) {
    this.rootView = rootView;
    this.clockView = clockView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeClockShowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeClockShowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives the root its layout parameters without adding it.
    // addView below does the adding only when asked.
    View root = inflater.inflate(R.layout.time_clock_show_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeClockShowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clockView;
      ClockView clockView = ViewBindings.findChildViewById(rootView, id);
      if (clockView == null) {
        break missingId;
      }

      // Casting the root here requires the layout's top element to be a ConstraintLayout; any
      // other type throws ClassCastException.
      return new TimeClockShowLayoutBinding((ConstraintLayout) rootView, clockView);
    }
    // The message is built from the id stored just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
