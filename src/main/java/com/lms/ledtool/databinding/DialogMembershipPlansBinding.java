/*
 * Gives typed, final references to the views of the dialog_membership_plans layout, so callers
 * reach its list, texts and divider without looking them up again. The inflate overloads build the
 * view tree and pass its root to bind. bind looks up seven required children by id in a fixed
 * order and builds the binding only when all of them are present. The first absent child ends the
 * search and is named in a NullPointerException. The private constructor is the only place the
 * fields are set, so each instance stays tied to the one tree it was bound to.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class DialogMembershipPlansBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dividerFooter;

  @NonNull
  public final FrameLayout flPlansScrollArea;

  @NonNull
  public final RecyclerView rvPlans;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvEmptyPlans;

  @NonNull
  public final TextView tvPlanDialogSubtitle;

  @NonNull
  public final TextView tvPlanDialogTitle;

  /**
   * Private so instances come only from bind, after each child has been checked for null.
   */
  private DialogMembershipPlansBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerFooter, @NonNull FrameLayout flPlansScrollArea,
      @NonNull RecyclerView rvPlans, @NonNull TextView tvClose, @NonNull TextView tvEmptyPlans,
      @NonNull TextView tvPlanDialogSubtitle, @NonNull TextView tvPlanDialogTitle) {
    this.rootView = rootView;
    this.dividerFooter = dividerFooter;
    this.flPlansScrollArea = flPlansScrollArea;
    this.rvPlans = rvPlans;
    this.tvClose = tvClose;
    this.tvEmptyPlans = tvEmptyPlans;
    this.tvPlanDialogSubtitle = tvPlanDialogSubtitle;
    this.tvPlanDialogTitle = tvPlanDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMembershipPlansBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMembershipPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_membership_plans, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this throws a NullPointerException before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMembershipPlansBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      id = R.id.divider_footer;
      View dividerFooter = ViewBindings.findChildViewById(rootView, id);
      if (dividerFooter == null) {
        break missingId;
      }

      id = R.id.fl_plans_scroll_area;
      FrameLayout flPlansScrollArea = ViewBindings.findChildViewById(rootView, id);
      if (flPlansScrollArea == null) {
        break missingId;
      }

      id = R.id.rv_plans;
      RecyclerView rvPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPlans == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_empty_plans;
      TextView tvEmptyPlans = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyPlans == null) {
        break missingId;
      }

      id = R.id.tv_plan_dialog_subtitle;
      TextView tvPlanDialogSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDialogSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_plan_dialog_title;
      TextView tvPlanDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDialogTitle == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; any other root fails here
      // with ClassCastException, and only after all seven lookups have succeeded.
      return new DialogMembershipPlansBinding((ConstraintLayout) rootView, dividerFooter,
          flPlansScrollArea, rvPlans, tvClose, tvEmptyPlans, tvPlanDialogSubtitle,
          tvPlanDialogTitle);
    }
    // Reached only through a break, so id still holds the lookup that failed; its resource name,
    // which ends in id/tv_close when that view is absent, makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
