/*
 * Binds the memo_fragment_detail layout, a LinearLayout root holding a floating action button and
 * its container, a SwipeRefreshLayout, three image views, title and empty-state text views, an
 * empty-state container and a RecyclerViewEmptySupport list. Callers get an instance only through
 * inflate or bind, because the constructor is private. bind checks the ten ids one at a time and
 * stops at the first that is missing, so a returned binding never holds a null field. The binding
 * only stores references and adds no behaviour to the views.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.lms.ledtool.R;
import com.lms.ledtool.homefragment.graffiti.RecyclerViewEmptySupport;

public final class MemoFragmentDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FloatingActionButton mFloatingActionButtonHandleWrite;

  @NonNull
  public final LinearLayout mFloatingActionButtonLayout;

  @NonNull
  public final SwipeRefreshLayout mSwipeRefreshLayout;

  @NonNull
  public final ImageView shezhiDraw;

  @NonNull
  public final ImageView shouzhianya;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout toDoEmptyView;

  @NonNull
  public final ImageView toDoEmptyViewIcon;

  @NonNull
  public final TextView toDoEmptyViewText;

  @NonNull
  public final RecyclerViewEmptySupport toDoRecyclerView;

  /**
   * Arguments follow the order in which bind resolves the ids; the constructor only stores them
   * and does no checks of its own.
   */
  private MemoFragmentDetailBinding(@NonNull LinearLayout rootView,
      @NonNull FloatingActionButton mFloatingActionButtonHandleWrite,
      @NonNull LinearLayout mFloatingActionButtonLayout,
      @NonNull SwipeRefreshLayout mSwipeRefreshLayout, @NonNull ImageView shezhiDraw,
      @NonNull ImageView shouzhianya, @NonNull TextView title,
      @NonNull LinearLayout toDoEmptyView, @NonNull ImageView toDoEmptyViewIcon,
      @NonNull TextView toDoEmptyViewText,
      @NonNull RecyclerViewEmptySupport toDoRecyclerView) {
    this.rootView = rootView;
    this.mFloatingActionButtonHandleWrite = mFloatingActionButtonHandleWrite;
    this.mFloatingActionButtonLayout = mFloatingActionButtonLayout;
    this.mSwipeRefreshLayout = mSwipeRefreshLayout;
    this.shezhiDraw = shezhiDraw;
    this.shouzhianya = shouzhianya;
    this.title = title;
    this.toDoEmptyView = toDoEmptyView;
    this.toDoEmptyViewIcon = toDoEmptyViewIcon;
    this.toDoEmptyViewText = toDoEmptyViewText;
    this.toDoRecyclerView = toDoRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemoFragmentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so the caller must size it
    // when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemoFragmentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params; attaching happens below, and requesting
    // attachment with a null parent throws at addView.
    View root = inflater.inflate(R.layout.memo_fragment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemoFragmentDetailBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      // The checks run in this order, so when several views are absent only the first one reached,
      // here the action button, is named in the exception.
      id = R.id.mFloatingActionButtonHandleWrite;
      FloatingActionButton mFloatingActionButtonHandleWrite = ViewBindings.findChildViewById(rootView, id);
      if (mFloatingActionButtonHandleWrite == null) {
        break missingId;
      }

      id = R.id.mFloatingActionButtonLayout;
      LinearLayout mFloatingActionButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (mFloatingActionButtonLayout == null) {
        break missingId;
      }

      id = R.id.mSwipeRefreshLayout;
      SwipeRefreshLayout mSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (mSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.shezhi_draw;
      ImageView shezhiDraw = ViewBindings.findChildViewById(rootView, id);
      if (shezhiDraw == null) {
        break missingId;
      }

      id = R.id.shouzhianya;
      ImageView shouzhianya = ViewBindings.findChildViewById(rootView, id);
      if (shouzhianya == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toDoEmptyView;
      LinearLayout toDoEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (toDoEmptyView == null) {
        break missingId;
      }

      id = R.id.toDoEmptyViewIcon;
      ImageView toDoEmptyViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (toDoEmptyViewIcon == null) {
        break missingId;
      }

      id = R.id.toDoEmptyViewText;
      TextView toDoEmptyViewText = ViewBindings.findChildViewById(rootView, id);
      if (toDoEmptyViewText == null) {
        break missingId;
      }

      id = R.id.toDoRecyclerView;
      // The lookup is generic and casts to the declared type on assignment, so a view with this id
      // but of another class throws ClassCastException instead of taking the missing-id path.
      RecyclerViewEmptySupport toDoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (toDoRecyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root class fails this cast.
      return new MemoFragmentDetailBinding((LinearLayout) rootView,
          mFloatingActionButtonHandleWrite, mFloatingActionButtonLayout, mSwipeRefreshLayout,
          shezhiDraw, shouzhianya, title, toDoEmptyView, toDoEmptyViewIcon, toDoEmptyViewText,
          toDoRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
