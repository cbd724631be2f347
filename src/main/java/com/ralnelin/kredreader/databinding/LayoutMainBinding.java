/*
 * Binds the main layout, a LinearLayout root with a search EditText, an included bottom-menu
 * layout and a SimpleSmartLayout, to typed fields. bind looks up children by id in order. For the
 * included layout it delegates to LayoutBottomMenuBinding.bind, so the result holds that nested
 * binding instead of a raw view.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;
import com.ralnelin.kredreader.widget.SimpleSmartLayout;

public final class LayoutMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  /**
   * The nested binding for the included bottom menu, which gives access to that layout's own
   * children.
   */
  @NonNull
  public final LayoutBottomMenuBinding layoutBottomMenu;

  @NonNull
  public final SimpleSmartLayout recycleBookshelf;

  private LayoutMainBinding(@NonNull LinearLayout rootView, @NonNull EditText editSearch,
      @NonNull LayoutBottomMenuBinding layoutBottomMenu,
      @NonNull SimpleSmartLayout recycleBookshelf) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.layoutBottomMenu = layoutBottomMenu;
    this.recycleBookshelf = recycleBookshelf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated unattached. With attachToParent true, the explicit addView below needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.layout_bottom_menu;
      View layoutBottomMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomMenu == null) {
        break missingId;
      }
      // The nested bind runs before recycle_bookshelf is looked up, so any failure inside it
      // surfaces first.
      LayoutBottomMenuBinding binding_layoutBottomMenu = LayoutBottomMenuBinding.bind(layoutBottomMenu);

      id = R.id.recycle_bookshelf;
      SimpleSmartLayout recycleBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (recycleBookshelf == null) {
        break missingId;
      }

      return new LayoutMainBinding((LinearLayout) rootView, editSearch, binding_layoutBottomMenu,
          recycleBookshelf);
    }
    // id is the first failing lookup among edit_search, layout_bottom_menu and recycle_bookshelf.
    // For example, with edit_search absent, the message names edit_search even if the others are
    // missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
