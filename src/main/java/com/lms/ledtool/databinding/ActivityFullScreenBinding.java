/*
 * Binds the full-screen layout, a LinearLayout root holding one MarqueeSurfaceView, to typed
 * fields. inflate builds the tree from R.layout.activity_full_screen and passes it to bind. bind
 * finds the marquee by ID and wraps both views in an immutable instance, throwing with the ID's
 * resource name if the marquee is absent.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.newcode.MarqueeSurfaceView;

public final class ActivityFullScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeSurfaceView myMarquee;

  private ActivityFullScreenBinding(@NonNull LinearLayout rootView,
      @NonNull MarqueeSurfaceView myMarquee) {
    this.rootView = rootView;
    this.myMarquee = myMarquee;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFullScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_full_screen, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFullScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.my_marquee;
      MarqueeSurfaceView myMarquee = ViewBindings.findChildViewById(rootView, id);
      if (myMarquee == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityFullScreenBinding((LinearLayout) rootView, myMarquee);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
