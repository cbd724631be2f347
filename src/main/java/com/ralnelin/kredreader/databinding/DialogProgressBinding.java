/*
 * Binds the dialog_progress layout, giving typed references to an image view, a
 * CircularProgressIndicator, an inner RelativeLayout and a message TextView. bind looks these up
 * under the supplied root in that order. It either builds the holder or throws with the resource
 * name of the first absent id. The inflate overloads only create the tree and route it through
 * bind.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.ralnelin.kredreader.R;

public final class DialogProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView animation;

  @NonNull
  public final CircularProgressIndicator circularProgress;

  /**
   * A separate field from the private rootView; getRoot returns the root, not this view.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final TextView textMessage;

  private DialogProgressBinding(@NonNull RelativeLayout rootView, @NonNull ImageView animation,
      @NonNull CircularProgressIndicator circularProgress,
      @NonNull RelativeLayout relativeLayout, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.animation = animation;
    this.circularProgress = circularProgress;
    this.relativeLayout = relativeLayout;
    this.textMessage = textMessage;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent with attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params only; adding it to the parent is left to the
    // check below.
    View root = inflater.inflate(R.layout.dialog_progress, parent, false);
    if (attachToParent) {
      // Precondition: a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // animation is checked first, so it is the id reported when every view is missing.
      id = R.id.animation;
      ImageView animation = ViewBindings.findChildViewById(rootView, id);
      if (animation == null) {
        break missingId;
      }

      id = R.id.circular_progress;
      CircularProgressIndicator circularProgress = ViewBindings.findChildViewById(rootView, id);
      if (circularProgress == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.text_message;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      // All four lookups succeeded; the cast requires the root to be a RelativeLayout.
      return new DialogProgressBinding((RelativeLayout) rootView, animation, circularProgress,
          relativeLayout, textMessage);
    }
    // If only text_message is absent, id still holds R.id.text_message when the block is left, and
    // its full name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
