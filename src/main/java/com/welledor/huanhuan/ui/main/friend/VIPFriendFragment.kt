/*
 * Shows the user's AI friends as six pinned slots above a four-column paged grid, and lets the
 * user re-sort them, re-pin them by dragging, and open one. requestFriends sends the current
 * cursor (kept in keyword) and sort type, and handleFriendsResult receives the response. An empty
 * cursor replaces the grid; any other cursor appends a page. The handler then stores the next
 * cursor, resets the six slots to placeholders and draws each pinned friend into the slot its
 * index names. setVIPFriendUI renders slots and grid cells from the same binding type and wires
 * tap-to-open and long-press-to-drag. Each pin or sort change clears the cursor, so the reload
 * replaces the list.
 */
package com.welledor.huanhuan.ui.main.friend

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Vibrator
import android.util.Log
import android.view.DragEvent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import app.chat.TopPositionDialog
import app.common.SpUtils as AppPreferences
import app.common.ImageLoader
import app.common.ScreenUtils
import app.databinding.DividerTextBinding
import app.databinding.FriendListLayoutBinding
import app.databinding.MineHeaderBaseBinding
import app.ui.BaseFragment
import app.ui.DialogBuilder
import app.ui.MessageAdapter
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIFriends
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.User
import com.welledor.onehttp.OneHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.abs

// The friend cell's views under the names this screen gives them (MineHeaderBaseBinding names them by role).
private val MineHeaderBaseBinding.B get() = coverImage
private val MineHeaderBaseBinding.C get() = avatarImage
private val MineHeaderBaseBinding.F get() = bannerFrame
private val MineHeaderBaseBinding.G get() = contentFrame
private val MineHeaderBaseBinding.H get() = followText
private val MineHeaderBaseBinding.I get() = likeText
private val MineHeaderBaseBinding.J get() = fansButton
private val MineHeaderBaseBinding.K get() = nameText
private val MineHeaderBaseBinding.L get() = idText
private val MineHeaderBaseBinding.M get() = giftIcon
private val MineHeaderBaseBinding.v get() = headerFrame
private val MineHeaderBaseBinding.w get() = avatarContainer
private val MineHeaderBaseBinding.x get() = infoLayout
private val MineHeaderBaseBinding.y get() = actionPanel
private val MineHeaderBaseBinding.z get() = vipIcon

/**
 * Slot numbers 0 to 5 are shared between the pinned friends' index values, itemBindings and the
 * index sent to setFriendIndex.
 */
class VIPFriendFragment : BaseFragment<FriendListLayoutBinding>(R.layout.G0) {

    /**
     * Returns null while the fragment is detached or its activity is finishing or destroyed, so
     * callers can pass the result to updateFooter without inflating into a dead context.
     */
    private fun createEmptyView(): View? {
        if (!isAdded || context == null || (activity != null && (requireActivity().isFinishing || requireActivity().isDestroyed))) {
            return null
        }
        // Inflating with the RecyclerView as parent and attachToRoot false gives the view layout
        // params from the list without adding it.
        val emptyView = LayoutInflater.from(context!!).inflate(R.layout.X, binding.recyclerView, false)

        val tv = emptyView.findViewById<TextView>(R.id.p9)
        tv.text = ""
        return emptyView
    }

    /**
     * Created in loadData; onHiddenChanged force-unwraps it, so that callback depends on loadData
     * having run first.
     */
    private var adapter: MessageAdapter? = null
    /**
     * Pinned friends from the last full reload; its size offsets the position numbers handed to
     * grid cells.
     */
    private var topFriends: MutableList<AIFriends>? = mutableListOf()
    /**
     * Grid friends across all loaded pages; handed to the adapter on a full reload and appended to
     * in place for later pages.
     */
    private val friends = mutableListOf<AIFriends>()

    /**
     * The six pinned slot bindings in slot order, so itemBindings[i] is slot i.
     */
    private var itemBindings: List<MineHeaderBaseBinding> = emptyList()
    private var dragTimer: CountDownTimer? = null
    /**
     * Set by onResume so that the onHiddenChanged call which may follow does not request the list
     * a second time.
     */
    private var skipRefresh = false
    /**
     * Sort option sent as sort_type; taken from the chosen dialog row's tag and reset to 0 after
     * any pin change.
     */
    private var sortType = 0

