/*
 * Hosts the EPUB reader screen. The view model is built from the arguments in the launching intent
 * through the factory override. initView then loads the bookmark and the publication off the main
 * thread behind a progress dialog, and either opens the reader fragment or closes the screen.
 * dispatchTouchEvent spots short taps anywhere and opens that fragment's menu, while every event
 * still passes on to the views.
 */
package com.ralnelin.kredreader.ui

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.databinding.ActivityReadBinding
import com.ralnelin.kredreader.ui.fragment.EpubReaderFragment
import com.ralnelin.kredreader.ui.viewmodel.ReadViewModel
import com.ralnelin.kredreader.util.RegisterEventBus
import com.ralnelin.kredreader.widget.ProgressDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

@RegisterEventBus
class ReadActivity : BaseActivity<ActivityReadBinding>() {
    private val mViewModel by viewModels<ReadViewModel>()
    /**
     * viewModels() uses this factory, so ReadViewModel gets the parsed Arguments; parseIntent
     * throws if the intent has no extras.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ReadViewModel.createFactory(ReaderActivityContract.parseIntent(this))
    override fun createVB() = ActivityReadBinding.inflate(layoutInflater)
    /**
     * Stays null until the publication opens, so taps before then open no menu.
     */
    var fragment: Fragment? = null
    // Touch-down state used to detect a tap that opens the reader menu
    private val touchSlop by lazy { ViewConfiguration.get(this).scaledTouchSlop }
    private var downX: Float? = null
    private var downY: Float? = null
    private var downTime: Long? = null
    override fun onDestroy() {
        super.onDestroy()
        // Posted on every destroy, including a recreation, so the bookshelf refreshes each time.
        EventBus.getDefault().post(MessageEvent(MessageEvent.REFRESH_BOOKSHELF))
    }

    override fun initView() {
        showSystemUI(getColor(R.color.read_menu_bg))
        baseBinding.toolbarMain.visibility = View.GONE
        mViewModel.fetchBg()
        lifecycleScope.launch {
            val progressDialog = ProgressDialog(this@ReadActivity)
            progressDialog.show()
            progressDialog.setInfo(getString(R.string.loading))
            // Both calls run in order on the IO dispatcher; only the Boolean from getPublication
            // decides whether the reader opens.
            val opened = withContext(Dispatchers.IO) {
                mViewModel.refreshBookMark()
                mViewModel.getPublication()
            }
            // Dismissed before the check so the dialog is closed on both paths, including
            // finish().
            progressDialog.dismiss()
            if (!opened) {
                Toast.makeText(this@ReadActivity, R.string.publication_error_invalid_publication, Toast.LENGTH_SHORT).show()
                finish()
                return@launch
            }
            // a reader restored after a recreation (e.g. a rotation) stays, with its open panels
            fragment = supportFragmentManager.findFragmentByTag(READER_FRAGMENT_TAG) ?: createReaderFragment()
        }
    }

    private fun createReaderFragment(): Fragment {
        // commitNow applies the transaction at once, so the tag lookup below already finds the
        // fragment; the fragment class gets an empty Bundle as arguments.
        supportFragmentManager.commitNow{
            replace(R.id.activity_container, EpubReaderFragment::class.java, Bundle(), READER_FRAGMENT_TAG)
        }
        return supportFragmentManager.findFragmentByTag(READER_FRAGMENT_TAG)!!
    }

    companion object {
        const val READER_FRAGMENT_TAG = "reader"
        const val OUTLINE_FRAGMENT_TAG = "outline"
        const val DRM_FRAGMENT_TAG = "drm"
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                downTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                // A tap is an up within the tap timeout that moved less than the touch slop on
                // both axes; with a 16 px slop, a finger that moved 20 px sideways counts as a
                // drag and opens no menu.
                if (System.currentTimeMillis() - downTime!! < ViewConfiguration.getTapTimeout() && Math.abs(ev.x - downX!!) < touchSlop && Math.abs(ev.y - downY!!) < touchSlop) {
                    (fragment as? EpubReaderFragment)?.showMenu()
                }
            }
        }
        // Always forwarded, so a tap still reaches the reader's own views as well as opening the
        // menu.
        return super.dispatchTouchEvent(ev)
    }
}
