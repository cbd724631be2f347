/*
 * Shows a table-of-contents dialog pinned to the bottom of the screen, just above the reading
 * menu, with no dimming and no input focus. A two-tab pager shows the chapter list on tab 0 and
 * bookmarks on tab 1. The book data comes from a TocViewModel scoped to the activity. Elsewhere,
 * posting an Int on the "closeDialog" event closes the dialog, and the value 1 also hides the
 * host's menu.
 */
package com.ralnelin.kredreader.read.config

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.activityViewModels
import com.google.android.material.tabs.TabLayout
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogBookTocBinding
import com.ralnelin.kredreader.read.ReadMenu
import com.ralnelin.kredreader.read.ui.dialogs.BaseDialogFragment
import com.ralnelin.kredreader.read.ui.toc.BookmarkFragment
import com.ralnelin.kredreader.read.ui.toc.ChapterListFragment
import com.ralnelin.kredreader.read.ui.toc.TocViewModel
import com.ralnelin.kredreader.read.utils.observeEvent
import com.ralnelin.kredreader.read.utils.viewBindingFragment

class TocDialog : BaseDialogFragment(R.layout.dialog_book_toc) {

    /**
     * The window is reconfigured on every start: transparent background, zero decor padding,
     * bottom gravity, full width and content height.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let { window ->
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            window.setBackgroundDrawableResource(R.color.transparent)
            window.decorView.setPadding(0, 0, 0, 0)
            val attr = window.attributes
            attr.dimAmount = 0.0f
            attr.gravity = Gravity.BOTTOM
            // Assigning flags replaces every existing window flag with this one alone, so the
            // window does not take key focus.
            attr.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            // Sit just above the reading menu
            attr.y = ReadMenu.menuHeight
            window.attributes = attr
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    private val binding by viewBindingFragment(DialogBookTocBinding::bind)
    /**
     * Scoped to the activity, so every fragment in that activity asking for TocViewModel gets this
     * same instance.
     */
    private val viewModel by activityViewModels<TocViewModel>()

    /**
     * Looked up on each access; null when the host activity does not implement DialogCallBack.
     */
    private val callBack: DialogCallBack? get() = activity as? DialogCallBack

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        observeBus()
    }

    private fun observeBus() {
        // 0: close only this dialog, 1: close it and hide the menu as well
        observeEvent<Int>("closeDialog") {
            // Values other than 0 and 1 are ignored.
            when (it) {
                0 -> dialog!!.dismiss()

                1 -> {
                    dialog!!.dismiss()
                    callBack!!.hideMenu()
                }
            }
        }
    }

    private fun initView() {
        binding.run {
            // The child fragment manager makes the tab fragments belong to this dialog rather than
            // to the activity.
            viewPager.adapter = TabFragmentPageAdapter(childFragmentManager)
            tabLayout.setTabIndicatorFullWidth(false)
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.tabGravity = TabLayout.GRAVITY_FILL

            viewModel.initBook()
        }

    }

    /**
     * Only the visible page is resumed. getItem and getPageTitle use the same position test, so
     * titles always match pages: 0 is the chapter list, 1 is bookmarks.
     */
    private inner class TabFragmentPageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return if (position == 1) {
                BookmarkFragment()
            } else {
                ChapterListFragment()
            }
        }

        /**
         * With a fixed count of 2, positions are only 0 and 1.
         */
        override fun getCount(): Int {
            return 2
        }

        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 1) getString(R.string.bookmark) else getString(R.string.chapter_list)
        }

    }
}
