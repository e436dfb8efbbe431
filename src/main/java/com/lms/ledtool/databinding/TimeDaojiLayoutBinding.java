/*
 * Binds a FrameLayout layout holding two TextViews, fullscreenContent and fullscreenContentTip.
 * inflate creates the tree, and bind looks both TextViews up by id in that order, then exposes the
 * root FrameLayout a second time as layout_2. A missing TextView makes bind throw with that view's
 * id name instead of returning.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class TimeDaojiLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView fullscreenContent;

  @NonNull
  public final TextView fullscreenContentTip;

  /**
   * Refers to the same FrameLayout as the private rootView. No separate view is looked up for it.
   */
  @NonNull
  public final FrameLayout layout_2;

  private TimeDaojiLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView fullscreenContent, @NonNull TextView fullscreenContentTip,
      @NonNull FrameLayout layout_2) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
    this.fullscreenContentTip = fullscreenContentTip;
    this.layout_2 = layout_2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeDaojiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeDaojiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the explicit addView, which requires a non-null parent when the flag is
    // true.
    View root = inflater.inflate(R.layout.time_daoji_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeDaojiLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is set before searching, so a failed search leaves it pointing at the missing view.
      // If fullscreen_content is absent, fullscreen_content_tip is never searched.
      id = R.id.fullscreen_content;
      TextView fullscreenContent = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent == null) {
        break missingId;
      }

      id = R.id.fullscreen_content_tip;
      TextView fullscreenContentTip = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContentTip == null) {
        break missingId;
      }

      // layout_2 needs no lookup and cannot be null, since it is the root itself. The cast throws
      // ClassCastException if the root is not a FrameLayout.
      FrameLayout layout_2 = (FrameLayout) rootView;

      return new TimeDaojiLayoutBinding((FrameLayout) rootView, fullscreenContent,
          fullscreenContentTip, layout_2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
