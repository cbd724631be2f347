/*
 * Gives typed access to the layout_book_menu layout, which contains the menu rows, their labels
 * and three divider views. The inflate overloads create the view tree and hand it to bind. bind
 * resolves all twelve children by id in declaration order and aborts with an exception naming the
 * first one it cannot find. The root must be a LinearLayout, and the linearLayout field aliases
 * it. Callers hold the returned object to reach each row without further lookups.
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

/**
 * Instances exist only through bind, because the constructor is private. Every field is therefore
 * a view that bind has already confirmed is present.
 */
public final class LayoutBookMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutDelete;

  @NonNull
  public final LinearLayout layoutModifyCover;

  @NonNull
  public final LinearLayout layoutMoveGroup;

  @NonNull
  public final LinearLayout layoutMoveOutGroup;

  @NonNull
  public final LinearLayout layoutQrUpload;

  @NonNull
  public final LinearLayout layoutRename;

  @NonNull
  public final LinearLayout layoutSticky;

  /**
   * Refers to the same object as rootView, so changes made through either reference affect the
   * same view.
   */
  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The three divider fields are typed as plain View, so only View methods are available through
   * them without a cast.
   */
  @NonNull
  public final View moveGroupDiv;

  @NonNull
  public final View moveOutDiv;

  @NonNull
  public final View qrUploadDiv;

  @NonNull
  public final TextView stickyText;

  @NonNull
  public final TextView textDelete;

  private LayoutBookMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutDelete, @NonNull LinearLayout layoutModifyCover,
      @NonNull LinearLayout layoutMoveGroup, @NonNull LinearLayout layoutMoveOutGroup,
      @NonNull LinearLayout layoutQrUpload, @NonNull LinearLayout layoutRename,
      @NonNull LinearLayout layoutSticky, @NonNull LinearLayout linearLayout,
      @NonNull View moveGroupDiv, @NonNull View moveOutDiv, @NonNull View qrUploadDiv,
      @NonNull TextView stickyText, @NonNull TextView textDelete) {
    this.rootView = rootView;
    this.layoutDelete = layoutDelete;
    this.layoutModifyCover = layoutModifyCover;
    this.layoutMoveGroup = layoutMoveGroup;
    this.layoutMoveOutGroup = layoutMoveOutGroup;
    this.layoutQrUpload = layoutQrUpload;
    this.layoutRename = layoutRename;
    this.layoutSticky = layoutSticky;
    this.linearLayout = linearLayout;
    this.moveGroupDiv = moveGroupDiv;
    this.moveOutDiv = moveOutDiv;
    this.qrUploadDiv = qrUploadDiv;
    this.stickyText = stickyText;
    this.textDelete = textDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBookMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBookMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false still uses parent for layout params. The explicit addView
    // then attaches only on request and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_book_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBookMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break leaves id holding the first missing
    // view in the order listed, such as layout_move_group if both it and layout_rename are absent.
    missingId: {
      id = R.id.layout_delete;
      LinearLayout layoutDelete = ViewBindings.findChildViewById(rootView, id);
      if (layoutDelete == null) {
        break missingId;
      }

      id = R.id.layout_modify_cover;
      LinearLayout layoutModifyCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutModifyCover == null) {
        break missingId;
      }

      id = R.id.layout_move_group;
      LinearLayout layoutMoveGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoveGroup == null) {
        break missingId;
      }

      id = R.id.layout_move_out_group;
      LinearLayout layoutMoveOutGroup = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoveOutGroup == null) {
        break missingId;
      }

      id = R.id.layout_qr_upload;
      LinearLayout layoutQrUpload = ViewBindings.findChildViewById(rootView, id);
      if (layoutQrUpload == null) {
        break missingId;
      }

      id = R.id.layout_rename;
      LinearLayout layoutRename = ViewBindings.findChildViewById(rootView, id);
      if (layoutRename == null) {
        break missingId;
      }

      id = R.id.layout_sticky;
      LinearLayout layoutSticky = ViewBindings.findChildViewById(rootView, id);
      if (layoutSticky == null) {
        break missingId;
      }

      // The root serves as linearLayout, so there is nothing to look up. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      LinearLayout linearLayout = (LinearLayout) rootView;

      // The dividers are looked up as plain View, so any view class with these ids satisfies the
      // lookup. Only their presence is checked.
      id = R.id.move_group_div;
      View moveGroupDiv = ViewBindings.findChildViewById(rootView, id);
      if (moveGroupDiv == null) {
        break missingId;
      }

      id = R.id.move_out_div;
      View moveOutDiv = ViewBindings.findChildViewById(rootView, id);
      if (moveOutDiv == null) {
        break missingId;
      }

      id = R.id.qr_upload_div;
      View qrUploadDiv = ViewBindings.findChildViewById(rootView, id);
      if (qrUploadDiv == null) {
        break missingId;
      }

      id = R.id.sticky_text;
      TextView stickyText = ViewBindings.findChildViewById(rootView, id);
      if (stickyText == null) {
        break missingId;
      }

      id = R.id.text_delete;
      TextView textDelete = ViewBindings.findChildViewById(rootView, id);
      if (textDelete == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The root is cast again for the rootView
      // field, which refers to the same object as linearLayout.
      return new LayoutBookMenuBinding((LinearLayout) rootView, layoutDelete, layoutModifyCover,
          layoutMoveGroup, layoutMoveOutGroup, layoutQrUpload, layoutRename, layoutSticky,
          linearLayout, moveGroupDiv, moveOutDiv, qrUploadDiv, stickyText, textDelete);
    }
    // Builds the error message from the resource name of the id left by the break, not from its
    // numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
