/*
 * Wraps the activity_qrcode layout, a RelativeLayout root containing a ScrollView, an ImageView,
 * three TextViews and a Button, in one holder with a final field per view. inflate inflates the
 * layout detached, adds it to the parent only when asked, and passes the root to bind. bind checks
 * the children one by one in field order and fails fast with a NullPointerException naming the
 * first id it cannot find. Callers reach the views only through the returned instance, and the
 * root through getRoot.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class ActivityQrcodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field is named exactly like its type, so inside this class a bare ScrollView in an
   * expression means this field. Writing the type here needs the full android.widget name.
   */
  @NonNull
  public final ScrollView ScrollView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ImageView qrImageView;

  @NonNull
  public final TextView textFileName;

  @NonNull
  public final TextView tipsTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button transferButton;

  private ActivityQrcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ScrollView ScrollView, @NonNull RelativeLayout main,
      @NonNull ImageView qrImageView, @NonNull TextView textFileName,
      @NonNull TextView tipsTextView, @NonNull TextView titleTextView,
      @NonNull Button transferButton) {
    this.rootView = rootView;
    this.ScrollView = ScrollView;
    this.main = main;
    this.qrImageView = qrImageView;
    this.textFileName = textFileName;
    this.tipsTextView = tipsTextView;
    this.titleTextView = titleTextView;
    this.transferButton = transferButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params; the tree is attached below, and only when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Each of the six lookups sets id before searching. Any break therefore leaves id pointing at
    // the missing view, and the throw below reports it. For example, a missing tipsTextView stops
    // the checks before titleTextView and transfer_button.
    missingId: {
      id = R.id.ScrollView;
      ScrollView ScrollView = ViewBindings.findChildViewById(rootView, id);
      if (ScrollView == null) {
        break missingId;
      }

      // The root is cast only after the ScrollView lookup succeeds, so a root of the wrong type
      // with no ScrollView fails with the missing-id error, not with ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.qrImageView;
      ImageView qrImageView = ViewBindings.findChildViewById(rootView, id);
      if (qrImageView == null) {
        break missingId;
      }

      id = R.id.textFileName;
      TextView textFileName = ViewBindings.findChildViewById(rootView, id);
      if (textFileName == null) {
        break missingId;
      }

      id = R.id.tipsTextView;
      TextView tipsTextView = ViewBindings.findChildViewById(rootView, id);
      if (tipsTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.transfer_button;
      Button transferButton = ViewBindings.findChildViewById(rootView, id);
      if (transferButton == null) {
        break missingId;
      }

      return new ActivityQrcodeBinding((RelativeLayout) rootView, ScrollView, main, qrImageView,
          textFileName, tipsTextView, titleTextView, transferButton);
    }
    // Turns the failing numeric id into its resource name, such as one ending in
    // id/transfer_button, to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
