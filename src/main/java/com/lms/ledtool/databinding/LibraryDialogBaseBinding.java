/*
 * Binds R.layout.library_dialog_base, a LinearLayout root holding two FrameLayouts that bind
 * fetches by id. The root is exposed both through getRoot() and as viewDialogContent, so both
 * refer to the same object. A missing FrameLayout stops binding with a NullPointerException naming
 * its id, and fl_btn_panel is checked first.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class LibraryDialogBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flBtnPanel;

  @NonNull
  public final FrameLayout flContainer;

  /**
   * Same object as rootView, taken from the root by a cast instead of a child lookup.
   */
  @NonNull
  public final LinearLayout viewDialogContent;

  private LibraryDialogBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flBtnPanel, @NonNull FrameLayout flContainer,
      @NonNull LinearLayout viewDialogContent) {
    this.rootView = rootView;
    this.flBtnPanel = flBtnPanel;
    this.flContainer = flContainer;
    this.viewDialogContent = viewDialogContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryDialogBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryDialogBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the returned root is the layout itself; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.library_dialog_base, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryDialogBaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.fl_btn_panel;
      FrameLayout flBtnPanel = ViewBindings.findChildViewById(rootView, id);
      if (flBtnPanel == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout viewDialogContent = (LinearLayout) rootView;

      return new LibraryDialogBaseBinding((LinearLayout) rootView, flBtnPanel, flContainer,
          viewDialogContent);
    }
    // Example: if fl_btn_panel is found but fl_container is not, id is R.id.fl_container and the
    // message ends with a name of the form package:id/fl_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
