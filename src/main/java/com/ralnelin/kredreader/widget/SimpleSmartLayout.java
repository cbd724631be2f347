package com.ralnelin.kredreader.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ralnelin.kredreader.R;

/**
 * Pull-to-refresh list: a RecyclerView with an empty page (attr emptyLayout, default layout_default_page)
 * that shows while the adapter has no items.
 */
public class SimpleSmartLayout extends FrameLayout {

    public interface OnRefreshListener {
        void onRefresh(@NonNull SimpleSmartLayout layout);
    }

    private final SwipeRefreshLayout refreshLayout;
    private final RelativeLayout relativeLayout;
    private final RecyclerView recycleView;
    private final View emptyView;
    private boolean enableLoadMore = true;

    public SimpleSmartLayout(@NonNull Context context) {
        this(context, null);
    }

    public SimpleSmartLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SimpleSmartLayout);
        int emptyLayout = a.getResourceId(R.styleable.SimpleSmartLayout_emptyLayout, R.layout.layout_default_page);
        a.recycle();
        refreshLayout = new SwipeRefreshLayout(context);
        relativeLayout = new RelativeLayout(context);
        recycleView = new RecyclerView(context) {
            private final AdapterDataObserver observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateEmptyView();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateEmptyView();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateEmptyView();
                }
            };

            @Override
            public void setAdapter(@Nullable Adapter adapter) {
                Adapter old = getAdapter();
                if (old != null) old.unregisterAdapterDataObserver(observer);
                super.setAdapter(adapter);
                if (adapter != null) adapter.registerAdapterDataObserver(observer);
                updateEmptyView();
            }
        };
        emptyView = LayoutInflater.from(context).inflate(emptyLayout, relativeLayout, false);
        relativeLayout.addView(recycleView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        relativeLayout.addView(emptyView);
        refreshLayout.addView(relativeLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(refreshLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        updateEmptyView();
    }

    private void updateEmptyView() {
        RecyclerView.Adapter<?> adapter = recycleView.getAdapter();
        emptyView.setVisibility(adapter == null || adapter.getItemCount() == 0 ? VISIBLE : GONE);
    }

    public RecyclerView getRecycleView() {
        return recycleView;
    }

    public RelativeLayout getRelativeLayout() {
        return relativeLayout;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    public void setOnRefreshListener(@Nullable OnRefreshListener listener) {
        refreshLayout.setOnRefreshListener(listener == null ? null : () -> listener.onRefresh(this));
    }

    public void finishRefresh() {
        refreshLayout.setRefreshing(false);
    }
}
