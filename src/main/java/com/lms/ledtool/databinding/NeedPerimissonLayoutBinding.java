/*
 * Binds the need_perimisson_layout tree, a LinearLayout root with a close image, a title, a tip
 * text and two action text views, to typed fields. inflate always hands the fresh root to bind,
 * and bind checks the five ids in turn, throwing for the first one it cannot find. Four of its ids
 * (mIvCloseDialog, mTitle, tv_finish_exit, tv_goto_door) are the same ones
 * NeedRermissionsLayoutBinding looks up; the two layouts differ only in the tip view.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class NeedPerimissonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvCloseDialog;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView needPerimissonLayoutTip;

  @NonNull
  public final TextView tvFinishExit;

  @NonNull
  public final TextView tvGotoDoor;

  /**
   * Private, so every instance comes from bind after all five lookups have succeeded.
   */
  private NeedPerimissonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvCloseDialog, @NonNull TextView mTitle,
      @NonNull TextView needPerimissonLayoutTip, @NonNull TextView tvFinishExit,
      @NonNull TextView tvGotoDoor) {
    this.rootView = rootView;
    this.mIvCloseDialog = mIvCloseDialog;
    this.mTitle = mTitle;
    this.needPerimissonLayoutTip = needPerimissonLayoutTip;
    this.tvFinishExit = tvFinishExit;
    this.tvGotoDoor = tvGotoDoor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NeedPerimissonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NeedPerimissonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching is done by hand so the value passed to bind is
    // the layout root itself, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.need_perimisson_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NeedPerimissonLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups happen in this fixed order, and only the first missing id ends up in the
      // exception.
      id = R.id.mIvCloseDialog;
      ImageView mIvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (mIvCloseDialog == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.need_perimisson_layout_tip;
      TextView needPerimissonLayoutTip = ViewBindings.findChildViewById(rootView, id);
      if (needPerimissonLayoutTip == null) {
        break missingId;
      }

      id = R.id.tv_finish_exit;
      TextView tvFinishExit = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishExit == null) {
        break missingId;
      }

      id = R.id.tv_goto_door;
      TextView tvGotoDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoDoor == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root class throws
      // ClassCastException here.
      return new NeedPerimissonLayoutBinding((LinearLayout) rootView, mIvCloseDialog, mTitle,
          needPerimissonLayoutTip, tvFinishExit, tvGotoDoor);
    }
    // Example: if mIvCloseDialog and mTitle resolve but need_perimisson_layout_tip does not, id
    // holds that tip id and the thrown message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
