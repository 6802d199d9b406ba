/*
 * Runs a phone-and-code login screen that can also switch into a bind-phone mode. Text watchers on
 * the phone and code fields keep the submit button in step with the input. The get-code click
 * checks the number and asks for a login or bind code. Its callback stores codeToken and starts a
 * 60-second countdown on the get-code text. Submit needs the agreement box, a code request made
 * earlier, a valid phone and a code of six or more characters, then sends codeToken, phone and
 * code. A third-party login whose user has no phone sets isBindingPhone, so the same form is
 * reused for binding.
 */
package com.welledor.huanhuan.ui

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import app.ui.BaseFragment
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.utils.LoginUtil
import com.welledor.onehttp.OneHttpClient
import app.databinding.FragmentLoginBinding
import app.ui.util.Navigator as AppRouter
import app.ui.util.ToastUtil
import app.common.ValidatorUtils as PhoneValidator
import app.common.LinkTextHelper as TextViewClickSpan

class LoginFragment : BaseFragment<FragmentLoginBinding>(R.layout.fragment_login) {

    /**
     * Set on the first valid get-code click and never cleared; onLoginClick will not submit until
     * it is true.
     */
    private var phoneVerified = false
    /**
     * Kept so a new send-code response or onDestroy can cancel the countdown that is running.
     */
    private var countDownTimer: CountDownTimer? = null
    private var isBindingPhone = false // false: Login, true: Bind Phone
    /**
     * Replaced by each send-code callback; submit sends whatever value it holds at that moment.
     */
    private var codeToken = "" // 获取验证码时返回的token

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending onTick and onFinish calls from touching binding after the
        // fragment is destroyed.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    /**
     * 返回专门用于处理验证码接口的回调
     */
    fun createSendCodeCallback(): (CommonBean<String>) -> Unit = callback@{ data ->
        if (!isAdded || view == null) return@callback
        // Each successful send replaces the token used by the next bind or login request.
        this.codeToken = data.code_token.toString()

        // 移动焦点和启动计时器
        binding.etCode.requestFocus()

        // Stops the previous countdown first, so two timers never update tvGetCode at the same
        // time.
        countDownTimer?.cancel()
        // Runs 60 000 ms in 1 000 ms ticks; onTick shows whole seconds left, so 45 500 ms
        // remaining displays "45S".
        countDownTimer = object : CountDownTimer(60 * 1000, 1000) {
            // The button is re-enabled only once the full minute has passed.
            override fun onFinish() {
                binding.tvGetCode.apply {
                    isEnabled = true
                    alpha = 1f
                    text = getString(R.string.get_code)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.tvGetCode.apply {
                    isEnabled = false
                    alpha = 0.5f
                    text = "${millisUntilFinished / 1000}S"
                }
            }
        }.apply { start() }
    }

    /**
     * 负责处理用户协议和隐私政策链接的文本设置和点击事件
     */
    fun setupAgreementLinks() {
        // 设置用户协议链接
        TextViewClickSpan.appendClickableText(binding.tvXy, getString(R.string.user_agreement), 0xB2151515.toInt()) {
            // Adds the isZoom query parameter to the configured agreement address before opening
            // it as a web page.
            AppRouter.openWeb(this, App.getInstance().getAppConfig()?.user_agreement + "?isZoom=1")
        }

        // 设置隐私政策链接
        TextViewClickSpan.appendClickableText(binding.tvXy, getString(R.string.privacy_policy), 0xB2151515.toInt()) {
            AppRouter.openWeb(this, App.getInstance().getAppConfig()?.privacy_agreement + "?isZoom=1")
        }
    }

    // 更新提交按钮状态的方法
    fun updateSubmitButton() {
        // The trim predicate removes spaces and every control character at both ends, not only
        // ordinary whitespace.
        val phone = binding.etPhone.text.toString().trim { it <= ' ' }
        val code = binding.etCode.text.toString().trim { it <= ' ' }

        // 手机号 11 位且验证码 6 位
        val isFormValid = phone.length == 11 && code.length == 6

        // Only lengths are checked here: a 10-character phone or a 5-character code leaves the
        // button disabled at half alpha.
        val buttonAlpha = if (isFormValid) 1.0f else 0.5f

        binding.btnSubmit.apply {
            isEnabled = isFormValid  // 唯一的点击控制源
            alpha = buttonAlpha      // 视觉状态
        }
    }

    // 更新界面模式（登录 vs 绑定）
    fun updateViewMode() {
        // Bind mode hides both the third-party button and the agreement row.
        binding.tvTitle.text = getString(if (isBindingPhone) R.string.bind_phone else R.string.phone_login)
        binding.btnThirdLogin.visibility = if (isBindingPhone) View.GONE else View.VISIBLE
        // Checking the hidden box lets the agreement check in onLoginClick pass in bind mode; in
        // login mode this unchecks it.
        binding.cbAgreement.isChecked = isBindingPhone // 绑定模式下隐式勾选协议
        binding.llAgreement.visibility = if (isBindingPhone) View.GONE else View.VISIBLE
    }

    // 震动报错提示
    fun showShakeError() {
        ToastUtil.show(this, getString(R.string.agree_protocol_tip))
        // 震动效果
        val shakeAnim = TranslateAnimation(0f, -25f, 0f, 0f).apply {
            // CycleInterpolator(2f) swings the 25-pixel offset back and forth twice within the 500
            // ms.
            interpolator = CycleInterpolator(2f)
            duration = 500L
        }
        binding.llAgreement.startAnimation(shakeAnim)
    }

    override fun loadData() {
        // 判断是否是在“绑定手机号”模式
        val isBind = arguments?.getBoolean("EXTRA_TYPE") ?: false
        // If the arguments or the key are missing, login mode is used and the layout is left as
        // inflated.
        if (isBind) {
            isBindingPhone = true
            updateViewMode()
        }

        // 输入监听
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
                // Only the alpha follows the 11-character length; clicks still reach
                // onSendCodeClick, which checks the format.
                binding.tvGetCode.alpha = if (s.toString().length == 11) 1.0f else 0.5f
            }
        })

        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                updateSubmitButton()
            }
        })

        // 获取验证码按钮
        binding.tvGetCode.setOnClickListener(::onSendCodeClick)

        // 提交按钮（登录/绑定）
        binding.btnSubmit.setOnClickListener(::onLoginClick)

        // 设置协议文本链接
        setupAgreementLinks()

        // 第三方登录
        binding.btnThirdLogin.setOnClickListener(::onThirdPartyLoginClick)
    }

    /**
     * 点击获取验证码
     */
    private fun onSendCodeClick(v: View) {
        val phone = binding.etPhone.text.toString().trim { it <= ' ' }

        // An empty or malformed number stops here, before any flag is set or request is sent.
        if (TextUtils.isEmpty(phone) || !PhoneValidator.isPhoneNumber(phone)) {
            ToastUtil.show(this, getString(R.string.phone_invalid_tip))
            return
        }

        // Set when the request is issued, before any response arrives.
        phoneVerified = true // 标记已请求验证码
        // Bind and login use separate requests but share the same token-and-countdown callback.
        if (isBindingPhone) {
            // 绑定手机号的验证码
            OneHttpClient.getInstance().sendBindPhoneCode(arrayOf("phone" to phone), createSendCodeCallback())
        } else {
            // 登录验证码
            OneHttpClient.getInstance().sendLoginCode(arrayOf("phone" to phone), createSendCodeCallback())
        }
    }

    /**
     * 点击提交（登录/绑定）
     */
    private fun onLoginClick(v: View) {
        // 验证协议
        if (!binding.cbAgreement.isChecked) {
            // The agreement is checked first, so an unchecked box shakes the row even when the
            // fields are empty.
            showShakeError()
            return
        }

        // 验证验证码是否已发送
        if (!phoneVerified) {
            ToastUtil.show(this, getString(R.string.code_not_sent_tip))
            return
        }

        // 验证手机号
        val phone = binding.etPhone.text.toString().trim { it <= ' ' }
        val code = binding.etCode.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(phone) || !PhoneValidator.isPhoneNumber(phone)) {
            ToastUtil.show(this, getString(R.string.phone_invalid_tip))
            return
        }
        // Only a lower bound is checked here; the enabled state of the button already requires
        // exactly six characters.
        if (code.length < 6) {
            ToastUtil.show(this, getString(R.string.code_invalid_tip))
            return
        }

        // Both branches send the same three fields; only login saves the returned user before
        // refreshing.
        if (isBindingPhone) {
            // 绑定手机号
            OneHttpClient.getInstance().bindPhone(
                arrayOf(
                    "code_token" to codeToken,
                    "phone" to phone,
                    "code" to code,
                ),
                {
                    // 刷新用户信息后关闭页面
                    LoginUtil.loadUserInfo {
                        // The activity closes only after the user info reload calls back.
                        finishActivity()
                    }
                }
            )
        } else {
            // 手机号验证码登录
            OneHttpClient.getInstance().loginByPhone(
                arrayOf(
                    "code_token" to codeToken,
                    "phone" to phone,
                    "code" to code,
                ),
                {
                    // The returned user is saved before the reload, so loadUserInfo runs with the
                    // new login in place.
                    App.getInstance().saveUser(it)
                    // 刷新用户信息后关闭页面
                    LoginUtil.loadUserInfo {
                        finishActivity()
                    }
                }
            )
        }
    }

    /**
     * 点击第三方平台登录
     */
    private fun onThirdPartyLoginClick(v: View) {
        // 验证协议
        if (!binding.cbAgreement.isChecked) {
            showShakeError()
            return
        }

        // 拉起第三方平台授权
        LoginUtil.checkClientAndAuthorize { isSuccess, user ->
            if (!isSuccess) {
                // 授权失败，弹toast提示
                ToastUtil.show(this, getString(R.string.auth_failed_tip))
                // On failure no server request is made and the screen stays as it is.
                return@checkClientAndAuthorize
            }

            // user is nullable, so any field it lacks is sent as a null value.
            OneHttpClient.getInstance().loginByThirdParty(
                arrayOf(
                    "open_id" to user?.userId,
                    "union_id" to user?.get("unionid"),
                    "nickname" to user?.userName,
                ),
                {
                    App.getInstance().apply {
                        // 设置登录方式
                        it.login_type = 0
                        // 保存用户基本信息
                        saveUser(it)
                    }

                    // is_have_phone 表示用户是否绑定过手机号，为false时说明用户还未绑定手机
                    if (it.is_have_phone == false) {
                        // 未绑定手机号，切换到绑定手机号模式
                        isBindingPhone = true
                        // The screen stays open in bind mode with the user already saved; the next
                        // submit calls bindPhone.
                        updateViewMode()
                    } else {
                        // 刷新用户信息后关闭页面
                        LoginUtil.loadUserInfo {
                            finishActivity()
                        }
                    }
                }
            )
        }
    }
}
