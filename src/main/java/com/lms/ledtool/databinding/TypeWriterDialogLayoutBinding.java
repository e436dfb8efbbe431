/*
 * Binds a dialog layout with a LinearLayout root, holding references to a close image, a title,
 * two seek bars and four text views. inflate(inflater) passes a null parent and no attach. The
 * three-argument inflate lets the inflater build layout params from the parent and attaches the
 * root only on request. Both then call bind, which checks the eight children in a fixed order and
 * builds the binding only if all of them exist. Otherwise it throws with the resource name of the
 * first child it did not find.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class TypeWriterDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mIvCloseDialog;

  @NonNull
  public final TextView mTitle;

  /**
   * progress and progress1 are separate ids, each looked up and null-checked on its own. A layout
   * with only one of them fails bind.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final SeekBar progress1;

  @NonNull
  public final TextView tvFinishExit;

  @NonNull
  public final TextView tvGotoDoor;

  /**
   * tvTip and tvTip1 are likewise two independent required ids, not two names for one view.
   */
  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip1;

  /**
   * Private. Callers get instances only through bind or the inflate methods, which all go through
   * bind's checks.
   */
  private TypeWriterDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView mIvCloseDialog, @NonNull TextView mTitle, @NonNull SeekBar progress,
      @NonNull SeekBar progress1, @NonNull TextView tvFinishExit, @NonNull TextView tvGotoDoor,
      @NonNull TextView tvTip, @NonNull TextView tvTip1) {
    this.rootView = rootView;
    this.mIvCloseDialog = mIvCloseDialog;
    this.mTitle = mTitle;
    this.progress = progress;
    this.progress1 = progress1;
    this.tvFinishExit = tvFinishExit;
    this.tvGotoDoor = tvGotoDoor;
    this.tvTip = tvTip;
    this.tvTip1 = tvTip1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TypeWriterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Because the parent is null, the dialog root gets no layout params from a parent at this
    // point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TypeWriterDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. With attachToParent true the root is added to
    // parent below, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.type_writer_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TypeWriterDialogLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The close image is checked first, so a layout missing every child reports mIvCloseDialog.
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

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress1;
      SeekBar progress1 = ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }

      // The id is tv_finish_exit, but the field is tvFinishExit. Renaming the id in the layout
      // requires changing this constant as well.
      id = R.id.tv_finish_exit;
      TextView tvFinishExit = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishExit == null) {
        break missingId;
      }

      id = R.id.tv_goto_door;
      TextView tvGotoDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvGotoDoor == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip1;
      TextView tvTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip1 == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type, even when all
      // eight children were found.
      return new TypeWriterDialogLayoutBinding((LinearLayout) rootView, mIvCloseDialog, mTitle,
          progress, progress1, tvFinishExit, tvGotoDoor, tvTip, tvTip1);
    }
    // The message names only the first missing id. If tv_goto_door and tvTip1 are both absent,
    // tvTip1 goes unmentioned until the first one is fixed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
