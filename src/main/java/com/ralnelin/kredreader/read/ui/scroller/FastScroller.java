package com.ralnelin.kredreader.read.ui.scroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralnelin.kredreader.R;
import com.ralnelin.kredreader.databinding.ViewFastscrollerBinding;

/**
 * The handle and track (view_fastscroller) beside a {@link FastScrollRecyclerView}: follows the list
 * while it scrolls and scrolls the list while the handle is dragged.
 */
public class FastScroller extends LinearLayout {
    private final ViewFastscrollerBinding binding;
    private final boolean fadeScrollbar;
    private int trackColor;
    private int handleColor;
    private int bubbleColor;
    private RecyclerView recyclerView;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (!dragging) setHandlePosition(scrollProportion());
        }

        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            if (fadeScrollbar && !dragging) {
                binding.fastscrollScrollbar.setAlpha(newState == RecyclerView.SCROLL_STATE_IDLE ? 0.5f : 1f);
            }
        }
    };

    public FastScroller(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setClipChildren(false);
        binding = ViewFastscrollerBinding.inflate(LayoutInflater.from(context), this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FastScroller);
        int accent = context.getColor(R.color.scroll_handle_color);
        setTrackColor(a.getColor(R.styleable.FastScroller_trackColor, Color.TRANSPARENT));
        setHandleColor(a.getColor(R.styleable.FastScroller_handleColor, accent));
        setBubbleColor(a.getColor(R.styleable.FastScroller_bubbleColor, accent));
        binding.fastscrollBubble.setTextColor(a.getColor(R.styleable.FastScroller_bubbleTextColor, Color.WHITE));
        binding.fastscrollTrack.setVisibility(a.getBoolean(R.styleable.FastScroller_showTrack, true) ? VISIBLE : INVISIBLE);
        fadeScrollbar = a.getBoolean(R.styleable.FastScroller_fadeScrollbar, true);
        a.recycle();
        binding.fastscrollBubble.setVisibility(GONE);
    }

    /** Puts this scroller into the list's parent, along the list's end edge. */
    void attachRecyclerView(@NonNull RecyclerView rv) {
        recyclerView = rv;
        rv.addOnScrollListener(scrollListener);
        if (getParent() != null || !(rv.getParent() instanceof ViewGroup)) return;
        ViewGroup parent = (ViewGroup) rv.getParent();
        if (rv.getId() == NO_ID) rv.setId(generateViewId());
        if (parent instanceof ConstraintLayout) {
            ConstraintLayout.LayoutParams lp = new ConstraintLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0);
            lp.topToTop = rv.getId();
            lp.bottomToBottom = rv.getId();
            lp.endToEnd = rv.getId();
            setLayoutParams(lp);
        } else if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 0);
            lp.addRule(RelativeLayout.ALIGN_TOP, rv.getId());
            lp.addRule(RelativeLayout.ALIGN_BOTTOM, rv.getId());
            lp.addRule(RelativeLayout.ALIGN_END, rv.getId());
            setLayoutParams(lp);
        } else {
            setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END));
        }
        parent.addView(this);
    }

    void detachRecyclerView() {
        if (recyclerView != null) recyclerView.removeOnScrollListener(scrollListener);
        recyclerView = null;
    }

    private float scrollProportion() {
        int range = recyclerView.computeVerticalScrollRange() - recyclerView.computeVerticalScrollExtent();
        return range <= 0 ? 0f : recyclerView.computeVerticalScrollOffset() / (float) range;
    }

    private void setHandlePosition(float proportion) {
        int free = binding.fastscrollScrollbar.getHeight() - binding.fastscrollHandle.getHeight();
        binding.fastscrollHandle.setY(Math.max(0, free) * Math.min(1f, Math.max(0f, proportion)));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || recyclerView.getAdapter() == null) return super.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (event.getX() < binding.fastscrollScrollbar.getLeft()) return false;
                dragging = true;
                recyclerView.stopScroll();
                binding.fastscrollScrollbar.setAlpha(1f);
            case MotionEvent.ACTION_MOVE:
                float proportion = event.getY() / Math.max(1, getHeight());
                setHandlePosition(proportion);
                int count = recyclerView.getAdapter().getItemCount();
                int target = Math.min(count - 1, Math.max(0, Math.round(proportion * (count - 1))));
                RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
                if (lm instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) lm).scrollToPositionWithOffset(target, 0);
                } else if (lm != null) {
                    lm.scrollToPosition(target);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @ColorInt
    int getTrackColor() {
        return trackColor;
    }

    void setTrackColor(@ColorInt int color) {
        trackColor = color;
        binding.fastscrollTrack.setImageDrawable(rounded(color));
    }

    @ColorInt
    int getHandleColor() {
        return handleColor;
    }

    void setHandleColor(@ColorInt int color) {
        handleColor = color;
        binding.fastscrollHandle.setImageDrawable(rounded(color));
    }

    @ColorInt
    int getBubbleColor() {
        return bubbleColor;
    }

    void setBubbleColor(@ColorInt int color) {
        bubbleColor = color;
        binding.fastscrollBubble.setBackground(rounded(color));
    }

    private GradientDrawable rounded(@ColorInt int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(getResources().getDisplayMetrics().density * 4);
        drawable.setColor(color);
        return drawable;
    }
}
