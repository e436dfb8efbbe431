/*
 * Binds a layout with a LinearLayout root to 24 required child views, among them ten radio
 * buttons, a radio group, two seek bars and a custom effect view, and exposes each one as a
 * non-null field. Both inflate overloads inflate the layout and delegate to bind, which also
 * accepts a tree inflated elsewhere. bind looks the ids up one by one in a fixed order and builds
 * the binding only once every lookup has succeeded. Otherwise it throws, naming the first id it
 * could not find.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.effect.LedEffectView;

public final class ActivityLedEffectBinding implements ViewBinding {
  /**
   * Held privately and handed out through getRoot; it is the very view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bgContainer;

  /**
   * Typed as ImageView rather than as a button class, so callers get only ImageView's API for it.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final Button btnPlayPause;

  @NonNull
  public final LinearLayout colorContainer;

  @NonNull
  public final ScrollView controlsLayout;

  @NonNull
  public final LedEffectView effectView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final FrameLayout headerLayout;

  @NonNull
  public final LinearLayout llBgColorPicker;

  @NonNull
  public final LinearLayout llColorPicker;

  /**
   * Each radio button and the group are separate fields bound by their own ids; bind does not
   * check how they are nested, only that each id exists under the root.
   */
  @NonNull
  public final RadioButton rbBlink;

  @NonNull
  public final RadioButton rbBreathing;

  @NonNull
  public final RadioButton rbConcert;

  @NonNull
  public final RadioButton rbHeartbeat;

  @NonNull
  public final RadioButton rbLightning;

  @NonNull
  public final RadioButton rbRainbow;

  @NonNull
  public final RadioButton rbRgbAlt;

  @NonNull
  public final RadioButton rbSlowBlink;

  @NonNull
  public final RadioButton rbSos;

  @NonNull
  public final RadioButton rbStrobe;

  @NonNull
  public final RadioGroup rgEffectMode;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final SeekBar sbSpeed;

  @NonNull
  public final LinearLayout templateContainer;

  /**
   * Private, so instances come only from bind, after all 24 lookups have returned non-null views.
   */
  private ActivityLedEffectBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bgContainer, @NonNull ImageView btnBack, @NonNull Button btnPlayPause,
      @NonNull LinearLayout colorContainer, @NonNull ScrollView controlsLayout,
      @NonNull LedEffectView effectView, @NonNull EditText etInput,
      @NonNull FrameLayout headerLayout, @NonNull LinearLayout llBgColorPicker,
      @NonNull LinearLayout llColorPicker, @NonNull RadioButton rbBlink,
      @NonNull RadioButton rbBreathing, @NonNull RadioButton rbConcert,
      @NonNull RadioButton rbHeartbeat, @NonNull RadioButton rbLightning,
      @NonNull RadioButton rbRainbow, @NonNull RadioButton rbRgbAlt,
      @NonNull RadioButton rbSlowBlink, @NonNull RadioButton rbSos, @NonNull RadioButton rbStrobe,
      @NonNull RadioGroup rgEffectMode, @NonNull SeekBar sbBrightness, @NonNull SeekBar sbSpeed,
      @NonNull LinearLayout templateContainer) {
    this.rootView = rootView;
    this.bgContainer = bgContainer;
    this.btnBack = btnBack;
    this.btnPlayPause = btnPlayPause;
    this.colorContainer = colorContainer;
    this.controlsLayout = controlsLayout;
    this.effectView = effectView;
    this.etInput = etInput;
    this.headerLayout = headerLayout;
    this.llBgColorPicker = llBgColorPicker;
    this.llColorPicker = llColorPicker;
    this.rbBlink = rbBlink;
    this.rbBreathing = rbBreathing;
    this.rbConcert = rbConcert;
    this.rbHeartbeat = rbHeartbeat;
    this.rbLightning = rbLightning;
    this.rbRainbow = rbRainbow;
    this.rbRgbAlt = rbRgbAlt;
    this.rbSlowBlink = rbSlowBlink;
    this.rbSos = rbSos;
    this.rbStrobe = rbStrobe;
    this.rgEffectMode = rgEffectMode;
    this.sbBrightness = sbBrightness;
    this.sbSpeed = sbSpeed;
    this.templateContainer = templateContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the field set from bind's argument, not a new view.
    return rootView;
  }

  @NonNull
  public static ActivityLedEffectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have nothing to build LayoutParams
    // from and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root; when
    // attaching is requested it is done afterwards with addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.activity_led_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id, looks it up under rootView and breaks out of the labelled block on null;
   * success at every step reaches the return inside the block.
   */
  @NonNull
  public static ActivityLedEffectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bgContainer;
      LinearLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      Button btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.colorContainer;
      LinearLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.controlsLayout;
      ScrollView controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.effectView;
      // The local has the custom view's own type, so a view with this id but of another class
      // fails here with ClassCastException instead of breaking to the throw.
      LedEffectView effectView = ViewBindings.findChildViewById(rootView, id);
      if (effectView == null) {
        break missingId;
      }

      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      FrameLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.llBgColorPicker;
      LinearLayout llBgColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (llBgColorPicker == null) {
        break missingId;
      }

      id = R.id.llColorPicker;
      LinearLayout llColorPicker = ViewBindings.findChildViewById(rootView, id);
      if (llColorPicker == null) {
        break missingId;
      }

      // The ten radio-button lookups run in declared order, so if several are absent the error
      // names the first of them, rbBlink before rbBreathing and so on.
      id = R.id.rbBlink;
      RadioButton rbBlink = ViewBindings.findChildViewById(rootView, id);
      if (rbBlink == null) {
        break missingId;
      }

      id = R.id.rbBreathing;
      RadioButton rbBreathing = ViewBindings.findChildViewById(rootView, id);
      if (rbBreathing == null) {
        break missingId;
      }

      id = R.id.rbConcert;
      RadioButton rbConcert = ViewBindings.findChildViewById(rootView, id);
      if (rbConcert == null) {
        break missingId;
      }

      id = R.id.rbHeartbeat;
      RadioButton rbHeartbeat = ViewBindings.findChildViewById(rootView, id);
      if (rbHeartbeat == null) {
        break missingId;
      }

      id = R.id.rbLightning;
      RadioButton rbLightning = ViewBindings.findChildViewById(rootView, id);
      if (rbLightning == null) {
        break missingId;
      }

      id = R.id.rbRainbow;
      RadioButton rbRainbow = ViewBindings.findChildViewById(rootView, id);
      if (rbRainbow == null) {
        break missingId;
      }

      id = R.id.rbRgbAlt;
      RadioButton rbRgbAlt = ViewBindings.findChildViewById(rootView, id);
      if (rbRgbAlt == null) {
        break missingId;
      }

      id = R.id.rbSlowBlink;
      RadioButton rbSlowBlink = ViewBindings.findChildViewById(rootView, id);
      if (rbSlowBlink == null) {
        break missingId;
      }

      id = R.id.rbSos;
      RadioButton rbSos = ViewBindings.findChildViewById(rootView, id);
      if (rbSos == null) {
        break missingId;
      }

      id = R.id.rbStrobe;
      RadioButton rbStrobe = ViewBindings.findChildViewById(rootView, id);
      if (rbStrobe == null) {
        break missingId;
      }

      // The group is looked up after its buttons, so a missing group is reported only once all ten
      // buttons have been found.
      id = R.id.rgEffectMode;
      RadioGroup rgEffectMode = ViewBindings.findChildViewById(rootView, id);
      if (rgEffectMode == null) {
        break missingId;
      }

      id = R.id.sbBrightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.sbSpeed;
      SeekBar sbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeed == null) {
        break missingId;
      }

      id = R.id.templateContainer;
      LinearLayout templateContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateContainer == null) {
        break missingId;
      }

      // All 24 locals are non-null here, matching the @NonNull fields they fill; the cast to
      // LinearLayout throws if the layout root has another type.
      return new ActivityLedEffectBinding((LinearLayout) rootView, bgContainer, btnBack,
          btnPlayPause, colorContainer, controlsLayout, effectView, etInput, headerLayout,
          llBgColorPicker, llColorPicker, rbBlink, rbBreathing, rbConcert, rbHeartbeat, rbLightning,
          rbRainbow, rbRgbAlt, rbSlowBlink, rbSos, rbStrobe, rgEffectMode, sbBrightness, sbSpeed,
          templateContainer);
    }
    // Reached only through a break, with id left at the failed lookup; getResourceName turns it
    // into a readable name, such as one ending in id/sbSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    // The label and this String share the name missingId, which Java allows because labels are not
    // variables.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
