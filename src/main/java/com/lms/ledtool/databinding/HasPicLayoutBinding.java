/*
 * Binds the has_pic_layout screen. Plain child views are looked up by id, and two included
 * sub-layouts get their own bindings: HasPicBottomSheetNewBinding for include_layout and
 * HasPicTopLayoutBinding for mTopLayout. bind finds the children in field order and hands each
 * include to the nested class's bind once its container view is found. It builds the holder only
 * when all seven entries exist. Callers reach nested widgets through the two binding fields, for
 * example includeLayout.etShowMsg.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class HasPicLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout hasPicLayoutLl;

  @NonNull
  public final HorizontalScrollView hasPicLayoutSv;

  /**
   * This holds a binding of the included bottom sheet, not a View; its getRoot() returns the
   * include_layout view itself.
   */
  @NonNull
  public final HasPicBottomSheetNewBinding includeLayout;

  @NonNull
  public final LinearLayout llEmptyTips;

  @NonNull
  public final HasPicTopLayoutBinding mTopLayout;

  /**
   * The field is typed as plain View, so a widget of any class carrying the mViewBg id satisfies
   * bind.
   */
  @NonNull
  public final View mViewBg;

  @NonNull
  public final RelativeLayout rlContent;

  private HasPicLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout hasPicLayoutLl,
      @NonNull HorizontalScrollView hasPicLayoutSv,
      @NonNull HasPicBottomSheetNewBinding includeLayout, @NonNull LinearLayout llEmptyTips,
      @NonNull HasPicTopLayoutBinding mTopLayout, @NonNull View mViewBg,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.hasPicLayoutLl = hasPicLayoutLl;
    this.hasPicLayoutSv = hasPicLayoutSv;
    this.includeLayout = includeLayout;
    this.llEmptyTips = llEmptyTips;
    this.mTopLayout = mTopLayout;
    this.mViewBg = mViewBg;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HasPicLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HasPicLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.has_pic_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HasPicLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.has_pic_layout_ll;
      LinearLayout hasPicLayoutLl = ViewBindings.findChildViewById(rootView, id);
      if (hasPicLayoutLl == null) {
        break missingId;
      }

      id = R.id.has_pic_layout_sv;
      HorizontalScrollView hasPicLayoutSv = ViewBindings.findChildViewById(rootView, id);
      if (hasPicLayoutSv == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // The include container is fetched as a plain View so it can be passed to the nested bind,
      // which casts it to RelativeLayout.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException naming an id inside
      // has_pic_bottom_sheet_new, such as et_show_msg. That happens before the later ids here,
      // like ll_empty_tips, are checked.
      HasPicBottomSheetNewBinding binding_includeLayout = HasPicBottomSheetNewBinding.bind(includeLayout);

      id = R.id.ll_empty_tips;
      LinearLayout llEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyTips == null) {
        break missingId;
      }

      id = R.id.mTopLayout;
      View mTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTopLayout == null) {
        break missingId;
      }
      // The top area is handed over the same way. A failure inside it also stops mViewBg and
      // rl_content from being looked up.
      HasPicTopLayoutBinding binding_mTopLayout = HasPicTopLayoutBinding.bind(mTopLayout);

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      return new HasPicLayoutBinding((RelativeLayout) rootView, hasPicLayoutLl, hasPicLayoutSv,
          binding_includeLayout, llEmptyTips, binding_mTopLayout, mViewBg, rlContent);
    }
    // Only ids looked up directly in this method reach this message, because failures inside the
    // nested binds have already thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
