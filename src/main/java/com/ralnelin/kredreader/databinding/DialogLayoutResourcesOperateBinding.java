/*
 * Binds the layout resources operate dialog, a LinearLayout root with four required TextViews:
 * textAdd, textCancel, textDelete and textRename. Both inflate overloads inflate the layout and
 * call bind. bind checks the ids in a fixed order and throws naming the first missing one;
 * otherwise it returns the binding with every field set once.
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

public final class DialogLayoutResourcesOperateBinding implements ViewBinding {
  /**
   * The LinearLayout cast in bind produces this value; another root class fails at that cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textAdd;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textDelete;

  @NonNull
  public final TextView textRename;

  private DialogLayoutResourcesOperateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textAdd, @NonNull TextView textCancel, @NonNull TextView textDelete,
      @NonNull TextView textRename) {
    this.rootView = rootView;
    this.textAdd = textAdd;
    this.textCancel = textCancel;
    this.textDelete = textDelete;
    this.textRename = textRename;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLayoutResourcesOperateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutResourcesOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root layout parameters derived from parent;
    // attaching is the separate step below.
    View root = inflater.inflate(R.layout.dialog_layout_resources_operate, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutResourcesOperateBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Order decides the reported id. For example, if text_delete and text_rename are both
      // missing, the message names text_delete.
      id = R.id.text_add;
      TextView textAdd = ViewBindings.findChildViewById(rootView, id);
      if (textAdd == null) {
        break missingId;
      }

      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_delete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      id = R.id.text_rename;
      TextView textRename = ViewBindings.findChildViewById(rootView, id);
      if (textRename == null) {
        break missingId;
      }

      return new DialogLayoutResourcesOperateBinding((LinearLayout) rootView, textAdd, textCancel,
          textDelete, textRename);
    }
    // Converts the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
