/*
 * Gives typed access to the layout_bottom_menu layout, a RelativeLayout holding action rows and
 * their icons. The inflate overloads create the tree and pass its root to bind. bind resolves the
 * nine child views by id in order and throws, naming the first absent one, or returns an object
 * whose rootLayout field is the same RelativeLayout as getRoot.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class LayoutBottomMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageMove;

  @NonNull
  public final ImageView imageQrcode;

  @NonNull
  public final ImageView imageShare;

  /**
   * Holds the same object as rootView rather than a separate child view.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout layoutCancelGroup;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutMove;

  @NonNull
  public final LinearLayout layoutQrcodeShare;

  @NonNull
  public final LinearLayout layoutShare;

  private LayoutBottomMenuBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageDelete,
      @NonNull ImageView imageMove, @NonNull ImageView imageQrcode, @NonNull ImageView imageShare,
      @NonNull RelativeLayout rootLayout, @NonNull LinearLayout layoutCancelGroup,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutMove,
      @NonNull LinearLayout layoutQrcodeShare, @NonNull LinearLayout layoutShare) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageMove = imageMove;
    this.imageQrcode = imageQrcode;
    this.imageShare = imageShare;
    this.rootLayout = rootLayout;
    this.layoutCancelGroup = layoutCancelGroup;
    this.layoutDelete = layoutDelete;
    this.layoutMove = layoutMove;
    this.layoutQrcodeShare = layoutQrcodeShare;
    this.layoutShare = layoutShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params at inflation. addView runs when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_bottom_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomMenuBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break carries the id of the first missing view, in the
    // order listed, out of the block.
    missingId: {
      id = R.id.image_delete;
      ImageView imageDelete = ViewBindings.findChildViewById(rootView, id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.image_move;
      ImageView imageMove = ViewBindings.findChildViewById(rootView, id);
      if (imageMove == null) {
        break missingId;
      }

      id = R.id.image_qrcode;
      ImageView imageQrcode = ViewBindings.findChildViewById(rootView, id);
      if (imageQrcode == null) {
        break missingId;
      }

      id = R.id.image_share;
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      // The root itself is used as rootLayout, so there is no lookup. A root that is not a
      // RelativeLayout throws ClassCastException here, after the four image lookups have
      // succeeded.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.layout_cancel_group;
      LinearLayout layoutCancelGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelGroup == null) {
        break missingId;
      }

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_move;
      LinearLayout layoutMove = ViewBindings.findChildViewById(rootView, id);
      if (layoutMove == null) {
        break missingId;
      }

      id = R.id.layout_qrcode_share;
      LinearLayout layoutQrcodeShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrcodeShare == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      // All nine children were found before this point, so the object is never built with a null
      // field.
      return new LayoutBottomMenuBinding((RelativeLayout) rootView, imageDelete, imageMove,
          imageQrcode, imageShare, rootLayout, layoutCancelGroup, layoutDelete, layoutMove,
          layoutQrcodeShare, layoutShare);
    }
    // Converts the failing id to its resource name. A missing layout_share, for instance, yields a
    // message ending in that full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
