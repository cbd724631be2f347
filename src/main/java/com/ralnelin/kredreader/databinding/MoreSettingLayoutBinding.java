/*
 * Wraps the view tree inflated from more_setting_layout in an object whose public final fields
 * hold its 21 required child views, so callers can reach each row, switch and button without their
 * own lookups. Callers create it through one of the two inflate overloads, which inflate the
 * layout and pass the root to bind, or they call bind directly on a tree inflated elsewhere. bind
 * looks up the children one at a time in a fixed order. It either builds the object through the
 * private constructor or throws for the first child it cannot find, so a returned instance never
 * holds a null field.
 */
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
    /**
     * Most settings are a LinearLayout row paired with a Switch, and nine such pairs are declared
     * here. The fields are final, so they keep pointing at the views found when the binding was
     * built.
     */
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
    /**
     * Root of the inflated tree. It is kept private and returned by getRoot, which is typed as
     * ConstraintLayout because bind casts the root to that class.
     */
    private final ConstraintLayout rootView;
    /**
     * Unlike the other rows, the screen-timing row pairs its LinearLayout with a Button instead of
     * a Switch.
     */
    public final Button screenTimingButton;
    public final LinearLayout screenTimingLayout;
    public final LinearLayout textBottonAlignLayout;
    public final Switch textBottonAlignSwitch;
    public final LinearLayout textEndsAlignLayout;
    public final Switch textEndsAlignSwitch;
    public final ConstraintLayout titleLayout;
    public final LinearLayout voicePageLayout;
    public final Switch voicePageSwitch;

    /**
     * Private, so instances come only from bind after every lookup has succeeded. It stores each
     * argument in the field of the same name, so the argument order in bind must match this
     * parameter list.
     */
    private MoreSettingLayoutBinding(ConstraintLayout rootView, LinearLayout aloudVoicePageLayout, Switch aloudVoicePageSwitch, LinearLayout changeProgress, Switch changeProgressSwitch, LinearLayout clickLeftNext, Switch clickLeftNextSwitch, LinearLayout forbidBack, Switch forbidBackSwitch, LinearLayout longClickCopy, Switch longClickCopySwitch, LinearLayout longClickPage, Switch longClickPageSwitch, Button screenTimingButton, LinearLayout screenTimingLayout, LinearLayout textBottonAlignLayout, Switch textBottonAlignSwitch, LinearLayout textEndsAlignLayout, Switch textEndsAlignSwitch, ConstraintLayout titleLayout, LinearLayout voicePageLayout, Switch voicePageSwitch) {
        this.rootView = rootView;
        this.aloudVoicePageLayout = aloudVoicePageLayout;
        this.aloudVoicePageSwitch = aloudVoicePageSwitch;
        this.changeProgress = changeProgress;
        this.changeProgressSwitch = changeProgressSwitch;
        this.clickLeftNext = clickLeftNext;
        this.clickLeftNextSwitch = clickLeftNextSwitch;
        this.forbidBack = forbidBack;
        this.forbidBackSwitch = forbidBackSwitch;
        this.longClickCopy = longClickCopy;
        this.longClickCopySwitch = longClickCopySwitch;
        this.longClickPage = longClickPage;
        this.longClickPageSwitch = longClickPageSwitch;
        this.screenTimingButton = screenTimingButton;
        this.screenTimingLayout = screenTimingLayout;
        this.textBottonAlignLayout = textBottonAlignLayout;
        this.textBottonAlignSwitch = textBottonAlignSwitch;
        this.textEndsAlignLayout = textEndsAlignLayout;
        this.textEndsAlignSwitch = textEndsAlignSwitch;
        this.titleLayout = titleLayout;
        this.voicePageLayout = voicePageLayout;
        this.voicePageSwitch = voicePageSwitch;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so the inflater builds no layout params for the root and leaves it
     * detached. The caller must add the view to a window or view group itself.
     */
    public static MoreSettingLayoutBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup must be non-null when attachToParent is true, because addView is called on it.
     * When attachToParent is false it may be null.
     */
    public static MoreSettingLayoutBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing viewGroup with attachToRoot false lets LayoutInflater create layout params for
        // the root from that parent. The call still returns the layout's own root instead of the
        // parent, which is what bind needs.
        View root = layoutInflater.inflate(R.layout.more_setting_layout, viewGroup, false);
        if (attachToParent) {
            // Adding the view after inflation has the same effect as attachToRoot true, but the
            // local value stays the layout root, so bind can cast it.
            viewGroup.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose subtree carries these IDs, not only one produced by inflate. The
     * lookups search the children of view and their descendants, not view itself. The view must be
     * a ConstraintLayout, or the final cast throws ClassCastException.
     */
    public static MoreSettingLayoutBinding bind(View view) {
        // id holds the ID of the lookup in progress. When a lookup returns null and control falls
        // out of the nested ifs, the exception can therefore name exactly that view.
        int id = R.id.aloud_voice_page_layout;
        // findChildViewById is generic, so its result is cast to the declared type on assignment.
        // A view that has this ID but is of another class throws ClassCastException here instead
        // of yielding null.
        LinearLayout aloudVoicePageLayout = ViewBindings.findChildViewById(view, R.id.aloud_voice_page_layout);
        // Each lookup runs only if the previous one succeeded, so checking stops at the first
        // missing view in this fixed, name-sorted order.
        if (aloudVoicePageLayout != null) {
            id = R.id.aloud_voice_page_switch;
            Switch aloudVoicePageSwitch = ViewBindings.findChildViewById(view, R.id.aloud_voice_page_switch);
            if (aloudVoicePageSwitch != null) {
                id = R.id.change_progress;
                LinearLayout changeProgress = ViewBindings.findChildViewById(view, R.id.change_progress);
                if (changeProgress != null) {
                    id = R.id.change_progress_switch;
                    Switch changeProgressSwitch = ViewBindings.findChildViewById(view, R.id.change_progress_switch);
                    if (changeProgressSwitch != null) {
                        id = R.id.click_left_next;
                        LinearLayout clickLeftNext = ViewBindings.findChildViewById(view, R.id.click_left_next);
                        if (clickLeftNext != null) {
                            id = R.id.click_left_next_switch;
                            Switch clickLeftNextSwitch = ViewBindings.findChildViewById(view, R.id.click_left_next_switch);
                            if (clickLeftNextSwitch != null) {
                                id = R.id.forbid_back;
                                LinearLayout forbidBack = ViewBindings.findChildViewById(view, R.id.forbid_back);
                                if (forbidBack != null) {
                                    id = R.id.forbid_back_switch;
                                    Switch forbidBackSwitch = ViewBindings.findChildViewById(view, R.id.forbid_back_switch);
                                    if (forbidBackSwitch != null) {
                                        id = R.id.long_click_copy;
                                        LinearLayout longClickCopy = ViewBindings.findChildViewById(view, R.id.long_click_copy);
                                        if (longClickCopy != null) {
                                            id = R.id.long_click_copy_switch;
                                            Switch longClickCopySwitch = ViewBindings.findChildViewById(view, R.id.long_click_copy_switch);
                                            if (longClickCopySwitch != null) {
                                                // Example: suppose every view up to
                                                // long_click_copy_switch is found but
                                                // long_click_page is absent. id is set to
                                                // R.id.long_click_page just before the null result,
                                                // the ifs unwind, and the thrown message ends with
                                                // the resource name of long_click_page. Views later
                                                // in the order, such as voice_page_switch, are never
                                                // searched.
                                                id = R.id.long_click_page;
                                                LinearLayout longClickPage = ViewBindings.findChildViewById(view, R.id.long_click_page);
                                                if (longClickPage != null) {
                                                    id = R.id.long_click_page_switch;
                                                    Switch longClickPageSwitch = ViewBindings.findChildViewById(view, R.id.long_click_page_switch);
                                                    if (longClickPageSwitch != null) {
                                                        id = R.id.screen_timing_button;
                                                        Button screenTimingButton = ViewBindings.findChildViewById(view, R.id.screen_timing_button);
                                                        if (screenTimingButton != null) {
                                                            id = R.id.screen_timing_layout;
                                                            LinearLayout screenTimingLayout = ViewBindings.findChildViewById(view, R.id.screen_timing_layout);
                                                            if (screenTimingLayout != null) {
                                                                id = R.id.text_botton_align_layout;
                                                                LinearLayout textBottonAlignLayout = ViewBindings.findChildViewById(view, R.id.text_botton_align_layout);
                                                                if (textBottonAlignLayout != null) {
                                                                    id = R.id.text_botton_align_switch;
                                                                    Switch textBottonAlignSwitch = ViewBindings.findChildViewById(view, R.id.text_botton_align_switch);
                                                                    if (textBottonAlignSwitch != null) {
                                                                        id = R.id.text_ends_align_layout;
                                                                        LinearLayout textEndsAlignLayout = ViewBindings.findChildViewById(view, R.id.text_ends_align_layout);
                                                                        if (textEndsAlignLayout != null) {
                                                                            id = R.id.text_ends_align_switch;
                                                                            Switch textEndsAlignSwitch = ViewBindings.findChildViewById(view, R.id.text_ends_align_switch);
                                                                            if (textEndsAlignSwitch != null) {
                                                                                // titleLayout is a ConstraintLayout, so its lookup
                                                                                // is cast to that class and not to LinearLayout like
                                                                                // the rows.
                                                                                id = R.id.title_layout;
                                                                                ConstraintLayout titleLayout = ViewBindings.findChildViewById(view, R.id.title_layout);
                                                                                if (titleLayout != null) {
                                                                                    id = R.id.voice_page_layout;
                                                                                    LinearLayout voicePageLayout = ViewBindings.findChildViewById(view, R.id.voice_page_layout);
                                                                                    if (voicePageLayout != null) {
                                                                                        id = R.id.voice_page_switch;
                                                                                        Switch voicePageSwitch = ViewBindings.findChildViewById(view, R.id.voice_page_switch);
                                                                                        if (voicePageSwitch != null) {
                                                                                            // Reached only when all 21 lookups have returned
                                                                                            // views. The cast of the root is the last check, and
                                                                                            // the only one without a null test in front of it.
                                                                                            return new MoreSettingLayoutBinding((ConstraintLayout) view, aloudVoicePageLayout, aloudVoicePageSwitch, changeProgress, changeProgressSwitch, clickLeftNext, clickLeftNextSwitch, forbidBack, forbidBackSwitch, longClickCopy, longClickCopySwitch, longClickPage, longClickPageSwitch, screenTimingButton, screenTimingLayout, textBottonAlignLayout, textBottonAlignSwitch, textEndsAlignLayout, textEndsAlignSwitch, titleLayout, voicePageLayout, voicePageSwitch);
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
        // Reached only when some lookup returned null. getResourceName turns the numeric ID into
        // its package:type/entry name, which makes the message readable. The exception is
        // unchecked, so callers need no throws clause.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
