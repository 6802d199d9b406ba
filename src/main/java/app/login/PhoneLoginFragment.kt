/*
 * Logs a user in with a phone number and an SMS code. Requesting a code validates the number and
 * marks codeSent; the server reply supplies a code token and starts a 60-second countdown that
 * locks the send button. Login sends that token with the phone and code, and is gated by the
 * agreement checkbox, a requested code, a valid number and a code of at least 6 characters. An
 * unchecked box opens a dialog whose accept button ticks it and clicks login again. On success,
 * OneClickLogin.handleLoginResult runs before the activity closes.
 */
package app.login

import android.app.Dialog
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import app.common.LinkTextHelper
import app.common.OneClickLogin
import app.common.ValidatorUtils
import app.databinding.CheckEditBinding
import app.databinding.FourViewBaseBinding
import app.ui.BaseFragment
import app.ui.DialogBuilder
import app.ui.util.ClickGuard
import app.ui.util.FragmentUtil
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.onehttp.OneHttpClient

class PhoneLoginFragment : BaseFragment<CheckEditBinding>(R.layout.t0) {
    /**
     * Set from the send-code reply and sent back as code_token at login; it stays empty until a
     * reply arrives.
     */
    private var codeToken = ""
    private var countDownTimer: CountDownTimer? = null
    private var codeSent = false

    private fun dismissPage() {
        finishActivity()
    }

    /**
     * Checks run in order: agreement box, code requested, phone format, code length. Each failure
     * shows one toast and stops, e.g. code "12345" is refused for being shorter than 6.
     */
    private fun onLoginClicked(view: View) {
        if (!binding.checkBox.isChecked) {
            this.showAgreementDialog()
        } else {
            if (!codeSent) {
                ToastUtil.toastShort(this, FragmentUtil.getFragmentString(this, R.string.K2))
            } else {
                val phone = binding.editText2.text.toString().trim()
                val code = binding.editText.text.toString().trim()

                if (TextUtils.isEmpty(phone) || !ValidatorUtils.isPhoneNumber(phone)) {
                    ToastUtil.toastShort(this, FragmentUtil.getFragmentString(this, R.string.H2))
                } else if (code.length < 6) {
                    ToastUtil.toastShort(this, FragmentUtil.getFragmentString(this, R.string.L2))
                } else {
                    // With showErrorToast = false, the failure message is written inline by
                    // showLoginError.
                    OneHttpClient.instance.phoneLogin(
                        arrayOf(
                            "code_token" to codeToken,
                            "phone" to phone,
                            "code" to code,
                        ),
                        {
                            onLoginSuccess(it)
                        },
                        {
                            showLoginError(it)
                        },
                        showErrorToast = false
                    )
                }
            }
        }
    }

    private fun onLoginSuccess(user: User) {
        // The reply can arrive after the user has left, so result handling runs only while the
        // fragment is attached and its activity is neither finishing nor destroyed.
        if (this.isAdded && this.context != null && this.activity != null && !this.requireActivity().isFinishing() && !this.requireActivity().isDestroyed()) {
            activity?.let {
                OneClickLogin.handleLoginResult(user, it) {
                    this.onLoginCompleted()
                }
            }
        }
    }

    /**
     * MainActivity is started only when the app flags a relogin, and the flag is cleared first so
     * it applies once.
     */
    private fun onLoginCompleted() {
        finishActivity()
        if (App.instance.isNeedsRelogin) {
            App.instance.isNeedsRelogin = false
            val intent = Intent(getActivity(), MainActivity::class.java)
            this@PhoneLoginFragment.startActivity(intent)
        }
    }

    private fun showLoginError(it: Throwable) {
        binding.textView.visibility = View.VISIBLE
        binding.textView.text = it.message
    }

    private fun onSendCodeClicked(view: View) {
        val phone = binding.editText2.text.toString().trim()

        if (TextUtils.isEmpty(phone) || !ValidatorUtils.isPhoneNumber(phone)) {
            ToastUtil.toastShort(this, FragmentUtil.getFragmentString(this, R.string.H2))
        } else {
            // Set before the request is made, so onLoginClicked stops asking for a code as soon as
            // one has been requested.
            codeSent = true

            OneHttpClient.instance.sendSmsCode(
                arrayOf("phone" to phone),
                createSmsCallback()
            )
        }
    }

    fun createSmsCallback(): (CommonBean<String>) -> Unit {
        return {
            this.onCodeSent(it)
        }
    }

