/*
 * Binds the more-options layout, a LinearLayout root with four image views, six LinearLayouts and
 * a text view, to typed fields. inflate builds the tree from R.layout.layout_more, and bind
 * resolves eleven children by id in order, taking the root itself as linearLayout. A binding is
 * constructed only when all lookups succeed; otherwise bind throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class LayoutMoreBinding implements ViewBinding {
  /**
   * The root of the inflated tree; linearLayout holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final ImageView imgCreateTime;

  @NonNull
  public final ImageView imgName;

  @NonNull
  public final ImageView imgReadTime;

  @NonNull
  public final LinearLayout layoutAddGroup;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutSort;

  @NonNull
  public final LinearLayout linearCreateTime;

  /**
   * Not a child view: bind assigns the cast root, so this field equals getRoot().
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearName;

  @NonNull
  public final LinearLayout linearReadTime;

  @NonNull
  public final TextView textCheck;

  /**
   * Private, so it is called only from bind, once all eleven lookups are non-null. Several
   * adjacent parameters share a type, so the argument order at that call must match this list.
   */
  private LayoutMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCheck,
      @NonNull ImageView imgCreateTime, @NonNull ImageView imgName, @NonNull ImageView imgReadTime,
      @NonNull LinearLayout layoutAddGroup, @NonNull LinearLayout layoutCheck,
      @NonNull LinearLayout layoutSort, @NonNull LinearLayout linearCreateTime,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearName,
      @NonNull LinearLayout linearReadTime, @NonNull TextView textCheck) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.imgCreateTime = imgCreateTime;
    this.imgName = imgName;
    this.imgReadTime = imgReadTime;
    this.layoutAddGroup = layoutAddGroup;
    this.layoutCheck = layoutCheck;
    this.layoutSort = layoutSort;
    this.linearCreateTime = linearCreateTime;
    this.linearLayout = linearLayout;
    this.linearName = linearName;
    this.linearReadTime = linearReadTime;
    this.textCheck = textCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so adding getRoot() to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params. Attachment happens through addView
    // below, which needs a non-null parent if attachToParent is true.
    View root = inflater.inflate(R.layout.layout_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    // Checks run in field order, so when several views are absent, the earliest one in this
    // sequence is reported.
    missingId: {
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.img_create_time;
      ImageView imgCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (imgCreateTime == null) {
        break missingId;
      }

      id = R.id.img_name;
      ImageView imgName = ViewBindings.findChildViewById(rootView, id);
      if (imgName == null) {
        break missingId;
      }

      id = R.id.img_read_time;
      ImageView imgReadTime = ViewBindings.findChildViewById(rootView, id);
      if (imgReadTime == null) {
        break missingId;
      }

      id = R.id.layout_add_group;
      LinearLayout layoutAddGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddGroup == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_sort;
      LinearLayout layoutSort = ViewBindings.findChildViewById(rootView, id);
      if (layoutSort == null) {
        break missingId;
      }

      id = R.id.linear_create_time;
      LinearLayout linearCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (linearCreateTime == null) {
        break missingId;
      }

      // A cast, not a lookup, so it cannot break out. A root that is not a LinearLayout throws
      // ClassCastException here, after the eight lookups above have succeeded.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.linear_name;
      LinearLayout linearName = ViewBindings.findChildViewById(rootView, id);
      if (linearName == null) {
        break missingId;
      }

      id = R.id.linear_read_time;
      LinearLayout linearReadTime = ViewBindings.findChildViewById(rootView, id);
      if (linearReadTime == null) {
        break missingId;
      }

      id = R.id.text_check;
      TextView textCheck = ViewBindings.findChildViewById(rootView, id);
      if (textCheck == null) {
        break missingId;
      }

      return new LayoutMoreBinding((LinearLayout) rootView, imageCheck, imgCreateTime, imgName,
          imgReadTime, layoutAddGroup, layoutCheck, layoutSort, linearCreateTime, linearLayout,
          linearName, linearReadTime, textCheck);
    }
    // id is the failing lookup. For example, with only img_name and text_check missing, img_name
    // is reported because it is checked third.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
