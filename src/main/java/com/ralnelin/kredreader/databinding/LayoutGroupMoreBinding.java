/*
 * Binds the group-more layout, a LinearLayout root with an image, three LinearLayout rows and a
 * text view, to typed fields. inflate builds the view tree and hands it to bind, which checks each
 * required child by id in order. The instance is built only when all are found. A missing child
 * ends the lookup at once with a NullPointerException naming that child.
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

public final class LayoutGroupMoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageCheck;

  @NonNull
  public final LinearLayout layoutCancelGroup;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final LinearLayout layoutRename;

  /**
   * An alias of the root view, not a separate child, so this field and getRoot return the same
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textCheck;

  private LayoutGroupMoreBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageCheck,
      @NonNull LinearLayout layoutCancelGroup, @NonNull LinearLayout layoutCheck,
      @NonNull LinearLayout layoutRename, @NonNull LinearLayout linearLayout,
      @NonNull TextView textCheck) {
    this.rootView = rootView;
    this.imageCheck = imageCheck;
    this.layoutCancelGroup = layoutCancelGroup;
    this.layoutCheck = layoutCheck;
    this.layoutRename = layoutRename;
    this.linearLayout = linearLayout;
    this.textCheck = textCheck;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflater from adding the view; when asked, the addView below adds it
    // instead. That path requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_group_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupMoreBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_check;
      ImageView imageCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageCheck == null) {
        break missingId;
      }

      id = R.id.layout_cancel_group;
      LinearLayout layoutCancelGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelGroup == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.layout_rename;
      LinearLayout layoutRename = ViewBindings.findChildViewById(rootView, id);
      if (layoutRename == null) {
        break missingId;
      }

      // Taken from the root by cast with no id check, so it cannot trigger the missing-view error.
      // A root that is not a LinearLayout throws ClassCastException here.
      LinearLayout linearLayout = (LinearLayout) rootView;

      id = R.id.text_check;
      TextView textCheck = ViewBindings.findChildViewById(rootView, id);
      if (textCheck == null) {
        break missingId;
      }

      return new LayoutGroupMoreBinding((LinearLayout) rootView, imageCheck, layoutCancelGroup,
          layoutCheck, layoutRename, linearLayout, textCheck);
    }
    // Only reached through a break, with id holding the failing lookup. For example, it holds
    // layout_rename when image_check, layout_cancel_group and layout_check were found but
    // layout_rename was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
