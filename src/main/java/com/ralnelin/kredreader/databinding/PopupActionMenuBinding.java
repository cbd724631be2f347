/*
 * Binds popup_action_menu: a LinearLayout root that holds two required RecyclerViews,
 * recycler_view and recycler_view_more. Instances come only from bind, which inflate calls after
 * inflating and optionally attaching the root. bind returns only when both lists are found.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class PopupActionMenuBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewMore;

    private PopupActionMenuBinding(LinearLayout rootView, RecyclerView recyclerView, RecyclerView recyclerViewMore) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.recyclerViewMore = recyclerViewMore;
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static PopupActionMenuBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attachment happens through addView after inflation, so viewGroup must be non-null when
     * attachToParent is true, and bind gets the layout root.
     */
    public static PopupActionMenuBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.popup_action_menu, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    public static PopupActionMenuBinding bind(View view) {
        // recycler_view is checked before recycler_view_more, so if both are missing the exception
        // names recycler_view.
        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.recycler_view);
        if (recyclerView != null) {
            RecyclerView recyclerViewMore = ViewBindings.findChildViewById(view, R.id.recycler_view_more);
            if (recyclerViewMore != null) {
                return new PopupActionMenuBinding((LinearLayout) view, recyclerView, recyclerViewMore);
            }
            // Reached when recycler_view exists but recycler_view_more does not. Each missing view
            // has its own throw, which names its resource.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view_more)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.recycler_view)));
    }
}
