/*
 * Binds the activity_main_led_new layout, a RelativeLayout root holding a TabLayout and a
 * ViewPager2. inflate builds the tree and calls bind. bind finds both children by id and throws on
 * the first one that is missing. Both fields are final, so the instance keeps the views found at
 * bind time.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lms.ledtool.R;

public final class ActivityMainLedNewBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to RelativeLayout; getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TabLayout layoutShoppingListTabLayout;

  @NonNull
  public final ViewPager2 layoutShoppingListViewPager;

  private ActivityMainLedNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TabLayout layoutShoppingListTabLayout,
      @NonNull ViewPager2 layoutShoppingListViewPager) {
    this.rootView = rootView;
    this.layoutShoppingListTabLayout = layoutShoppingListTabLayout;
    this.layoutShoppingListViewPager = layoutShoppingListViewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainLedNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off, so the result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainLedNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching through the inflater keeps root as the layout's own top view, which bind
    // casts.
    View root = inflater.inflate(R.layout.activity_main_led_new, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainLedNewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Checked first, so if both ids are missing, the error names the tab layout id.
      id = R.id.layout_shopping_list_tab_layout;
      TabLayout layoutShoppingListTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingListTabLayout == null) {
        break missingId;
      }

      id = R.id.layout_shopping_list_viewPager;
      // The result is cast to ViewPager2, so a view of another type with this id throws
      // ClassCastException instead of breaking out.
      ViewPager2 layoutShoppingListViewPager = ViewBindings.findChildViewById(rootView, id);
      if (layoutShoppingListViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ActivityMainLedNewBinding((RelativeLayout) rootView, layoutShoppingListTabLayout,
          layoutShoppingListViewPager);
    }
    // Gets the name of the id that was being looked up when the break happened.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
