/*
 * Shows a bottom-anchored dialog that does not dim the screen, with a view pager holding a
 * chapter-list page and a bookmark page and tabs bound to that pager. onFragmentCreated builds the
 * pager first and then subscribes to the "closeDialog" bus event. Window styling waits for
 * onStart, when the dialog window exists. The chapter-list page receives this dialog's arguments.
 */
package com.ralnelin.kredreader.widget

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogBookTocBinding
import com.ralnelin.kredreader.read.ui.dialogs.BaseDialogFragment
import com.ralnelin.kredreader.read.utils.viewBindingFragment
import com.ralnelin.kredreader.ui.fragment.PdfBookmarkFragment
import com.ralnelin.kredreader.ui.fragment.PdfChapterListFragment

/*
 * Bottom-anchored dialog with chapter list and bookmark tabs.
 */
class PdfCatalogDialog : BaseDialogFragment(R.layout.dialog_book_toc) {

    private val binding by viewBindingFragment<DialogBookTocBinding>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        observeBus()
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            // With bottom gravity, y is a pixel offset upward from the bottom edge, so the dialog
            // sits at the height PdfReadMenu.getMenuHeight() returns.
            attributes = attributes.apply {
                dimAmount = 0f
                gravity = Gravity.BOTTOM
                // Assigning replaces every flag set earlier. FLAG_NOT_FOCUSABLE keeps key input
                // focus with the window behind the dialog.
                flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                y = PdfReadMenu.getMenuHeight()
            }
            setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
    }

    private fun observeBus() {
        // Values 0 and 1 both dismiss, and any other value is ignored. The observer is bound to
        // this fragment's lifecycle.
        LiveEventBus.get<Int>("closeDialog").observe(this) {
            when (it) {
                0 -> dialog!!.dismiss()
                1 -> dialog!!.dismiss()
            }
        }
    }

    private fun initView(): TabLayout {
        return binding.apply {
            // Using the child fragment manager ties the page fragments to this dialog.
            viewPager.adapter = TabFragmentPageAdapter(childFragmentManager)
            tabLayout.apply {
                setTabIndicatorFullWidth(false)
                setupWithViewPager(binding.viewPager)
                setTabGravity(TabLayout.GRAVITY_FILL)
            }
        }.tabLayout
    }

    /**
     * Only the visible page is resumed, and the other page is capped at STARTED.
     */
    private inner class TabFragmentPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(
        fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    ) {

        override fun getPageTitle(position: Int): CharSequence? {
            return if (position == 1) getString(R.string.bookmark) else getString(R.string.chapter_list)
        }

        override fun getCount(): Int {
            return 2
        }

        /**
         * Position 1 is the bookmark page. Every other position is the chapter list, which
         * receives the outer dialog's arguments bundle.
         */
        override fun getItem(position: Int): Fragment {
            return if (position == 1) PdfBookmarkFragment()
            else PdfChapterListFragment().also { it.arguments = arguments }
        }
    }
}
