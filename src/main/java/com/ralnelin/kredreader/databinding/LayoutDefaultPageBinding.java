/*
 * Binds the default-page layout, a RelativeLayout root holding an image, a LinearLayout and a text
 * view, to typed fields. inflate creates the view tree and passes it to bind, which resolves the
 * three children by id in a fixed order. bind throws on the first absent child, so a returned
 * binding always has every field set.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class LayoutDefaultPageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final LinearLayout linearDefault;

  @NonNull
  public final TextView textDefault;

  private LayoutDefaultPageBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageDefault, @NonNull LinearLayout linearDefault,
      @NonNull TextView textDefault) {
    this.rootView = rootView;
    this.imageDefault = imageDefault;
    this.linearDefault = linearDefault;
    this.textDefault = textDefault;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated with attach false even when a parent is given. The explicit addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_default_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultPageBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.image_default;
      ImageView imageDefault = ViewBindings.findChildViewById(rootView, id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.linearDefault;
      LinearLayout linearDefault = ViewBindings.findChildViewById(rootView, id);
      if (linearDefault == null) {
        break missingId;
      }

      id = R.id.text_default;
      TextView textDefault = ViewBindings.findChildViewById(rootView, id);
      if (textDefault == null) {
        break missingId;
      }

      // The root is cast only after all three lookups succeed. A root that is not a RelativeLayout
      // therefore fails with ClassCastException rather than with a missing-id error.
      return new LayoutDefaultPageBinding((RelativeLayout) rootView, imageDefault, linearDefault,
          textDefault);
    }
    // id still holds the lookup that failed, for example text_default when only that view is
    // missing. getResourceName turns it into the readable name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
