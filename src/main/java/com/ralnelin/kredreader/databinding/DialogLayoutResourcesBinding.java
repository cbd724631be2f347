/*
 * Binds the layout resources dialog, a LinearLayout root with three required TextViews:
 * textAddBookshelf, textCancel and textPreview. The inflate overloads inflate the layout and pass
 * it to bind. bind resolves the three ids in order and throws naming the first absent one, or else
 * returns the binding.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class DialogLayoutResourcesBinding implements ViewBinding {
  /**
   * Filled from the LinearLayout cast in bind, which runs after all three lookups.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAddBookshelf;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textPreview;

  private DialogLayoutResourcesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textAddBookshelf, @NonNull TextView textCancel,
      @NonNull TextView textPreview) {
    this.rootView = rootView;
    this.textAddBookshelf = textAddBookshelf;
    this.textCancel = textCancel;
    this.textPreview = textPreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutResourcesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutResourcesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach false, the root takes layout parameters from parent without
    // being added yet.
    View root = inflater.inflate(R.layout.dialog_layout_resources, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutResourcesBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // text_add_bookshelf is checked first, so it is the id reported whenever it is missing,
      // whatever else is absent.
      id = R.id.text_add_bookshelf;
      TextView textAddBookshelf = ViewBindings.findChildViewById(rootView, id);
      if (textAddBookshelf == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_preview;
      TextView textPreview = ViewBindings.findChildViewById(rootView, id);
      if (textPreview == null) {
        break missingId;
      }

      return new DialogLayoutResourcesBinding((LinearLayout) rootView, textAddBookshelf, textCancel,
          textPreview);
    }
    // getResourceName gives the readable name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
