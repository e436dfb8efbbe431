/*
 * Binds the input_msg_layout resource, whose LinearLayout root holds one required EditText,
 * et_show_msg. inflate builds the tree and bind looks up that child, throwing if it is absent.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class InputMsgLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etShowMsg;

  private InputMsgLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText etShowMsg) {
    this.rootView = rootView;
    this.etShowMsg = etShowMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputMsgLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputMsgLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater returns the layout root. Attaching, if asked for, happens
    // through addView and then needs a non-null parent.
    View root = inflater.inflate(R.layout.input_msg_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputMsgLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_show_msg;
      EditText etShowMsg = ViewBindings.findChildViewById(rootView, id);
      if (etShowMsg == null) {
        break missingId;
      }

      // Casts the root to LinearLayout, so a layout whose top element is another class throws
      // ClassCastException here.
      return new InputMsgLayoutBinding((LinearLayout) rootView, etShowMsg);
    }
    // This is reached only when et_show_msg is absent, and that id's resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
