/*
 * Binds the bottom_sheet_new resource: a RelativeLayout root with an EditText, three ImageViews
 * and a TextView. inflate builds the tree and passes it to bind, which resolves about_me,
 * et_show_msg, ic_text, iv_setting and mSure in that order. bind returns a binding whose fields
 * stay fixed, or throws for the first view it cannot find.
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

public final class BottomSheetNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutMe;

  /**
   * Bound from the et_show_msg id. As an EditText, it is the only editable view this binding
   * exposes.
   */
  @NonNull
  public final EditText etShowMsg;

  @NonNull
  public final ImageView icText;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final TextView mSure;

  private BottomSheetNewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aboutMe,
      @NonNull EditText etShowMsg, @NonNull ImageView icText, @NonNull ImageView ivSetting,
      @NonNull TextView mSure) {
    this.rootView = rootView;
    this.aboutMe = aboutMe;
    this.etShowMsg = etShowMsg;
    this.icText = icText;
    this.ivSetting = ivSetting;
    this.mSure = mSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so the returned root has no layout parameters generated
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment goes through addView rather than the inflater, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Field names differ from the ids, as aboutMe comes from about_me. Each lookup assigns id
    // before searching, so the throw below names the view that failed.
    missingId: {
      id = R.id.about_me;
      ImageView aboutMe = ViewBindings.findChildViewById(rootView, id);
      if (aboutMe == null) {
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

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.mSure;
      TextView mSure = ViewBindings.findChildViewById(rootView, id);
      if (mSure == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new BottomSheetNewBinding((RelativeLayout) rootView, aboutMe, etShowMsg, icText,
          ivSetting, mSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
