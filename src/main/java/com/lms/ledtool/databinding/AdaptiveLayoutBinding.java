/*
 * Binds the adaptive_layout resource, a ConstraintLayout root holding one AutofitTextView. inflate
 * creates the tree, and bind looks up fullscreen_content1, returning the binding or throwing when
 * that view is absent.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

import me.grantland.widget.AutofitTextView;

public final class AdaptiveLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutofitTextView fullscreenContent1;

  private AdaptiveLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutofitTextView fullscreenContent1) {
    this.rootView = rootView;
    this.fullscreenContent1 = fullscreenContent1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdaptiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdaptiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so the inflater only borrows the parent for layout
    // parameters. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.adaptive_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdaptiveLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With one required view the block has a single exit. A null lookup breaks to the throw;
    // otherwise the root is cast to ConstraintLayout and wrapped.
    missingId: {
      id = R.id.fullscreen_content1;
      AutofitTextView fullscreenContent1 = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenContent1 == null) {
        break missingId;
      }

      return new AdaptiveLayoutBinding((ConstraintLayout) rootView, fullscreenContent1);
    }
    // id still holds R.id.fullscreen_content1 here, the only value it can have at this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
