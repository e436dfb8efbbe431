/*
 * Binds a layout with a RelativeLayout root to its six children: three text views, a seek bar, a
 * Switch and an image view. TypeWriterLayoutBinding calls bind on the view it finds under
 * R.id.mTopLayout, so any child missing here makes that outer bind fail too. The inflate overloads
 * serve callers that use the layout on its own, and they also end in bind. The ids default_light,
 * progress and tvTip are resolved only within the root passed to bind, so they never pick up views
 * of the same name elsewhere on screen.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class TopLayoutTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultLight;

  @NonNull
  public final SeekBar progress;

  /**
   * Typed as android.widget.Switch. If the layout declares a different widget class under
   * switchButton, the assignment in bind fails with ClassCastException rather than returning null.
   */
  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final ImageView wenzidaxiao;

  @NonNull
  public final TextView wenzidaxiao11;

  /**
   * Reached only from bind, after all six lookups have succeeded.
   */
  private TopLayoutTypeBinding(@NonNull RelativeLayout rootView, @NonNull TextView defaultLight,
      @NonNull SeekBar progress, @NonNull Switch switchButton, @NonNull TextView tvTip,
      @NonNull ImageView wenzidaxiao, @NonNull TextView wenzidaxiao11) {
    this.rootView = rootView;
    this.defaultLight = defaultLight;
    this.progress = progress;
    this.switchButton = switchButton;
    this.tvTip = tvTip;
    this.wenzidaxiao = wenzidaxiao;
    this.wenzidaxiao11 = wenzidaxiao11;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopLayoutTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLayoutTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below gives the root layout params from the parent
    // without attaching it twice.
    View root = inflater.inflate(R.layout.top_layout_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLayoutTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // findChildViewById searches below the root, not the root itself, so an id placed on the
      // root element counts as missing.
      id = R.id.default_light;
      TextView defaultLight = ViewBindings.findChildViewById(rootView, id);
      if (defaultLight == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.switchButton;
      Switch switchButton = ViewBindings.findChildViewById(rootView, id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.wenzidaxiao;
      ImageView wenzidaxiao = ViewBindings.findChildViewById(rootView, id);
      if (wenzidaxiao == null) {
        break missingId;
      }

      id = R.id.wenzidaxiao11;
      TextView wenzidaxiao11 = ViewBindings.findChildViewById(rootView, id);
      if (wenzidaxiao11 == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException even though all
      // six children were found.
      return new TopLayoutTypeBinding((RelativeLayout) rootView, defaultLight, progress,
          switchButton, tvTip, wenzidaxiao, wenzidaxiao11);
    }
    // For example, a missing switch produces "Missing required view with ID:
    // package:id/switchButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
