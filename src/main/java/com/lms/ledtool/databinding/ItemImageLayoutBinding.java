/*
 * Wraps the item_image_layout layout, a ConstraintLayout root with a single ImageView under id
 * iv_ad_src, exposed as ivAdSrc. The constructor is private and every factory goes through bind,
 * so a returned binding never has a null ivAdSrc. A layout lacking that id makes bind throw a
 * NullPointerException with the id's resource name.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ItemImageLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdSrc;

  private ItemImageLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAdSrc) {
    this.rootView = rootView;
    this.ivAdSrc = ivAdSrc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the ConstraintLayout itself, and the parent still
    // supplies its layout params. parent.addView then attaches it by hand, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_image_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_ad_src;
      ImageView ivAdSrc = ViewBindings.findChildViewById(rootView, id);
      if (ivAdSrc == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException here, after the
      // child lookup has already succeeded.
      return new ItemImageLayoutBinding((ConstraintLayout) rootView, ivAdSrc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
