/*
 * Binds the aboutpage layout: a LinearLayout root plus twenty-four views found by ID, with the
 * root exposed a second time as activityAbout. inflate produces the tree and passes it to bind,
 * which looks up each ID in a fixed order, stops at the first one absent and throws a
 * NullPointerException naming it. All views reach the private constructor only when every lookup
 * succeeds, so no field of a built binding is null. Three RelativeLayout rows each carry an icon
 * and a title view, and one of them also carries a subtitle.
 */
package com.lms.ledtool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lms.ledtool.R;

public final class AboutpageBinding implements ViewBinding {
  /**
   * This is the same object as activityAbout, and getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutText;

  /**
   * Not looked up by ID: bind assigns the root itself here, so this is the same LinearLayout as
   * rootView.
   */
  @NonNull
  public final LinearLayout activityAbout;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView deleteAccountItemIcon;

  @NonNull
  public final TextView deleteAccountItemTitle;

  @NonNull
  public final RelativeLayout deleteAccountItemWrapper;

  @NonNull
  public final LinearLayout headerWrapper;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView logoutItemIcon;

  @NonNull
  public final TextView logoutItemTitle;

  @NonNull
  public final RelativeLayout logoutItemWrapper;

  @NonNull
  public final ImageView membershipItemIcon;

  @NonNull
  public final TextView membershipItemSubtitle;

  @NonNull
  public final TextView membershipItemTitle;

  @NonNull
  public final RelativeLayout membershipItemWrapper;

  @NonNull
  public final ImageView profileAvatar;

  @NonNull
  public final FrameLayout profileAvatarWrapper;

  @NonNull
  public final FrameLayout profileCardContainer;

  @NonNull
  public final TextView profileName;

