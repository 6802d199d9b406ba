/*
 * Collects a teenage-mode password through a code input view and sends it to the server to switch
 * the mode. The EXTRA_TYPE argument sets openMode. When it is true, one entered code is encrypted
 * and sent with is_open false. When it is false, the code must be typed twice and match before it
 * is sent with is_open true. On success the cached user's flag is updated and saved, a toast is
 * shown and the activity is finished. The input listener is registered in loadData and reads the
 * fields that loadData sets.
 */
package app.contact

import android.view.View
import android.widget.TextView
import app.common.KeyboardUtils
import app.databinding.VerifyCodeBaseBinding
import app.common.DesPasswordCipher
import app.ui.BaseFragment
import app.ui.util.StringResources as ResourceStrings
import app.ui.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.view.VerifyCodeView
import com.welledor.onehttp.OneHttpClient

class TeenagePasswordFragment : BaseFragment<VerifyCodeBaseBinding>(R.layout.P0) {
    /**
     * Read from the arguments in loadData. True means the mode is already on and this page turns
     * it off.
     */
    private var openMode: Boolean = false

    /**
     * Holds the first entry while enabling. Blank means no code has been taken yet.
     */
    private var firstPassword: String = ""

    private fun showKeyboard() {
        KeyboardUtils.showKeyboard(binding.codeInput.focusEditText())
    }

    override fun loadData() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()
        // Runs showKeyboard 500 ms later through the input view's message queue.
        binding.codeInput.postDelayed({
            showKeyboard()
        }, 500)
        binding.codeInput.setInputCompleteListener(PasswordInputListener())
        openMode = requireArguments().getBoolean("EXTRA_TYPE")
        if (openMode) {
            val tipText: TextView = binding.tipText
            tipText.text = ResourceStrings.getString(this, R.string.b3)
            val submitText: TextView = binding.submitText
            submitText.visibility = View.GONE
        } else {
            val tipText: TextView = binding.tipText
            tipText.text = ResourceStrings.getString(this, R.string.d3)
            val submitText: TextView = binding.submitText
            submitText.visibility = View.VISIBLE
        }
    }

    private inner class PasswordInputListener : VerifyCodeView.InputCompleteListener {
        override fun onInputComplete() {
            if (openMode) {
                val oneHttpClient = OneHttpClient.getInstance()
                val param = arrayOf<Pair<String, Any?>>(
                    "password" to DesPasswordCipher.INSTANCE.encrypt(binding.codeInput.getEditText().text.toString(), ""),
                    "is_open" to false,
                )
                // Only the disabling request has an error callback, and it clears the input so the
                // code can be entered again.
                oneHttpClient.postForCommonBean(param, {
                    onTeenageModeDisabled(it)
                }, {
                    onVerifyFailed(it)
                })
            } else {
                // A blank first code means this is the first entry, so it is kept and the input is
                // cleared for the repeat. Example: entering 1234 and then 1234 sends 1234.
                // Entering 1234 and then 5678 shows a toast and clears the input, while 1234 stays
                // as the first code.
                if (firstPassword.isBlank()) {
                    firstPassword = binding.codeInput.getEditText().text.toString()
                    binding.codeInput.getEditText().setText("")
                } else {
                    if (firstPassword == binding.codeInput.getEditText().text.toString()) {
                        val oneHttpClient2 = OneHttpClient.getInstance()
                        val param2 = arrayOf<Pair<String, Any?>>(
                            "password" to DesPasswordCipher.INSTANCE.encrypt(firstPassword, ""),
                            "is_open" to true,
                        )
                        oneHttpClient2.postForCommonBean(param2, {
                            onTeenageModeEnabled(it)
                        })
                    } else {
                        ToastUtil.toastShort(this, ResourceStrings.getString(this@TeenagePasswordFragment, R.string.a3))
                        binding.codeInput.getEditText().setText("")
                    }
                }
                // Runs after every entry in the enabling path, the first one included, and
                // switches the prompt and button text to the repeat step.
                val tipText: TextView = binding.tipText
                tipText.text = ResourceStrings.getString(this@TeenagePasswordFragment, R.string.Z2)
                val submitText: TextView = binding.submitText
                submitText.text = ResourceStrings.getString(this@TeenagePasswordFragment, R.string.c3)
            }
        }

        private fun onTeenageModeDisabled(body: String) {
            val app = App.getInstance()
            // Changes the app's current user in place before it is saved.
            val user = App.getInstance().user.apply {
                is_open_teenage_mode = false
            }
            app.saveUser(user)
            ToastUtil.toastShort(this, ResourceStrings.getString(this@TeenagePasswordFragment, R.string.e3))
            finishActivity()
        }

        private fun onVerifyFailed(it: Throwable) {
            binding.codeInput.getEditText().setText("")
        }

        private fun onTeenageModeEnabled(body: String) {
            val app = App.getInstance()
            val user = App.getInstance().user.apply {
                is_open_teenage_mode = true
            }
            app.saveUser(user)
            ToastUtil.toastShort(this, ResourceStrings.getString(this@TeenagePasswordFragment, R.string.g3))
            finishActivity()
        }

        override fun onInputIncomplete() {
        }
    }
}
