/*
 * Shows the welcome screen that follows nickname setup. Tapping the label shows a loading dialog,
 * clears incomplete_register on the app's current user and passes that user to
 * OneClickLogin.handleLoginResult. When that calls back, the dialog is dismissed, the activity
 * closes and MainActivity starts.
 */
package app.login

import android.content.Intent
import app.common.DialogUtils
import app.common.OneClickLogin
import app.databinding.ItemMediaBinding
import app.ui.BaseFragment
import app.ui.DialogBuilder
import app.ui.util.ClickGuard
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.ui.main.MainActivity

class WelcomeFragment : BaseFragment<ItemMediaBinding>(R.layout.H0) {
    private fun onEnterClicked() {
        var loadingDialog: DialogBuilder? = null

        activity?.let {
            loadingDialog = DialogUtils.showLoading(it, "登录中...")
        }

        val user = App.instance.user
        // The flag is changed on the shared App user object before that object is passed on.
        user.incomplete_register = false

        OneClickLogin.handleLoginResult(user, requireActivity()) {
            this.onLoginFinished(loadingDialog)
        }
    }

    private fun onLoginFinished(loadingDialog: DialogBuilder?) {
        loadingDialog?.dismiss()

        finishActivity()

        val intent = Intent(activity, MainActivity::class.java)
        startActivity(intent)
    }

    override fun loadData() {
        ImmersionBar.with(this, false).statusBarDarkFont(true, 0.2f)
            .navigationBarDarkIcon(true)
            .init()

        with(ClickGuard) {
            binding.label.bindClick {
                this@WelcomeFragment.onEnterClicked()
            }
        }
    }
}
