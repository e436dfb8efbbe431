/*
 * Holds typed references to the views of the burning-text demo screen, so an activity can reach
 * each control without repeated lookups. Both inflate overloads build the view tree from the
 * layout resource, optionally add it to a parent, and pass the root to bind. bind looks up each
 * required child by ID in a fixed order. It then either builds the binding or throws, naming the
 * first ID it could not find. Every field is final and set once in the private constructor, so a
 * binding object never changes after bind returns it.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.widget.burningdanmaku.BurningTextDanmakuView;

/**
 * Instances exist only through bind, directly or via inflate, so every public field is non-null
 * whenever a caller holds one.
 */
public final class ActivityBurningTextDanmakuDemoBinding implements ViewBinding {
  /**
   * Top of the inflated tree; kept private and exposed through getRoot so callers can hand it to
   * setContentView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBurningApplyPlay;

  @NonNull
  public final Button btnBurningFullscreen;

  @NonNull
  public final Button btnBurningLoadSample;

  @NonNull
  public final Button btnBurningPause;

  @NonNull
  public final Button btnBurningStart;

  @NonNull
  public final Button btnBurningStop;

  @NonNull
  public final Button btnTemplateBlessing;

  @NonNull
  public final Button btnTemplateConfession;

  @NonNull
  public final Button btnTemplateHype;

  @NonNull
  public final Button btnTemplateNotice;

  @NonNull
  public final Button btnTemplateStore;

  /**
   * Declared as the custom view type, so the layout must put that exact class (or a subclass) at
   * this ID, or the assignment in bind fails with a ClassCastException rather than a null.
   */
  @NonNull
  public final BurningTextDanmakuView burningDanmakuView;

  @NonNull
  public final EditText etBurningInput;

  @NonNull
  public final FrameLayout flBurningStage;

  @NonNull
  public final View previewColorBg;

  @NonNull
  public final View previewColorGlow;

  @NonNull
  public final View previewColorHead;

  @NonNull
  public final View previewColorText;

  @NonNull
  public final NestedScrollView scrollBurningControls;

  @NonNull
  public final SeekBar seekBurningTextSize;

  @NonNull
  public final SwitchCompat switchBurningGhost;

  @NonNull
  public final SwitchCompat switchBurningLoop;

  @NonNull
  public final Toolbar toolbarBurningDemo;

  @NonNull
  public final TextView tvBurningTextSizeLabel;

  @NonNull
  public final View viewBurningDivider;

