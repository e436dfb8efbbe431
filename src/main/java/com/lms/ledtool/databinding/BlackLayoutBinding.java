/*
 * Binds the black_layout resource, a LinearLayout root with two buttons. inflate builds the tree,
 * and bind looks up mBtnBlackAndW then mBtnWAndBlack. bind returns a binding with both, or throws
 * for the first one missing.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class BlackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button mBtnBlackAndW;

  @NonNull
  public final Button mBtnWAndBlack;

  private BlackLayoutBinding(@NonNull LinearLayout rootView, @NonNull Button mBtnBlackAndW,
      @NonNull Button mBtnWAndBlack) {
    this.rootView = rootView;
    this.mBtnBlackAndW = mBtnBlackAndW;
    this.mBtnWAndBlack = mBtnWAndBlack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. When attachToParent is true the root is added to parent here, so that
    // case requires a non-null parent.
    View root = inflater.inflate(R.layout.black_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order matters only for the error: if both buttons are absent, id is left at
    // R.id.mBtnBlackAndW and that name is reported.
    missingId: {
      id = R.id.mBtnBlackAndW;
      Button mBtnBlackAndW = ViewBindings.findChildViewById(rootView, id);
      if (mBtnBlackAndW == null) {
        break missingId;
      }

      id = R.id.mBtnWAndBlack;
      Button mBtnWAndBlack = ViewBindings.findChildViewById(rootView, id);
      if (mBtnWAndBlack == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new BlackLayoutBinding((LinearLayout) rootView, mBtnBlackAndW, mBtnWAndBlack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing was dereferenced. The missing
    // resource name is carried in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
