/*
 * Wraps clock_honor_layout, whose ConstraintLayout root must contain one ClockViewByImg with id
 * clock_view_by_img. bind looks that view up and returns the binding, or throws
 * NullPointerException naming the id when it is absent. Both inflate overloads end in bind.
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
import com.lms.ledtool.ui.time.ClockViewByImg;

public final class ClockHonorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ClockViewByImg clockViewByImg;

  private ClockHonorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClockViewByImg clockViewByImg) {
    this.rootView = rootView;
    this.clockViewByImg = clockViewByImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClockHonorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClockHonorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is what comes back. parent only shapes the root's
    // layout params, and attaching with a null parent would throw in addView.
    View root = inflater.inflate(R.layout.clock_honor_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClockHonorLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.clock_view_by_img;
      ClockViewByImg clockViewByImg = ViewBindings.findChildViewById(rootView, id);
      if (clockViewByImg == null) {
        break missingId;
      }

      // The cast makes a root other than ConstraintLayout fail with ClassCastException, even when
      // the clock view was found.
      return new ClockHonorLayoutBinding((ConstraintLayout) rootView, clockViewByImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
