/*
 * Gives typed, non-null access to the views of the dialog_pdf_toc layout, among them a TabLayout,
 * a FastScrollRecyclerView and several image views. The inflate overloads build the view tree from
 * the layout and pass its root to bind. bind resolves nine child ids one after another and either
 * returns a filled instance or throws, naming the first id it could not find. Instances are
 * immutable holders of the references that were found.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.ralnelin.kredreader.R;
import com.ralnelin.kredreader.read.ui.scroller.FastScrollRecyclerView;

public final class DialogPdfTocBinding implements ViewBinding {
  /**
   * bind casts the root it receives to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton icDown;

  @NonNull
  public final AppCompatImageView ivChapterBottom;

  @NonNull
  public final AppCompatImageView ivChapterPosition;

  @NonNull
  public final AppCompatImageView ivChapterTop;

  /**
   * Looked up as a plain View, so a view of any type under line_one passes the check; lineTwo
   * works the same way.
   */
  @NonNull
  public final View lineOne;

  @NonNull
  public final View lineTwo;

  @NonNull
  public final ConstraintLayout llChapterBaseInfo;

  @NonNull
  public final FastScrollRecyclerView pdfCatalogRecycle;

  @NonNull
  public final TabLayout tabLayout;

  private DialogPdfTocBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton icDown,
      @NonNull AppCompatImageView ivChapterBottom,
      @NonNull AppCompatImageView ivChapterPosition, @NonNull AppCompatImageView ivChapterTop,
      @NonNull View lineOne, @NonNull View lineTwo,
      @NonNull ConstraintLayout llChapterBaseInfo,
      @NonNull FastScrollRecyclerView pdfCatalogRecycle, @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.icDown = icDown;
    this.ivChapterBottom = ivChapterBottom;
    this.ivChapterPosition = ivChapterPosition;
    this.ivChapterTop = ivChapterTop;
    this.lineOne = lineOne;
    this.lineTwo = lineTwo;
    this.llChapterBaseInfo = llChapterBaseInfo;
    this.pdfCatalogRecycle = pdfCatalogRecycle;
    this.tabLayout = tabLayout;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfTocBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfTocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets it size the root's layout params without
    // adding the view; adding happens only below.
    View root = inflater.inflate(R.layout.dialog_pdf_toc, parent, false);
    if (attachToParent) {
      // parent must be non-null here, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfTocBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // The lookup order sets which id is reported when several are missing: ic_down is reported
      // ahead of all the others.
      id = R.id.ic_down;
      ImageButton icDown = ViewBindings.findChildViewById(rootView, id);
      if (icDown == null) {
        break missingId;
      }

      id = R.id.iv_chapter_bottom;
      AppCompatImageView ivChapterBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterBottom == null) {
        break missingId;
      }

      id = R.id.iv_chapter_position;
      AppCompatImageView ivChapterPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterPosition == null) {
        break missingId;
      }

      id = R.id.iv_chapter_top;
      AppCompatImageView ivChapterTop = ViewBindings.findChildViewById(rootView, id);
      if (ivChapterTop == null) {
        break missingId;
      }

      id = R.id.line_one;
      View lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.line_two;
      View lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      id = R.id.ll_chapter_base_info;
      ConstraintLayout llChapterBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (llChapterBaseInfo == null) {
        break missingId;
      }

      id = R.id.pdf_catalog_recycle;
      // If the view under pdf_catalog_recycle is not a FastScrollRecyclerView, the assignment
      // fails with ClassCastException rather than taking the missing-view path.
      FastScrollRecyclerView pdfCatalogRecycle = ViewBindings.findChildViewById(rootView, id);
      if (pdfCatalogRecycle == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the cast fails if the root is not a
      // RelativeLayout.
      return new DialogPdfTocBinding((RelativeLayout) rootView, icDown, ivChapterBottom,
          ivChapterPosition, ivChapterTop, lineOne, lineTwo, llChapterBaseInfo, pdfCatalogRecycle,
          tabLayout);
    }
    // For example, if only tab_layout is absent, the first eight lookups pass, id is left holding
    // R.id.tab_layout, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
