/*
 * Binds the check-group layout, a RelativeLayout root holding an image, a title container, a
 * SimpleSmartLayout and a text view, to typed fields. Both inflate overloads end in bind, which
 * looks up each required child by id in a fixed order. It builds the instance only when every
 * child is found; otherwise it throws, naming the first absent id.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;
import com.ralnelin.kredreader.widget.SimpleSmartLayout;

public final class LayoutCheckGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imageFork;

  @NonNull
  public final RelativeLayout linearTitle;

  /**
   * The root itself, not a child: bind fills it by casting rootView instead of looking up an id.
   */
  @NonNull
  public final RelativeLayout relativeRoot;

  @NonNull
  public final SimpleSmartLayout smartLayout;

  @NonNull
  public final TextView textAddNew;

  private LayoutCheckGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imageFork, @NonNull RelativeLayout linearTitle,
      @NonNull RelativeLayout relativeRoot, @NonNull SimpleSmartLayout smartLayout,
      @NonNull TextView textAddNew) {
    this.rootView = rootView;
    this.imageFork = imageFork;
    this.linearTitle = linearTitle;
    this.relativeRoot = relativeRoot;
    this.smartLayout = smartLayout;
    this.textAddNew = textAddNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here, and attaching is done by the explicit
    // addView below. Passing attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_check_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckGroupBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_fork;
      AppCompatImageView imageFork = ViewBindings.findChildViewById(rootView, id);
      if (imageFork == null) {
        break missingId;
      }

      id = R.id.linear_title;
      RelativeLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      // This step cannot report a missing id, because there is no lookup. A root that is not a
      // RelativeLayout throws ClassCastException here instead.
      RelativeLayout relativeRoot = (RelativeLayout) rootView;

      id = R.id.smart_layout;
      SimpleSmartLayout smartLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartLayout == null) {
        break missingId;
      }

      id = R.id.text_add_new;
      TextView textAddNew = ViewBindings.findChildViewById(rootView, id);
      if (textAddNew == null) {
        break missingId;
      }

      return new LayoutCheckGroupBinding((RelativeLayout) rootView, imageFork, linearTitle,
          relativeRoot, smartLayout, textAddNew);
    }
    // Reached only by a break, so id names the first absent view in check order. For example, with
    // smart_layout and text_add_new both missing, the message names smart_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
