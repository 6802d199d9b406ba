/*
 * Displays the user's AI friends as five fixed top slots above a four-column grid, both filled by
 * getFriends from one paged request that sends the cursor and sortType held by the fragment. An
 * empty cursor makes the response replace both the top list and the grid, while any other cursor
 * appends grid items, and each response advances the cursor. Long-pressing an item starts a drag.
 * When the drag ends, its position is checked against the top slots' screen bounds and sent to the
 * server as new index values, and the list then reloads from the first page. Visibility changes,
 * resume, a sort choice and a confirmed slot action all restart loading by clearing the cursor
 * first.
 */
package com.welledor.huanhuan.ui.main

import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.os.Vibrator
import android.util.Log
import android.view.DragEvent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.AIFriends
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.chat.AIViewerFragment
import com.welledor.huanhuan.utils.LoginUtil
import app.common.SpUtils as SharedPrefs
import com.welledor.onehttp.OneHttpClient
import app.common.ImageLoader
import app.common.ScreenUtils as ScreenUtil
import app.ui.BaseFragment
import app.ui.MessageAdapter as FriendAdapter
import app.databinding.DialogFriendAddBinding
import app.databinding.DialogFriendSortBinding
import app.databinding.FragmentFriendBinding
import app.databinding.FriendItemBinding
import app.chat.TopPositionDialog as FriendActionDialog
import app.ui.util.Navigator as AppRouter
import app.ui.util.DimenUtil as DimenUtils
import app.ui.util.ToastUtil

class FriendFragment : BaseFragment<FragmentFriendBinding>(R.layout.fragment_friend) {

    /**
     * Created in loadData and null before that, so callbacks use safe calls, except the footer
     * update, which asserts non-null.
     */
    private var adapter: FriendAdapter? = null
    /**
     * Friends pinned to the top slots, each placed by its own index field; the list size offsets
     * grid positions so grid indices continue after the pinned ones.
     */
    private var topFriendList: List<AIFriends>? = mutableListOf()
    /**
     * Grid friends; this same list instance is handed to the adapter, so later appends only need a
     * range-insert notification.
     */
    private val friendList = mutableListOf<AIFriends>()
    /**
     * The five top slot bindings in slot order, so a position in this list equals a server index;
     * set in loadData.
     */
    private var itemBindings = emptyList<FriendItemBinding>()
    /**
     * Sent as sort_type; it is 0 after any refresh, otherwise the tag of the chosen sort option.
     */
    private var sortType: Int = 0
    /**
     * Paging cursor stored through the keyword property; empty requests the first page, and it
     * takes the next_cursor of each response.
     */
    private var cursor: String by this::keyword

    /**
     * Set by onResume so that the next onHiddenChanged call skips its own reload and only one
     * request is made for the same showing.
     */
    private var skipNextRefresh = false

