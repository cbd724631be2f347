/*
 * Gives typed access to the six required children of the compress recommendation dialog layout and
 * to its RelativeLayout root. The inflate overloads inflate the layout and pass the root to bind,
 * which looks up each child by id, stops at the first one missing and throws naming it, or else
 * returns the filled instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class DialogCompressRecommendBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout only after every child lookup has succeeded, so a
   * root of another class fails at that cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCompress;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  private DialogCompressRecommendBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCompress, @NonNull ImageView imageView, @NonNull ImageView imgCancel,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.buttonCompress = buttonCompress;
    this.imageView = imageView;
    this.imgCancel = imgCancel;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCompressRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCompressRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater derive layout parameters from it; addView
    // below attaches only on request.
    View root = inflater.inflate(R.layout.dialog_compress_recommend, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCompressRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // The first null lookup decides which id is reported. For example, with imageView and
      // textView3 both missing, the message names imageView.
      id = R.id.button_compress;
      Button buttonCompress = ViewBindings.findChildViewById(rootView, id);
      if (buttonCompress == null) {
        break missingId;
      }

      // The ids here mix camelCase and snake_case, and the field names follow them: imageView
      // stays imageView while img_cancel becomes imgCancel.
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.textView1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new DialogCompressRecommendBinding((RelativeLayout) rootView, buttonCompress,
          imageView, imgCancel, textView1, textView2, textView3);
    }
    // The failed id is turned into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
