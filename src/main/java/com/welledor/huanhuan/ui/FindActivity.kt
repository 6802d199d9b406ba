/*
 * Hosts a two-page pager with matching tabs, a side drawer showing the signed-in user's profile
 * and account actions, and a one-time prompt to enable notifications. initView first runs the
 * notification check. It then builds the pager and tabs, and switches to position 1 after layout
 * when logged in. The drawer header and all its click handlers are filled only once the statistics
 * request succeeds. Page-change callbacks set flags that dispatchTouchEvent reads to decide
 * whether queued listeners run, and each selection of position 1 posts AIFriends on the default
 * EventBus.
 */
package com.welledor.huanhuan.ui

import android.app.Dialog
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.MotionEvent
import android.view.View

import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.AIFriends
import com.welledor.huanhuan.ui.find.FindFragment
import com.welledor.huanhuan.ui.main.FriendFragment
import com.welledor.huanhuan.ui.main.mine.ChatHistoryFragment
import com.welledor.huanhuan.utils.LoginUtil
import app.common.SpUtils as PreferenceManager

import app.ui.util.DimenUtil as UiUtil
import app.ui.util.Navigator as IntentUtil
import app.ui.util.ToastUtil
import app.ui.util.ViewPagerHelper as ViewPagerUtil

import com.welledor.huanhuan.utils.DialogUtil
import app.common.ImageLoader
import app.common.ScreenUtils

import app.ui.BindingActivity as BaseActivity

import app.databinding.FindBinding
import app.databinding.CancelAccountDialogBinding

import com.welledor.onehttp.OneHttpClient

import org.greenrobot.eventbus.EventBus

import java.util.ArrayList

class FindActivity : BaseActivity<FindBinding>(R.layout.activity_find) {

    /**
     * True while the page at position 0 is selected; set in onPageSelected and read by
     * dispatchTouchEvent.
     */
    private var isScrollIdle = false
    /**
     * True while the page at position 1 is selected; false until the first selection callback
     * arrives.
     */
    private var isScrollDragging = false
    /**
     * True only while the user is dragging the pager; every other scroll state resets it to false.
     */
    private var isFriendPageSelected = false
    /**
     * Callbacks run from dispatchTouchEvent; 10 is only the initial capacity, not a limit.
     */
    private val pendingTouchListeners = ArrayList<() -> Unit>(10)

    override fun initView() {
        checkPushSwitchTips()
        // Position 0 gets a new FindFragment and every other position a FriendFragment, which with
        // two items means position 1.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return if (position == 0) FindFragment.newInstance() else FriendFragment()
            }

