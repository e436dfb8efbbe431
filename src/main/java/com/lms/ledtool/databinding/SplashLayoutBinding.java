/*
 * Binds the splash layout: a FrameLayout root holding one NewJDADLayout child. inflate builds the
 * tree from the layout resource and passes it to bind. bind looks the child up by id and throws if
 * it is absent, so a returned binding always has both fields set.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.weight.NewJDADLayout;

public final class SplashLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NewJDADLayout mNewJDADLayout;

  private SplashLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull NewJDADLayout mNewJDADLayout) {
    this.rootView = rootView;
    this.mNewJDADLayout = mNewJDADLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflation, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mNewJDADLayout;
      NewJDADLayout mNewJDADLayout = ViewBindings.findChildViewById(rootView, id);
      if (mNewJDADLayout == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a FrameLayout.
      return new SplashLayoutBinding((FrameLayout) rootView, mNewJDADLayout);
    }
    // Reached only by the break above. getResourceName turns the numeric id into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
