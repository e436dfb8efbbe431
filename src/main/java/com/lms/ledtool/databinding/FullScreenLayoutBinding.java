/*
 * Binds the full_screen_layout tree: a RelativeLayout root holding five custom text views, plain
 * background and content views, and two included layouts exposed through their own binding
 * classes. inflate builds the tree, and bind resolves each id in order. For the two includes, bind
 * finds the included root and passes it to that layout's bind, so the nested bindings are built
 * part-way through the sequence. A binding is returned only when every lookup succeeds, and the
 * first absent id is reported in a NullPointerException.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.fullscreen.NewHorizontalMarqueeView;
import com.lms.ledtool.ui.fullscreen.fade.FadeTextView;
import com.lms.ledtool.ui.fullscreen.fall.FallTextView;
import com.lms.ledtool.ui.fullscreen.rainbow.RainbowTextView;
import com.lms.ledtool.ui.fullscreen.scale.ScaleTextView;
import com.lms.ledtool.ui.fullscreen.typer.TyperTextView;

public final class FullScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FadeTextView fullScreenLayoutDanchutextview;

  @NonNull
  public final FallTextView fullScreenLayoutEvaporateTextView;

  @NonNull
  public final ScaleTextView fullScreenLayoutScaleTextView;

  @NonNull
  public final TyperTextView fullScreenLayoutTyperTextView;

  /**
   * Holds the nested binding, not the included view, so callers reach the included layout's
   * children through this field.
   */
  @NonNull
  public final FullScreenLayoutBottomSheetBinding includeLayout;

  @NonNull
  public final FullScreenLayoutTopLayoutLibBinding mTopLayout;

  /**
   * mViewBg and rlContent are typed as plain View, so bind accepts any view class under these ids.
   */
  @NonNull
  public final View mViewBg;

  @NonNull
  public final View rlContent;

  @NonNull
  public final RainbowTextView textRainbow;

  @NonNull
  public final NewHorizontalMarqueeView tvText;

  /**
   * Receives the nested bindings already built by bind rather than the raw include roots.
   */
  private FullScreenLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull FadeTextView fullScreenLayoutDanchutextview,
      @NonNull FallTextView fullScreenLayoutEvaporateTextView,
      @NonNull ScaleTextView fullScreenLayoutScaleTextView,
      @NonNull TyperTextView fullScreenLayoutTyperTextView,
      @NonNull FullScreenLayoutBottomSheetBinding includeLayout,
      @NonNull FullScreenLayoutTopLayoutLibBinding mTopLayout, @NonNull View mViewBg,
      @NonNull View rlContent, @NonNull RainbowTextView textRainbow,
      @NonNull NewHorizontalMarqueeView tvText) {
    this.rootView = rootView;
    this.fullScreenLayoutDanchutextview = fullScreenLayoutDanchutextview;
    this.fullScreenLayoutEvaporateTextView = fullScreenLayoutEvaporateTextView;
    this.fullScreenLayoutScaleTextView = fullScreenLayoutScaleTextView;
    this.fullScreenLayoutTyperTextView = fullScreenLayoutTyperTextView;
    this.includeLayout = includeLayout;
    this.mTopLayout = mTopLayout;
    this.mViewBg = mViewBg;
    this.rlContent = rlContent;
    this.textRainbow = textRainbow;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the result is the layout root that bind expects; the parent
    // is used only for layout params.
    View root = inflater.inflate(R.layout.full_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    missingId: {
      // Custom text views are looked up the same way as platform ones; a view of another class
      // under this id fails with ClassCastException at the assignment.
      id = R.id.full_screen_layout_danchutextview;
      FadeTextView fullScreenLayoutDanchutextview = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLayoutDanchutextview == null) {
        break missingId;
      }

      id = R.id.full_screen_layout_EvaporateTextView;
      FallTextView fullScreenLayoutEvaporateTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLayoutEvaporateTextView == null) {
        break missingId;
      }

      id = R.id.full_screen_layout_ScaleTextView;
      ScaleTextView fullScreenLayoutScaleTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLayoutScaleTextView == null) {
        break missingId;
      }

      id = R.id.full_screen_layout_TyperTextView;
      TyperTextView fullScreenLayoutTyperTextView = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenLayoutTyperTextView == null) {
        break missingId;
      }

      id = R.id.include_layout;
      // The include is first found as a plain View; if it is absent, the code breaks out like any
      // other id, before the nested bind runs.
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Any exception the nested bind throws propagates out unchanged and skips the message below;
      // it also runs before mTopLayout and the later ids are checked.
      FullScreenLayoutBottomSheetBinding includeLayout_binding = FullScreenLayoutBottomSheetBinding.bind(includeLayout);

      id = R.id.mTopLayout;
      View mTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTopLayout == null) {
        break missingId;
      }
      // Same pattern as the bottom-sheet include: the view is found by its own id, then bound by
      // the included layout's binding class.
      FullScreenLayoutTopLayoutLibBinding mTopLayout_binding = FullScreenLayoutTopLayoutLibBinding.bind(mTopLayout);

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.rl_content;
      View rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.text_rainbow;
      RainbowTextView textRainbow = ViewBindings.findChildViewById(rootView, id);
      if (textRainbow == null) {
        break missingId;
      }

      // Checked last, so a missing tvText is reported only when every earlier view, including both
      // nested bindings, was found.
      id = R.id.tvText;
      NewHorizontalMarqueeView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new FullScreenLayoutBinding((RelativeLayout) rootView, fullScreenLayoutDanchutextview,
          fullScreenLayoutEvaporateTextView, fullScreenLayoutScaleTextView,
          fullScreenLayoutTyperTextView, includeLayout_binding, mTopLayout_binding, mViewBg,
          rlContent, textRainbow, tvText);
    }
    // id still holds the lookup that broke out, for example R.id.mViewBg when that view is absent,
    // so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
