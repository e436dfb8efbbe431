/*
 * Binds the greeting-banner screen's layout to typed fields: a LinearLayout root holding a
 * GreetingBannerView, a back ImageButton, two EditText inputs, two LinearLayout containers and two
 * TextViews. inflate builds the tree from R.layout.activity_greeting_banner and passes it to bind.
 * bind looks each of the eight children up by ID and stores them in an immutable instance. If any
 * one is missing, bind throws naming the first missing ID in its lookup order, and no partly
 * filled binding is returned.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.ui.greeting.GreetingBannerView;

public final class ActivityGreetingBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GreetingBannerView bannerView;

  /**
   * Typed as ImageButton here, while the dot-matrix binding in this package types its btnBack as
   * ImageView. ImageButton extends ImageView, so code shared between the two screens can rely only
   * on the ImageView API for this field.
   */
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText etEmoji;

  @NonNull
  public final EditText etTitle;

  /**
   * Both containers are bound as plain LinearLayouts; the binding neither adds nor inspects their
   * children, so any items inside are handled by the caller.
   */
  @NonNull
  public final LinearLayout templateContainer;

  @NonNull
  public final LinearLayout themeContainer;

  @NonNull
  public final TextView tvBannerHint;

  @NonNull
  public final TextView tvBannerStatus;

  private ActivityGreetingBannerBinding(@NonNull LinearLayout rootView,
      @NonNull GreetingBannerView bannerView, @NonNull ImageButton btnBack,
      @NonNull EditText etEmoji, @NonNull EditText etTitle,
      @NonNull LinearLayout templateContainer, @NonNull LinearLayout themeContainer,
      @NonNull TextView tvBannerHint, @NonNull TextView tvBannerStatus) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.btnBack = btnBack;
    this.etEmoji = etEmoji;
    this.etTitle = etTitle;
    this.templateContainer = templateContainer;
    this.themeContainer = themeContainer;
    this.tvBannerHint = tvBannerHint;
    this.tvBannerStatus = tvBannerStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreetingBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreetingBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_greeting_banner, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreetingBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerView;
      GreetingBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etEmoji;
      EditText etEmoji = ViewBindings.findChildViewById(rootView, id);
      if (etEmoji == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.templateContainer;
      LinearLayout templateContainer = ViewBindings.findChildViewById(rootView, id);
      if (templateContainer == null) {
        break missingId;
      }

      id = R.id.themeContainer;
      LinearLayout themeContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeContainer == null) {
        break missingId;
      }

      id = R.id.tvBannerHint;
      TextView tvBannerHint = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerHint == null) {
        break missingId;
      }

      id = R.id.tvBannerStatus;
      TextView tvBannerStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBannerStatus == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root and runs only after all eight lookups succeed.
      return new ActivityGreetingBannerBinding((LinearLayout) rootView, bannerView, btnBack,
          etEmoji, etTitle, templateContainer, themeContainer, tvBannerHint, tvBannerStatus);
    }
    // Resolves the numeric id to its resource name, such as one ending in id/etTitle, so the
    // message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
