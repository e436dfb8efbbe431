/*
 * Provides typed access to five views of the wall slave layout, whose root is a FrameLayout,
 * including a SlaveScrollView from the app's wall.slave package. inflate produces the root and
 * passes it to bind. bind resolves the five ids in order and builds the binding only if all are
 * present; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.wall.slave.SlaveScrollView;

public final class ActivityWallSlaveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout connectingOverlay;

  /**
   * Held only as a View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View pulseCircle;

  @NonNull
  public final SlaveScrollView scrollView;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvStatusBar;

  private ActivityWallSlaveBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout connectingOverlay, @NonNull View pulseCircle,
      @NonNull SlaveScrollView scrollView, @NonNull TextView tvConnecting,
      @NonNull TextView tvStatusBar) {
    this.rootView = rootView;
    this.connectingOverlay = connectingOverlay;
    this.pulseCircle = pulseCircle;
    this.scrollView = scrollView;
    this.tvConnecting = tvConnecting;
    this.tvStatusBar = tvStatusBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallSlaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallSlaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind receives this layout's FrameLayout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_wall_slave, parent, false);
    // Callers passing true must pass a non-null parent, which then receives the root through
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallSlaveBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // If connectingOverlay and tvStatusBar are both absent, the error names connectingOverlay, the
    // first one checked.
    missingId: {
      id = R.id.connectingOverlay;
      LinearLayout connectingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (connectingOverlay == null) {
        break missingId;
      }

      id = R.id.pulseCircle;
      View pulseCircle = ViewBindings.findChildViewById(rootView, id);
      if (pulseCircle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // The view with this id must be a SlaveScrollView or a subclass of it, or the typed
      // assignment fails.
      SlaveScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tvConnecting;
      TextView tvConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = R.id.tvStatusBar;
      TextView tvStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBar == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other root type fails on this cast.
      return new ActivityWallSlaveBinding((FrameLayout) rootView, connectingOverlay, pulseCircle,
          scrollView, tvConnecting, tvStatusBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
