/*
 * Binds the PDF reading menu layout to typed fields for its title bar, buttons, texts and marker
 * images. Either inflate overload creates the ConstraintLayout root and hands it to bind. bind
 * looks up 22 children by id in a fixed order and throws on the first one missing; otherwise it
 * builds one immutable binding. The root is stored twice, as the private rootView behind getRoot
 * and as the public vwMenuRoot. Fields are assigned only in the private constructor, so callers
 * get a binding solely through bind or inflate.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ViewPdfReadMenuBinding implements ViewBinding {
  /**
   * Refers to the same ConstraintLayout as vwMenuRoot; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomMenu;

  @NonNull
  public final ImageView catalogPoint;

  @NonNull
  public final ImageView fontPoint;

  @NonNull
  public final AppCompatImageView ivCatalog;

  @NonNull
  public final AppCompatImageView ivFlipPage;

  @NonNull
  public final AppCompatImageView ivNextPage;

  @NonNull
  public final AppCompatImageView ivPrePage;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final LinearLayout llBottomBg;

  @NonNull
  public final LinearLayout llCatalog;

  @NonNull
  public final LinearLayout llFlipPage;

  @NonNull
  public final LinearLayout llNextPage;

  @NonNull
  public final LinearLayout llPrePage;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final ImageView nextPoint;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvFlipPage;

  @NonNull
  public final TextView tvNextPage;

  @NonNull
  public final TextView tvPrePage;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final View vwMenuBg;

  /**
   * Not looked up among the children; bind assigns it the root view itself.
   */
  @NonNull
  public final ConstraintLayout vwMenuRoot;

  private ViewPdfReadMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomMenu, @NonNull ImageView catalogPoint,
      @NonNull ImageView fontPoint, @NonNull AppCompatImageView ivCatalog,
      @NonNull AppCompatImageView ivFlipPage, @NonNull AppCompatImageView ivNextPage,
      @NonNull AppCompatImageView ivPrePage, @NonNull AppCompatImageView ivSetting,
      @NonNull LinearLayout llBottomBg, @NonNull LinearLayout llCatalog,
      @NonNull LinearLayout llFlipPage, @NonNull LinearLayout llNextPage,
      @NonNull LinearLayout llPrePage, @NonNull LinearLayout llSetting,
      @NonNull ImageView nextPoint, @NonNull TitleBar titleBar, @NonNull TextView tvCatalog,
      @NonNull TextView tvFlipPage, @NonNull TextView tvNextPage, @NonNull TextView tvPrePage,
      @NonNull TextView tvSetting, @NonNull View vwMenuBg,
      @NonNull ConstraintLayout vwMenuRoot) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.catalogPoint = catalogPoint;
    this.fontPoint = fontPoint;
    this.ivCatalog = ivCatalog;
    this.ivFlipPage = ivFlipPage;
    this.ivNextPage = ivNextPage;
    this.ivPrePage = ivPrePage;
    this.ivSetting = ivSetting;
    this.llBottomBg = llBottomBg;
    this.llCatalog = llCatalog;
    this.llFlipPage = llFlipPage;
    this.llNextPage = llNextPage;
    this.llPrePage = llPrePage;
    this.llSetting = llSetting;
    this.nextPoint = nextPoint;
    this.titleBar = titleBar;
    this.tvCatalog = tvCatalog;
    this.tvFlipPage = tvFlipPage;
    this.tvNextPage = tvNextPage;
    this.tvPrePage = tvPrePage;
    this.tvSetting = tvSetting;
    this.vwMenuBg = vwMenuBg;
    this.vwMenuRoot = vwMenuRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPdfReadMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflater ignores the root's layout attributes when making layout
    // params, so whoever adds the returned root to a container must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPdfReadMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's root, which bind casts to
    // ConstraintLayout. The parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.view_pdf_read_menu, parent, false);
    if (attachToParent) {
      // Reached with a null parent only if attachToParent is true, and then it throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPdfReadMenuBinding bind(@NonNull View rootView) {
    // Assigned before every lookup so the exception path knows which view was missing.
    int id;
    // Each null lookup breaks to the throw after this block and skips the constructor call.
    // Because the 22 checks run in a row, an absent title_bar is reported only when bottom_menu
    // through next_point were all found.
    missingId: {
      id = R.id.bottom_menu;
      // findChildViewById searches below rootView, not rootView itself, and returns null for an id
      // that no descendant carries.
      LinearLayout bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }

      id = R.id.catalog_point;
      ImageView catalogPoint = ViewBindings.findChildViewById(rootView, id);
      if (catalogPoint == null) {
        break missingId;
      }

      id = R.id.font_point;
      ImageView fontPoint = ViewBindings.findChildViewById(rootView, id);
      if (fontPoint == null) {
        break missingId;
      }

      id = R.id.iv_catalog;
      AppCompatImageView ivCatalog = ViewBindings.findChildViewById(rootView, id);
      if (ivCatalog == null) {
        break missingId;
      }

      id = R.id.iv_flip_page;
      AppCompatImageView ivFlipPage = ViewBindings.findChildViewById(rootView, id);
      if (ivFlipPage == null) {
        break missingId;
      }

      id = R.id.iv_next_page;
      AppCompatImageView ivNextPage = ViewBindings.findChildViewById(rootView, id);
      if (ivNextPage == null) {
        break missingId;
      }

      id = R.id.iv_pre_page;
      AppCompatImageView ivPrePage = ViewBindings.findChildViewById(rootView, id);
      if (ivPrePage == null) {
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

      id = R.id.ll_flip_page;
      LinearLayout llFlipPage = ViewBindings.findChildViewById(rootView, id);
      if (llFlipPage == null) {
        break missingId;
      }

      id = R.id.ll_next_page;
      LinearLayout llNextPage = ViewBindings.findChildViewById(rootView, id);
      if (llNextPage == null) {
        break missingId;
      }

      id = R.id.ll_pre_page;
      LinearLayout llPrePage = ViewBindings.findChildViewById(rootView, id);
      if (llPrePage == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.next_point;
      ImageView nextPoint = ViewBindings.findChildViewById(rootView, id);
      if (nextPoint == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // The result is typed as TitleBar, so a view with this id that is of another class throws
      // ClassCastException here instead of reaching the missing-id message.
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_catalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tv_flip_page;
      TextView tvFlipPage = ViewBindings.findChildViewById(rootView, id);
      if (tvFlipPage == null) {
        break missingId;
      }

      id = R.id.tv_next_page;
      TextView tvNextPage = ViewBindings.findChildViewById(rootView, id);
      if (tvNextPage == null) {
        break missingId;
      }

      id = R.id.tv_pre_page;
      TextView tvPrePage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePage == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.vw_menu_bg;
      View vwMenuBg = ViewBindings.findChildViewById(rootView, id);
      if (vwMenuBg == null) {
        break missingId;
      }

      // Taken from the root rather than by lookup. If the root is not a ConstraintLayout this cast
      // throws ClassCastException, and it runs only after all 22 children were found.
      ConstraintLayout vwMenuRoot = (ConstraintLayout) rootView;

      // The same root is cast again for the private rootView, so getRoot and vwMenuRoot return one
      // object.
      return new ViewPdfReadMenuBinding((ConstraintLayout) rootView, bottomMenu, catalogPoint,
          fontPoint, ivCatalog, ivFlipPage, ivNextPage, ivPrePage, ivSetting, llBottomBg, llCatalog,
          llFlipPage, llNextPage, llPrePage, llSetting, nextPoint, titleBar, tvCatalog, tvFlipPage,
          tvNextPage, tvPrePage, tvSetting, vwMenuBg, vwMenuRoot);
    }
    // getResourceName maps the numeric id back to a package:id/entry name, which the message
    // carries; a missing menu background gives a name ending in id/vw_menu_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // On the inflate path this is thrown after addView, so with attachToParent true the parent
    // already holds the view when binding fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
