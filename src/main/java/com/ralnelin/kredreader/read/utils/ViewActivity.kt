package com.ralnelin.kredreader.read.utils

import android.app.Activity
import android.content.ContextWrapper
import android.view.View

/** The activity a view lives in (function form; `activity` is the property form). */
fun View.getActivity(): Activity? {
    var context = context
    while (context is ContextWrapper) {
        if (context is Activity) return context
        context = context.baseContext
    }
    return null
}
