/*
 * Binds a list item layout with a LinearLayout root to two image views, a CardView and a title
 * text view. The three-argument inflate passes the parent so the inflater can build layout params
 * from it, and attaches the root only when asked. It then hands the root to bind, which checks the
 * four children in a fixed order. An adapter that already holds an inflated item view can call
 * bind directly and skip inflation.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class UnitItemAdapterLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * Holds the CardView with id R.id.layout; the local in bind is named layout and is passed here.
   */
  @NonNull
  public final CardView layout_2;

  @NonNull
  public final ImageView mNiceImageView;

  @NonNull
  public final TextView mTitle;

  /**
   * Private, so every instance has passed bind's four null checks.
   */
  private UnitItemAdapterLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull CardView layout_2, @NonNull ImageView mNiceImageView, @NonNull TextView mTitle) {
    this.rootView = rootView;
    this.image = image;
    this.layout_2 = layout_2;
    this.mNiceImageView = mNiceImageView;
    this.mTitle = mTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnitItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnitItemAdapterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When the item is inflated into a list container, the container's layout params are applied,
    // but attaching is left to the container unless attachToParent is true.
    View root = inflater.inflate(R.layout.unit_item_adapter_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnitItemAdapterLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      // findChildViewById returns the type the variable declares, so a view under this id that is
      // not a CardView throws ClassCastException here.
      CardView layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mNiceImageView;
      ImageView mNiceImageView = ViewBindings.findChildViewById(rootView, id);
      if (mNiceImageView == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if the item layout's root is
      // another type.
      return new UnitItemAdapterLayoutBinding((LinearLayout) rootView, image, layout,
          mNiceImageView, mTitle);
    }
    // A missing title yields "Missing required view with ID: package:id/mTitle".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
