/*
 * Binds the new_home_fragment_layout tree, a LinearLayout root with a RecyclerView and a title
 * text view, to typed fields. Both inflate overloads pass the new root to bind, which resolves the
 * two ids in order and throws if either is absent. The RecyclerView field gets no adapter or
 * layout manager here; the caller must set them.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class NewHomeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView changyongRecyclerView;

  @NonNull
  public final TextView title;

  private NewHomeFragmentLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView changyongRecyclerView, @NonNull TextView title) {
    this.rootView = rootView;
    this.changyongRecyclerView = changyongRecyclerView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewHomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving the root without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewHomeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; a true attachToParent then adds the root by
    // hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.new_home_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewHomeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view; id then names that view.
    int id;
    missingId: {
      // The list is checked first, so if both views are missing the exception names
      // changyong_RecyclerView.
      id = R.id.changyong_RecyclerView;
      RecyclerView changyongRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (changyongRecyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting to LinearLayout means any other root class throws ClassCastException here.
      return new NewHomeFragmentLayoutBinding((LinearLayout) rootView, changyongRecyclerView,
          title);
    }
    // Example: if the RecyclerView resolves but title does not, id is R.id.title and the message
    // ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
