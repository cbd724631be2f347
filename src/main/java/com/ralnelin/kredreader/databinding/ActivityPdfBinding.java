/*
 * Holds typed references to the views of the activity_pdf layout: the RelativeLayout root, a
 * PDFView and a PdfReadMenu. Both inflate overloads end in bind, and callers can also call bind
 * directly on a root view that is already inflated. bind looks up each child by id and either
 * returns a filled holder or throws, so a returned binding always has every view. The fields are
 * final and set once, so one binding describes exactly one inflated tree.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.ralnelin.kredreader.R;
import com.ralnelin.kredreader.widget.PdfReadMenu;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: the layout's root doubles as the view with id main, so bind fills
   * both from the one root.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final PdfReadMenu readPdfMenu;

  private ActivityPdfBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull PDFView pdfView, @NonNull PdfReadMenu readPdfMenu) {
    this.rootView = rootView;
    this.main = main;
    this.pdfView = pdfView;
    this.readPdfMenu = readPdfMenu;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build fitting layout params, while attaching is
    // done here by addView; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, and the first null breaks out of this block with id still holding that
    // view's id. For example, if pdf_view is found but read_pdf_menu is not, the message names
    // read_pdf_menu.
    missingId: {
      // main is the root itself rather than a child, so it comes from a cast instead of a lookup;
      // a root that is not a RelativeLayout throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.read_pdf_menu;
      PdfReadMenu readPdfMenu = ViewBindings.findChildViewById(rootView, id);
      if (readPdfMenu == null) {
        break missingId;
      }

      return new ActivityPdfBinding((RelativeLayout) rootView, main, pdfView, readPdfMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
