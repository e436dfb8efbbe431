/*
 * Wraps an inflated screen layout so that its 22 child views can be used as typed, non-null fields
 * instead of repeated id lookups. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or pass a tree inflated elsewhere straight to bind. bind
 * looks up each required id under the root in a fixed order and throws on the first one that is
 * absent, so a binding object exists only with every field filled. The root itself is kept
 * privately and returned by getRoot.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ActivityGreetingCardBinding implements ViewBinding {
  /**
   * The top-level view of the tree; bind casts it to LinearLayout, so a layout whose root has
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds one child found by id in bind; the fields are final and set once
   * in the constructor, so for the binding's lifetime they point at the views of this one inflated
   * tree.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button btnEmojiClear;

  @NonNull
  public final Button btnEmojiClose;

  @NonNull
  public final Button btnEmojiDelete;

  @NonNull
  public final ImageButton btnFullscreen;

  @NonNull
  public final Button btnFullscreenText;

  @NonNull
  public final Button btnSetWallpaper;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final LinearLayout colorContainer;

  @NonNull
  public final NestedScrollView controlsArea;

  @NonNull
  public final LinearLayout emojiInputPanel;

  @NonNull
  public final LinearLayout emojiRowPrimary;

  @NonNull
  public final LinearLayout emojiRowSecondary;

  @NonNull
  public final LinearLayout emojiRowTertiary;

  @NonNull
  public final AppCompatEditText etEmojis;

  @NonNull
  public final AppCompatEditText etMessage;

  @NonNull
  public final LinearLayout headerOverlay;

  @NonNull
  public final RelativeLayout marqueeContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout templateContainer;

  @NonNull
  public final TextView tvGreetingCardHint;

  @NonNull
  public final TextView tvGreetingCardStatus;

  private ActivityGreetingCardBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull Button btnEmojiClear, @NonNull Button btnEmojiClose, @NonNull Button btnEmojiDelete,
      @NonNull ImageButton btnFullscreen, @NonNull Button btnFullscreenText,
      @NonNull Button btnSetWallpaper, @NonNull Button btnUpdate,
      @NonNull LinearLayout colorContainer, @NonNull NestedScrollView controlsArea,
      @NonNull LinearLayout emojiInputPanel, @NonNull LinearLayout emojiRowPrimary,
      @NonNull LinearLayout emojiRowSecondary, @NonNull LinearLayout emojiRowTertiary,
      @NonNull AppCompatEditText etEmojis, @NonNull AppCompatEditText etMessage,
      @NonNull LinearLayout headerOverlay, @NonNull RelativeLayout marqueeContainer,
      @NonNull RecyclerView recyclerView, @NonNull LinearLayout templateContainer,
      @NonNull TextView tvGreetingCardHint, @NonNull TextView tvGreetingCardStatus) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEmojiClear = btnEmojiClear;
    this.btnEmojiClose = btnEmojiClose;
    this.btnEmojiDelete = btnEmojiDelete;
    this.btnFullscreen = btnFullscreen;
    this.btnFullscreenText = btnFullscreenText;
    this.btnSetWallpaper = btnSetWallpaper;
    this.btnUpdate = btnUpdate;
    this.colorContainer = colorContainer;
    this.controlsArea = controlsArea;
    this.emojiInputPanel = emojiInputPanel;
    this.emojiRowPrimary = emojiRowPrimary;
    this.emojiRowSecondary = emojiRowSecondary;
    this.emojiRowTertiary = emojiRowTertiary;
    this.etEmojis = etEmojis;
    this.etMessage = etMessage;
    this.headerOverlay = headerOverlay;
    this.marqueeContainer = marqueeContainer;
    this.recyclerView = recyclerView;
    this.templateContainer = templateContainer;
    this.tvGreetingCardHint = tvGreetingCardHint;
    this.tvGreetingCardStatus = tvGreetingCardStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object bind received, typed as LinearLayout, which narrows the View return
    // type of the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static ActivityGreetingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout attributes are not turned
    // into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that the parent, when given, only supplies layout params; attaching
    // is done by hand below so that bind receives the layout's own root rather than the parent,
    // which the inflater would return when attaching.
    View root = inflater.inflate(R.layout.activity_greeting_card, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; with a null parent this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that has these ids under rootView, wherever it was inflated; the lookups run
   * in declared order and the first absent id decides the error, so with both btnBack and
   * btnUpdate missing the message names btnBack.
   */
  @NonNull
  public static ActivityGreetingCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, while full success
    // returns from inside it, so the code after the block runs only on failure.
    missingId: {
      // id is declared outside the block and assigned before each lookup, so after a break it
      // still holds the id that was not found.
      id = R.id.btnBack;
      // Null when no view with this id exists under rootView; the result is cast to the local's
      // type, so a view of the wrong class fails here with ClassCastException instead of breaking.
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEmojiClear;
      Button btnEmojiClear = ViewBindings.findChildViewById(rootView, id);
      if (btnEmojiClear == null) {
        break missingId;
      }

      id = R.id.btnEmojiClose;
      Button btnEmojiClose = ViewBindings.findChildViewById(rootView, id);
      if (btnEmojiClose == null) {
        break missingId;
      }

      id = R.id.btnEmojiDelete;
      Button btnEmojiDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnEmojiDelete == null) {
        break missingId;
      }

      id = R.id.btnFullscreen;
      ImageButton btnFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreen == null) {
        break missingId;
      }

      id = R.id.btnFullscreenText;
      Button btnFullscreenText = ViewBindings.findChildViewById(rootView, id);
      if (btnFullscreenText == null) {
        break missingId;
      }

      id = R.id.btnSetWallpaper;
      Button btnSetWallpaper = ViewBindings.findChildViewById(rootView, id);
      if (btnSetWallpaper == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.colorContainer;
      LinearLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.controlsArea;
      NestedScrollView controlsArea = ViewBindings.findChildViewById(rootView, id);
      if (controlsArea == null) {
        break missingId;
      }

      id = R.id.emojiInputPanel;
      LinearLayout emojiInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (emojiInputPanel == null) {
        break missingId;
      }

      id = R.id.emojiRowPrimary;
      LinearLayout emojiRowPrimary = ViewBindings.findChildViewById(rootView, id);
      if (emojiRowPrimary == null) {
        break missingId;
      }

      id = R.id.emojiRowSecondary;
      LinearLayout emojiRowSecondary = ViewBindings.findChildViewById(rootView, id);
      if (emojiRowSecondary == null) {
        break missingId;
      }

      id = R.id.emojiRowTertiary;
      LinearLayout emojiRowTertiary = ViewBindings.findChildViewById(rootView, id);
      if (emojiRowTertiary == null) {
        break missingId;
      }

      id = R.id.etEmojis;
      AppCompatEditText etEmojis = ViewBindings.findChildViewById(rootView, id);
      if (etEmojis == null) {
        break missingId;
      }

      id = R.id.etMessage;
      AppCompatEditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.headerOverlay;
      LinearLayout headerOverlay = ViewBindings.findChildViewById(rootView, id);
      if (headerOverlay == null) {
        break missingId;
      }

      id = R.id.marqueeContainer;
      RelativeLayout marqueeContainer = ViewBindings.findChildViewById(rootView, id);
      if (marqueeContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.templateContainer;
      LinearLayout templateContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateContainer == null) {
        break missingId;
      }

      id = R.id.tvGreetingCardHint;
      TextView tvGreetingCardHint = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingCardHint == null) {
        break missingId;
      }

      id = R.id.tvGreetingCardStatus;
      TextView tvGreetingCardStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetingCardStatus == null) {
        break missingId;
      }

      // Reached only when all 22 lookups found a view, so none of the constructor arguments is
      // null.
      return new ActivityGreetingCardBinding((LinearLayout) rootView, btnBack, btnEmojiClear,
          btnEmojiClose, btnEmojiDelete, btnFullscreen, btnFullscreenText, btnSetWallpaper,
          btnUpdate, colorContainer, controlsArea, emojiInputPanel, emojiRowPrimary,
          emojiRowSecondary, emojiRowTertiary, etEmojis, etMessage, headerOverlay, marqueeContainer,
          recyclerView, templateContainer, tvGreetingCardHint, tvGreetingCardStatus);
    }
    // Turns the numeric id into its package-qualified resource name so that the message shows
    // which view is absent, for example a name ending in id/etMessage when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // The label above and this String share the name missingId, which Java allows because labels
    // and variables are kept apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
