/*
 * Wraps the root RelativeLayout of R.layout.activity_main_new_copy and gives typed, final
 * references to the child views the screen needs, so callers use fields instead of repeated
 * lookups. Both inflate overloads build the view tree and hand it to bind. bind resolves every
 * required id under the root and binds the included layout through BottomSheetNewBinding. Only
 * then does it call the private constructor. A binding therefore exists only when all lookups
 * succeed; the first absent id aborts with a NullPointerException naming that id.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.weight.HorizontalTextViewCopy;

/**
 * {@link ViewBinding} for {@link R.layout#activity_main_new_copy}
 */
public final class ActivityMainNewCopyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding returned by BottomSheetNewBinding.bind for the included layout, not the
   * included View itself, so that layout's children are reached through this object.
   */
  @NonNull
  public final BottomSheetNewBinding includeLayout;

  @NonNull
  public final RelativeLayout mRLRecordingLayout;

  @NonNull
  public final TextView mTVTimeNum;

  @NonNull
  public final View mTVTimeNumShowView;

  @NonNull
  public final View mTopLayout;

  @NonNull
  public final View mViewBg;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up by id.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final HorizontalTextViewCopy tvHorizontalMsg;

  private ActivityMainNewCopyBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetNewBinding includeLayout,
      @NonNull RelativeLayout mRLRecordingLayout, @NonNull TextView mTVTimeNum,
      @NonNull View mTVTimeNumShowView, @NonNull View mTopLayout, @NonNull View mViewBg,
      @NonNull RelativeLayout rlContent, @NonNull HorizontalTextViewCopy tvHorizontalMsg) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.mRLRecordingLayout = mRLRecordingLayout;
    this.mTVTimeNum = mTVTimeNum;
    this.mTVTimeNumShowView = mTVTimeNumShowView;
    this.mTopLayout = mTopLayout;
    this.mViewBg = mViewBg;
    this.rlContent = rlContent;
    this.tvHorizontalMsg = tvHorizontalMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewCopyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root comes back detached and the caller places
    // it and supplies its layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, not parent, for bind; a
    // non-null parent still gives the root its layout parameters. Passing attachToParent as true
    // needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_main_new_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewCopyBinding bind(@NonNull View rootView) {
    // id always holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.include_layout;
      // Each lookup searches rootView's subtree; the first null breaks past the return to the
      // error path, so later ids are never checked and only the first missing one is reported.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Reached only once include_layout exists; any failure inside BottomSheetNewBinding.bind
      // propagates from here unchanged.
      BottomSheetNewBinding binding_includeLayout = BottomSheetNewBinding.bind(includeLayout);

      id = R.id.mRLRecordingLayout;
      RelativeLayout mRLRecordingLayout = ViewBindings.findChildViewById(rootView, id);
      if (mRLRecordingLayout == null) {
        break missingId;
      }

      id = R.id.mTVTimeNum;
      TextView mTVTimeNum = ViewBindings.findChildViewById(rootView, id);
      if (mTVTimeNum == null) {
        break missingId;
      }

      id = R.id.mTVTimeNumShowView;
      View mTVTimeNumShowView = ViewBindings.findChildViewById(rootView, id);
      if (mTVTimeNumShowView == null) {
        break missingId;
      }

      id = R.id.mTopLayout;
      View mTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTopLayout == null) {
        break missingId;
      }

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException, not with the
      // missing-view message.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.tv_horizontal_msg;
      HorizontalTextViewCopy tvHorizontalMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalMsg == null) {
        break missingId;
      }

      return new ActivityMainNewCopyBinding((RelativeLayout) rootView, binding_includeLayout,
          mRLRecordingLayout, mTVTimeNum, mTVTimeNumShowView, mTopLayout, mViewBg, rlContent,
          tvHorizontalMsg);
    }
    // Worked case: if every view through mTopLayout is found but mViewBg is absent, id was last
    // set to R.id.mViewBg, so getResourceName yields that entry's package:type/entry name and the
    // message ends with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
