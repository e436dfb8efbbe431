/*
 * Binds the glow-stick screen's layout to typed fields, with a FrameLayout root that is also
 * exposed as a named field. inflate builds the tree from R.layout.activity_glow_stick and hands it
 * to bind, which looks up nine child views by ID and then calls the private constructor. The root
 * fills two fields, rootView_ and rootView, so getRoot() and the public rootView refer to the same
 * FrameLayout. Any missing child makes bind throw with that child's resource name.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.glowstick.GlowStickView;

public final class ActivityGlowStickBinding implements ViewBinding {
  /**
   * Private root returned by getRoot(). The trailing underscore keeps it apart from the public
   * rootView field, which holds the same object.
   */
  @NonNull
  private final FrameLayout rootView_;

  @NonNull
  public final LinearLayout bodyLayout;

  @NonNull
  public final ImageView btnPlay;

  /**
   * Comes from androidx.cardview, so the view with this ID must be that CardView class or the
   * typed lookup fails with ClassCastException.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayout colorButtonsContainer;

  @NonNull
  public final LinearLayout controlsContainer;

  @NonNull
  public final GlowStickView glowStickView;

  @NonNull
  public final LinearLayout headerLayout;

  /**
   * Public handle to the root itself: bind passes the same cast root for this argument and for
   * rootView_, so binding.rootView == binding.getRoot().
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final SeekBar seekBarSpeed;

  private ActivityGlowStickBinding(@NonNull FrameLayout rootView_,
      @NonNull LinearLayout bodyLayout, @NonNull ImageView btnPlay, @NonNull CardView cardView,
      @NonNull LinearLayout colorButtonsContainer, @NonNull LinearLayout controlsContainer,
      @NonNull GlowStickView glowStickView, @NonNull LinearLayout headerLayout,
      @NonNull FrameLayout rootView, @NonNull SeekBar seekBarBrightness,
      @NonNull SeekBar seekBarSpeed) {
    this.rootView_ = rootView_;
    this.bodyLayout = bodyLayout;
    this.btnPlay = btnPlay;
    this.cardView = cardView;
    this.colorButtonsContainer = colorButtonsContainer;
    this.controlsContainer = controlsContainer;
    this.glowStickView = glowStickView;
    this.headerLayout = headerLayout;
    this.rootView = rootView;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarSpeed = seekBarSpeed;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityGlowStickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlowStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_glow_stick, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGlowStickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bodyLayout;
      LinearLayout bodyLayout = ViewBindings.findChildViewById(rootView, id);
      if (bodyLayout == null) {
        break missingId;
      }

      id = R.id.btnPlay;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.colorButtonsContainer;
      LinearLayout colorButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorButtonsContainer == null) {
        break missingId;
      }

      id = R.id.controlsContainer;
      LinearLayout controlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (controlsContainer == null) {
        break missingId;
      }

      id = R.id.glowStickView;
      GlowStickView glowStickView = ViewBindings.findChildViewById(rootView, id);
      if (glowStickView == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only beneath
      // the root and would not return the root itself. The cast sits before the seek-bar lookups,
      // so a root that is not a FrameLayout throws ClassCastException here even when a seek bar is
      // also missing.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.seekBarBrightness;
      SeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.seekBarSpeed;
      SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      return new ActivityGlowStickBinding(rootView_, bodyLayout, btnPlay, cardView,
          colorButtonsContainer, controlsContainer, glowStickView, headerLayout, rootView_,
          seekBarBrightness, seekBarSpeed);
    }
    // id holds the last ID tried, which is the first missing one in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
