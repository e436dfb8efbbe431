/*
 * Binds the views of R.layout.layout_color_result_card, which are inflated straight into a
 * caller-supplied parent rather than under a root of their own. inflate requires that parent,
 * attaches the layout's views to it, and then binds the parent itself, so getRoot() returns the
 * parent. bind looks up six views by id in a fixed order and throws, naming the first one that is
 * absent.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class LayoutColorResultCardBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever parent the caller passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View colorResultBlock;

  @NonNull
  public final LinearLayout rowSimilar;

  @NonNull
  public final TextView tvColorName;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvMood;

  @NonNull
  public final TextView tvValues;

  private LayoutColorResultCardBinding(@NonNull View rootView, @NonNull View colorResultBlock,
      @NonNull LinearLayout rowSimilar, @NonNull TextView tvColorName, @NonNull TextView tvFamily,
      @NonNull TextView tvMood, @NonNull TextView tvValues) {
    this.rootView = rootView;
    this.colorResultBlock = colorResultBlock;
    this.rowSimilar = rowSimilar;
    this.tvColorName = tvColorName;
    this.tvFamily = tvFamily;
    this.tvMood = tvMood;
    this.tvValues = tvValues;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parent-less overload, because the layout's views need a container to be inflated
   * into.
   */
  @NonNull
  public static LayoutColorResultCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" instead of failing deeper inside the
    // inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the views join parent's existing
    // children and the returned view is not needed.
    inflater.inflate(R.layout.layout_color_result_card, parent);
    // Binding parent means lookups search all of parent's children, including any views it already
    // held, and the first match for each id wins.
    return bind(parent);
  }

  @NonNull
  public static LayoutColorResultCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.color_result_block;
      // Bound as plain View, so a view of any type carrying this id is accepted.
      View colorResultBlock = ViewBindings.findChildViewById(rootView, id);
      if (colorResultBlock == null) {
        break missingId;
      }

      id = R.id.row_similar;
      LinearLayout rowSimilar = ViewBindings.findChildViewById(rootView, id);
      if (rowSimilar == null) {
        break missingId;
      }

      id = R.id.tv_color_name;
      TextView tvColorName = ViewBindings.findChildViewById(rootView, id);
      if (tvColorName == null) {
        break missingId;
      }

      id = R.id.tv_family;
      TextView tvFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.tv_mood;
      TextView tvMood = ViewBindings.findChildViewById(rootView, id);
      if (tvMood == null) {
        break missingId;
      }

      id = R.id.tv_values;
      TextView tvValues = ViewBindings.findChildViewById(rootView, id);
      if (tvValues == null) {
        break missingId;
      }

      return new LayoutColorResultCardBinding(rootView, colorResultBlock, rowSimilar, tvColorName,
          tvFamily, tvMood, tvValues);
    }
    // id still holds the id whose lookup returned null, and getResourceName turns it into readable
    // text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
