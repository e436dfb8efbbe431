/*
 * Binds the top toolbar layout: the default-brightness text, background image, play icon and
 * brightness SeekBar. bind looks each one up by id and throws naming the first that is absent. The
 * root must be a RelativeLayout.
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

public final class FullScreenLayoutTopLayoutLibBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultLight;

  @NonNull
  public final ImageView mIvImageBG;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final SeekBar progress;

  /**
   * Private, so instances come only from bind after all four views were found.
   */
  private FullScreenLayoutTopLayoutLibBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultLight, @NonNull ImageView mIvImageBG, @NonNull ImageView playIcon,
      @NonNull SeekBar progress) {
    this.rootView = rootView;
    this.defaultLight = defaultLight;
    this.mIvImageBG = mIvImageBG;
    this.playIcon = playIcon;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenLayoutTopLayoutLibBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenLayoutTopLayoutLibBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the returned view is the layout's own root, then adds
    // it by hand when asked; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.full_screen_layout_top_layout_lib, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenLayoutTopLayoutLibBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that failed.
    missingId: {
      id = R.id.default_light;
      TextView defaultLight = ViewBindings.findChildViewById(rootView, id);
      if (defaultLight == null) {
        break missingId;
      }

      id = R.id.mIvImageBG;
      ImageView mIvImageBG = ViewBindings.findChildViewById(rootView, id);
      if (mIvImageBG == null) {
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

      // Reached only when all four lookups succeeded.
      return new FullScreenLayoutTopLayoutLibBinding((RelativeLayout) rootView, defaultLight,
          mIvImageBG, playIcon, progress);
    }
    // The thrown message uses the full resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
