/*
 * Binds one item_anniversary view tree: a LinearLayout holding four TextViews for date, sub, title
 * and type text. inflate creates the tree, with optional attachment, and bind finds the four
 * children by id in that order, throwing on the first one absent. The fields are set once, so an
 * instance stays tied to the tree it was bound to.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ItemAnniversaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTvDate;

  @NonNull
  public final TextView itemTvSub;

  @NonNull
  public final TextView itemTvTitle;

  @NonNull
  public final TextView itemTvType;

  /**
   * The constructor is private and is called only from bind, with all four TextViews found.
   */
  private ItemAnniversaryBinding(@NonNull LinearLayout rootView, @NonNull TextView itemTvDate,
      @NonNull TextView itemTvSub, @NonNull TextView itemTvTitle, @NonNull TextView itemTvType) {
    this.rootView = rootView;
    this.itemTvDate = itemTvDate;
    this.itemTvSub = itemTvSub;
    this.itemTvTitle = itemTvTitle;
    this.itemTvType = itemTvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnniversaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnniversaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned. With attachToParent true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.item_anniversary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnniversaryBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order date, sub, title, type decides which id is named: if item_tv_sub and
    // item_tv_type are both absent, item_tv_sub is reported.
    missingId: {
      id = R.id.item_tv_date;
      TextView itemTvDate = ViewBindings.findChildViewById(rootView, id);
      if (itemTvDate == null) {
        break missingId;
      }

      id = R.id.item_tv_sub;
      TextView itemTvSub = ViewBindings.findChildViewById(rootView, id);
      if (itemTvSub == null) {
        break missingId;
      }

      id = R.id.item_tv_title;
      TextView itemTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTvTitle == null) {
        break missingId;
      }

      id = R.id.item_tv_type;
      TextView itemTvType = ViewBindings.findChildViewById(rootView, id);
      if (itemTvType == null) {
        break missingId;
      }

      // The root cast requires item_anniversary's top element to be a LinearLayout, otherwise
      // ClassCastException is thrown here.
      return new ItemAnniversaryBinding((LinearLayout) rootView, itemTvDate, itemTvSub,
          itemTvTitle, itemTvType);
    }
    // This is reached only through a break, and id holds the first absent view's id, turned into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
