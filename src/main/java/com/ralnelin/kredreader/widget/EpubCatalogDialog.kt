package com.ralnelin.kredreader.widget

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogBookTocBinding
import com.ralnelin.kredreader.read.ui.dialogs.BaseDialogFragment
import com.ralnelin.kredreader.read.utils.viewBindingFragment
import com.ralnelin.kredreader.ui.fragment.EpubBookmarkFragment
import com.ralnelin.kredreader.ui.fragment.EpubChapterListFragment

/*
 * Bottom-anchored EPUB dialog with the table of contents and bookmark tabs, docked above the read menu.
 */
class EpubCatalogDialog : BaseDialogFragment(R.layout.dialog_book_toc) {

    private val binding by viewBindingFragment<DialogBookTocBinding>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.viewPager.adapter = TabFragmentPageAdapter(childFragmentManager)
        binding.tabLayout.apply {
            setTabIndicatorFullWidth(false)
            setupWithViewPager(binding.viewPager)
            tabGravity = TabLayout.GRAVITY_FILL
        }
        LiveEventBus.get<Int>("closeDialog").observe(this) { dialog?.dismiss() }
    }

    override fun onStart() {
        super.onStart()
        dockAboveEpubMenu()
    }

    private inner class TabFragmentPageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getPageTitle(position: Int): CharSequence =
            getString(if (position == 1) R.string.bookmark else R.string.chapter_list)

        override fun getCount(): Int = 2

        override fun getItem(position: Int): Fragment =
            if (position == 1) EpubBookmarkFragment() else EpubChapterListFragment()
    }
}

/** Shows an EPUB reader panel as an undimmed, non-focusable bottom sheet docked above the read menu. */
fun DialogFragment.dockAboveEpubMenu() {
    dialog?.setCanceledOnTouchOutside(false)
    dialog?.window?.apply {
        clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setBackgroundDrawableResource(R.color.transparent)
        decorView.setPadding(0, 0, 0, 0)
        attributes = attributes.apply {
            dimAmount = 0f
            gravity = Gravity.BOTTOM
            flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            y = EpubReadMenu.menuHeight
        }
        setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }
}
