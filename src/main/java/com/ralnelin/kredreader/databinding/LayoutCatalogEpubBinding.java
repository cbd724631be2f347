/*
 * Gives typed access to the layout_catalog_epub layout, a RelativeLayout root holding one
 * RecyclerView. The inflate overloads create the tree and pass it to bind. bind requires the
 * recycle_catalog child and throws with its resource name if the child is absent.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class LayoutCatalogEpubBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recycleCatalog;

  private LayoutCatalogEpubBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recycleCatalog) {
    this.rootView = rootView;
    this.recycleCatalog = recycleCatalog;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCatalogEpubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCatalogEpubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params during inflation. When attachToParent is true,
    // addView is called on it, so it must not be null.
    View root = inflater.inflate(R.layout.layout_catalog_epub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCatalogEpubBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, a break always leaves id equal to recycle_catalog.
    missingId: {
      id = R.id.recycle_catalog;
      RecyclerView recycleCatalog = ViewBindings.findChildViewById(rootView, id);
      if (recycleCatalog == null) {
        break missingId;
      }

      // The root is cast only after the list is found, so a missing list is reported before a
      // wrong root type, which would throw ClassCastException.
      return new LayoutCatalogEpubBinding((RelativeLayout) rootView, recycleCatalog);
    }
    // Reached only when recycle_catalog is missing. The resource name makes the message readable
    // instead of showing the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
