/*
 * Wraps the activity_path_effect_demo layout in typed references. These cover a PathEffectTextView
 * plus buttons, an EditText, a ScrollView, two LinearLayouts, eleven RadioButtons and a
 * RadioGroup. Either inflate overload creates the view tree from the layout resource and gives its
 * root to bind. bind resolves twenty children by id in a fixed order and passes them, with the
 * root cast to RelativeLayout, to the private constructor. Every field is final and set once, so a
 * binding always refers to the same views for its whole life. The first child that cannot be found
 * aborts construction with a NullPointerException naming its id.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.patheffect.PathEffectTextView;

public final class ActivityPathEffectDemoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bgContainer;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnSetWallpaper;

  @NonNull
  public final LinearLayout colorContainer;

  @NonNull
  public final ScrollView controlsLayout;

  @NonNull
  public final EditText etMessage;

  /**
   * Typed as the app's own PathEffectTextView, so callers can use its methods without casting. If
   * the view under this id is a different class, the assignment in bind throws a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final PathEffectTextView pathEffectView;

  /**
   * The eleven RadioButton fields are looked up on their own, separately from rgThemes. Nothing
   * here checks that they are children of that group.
   */
  @NonNull
  public final RadioButton rbBurning;

  @NonNull
  public final RadioButton rbElectric;

  @NonNull
  public final RadioButton rbFrost;

  @NonNull
  public final RadioButton rbGlitch;

  @NonNull
  public final RadioButton rbInk;

  @NonNull
  public final RadioButton rbLaser;

  @NonNull
  public final RadioButton rbMolten;

  @NonNull
  public final RadioButton rbNeon;

  @NonNull
  public final RadioButton rbParticle;

  @NonNull
  public final RadioButton rbRainbow;

  @NonNull
  public final RadioButton rbStar;

  @NonNull
  public final RadioGroup rgThemes;

  /**
   * The parameter order must match the argument order in bind's constructor call, because several
   * neighbouring parameters share a type. For example, btnApply, btnReset and btnSetWallpaper are
   * all Buttons, so a swap would still compile but bind the wrong views.
   */
  private ActivityPathEffectDemoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bgContainer, @NonNull Button btnApply, @NonNull Button btnReset,
      @NonNull Button btnSetWallpaper, @NonNull LinearLayout colorContainer,
      @NonNull ScrollView controlsLayout, @NonNull EditText etMessage,
      @NonNull PathEffectTextView pathEffectView, @NonNull RadioButton rbBurning,
      @NonNull RadioButton rbElectric, @NonNull RadioButton rbFrost, @NonNull RadioButton rbGlitch,
      @NonNull RadioButton rbInk, @NonNull RadioButton rbLaser, @NonNull RadioButton rbMolten,
      @NonNull RadioButton rbNeon, @NonNull RadioButton rbParticle, @NonNull RadioButton rbRainbow,
      @NonNull RadioButton rbStar, @NonNull RadioGroup rgThemes) {
    this.rootView = rootView;
    this.bgContainer = bgContainer;
    this.btnApply = btnApply;
    this.btnReset = btnReset;
    this.btnSetWallpaper = btnSetWallpaper;
    this.colorContainer = colorContainer;
    this.controlsLayout = controlsLayout;
    this.etMessage = etMessage;
    this.pathEffectView = pathEffectView;
    this.rbBurning = rbBurning;
    this.rbElectric = rbElectric;
    this.rbFrost = rbFrost;
    this.rbGlitch = rbGlitch;
    this.rbInk = rbInk;
    this.rbLaser = rbLaser;
    this.rbMolten = rbMolten;
    this.rbNeon = rbNeon;
    this.rbParticle = rbParticle;
    this.rbRainbow = rbRainbow;
    this.rbStar = rbStar;
    this.rgThemes = rgThemes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPathEffectDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPathEffectDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params to the inflater.
    // The manual addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_path_effect_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPathEffectDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block jumps past the constructor with id still set to the
    // lookup that failed. For example, if the first seven views resolve but pathEffectView does
    // not, id holds R.id.pathEffectView, and the twelve lookups after it never run.
    missingId: {
      id = R.id.bgContainer;
      LinearLayout bgContainer = ViewBindings.findChildViewById(rootView, id);
      if (bgContainer == null) {
        break missingId;
      }
      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }
      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }
      id = R.id.btnSetWallpaper;
      Button btnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWallpaper == null) {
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
      id = R.id.etMessage;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }
      id = R.id.pathEffectView;
      PathEffectTextView pathEffectView = ViewBindings.findChildViewById(rootView, id);
      if (pathEffectView == null) {
        break missingId;
      }
      id = R.id.rbBurning;
      RadioButton rbBurning = ViewBindings.findChildViewById(rootView, id);
      if (rbBurning == null) {
        break missingId;
      }
      id = R.id.rbElectric;
      RadioButton rbElectric = ViewBindings.findChildViewById(rootView, id);
      if (rbElectric == null) {
        break missingId;
      }
      id = R.id.rbFrost;
      RadioButton rbFrost = ViewBindings.findChildViewById(rootView, id);
      if (rbFrost == null) {
        break missingId;
      }
      id = R.id.rbGlitch;
      RadioButton rbGlitch = ViewBindings.findChildViewById(rootView, id);
      if (rbGlitch == null) {
        break missingId;
      }
      id = R.id.rbInk;
      RadioButton rbInk = ViewBindings.findChildViewById(rootView, id);
      if (rbInk == null) {
        break missingId;
      }
      id = R.id.rbLaser;
      RadioButton rbLaser = ViewBindings.findChildViewById(rootView, id);
      if (rbLaser == null) {
        break missingId;
      }
      id = R.id.rbMolten;
      RadioButton rbMolten = ViewBindings.findChildViewById(rootView, id);
      if (rbMolten == null) {
        break missingId;
      }
      id = R.id.rbNeon;
      RadioButton rbNeon = ViewBindings.findChildViewById(rootView, id);
      if (rbNeon == null) {
        break missingId;
      }
      id = R.id.rbParticle;
      RadioButton rbParticle = ViewBindings.findChildViewById(rootView, id);
      if (rbParticle == null) {
        break missingId;
      }
      id = R.id.rbRainbow;
      RadioButton rbRainbow = ViewBindings.findChildViewById(rootView, id);
      if (rbRainbow == null) {
        break missingId;
      }
      id = R.id.rbStar;
      RadioButton rbStar = ViewBindings.findChildViewById(rootView, id);
      if (rbStar == null) {
        break missingId;
      }
      id = R.id.rgThemes;
      RadioGroup rgThemes = ViewBindings.findChildViewById(rootView, id);
      if (rgThemes == null) {
        break missingId;
      }
      // Reached only when all twenty lookups succeeded. The cast still throws a ClassCastException
      // if the root is not a RelativeLayout.
      return new ActivityPathEffectDemoBinding((RelativeLayout) rootView, bgContainer, btnApply,
          btnReset, btnSetWallpaper, colorContainer, controlsLayout, etMessage, pathEffectView,
          rbBurning, rbElectric, rbFrost, rbGlitch, rbInk, rbLaser, rbMolten, rbNeon, rbParticle,
          rbRainbow, rbStar, rgThemes);
    }
    // Converts the numeric id of the first missing view into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
