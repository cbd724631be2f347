/*
 * A bottom-anchored dialog without dimming that shows reading and control toggles, loads their
 * current values from ReadBookConfig, AppConfig and stored preferences, and flips them on each
 * click. Some changes are broadcast over LiveEventBus: text alignment as "upConfig" with a list
 * holding 5, screen keep-awake choices as "keep_light", and text selection as "selectText". The
 * dialog also listens for "closeDialog", so other screens can dismiss it and, with value 1, hide
 * the menu through the hosting activity. The listener is registered first, and the views are wired
 * after it.
 */
package com.ralnelin.kredreader.read.config

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.MoreSettingLayoutBinding
import com.ralnelin.kredreader.read.AppConfig
import com.ralnelin.kredreader.read.ReadBookConfig
import com.ralnelin.kredreader.read.ReadMenu
import com.ralnelin.kredreader.read.ui.dialogs.BaseDialogFragment
import com.ralnelin.kredreader.read.utils.getPrefBoolean
import com.ralnelin.kredreader.read.utils.getPrefString
import com.ralnelin.kredreader.read.utils.observeEvent
import com.ralnelin.kredreader.read.utils.putPrefBoolean
import com.ralnelin.kredreader.read.utils.putPrefString
import com.ralnelin.kredreader.read.utils.viewBindingFragment