    private var isFragmentHidden = false
    /**
     * Reloads from page one each time the fragment is shown; hiding only records the state that
     * onResume checks.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFragmentHidden = hidden
        // The flag is consumed on the first call whether the fragment is being hidden or shown.
        if (skipNextRefresh) {
            skipNextRefresh = false
            return
        }
        if (!hidden) {
            cursor = ""
            getFriends()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when visible and no auto-login is pending; otherwise the auto-login flag is
        // cleared, so a pending auto-login suppresses one resume reload.
        if (!isFragmentHidden && !App.instance.autoLoginEnabled) {
            skipNextRefresh = true
            cursor = ""
            getFriends()
        } else {
            App.instance.autoLoginEnabled = false
        }
    }

    override fun loadData() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false, 0.2f)
            navigationBarDarkIcon(false)
            init()
        }
        // 计算每个网格项的宽度
        val topFriend1 = binding.topFriend1
        // Each of the first two top slots is a third of the screen width minus 48dp; a 1080px
        // screen with dp(48f)=144px gives 312px.
        topFriend1.root.layoutParams = topFriend1.root.layoutParams.apply { width = (ScreenUtil.screenWidth() - DimenUtils.dp(48f)) / 3 }
        val topFriend2 = binding.topFriend2
        topFriend2.root.layoutParams = topFriend2.root.layoutParams.apply { width = (ScreenUtil.screenWidth() - DimenUtils.dp(48f)) / 3 }
        binding.btnAdd.setOnClickListener {
            showAddDialog(it)
        }
        adapter = FriendAdapter(context, R.layout.item_friend)
        binding.rvFriends.adapter = adapter
        val layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvFriends.layoutManager = layoutManager
        // Grid rows are bound through addFriendAt; the casts assume the adapter passes an
        // AIFriends and a FriendItemBinding.
        adapter?.setOnBindItemListener { v, itemBinding, i ->
            addFriendAt(v as AIFriends, itemBinding as FriendItemBinding, i)
        }
        // Pull-to-refresh is off; only load-more is wired, and it fetches the page after the
        // current cursor.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener(::onRefresh)
        itemBindings = listOf(binding.topFriend1, binding.topFriend2, binding.topFriend3, binding.topFriend4, binding.topFriend5)
        binding.tvSortType.setOnClickListener {
            showSortDialog(it)
        }
    }

    private fun addFriendAt(t: AIFriends, itemBinding: FriendItemBinding, index: Int) {
        // Converts an adapter position into an overall index after the pinned friends; with 3
        // pinned, grid position 0 becomes 3.
        setFriendUI(index + (topFriendList?.size ?: 0), t, itemBinding)
    }


    /**
     * Fills one item view as either a grid row (ifTop false) or a top slot (ifTop true) and wires
     * its click and long-press; index is what a later drag reports as the item's original
     * position.
     */
    private fun setFriendUI(index: Int, friends: AIFriends, itemBinding: FriendItemBinding, ifTop: Boolean? = false) {
        itemBinding.llIntimacy.visibility = View.VISIBLE
        itemBinding.rlAvatarBorder.visibility = View.VISIBLE
        itemBinding.tvName.visibility = View.VISIBLE
        itemBinding.llContent.visibility = View.GONE
        if (ifTop == false) {
            itemBinding.root.background = null
            val layoutParams = itemBinding.root.layoutParams
            layoutParams.width = ScreenUtil.screenWidth() / 4
            itemBinding.root.layoutParams = layoutParams

            val borderLayoutParams = itemBinding.rlAvatarBorder.layoutParams as ViewGroup.MarginLayoutParams
            borderLayoutParams.leftMargin = 0
            borderLayoutParams.rightMargin = 0
            borderLayoutParams.topMargin = DimenUtils.dp(10f)
            itemBinding.rlAvatarBorder.layoutParams = borderLayoutParams

            // Only the last grid item gets 52dp of bottom padding; with 3 pinned and 10 grid
            // friends, index 12 equals 10 + 3 - 1.
            itemBinding.root.setPadding(0, 0, 0, if (index == friendList.size + (topFriendList?.size ?: 0) - 1) DimenUtils.dp(52f) else 0)
        } else {
            // Top slots show their reminder bubble after the next layout pass, when the slot's
            // measured width is known.
            itemBinding.root.post {
                showReminder(itemBinding, friends)
            }
        }
        itemBinding.llEmpty.visibility = View.GONE
        itemBinding.rlAvatar.visibility = View.VISIBLE
        itemBinding.tvName.visibility = View.VISIBLE

        ImageLoader.load(requireActivity(), friends.head_url, itemBinding.ivAvatar)
        // Status 1 marks an unavailable friend: the avatar gets a dark overlay and the name turns
        // dimmed white, matching the toast in onFriendClick.
        itemBinding.ivAvatar.setColorFilter(if (friends.status != 1) 0 else 0xCC000000.toInt())

        itemBinding.tvName.setTextColor(if (friends.status != 1) -0x1 else 0x77ffffff)
        val name = friends.name?.replace("(", "")?.replace(")", "")
        // A name containing a full-width opening parenthesis is shown as the text before it joined
        // to the text after it, so A（B becomes AB; other names are shown unchanged.
        if (friends.name?.contains('（') == true) {
            val names = friends.name!!.split('（').toTypedArray()
            if (names.size > 1) {
                itemBinding.tvName.text = names[0] + "" + names[1]
            }
        } else {
            itemBinding.tvName.text = friends.name
        }
        itemBinding.llIntimacy.visibility = View.VISIBLE
        itemBinding.tvIntimacy.text = "${friends.intimacy}"

        val intimacy: Int = friends.intimacy ?: 0
        val degree: Int = Math.abs(intimacy) // 获取亲密度的绝对值
        // Intimacy of up to three digits in either sign uses 14sp and longer values use 9sp; -1500
        // has magnitude 1500 and gets 9sp.
        if (degree in 0..999) {
            itemBinding.tvIntimacy.textSize = 14f
        } else {
            itemBinding.tvIntimacy.textSize = 9f
        }
        // Listeners are replaced on every bind, so a reused view acts on the friend bound to it
        // last.
        itemBinding.root.setOnClickListener {
            onFriendClick(friends, itemBinding, it)
        }
        itemBinding.root.setOnLongClickListener {
            onFriendLongClick(itemBinding, ifTop, friends, index, it)
        }
    }

