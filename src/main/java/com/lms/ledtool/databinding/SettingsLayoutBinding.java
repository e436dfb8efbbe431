/*
 * Wraps the settings_layout tree, keeping its SeekBar and the tvSeekBarProgress TextView under a
 * LinearLayout root; inflate hands the inflated root to bind, which finds both by id and either
 * builds the binding or throws naming the absent id.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class SettingsLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvSeekBarProgress;

  private SettingsLayoutBinding(@NonNull LinearLayout rootView, @NonNull SeekBar seekBar,
      @NonNull TextView tvSeekBarProgress) {
    this.rootView = rootView;
    this.seekBar = seekBar;
    this.tvSeekBarProgress = tvSeekBarProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so root is the inflated view itself; addView below does the
    // attaching, and parent must then be non-null.
    View root = inflater.inflate(R.layout.settings_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // seek_bar is checked first, so when both views are absent the message names seek_bar.
      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_seek_bar_progress;
      TextView tvSeekBarProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekBarProgress == null) {
        break missingId;
      }

      // Unlike in the other layouts' lookups, the root cast comes last, so a root of another type
      // with both views present fails here with ClassCastException.
      return new SettingsLayoutBinding((LinearLayout) rootView, seekBar, tvSeekBarProgress);
    }
    // id still holds the failed lookup; getResourceName gives it in package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
