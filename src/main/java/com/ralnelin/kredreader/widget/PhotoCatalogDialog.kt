/*
 * A bottom-anchored dialog that shows one bookmark page under a tab strip, without dimming or
 * taking focus from the screen behind it. onStart restyles the window each time the dialog starts.
 * onFragmentCreated builds the ViewPager and tabs, then subscribes to "closeDialog" events so
 * other screens can close it.
 */
package com.ralnelin.kredreader.widget

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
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
import com.ralnelin.kredreader.ui.fragment.PhotoBookmarkFragment

class PhotoCatalogDialog : BaseDialogFragment(R.layout.dialog_book_toc) {
    private val binding: DialogBookTocBinding by viewBindingFragment { DialogBookTocBinding.bind(requireView()) }

    /**
     * Runs after the dialog window exists, so the window attributes can be changed here. The
     * window sits at the bottom, spans the full width and is as tall as its content.
     */
    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.let {
            val windowAttributes = it.attributes
            it.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            it.setBackgroundDrawableResource(R.color.transparent)
            it.decorView.setPadding(0, 0, 0, 0)
            windowAttributes.dimAmount = 0.0f
            windowAttributes.gravity = Gravity.BOTTOM
            // This assignment replaces the whole flag set with FLAG_NOT_FOCUSABLE, so the window
            // does not take key focus from the screen behind it.
            windowAttributes.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            // With BOTTOM gravity, y is an upward offset from the bottom edge, so the dialog sits
            // PhotoReadMenu.menuHeight pixels higher.
            windowAttributes.y = PhotoReadMenu.menuHeight

            // The edited attributes only take effect once they are written back to the window.
            it.attributes = windowAttributes
            //设置高度
            it.setLayout(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

    }

    /**
     * initView must run before observeBus, so the pager is in place before a close event can
     * arrive.
     */
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        observeBus()
    }

    private fun observeBus() {
        // The observer is bound to this fragment's lifecycle. Values 0 and 1 both dismiss the
        // dialog and any other value is ignored. dialog!! throws if the dialog is already gone.
        LiveEventBus.get("closeDialog", Int::class.java).observe(this) {
            when (it) {
                0 -> dialog!!.dismiss()
                1 -> dialog!!.dismiss()
            }
        }
    }

    /**
     * setupWithViewPager builds the tabs from the adapter's page titles, so the adapter has to be
     * set first.
     */
    private fun initView(): TabLayout {
        return binding.apply {
            viewPager.adapter = TabFragmentPageAdapter(childFragmentManager)
            tabLayout.apply {
                setTabIndicatorFullWidth(false)
                setupWithViewPager(viewPager)
                tabGravity = TabLayout.GRAVITY_FILL
            }
        }.tabLayout
    }

    /**
     * Only the visible page is resumed. The pages are child fragments and live inside this dialog.
     */
    private inner class TabFragmentPageAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * Every position gets a new PhotoBookmarkFragment, and with getCount returning 1 only
         * position 0 is ever asked for.
         */
        override fun getItem(position: Int): Fragment {
            return PhotoBookmarkFragment()
        }

        override fun getCount(): Int {
            return 1
        }

        override fun getPageTitle(position: Int): CharSequence {
            return getString(R.string.bookmark)
        }
    }

}
