/*
 * Holds typed references to the views of the color recognition screen: a camera layer with preview
 * and crosshair, a manual layer with hex and RGB fields, an info card, a bottom sheet and a
 * toolbar. inflate builds the tree and passes it to bind. bind resolves each child by ID in order
 * and throws on the first one it cannot find, naming that ID. The root serves as both the private
 * rootView and the public colorRecRoot field, so both refer to the same object.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.lab.color.view.ColorCrosshairView;
import com.lms.ledtool.lab.color.view.ColorInfoCardView;

/**
 * Objects are created only by bind, so every public field is non-null once a caller has an
 * instance.
 */
public final class ActivityColorRecognitionBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind sets it from the same root object as colorRecRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bottomSheetColorRec;

  @NonNull
  public final TextView btnAnalyze;

  @NonNull
  public final ImageButton btnBackColorRec;

  @NonNull
  public final ImageButton btnModeToggle;

  @NonNull
  public final FrameLayout cameraLayer;

  @NonNull
  public final View colorPreviewManual;

  @NonNull
  public final CoordinatorLayout colorRecRoot;

  @NonNull
  public final ColorCrosshairView crosshair;

  @NonNull
  public final EditText etHex;

  @NonNull
  public final EditText etRgb;

  @NonNull
  public final ColorInfoCardView infoCardColorRec;

  @NonNull
  public final ScrollView manualLayer;

  @NonNull
  public final PreviewView previewCamera;

  @NonNull
  public final LinearLayout toolbarColorRec;

  /**
   * Private so bind is the single entry point and every field arrives already checked for null.
   */
  private ActivityColorRecognitionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bottomSheetColorRec, @NonNull TextView btnAnalyze,
      @NonNull ImageButton btnBackColorRec, @NonNull ImageButton btnModeToggle,
      @NonNull FrameLayout cameraLayer, @NonNull View colorPreviewManual,
      @NonNull CoordinatorLayout colorRecRoot, @NonNull ColorCrosshairView crosshair,
      @NonNull EditText etHex, @NonNull EditText etRgb, @NonNull ColorInfoCardView infoCardColorRec,
      @NonNull ScrollView manualLayer, @NonNull PreviewView previewCamera,
      @NonNull LinearLayout toolbarColorRec) {
    this.rootView = rootView;
    this.bottomSheetColorRec = bottomSheetColorRec;
    this.btnAnalyze = btnAnalyze;
    this.btnBackColorRec = btnBackColorRec;
    this.btnModeToggle = btnModeToggle;
    this.cameraLayer = cameraLayer;
    this.colorPreviewManual = colorPreviewManual;
    this.colorRecRoot = colorRecRoot;
    this.crosshair = crosshair;
    this.etHex = etHex;
    this.etRgb = etRgb;
    this.infoCardColorRec = infoCardColorRec;
    this.manualLayer = manualLayer;
    this.previewCamera = previewCamera;
    this.toolbarColorRec = toolbarColorRec;
  }

  /**
   * Typed as CoordinatorLayout, matching the cast in bind, so callers can use coordinator features
   * on it without another cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params, because attachToRoot is false. Attaching
   * is done separately so the returned view is always the layout root.
   */
  @NonNull
  public static ActivityColorRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a CoordinatorLayout root that contains every listed ID; otherwise it throws before any
   * binding exists.
   */
  @NonNull
  public static ActivityColorRecognitionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id still set to the failing ID; reaching the return means
    // every child was found.
    missingId: {
      // Resource IDs here are snake_case while the fields are camelCase; each pairing is fixed by
      // the order of assignment and lookup below.
      id = R.id.bottom_sheet_color_rec;
      FrameLayout bottomSheetColorRec = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetColorRec == null) {
        break missingId;
      }

      id = R.id.btn_analyze;
      TextView btnAnalyze = ViewBindings.findChildViewById(rootView, id);
      if (btnAnalyze == null) {
        break missingId;
      }

      id = R.id.btn_back_color_rec;
      ImageButton btnBackColorRec = ViewBindings.findChildViewById(rootView, id);
      if (btnBackColorRec == null) {
        break missingId;
      }

      id = R.id.btn_mode_toggle;
      ImageButton btnModeToggle = ViewBindings.findChildViewById(rootView, id);
      if (btnModeToggle == null) {
        break missingId;
      }

      id = R.id.camera_layer;
      FrameLayout cameraLayer = ViewBindings.findChildViewById(rootView, id);
      if (cameraLayer == null) {
        break missingId;
      }

      id = R.id.color_preview_manual;
      View colorPreviewManual = ViewBindings.findChildViewById(rootView, id);
      if (colorPreviewManual == null) {
        break missingId;
      }

      // The root carries this ID itself, and the lookup helper only searches children, so the root
      // is cast instead of looked up. There is no null check, and a root of another type throws a
      // ClassCastException here, before the remaining lookups run.
      CoordinatorLayout colorRecRoot = (CoordinatorLayout) rootView;

      id = R.id.crosshair;
      ColorCrosshairView crosshair = ViewBindings.findChildViewById(rootView, id);
      if (crosshair == null) {
        break missingId;
      }

      id = R.id.et_hex;
      EditText etHex = ViewBindings.findChildViewById(rootView, id);
      if (etHex == null) {
        break missingId;
      }

      id = R.id.et_rgb;
      EditText etRgb = ViewBindings.findChildViewById(rootView, id);
      if (etRgb == null) {
        break missingId;
      }

      id = R.id.info_card_color_rec;
      ColorInfoCardView infoCardColorRec = ViewBindings.findChildViewById(rootView, id);
      if (infoCardColorRec == null) {
        break missingId;
      }

      id = R.id.manual_layer;
      ScrollView manualLayer = ViewBindings.findChildViewById(rootView, id);
      if (manualLayer == null) {
        break missingId;
      }

      id = R.id.preview_camera;
      PreviewView previewCamera = ViewBindings.findChildViewById(rootView, id);
      if (previewCamera == null) {
        break missingId;
      }

      id = R.id.toolbar_color_rec;
      LinearLayout toolbarColorRec = ViewBindings.findChildViewById(rootView, id);
      if (toolbarColorRec == null) {
        break missingId;
      }

      // Passes rootView twice in effect, once as the private root and once as colorRecRoot, both
      // holding the same CoordinatorLayout.
      return new ActivityColorRecognitionBinding((CoordinatorLayout) rootView,
          bottomSheetColorRec, btnAnalyze, btnBackColorRec, btnModeToggle, cameraLayer,
          colorPreviewManual, colorRecRoot, crosshair, etHex, etRgb, infoCardColorRec, manualLayer,
          previewCamera, toolbarColorRec);
    }
    // Resolves the numeric ID left by the failed lookup into its qualified resource name for the
    // message. For example, a missing et_rgb reports that entry, since every earlier lookup
    // succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
