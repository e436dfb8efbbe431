/*
 * Binds the activity_pomodoro layout to typed fields, including project view classes such as
 * CircleProgressView and ParticleView, the ConstraintLayout guidelines, and a nested binding for
 * the toolbar area. Both inflate overloads funnel into bind, which looks up the IDs one by one and
 * stops at the first missing one with a named error. The toolbar host is found as a plain view and
 * then handed to ToolbarPomodoroBinding.bind, so this binding exposes that child binding rather
 * than the host view.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.lab.time.view.CircleProgressView;
import com.lms.ledtool.lab.time.view.ParticleView;

/**
 * All fields are final and set once by the private constructor, which only bind calls. An instance
 * therefore always reflects one fully resolved view tree.
 */
public final class ActivityPomodoroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleProgressView circleProgress;

  @NonNull
  public final Guideline guideCenterBottom;

  @NonNull
  public final Guideline guideToolbarBottom;

  @NonNull
  public final ParticleView particleView;

  @NonNull
  public final LinearLayout pomodoroBottomBar;

  @NonNull
  public final ImageButton pomodoroBtnMain;

  @NonNull
  public final ImageButton pomodoroBtnReset;

  @NonNull
  public final FrameLayout pomodoroRingHost;

  /**
   * This field holds a binding object rather than a View. The views inside the toolbar area are
   * reached through its own fields, and its root is the view found under pomodoro_toolbar_host.
   */
  @NonNull
  public final ToolbarPomodoroBinding pomodoroToolbarHost;

  @NonNull
  public final TextView tvPhase;

  @NonNull
  public final TextView tvStats;

  @NonNull
  public final TextView tvTimer;

  /**
   * The argument order mirrors the return statement in bind. The three TextView arguments at the
   * end are easy to swap without the compiler noticing.
   */
  private ActivityPomodoroBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleProgressView circleProgress, @NonNull Guideline guideCenterBottom,
      @NonNull Guideline guideToolbarBottom, @NonNull ParticleView particleView,
      @NonNull LinearLayout pomodoroBottomBar, @NonNull ImageButton pomodoroBtnMain,
      @NonNull ImageButton pomodoroBtnReset, @NonNull FrameLayout pomodoroRingHost,
      @NonNull ToolbarPomodoroBinding pomodoroToolbarHost, @NonNull TextView tvPhase,
      @NonNull TextView tvStats, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.circleProgress = circleProgress;
    this.guideCenterBottom = guideCenterBottom;
    this.guideToolbarBottom = guideToolbarBottom;
    this.particleView = particleView;
    this.pomodoroBottomBar = pomodoroBottomBar;
    this.pomodoroBtnMain = pomodoroBtnMain;
    this.pomodoroBtnReset = pomodoroBtnReset;
    this.pomodoroRingHost = pomodoroRingHost;
    this.pomodoroToolbarHost = pomodoroToolbarHost;
    this.tvPhase = tvPhase;
    this.tvStats = tvStats;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPomodoroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other bindings, the inflater is always told not to attach, and attaching is done by
   * addView afterwards. This needs a non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static ActivityPomodoroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pomodoro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPomodoroBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // IDs are checked in alphabetical order, so when several are absent the error reports the
    // first of them in that order, such as circle_progress before tv_timer.
    missingId: {
      id = R.id.circle_progress;
      CircleProgressView circleProgress = ViewBindings.findChildViewById(rootView, id);
      if (circleProgress == null) {
        break missingId;
      }

      // Guidelines are required like any other view, even though code would rarely touch them.
      // Removing one from the layout makes bind throw.
      id = R.id.guide_center_bottom;
      Guideline guideCenterBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideCenterBottom == null) {
        break missingId;
      }

      id = R.id.guide_toolbar_bottom;
      Guideline guideToolbarBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideToolbarBottom == null) {
        break missingId;
      }

      id = R.id.particle_view;
      ParticleView particleView = ViewBindings.findChildViewById(rootView, id);
      if (particleView == null) {
        break missingId;
      }

      id = R.id.pomodoro_bottom_bar;
      LinearLayout pomodoroBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (pomodoroBottomBar == null) {
        break missingId;
      }

      id = R.id.pomodoro_btn_main;
      ImageButton pomodoroBtnMain = ViewBindings.findChildViewById(rootView, id);
      if (pomodoroBtnMain == null) {
        break missingId;
      }

      id = R.id.pomodoro_btn_reset;
      ImageButton pomodoroBtnReset = ViewBindings.findChildViewById(rootView, id);
      if (pomodoroBtnReset == null) {
        break missingId;
      }

      id = R.id.pomodoro_ring_host;
      FrameLayout pomodoroRingHost = ViewBindings.findChildViewById(rootView, id);
      if (pomodoroRingHost == null) {
        break missingId;
      }

      id = R.id.pomodoro_toolbar_host;
      // Typed as plain View because only ToolbarPomodoroBinding needs to know what this view
      // contains. Only its presence is checked here.
      View pomodoroToolbarHost = ViewBindings.findChildViewById(rootView, id);
      if (pomodoroToolbarHost == null) {
        break missingId;
      }
      // Runs before the remaining lookups. Any exception the nested bind throws propagates as is
      // and is not routed through the missingId break, so its message comes from that binding
      // rather than from the code below.
      ToolbarPomodoroBinding binding_pomodoroToolbarHost = ToolbarPomodoroBinding.bind(pomodoroToolbarHost);

      id = R.id.tv_phase;
      TextView tvPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhase == null) {
        break missingId;
      }

      id = R.id.tv_stats;
      TextView tvStats = ViewBindings.findChildViewById(rootView, id);
      if (tvStats == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, which the layout's root must be. Any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new ActivityPomodoroBinding((ConstraintLayout) rootView, circleProgress,
          guideCenterBottom, guideToolbarBottom, particleView, pomodoroBottomBar, pomodoroBtnMain,
          pomodoroBtnReset, pomodoroRingHost, binding_pomodoroToolbarHost, tvPhase, tvStats,
          tvTimer);
    }
    // Relies on id still holding the ID of the failed lookup, which each block sets before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
