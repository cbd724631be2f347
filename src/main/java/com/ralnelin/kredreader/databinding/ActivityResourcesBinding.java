/*
 * Binds the activity_resources layout: a LinearLayout root, also exposed as main, and one
 * SimpleSmartLayout list. inflate inflates the layout detached, adds it to the parent on request,
 * and hands the root to bind. bind casts the root, looks up recycle_resource, and throws naming
 * that id if it is absent.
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
import com.ralnelin.kredreader.widget.SimpleSmartLayout;

public final class ActivityResourcesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because the layout's root is the view with id main.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final SimpleSmartLayout recycleResource;

  private ActivityResourcesBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull SimpleSmartLayout recycleResource) {
    this.rootView = rootView;
    this.main = main;
    this.recycleResource = recycleResource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_resources, parent, false);
    // A null parent with attachToParent true makes this addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResourcesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException before any missing-id check runs.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycle_resource;
      SimpleSmartLayout recycleResource = ViewBindings.findChildViewById(rootView, id);
      if (recycleResource == null) {
        break missingId;
      }

      return new ActivityResourcesBinding((LinearLayout) rootView, main, recycleResource);
    }
    // Only one lookup can fail, so when this line runs, id is always recycle_resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
