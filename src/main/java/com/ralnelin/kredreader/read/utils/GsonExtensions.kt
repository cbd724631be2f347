package com.ralnelin.kredreader.read.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder

val GSON: Gson by lazy { GsonBuilder().disableHtmlEscaping().create() }
