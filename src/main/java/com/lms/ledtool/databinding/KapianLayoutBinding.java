/*
 * Binds the kapian_layout layout, a LinearLayout root holding three FlipLayout children and one
 * plain View. The inflate overloads build the tree and defer to bind. bind checks bit_flip_1,
 * bit_flip_2, bit_flip_3 and last_price_line in that order and throws a NullPointerException
 * naming the first that is absent. A binding is built only when all four are found.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.kapina.FlipLayout;

public final class KapianLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlipLayout bitFlip1;

  @NonNull
  public final FlipLayout bitFlip2;

  @NonNull
  public final FlipLayout bitFlip3;

  @NonNull
  public final View lastPriceLine;

  private KapianLayoutBinding(@NonNull LinearLayout rootView, @NonNull FlipLayout bitFlip1,
      @NonNull FlipLayout bitFlip2, @NonNull FlipLayout bitFlip3, @NonNull View lastPriceLine) {
    this.rootView = rootView;
    this.bitFlip1 = bitFlip1;
    this.bitFlip2 = bitFlip2;
    this.bitFlip3 = bitFlip3;
    this.lastPriceLine = lastPriceLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KapianLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KapianLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own LinearLayout root for bind instead of the
    // parent. A non-null parent still sets the layout params, and a true attachToParent needs the
    // parent to be non-null.
    View root = inflater.inflate(R.layout.kapian_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KapianLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bit_flip_1;
      // The lookup's generic result is cast to FlipLayout at this assignment, so a view of another
      // class under this id throws ClassCastException rather than yielding null.
      FlipLayout bitFlip1 = ViewBindings.findChildViewById(rootView, id);
      if (bitFlip1 == null) {
        break missingId;
      }

      id = R.id.bit_flip_2;
      FlipLayout bitFlip2 = ViewBindings.findChildViewById(rootView, id);
      if (bitFlip2 == null) {
        break missingId;
      }

      id = R.id.bit_flip_3;
      FlipLayout bitFlip3 = ViewBindings.findChildViewById(rootView, id);
      if (bitFlip3 == null) {
        break missingId;
      }

      id = R.id.last_price_line;
      View lastPriceLine = ViewBindings.findChildViewById(rootView, id);
      if (lastPriceLine == null) {
        break missingId;
      }

      // Casting fails with ClassCastException if the view given to bind is not a LinearLayout.
      return new KapianLayoutBinding((LinearLayout) rootView, bitFlip1, bitFlip2, bitFlip3,
          lastPriceLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
