package com.ralnelin.kredreader.read.ui

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel

open class BaseViewModel(application: Application) : AndroidViewModel(application) {
    val context: Context get() = getApplication()
}
