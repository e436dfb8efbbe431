/*
 * Binds a screen layout whose RelativeLayout root contains a horizontal scroll view, a text view,
 * two plain views and two included layouts. Each include is found by id and then wrapped by
 * calling the nested binding's own bind on it. Binding this layout therefore also binds and checks
 * the includes' children, and it fails if either include is incomplete. Steps run in a fixed order
 * and stop at the first failure. The root itself is also stored as rlContent.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class TypeWriterLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Wraps the view found under R.id.include_layout. The view itself is not kept here; it can be
   * reached through this binding's getRoot.
   */
  @NonNull
  public final BottomSheetTypeBinding includeLayout;

  /**
   * Holds the child with id R.id.layout, typed only as View, so callers must cast it to use
   * anything more specific.
   */
  @NonNull
  public final View layout_2;

  /**
   * Built by TopLayoutTypeBinding.bind on the view under R.id.mTopLayout, so its six children have
   * been checked as well.
   */
  @NonNull
  public final TopLayoutTypeBinding mTopLayout;

  @NonNull
  public final View mViewBg;

  /**
   * Same object as rootView; see the assignment in bind.
   */
  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView scrollingTextView;

  private TypeWriterLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull BottomSheetTypeBinding includeLayout, @NonNull View layout_2,
      @NonNull TopLayoutTypeBinding mTopLayout, @NonNull View mViewBg,
      @NonNull RelativeLayout rlContent, @NonNull TextView scrollingTextView) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.includeLayout = includeLayout;
    this.layout_2 = layout_2;
    this.mTopLayout = mTopLayout;
    this.mViewBg = mViewBg;
    this.rlContent = rlContent;
    this.scrollingTextView = scrollingTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeWriterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeWriterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attachment happens below when attachToParent is
    // true and parent is non-null.
    View root = inflater.inflate(R.layout.type_writer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeWriterLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.horizontalScrollView;
      HorizontalScrollView horizontalScrollView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // The include is bound immediately. Any exception from the nested bind propagates out of
      // this method, before layout, mTopLayout, mViewBg and scrollingTextView are checked.
      BottomSheetTypeBinding binding_includeLayout = BottomSheetTypeBinding.bind(includeLayout);

      id = R.id.layout;
      // The local is named layout_2 to match the field, although the id is R.id.layout.
      View layout_2 = ViewBindings.findChildViewById(rootView, id);
      if (layout_2 == null) {
        break missingId;
      }

      id = R.id.mTopLayout;
      View mTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTopLayout == null) {
        break missingId;
      }
      // This call casts the included root to RelativeLayout and requires all six of its children.
      // A miss there throws with that child's id, not mTopLayout.
      TopLayoutTypeBinding binding_mTopLayout = TopLayoutTypeBinding.bind(mTopLayout);

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      // Not a lookup: the root itself is used, so this step can never break out, and getRoot() and
      // rlContent return the same view.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      id = R.id.scrollingTextView;
      TextView scrollingTextView = ViewBindings.findChildViewById(rootView, id);
      if (scrollingTextView == null) {
        break missingId;
      }

      return new TypeWriterLayoutBinding((RelativeLayout) rootView, horizontalScrollView,
          binding_includeLayout, layout_2, binding_mTopLayout, mViewBg, rlContent,
          scrollingTextView);
    }
    // Only ids checked in this method reach this message; failures inside the two nested binds are
    // thrown from those binds with their own messages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
