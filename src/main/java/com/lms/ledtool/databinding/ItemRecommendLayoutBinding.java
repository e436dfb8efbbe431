/*
 * Wraps the item_recommend_layout layout, a RelativeLayout root with one TextView under id
 * mBtnWAndBlack. Every instance comes from bind, which fetches that TextView and throws a
 * NullPointerException carrying its resource name if it is absent. The inflate overloads only
 * build the tree and pass its root along.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ItemRecommendLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView mBtnWAndBlack;

  private ItemRecommendLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView mBtnWAndBlack) {
    this.rootView = rootView;
    this.mBtnWAndBlack = mBtnWAndBlack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps root as the inflated RelativeLayout rather than the parent. Attaching
    // is done afterward, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recommend_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.mBtnWAndBlack;
      TextView mBtnWAndBlack = ViewBindings.findChildViewById(rootView, id);
      if (mBtnWAndBlack == null) {
        break missingId;
      }

      // The view passed to bind must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemRecommendLayoutBinding((RelativeLayout) rootView, mBtnWAndBlack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
