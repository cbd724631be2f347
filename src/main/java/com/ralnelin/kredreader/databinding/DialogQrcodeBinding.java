/*
 * Binds the dialog_qrcode layout to typed references: a cancel image, an image view, a name
 * TextView and a Button. The inflate overloads inflate the layout and pass the root to bind. bind
 * checks the four ids in order and builds the holder only if all are present; otherwise it throws,
 * naming the first missing id.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class DialogQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView imgCancel;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final TextView textName;

  /**
   * Typed as Button, so a view of another type under transfer_button fails with ClassCastException
   * at lookup instead of a missing-view error.
   */
  @NonNull
  public final Button transferButton;

  private DialogQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView imgCancel, @NonNull ImageView qrImageView,
      @NonNull TextView textName, @NonNull Button transferButton) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.qrImageView = qrImageView;
    this.textName = textName;
    this.transferButton = transferButton;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.dialog_qrcode, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrcodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Checked first, so img_cancel is what the exception names if the whole layout is missing
      // its children.
      id = R.id.img_cancel;
      AppCompatImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.qrImageView;
      ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.text_name;
      TextView textName = ViewBindings.findChildViewById(rootView, id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.transfer_button;
      Button transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      // Every lookup returned non-null; the root must be a RelativeLayout or the cast throws.
      return new DialogQrcodeBinding((RelativeLayout) rootView, imgCancel, qrImageView, textName,
          transferButton);
    }
    // When qrImageView is the first absent view, id holds R.id.qrImageView here, and its full name
    // of the form package:id/qrImageView completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
