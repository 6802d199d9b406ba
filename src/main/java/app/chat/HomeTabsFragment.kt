package app.chat

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.databinding.InputBarBinding2 as InputBarBinding
import app.databinding.MainTabsBaseBinding
import app.databinding.UserInfoBinding
import app.dialog2.AppDialogs
import app.common.ScreenUtils
import app.camera.CameraScan
import app.ui.BaseFragment
import app.ui.DialogBuilder
import app.ui.util.ClickGuard.bindClick
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.Navigator
import app.ui.util.ViewPagerHelper.scaleTouchSlop
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Notification
import com.welledor.huanhuan.data.QRCode
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.huanhuan.ui.main.friend.VIPFriendFragment
import com.welledor.onehttp.OneHttpClient

class HomeTabsFragment : BaseFragment<MainTabsBaseBinding>(R.layout.o0) {


    private val tabFragments = mutableListOf<BaseFragment<*>>()

    private fun refreshNotifications() {

        OneHttpClient.getInstance().getMapped(
            arrayOf(),
            { updateUnreadBadge(it) }
        )
    }

    private fun updateUnreadBadge(response: Notification) {

        if (response.notification_unread_total != null && response.notification_unread_total != 0) {
            binding.actionButton.visibility = View.VISIBLE

            binding.actionButton.setText(response.notification_unread_total.toString())

        } else {
            binding.actionButton.visibility = View.GONE
        }

    }

    private fun setupViewPager() {
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 2
            override fun createFragment(position: Int): Fragment {
                val createFragment = if (position == 1) {
                    VIPFriendFragment()
                } else {
                    ChatHistoryFragment()
                }
                tabFragments.add(createFragment)
                return createFragment
            }

        }

