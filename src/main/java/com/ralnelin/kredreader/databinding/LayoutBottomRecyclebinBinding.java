/*
 * Gives typed access to the layout_bottom_recyclebin layout: a RelativeLayout root with recover
 * and delete rows, plus the recover icon and label. The inflate overloads build the tree and
 * delegate to bind. bind resolves the four children by id and either returns the object or throws
 * with the name of the first missing view. rootLayout and getRoot return the same RelativeLayout.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class LayoutBottomRecyclebinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgRecover;

  /**
   * Refers to the root view itself, not to a separate child.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutRecover;

  @NonNull
  public final TextView textRecover;

  private LayoutBottomRecyclebinBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgRecover, @NonNull RelativeLayout rootLayout,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutRecover,
      @NonNull TextView textRecover) {
    this.rootView = rootView;
    this.imgRecover = imgRecover;
    this.rootLayout = rootLayout;
    this.layoutDelete = layoutDelete;
    this.layoutRecover = layoutRecover;
    this.textRecover = textRecover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomRecyclebinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomRecyclebinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the parent only supplies layout params. The explicit addView for
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_bottom_recyclebin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomRecyclebinBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup so that the code after the block knows which view was missing
    // when a break occurs.
    missingId: {
      id = R.id.img_recover;
      ImageView imgRecover = ViewBindings.findChildViewById(rootView, id);
      if (imgRecover == null) {
        break missingId;
      }

      // The cast stands in for a lookup because the root is the rootLayout view. A
      // non-RelativeLayout root throws ClassCastException after img_recover has been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_recover;
      LinearLayout layoutRecover = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecover == null) {
        break missingId;
      }

      id = R.id.text_recover;
      TextView textRecover = ViewBindings.findChildViewById(rootView, id);
      if (textRecover == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. The root is cast again for the rootView
      // field.
      return new LayoutBottomRecyclebinBinding((RelativeLayout) rootView, imgRecover, rootLayout,
          layoutDelete, layoutRecover, textRecover);
    }
    // The message uses the resource name of the id left by the break. For example, a missing
    // text_recover is reported by its full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
