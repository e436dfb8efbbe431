/*
 * Wraps the show_tip_layout tree: an ImageView and three TextViews under a LinearLayout root.
 * inflate builds the tree and passes its root to bind. bind looks up the four children by id and
 * returns a binding only when all are present; otherwise it throws with the first absent id.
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

public final class ShowTipLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvCloseDialog;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView tvShowTip;

  @NonNull
  public final TextView tvZhidaole;

  /**
   * Private; bind is the only caller, so all four view fields are non-null.
   */
  private ShowTipLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvCloseDialog, @NonNull TextView mTitle, @NonNull TextView tvShowTip,
      @NonNull TextView tvZhidaole) {
    this.rootView = rootView;
    this.mIvCloseDialog = mIvCloseDialog;
    this.mTitle = mTitle;
    this.tvShowTip = tvShowTip;
    this.tvZhidaole = tvZhidaole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowTipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowTipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind gets the inflated root rather than parent; parent only
    // shapes layout params.
    View root = inflater.inflate(R.layout.show_tip_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowTipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      // Order matters for reporting: with mIvCloseDialog and tv_zhidaole both absent, only
      // mIvCloseDialog is named.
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

      id = R.id.tv_show_tip;
      TextView tvShowTip = ViewBindings.findChildViewById(rootView, id);
      if (tvShowTip == null) {
        break missingId;
      }

      id = R.id.tv_zhidaole;
      TextView tvZhidaole = ViewBindings.findChildViewById(rootView, id);
      if (tvZhidaole == null) {
        break missingId;
      }

      // mTitle, tvShowTip and tvZhidaole share a type, so argument order must match the
      // constructor to avoid silently swapped fields.
      return new ShowTipLayoutBinding((LinearLayout) rootView, mIvCloseDialog, mTitle, tvShowTip,
          tvZhidaole);
    }
    // id still holds the failed lookup; getResourceName gives it as package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
