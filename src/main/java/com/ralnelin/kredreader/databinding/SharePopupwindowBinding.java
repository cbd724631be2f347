/*
 * Wraps the share_popupwindow layout, a RelativeLayout root with eight required children that
 * callers reach through typed public final fields. The inflate overloads build the tree and pass
 * it to bind, and bind can also wrap a tree inflated elsewhere. bind resolves the children one ID
 * at a time in declaration order. It either builds the holder from all eight or throws for the
 * first ID it cannot find, so no field is null in a returned instance.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;
import com.ralnelin.kredreader.widget.RoundedImageView;

public final class SharePopupwindowBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the app's RoundedImageView class, so the view under the roundedImageView ID must be
   * that class or a subclass.
   */
  @NonNull
  public final RoundedImageView roundedImageView;

  @NonNull
  public final AppCompatImageView shareWindowClose;

  @NonNull
  public final RelativeLayout shareWindowLayout1;

  @NonNull
  public final LinearLayout shareWindowOpenCompress;

  @NonNull
  public final LinearLayout shareWindowOtherOpen;

  @NonNull
  public final LinearLayout shareWindowShare;

  /**
   * Typed as plain View, so any view class under share_window_view1 satisfies the lookup; only its
   * absence fails bind.
   */
  @NonNull
  public final View shareWindowView1;

  @NonNull
  public final TextView textTitle;

  /**
   * Private, so bind is the only caller, and it passes only views it has found.
   */
  private SharePopupwindowBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView roundedImageView, @NonNull AppCompatImageView shareWindowClose,
      @NonNull RelativeLayout shareWindowLayout1, @NonNull LinearLayout shareWindowOpenCompress,
      @NonNull LinearLayout shareWindowOtherOpen, @NonNull LinearLayout shareWindowShare,
      @NonNull View shareWindowView1, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.roundedImageView = roundedImageView;
    this.shareWindowClose = shareWindowClose;
    this.shareWindowLayout1 = shareWindowLayout1;
    this.shareWindowOpenCompress = shareWindowOpenCompress;
    this.shareWindowOtherOpen = shareWindowOtherOpen;
    this.shareWindowShare = shareWindowShare;
    this.shareWindowView1 = shareWindowView1;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SharePopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SharePopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent rather than the new root, so the root
    // is attached by hand with addView. That call requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.share_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SharePopupwindowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if share_window_share is absent, the five lookups before it succeed and id is set
    // to R.id.share_window_share. The break skips share_window_view1 and text_title, and the
    // exception reports share_window_share's resource name.
    missingId: {
      id = R.id.roundedImageView;
      // The match is cast on assignment, so a view of another class under this ID throws
      // ClassCastException instead of being treated as missing.
      RoundedImageView roundedImageView = ViewBindings.findChildViewById(rootView, id);
      if (roundedImageView == null) {
        break missingId;
      }

      id = R.id.share_window_close;
      AppCompatImageView shareWindowClose = ViewBindings.findChildViewById(rootView, id);
      if (shareWindowClose == null) {
        break missingId;
      }

      id = R.id.share_window_layout1;
      RelativeLayout shareWindowLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (shareWindowLayout1 == null) {
        break missingId;
      }

      id = R.id.share_window_openCompress;
      LinearLayout shareWindowOpenCompress = ViewBindings.findChildViewById(rootView, id);
      if (shareWindowOpenCompress == null) {
        break missingId;
      }

      id = R.id.share_window_otherOpen;
      LinearLayout shareWindowOtherOpen = ViewBindings.findChildViewById(rootView, id);
      if (shareWindowOtherOpen == null) {
        break missingId;
      }

      id = R.id.share_window_share;
      LinearLayout shareWindowShare = ViewBindings.findChildViewById(rootView, id);
      if (shareWindowShare == null) {
        break missingId;
      }

      id = R.id.share_window_view1;
      View shareWindowView1 = ViewBindings.findChildViewById(rootView, id);
      if (shareWindowView1 == null) {
        break missingId;
      }

      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws after every child was already
      // found.
      return new SharePopupwindowBinding((RelativeLayout) rootView, roundedImageView,
          shareWindowClose, shareWindowLayout1, shareWindowOpenCompress, shareWindowOtherOpen,
          shareWindowShare, shareWindowView1, textTitle);
    }
    // id still holds the failed lookup; getResourceName turns that int into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
