/*
 * Binds the activity_title layout, whose root is a Toolbar holding three ImageViews and three
 * TextViews. inflate inflates the toolbar detached, optionally adds it to a parent, and calls
 * bind. bind looks up the six children in field order and stops at the first missing one with a
 * NullPointerException naming its id. Only after all six lookups succeed is the root cast to
 * Toolbar and stored both as rootView and as toolbarMain.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class ActivityTitleBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final ImageView imageOther;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textRightOther;

  @NonNull
  public final TextView textTitle;

  /**
   * Same Toolbar as rootView; the root of this layout carries the id toolbar_main.
   */
  @NonNull
  public final Toolbar toolbarMain;

  private ActivityTitleBinding(@NonNull Toolbar rootView, @NonNull ImageView imageLeft,
      @NonNull ImageView imageOther, @NonNull ImageView imageRight,
      @NonNull TextView textRight, @NonNull TextView textRightOther, @NonNull TextView textTitle,
      @NonNull Toolbar toolbarMain) {
    this.rootView = rootView;
    this.imageLeft = imageLeft;
    this.imageOther = imageOther;
    this.imageRight = imageRight;
    this.textRight = textRight;
    this.textRightOther = textRightOther;
    this.textTitle = textTitle;
    this.toolbarMain = toolbarMain;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only for layout params; joining parent happens in the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTitleBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups share id, which always holds the view currently being sought. For example,
    // if image_left through text_right_other exist but text_title does not, the break leaves id at
    // text_title and the message names it.
    missingId: {
      id = R.id.image_left;
      ImageView imageLeft = ViewBindings.findChildViewById(rootView, id);
      if (imageLeft == null) {
        break missingId;
      }

      id = R.id.image_other;
      ImageView imageOther = ViewBindings.findChildViewById(rootView, id);
      if (imageOther == null) {
        break missingId;
      }

      id = R.id.image_right;
      ImageView imageRight = ViewBindings.findChildViewById(rootView, id);
      if (imageRight == null) {
        break missingId;
      }

      id = R.id.text_right;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.text_right_other;
      TextView textRightOther = ViewBindings.findChildViewById(rootView, id);
      if (textRightOther == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast runs last, so a wrong root type is only reported as ClassCastException once every
      // child has been found.
      Toolbar toolbarMain = (Toolbar) rootView;

      return new ActivityTitleBinding((Toolbar) rootView, imageLeft, imageOther, imageRight,
          textRight, textRightOther, textTitle, toolbarMain);
    }
    // Converts the failing numeric id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
