/*
 * Wraps the dialog_other_app layout so callers get typed, non-null references to its views instead
 * of looking each one up. The inflate overloads turn the layout resource into a view tree and hand
 * its root to bind. bind finds each required child by id in a fixed order and stops at the first
 * one that is absent. Three of the children are wrapped again by RecommendAppLayoutBinding, so the
 * lookup carries on inside those sub-layouts. Once built, the object holds only final references
 * and keeps no other state.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class DialogOtherAppBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to RelativeLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds a nested binding over the view with id recommend_app_COMPRESS, not the raw view;
   * recommendAppWatermarkCamera and recommendAppZip work the same way.
   */
  @NonNull
  public final RecommendAppLayoutBinding recommendAppCOMPRESS;

  @NonNull
  public final AppCompatImageView recommendAppClose;

  @NonNull
  public final LinearLayout recommendAppLinear;

  @NonNull
  public final TextView recommendAppMessage;

  @NonNull
  public final ScrollView recommendAppScrollView;

  @NonNull
  public final TextView recommendAppTitle;

  @NonNull
  public final RecommendAppLayoutBinding recommendAppWatermarkCamera;

  @NonNull
  public final LinearLayout recommendAppWeChat;

  @NonNull
  public final LinearLayout recommendAppWebsite;

  @NonNull
  public final RecommendAppLayoutBinding recommendAppZip;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private DialogOtherAppBinding(@NonNull RelativeLayout rootView,
      @NonNull RecommendAppLayoutBinding recommendAppCOMPRESS,
      @NonNull AppCompatImageView recommendAppClose, @NonNull LinearLayout recommendAppLinear,
      @NonNull TextView recommendAppMessage, @NonNull ScrollView recommendAppScrollView,
      @NonNull TextView recommendAppTitle,
      @NonNull RecommendAppLayoutBinding recommendAppWatermarkCamera,
      @NonNull LinearLayout recommendAppWeChat, @NonNull LinearLayout recommendAppWebsite,
      @NonNull RecommendAppLayoutBinding recommendAppZip) {
    this.rootView = rootView;
    this.recommendAppCOMPRESS = recommendAppCOMPRESS;
    this.recommendAppClose = recommendAppClose;
    this.recommendAppLinear = recommendAppLinear;
    this.recommendAppMessage = recommendAppMessage;
    this.recommendAppScrollView = recommendAppScrollView;
    this.recommendAppTitle = recommendAppTitle;
    this.recommendAppWatermarkCamera = recommendAppWatermarkCamera;
    this.recommendAppWeChat = recommendAppWeChat;
    this.recommendAppWebsite = recommendAppWebsite;
    this.recommendAppZip = recommendAppZip;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOtherAppBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOtherAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done separately below, and bind still receives the same root either way.
    View root = inflater.inflate(R.layout.dialog_other_app, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOtherAppBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      // Ids are checked in this order, so when several views are missing the exception names the
      // earliest, recommend_app_COMPRESS ahead of recommend_app_close.
      id = R.id.recommend_app_COMPRESS;
      View recommendAppCOMPRESS = ViewBindings.findChildViewById(rootView, id);
      if (recommendAppCOMPRESS == null) {
        break missingId;
      }
      // Wrapped right away, so anything RecommendAppLayoutBinding.bind throws propagates before
      // any later id is looked up.
      RecommendAppLayoutBinding binding_recommendAppCOMPRESS = RecommendAppLayoutBinding.bind(recommendAppCOMPRESS);

      id = R.id.recommend_app_close;
      AppCompatImageView recommendAppClose = ViewBindings.findChildViewById(rootView, id);
      if (recommendAppClose == null) {
        break missingId;
      }

      id = R.id.recommend_app_linear;
      LinearLayout recommendAppLinear = ViewBindings.findChildViewById(rootView, id);
      if (recommendAppLinear == null) {
        break missingId;
      }

      id = R.id.recommend_app_message;
      TextView recommendAppMessage = ViewBindings.findChildViewById(rootView, id);
      if (recommendAppMessage == null) {
        break missingId;
      }

      id = R.id.recommend_app_scrollView;
      ScrollView recommendAppScrollView = ViewBindings.findChildViewById(rootView, id);
      if (recommendAppScrollView == null) {
        break missingId;
      }

      id = R.id.recommend_app_title;
      TextView recommendAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (recommendAppTitle == null) {
        break missingId;
      }

      id = R.id.recommend_app_WatermarkCamera;
      View recommendAppWatermarkCamera = ViewBindings.findChildViewById(rootView, id);
      if (recommendAppWatermarkCamera == null) {
        break missingId;
      }
      RecommendAppLayoutBinding binding_recommendAppWatermarkCamera = RecommendAppLayoutBinding.bind(recommendAppWatermarkCamera);

      id = R.id.recommend_app_WeChat;
      LinearLayout recommendAppWeChat = ViewBindings.findChildViewById(rootView, id);
      if (recommendAppWeChat == null) {
        break missingId;
      }

      id = R.id.recommend_app_website;
      LinearLayout recommendAppWebsite = ViewBindings.findChildViewById(rootView, id);
      if (recommendAppWebsite == null) {
        break missingId;
      }

      id = R.id.recommend_app_zip;
      View recommendAppZip = ViewBindings.findChildViewById(rootView, id);
      if (recommendAppZip == null) {
        break missingId;
      }
      RecommendAppLayoutBinding binding_recommendAppZip = RecommendAppLayoutBinding.bind(recommendAppZip);

      // Reached only after all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new DialogOtherAppBinding((RelativeLayout) rootView, binding_recommendAppCOMPRESS,
          recommendAppClose, recommendAppLinear, recommendAppMessage, recommendAppScrollView,
          recommendAppTitle, binding_recommendAppWatermarkCamera, recommendAppWeChat,
          recommendAppWebsite, binding_recommendAppZip);
    }
    // getResourceName gives a full name of the form package:id/entry. If only the close icon is
    // absent, the first lookup passes, id is left holding R.id.recommend_app_close, and that name
    // ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
