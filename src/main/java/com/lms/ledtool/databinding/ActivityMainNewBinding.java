/*
 * Binds activity_main_new, a RelativeLayout root holding plain views, image views, a text view, a
 * MarqueeSurfaceView and two included layouts. For each include, bind first finds the include's
 * root by id and then passes it to that layout's own binding class, so those two fields hold
 * binding objects rather than views. rlContent is never looked up: it is filled with the root
 * itself, so it and getRoot refer to the same object. A missing id stops the bind with an
 * exception naming it, and an exception from a nested bind propagates unchanged.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.newcode.MarqueeSurfaceView;

public final class ActivityMainNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the object BottomSheetNewBinding.bind returned for the included view, not the view
   * itself.
   */
  @NonNull
  public final BottomSheetNewBinding includeLayout;

  @NonNull
  public final LinearLayout mMiddleLayout;

  @NonNull
  public final ImageView mMiddleLayoutDefault;

  @NonNull
  public final ImageView mMiddleLayoutDown;

  @NonNull
  public final ImageView mMiddleLayoutUp;

  @NonNull
  public final RelativeLayout mRLRecordingLayout;

  @NonNull
  public final TextView mTVTimeNum;

  @NonNull
  public final View mTVTimeNumShowView;

  /**
   * Also a nested binding, built from the view found under mTopLayout.
   */
  @NonNull
  public final TopLayoutBinding mTopLayout;

  @NonNull
  public final View mViewBg;

  @NonNull
  public final MarqueeSurfaceView myMarquee;

  /**
   * The same object as rootView, since bind assigns the cast root here instead of looking up an
   * id.
   */
  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Private: bind is the only caller, and it passes only values it has found or built.
   */
  private ActivityMainNewBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetNewBinding includeLayout, @NonNull LinearLayout mMiddleLayout,
      @NonNull ImageView mMiddleLayoutDefault, @NonNull ImageView mMiddleLayoutDown,
      @NonNull ImageView mMiddleLayoutUp, @NonNull RelativeLayout mRLRecordingLayout,
      @NonNull TextView mTVTimeNum, @NonNull View mTVTimeNumShowView,
      @NonNull TopLayoutBinding mTopLayout, @NonNull View mViewBg,
      @NonNull MarqueeSurfaceView myMarquee, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.includeLayout = includeLayout;
    this.mMiddleLayout = mMiddleLayout;
    this.mMiddleLayoutDefault = mMiddleLayoutDefault;
    this.mMiddleLayoutDown = mMiddleLayoutDown;
    this.mMiddleLayoutUp = mMiddleLayoutUp;
    this.mRLRecordingLayout = mRLRecordingLayout;
    this.mTVTimeNum = mTVTimeNum;
    this.mTVTimeNumShowView = mTVTimeNumShowView;
    this.mTopLayout = mTopLayout;
    this.mViewBg = mViewBg;
    this.myMarquee = myMarquee;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes root the layout's own top view, which bind needs for the
    // RelativeLayout casts.
    View root = inflater.inflate(R.layout.activity_main_new, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Only the included root is looked up here; checking the views inside it is left to the
      // nested bind below.
      id = R.id.include_layout;
      View includeLayout = ViewBindings.findChildViewById(rootView, id);
      if (includeLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so if it throws, no later id in this method is ever
      // checked.
      BottomSheetNewBinding includeLayoutBinding = BottomSheetNewBinding.bind(includeLayout);

      id = R.id.mMiddleLayout;
      LinearLayout mMiddleLayout = ViewBindings.findChildViewById(rootView, id);
      if (mMiddleLayout == null) {
        break missingId;
      }

      // The three image views share one type, so swapped ids among them would not be caught here.
      id = R.id.mMiddleLayoutDefault;
      ImageView mMiddleLayoutDefault = ViewBindings.findChildViewById(rootView, id);
      if (mMiddleLayoutDefault == null) {
        break missingId;
      }

      id = R.id.mMiddleLayoutDown;
      ImageView mMiddleLayoutDown = ViewBindings.findChildViewById(rootView, id);
      if (mMiddleLayoutDown == null) {
        break missingId;
      }

      id = R.id.mMiddleLayoutUp;
      ImageView mMiddleLayoutUp = ViewBindings.findChildViewById(rootView, id);
      if (mMiddleLayoutUp == null) {
        break missingId;
      }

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
      // Bound right after its root is found, so any failure inside this include stops the bind
      // before mViewBg and my_marquee are checked.
      TopLayoutBinding mTopLayoutBinding = TopLayoutBinding.bind(mTopLayout);

      id = R.id.mViewBg;
      View mViewBg = ViewBindings.findChildViewById(rootView, id);
      if (mViewBg == null) {
        break missingId;
      }

      id = R.id.my_marquee;
      // The cast applies here too: a view with this id that is not a MarqueeSurfaceView throws
      // ClassCastException.
      MarqueeSurfaceView myMarquee = ViewBindings.findChildViewById(rootView, id);
      if (myMarquee == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root always exists; the cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      // The root is passed twice, once as the root and once as rlContent; the two included layouts
      // go in as binding objects.
      return new ActivityMainNewBinding((RelativeLayout) rootView, includeLayoutBinding,
          mMiddleLayout, mMiddleLayoutDefault, mMiddleLayoutDown, mMiddleLayoutUp,
          mRLRecordingLayout, mTVTimeNum, mTVTimeNumShowView, mTopLayoutBinding, mViewBg,
          myMarquee, rlContent);
    }
    // id holds the last id tried, so a missing include root is reported by its own id, just like a
    // plain view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
