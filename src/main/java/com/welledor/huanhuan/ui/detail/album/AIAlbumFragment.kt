/*
 * Shows an AI user's album as a two-column grid of Message cards, switched by tabs that are only
 * built once a type "4" picture response with isInit says whether the pic tab exists. Each tab
 * maps to one request (chat list, pic list, unlock list, talk list). Most success handlers turn
 * items into Message objects carrying a PicInfo, then either replace the shared messages list on a
 * first page (empty cursor) or append to it and notify only the inserted range. Startup chains
 * requests through callbacks: type "0" pictures, then type "4" to build the tabs, then the other
 * lists in count-only mode to label the tabs. With no tab selected, both the grid and load-more
 * fall back to type "0" pictures, and a 333 result from the settings screen reloads the current
 * tab.
 */
package com.welledor.huanhuan.ui.detail.album

import android.content.Intent
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.common.ImageLoader
import app.databinding.BlurCardBinding2
import app.databinding.ListPageBaseBinding
import app.ui.BaseFragment
import app.ui.MessageAdapter
import app.ui.decoration.GridSpacingDecoration
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.Navigator
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.Constants.MsgUIType
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.PicInfo
import com.welledor.onehttp.OneHttpClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AIAlbumFragment : BaseFragment<ListPageBaseBinding>(R.layout.e2) {

    companion object {
        /**
         * Passed as the request code when the settings screen is opened, and compared with the
         * result code in onActivityResult.
         */
        val ALBUM_RESULT_CODE = 333
    }

    /** 当前选中的 Tab 索引（取消选中时为 -1） */
    private var selectedTab = 0

    /** 各 Tab 的索引（没有 TalkAwards Tab 时会调整） */
    private var picTabIndex = 1
    /**
     * The defaults assume four tabs (0 chat, 1 pic, 2 unlock, 3 talk). When the pic tab is not
     * added, setupTabs sets picTabIndex to -1 and moves unlock and talk down to 1 and 2.
     */
    private var unlockTabIndex = 2
    private var talkTabIndex = 3

    private var adapter: MessageAdapter? = null
    /**
     * Each paged list keeps its own cursor. An empty string makes the next response replace the
     * grid, and any other value makes it append. Each handler stores next_cursor after using the
     * response.
     */
    private var aiCursor = ""
    private var talkCursor = ""
    private var picCursor = ""
    private var unlockCursor = ""

    private fun updateCursor(cursor: String) {
        unlockCursor = cursor
    }

    /**
     * Shared by the chat, pic, talk and type "0" loaders. A first page clears it, refills it and
     * passes it to setItems, while later pages append to it.
     */
    private val messages: MutableList<Message> = ArrayList()

    /** 解锁总数 */
    private var unlockTotal: Int = 0

    /** 总数（用于解锁相册 Tab 计数） */
    private var totalCount: Int = 0

    /**
     * Resets the tab's cursor and load-more setting, then requests its first page. The unlock and
     * talk tabs turn load-more off. Branches are checked in order, so when picTabIndex is -1 the
     * first branch catches -1 and the pic branch is never taken.
     */
    private fun loadTab(pos: Int) {
        when (pos) {
            -1 -> Unit
            0 -> { aiCursor = ""; binding.refreshLayout.setEnableLoadMore(true); loadChatList(true) }
            picTabIndex -> { picCursor = ""; binding.refreshLayout.setEnableLoadMore(true); loadPictures("4") }
            unlockTabIndex -> { binding.refreshLayout.setEnableLoadMore(false); loadUnlockList(true) }
            talkTabIndex -> { talkCursor = ""; binding.refreshLayout.setEnableLoadMore(false); loadTalkList(true) }
        }
    }

    /** The selected tab position, or -1 when no tab is selected or the selected tab was tapped off. */
    private fun currentTabPosition(): Int =
        if (selectedTab == -1) -1 else binding.tabLayout.selectedTabPosition

    /**
     * 创建空状态的尾视图（没有更多了）
     * 仅当 Fragment 已 attach、context 可用且 Activity 未结束时才创建，否则返回 null
     */
    private fun createEmptyView(): View? {
        // Returns null instead of inflating when the fragment is detached or its activity is
        // finishing or destroyed.
        if (!isAdded || context == null) return null
        if (activity != null && (requireActivity().isFinishing || requireActivity().isDestroyed)) return null
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.X, binding.recyclerView, false)
        view.findViewById<TextView>(R.id.p9).text = ""
        return view
    }

    /** 加载第一个 Tab 的相册列表，并更新 Tab 计数 */
    private fun loadChatList(isShow: Boolean) {
        // With isShow false, only the first tab's label is refreshed, and both the list and
        // aiCursor are left unchanged.
        OneHttpClient.getInstance().requestChatList(arrayOf(
            "ai_user_id" to arguments?.getString("AI_USER_ID"),
            "cursor" to aiCursor),
            onSuccess = { bean ->
                if (!isShow) {
                    val tab = binding.tabLayout.getTabAt(0)
                    if (tab != null) {
                        val title = FragmentUtil.getFragmentString(this, R.string.D)
                        // Both counts are shown plus one. For example, unlock_total 3 and total 10
                        // give "title 4/11". A null field prints "null", because the safe call
                        // yields null.
                        tab.text = "$title ${(bean.unlock_total?.plus(1))}/${(bean.total?.plus(1))}"
                    }
                    return@requestChatList
                }
                if (bean.next_cursor == "-1") updateFooter(adapter!!, binding.refreshLayout, createEmptyView(), true)
                val mutableList = bean.data_list?.mapIndexed { index, message ->
                    val picInfo: PicInfo = message!!
                    val m = Message()
                    // Ids are the current time plus the item index, so the items of one page get
                    // consecutive ids. Only items with a non-blank msg_id count for the click
                    // position and for the list sent on click.
                    m.msg_id = (System.currentTimeMillis() + index).toString()
                    // Copies server fields into the pic_* fields the card binder reads. Type "0"
                    // makes locked items eligible for the blur overlay.
                    picInfo.pic_type = "0"
                    picInfo.pic_origin_url = picInfo.pic
                    picInfo.pic_title = picInfo.title
                    picInfo.pic_date = picInfo.create_time
                    m.pic_info = picInfo
                    m
                }?.toMutableList()

                var list = mutableList

                if (aiCursor == "") {
                    // 首次加载，在首位添加 AI 封面项
                    if (list != null) {
                        // The first page gets a cover card built from the fragment arguments,
                        // marked unlocked and isFirst, so the binder never blurs it. Its msg_id
                        // "-1" is non-blank, so it takes position 0 in the list passed on click.
                        list.add(0, Message(uiType = MsgUIType.AI_MSG).apply {
                            msg_id = "-1"
                            pic_info = PicInfo().apply {
                                pic_type = "0"
                                this.is_unlock = true
                                pic_origin_url = arguments?.getString("AI_BG")
                                pic_title = arguments?.getString("AI_USER_NAME")
                                pic_desc = arguments?.getString("AI_INTRO")
                                this.is_unlock = true
                                pic_date = arguments?.getString("AI_TIME")
                                this.isFirst = true
                            }
                        })
                    }
                    val tab = binding.tabLayout.getTabAt(0)
                    if (tab != null) {
                        val title = FragmentUtil.getFragmentString(this, R.string.D)
                        tab.text = "$title ${(bean.unlock_total?.plus(1))}/${(bean.total?.plus(1))}"
                    }
                    messages.clear()
                    list?.let { messages.addAll(it) }
                    adapter?.setItems(messages as List<Any>)
                    adapter?.notifyDataSetChanged()
                } else {
                    // Later pages append and announce only the new range. For example, 20 existing
                    // items plus a page of 10 notifies positions 20 to 29.
                    val oldSize = messages.size
                    list?.let { messages.addAll(it) }
                    adapter?.notifyItemRangeInserted(oldSize, list?.size ?: 0)
                }
                aiCursor = bean.next_cursor ?: ""
            }
        )
    }

    /** 加载 Talk Tab 的列表，并更新 Tab 计数 */
    private fun loadTalkList(isShow: Boolean) {
        // Uses the same paging as loadChatList, but the tab shows the item count of the returned
        // page rather than server totals. A null data_list shows "null". Items become type "4"
        // cards that use content as their description.
        OneHttpClient.getInstance().requestTalkList(arrayOf(
            "ai_user_id" to arguments?.getString("AI_USER_ID"),
            "cursor" to talkCursor),
            onSuccess = { bean ->
                if (!isShow) {
                    val tab = binding.tabLayout.getTabAt(talkTabIndex)
                    if (tab != null) {
                        val title = FragmentUtil.getFragmentString(this, R.string.B)
                        val count = bean.data_list?.size?.toString() ?: "null"
                        tab.text = "$title $count"
                    }
                    return@requestTalkList
                }
                if (bean.next_cursor == "-1") updateFooter(adapter!!, binding.refreshLayout, createEmptyView(), true)
                val mutableList = bean.data_list?.mapIndexed { index, message ->
                    val picInfo: PicInfo = message!!
                    val m = Message()
                    m.msg_id = (System.currentTimeMillis() + index).toString()
                    picInfo.pic_type = "4"
                    picInfo.pic_origin_url = picInfo.pic_url
                    picInfo.pic_title = picInfo.title
                    picInfo.pic_desc = picInfo.content
                    // Index restarts at 1 on every page, because it comes from the per-page
                    // mapIndexed index.
                    picInfo.index = index + 1
                    m.pic_info = picInfo
                    m
                }?.toMutableList()

                var list = mutableList

                if (talkCursor == "") {
                    val tab = binding.tabLayout.getTabAt(talkTabIndex)
                    if (tab != null) {
                        val title = FragmentUtil.getFragmentString(this, R.string.B)
                        val count = list?.size?.toString() ?: "null"
                        tab.text = "$title $count"
                    }
                    messages.clear()
                    list?.let { messages.addAll(it) }
                    adapter?.setItems(messages as List<Any>)
                    adapter?.notifyDataSetChanged()
                } else {
                    val oldSize = messages.size
                    list?.let { messages.addAll(it) }
                    adapter?.notifyItemRangeInserted(oldSize, list?.size ?: 0)
                }
                talkCursor = bean.next_cursor ?: ""
            }
        )
    }

    /** 加载解锁相册，并更新 Tab 计数 */
    private fun loadUnlockList(isShow: Boolean) {
        // Sends no cursor, and the whole result replaces the adapter items directly rather than
        // the shared messages list. The totals and the tab label are updated before the isShow
        // check, so count-only calls also store unlockTotal and totalCount.
        OneHttpClient.getInstance().requestUnlockList(arrayOf(
            "ai_user_id" to arguments?.getString("AI_USER_ID")),
            onSuccess = { bean ->
                unlockTotal = bean.unlock_total ?: 0
                totalCount = bean.total ?: 0

                // 更新解锁相册 Tab 计数
                val tab = binding.tabLayout.getTabAt(unlockTabIndex)
                if (tab != null) {
                    val title = FragmentUtil.getFragmentString(this, R.string.E)
                    tab.text = "$title $totalCount"
                }
                if (!isShow) return@requestUnlockList
                val list = ArrayList<Message>()
                bean.pic_list?.forEach { message ->
                    val picInfo: PicInfo = message!!
                    val m = Message()
                    // Only unlocked pictures get their id as msg_id. The click handlers count only
                    // items whose msg_id is non-blank.
                    if (picInfo.is_unlock == true) {
                        m.msg_id = picInfo.id.toString()
                    }
                    picInfo.pic_title = arguments?.getString("AI_USER_NAME")
                    picInfo.pic_origin_url = picInfo.pic
                    picInfo.pic_type = "1"
                    if (picInfo.unlock_time != null && picInfo.unlock_time != 0L) {
                        // unlock_time is in seconds and is scaled to milliseconds for Date, so
                        // 86400 becomes 86400000. A null or 0 value leaves pic_date unset.
                        picInfo.pic_date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(
                            Date((picInfo.unlock_time!! * 1000L))
                        )
                    }
                    m.pic_info = picInfo
                    list.add(m)
                }
                adapter?.setItems(list as List<Any>)
                adapter?.notifyDataSetChanged()
                updateCursor(bean.next_cursor ?: "")
            }
        )
    }

    /** 加载图片列表，图片分页最后一页刷新尾布局 */
    private fun loadPictures(
        requestPicType: String,
        isInit: Boolean = false,
        callback: (() -> Unit)? = null
    ) {
        // With type "4" and isInit, the response only decides the tab layout and labels the pic
        // tab: no footer, no list change and no cursor update. Otherwise a "-1" cursor attaches
        // the footer, the page replaces or extends messages, and picCursor advances. A type other
        // than "0" or "4" runs neither branch, so the callback is not invoked.
        OneHttpClient.getInstance().requestPicList(arrayOf(
            "ai_user_id" to arguments?.getString("AI_USER_ID"),
            "pic_type" to requestPicType,
            "cursor" to picCursor),
            onSuccess = { bean ->
                val isLastPicPage = bean.next_cursor == "-1"

                if (isLastPicPage && !(requestPicType == "4" && isInit)) {
                    updateFooter(adapter!!, binding.refreshLayout, createEmptyView(), true)
                }
                if (requestPicType == "0") {
                    // Type "0" pages already arrive as Message items and are used without
                    // conversion.
                    val list: MutableList<Message>? = bean.pic_list?.toMutableList()
                    if (picCursor == "") {
                        if (list != null) {
                            list.add(0, Message(uiType = MsgUIType.AI_MSG).apply {
                                msg_id = "-1"
                                pic_info = PicInfo().apply {
                                    pic_type = "0"
                                    pic_origin_url = arguments?.getString("AI_BG")
                                    pic_title = arguments?.getString("AI_USER_NAME")
                                    pic_desc = arguments?.getString("AI_INTRO")
                                    this.is_unlock = true
                                    pic_date = arguments?.getString("AI_TIME")
                                    isFirst = true

                                }
                            })
                        }
                        messages.clear()
                        list?.let { messages.addAll(it) }
                        adapter?.setItems(messages as List<Any>)
                        adapter?.notifyDataSetChanged()
                    } else {
                        val oldSize = messages.size
                        list?.let { messages.addAll(it) }
                        adapter?.notifyItemRangeInserted(oldSize, list?.size ?: 0)
                    }
                    // The callback runs before picCursor is updated at the end of onSuccess.
                    // Startup relies on this order to send its type "4" request with an empty
                    // cursor.
                    callback?.invoke()
                } else if (requestPicType == "4") {
                    val list: MutableList<Message>? = bean.pic_list?.toMutableList()
                    if (isInit) {
                        // A null or empty pic_list means there is no pic tab, and setupTabs
                        // renumbers the remaining tabs.
                        val hasTalkAwards = (bean.pic_list?.size ?: 0) > 0
                        setupTabs(hasTalkAwards)
                        if (hasTalkAwards) {
                            val tab = binding.tabLayout.getTabAt(picTabIndex)
                            if (tab != null) {
                                val title = FragmentUtil.getFragmentString(this, R.string.C)
                                val count = bean.pic_list?.size?.toString() ?: "null"
                                tab.text = "$title $count"
                            }
                        }
                    } else if (picCursor == "") {
                        messages.clear()
                        list?.let { messages.addAll(it) }
                        adapter?.setItems(messages as List<Any>)
                        adapter?.notifyDataSetChanged()
                    } else {
                        val oldSize = messages.size
                        list?.let { messages.addAll(it) }
                        adapter?.notifyItemRangeInserted(oldSize, list?.size ?: 0)
                    }
                    callback?.invoke()
                }
                if (!(requestPicType == "4" && isInit)) picCursor = bean.next_cursor ?: ""
            }
        )
    }

    /** 根据 TalkAwards 图片是否存在来配置 Tab 数量 */
    private fun setupTabs(showTalkAwardsTab: Boolean) {
        // The first tab is added unselected, and TabLayout only auto-selects a tab added to an
        // empty layout. So after setup no tab is selected, and selectedTabPosition stays -1 until
        // a tab is chosen.
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(
                FragmentUtil.getFragmentString(this, R.string.D)
            ),
            false
        )
        if (showTalkAwardsTab) {
            binding.tabLayout.addTab(
                binding.tabLayout.newTab().setText(
                    FragmentUtil.getFragmentString(this, R.string.C)
                )
            )
        } else {
            picTabIndex = -1
            unlockTabIndex = 1
            talkTabIndex = 2
        }
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(
                FragmentUtil.getFragmentString(this, R.string.E)
            )
        )
        binding.tabLayout.addTab(
            binding.tabLayout.newTab().setText(
                FragmentUtil.getFragmentString(this, R.string.B)
            )
        )
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // Tapping the selected tab toggles its view's selected flag. Switching it off sets
                // selectedTab to -1 and reloads type "0" pictures from the start. Switching it
                // back on reloads that tab's first page.
                tab?.view?.run { isSelected = isSelected != true }
                selectedTab = if (tab?.view?.isSelected == false) -1 else tab?.position ?: 0

                if (tab?.view?.isSelected == true) {
                    loadTab(tab.position)
                } else {
                    picCursor = ""
                    binding.refreshLayout.setEnableLoadMore(true)
                    loadPictures("0")
                }
            }

            // Records the position, which the binder compares with unlockTabIndex to show the lock
            // badge, then loads the tab's first page.
            override fun onTabSelected(tab: TabLayout.Tab?) {
                selectedTab = tab?.position ?: 0
                loadTab(tab!!.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other result codes leave the grid as it is.
        if (resultCode == ALBUM_RESULT_CODE) {
            // The position is -1 when no tab is selected, and nothing is reloaded then.
            loadTab(currentTabPosition())
        }
    }

    override fun loadData() {
        val i = ImmersionBar.with(this, false)
        i.statusBarDarkFont(true, 0.2f)
        i.navigationBarDarkIcon(true)
        i.init()

        if (arguments != null && requireArguments().getBoolean("hiddenTitleBar")) {
            binding.titleLayout.root.visibility = View.GONE
        }

        adapter = MessageAdapter(context, R.layout.Y0)

        binding.recyclerView.adapter = adapter
        // Two columns, with 6 dp spacing passed to the decoration for both gaps.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(2, DimenUtil.dpToPx(6f), DimenUtil.dpToPx(6f))
        )

        adapter?.setBinder { item, itemBinding, position ->
            val data = item as Message
            val binding = itemBinding as BlurCardBinding2
            ImageLoader.loadUrl(requireContext(), data.pic_info?.pic_origin_url, binding.ivAlbum)

            // The lock badge shows only on the unlock tab, for pictures with is_unlock false. The
            // overlay views are reset to hidden on every bind, so a reused row does not keep a
            // previous item's overlay.
            binding.badgeImage.visibility =
                if (selectedTab == unlockTabIndex && data.pic_info?.is_unlock == false) View.VISIBLE else View.GONE
            binding.containerLayout.visibility = View.GONE
            binding.blurView.visibility = View.GONE

            // The blur overlay and the intimacy label appear only for locked type "0" items that
            // are not the cover. A null intimacy prints as "null° 解锁".
            if (data.pic_info?.pic_type == "0" && data.pic_info?.is_unlock == false && data.pic_info?.isFirst == false) {
                binding.containerLayout.visibility = View.VISIBLE
                binding.blurView.visibility = View.VISIBLE
                binding.titleText.text = data.pic_info?.intimacy.let {
                    "${it}° 解锁"
                }
                binding.titleText.setTypeface(null, Typeface.NORMAL)
                // Five-digit intimacy gets a smaller font: 12345 gives 10f, while 500 and 123456
                // both give 13f.
                binding.titleText.textSize =
                    if (data.pic_info?.intimacy in 0..9999) 13f else if (data.pic_info?.intimacy in 10000..99999) 10f else 13f
            }
            ClickGuard.clickDelay(binding.root, true) {
                // The position is looked up in the same filtered list that is serialized below, so
                // it indexes into the list the settings screen receives.
                val pos = findMessagePosition(data.msg_id)
                Navigator.launchContainerForResult(
                    this,
                    AIAlbumSettingFragment::class.java.canonicalName,
                    ALBUM_RESULT_CODE,
                    "AI_ALBUM_POS" to pos, "AI_USER_ID" to arguments?.getString("AI_USER_ID"),
                    "AI_CHAT_ROOM_ID" to arguments?.getString("AI_CHAT_ROOM_ID"),
                     "AI_ALBUM_LIST" to Gson().toJson((adapter?.data as List<Message>?)?.filter { !it.msg_id.isNullOrBlank() }),
                    "AI_CHAT_MODE" to arguments?.getInt("AI_CHAT_MODE"),
                )
            }
        }

        // Opening on tab 2 builds the tabs from a type "4" request, then selects the unlock tab,
        // and skips the chat and talk count requests.
        if (requireArguments().getInt("AI_ALBUM_TAB") == 2) {
            // Selecting the tab here fires onTabSelected, which records the position and loads the
            // unlock list through loadTab.
            loadPictures("4", isInit = true) {
                val tab = binding.tabLayout.getTabAt(unlockTabIndex)
                tab?.select()
            }
            loadUnlockList(true)
        } else {
            // Default start: the type "0" grid loads first, then the type "4" request builds the
            // tabs. Only after that do the chat, unlock and talk requests run, in count-only mode,
            // to label their tabs.
            loadPictures("0", isInit = true) {
                // Cleared so the type "4" request starts from the first page. The type "0" next
                // cursor is stored only after this callback returns.
                picCursor = ""
                loadPictures("4", isInit = true) {
                    loadChatList(false)
                    loadUnlockList(false)
                    loadTalkList(false)
                }
            }
        }

        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {

            // Uses the same branch order as loadTab. -1 and unknown positions continue the type
            // "0" grid, so a picTabIndex of -1 is already caught by the first branch.
            when (currentTabPosition()) {
                -1 -> loadPictures("0")
                0 -> loadChatList(true)
                picTabIndex -> loadPictures("4")
                unlockTabIndex -> loadUnlockList(true)
                talkTabIndex -> loadTalkList(true)
                else -> loadPictures("0")
            }
        }
    }

    /**
     * Returns the index of msgId among items with a non-blank msg_id. It falls back to 0 when the
     * id is missing or the adapter has no data.
     */
    private fun findMessagePosition(msgId: String?): Int {
        return (adapter?.data as List<Message>?)?.filter { !it.msg_id.isNullOrBlank() }?.indexOfFirst {
            it.msg_id == msgId
        }?.takeIf { it >= 0 } ?: 0
    }
}
