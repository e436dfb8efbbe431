/*
 * Gives typed access to the activity_led_settings layout: an image view, two plain views, a
 * toolbar, a MarqueeSurfaceView and a linear layout under a LinearLayout root. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up the six children by id,
 * stops at the first one it cannot find, and otherwise stores them with the root in a new instance
 * whose fields are final. A caller that already has an inflated tree can call bind directly, and
 * getRoot then returns that same root.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.newcode.MarqueeSurfaceView;

public final class ActivityLedSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fullScreen;

  @NonNull
  public final View ledBackground;

  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final MarqueeSurfaceView marqueeSurface;

  @NonNull
  public final LinearLayout prefContainer;

  @NonNull
  public final View stringBackground;

  /**
   * Private, so instances come only from bind, which calls it only after every lookup has returned
   * a view.
   */
  private ActivityLedSettingsBinding(@NonNull LinearLayout rootView, @NonNull ImageView fullScreen,
      @NonNull View ledBackground, @NonNull Toolbar mToolBar,
      @NonNull MarqueeSurfaceView marqueeSurface, @NonNull LinearLayout prefContainer,
      @NonNull View stringBackground) {
    this.rootView = rootView;
    this.fullScreen = fullScreen;
    this.ledBackground = ledBackground;
    this.mToolBar = mToolBar;
    this.marqueeSurface = marqueeSurface;
    this.prefContainer = prefContainer;
    this.stringBackground = stringBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent; parent is still passed so the root's layout params can be built from it.
    View root = inflater.inflate(R.layout.activity_led_settings, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedSettingsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in this fixed order, so if full_screen and led_background are both
      // missing, the exception names full_screen.
      id = R.id.full_screen;
      ImageView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.led_background;
      View ledBackground = ViewBindings.findChildViewById(rootView, id);
      if (ledBackground == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.marquee_surface;
      MarqueeSurfaceView marqueeSurface = ViewBindings.findChildViewById(rootView, id);
      if (marqueeSurface == null) {
        break missingId;
      }

      id = R.id.pref_container;
      LinearLayout prefContainer = ViewBindings.findChildViewById(rootView, id);
      if (prefContainer == null) {
        break missingId;
      }

      id = R.id.string_background;
      View stringBackground = ViewBindings.findChildViewById(rootView, id);
      if (stringBackground == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityLedSettingsBinding((LinearLayout) rootView, fullScreen, ledBackground,
          mToolBar, marqueeSurface, prefContainer, stringBackground);
    }
    // id still holds the value set just before the break, so this resolves the name of the view
    // that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
