/*
 * Binds the mediation_activity_splash layout, whose root must be a RelativeLayout, to typed fields
 * for a tip text view and a content frame. Both inflate overloads pass the new root to bind. bind
 * resolves the two ids in order and throws if either is absent, so a returned binding always holds
 * both views.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class MediationActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ApTip;

  @NonNull
  public final FrameLayout flContent;

  private MediationActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ApTip, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.ApTip = ApTip;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediationActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated without container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediationActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView separately keeps bind working on the layout's
    // own root, not on the parent.
    View root = inflater.inflate(R.layout.mediation_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediationActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.ApTip;
      TextView ApTip = ViewBindings.findChildViewById(rootView, id);
      if (ApTip == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a different root class throws ClassCastException.
      return new MediationActivitySplashBinding((RelativeLayout) rootView, ApTip, flContent);
    }
    // Example: if ApTip resolves but fl_content does not, id still holds R.id.fl_content, so the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
