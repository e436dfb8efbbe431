/*
 * Binds a layout whose root is a horizontal scroll view holding one custom LED view. bind does
 * only one lookup, for ledView, and takes the scroll view from the root itself, so rootView and
 * scrollView refer to the same object.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.led.EZLedView;

public final class ActivityLedDisplayBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  @NonNull
  public final EZLedView ledView;

  @NonNull
  public final HorizontalScrollView scrollView;

  private ActivityLedDisplayBinding(@NonNull HorizontalScrollView rootView,
      @NonNull EZLedView ledView, @NonNull HorizontalScrollView scrollView) {
    this.rootView = rootView;
    this.ledView = ledView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only supplies layout params; attaching happens below, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_led_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedDisplayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ledView;
      EZLedView ledView = ViewBindings.findChildViewById(rootView, id);
      // A missing ledView breaks to the throw below; the cast to HorizontalScrollView is reached
      // only after this check passes.
      if (ledView == null) {
        break missingId;
      }

      // The root view is the scroll view itself.
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView;

      return new ActivityLedDisplayBinding((HorizontalScrollView) rootView, ledView, scrollView);
    }
    // id can only hold R.id.ledView here, since that is the single lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
