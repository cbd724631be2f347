package com.ralnelin.kredreader.read.utils

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.appcompat.app.AppCompatActivity

val View.activity: AppCompatActivity? get() = getActivity() as? AppCompatActivity

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun ImageView.setTint(@ColorInt color: Int) = setColorFilter(color, PorterDuff.Mode.SRC_IN)
