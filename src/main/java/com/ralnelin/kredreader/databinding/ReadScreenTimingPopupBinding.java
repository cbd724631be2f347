/*
 * Wraps the read_screen_timing_popup layout, whose LinearLayout root holds six required TextView
 * children that callers reach through public final fields. The inflate overloads produce the view
 * tree and pass it to bind, and bind can also take a tree inflated elsewhere. bind looks the
 * children up in a fixed order and throws on the first one missing, so a holder is returned only
 * when all six exist.
 */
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

public final class ReadScreenTimingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final TextView defaultButton;

  @NonNull
  public final TextView fiveMinButton;

  @NonNull
  public final TextView oneMinButton;

  @NonNull
  public final TextView soildOnButton;

  @NonNull
  public final TextView tenMinButton;

  /**
   * Only bind calls this, after every lookup has returned a view, so no field can be null.
   */
  private ReadScreenTimingPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buttonCancel, @NonNull TextView defaultButton,
      @NonNull TextView fiveMinButton, @NonNull TextView oneMinButton,
      @NonNull TextView soildOnButton, @NonNull TextView tenMinButton) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.defaultButton = defaultButton;
    this.fiveMinButton = fiveMinButton;
    this.oneMinButton = oneMinButton;
    this.soildOnButton = soildOnButton;
    this.tenMinButton = tenMinButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadScreenTimingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is left detached and no parent applies its
    // layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadScreenTimingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent instead of the new root, so the root
    // is attached by hand with addView. That call needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.read_screen_timing_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadScreenTimingPopupBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: for a tree lacking five_min_button, the button_cancel and default_button lookups
    // succeed and id becomes R.id.five_min_button. The break then skips the last three lookups,
    // and the message carries five_min_button's resource name.
    missingId: {
      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.default_button;
      TextView defaultButton = ViewBindings.findChildViewById(rootView, id);
      if (defaultButton == null) {
        break missingId;
      }

      id = R.id.five_min_button;
      TextView fiveMinButton = ViewBindings.findChildViewById(rootView, id);
      if (fiveMinButton == null) {
        break missingId;
      }

      id = R.id.one_min_button;
      TextView oneMinButton = ViewBindings.findChildViewById(rootView, id);
      if (oneMinButton == null) {
        break missingId;
      }

      id = R.id.soild_on_button;
      TextView soildOnButton = ViewBindings.findChildViewById(rootView, id);
      if (soildOnButton == null) {
        break missingId;
      }

      id = R.id.ten_min_button;
      TextView tenMinButton = ViewBindings.findChildViewById(rootView, id);
      if (tenMinButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even after every
      // child was found.
      return new ReadScreenTimingPopupBinding((LinearLayout) rootView, buttonCancel, defaultButton,
          fiveMinButton, oneMinButton, soildOnButton, tenMinButton);
    }
    // The failed int ID is turned into its resource name for the message. The exception type is
    // NullPointerException, though nothing null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
