/*
 * Binds the views of R.layout.dialog_read_style to typed final fields, so callers reach each
 * control without their own id lookups. Both inflate overloads build the view tree and pass it to
 * bind, while bind alone wraps a tree that already exists. bind is the only caller of the private
 * constructor. It looks up every required child in a fixed order and stops at the first one
 * missing, so a binding is returned only when all fields can be filled. The root must be a
 * ConstraintLayout, because bind casts it to one.
 */
package com.ralnelin.kredreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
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

public final class DialogReadStyleBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor and is never null, because bind calls
   * the constructor only after every lookup has returned a view.
   */
  @NonNull
  public final ConstraintLayout brightnessLayout;

  @NonNull
  public final Button buttonAutoPage;

  @NonNull
  public final Button buttonCover;

  @NonNull
  public final Button buttonEmulation;

  @NonNull
  public final Button buttonNone;

  @NonNull
  public final Button buttonScroll;

  @NonNull
  public final Button buttonSlide;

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
  public final ConstraintLayout lineSpacingLayout;

  @NonNull
  public final ConstraintLayout pageAnimLayout;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final AppCompatSeekBar seekBrightness;

  @NonNull
  public final AppCompatSeekBar seekFontLine;

  @NonNull
  public final AppCompatSeekBar seekTextLine;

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
  public final TextView textLineSpacing;

  @NonNull
  public final TextView textLineSpacingParam;

  @NonNull
  public final TextView textPageAnim;

  /**
   * Stores the views exactly as bind passes them. The arguments are positional, so this order must
   * match the call inside bind. Views of the same type, such as the seven Button arguments, could
   * be swapped there without any compile error and would then land in the wrong fields.
   */
  private DialogReadStyleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout brightnessLayout, @NonNull Button buttonAutoPage,
      @NonNull Button buttonCover, @NonNull Button buttonEmulation, @NonNull Button buttonNone,
      @NonNull Button buttonScroll, @NonNull Button buttonSlide, @NonNull Button fontButton,
      @NonNull ConstraintLayout fontSizeLayout, @NonNull Button fontSizeMinusButton,
      @NonNull Button fontSizePlusButton, @NonNull TextView fontSpacing,
      @NonNull ConstraintLayout fontSpacingLayout, @NonNull TextView fontSpacingParam,
      @NonNull LinearLayout layoutBrightness, @NonNull ConstraintLayout lineSpacingLayout,
      @NonNull ConstraintLayout pageAnimLayout, @NonNull RecyclerView rvStyle,
      @NonNull AppCompatSeekBar seekBrightness, @NonNull AppCompatSeekBar seekFontLine,
      @NonNull AppCompatSeekBar seekTextLine, @NonNull AppCompatRadioButton sysRadioButton,
      @NonNull ConstraintLayout sysRadioButtonLayout, @NonNull TextView textBrightness,
      @NonNull TextView textCurrentFontSize, @NonNull TextView textFontSize,
      @NonNull TextView textLineSpacing, @NonNull TextView textLineSpacingParam,
      @NonNull TextView textPageAnim) {
    this.rootView = rootView;
    this.brightnessLayout = brightnessLayout;
    this.buttonAutoPage = buttonAutoPage;
    this.buttonCover = buttonCover;
    this.buttonEmulation = buttonEmulation;
    this.buttonNone = buttonNone;
    this.buttonScroll = buttonScroll;
    this.buttonSlide = buttonSlide;
    this.fontButton = fontButton;
    this.fontSizeLayout = fontSizeLayout;
    this.fontSizeMinusButton = fontSizeMinusButton;
    this.fontSizePlusButton = fontSizePlusButton;
    this.fontSpacing = fontSpacing;
    this.fontSpacingLayout = fontSpacingLayout;
    this.fontSpacingParam = fontSpacingParam;
    this.layoutBrightness = layoutBrightness;
    this.lineSpacingLayout = lineSpacingLayout;
    this.pageAnimLayout = pageAnimLayout;
    this.rvStyle = rvStyle;
    this.seekBrightness = seekBrightness;
    this.seekFontLine = seekFontLine;
    this.seekTextLine = seekTextLine;
    this.sysRadioButton = sysRadioButton;
    this.sysRadioButtonLayout = sysRadioButtonLayout;
    this.textBrightness = textBrightness;
    this.textCurrentFontSize = textCurrentFontSize;
    this.textFontSize = textFontSize;
    this.textLineSpacing = textLineSpacing;
    this.textLineSpacingParam = textLineSpacingParam;
    this.textPageAnim = textPageAnim;
  }

  /**
   * Returns the same view bind received, with the return type narrowed from View to
   * ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the inflater drops the layout_* attributes of the
   * layout's root element.
   */
  @NonNull
  public static DialogReadStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since it is dereferenced without a
   * check.
   */
  @NonNull
  public static DialogReadStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent while passing false lets it build layout params suited to
    // that parent from the XML. Attaching by hand afterwards keeps the result as the layout's own
    // root. Passing true instead would make inflate return parent, which bind would then search
    // and cast.
    View root = inflater.inflate(R.layout.dialog_read_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing, the exception is thrown while root is
    // already a child of parent.
    return bind(root);
  }

  @NonNull
  public static DialogReadStyleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw, with id
    // still holding the failed lookup. Example: if every view except button_cover is present, the
    // first six lookups pass and the button_cover check breaks out. The message then ends with
    // that id's resource name, of the form package:id/button_cover. Only the first missing id in
    // this order is ever reported.
    missingId: {
      id = R.id.brightness_layout;
      // The result type is inferred from the variable. A view of another class under this id
      // therefore fails with a ClassCastException at this assignment rather than reaching the null
      // check.
      ConstraintLayout brightnessLayout = ViewBindings.findChildViewById(rootView, id);
      if (brightnessLayout == null) {
        break missingId;
      }

      id = R.id.button_auto_page;
      Button buttonAutoPage = ViewBindings.findChildViewById(rootView, id);
      if (buttonAutoPage == null) {
        break missingId;
      }

      id = R.id.button_cover;
      Button buttonCover = ViewBindings.findChildViewById(rootView, id);
      if (buttonCover == null) {
        break missingId;
      }

      id = R.id.button_emulation;
      Button buttonEmulation = ViewBindings.findChildViewById(rootView, id);
      if (buttonEmulation == null) {
        break missingId;
      }

      id = R.id.button_none;
      Button buttonNone = ViewBindings.findChildViewById(rootView, id);
      if (buttonNone == null) {
        break missingId;
      }

      id = R.id.button_scroll;
      Button buttonScroll = ViewBindings.findChildViewById(rootView, id);
      if (buttonScroll == null) {
        break missingId;
      }

      id = R.id.button_slide;
      Button buttonSlide = ViewBindings.findChildViewById(rootView, id);
      if (buttonSlide == null) {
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

      id = R.id.line_spacing_layout;
      ConstraintLayout lineSpacingLayout = ViewBindings.findChildViewById(rootView, id);
      if (lineSpacingLayout == null) {
        break missingId;
      }

      id = R.id.page_anim_layout;
      ConstraintLayout pageAnimLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageAnimLayout == null) {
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

      id = R.id.seek_text_line;
      AppCompatSeekBar seekTextLine = ViewBindings.findChildViewById(rootView, id);
      if (seekTextLine == null) {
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

      id = R.id.text_line_spacing;
      TextView textLineSpacing = ViewBindings.findChildViewById(rootView, id);
      if (textLineSpacing == null) {
        break missingId;
      }

      id = R.id.text_line_spacing_param;
      TextView textLineSpacingParam = ViewBindings.findChildViewById(rootView, id);
      if (textLineSpacingParam == null) {
        break missingId;
      }

      id = R.id.text_page_anim;
      TextView textPageAnim = ViewBindings.findChildViewById(rootView, id);
      if (textPageAnim == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of the missing-view exception.
      return new DialogReadStyleBinding((ConstraintLayout) rootView, brightnessLayout,
          buttonAutoPage, buttonCover, buttonEmulation, buttonNone, buttonScroll, buttonSlide,
          fontButton, fontSizeLayout, fontSizeMinusButton, fontSizePlusButton, fontSpacing,
          fontSpacingLayout, fontSpacingParam, layoutBrightness, lineSpacingLayout, pageAnimLayout,
          rvStyle, seekBrightness, seekFontLine, seekTextLine, sysRadioButton, sysRadioButtonLayout,
          textBrightness, textCurrentFontSize, textFontSize, textLineSpacing, textLineSpacingParam,
          textPageAnim);
    }
    // The id is turned into a readable name only on this failure path, so a successful bind never
    // touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message carries the resource name, which points straight at the layout id whose
    // view was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
