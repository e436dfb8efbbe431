/*
 * Binds the dialog_vip_or_reward_ad layout: a LinearLayout root with five text views, four under
 * tv_vip_ad ids plus tv_watch_reward_ad. The inflate overloads produce the tree and route it
 * through bind, which resolves each id in turn. bind returns a binding only when all five views
 * exist; otherwise it throws, naming the first absent id.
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

public final class DialogVipOrRewardAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvVipAdCancel;

  @NonNull
  public final TextView tvVipAdDialogMsg;

  @NonNull
  public final TextView tvVipAdDialogTitle;

  @NonNull
  public final TextView tvVipAdSubscribe;

  @NonNull
  public final TextView tvWatchRewardAd;

  /**
   * All five text views are required, so the constructor receives only non-null views from bind.
   */
  private DialogVipOrRewardAdBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvVipAdCancel, @NonNull TextView tvVipAdDialogMsg,
      @NonNull TextView tvVipAdDialogTitle, @NonNull TextView tvVipAdSubscribe,
      @NonNull TextView tvWatchRewardAd) {
    this.rootView = rootView;
    this.tvVipAdCancel = tvVipAdCancel;
    this.tvVipAdDialogMsg = tvVipAdDialogMsg;
    this.tvVipAdDialogTitle = tvVipAdDialogTitle;
    this.tvVipAdSubscribe = tvVipAdSubscribe;
    this.tvWatchRewardAd = tvWatchRewardAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipOrRewardAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipOrRewardAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout params; attaching happens on the next lines, so
    // bind always receives the inflated root.
    View root = inflater.inflate(R.layout.dialog_vip_or_reward_ad, parent, false);
    // Calling with true and a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipOrRewardAdBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // Each lookup writes its id before searching, so on a break id names the view that was absent;
    // tv_watch_reward_ad is checked last and is reported only when the four before it were found.
    missingId: {
      id = R.id.tv_vip_ad_cancel;
      TextView tvVipAdCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAdCancel == null) {
        break missingId;
      }

      id = R.id.tv_vip_ad_dialog_msg;
      TextView tvVipAdDialogMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAdDialogMsg == null) {
        break missingId;
      }

      id = R.id.tv_vip_ad_dialog_title;
      TextView tvVipAdDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAdDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_ad_subscribe;
      TextView tvVipAdSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvVipAdSubscribe == null) {
        break missingId;
      }

      id = R.id.tv_watch_reward_ad;
      TextView tvWatchRewardAd = ViewBindings.findChildViewById(rootView, id);
      if (tvWatchRewardAd == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after every lookup has succeeded.
      return new DialogVipOrRewardAdBinding((LinearLayout) rootView, tvVipAdCancel, tvVipAdDialogMsg,
          tvVipAdDialogTitle, tvVipAdSubscribe, tvWatchRewardAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
