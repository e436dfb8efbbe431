/*
 * Binds the item_vip_plan layout, a LinearLayout root holding six TextViews, and exposes the root
 * a second time as cardRoot. inflate builds the tree and passes its root to bind. bind takes
 * cardRoot straight from that root, then looks up the six text views in order and throws a
 * NullPointerException with the resource name of the first one missing. The constructor runs only
 * after every lookup succeeds, so every field of a returned binding is non-null.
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

public final class ItemVipPlanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set in bind to the same object as rootView, so any change made through cardRoot acts on the
   * root itself.
   */
  @NonNull
  public final LinearLayout cardRoot;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPlanDesc;

  @NonNull
  public final TextView tvPlanName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRecommended;

  private ItemVipPlanBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout cardRoot,
      @NonNull TextView tvDuration, @NonNull TextView tvOriginalPrice, @NonNull TextView tvPlanDesc,
      @NonNull TextView tvPlanName, @NonNull TextView tvPrice, @NonNull TextView tvRecommended) {
    this.rootView = rootView;
    this.cardRoot = cardRoot;
    this.tvDuration = tvDuration;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPlanDesc = tvPlanDesc;
    this.tvPlanName = tvPlanName;
    this.tvPrice = tvPrice;
    this.tvRecommended = tvRecommended;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the LinearLayout itself, which bind casts. Attaching
    // happens below only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vip_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipPlanBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // cardRoot is taken from the root rather than looked up by id, so it cannot be missing. A
      // root that is not a LinearLayout throws ClassCastException here, before any child is
      // checked.
      LinearLayout cardRoot = (LinearLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_plan_desc;
      TextView tvPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanDesc == null) {
        break missingId;
      }

      id = R.id.tv_plan_name;
      TextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_recommended;
      TextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      // rootView and cardRoot receive the same object.
      return new ItemVipPlanBinding((LinearLayout) rootView, cardRoot, tvDuration, tvOriginalPrice,
          tvPlanDesc, tvPlanName, tvPrice, tvRecommended);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