    private fun onFriendClick(friends: AIFriends, itemBinding: FriendItemBinding, it: View?) {
        if (friends.status != 1) {
            val friendList2 = mutableListOf<AIFriends>()
            topFriendList?.let { list ->
                friendList2.addAll(list.toMutableList())
            }
            friendList2.addAll(friendList)

            val gson = Gson()

            var map: Map<String?, Boolean?> = HashMap()
            // Story mode comes from a JSON map in shared preferences keyed by ai_user_id; a blank
            // string keeps the empty map, and a missing or null entry means false.
            val json = SharedPrefs.getInstance().getString("FRIEND_MODE_MAP")
            if (!json.isBlank()) {
                val type = object : TypeToken<HashMap<String, Boolean>>() {}.type
                map = gson.fromJson<HashMap<String?, Boolean?>>(json, type)
            }


            AppRouter.navigate(
                this@FriendFragment,
                AIViewerFragment::class.java.canonicalName,
                bundleOf(
                    "AI_USER_ID" to friends.ai_user_id,
                    "is_story_mode" to (map[friends.ai_user_id] == true),
                )
            )
        } else {
            // Unavailable friends (status 1) only get a toast and never open the viewer.
            ToastUtil.show(itemBinding, getString(R.string.friend_unavailable))
        }
    }

    private fun onFriendLongClick(itemBinding: FriendItemBinding, ifTop: Boolean?, friends: AIFriends, index: Int, it: View): Boolean {
        val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // A 70ms vibration confirms the long press before the drag shadow appears.
        vibrator.vibrate(70)
        itemBinding.root.background = null
        val builder = View.DragShadowBuilder(it)
        val finalIndex = index
        // The drag listener is set on the pressed view itself and removed when the drag ends, so
        // each drag carries the index of the item that began it.
        it.setOnDragListener { view, event ->
            onDragEvent(ifTop, itemBinding, friends, it, finalIndex, view, event)
        }
        // No clip data or local state is attached; the drop is resolved from coordinates in
        // onDragEvent, not from a drop target.
        it.startDrag(null, builder, null, 0)
        // Returning true consumes the long press, so no click follows it.
        return true
    }

