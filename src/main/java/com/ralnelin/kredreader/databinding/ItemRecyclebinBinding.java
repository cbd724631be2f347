/*
 * Gives typed access to the views of the item_recyclebin layout, so callers avoid repeated id
 * lookups. Both inflate overloads end in bind, and bind can also be called on a view already
 * inflated from that layout. bind looks up each required child by id and either builds the object
 * from those references or throws when any of them is absent. The layoutRecycle field holds the
 * same object as the root returned by getRoot.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class ItemRecyclebinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final ImageView imgCover;

  @NonNull
  public final RelativeLayout layoutRecycle;

  @NonNull
  public final TextView textCreation;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textValid;

  private ItemRecyclebinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCheck,
      @NonNull ImageView imgCover, @NonNull RelativeLayout layoutRecycle,
      @NonNull TextView textCreation, @NonNull TextView textName, @NonNull TextView textSize,
      @NonNull TextView textValid) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.imgCover = imgCover;
    this.layoutRecycle = layoutRecycle;
    this.textCreation = textCreation;
    this.textName = textName;
    this.textSize = textSize;
    this.textValid = textValid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecyclebinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecyclebinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can derive layout params from
    // it while attachment stays under attachToParent. When that flag is true, parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.item_recyclebin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecyclebinBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before the lookup. A break therefore leaves id naming the
    // first missing view in lookup order, and the code after the block uses it for the exception
    // message.
    missingId: {
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.img_cover;
      ImageView imgCover = ViewBindings.findChildViewById(rootView, id);
      if (imgCover == null) {
        break missingId;
      }

      // The root itself is the layoutRecycle view, so no lookup is needed. The cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout layoutRecycle = (RelativeLayout) rootView;

      id = R.id.text_creation;
      TextView textCreation = ViewBindings.findChildViewById(rootView, id);
      if (textCreation == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.text_size;
      TextView textSize = ViewBindings.findChildViewById(rootView, id);
      if (textSize == null) {
        break missingId;
      }

      id = R.id.text_valid;
      TextView textValid = ViewBindings.findChildViewById(rootView, id);
      if (textValid == null) {
        break missingId;
      }

      return new ItemRecyclebinBinding((RelativeLayout) rootView, imageCheck, imgCover,
          layoutRecycle, textCreation, textName, textSize, textValid);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, so a missing text_size view produces a message ending in that name rather than a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
