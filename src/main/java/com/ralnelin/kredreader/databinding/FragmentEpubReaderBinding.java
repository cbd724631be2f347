package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;
import com.ralnelin.kredreader.widget.EpubReadMenu;
import com.ralnelin.kredreader.widget.PdfReadMenu;

public final class FragmentEpubReaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout main;

  @NonNull
  public final FrameLayout navigatorContainer;

  @NonNull
  public final EpubReadMenu readMenu;

  @NonNull
  public final PdfReadMenu readPdfMenu;

  private FragmentEpubReaderBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout main,
      @NonNull FrameLayout navigatorContainer, @NonNull EpubReadMenu readMenu,
      @NonNull PdfReadMenu readPdfMenu) {
    this.rootView = rootView;
    this.main = main;
    this.navigatorContainer = navigatorContainer;
    this.readMenu = readMenu;
    this.readPdfMenu = readPdfMenu;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEpubReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEpubReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_epub_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEpubReaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      FrameLayout main = (FrameLayout) rootView;

      id = R.id.navigator_container;
      FrameLayout navigatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (navigatorContainer == null) {
        break missingId;
      }

      id = R.id.read_menu;
      EpubReadMenu readMenu = ViewBindings.findChildViewById(rootView, id);
      if (readMenu == null) {
        break missingId;
      }

      id = R.id.read_pdf_menu;
      PdfReadMenu readPdfMenu = ViewBindings.findChildViewById(rootView, id);
      if (readPdfMenu == null) {
        break missingId;
      }

      return new FragmentEpubReaderBinding((FrameLayout) rootView, main, navigatorContainer,
          readMenu, readPdfMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