class MoreSettingDialog : BaseDialogFragment(R.layout.more_setting_layout) {
    private val binding by viewBindingFragment(MoreSettingLayoutBinding::bind)
    /**
     * Resolved from the activity on each access, so it is null whenever the host activity does not
     * implement DialogCallBack or the fragment is detached.
     */
    private val callBack: DialogCallBack? get() = activity as? DialogCallBack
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
            // Plain assignment makes FLAG_NOT_FOCUSABLE the only flag in these attributes, so the
            // dialog window does not take key input focus.
            attr.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            // With bottom gravity, y is measured up from the bottom edge, so the dialog sits just
            // above the read menu, which is ReadMenu.menuHeight tall.
            attr.y = ReadMenu.menuHeight
            window.attributes = attr
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        observeBus()
        initView()
    }
    private fun initView() {
        // Each switch is set from the stored value here because the click listeners below flip the
        // stored value, not the switch's own checked state. If the two started out of step, they
        // would stay inverted.
        binding.textEndsAlignSwitch.setChecked(ReadBookConfig.textFullJustify)
        binding.textBottonAlignSwitch.setChecked(ReadBookConfig.textBottomJustify)
        binding.voicePageSwitch.setChecked(AppConfig.volumeKeyPage)
        binding.aloudVoicePageSwitch.setChecked(AppConfig.volumeKeyPageOnPlay)
        binding.longClickPageSwitch.setChecked(AppConfig.keyPageOnLongPress)
        binding.longClickCopySwitch.setChecked(AppConfig.textSelectAble)
        binding.forbidBackSwitch.setChecked(this.getPrefBoolean("disableReturnKey", false))
        binding.clickLeftNextSwitch.setChecked(AppConfig.clickLeftNext)
        binding.changeProgressSwitch.setChecked(AppConfig.changeProgress)
        // keep_light holds a timeout in seconds as a string, for example "300" for five minutes.
        // "0" means the default and "-1" means always on. Any other stored value is written back
        // as "0" and shown as the default.
        when (this.getPrefString("keep_light")) {
            "0" -> binding.screenTimingButton.text = requireContext().getString(R.string.screen_timeout_default)
            "600" -> binding.screenTimingButton.text = requireContext().getString(R.string.screen_timeout_ten)
            "300" -> binding.screenTimingButton.text = requireContext().getString(R.string.screen_timeout_five)
            "60" -> binding.screenTimingButton.text = requireContext().getString(R.string.screen_timeout_one)
            "-1" -> binding.screenTimingButton.text = requireContext().getString(R.string.screen_timeout_all)
            else -> {
                this.putPrefString("keep_light", "0")
                binding.screenTimingButton.text = requireContext().getString(R.string.screen_timeout_default)
            }
        }
        binding.screenTimingButton.setOnClickListener {
            val screenTimingPop = LayoutInflater.from(context).inflate(R.layout.read_screen_timing_popup, null)
            // The popup is created again on every click and is passed true as focusable. It is
            // dismissed after any choice, including cancel.
            val pop = PopupWindow(screenTimingPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            screenTimingPop.run {
                findViewById<TextView>(R.id.default_button).setOnClickListener {
                    binding.screenTimingButton.text = requireContext().getString(R.string.screen_timeout_default)
                    putPrefString("keep_light", "0")
                    // The event always carries true. The chosen timeout exists only in the
                    // keep_light preference written on the line before, so that write has to come
                    // first.
                    LiveEventBus.get<Boolean>("keep_light").post(true)
                    pop.dismiss()
                }
                findViewById<TextView>(R.id.one_min_button).setOnClickListener {
                    binding.screenTimingButton.text = requireContext().getString(R.string.screen_timeout_one)
                    putPrefString("keep_light", "60")
                    LiveEventBus.get<Boolean>("keep_light").post(true)
                    pop.dismiss()
                }
                findViewById<TextView>(R.id.five_min_button).setOnClickListener {
                    binding.screenTimingButton.text = requireContext().getString(R.string.screen_timeout_five)
                    putPrefString("keep_light", "300")
                    LiveEventBus.get<Boolean>("keep_light").post(true)
                    pop.dismiss()
                }
                findViewById<TextView>(R.id.ten_min_button).setOnClickListener {
                    binding.screenTimingButton.text = requireContext().getString(R.string.screen_timeout_ten)
                    putPrefString("keep_light", "600")
                    LiveEventBus.get<Boolean>("keep_light").post(true)
                    pop.dismiss()
                }
                findViewById<TextView>(R.id.soild_on_button).setOnClickListener {
                    binding.screenTimingButton.text = requireContext().getString(R.string.screen_timeout_all)
                    putPrefString("keep_light", "-1")
                    LiveEventBus.get<Boolean>("keep_light").post(true)
                    pop.dismiss()
                }
                findViewById<TextView>(R.id.button_cancel).setOnClickListener {
                    pop.dismiss()
                }
            }
            pop.showAtLocation(this.view, Gravity.BOTTOM, 0, -ReadMenu.menuHeight)
        }
        binding.textEndsAlignSwitch.setOnClickListener {
            // The flag is toggled, and then a one-element list [5] is posted on "upConfig". Bottom
            // alignment below posts the same list.
            ReadBookConfig.textFullJustify = !ReadBookConfig.textFullJustify
            LiveEventBus.get<ArrayList<Int>>("upConfig").post(arrayListOf(5))
        }
        binding.textBottonAlignSwitch.setOnClickListener {
            ReadBookConfig.textBottomJustify = !ReadBookConfig.textBottomJustify
            LiveEventBus.get<ArrayList<Int>>("upConfig").post(arrayListOf(5))
        }
        binding.voicePageSwitch.setOnClickListener {
            AppConfig.volumeKeyPage = !AppConfig.volumeKeyPage
        }
        binding.aloudVoicePageSwitch.setOnClickListener {
            AppConfig.volumeKeyPageOnPlay = !AppConfig.volumeKeyPageOnPlay
        }
        binding.longClickPageSwitch.setOnClickListener {
            AppConfig.keyPageOnLongPress = !AppConfig.keyPageOnLongPress
        }
        binding.longClickCopySwitch.setOnClickListener {
            AppConfig.textSelectAble = !AppConfig.textSelectAble
            // The value posted is read from the "selectText" preference after textSelectAble is
            // flipped.
            LiveEventBus.get<Boolean>("selectText").post(this.getPrefBoolean("selectText"))
        }
        binding.forbidBackSwitch.setOnClickListener {
            // Unlike the other switches, this setting lives only in the "disableReturnKey" boolean
            // preference. initView reads it with a default of false.
            this.putPrefBoolean("disableReturnKey", !this.getPrefBoolean("disableReturnKey"))
        }
        binding.clickLeftNextSwitch.setOnClickListener {
            AppConfig.clickLeftNext = !AppConfig.clickLeftNext
            // All three left-side tap zones, top, middle and bottom, are set together: to 1 when
            // clickLeftNext turns on and to 2 when it turns off. Any earlier per-zone value is
            // overwritten either way.
            if (AppConfig.clickLeftNext) {
                AppConfig.clickActionTL = 1
                AppConfig.clickActionML = 1
                AppConfig.clickActionBL = 1
            } else {
                AppConfig.clickActionTL = 2
                AppConfig.clickActionML = 2
                AppConfig.clickActionBL = 2
            }
        }
        binding.changeProgressSwitch.setOnClickListener {
            AppConfig.changeProgress = !AppConfig.changeProgress
        }
    }
    private fun observeBus() {
        // 0 closes this dialog, 1 also hides the read menu
        observeEvent<Int>("closeDialog") { event ->
            when (event) {
                0 -> dialog!!.dismiss()
                1 -> {
                    dialog!!.dismiss()
                    // hideMenu goes through the host activity, after this dialog has already been
                    // dismissed.
                    callBack!!.hideMenu()
                }
            }
        }
    }
}
