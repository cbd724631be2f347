/*
 * Binds the contact us dialog layout: a RelativeLayout root and six required children, namely two
 * LinearLayouts, two ImageViews and two TextViews. Either inflate overload inflates the layout and
 * calls bind, and bind can also be used on a root inflated elsewhere. It returns an instance only
 * when every child id resolves, and throws on the first that does not.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class DialogContactUsBinding implements ViewBinding {
  /**
   * Comes from the RelativeLayout cast in bind, which runs after all six lookups.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A LinearLayout rather than a Button, so a click listener set here covers the whole container.
   */
  @NonNull
  public final LinearLayout contactUsButton;

  @NonNull
  public final TextView contactUsTip;

  @NonNull
  public final ImageView imageLogo;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final TextView textName;

  private DialogContactUsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contactUsButton, @NonNull TextView contactUsTip,
      @NonNull ImageView imageLogo, @NonNull ImageView imgCancel,
      @NonNull LinearLayout linearTitle, @NonNull TextView textName) {
    this.rootView = rootView;
    this.contactUsButton = contactUsButton;
    this.contactUsTip = contactUsTip;
    this.imageLogo = imageLogo;
    this.imgCancel = imgCancel;
    this.linearTitle = linearTitle;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned root stands alone until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters from parent;
    // attaching is a separate step below.
    View root = inflater.inflate(R.layout.dialog_contact_us, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogContactUsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Lookups follow this order, so if both contact_us_tip and text_name are missing, the
      // message names contact_us_tip.
      id = R.id.contact_us_button;
      LinearLayout contactUsButton = ViewBindings.findChildViewById(rootView, id);
      if (contactUsButton == null) {
        break missingId;
      }

      id = R.id.contact_us_tip;
      TextView contactUsTip = ViewBindings.findChildViewById(rootView, id);
      if (contactUsTip == null) {
        break missingId;
      }

      id = R.id.image_logo;
      ImageView imageLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageLogo == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.linear_title;
      LinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      return new DialogContactUsBinding((RelativeLayout) rootView, contactUsButton, contactUsTip,
          imageLogo, imgCancel, linearTitle, textName);
    }
    // getResourceName maps the int id back to its name, in the form package:id/name, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
