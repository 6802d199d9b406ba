package com.welledor.huanhuan.ui.main

import android.content.Intent
import android.graphics.Color
import androidx.fragment.app.Fragment
import app.chat.HomeTabsFragment
import app.common.SpUtils
import app.databinding.FrameNavigationBinding
import app.profile.ProfileFragment
import app.ui.BindingActivity
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.view.TabItemView
import com.welledor.onehttp.OneHttpClient
import me.majiajie.pagerbottomtabstrip.NavigationController
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener

/**
 * The main screen: the tab roots (messages and AI friends, explore, worlds, mine) in the page frame, shown
 * and hidden by the bottom tab bar. The "TAB_ENUM" extra picks the tab; the intent data is the deep link
 * the splash passes on.
 */
class MainActivity : BindingActivity<FrameNavigationBinding>(R.layout.activity_main) {

    enum class TabEnum(val index: Int) { HOME(0), WORLD(2), MINE(3) }

    companion object {
        private lateinit var instance: MainActivity

        @JvmStatic
        fun getInstance(): MainActivity = instance
    }

    /** The tab roots (ProfileFragment with no arguments is "mine"), each made on its first show. */
    private val pageFactories = listOf({ HomeTabsFragment() }, { app.ui.explore.WorldFragment() }, { app.group.WorldFragment() }, { ProfileFragment() })
    private val pages = arrayOfNulls<Fragment>(pageFactories.size)
    private val items = ArrayList<TabItemView>()
    private lateinit var navigation: NavigationController

    override fun initView() {
        instance = this
        val titles = listOf("消息", "发现", "世界", "我的")
        val builder = binding.navigationView.custom()
        for (title in titles) {
            val item = TabItemView(this)
            item.setupItem(title, R.drawable.tab_icon_normal, R.drawable.tab_icon_checked)
            items.add(item)
            builder.addItem(item)
        }
        navigation = builder.build()
        navigation.addTabItemSelectedListener(object : OnTabItemSelectedListener {
            override fun onSelected(index: Int, old: Int) = showPage(index)
            override fun onRepeat(index: Int) {}
        })
        select(intent)
        refreshUnreadCount()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        select(intent)
    }

    private fun select(intent: Intent?) {
        val tab = intent?.getSerializableExtra("TAB_ENUM") as? TabEnum ?: TabEnum.HOME
        if (navigation.selected == tab.index) showPage(tab.index) else switchTab(tab)
    }

    fun switchTab(tab: TabEnum) {
        navigation.setSelect(tab.index)
    }

    private fun showPage(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        val firstShow = pages[index] == null
        if (pages[index] == null) {
            pages[index] = pageFactories[index]()
        }
        pages.forEachIndexed { i, page ->
            when {
                page == null -> {}
                i == index && !page.isAdded -> transaction.add(binding.frameBottom.id, page)
                i == index -> transaction.show(page)
                page.isAdded -> transaction.hide(page)
            }
        }
        transaction.commitNow()
        // the explore tab's creator guide, on the tab's first show until the guide has been seen (GUIDE_CREATOR)
        if (firstShow && index == 1 && !SpUtils.getInstance().getBoolean("GUIDE_CREATOR")) {
            (pages[index] as app.ui.explore.WorldFragment).showCreatorGuide()
        }
    }

    /** The tab bar turns dark over the AI-friends page of the messages tab. */
    fun setMainTabMode(dark: Boolean) {
        binding.navigationView.setBackgroundColor(if (dark) Color.BLACK else Color.WHITE)
        items.forEach { it.setTitleDark(dark) }
    }

    fun refreshUnreadCount() {
        OneHttpClient.getInstance().fetchNotificationUnread(onSuccess = { notification ->
            val count = notification.unread_total ?: 0
            items[TabEnum.HOME.index].setMessageNumber(count)
            App.instance.setBadgeCount(count)
        }, showErrorToast = false)
    }
}
