/*
 * Binds the four text views of the dialog_vip_only layout to final fields under a LinearLayout
 * root. inflate builds the tree and hands its root to bind, which checks tv_vip_cancel,
 * tv_vip_dialog_msg, tv_vip_dialog_title and tv_vip_subscribe in that order. It throws on the
 * first one that is absent, so a returned binding never holds a null view.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class DialogVipOnlyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVipCancel;

  @NonNull
  public final TextView tvVipDialogMsg;

  @NonNull
  public final TextView tvVipDialogTitle;

  @NonNull
  public final TextView tvVipSubscribe;

  private DialogVipOnlyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvVipCancel,
      @NonNull TextView tvVipDialogMsg, @NonNull TextView tvVipDialogTitle,
      @NonNull TextView tvVipSubscribe) {
    this.rootView = rootView;
    this.tvVipCancel = tvVipCancel;
    this.tvVipDialogMsg = tvVipDialogMsg;
    this.tvVipDialogTitle = tvVipDialogTitle;
    this.tvVipSubscribe = tvVipSubscribe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipOnlyBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree; the caller must add getRoot() to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipOnlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater give the root the parent's kind of
    // layout params, which a null parent would drop.
    View root = inflater.inflate(R.layout.dialog_vip_only, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipOnlyBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each failed check breaks out of this block with id left on that view; for example, if
    // tv_vip_dialog_msg is missing, the two ids after it are never looked up.
    missingId: {
      id = R.id.tv_vip_cancel;
      TextView tvVipCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCancel == null) {
        break missingId;
      }

      id = R.id.tv_vip_dialog_msg;
      TextView tvVipDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_vip_dialog_title;
      TextView tvVipDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_subscribe;
      TextView tvVipSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvVipSubscribe == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new DialogVipOnlyBinding((LinearLayout) rootView, tvVipCancel, tvVipDialogMsg,
          tvVipDialogTitle, tvVipSubscribe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
