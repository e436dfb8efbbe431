/*
 * Binds a small layout with a RelativeLayout root to a nested RelativeLayout and an image view. It
 * also exposes the root a second time as rlContent. Both inflate overloads end in bind, which
 * needs exactly two lookups, because rlContent is taken from the root rather than searched for.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class UnlockViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout found under R.id.fram_UnLockContainer, distinct from the root.
   */
  @NonNull
  public final RelativeLayout framUnLockContainer;

  @NonNull
  public final ImageView imgvLockIcon;

  /**
   * Always the same object as rootView, set from the root in bind.
   */
  @NonNull
  public final RelativeLayout rlContent;

  private UnlockViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout framUnLockContainer, @NonNull ImageView imgvLockIcon,
      @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.framUnLockContainer = framUnLockContainer;
    this.imgvLockIcon = imgvLockIcon;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UnlockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UnlockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by addView below only when attachToParent is true, which then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.unlock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UnlockViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // The nested container is checked first; if both children are missing, fram_UnLockContainer
      // is the id reported.
      id = R.id.fram_UnLockContainer;
      RelativeLayout framUnLockContainer = ViewBindings.findChildViewById(rootView, id);
      if (framUnLockContainer == null) {
        break missingId;
      }

      id = R.id.imgv_LockIcon;
      ImageView imgvLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgvLockIcon == null) {
        break missingId;
      }

      // No lookup and no break: the root serves as rlContent, so this line cannot fail unless the
      // cast does.
      RelativeLayout rlContent = (RelativeLayout) rootView;

      // If the root is not a RelativeLayout, the cast throws ClassCastException before the binding
      // is built.
      return new UnlockViewBinding((RelativeLayout) rootView, framUnLockContainer, imgvLockIcon,
          rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
