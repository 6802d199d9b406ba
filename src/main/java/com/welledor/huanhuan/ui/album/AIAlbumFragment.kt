/*
 * Shows one AI character's album as a two-column grid with three tabs (intimacy, zone, story),
 * filling one shared adapter from OneHttpClient responses. loadData builds the UI, tabs, adapter
 * and item binder, then calls loadZonePics("0"). That response fills the grid and tab labels, then
 * chains to loadStoryPics (selecting the story tab when AI_ALBUM_TAB is 2) and to
 * loadIntimacyPics(false) for counts. The shared `keyword` field holds the paging cursor: empty
 * means the next response replaces the list, otherwise it is appended. Tapping a locked story
 * picture opens an unlock dialog that patches the adapter item in place; other taps open
 * AIAlbumSettingFragment, and a matching result reloads the current tab.
 */
package com.welledor.huanhuan.ui.album

import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.Constants.MsgUIType
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.PicInfo
import com.welledor.huanhuan.utils.DialogUtil
import com.welledor.huanhuan.utils.LoginUtil
import com.welledor.onehttp.OneHttpClient
import com.welledor.onehttp.HttpResult
import app.databinding.AlbumItemBinding
import app.databinding.DismissDialogBinding
import app.databinding.FragmentAiAlbumBinding
import app.databinding.UnlockStoryBinding
import app.ui.BaseFragment
import app.ui.MessageAdapter as AlbumAdapter
import app.common.ImageLoader
import app.common.ScreenUtils as ScreenUtil
import app.ui.util.Navigator as AppRouter
import app.ui.util.DimenUtil as DimenUtils
import app.ui.decoration.GridSpacingDecoration
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.math.roundToInt

/**
 * Reads its setup from the arguments bundle: AI_USER_ID, AI_USER_NAME, AI_BG, AI_INTRO,
 * AI_CHAT_ROOM_ID, AI_ALBUM_TAB and hiddenTitleBar.
 */
class AIAlbumFragment : BaseFragment<FragmentAiAlbumBinding>(R.layout.fragment_ai_album) {


    companion object {
        /**
         * Passed as the request code when opening the detail fragment, and compared with the
         * returned result code in onActivityResult.
         */
        private val REQUEST_CODE_ALBUM = 333
        /**
         * The bundle becomes the fragment's arguments, which every loader reads for AI_USER_ID and
         * the other keys.
         */
        fun newInstance(bundle: Bundle): AIAlbumFragment {
            return AIAlbumFragment().apply {
                arguments = bundle
            }
        }

        /**
         * Lets callers outside the fragment match results against the same code used internally.
         */
        fun getRequestCode(): Int = REQUEST_CODE_ALBUM
    }

    /**
     * Set from the story response and bumped by one after each successful unlock, so the story tab
     * label can be rewritten as "unlocked/total" without reloading.
     */
    private var unlockCount: Int = 0
    private var totalCount: Int = 0
    /**
     * Stays null until loadData creates it; the loaders call adapter!! when the last page arrives,
     * so they must only run after loadData.
     */
    private var adapter: AlbumAdapter? = null
    /**
     * Backing list for the intimacy and zone tabs: first pages clear and refill it, later pages
     * append and notify an insert range starting at the old size. The story tab hands the adapter
     * its own list instead, so this list is not what the grid shows while that tab is loaded.
     */
    private val items: MutableList<Message> = mutableListOf()

    /**
     * 空视图
     */
    private fun createEmptyView(): View {
        // The inflation below uses requireContext() and binding, so prepare() is called first when
        // the fragment is not added.
        if (!isAdded) {
            prepare()
        }
        val root = LayoutInflater.from(requireContext()).inflate(R.layout.layout_empty, binding.recyclerView, false)
        (root.findViewById<View>(R.id.tv_empty) as TextView).text = ""
        return root
    }

    /**
     * Every branch clears the cursor so the next response counts as a first page and replaces the
     * list. Only the story branch turns load-more off, because its request sends no cursor and
     * returns the whole list. A position of -1 (no tab selected) matches no branch and does
     * nothing.
     */
    private fun reloadTab(mTabPosition: Int) {
        when (mTabPosition) {
            0 -> {
                keyword = ""
                binding.refreshLayout.setEnableLoadMore(true)
                loadIntimacyPics(true)
            }
            1 -> {
                keyword = ""
                binding.refreshLayout.setEnableLoadMore(true)
                loadZonePics("4")
            }
            2 -> {
                keyword = ""
                binding.refreshLayout.setEnableLoadMore(false)
                loadStoryPics(true)
            }
        }
    }

