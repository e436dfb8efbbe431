/*
 * Binds the activity_reward_video layout, which has a LinearLayout root, exposing its toolbar and
 * the your_content container as typed fields. Inflation and binding follow the same path as the
 * other generated bindings: inflate without attaching, attach manually if asked, then bind. Bind
 * either resolves both views or throws an exception that names the first missing ID.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ActivityRewardVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final LinearLayout yourContent;

  private ActivityRewardVideoBinding(@NonNull LinearLayout rootView, @NonNull Toolbar mToolBar,
      @NonNull LinearLayout yourContent) {
    this.rootView = rootView;
    this.mToolBar = mToolBar;
    this.yourContent = yourContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRewardVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reward_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRewardVideoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Only two IDs are checked, mToolBar first and then your_content. When both are absent, the
    // error names mToolBar.
    missingId: {
      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.your_content;
      LinearLayout yourContent = ViewBindings.findChildViewById(rootView, id);
      if (yourContent == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root must be a LinearLayout for this cast to
      // work.
      return new ActivityRewardVideoBinding((LinearLayout) rootView, mToolBar, yourContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
