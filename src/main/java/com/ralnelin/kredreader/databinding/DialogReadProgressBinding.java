/*
 * Binds the dialog_read_progress layout: an inner container, a seek bar and two text views, under
 * a LinearLayout root. Both inflate overloads end in bind. bind resolves the four ids in order and
 * throws on the first one it cannot find, so a returned instance always has all four references
 * set.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class DialogReadProgressBinding implements ViewBinding {
  /**
   * bind casts the given view to LinearLayout before storing it here, so this layout's top element
   * must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dialogProgressLayout;

  @NonNull
  public final AppCompatSeekBar seekReadPage;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvPre;

  private DialogReadProgressBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogProgressLayout, @NonNull AppCompatSeekBar seekReadPage,
      @NonNull TextView tvNext, @NonNull TextView tvPre) {
    this.rootView = rootView;
    this.dialogProgressLayout = dialogProgressLayout;
    this.seekReadPage = seekReadPage;
    this.tvNext = tvNext;
    this.tvPre = tvPre;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here because attachToRoot is false.
    View root = inflater.inflate(R.layout.dialog_read_progress, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReadProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // This order decides which id is named when several are missing: dialog_progress_layout is
      // named first.
      id = R.id.dialog_progress_layout;
      LinearLayout dialogProgressLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogProgressLayout == null) {
        break missingId;
      }

      id = R.id.seek_read_page;
      AppCompatSeekBar seekReadPage = ViewBindings.findChildViewById(rootView, id);
      if (seekReadPage == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_pre;
      TextView tvPre = ViewBindings.findChildViewById(rootView, id);
      if (tvPre == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast throws ClassCastException if the root is
      // not a LinearLayout.
      return new DialogReadProgressBinding((LinearLayout) rootView, dialogProgressLayout,
          seekReadPage, tvNext, tvPre);
    }
    // If only tv_next is absent, the first two lookups pass, id holds R.id.tv_next, and the
    // message ends with a name of the form package:id/tv_next.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
