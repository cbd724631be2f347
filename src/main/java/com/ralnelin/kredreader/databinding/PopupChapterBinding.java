/*
 * Binds popup_chapter: a ConstraintLayout root with one required TextView, chapter_text. inflate
 * creates the tree and optionally attaches it; bind then finds the text view and wraps it together
 * with the root.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class PopupChapterBinding implements ViewBinding {
    public final TextView chapterText;
    private final ConstraintLayout rootView;

    private PopupChapterBinding(ConstraintLayout rootView, TextView chapterText) {
        this.rootView = rootView;
        this.chapterText = chapterText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PopupChapterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup may be null only when attachToParent is false, since otherwise addView is called
     * on it.
     */
    public static PopupChapterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.popup_chapter, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static PopupChapterBinding bind(View view) {
        // Only descendants of view are searched. The view found must be a TextView, and the root
        // must be a ConstraintLayout for the cast.
        TextView chapterText = ViewBindings.findChildViewById(view, R.id.chapter_text);
        if (chapterText != null) {
            return new PopupChapterBinding((ConstraintLayout) view, chapterText);
        }
        // The message carries the full resource name of chapter_text, looked up through the view's
        // Resources.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.chapter_text)));
    }
}
