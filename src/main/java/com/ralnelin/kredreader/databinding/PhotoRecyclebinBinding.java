/*
 * Binds a layout whose root is itself a PhotoView, so there are no children to look up. Both
 * inflate overloads inflate photo_recyclebin and pass the root to bind, which uses that one view
 * as both the root and photoImage.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.ralnelin.kredreader.R;

public final class PhotoRecyclebinBinding implements ViewBinding {
    public final PhotoView photoImage;
    private final PhotoView rootView;

    private PhotoRecyclebinBinding(PhotoView rootView, PhotoView photoImage) {
        this.rootView = rootView;
        this.photoImage = photoImage;
    }

    @Override
    public PhotoView getRoot() {
        return this.rootView;
    }

    public static PhotoRecyclebinBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static PhotoRecyclebinBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.photo_recyclebin, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static PhotoRecyclebinBinding bind(View view) {
        if (view != null) {
            PhotoView photoView = (PhotoView) view;
            // The same PhotoView object becomes both rootView and photoImage. A root of any other
            // class throws ClassCastException at this cast.
            return new PhotoRecyclebinBinding(photoView, photoView);
        }
        // Only a null view reaches this line. The message is the fixed word rootView instead of a
        // resource name.
        throw new NullPointerException("rootView");
    }
}