    /**
     * With reset false, only the intimacy tab label is updated from the response counts. With
     * reset true, data_list is mapped to Messages, and the first page gets an intro card and
     * replaces `items`, while later pages are appended.
     */
    private fun loadIntimacyPics(reset: Boolean) {
        OneHttpClient.getInstance().requestChatList(
            arrayOf("ai_user_id" to arguments?.getString("AI_USER_ID"),
            "cursor" to keyword),
            onSuccess = {
                // 非重置时只刷新第一个 Tab 的计数
                if (!reset) {
                    // Both numbers are raised by one to count the intro card; unlock_total 3 and
                    // total 10 give "… 4/11".
                    binding.tabLayout.getTabAt(0)?.text =
                        getString(R.string.album_tab_intimacy) + " " + (it.unlock_total?.plus(1)) + "/" + (it.total?.plus(1))
                    return@requestChatList
                }
                if (it.next_cursor == "-1") {
                    // A next_cursor of "-1" marks the last page; the footer then gets the empty
                    // view.
                    updateFooter(adapter!!, binding.refreshLayout, createEmptyView(), true)
                }
                val list = it.data_list?.map { data ->
                    Message().apply {
                        pic_info = data
                        // A random id makes every intimacy item non-blank and distinct, so it
                        // stays in the detail list and findPosition can tell items apart.
                        msg_id = UUID.randomUUID().toString()
                        // Type "0" makes the binder show the intimacy badge for this item.
                        pic_info!!.pic_type = "0"
                        pic_info!!.pic_origin_url = data.pic
                        pic_info!!.pic_title = data.title
                        pic_info!!.pic_date = data.create_time
                    }
                }?.toMutableList()
                if (keyword == "") {
                    if (list != null) {
                        // 首条为 AI 介绍卡片
                        val message = Message(uiType = MsgUIType.AI_MSG)
                        val info = PicInfo()
                        // isFirst makes the binder show the italic first-card tag instead of an
                        // intimacy value.
                        info.isFirst = true
                        // A non-blank id keeps the intro card in the list sent to the detail
                        // screen, and findPosition sees it at index 0.
                        message.msg_id = "-1"
                        info.pic_type = "0"
                        info.pic_origin_url = arguments?.getString("AI_BG")
                        info.pic_title = getString(R.string.album_first_title)
                        info.pic_desc = arguments?.getString("AI_INTRO")
                        message.pic_info = info
                        list.add(0, message)
                    }
                    binding.tabLayout.getTabAt(0)?.text =
                        getString(R.string.album_tab_intimacy) + " " + (it.unlock_total?.plus(1)) + "/" + (it.total?.plus(1))
                    items.clear()
                    if (list != null) {
                        items.addAll(list)
                    }
                    adapter?.setData(items as List<Any>)
                    adapter?.notifyDataSetChanged()
                } else {
                    val oldSize = items.size
                    if (list != null) {
                        items.addAll(list)
                    }
                    // Only the new rows are announced; a null page inserts zero rows.
                    adapter?.notifyItemRangeInserted(oldSize, list?.size ?: 0)
                }
                keyword = it.next_cursor ?: ""
            }
        )
    }

