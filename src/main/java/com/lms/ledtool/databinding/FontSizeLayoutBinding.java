/*
 * Wraps the font_size_layout tree, exposing its single SeekBar next to the LinearLayout root;
 * inflate builds the tree, and bind checks that seek_bar_font_size exists before returning.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class FontSizeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar seekBarFontSize;

  private FontSizeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SeekBar seekBarFontSize) {
    this.rootView = rootView;
    this.seekBarFontSize = seekBarFontSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FontSizeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and not attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FontSizeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.font_size_layout, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FontSizeLayoutBinding bind(@NonNull View rootView) {
    int id = R.id.seek_bar_font_size;
    // With only one required view, no labeled block is needed; a missing view throws at once with
    // its resource name.
    SeekBar seekBarFontSize = ViewBindings.findChildViewById(rootView, id);
    if (seekBarFontSize == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new FontSizeLayoutBinding((LinearLayout) rootView, seekBarFontSize);
  }
}
