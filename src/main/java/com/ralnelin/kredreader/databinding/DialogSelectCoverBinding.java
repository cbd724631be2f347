/*
 * Binds the views of R.layout.dialog_select_cover, whose root is a LinearLayout, to typed fields.
 * The inflate overloads create the tree and pass it to bind, which is the only caller of the
 * private constructor. bind requires all seven children and throws on the first one missing,
 * naming its id.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class DialogSelectCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView coverOne;

  @NonNull
  public final ImageView coverTwo;

  @NonNull
  public final ImageView defaultCover1;

  @NonNull
  public final ImageView defaultCover2;

  @NonNull
  public final Button selectCoverButton;

  @NonNull
  public final TextView title;

  /**
   * Positional assignment: the five ImageView arguments share one type, so a reordering in bind's
   * call would compile and mix up which image each field refers to.
   */
  private DialogSelectCoverBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView cancelButton, @NonNull ImageView coverOne, @NonNull ImageView coverTwo,
      @NonNull ImageView defaultCover1, @NonNull ImageView defaultCover2,
      @NonNull Button selectCoverButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.coverOne = coverOne;
    this.coverTwo = coverTwo;
    this.defaultCover1 = defaultCover1;
    this.defaultCover2 = defaultCover2;
    this.selectCoverButton = selectCoverButton;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent with attach set to false lets the inflater build parent-suited layout
    // params while still returning the layout's root. attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_select_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed check breaks here to the throw with id still set. Example: if default_cover_2 is
    // missing, four lookups pass and the fifth reports default_cover_2's resource name.
    missingId: {
      id = R.id.cancel_button;
      ImageView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.cover_one;
      ImageView coverOne = ViewBindings.findChildViewById(rootView, id);
      if (coverOne == null) {
        break missingId;
      }

      id = R.id.cover_two;
      ImageView coverTwo = ViewBindings.findChildViewById(rootView, id);
      if (coverTwo == null) {
        break missingId;
      }

      id = R.id.default_cover_1;
      ImageView defaultCover1 = ViewBindings.findChildViewById(rootView, id);
      if (defaultCover1 == null) {
        break missingId;
      }

      id = R.id.default_cover_2;
      ImageView defaultCover2 = ViewBindings.findChildViewById(rootView, id);
      if (defaultCover2 == null) {
        break missingId;
      }

      id = R.id.select_cover_button;
      Button selectCoverButton = ViewBindings.findChildViewById(rootView, id);
      if (selectCoverButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after all seven lookups have
      // succeeded.
      return new DialogSelectCoverBinding((LinearLayout) rootView, cancelButton, coverOne, coverTwo,
          defaultCover1, defaultCover2, selectCoverButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