    /**
     * Always refreshes the unlocked/total counters and the story tab label. Only when reset is
     * true does it rebuild the grid from pic_list, handing the adapter a new list rather than
     * `items` and saving next_cursor.
     */
    private fun loadStoryPics(reset: Boolean) {
        OneHttpClient.getInstance().requestStoryPics(
            arrayOf("ai_user_id" to arguments?.getString("AI_USER_ID")),
            onSuccess = {
                unlockCount = it.unlock_total ?: 0
                totalCount = it.total ?: 0
                binding.tabLayout.getTabAt(2)?.text = getString(R.string.album_tab_story) + " " + unlockCount + "/" + totalCount
                if (reset) {
                    val list = mutableListOf<Message>()
                    it.pic_list?.forEach { data ->
                        list.add(
                            Message().apply {
                                // Locked pictures keep a null msg_id, so the non-blank filter in
                                // findPosition and in AI_ALBUM_LIST leaves them out of the detail
                                // screen.
                                if (data.is_unlock == true) {
                                    msg_id = data.id.toString()
                                }
                                pic_info = data
                                pic_info!!.pic_origin_url = data.pic
                                // Type "1" keeps story items out of the binder's intimacy badge.
                                pic_info!!.pic_type = "1"
                                // unlock_time is in seconds and Date takes milliseconds, hence the
                                // ×1000; a value of 0 leaves pic_date unset.
                                if (pic_info!!.unlock_time != 0L) {
                                    pic_info!!.pic_date = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(
                                        Date(pic_info!!.unlock_time!! * 1_000L)
                                    )
                                }
                            }
                        )
                    }
                    adapter?.setData(list as List<Any>)
                    adapter?.notifyDataSetChanged()
                    keyword = it.next_cursor ?: ""
                }
            }
        )
    }

    /**
     * "0" is the combined first load, used by loadData and by load-more when no tab is selected;
     * "4" loads the zone tab. Both append or replace depending on whether the cursor is empty, and
     * both mark the last page on "-1".
     */
    private fun loadZonePics(pic_type: String?) {
        OneHttpClient.getInstance().requestZonePics(
            arrayOf("ai_user_id" to arguments?.getString("AI_USER_ID"),
            "pic_type" to pic_type,
            "cursor" to keyword),
            onSuccess = {
                if (it.next_cursor == "-1") {
                    updateFooter(adapter!!, binding.refreshLayout, createEmptyView(), true)
                }
                when (pic_type) {
                    "0" -> {
                        // Counts come from this page's items: with two type "0", three type "2",
                        // one type "3" and total 9, the labels read "… 3/10" and "… 4". The
                        // intimacy label is later replaced when the loadIntimacyPics(false)
                        // response below arrives.
                        binding.tabLayout.getTabAt(0)?.text = getString(R.string.album_tab_intimacy) +
                            " " + (
                                it.pic_list
                                    ?.filter { m -> m.pic_info?.pic_type.equals("0") }
                                    ?.size?.plus(1)
                                ) + "/" + (it.total?.plus(1))
                        binding.tabLayout.getTabAt(1)?.text = getString(R.string.album_tab_zone) +
                            " " + (
                                it.pic_list
                                    ?.filter { m -> m.pic_info?.pic_type.equals("2") || m.pic_info?.pic_type.equals("3") }
                                    ?.size
                                )
                        val list = it.pic_list?.toMutableList()
                        if (keyword == "") {
                            if (list != null) {
                                // 首条为 AI 介绍卡片
                                val message = Message(uiType = MsgUIType.AI_MSG)
                                val info = PicInfo()
                                info.isFirst = true
                                message.msg_id = "-1"
                                info.pic_type = "0"
                                info.pic_origin_url = arguments?.getString("AI_BG")
                                info.pic_title = getString(R.string.album_first_title)
                                info.pic_desc = arguments?.getString("AI_INTRO")
                                message.pic_info = info
                                list.add(0, message)
                            }
                            items.clear()
                            if (list != null) {
                                items.addAll(list)
                            }
                            adapter?.setData(items as List<Any>)
                            adapter?.notifyDataSetChanged()
                        } else {
                            val oldSize = items.size
                            if (list != null) {
                                items.addAll(list)
                            }
                            adapter?.notifyItemRangeInserted(oldSize, list?.size ?: 0)
                        }
                        // requireArguments() throws if the fragment has no bundle. Tab 2 is
                        // selected and the story list loaded when asked for; otherwise the story
                        // request only refreshes its counts.
                        if (requireArguments().getInt("AI_ALBUM_TAB") == 2) {
                            binding.tabLayout.getTabAt(2)?.select()
                            loadStoryPics(true)
                        } else {
                            loadStoryPics(false)
                        }
                        // Runs with reset false, so it only rewrites the intimacy tab label and
                        // leaves the grid unchanged.
                        loadIntimacyPics(false)
                    }
                    "4" -> {
                        // The zone label shows only the size of the current page, not a running
                        // total.
                        binding.tabLayout.getTabAt(1)?.text = getString(R.string.album_tab_zone) + " " + it.pic_list?.size
                        if (keyword == "") {
                            items.clear()
                            if (it.pic_list != null) {
                                items.addAll(it.pic_list!!)
                            }
                            adapter?.setData(items as List<Any>)
                            adapter?.notifyDataSetChanged()
                        } else {
                            val oldSize = items.size
                            if (it.pic_list != null) {
                                items.addAll(it.pic_list!!)
                            }
                            // Appends past the old end so rows already bound keep their positions.
                            adapter?.notifyItemRangeInserted(oldSize, it.pic_list?.size ?: 0)
                        }
                    }
                }
                keyword = it.next_cursor ?: ""
            }
        )
    }

