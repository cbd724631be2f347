package com.ralnelin.kredreader.widget

import android.os.Bundle
import android.view.View
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.databinding.DialogContactUsBinding
import com.ralnelin.kredreader.read.ui.dialogs.BaseDialogFragment
import com.ralnelin.kredreader.util.CommonUtils

/**
 * Drawer "contact us": opens the customer-service chat
 */
class ContactUsDialog : BaseDialogFragment(R.layout.dialog_contact_us) {

    override fun onStart() {
        super.onStart()
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DialogContactUsBinding.bind(view)
        binding.imgCancel.setOnClickListener { dismissAllowingStateLoss() }
        binding.contactUsButton.setOnClickListener {
            CommonUtils.contactUs(requireContext())
            dismissAllowingStateLoss()
        }
    }
}
