/*
 * Binds the main-menu layout to typed public fields: a RelativeLayout root holding a logo, twelve
 * LinearLayout menu rows, a back image, a ScrollView and four text views. inflate creates the tree
 * from R.layout.layout_main_menu and passes it to bind. bind resolves nineteen children by id in a
 * fixed order and takes the root itself as mainMenuLayout. It constructs the binding only after
 * every lookup succeeds, and the first absent child stops it with a NullPointerException naming
 * that resource, so callers get either a fully populated binding or none.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class LayoutMainMenuBinding implements ViewBinding {
  /**
   * The root of the inflated tree as passed to bind. getRoot returns it, and mainMenuLayout refers
   * to the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final LinearLayout linearClearCache;

  @NonNull
  public final LinearLayout linearContactUs;

  @NonNull
  public final LinearLayout linearMyResources;

  @NonNull
  public final LinearLayout linearMyShare;

  @NonNull
  public final LinearLayout linearOtherApp;

  @NonNull
  public final LinearLayout linearPrivacyPolicy;

  @NonNull
  public final LinearLayout linearRecycleBin;

  @NonNull
  public final LinearLayout linearScore;

  @NonNull
  public final LinearLayout linearShare;

  @NonNull
  public final LinearLayout linearTheme;

  @NonNull
  public final LinearLayout linearUnbind;

  @NonNull
  public final LinearLayout linearUserPact;

  /**
   * Not looked up by id: bind fills it with the cast root view, so it duplicates rootView.
   */
  @NonNull
  public final RelativeLayout mainMenuLayout;

  @NonNull
  public final ImageView menuBackImg;

  @NonNull
  public final ScrollView menuScroll;

  @NonNull
  public final TextView textAppRecordNumber;

  @NonNull
  public final TextView textCode;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so it is called only from bind, after all nineteen lookups have returned non-null.
   * Many adjacent parameters share a type, so the argument order at that call must match this list
   * exactly.
   */
  private LayoutMainMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageLogo,
      @NonNull LinearLayout linearClearCache, @NonNull LinearLayout linearContactUs,
      @NonNull LinearLayout linearMyResources, @NonNull LinearLayout linearMyShare,
      @NonNull LinearLayout linearOtherApp, @NonNull LinearLayout linearPrivacyPolicy,
      @NonNull LinearLayout linearRecycleBin, @NonNull LinearLayout linearScore,
      @NonNull LinearLayout linearShare, @NonNull LinearLayout linearTheme,
      @NonNull LinearLayout linearUnbind, @NonNull LinearLayout linearUserPact,
      @NonNull RelativeLayout mainMenuLayout, @NonNull ImageView menuBackImg,
      @NonNull ScrollView menuScroll, @NonNull TextView textAppRecordNumber,
      @NonNull TextView textCode, @NonNull TextView textName, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageLogo = imageLogo;
    this.linearClearCache = linearClearCache;
    this.linearContactUs = linearContactUs;
    this.linearMyResources = linearMyResources;
    this.linearMyShare = linearMyShare;
    this.linearOtherApp = linearOtherApp;
    this.linearPrivacyPolicy = linearPrivacyPolicy;
    this.linearRecycleBin = linearRecycleBin;
    this.linearScore = linearScore;
    this.linearShare = linearShare;
    this.linearTheme = linearTheme;
    this.linearUnbind = linearUnbind;
    this.linearUserPact = linearUserPact;
    this.mainMenuLayout = mainMenuLayout;
    this.menuBackImg = menuBackImg;
    this.menuScroll = menuScroll;
    this.textAppRecordNumber = textAppRecordNumber;
    this.textCode = textCode;
    this.textName = textName;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent: the root gets no parent-derived layout
    // params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here. Attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_main_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainMenuBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Lookups run in a fixed sequence, so reordering them changes which id is reported when
    // several views are missing.
    missingId: {
      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      // The twelve menu-row lookups follow, each one a LinearLayout with its own id, checked in
      // alphabetical order like the rest.
      id = R.id.linear_clear_cache;
      LinearLayout linearClearCache = ViewBindings.findChildViewById(rootView, id);
      if (linearClearCache == null) {
        break missingId;
      }

      id = R.id.linear_contact_us;
      LinearLayout linearContactUs = ViewBindings.findChildViewById(rootView, id);
      if (linearContactUs == null) {
        break missingId;
      }

      id = R.id.linear_my_resources;
      LinearLayout linearMyResources = ViewBindings.findChildViewById(rootView, id);
      if (linearMyResources == null) {
        break missingId;
      }

      id = R.id.linear_my_share;
      LinearLayout linearMyShare = ViewBindings.findChildViewById(rootView, id);
      if (linearMyShare == null) {
        break missingId;
      }

      id = R.id.linear_other_app;
      LinearLayout linearOtherApp = ViewBindings.findChildViewById(rootView, id);
      if (linearOtherApp == null) {
        break missingId;
      }

      id = R.id.linear_privacy_policy;
      LinearLayout linearPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (linearPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.linear_recycle_bin;
      LinearLayout linearRecycleBin = ViewBindings.findChildViewById(rootView, id);
      if (linearRecycleBin == null) {
        break missingId;
      }

      id = R.id.linear_score;
      LinearLayout linearScore = ViewBindings.findChildViewById(rootView, id);
      if (linearScore == null) {
        break missingId;
      }

      id = R.id.linear_share;
      LinearLayout linearShare = ViewBindings.findChildViewById(rootView, id);
      if (linearShare == null) {
        break missingId;
      }

      id = R.id.linear_theme;
      LinearLayout linearTheme = ViewBindings.findChildViewById(rootView, id);
      if (linearTheme == null) {
        break missingId;
      }

      id = R.id.linear_unbind;
      LinearLayout linearUnbind = ViewBindings.findChildViewById(rootView, id);
      if (linearUnbind == null) {
        break missingId;
      }

      id = R.id.linear_user_pact;
      LinearLayout linearUserPact = ViewBindings.findChildViewById(rootView, id);
      if (linearUserPact == null) {
        break missingId;
      }

      // A plain cast with no id check, so it never reaches the missing-view path. A root of
      // another type throws ClassCastException here, after the twelve row lookups have already
      // succeeded.
      RelativeLayout mainMenuLayout = (RelativeLayout) rootView;

      id = R.id.menu_back_img;
      ImageView menuBackImg = ViewBindings.findChildViewById(rootView, id);
      if (menuBackImg == null) {
        break missingId;
      }

      id = R.id.menu_scroll;
      // The generic lookup result is checked against ScrollView at this assignment. A view with
      // this id of an incompatible type would throw ClassCastException here rather than break out.
      ScrollView menuScroll = ViewBindings.findChildViewById(rootView, id);
      if (menuScroll == null) {
        break missingId;
      }

      id = R.id.text_app_record_number;
      TextView textAppRecordNumber = ViewBindings.findChildViewById(rootView, id);
      if (textAppRecordNumber == null) {
        break missingId;
      }

      id = R.id.text_code;
      TextView textCode = ViewBindings.findChildViewById(rootView, id);
      if (textCode == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view. The root is cast again for the
      // rootView argument.
      return new LayoutMainMenuBinding((RelativeLayout) rootView, imageLogo, linearClearCache,
          linearContactUs, linearMyResources, linearMyShare, linearOtherApp, linearPrivacyPolicy,
          linearRecycleBin, linearScore, linearShare, linearTheme, linearUnbind, linearUserPact,
          mainMenuLayout, menuBackImg, menuScroll, textAppRecordNumber, textCode, textName,
          textTitle);
    }
    // id holds the first failed lookup. For example, if linear_theme and text_title are both
    // absent, the message names linear_theme because it is checked first. getResourceName maps the
    // integer id to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
