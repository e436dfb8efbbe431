/*
 * Binds the fragment_laboratory layout, a LinearLayout root holding twelve required views. These
 * are two RecyclerViews, header, content and chevron views for the demo and time sections, the
 * card_lab_beat_sync frame, the shiyansidedeng and shiyansidedeng1 views, and a title. inflate
 * produces the tree, and bind resolves the views in turn, building the binding only when every
 * lookup succeeds. The binding only holds references; no adapters or listeners are set here.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class FragmentLaboratoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout cardLabBeatSync;

  /**
   * Returned as found; this binding sets no adapter on it or on demoRecyclerView.
   */
  @NonNull
  public final RecyclerView changyongRecyclerView;

  @NonNull
  public final ImageView chevronDemoSection;

  @NonNull
  public final ImageView chevronTimeSection;

  @NonNull
  public final LinearLayout contentDemoSection;

  @NonNull
  public final LinearLayout contentTimeSection;

  @NonNull
  public final RecyclerView demoRecyclerView;

  @NonNull
  public final LinearLayout headerDemoSection;

  @NonNull
  public final LinearLayout headerTimeSection;

  /**
   * These are two distinct ids of different types: shiyansidedeng resolves to an ImageView and
   * shiyansidedeng1 to a RelativeLayout, so a view of the wrong class under either id fails with
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final ImageView shiyansidedeng;

  @NonNull
  public final RelativeLayout shiyansidedeng1;

  @NonNull
  public final TextView title;

  /**
   * Takes the twelve views in the same order that bind finds them.
   */
  private FragmentLaboratoryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout cardLabBeatSync, @NonNull RecyclerView changyongRecyclerView,
      @NonNull ImageView chevronDemoSection, @NonNull ImageView chevronTimeSection,
      @NonNull LinearLayout contentDemoSection, @NonNull LinearLayout contentTimeSection,
      @NonNull RecyclerView demoRecyclerView, @NonNull LinearLayout headerDemoSection,
      @NonNull LinearLayout headerTimeSection, @NonNull ImageView shiyansidedeng,
      @NonNull RelativeLayout shiyansidedeng1, @NonNull TextView title) {
    this.rootView = rootView;
    this.cardLabBeatSync = cardLabBeatSync;
    this.changyongRecyclerView = changyongRecyclerView;
    this.chevronDemoSection = chevronDemoSection;
    this.chevronTimeSection = chevronTimeSection;
    this.contentDemoSection = contentDemoSection;
    this.contentTimeSection = contentTimeSection;
    this.demoRecyclerView = demoRecyclerView;
    this.headerDemoSection = headerDemoSection;
    this.headerTimeSection = headerTimeSection;
    this.shiyansidedeng = shiyansidedeng;
    this.shiyansidedeng1 = shiyansidedeng1;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaboratoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached with no parent layout params; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaboratoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for layout params but never attached by the inflater, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.fragment_laboratory, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here, before any lookup runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaboratoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported after the block.
    int id;
    // The checks run in the order below, so when several views are absent only the first is
    // reported; for example, with both header_demo_section and title missing, the message names
    // header_demo_section and title is never searched.
    missingId: {
      id = R.id.card_lab_beat_sync;
      FrameLayout cardLabBeatSync = ViewBindings.findChildViewById(rootView, id);
      if (cardLabBeatSync == null) {
        break missingId;
      }

      // The id keeps its mixed case, changyong_RecyclerView, while the field uses camel case.
      id = R.id.changyong_RecyclerView;
      RecyclerView changyongRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (changyongRecyclerView == null) {
        break missingId;
      }

      id = R.id.chevron_demo_section;
      ImageView chevronDemoSection = ViewBindings.findChildViewById(rootView, id);
      if (chevronDemoSection == null) {
        break missingId;
      }

      id = R.id.chevron_time_section;
      ImageView chevronTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (chevronTimeSection == null) {
        break missingId;
      }

      id = R.id.content_demo_section;
      LinearLayout contentDemoSection = ViewBindings.findChildViewById(rootView, id);
      if (contentDemoSection == null) {
        break missingId;
      }

      id = R.id.content_time_section;
      LinearLayout contentTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (contentTimeSection == null) {
        break missingId;
      }

      id = R.id.demo_RecyclerView;
      RecyclerView demoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (demoRecyclerView == null) {
        break missingId;
      }

      id = R.id.header_demo_section;
      LinearLayout headerDemoSection = ViewBindings.findChildViewById(rootView, id);
      if (headerDemoSection == null) {
        break missingId;
      }

      id = R.id.header_time_section;
      LinearLayout headerTimeSection = ViewBindings.findChildViewById(rootView, id);
      if (headerTimeSection == null) {
        break missingId;
      }

      id = R.id.shiyansidedeng;
      ImageView shiyansidedeng = ViewBindings.findChildViewById(rootView, id);
      if (shiyansidedeng == null) {
        break missingId;
      }

      id = R.id.shiyansidedeng1;
      RelativeLayout shiyansidedeng1 = ViewBindings.findChildViewById(rootView, id);
      if (shiyansidedeng1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only once all twelve views are found; a different root
      // type throws ClassCastException.
      return new FragmentLaboratoryBinding((LinearLayout) rootView, cardLabBeatSync,
          changyongRecyclerView, chevronDemoSection, chevronTimeSection, contentDemoSection,
          contentTimeSection, demoRecyclerView, headerDemoSection, headerTimeSection, shiyansidedeng,
          shiyansidedeng1, title);
    }
    // Reached only by a break; id names the failed lookup, and getResourceName turns it into a
    // readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
