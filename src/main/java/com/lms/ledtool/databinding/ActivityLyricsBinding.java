/*
 * Binds the activity_lyrics layout: thirteen child views (two buttons, an image button, a linear
 * layout, a scroll view, three seek bars and five text views) under a RelativeLayout root. Either
 * inflate overload builds the tree, attaching it to a parent only when asked, and then calls bind.
 * bind fetches each child by id in a fixed order and leaves the labelled block at the first id
 * that finds nothing. That id's resource name goes into the thrown exception. When all are found,
 * the root and children go into a new instance whose fields are final and never change.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ActivityLyricsBinding implements ViewBinding {
  /**
   * Cast from the view bind received; getRoot returns this object, not a new one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnClosePanel;

  @NonNull
  public final Button btnEditLyrics;

  @NonNull
  public final Button btnPlayPause;

  @NonNull
  public final LinearLayout controlPanel;

  @NonNull
  public final ScrollView scrollViewLyrics;

  /**
   * The three seek bars share one type, so swapped ids in the layout would still bind without
   * error; only the ids tell them apart.
   */
  @NonNull
  public final SeekBar seekBarBrightness;

  @NonNull
  public final SeekBar seekBarFontSize;

  @NonNull
  public final SeekBar seekBarSpeed;

  /**
   * The five text views likewise share one type, so the type check at lookup cannot catch an id
   * given to the wrong one.
   */
  @NonNull
  public final TextView txtBrightness;

  @NonNull
  public final TextView txtFontSize;

  @NonNull
  public final TextView txtHint;

  @NonNull
  public final TextView txtLyrics;

  @NonNull
  public final TextView txtSpeed;

  /**
   * Private: only bind calls it, and only once every argument has been found, so no field is ever
   * null.
   */
  private ActivityLyricsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnClosePanel, @NonNull Button btnEditLyrics,
      @NonNull Button btnPlayPause, @NonNull LinearLayout controlPanel,
      @NonNull ScrollView scrollViewLyrics, @NonNull SeekBar seekBarBrightness,
      @NonNull SeekBar seekBarFontSize, @NonNull SeekBar seekBarSpeed,
      @NonNull TextView txtBrightness, @NonNull TextView txtFontSize, @NonNull TextView txtHint,
      @NonNull TextView txtLyrics, @NonNull TextView txtSpeed) {
    this.rootView = rootView;
    this.btnClosePanel = btnClosePanel;
    this.btnEditLyrics = btnEditLyrics;
    this.btnPlayPause = btnPlayPause;
    this.controlPanel = controlPanel;
    this.scrollViewLyrics = scrollViewLyrics;
    this.seekBarBrightness = seekBarBrightness;
    this.seekBarFontSize = seekBarFontSize;
    this.seekBarSpeed = seekBarSpeed;
    this.txtBrightness = txtBrightness;
    this.txtFontSize = txtFontSize;
    this.txtHint = txtHint;
    this.txtLyrics = txtLyrics;
    this.txtSpeed = txtSpeed;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLyricsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller gets a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLyricsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on; the inflater returns the layout's own root, and bind
    // depends on that.
    View root = inflater.inflate(R.layout.activity_lyrics, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLyricsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Checks start here and run down the list; if btnClosePanel and txtSpeed were both absent,
      // only btnClosePanel would be reported.
      id = R.id.btnClosePanel;
      // The lookup result is cast to the declared type, so a view with this id that is not an
      // ImageButton throws ClassCastException here instead of breaking out.
      ImageButton btnClosePanel = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePanel == null) {
        break missingId;
      }

      id = R.id.btnEditLyrics;
      Button btnEditLyrics = ViewBindings.findChildViewById(rootView, id);
      if (btnEditLyrics == null) {
        break missingId;
      }

      id = R.id.btnPlayPause;
      Button btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.controlPanel;
      LinearLayout controlPanel = ViewBindings.findChildViewById(rootView, id);
      if (controlPanel == null) {
        break missingId;
      }

      id = R.id.scrollViewLyrics;
      ScrollView scrollViewLyrics = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewLyrics == null) {
        break missingId;
      }

      // The seek bars are fetched one by one like every other view; their order matters only for
      // which missing id gets reported.
      id = R.id.seekBarBrightness;
      SeekBar seekBarBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBrightness == null) {
        break missingId;
      }

      id = R.id.seekBarFontSize;
      SeekBar seekBarFontSize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarFontSize == null) {
        break missingId;
      }

      id = R.id.seekBarSpeed;
      SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      id = R.id.txtBrightness;
      TextView txtBrightness = ViewBindings.findChildViewById(rootView, id);
      if (txtBrightness == null) {
        break missingId;
      }

      id = R.id.txtFontSize;
      TextView txtFontSize = ViewBindings.findChildViewById(rootView, id);
      if (txtFontSize == null) {
        break missingId;
      }

      id = R.id.txtHint;
      TextView txtHint = ViewBindings.findChildViewById(rootView, id);
      if (txtHint == null) {
        break missingId;
      }

      // If txtLyrics were the only missing view, every earlier lookup would succeed and the break
      // would come from here.
      id = R.id.txtLyrics;
      TextView txtLyrics = ViewBindings.findChildViewById(rootView, id);
      if (txtLyrics == null) {
        break missingId;
      }

      id = R.id.txtSpeed;
      TextView txtSpeed = ViewBindings.findChildViewById(rootView, id);
      if (txtSpeed == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ActivityLyricsBinding((RelativeLayout) rootView, btnClosePanel, btnEditLyrics,
          btnPlayPause, controlPanel, scrollViewLyrics, seekBarBrightness, seekBarFontSize,
          seekBarSpeed, txtBrightness, txtFontSize, txtHint, txtLyrics, txtSpeed);
    }
    // id still holds the last id assigned before the break, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
