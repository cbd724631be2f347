package com.ralnelin.kredreader.read.ui.scroller;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with a draggable fast-scroll handle beside it (the {@link FastScroller} is put in the
 * same parent when the list is attached). Java, so the colours work both as setX(..) and x = ..
 */
public class FastScrollRecyclerView extends RecyclerView {
    private final FastScroller fastScroller;

    public FastScrollRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public FastScrollRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        fastScroller = new FastScroller(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        fastScroller.attachRecyclerView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        fastScroller.detachRecyclerView();
        super.onDetachedFromWindow();
    }

    @ColorInt
    public int getTrackColor() {
        return fastScroller.getTrackColor();
    }

    public void setTrackColor(@ColorInt int color) {
        fastScroller.setTrackColor(color);
    }

    @ColorInt
    public int getHandleColor() {
        return fastScroller.getHandleColor();
    }

    public void setHandleColor(@ColorInt int color) {
        fastScroller.setHandleColor(color);
    }

    @ColorInt
    public int getBubbleColor() {
        return fastScroller.getBubbleColor();
    }

    public void setBubbleColor(@ColorInt int color) {
        fastScroller.setBubbleColor(color);
    }
}
