/*
 * Binds the new_bottom_sheet_new layout, a RelativeLayout root holding two text views, two image
 * views and a SeekBar, to typed fields. inflate creates the tree and bind fills the binding by
 * resolving each id in order, throwing on the first one it cannot find. The binding only holds
 * references; any SeekBar listener or text must be set by the code that uses it.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class NewBottomSheetNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView defaultLight;

  @NonNull
  public final ImageView icText;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final TextView tvTip;

  private NewBottomSheetNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView defaultLight, @NonNull ImageView icText, @NonNull ImageView ivSetting,
      @NonNull SeekBar progress, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.defaultLight = defaultLight;
    this.icText = icText;
    this.ivSetting = ivSetting;
    this.progress = progress;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBottomSheetNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating unattached; with attachToParent true the parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.new_bottom_sheet_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBottomSheetNewBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in this order, so a missing default_light is reported even if later views are
      // missing too.
      id = R.id.default_light;
      TextView defaultLight = ViewBindings.findChildViewById(rootView, id);
      if (defaultLight == null) {
        break missingId;
      }

      id = R.id.ic_text;
      ImageView icText = ViewBindings.findChildViewById(rootView, id);
      if (icText == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.progress;
      // The generic lookup casts to SeekBar on assignment; a view with this id of another class
      // throws ClassCastException rather than a missing-id error.
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root.
      return new NewBottomSheetNewBinding((RelativeLayout) rootView, defaultLight, icText,
          ivSetting, progress, tvTip);
    }
    // Example: if default_light, ic_text and iv_setting resolve but progress does not, id holds
    // R.id.progress and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
