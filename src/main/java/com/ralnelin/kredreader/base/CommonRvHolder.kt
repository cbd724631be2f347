package com.ralnelin.kredreader.base

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class CommonRvHolder<V : ViewBinding>(val binding: V) : RecyclerView.ViewHolder(binding.root)
