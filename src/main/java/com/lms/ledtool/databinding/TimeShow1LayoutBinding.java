/*
 * Binds a ConstraintLayout layout with a TimeView named aaa and a Button. inflate builds the tree
 * and can add it to a parent. bind resolves both children by id, aaa first, and throws on the
 * first one it cannot find. The resulting fields are public and final, so callers reach the views
 * directly.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.time.TimeView;

public final class TimeShow1LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TimeView, so the view carrying this id must be a TimeView for bind to succeed.
   */
  @NonNull
  public final TimeView aaa;

  @NonNull
  public final Button button;

  private TimeShow1LayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TimeView aaa,
      @NonNull Button button) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.button = button;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeShow1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeShow1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A true attachToParent adds the root afterwards and throws
    // NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.time_show_1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeShow1LayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aaa;
      TimeView aaa = ViewBindings.findChildViewById(rootView, id);
      if (aaa == null) {
        break missingId;
      }

      // Reached only after aaa was found, so a layout lacking both views reports aaa.
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      return new TimeShow1LayoutBinding((ConstraintLayout) rootView, aaa, button);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
