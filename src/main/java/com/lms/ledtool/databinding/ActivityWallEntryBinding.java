/*
 * Gives typed references to the four views of the wall entry layout, whose root is a LinearLayout.
 * Callers get an instance only through inflate or bind. bind finds btnBack, btnGuide, cardHost and
 * cardSlave in that order, and if any is absent it throws, naming the first, before any object is
 * built.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ActivityWallEntryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  /**
   * Typed as TextView, so the view with this id must be a TextView or one of its subclasses for
   * the typed lookup to succeed.
   */
  @NonNull
  public final TextView btnGuide;

  @NonNull
  public final LinearLayout cardHost;

  @NonNull
  public final LinearLayout cardSlave;

  private ActivityWallEntryBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull TextView btnGuide, @NonNull LinearLayout cardHost, @NonNull LinearLayout cardSlave) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnGuide = btnGuide;
    this.cardHost = cardHost;
    this.cardSlave = cardSlave;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWallEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWallEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the value handed to bind is this layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_wall_entry, parent, false);
    // attachToParent true with a null parent throws on addView, so attaching needs a real
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWallEntryBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // If cardHost and cardSlave were both missing, id would be R.id.cardHost when the block is
    // left, since cardHost is checked first.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnGuide;
      TextView btnGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnGuide == null) {
        break missingId;
      }

      id = R.id.cardHost;
      LinearLayout cardHost = ViewBindings.findChildViewById(rootView, id);
      if (cardHost == null) {
        break missingId;
      }

      id = R.id.cardSlave;
      LinearLayout cardSlave = ViewBindings.findChildViewById(rootView, id);
      if (cardSlave == null) {
        break missingId;
      }

      return new ActivityWallEntryBinding((LinearLayout) rootView, btnBack, btnGuide, cardHost,
          cardSlave);
    }
    // Converts the failing id to its resource name so the exception text shows which view was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
