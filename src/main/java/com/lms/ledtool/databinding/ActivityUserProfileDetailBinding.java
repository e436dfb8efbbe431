/*
 * Binds the eleven views of the user profile detail layout to typed fields under a LinearLayout
 * root. The layout's snake_case ids, such as iv_back or row_logout, map to the camelCase fields
 * declared here. Construction runs one way only: inflate, or a caller holding an inflated root,
 * calls bind, and bind resolves every id and passes the views to the private constructor. A
 * binding exists only when all eleven views were found; otherwise bind throws a
 * NullPointerException naming the first absent id.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ActivityUserProfileDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flAvatarRing;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDeleteIcon;

  @NonNull
  public final ImageView ivDetailAvatar;

  @NonNull
  public final ImageView ivLogoutRowIcon;

  @NonNull
  public final RelativeLayout rowDeleteAccount;

  @NonNull
  public final RelativeLayout rowLogout;

  @NonNull
  public final TextView tvDetailNickname;

  @NonNull
  public final TextView tvLoginTimeValue;

  @NonNull
  public final TextView tvUserIdValue;

  @NonNull
  public final TextView tvVipValue;

  /**
   * Takes the views already resolved by bind; being private, it cannot be reached from outside
   * with unchecked or null references.
   */
  private ActivityUserProfileDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flAvatarRing, @NonNull ImageView ivBack,
      @NonNull ImageView ivDeleteIcon, @NonNull ImageView ivDetailAvatar,
      @NonNull ImageView ivLogoutRowIcon, @NonNull RelativeLayout rowDeleteAccount,
      @NonNull RelativeLayout rowLogout, @NonNull TextView tvDetailNickname,
      @NonNull TextView tvLoginTimeValue, @NonNull TextView tvUserIdValue,
      @NonNull TextView tvVipValue) {
    this.rootView = rootView;
    this.flAvatarRing = flAvatarRing;
    this.ivBack = ivBack;
    this.ivDeleteIcon = ivDeleteIcon;
    this.ivDetailAvatar = ivDetailAvatar;
    this.ivLogoutRowIcon = ivLogoutRowIcon;
    this.rowDeleteAccount = rowDeleteAccount;
    this.rowLogout = rowLogout;
    this.tvDetailNickname = tvDetailNickname;
    this.tvLoginTimeValue = tvLoginTimeValue;
    this.tvUserIdValue = tvUserIdValue;
    this.tvVipValue = tvVipValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout passed to bind, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityUserProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false here because with true the inflater returns the parent,
    // and bind would then look for the ids under the container rather than under this layout.
    View root = inflater.inflate(R.layout.activity_user_profile_detail, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserProfileDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // The order of the checks below sets which id is reported; if both iv_back and tv_vip_value
    // are absent, the exception names iv_back.
    missingId: {
      id = R.id.fl_avatar_ring;
      // A null here means no descendant of the root carries fl_avatar_ring.
      FrameLayout flAvatarRing = ViewBindings.findChildViewById(rootView, id);
      if (flAvatarRing == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete_icon;
      ImageView ivDeleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteIcon == null) {
        break missingId;
      }

      id = R.id.iv_detail_avatar;
      ImageView ivDetailAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailAvatar == null) {
        break missingId;
      }

      id = R.id.iv_logout_row_icon;
      ImageView ivLogoutRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoutRowIcon == null) {
        break missingId;
      }

      id = R.id.row_delete_account;
      RelativeLayout rowDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (rowDeleteAccount == null) {
        break missingId;
      }

      id = R.id.row_logout;
      RelativeLayout rowLogout = ViewBindings.findChildViewById(rootView, id);
      if (rowLogout == null) {
        break missingId;
      }

      id = R.id.tv_detail_nickname;
      TextView tvDetailNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailNickname == null) {
        break missingId;
      }

      id = R.id.tv_login_time_value;
      TextView tvLoginTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTimeValue == null) {
        break missingId;
      }

      id = R.id.tv_user_id_value;
      TextView tvUserIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserIdValue == null) {
        break missingId;
      }

      id = R.id.tv_vip_value;
      TextView tvVipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVipValue == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed, otherwise a ClassCastException
      // is thrown.
      return new ActivityUserProfileDetailBinding((LinearLayout) rootView, flAvatarRing, ivBack,
          ivDeleteIcon, ivDetailAvatar, ivLogoutRowIcon, rowDeleteAccount, rowLogout,
          tvDetailNickname, tvLoginTimeValue, tvUserIdValue, tvVipValue);
    }
    // id holds the id whose lookup failed; its resource name gives the message a readable
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
