/*
 * Binds the full-screen video layout, a LinearLayout root with a single androidx Toolbar, to typed
 * fields. The inflate overloads build the tree from R.layout.activity_full_screen_video and
 * delegate to bind. bind finds the toolbar by ID and stores it with the root in an immutable
 * instance, throwing if the toolbar is absent.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ActivityFullScreenVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar handleWriteLayoutToolBar;

  private ActivityFullScreenVideoBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar handleWriteLayoutToolBar) {
    this.rootView = rootView;
    this.handleWriteLayoutToolBar = handleWriteLayoutToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_screen_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID handle_write_layout_ToolBar maps to the field handleWriteLayoutToolBar. The lookup
      // casts to the androidx.appcompat Toolbar, so an android.widget.Toolbar under this ID would
      // throw ClassCastException.
      id = R.id.handle_write_layout_ToolBar;
      Toolbar handleWriteLayoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (handleWriteLayoutToolBar == null) {
        break missingId;
      }

      return new ActivityFullScreenVideoBinding((LinearLayout) rootView, handleWriteLayoutToolBar);
    }
    // Reached only when the toolbar lookup failed, so id still holds the toolbar's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
