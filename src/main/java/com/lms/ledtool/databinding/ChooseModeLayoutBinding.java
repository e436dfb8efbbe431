/*
 * Binds the views of choose_mode_layout into final public fields: a LinearLayout root holding a
 * Toolbar, two LinearLayout containers and fifteen CardViews. Either inflate overload inflates the
 * layout and hands the root to bind. bind resolves eighteen ids in a fixed order and constructs
 * the binding only once all are present; otherwise it throws, naming the first absent id.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ChooseModeLayoutBinding implements ViewBinding {
  /**
   * The root must be a LinearLayout; bind's cast throws ClassCastException for any other root
   * type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView aboutApp;

  @NonNull
  public final CardView chooseModeLayoutTogoHandleWrite;

  @NonNull
  public final CardView chooseModeLayoutTogoOld;

  @NonNull
  public final CardView danmuyoutu;

  @NonNull
  public final CardView daojishi;

  @NonNull
  public final CardView dazijixiaoguo;

  @NonNull
  public final CardView demo;

  /**
   * Typed as LinearLayout, unlike the CardView fields around it. bind looks demo_layout up with
   * the same type, so changing that view's type in the layout means changing this field and its
   * lookup together.
   */
  @NonNull
  public final LinearLayout demoLayout;

  @NonNull
  public final CardView fullscreen;

  @NonNull
  public final CardView jdad;

  @NonNull
  public final CardView jianyi;

  @NonNull
  public final CardView kapian;

  /**
   * This is the androidx.appcompat Toolbar, not the platform one. The layout must use the same
   * class, or the lookup's assignment throws ClassCastException.
   */
  @NonNull
  public final Toolbar mToolBar;

  @NonNull
  public final CardView shizhong;

  @NonNull
  public final LinearLayout testLayout;

  @NonNull
  public final CardView textSpacerNoTitle1Layout;

  @NonNull
  public final CardView time;

  @NonNull
  public final CardView zishiying;

  private ChooseModeLayoutBinding(@NonNull LinearLayout rootView, @NonNull CardView aboutApp,
      @NonNull CardView chooseModeLayoutTogoHandleWrite, @NonNull CardView chooseModeLayoutTogoOld,
      @NonNull CardView danmuyoutu, @NonNull CardView daojishi, @NonNull CardView dazijixiaoguo,
      @NonNull CardView demo, @NonNull LinearLayout demoLayout, @NonNull CardView fullscreen,
      @NonNull CardView jdad, @NonNull CardView jianyi, @NonNull CardView kapian,
      @NonNull Toolbar mToolBar, @NonNull CardView shizhong, @NonNull LinearLayout testLayout,
      @NonNull CardView textSpacerNoTitle1Layout, @NonNull CardView time,
      @NonNull CardView zishiying) {
    this.rootView = rootView;
    this.aboutApp = aboutApp;
    this.chooseModeLayoutTogoHandleWrite = chooseModeLayoutTogoHandleWrite;
    this.chooseModeLayoutTogoOld = chooseModeLayoutTogoOld;
    this.danmuyoutu = danmuyoutu;
    this.daojishi = daojishi;
    this.dazijixiaoguo = dazijixiaoguo;
    this.demo = demo;
    this.demoLayout = demoLayout;
    this.fullscreen = fullscreen;
    this.jdad = jdad;
    this.jianyi = jianyi;
    this.kapian = kapian;
    this.mToolBar = mToolBar;
    this.shizhong = shizhong;
    this.testLayout = testLayout;
    this.textSpacerNoTitle1Layout = textSpacerNoTitle1Layout;
    this.time = time;
    this.zishiying = zishiying;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooseModeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params can be built for the root, so its layout_ attributes
    // from the layout file are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooseModeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself instead of parent; parent only shapes
    // the root's layout params. The manual addView below requires a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.choose_mode_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooseModeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.about_app;
      // Each lookup searches beneath rootView only. A view with the right id but another type
      // throws ClassCastException at the typed assignment instead of yielding null.
      CardView aboutApp = ViewBindings.findChildViewById(rootView, id);
      if (aboutApp == null) {
        break missingId;
      }

      id = R.id.choose_mode_layout_togo_handle_write;
      CardView chooseModeLayoutTogoHandleWrite = ViewBindings.findChildViewById(rootView, id);
      if (chooseModeLayoutTogoHandleWrite == null) {
        break missingId;
      }

      id = R.id.choose_mode_layout_togo_old;
      CardView chooseModeLayoutTogoOld = ViewBindings.findChildViewById(rootView, id);
      if (chooseModeLayoutTogoOld == null) {
        break missingId;
      }

      id = R.id.danmuyoutu;
      CardView danmuyoutu = ViewBindings.findChildViewById(rootView, id);
      if (danmuyoutu == null) {
        break missingId;
      }

      id = R.id.daojishi;
      CardView daojishi = ViewBindings.findChildViewById(rootView, id);
      if (daojishi == null) {
        break missingId;
      }

      id = R.id.dazijixiaoguo;
      CardView dazijixiaoguo = ViewBindings.findChildViewById(rootView, id);
      if (dazijixiaoguo == null) {
        break missingId;
      }

      id = R.id.demo;
      CardView demo = ViewBindings.findChildViewById(rootView, id);
      if (demo == null) {
        break missingId;
      }

      id = R.id.demo_layout;
      LinearLayout demoLayout = ViewBindings.findChildViewById(rootView, id);
      if (demoLayout == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      CardView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.jdad;
      CardView jdad = ViewBindings.findChildViewById(rootView, id);
      if (jdad == null) {
        break missingId;
      }

      id = R.id.jianyi;
      CardView jianyi = ViewBindings.findChildViewById(rootView, id);
      if (jianyi == null) {
        break missingId;
      }

      id = R.id.kapian;
      CardView kapian = ViewBindings.findChildViewById(rootView, id);
      if (kapian == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      id = R.id.shizhong;
      CardView shizhong = ViewBindings.findChildViewById(rootView, id);
      if (shizhong == null) {
        break missingId;
      }

      id = R.id.test_layout;
      LinearLayout testLayout = ViewBindings.findChildViewById(rootView, id);
      if (testLayout == null) {
        break missingId;
      }

      // Field names are the camelCase form of each id, for example textSpacerNoTitle1_layout
      // becomes textSpacerNoTitle1Layout, so an id renamed in the layout breaks this lookup.
      id = R.id.textSpacerNoTitle1_layout;
      CardView textSpacerNoTitle1Layout = ViewBindings.findChildViewById(rootView, id);
      if (textSpacerNoTitle1Layout == null) {
        break missingId;
      }

      id = R.id.time;
      CardView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.zishiying;
      CardView zishiying = ViewBindings.findChildViewById(rootView, id);
      if (zishiying == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameter list. Most parameters share the
      // CardView type, so a swap would still compile yet bind the wrong card to a field.
      return new ChooseModeLayoutBinding((LinearLayout) rootView, aboutApp,
          chooseModeLayoutTogoHandleWrite, chooseModeLayoutTogoOld, danmuyoutu, daojishi,
          dazijixiaoguo, demo, demoLayout, fullscreen, jdad, jianyi, kapian, mToolBar, shizhong,
          testLayout, textSpacerNoTitle1Layout, time, zishiying);
    }
    // Example: if jdad is absent, nine lookups succeed first, id holds R.id.jdad at the break, and
    // the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
