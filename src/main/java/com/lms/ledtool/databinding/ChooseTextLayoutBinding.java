/*
 * Binds the views of choose_text_layout under a RelativeLayout root. These are a close ImageView,
 * a title TextView, a plain View with id line, a submit Button, a RadioGroup and five RadioButton
 * fields. inflate builds the tree and passes it to bind, which resolves the ten ids in order. It
 * constructs the binding only when every lookup succeeds, and otherwise throws, naming the first
 * absent id.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ChooseTextLayoutBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top view must be that type or binding
   * fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chooseTextLayoutMIvCloseDialog;

  @NonNull
  public final RadioGroup chooseTextLayoutRadioGroup;

  @NonNull
  public final Button chooseTextLayoutbtSubmit;

  @NonNull
  public final RadioButton evaporateTextView;

  /**
   * Declared as plain View, so any view type carrying id line satisfies the lookup; no narrower
   * type is required here.
   */
  @NonNull
  public final View line;

  /**
   * Same id name as the title in the time layout. Lookups stay inside this root, so the shared id
   * does not clash between bindings.
   */
  @NonNull
  public final TextView mTitle;

  @NonNull
  public final RadioButton radioDanchu;

  @NonNull
  public final RadioButton radioRainbow;

  @NonNull
  public final RadioButton scaleTextView;

  @NonNull
  public final RadioButton typerTextView;

  private ChooseTextLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chooseTextLayoutMIvCloseDialog,
      @NonNull RadioGroup chooseTextLayoutRadioGroup, @NonNull Button chooseTextLayoutbtSubmit,
      @NonNull RadioButton evaporateTextView, @NonNull View line, @NonNull TextView mTitle,
      @NonNull RadioButton radioDanchu, @NonNull RadioButton radioRainbow,
      @NonNull RadioButton scaleTextView, @NonNull RadioButton typerTextView) {
    this.rootView = rootView;
    this.chooseTextLayoutMIvCloseDialog = chooseTextLayoutMIvCloseDialog;
    this.chooseTextLayoutRadioGroup = chooseTextLayoutRadioGroup;
    this.chooseTextLayoutbtSubmit = chooseTextLayoutbtSubmit;
    this.evaporateTextView = evaporateTextView;
    this.line = line;
    this.mTitle = mTitle;
    this.radioDanchu = radioDanchu;
    this.radioRainbow = radioRainbow;
    this.scaleTextView = scaleTextView;
    this.typerTextView = typerTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, not parent. Attaching afterwards needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.choose_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseTextLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.choose_text_layout_mIvCloseDialog;
      ImageView chooseTextLayoutMIvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (chooseTextLayoutMIvCloseDialog == null) {
        break missingId;
      }

      id = R.id.choose_text_layout_radio_group;
      RadioGroup chooseTextLayoutRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (chooseTextLayoutRadioGroup == null) {
        break missingId;
      }

      id = R.id.choose_text_layoutbt_submit;
      Button chooseTextLayoutbtSubmit = ViewBindings.findChildViewById(rootView, id);
      if (chooseTextLayoutbtSubmit == null) {
        break missingId;
      }

      id = R.id.evaporateTextView;
      // The RadioButtons are found one by one under the root rather than through the RadioGroup,
      // so each needs its own id in the layout.
      RadioButton evaporateTextView = ViewBindings.findChildViewById(rootView, id);
      if (evaporateTextView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.radio_danchu;
      RadioButton radioDanchu = ViewBindings.findChildViewById(rootView, id);
      if (radioDanchu == null) {
        break missingId;
      }

      id = R.id.radio_rainbow;
      RadioButton radioRainbow = ViewBindings.findChildViewById(rootView, id);
      if (radioRainbow == null) {
        break missingId;
      }

      id = R.id.scaleTextView;
      RadioButton scaleTextView = ViewBindings.findChildViewById(rootView, id);
      if (scaleTextView == null) {
        break missingId;
      }

      id = R.id.typerTextView;
      RadioButton typerTextView = ViewBindings.findChildViewById(rootView, id);
      if (typerTextView == null) {
        break missingId;
      }

      // Five RadioButton parameters sit side by side, so reordering them would still compile but
      // swap which button each field refers to.
      return new ChooseTextLayoutBinding((RelativeLayout) rootView, chooseTextLayoutMIvCloseDialog,
          chooseTextLayoutRadioGroup, chooseTextLayoutbtSubmit, evaporateTextView, line, mTitle,
          radioDanchu, radioRainbow, scaleTextView, typerTextView);
    }
    // Example: if radio_rainbow is missing, seven lookups pass, id holds R.id.radio_rainbow, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
