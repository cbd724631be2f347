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

public final class ActivityUnbindAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textUnbind;

  @NonNull
  public final TextView textUnbindAccount;

  @NonNull
  public final TextView unbindPhone;

  @NonNull
  public final TextView unbindText;

  private ActivityUnbindAccountBinding(@NonNull LinearLayout rootView, @NonNull TextView textUnbind, @NonNull TextView textUnbindAccount, @NonNull TextView unbindPhone, @NonNull TextView unbindText) {
    this.rootView = rootView;
    this.textUnbind = textUnbind;
    this.textUnbindAccount = textUnbindAccount;
    this.unbindPhone = unbindPhone;
    this.unbindText = unbindText;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUnbindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUnbindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_unbind_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUnbindAccountBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.text_unbind;
      TextView textUnbind = ViewBindings.findChildViewById(rootView, id);
      if (textUnbind == null) {
        break missingId;
      }

      id = R.id.text_unbind_account;
      TextView textUnbindAccount = ViewBindings.findChildViewById(rootView, id);
      if (textUnbindAccount == null) {
        break missingId;
      }

      id = R.id.unbind_phone;
      TextView unbindPhone = ViewBindings.findChildViewById(rootView, id);
      if (unbindPhone == null) {
        break missingId;
      }

      id = R.id.unbind_text;
      TextView unbindText = ViewBindings.findChildViewById(rootView, id);
      if (unbindText == null) {
        break missingId;
      }

      return new ActivityUnbindAccountBinding((LinearLayout) rootView, textUnbind, textUnbindAccount, unbindPhone, unbindText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
