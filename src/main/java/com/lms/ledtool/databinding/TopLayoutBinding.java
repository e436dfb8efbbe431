/*
 * Binds a layout with a RelativeLayout root and keeps typed references to its eight children: two
 * text views, five image views and a seek bar. Both inflate overloads inflate the layout and then
 * call bind, and bind also accepts a root inflated elsewhere. An instance exists only after bind
 * has found all eight children, because the constructor is private. The fields are final, so if
 * the layout is re-inflated these references still point at the old views and a new binding has to
 * be made with bind.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class TopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultLight;

  @NonNull
  public final ImageView mAddIV;

  @NonNull
  public final ImageView mIVShowLight;

  @NonNull
  public final ImageView mIvImageBG;

  @NonNull
  public final ImageView mIvRecording;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only way to create an instance and every argument has already been
   * null-checked.
   */
  private TopLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView defaultLight,
      @NonNull ImageView mAddIV, @NonNull ImageView mIVShowLight, @NonNull ImageView mIvImageBG,
      @NonNull ImageView mIvRecording, @NonNull ImageView playIcon, @NonNull SeekBar progress,
      @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.defaultLight = defaultLight;
    this.mAddIV = mAddIV;
    this.mIVShowLight = mIVShowLight;
    this.mIvImageBG = mIvImageBG;
    this.mIvRecording = mIvRecording;
    this.playIcon = playIcon;
    this.progress = progress;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, not a copy or a newly looked-up view.
    return rootView;
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for callers that attach the root themselves, for example as an activity's
    // content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // below, and a null parent then fails at addView.
    View root = inflater.inflate(R.layout.top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Lookups run in a fixed order and stop at the first null. If both default_light and tvTip
      // are missing, only default_light is reported.
      id = R.id.default_light;
      TextView defaultLight = ViewBindings.findChildViewById(rootView, id);
      if (defaultLight == null) {
        break missingId;
      }

      id = R.id.mAddIV;
      ImageView mAddIV = ViewBindings.findChildViewById(rootView, id);
      if (mAddIV == null) {
        break missingId;
      }

      id = R.id.mIVShowLight;
      ImageView mIVShowLight = ViewBindings.findChildViewById(rootView, id);
      if (mIVShowLight == null) {
        break missingId;
      }

      id = R.id.mIvImageBG;
      ImageView mIvImageBG = ViewBindings.findChildViewById(rootView, id);
      if (mIvImageBG == null) {
        break missingId;
      }

      id = R.id.mIvRecording;
      ImageView mIvRecording = ViewBindings.findChildViewById(rootView, id);
      if (mIvRecording == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the root has another type, even when
      // every child was found.
      return new TopLayoutBinding((RelativeLayout) rootView, defaultLight, mAddIV, mIVShowLight,
          mIvImageBG, mIvRecording, playIcon, progress, tvTip);
    }
    // After a break, id still holds the last id assigned. That is why each step sets id before its
    // lookup; without that, the message would name the wrong view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
