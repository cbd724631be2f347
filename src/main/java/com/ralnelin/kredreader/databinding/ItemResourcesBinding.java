/*
 * Gives typed access to the views of the item_resources layout, including a Material
 * LinearProgressIndicator. Both inflate overloads end in bind, which can also take a view already
 * inflated from that layout. bind resolves all six child views by id in a fixed order and throws,
 * naming the first absent one, if any lookup returns null. The root must be a RelativeLayout,
 * because both the returned root and the constructor argument are cast to that type.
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

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.ralnelin.kredreader.R;

public final class ItemResourcesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final ImageView imageStatus;

  @NonNull
  public final LinearProgressIndicator linearProgress;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textSize;

  @NonNull
  public final TextView textStatus;

  private ItemResourcesBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageCover,
      @NonNull ImageView imageStatus, @NonNull LinearProgressIndicator linearProgress,
      @NonNull TextView textName, @NonNull TextView textSize, @NonNull TextView textStatus) {
    this.rootView = rootView;
    this.imageCover = imageCover;
    this.imageStatus = imageStatus;
    this.linearProgress = linearProgress;
    this.textName = textName;
    this.textSize = textSize;
    this.textStatus = textStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from it.
    // attachToParent then decides whether addView runs, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_resources, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResourcesBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id of the lookup in progress, so a break leaves it pointing
    // at the missing view for the error below.
    missingId: {
      id = R.id.image_cover;
      ImageView imageCover = ViewBindings.findChildViewById(rootView, id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.image_status;
      ImageView imageStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageStatus == null) {
        break missingId;
      }

      id = R.id.linear_progress;
      // The lookup is assigned straight to the Material progress type, so a view with this id of
      // another class fails with a ClassCastException instead of reaching the null check.
      LinearProgressIndicator linearProgress = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress == null) {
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

      id = R.id.text_status;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      // The root cast happens only after all children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ItemResourcesBinding((RelativeLayout) rootView, imageCover, imageStatus,
          linearProgress, textName, textSize, textStatus);
    }
    // Converts the last id tried into its resource name. For example, if text_status is absent,
    // the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
