/*
 * Wraps the view tree inflated from new_dialog_read_aloud and exposes its 16 required children as
 * public final fields: buttons, image buttons, text views, an image view and two inner
 * ConstraintLayouts. The inflate overloads inflate the layout, optionally add it to a parent, and
 * pass the root to bind. bind finds each child in name order and either calls the private
 * constructor with all of them or throws for the first one missing. Once built, the object only
 * hands out the views it was given.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class NewDialogReadAloudBinding implements ViewBinding {
    /**
     * cancel, nextChapter, preChapter, readAloudSwitch, timing and toBackground are all
     * ImageButtons. If the type of any of them changes in the layout, the field must change with
     * it, or the cast in bind fails.
     */
    public final ImageButton cancel;
    public final Button checkChapterList;
    public final Button checkOriginalText;
    public final ConstraintLayout controlLayout;
    public final ImageButton nextChapter;
    public final ImageButton preChapter;
    public final ImageView readAloudPic;
    public final TextView readAloudSpeed;
    public final ImageButton readAloudSwitch;
    public final TextView readAloudText;
    /**
     * Private root, returned through getRoot with the ConstraintLayout type that bind casts it to.
     */
    private final ConstraintLayout rootView;
    public final TextView textX;
    public final TextView timer;
    public final ImageButton timing;
    public final ImageButton toBackground;
    public final ConstraintLayout topLayout;
    public final TextView tvChapterName;

    /**
     * Private and called only from bind, after every lookup has produced a non-null view, so no
     * field of an instance is null.
     */
    private NewDialogReadAloudBinding(ConstraintLayout rootView, ImageButton cancel, Button checkChapterList, Button checkOriginalText, ConstraintLayout controlLayout, ImageButton nextChapter, ImageButton preChapter, ImageView readAloudPic, TextView readAloudSpeed, ImageButton readAloudSwitch, TextView readAloudText, TextView textX, TextView timer, ImageButton timing, ImageButton toBackground, ConstraintLayout topLayout, TextView tvChapterName) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.checkChapterList = checkChapterList;
        this.checkOriginalText = checkOriginalText;
        this.controlLayout = controlLayout;
        this.nextChapter = nextChapter;
        this.preChapter = preChapter;
        this.readAloudPic = readAloudPic;
        this.readAloudSpeed = readAloudSpeed;
        this.readAloudSwitch = readAloudSwitch;
        this.readAloudText = readAloudText;
        this.textX = textX;
        this.timer = timer;
        this.timing = timing;
        this.toBackground = toBackground;
        this.topLayout = topLayout;
        this.tvChapterName = tvChapterName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the inflater builds no layout params for the root and leaves the view
     * detached, for the caller to place.
     */
    public static NewDialogReadAloudBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When attachToParent is true, viewGroup must not be null, since addView is called on it. When
     * it is false, the inflater uses viewGroup only to create the root's layout params.
     */
    public static NewDialogReadAloudBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is false even when attaching, so inflate returns the layout root instead of
        // viewGroup, and that root is what bind must receive.
        View root = layoutInflater.inflate(R.layout.new_dialog_read_aloud, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Works for any view whose descendants carry these IDs. Only children and deeper views are
     * searched, and the root itself must be a ConstraintLayout for the final cast.
     */
    public static NewDialogReadAloudBinding bind(View view) {
        // id is updated before each lookup, so the throw after the nested ifs can name the view
        // whose lookup returned null.
        int id = R.id.cancel;
        ImageButton cancel = ViewBindings.findChildViewById(view, R.id.cancel);
        if (cancel != null) {
            id = R.id.check_chapter_list;
            Button checkChapterList = ViewBindings.findChildViewById(view, R.id.check_chapter_list);
            if (checkChapterList != null) {
                id = R.id.check_original_text;
                Button checkOriginalText = ViewBindings.findChildViewById(view, R.id.check_original_text);
                if (checkOriginalText != null) {
                    id = R.id.control_layout;
                    ConstraintLayout controlLayout = ViewBindings.findChildViewById(view, R.id.control_layout);
                    if (controlLayout != null) {
                        id = R.id.next_chapter;
                        ImageButton nextChapter = ViewBindings.findChildViewById(view, R.id.next_chapter);
                        if (nextChapter != null) {
                            id = R.id.pre_chapter;
                            ImageButton preChapter = ViewBindings.findChildViewById(view, R.id.pre_chapter);
                            if (preChapter != null) {
                                // Example: suppose cancel through pre_chapter are present but
                                // read_aloud_pic is missing. id holds R.id.read_aloud_pic when the
                                // null test fails, the remaining nine lookups are skipped, and the
                                // message names read_aloud_pic.
                                id = R.id.read_aloud_pic;
                                ImageView readAloudPic = ViewBindings.findChildViewById(view, R.id.read_aloud_pic);
                                if (readAloudPic != null) {
                                    id = R.id.read_aloud_speed;
                                    TextView readAloudSpeed = ViewBindings.findChildViewById(view, R.id.read_aloud_speed);
                                    if (readAloudSpeed != null) {
                                        id = R.id.read_aloud_switch;
                                        ImageButton readAloudSwitch = ViewBindings.findChildViewById(view, R.id.read_aloud_switch);
                                        if (readAloudSwitch != null) {
                                            id = R.id.read_aloud_text;
                                            TextView readAloudText = ViewBindings.findChildViewById(view, R.id.read_aloud_text);
                                            if (readAloudText != null) {
                                                id = R.id.text_x;
                                                TextView textX = ViewBindings.findChildViewById(view, R.id.text_x);
                                                if (textX != null) {
                                                    id = R.id.timer;
                                                    TextView timer = ViewBindings.findChildViewById(view, R.id.timer);
                                                    if (timer != null) {
                                                        id = R.id.timing;
                                                        ImageButton timing = ViewBindings.findChildViewById(view, R.id.timing);
                                                        if (timing != null) {
                                                            id = R.id.to_background;
                                                            ImageButton toBackground = ViewBindings.findChildViewById(view, R.id.to_background);
                                                            if (toBackground != null) {
                                                                id = R.id.top_layout;
                                                                ConstraintLayout topLayout = ViewBindings.findChildViewById(view, R.id.top_layout);
                                                                if (topLayout != null) {
                                                                    id = R.id.tv_chapter_name;
                                                                    TextView tvChapterName = ViewBindings.findChildViewById(view, R.id.tv_chapter_name);
                                                                    if (tvChapterName != null) {
                                                                        // All 16 views are passed by position, so their
                                                                        // order must match the constructor's parameter list
                                                                        // exactly. Swapping two arguments of the same type
                                                                        // would still compile but bind the wrong views.
                                                                        return new NewDialogReadAloudBinding((ConstraintLayout) view, cancel, checkChapterList, checkOriginalText, controlLayout, nextChapter, preChapter, readAloudPic, readAloudSpeed, readAloudSwitch, readAloudText, textX, timer, timing, toBackground, topLayout, tvChapterName);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name for the message. The exception is
        // unchecked, so callers need not declare it.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
