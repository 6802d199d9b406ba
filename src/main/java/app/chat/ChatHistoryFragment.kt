/*
 * Shows one of four lists in a single pull-to-refresh screen: recent chat sessions, friends to
 * accept, group members to invite or share to, and stranger sessions, chosen by the mode flags.
 * requestData picks the endpoint from those flags and hands each page to onDataLoaded, and
 * bindItem styles every row by the same flags, so a row's look and its click actions follow the
 * data source. In session mode a row can be opened, its unread badge dragged away, or the session
 * deleted from a long-press popup. EventBus login events, hide/show changes and onResume share the
 * hidden and resumeSkipped fields to decide when the list is cleared and reloaded.
 */
package app.chat

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import app.argument.FragmentArgument
import androidx.fragment.app.DialogFragment
import app.util.BundleUtils
import app.common.ImageLoader
import app.databinding.ItemDragCardBinding
import app.databinding.SingleTextBinding
import app.common.ScreenUtils as StatusBarUtil
import app.ui.BaseListFragment
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.ChatHistory
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.onehttp.OneHttpClient
import kotlin.reflect.typeOf
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatHistoryFragment : BaseListFragment<ChatHistory, ItemDragCardBinding>() {

    /**
     * Mode flags held through FragmentArgument delegates. With isFriends or isInvite set, rows use
     * the simpler friend/invite layout; with neither set, rows are full session cards.
     */
    var isFriends by FragmentArgument(this, "", false, typeOf<Boolean>())
    var isInvite by FragmentArgument(this, "", false, typeOf<Boolean>())
    /**
     * Overwritten in loadData from the EXTRA_TYPE argument, which the type-3 row click passes as
     * true when it opens a nested instance of this fragment.
     */
    var isStranger by FragmentArgument(this, "", false, typeOf<Boolean>())
    /**
     * Sent as "index" in the acceptInvite request after a friend is added.
     */
    var targetFriendIndex: Int? by FragmentArgument(this, "", 0, typeOf<Int?>())
    /**
     * Sent as business_id in sendInvite and, unless inviteType is 28, as group_id when fetching
     * the member list.
     */
    var inviteId: String? by FragmentArgument(this, "", "", typeOf<String?>())
    /**
     * Value 28 changes the action label and sends an empty group_id to fetchGroupList.
     */
    var inviteType: Int? by FragmentArgument(this, "", 0, typeOf<Int?>())

    /**
     * Set by onResume and consumed by the next onHiddenChanged, which then returns without
     * reloading.
     */
    private var resumeSkipped = false
    /**
     * Mirrors the last onHiddenChanged value so onResume can tell whether the fragment is
     * currently hidden.
     */
    private var hidden = false
    /**
     * ai_user_id values whose invite succeeded; bindItem reads it so a recycled row keeps the sent
     * label and disabled button after scrolling.
     */
    private val sentInviteIds = mutableSetOf<Any?>()

    override val config =
        ListConfig().apply {
            itemLayoutId = R.layout.item_drag_card
        }


    /**
     * Rows are recycled, so every visibility, text and listener is set on each bind instead of
     * relying on the previous state of the binding.
     */
    override fun bindItem(data: ChatHistory, binding: ItemDragCardBinding, position: Int) {
        // Group cards (type 1) get 8dp rounded corners; every other type uses a radius of 100 so
        // the avatar appears round.
        val isGroupCard = data.type == 1
        val isAvatarRound = !isGroupCard
        binding.ivUserAvatar.setRadius(if (isAvatarRound) 100f else DimenUtil.dp2px(8f).toFloat())
        // title and subtitle are written into swapped views here; the friend/invite branch later
        // overwrites subtitleText with the name.
        binding.subtitleText.text = data.title
        binding.titleText.text = data.subtitle
        binding.countText.text = data.time
        // Reset before the branches below, which turn these back on only for year-VIP or VIP
        // sessions.
        binding.badgeFrame.isVisible = false
        binding.closeIcon.isVisible = false

        if (!isFriends && !isInvite) {
            val builderItem = binding
            builderItem.cardFrame.isVisible = true
            // Type 3 is the stranger-messages entry and shows a fixed icon instead of a loaded
            // avatar.
            val isBot = data.type == 3
            if (isBot) {
                builderItem.ivUserAvatar.setImageResource(R.drawable.ic_stranger)
            } else {
                var avatarUrl = data.head_url
                if (isFriends) {
                    avatarUrl = data.head_pic
                }
                ImageLoader.loadUrl(context, avatarUrl, builderItem.ivUserAvatar)
                // A year-VIP profile swaps the plain frame for the badge frame and loads the
                // avatar again into the badge image; a plain VIP only shows closeIcon.
                val isYearVip = data.profile?.is_year_vip == true
                if (isYearVip) {
                    builderItem.cardFrame.isVisible = false
                    builderItem.badgeFrame.isVisible = true
                    var headUrl = data.head_url
                    ImageLoader.loadPlaceholder(requireContext(), headUrl, builderItem.ivUserAvatarYear)
                } else {
                    val isVip = data.profile?.is_vip == true
                    if (isVip) {
                        builderItem.closeIcon.isVisible = true
                    }
                }
            }
            // The cover icon shows only for a muted session with no unread messages, so an unread
            // count always wins over the mute marker.
            builderItem.coverImage.isVisible = data.unread_total == 0 && data.is_no_disturb == true
            builderItem.dragIndicator.isVisible = data.unread_total != 0
            // Counts above 99 are capped; for example 150 shows "99+", while 7 shows "7".
            builderItem.dragIndicator.text =
                if ((data.unread_total ?: 0) > 99) "99+" else data.unread_total.toString()
            val item1 = data
            // Dragging the badge away tells the server to dismiss the session, then asks
            // MainActivity to refresh the global unread count.
            builderItem.dragIndicator.setOnDismissAction { view ->
                OneHttpClient.getInstance().dismissSession(
                    arrayOf(
                        "session_id" to item1.session_id
                    ), {
                    MainActivity.getInstance().refreshUnreadCount()
                })
            }

            // While the badge is being dragged, the RecyclerView is told not to intercept and
            // pull-to-refresh is off, so the drag is not taken over as a scroll or refresh. Both
            // are restored on UP or CANCEL, and returning false leaves the event for the badge
            // view itself.
            builderItem.dragIndicator.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        recyclerView.requestDisallowInterceptTouchEvent(true)
                        refreshLayout.setEnableRefresh(false)
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        recyclerView.requestDisallowInterceptTouchEvent(false)
                        refreshLayout.setEnableRefresh(true)
                    }
                }
                return@setOnTouchListener false
            }

            // The list's bottom margin becomes 52dp once the last row binds and is kept from then
            // on; layout params are only reassigned when the margin changes.
            if (position == dataList.size - 1) {
                val layoutParams = recyclerView.layoutParams as ViewGroup.MarginLayoutParams
                if (layoutParams.bottomMargin != DimenUtil.dp2px(52f)) {
                    layoutParams.setMargins(
                        0,
                        0,
                        0,
                        DimenUtil.dp2px(52f)
                    )
                    recyclerView.layoutParams = layoutParams
                }
            }

            // Pinned sessions get a faint tint on the row background; the rest get a fully
            // transparent one.
            val isTop = data.is_top == true
            builderItem.bottomBar.background =
                DrawableCreator.Builder().setSolidColor(
                    Color.parseColor(if (isTop) "#0DFFFFFF" else "#00000000")
                )
                    .build()
            with(ClickGuard) {
                // Only direct chats (type 2) open the profile from the avatar; taps on other types
                // do nothing here.
                guardClick(builderItem.flAvatar) {
                    if (data.type == 2) {
                        Navigator.launchContainerFromFragment(
                            this@ChatHistoryFragment,
                            "app.profile.ProfileFragment",
                            BundleUtils.toBundle("EXTRA_ID" to data.profile?.user_id)
                        )
                    }
                }
            }
            builderItem.bottomBar.setOnClickListener {
                // The badge is hidden at once on open, without waiting for a reload.
                builderItem.dragIndicator.isVisible = false
                // Type picks the destination: 0 opens the AI viewer, with story mode when mode is
                // 1, 1 opens group chat, 2 opens a direct chat with the profile user, and 3 opens
                // another instance of this fragment in stranger mode.
                when (data.type) {
                    0 -> {
                        Navigator.launchContainerFromFragmentWithPairs(
                            this@ChatHistoryFragment,
                            "com.welledor.huanhuan.ui.chat.AIViewerFragment",
                            "AI_USER_ID" to data.ai_user_id,
                            "is_story_mode" to (data.mode == 1)
                        )
                    }
                    1 -> {
                        Navigator.launchContainerFromFragmentWithPairs(
                            this@ChatHistoryFragment,
                            "app.chat2.GroupChatFragment",
                            "EXTRA_ID" to data.group_id
                        )
                    }
                    2 -> {
                        Navigator.launchContainerFromFragment(
                            this@ChatHistoryFragment,
                            "app.chat.ChatFragment",
                            BundleUtils.toBundle("EXTRA_ID" to data.profile?.user_id)
                        )
                    }
                    3 -> {
                        var stranger = true
                        Navigator.launchContainerFromFragment(
                            this@ChatHistoryFragment,
                            ChatHistoryFragment::class.java.canonicalName,
                            BundleUtils.toBundle("EXTRA_TYPE" to stranger)
                        )
                    }
                }
            }
            val isOfficial = data.is_official == true
            if (isOfficial) {
                // Official sessions consume the long press without showing the popup, so they
                // cannot be deleted here.
                builderItem.bottomBar.setOnLongClickListener {
                    return@setOnLongClickListener true
                }
            } else {
                // The delete callback looks the session up in dataList again and removes it only
                // while it is still there.
                builderItem.bottomBar.setOnLongClickListener {
                    // Inflated with no parent because it becomes the content of a PopupWindow
                    // rather than part of the row layout.
                    val binding: SingleTextBinding = DataBindingUtil.inflate(
                        layoutInflater,
                        R.layout.single_text,
                        null,
                        false
                    )
                    // -2 is WRAP_CONTENT for both width and height, so the popup takes the size of
                    // the single text view.
                    var popupWindow = PopupWindow(
                        -2,
                        -2
                    )
                    popupWindow.contentView = binding.root
                    popupWindow.isOutsideTouchable = true
                    val numArr = IntArray(2)
                    // Screen position of the pressed row, used below to place the popup.
                    it.getLocationOnScreen(numArr)

                    binding.textView.setOnClickListener {
                        popupWindow.dismiss()
                        val chatHistory = data
                        this@ChatHistoryFragment.apply {
                            OneHttpClient.getInstance().deleteSession(
                                arrayOf(
                                    "session_id" to chatHistory.session_id
                                ), {
                                val index = dataList.indexOf(chatHistory)
                                if (index >= 0) {
                                    var messageRes = R.string.delete_success
                                    var fragmentString = FragmentUtil.getFragmentString(
                                        this,
                                        messageRes
                                    )
                                    ToastUtil.toastShort(
                                        this,
                                        fragmentString
                                    )
                                    // After the row is removed, an empty adapter triggers
                                    // autoRefresh, so deleting the last session reloads the list
                                    // instead of leaving it blank.
                                    dataList.removeAt(index)
                                    adapter.notifyItemRemoved(index)
                                    adapter.notifyItemChanged(index)
                                    val data = adapter.data
                                    if (data != null && data.size == 0)
                                        refreshLayout.autoRefresh()
                                }
                            })
                        }
                    }
                    // Measuring with 0, which is MeasureSpec.UNSPECIFIED, fills measuredWidth and
                    // measuredHeight before the popup is shown, as the position math needs them.
                    binding.root.measure(0, 0)
                    // Centres the popup on the row horizontally. For a row at x 0 and 1080px wide
                    // with a 200px popup, x is 0 + 540 - 100 = 440, and y is the row top plus the
                    // popup height.
                    popupWindow.showAtLocation(
                        it,
                        0,
                        numArr[0] + (it.width / 2) - (popupWindow.contentView.measuredWidth / 2),
                        numArr[1] + popupWindow.contentView.measuredHeight
                    )
                    return@setOnLongClickListener true
                }
            }
        } else {
            // Friend and invite rows use the same card, but only name, avatar and an action
            // button; the session-only views are hidden.
            binding.cardFrame.isVisible = true
            // Friend-list rows carry head_pic, while invite rows built in requestData only fill
            // head_url.
            ImageLoader.loadUrl(
                context,
                if (isFriends) data.head_pic else data.head_url,
                binding.ivUserAvatar
            )
            // The action bar is hidden for rows whose status is 1.
            binding.bottomBar.isVisible = data.status != 1
            binding.subtitleText.text = data.name
            binding.subtitleText.textSize = 16f
            binding.titleText.isVisible = false
            binding.countText.isVisible = false
            binding.dragIndicator.isVisible = false
            binding.coverImage.isVisible = false
            if (isFriends) {
                binding.subtitleText.setTextColor(Color.parseColor("#ffffff"))
                binding.actionText.isVisible = true
                binding.actionText.background =
                    DrawableCreator.Builder().setCornersRadius(DimenUtil.dp2px(100f).toFloat())
                        .setSolidColor(-7057730)
                        .build()
                // Adding a friend is chained: addFriend, then the row removal and acceptInvite
                // from inside its success callback.
                binding.actionText.setOnClickListener {
                    OneHttpClient.getInstance().addFriend(
                        arrayOf(
                            "ai_user_id" to data.ai_user_id
                        ), {
                        // The accepted row is removed only if it is still in dataList.
                        // acceptInvite then runs, and on success it closes the parent
                        // dialog when this fragment sits inside AddFriendDialogFragment.
                        val index = dataList.indexOf(data)
                        if (index >= 0) {
                            dataList.removeAt(index)
                            adapter.notifyItemRemoved(index)
                            adapter.notifyItemChanged(index)
                        }
                        OneHttpClient.getInstance().acceptInvite(
                            arrayOf(
                                "ai_user_id" to data.ai_user_id,
                                "index" to targetFriendIndex
                            ), {
                            var parentFragment = this@ChatHistoryFragment.parentFragment
                            if (parentFragment is DialogFragment) { // AddFriendDialogFragment, the friends-mode host
                                var addFriendDialogFragment: DialogFragment? =
                                    parentFragment
                                addFriendDialogFragment?.let { addFriendDialogFragment1 -> addFriendDialogFragment1.dialog?.dismiss() }
                            }
                        })
                    })
                }
            } else {
                binding.subtitleText.setTextColor(Color.parseColor("#151515"))
                binding.actionText.isVisible = true
                var builder = inviteType
                // Type 28 is a share instead of an invite
                val sent = data.ai_user_id in sentInviteIds
                binding.actionText.text =
                    (if (sent) "已" else "") + (if (builder == 28) "分享" else "邀请")
                binding.actionText.isEnabled = !sent
                // Invite-mode buttons get 6dp corners, while the friend-mode button above uses a
                // fully rounded pill.
                val builder2 = DrawableCreator.Builder()
                    .setCornersRadius(DimenUtil.dp2px(6f).toFloat())
                val solidColor2 = builder2.setSolidColor(-7057730).build()
                binding.actionText.background = solidColor2
                binding.actionText.setOnClickListener {
                    OneHttpClient.getInstance().sendInvite(
                        arrayOf(
                            "type" to inviteType,
                            "to_profile_id" to data.ai_user_id,
                            "business_id" to inviteId
                        ), {
                        // Recording the id first keeps later rebinds in step with the label and
                        // disabled state set directly on this binding below.
                        sentInviteIds.add(data.ai_user_id)
                        with(binding) {
                            var textView: TextView = binding.actionText
                            var builder = inviteType
                            var str2 = if (builder == 28) "分享" else "邀请"
                            var typeText = "已$str2"
                            textView.text = typeText
                            binding.actionText.isEnabled = false
                        }
                    })
                }
            }
        }
    }

    /**
     * keyword is sent as the paging cursor and pageTag is set from next_cursor, or "" when absent.
     * The flags are checked in order friends, stranger, invite, otherwise sessions, so only the
     * first true flag picks the endpoint. Every failure path only ends the refresh.
     */
    override fun requestData(disableLoading: Boolean) {
        if (isFriends) {
            OneHttpClient.getInstance().fetchFriendList(
                arrayOf(
                    "cursor" to keyword
                ),
                { commonBean ->
                    pageTag = commonBean.next_cursor ?: ""
                    // The friend response carries its rows in list, while the other endpoints use
                    // data_list.
                    onDataLoaded(commonBean.list)
                },
                { error: Throwable -> finishRefreshing() }
            )
            return
        }
        if (isStranger) {
            OneHttpClient.getInstance().fetchStrangerList(
                arrayOf(
                    "cursor" to keyword
                ),
                { commonBean ->
                    pageTag = commonBean.next_cursor ?: ""
                    onDataLoaded(commonBean.data_list)
                },
                { error: Throwable -> finishRefreshing() }
            )
            return
        }
        if (isInvite) {
            // For type 28 no group filter is sent, so the member list is not narrowed by inviteId.
            val inviteId = if (inviteType != 28) this.inviteId else ""
            OneHttpClient.getInstance().fetchGroupList(
                arrayOf(
                    "group_id" to inviteId,
                    "cursor" to keyword
                ),
                { commonBean ->
                    pageTag = commonBean.next_cursor ?: ""
                    // Group members are shown as chat entries
                    onDataLoaded(commonBean.data_list?.map { relation ->
                        val history = ChatHistory()
                        history.ai_user_id = relation.user?.user_id
                        history.name = relation.user?.name
                        history.head_url = relation.user?.head_url
                        history
                    })
                },
                { error: Throwable -> finishRefreshing() }
            )
        } else {
            // The session list refreshes the global unread count each time a page is requested.
            MainActivity.getInstance().refreshUnreadCount()
            OneHttpClient.getInstance().fetchRecommendList(
                arrayOf(
                    "cursor" to keyword
                ),
                { commonBean ->
                    pageTag = commonBean.next_cursor ?: ""
                    onDataLoaded(commonBean.data_list)
                },
                { error: Throwable -> finishRefreshing() }
            )
        }
    }

    /**
     * Runs on the main thread on every User event. Logged out clears the rows; logged in resets
     * the cursor to "" and fetches the first page again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChanged(user: User) {
        if (!App.getInstance().isLoggedIn()) {
            adapter.data?.clear()
            adapter.notifyDataSetChanged()
        } else {
            keyword = ""
            requestData(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registering per view creation and unregistering in onDestroyView keeps one EventBus
        // registration per view, since EventBus throws when the same subscriber registers twice.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Becoming visible clears the rows and starts a full refresh, unless onResume set
     * resumeSkipped, in which case this one change is swallowed and the flag cleared.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        if (resumeSkipped) {
            resumeSkipped = false
            return
        }
        if (!hidden) {
            adapter.data?.clear()
            adapter.notifyDataSetChanged()
            refreshLayout.autoRefresh()
        }
    }

    /**
     * If the fragment is hidden, or pushEnabled is set, the push flag is cleared and nothing is
     * skipped; otherwise the next hide/show change is marked to skip its reload.
     */
    override fun onResume() {
        super.onResume()
        if (hidden || App.getInstance().pushEnabled) {
            App.getInstance().pushEnabled = false
        } else {
            resumeSkipped = true
        }
    }

    /**
     * Status bar, mode and layout settings are assigned before super.loadData() is called.
     */
    override fun loadData() {
        val statusBarConfig = ImmersionBar.with(this, false)
        // Dark status-bar text and navigation icons everywhere except the friend list, which uses
        // the dark theme set below.
        statusBarConfig.statusBarDarkFont(!isFriends, 0.2f)
        statusBarConfig.navigationBarDarkIcon(!isFriends)
        statusBarConfig.init()
        isStranger = arguments?.getBoolean("EXTRA_TYPE") ?: false
        if (isStranger) {
            config.actionText = "陌生人消息"
        }
        // The friend list gets the dark background and darkTheme flag; all other modes use the
        // second colour.
        config.backgroundColor = if (isFriends) 4279571733L else 4294967295L
        config.darkTheme = isFriends
        val layoutParams = refreshLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Only the plain session list is pushed below the status bar plus 42dp; friend, invite and
        // stranger screens start at the top.
        layoutParams.topMargin =
            if (!isFriends && !isInvite && !isStranger)
                StatusBarUtil.getStatusBarHeight(requireContext()) + DimenUtil.dp2px(42f)
            else 0
        refreshLayout.layoutParams = layoutParams
        super.loadData()
    }
}
