/*
 * Wraps the show_ideas_layout tree: an ImageView, three TextViews and a WebView under a
 * LinearLayout root. inflate builds the tree and hands the root to bind. bind finds each child by
 * id in order and builds the binding only when all five exist; otherwise it throws with the first
 * absent id. The WebView is only located, not configured: no settings or content are applied here.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ShowIdeasLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvCloseDialog;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView tvFinishExit;

  @NonNull
  public final WebView webview;

  @NonNull
  public final TextView yijingzhidaole;

  /**
   * Only bind calls this, after all lookups succeed, so none of the five view fields is null.
   */
  private ShowIdeasLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvCloseDialog, @NonNull TextView mTitle, @NonNull TextView tvFinishExit,
      @NonNull WebView webview, @NonNull TextView yijingzhidaole) {
    this.rootView = rootView;
    this.mIvCloseDialog = mIvCloseDialog;
    this.mTitle = mTitle;
    this.tvFinishExit = tvFinishExit;
    this.webview = webview;
    this.yijingzhidaole = yijingzhidaole;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowIdeasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowIdeasLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so root is the inflated layout root that bind expects.
    View root = inflater.inflate(R.layout.show_ideas_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowIdeasLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its id below.
    int id;
    missingId: {
      id = R.id.mIvCloseDialog;
      ImageView mIvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (mIvCloseDialog == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.tv_finish_exit;
      TextView tvFinishExit = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishExit == null) {
        break missingId;
      }

      // Resolved like the TextViews; the inferred WebView type throws ClassCastException if the
      // view under this id is of another class.
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.yijingzhidaole;
      TextView yijingzhidaole = ViewBindings.findChildViewById(rootView, id);
      if (yijingzhidaole == null) {
        break missingId;
      }

      // The root cast comes after the lookups, so a non-LinearLayout root fails only once all five
      // views are found.
      return new ShowIdeasLayoutBinding((LinearLayout) rootView, mIvCloseDialog, mTitle,
          tvFinishExit, webview, yijingzhidaole);
    }
    // id holds the failing lookup; the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
