package com.ralnelin.kredreader.read.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.ralnelin.kredreader.R;
import com.ralnelin.kredreader.databinding.ViewTitleBarBinding;
import com.ralnelin.kredreader.databinding.ViewTitleBarDarkBinding;
import com.ralnelin.kredreader.read.utils.ViewActivityKt;

/**
 * App bar of the reading menus: holds the toolbar of view_title_bar (or view_title_bar_dark when
 * themeMode is 1) and, once attached, makes it the activity's action bar with the home arrow.
 * Written in Java so that callers may use both {@code toolbar} and {@code getToolbar()}.
 */
public class TitleBar extends AppBarLayout {
    private final Toolbar toolbar;
    private final boolean attachToActivity;
    private final boolean displayHomeAsUp;
    private int filterColor;
    private PorterDuff.Mode filterMode;

    public TitleBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        attachToActivity = a.getBoolean(R.styleable.TitleBar_attachToActivity, true);
        displayHomeAsUp = a.getBoolean(R.styleable.TitleBar_displayHomeAsUp, true);
        LayoutInflater inflater = LayoutInflater.from(context);
        toolbar = a.getInt(R.styleable.TitleBar_themeMode, 0) == 1
                ? ViewTitleBarDarkBinding.inflate(inflater, this, true).toolbar
                : ViewTitleBarBinding.inflate(inflater, this, true).toolbar;
        Drawable navigationIcon = a.getDrawable(R.styleable.TitleBar_navigationIcon);
        if (navigationIcon != null) toolbar.setNavigationIcon(navigationIcon);
        toolbar.setTitle(a.getText(R.styleable.TitleBar_title));
        toolbar.setSubtitle(a.getText(R.styleable.TitleBar_subtitle));
        a.recycle();
    }

    @NonNull
    public Toolbar getToolbar() {
        return toolbar;
    }

    public CharSequence getTitle() {
        return toolbar.getTitle();
    }

    public void setTitle(@Nullable CharSequence title) {
        toolbar.setTitle(title);
    }

    public CharSequence getSubtitle() {
        return toolbar.getSubtitle();
    }

    public void setSubtitle(@Nullable CharSequence subtitle) {
        toolbar.setSubtitle(subtitle);
    }

    public void setTextColor(@ColorInt int color) {
        toolbar.setTitleTextColor(color);
        toolbar.setSubtitleTextColor(color);
    }

    /** Tints the navigation and overflow icons (again after the toolbar became the action bar). */
    public void setColorFilter(@ColorInt int color, @NonNull PorterDuff.Mode mode) {
        filterColor = color;
        filterMode = mode;
        Drawable navigationIcon = toolbar.getNavigationIcon();
        if (navigationIcon != null) navigationIcon.setColorFilter(color, mode);
        Drawable overflowIcon = toolbar.getOverflowIcon();
        if (overflowIcon != null) overflowIcon.setColorFilter(color, mode);
    }

    public void setNavigationOnClickListener(@NonNull View.OnClickListener listener) {
        toolbar.setNavigationOnClickListener(listener);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Activity activity = ViewActivityKt.getActivity(this);
        if (attachToActivity && activity instanceof AppCompatActivity) {
            AppCompatActivity compatActivity = (AppCompatActivity) activity;
            compatActivity.setSupportActionBar(toolbar);
            ActionBar actionBar = compatActivity.getSupportActionBar();
            if (actionBar != null) actionBar.setDisplayHomeAsUpEnabled(displayHomeAsUp);
            if (filterMode != null) setColorFilter(filterColor, filterMode);
        }
    }
}
