/*
 * Wraps the popup_photo_button_menu layout so callers get its ImageView and five LinearLayout
 * children as typed fields. Both inflate overloads build the view tree and hand it to bind. bind
 * can also wrap a tree inflated elsewhere. It looks up each required child by ID and either builds
 * the holder or throws. Every field is assigned once, and the private constructor means bind is
 * the only way to get an instance.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class PopupPhotoButtonMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final LinearLayout popupPhotoBookMarklist;

  @NonNull
  public final LinearLayout popupPhotoDirection;

  @NonNull
  public final LinearLayout popupPhotoMore;

  @NonNull
  public final LinearLayout popupPhotoNext;

  @NonNull
  public final LinearLayout popupPhotoPre;

  /**
   * Private, so every instance comes out of bind, which has already checked that each argument was
   * found.
   */
  private PopupPhotoButtonMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageShare, @NonNull LinearLayout popupPhotoBookMarklist,
      @NonNull LinearLayout popupPhotoDirection, @NonNull LinearLayout popupPhotoMore,
      @NonNull LinearLayout popupPhotoNext, @NonNull LinearLayout popupPhotoPre) {
    this.rootView = rootView;
    this.imageShare = imageShare;
    this.popupPhotoBookMarklist = popupPhotoBookMarklist;
    this.popupPhotoDirection = popupPhotoDirection;
    this.popupPhotoMore = popupPhotoMore;
    this.popupPhotoNext = popupPhotoNext;
    this.popupPhotoPre = popupPhotoPre;
  }

  /**
   * Returns the RelativeLayout that bind received, already cast, so callers need no cast of their
   * own.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPhotoButtonMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so the root is left detached and no parent supplies layout
    // params for its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPhotoButtonMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout params. Attaching is
    // done by hand just below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.popup_photo_button_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPhotoButtonMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if the tree has no popup_photo_more view, the first three lookups succeed and id is
    // left at R.id.popup_photo_more. The break then skips the next and pre lookups, and the
    // exception below names that ID. Only the first missing view in this order is ever reported.
    missingId: {
      id = R.id.image_share;
      // findChildViewById searches the children of rootView. The result is cast on assignment, so
      // a view of another class under this ID throws ClassCastException instead of counting as
      // missing.
      ImageView imageShare = ViewBindings.findChildViewById(rootView, id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.popup_photo_bookMarklist;
      LinearLayout popupPhotoBookMarklist = ViewBindings.findChildViewById(rootView, id);
      if (popupPhotoBookMarklist == null) {
        break missingId;
      }

      id = R.id.popup_photo_direction;
      LinearLayout popupPhotoDirection = ViewBindings.findChildViewById(rootView, id);
      if (popupPhotoDirection == null) {
        break missingId;
      }

      id = R.id.popup_photo_more;
      LinearLayout popupPhotoMore = ViewBindings.findChildViewById(rootView, id);
      if (popupPhotoMore == null) {
        break missingId;
      }

      id = R.id.popup_photo_next;
      LinearLayout popupPhotoNext = ViewBindings.findChildViewById(rootView, id);
      if (popupPhotoNext == null) {
        break missingId;
      }

      id = R.id.popup_photo_pre;
      LinearLayout popupPhotoPre = ViewBindings.findChildViewById(rootView, id);
      if (popupPhotoPre == null) {
        break missingId;
      }

      // This cast requires the layout's root to be a RelativeLayout.
      return new PopupPhotoButtonMenuBinding((RelativeLayout) rootView, imageShare,
          popupPhotoBookMarklist, popupPhotoDirection, popupPhotoMore, popupPhotoNext,
          popupPhotoPre);
    }
    // Reached only through a break, so id still holds the lookup that failed. getResourceName
    // turns it into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