    /**
     * Counts 60 s in 1 s ticks, disabling the send button and showing whole seconds left, e.g.
     * 45300 ms shows "45s"; onFinish re-enables the button and restores its label. It holds the
     * fragment, so onDestroy cancels it.
     */
    private class CodeCountdownTimer(private val fragment: PhoneLoginFragment) :
        CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            fragment.binding.blTextView2.isEnabled = false
            fragment.binding.blTextView2.text =
                "" + millisUntilFinished / 1000 + "s"
        }

        override fun onFinish() {
            fragment.binding.blTextView2.isEnabled = true
            fragment.binding.blTextView2.text = FragmentUtil.getFragmentString(fragment, R.string.G)
        }
    }

    private fun onCodeSent(bean: CommonBean<String>) {
        // Everything below touches the view, so a reply that arrives after it is gone is dropped.
        if (!this.isAdded || this.view == null) return
        codeToken = bean.code_token.toString()
        binding.editText2.requestFocus()
        // Any running countdown is cancelled before a new one starts, so a repeat send never
        // leaves two timers writing the button.
        countDownTimer?.cancel()
        countDownTimer = CodeCountdownTimer(this)
        countDownTimer?.start()
        binding.editText.requestFocus()
    }

    /**
     * A tap on the agreement row toggles the checkbox, and links to the user agreement and privacy
     * policy are appended to textView3, each opening its page.
     */
    fun initAgreementText() {
        with(ClickGuard) {
            binding.linearLayout.bindClick {
                toggleAgreement()
            }
        }

        // 添加可点击的文本
        LinkTextHelper.appendClickableText(
            binding.textView3,
            FragmentUtil.getFragmentString(this, R.string.f1),
            0xff904aba.toInt()
        ) {
            this.openUserAgreement()
        }
        LinkTextHelper.appendClickableText(
            binding.textView3,
            FragmentUtil.getFragmentString(this, R.string.g1),
            0xff904aba.toInt()
        ) {
            this.openPrivacyPolicy()
        }
    }

    private fun toggleAgreement() {
        binding.checkBox.toggle()
    }

    private fun openUserAgreement() {
        val config = App.instance.config
        // Appends isZoom=1 as the query string of the configured address.
        Navigator.openWebUrlFromFragment(this, config?.user_agreement + "?isZoom=1")
    }

    private fun openPrivacyPolicy() {
        val config = App.instance.config
        Navigator.openWebUrlFromFragment(this, config?.privacy_agreement + "?isZoom=1")
    }

    private fun updateLoginButton() {
        val phone = binding.editText2.text.toString().trim()
        val code = binding.editText.text.toString().trim()

        // Enabled only for exactly 11 phone characters and exactly 6 code characters; e.g. 11 and
        // 5 leaves the button dimmed at 0.4 alpha.
        val enabled = phone.length == 11 && code.length == 6

        binding.blTextView.setEnabled(enabled)
        binding.blTextView.alpha = if (enabled) 1.0f else 0.4f
    }

    /**
     * Non-cancelable bottom dialog carrying the same two links. Its action button dismisses it,
     * ticks the checkbox, and 200 ms later clicks login again, so the flow resumes without another
     * tap.
     */
    fun showAgreementDialog() {
        DialogBuilder(requireActivity(), R.layout.I,
            object : DialogBuilder.ViewCallback<FourViewBaseBinding> {
                override fun onViewCreated(dialogBinding: FourViewBaseBinding, dialog: Dialog) {
                    LinkTextHelper.appendClickableText(
                        dialogBinding.subtitleView,
                        FragmentUtil.getFragmentString(this@PhoneLoginFragment, R.string.f1),
                        0xff904aba.toInt()
                    ) {
                        this@PhoneLoginFragment.openUserAgreement()
                    }

                    // 添加第二个可点击文本
                    LinkTextHelper.appendClickableText(
                        dialogBinding.subtitleView,
                        FragmentUtil.getFragmentString(this@PhoneLoginFragment, R.string.g1),
                        0xff904aba.toInt()
                    ) {
                        this@PhoneLoginFragment.openPrivacyPolicy()
                    }

                    with(ClickGuard) {
                        dialogBinding.actionButton.bindClick {
                            dialog.dismiss()
                            this@PhoneLoginFragment.binding.checkBox.isChecked = true
                            this@PhoneLoginFragment.binding.blTextView.postDelayed({
                                this@PhoneLoginFragment.binding.blTextView.performClick()
                            }, 200)
                        }
                    }
                }
            })
            .setGravity(Gravity.BOTTOM)
            .setWidth(-1)
            .setCancelable(false)
            .setWindowAnimations(R.style.e)
            .showDelayed()
    }

    /**
     * Stops the countdown so it no longer ticks against this fragment's views.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
            countDownTimer = null
        }
    }

    override fun loadData() {
        var shouldAutoLogin = false
        val arguments = arguments

        if (arguments != null) {
            // An EXTRA_DATA value of true opens the one-click auth page at once, and its callback
            // closes this page.
            shouldAutoLogin = arguments.getBoolean("EXTRA_DATA", false)
        }

        if (shouldAutoLogin) {
            OneClickLogin.openAuthPage(requireActivity()) {
                this.dismissPage()
            }
        }

        binding.editText2.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()

                val phone = s.toString()
                // The send button takes the link color at exactly 11 characters; it stays
                // clickable either way, and onSendCodeClicked does the real validation.
                binding.blTextView2.setTextColor(if (phone.length == 11) 0xff904aba.toInt() else 0x33151515)

                // Any edit hides the last login error.
                binding.textView.visibility = View.GONE
            }
        })

        binding.editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
                binding.textView.visibility = View.GONE
            }
        })

        // Send-code and login use plain listeners, not ClickGuard.
        binding.blTextView2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@PhoneLoginFragment.onSendCodeClicked(v)
            }
        })

        binding.blTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                this@PhoneLoginFragment.onLoginClicked(v)
            }
        })

        this.initAgreementText()
    }
}
