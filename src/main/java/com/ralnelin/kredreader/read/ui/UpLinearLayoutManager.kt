package com.ralnelin.kredreader.read.ui

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

/** Vertical list layout of the catalog and bookmark lists (scrollToPositionWithOffset puts an item on top). */
class UpLinearLayoutManager(context: Context) : LinearLayoutManager(context)
