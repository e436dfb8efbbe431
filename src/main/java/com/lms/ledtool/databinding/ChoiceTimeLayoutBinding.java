/*
 * Holds direct references to the views of the choice_time_layout layout: three EditText fields, a
 * close ImageView and a set of TextViews. Instances come only from bind, which both inflate
 * overloads call after inflating the layout. bind looks up each required id under the root and
 * builds the object only when every one is found. The fields are final and set once, so a held
 * binding keeps pointing at the same views of one inflated tree.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class ChoiceTimeLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the passed view to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText choiceTimeLayoutHour;

  @NonNull
  public final EditText choiceTimeLayoutMiao;

  @NonNull
  public final EditText choiceTimeLayoutMinute;

  @NonNull
  public final ImageView mIvCloseDialog;

  @NonNull
  public final TextView mTitle;

  @NonNull
  public final TextView shijian1;

  @NonNull
  public final TextView shijian2;

  @NonNull
  public final TextView shijian3;

  @NonNull
  public final TextView shijian4;

  @NonNull
  public final TextView shijian5;

  @NonNull
  public final TextView shijian6;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView tuijianshijiain;

  private ChoiceTimeLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText choiceTimeLayoutHour, @NonNull EditText choiceTimeLayoutMiao,
      @NonNull EditText choiceTimeLayoutMinute, @NonNull ImageView mIvCloseDialog,
      @NonNull TextView mTitle, @NonNull TextView shijian1, @NonNull TextView shijian2,
      @NonNull TextView shijian3, @NonNull TextView shijian4, @NonNull TextView shijian5,
      @NonNull TextView shijian6, @NonNull TextView sure, @NonNull TextView tuijianshijiain) {
    this.rootView = rootView;
    this.choiceTimeLayoutHour = choiceTimeLayoutHour;
    this.choiceTimeLayoutMiao = choiceTimeLayoutMiao;
    this.choiceTimeLayoutMinute = choiceTimeLayoutMinute;
    this.mIvCloseDialog = mIvCloseDialog;
    this.mTitle = mTitle;
    this.shijian1 = shijian1;
    this.shijian2 = shijian2;
    this.shijian3 = shijian3;
    this.shijian4 = shijian4;
    this.shijian5 = shijian5;
    this.shijian6 = shijian6;
    this.sure = sure;
    this.tuijianshijiain = tuijianshijiain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attaching. With a null parent, LayoutInflater has
   * nothing to build the root's layout params from, so the root's layout_ attributes from the
   * layout file are not applied.
   */
  @NonNull
  public static ChoiceTimeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChoiceTimeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach fixed at false so the call returns the layout's own root rather than
    // parent, while parent still serves to build the root's layout params. Attaching is done by
    // hand below, so attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.choice_time_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChoiceTimeLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.choice_time_layout_hour;
      // findChildViewById searches only the views under rootView, so a view with this id elsewhere
      // in the window is not picked up. A match whose type is not EditText fails with
      // ClassCastException on this assignment.
      EditText choiceTimeLayoutHour = ViewBindings.findChildViewById(rootView, id);
      if (choiceTimeLayoutHour == null) {
        break missingId;
      }

      id = R.id.choice_time_layout_miao;
      EditText choiceTimeLayoutMiao = ViewBindings.findChildViewById(rootView, id);
      if (choiceTimeLayoutMiao == null) {
        break missingId;
      }

      id = R.id.choice_time_layout_minute;
      EditText choiceTimeLayoutMinute = ViewBindings.findChildViewById(rootView, id);
      if (choiceTimeLayoutMinute == null) {
        break missingId;
      }

      id = R.id.mIvCloseDialog;
      ImageView mIvCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (mIvCloseDialog == null) {
        break missingId;
      }

      id = R.id.mTitle;
      TextView mTitle = ViewBindings.findChildViewById(rootView, id);
      if (mTitle == null) {
        break missingId;
      }

      id = R.id.shijian1;
      TextView shijian1 = ViewBindings.findChildViewById(rootView, id);
      if (shijian1 == null) {
        break missingId;
      }

      id = R.id.shijian2;
      TextView shijian2 = ViewBindings.findChildViewById(rootView, id);
      if (shijian2 == null) {
        break missingId;
      }

      id = R.id.shijian3;
      TextView shijian3 = ViewBindings.findChildViewById(rootView, id);
      if (shijian3 == null) {
        break missingId;
      }

      id = R.id.shijian4;
      TextView shijian4 = ViewBindings.findChildViewById(rootView, id);
      if (shijian4 == null) {
        break missingId;
      }

      id = R.id.shijian5;
      TextView shijian5 = ViewBindings.findChildViewById(rootView, id);
      if (shijian5 == null) {
        break missingId;
      }

      id = R.id.shijian6;
      TextView shijian6 = ViewBindings.findChildViewById(rootView, id);
      if (shijian6 == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.tuijianshijiain;
      TextView tuijianshijiain = ViewBindings.findChildViewById(rootView, id);
      if (tuijianshijiain == null) {
        break missingId;
      }

      return new ChoiceTimeLayoutBinding((LinearLayout) rootView, choiceTimeLayoutHour,
          choiceTimeLayoutMiao, choiceTimeLayoutMinute, mIvCloseDialog, mTitle, shijian1, shijian2,
          shijian3, shijian4, shijian5, shijian6, sure, tuijianshijiain);
    }
    // Example: if the layout lacks sure, the first eleven lookups pass and id holds R.id.sure at
    // the break. getResourceName then returns its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
