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

public final class DialogThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textCancel;

  @NonNull
  public final TextView textClick1;

  @NonNull
  public final TextView textClick2;

  @NonNull
  public final TextView textClick3;

  private DialogThemeBinding(@NonNull LinearLayout rootView, @NonNull TextView textCancel,
      @NonNull TextView textClick1, @NonNull TextView textClick2, @NonNull TextView textClick3) {
    this.rootView = rootView;
    this.textCancel = textCancel;
    this.textClick1 = textClick1;
    this.textClick2 = textClick2;
    this.textClick3 = textClick3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.text_cancel;
      TextView textCancel = ViewBindings.findChildViewById(rootView, id);
      if (textCancel == null) {
        break missingId;
      }

      id = R.id.text_click1;
      TextView textClick1 = ViewBindings.findChildViewById(rootView, id);
      if (textClick1 == null) {
        break missingId;
      }

      id = R.id.text_click2;
      TextView textClick2 = ViewBindings.findChildViewById(rootView, id);
      if (textClick2 == null) {
        break missingId;
      }

      id = R.id.text_click3;
      TextView textClick3 = ViewBindings.findChildViewById(rootView, id);
      if (textClick3 == null) {
        break missingId;
      }

      return new DialogThemeBinding((LinearLayout) rootView, textCancel, textClick1, textClick2,
          textClick3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