    /**
     * The adapter and binder must be set up before loadZonePics("0") near the end, because the
     * response callbacks use adapter!!.
     */
    override fun loadData() {
        // Requests dark status-bar text and dark navigation icons for this fragment.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            navigationBarDarkIcon(true)
            init()
        }

        // The null check comes first because requireArguments() throws when no bundle was passed.
        if (arguments != null && requireArguments().getBoolean("hiddenTitleBar")) {
            binding.titleBar.root.visibility = View.GONE
        }
        binding.titleBar.setTitle(arguments?.getString("AI_USER_NAME"))

        // Opens a full-width bottom sheet; the only action wired here is its close button.
        binding.addPicButton.setOnClickListener {
            BaseDialog(
                activity,
                R.layout.dismiss_dialog,
                object : BaseDialog.OnCreateViewListener<DismissDialogBinding> {
                    override fun onViewCreated(dialogBinding: DismissDialogBinding, dialog: Dialog) {
                        dialogBinding.btnClose.setOnClickListener {
                            dialog.dismiss()
                        }
                    }
                }
            )
                .setGravity(Gravity.BOTTOM)
                .setWindowAnimations(R.style.BottomDialogAnimation)
                .setWidth(ScreenUtil.screenWidth())
                .setCancelable(true)
                .show()
        }

