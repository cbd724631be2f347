/*
 * A bottom-sheet login dialog that takes an account and a verification code and signs the user in
 * through NetWorkUtil. Tapping "acquire" sends a code request, and the 60-second resend countdown
 * starts only when a MessageEvent with GET_CODE_SUCCESS comes back over EventBus, not when the
 * button is pressed. Login needs a non-empty account, a non-empty code and the agreement checkbox
 * ticked. On success the account is written through the SPUtils delegate and the dialog closes.
 * The fragment stays registered on EventBus from onCreate to onDestroy, while the timer is tied to
 * the view and is cancelled in onDestroyView.
 */
package com.ralnelin.kredreader.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import com.ralnelin.kredreader.R
import com.ralnelin.kredreader.bean.MessageEvent
import com.ralnelin.kredreader.databinding.FragmentLoginBinding
import com.ralnelin.kredreader.network.NetWorkUtil
import com.ralnelin.kredreader.read.utils.viewBindingFragment
import com.ralnelin.kredreader.read.ui.dialogs.BaseDialogFragment
import com.ralnelin.kredreader.ui.WebActivity
import com.ralnelin.kredreader.util.CommonUtils
import com.ralnelin.kredreader.util.SPUtils
import com.klinker.android.link_builder.Link
import com.klinker.android.link_builder.LinkBuilder
import com.luck.picture.lib.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginFragment : BaseDialogFragment(R.layout.fragment_login), View.OnClickListener {

    private val binding by viewBindingFragment(FragmentLoginBinding::bind)
    /**
     * Countdown length in milliseconds (60,000), used as the total duration of each CountDownTimer
     * built in countDownYzm.
     */
    var timer = 60 * 1000L
    /**
     * Holds the running countdown so that a new start or onDestroyView can cancel it. It is null
     * when no countdown is active.
     */
    var countDownTimer: CountDownTimer? = null
    /**
     * Mirrors the checkbox state and is checked by the login branch of onClick.
     */
    var isAgree = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The isRegistered guard keeps a second register call from being made if onCreate runs
        // again on the same instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStart() {
        super.onStart()
        // The dialog is made non-cancelable, so back presses and outside taps do nothing. It can
        // only be closed by the cancel image or a successful login.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            decorView.setPadding(0, 0, 0, 0)
            val params = attributes
            params.gravity = Gravity.BOTTOM
            // Plain assignment replaces every existing window flag with FLAG_DIM_BEHIND alone,
            // rather than adding it to them.
            params.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.windowAnimations = R.style.dialogAnimBottom
            val screenHeight = CommonUtils.getScreenHeight(requireActivity())
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            // On a 2,000 px screen the sheet is 1,800 px tall, pinned to the bottom and full
            // width.
            params.height = (screenHeight * 0.9).toInt()
            attributes = params
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelling here stops onTick and onFinish from touching binding views after the view has
        // been destroyed.
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        initView()
        initListener()
    }

    fun initView() {
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            isAgree = isChecked
        }
        setLink()
    }

    fun initListener() {
        binding.imageCancel.setOnClickListener(this)
        binding.textAcquire.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.editAccount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Spaces are stripped as they are typed. The rebuilt text has no spaces, so the
                // setText call below re-enters this watcher without looping.
                if (s.toString().contains(" ")) {
                    // Splitting on single spaces and joining the pieces removes every space. For
                    // example, "ab c" becomes "abc".
                    val strings = s.toString().split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray() //字符串分割
                    var str = ""
                    for (i in strings.indices) {
                        str = str + strings[i]
                    }
                    binding.editAccount.setText(str)
                    // The cursor is put back at the edit offset. Typing a space after "ab" gives
                    // start=2, so the cursor lands at 2 in "ab".
                    binding.editAccount.setSelection(start)
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })
    }

    fun setLink() {
        val lists = ArrayList<Link>()
        val texts = arrayOf(
            getString(R.string.privacy_dialog_privacy),
            getString(R.string.privacy_dialog_agreement)
        )
        for (i in texts.indices) {
            val link = Link(texts[i])
                .setTextColor(requireActivity().getColor(R.color.progress)) // 链接颜色
                .setTextColorOfHighlightedLink(requireActivity().getColor(R.color.progress))
                .setHighlightAlpha(.4f) // a float between 0 and 1, determines the alpha of the highlight color. use 0 for no highlight on click
                .setUnderlined(false) // whether or not the autolink should be underlined
                .setBold(false) // whether or not the autolink should be bold
                .setOnClickListener(object : Link.OnClickListener {
                    override fun onClick(clickedText: String) {
                        // 链接点击事件
                        val intent = Intent(requireActivity(), WebActivity::class.java)
                        val bundle = Bundle()
                        // Only the agreement text opens the user terms page. Any other clicked
                        // text, which here can only be the privacy text, opens the privacy page.
                        if (clickedText == getString(R.string.privacy_dialog_agreement)) {
                            bundle.putString("title", requireActivity().getString(R.string.user_pact))
                            bundle.putString("url", "https://privacy.sample-apps.example/privacy/reader/reader_android_user_terms.html")
                        } else {
                            bundle.putString("title", requireActivity().getString(R.string.privacy_policy))
                            bundle.putString("url", "https://privacy.sample-apps.example/privacy/reader/reader_android_privacy.html")
                        }
                        intent.putExtras(bundle)
                        requireActivity().startActivity(intent)
                    }
                })
            lists.add(link)
        }
        // LinkBuilder finds each link text inside textPrivacy and makes that span clickable.
        LinkBuilder.on(binding.textPrivacy).addLinks(lists).build()
    }

    fun countDownYzm() {
        // Cancelling any previous timer first keeps two countdowns from writing to the same
        // button.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(timer, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.textAcquire.isEnabled = false
                // This shows whole seconds remaining, rounded down after subtracting 1 ms. 60,000
                // ms shows "59s", and 1,000 ms shows "0s".
                binding.textAcquire.text = "${(millisUntilFinished + 999 - 1000) / 1000}s"
            }

            // The button is re-enabled and its original label restored, so a new code can be
            // requested.
            override fun onFinish() {
                binding.textAcquire.isEnabled = true
                binding.textAcquire.setText(R.string.acquire)
                countDownTimer!!.cancel()
            }
        }.start()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        // The countdown starts only after the code request succeeds. A failed request leaves the
        // button enabled.
        if (event.msg == MessageEvent.GET_CODE_SUCCESS) {
            countDownYzm()
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.imageCancel -> {
                dismissAllowingStateLoss()
            }
            binding.textAcquire -> { //获取验证码
                val account = binding.editAccount.text.toString()
                if (account.isEmpty()) {
                    ToastUtils.showToast(requireContext(), "账号不能为空")
                    return
                }
                // An account containing "@" is sent as method "0", and any other account as "1".
                // The login branch uses the same mapping as integers.
                val method = if (account.contains("@")) "0" else "1"
                NetWorkUtil.getCode(requireContext(), account, method, "0")
            }
            binding.btnLogin -> {
                if (binding.editAccount.text.toString().isEmpty()) {
                    Toast.makeText(requireActivity(), "账号不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                if (binding.editVerificationCode.text.toString().isEmpty()) {
                    Toast.makeText(requireActivity(), "验证码不能为空", Toast.LENGTH_SHORT).show()
                    return
                }
                // Account and code are checked before the agreement, so the first missing item is
                // the only one reported.
                if (!isAgree) {
                    Toast.makeText(requireActivity(), requireActivity().getString(R.string.please_agree_privacy_tip), Toast.LENGTH_SHORT).show()
                    return
                }
                val method = if (binding.editAccount.text.toString().contains("@").not()) 1 else 0
                NetWorkUtil.login(requireContext(), binding.editAccount.text.toString(), binding.editVerificationCode.text.toString(), method, object : NetWorkUtil.RequestListener{
                    override fun loginSuccess() {
                        // Assigning to the delegated property passes the account to SPUtils'
                        // setter under the key "LOGIN_ACCOUNT" before the dialog is dismissed.
                        var accountSp by SPUtils("LOGIN_ACCOUNT", "")
                        accountSp = binding.editAccount.text.toString()
                        dismissAllowingStateLoss()
                    }
                })
            }
        }
    }
}
