package com.ralnelin.kredreader.read.ui

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/** Fragment on [layoutID] with its view model; set up in [onFragmentCreated], then [observeLiveBus]. */
abstract class VMBaseFragment<VM : ViewModel>(@LayoutRes layoutID: Int) : Fragment(layoutID) {

    abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
        observeLiveBus()
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    open fun observeLiveBus() {
    }
}
