/*
 * Wraps the show_dialog_choose_pic_layout tree, exposing an ImageView, a RecyclerView, a TextView
 * and a Button under a LinearLayout root. inflate builds the tree and passes its root to bind.
 * bind resolves each child by id in a fixed order and builds the binding only when all four exist;
 * otherwise it throws, naming the first missing id. The RecyclerView is only located here: no
 * adapter or layout manager is set on it.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ShowDialogChoosePicLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvCloseDialog;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final Button quedingBut;

  /**
   * Private; bind is the only caller, so all four view fields are non-null.
   */
  private ShowDialogChoosePicLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvCloseDialog, @NonNull RecyclerView mRecyclerView,
      @NonNull TextView mTitle, @NonNull Button quedingBut) {
    this.rootView = rootView;
    this.mIvCloseDialog = mIvCloseDialog;
    this.mRecyclerView = mRecyclerView;
    this.mTitle = mTitle;
    this.quedingBut = quedingBut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDialogChoosePicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDialogChoosePicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.show_dialog_choose_pic_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDialogChoosePicLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.mIvCloseDialog;
      ImageView mIvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (mIvCloseDialog == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      // The inferred RecyclerView type makes a same-id view of another class throw
      // ClassCastException here rather than return null.
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      // Final lookup; a missing queding_but is reported only if the three views above were found.
      id = R.id.queding_but;
      Button quedingBut = ViewBindings.findChildViewById(rootView, id);
      if (quedingBut == null) {
        break missingId;
      }

      return new ShowDialogChoosePicLayoutBinding((LinearLayout) rootView, mIvCloseDialog,
          mRecyclerView, mTitle, quedingBut);
    }
    // id holds the failing lookup; getResourceName turns it into package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