        binding.viewPager.scaleTouchSlop(3)
        binding.viewPager.adapter = adapter

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                ImmersionBar.with(this@HomeTabsFragment, false)
                    .statusBarDarkFont(position == 0, 0.2f)
                    .navigationBarDarkIcon(position == 0)
                    .init()
                val activity = requireActivity() as? MainActivity
                activity?.setMainTabMode(position == 1)
                applyIconTint(position == 0)
                refreshNotifications()
            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val customView = TextView(context).apply {
                        text = tab.text
                        textSize = 20f
                        setTextColor(Color.parseColor(if (tab.position == 0) "#151515" else "#ffffff"))
                        setTypeface(null, Typeface.BOLD)
                    }
                    tab.customView = customView
                }
                applyIconTint(tab != null && tab.position == 0)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    val customView = TextView(context).apply {
                        text = tab.text
                        textSize = 14f
                        setTextColor(Color.parseColor(if (tab.position == 1) "#80151515" else "#ffffff"))
                        setTypeface(null, Typeface.NORMAL)
                    }
                    tab.customView = customView
                }
                applyIconTint(tab != null && tab.position == 1)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
        })

        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            configureTab(tab, position)
        }.attach()

        binding.ivAddressBook.bindClick { openAddressBook() }
        binding.ivAdd.bindClick(true) { showAddMenu() }
    }

    private fun applyIconTint(isFirstTab: Boolean) {
        val color = if (isFirstTab) "#151515" else "#ffffff"
        binding.ivAddressBook.setColorFilter(Color.parseColor(color))
        binding.ivAdd.setColorFilter(Color.parseColor(color))
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = when (position) {
            0 -> FragmentUtil.getFragmentString(this, R.string.i1)
            1 -> FragmentUtil.getFragmentString(this, R.string.S0)
            else -> ""
        }
    }

    private fun openAddressBook() {
        binding.actionButton.visibility = View.GONE

        Navigator.launchContainerFromFragment(this, "app.notice.tabs.NotificationTabsFragment")
    }

    private fun showAddMenu() {
        val contentBinding =
            DataBindingUtil.inflate<UserInfoBinding>(layoutInflater, R.layout.Z1, null, false)
        val popupWindow = PopupWindow(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        ).apply {
            contentView = contentBinding.root
            isOutsideTouchable = true
        }
        val location = IntArray(2)

        binding.ivAdd.getLocationOnScreen(location)

        contentBinding.tvCreateGroup.bindClick { createGroup(popupWindow) }
        contentBinding.tvScanQr.bindClick { openQrScanner(popupWindow) }
        contentBinding.tvLink.bindClick { openJoinByLink(popupWindow) }

        contentBinding.root.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )

        // Centre the menu under the add icon, shifted by fixed dp offsets
        popupWindow.showAtLocation(
            binding.ivAdd,
            Gravity.NO_GRAVITY,
            location[0] + binding.ivAdd.width / 2 - popupWindow.contentView.measuredWidth / 2 - DimenUtil.dp2px(32f),
            location[1] + binding.ivAdd.height - DimenUtil.dp2px(4f)
        )
    }

    private fun createGroup(popupWindow: PopupWindow) {
        popupWindow.dismiss()
        OneHttpClient.getInstance().getResult(
            arrayOf(),
            { handleCreateGroupResult(it) }
        )

    }

    private fun handleCreateGroupResult(result: User) {
        App.instance.saveUser(result)

        if (result.group_total == result.max_group_total) {
            AppDialogs.showTwoButtonDialog(
                activity = requireActivity(),
                title = "提示",
                titleCentered = true,
                content = "已超过创建小世界的最大群数量，解散后可再创建",
                confirmText = "我知道了",
                hideIcon = true,
                callback = { _, _ -> }
            )

            return
        }

        Navigator.launchContainerFromFragment(
            this,
            "com.welledor.huanhuan.ui.main.world.create.WorldChooseAIBabyFragment",
        )

    }

    private fun openQrScanner(popupWindow: PopupWindow) {
        popupWindow.dismiss()
        Navigator.launchContainerForResult(
            this,
            "app.group.QrScanActivity",
            1000
        )


    }

    private fun openJoinByLink(popupWindow: PopupWindow) {
        popupWindow.dismiss()
        showJoinDialog()
    }

    private fun submitQrCode(type: Int, ways: Int, code: String) {
        OneHttpClient.getInstance().postMapped(
            arrayOf("type" to type, "content" to code),
            { handleQrScanResult(ways, code, it) }
        )

    }

    private fun handleQrScanResult(ways: Int, code: String, result: QRCode) {
        if (result.type != null && result.type == 1) {
            result.apply {
                Navigator.launchContainerWithArgs(
                    this@HomeTabsFragment,
                    "app.chat2.GroupChatFragment",
                    bundleOf(
                        "EXTRA_ID" to group_id,
                        "JOIN_GROUP_TYPE" to ways,
                        "JOIN_GROUP_LINK" to code
                    )
                )
            }

        }
    }

    private fun showJoinDialog() {
        DialogBuilder(
            activity,
            R.layout.E,
            object : DialogBuilder.ViewCallback<InputBarBinding> {
                override fun onViewCreated(dialogBinding: InputBarBinding, dialog: Dialog) {
                    dialogBinding.etCode.addTextChangedListener(
                        DialogInputWatcher(
                            dialogBinding
                        )
                    )
                    dialogBinding.sendButton.setOnClickListener {
                        submitQrCode(1, 4, dialogBinding.etCode.text.toString())
                    }
                }
            }
        ).setGravity(Gravity.CENTER)
            .setWindowAnimations(0)
            .setWidth(ScreenUtils.getScreenWidth() - DimenUtil.dp2px(32f))
            .setCancelable(true)

            .showDelayed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        if (requestCode == 1000 && data != null) {
            data.getStringExtra(CameraScan.SCAN_RESULT)?.let {
                submitQrCode(2, 3, it)
            }
        }
    }

    private var hiddenState = false
    private var skipNextHiddenRefresh = false
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        hiddenState = hidden
        if (skipNextHiddenRefresh) {
            skipNextHiddenRefresh = false
            return
        }
        if (!hidden) {
            refreshNotifications()
        }
    }

    override fun onResume() {
        super.onResume()
        if (hiddenState) return
        skipNextHiddenRefresh = true
        refreshNotifications()
    }

    override fun loadData() {

        ImmersionBar.with(this, false)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarDarkIcon(true)
            .init()
        setupViewPager()
    }
}
