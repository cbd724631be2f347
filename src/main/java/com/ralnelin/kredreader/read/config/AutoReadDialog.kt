package com.ralnelin.kredreader.read.config

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.SeekBar
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.read.AppConfig
import com.ralnelin.kredreader.read.ui.ReadView

/** Shown by a tap on the page while pages turn by themselves: the speed setting, or stop. */
class AutoReadDialog(context: Context, private val readView: ReadView) : Dialog(context) {

    init {
        setContentView(R.layout.dialog_auto_page)
        findViewById<View>(R.id.layout_auto_page).setOnClickListener {
            dismiss()
            showSetting()
        }
        findViewById<View>(R.id.exit_auto_page).setOnClickListener {
            readView.stopAutoPage()
            dismiss()
        }
    }

    override fun show() {
        super.show()
        dockAtBottom(0)
    }

    /** Seconds per page, from MIN_SPEED (fast) up. */
    private fun showSetting() = Dialog(context).run {
        setContentView(R.layout.dialog_auto_page_setting)
        findViewById<SeekBar>(R.id.auto_read_velocity_seek).run {
            progress = AppConfig.autoReadSpeed - MIN_SPEED
            onUserChange {
                AppConfig.autoReadSpeed = it + MIN_SPEED
                readView.startAutoPage()
            }
        }
        show()
        dockAtBottom(0)
    }

    companion object {
        const val MIN_SPEED = 3
    }
}
