/*
 * Binds the book_keep_item_layout resource, whose root is a CardView holding an image, its
 * container and two text views. inflate builds the tree, and bind resolves the children in field
 * order. The card itself serves as both the root and mLayout.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class BookKeepItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout imageLayout;

  /**
   * Same object as getRoot(); bind assigns the root to it without a lookup.
   */
  @NonNull
  public final CardView mLayout;

  @NonNull
  public final TextView mTitleTipTextViewImage;

  @NonNull
  public final TextView mTitleTipTextViewImageTime;

  private BookKeepItemLayoutBinding(@NonNull CardView rootView, @NonNull ImageView image,
      @NonNull RelativeLayout imageLayout, @NonNull CardView mLayout,
      @NonNull TextView mTitleTipTextViewImage, @NonNull TextView mTitleTipTextViewImageTime) {
    this.rootView = rootView;
    this.image = image;
    this.imageLayout = imageLayout;
    this.mLayout = mLayout;
    this.mTitleTipTextViewImage = mTitleTipTextViewImage;
    this.mTitleTipTextViewImageTime = mTitleTipTextViewImageTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BookKeepItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookKeepItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters to the inflater. Attaching, when requested,
    // happens by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.book_keep_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookKeepItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Stops at the first null lookup, with id naming that view. The cast of the root to CardView
    // comes after image and imageLayout but before the text views are checked. So a wrong root
    // type throws ClassCastException even if a text view is also missing.
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageLayout;
      RelativeLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      // No id check here: the root is the card, so this step cannot add a missing-view error.
      CardView mLayout = (CardView) rootView;

      id = R.id.mTitleTipTextViewImage;
      TextView mTitleTipTextViewImage = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTipTextViewImage == null) {
        break missingId;
      }

      id = R.id.mTitleTipTextViewImageTime;
      TextView mTitleTipTextViewImageTime = ViewBindings.findChildViewById(rootView, id);
      if (mTitleTipTextViewImageTime == null) {
        break missingId;
      }

      return new BookKeepItemLayoutBinding((CardView) rootView, image, imageLayout, mLayout,
          mTitleTipTextViewImage, mTitleTipTextViewImageTime);
    }
    // For example, if only mTitleTipTextViewImageTime is absent, the earlier steps pass and the
    // message ends in id/mTitleTipTextViewImageTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
