/*
 * Wraps the activity_membership_benefits layout in typed references to six of its views. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * each child by id and hands them to the private constructor, so every instance holds views that
 * were all found. The root must be a RelativeLayout. A child that cannot be found stops
 * construction with a NullPointerException that names its id.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ActivityMembershipBenefitsBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llAlreadyVip;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llSubscribeCta;

  @NonNull
  public final TextView tvMemberServiceAgreement;

  /**
   * Private, so instances only come from bind, after every argument has already been checked for
   * null.
   */
  private ActivityMembershipBenefitsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSubscribe, @NonNull ImageView ivBack, @NonNull LinearLayout llAlreadyVip,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llSubscribeCta,
      @NonNull TextView tvMemberServiceAgreement) {
    this.rootView = rootView;
    this.btnSubscribe = btnSubscribe;
    this.ivBack = ivBack;
    this.llAlreadyVip = llAlreadyVip;
    this.llHeader = llHeader;
    this.llSubscribeCta = llSubscribeCta;
    this.tvMemberServiceAgreement = tvMemberServiceAgreement;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater only uses parent to create layout params.
    // Attaching is done by hand below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_membership_benefits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipBenefitsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the constructor and reaches the error path with id
    // still holding the failed lookup. For example, if btn_subscribe and iv_back are found but
    // ll_already_vip is not, the message names ll_already_vip and the remaining lookups never run.
    missingId: {
      id = R.id.btn_subscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.ll_already_vip;
      LinearLayout llAlreadyVip = ViewBindings.findChildViewById(rootView, id);
      if (llAlreadyVip == null) {
        break missingId;
      }
      id = R.id.ll_header;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }
      id = R.id.ll_subscribe_cta;
      LinearLayout llSubscribeCta = ViewBindings.findChildViewById(rootView, id);
      if (llSubscribeCta == null) {
        break missingId;
      }
      id = R.id.tv_member_service_agreement;
      TextView tvMemberServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberServiceAgreement == null) {
        break missingId;
      }
      return new ActivityMembershipBenefitsBinding((RelativeLayout) rootView, btnSubscribe, ivBack,
          llAlreadyVip, llHeader, llSubscribeCta, tvMemberServiceAgreement);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
