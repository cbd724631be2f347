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
    private final ConstraintLayout rootView;
    public final TextView textX;
    public final TextView timer;
    public final ImageButton timing;
    public final ImageButton toBackground;
    public final ConstraintLayout topLayout;
    public final TextView tvChapterName;

    private NewDialogReadAloudBinding(ConstraintLayout constraintLayout, ImageButton imageButton, Button button, Button button2, ConstraintLayout constraintLayout2, ImageButton imageButton2, ImageButton imageButton3, ImageView imageView, TextView textView, ImageButton imageButton4, TextView textView2, TextView textView3, TextView textView4, ImageButton imageButton5, ImageButton imageButton6, ConstraintLayout constraintLayout3, TextView textView5) {
        this.rootView = constraintLayout;
        this.cancel = imageButton;
        this.checkChapterList = button;
        this.checkOriginalText = button2;
        this.controlLayout = constraintLayout2;
        this.nextChapter = imageButton2;
        this.preChapter = imageButton3;
        this.readAloudPic = imageView;
        this.readAloudSpeed = textView;
        this.readAloudSwitch = imageButton4;
        this.readAloudText = textView2;
        this.textX = textView3;
        this.timer = textView4;
        this.timing = imageButton5;
        this.toBackground = imageButton6;
        this.topLayout = constraintLayout3;
        this.tvChapterName = textView5;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static NewDialogReadAloudBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static NewDialogReadAloudBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.new_dialog_read_aloud, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static NewDialogReadAloudBinding bind(View view) {
        int id = R.id.cancel;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, R.id.cancel);
        if (imageButton != null) {
            id = R.id.check_chapter_list;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.check_chapter_list);
            if (button != null) {
                id = R.id.check_original_text;
                Button button2 = (Button) ViewBindings.findChildViewById(view, R.id.check_original_text);
                if (button2 != null) {
                    id = R.id.control_layout;
                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.control_layout);
                    if (constraintLayout != null) {
                        id = R.id.next_chapter;
                        ImageButton imageButton2 = (ImageButton) ViewBindings.findChildViewById(view, R.id.next_chapter);
                        if (imageButton2 != null) {
                            id = R.id.pre_chapter;
                            ImageButton imageButton3 = (ImageButton) ViewBindings.findChildViewById(view, R.id.pre_chapter);
                            if (imageButton3 != null) {
                                id = R.id.read_aloud_pic;
                                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.read_aloud_pic);
                                if (imageView != null) {
                                    id = R.id.read_aloud_speed;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.read_aloud_speed);
                                    if (textView != null) {
                                        id = R.id.read_aloud_switch;
                                        ImageButton imageButton4 = (ImageButton) ViewBindings.findChildViewById(view, R.id.read_aloud_switch);
                                        if (imageButton4 != null) {
                                            id = R.id.read_aloud_text;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.read_aloud_text);
                                            if (textView2 != null) {
                                                id = R.id.text_x;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.text_x);
                                                if (textView3 != null) {
                                                    id = R.id.timer;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.timer);
                                                    if (textView4 != null) {
                                                        id = R.id.timing;
                                                        ImageButton imageButton5 = (ImageButton) ViewBindings.findChildViewById(view, R.id.timing);
                                                        if (imageButton5 != null) {
                                                            id = R.id.to_background;
                                                            ImageButton imageButton6 = (ImageButton) ViewBindings.findChildViewById(view, R.id.to_background);
                                                            if (imageButton6 != null) {
                                                                id = R.id.top_layout;
                                                                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.top_layout);
                                                                if (constraintLayout2 != null) {
                                                                    id = R.id.tv_chapter_name;
                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_chapter_name);
                                                                    if (textView5 != null) {
                                                                        return new NewDialogReadAloudBinding((ConstraintLayout) view, imageButton, button, button2, constraintLayout, imageButton2, imageButton3, imageView, textView, imageButton4, textView2, textView3, textView4, imageButton5, imageButton6, constraintLayout2, textView5);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
