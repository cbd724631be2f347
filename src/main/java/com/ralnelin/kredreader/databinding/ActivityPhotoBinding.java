/*
 * Binds the activity_photo layout, a RelativeLayout root holding a PhotoReadMenu and a ViewPager2,
 * to typed final fields. The inflate overloads inflate the layout without attaching it, optionally
 * add it to the given parent, and then delegate to bind. bind resolves each required child by id
 * in a fixed order and throws naming the first one that is absent, so a returned binding never
 * holds a null view.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ralnelin.kredreader.R;
import com.ralnelin.kredreader.widget.PhotoReadMenu;

public final class ActivityPhotoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout as rootView, because the layout's root carries the id main.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final PhotoReadMenu readPhotoMenu;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPhotoBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull PhotoReadMenu readPhotoMenu, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.main = main;
    this.readPhotoMenu = readPhotoMenu;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView rather than by the inflater, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below, and id then still names that view. For example, if
    // read_photo_menu exists but view_pager does not, the error reports view_pager.
    missingId: {
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.read_photo_menu;
      PhotoReadMenu readPhotoMenu = ViewBindings.findChildViewById(rootView, id);
      if (readPhotoMenu == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPhotoBinding((RelativeLayout) rootView, main, readPhotoMenu, viewPager);
    }
    // getResourceName turns the numeric id back into its package:type/entry name, so the error
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
