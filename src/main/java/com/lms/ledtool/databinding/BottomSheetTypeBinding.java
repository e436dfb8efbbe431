/*
 * Binds the bottom_sheet_type resource: a RelativeLayout root with an EditText, three ImageViews
 * and a TextView. inflate creates the tree, and bind resolves benjinyanse, et_show_msg, ic_text,
 * mSure and wenziyanse in that order. The first missing view ends the search with an exception;
 * otherwise one binding holding all five is returned.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class BottomSheetTypeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView benjinyanse;

  @NonNull
  public final EditText etShowMsg;

  @NonNull
  public final ImageView icText;

  @NonNull
  public final TextView mSure;

  @NonNull
  public final ImageView wenziyanse;

  private BottomSheetTypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView benjinyanse,
      @NonNull EditText etShowMsg, @NonNull ImageView icText, @NonNull TextView mSure,
      @NonNull ImageView wenziyanse) {
    this.rootView = rootView;
    this.benjinyanse = benjinyanse;
    this.etShowMsg = etShowMsg;
    this.icText = icText;
    this.mSure = mSure;
    this.wenziyanse = wenziyanse;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent is only used for layout parameters.
    // addView attaches the root when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If wenziyanse alone is missing, the four before it succeed and
    // id is left at R.id.wenziyanse for the message.
    missingId: {
      id = R.id.benjinyanse;
      ImageView benjinyanse = ViewBindings.findChildViewById(rootView, id);
      if (benjinyanse == null) {
        break missingId;
      }

      id = R.id.et_show_msg;
      EditText etShowMsg = ViewBindings.findChildViewById(rootView, id);
      if (etShowMsg == null) {
        break missingId;
      }

      id = R.id.ic_text;
      ImageView icText = ViewBindings.findChildViewById(rootView, id);
      if (icText == null) {
        break missingId;
      }

      id = R.id.mSure;
      TextView mSure = ViewBindings.findChildViewById(rootView, id);
      if (mSure == null) {
        break missingId;
      }

      id = R.id.wenziyanse;
      ImageView wenziyanse = ViewBindings.findChildViewById(rootView, id);
      if (wenziyanse == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed; all five children were found
      // under it.
      return new BottomSheetTypeBinding((RelativeLayout) rootView, benjinyanse, etShowMsg, icText,
          mSure, wenziyanse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the resource name of id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
