/*
 * Binds the activity_qrcode_share_record layout: a RelativeLayout root, a SimpleSmartLayout list,
 * and an included bottom menu exposed as its own LayoutBottomRecyclebinBinding. inflate inflates
 * the layout detached, optionally adds it to a parent, and hands it to bind. bind finds the bottom
 * menu's root by id, binds that subtree with the nested binding class, then finds the list, and
 * throws naming the first missing id.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;
import com.ralnelin.kredreader.widget.SimpleSmartLayout;

public final class ActivityQrcodeShareRecordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding rather than a plain view, so the menu's inner views are reached through this
   * field's own fields.
   */
  @NonNull
  public final LayoutBottomRecyclebinBinding bottomMenu;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final SimpleSmartLayout recycleQrcode;

  private ActivityQrcodeShareRecordBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutBottomRecyclebinBinding bottomMenu, @NonNull RelativeLayout main,
      @NonNull SimpleSmartLayout recycleQrcode) {
    this.rootView = rootView;
    this.bottomMenu = bottomMenu;
    this.main = main;
    this.recycleQrcode = recycleQrcode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeShareRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeShareRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching goes through addView, so passing attachToParent true with a null parent fails
    // there.
    View root = inflater.inflate(R.layout.activity_qrcode_share_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeShareRecordBinding bind(@NonNull View rootView) {
    int id;
    // A break on any missing view skips to the throw with id still set to that view's id. For
    // example, if bottom_menu is present but recycle_qrcode is not, recycle_qrcode is reported.
    missingId: {
      id = R.id.bottom_menu;
      View bottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenu == null) {
        break missingId;
      }
      // Runs only after bottom_menu was found, so the nested bind receives the menu's root view
      // and never null.
      LayoutBottomRecyclebinBinding bindingBottomMenu = LayoutBottomRecyclebinBinding.bind(bottomMenu);

      // The root itself is main, so it is taken by cast rather than looked up among its children.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.recycle_qrcode;
      SimpleSmartLayout recycleQrcode = ViewBindings.findChildViewById(rootView, id);
      if (recycleQrcode == null) {
        break missingId;
      }

      return new ActivityQrcodeShareRecordBinding((RelativeLayout) rootView, bindingBottomMenu,
          main, recycleQrcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
