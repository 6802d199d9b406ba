/*
 * Builds the settings screen by wiring every row, button and dialog inside loadData, which runs
 * again through refreshView after a logout so that the account controls follow the new login
 * state. Taps lead to other screens through AppRouter, web pages, WeChat binding through LoginUtil
 * and OneHttpClient, and confirmation dialogs built on the dialog_share layout. The update row is
 * filled in from the server config fetched on entry, while tapping it runs the full version check
 * instead. The push switch stores its state in SharedPrefs under PUSH_ENABLE and sends each change
 * to HMS push.
 */
package com.welledor.huanhuan.ui.main.mine.setting

import app.ui.BaseFragment
import app.databinding.DialogShareBinding
import app.databinding.FragmentSettingBinding
import app.common.ScreenUtils as ScreenUtil
import com.welledor.huanhuan.utils.VersionChecker as TestBuildUtil
import page.SecondaryPageFragment
import app.ui.util.Navigator as AppRouter
import app.ui.util.DimenUtil as DimenUtils
import app.ui.util.ToastUtil

import android.app.Dialog
import android.view.Gravity
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf

import com.gyf.immersionbar.ImmersionBar
import com.huawei.hms.push.HmsMessaging
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.APPConfig
import com.welledor.huanhuan.utils.CommonUtils
import com.welledor.huanhuan.utils.LoginUtil
import app.push.PushManager as PushUtil
import app.common.SpUtils as SharedPrefs
import com.welledor.huanhuan.utils.UpdateUtils
import com.welledor.onehttp.OneHttpClient