        binding.tabLayout.let { tabLayout ->
            tabLayout.addTab(tabLayout.newTab().apply {
                text = getString(R.string.album_tab_intimacy)
            }, false)

            tabLayout.addTab(
                tabLayout.newTab().apply {
                    text = getString(R.string.album_tab_zone)
                }
            )

            tabLayout.addTab(tabLayout.newTab().apply {
                text = getString(R.string.album_tab_story)
            })

            tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Selecting a tab reloads it from scratch; reselecting the current tab does
                    // nothing.
                    reloadTab(tab!!.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
        adapter = AlbumAdapter(context, R.layout.item_ai_album)
        binding.recyclerView.adapter = adapter
        // Two-column grid with 6dp gaps both ways.
        binding.recyclerView.layoutManager = GridLayoutManager(
            requireContext(), 2
        )
        binding.recyclerView.addItemDecoration(
            GridSpacingDecoration(2, DimenUtils.dp(6f), DimenUtils.dp(6f))
        )
        // Runs for each bound row. The lock icon depends on the tab selected at bind time as well
        // as on is_unlock, so locked pictures show it only on the story tab.
        adapter?.setBinder { item, itemBinding, position ->
            val data = item as Message
            itemBinding as AlbumItemBinding
            ImageLoader.load(requireContext(), data.pic_info?.pic_origin_url, itemBinding.ivAlbum)
            itemBinding.ivLock.visibility =
                if (binding.tabLayout.selectedTabPosition == 2 && data.pic_info?.is_unlock == false) View.VISIBLE else View.GONE
            // Hidden first because recycled rows keep the visibility from their previous item.
            itemBinding.llIntimacy.visibility = View.GONE
            if (data.pic_info?.pic_type == "0") {
                itemBinding.llIntimacy.visibility = View.VISIBLE
                if (data.pic_info?.isFirst == true) {
                    itemBinding.tvIntimacy.text = getString(R.string.album_first_tag) + " "
                    itemBinding.tvIntimacy.setTypeface(null, Typeface.ITALIC)
                    itemBinding.tvIntimacy.textSize = 11f
                } else {
                    val value = data.pic_info?.intimacy
                    itemBinding.tvIntimacy.text = value.toString() + "°"
                    itemBinding.tvIntimacy.setTypeface(null, Typeface.NORMAL)

                    // Five-digit values shrink to 10sp to fit; 12345 shows "12345°" at 10sp, while
                    // 850, a negative value, null or six digits stay at 13sp.
                    val textSize = when {
                        value in 0..9999 -> 13f
                        value in 10000..99999 -> 10f
                        else -> 13f
                    }
                    itemBinding.tvIntimacy.textSize = textSize
                }
            }
            itemBinding.root.setOnClickListener {
                // Guests are sent to the login page and nothing else happens.
                if (!App.instance.isLoggedIn()) {
                    activity?.let { a -> LoginUtil.showLoginPage(a) }
                    return@setOnClickListener
                }
                // Locked story pictures open the unlock dialog; everything else opens the detail
                // screen.
                if (binding.tabLayout.selectedTabPosition == 2 && data.pic_info?.is_unlock == false) {
                    BaseDialog(
                        requireActivity(),
                        R.layout.unlock_story,
                        object : BaseDialog.OnCreateViewListener<UnlockStoryBinding> {
                            override fun onViewCreated(dialogBinding: UnlockStoryBinding, dialog: Dialog) {
                                dialogBinding.flBg.updateLayoutParams {
                                    // Frame and image both take 65% of the screen width, so 1080
                                    // px gives 702 px.
                                    width = (ScreenUtil.screenWidth() * 0.65).roundToInt()
                                }
                                dialogBinding.ivPic.updateLayoutParams {
                                    width = (ScreenUtil.screenWidth() * 0.65).roundToInt()
                                }
                                ImageLoader.loadWithListener(requireActivity(), data.pic_info?.pic_origin_url, dialogBinding.ivPic)
                                dialogBinding.llLock.visibility = View.VISIBLE
                                dialogBinding.llUnlocked.visibility = View.GONE
                                // Resource 0 clears the lock-state icon until an unlock succeeds.
                                dialogBinding.ivLockState.setImageResource(0)
                                dialogBinding.llPicInfo.visibility = View.GONE
                                val remain =
                                    App.instance.user.business?.unlock_story_image_remain_total ?: 0
                                // If free unlocks remain, the count is shown on the button and the
                                // stone cost is hidden; otherwise the stone cost is shown.
                                if (remain > 0) {
                                    dialogBinding.tvStoneCount.visibility = View.GONE
                                    dialogBinding.tvUnlock.text = getString(R.string.unlock_story_pic) + " (" + getString(R.string.unlock_remain_prefix) + remain + getString(R.string.unlock_remain_suffix) + ")"
                                } else {
                                    dialogBinding.tvUnlock.text = getString(R.string.unlock_story_pic)
                                    dialogBinding.tvStoneCount.text = (
                                        App.instance.user.business?.unlock_story_image_need_phantom_stone_count
                                            ?: 0
                                        ).toString()
                                }
                                dialogBinding.ivClose.setOnClickListener {
                                    dialog.dismiss()
                                }
                                dialogBinding.btnUnlock.setOnClickListener {
                                    // On success the user is refreshed and a loading dialog stays
                                    // up until the unlocked image loads. The dialog then switches
                                    // to its unlocked state, and the item at the bind-time
                                    // `position` gets the new URL and is_unlock = true. A
                                    // timestamp msg_id makes it non-blank, so it joins the detail
                                    // list. Last, the row and the story label (unlockCount + 1)
                                    // are refreshed.
                                    OneHttpClient.getInstance().unlockPic(
                                        arrayOf("id" to data.pic_info?.id,
                                        "ai_user_id" to arguments?.getString("AI_USER_ID")),
                                        onSuccess = { unlockPic: PicInfo ->
                                            App.instance.refreshUser { }
                                            val msgDialog = DialogUtil.showMessageDialog(
                                                requireActivity(),
                                                getString(R.string.loading)
                                            )

                                            ImageLoader.loadWithListener(
                                                requireActivity(),
                                                unlockPic.pic,
                                                dialogBinding.ivPic,
                                                onLoaded = { _, _ ->
                                                    msgDialog?.dismiss()

                                                    dialogBinding.llUnlocked.visibility = View.VISIBLE
                                                    dialogBinding.llLock.visibility = View.GONE

                                                    dialogBinding.ivLockState.setImageResource(R.drawable.ic_album_unlocked)

                                                    dialogBinding.tvPicTitle.text = data.pic_info?.pic_title
                                                    dialogBinding.tvPicDesc.setContent(data.pic_info?.pic_desc)
                                                    dialogBinding.llPicInfo.visibility = View.VISIBLE
                                                    dialogBinding.llUnlocked.setOnClickListener {
                                                        // Tapping the unlocked area closes the dialog.
                                                        dialog.dismiss()
                                                    }
                                                    (adapter?.data?.get(position) as Message?)?.pic_info?.pic_origin_url =
                                                        unlockPic.pic
                                                    (adapter?.data?.get(position) as Message?)?.pic_info?.is_unlock = true
                                                    (adapter?.data?.get(position) as Message?)?.msg_id =
                                                        System.currentTimeMillis().toString()
                                                    adapter?.notifyItemChanged(position)

                                                    unlockCount += 1
                                                    binding.tabLayout.getTabAt(2)?.text =
                                                        getString(R.string.album_tab_story) +
                                                            " " +
                                                            unlockCount +
                                                            "/" +
                                                            totalCount
                                                }
                                            )
                                        },
                                        onError = { throwable ->
                                            if (throwable is HttpResult.Exception) {
                                                // Only code 10003 gets handling: it opens the wallet
                                                // URL with noCache=1 appended. Other errors are
                                                // ignored here.
                                                if (throwable.code == 10003) {
                                                    AppRouter.openWeb(
                                                        this@AIAlbumFragment,
                                                        App.instance.config?.wallet_url + "?noCache=1"
                                                    )
                                                }
                                            }
                                        }
                                    )
                                }
                            }
                        }
                    )
                        .setGravity(Gravity.CENTER)
                        .setWindowAnimations(0)
                        .show()
                } else {
                    // AI_ALBUM_LIST and findPosition use the same non-blank msg_id filter, so
                    // AI_ALBUM_POS is an index into exactly the list being sent.
                    AppRouter.open(
                        this@AIAlbumFragment,
                        AIAlbumSettingFragment::class.java.canonicalName,
                        REQUEST_CODE_ALBUM,
                        "AI_ALBUM_POS" to findPosition(data.msg_id),
                        "AI_USER_ID" to arguments?.getString("AI_USER_ID"),
                        "AI_CHAT_ROOM_ID" to arguments?.getString("AI_CHAT_ROOM_ID"),
                        "AI_ALBUM_LIST" to Gson().toJson((adapter?.data as List<Message>?)?.filter { !it.msg_id.isNullOrBlank() })
                    )
                }
            }
        }
        // Starts with the combined load; pull-to-refresh stays off and only load-more pages the
        // data.
        loadZonePics("0")
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        // Tabs 0 and 1 send the saved cursor and fetch the next page; tab 2 has load-more off
        // after a tab switch and refetches its whole list.
        binding.refreshLayout.setOnLoadMoreListener {
            // 未选中任何 Tab 时按全部空间图片加载
            when (binding.tabLayout.selectedTabPosition) {
                0 -> loadIntimacyPics(true)
                1 -> loadZonePics("4")
                2 -> loadStoryPics(true)
                else -> loadZonePics("0")
            }
        }
    }

    /**
     * Returns the index of the first match among items with a non-blank msg_id, or 0 when nothing
     * matches (including a null id). Items [intro "-1", locked null, B "x"] filter to [intro, B],
     * so findPosition("x") is 1.
     */
    private fun findPosition(id: String?): Int {
        (adapter?.data as List<Message>?)?.filter {
            !it.msg_id.isNullOrBlank()
        }?.forEachIndexed { index, album ->
            if (album.msg_id == id) {
                return index
            }
        }
        return 0
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the selected tab whenever the returned resultCode equals REQUEST_CODE_ALBUM;
        // with no tab selected, reloadTab does nothing.
        if (resultCode == REQUEST_CODE_ALBUM) {
            reloadTab(binding.tabLayout.selectedTabPosition)
        }
    }
}
