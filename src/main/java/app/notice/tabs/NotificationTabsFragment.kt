package app.notice.tabs

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.chat.GroupNotificationFragment
import app.databinding.TabPagerBinding3
import app.profile.GroupListFragment
import app.ui.BaseFragment
import app.ui.util.ClickGuard
import app.ui.util.Navigator
import app.ui.util.ViewPagerHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Notification
import com.welledor.onehttp.OneHttpClient

class NotificationTabsFragment(
) : BaseFragment<TabPagerBinding3 >(R.layout.a0) {
    val fragments = mutableListOf<Fragment>()

    private fun onGroupUnreadUpdated(notification: Notification) {
        //更新消息未读提醒
        if (notification.group_notification_unread_total != null && notification.group_notification_unread_total != 0) {
            binding.actionText.visibility = View.VISIBLE
            binding.actionText.text = notification.group_notification_unread_total.toString()
        } else {
            binding.actionText.visibility = View.GONE
        }
    }

    private fun onGroupNoticeClick() {
        // The badge is hidden locally on opening; no request clears the unread count here.
        binding.actionText.visibility=View.GONE
        Navigator.openContainerPage(
            this,
            GroupNotificationFragment::class.java.canonicalName,
            null
        )
    }

    private fun setupViewPager() {
        // 配置 ViewPager2
        val adapter = object : FragmentStateAdapter(this) {
            // Must match the when branches and setTabTitle; with 4 pages the else branch is never
            // reached.
            override fun getItemCount(): Int = 4

            override fun createFragment(position: Int): Fragment {
                // EXTRA_DATA is sent as "type" by UserRelationFragment: tab 0 "好友" uses 3, tab 2
                // "关注" uses 1, tab 3 "被关注" uses 2. Tab 1 is the group list.
                val fragment = when (position) {
                    0->{
                        val relationFragment = UserRelationFragment()
                        relationFragment.arguments =
                            bundleOf("EXTRA_TYPE" to 0,"EXTRA_DATA" to 3)
                        relationFragment
                    }
                    1->{
                        val groupFragment = GroupListFragment()
                        groupFragment.arguments= bundleOf("EXTRA_TYPE" to 1)
                        groupFragment
                    }
                    2->{
                        val relationFragment = UserRelationFragment()
                        relationFragment.arguments =
                            bundleOf("EXTRA_TYPE" to 0,"EXTRA_DATA" to 1)
                        relationFragment
                    }
                    3->{
                        val relationFragment = UserRelationFragment()
                        relationFragment.arguments =
                            bundleOf("EXTRA_TYPE" to 0,"EXTRA_DATA" to 2)
                        relationFragment
                    }
                    else -> {
                        GroupListFragment()
                    }
                }
                // Every call appends, so the list grows each time the adapter creates a page
                // again.
                fragments.add(fragment)
                return fragment
            }

        }
        ViewPagerHelper.scaleTouchSlop(binding.viewPager, 3)
        binding.viewPager.adapter = adapter
        // 关联 TabLayout 与 ViewPager2
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            // 设置 Tab 标题
            setTabTitle(tab, position)
        }.attach()

    }

    private fun setTabTitle(tab: TabLayout.Tab, pos: Int) {
        tab.text = when (pos) {
            0 -> "好友"
            1 -> "加入的小世界"
            2 -> "关注"
            3 -> "被关注"
            else -> ""
        }
    }

    override fun loadData() {
        //设置状态栏颜色
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            navigationBarDarkIcon(true)
            init()
        }

        setupViewPager()

        //加载群通知未读数
        OneHttpClient.getInstance().fetchNotificationUnread(arrayOf(), { onGroupUnreadUpdated(it) })

        ClickGuard.guardClick(binding.tabContainer){ onGroupNoticeClick() }
    }

}
