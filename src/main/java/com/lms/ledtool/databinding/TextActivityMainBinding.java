/*
 * Binds the main text screen: a RelativeLayout root with an EZLedView, two RadioGroups, five
 * RadioButtons, a HorizontalScrollView, three SeekBars and a bottom LinearLayout. inflate builds
 * the tree, and bind resolves all thirteen children by id in a fixed order, stopping at the first
 * one not found. The constructor is private, so a binding exists only after every lookup succeeded
 * and every public field is non-null. Callers then read the views straight from the fields.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.led.EZLedView;

public final class TextActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RadioGroup ledType;

  /**
   * Typed as EZLedView, so the view found under this id must be that class or a subclass.
   * Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final EZLedView ledView;

  @NonNull
  public final RadioGroup pointType;

  @NonNull
  public final RadioButton rbCircle;

  @NonNull
  public final RadioButton rbDrawable;

  @NonNull
  public final RadioButton rbImage;

  @NonNull
  public final RadioButton rbSquare;

  @NonNull
  public final RadioButton rbText;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final SeekBar seekbarCircle;

  @NonNull
  public final SeekBar seekbarSpace;

  @NonNull
  public final SeekBar seekbarTextSize;

  /**
   * Takes every view already resolved by bind. Nothing here checks for null, so it relies on the
   * checks in bind.
   */
  private TextActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull RadioGroup ledType, @NonNull EZLedView ledView, @NonNull RadioGroup pointType,
      @NonNull RadioButton rbCircle, @NonNull RadioButton rbDrawable, @NonNull RadioButton rbImage,
      @NonNull RadioButton rbSquare, @NonNull RadioButton rbText,
      @NonNull HorizontalScrollView scrollView, @NonNull SeekBar seekbarCircle,
      @NonNull SeekBar seekbarSpace, @NonNull SeekBar seekbarTextSize) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.ledType = ledType;
    this.ledView = ledView;
    this.pointType = pointType;
    this.rbCircle = rbCircle;
    this.rbDrawable = rbDrawable;
    this.rbImage = rbImage;
    this.rbSquare = rbSquare;
    this.rbText = rbText;
    this.scrollView = scrollView;
    this.seekbarCircle = seekbarCircle;
    this.seekbarSpace = seekbarSpace;
    this.seekbarTextSize = seekbarTextSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The flag is honoured by the addView call, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.text_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its id into id, so whichever lookup breaks out leaves the id of
    // the missing view behind. Example: if led_type is absent, bottom succeeds, id is set to
    // R.id.led_type, the lookup returns null, and the message names led_type. None of the later
    // views are searched.
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.led_type;
      RadioGroup ledType = ViewBindings.findChildViewById(rootView, id);
      if (ledType == null) {
        break missingId;
      }

      id = R.id.ledView;
      EZLedView ledView = ViewBindings.findChildViewById(rootView, id);
      if (ledView == null) {
        break missingId;
      }

      id = R.id.point_type;
      RadioGroup pointType = ViewBindings.findChildViewById(rootView, id);
      if (pointType == null) {
        break missingId;
      }

      id = R.id.rb_circle;
      RadioButton rbCircle = ViewBindings.findChildViewById(rootView, id);
      if (rbCircle == null) {
        break missingId;
      }

      id = R.id.rb_drawable;
      RadioButton rbDrawable = ViewBindings.findChildViewById(rootView, id);
      if (rbDrawable == null) {
        break missingId;
      }

      id = R.id.rb_image;
      RadioButton rbImage = ViewBindings.findChildViewById(rootView, id);
      if (rbImage == null) {
        break missingId;
      }

      id = R.id.rb_square;
      RadioButton rbSquare = ViewBindings.findChildViewById(rootView, id);
      if (rbSquare == null) {
        break missingId;
      }

      id = R.id.rb_text;
      RadioButton rbText = ViewBindings.findChildViewById(rootView, id);
      if (rbText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The three SeekBars are checked last, so a layout missing just one of them still fails the
      // whole bind, and only after all earlier lookups succeeded.
      id = R.id.seekbarCircle;
      SeekBar seekbarCircle = ViewBindings.findChildViewById(rootView, id);
      if (seekbarCircle == null) {
        break missingId;
      }

      id = R.id.seekbarSpace;
      SeekBar seekbarSpace = ViewBindings.findChildViewById(rootView, id);
      if (seekbarSpace == null) {
        break missingId;
      }

      id = R.id.seekbarTextSize;
      SeekBar seekbarTextSize = ViewBindings.findChildViewById(rootView, id);
      if (seekbarTextSize == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all children are found. A root of another
      // type throws ClassCastException at this point.
      return new TextActivityMainBinding((RelativeLayout) rootView, bottom, ledType, ledView,
          pointType, rbCircle, rbDrawable, rbImage, rbSquare, rbText, scrollView, seekbarCircle,
          seekbarSpace, seekbarTextSize);
    }
    // Only the labelled break reaches here. getResourceName yields the readable name of the
    // missing id, which is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
