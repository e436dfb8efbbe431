/*
 * Binds the bottom input bar layout. inflate builds the views, and bind looks up each required
 * child by id. It returns a binding whose fields point at those views, or throws naming the first
 * id that is absent. The root must be a RelativeLayout, since bind casts it.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class FullScreenLayoutBottomSheetBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView aboutMe;

  @NonNull
  public final TextView beijingyans;

  @NonNull
  public final Button btTextColor;

  @NonNull
  public final EditText etShowMsg;

  @NonNull
  public final ImageView icText;

  @NonNull
  public final TextView mSure;

  /**
   * Private, so instances come only from bind after every view was found.
   */
  private FullScreenLayoutBottomSheetBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView aboutMe, @NonNull TextView beijingyans, @NonNull Button btTextColor,
      @NonNull EditText etShowMsg, @NonNull ImageView icText, @NonNull TextView mSure) {
    this.rootView = rootView;
    this.aboutMe = aboutMe;
    this.beijingyans = beijingyans;
    this.btTextColor = btTextColor;
    this.etShowMsg = etShowMsg;
    this.icText = icText;
    this.mSure = mSure;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenLayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenLayoutBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater always returns the layout's own root, using the parent only for
    // layout params; it is then added by hand, so bind always gets that root and never the parent.
    // Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.full_screen_layout_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenLayoutBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the lookup that
    // failed and the exception names it.
    missingId: {
      id = R.id.about_me;
      // findChildViewById searches the root's descendants for the id.
      ImageView aboutMe = ViewBindings.findChildViewById(rootView, id);
      if (aboutMe == null) {
        break missingId;
      }

      id = R.id.beijingyans;
      TextView beijingyans = ViewBindings.findChildViewById(rootView, id);
      if (beijingyans == null) {
        break missingId;
      }

      id = R.id.bt_text_color;
      Button btTextColor = ViewBindings.findChildViewById(rootView, id);
      if (btTextColor == null) {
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

      // Reached only when all six lookups succeeded.
      return new FullScreenLayoutBottomSheetBinding((RelativeLayout) rootView, aboutMe,
          beijingyans, btTextColor, etShowMsg, icText, mSure);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
