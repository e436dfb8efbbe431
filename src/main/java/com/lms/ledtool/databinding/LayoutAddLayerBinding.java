/*
 * Binds the views of R.layout.layout_add_layer to final fields. inflate builds the view tree, bind
 * looks up each required child by id, and the private constructor stores them. Callers therefore
 * get either a binding whose every field is non-null or an exception, so no field needs a null
 * check later. The root must be a LinearLayout because bind casts it, and viewAddLayer and
 * getRoot() both refer to that same root object. Lookups run in a fixed order, and the first
 * absent id stops the search and is named in the exception.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind
 * and never change afterwards.
 */
public final class LayoutAddLayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLayerCancel;

  @NonNull
  public final Button btnLayerDelete;

  @NonNull
  public final Button btnLayerOk;

  @NonNull
  public final Button btnLayerSeparate;

  @NonNull
  public final CheckBox ckBlur;

  @NonNull
  public final CheckBox ckClip;

  @NonNull
  public final CheckBox ckColorIndex;

  @NonNull
  public final CheckBox ckColors;

  @NonNull
  public final CheckBox ckImgs;

  @NonNull
  public final CheckBox ckOffset;

  @NonNull
  public final CheckBox ckShaderBm;

  @NonNull
  public final CheckBox ckShaderLin;

  @NonNull
  public final CheckBox ckShaderRad;

  @NonNull
  public final CheckBox ckShaderSwee;

  @NonNull
  public final CheckBox ckShadow;

  @NonNull
  public final CheckBox ckStoke;

  @NonNull
  public final TextView etLayerFont;

  @NonNull
  public final TextView etLayerName;

  @NonNull
  public final TextView etLayerTxtColor;

  @NonNull
  public final TextView etLayerTxtFontStyle;

  @NonNull
  public final TextView etLayerTxtSize;

  @NonNull
  public final TextView etOffsetX;

  @NonNull
  public final TextView etOffsetY;

  @NonNull
  public final TextView etRotate;

  @NonNull
  public final TextView etScale;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final LinearLayout llTxt;

  /**
   * Same object as rootView, exposed under its own name rather than found through a child lookup.
   */
  @NonNull
  public final LinearLayout viewAddLayer;

  /**
   * Stores each argument as given and checks nothing, relying on bind to have already rejected any
   * null lookup result.
   */
  private LayoutAddLayerBinding(@NonNull LinearLayout rootView, @NonNull Button btnLayerCancel,
      @NonNull Button btnLayerDelete, @NonNull Button btnLayerOk, @NonNull Button btnLayerSeparate,
      @NonNull CheckBox ckBlur, @NonNull CheckBox ckClip, @NonNull CheckBox ckColorIndex,
      @NonNull CheckBox ckColors, @NonNull CheckBox ckImgs, @NonNull CheckBox ckOffset,
      @NonNull CheckBox ckShaderBm, @NonNull CheckBox ckShaderLin, @NonNull CheckBox ckShaderRad,
      @NonNull CheckBox ckShaderSwee, @NonNull CheckBox ckShadow, @NonNull CheckBox ckStoke,
      @NonNull TextView etLayerFont, @NonNull TextView etLayerName, @NonNull TextView etLayerTxtColor,
      @NonNull TextView etLayerTxtFontStyle, @NonNull TextView etLayerTxtSize,
      @NonNull TextView etOffsetX, @NonNull TextView etOffsetY, @NonNull TextView etRotate,
      @NonNull TextView etScale, @NonNull LinearLayout llImg, @NonNull LinearLayout llTxt,
      @NonNull LinearLayout viewAddLayer) {
    this.rootView = rootView;
    this.btnLayerCancel = btnLayerCancel;
    this.btnLayerDelete = btnLayerDelete;
    this.btnLayerOk = btnLayerOk;
    this.btnLayerSeparate = btnLayerSeparate;
    this.ckBlur = ckBlur;
    this.ckClip = ckClip;
    this.ckColorIndex = ckColorIndex;
    this.ckColors = ckColors;
    this.ckImgs = ckImgs;
    this.ckOffset = ckOffset;
    this.ckShaderBm = ckShaderBm;
    this.ckShaderLin = ckShaderLin;
    this.ckShaderRad = ckShaderRad;
    this.ckShaderSwee = ckShaderSwee;
    this.ckShadow = ckShadow;
    this.ckStoke = ckStoke;
    this.etLayerFont = etLayerFont;
    this.etLayerName = etLayerName;
    this.etLayerTxtColor = etLayerTxtColor;
    this.etLayerTxtFontStyle = etLayerTxtFontStyle;
    this.etLayerTxtSize = etLayerTxtSize;
    this.etOffsetX = etOffsetX;
    this.etOffsetY = etOffsetY;
    this.etRotate = etRotate;
    this.etScale = etScale;
    this.llImg = llImg;
    this.llTxt = llTxt;
    this.viewAddLayer = viewAddLayer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes from XML are not
   * resolved against any container.
   */
  @NonNull
  public static LayoutAddLayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddLayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the returned View is the layout root rather
    // than parent. A non-null parent only supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_add_layer, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      // The root is added as parent's last child.
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the layout root, must be a LinearLayout, and must contain every listed id
   * among its descendants.
   */
  @NonNull
  public static LayoutAddLayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each found view falls through to the next lookup. A null result breaks out of this labelled
    // block to the throw below, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_layer_cancel;
      // findChildViewById searches beneath rootView's children and returns null when no view has
      // the id.
      Button btnLayerCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnLayerCancel == null) {
        break missingId;
      }

      id = R.id.btn_layer_delete;
      Button btnLayerDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnLayerDelete == null) {
        break missingId;
      }

      id = R.id.btn_layer_ok;
      Button btnLayerOk = ViewBindings.findChildViewById(rootView, id);
      if (btnLayerOk == null) {
        break missingId;
      }

      id = R.id.btn_layer_separate;
      Button btnLayerSeparate = ViewBindings.findChildViewById(rootView, id);
      if (btnLayerSeparate == null) {
        break missingId;
      }

      id = R.id.ck_blur;
      CheckBox ckBlur = ViewBindings.findChildViewById(rootView, id);
      if (ckBlur == null) {
        break missingId;
      }

      id = R.id.ck_clip;
      CheckBox ckClip = ViewBindings.findChildViewById(rootView, id);
      if (ckClip == null) {
        break missingId;
      }

      id = R.id.ck_color_index;
      CheckBox ckColorIndex = ViewBindings.findChildViewById(rootView, id);
      if (ckColorIndex == null) {
        break missingId;
      }

      id = R.id.ck_colors;
      CheckBox ckColors = ViewBindings.findChildViewById(rootView, id);
      if (ckColors == null) {
        break missingId;
      }

      id = R.id.ck_imgs;
      CheckBox ckImgs = ViewBindings.findChildViewById(rootView, id);
      if (ckImgs == null) {
        break missingId;
      }

      id = R.id.ck_offset;
      CheckBox ckOffset = ViewBindings.findChildViewById(rootView, id);
      if (ckOffset == null) {
        break missingId;
      }

      id = R.id.ck_shader_bm;
      CheckBox ckShaderBm = ViewBindings.findChildViewById(rootView, id);
      if (ckShaderBm == null) {
        break missingId;
      }

      id = R.id.ck_shader_lin;
      CheckBox ckShaderLin = ViewBindings.findChildViewById(rootView, id);
      if (ckShaderLin == null) {
        break missingId;
      }

      id = R.id.ck_shader_rad;
      CheckBox ckShaderRad = ViewBindings.findChildViewById(rootView, id);
      if (ckShaderRad == null) {
        break missingId;
      }

      id = R.id.ck_shader_swee;
      CheckBox ckShaderSwee = ViewBindings.findChildViewById(rootView, id);
      if (ckShaderSwee == null) {
        break missingId;
      }

      id = R.id.ck_shadow;
      CheckBox ckShadow = ViewBindings.findChildViewById(rootView, id);
      if (ckShadow == null) {
        break missingId;
      }

      id = R.id.ck_stoke;
      CheckBox ckStoke = ViewBindings.findChildViewById(rootView, id);
      if (ckStoke == null) {
        break missingId;
      }

      id = R.id.et_layer_font;
      TextView etLayerFont = ViewBindings.findChildViewById(rootView, id);
      if (etLayerFont == null) {
        break missingId;
      }

      id = R.id.et_layer_name;
      TextView etLayerName = ViewBindings.findChildViewById(rootView, id);
      if (etLayerName == null) {
        break missingId;
      }

      id = R.id.et_layer_txt_color;
      TextView etLayerTxtColor = ViewBindings.findChildViewById(rootView, id);
      if (etLayerTxtColor == null) {
        break missingId;
      }

      id = R.id.et_layer_txt_font_style;
      TextView etLayerTxtFontStyle = ViewBindings.findChildViewById(rootView, id);
      if (etLayerTxtFontStyle == null) {
        break missingId;
      }

      id = R.id.et_layer_txt_size;
      TextView etLayerTxtSize = ViewBindings.findChildViewById(rootView, id);
      if (etLayerTxtSize == null) {
        break missingId;
      }

      id = R.id.et_offset_x;
      TextView etOffsetX = ViewBindings.findChildViewById(rootView, id);
      if (etOffsetX == null) {
        break missingId;
      }

      id = R.id.et_offset_y;
      TextView etOffsetY = ViewBindings.findChildViewById(rootView, id);
      if (etOffsetY == null) {
        break missingId;
      }

      id = R.id.et_rotate;
      TextView etRotate = ViewBindings.findChildViewById(rootView, id);
      if (etRotate == null) {
        break missingId;
      }

      id = R.id.et_scale;
      TextView etScale = ViewBindings.findChildViewById(rootView, id);
      if (etScale == null) {
        break missingId;
      }

      id = R.id.ll_img;
      LinearLayout llImg = ViewBindings.findChildViewById(rootView, id);
      if (llImg == null) {
        break missingId;
      }

      id = R.id.ll_txt;
      LinearLayout llTxt = ViewBindings.findChildViewById(rootView, id);
      if (llTxt == null) {
        break missingId;
      }

      // The root itself serves as viewAddLayer, so it is cast rather than looked up. This cast and
      // the one below throw ClassCastException if the root is not a LinearLayout.
      LinearLayout viewAddLayer = (LinearLayout) rootView;

      return new LayoutAddLayerBinding((LinearLayout) rootView, btnLayerCancel, btnLayerDelete,
          btnLayerOk, btnLayerSeparate, ckBlur, ckClip, ckColorIndex, ckColors, ckImgs, ckOffset,
          ckShaderBm, ckShaderLin, ckShaderRad, ckShaderSwee, ckShadow, ckStoke, etLayerFont,
          etLayerName, etLayerTxtColor, etLayerTxtFontStyle, etLayerTxtSize, etOffsetX, etOffsetY,
          etRotate, etScale, llImg, llTxt, viewAddLayer);
    }
    // Example: if btn_layer_cancel is found but btn_layer_delete is not, id holds
    // R.id.btn_layer_delete here, and getResourceName gives a name of the form
    // package:id/btn_layer_delete.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports only the first missing id in lookup order; later ids are never checked once one
    // fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
