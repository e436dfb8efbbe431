/*
 * Binds the app_version_activity_layout resource: a LinearLayout root with a toolbar, a scroll
 * view and a version label. inflate builds the tree and passes it to bind, which resolves the
 * three views in that order. bind returns a binding fixed at construction, or throws naming the
 * first view it could not find.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class AppVersionActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView versionLabel;

  private AppVersionActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Toolbar mToolBar, @NonNull ScrollView scrollView,
      @NonNull TextView versionLabel) {
    this.rootView = rootView;
    this.mToolBar = mToolBar;
    this.scrollView = scrollView;
    this.versionLabel = versionLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppVersionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), so the root comes back detached and without
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppVersionActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent never reaches the inflater. The root is added by addView only when the flag
    // is true, so a null parent must come with false.
    View root = inflater.inflate(R.layout.app_version_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppVersionActivityLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing scrollView stops the search before version_label is checked, so the error names
    // scrollView even if both are absent.
    missingId: {
      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.version_label;
      TextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      return new AppVersionActivityLayoutBinding((LinearLayout) rootView, mToolBar, scrollView,
          versionLabel);
    }
    // Builds the message from the resource name of the id left by the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
