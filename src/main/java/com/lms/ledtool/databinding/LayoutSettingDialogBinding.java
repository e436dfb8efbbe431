/*
 * Binds the child views of R.layout.layout_setting_dialog to final fields. inflate produces the
 * tree, bind looks each view up by id in field order, and the private constructor stores them, so
 * a binding exists only when every view was found. The root is cast to LinearLayout, and the first
 * missing id stops binding with a NullPointerException that names it.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class LayoutSettingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btBackColor;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final Button btTextColor;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * radioNormal and radioRainbow are found by their own ids, independently of radioGroup, so each
   * must be present in the tree in its own right.
   */
  @NonNull
  public final RadioButton radioNormal;

  @NonNull
  public final RadioButton radioRainbow;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final LinearLayout textColorSet;

  @NonNull
  public final TextView tvFontSize;

  /**
   * Stores each reference as given. Any null check has already happened in bind.
   */
  private LayoutSettingDialogBinding(@NonNull LinearLayout rootView, @NonNull Button btBackColor,
      @NonNull Button btSubmit, @NonNull Button btTextColor, @NonNull EditText editText,
      @NonNull ImageView imgCloseDialog, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton radioNormal, @NonNull RadioButton radioRainbow,
      @NonNull SeekBar seekBar, @NonNull LinearLayout textColorSet, @NonNull TextView tvFontSize) {
    this.rootView = rootView;
    this.btBackColor = btBackColor;
    this.btSubmit = btSubmit;
    this.btTextColor = btTextColor;
    this.editText = editText;
    this.imgCloseDialog = imgCloseDialog;
    this.radioGroup = radioGroup;
    this.radioNormal = radioNormal;
    this.radioRainbow = radioRainbow;
    this.seekBar = seekBar;
    this.textColorSet = textColorSet;
    this.tvFontSize = tvFontSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is the dialog layout itself and not parent.
    View root = inflater.inflate(R.layout.layout_setting_dialog, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first null breaks to the throw below with id still set to
    // the missing view's id.
    missingId: {
      id = R.id.bt_back_color;
      Button btBackColor = ViewBindings.findChildViewById(rootView, id);
      if (btBackColor == null) {
        break missingId;
      }

      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.bt_text_color;
      Button btTextColor = ViewBindings.findChildViewById(rootView, id);
      if (btTextColor == null) {
        break missingId;
      }

      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.img_close_dialog;
      ImageView imgCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radio_normal;
      RadioButton radioNormal = ViewBindings.findChildViewById(rootView, id);
      if (radioNormal == null) {
        break missingId;
      }

      id = R.id.radio_rainbow;
      RadioButton radioRainbow = ViewBindings.findChildViewById(rootView, id);
      if (radioRainbow == null) {
        break missingId;
      }

      id = R.id.seek_bar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.text_color_set;
      LinearLayout textColorSet = ViewBindings.findChildViewById(rootView, id);
      if (textColorSet == null) {
        break missingId;
      }

      id = R.id.tv_font_size;
      TextView tvFontSize = ViewBindings.findChildViewById(rootView, id);
      if (tvFontSize == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutSettingDialogBinding((LinearLayout) rootView, btBackColor, btSubmit,
          btTextColor, editText, imgCloseDialog, radioGroup, radioNormal, radioRainbow, seekBar,
          textColorSet, tvFontSize);
    }
    // Example: if every view up to radio_group is found but radio_normal is not, id is
    // R.id.radio_normal and the message names it in the form package:id/radio_normal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
