/*
 * Binds the activity_main layout: a button, three card views, a text input and a toolbar under a
 * LinearLayout root. inflate builds the tree and hands its root to bind. bind finds each child by
 * id and either returns a fully populated instance or throws on the first missing id. No lookup is
 * repeated later, because the final fields keep the views found at bind time.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * The root view bind was given, cast to LinearLayout and returned as is by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final CardView cardHistory;

  @NonNull
  public final CardView cardPixelLed;

  @NonNull
  public final CardView cardTemplates;

  @NonNull
  public final EditText editTextInput;

  @NonNull
  public final Toolbar mToolBar;

  /**
   * Private, so the only way in is bind, which passes only views it has found.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull Button btnStart,
      @NonNull CardView cardHistory, @NonNull CardView cardPixelLed, @NonNull CardView cardTemplates,
      @NonNull EditText editTextInput, @NonNull Toolbar mToolBar) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cardHistory = cardHistory;
    this.cardPixelLed = cardPixelLed;
    this.cardTemplates = cardTemplates;
    this.editTextInput = editTextInput;
    this.mToolBar = mToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root is the layout's own top view, which the cast
    // in bind expects.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Attaching happens here as a separate step; parent must not be null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when btnStart and mToolBar are both missing the message
      // names btnStart.
      id = R.id.btnStart;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cardHistory;
      // All three cards are CardView, so a mixed-up id among them binds without any error.
      CardView cardHistory = ViewBindings.findChildViewById(rootView, id);
      if (cardHistory == null) {
        break missingId;
      }

      id = R.id.cardPixelLed;
      CardView cardPixelLed = ViewBindings.findChildViewById(rootView, id);
      if (cardPixelLed == null) {
        break missingId;
      }

      id = R.id.cardTemplates;
      CardView cardTemplates = ViewBindings.findChildViewById(rootView, id);
      if (cardTemplates == null) {
        break missingId;
      }

      id = R.id.editTextInput;
      EditText editTextInput = ViewBindings.findChildViewById(rootView, id);
      if (editTextInput == null) {
        break missingId;
      }

      id = R.id.mToolBar;
      Toolbar mToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mToolBar == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, btnStart, cardHistory, cardPixelLed,
          cardTemplates, editTextInput, mToolBar);
    }
    // Resolves the id that caused the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
