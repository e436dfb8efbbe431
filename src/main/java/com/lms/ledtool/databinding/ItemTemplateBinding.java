/*
 * Binds the item_template layout, whose root is a CardView, to seven typed children: a
 * LinearLayout and six TextViews. inflate creates the tree and forwards its root to bind. bind
 * resolves the children in a fixed order and stops at the first one it cannot find, throwing a
 * NullPointerException with that id's resource name. A binding is constructed only after all seven
 * are found, so no field of a returned instance is null and callers can use the fields without
 * checks.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ItemTemplateBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout previewContainer;

  @NonNull
  public final TextView tvPreviewText;

  @NonNull
  public final TextView tvTemplateDescription;

  @NonNull
  public final TextView tvTemplateIcon;

  @NonNull
  public final TextView tvTemplateName;

  @NonNull
  public final TextView tvTemplateTag1;

  @NonNull
  public final TextView tvTemplateTag2;

  private ItemTemplateBinding(@NonNull CardView rootView, @NonNull LinearLayout previewContainer,
      @NonNull TextView tvPreviewText, @NonNull TextView tvTemplateDescription,
      @NonNull TextView tvTemplateIcon, @NonNull TextView tvTemplateName,
      @NonNull TextView tvTemplateTag1, @NonNull TextView tvTemplateTag2) {
    this.rootView = rootView;
    this.previewContainer = previewContainer;
    this.tvPreviewText = tvPreviewText;
    this.tvTemplateDescription = tvTemplateDescription;
    this.tvTemplateIcon = tvTemplateIcon;
    this.tvTemplateName = tvTemplateName;
    this.tvTemplateTag1 = tvTemplateTag1;
    this.tvTemplateTag2 = tvTemplateTag2;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the CardView itself for bind. Passing parent still lets the
    // inflater build matching layout params. The manual addView attaches only on request, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Order matters only for the error: with previewContainer and tvTemplateTag2 both absent, id
      // stops at R.id.previewContainer and the message names that one.
      id = R.id.previewContainer;
      LinearLayout previewContainer = ViewBindings.findChildViewById(rootView, id);
      if (previewContainer == null) {
        break missingId;
      }

      id = R.id.tvPreviewText;
      TextView tvPreviewText = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewText == null) {
        break missingId;
      }

      id = R.id.tvTemplateDescription;
      TextView tvTemplateDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateDescription == null) {
        break missingId;
      }

      id = R.id.tvTemplateIcon;
      TextView tvTemplateIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateIcon == null) {
        break missingId;
      }

      id = R.id.tvTemplateName;
      TextView tvTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateName == null) {
        break missingId;
      }

      id = R.id.tvTemplateTag1;
      TextView tvTemplateTag1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTag1 == null) {
        break missingId;
      }

      // Reaching this last check means the six earlier lookups all succeeded.
      id = R.id.tvTemplateTag2;
      TextView tvTemplateTag2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTemplateTag2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a CardView, even after
      // every child was found.
      return new ItemTemplateBinding((CardView) rootView, previewContainer, tvPreviewText,
          tvTemplateDescription, tvTemplateIcon, tvTemplateName, tvTemplateTag1, tvTemplateTag2);
    }
    // getResourceName turns the numeric id into its full resource name, which gives a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