    /**
     * Handles drag events for one dragged item; only the start and the end change state, and the
     * other actions just log. It always returns true so the view keeps receiving events for this
     * drag.
     */
    private fun onDragEvent(
        ifTop: Boolean?,
        itemBinding: FriendItemBinding,
        friends: AIFriends,
        it: View,
        index: Int,
        view: View,
        event: DragEvent
    ): Boolean {
        when (event.action) {
            DragEvent.ACTION_DRAG_STARTED -> {
                Log.d("drag22", "down")
                // Dragging out of a top slot shows that slot as empty and reveals the remove area.
                if (ifTop == true) {
                    itemBinding.root.background = DrawableCreator.Builder()
                        .setCornersRadius(DimenUtils.dp(10f).toFloat())
                        .setSolidColor(0x20ffffff)
                        .build()
                    itemBinding.rlAvatar.visibility = View.INVISIBLE
                    itemBinding.tvName.visibility = View.INVISIBLE
                    itemBinding.llEmpty.visibility = View.VISIBLE

                    binding.removeArea.visibility = View.VISIBLE
                }
            }

            DragEvent.ACTION_DRAG_LOCATION -> {
                Log.d("drag22", "loca")
            }

            DragEvent.ACTION_DRAG_ENTERED -> {
                Log.d("drag22", "enter")
            }

            DragEvent.ACTION_DRAG_EXITED -> {
                Log.d("drag22", "exit")
            }

            DragEvent.ACTION_DRAG_ENDED -> {
                Log.d("drag22", "")
                binding.removeArea.visibility = View.GONE
                // Cancelled and cleared on every drag end, whatever the drop result.
                countDownTimer?.cancel()
                countDownTimer = null
                var moved = false
                // -2 means no change, -1 removes the friend from the top slots, and 0 to 4 pins it
                // to that slot.
                var targetIndex = -2
                for ((i, t) in itemBindings.withIndex()) {
                    val location = IntArray(2)
                    t.root.getLocationOnScreen(location)
                    // Tests the event position against each slot's on-screen bounds, with the
                    // edges excluded.
                    if (event.x > location[0] && event.x < location[0] + t.root.measuredWidth && event.y > location[1] && event.y < location[1] + t.root.measuredHeight) {
                        // For a dragged top friend, or a null flag, a drop on its own slot changes
                        // nothing and a drop on an occupied slot becomes a swap.
                        if (ifTop != false) {
                            if (i != index) {
                                // Swap with the friend that already occupies the target slot
                                topFriendList?.forEach { friend ->
                                    if (friend.index == i.toLong()) {
                                        // The swap takes two requests. The occupant is first moved
                                        // to the dragged friend's old index, and only in that
                                        // success callback is the dragged friend set to slot i,
                                        // then the list reloads; A at 0 dropped on B at 2 sends B
                                        // to 0, then A to 2.
                                        OneHttpClient.getInstance().setFriendIndex(arrayOf(
                                            "ai_user_id" to friend.ai_user_id,
                                            "index" to index
                                        ), { _: User ->
                                            OneHttpClient.getInstance().setFriendIndex(arrayOf(
                                                "ai_user_id" to friends.ai_user_id,
                                                "index" to i
                                            ), { user: User ->
                                                refreshAfterIndexUpdate(user)
                                            })
                                        })
                                        // Marking the swap keeps the single-request path below
                                        // from also firing.
                                        moved = true
                                    }
                                }
                                if (!moved) {
                                    targetIndex = i
                                }
                            }

                        } else {
                            // A grid friend dropped on any slot is sent with that slot index,
                            // whether or not the slot is occupied.
                            targetIndex = i
                        }

                    }
                }

                var remove = IntArray(2)
                binding.topFriend5.root.getLocationOnScreen(remove)
                // Dropped below the last top slot
                if (ifTop == true) {
                    // For a top friend, a drop below the bottom edge of the fifth slot overrides
                    // any hit and unpins the friend with index -1.
                    if (event.y > remove[1] + binding.topFriend5.root.measuredHeight) {
                        targetIndex = -1
                    }
                }
                if (targetIndex != -2) {
                    OneHttpClient.getInstance().setFriendIndex(arrayOf(
                        "ai_user_id" to friends.ai_user_id,
                        "index" to targetIndex
                    ), { user: User ->
                        refreshAfterDrop(user)
                    })
                }
                // Nothing was sent, so the avatar and name hidden at drag start are shown again.
                if (targetIndex == -2 && !moved) {
                    itemBinding.rlAvatar.visibility = View.VISIBLE
                    itemBinding.tvName.visibility = View.VISIBLE
                    itemBinding.llEmpty.visibility = View.GONE
                }
                it.setOnDragListener(null)
            }

            DragEvent.ACTION_DROP -> {
                Log.d("drag22", "move")
            }
        }
        return true
    }






    /**
     * Measures the bubble with unspecified size so its content height is known, then sizes and
     * places it one frame later.
     */
    private fun showReminder(itemBinding: FriendItemBinding, friends: AIFriends) {
        itemBinding.tvReminder.text = friends.reminder_content
        itemBinding.llContent.measure(0, 0)
        itemBinding.llContent.post { layoutReminder(itemBinding, friends) }
    }

