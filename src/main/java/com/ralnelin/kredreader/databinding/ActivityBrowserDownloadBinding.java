package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class ActivityBrowserDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView browserBottomImage1;

  @NonNull
  public final ImageView browserBottomImage2;

  @NonNull
  public final ImageView browserBottomImage3;

  @NonNull
  public final ImageView browserBottomImage4;

  @NonNull
  public final ImageView browserBottomImage5;

  @NonNull
  public final EditText browserEdittext;

  @NonNull
  public final ImageView browserEdittextIamge;

  @NonNull
  public final LinearLayout browserLayout2;

  @NonNull
  public final LinearLayout browserLayout3;

  @NonNull
  public final ProgressBar browserProgressbar;

  @NonNull
  public final WebView browserWebView;

  private ActivityBrowserDownloadBinding(@NonNull LinearLayout rootView, @NonNull ImageView browserBottomImage1, @NonNull ImageView browserBottomImage2, @NonNull ImageView browserBottomImage3, @NonNull ImageView browserBottomImage4, @NonNull ImageView browserBottomImage5, @NonNull EditText browserEdittext, @NonNull ImageView browserEdittextIamge, @NonNull LinearLayout browserLayout2, @NonNull LinearLayout browserLayout3, @NonNull ProgressBar browserProgressbar, @NonNull WebView browserWebView) {
    this.rootView = rootView;
    this.browserBottomImage1 = browserBottomImage1;
    this.browserBottomImage2 = browserBottomImage2;
    this.browserBottomImage3 = browserBottomImage3;
    this.browserBottomImage4 = browserBottomImage4;
    this.browserBottomImage5 = browserBottomImage5;
    this.browserEdittext = browserEdittext;
    this.browserEdittextIamge = browserEdittextIamge;
    this.browserLayout2 = browserLayout2;
    this.browserLayout3 = browserLayout3;
    this.browserProgressbar = browserProgressbar;
    this.browserWebView = browserWebView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrowserDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBrowserDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_browser_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBrowserDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.browser_bottom_image1;
      ImageView browserBottomImage1 = ViewBindings.findChildViewById(rootView, id);
      if (browserBottomImage1 == null) {
        break missingId;
      }

      id = R.id.browser_bottom_image2;
      ImageView browserBottomImage2 = ViewBindings.findChildViewById(rootView, id);
      if (browserBottomImage2 == null) {
        break missingId;
      }

      id = R.id.browser_bottom_image3;
      ImageView browserBottomImage3 = ViewBindings.findChildViewById(rootView, id);
      if (browserBottomImage3 == null) {
        break missingId;
      }

      id = R.id.browser_bottom_image4;
      ImageView browserBottomImage4 = ViewBindings.findChildViewById(rootView, id);
      if (browserBottomImage4 == null) {
        break missingId;
      }

      id = R.id.browser_bottom_image5;
      ImageView browserBottomImage5 = ViewBindings.findChildViewById(rootView, id);
      if (browserBottomImage5 == null) {
        break missingId;
      }

      id = R.id.browser_edittext;
      EditText browserEdittext = ViewBindings.findChildViewById(rootView, id);
      if (browserEdittext == null) {
        break missingId;
      }

      id = R.id.browser_edittext_iamge;
      ImageView browserEdittextIamge = ViewBindings.findChildViewById(rootView, id);
      if (browserEdittextIamge == null) {
        break missingId;
      }

      id = R.id.browser_layout2;
      LinearLayout browserLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (browserLayout2 == null) {
        break missingId;
      }

      id = R.id.browser_layout3;
      LinearLayout browserLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (browserLayout3 == null) {
        break missingId;
      }

      id = R.id.browser_progressbar;
      ProgressBar browserProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (browserProgressbar == null) {
        break missingId;
      }

      id = R.id.browser_webView;
      WebView browserWebView = ViewBindings.findChildViewById(rootView, id);
      if (browserWebView == null) {
        break missingId;
      }

      return new ActivityBrowserDownloadBinding((LinearLayout) rootView, browserBottomImage1, browserBottomImage2, browserBottomImage3, browserBottomImage4, browserBottomImage5, browserEdittext, browserEdittextIamge, browserLayout2, browserLayout3, browserProgressbar, browserWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
