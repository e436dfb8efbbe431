/*
 * Provides typed access to the views of the activity_pixel_led_editor layout, so callers avoid
 * repeated findViewById calls and casts. Each inflate overload ends in bind, which looks up every
 * required view ID under the root in a fixed order and then passes the whole set to the private
 * constructor. Because the constructor is private and bind only reaches it once every lookup has
 * succeeded, each instance holds a complete, non-null set of views. If any ID is missing, bind
 * throws and no instance is created.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

/**
 * Holds no state beyond the views captured at bind time, and nothing reassigns them afterwards, so
 * one instance stays tied to one inflated view tree.
 */
public final class ActivityPixelLedEditorBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, cast to LinearLayout, and getRoot returns it. On the inflate
   * path this is the freshly inflated layout root.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every public view field below is final and non-null. Bind constructs the object only
   * after each lookup has returned a view, so callers can use any field without a null check.
   */
  @NonNull
  public final Button btnFullscreen;

  @NonNull
  public final Button btnPickImage;

  @NonNull
  public final ImageView ivPreview;

  @NonNull
  public final RadioButton rbBgBlack;

  @NonNull
  public final RadioButton rbBgGray;

  @NonNull
  public final RadioButton rbBgWhite;

  @NonNull
  public final RadioButton rbBlue;

  @NonNull
  public final RadioButton rbBw;

  @NonNull
  public final RadioButton rbColor;

  @NonNull
  public final RadioButton rbGrayscale;

  @NonNull
  public final RadioButton rbGreen;

  @NonNull
  public final RadioButton rbHighContrast;

  @NonNull
  public final RadioButton rbInverted;

  @NonNull
  public final RadioButton rbRed;

  @NonNull
  public final RadioButton rbShapeCircle;

  @NonNull
  public final RadioButton rbShapeDiamond;

  @NonNull
  public final RadioButton rbShapeHeart;

  @NonNull
  public final RadioButton rbShapeSquare;

  @NonNull
  public final RadioButton rbSizeLarge;

  @NonNull
  public final RadioButton rbSizeNormal;

  @NonNull
  public final RadioButton rbSizeSmall;

  @NonNull
  public final RadioGroup rgBgColor;

  @NonNull
  public final RadioGroup rgDotSize;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final RadioGroup rgShape;

  @NonNull
  public final SeekBar sbCols;

  @NonNull
  public final SeekBar sbRows;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final SeekBar sbThreshold;

  @NonNull
  public final CheckBox swGlow;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCols;

  @NonNull
  public final TextView tvRows;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvThreshold;

  /**
   * Private, so bind is the only way to get an instance. The argument order must match the call in
   * bind exactly, because many arguments share a type such as RadioButton or SeekBar and swapped
   * arguments would still compile.
   */
  private ActivityPixelLedEditorBinding(@NonNull LinearLayout rootView, @NonNull Button btnFullscreen,
      @NonNull Button btnPickImage, @NonNull ImageView ivPreview, @NonNull RadioButton rbBgBlack,
      @NonNull RadioButton rbBgGray, @NonNull RadioButton rbBgWhite, @NonNull RadioButton rbBlue,
      @NonNull RadioButton rbBw, @NonNull RadioButton rbColor, @NonNull RadioButton rbGrayscale,
      @NonNull RadioButton rbGreen, @NonNull RadioButton rbHighContrast,
      @NonNull RadioButton rbInverted, @NonNull RadioButton rbRed,
      @NonNull RadioButton rbShapeCircle, @NonNull RadioButton rbShapeDiamond,
      @NonNull RadioButton rbShapeHeart, @NonNull RadioButton rbShapeSquare,
      @NonNull RadioButton rbSizeLarge, @NonNull RadioButton rbSizeNormal,
      @NonNull RadioButton rbSizeSmall, @NonNull RadioGroup rgBgColor,
      @NonNull RadioGroup rgDotSize, @NonNull RadioGroup rgMode, @NonNull RadioGroup rgShape,
      @NonNull SeekBar sbCols, @NonNull SeekBar sbRows, @NonNull SeekBar sbSpeed,
      @NonNull SeekBar sbThreshold, @NonNull CheckBox swGlow, @NonNull Toolbar toolbar,
      @NonNull TextView tvCols, @NonNull TextView tvRows, @NonNull TextView tvSpeed,
      @NonNull TextView tvThreshold) {
    // Plain assignments with no checks. Non-null is guaranteed by bind, not by this constructor.
    this.rootView = rootView;
    this.btnFullscreen = btnFullscreen;
    this.btnPickImage = btnPickImage;
    this.ivPreview = ivPreview;
    this.rbBgBlack = rbBgBlack;
    this.rbBgGray = rbBgGray;
    this.rbBgWhite = rbBgWhite;
    this.rbBlue = rbBlue;
    this.rbBw = rbBw;
    this.rbColor = rbColor;
    this.rbGrayscale = rbGrayscale;
    this.rbGreen = rbGreen;
    this.rbHighContrast = rbHighContrast;
    this.rbInverted = rbInverted;
    this.rbRed = rbRed;
    this.rbShapeCircle = rbShapeCircle;
    this.rbShapeDiamond = rbShapeDiamond;
    this.rbShapeHeart = rbShapeHeart;
    this.rbShapeSquare = rbShapeSquare;
    this.rbSizeLarge = rbSizeLarge;
    this.rbSizeNormal = rbSizeNormal;
    this.rbSizeSmall = rbSizeSmall;
    this.rgBgColor = rgBgColor;
    this.rgDotSize = rgDotSize;
    this.rgMode = rgMode;
    this.rgShape = rgShape;
    this.sbCols = sbCols;
    this.sbRows = sbRows;
    this.sbSpeed = sbSpeed;
    this.sbThreshold = sbThreshold;
    this.swGlow = swGlow;
    this.toolbar = toolbar;
    this.tvCols = tvCols;
    this.tvRows = tvRows;
    this.tvSpeed = tvSpeed;
    this.tvThreshold = tvThreshold;
  }

  /**
   * Returns the LinearLayout type rather than plain View, so callers can use it as that layout
   * without a cast, for example when passing it to setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a standalone root with no parent, such as an activity content view. It is
   * the same as calling the three-argument overload with null and false.
   */
  @NonNull
  public static ActivityPixelLedEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since that parent receives the new root
   * through addView.
   */
  @NonNull
  public static ActivityPixelLedEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked to attach. Passing the parent
    // still lets the inflater build layout params for the root from that parent; the actual attach
    // happens in the next step.
    View root = inflater.inflate(R.layout.activity_pixel_led_editor, parent, false);
    // Attaching here, after inflation, adds the root itself to the parent. Bind then always
    // receives the inflated layout root rather than the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so inflate either returns a complete binding or fails.
    return bind(root);
  }

  /**
   * Can also wrap a view tree that was inflated elsewhere. The given view must contain all of the
   * required IDs and must itself be a LinearLayout, or the cast at the end fails.
   */
  @NonNull
  public static ActivityPixelLedEditorBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // The id variable is written before each lookup, so after a break it still holds the ID that
    // failed. For example, if both iv_preview and sb_cols are absent, the loop stops at
    // iv_preview, the error names it, and sb_cols is never looked up.
    missingId: {
      // The lookups run in alphabetical order of ID name, which decides which ID is reported when
      // several are missing. A new view added to the layout needs its own lookup block here, plus
      // a constructor argument and a field.
      id = R.id.btn_fullscreen;
      Button btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btn_pick_image;
      Button btnPickImage = ViewBindings.findChildViewById(rootView, id);
      if (btnPickImage == null) {
        break missingId;
      }

      id = R.id.iv_preview;
      ImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.rb_bg_black;
      RadioButton rbBgBlack = ViewBindings.findChildViewById(rootView, id);
      if (rbBgBlack == null) {
        break missingId;
      }

      id = R.id.rb_bg_gray;
      RadioButton rbBgGray = ViewBindings.findChildViewById(rootView, id);
      if (rbBgGray == null) {
        break missingId;
      }

      id = R.id.rb_bg_white;
      RadioButton rbBgWhite = ViewBindings.findChildViewById(rootView, id);
      if (rbBgWhite == null) {
        break missingId;
      }

      id = R.id.rb_blue;
      RadioButton rbBlue = ViewBindings.findChildViewById(rootView, id);
      if (rbBlue == null) {
        break missingId;
      }

      id = R.id.rb_bw;
      RadioButton rbBw = ViewBindings.findChildViewById(rootView, id);
      if (rbBw == null) {
        break missingId;
      }

      id = R.id.rb_color;
      RadioButton rbColor = ViewBindings.findChildViewById(rootView, id);
      if (rbColor == null) {
        break missingId;
      }

      id = R.id.rb_grayscale;
      RadioButton rbGrayscale = ViewBindings.findChildViewById(rootView, id);
      if (rbGrayscale == null) {
        break missingId;
      }

      id = R.id.rb_green;
      RadioButton rbGreen = ViewBindings.findChildViewById(rootView, id);
      if (rbGreen == null) {
        break missingId;
      }

      id = R.id.rb_high_contrast;
      RadioButton rbHighContrast = ViewBindings.findChildViewById(rootView, id);
      if (rbHighContrast == null) {
        break missingId;
      }

      id = R.id.rb_inverted;
      RadioButton rbInverted = ViewBindings.findChildViewById(rootView, id);
      if (rbInverted == null) {
        break missingId;
      }

      id = R.id.rb_red;
      RadioButton rbRed = ViewBindings.findChildViewById(rootView, id);
      if (rbRed == null) {
        break missingId;
      }

      id = R.id.rb_shape_circle;
      RadioButton rbShapeCircle = ViewBindings.findChildViewById(rootView, id);
      if (rbShapeCircle == null) {
        break missingId;
      }

      id = R.id.rb_shape_diamond;
      RadioButton rbShapeDiamond = ViewBindings.findChildViewById(rootView, id);
      if (rbShapeDiamond == null) {
        break missingId;
      }

      id = R.id.rb_shape_heart;
      RadioButton rbShapeHeart = ViewBindings.findChildViewById(rootView, id);
      if (rbShapeHeart == null) {
        break missingId;
      }

      id = R.id.rb_shape_square;
      RadioButton rbShapeSquare = ViewBindings.findChildViewById(rootView, id);
      if (rbShapeSquare == null) {
        break missingId;
      }

      id = R.id.rb_size_large;
      RadioButton rbSizeLarge = ViewBindings.findChildViewById(rootView, id);
      if (rbSizeLarge == null) {
        break missingId;
      }

      id = R.id.rb_size_normal;
      RadioButton rbSizeNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbSizeNormal == null) {
        break missingId;
      }

      id = R.id.rb_size_small;
      RadioButton rbSizeSmall = ViewBindings.findChildViewById(rootView, id);
      if (rbSizeSmall == null) {
        break missingId;
      }

      id = R.id.rg_bg_color;
      RadioGroup rgBgColor = ViewBindings.findChildViewById(rootView, id);
      if (rgBgColor == null) {
        break missingId;
      }

      id = R.id.rg_dot_size;
      RadioGroup rgDotSize = ViewBindings.findChildViewById(rootView, id);
      if (rgDotSize == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.rg_shape;
      RadioGroup rgShape = ViewBindings.findChildViewById(rootView, id);
      if (rgShape == null) {
        break missingId;
      }

      id = R.id.sb_cols;
      SeekBar sbCols = ViewBindings.findChildViewById(rootView, id);
      if (sbCols == null) {
        break missingId;
      }

      id = R.id.sb_rows;
      SeekBar sbRows = ViewBindings.findChildViewById(rootView, id);
      if (sbRows == null) {
        break missingId;
      }

      id = R.id.sb_speed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.sb_threshold;
      SeekBar sbThreshold = ViewBindings.findChildViewById(rootView, id);
      if (sbThreshold == null) {
        break missingId;
      }

      id = R.id.sw_glow;
      CheckBox swGlow = ViewBindings.findChildViewById(rootView, id);
      if (swGlow == null) {
        break missingId;
      }

      // The Toolbar type here is the androidx.appcompat one, so the layout must declare that class
      // for this ID. A platform Toolbar would not match the expected type.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cols;
      TextView tvCols = ViewBindings.findChildViewById(rootView, id);
      if (tvCols == null) {
        break missingId;
      }

      id = R.id.tv_rows;
      TextView tvRows = ViewBindings.findChildViewById(rootView, id);
      if (tvRows == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_threshold;
      TextView tvThreshold = ViewBindings.findChildViewById(rootView, id);
      if (tvThreshold == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The cast throws ClassCastException if
      // the root is not a LinearLayout, for example when bind is called on some other container.
      return new ActivityPixelLedEditorBinding((LinearLayout) rootView, btnFullscreen, btnPickImage,
          ivPreview, rbBgBlack, rbBgGray, rbBgWhite, rbBlue, rbBw, rbColor, rbGrayscale, rbGreen,
          rbHighContrast, rbInverted, rbRed, rbShapeCircle, rbShapeDiamond, rbShapeHeart,
          rbShapeSquare, rbSizeLarge, rbSizeNormal, rbSizeSmall, rgBgColor, rgDotSize, rgMode,
          rgShape, sbCols, sbRows, sbSpeed, sbThreshold, swGlow, toolbar, tvCols, tvRows, tvSpeed,
          tvThreshold);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/name. The message
    // then names the view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning null, which
    // keeps the NonNull contract on the return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
