/*
 * Bottom-anchored dialog that lets the user choose night, light or follow-system mode, applies it
 * app-wide through AppCompatDelegate and records a code in the SPUtils-backed "themeMode"
 * property. Each time the dialog starts, onStart restyles its window. onFragmentCreated wires the
 * four text buttons, and every one of them closes the dialog with dismissAllowingStateLoss.
 */
package com.ralnelin.kredreader.widget

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDelegate
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogThemeBinding
import com.ralnelin.kredreader.read.ui.dialogs.BaseDialogFragment
import com.ralnelin.kredreader.read.utils.viewBindingFragment
import com.ralnelin.kredreader.util.SPUtils

class ThemeDialog : BaseDialogFragment(R.layout.dialog_theme) {

    /**
     * Binds to requireView(), so it can only be read once the fragment's view exists, as it does
     * in onFragmentCreated.
     */
    private val binding: DialogThemeBinding by viewBindingFragment {
        DialogThemeBinding.bind(it.requireView())
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCanceledOnTouchOutside(false) //点击屏幕不消失
        // Back and outside touches are both disabled, so only the four buttons can close the
        // dialog.
        dialog?.setCancelable(false)
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(R.color.transparent)
            window.decorView.setPadding(0, 0, 0, 0)
            val layoutParams = window.attributes
            layoutParams.gravity = Gravity.BOTTOM
            // Assigning flags replaces any flags the window already had with just dim-behind.
            layoutParams.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            layoutParams.windowAnimations = R.style.dialogAnimBottom
            window.attributes = layoutParams

            // The dialog spans the full screen width and takes the height of its content.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }


    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        // Stored codes are "1" for night, "2" for light and "0" for follow system. The default "2"
        // applies when nothing is stored, and each assignment below writes through the delegate.
        var mThemeMode: String by SPUtils<String>("themeMode", "2")
        binding.textClick1.setOnClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
            mThemeMode = "1"
            dismissAllowingStateLoss()
        }
        binding.textClick2.setOnClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
            mThemeMode = "2"
            dismissAllowingStateLoss()
        }
        binding.textClick3.setOnClickListener {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            mThemeMode = "0"
            dismissAllowingStateLoss()
        }
        binding.textCancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }
}