  /**
   * Private so bind is the only way in, which keeps the non-null promise on every field: bind
   * calls it only after all 25 lookups have succeeded.
   */
  private ActivityBurningTextDanmakuDemoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBurningApplyPlay, @NonNull Button btnBurningFullscreen,
      @NonNull Button btnBurningLoadSample, @NonNull Button btnBurningPause,
      @NonNull Button btnBurningStart, @NonNull Button btnBurningStop,
      @NonNull Button btnTemplateBlessing, @NonNull Button btnTemplateConfession,
      @NonNull Button btnTemplateHype, @NonNull Button btnTemplateNotice,
      @NonNull Button btnTemplateStore, @NonNull BurningTextDanmakuView burningDanmakuView,
      @NonNull EditText etBurningInput, @NonNull FrameLayout flBurningStage,
      @NonNull View previewColorBg, @NonNull View previewColorGlow, @NonNull View previewColorHead,
      @NonNull View previewColorText, @NonNull NestedScrollView scrollBurningControls,
      @NonNull SeekBar seekBurningTextSize, @NonNull SwitchCompat switchBurningGhost,
      @NonNull SwitchCompat switchBurningLoop, @NonNull Toolbar toolbarBurningDemo,
      @NonNull TextView tvBurningTextSizeLabel, @NonNull View viewBurningDivider) {
    this.rootView = rootView;
    this.btnBurningApplyPlay = btnBurningApplyPlay;
    this.btnBurningFullscreen = btnBurningFullscreen;
    this.btnBurningLoadSample = btnBurningLoadSample;
    this.btnBurningPause = btnBurningPause;
    this.btnBurningStart = btnBurningStart;
    this.btnBurningStop = btnBurningStop;
    this.btnTemplateBlessing = btnTemplateBlessing;
    this.btnTemplateConfession = btnTemplateConfession;
    this.btnTemplateHype = btnTemplateHype;
    this.btnTemplateNotice = btnTemplateNotice;
    this.btnTemplateStore = btnTemplateStore;
    this.burningDanmakuView = burningDanmakuView;
    this.etBurningInput = etBurningInput;
    this.flBurningStage = flBurningStage;
    this.previewColorBg = previewColorBg;
    this.previewColorGlow = previewColorGlow;
    this.previewColorHead = previewColorHead;
    this.previewColorText = previewColorText;
    this.scrollBurningControls = scrollBurningControls;
    this.seekBurningTextSize = seekBurningTextSize;
    this.switchBurningGhost = switchBurningGhost;
    this.switchBurningLoop = switchBurningLoop;
    this.toolbarBurningDemo = toolbarBurningDemo;
    this.tvBurningTextSizeLabel = tvBurningTextSizeLabel;
    this.viewBurningDivider = viewBurningDivider;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, matching the cast bind applies to the
   * root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot resolve the layout root's layout_* attributes into
   * parameters, which suits a view that will become an activity's content view.
   */
  @NonNull
  public static ActivityBurningTextDanmakuDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBurningTextDanmakuDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is the layout's own root rather than
    // the parent. The parent only supplies layout params, and attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.activity_burning_text_danmaku_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh root either way, so a layout missing any ID fails at this point
    // instead of later in the activity.
    return bind(root);
  }

  /**
   * Works on any already-inflated tree, for example one inflated elsewhere, as long as its root is
   * a LinearLayout holding every listed ID.
   */
  @NonNull
  public static ActivityBurningTextDanmakuDemoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, and the code after the block turns it into the error message. Falling through to the
    // return inside the block means all lookups succeeded.
    missingId: {
      // id is reassigned before every lookup so that, on any break, it names exactly the view that
      // was missing rather than the last one found.
      id = R.id.btnBurningApplyPlay;
      // The helper searches the root's children, not the root itself, and returns null when
      // nothing matches, which is what each null check tests.
      Button btnBurningApplyPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnBurningApplyPlay == null) {
        break missingId;
      }

      id = R.id.btnBurningFullscreen;
      Button btnBurningFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnBurningFullscreen == null) {
        break missingId;
      }

      id = R.id.btnBurningLoadSample;
      Button btnBurningLoadSample = ViewBindings.findChildViewById(rootView, id);
      if (btnBurningLoadSample == null) {
        break missingId;
      }

      id = R.id.btnBurningPause;
      Button btnBurningPause = ViewBindings.findChildViewById(rootView, id);
      if (btnBurningPause == null) {
        break missingId;
      }

      id = R.id.btnBurningStart;
      Button btnBurningStart = ViewBindings.findChildViewById(rootView, id);
      if (btnBurningStart == null) {
        break missingId;
      }

      id = R.id.btnBurningStop;
      Button btnBurningStop = ViewBindings.findChildViewById(rootView, id);
      if (btnBurningStop == null) {
        break missingId;
      }

      id = R.id.btnTemplateBlessing;
      Button btnTemplateBlessing = ViewBindings.findChildViewById(rootView, id);
      if (btnTemplateBlessing == null) {
        break missingId;
      }

      id = R.id.btnTemplateConfession;
      Button btnTemplateConfession = ViewBindings.findChildViewById(rootView, id);
      if (btnTemplateConfession == null) {
        break missingId;
      }

      id = R.id.btnTemplateHype;
      Button btnTemplateHype = ViewBindings.findChildViewById(rootView, id);
      if (btnTemplateHype == null) {
        break missingId;
      }

      id = R.id.btnTemplateNotice;
      Button btnTemplateNotice = ViewBindings.findChildViewById(rootView, id);
      if (btnTemplateNotice == null) {
        break missingId;
      }

      id = R.id.btnTemplateStore;
      Button btnTemplateStore = ViewBindings.findChildViewById(rootView, id);
      if (btnTemplateStore == null) {
        break missingId;
      }

      id = R.id.burningDanmakuView;
      BurningTextDanmakuView burningDanmakuView = ViewBindings.findChildViewById(rootView, id);
      if (burningDanmakuView == null) {
        break missingId;
      }

      id = R.id.etBurningInput;
      EditText etBurningInput = ViewBindings.findChildViewById(rootView, id);
      if (etBurningInput == null) {
        break missingId;
      }

      id = R.id.flBurningStage;
      FrameLayout flBurningStage = ViewBindings.findChildViewById(rootView, id);
      if (flBurningStage == null) {
        break missingId;
      }

      id = R.id.previewColorBg;
      View previewColorBg = ViewBindings.findChildViewById(rootView, id);
      if (previewColorBg == null) {
        break missingId;
      }

      id = R.id.previewColorGlow;
      View previewColorGlow = ViewBindings.findChildViewById(rootView, id);
      if (previewColorGlow == null) {
        break missingId;
      }

      id = R.id.previewColorHead;
      View previewColorHead = ViewBindings.findChildViewById(rootView, id);
      if (previewColorHead == null) {
        break missingId;
      }

      id = R.id.previewColorText;
      View previewColorText = ViewBindings.findChildViewById(rootView, id);
      if (previewColorText == null) {
        break missingId;
      }

      id = R.id.scrollBurningControls;
      NestedScrollView scrollBurningControls = ViewBindings.findChildViewById(rootView, id);
      if (scrollBurningControls == null) {
        break missingId;
      }

      id = R.id.seekBurningTextSize;
      SeekBar seekBurningTextSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBurningTextSize == null) {
        break missingId;
      }

      id = R.id.switchBurningGhost;
      SwitchCompat switchBurningGhost = ViewBindings.findChildViewById(rootView, id);
      if (switchBurningGhost == null) {
        break missingId;
      }

      id = R.id.switchBurningLoop;
      SwitchCompat switchBurningLoop = ViewBindings.findChildViewById(rootView, id);
      if (switchBurningLoop == null) {
        break missingId;
      }

      id = R.id.toolbarBurningDemo;
      Toolbar toolbarBurningDemo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBurningDemo == null) {
        break missingId;
      }

      id = R.id.tvBurningTextSizeLabel;
      TextView tvBurningTextSizeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBurningTextSizeLabel == null) {
        break missingId;
      }

      id = R.id.viewBurningDivider;
      View viewBurningDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewBurningDivider == null) {
        break missingId;
      }

      // The root cast fails with a ClassCastException if the layout's top element is not a
      // LinearLayout; it runs only after all child lookups have passed.
      return new ActivityBurningTextDanmakuDemoBinding((LinearLayout) rootView,
          btnBurningApplyPlay, btnBurningFullscreen, btnBurningLoadSample, btnBurningPause,
          btnBurningStart, btnBurningStop, btnTemplateBlessing, btnTemplateConfession,
          btnTemplateHype, btnTemplateNotice, btnTemplateStore, burningDanmakuView, etBurningInput,
          flBurningStage, previewColorBg, previewColorGlow, previewColorHead, previewColorText,
          scrollBurningControls, seekBurningTextSize, switchBurningGhost, switchBurningLoop,
          toolbarBurningDemo, tvBurningTextSizeLabel, viewBurningDivider);
    }
    // getResourceName turns the numeric ID into its qualified "package:type/entry" form. For
    // example, if only viewBurningDivider were absent, every earlier lookup succeeds and the
    // message ends with that view's qualified name.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast at binding time with the missing view's name, rather than leaving a null to
    // surface later as an unexplained crash.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
