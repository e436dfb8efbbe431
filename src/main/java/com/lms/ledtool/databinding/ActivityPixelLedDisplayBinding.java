/*
 * Wraps the activity_pixel_led_display layout, whose root is a FrameLayout, in typed references to
 * five children. These are a back ImageButton, a ScrollingLedMatrixView, a LinearLayout and two
 * SeekBars. The inflate overloads create the view tree and pass its root to bind. bind looks up
 * the children by id in order and builds the immutable holder only when all of them exist.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.scrollinglight.ScrollingLedMatrixView;

public final class ActivityPixelLedDisplayBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * The assignment in bind casts to ScrollingLedMatrixView, so a view of another class under this
   * id causes a ClassCastException there.
   */
  @NonNull
  public final ScrollingLedMatrixView ledMatrixView;

  @NonNull
  public final LinearLayout llControls;

  @NonNull
  public final SeekBar sbBrightness;

  @NonNull
  public final SeekBar sbSpeedDisplay;

  private ActivityPixelLedDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton btnBack, @NonNull ScrollingLedMatrixView ledMatrixView,
      @NonNull LinearLayout llControls, @NonNull SeekBar sbBrightness,
      @NonNull SeekBar sbSpeedDisplay) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.ledMatrixView = ledMatrixView;
    this.llControls = llControls;
    this.sbBrightness = sbBrightness;
    this.sbSpeedDisplay = sbSpeedDisplay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPixelLedDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPixelLedDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent only for layout params. Attachment happens
    // below, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pixel_led_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPixelLedDisplayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any break leaves this block with id naming the lookup that failed. For example, with
    // btn_back present but led_matrix_view absent, the message reports led_matrix_view.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }
      id = R.id.led_matrix_view;
      ScrollingLedMatrixView ledMatrixView = ViewBindings.findChildViewById(rootView, id);
      if (ledMatrixView == null) {
        break missingId;
      }
      id = R.id.ll_controls;
      LinearLayout llControls = ViewBindings.findChildViewById(rootView, id);
      if (llControls == null) {
        break missingId;
      }
      id = R.id.sb_brightness;
      SeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }
      id = R.id.sb_speed_display;
      SeekBar sbSpeedDisplay = ViewBindings.findChildViewById(rootView, id);
      if (sbSpeedDisplay == null) {
        break missingId;
      }
      // Runs only after all five lookups succeed. The root must be a FrameLayout, or this cast
      // fails.
      return new ActivityPixelLedDisplayBinding((FrameLayout) rootView, btnBack, ledMatrixView,
          llControls, sbBrightness, sbSpeedDisplay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
