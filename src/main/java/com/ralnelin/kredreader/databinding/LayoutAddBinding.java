/*
 * Gives typed access to the layout_add layout: two required child LinearLayouts and the root
 * LinearLayout. The two inflate overloads funnel into bind, which looks up the children by id.
 * bind throws with the resource name of the first missing child before any object is built. The
 * linearLayout field is the same object as getRoot.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class LayoutAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutAddBook;

  @NonNull
  public final LinearLayout layoutScan;

  @NonNull
  public final LinearLayout linearLayout;

  private LayoutAddBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layoutAddBook,
      @NonNull LinearLayout layoutScan, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.layoutAddBook = layoutAddBook;
    this.layoutScan = layoutScan;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to compute layout params, and attachment happens through addView
    // only when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAddBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that, after a break, it names the first child not found.
    missingId: {
      id = R.id.layout_add_book;
      LinearLayout layoutAddBook = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddBook == null) {
        break missingId;
      }

      id = R.id.layout_scan;
      LinearLayout layoutScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutScan == null) {
        break missingId;
      }

      // The root is the linearLayout view itself, so it is cast rather than looked up. A root of
      // any other type throws ClassCastException.
      LinearLayout linearLayout = (LinearLayout) rootView;

      return new LayoutAddBinding((LinearLayout) rootView, layoutAddBook, layoutScan, linearLayout);
    }
    // getResourceName turns the failing id into its resource name. For example, a layout missing
    // layout_scan yields a message ending in that view's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
