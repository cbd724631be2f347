/*
 * Binds the views of R.layout.dialog_read_style_epub to typed final fields for a caller that needs
 * direct references to them. Both inflate overloads create the tree and hand it to bind. bind
 * wraps an existing tree by checking each required child in a fixed order, then calls the private
 * constructor once all are found. A missing child ends bind with an exception naming its id. The
 * root must be a ConstraintLayout for the final cast to succeed.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralnelin.kredreader.R;

public final class DialogReadStyleEpubBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached from outside only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and non-null; bind fills them only after confirming every lookup, so
   * callers can use them without checks.
   */
  @NonNull
  public final ConstraintLayout brightnessLayout;

  @NonNull
  public final Button fontButton;

  @NonNull
  public final ConstraintLayout fontSizeLayout;

  @NonNull
  public final Button fontSizeMinusButton;

  @NonNull
  public final Button fontSizePlusButton;

  @NonNull
  public final TextView fontSpacing;

  @NonNull
  public final ConstraintLayout fontSpacingLayout;

  @NonNull
  public final TextView fontSpacingParam;

  @NonNull
  public final LinearLayout layoutBrightness;

  @NonNull
  public final ConstraintLayout layoutScroll;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final AppCompatSeekBar seekBrightness;

  @NonNull
  public final AppCompatSeekBar seekFontLine;

  @NonNull
  public final Switch switchScroll;

  @NonNull
  public final AppCompatRadioButton sysRadioButton;

  @NonNull
  public final ConstraintLayout sysRadioButtonLayout;

  @NonNull
  public final TextView textBrightness;

  @NonNull
  public final TextView textCurrentFontSize;

  @NonNull
  public final TextView textFontSize;

  @NonNull
  public final TextView textScroll;

  /**
   * Assigns the views in the order bind supplies them. Same-typed neighbours, such as the several
   * TextView or ConstraintLayout arguments, would compile if transposed in bind's call and
   * silently bind to the wrong fields.
   */
  private DialogReadStyleEpubBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout brightnessLayout, @NonNull Button fontButton,
      @NonNull ConstraintLayout fontSizeLayout, @NonNull Button fontSizeMinusButton,
      @NonNull Button fontSizePlusButton, @NonNull TextView fontSpacing,
      @NonNull ConstraintLayout fontSpacingLayout, @NonNull TextView fontSpacingParam,
      @NonNull LinearLayout layoutBrightness, @NonNull ConstraintLayout layoutScroll,
      @NonNull RecyclerView rvStyle, @NonNull AppCompatSeekBar seekBrightness,
      @NonNull AppCompatSeekBar seekFontLine, @NonNull Switch switchScroll,
      @NonNull AppCompatRadioButton sysRadioButton, @NonNull ConstraintLayout sysRadioButtonLayout,
      @NonNull TextView textBrightness, @NonNull TextView textCurrentFontSize,
      @NonNull TextView textFontSize, @NonNull TextView textScroll) {
    this.rootView = rootView;
    this.brightnessLayout = brightnessLayout;
    this.fontButton = fontButton;
    this.fontSizeLayout = fontSizeLayout;
    this.fontSizeMinusButton = fontSizeMinusButton;
    this.fontSizePlusButton = fontSizePlusButton;
    this.fontSpacing = fontSpacing;
    this.fontSpacingLayout = fontSpacingLayout;
    this.fontSpacingParam = fontSpacingParam;
    this.layoutBrightness = layoutBrightness;
    this.layoutScroll = layoutScroll;
    this.rvStyle = rvStyle;
    this.seekBrightness = seekBrightness;
    this.seekFontLine = seekFontLine;
    this.switchScroll = switchScroll;
    this.sysRadioButton = sysRadioButton;
    this.sysRadioButtonLayout = sysRadioButtonLayout;
    this.textBrightness = textBrightness;
    this.textCurrentFontSize = textCurrentFontSize;
    this.textFontSize = textFontSize;
    this.textScroll = textScroll;
  }

  /**
   * Hands back the root given to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflater ignores the layout_* attributes of the layout's root
   * element.
   */
  @NonNull
  public static DialogReadStyleEpubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false; otherwise addView is called on it
   * directly.
   */
  @NonNull
  public static DialogReadStyleEpubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater size the root's layout params
    // for that parent, yet still return the layout's own root. bind needs that root, since
    // inflating with attach set to true would return parent instead.
    View root = inflater.inflate(R.layout.dialog_read_style_epub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so a failing bind leaves root added to parent.
    return bind(root);
  }

  @NonNull
  public static DialogReadStyleEpubBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed check breaks to the code after this block, where id still names the view that
    // was not found. For example, if only switch_scroll is absent, thirteen lookups succeed, the
    // fourteenth breaks out, and the thrown message ends with the resource name for switch_scroll.
    missingId: {
      id = R.id.brightness_layout;
      ConstraintLayout brightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = R.id.font_button;
      Button fontButton = ViewBindings.findChildViewById(rootView, id);
      if (fontButton == null) {
        break missingId;
      }

      id = R.id.font_size_layout;
      ConstraintLayout fontSizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeLayout == null) {
        break missingId;
      }

      id = R.id.font_size_minus_button;
      Button fontSizeMinusButton = ViewBindings.findChildViewById(rootView, id);
      if (fontSizeMinusButton == null) {
        break missingId;
      }

      id = R.id.font_size_plus_button;
      Button fontSizePlusButton = ViewBindings.findChildViewById(rootView, id);
      if (fontSizePlusButton == null) {
        break missingId;
      }

      id = R.id.font_spacing;
      TextView fontSpacing = ViewBindings.findChildViewById(rootView, id);
      if (fontSpacing == null) {
        break missingId;
      }

      id = R.id.font_spacing_layout;
      ConstraintLayout fontSpacingLayout = ViewBindings.findChildViewById(rootView, id);
      if (fontSpacingLayout == null) {
        break missingId;
      }

      id = R.id.font_spacing_param;
      TextView fontSpacingParam = ViewBindings.findChildViewById(rootView, id);
      if (fontSpacingParam == null) {
        break missingId;
      }

      id = R.id.layout_brightness;
      LinearLayout layoutBrightness = ViewBindings.findChildViewById(rootView, id);
      if (layoutBrightness == null) {
        break missingId;
      }

      id = R.id.layout_scroll;
      ConstraintLayout layoutScroll = ViewBindings.findChildViewById(rootView, id);
      if (layoutScroll == null) {
        break missingId;
      }

      id = R.id.rv_style;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.seek_brightness;
      AppCompatSeekBar seekBrightness = ViewBindings.findChildViewById(rootView, id);
      if (seekBrightness == null) {
        break missingId;
      }

      id = R.id.seek_font_line;
      AppCompatSeekBar seekFontLine = ViewBindings.findChildViewById(rootView, id);
      if (seekFontLine == null) {
        break missingId;
      }

      id = R.id.switch_scroll;
      // The lookup's generic result is cast to Switch on assignment. A view of a different class
      // under switch_scroll therefore throws a ClassCastException here, before the null check.
      Switch switchScroll = ViewBindings.findChildViewById(rootView, id);
      if (switchScroll == null) {
        break missingId;
      }

      id = R.id.sys_radio_button;
      AppCompatRadioButton sysRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (sysRadioButton == null) {
        break missingId;
      }

      id = R.id.sys_radio_button_layout;
      ConstraintLayout sysRadioButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (sysRadioButtonLayout == null) {
        break missingId;
      }

      id = R.id.text_brightness;
      TextView textBrightness = ViewBindings.findChildViewById(rootView, id);
      if (textBrightness == null) {
        break missingId;
      }

      id = R.id.text_current_font_size;
      TextView textCurrentFontSize = ViewBindings.findChildViewById(rootView, id);
      if (textCurrentFontSize == null) {
        break missingId;
      }

      id = R.id.text_font_size;
      TextView textFontSize = ViewBindings.findChildViewById(rootView, id);
      if (textFontSize == null) {
        break missingId;
      }

      id = R.id.text_scroll;
      TextView textScroll = ViewBindings.findChildViewById(rootView, id);
      if (textScroll == null) {
        break missingId;
      }

      // rootView is cast only after all lookups pass, so a root of another type fails with a
      // ClassCastException rather than the missing-view message.
      return new DialogReadStyleEpubBinding((ConstraintLayout) rootView, brightnessLayout,
          fontButton, fontSizeLayout, fontSizeMinusButton, fontSizePlusButton, fontSpacing,
          fontSpacingLayout, fontSpacingParam, layoutBrightness, layoutScroll, rvStyle,
          seekBrightness, seekFontLine, switchScroll, sysRadioButton, sysRadioButtonLayout,
          textBrightness, textCurrentFontSize, textFontSize, textScroll);
    }
    // The resource name is looked up only when a lookup failed, so successful binds do no
    // Resources work.
    String missingId = rootView.getResources().getResourceName(id);
    // The message includes the resource name, identifying which id in the layout lacked a view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
