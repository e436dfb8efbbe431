/*
 * Binds the fourteen views of the wall host layout, rooted in a LinearLayout, to final typed
 * fields. An activity can then use them without doing its own lookups. Both inflate methods hand
 * the inflated root to bind, which resolves every id in a fixed order and only then calls the
 * private constructor. Since the constructor runs only after all fourteen lookups succeed, every
 * field of a returned binding is non-null. If any id is absent, bind throws a NullPointerException
 * naming the first one, and no binding is created.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ActivityWallHostBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnPause;

  @NonNull
  public final Button btnReset;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout inputCard;

  @NonNull
  public final LinearLayout llBgColors;

  @NonNull
  public final LinearLayout llTextColors;

  @NonNull
  public final RecyclerView rvSlaves;

  @NonNull
  public final RecyclerView rvTemplates;

  @NonNull
  public final SeekBar seekSpeed;

  @NonNull
  public final SeekBar seekTextSize;

  @NonNull
  public final TextView tvBadge;

  @NonNull
  public final TextView tvWaiting;

  /**
   * Private and called only from bind, so each argument has already passed a null check.
   */
  private ActivityWallHostBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnPause, @NonNull Button btnReset, @NonNull Button btnStart,
      @NonNull EditText etContent, @NonNull LinearLayout inputCard,
      @NonNull LinearLayout llBgColors, @NonNull LinearLayout llTextColors,
      @NonNull RecyclerView rvSlaves, @NonNull RecyclerView rvTemplates,
      @NonNull SeekBar seekSpeed, @NonNull SeekBar seekTextSize, @NonNull TextView tvBadge,
      @NonNull TextView tvWaiting) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnPause = btnPause;
    this.btnReset = btnReset;
    this.btnStart = btnStart;
    this.etContent = etContent;
    this.inputCard = inputCard;
    this.llBgColors = llBgColors;
    this.llTextColors = llTextColors;
    this.rvSlaves = rvSlaves;
    this.rvTemplates = rvTemplates;
    this.seekSpeed = seekSpeed;
    this.seekTextSize = seekTextSize;
    this.tvBadge = tvBadge;
    this.tvWaiting = tvWaiting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout given to bind, suitable for setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityWallHostBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call because attaching here would make inflate return
    // parent, and bind would then search the wrong tree; parent is still passed so the layout
    // params match it.
    View root = inflater.inflate(R.layout.activity_wall_host, parent, false);
    // Needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallHostBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // Fourteen checks run in sequence and the exception reports the earliest failure, so a layout
    // missing both btnStart and tvWaiting reports btnStart.
    missingId: {
      id = R.id.btnBack;
      // findChildViewById looks through the root's descendants and returns null when none has this
      // id.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnPause;
      Button btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnReset;
      Button btnReset = ViewBindings.findChildViewById(rootView, id);
      if (btnReset == null) {
        break missingId;
      }

      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.inputCard;
      LinearLayout inputCard = ViewBindings.findChildViewById(rootView, id);
      if (inputCard == null) {
        break missingId;
      }

      id = R.id.llBgColors;
      LinearLayout llBgColors = ViewBindings.findChildViewById(rootView, id);
      if (llBgColors == null) {
        break missingId;
      }

      id = R.id.llTextColors;
      LinearLayout llTextColors = ViewBindings.findChildViewById(rootView, id);
      if (llTextColors == null) {
        break missingId;
      }

      id = R.id.rvSlaves;
      // Both RecyclerViews are only looked up here; this binding sets no adapter or layout manager
      // on them.
      RecyclerView rvSlaves = ViewBindings.findChildViewById(rootView, id);
      if (rvSlaves == null) {
        break missingId;
      }

      id = R.id.rvTemplates;
      RecyclerView rvTemplates = ViewBindings.findChildViewById(rootView, id);
      if (rvTemplates == null) {
        break missingId;
      }

      id = R.id.seekSpeed;
      SeekBar seekSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekSpeed == null) {
        break missingId;
      }

      id = R.id.seekTextSize;
      SeekBar seekTextSize = ViewBindings.findChildViewById(rootView, id);
      if (seekTextSize == null) {
        break missingId;
      }

      id = R.id.tvBadge;
      TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvBadge == null) {
        break missingId;
      }

      id = R.id.tvWaiting;
      TextView tvWaiting = ViewBindings.findChildViewById(rootView, id);
      if (tvWaiting == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a LinearLayout; a different root type
      // fails with ClassCastException instead.
      return new ActivityWallHostBinding((LinearLayout) rootView, btnBack, btnPause, btnReset,
          btnStart, etContent, inputCard, llBgColors, llTextColors, rvSlaves, rvTemplates,
          seekSpeed, seekTextSize, tvBadge, tvWaiting);
    }
    // Runs only after a break, with id naming the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
