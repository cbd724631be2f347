package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class ActivityImportWayBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearALiYunPan;

  @NonNull
  public final LinearLayout linearBaidu;

  @NonNull
  public final LinearLayout linearFile;

  @NonNull
  public final LinearLayout linearPhotoAlbum;

  @NonNull
  public final LinearLayout linearQQBrowser;

  @NonNull
  public final LinearLayout linearWeChatDownload;

  @NonNull
  public final LinearLayout linearWebPage;

  @NonNull
  public final LinearLayout linearWifi;

  private ActivityImportWayBinding(@NonNull ScrollView rootView, @NonNull LinearLayout linearALiYunPan, @NonNull LinearLayout linearBaidu, @NonNull LinearLayout linearFile, @NonNull LinearLayout linearPhotoAlbum, @NonNull LinearLayout linearQQBrowser, @NonNull LinearLayout linearWeChatDownload, @NonNull LinearLayout linearWebPage, @NonNull LinearLayout linearWifi) {
    this.rootView = rootView;
    this.linearALiYunPan = linearALiYunPan;
    this.linearBaidu = linearBaidu;
    this.linearFile = linearFile;
    this.linearPhotoAlbum = linearPhotoAlbum;
    this.linearQQBrowser = linearQQBrowser;
    this.linearWeChatDownload = linearWeChatDownload;
    this.linearWebPage = linearWebPage;
    this.linearWifi = linearWifi;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportWayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportWayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_import_way, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImportWayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linear_ALiYunPan;
      LinearLayout linearALiYunPan = ViewBindings.findChildViewById(rootView, id);
      if (linearALiYunPan == null) {
        break missingId;
      }

      id = R.id.linear_Baidu;
      LinearLayout linearBaidu = ViewBindings.findChildViewById(rootView, id);
      if (linearBaidu == null) {
        break missingId;
      }

      id = R.id.linear_file;
      LinearLayout linearFile = ViewBindings.findChildViewById(rootView, id);
      if (linearFile == null) {
        break missingId;
      }

      id = R.id.linear_photo_album;
      LinearLayout linearPhotoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (linearPhotoAlbum == null) {
        break missingId;
      }

      id = R.id.linear_QQBrowser;
      LinearLayout linearQQBrowser = ViewBindings.findChildViewById(rootView, id);
      if (linearQQBrowser == null) {
        break missingId;
      }

      id = R.id.linear_WeChatDownload;
      LinearLayout linearWeChatDownload = ViewBindings.findChildViewById(rootView, id);
      if (linearWeChatDownload == null) {
        break missingId;
      }

      id = R.id.linear_web_page;
      LinearLayout linearWebPage = ViewBindings.findChildViewById(rootView, id);
      if (linearWebPage == null) {
        break missingId;
      }

      id = R.id.linear_wifi;
      LinearLayout linearWifi = ViewBindings.findChildViewById(rootView, id);
      if (linearWifi == null) {
        break missingId;
      }

      return new ActivityImportWayBinding((ScrollView) rootView, linearALiYunPan, linearBaidu, linearFile, linearPhotoAlbum, linearQQBrowser, linearWeChatDownload, linearWebPage, linearWifi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
