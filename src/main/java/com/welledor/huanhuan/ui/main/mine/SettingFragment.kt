/*
 * Builds the settings screen, with entries for chat history, the user agreement, the privacy
 * agreement, the app version and logout. On load, a silent update check fetches the app config and
 * may replace the version subtitle with an update hint. Tapping the version entry runs the
 * interactive check instead. Logout hides its button and calls LoginUtil.loginOut inside the
 * callback passed to LoginUtil.logOut.
 */
package com.welledor.huanhuan.ui.main.mine

import android.view.View
import androidx.core.os.bundleOf
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.APPConfig
import com.welledor.huanhuan.utils.CommonUtils
import com.welledor.huanhuan.utils.LoginUtil
import com.welledor.huanhuan.utils.UpdateUtils
import com.welledor.onehttp.OneHttpClient
import app.databinding.SettingFragmentBinding
import app.ui.BaseFragment
import app.ui.util.Navigator as PageRouter
import app.ui.util.ToastUtil as ToastHelper
import com.welledor.huanhuan.utils.VersionChecker

class SettingFragment : BaseFragment<SettingFragmentBinding>(R.layout.M) {


    override fun loadData() {

        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            fitsSystemWindows(true)
            init()
        }

        // Silent check: it can only change the version subtitle and never shows a toast.
        checkUpdate(false)

        // Opens ChatHistoryFragment in history mode, because IS_FRIENDS is passed as false.
        binding.v.root.setOnClickListener {
            PageRouter.open(
                this@SettingFragment,
                ChatHistoryFragment::class.java.canonicalName,
                bundleOf(
                    "IS_FRIENDS" to false,
                )
            )
        }

        binding.y.root.setOnClickListener {
            // When there is no config, openWeb receives null instead of an address; the privacy
            // entry below works the same way.
            PageRouter.openWeb(this@SettingFragment, App.instance.getConfig()?.user_agreement)
        }

        binding.x.root.setOnClickListener {
            PageRouter.openWeb(this@SettingFragment, App.instance.getConfig()?.privacy_agreement)
        }

        // The subtitle starts as the version name; updateVersionTip may overwrite it once the
        // config request returns.
        binding.z.setSubtitle("当前版本V" + CommonUtils.getVersionName(requireContext()))

        binding.z.root.setOnClickListener {
            checkUpdate(true)
        }

        binding.B.setOnClickListener {
            LoginUtil.logOut {
                binding.B.visibility = View.GONE
                LoginUtil.loginOut()
            }
        }
    }

    /**
     * With userClicked true it runs UpdateUtils.checkAppVersion, whose callback shows an
     * already-latest toast, and returns. With false it fetches the config and derives the subtitle
     * hint.
     */
    fun checkUpdate(userClicked: Boolean) {

        if (userClicked) {
            // A null activity means the fragment is detached, so the interactive check is skipped.
            activity?.let {
                UpdateUtils.checkAppVersion(it, false) {
                    ToastHelper.show(
                        this,
                        "当前已是最新版本",
                        false
                    )
                }
            }
            return
        }

        // Errors fall back to a default-constructed APPConfig, so updateVersionTip runs on both
        // paths.
        OneHttpClient.instance.fetchAppConfig(
            onSuccess = {
                updateVersionTip(it)
            },
            onError = {
                updateVersionTip(APPConfig())
            }
        )
    }

    /**
     * A pending test build takes priority over upgrade_url. For example, hasTestUpdate false with
     * a non-empty upgrade_url gives the update-available hint. When neither applies, the tip is
     * empty and the subtitle keeps the version text.
     */
    fun updateVersionTip(config: APPConfig) {
        val tip = if (VersionChecker.hasTestUpdate()) {
            "有新的测试包，点击更新"
        } else if (!config.upgrade_url.isNullOrEmpty()) {
            "可更新最新版"
        } else {
            ""
        }

        if (tip.isNotEmpty()) {
            binding.z.setSubtitle(tip)
            // highlight the update hint
            binding.z.setTextColor(-693980)
        }
    }
}
