/*
 * Binds the item_history layout, whose root is a CardView, to six typed child fields: a delete
 * ImageButton, four TextViews and a plain View. inflate builds the tree from the layout and hands
 * its root to bind. bind resolves the six children one after another and constructs the binding
 * only once all are present, so every field of a returned instance is non-null. Any absent child
 * aborts the whole bind with a NullPointerException carrying that child's resource name.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ItemHistoryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final TextView tvHistoryEffect;

  @NonNull
  public final TextView tvHistoryInfo;

  @NonNull
  public final TextView tvHistoryText;

  @NonNull
  public final TextView tvHistoryTime;

  /**
   * Typed only as View, so any view class the layout places under this id is accepted.
   */
  @NonNull
  public final View viewColorPreview;

  private ItemHistoryBinding(@NonNull CardView rootView, @NonNull ImageButton btnDelete,
      @NonNull TextView tvHistoryEffect, @NonNull TextView tvHistoryInfo,
      @NonNull TextView tvHistoryText, @NonNull TextView tvHistoryTime,
      @NonNull View viewColorPreview) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvHistoryEffect = tvHistoryEffect;
    this.tvHistoryInfo = tvHistoryInfo;
    this.tvHistoryText = tvHistoryText;
    this.tvHistoryTime = tvHistoryTime;
    this.viewColorPreview = viewColorPreview;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the inflated CardView itself and not the parent;
    // parent is still passed for its layout params.
    View root = inflater.inflate(R.layout.item_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoryBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookup order fixes which id is reported: if both btnDelete and tvHistoryTime were absent,
      // the message would name btnDelete.
      id = R.id.btnDelete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.tvHistoryEffect;
      TextView tvHistoryEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryEffect == null) {
        break missingId;
      }

      id = R.id.tvHistoryInfo;
      TextView tvHistoryInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryInfo == null) {
        break missingId;
      }

      id = R.id.tvHistoryText;
      TextView tvHistoryText = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryText == null) {
        break missingId;
      }

      id = R.id.tvHistoryTime;
      TextView tvHistoryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTime == null) {
        break missingId;
      }

      id = R.id.viewColorPreview;
      View viewColorPreview = ViewBindings.findChildViewById(rootView, id);
      if (viewColorPreview == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view handed to bind is not a CardView, even when
      // all six children were found.
      return new ItemHistoryBinding((CardView) rootView, btnDelete, tvHistoryEffect, tvHistoryInfo,
          tvHistoryText, tvHistoryTime, viewColorPreview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