    private fun layoutReminder(itemBinding: FriendItemBinding, friends: AIFriends) {
        val llContent = itemBinding.llContent
        val layoutParams = llContent.layoutParams as RelativeLayout.LayoutParams
        layoutParams.width = itemBinding.root.measuredWidth
        // The negative top margin lifts the bubble above the slot by its own height plus the
        // avatar's top margin; 60px of content and a 20px margin give -80.
        layoutParams.topMargin = -itemBinding.llContent.measuredHeight - ((itemBinding.rlAvatar.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)
        // Slots whose reminder text is null or blank keep the bubble hidden.
        itemBinding.llContent.visibility = if (friends.reminder_content.isNullOrBlank()) View.GONE else View.VISIBLE
        llContent.layoutParams = layoutParams
    }

    /**
     * Cancelled and cleared whenever a drag ends.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * Public full reload that also resets sorting to 0; FriendActionDialog confirmations call it.
     */
    fun refreshFriends() {
        cursor = ""
        sortType = 0
        getFriends()
    }

    /**
     * Both server callbacks ignore the returned user and run the same full reload as
     * refreshFriends.
     */
    private fun refreshAfterIndexUpdate(it: User?) {
        cursor = ""
        sortType = 0
        getFriends()
    }

    private fun refreshAfterDrop(it: User?) {
        cursor = ""
        sortType = 0
        getFriends()
    }

    /**
     * Load-more keeps the current cursor, so the response is appended to the grid.
     */
    private fun onRefresh(it: RefreshLayout) {
        getFriends()
    }

    /**
     * Requests one page with the current cursor and sort type and applies the response. The cursor
     * is only advanced at the end of the callback, so the empty-cursor check inside still sees the
     * value the request was sent with.
     */
    fun getFriends() {
        OneHttpClient.getInstance().getRequest(arrayOf(
            "cursor" to cursor,
            "sort_type" to sortType
        ), { it: CommonBean<List<AIFriends>> ->
            if (it.next_cursor == "-1") {
                // A next_cursor of -1 marks the last page; the footer from createPlaceholderView
                // then goes to updateFooter instead of the load-more simply finishing.
                updateFooter(adapter!!, binding.refreshLayout, createPlaceholderView(), true)
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            if (cursor == "") {
                topFriendList = it.top_friend_list?.toMutableList()

                friendList.clear()

                it.friend_list?.let { list -> friendList.addAll(list.toMutableList()) }
                // The adapter receives the friendList instance itself, and the append branch
                // depends on that.
                @Suppress("UNCHECKED_CAST") adapter?.setData(friendList as MutableList<Any>)
                adapter?.notifyDataSetChanged()
            } else {
                // Appends start at the old grid size; 20 existing and 10 new items notify
                // positions 20 through 29.
                val positionStart: Int = friendList.size
                it.friend_list?.let { list -> friendList.addAll(list.toMutableList()) }
                adapter?.notifyItemRangeInserted(positionStart, it.friend_list?.size ?: 0)
            }

            // A missing next_cursor becomes empty, so the next load-more reloads from the first
            // page.
            cursor = it.next_cursor ?: ""
            // Saved under HAVE_FRIENDS; it is false only when the top list is present and empty.
            var haveFriends = topFriendList?.size != 0
            SharedPrefs.getInstance().putBoolean("HAVE_FRIENDS", haveFriends)
            // Every slot is reset to empty with a click that asks for login or opens
            // FriendActionDialog for that slot index; the loop below replaces the click on filled
            // slots with the friend click.
            for ((i, t) in itemBindings.withIndex()) {
                t.llEmpty.visibility = View.VISIBLE
                t.llIntimacy.visibility = View.INVISIBLE
                t.rlAvatarBorder.visibility = View.INVISIBLE
                t.tvName.visibility = View.INVISIBLE
                t.llContent.visibility = View.GONE
                t.root.setOnClickListener { view ->
                    if (!App.instance.isLogin()) {
                        LoginUtil.showLoginPage(requireActivity())
                        return@setOnClickListener
                    }
                    val dialog = FriendActionDialog(i)
                    dialog.show(childFragmentManager, "")
                    dialog.setOnConfirm {
                        refreshFriends()
                    }
                }
            }
            // Each pinned friend from this response fills the slot named by its index field, or
            // slot 0 when it has none.
            it.top_friend_list?.forEachIndexed { _, v ->
                setFriendUI(v.index?.toInt() ?: 0, v, itemBindings[(v.index ?: 0L).toInt()], true)

            }
        })
    }

    /**
     * Wires the add dialog's close and cancel controls to dismiss it; the cast needs the binding
     * object to be a DialogFriendAddBinding, matching the layout that showAddDialog passes.
     */
    class DismissDialogCallback : BaseDialog.OnCreateViewListener<Any?> {
        override fun onViewCreated(bindingObj: Any?, dialog: Dialog) {
            bindDialog(bindingObj as DialogFriendAddBinding, dialog)
        }

        fun bindDialog(binding: DialogFriendAddBinding, dialog: Dialog) {
            binding.ivClose.setOnClickListener { v ->
                onCloseClick(dialog, v)
            }
            binding.tvCancel.setOnClickListener { v ->
                onCancelClick(dialog, v)
            }
        }

        private fun onCloseClick(dialog: Dialog, v: View?) {
            dialog.dismiss()
        }

        private fun onCancelClick(dialog: Dialog, v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * Applies a sort choice to the given fragment; each option view's tag holds its sort_type as a
     * number.
     */
    class SortDialogCallback(private val fragment: FriendFragment) : BaseDialog.OnCreateViewListener<Any?> {

        override fun onViewCreated(bindingObj: Any?, dialog: Dialog) {
            bindSortDialog(bindingObj as DialogFriendSortBinding, dialog)
        }

        fun bindSortDialog(binding: DialogFriendSortBinding, dialog: Dialog) {

            val tvs = listOf<TextView>(binding.tvSortOption1, binding.tvSortOption2, binding.tvSortOption3)
            tvs.forEach { tv ->
                tv.setOnClickListener { v ->
                    onSortOptionClick(fragment, tv, dialog, v)
                }
            }
            binding.tvCancel.setOnClickListener { v2 ->
                onSortCancelClick(dialog, v2)
            }

        }

        /**
         * The cursor is cleared before the fetch so the chosen order replaces the list; a tag that
         * is not an integer throws NumberFormatException.
         */
        private fun onSortOptionClick(fragment: FriendFragment, tv: TextView, dialog: Dialog, v: View?) {
            fragment.cursor = ""
            fragment.sortType = Integer.parseInt(tv.tag.toString())
            fragment.binding.tvSortType.text = tv.text
            fragment.getFriends()
            dialog.dismiss()
        }

        private fun onSortCancelClick(dialog: Dialog, v: View?) {
            dialog.dismiss()
        }
    }

    private fun showAddDialog(view: View?) {
        val dismissDialogCallback = DismissDialogCallback()
        // Centered and cancelable, with no window animation and 16dp left free at each side.
        BaseDialog(activity, R.layout.dialog_friend_add, dismissDialogCallback)
            .setGravity(Gravity.CENTER)
            .setWindowAnimations(0)
            .setWidth(ScreenUtil.screenWidth() - DimenUtils.dp(32f))
            .setCancelable(true)
            .showDelayed()
    }

    private fun showSortDialog(view: View?) {
        val sortDialogCallback = SortDialogCallback(this)
        // A full-width, cancelable sheet at the bottom that uses DialogBottomAnim.
        BaseDialog(requireActivity(), R.layout.dialog_friend_sort, sortDialogCallback)
            .setGravity(Gravity.BOTTOM)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setCancelable(true)
            .setWindowAnimations(R.style.DialogBottomAnim).showDelayed()
    }

    private fun createPlaceholderView(): View {
        // Inflated with the grid as parent only for its layout params, not attached here; its text
        // is then cleared.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_list_footer, binding.rvFriends, false)
        val tv: TextView = view.findViewById(R.id.tv_footer)
        tv.setText("")
        return view
    }
}
