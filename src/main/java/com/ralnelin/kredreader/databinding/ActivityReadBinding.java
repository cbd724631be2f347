/*
 * Binds the activity_read layout, whose only bound view is its FrameLayout root, exposed both
 * through getRoot and as activityContainer. The inflate overloads inflate the layout detached, add
 * it to a parent on request, and then call bind. There are no child lookups, so bind fails only on
 * a null root or a root that is not a FrameLayout.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralnelin.kredreader.R;

public final class ActivityReadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, since the container view is the root of the layout.
   */
  @NonNull
  public final FrameLayout activityContainer;

  private ActivityReadBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityContainer) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_read, parent, false);
    // A null parent here throws on addView, so attachToParent true needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReadBinding bind(@NonNull View rootView) {
    // This explicit check replaces the missing-id path other bindings use, because there is no
    // child lookup that could detect a missing root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not a FrameLayout.
    FrameLayout activityContainer = (FrameLayout) rootView;

    return new ActivityReadBinding((FrameLayout) rootView, activityContainer);
  }
}
