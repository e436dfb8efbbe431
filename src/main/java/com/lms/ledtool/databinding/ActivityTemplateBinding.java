/*
 * Exposes the four views of the template layout, rooted in a LinearLayout, as typed final fields.
 * Both inflate methods lead into bind, which resolves btnBack, etSearch, recyclerViewTemplates and
 * txtTemplateCount in that order. Only after all four are found does it call the private
 * constructor, so a returned binding always holds every view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ActivityTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView recyclerViewTemplates;

  @NonNull
  public final TextView txtTemplateCount;

  private ActivityTemplateBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnBack,
      @NonNull EditText etSearch, @NonNull RecyclerView recyclerViewTemplates,
      @NonNull TextView txtTemplateCount) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etSearch = etSearch;
    this.recyclerViewTemplates = recyclerViewTemplates;
    this.txtTemplateCount = txtTemplateCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps this layout's root as the value passed
    // to bind; inflating with attachment would return parent instead.
    View root = inflater.inflate(R.layout.activity_template, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here, so callers that attach must
      // supply a container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemplateBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is not found.
    int id;
    // The first lookup below to come back null decides the id in the error; for example, a layout
    // lacking both etSearch and txtTemplateCount reports etSearch.
    missingId: {
      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.recyclerViewTemplates;
      RecyclerView recyclerViewTemplates = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTemplates == null) {
        break missingId;
      }

      id = R.id.txtTemplateCount;
      TextView txtTemplateCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTemplateCount == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose root is a LinearLayout.
      return new ActivityTemplateBinding((LinearLayout) rootView, btnBack, etSearch,
          recyclerViewTemplates, txtTemplateCount);
    }
    // Only the break path arrives here, with id still set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
