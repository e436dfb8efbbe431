/*
 * Wraps an inflated toolbar layout whose root is a ConstraintLayout and keeps direct references to
 * its two image buttons and its title text view. Both inflate overloads end in bind, and bind can
 * also be called on a view inflated elsewhere. The constructor is private, so every instance comes
 * from bind and has all three children confirmed present. Later code reads these fields instead of
 * searching the view tree again.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ToolbarPomodoroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton pomodoroBack;

  @NonNull
  public final ImageButton pomodoroSettings;

  @NonNull
  public final TextView pomodoroToolbarTitle;

  private ToolbarPomodoroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton pomodoroBack, @NonNull ImageButton pomodoroSettings,
      @NonNull TextView pomodoroToolbarTitle) {
    this.rootView = rootView;
    this.pomodoroBack = pomodoroBack;
    this.pomodoroSettings = pomodoroSettings;
    this.pomodoroToolbarTitle = pomodoroToolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarPomodoroBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarPomodoroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.toolbar_pomodoro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarPomodoroBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.pomodoro_back;
      ImageButton pomodoroBack = ViewBindings.findChildViewById(rootView, id);
      if (pomodoroBack == null) {
        break missingId;
      }

      id = R.id.pomodoro_settings;
      ImageButton pomodoroSettings = ViewBindings.findChildViewById(rootView, id);
      if (pomodoroSettings == null) {
        break missingId;
      }

      id = R.id.pomodoro_toolbar_title;
      TextView pomodoroToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (pomodoroToolbarTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even when all
      // three children were found.
      return new ToolbarPomodoroBinding((ConstraintLayout) rootView, pomodoroBack, pomodoroSettings,
          pomodoroToolbarTitle);
    }
    // getResourceName gives the full resource name, so a missing back button yields a message of
    // the form "Missing required view with ID: package:id/pomodoro_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
