// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.3.0, not served here): the image
// view of the picture reader's pages (photo_recyclebin), with the constructors layouts inflate it with.
// The pinch-zoom of the original is not called by the app.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public PhotoView(Context context, AttributeSet attr, int defStyle) {
        super(context, attr, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
