/*
 * Gives typed access to the reading-menu layout: inflate builds R.layout.view_read_menu into a
 * view tree, bind looks up each required child by id, and the private constructor stores the
 * results in final fields. Both inflate overloads lead into the three-argument form, which always
 * ends in bind, so a tree inflated here and one bound directly pass the same checks. Callers reach
 * the views through the public fields and the root through getRoot. A binding holds view
 * references only; it keeps no other state and changes nothing on the views it finds.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;
import com.ralnelin.kredreader.read.ui.TitleBar;

public final class ViewReadMenuBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills this and vwMenuRoot from the same view, so the two fields
   * always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final LinearLayout freeReadControl;

  @NonNull
  public final TextView freeReadTimeText;

  @NonNull
  public final AppCompatImageView ivCatalog;

  @NonNull
  public final AppCompatImageView ivFont;

  @NonNull
  public final AppCompatImageView ivReadProgress;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llBottomBg;

  @NonNull
  public final LinearLayout llCatalog;

  @NonNull
  public final LinearLayout llFont;

  @NonNull
  public final LinearLayout llReadProgress;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final ImageButton readAloudButton;

  @NonNull
  public final ImageButton readAloudCancelButton;

  @NonNull
  public final LinearLayout readAloudControlLayout;

  @NonNull
  public final ImageButton readAloudStartButton;

  @NonNull
  public final ImageButton readAloudStopButton;

  @NonNull
  public final ImageView readDialog;

  @NonNull
  public final ImageButton readFreeCancelButton;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvFont;

  @NonNull
  public final TextView tvReadProgress;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final View vwMenuBg;

  /**
   * Unlike every other public view field, this one is not looked up among the children; it is the
   * root view itself cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout vwMenuRoot;

  /**
   * Private so that instances come only from bind, which has already checked that none of the
   * looked-up views is null; the arguments are stored as given with no further checks.
   */
  private ViewReadMenuBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout bottomMenu,
      @NonNull LinearLayout freeReadControl, @NonNull TextView freeReadTimeText,
      @NonNull AppCompatImageView ivCatalog, @NonNull AppCompatImageView ivFont,
      @NonNull AppCompatImageView ivReadProgress, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayout llBottomBg, @NonNull LinearLayout llCatalog, @NonNull LinearLayout llFont,
      @NonNull LinearLayout llReadProgress, @NonNull LinearLayout llSetting,
      @NonNull ImageButton readAloudButton, @NonNull ImageButton readAloudCancelButton,
      @NonNull LinearLayout readAloudControlLayout, @NonNull ImageButton readAloudStartButton,
      @NonNull ImageButton readAloudStopButton, @NonNull ImageView readDialog,
      @NonNull ImageButton readFreeCancelButton, @NonNull TitleBar titleBar,
      @NonNull TextView tvCatalog, @NonNull TextView tvFont, @NonNull TextView tvReadProgress,
      @NonNull TextView tvSetting, @NonNull View vwMenuBg, @NonNull ConstraintLayout vwMenuRoot) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.freeReadControl = freeReadControl;
    this.freeReadTimeText = freeReadTimeText;
    this.ivCatalog = ivCatalog;
    this.ivFont = ivFont;
    this.ivReadProgress = ivReadProgress;
    this.ivSetting = ivSetting;
    this.llBottomBg = llBottomBg;
    this.llCatalog = llCatalog;
    this.llFont = llFont;
    this.llReadProgress = llReadProgress;
    this.llSetting = llSetting;
    this.readAloudButton = readAloudButton;
    this.readAloudCancelButton = readAloudCancelButton;
    this.readAloudControlLayout = readAloudControlLayout;
    this.readAloudStartButton = readAloudStartButton;
    this.readAloudStopButton = readAloudStopButton;
    this.readDialog = readDialog;
    this.readFreeCancelButton = readFreeCancelButton;
    this.titleBar = titleBar;
    this.tvCatalog = tvCatalog;
    this.tvFont = tvFont;
    this.tvReadProgress = tvReadProgress;
    this.tvSetting = tvSetting;
    this.vwMenuBg = vwMenuBg;
    this.vwMenuRoot = vwMenuRoot;
  }

  /**
   * Narrows the interface's View return type to ConstraintLayout, so callers get the root without
   * a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the returned root sits in no hierarchy until the caller
   * adds it.
   */
  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and addView is called here instead. A non-null
   * parent with attachToParent false still lets the inflater use it for the root's layout params
   * without adding the view. A null parent is allowed only when attachToParent is false, because
   * addView is called on it otherwise.
   */
  @NonNull
  public static ViewReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_read_menu, parent, false);
    // Attaching before bind means the same root is bound either way; only whether it already sits
    // in parent differs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the 25 required children in a fixed order and stops at the first one that is absent.
   * Because of this order, when several views are missing, the error names only the earliest in
   * the sequence.
   */
  @NonNull
  public static ViewReadMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so on a break it already holds the id that failed. For
      // example, if free_read_control is absent, the lookup of free_read_time_text is never
      // reached and the error names free_read_control.
      id = R.id.bottom_menu;
      // The result is assigned to a typed local, so a child with this id but of another class
      // fails with ClassCastException rather than with the missing-view error.
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.free_read_control;
      LinearLayout freeReadControl = ViewBindings.findChildViewById(rootView, id);
      if (freeReadControl == null) {
        break missingId;
      }

      id = R.id.free_read_time_text;
      TextView freeReadTimeText = ViewBindings.findChildViewById(rootView, id);
      if (freeReadTimeText == null) {
        break missingId;
      }

      id = R.id.iv_catalog;
      AppCompatImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_font;
      AppCompatImageView ivFont = ViewBindings.findChildViewById(rootView, id);
      if (ivFont == null) {
        break missingId;
      }

      id = R.id.iv_read_progress;
      AppCompatImageView ivReadProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivReadProgress == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bg;
      LinearLayout llBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBg == null) {
        break missingId;
      }

      id = R.id.ll_catalog;
      LinearLayout llCatalog = ViewBindings.findChildViewById(rootView, id);
      if (llCatalog == null) {
        break missingId;
      }

      id = R.id.ll_font;
      LinearLayout llFont = ViewBindings.findChildViewById(rootView, id);
      if (llFont == null) {
        break missingId;
      }

      id = R.id.ll_read_progress;
      LinearLayout llReadProgress = ViewBindings.findChildViewById(rootView, id);
      if (llReadProgress == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.read_aloud_button;
      ImageButton readAloudButton = ViewBindings.findChildViewById(rootView, id);
      if (readAloudButton == null) {
        break missingId;
      }

      id = R.id.read_aloud_cancel_button;
      ImageButton readAloudCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (readAloudCancelButton == null) {
        break missingId;
      }

      id = R.id.read_aloud_control_layout;
      LinearLayout readAloudControlLayout = ViewBindings.findChildViewById(rootView, id);
      if (readAloudControlLayout == null) {
        break missingId;
      }

      id = R.id.read_aloud_start_button;
      ImageButton readAloudStartButton = ViewBindings.findChildViewById(rootView, id);
      if (readAloudStartButton == null) {
        break missingId;
      }

      id = R.id.read_aloud_stop_button;
      ImageButton readAloudStopButton = ViewBindings.findChildViewById(rootView, id);
      if (readAloudStopButton == null) {
        break missingId;
      }

      id = R.id.read_dialog;
      ImageView readDialog = ViewBindings.findChildViewById(rootView, id);
      if (readDialog == null) {
        break missingId;
      }

      id = R.id.read_free_cancel_button;
      ImageButton readFreeCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (readFreeCancelButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_font;
      TextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_read_progress;
      TextView tvReadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvReadProgress == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.vw_menu_bg;
      // Typed as plain View, so a child of any class with this id is accepted.
      View vwMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (vwMenuBg == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after every
      // child lookup has already succeeded.
      ConstraintLayout vwMenuRoot = (ConstraintLayout) rootView;

      return new ViewReadMenuBinding((ConstraintLayout) rootView, bottomMenu, freeReadControl,
          freeReadTimeText, ivCatalog, ivFont, ivReadProgress, ivSetting, llBottomBg, llCatalog,
          llFont, llReadProgress, llSetting, readAloudButton, readAloudCancelButton,
          readAloudControlLayout, readAloudStartButton, readAloudStopButton, readDialog,
          readFreeCancelButton, titleBar, tvCatalog, tvFont, tvReadProgress, tvSetting, vwMenuBg,
          vwMenuRoot);
    }
    // Reached only through a break from the labelled block. getResourceName turns the numeric id
    // into its resource name, so the message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
