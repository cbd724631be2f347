/*
 * Wraps the read_timing_dialog layout, a ConstraintLayout root whose five required children, among
 * them a seek bar and a text view, are exposed as typed public fields. inflate builds the tree and
 * passes it to bind. bind locates each child by ID in declaration order, then either returns a
 * filled holder or throws naming the first ID it could not find.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class ReadTimingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final LinearLayout dialogProgressLayout;

  /**
   * A separate ConstraintLayout found by R.id.layout among the root's children, not the root
   * itself, which only getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * The view under seek_read_timing must be an AppCompatSeekBar or a subclass; otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatSeekBar seekReadTiming;

  @NonNull
  public final TextView textTiming;

  private ReadTimingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton cancelButton, @NonNull LinearLayout dialogProgressLayout,
      @NonNull ConstraintLayout layout, @NonNull AppCompatSeekBar seekReadTiming,
      @NonNull TextView textTiming) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogProgressLayout = dialogProgressLayout;
    this.layout = layout;
    this.seekReadTiming = seekReadTiming;
    this.textTiming = textTiming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReadTimingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root stands alone until the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReadTimingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent rather than the new root, so the root
    // is attached by hand below. This requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.read_timing_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReadTimingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With every view present, all five lookups succeed and the return is reached inside the
    // block. For example, a missing text_timing lets the first four succeed, leaves id at
    // R.id.text_timing and ends at the throw below.
    missingId: {
      id = R.id.cancel_button;
      ImageButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_progress_layout;
      LinearLayout dialogProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressLayout == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.seek_read_timing;
      AppCompatSeekBar seekReadTiming = ViewBindings.findChildViewById(rootView, id);
      if (seekReadTiming == null) {
        break missingId;
      }

      id = R.id.text_timing;
      TextView textTiming = ViewBindings.findChildViewById(rootView, id);
      if (textTiming == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ReadTimingDialogBinding((ConstraintLayout) rootView, cancelButton,
          dialogProgressLayout, layout, seekReadTiming, textTiming);
    }
    // id is the lookup that failed; it becomes a full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
