/*
 * Gives typed access to the eleven views of the settings layout, which has a ScrollView root. Both
 * inflate methods end in bind, and so does a caller that already holds an inflated root. bind
 * looks up each view once and passes the results to the private constructor. As a result, bind
 * either returns a binding with every field filled or throws before any instance exists.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ActivitySettingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnBackgroundColor;

  @NonNull
  public final Button btnEffectBlink;

  @NonNull
  public final Button btnEffectNeon;

  @NonNull
  public final Button btnEffectNone;

  @NonNull
  public final Button btnEffectRainbow;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTextColor;

  @NonNull
  public final SeekBar seekBarFontSize;

  @NonNull
  public final SeekBar seekBarSpeed;

  @NonNull
  public final TextView txtFontSize;

  @NonNull
  public final TextView txtSpeed;

  /**
   * Private, so an instance can only come from bind, which has already checked every argument for
   * null.
   */
  private ActivitySettingsBinding(@NonNull ScrollView rootView, @NonNull Button btnBackgroundColor,
      @NonNull Button btnEffectBlink, @NonNull Button btnEffectNeon, @NonNull Button btnEffectNone,
      @NonNull Button btnEffectRainbow, @NonNull Button btnSave, @NonNull Button btnTextColor,
      @NonNull SeekBar seekBarFontSize, @NonNull SeekBar seekBarSpeed, @NonNull TextView txtFontSize,
      @NonNull TextView txtSpeed) {
    this.rootView = rootView;
    this.btnBackgroundColor = btnBackgroundColor;
    this.btnEffectBlink = btnEffectBlink;
    this.btnEffectNeon = btnEffectNeon;
    this.btnEffectNone = btnEffectNone;
    this.btnEffectRainbow = btnEffectRainbow;
    this.btnSave = btnSave;
    this.btnTextColor = btnTextColor;
    this.seekBarFontSize = seekBarFontSize;
    this.seekBarSpeed = seekBarSpeed;
    this.txtFontSize = txtFontSize;
    this.txtSpeed = txtSpeed;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView that was passed to bind, which a caller can hand to setContentView or
    // add to a container.
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the root gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is wanted, because LayoutInflater
    // would otherwise return the parent instead of the layout root, and bind would then search the
    // wrong view; passing parent still lets the inflater build matching layout params.
    View root = inflater.inflate(R.layout.activity_settings, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // Lookups run in declaration order, so if both btnSave and txtSpeed were absent, id would hold
    // R.id.btnSave when the block exits and that name would be reported.
    missingId: {
      id = R.id.btnBackgroundColor;
      // findChildViewById searches the root's descendants; a null result means no view in the
      // layout carries this id.
      Button btnBackgroundColor = ViewBindings.findChildViewById(rootView, id);
      if (btnBackgroundColor == null) {
        break missingId;
      }

      id = R.id.btnEffectBlink;
      Button btnEffectBlink = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectBlink == null) {
        break missingId;
      }

      id = R.id.btnEffectNeon;
      Button btnEffectNeon = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectNeon == null) {
        break missingId;
      }

      id = R.id.btnEffectNone;
      Button btnEffectNone = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectNone == null) {
        break missingId;
      }

      id = R.id.btnEffectRainbow;
      Button btnEffectRainbow = ViewBindings.findChildViewById(rootView, id);
      if (btnEffectRainbow == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnTextColor;
      Button btnTextColor = ViewBindings.findChildViewById(rootView, id);
      if (btnTextColor == null) {
        break missingId;
      }

      id = R.id.seekBarFontSize;
      SeekBar seekBarFontSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFontSize == null) {
        break missingId;
      }

      id = R.id.seekBarSpeed;
      SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      id = R.id.txtFontSize;
      TextView txtFontSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSize == null) {
        break missingId;
      }

      id = R.id.txtSpeed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ScrollView; any other root type fails here
      // with ClassCastException rather than the missing-view error.
      return new ActivitySettingsBinding((ScrollView) rootView, btnBackgroundColor, btnEffectBlink,
          btnEffectNeon, btnEffectNone, btnEffectRainbow, btnSave, btnTextColor, seekBarFontSize,
          seekBarSpeed, txtFontSize, txtSpeed);
    }
    // Reached only through a break, so id is the first missing view's id; getResourceName turns it
    // into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
