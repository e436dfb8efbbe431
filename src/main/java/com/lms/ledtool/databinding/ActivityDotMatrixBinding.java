/*
 * Binds the dot-matrix screen's layout to typed fields so callers reach its controls without
 * repeated findViewById calls. Either inflate overload builds the view tree from
 * R.layout.activity_dot_matrix and hands it to bind. bind looks up thirty child views by ID in a
 * fixed order and passes them, with the ScrollView root, to the private constructor. Every field
 * is final and set once, so one instance stays valid for the life of the inflated views. If any
 * required view is absent, bind throws instead of returning a partly filled binding.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.dotmatrix.DotMatrixImageView;

/**
 * Holds references only and attaches no listeners, so wiring the buttons, seek bars and radio
 * groups is left to whoever owns the instance.
 */
public final class ActivityDotMatrixBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed through getRoot() so the ViewBinding
   * contract returns the concrete ScrollView type.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSelectImage;

  @NonNull
  public final LinearLayout colorSelector;

  /**
   * Typed as the custom DotMatrixImageView, so the view with this ID must be that class or a
   * subclass or the lookup in bind fails with ClassCastException.
   */
  @NonNull
  public final DotMatrixImageView dotMatrixView;

  @NonNull
  public final ImageView imgOriginal;

  @NonNull
  public final LinearLayout llFgColorContainer;

  @NonNull
  public final RadioButton rbBrightBoost;

  @NonNull
  public final RadioButton rbCircle;

  @NonNull
  public final RadioButton rbColor;

  @NonNull
  public final RadioButton rbCyberpunk;

  @NonNull
  public final RadioButton rbDiamond;

  @NonNull
  public final RadioButton rbGrayscale;

  @NonNull
  public final RadioButton rbHeart;

  @NonNull
  public final RadioButton rbHexagon;

  @NonNull
  public final RadioButton rbInverted;

  @NonNull
  public final RadioButton rbMonochrome;

  @NonNull
  public final RadioButton rbPlus;

  @NonNull
  public final RadioButton rbPosterize;

  @NonNull
  public final RadioButton rbSepia;

  @NonNull
  public final RadioButton rbSquare;

  @NonNull
  public final RadioButton rbStar;

  @NonNull
  public final RadioButton rbTriangle;

  /**
   * Both radio groups and every radio button are held as separate fields; the binding records no
   * link between a group and the buttons inside it.
   */
  @NonNull
  public final RadioGroup rgColorMode;

  @NonNull
  public final RadioGroup rgShape;

  /**
   * The seek bars are bound without any range or starting value, and tvDensityVal and tvSizeVal
   * are separate text views, so keeping the labels in step with the bars is up to the caller.
   */
  @NonNull
  public final SeekBar sbDensity;

  @NonNull
  public final SeekBar sbDotSize;

  @NonNull
  public final TextView tvDensityVal;

  @NonNull
  public final TextView tvSizeVal;

  /**
   * Private so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private ActivityDotMatrixBinding(@NonNull ScrollView rootView, @NonNull ImageView btnBack,
      @NonNull Button btnReset, @NonNull Button btnSave, @NonNull Button btnSelectImage,
      @NonNull LinearLayout colorSelector, @NonNull DotMatrixImageView dotMatrixView,
      @NonNull ImageView imgOriginal, @NonNull LinearLayout llFgColorContainer,
      @NonNull RadioButton rbBrightBoost, @NonNull RadioButton rbCircle, @NonNull RadioButton rbColor,
      @NonNull RadioButton rbCyberpunk, @NonNull RadioButton rbDiamond,
      @NonNull RadioButton rbGrayscale, @NonNull RadioButton rbHeart,
      @NonNull RadioButton rbHexagon, @NonNull RadioButton rbInverted,
      @NonNull RadioButton rbMonochrome, @NonNull RadioButton rbPlus,
      @NonNull RadioButton rbPosterize, @NonNull RadioButton rbSepia, @NonNull RadioButton rbSquare,
      @NonNull RadioButton rbStar, @NonNull RadioButton rbTriangle,
      @NonNull RadioGroup rgColorMode, @NonNull RadioGroup rgShape, @NonNull SeekBar sbDensity,
      @NonNull SeekBar sbDotSize, @NonNull TextView tvDensityVal, @NonNull TextView tvSizeVal) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnReset = btnReset;
    this.btnSave = btnSave;
    this.btnSelectImage = btnSelectImage;
    this.colorSelector = colorSelector;
    this.dotMatrixView = dotMatrixView;
    this.imgOriginal = imgOriginal;
    this.llFgColorContainer = llFgColorContainer;
    this.rbBrightBoost = rbBrightBoost;
    this.rbCircle = rbCircle;
    this.rbColor = rbColor;
    this.rbCyberpunk = rbCyberpunk;
    this.rbDiamond = rbDiamond;
    this.rbGrayscale = rbGrayscale;
    this.rbHeart = rbHeart;
    this.rbHexagon = rbHexagon;
    this.rbInverted = rbInverted;
    this.rbMonochrome = rbMonochrome;
    this.rbPlus = rbPlus;
    this.rbPosterize = rbPosterize;
    this.rbSepia = rbSepia;
    this.rbSquare = rbSquare;
    this.rbStar = rbStar;
    this.rbTriangle = rbTriangle;
    this.rgColorMode = rgColorMode;
    this.rgShape = rgShape;
    this.sbDensity = sbDensity;
    this.sbDotSize = sbDotSize;
    this.tvDensityVal = tvDensityVal;
    this.tvSizeVal = tvSizeVal;
  }

  /**
   * Returns the same ScrollView on every call; this is the view to pass to setContentView or add
   * to a parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so layout attributes on the root are not turned into layout params; this
   * suits a root that becomes an activity's content view.
   */
  @NonNull
  public static ActivityDotMatrixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it without a check.
   */
  @NonNull
  public static ActivityDotMatrixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params for
    // the parent's type without attaching. Attaching is then done by hand below, so bind always
    // receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_dot_matrix, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the cast at the end requires a ScrollView; another root type fails with
   * ClassCastException, and only after all lookups succeed.
   */
  @NonNull
  public static ActivityDotMatrixBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so when a lookup fails it still holds the ID that was not
    // found, for the error message.
    int id;
    // The labeled block gives a single failure exit: any missing view breaks out to the throw
    // below, and only a full set of views reaches the return inside.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById searches beneath the root, not the root itself. Its result is cast to
      // the declared type, so a view with this ID but another class throws ClassCastException.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Lookups run in alphabetical ID order; if several views are missing, only the first in that
      // order is reported, e.g. btnBack before btnReset.
      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnSelectImage;
      Button btnSelectImage = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectImage == null) {
        break missingId;
      }

      id = R.id.colorSelector;
      LinearLayout colorSelector = ViewBindings.findChildViewById(rootView, id);
      if (colorSelector == null) {
        break missingId;
      }

      id = R.id.dotMatrixView;
      DotMatrixImageView dotMatrixView = ViewBindings.findChildViewById(rootView, id);
      if (dotMatrixView == null) {
        break missingId;
      }

      id = R.id.imgOriginal;
      ImageView imgOriginal = ViewBindings.findChildViewById(rootView, id);
      if (imgOriginal == null) {
        break missingId;
      }

      id = R.id.llFgColorContainer;
      LinearLayout llFgColorContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFgColorContainer == null) {
        break missingId;
      }

      id = R.id.rbBrightBoost;
      RadioButton rbBrightBoost = ViewBindings.findChildViewById(rootView, id);
      if (rbBrightBoost == null) {
        break missingId;
      }

      id = R.id.rbCircle;
      RadioButton rbCircle = ViewBindings.findChildViewById(rootView, id);
      if (rbCircle == null) {
        break missingId;
      }

      id = R.id.rbColor;
      RadioButton rbColor = ViewBindings.findChildViewById(rootView, id);
      if (rbColor == null) {
        break missingId;
      }

      id = R.id.rbCyberpunk;
      RadioButton rbCyberpunk = ViewBindings.findChildViewById(rootView, id);
      if (rbCyberpunk == null) {
        break missingId;
      }

      id = R.id.rbDiamond;
      RadioButton rbDiamond = ViewBindings.findChildViewById(rootView, id);
      if (rbDiamond == null) {
        break missingId;
      }

      id = R.id.rbGrayscale;
      RadioButton rbGrayscale = ViewBindings.findChildViewById(rootView, id);
      if (rbGrayscale == null) {
        break missingId;
      }

      id = R.id.rbHeart;
      RadioButton rbHeart = ViewBindings.findChildViewById(rootView, id);
      if (rbHeart == null) {
        break missingId;
      }

      id = R.id.rbHexagon;
      RadioButton rbHexagon = ViewBindings.findChildViewById(rootView, id);
      if (rbHexagon == null) {
        break missingId;
      }

      id = R.id.rbInverted;
      RadioButton rbInverted = ViewBindings.findChildViewById(rootView, id);
      if (rbInverted == null) {
        break missingId;
      }

      id = R.id.rbMonochrome;
      RadioButton rbMonochrome = ViewBindings.findChildViewById(rootView, id);
      if (rbMonochrome == null) {
        break missingId;
      }

      id = R.id.rbPlus;
      RadioButton rbPlus = ViewBindings.findChildViewById(rootView, id);
      if (rbPlus == null) {
        break missingId;
      }

      id = R.id.rbPosterize;
      RadioButton rbPosterize = ViewBindings.findChildViewById(rootView, id);
      if (rbPosterize == null) {
        break missingId;
      }

      id = R.id.rbSepia;
      RadioButton rbSepia = ViewBindings.findChildViewById(rootView, id);
      if (rbSepia == null) {
        break missingId;
      }

      id = R.id.rbSquare;
      RadioButton rbSquare = ViewBindings.findChildViewById(rootView, id);
      if (rbSquare == null) {
        break missingId;
      }

      id = R.id.rbStar;
      RadioButton rbStar = ViewBindings.findChildViewById(rootView, id);
      if (rbStar == null) {
        break missingId;
      }

      id = R.id.rbTriangle;
      RadioButton rbTriangle = ViewBindings.findChildViewById(rootView, id);
      if (rbTriangle == null) {
        break missingId;
      }

      id = R.id.rgColorMode;
      RadioGroup rgColorMode = ViewBindings.findChildViewById(rootView, id);
      if (rgColorMode == null) {
        break missingId;
      }

      id = R.id.rgShape;
      RadioGroup rgShape = ViewBindings.findChildViewById(rootView, id);
      if (rgShape == null) {
        break missingId;
      }

      id = R.id.sbDensity;
      SeekBar sbDensity = ViewBindings.findChildViewById(rootView, id);
      if (sbDensity == null) {
        break missingId;
      }

      id = R.id.sbDotSize;
      SeekBar sbDotSize = ViewBindings.findChildViewById(rootView, id);
      if (sbDotSize == null) {
        break missingId;
      }

      id = R.id.tvDensityVal;
      TextView tvDensityVal = ViewBindings.findChildViewById(rootView, id);
      if (tvDensityVal == null) {
        break missingId;
      }

      id = R.id.tvSizeVal;
      TextView tvSizeVal = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeVal == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned non-null, so every @NonNull field is filled.
      return new ActivityDotMatrixBinding((ScrollView) rootView, btnBack, btnReset, btnSave,
          btnSelectImage, colorSelector, dotMatrixView, imgOriginal, llFgColorContainer,
          rbBrightBoost, rbCircle, rbColor, rbCyberpunk, rbDiamond, rbGrayscale, rbHeart, rbHexagon,
          rbInverted, rbMonochrome, rbPlus, rbPosterize, rbSepia, rbSquare, rbStar, rbTriangle,
          rgColorMode, rgShape, sbDensity, sbDotSize, tvDensityVal, tvSizeVal);
    }
    // getResourceName turns the int ID into its full name, such as com.lms.ledtool:id/rbStar, so
    // the message names the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
