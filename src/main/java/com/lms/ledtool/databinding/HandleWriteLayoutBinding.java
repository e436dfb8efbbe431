/*
 * Holds typed references to the views of the handle_write_layout resource, whose root is a
 * RelativeLayout, so callers read fields instead of looking views up by id. Both inflate overloads
 * lead into bind, which finds all fifteen child views by id in a fixed order. It either builds the
 * holder or throws on the first id it cannot find. Every field is final and set once in the
 * private constructor, so an instance always refers to the one view tree it was bound to, and a
 * new tree needs a new bind call.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;
import com.lms.ledtool.weight.CustomTextInputLayout;
import com.zenviria.pendemo.views.doodleview.DoodleView;

public final class HandleWriteLayoutBinding implements ViewBinding {
  /**
   * This is the exact object bind received, narrowed to RelativeLayout, and getRoot returns it.
   * The layout's top element must stay a RelativeLayout, or the cast in bind fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout baocunhuabuxiang;

  @NonNull
  public final ImageView dakaixiangce;

  @NonNull
  public final LinearLayout fenxiang;

  @NonNull
  public final Toolbar handleWriteLayoutToolBar;

  @NonNull
  public final LinearLayout huabiyanseshezhi;

  @NonNull
  public final ImageView huabiyanseshezhiPng;

  @NonNull
  public final LinearLayout huabuyanse;

  @NonNull
  public final DoodleView mDoodleView;

  @NonNull
  public final LinearLayout penDaxiao;

  @NonNull
  public final LinearLayout qingchuhuaban;

  @NonNull
  public final LinearLayout rightLayout;

  @NonNull
  public final ImageView shangyibu;

  @NonNull
  public final CustomTextInputLayout toDoCustomTextInput;

  @NonNull
  public final EditText userToDoDescription;

  @NonNull
  public final ImageView xiayibu;

  /**
   * The constructor is private, so instances come only from bind, which passes it a non-null value
   * for every argument.
   */
  private HandleWriteLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout baocunhuabuxiang, @NonNull ImageView dakaixiangce,
      @NonNull LinearLayout fenxiang, @NonNull Toolbar handleWriteLayoutToolBar,
      @NonNull LinearLayout huabiyanseshezhi, @NonNull ImageView huabiyanseshezhiPng,
      @NonNull LinearLayout huabuyanse, @NonNull DoodleView mDoodleView,
      @NonNull LinearLayout penDaxiao, @NonNull LinearLayout qingchuhuaban,
      @NonNull LinearLayout rightLayout, @NonNull ImageView shangyibu,
      @NonNull CustomTextInputLayout toDoCustomTextInput, @NonNull EditText userToDoDescription,
      @NonNull ImageView xiayibu) {
    this.rootView = rootView;
    this.baocunhuabuxiang = baocunhuabuxiang;
    this.dakaixiangce = dakaixiangce;
    this.fenxiang = fenxiang;
    this.handleWriteLayoutToolBar = handleWriteLayoutToolBar;
    this.huabiyanseshezhi = huabiyanseshezhi;
    this.huabiyanseshezhiPng = huabiyanseshezhiPng;
    this.huabuyanse = huabuyanse;
    this.mDoodleView = mDoodleView;
    this.penDaxiao = penDaxiao;
    this.qingchuhuaban = qingchuhuaban;
    this.rightLayout = rightLayout;
    this.shangyibu = shangyibu;
    this.toDoCustomTextInput = toDoCustomTextInput;
    this.userToDoDescription = userToDoDescription;
    this.xiayibu = xiayibu;
  }

  /**
   * The covariant RelativeLayout return type satisfies ViewBinding and lets callers use
   * RelativeLayout methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandleWriteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params and the view
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandleWriteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the inflater returns the layout's own root
    // rather than the parent. Passing parent still gives that root layout params built by the
    // parent.
    View root = inflater.inflate(R.layout.handle_write_layout, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attaching, so if a lookup fails the exception is thrown with the view
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static HandleWriteLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a failed lookup it still names that id, which the code
    // after the block turns into the message.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor call. Lookups
    // run in field order, so if both dakaixiangce and fenxiang are absent, only dakaixiangce is
    // reported.
    missingId: {
      id = R.id.baocunhuabuxiang;
      // The generic lookup result is cast to the local's declared type. A view that has this id
      // but a different class throws ClassCastException instead of the missing-view error.
      LinearLayout baocunhuabuxiang = ViewBindings.findChildViewById(rootView, id);
      if (baocunhuabuxiang == null) {
        break missingId;
      }

      id = R.id.dakaixiangce;
      ImageView dakaixiangce = ViewBindings.findChildViewById(rootView, id);
      if (dakaixiangce == null) {
        break missingId;
      }

      id = R.id.fenxiang;
      LinearLayout fenxiang = ViewBindings.findChildViewById(rootView, id);
      if (fenxiang == null) {
        break missingId;
      }

      id = R.id.handle_write_layout_ToolBar;
      Toolbar handleWriteLayoutToolBar = ViewBindings.findChildViewById(rootView, id);
      if (handleWriteLayoutToolBar == null) {
        break missingId;
      }

      id = R.id.huabiyanseshezhi;
      LinearLayout huabiyanseshezhi = ViewBindings.findChildViewById(rootView, id);
      if (huabiyanseshezhi == null) {
        break missingId;
      }

      id = R.id.huabiyanseshezhi_png;
      ImageView huabiyanseshezhiPng = ViewBindings.findChildViewById(rootView, id);
      if (huabiyanseshezhiPng == null) {
        break missingId;
      }

      id = R.id.huabuyanse;
      LinearLayout huabuyanse = ViewBindings.findChildViewById(rootView, id);
      if (huabuyanse == null) {
        break missingId;
      }

      id = R.id.mDoodleView;
      // DoodleView comes from the com.zenviria.pendemo package. The layout must declare that exact
      // class (or a subclass) under mDoodleView, or this assignment fails its cast.
      DoodleView mDoodleView = ViewBindings.findChildViewById(rootView, id);
      if (mDoodleView == null) {
        break missingId;
      }

      id = R.id.pen_daxiao;
      LinearLayout penDaxiao = ViewBindings.findChildViewById(rootView, id);
      if (penDaxiao == null) {
        break missingId;
      }

      id = R.id.qingchuhuaban;
      LinearLayout qingchuhuaban = ViewBindings.findChildViewById(rootView, id);
      if (qingchuhuaban == null) {
        break missingId;
      }

      id = R.id.right_layout;
      LinearLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.shangyibu;
      ImageView shangyibu = ViewBindings.findChildViewById(rootView, id);
      if (shangyibu == null) {
        break missingId;
      }

      id = R.id.toDoCustomTextInput;
      CustomTextInputLayout toDoCustomTextInput = ViewBindings.findChildViewById(rootView, id);
      if (toDoCustomTextInput == null) {
        break missingId;
      }

      id = R.id.userToDoDescription;
      EditText userToDoDescription = ViewBindings.findChildViewById(rootView, id);
      if (userToDoDescription == null) {
        break missingId;
      }

      id = R.id.xiayibu;
      ImageView xiayibu = ViewBindings.findChildViewById(rootView, id);
      if (xiayibu == null) {
        break missingId;
      }

      // The root cast runs only after all fifteen children were found. A top element other than
      // RelativeLayout throws ClassCastException at this point.
      return new HandleWriteLayoutBinding((RelativeLayout) rootView, baocunhuabuxiang, dakaixiangce,
          fenxiang, handleWriteLayoutToolBar, huabiyanseshezhi, huabiyanseshezhiPng, huabuyanse,
          mDoodleView, penDaxiao, qingchuhuaban, rightLayout, shangyibu, toDoCustomTextInput,
          userToDoDescription, xiayibu);
    }
    // This is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, and throws Resources.NotFoundException if these resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull promise on every field, because no instance is ever built
    // with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
