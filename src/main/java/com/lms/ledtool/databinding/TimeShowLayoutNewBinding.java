/*
 * Binds a ConstraintLayout layout holding one ElecTimeView, exposed as etv. inflate creates the
 * tree and passes its root to bind, which looks etv up by id. A found view yields the binding; a
 * missing one yields a NullPointerException naming the id.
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
import com.lms.ledtool.weight.electimeview.ElecTimeView;

public final class TimeShowLayoutNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be an ElecTimeView in the layout. A different view type under this id makes bind fail
   * with ClassCastException.
   */
  @NonNull
  public final ElecTimeView etv;

  private TimeShowLayoutNewBinding(@NonNull ConstraintLayout rootView, @NonNull ElecTimeView etv) {
    this.rootView = rootView;
    this.etv = etv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeShowLayoutNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeShowLayoutNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without attaching here, the root still gets the parent's layout parameters. The flag is
    // acted on by addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.time_show_layout_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeShowLayoutNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etv;
      ElecTimeView etv = ViewBindings.findChildViewById(rootView, id);
      if (etv == null) {
        break missingId;
      }

      // The root cast requires the top element to be a ConstraintLayout.
      return new TimeShowLayoutNewBinding((ConstraintLayout) rootView, etv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
