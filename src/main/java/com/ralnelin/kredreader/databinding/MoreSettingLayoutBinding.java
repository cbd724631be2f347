package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class MoreSettingLayoutBinding implements ViewBinding {
    public final LinearLayout aloudVoicePageLayout;
    public final Switch aloudVoicePageSwitch;
    public final LinearLayout changeProgress;
    public final Switch changeProgressSwitch;
    public final LinearLayout clickLeftNext;
    public final Switch clickLeftNextSwitch;
    public final LinearLayout forbidBack;
    public final Switch forbidBackSwitch;
    public final LinearLayout longClickCopy;
    public final Switch longClickCopySwitch;
    public final LinearLayout longClickPage;
    public final Switch longClickPageSwitch;
    private final ConstraintLayout rootView;
    public final Button screenTimingButton;
    public final LinearLayout screenTimingLayout;
    public final LinearLayout textBottonAlignLayout;
    public final Switch textBottonAlignSwitch;
    public final LinearLayout textEndsAlignLayout;
    public final Switch textEndsAlignSwitch;
    public final ConstraintLayout titleLayout;
    public final LinearLayout voicePageLayout;
    public final Switch voicePageSwitch;

    private MoreSettingLayoutBinding(ConstraintLayout constraintLayout, LinearLayout linearLayout, Switch aloudVoicePageSwitch, LinearLayout linearLayout2, Switch changeProgressSwitch, LinearLayout linearLayout3, Switch clickLeftNextSwitch, LinearLayout linearLayout4, Switch forbidBackSwitch, LinearLayout linearLayout5, Switch longClickCopySwitch, LinearLayout linearLayout6, Switch longClickPageSwitch, Button button, LinearLayout linearLayout7, LinearLayout linearLayout8, Switch textBottonAlignSwitch, LinearLayout linearLayout9, Switch textEndsAlignSwitch, ConstraintLayout constraintLayout2, LinearLayout linearLayout10, Switch voicePageSwitch) {
        this.rootView = constraintLayout;
        this.aloudVoicePageLayout = linearLayout;
        this.aloudVoicePageSwitch = aloudVoicePageSwitch;
        this.changeProgress = linearLayout2;
        this.changeProgressSwitch = changeProgressSwitch;
        this.clickLeftNext = linearLayout3;
        this.clickLeftNextSwitch = clickLeftNextSwitch;
        this.forbidBack = linearLayout4;
        this.forbidBackSwitch = forbidBackSwitch;
        this.longClickCopy = linearLayout5;
        this.longClickCopySwitch = longClickCopySwitch;
        this.longClickPage = linearLayout6;
        this.longClickPageSwitch = longClickPageSwitch;
        this.screenTimingButton = button;
        this.screenTimingLayout = linearLayout7;
        this.textBottonAlignLayout = linearLayout8;
        this.textBottonAlignSwitch = textBottonAlignSwitch;
        this.textEndsAlignLayout = linearLayout9;
        this.textEndsAlignSwitch = textEndsAlignSwitch;
        this.titleLayout = constraintLayout2;
        this.voicePageLayout = linearLayout10;
        this.voicePageSwitch = voicePageSwitch;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MoreSettingLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MoreSettingLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.more_setting_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MoreSettingLayoutBinding bind(View view) {
        int id = R.id.aloud_voice_page_layout;
        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.aloud_voice_page_layout);
        if (linearLayout != null) {
            id = R.id.aloud_voice_page_switch;
            Switch aloudVoicePageSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.aloud_voice_page_switch);
            if (aloudVoicePageSwitch != null) {
                id = R.id.change_progress;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.change_progress);
                if (linearLayout2 != null) {
                    id = R.id.change_progress_switch;
                    Switch changeProgressSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.change_progress_switch);
                    if (changeProgressSwitch != null) {
                        id = R.id.click_left_next;
                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.click_left_next);
                        if (linearLayout3 != null) {
                            id = R.id.click_left_next_switch;
                            Switch clickLeftNextSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.click_left_next_switch);
                            if (clickLeftNextSwitch != null) {
                                id = R.id.forbid_back;
                                LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.forbid_back);
                                if (linearLayout4 != null) {
                                    id = R.id.forbid_back_switch;
                                    Switch forbidBackSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.forbid_back_switch);
                                    if (forbidBackSwitch != null) {
                                        id = R.id.long_click_copy;
                                        LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.long_click_copy);
                                        if (linearLayout5 != null) {
                                            id = R.id.long_click_copy_switch;
                                            Switch longClickCopySwitch = (Switch) ViewBindings.findChildViewById(view, R.id.long_click_copy_switch);
                                            if (longClickCopySwitch != null) {
                                                id = R.id.long_click_page;
                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.long_click_page);
                                                if (linearLayout6 != null) {
                                                    id = R.id.long_click_page_switch;
                                                    Switch longClickPageSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.long_click_page_switch);
                                                    if (longClickPageSwitch != null) {
                                                        id = R.id.screen_timing_button;
                                                        Button button = (Button) ViewBindings.findChildViewById(view, R.id.screen_timing_button);
                                                        if (button != null) {
                                                            id = R.id.screen_timing_layout;
                                                            LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.screen_timing_layout);
                                                            if (linearLayout7 != null) {
                                                                id = R.id.text_botton_align_layout;
                                                                LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.text_botton_align_layout);
                                                                if (linearLayout8 != null) {
                                                                    id = R.id.text_botton_align_switch;
                                                                    Switch textBottonAlignSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.text_botton_align_switch);
                                                                    if (textBottonAlignSwitch != null) {
                                                                        id = R.id.text_ends_align_layout;
                                                                        LinearLayout linearLayout9 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.text_ends_align_layout);
                                                                        if (linearLayout9 != null) {
                                                                            id = R.id.text_ends_align_switch;
                                                                            Switch textEndsAlignSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.text_ends_align_switch);
                                                                            if (textEndsAlignSwitch != null) {
                                                                                id = R.id.title_layout;
                                                                                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.title_layout);
                                                                                if (constraintLayout != null) {
                                                                                    id = R.id.voice_page_layout;
                                                                                    LinearLayout linearLayout10 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.voice_page_layout);
                                                                                    if (linearLayout10 != null) {
                                                                                        id = R.id.voice_page_switch;
                                                                                        Switch voicePageSwitch = (Switch) ViewBindings.findChildViewById(view, R.id.voice_page_switch);
                                                                                        if (voicePageSwitch != null) {
                                                                                            return new MoreSettingLayoutBinding((ConstraintLayout) view, linearLayout, aloudVoicePageSwitch, linearLayout2, changeProgressSwitch, linearLayout3, clickLeftNextSwitch, linearLayout4, forbidBackSwitch, linearLayout5, longClickCopySwitch, linearLayout6, longClickPageSwitch, button, linearLayout7, linearLayout8, textBottonAlignSwitch, linearLayout9, textEndsAlignSwitch, constraintLayout, linearLayout10, voicePageSwitch);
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
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