class SettingFragment : BaseFragment<FragmentSettingBinding>(R.layout.fragment_setting) {
    override fun loadData() {
        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarDarkIcon(true)
            .init()
        // Passing false only fetches the config to label the update row; true would run the
        // interactive version check every time the screen opens.
        checkUpdate(false)
        binding.chatHistoryItem.root.setOnClickListener {
            AppRouter.navigate(
                this,
                ChatHistoryFragment::class.java.canonicalName,
                bundleOf(
                    "IS_FRIENDS" to false
                )
            )
        }
        if (PushUtil.isSupported()) {
            binding.pushItem.root.visibility = View.VISIBLE
            // A saved preference wins. Until one exists, the switch starts from whether the system
            // currently allows this app's notifications.
            binding.pushItem.switchView.isChecked =
                SharedPrefs.instance.getBoolean("PUSH_ENABLE", NotificationManagerCompat.from(requireContext()).areNotificationsEnabled())
            binding.pushItem.root.visibility = if (PushUtil.isSupported()) View.VISIBLE else View.GONE
            // This listener is attached after isChecked is set, so on the first run the initial
            // value does not call turnOnPush or turnOffPush. The handler reads the switch itself
            // rather than the lambda arguments.
            binding.pushItem.switchView.setOnCheckedChangeListener { _, _ ->
                if (binding.pushItem.switchView.isChecked) {
                    HmsMessaging.getInstance(requireContext()).turnOnPush()
                } else {
                    HmsMessaging.getInstance(requireContext()).turnOffPush()
                }
                SharedPrefs.instance.put("PUSH_ENABLE", binding.pushItem.switchView.isChecked)
            }
        } else {
            binding.pushItem.root.visibility = View.GONE
        }
        binding.userAgreementItem.root.setOnClickListener {
            // Each agreement link (user, privacy, payment) is the config URL with isZoom=1
            // appended as a query parameter.
            AppRouter.openWeb(this, App.instance.appConfig?.user_agreement + "?isZoom=1")
        }
        binding.privacyAgreementItem.root.setOnClickListener {
            AppRouter.openWeb(this, App.instance.appConfig?.privacy_agreement + "?isZoom=1")
        }
        binding.phoneItem.setValue(App.instance.user.phone)
        // Removes every compound drawable from the title, as is done again for the WeChat row once
        // it is bound.
        binding.phoneItem.title.setCompoundDrawables(null, null, null, null)
        // The comparison with true treats a null flag as unbound.
        if (App.instance.user.is_have_openid == true) {
            binding.wechatItem.setValue(App.instance.user.wechat_nickname)
            binding.wechatItem.title.setCompoundDrawables(null, null, null, null)
        } else {
            binding.wechatItem.setValue(getString(R.string.settings_page_wechat_unbound))
            binding.wechatItem.root.setOnClickListener {
                // When authorization succeeds, the platform's userId, its "unionid" value and its
                // userName are sent. The row changes only in the server's onSuccess, so a failed
                // request leaves it showing unbound.
                LoginUtil.checkClientAndAuthorize { success, platform ->
                    if (success) {
                        OneHttpClient.instance.bindWechat(
                            arrayOf("open_id" to platform?.userId, "union_id" to platform?.get("unionid"), "nickname" to platform?.userName),
                            onSuccess = {
                                binding.wechatItem.setValue(platform?.userName)
                                binding.wechatItem.title.setCompoundDrawables(null, null, null, null)
                            }
                        )
                    } else {
                        ToastUtil.showToast(this, getString(R.string.W2))
                    }
                }
            }
        }
        binding.paymentAgreementItem.root.setOnClickListener {
            AppRouter.openWeb(this, App.instance.appConfig?.payment_agreement + "?isZoom=1")
        }
        binding.secondaryPageItem.root.setOnClickListener {
            AppRouter.launchContainer(this, SecondaryPageFragment::class.java.canonicalName)
        }
        // These three controls depend only on login state, and they are recalculated each time
        // loadData runs.
        binding.deleteAccountItem.root.visibility = if (App.instance.isLoggedIn()) View.VISIBLE else View.GONE
        binding.logoutButton.visibility = if (App.instance.isLoggedIn()) View.VISIBLE else View.GONE
        binding.unbindButton.visibility = if (App.instance.isLoggedIn()) View.VISIBLE else View.GONE

        binding.deleteAccountItem.root.setOnClickListener {
            // The dialog reuses the dialog_share layout and overrides its texts and button styles.
            // Its width is the screen width minus 32dp; for example, a 1080px screen at 3x density
            // gives 1080 − 96 = 984px.
            BaseDialog(requireActivity(), R.layout.dialog_share,
                object : BaseDialog.OnCreateViewListener<DialogShareBinding> {
                    override fun onViewCreated(dialogBinding: DialogShareBinding, dialog: Dialog) {
                        dialogBinding.titleText.text = getString(R.string.U0)
                        dialogBinding.messageText.text = getString(R.string.settings_page_delete_message)
                        dialogBinding.leftButton.text = getString(R.string.R0)
                        // The ARGB literals are Long values above Int.MAX_VALUE, so toInt() is
                        // needed to get the signed color Int that setTextColor expects.
                        dialogBinding.leftButton.setTextColor(0xFFFFFFFF.toInt())
                        dialogBinding.leftButton.background = DrawableCreator.Builder()
                            .setSolidColor(-1885367)
                            .setCornersRadius(DimenUtils.dp(23f).toFloat()).build()
                        // In this dialog the left button confirms the deletion.
                        dialogBinding.leftButton.setOnClickListener {
                            // If the request succeeds, the fragment hides the delete row and logs
                            // out, and the logout callback hides the other two controls and
                            // rebuilds the view. The dialog closes on both success and error.
                            OneHttpClient.instance.update(
                                arrayOf("is_effective_immediately" to true),
                                onSuccess = {
                                    ToastUtil.showToast(this, getString(R.string.T0))
                                    binding.deleteAccountItem.root.visibility = View.GONE
                                    LoginUtil.logout {
                                        binding.logoutButton.visibility = View.GONE
                                        binding.unbindButton.visibility = View.GONE
                                        refreshView()
                                    }
                                    dialog.dismiss()
                                },
                                onError = {
                                    dialog.dismiss()
                                }
                            )
                        }
                        dialogBinding.rightButton.text = getString(R.string.cancel)
                        dialogBinding.rightButton.setTextColor(0xFF904ABA.toInt())
                        dialogBinding.rightButton.background = DrawableCreator.Builder()
                            .setStrokeColor(0xFF904ABA.toInt())
                            .setCornersRadius(DimenUtils.dp(23f).toFloat())
                            .setStrokeWidth(DimenUtils.dp(1f).toFloat())
                            .build()
                        dialogBinding.rightButton.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
            )
                .setGravity(Gravity.CENTER)
                .setWindowAnimations(0)
                .setWidth(ScreenUtil.screenWidth() - DimenUtils.dp(32f))
                .setCancelable(true)
                .showDelayed()
        }
        binding.logoutButton.setOnClickListener {
            // This dialog keeps the layout's own title and button texts. Unlike the deletion
            // dialog, the right button confirms here and the left button cancels.
            BaseDialog(requireActivity(), R.layout.dialog_share,
                object : BaseDialog.OnCreateViewListener<DialogShareBinding> {
                    override fun onViewCreated(dialogBinding: DialogShareBinding, dialog: Dialog) {
                        dialogBinding.messageText.textSize = 16f
                        dialogBinding.rightButton.setOnClickListener {
                            ToastUtil.showToast(this, getString(R.string.s0))
                            // The dialog is dismissed at once, without waiting for logout to
                            // finish. Hiding the controls and calling refreshView happen later, in
                            // the callback.
                            LoginUtil.logout {
                                binding.unbindButton.visibility = View.GONE
                                binding.logoutButton.visibility = View.GONE
                                binding.deleteAccountItem.root.visibility = View.GONE
                                refreshView()
                            }
                            dialog.dismiss()
                        }
                        dialogBinding.leftButton.setOnClickListener { dialog.dismiss() }
                    }
                }
            )
                .setGravity(Gravity.CENTER)
                .setWindowAnimations(0)
                .setWidth(ScreenUtil.screenWidth() - DimenUtils.dp(32f))
                .setCancelable(true)
                .showDelayed()
        }
        // The text is the localized version label followed by " V" and the version name.
        binding.versionText.setText(getString(R.string.settings_page_version) + " V${CommonUtils.getVersionName(requireContext())}")
        binding.checkUpdateItem.root.setOnClickListener {
            checkUpdate(true)
        }
    }

    /**
     * Runs all of loadData again, which reattaches every listener and fetches the config again.
     */
    private fun refreshView() = loadData()

    /**
     * If the flag is true, the fragment runs the non-forced version check against the hosting
     * activity and does nothing when it is detached. The early return stops the config fetch. If
     * the flag is false, the fragment only loads the config to label the row.
     */
    private fun checkUpdate(checkUpdate: Boolean) {
        if (checkUpdate) {
            activity?.let {
                UpdateUtils.checkAppVersion(
                    it,
                    isForce = false
                ) {
                    // This toast is the callback passed to checkAppVersion.
                    ToastUtil.showToast(this@SettingFragment, getString(R.string.c2), false)
                }
            }
            return
        }
        // On error, a freshly constructed APPConfig is passed in, so the label is still computed
        // and the row is never left unfilled.
        OneHttpClient.instance.fetchConfig(onSuccess = { config ->
            updateUpgradeLabel(config)
        }, onError = {
            updateUpgradeLabel(APPConfig())
        })
    }

    private fun updateUpgradeLabel(config: APPConfig) {
        // Order matters: a test update beats the server config. For example, with no test update
        // and an empty upgrade_url, the label is "" and the default text is shown.
        val label = when {
            // Test builds always show the test package hint
            TestBuildUtil.hasTestUpdate() -> "有新的测试包，点击更新"
            config.upgrade_url.isNullOrEmpty() -> ""
            else -> getString(R.string.W1)
        }
        // The empty branch leaves the value color unchanged. Only the non-empty branch sets the
        // highlight color.
        if (label.isEmpty()) {
            binding.checkUpdateItem.setValue(getString(R.string.X1))
        } else {
            binding.checkUpdateItem.setValue(label)
            binding.checkUpdateItem.setValueColor(-7320902)
        }
    }
}
