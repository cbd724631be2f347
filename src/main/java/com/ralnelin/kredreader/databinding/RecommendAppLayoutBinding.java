/*
 * Wraps the recommend_app_layout layout, whose RelativeLayout root carries a button, an icon, an
 * inner RelativeLayout and three text views. inflate builds the tree and passes it to bind. bind
 * resolves each child by ID in a fixed order and returns a holder only once all six are found; it
 * can also be applied to a tree inflated elsewhere. The root is exposed twice, through getRoot and
 * through the recommendLayout field.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class RecommendAppLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set by bind to the root itself rather than looked up by ID, so it is the same object getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout recommendLayout;

  @NonNull
  public final TextView recommendLayoutAppName;

  @NonNull
  public final Button recommendLayoutButton;

  @NonNull
  public final ImageView recommendLayoutIcon;

  /**
   * Unlike recommendLayout, this RelativeLayout is a separate view found below the root by the
   * recommend_layout_image ID.
   */
  @NonNull
  public final RelativeLayout recommendLayoutImage;

  @NonNull
  public final TextView recommendLayoutText;

  @NonNull
  public final TextView recommendLayoutTips;

  /**
   * Private, so instances exist only through bind, after every child lookup has returned a view.
   */
  private RecommendAppLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout recommendLayout, @NonNull TextView recommendLayoutAppName,
      @NonNull Button recommendLayoutButton, @NonNull ImageView recommendLayoutIcon,
      @NonNull RelativeLayout recommendLayoutImage, @NonNull TextView recommendLayoutText,
      @NonNull TextView recommendLayoutTips) {
    this.rootView = rootView;
    this.recommendLayout = recommendLayout;
    this.recommendLayoutAppName = recommendLayoutAppName;
    this.recommendLayoutButton = recommendLayoutButton;
    this.recommendLayoutIcon = recommendLayoutIcon;
    this.recommendLayoutImage = recommendLayoutImage;
    this.recommendLayoutText = recommendLayoutText;
    this.recommendLayoutTips = recommendLayoutTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendAppLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendAppLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return parent instead of the new root, so attaching
    // is done by hand below. That means parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recommend_app_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendAppLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view exception.
      RelativeLayout recommendLayout = (RelativeLayout) rootView;

      // Trace for a tree without recommend_layout_icon: the appName and button lookups succeed and
      // id becomes R.id.recommend_layout_icon. The break skips the image, text and tips lookups,
      // and the thrown message names the icon's resource.
      id = R.id.recommend_layout_appName;
      TextView recommendLayoutAppName = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayoutAppName == null) {
        break missingId;
      }

      id = R.id.recommend_layout_button;
      // The match is cast to Button on assignment; a view of another class under this ID throws
      // ClassCastException rather than counting as missing.
      Button recommendLayoutButton = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayoutButton == null) {
        break missingId;
      }

      id = R.id.recommend_layout_icon;
      ImageView recommendLayoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayoutIcon == null) {
        break missingId;
      }

      id = R.id.recommend_layout_image;
      RelativeLayout recommendLayoutImage = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayoutImage == null) {
        break missingId;
      }

      id = R.id.recommend_layout_text;
      TextView recommendLayoutText = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayoutText == null) {
        break missingId;
      }

      id = R.id.recommend_layout_tips;
      TextView recommendLayoutTips = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayoutTips == null) {
        break missingId;
      }

      return new RecommendAppLayoutBinding((RelativeLayout) rootView, recommendLayout,
          recommendLayoutAppName, recommendLayoutButton, recommendLayoutIcon, recommendLayoutImage,
          recommendLayoutText, recommendLayoutTips);
    }
    // Reached only through a break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