            override fun getItemCount(): Int = 2
        }
        ViewPagerUtil.configure(binding.viewPager)
        // Labels use the same position split as createFragment, so tab order matches page order.
        TabLayoutMediator(binding.tabs.tabs, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) "发现" else "好友"
        }.attach()
        // Posted so the switch happens after the top bar is laid out; logged-in users land on
        // position 1, others stay on 0.
        binding.tabs.topBar.post {
            if (App.instance.isLogin()) {
                binding.viewPager.currentItem = 1
            }
        }

        // Top status-bar inset, or null when the decor view has no insets yet, in which case the
        // tabs keep their layout padding.
        val tabsInsets = ViewCompat.getRootWindowInsets(window.decorView)?.getInsets(
            WindowInsetsCompat.Type.statusBars()
        )?.top
        if (tabsInsets != null) {
            binding.tabs.tabs.setPadding(0, tabsInsets, 0, 0)
        }
        // The drawer opens only for logged-in users; anyone else gets the login dialog instead.
        binding.tabs.menu.setOnClickListener {
            if (App.instance.isLogin()) {
                openDrawer()
            } else {
                LoginUtil.showLoginDialog(this)
            }
        }
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                // Each state change overwrites the flag, so it holds only for
                // SCROLL_STATE_DRAGGING and clears on settling or idle.
                isFriendPageSelected = state == ViewPager2.SCROLL_STATE_DRAGGING
                super.onPageScrollStateChanged(state)
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The two flags are exclusive: selecting 1 gives false/true and posts AIFriends,
                // selecting 0 gives true/false.
                isScrollIdle = position == 0
                isScrollDragging = position == 1
                if (isScrollDragging) {
                    // Also fires for the programmatic switch to position 1 made for logged-in
                    // users.
                    EventBus.getDefault().post(AIFriends())
                }
            }
        })
        // Until this success callback runs, the header shows layout defaults and none of the
        // drawer buttons have handlers.
        OneHttpClient.getInstance().getUserStatistical(emptyArray(), {
            with(binding.header) {
                // Avatar, name and UID come from App.instance.user, while the two counts come from
                // the response.
                ImageLoader.loadImage(this@FindActivity, App.instance.user.head_url, ivAvatar)
                tvName.text = App.instance.user.name
                tvUid.text = "UID: ${App.instance.user.user_id_for_show}"
                tvTalkAiUserNums.text = it.talk_ai_user_nums
                tvFriendsNums.text = it.friends_nums
                // A missing config or QQ value leaves empty text after the label.
                tvQqGroup.text = "官方QQ群：${App.instance.appConfig?.official_qq.orEmpty()}"
                //对话记录列表
                layoutChatHistory.setOnClickListener {
                    // Opens the same history fragment as the friends entry below, differing only
                    // by IS_FRIENDS false versus true.
                    IntentUtil.launchContainer(this@FindActivity, ChatHistoryFragment::class.java.canonicalName, bundleOf("IS_FRIENDS" to false), null)
                }
                tvUserAgreement.setOnClickListener {
                    IntentUtil.openWebUrl(this@FindActivity, App.instance.appConfig?.user_agreement)
                }
                tvPrivacyAgreement.setOnClickListener {
                    IntentUtil.openWebUrl(this@FindActivity, App.instance.appConfig?.privacy_agreement)
                }
                layoutFriendChatHistory.setOnClickListener {
                    IntentUtil.launchContainer(this@FindActivity, ChatHistoryFragment::class.java.canonicalName, bundleOf("IS_FRIENDS" to true), null)
                }
                tvCancelAccount.setOnClickListener {
                    BaseDialog(this@FindActivity, R.layout.dialog_cancel_account, object : BaseDialog.ViewCreator<CancelAccountDialogBinding> {
                        override fun onViewCreated(dialogBinding: CancelAccountDialogBinding, dialog: Dialog) {
                            dialogBinding.btnConfirm.setOnClickListener {
                                // On success the cancel button is hidden and a local logout
                                // follows; on failure only the dialog closes.
                                OneHttpClient.getInstance().cancelAccount(arrayOf("is_effective_immediately" to true), {
                                    ToastUtil.toast(this, "已提交注销申请")
                                    tvCancelAccount.visibility = View.GONE
                                    LoginUtil.logout {
                                        tvLogout.visibility = View.GONE
                                        LoginUtil.onLogout()
                                    }
                                    dialog.dismiss()
                                }, {
                                    dialog.dismiss()
                                })
                            }
                            dialogBinding.btnCancel.setOnClickListener {
                                dialog.dismiss()
                            }
                        }
                    }).setGravity(Gravity.CENTER)
                        .setOffsetY(0)
                        .setWidth(ScreenUtils.getScreenWidth() - UiUtil.dp2px(32f))
                        .setCanceledOnTouchOutside(true)
                        .show()
                }
                tvLogout.setOnClickListener {
                    // Both account buttons are hidden once logout finishes; openDrawer shows
                    // tvLogout again on the next open if logged in, but never tvCancelAccount.
                    LoginUtil.logout {
                        ToastUtil.toast(this, "已退出")
                        tvLogout.visibility = View.GONE
                        tvCancelAccount.visibility = View.GONE
                        LoginUtil.onLogout()
                    }
                }
            }
        })
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Every queued listener runs on every touch event (down, move, up) while position 0 is
        // selected, and the event is always passed on afterwards.
        for (listener in pendingTouchListeners) {
            if (isScrollIdle) {
                listener()
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 检查是否已开启推送权限
     */
    fun checkPushSwitchTips() {
        // Once the stored counter reaches 1 the prompt never shows again.
        if (PreferenceManager.getInstance().getInt("PUSH_SWITCH_TIPS", 0) >= 1) return
        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            // The counter increases only when notifications are found disabled, so the prompt
            // shows at most once.
            PreferenceManager.getInstance().putInt(
                "PUSH_SWITCH_TIPS",
                PreferenceManager.getInstance().getInt("PUSH_SWITCH_TIPS", 0) + 1
            )
            DialogUtil.showConfirm(this, "检测到您没有打开通知权限\n是否立即去打开？", "去打开") { _, _ ->
                try {
                    val intent = Intent().apply {
                        action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        // Android O and later use the standard package extra; older versions get
                        // the app_package and app_uid extras.
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
                                putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            }
                            else -> {
                                putExtra(
                                    "app_package",
                                    packageName
                                )
                                putExtra("app_uid", applicationInfo.uid)
                            }
                        }
                    }
                    startActivity(intent)
                } catch (_: Exception) {
                    ToastUtil.showToast(this, "跳转设置失败，请手动至系统设置->应用管理->${getString(R.string.app_name)} 中打开通知权限")
                }
            }
        }
    }

    /**
     * 顶部栏在屏幕上的底部位置
     */
    fun getTopBarBottom(): Int {
        // Filled in window-global coordinates, so the result is the screen position of the visible
        // part of the top bar.
        val rect = Rect()
        binding.tabs.topBar.getGlobalVisibleRect(rect)
        return rect.bottom
    }

    fun openDrawer() {
        // Re-evaluated on each open, so logout visibility follows the current login state.
        binding.header.tvLogout.visibility = if (App.instance.isLogin()) View.VISIBLE else View.GONE
        binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * Empty body with no super call, so nothing is written to outState, including the view and
     * fragment state the base class would save.
     */
    override fun onSaveInstanceState(outState: Bundle) {
    }
}
