/*
 * Gives typed access to the views of the ad_layout resource. Both inflate overloads build the view
 * tree and pass its root to bind. bind finds each required child and stores them in a binding
 * whose fields never change. bind also accepts a tree inflated elsewhere.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class AdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final RelativeLayout rlGotoJDADLayout;

  @NonNull
  public final TextView tvAdTitle;

  @NonNull
  public final LinearLayout webviewContainerTa;

  private AdLayoutBinding(@NonNull LinearLayout rootView, @NonNull Toolbar mToolBar,
      @NonNull RelativeLayout rlGotoJDADLayout, @NonNull TextView tvAdTitle,
      @NonNull LinearLayout webviewContainerTa) {
    this.rootView = rootView;
    this.mToolBar = mToolBar;
    this.rlGotoJDADLayout = rlGotoJDADLayout;
    this.tvAdTitle = tvAdTitle;
    this.webviewContainerTa = webviewContainerTa;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached, so the parent only supplies layout parameters. The root is then
   * added to the parent here when attachToParent is true, which in that case needs a non-null
   * parent.
   */
  @NonNull
  public static AdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in field order. The first null lookup breaks out of the labelled block with id
   * still naming that view, so only the first absent one is reported.
   */
  @NonNull
  public static AdLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.rlGotoJDADLayout;
      RelativeLayout rlGotoJDADLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlGotoJDADLayout == null) {
        break missingId;
      }

      id = R.id.tv_ad_title;
      TextView tvAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAdTitle == null) {
        break missingId;
      }

      // Taken from the root instead of looked up, so this field and getRoot() are the same
      // LinearLayout.
      LinearLayout webviewContainerTa = (LinearLayout) rootView;

      return new AdLayoutBinding((LinearLayout) rootView, mToolBar, rlGotoJDADLayout, tvAdTitle,
          webviewContainerTa);
    }
    // For example, a missing rlGotoJDADLayout gives a resource name ending in id/rlGotoJDADLayout,
    // which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