    override fun loadData() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false, 0.2f)
            navigationBarDarkIcon(false)
            init()
        }

        adapter = MessageAdapter(context, R.layout.o1)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setPadding(0, 0, 0, DimenUtil.dpToPx(52f))
        // Four columns; setVIPFriendUI sizes each grid cell to a quarter of the screen width to
        // match.
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        adapter?.setItemBinder { item, itemBinding, position ->
            bindAiFriendItem(item, itemBinding, position)
        }

        // Pull-to-refresh is off; only load-more pages through the cursor, while full reloads come
        // from visibility, resume, login and pin changes.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener { onRefreshLoad() }

        itemBindings = listOf(
            binding.friendItem1,
            binding.friendItem2,
            binding.friendItem3,
            binding.friendItem4,
            binding.friendItem5,
            binding.friendItem6,
        )

        binding.actionText.setOnClickListener { showSortDialog(it) }

        requestFriends()
    }

    private fun bindAiFriendItem(
        item: Any?,
        itemBinding: Any?,
        position: Int
    ) {
        val itemFriend = itemBinding as MineHeaderBaseBinding
        val aiFriends = item as AIFriends
        // Grid positions continue after the pinned ones: with 3 pinned friends, adapter position 0
        // is numbered 3, and this number becomes the drag start position.
        setVIPFriendUI((topFriends?.size ?: 0) + position, aiFriends, itemFriend)
    }

    // -------------------------------------------------------------
    // 加载回调（事件）
    private fun onRefreshLoad() {
        requestFriends()
    }

    // -------------------------------------------------------------
    // VIP 排序 dialog
    private fun showSortDialog(view: View) {
        // SortDialogCallback holds the fragment so the dialog rows can write its sort type and
        // cursor and trigger the reload.
        val builder = DialogBuilder(requireActivity(), R.layout.y, SortDialogCallback(this))
        builder.setGravity(Gravity.BOTTOM)
            .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
            .setCancelable(true)
            .setWindowAnimations(R.style.e)
            .showDelayed()
    }

    class SortDialogCallback(private val fragment: VIPFriendFragment): DialogBuilder.ViewCallback<DividerTextBinding> {
        override fun onViewCreated(binding: DividerTextBinding, dialog: Dialog) {
            bindDialog(binding, dialog)
        }

        // -------------------------
        private fun bindDialog(binding: DividerTextBinding, dialog: Dialog) {
            // The three rows share one handler; each row's tag carries its sort value.
            for (subtitleText in listOf(
                binding.subtitleText,
                binding.detailText,
                binding.hintText
            )) {
                subtitleText.setOnClickListener {
                    onSortOptionClicked(fragment, subtitleText, dialog, it)
                }
            }
            binding.titleText.setOnClickListener { dismissDialog(dialog, it) }
        }

        private fun onSortOptionClicked(
            fragment: VIPFriendFragment,
            subtitleText: TextView,
            dialog: Dialog,
            view: View
        ) {
            fragment.keyword = ""
            // The row's tag must be an integer string, otherwise toInt throws. The cursor was
            // cleared on the line above so that the response replaces the list rather than
            // appending.
            fragment.sortType = subtitleText.tag.toString().toInt()
            fragment.binding.actionText.text = subtitleText.text
            fragment.requestFriends()
            dialog.dismiss()
        }

        private fun dismissDialog(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }

    // -------------------------------------------------------------
    // 根据请求结果，更新列表数据
    private fun handleFriendsResult(bean: CommonBean<List<AIFriends>>) {
        // A next cursor of "-1" marks the last page, so the footer switches to its end state;
        // otherwise the load-more spinner just stops.
        if (bean.next_cursor == "-1") {
            updateFooter(adapter!!, binding.refreshLayout, createEmptyView(), true)
        } else {
            binding.refreshLayout.finishLoadMore()
        }
        // Checked before keyword is overwritten below: an empty cursor means this response is the
        // first page.
        if (keyword == "") {
            topFriends = bean.top_friend_list?.toMutableList()
            friends.clear()
            bean.friend_list?.let { friends.addAll(it.toList()) }
            @Suppress("UNCHECKED_CAST") adapter?.updateItems(friends as MutableList<Any>)
            adapter?.notifyDataSetChanged()
        } else {
            // Appended rows start after the existing ones, e.g. 40 loaded plus 20 new notifies the
            // range 40 to 59.
            val startPosition: Int = friends.size
            bean.friend_list?.let { friends.addAll(it.toList()) }
            adapter?.notifyItemRangeInserted(startPosition, bean.friend_list?.size ?: 0)
        }
        // A null cursor becomes empty, so the next request starts from the first page again.
        keyword = bean.next_cursor ?: ""

        // Must run before the loop below: it blanks all six slots, and the loop then redraws only
        // the occupied ones, leaving empty slots as placeholders.
        refreshTopIcons()

        // Each pinned friend is drawn into the slot its index names, with a null index treated as
        // slot 0; the index must be 0 to 5 to address itemBindings.
        bean.top_friend_list?.forEachIndexed { _, aiFriends ->
            setVIPFriendUI(
                pos = (aiFriends.index ?: 0).toInt(),
                aiFriends = aiFriends,
                itemFriend = itemBindings[(aiFriends.index ?: 0).toInt()],
                isTopIcon = true
            )
        }
    }

    // -------------------------------------------------------------
    // item 更新 UI
    @Suppress("ConstantConditionIf", "UNUSED_VALUE")
    private fun setVIPFriendUI(
        pos: Int,
        aiFriends: AIFriends,
        itemFriend: MineHeaderBaseBinding,
        isTopIcon: Boolean? = false
    ) {
        // The reminder bubble starts hidden; for pinned slots, layoutReminder shows it again only
        // when reminder text exists.
        itemFriend.F.visibility = View.GONE
        // A null isTopIcon takes the pinned branch below, the same as true.
        if (isTopIcon != null && !isTopIcon) {
            itemFriend.y.visibility = View.GONE
            itemFriend.G.background = null
            // A quarter of the screen width, e.g. 1080px gives 270px, matching the four-column
            // grid.
            itemFriend.G.updateLayoutParams { width = ScreenUtils.screenWidth() / 4 }
            itemFriend.v.visibility = View.VISIBLE
            itemFriend.B.visibility = View.GONE
            ImageLoader.loadUrl(requireActivity(), aiFriends.head_url, itemFriend.C)
            itemFriend.w.visibility = View.GONE
            itemFriend.K.visibility = View.GONE
            itemFriend.x.visibility = View.VISIBLE
            itemFriend.L.visibility = View.VISIBLE
            itemFriend.J.text = "${aiFriends.intimacy}"
            // The font shrinks when the value has four or more digits: 850 or -850 gives 14f, 1200
            // gives 9f, and null counts as 0.
            itemFriend.J.textSize = if (abs(aiFriends.intimacy ?: 0) in 0..999) 14f else 9f

            // Posted so infoLayout has been measured before adjustRootHeight reads its height.
            itemFriend.L.post { adjustRootHeight(itemFriend) }
        } else {
            itemFriend.y.visibility = View.VISIBLE
            // Posted so contentFrame has a measured width before the reminder bubble is sized
            // against it.
            itemFriend.G.post { bindReminder(itemFriend, aiFriends) }

            itemFriend.v.visibility = View.GONE
            itemFriend.B.visibility = View.VISIBLE
            if (isAdded) {
                ImageLoader.loadUrl(requireActivity(), aiFriends.image_url, itemFriend.B)
            }
            itemFriend.B.alpha =
                if (aiFriends.status == 1) 0.3f else 1.0f

            itemFriend.w.visibility = View.VISIBLE
            itemFriend.K.visibility = View.VISIBLE
            itemFriend.x.visibility = View.GONE
            itemFriend.L.visibility = View.GONE
            itemFriend.I.text = "${aiFriends.intimacy}"
            itemFriend.I.textSize = if (abs(aiFriends.intimacy ?: 0) in 0..999) 14f else 9f

            itemFriend.G.updateLayoutParams { height = DimenUtil.dpToPx(145f) }
        }

        // Applied after both branches, so grid cells also dim when status is 1.
        itemFriend.B.alpha =
            if (aiFriends.status == 1) 0.3f else 1.0f
        itemFriend.C.alpha =
            if (aiFriends.status == 1) 0.3f else 1.0f
        itemFriend.z.visibility = View.GONE

        if (aiFriends.name != null) {
            (aiFriends.name?.replace("(", "")?.replace(")", ""))
        }
        // A full-width open bracket is dropped by joining the first two pieces: "A（B）" shows as
        // "AB）", and any later pieces are not shown.
        if (aiFriends.name?.contains("（") == true) {
            val topIconName = aiFriends.name?.split('（')
            if (topIconName != null && topIconName.size > 1) {
                itemFriend.K.text = "${topIconName[0]}${topIconName[1]}"
                itemFriend.L.text = "${topIconName[0]}${topIconName[1]}"
            }
        } else {
            itemFriend.K.text = aiFriends.name
            itemFriend.L.text = aiFriends.name
        }

        // These listeners are set on each bind, so a rebound cell acts on its current friend.
        itemFriend.G.setOnClickListener {
            onFriendClicked(aiFriends, itemFriend, it)
        }
        itemFriend.G.setOnLongClickListener {
            startFriendDrag(itemFriend, isTopIcon, aiFriends, pos, it)
        }
    }

    // -------------------------------------------------------------
    private fun adjustRootHeight(thisWith: MineHeaderBaseBinding) {
        // The frame is the info block's measured height plus 28dp, e.g. 120px plus 84px gives
        // 204px.
        val spaceHeight = DimenUtil.dpToPx(28f)
        thisWith.G.updateLayoutParams { height = thisWith.x.measuredHeight + spaceHeight }
    }

    private fun bindReminder(thisWith: MineHeaderBaseBinding, aiFriends: AIFriends) {
        thisWith.H.text = aiFriends.reminder_content
        // Measuring unconstrained gives the bubble its natural height, which layoutReminder reads
        // for the negative margin.
        thisWith.F.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        thisWith.F.post { layoutReminder(thisWith, aiFriends) }
    }

    private fun layoutReminder(thisWith: MineHeaderBaseBinding, aiFriends: AIFriends) {
        val layoutParams = thisWith.F.layoutParams as FrameLayout.LayoutParams
        // The negative top margin lifts the bubble above the content frame by its own height, e.g.
        // 40px high gives topMargin -40; the width matches the frame.
        layoutParams.width = thisWith.G.measuredWidth
        layoutParams.topMargin = -thisWith.F.measuredHeight
        thisWith.F.visibility =
            if (aiFriends.reminder_content.isNullOrBlank()) View.GONE else View.VISIBLE
        thisWith.F.layoutParams = layoutParams
    }


    // -------------------------------------------------------------
    // 联系人 item 点击
    private fun onFriendClicked(
        aiFriends: AIFriends,
        thisWith: MineHeaderBaseBinding,
        view: View
    ) {
        // Status 1 blocks opening and shows a toast instead; the same status dims the cell.
        if (aiFriends.status != 1) {
            val allFriends = mutableListOf<AIFriends>()
            // The list is built from pinned and grid friends, but only the chosen friend's id and
            // mode are passed on below.
            topFriends?.toList()?.let { allFriends.addAll(it) }
            allFriends.addAll(friends)

            // Story mode is read from a JSON map saved under FRIEND_MODE_MAP, keyed by ai_user_id;
            // a missing key counts as false.
            val jsonString = AppPreferences.getInstance().getString("FRIEND_MODE_MAP")
            val typeToken = object : TypeToken<HashMap<String, Boolean>>() {}.type
            // 字符串为空或空白，则使用空Map，否则从JSON加载已保存的Map
            val modeMap: HashMap<String, Boolean> = if (jsonString.isNullOrBlank()) {
                hashMapOf()
            } else {
                Gson().fromJson(jsonString, typeToken)
            }
            // 读取当前这个朋友是不是“故事模式”
            val isStoryMode = modeMap[aiFriends.ai_user_id] == true
            // 清空 reminder 内容并发送
            if (!aiFriends.reminder_content.isNullOrBlank()) {
                // The reminder is cleared on the shared model object, so the bubble stays hidden
                // on the next bind of this friend.
                aiFriends.reminder_content = ""
            }

            Navigator.launchContainerFromFragment(
                this,
                "com.welledor.huanhuan.ui.chat.AIViewerFragment",
                bundleOf(
                    "AI_USER_ID" to aiFriends.ai_user_id,
                    "is_story_mode" to isStoryMode,
                )
            )
        } else {
            ToastUtil.toastShort(thisWith, FragmentUtil.getFragmentString(this, R.string.x2))
        }
    }

    // 启动拖拽，返回是否拦截事件
    private fun startFriendDrag(
        thisWith: MineHeaderBaseBinding,
        isTopIcon: Boolean?,
        aiFriends: AIFriends,
        pos: Int,
        view: View
    ): Boolean {
        // A 70ms vibration marks the start of the drag.
        val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(70)
        thisWith.G.background = null
        val dragShadow = View.DragShadowBuilder(view)
        // The drag listener lives only on the dragged view and is removed again at drag end, so
        // each long press installs a fresh one bound to this friend and start position.
        view.setOnDragListener { v, event ->
            onFriendDrag(isTopIcon, thisWith, aiFriends, view, pos, v, event)
        }
        // No clip data or local state is passed; the drop target is worked out from coordinates at
        // drag end.
        view.startDrag(null, dragShadow, null, 0)
        // Returning true consumes the long press so no click follows.
        return true
    }

    private fun onFriendDrag(
        isTopIcon: Boolean?,
        thisWith: MineHeaderBaseBinding,
        aiFriends: AIFriends,
        view: View,
        pos: Int,
        v: View,
        event: DragEvent,
    ): Boolean {
        when (event.action) {
            DragEvent.ACTION_DRAG_ENDED -> {
                Log.d("drag22", "")
                binding.contentLayout.visibility = View.GONE
                dragTimer?.cancel()
                dragTimer = null
                var hasExsitPos = false
                // -2 means no move is requested; -1 is sent for a pinned friend dropped below the
                // fifth slot; 0 to 5 names a target slot.
                var targetIndex = -2
                itemBindings.forEachIndexed { index, itemFriend ->
                    val ltr = IntArray(2)
                    itemFriend.G.getLocationOnScreen(ltr)
                    // The drop point is tested against each slot's on-screen rectangle, using
                    // strict bounds.
                    if (event.x > ltr[0] && event.x < ltr[0] + itemFriend.G.measuredWidth
                        && event.y > ltr[1] && event.y < ltr[1] + itemFriend.G.measuredHeight
                    ) {
                        // A pinned friend dropped on its own slot does nothing; a grid friend
                        // takes any slot it lands on.
                        if (isTopIcon != false) {
                            if (index != pos) {
                                topFriends?.forEach {
                                    // For an occupied target, the occupant is moved to the drag
                                    // start first, and the dragged friend is moved only in that
                                    // request's callback. Example: dragging slot 1 onto slot 3
                                    // sends the occupant to 1, then the dragged friend to 3.
                                    if (it.index != null && it.index == index.toLong()) {
                                        // 先把占位的 friend 移到拖拽起点，再移动当前 friend
                                        OneHttpClient.instance.setFriendIndex(
                                            arrayOf(
                                                "ai_user_id" to it.ai_user_id,
                                                "index" to pos
                                            ),
                                            { user -> requestAddFriend(aiFriends, index, user) }
                                        )
                                        hasExsitPos = true
                                    }
                                }
                                // An occupied target has its two requests already chained above,
                                // so no direct move is queued.
                                if (!hasExsitPos) {
                                    targetIndex = index
                                }
                            }
                        } else {
                            targetIndex = index
                        }
                    }
                }

                val ltri = IntArray(2)
                binding.friendItem5.G.getLocationOnScreen(ltri)
                // Uses friendItem5's bottom edge as the line; a pinned friend released below it is
                // sent with index -1, overriding any slot match.
                if (isTopIcon == true
                    && event.y > ltri[1] + binding.friendItem5.G.measuredHeight
                ) {
                    targetIndex = -1
                }
                if (targetIndex != -2) {
                    OneHttpClient.instance.setFriendIndex(
                        arrayOf(
                            "ai_user_id" to aiFriends.ai_user_id,
                            "index" to targetIndex
                        ),
                        { resetAfterAdd(it) }
                    )
                }
                // Nothing was moved, so the cover, name and icon hidden at drag start are
                // restored.
                if (targetIndex == -2 && !hasExsitPos) {
                    thisWith.B.visibility = View.VISIBLE
                    if (isTopIcon == true) {
                        thisWith.w.visibility = View.VISIBLE
                        thisWith.K.text = aiFriends.name
                        thisWith.K.visibility = View.VISIBLE
                    } else {
                        thisWith.L.text = aiFriends.name
                        thisWith.L.visibility = View.VISIBLE
                    }
                    thisWith.z.visibility = View.GONE
                }
                view.setOnDragListener(null)
            }

            DragEvent.ACTION_DRAG_STARTED -> {
                Log.d("drag22", "down")
                // Only pinned slots change look during a drag; a grid cell keeps its content.
                if (isTopIcon == true) {
                    thisWith.G.background = DrawableCreator.Builder()
                        .setCornersRadius(DimenUtil.dpToPx(8f).toFloat())
                        .setGradientColor(Color.parseColor(""), Color.parseColor(""))
                        .setStrokeWidth(DimenUtil.dpToPx(1f).toFloat())
                        .setStrokeColor(Color.parseColor(""))
                        .build()
                    thisWith.B.visibility = View.GONE
                    thisWith.w.visibility = View.GONE
                    thisWith.K.text = ""
                    thisWith.z.visibility = View.VISIBLE
                    binding.contentLayout.visibility = View.VISIBLE
                }
            }
        }
        return true
    }

    // -------------------------------------------------------------
    // 添加 friend 到 VIP 列表
    private fun requestAddFriend(aiFriends: AIFriends, i: Int, it: User) {
        // The second step of a swap: runs after the occupant has moved, then reloads through
        // resetAfterMove.
        OneHttpClient.instance.setFriendIndex(
            arrayOf(
                "ai_user_id" to aiFriends.ai_user_id,
                "index" to i
            ),
            { resetAfterMove(it) }
        )
    }

    private fun resetAfterMove(it: User) {
        // The pin layout has changed, so the cursor and sort are reset and the first page is
        // reloaded.
        keyword = ""
        sortType = 0
        requestFriends()
    }

    private fun resetAfterAdd(it: User) {
        keyword = ""
        sortType = 0
        requestFriends()
    }

    // -------------------------------------------------------------
    // 刷新 VIP 标志位
    private fun refreshTopIcons() {
        // Each slot is first shown as an empty placeholder with its icon and a cleared name;
        // occupied slots are redrawn afterwards by handleFriendsResult.
        itemBindings.forEachIndexed { index, itemFriend ->
            itemFriend.z.visibility = View.VISIBLE
            itemFriend.w.visibility = View.INVISIBLE
            itemFriend.B.setImageResource(0)
            itemFriend.K.visibility = View.VISIBLE
            itemFriend.K.text = ""
            itemFriend.F.visibility = View.GONE
            itemFriend.z.setImageResource(R.drawable.l)
            // Slot 5 shows a different icon and the gift badge when the user's is_vip is false.
            if (index == 5 && App.instance.user.is_vip == false) {
                itemFriend.z.setImageResource(R.drawable.O)
                itemFriend.M.visibility = View.VISIBLE
            }
            ClickGuard.bindClick(itemFriend.G, true) { onTopItemClicked(index) }
        }
    }

    // VIP 点击
    private fun onTopItemClicked(index: Int) {
        // Slot 5 opens the configured wallet page when is_vip is false; any other tap on an empty
        // slot opens TopPositionDialog for that slot.
        if (index == 5 && App.instance.user.is_vip == false) {
            Navigator.openWebUrlFromFragment(
                this,
                App.instance.config?.wallet_url
            )
        } else {
            TopPositionDialog(index).apply {
                show(this@VIPFriendFragment.childFragmentManager, "")
                // On confirm, the list reloads from the first page with the default sort.
                setOnConfirm { resetAndReload() }
            }
        }
    }

    private fun resetAndReload() {
        keyword = ""
        sortType = 0
        requestFriends()
    }

    // -------------------------------------------------------------
    // 请求数据
    private fun requestFriends() {
        // keyword is sent as the cursor, where empty means first page; every response goes through
        // handleFriendsResult.
        OneHttpClient.instance.getFriendList(
            arrayOf("cursor" to keyword, "sort_type" to sortType),
            { handleFriendsResult(it) }
        )
    }

    // -------------------------------------------------------------
    // event
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registered here and unregistered in onDestroyView. The two must stay paired, because
        // EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private var hidden: Boolean = false
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        // Consumes the one-shot flag from onResume, which has already requested the list.
        if (skipRefresh) {
            skipRefresh = false
            return
        }

        if (!hidden) {
            // Becoming visible clears the cursor and resets the footer from its end state, so the
            // list reloads from the first page.
            keyword = ""
            pageTag = ""
            updateFooter(adapter!!, binding.refreshLayout, createEmptyView(), false)
            requestFriends()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChanged(user: User) {
        // On logout, the grid and slots are cleared to placeholders; on login, the list reloads
        // from the first page.
        if (App.instance.isLoggedIn() == false) {
            adapter?.data?.clear()
            adapter?.notifyDataSetChanged()
            refreshTopIcons()
        } else {
            keyword = ""
            requestFriends()
        }
    }

    override fun onResume() {
        super.onResume()
        // A resume while visible reloads and sets skipRefresh for the next onHiddenChanged. While
        // autoLoginEnabled is set, the reload is skipped and the flag is cleared once, leaving the
        // login event to trigger the reload.
        if (!hidden && !App.instance.autoLoginEnabled) {
            skipRefresh = true
            keyword = ""
            requestFriends()
        } else {
            App.instance.autoLoginEnabled = false
        }
    }
}
