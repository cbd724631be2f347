package com.ralnelin.kredreader.ui

import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.base.BaseActivity
import com.ralnelin.kredreader.databinding.ActivityUnbindAccountBinding
import com.ralnelin.kredreader.network.NetWorkUtil
import com.ralnelin.kredreader.util.SPConstant
import com.ralnelin.kredreader.util.SPUtils

/**
 * 解除绑定: shows the account logged in and logs it out.
 */
class UnBindAccountActivity : BaseActivity<ActivityUnbindAccountBinding>() {
    override fun createVB(): ActivityUnbindAccountBinding = ActivityUnbindAccountBinding.inflate(layoutInflater)

    override fun initView() {
        val account by SPUtils(SPConstant.LOGIN_ACCOUNT, "")
        setTitleText(getString(R.string.unbind))
        setLeftImage(R.mipmap.icon_back) { finish() }
        viewBinding.unbindPhone.text = account
        viewBinding.textUnbind.setOnClickListener {
            NetWorkUtil.logout(this)
            finish()
        }
    }
}