  /**
   * Typed as ImageButton, so the view with this ID must be an ImageButton or a subclass, or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageButton profileSettingsBtn;

  @NonNull
  public final TextView profileSubtitle;

  @NonNull
  public final LinearLayout profileVipBadge;

  @NonNull
  public final TextView profileVipBadgeText;

  @NonNull
  public final LinearLayout profileWrapper;

  /**
   * Parameter order must match the argument list at the end of bind; many neighbours share a type,
   * such as the TextViews and ImageViews, so a swap compiles and quietly puts views in the wrong
   * fields.
   */
  private AboutpageBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutText,
      @NonNull LinearLayout activityAbout, @NonNull TextView appName, @NonNull TextView appVersion,
      @NonNull ImageView deleteAccountItemIcon, @NonNull TextView deleteAccountItemTitle,
      @NonNull RelativeLayout deleteAccountItemWrapper, @NonNull LinearLayout headerWrapper,
      @NonNull ImageView icon, @NonNull ImageView logoutItemIcon, @NonNull TextView logoutItemTitle,
      @NonNull RelativeLayout logoutItemWrapper, @NonNull ImageView membershipItemIcon,
      @NonNull TextView membershipItemSubtitle, @NonNull TextView membershipItemTitle,
      @NonNull RelativeLayout membershipItemWrapper, @NonNull ImageView profileAvatar,
      @NonNull FrameLayout profileAvatarWrapper, @NonNull FrameLayout profileCardContainer,
      @NonNull TextView profileName, @NonNull ImageButton profileSettingsBtn,
      @NonNull TextView profileSubtitle, @NonNull LinearLayout profileVipBadge,
      @NonNull TextView profileVipBadgeText, @NonNull LinearLayout profileWrapper) {
    this.rootView = rootView;
    this.aboutText = aboutText;
    this.activityAbout = activityAbout;
    this.appName = appName;
    this.appVersion = appVersion;
    this.deleteAccountItemIcon = deleteAccountItemIcon;
    this.deleteAccountItemTitle = deleteAccountItemTitle;
    this.deleteAccountItemWrapper = deleteAccountItemWrapper;
    this.headerWrapper = headerWrapper;
    this.icon = icon;
    this.logoutItemIcon = logoutItemIcon;
    this.logoutItemTitle = logoutItemTitle;
    this.logoutItemWrapper = logoutItemWrapper;
    this.membershipItemIcon = membershipItemIcon;
    this.membershipItemSubtitle = membershipItemSubtitle;
    this.membershipItemTitle = membershipItemTitle;
    this.membershipItemWrapper = membershipItemWrapper;
    this.profileAvatar = profileAvatar;
    this.profileAvatarWrapper = profileAvatarWrapper;
    this.profileCardContainer = profileCardContainer;
    this.profileName = profileName;
    this.profileSettingsBtn = profileSettingsBtn;
    this.profileSubtitle = profileSubtitle;
    this.profileVipBadge = profileVipBadge;
    this.profileVipBadgeText = profileVipBadgeText;
    this.profileWrapper = profileWrapper;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutpageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutpageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params;
    // attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.aboutpage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutpageBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID name, and that order decides which ID is reported
      // when several are absent; with both appName and icon missing, the message names appName.
      id = R.id.aboutText;
      TextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, so the root is cast here instead of looked up; a root that is not a
      // LinearLayout fails with ClassCastException.
      LinearLayout activityAbout = (LinearLayout) rootView;

      id = R.id.appName;
      TextView appName = ViewBindings.findChildViewById(rootView, id);
      if (appName == null) {
        break missingId;
      }

      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.deleteAccountItemIcon;
      ImageView deleteAccountItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountItemIcon == null) {
        break missingId;
      }

      id = R.id.deleteAccountItemTitle;
      TextView deleteAccountItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountItemTitle == null) {
        break missingId;
      }

      id = R.id.deleteAccountItemWrapper;
      RelativeLayout deleteAccountItemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountItemWrapper == null) {
        break missingId;
      }

      id = R.id.headerWrapper;
      LinearLayout headerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (headerWrapper == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.logoutItemIcon;
      ImageView logoutItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (logoutItemIcon == null) {
        break missingId;
      }

      id = R.id.logoutItemTitle;
      TextView logoutItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (logoutItemTitle == null) {
        break missingId;
      }

      id = R.id.logoutItemWrapper;
      RelativeLayout logoutItemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (logoutItemWrapper == null) {
        break missingId;
      }

      id = R.id.membershipItemIcon;
      ImageView membershipItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (membershipItemIcon == null) {
        break missingId;
      }

      id = R.id.membershipItemSubtitle;
      TextView membershipItemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipItemSubtitle == null) {
        break missingId;
      }

      id = R.id.membershipItemTitle;
      TextView membershipItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipItemTitle == null) {
        break missingId;
      }

      id = R.id.membershipItemWrapper;
      RelativeLayout membershipItemWrapper = ViewBindings.findChildViewById(rootView, id);
      if (membershipItemWrapper == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      ImageView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profileAvatarWrapper;
      FrameLayout profileAvatarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarWrapper == null) {
        break missingId;
      }

      id = R.id.profileCardContainer;
      FrameLayout profileCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileCardContainer == null) {
        break missingId;
      }

      id = R.id.profileName;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profileSettingsBtn;
      ImageButton profileSettingsBtn = ViewBindings.findChildViewById(rootView, id);
      if (profileSettingsBtn == null) {
        break missingId;
      }

      id = R.id.profileSubtitle;
      TextView profileSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (profileSubtitle == null) {
        break missingId;
      }

      id = R.id.profileVipBadge;
      // The badge container and its text are fetched separately, so both IDs must be present;
      // findViewById does not skip hidden views, so visibility makes no difference here.
      LinearLayout profileVipBadge = ViewBindings.findChildViewById(rootView, id);
      if (profileVipBadge == null) {
        break missingId;
      }

      id = R.id.profileVipBadgeText;
      TextView profileVipBadgeText = ViewBindings.findChildViewById(rootView, id);
      if (profileVipBadgeText == null) {
        break missingId;
      }

      id = R.id.profileWrapper;
      LinearLayout profileWrapper = ViewBindings.findChildViewById(rootView, id);
      if (profileWrapper == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as activityAbout, matching the
      // assignment made before the lookups.
      return new AboutpageBinding((LinearLayout) rootView, aboutText, activityAbout, appName,
          appVersion, deleteAccountItemIcon, deleteAccountItemTitle, deleteAccountItemWrapper,
          headerWrapper, icon, logoutItemIcon, logoutItemTitle, logoutItemWrapper, membershipItemIcon,
          membershipItemSubtitle, membershipItemTitle, membershipItemWrapper, profileAvatar,
          profileAvatarWrapper, profileCardContainer, profileName, profileSettingsBtn,
          profileSubtitle, profileVipBadge, profileVipBadgeText, profileWrapper);
    }
    // id still holds the lookup that failed, so the message carries that resource's full name
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
