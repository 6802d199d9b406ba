/*
 * Shows one chat channel's messages in a RecyclerView, loads older pages by cursor as the user
 * scrolls up, and builds a long-press menu for each message. loadData sets up the list, the item
 * binder and the scroll listener, then calls loadMessages. loadMessages either replaces or
 * prepends to the messages list and the adapter. addMessage, replaceMessage and insertMessageAfter
 * change the adapter's data directly as messages arrive. The scroll listener, loadAllHistory and
 * loadMessages share keyword (the paging cursor), requestedCursors, loadingMore, historyTotal and
 * unreadTotal, and report list position to the parent GroupChatFragment through updateScrollTips.
 * Menu actions post to OneHttpClient: edit, regenerate and delete then patch the matching row, and
 * recall reloads the list.
 */
package app.chat2

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.text.htmlEncode
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.AppHelper
import app.common.DialogUtils
import app.common.ImageLoader
import app.common.LinkTextHelper
import app.common.ScreenUtils
import app.databinding.MessageItemBinding
import app.databinding.RecyclerBinding
import app.databinding.SearchBarBaseBinding
import app.databinding.StatsBarBaseBinding
import app.delegate.StateProperty
import app.dialog2.AppDialogs
import app.ui.BaseFragment
import app.ui.DialogBuilder
import app.ui.MessageAdapter
import app.ui.util.ClickGuard.clickWithGuard
import app.ui.util.DimenUtil.dpToPx
import app.ui.util.FragmentUtil
import app.ui.util.TextViewHelper
import app.ui.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AtBean
import com.welledor.huanhuan.data.ChannelList
import com.welledor.huanhuan.data.GroupDetail
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.view.WrapContentLinearLayoutManager
import com.welledor.onehttp.OneHttpClient
import kotlin.math.max

/**
 * Expects to sit inside a GroupChatFragment: every parent call goes through a safe cast, so with
 * any other parent those calls are skipped.
 */
class MessageListFragment : BaseFragment<RecyclerBinding>(R.layout.M0) {

    /**
     * 是否在上滑，用于控制历史消息加载
     */
    private var scrollingUp = false
    /**
     * Set while a page request is in flight and cleared in both of its callbacks. loadMessages
     * returns early while it is set, so at most one page request runs at a time.
     */
    private var loadingMore = false

    /**
     * 是否正在加载所有未读消息
     */
    private var loadingAllHistory = false
    /**
     * Holds the loading dialog shown by loadAllHistory, so the success or error path of
     * loadMessages can dismiss it later.
     */
    private var loadingDialog: DialogBuilder? = null

    /**
     * Selects the status-bar and navigation-icon shade in loadData and several row colours in the
     * binder, so it must be set before loadData runs.
     */
    var isDarkTheme: Boolean by StateProperty(this, "", null, Boolean::class)
    /**
     * The binder compares each message's sender with mine_member's user id to choose
     * own-versus-other colours. The menu reads mine_member's member and type to decide which
     * options appear.
     */
    var groupDetail: GroupDetail by StateProperty(this, "", null, GroupDetail::class)
    var channel: ChannelList by StateProperty(this, "", null, ChannelList::class)
    /**
     * Sent as channel_id with every page, edit, regenerate, revoke, delete and recall request.
     */
    var channelId: Int by StateProperty(this, "", null, Int::class)
    /**
     * Count of unread history messages. It drives the jump tip in scrollToLatestUnread, the stop
     * rule of loadAllHistory, and the badge decrease when those messages come into view; each path
     * that clears it sets it to 0.
     */
    var historyTotal: Int by StateProperty(this, "", null, Int::class)
    /**
     * New messages that arrived while the bottom was not in view. addMessage increments it, and it
     * is reset once the last row is fully visible.
     */
    var unreadTotal: Int by StateProperty(this, "", null, Int::class)

    /**
     * Local copy of the loaded pages. loadMessages replaces or prepends to it, and the menu uses
     * its size for the 30-row edit window and the 100-row recall window.
     */
    private var messages = mutableListOf<Message>()
    /**
     * Cursors already requested since the last refresh. A non-blank cursor found here makes
     * loadMessages return without a request, so each page is asked for at most once per refresh.
     */
    val requestedCursors = mutableListOf<String>()
    /**
     * Row data lives in this adapter. Most mutations act on messageAdapter.data and then notify by
     * index, so an index found in that list must be used before the list changes again.
     */
    val messageAdapter = MessageAdapter(context, R.layout.R1)

    /**
     * Searches from the end, so if two rows share an id, the later one is replaced. When the
     * adapter has no list or no matching id, nothing changes.
     */
    fun replaceMessage(targetMsgId: String, recvMsgData: Message) {
        val index = (messageAdapter.data as List<Message>?)?.indexOfLast { it.msg_id == targetMsgId }
        if (index != null && index >= 0) {
            messageAdapter.data?.set(index, recvMsgData)
            messageAdapter.notifyItemChanged(index)
        }
    }

    /** Puts [message] right after the message [targetMsgId]; nothing happens when it is not found. */
    fun insertMessageAfter(targetMsgId: String, message: Message) {
        // With a null list the elvis gives -1, which skips the insert just like a missing id. For
        // a match at 4, the new message goes in at 5 and only that slot is announced.
        val index = (messageAdapter.data as List<Message>?)?.indexOfLast { it.msg_id == targetMsgId } ?: -1
        if (index >= 0) {
            messageAdapter.data?.add(index + 1, message)
            messageAdapter.notifyItemInserted(index + 1)
        }
    }

    /**
     * Posting defers the scroll until after any pending layout, so rows just set or added are
     * counted. The large negative offset pushes the last row's top far above the edge, and
     * LinearLayoutManager stops at the end of the content, so the list rests on the bottom of the
     * last row even when that row is taller than the screen.
     */
    fun scrollToBottomDelayed() {
        try {
            binding.recyclerView.postDelayed({
                (binding.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    messageAdapter.dataCount() - 1, -100000
                )
            }, 0)
        } catch (e: Exception) {
        }

    }

    /**
     * Asks for confirmation, then posts the recall. On success it dismisses the loading view, runs
     * callback (the menu passes its popup dismissal), and calls loadMessages with its default
     * refresh, which reloads the channel from the newest page.
     */
    fun recallMessage(msgId: String, callback: () -> Unit) {
        AppDialogs.showTwoButtonDialog(
            requireActivity(),
            cancelText = "取消",
            confirmText = "继续",
            content = "回溯后，该条消息之后的内容都会被清除，请确认是否继续？",
            loadingTips = "回溯中"
        ) { dialog, loading ->
            OneHttpClient.getInstance().postRecall(
                arrayOf(
                    "msg_id" to msgId,
                    "channel_id" to channelId
                ),
                {
                    loading?.dismiss()
                    callback()
                    loadMessages()
                },
                {
                    loading?.dismiss()
                }
            )
        }
    }

    /**
     * Clears the tip with code -1 at once. After 500 ms, when layout has settled, it counts the
     * fully visible rows. Example: first fully visible 10 and last 17 give 8 rows; with
     * historyTotal 20 the parent gets code 1 with 12.
     */
    fun scrollToLatestUnread() {
        try {
            (this.parentFragment as? GroupChatFragment)?.updateScrollTips(-1)
            binding.recyclerView.postDelayed({
                val lastCompletelyVisible =
                    (binding.recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                // 当前屏幕内完整可见的条数
                val visibleCount = lastCompletelyVisible -
                        (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition() + 1
                if (historyTotal != 0 && historyTotal > visibleCount) {
                    (this.parentFragment as? GroupChatFragment)?.updateScrollTips(1, historyTotal - visibleCount)
                }
            }, 500)
        } catch (e: Exception) {
        }
    }

    /**
     * Order matters here: the adapter, layout manager, binder and scroll listener are all in place
     * before the first loadMessages, so the first page is bound and scrolled correctly.
     */
    override fun loadData() {
        // 初始化ImmersionBar
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(isDarkTheme, 0.2.toFloat())
            navigationBarDarkIcon(isDarkTheme);
            init()
        }

        binding.recyclerView.apply {
            adapter = messageAdapter
            layoutManager = WrapContentLinearLayoutManager(requireContext())
            // With no item animator, notifyItemChanged and range notices redraw rows at once
            // instead of cross-fading, which keeps rebinding after edits and prepends steady.
            itemAnimator = null

            // Returning false leaves the touch unconsumed, so the RecyclerView still scrolls while
            // the parent hides the keyboard.
            setOnTouchListener { v, event ->
                (parentFragment as? GroupChatFragment)?.hideKeyboardOrRun()
                false
            }

            // The same no-draw effect is returned for every edge direction, so overscroll shows no
            // glow at the top or bottom.
            edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
                override fun createEdgeEffect(
                    recyclerView: RecyclerView, direction: Int
                ): EdgeEffect {
                    return NoDrawEdgeEffect(requireContext())
                }
            }
        }

        // Rows are recycled, so each bind resets every view it may have changed for an earlier
        // message: avatar frames, colours, padding, background, tag views and listeners. The
        // msg_type 25 branch lays out a notice line; every other type lays out a chat bubble.
        messageAdapter.setBinder { item, viewBinding, position -> val data = item as Message; val itemBinding = viewBinding as MessageItemBinding
            // Both avatar frames start hidden; the bubble branch then shows exactly one of them. A
            // notice row keeps both hidden.
            itemBinding.flAvatarYear.visibility = View.GONE
            itemBinding.flAvatar.visibility = View.GONE
            // Own messages get white text for the purple bubble; others get dark text for the
            // white bubble.
            itemBinding.tvMsg
                .setTextColor(Color.parseColor(if (data.member?.user?.user_id == groupDetail.mine_member?.user?.user_id) "#ffffff" else "#151515"))
            itemBinding.llContent.setPadding(
                dpToPx(10f).toInt(), dpToPx(
                    10f
                ).toInt(), dpToPx(10f).toInt(), dpToPx(10f).toInt()
            )
            // Default white rounded background. The bubble branch below replaces it by sender.
            itemBinding.llContent.background =
                DrawableCreator.Builder().setCornersRadius(dpToPx(8f).toFloat()).setSolidColor(
                    Color.parseColor(
                        "#ffffff"
                    )
                ).build()
            if (data.msg_type == 25) {
                itemBinding.llMsg.visibility = View.GONE
                itemBinding.llNotice.visibility = View.VISIBLE
                // The notice text is cleared before appending, so a recycled row does not keep the
                // previous message's fragments.
                itemBinding.llNotice.text = ""
                itemBinding.llNotice.background = DrawableCreator.Builder().setCornersRadius(
                    dpToPx(
                        6f
                    ).toFloat()
                ).setSolidColor(
                    Color.parseColor(
                        if (isDarkTheme) "#00000000" else "#33151515"
                    )
                ).build()
                // Each tip fragment is appended as its own clickable span. Type 0 uses a neutral
                // colour chosen by theme, and every other type uses the accent colour.
                data.combine_tips?.forEach { tips ->
                    LinkTextHelper.appendClickableText(
                        itemBinding.llNotice,
                        tips.text.toString(), Color.parseColor(
                            when (tips.type) {
                                0 -> {
                                    if (isDarkTheme) "#80151515" else "#B2FFFFFF"
                                }

                                else -> {
                                    "#B55BEA"
                                }
                            }
                        )
                    ) {
                        // Types 1 and 2 open member info with kind 0 or 1 for business_id. Type 3
                        // hides the keyboard and switches to the channel whose id is business_id.
                        // Other types do nothing, and a null business_id makes the tap do nothing.
                        when (tips.type) {
                            1 -> {
                                tips.business_id?.let {
                                    (parentFragment as? GroupChatFragment)?.showMemberInfo(0, it)
                                }
                            }

                            2 -> {
                                tips.business_id?.let {
                                    (parentFragment as? GroupChatFragment)?.showMemberInfo(1, it)
                                }
                            }

                            3 -> {
                                (parentFragment as? GroupChatFragment)?.hideKeyboardOrRun()
                                tips.business_id?.let {
                                    // Parsed with toInt, so business_id must hold a decimal
                                    // integer for type 3 tips.
                                    val targetChannelId = it.toInt()
                                    (parentFragment as? GroupChatFragment)?.switchToChannel(targetChannelId)
                                }
                            }
                        }
                    }
                }
            } else {
                // Cleared first because the mention and content parts below are appended onto it.
                itemBinding.tvMsg.text = ""
                // Mentions come first as "@name " spans, each opening that member's info. The
                // content follows as HTML.
                if (data.at_list != null && data.at_list?.isNotEmpty() == true) {
                    data.at_list?.forEach {
                        LinkTextHelper.appendClickableText(
                            itemBinding.tvMsg,
                            "@${it.name} ", Color.parseColor(
                                if (data.member?.user?.user_id == groupDetail.mine_member?.user?.user_id) "#ffffff" else "#904ABA"
                            )
                        ) {
                            (parentFragment as? GroupChatFragment)?.showMemberInfo(it.type ?: 0, it.id ?: "")
                        }
                    }
                    // The content is HTML-encoded first, so markup in the message shows as text.
                    // Then ASCII parentheses become full-width ones, each run from an opening to a
                    // closing bracket is wrapped in a font tag, and newlines become <br/>.
                    // Example: "hi (x)" becomes "hi <font color='#904ABA'>（x）</font>" for another
                    // user's message.
                    itemBinding.tvMsg.append(Html.fromHtml(data.content?.htmlEncode()?.replace("(", "（")
                        ?.replace(")", "）")?.replace(
                            "（",
                            "<font color=\'${
                                if (data.member?.user?.user_id == groupDetail.mine_member?.user?.user_id) "#ffffff" else "#904ABA"
                            }\'>（"
                        )?.replace("）", "）</font>")?.replace("\n", "<br/>")))
                } else {
                    // With no mentions, colouring the bracketed text is left to TextViewHelper.
                    // The last argument is true when the message is from someone else.
                    data.content?.let {
                        TextViewHelper.setTextWithColoredBrackets(
                            itemBinding.tvMsg,
                            it.htmlEncode(), data.member?.user?.user_id != groupDetail.mine_member?.user?.user_id
                        )
                    }
                }
                // The bubble layout is shown and the notice hidden. The online dot and VIP icon
                // are hidden here and shown again only by the branches below that need them.
                itemBinding.llMsg.visibility = View.VISIBLE
                itemBinding.llNotice.visibility = View.GONE
                itemBinding.ivOnline.visibility = View.GONE
                itemBinding.ivVip.visibility = View.GONE
                // Clears any drawable resource left by a year-VIP row before the new background is
                // set.
                itemBinding.llContent.setBackgroundResource(0)


                // Own messages get a purple bubble and others a white one. The year-VIP branch
                // below may still replace this with a drawable resource.
                itemBinding.llContent.background = DrawableCreator.Builder().setCornersRadius(dpToPx(8f).toFloat()).setSolidColor(
                        Color.parseColor(
                            if (data.member?.user?.user_id == groupDetail.mine_member?.user?.user_id) "#904ABA" else "#ffffff"
                        )
                    ).build()
                // Messages sent as "ape" take avatar, name and tag from ai_user and always show
                // the online dot. All other messages use the member's data.
                if (data.msg_from_user_type == "ape") {
                    itemBinding.flAvatar.visibility = View.VISIBLE
                    ImageLoader.loadPlaceholder(
                        requireContext(), data.ai_user?.head_pic, itemBinding.ivUserAvatar
                    )
                    itemBinding.ivOnline.visibility = View.VISIBLE
                    itemBinding.ivOnline.setColorFilter(Color.parseColor("#26CA68"))
                    itemBinding.tvName.text = data.ai_user?.name
                    itemBinding.llTags.removeAllViews()
                    // Only the first tag is shown. Full-width commas are turned into ASCII commas
                    // before splitting, so "a，b" shows "a".
                    if (!data.ai_user?.identity_tags.isNullOrEmpty()) {
                        itemBinding.llTags.addView(
                            (data.ai_user?.identity_tags
                                ?.replace("，", ",")
                                ?.split(",")
                                ?.get(0)?.let {
                                (parentFragment as? GroupChatFragment)?.createLabelView(
                                    it
                                )
                            })
                        )
                    }
                } else {
                    // Year VIP outranks VIP: it swaps in a bubble drawable chosen by sender and
                    // uses the year avatar frame, and the plain VIP icon is not shown.
                    if (data.member?.user?.is_year_vip == true) {
                        itemBinding.llContent.setBackgroundResource(if (data.member?.user?.user_id == groupDetail.mine_member?.user?.user_id) R.drawable.h else R.drawable.g)
                        itemBinding.flAvatarYear.visibility = View.VISIBLE
                        ImageLoader.loadPlaceholder(
                            requireContext(), data.member?.head_url, itemBinding.ivUserAvatarYear
                        )
                    } else {
                        if (data.member?.user?.is_vip == true) {
                            itemBinding.ivVip.visibility = View.VISIBLE
                        }
                        itemBinding.flAvatar.visibility = View.VISIBLE
                        ImageLoader.loadPlaceholder(requireContext(), data.member?.head_url, itemBinding.ivUserAvatar)
                    }
                    itemBinding.tvName.text = data.member?.name
                    itemBinding.llTags.removeAllViews()
                    // Tags are cleared on every bind, so a recycled row does not keep the earlier
                    // message's label.
                    if (!data.member?.member?.identify.isNullOrBlank()) {
                        itemBinding.llTags.addView(data.member?.member?.identify?.let {
                            (parentFragment as? GroupChatFragment)?.createLabelView(it)
                        })
                    }
                }

                // 使用 view 的 post 方法来保证在视图树稳定后执行 requestLayout
                itemBinding.llBubble.post {
                    // 强制刷新视图布局
                    itemBinding.llBubble.requestLayout()
                }

                // Tap opens member info and long press asks the parent to mention that sender.
                // Both use kind 0 with ai_user_id for "ape" senders and kind 1 with the member's
                // user id otherwise.
                itemBinding.ivUserAvatar.clickWithGuard {
                    (parentFragment as? GroupChatFragment)?.showMemberInfo(
                        if (data.msg_from_user_type == "ape") 0 else 1,
                        if (data.msg_from_user_type == "ape") data.ai_user?.ai_user_id ?: "" else data.member?.user?.user_id.toString()
                    )
                }
                itemBinding.ivUserAvatar.setOnLongClickListener {
                    (parentFragment as? GroupChatFragment)?.mentionMember(
                        if (data.msg_from_user_type == "ape") 0 else 1,
                        if (data.msg_from_user_type == "ape") data.ai_user?.ai_user_id ?: "" else data.member?.user?.user_id.toString()
                    )
                    true
                }
                // The year avatar forwards both gestures to the regular avatar's listeners, so the
                // two frames behave the same.
                itemBinding.ivUserAvatarYear.clickWithGuard {
                    itemBinding.ivUserAvatar.performClick()
                }
                itemBinding.ivUserAvatarYear.setOnLongClickListener {
                    itemBinding.ivUserAvatar.performLongClick()
                }

            }
            // Builds a new popup on each long press. Which options show depends on sender type,
            // the viewer's mine_member type, and the row's position in the list.
            itemBinding.llContent.setOnLongClickListener { view ->
                if (groupDetail.mine_member?.member != null) {
                    groupDetail.mine_member?.type
                }
                // Inflated with no parent, so the menu layout stands alone as the popup's content
                // view.
                val itemView =
                    DataBindingUtil.inflate<StatsBarBaseBinding>(
                        layoutInflater,
                        R.layout.Y1,
                        null,
                        false
                    )
                val popupWindow = PopupWindow(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                // 获取要绑定的 View 的位置
                val location = IntArray(2)
                // Screen coordinates of the pressed bubble, used below to centre the popup above
                // it.
                view.getLocationOnScreen(location)
                // 菜单项按屏幕宽度平分
                itemView.llOption1.children.forEach {
                    // Each option width is 73% of the screen divided by 5. On a 1080-pixel-wide
                    // screen that is 157.68, truncated to 157.
                    Log.d("tttt", (ScreenUtils.getScreenWidth() * 0.73 / 5).toInt().toString())
                    (it as? TextView)?.let {
                        val layoutParams = it.layoutParams as ViewGroup.LayoutParams
                        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.73 / 5).toInt()
                        it.layoutParams = layoutParams
                    }
                }
                itemView.llOption2.children.forEach {
                    Log.d("tttt", (ScreenUtils.getScreenWidth() * 0.73 / 5).toInt().toString())
                    (it as? TextView)?.let {
                        val layoutParams = it.layoutParams as ViewGroup.LayoutParams
                        layoutParams.width = (ScreenUtils.getScreenWidth() * 0.73 / 5).toInt()
                        it.layoutParams = layoutParams
                    }
                }
                // Copies the text as shown, so mention prefixes and the full-width brackets are
                // included.
                itemView.tvCopy.setOnClickListener {
                    popupWindow.dismiss()
                    AppHelper.copyToClipboard(itemBinding.tvMsg.text.toString())
                }
                // Like and dislike appear only on "ape" messages, and only when the viewer has a
                // member record with a type other than 4.
                if (data.msg_from_user_type == "ape" && groupDetail.mine_member?.member != null && groupDetail.mine_member?.type != 4) {
                    itemView.viewLine.visibility = View.VISIBLE
                    itemView.llOption2.visibility = View.VISIBLE
                    itemView.ivLike.isSelected = false
                    itemView.ivUnLike.isSelected = false
                    // like_type 0 shows neither option selected, 1 selects like, and 2 selects
                    // dislike. Any other value keeps both unselected with the drawables the layout
                    // had.
                    when (data.like_type) {
                        0 -> {
                            TextViewHelper.setTopDrawable(itemView.ivLike, R.drawable.R)
                            TextViewHelper.setTopDrawable(itemView.ivUnLike, R.drawable.V)
                        }

                        1 -> {
                            itemView.ivLike.isSelected = true
                            TextViewHelper.setTopDrawable(itemView.ivLike, R.drawable.N)
                            TextViewHelper.setTopDrawable(itemView.ivUnLike, R.drawable.V)
                        }

                        2 -> {
                            itemView.ivUnLike.isSelected = true
                            TextViewHelper.setTopDrawable(itemView.ivLike, R.drawable.R)
                            TextViewHelper.setTopDrawable(itemView.ivUnLike, R.drawable.b0)
                        }
                    }
                    // Tapping toggles the tapped option and sets the other to the opposite state,
                    // then sends value 4 for a selected R.id.B1 option, 1 for the other option
                    // when selected, and 0 when the tap unselects. A toast shows only for non-zero
                    // values.
                    listOf(itemView.ivLike, itemView.ivUnLike).forEach { option ->
                        option.clickWithGuard {
                            popupWindow.dismiss()
                            option.isSelected = !option.isSelected
                            var star = 0
                            if (option.id == R.id.B1) {
                                itemView.ivUnLike.isSelected = !option.isSelected
                                if (option.isSelected) star = 4
                                TextViewHelper.setTopDrawable(option, if (option.isSelected) R.drawable.N else R.drawable.R)
                                TextViewHelper.setTopDrawable(itemView.ivUnLike, R.drawable.V)
                            } else {
                                itemView.ivLike.isSelected = !option.isSelected
                                if (option.isSelected) star = 1
                                TextViewHelper.setTopDrawable(option, if (option.isSelected) R.drawable.b0 else R.drawable.V)
                                TextViewHelper.setTopDrawable(itemView.ivLike, R.drawable.R)
                            }
                            OneHttpClient.getInstance().postFeedback(
                                arrayOf(
                                    "msg_id" to data.msg_id,
                                    "value" to star.toString()
                                )
                            , onSuccess = {
                                if (star != 0) ToastUtil.toastShort(
                                    this@MessageListFragment, "反馈成功"
                                )
                            })
                        }
                    }
                    // For viewer type 2 the two feedback options move into the first row and the
                    // second row is hidden.
                    if (groupDetail.mine_member?.type == 2) {
                        itemView.llOption2.removeView(itemView.ivLike)
                        itemView.llOption2.removeView(itemView.ivUnLike)
                        itemView.llOption1.addView(itemView.ivLike)
                        itemView.llOption1.addView(itemView.ivUnLike)
                        itemView.viewLine.visibility = View.GONE
                        itemView.llOption2.visibility = View.GONE
                    }
                }

                // Edit and regenerate need a member record with type not 4, a member subtype other
                // than 2, and an "ape" message within the last 30 of messages. Example: 50 loaded
                // messages allow positions 20 to 49.
                if (groupDetail.mine_member?.member != null && groupDetail.mine_member?.type != 4) {
                    if (groupDetail.mine_member?.member?.type != 2 && position >= max(0, messages.count() - 30) && data.msg_from_user_type == "ape") {
                        itemView.ivEdit.visibility = View.VISIBLE
                        itemView.ivEdit.clickWithGuard {
                            popupWindow.dismiss()
                            DialogBuilder(
                                context as Activity?,
                                R.layout.u,
                                object : DialogBuilder.ViewCallback<SearchBarBaseBinding> {

                                    override fun onViewCreated(
                                        dialogBinding: SearchBarBaseBinding,
                                        dialog: Dialog
                                    ) {
                                        // Starts from a copy of the message's mentions. Mentions
                                        // deleted in the editor are removed from this list, and
                                        // what remains is sent as at_list.
                                        var atList = mutableListOf<AtBean>()
                                        data.at_list?.let { atList = it.toMutableList() }
                                        // Updates a character counter. Whenever the text just
                                        // before the cursor is exactly "@name" for a listed
                                        // mention, it deletes that mention text, puts the cursor
                                        // back where it began, and drops the mention. In effect,
                                        // erasing a mention's trailing space removes the whole
                                        // mention.
                                        class AtMentionWatcher(
                                            private val searchBarBinding: SearchBarBaseBinding
                                        ) : TextWatcher {

                                            override fun beforeTextChanged(
                                                s: CharSequence?,
                                                start: Int,
                                                count: Int,
                                                after: Int
                                            ) {
                                            }

                                            override fun onTextChanged(
                                                s: CharSequence?,
                                                start: Int,
                                                before: Int,
                                                count: Int
                                            ) {
                                            }

                                            override fun afterTextChanged(s: Editable?) {
                                                searchBarBinding.tvCount.text =
                                                    String.format(
                                                        "%d/1000",
                                                        searchBarBinding.etEdit.text?.length
                                                    )
                                                try {
                                                    // The character count before the cursor must be at
                                                    // least the name length plus one for the '@'.
                                                    // Example: a cursor at 7 and name "Amy" checks
                                                    // characters 3 to 6.
                                                    atList.forEach { atBean ->
                                                        if (searchBarBinding.etEdit.selectionEnd - (atBean.name?.length
                                                                ?: 0) - 1 >= 0
                                                        ) {
                                                            // 光标前的一段是否正好是 @某人
                                                            val mention = searchBarBinding.etEdit.text?.subSequence(
                                                                searchBarBinding.etEdit.selectionEnd
                                                                        - (atBean.name?.length
                                                                    ?: 0) - 1,
                                                                searchBarBinding.etEdit.selectionEnd
                                                            )?.toString()
                                                            Log.d(
                                                                "kkk",
                                                                mention.toString()
                                                            )
                                                            if (mention == "@${atBean.name}") {
                                                                val start =
                                                                    searchBarBinding.etEdit.selectionEnd - (atBean.name?.length
                                                                        ?: 0) - 1
                                                                searchBarBinding.etEdit.setText(
                                                                    searchBarBinding.etEdit.text?.toString()?.replace(
                                                                        "@${atBean.name}", ""
                                                                    )
                                                                )
                                                                searchBarBinding.etEdit.setSelection(
                                                                    start
                                                                )
                                                                atList.remove(atBean)
                                                            }
                                                        }
                                                    }
                                                } catch (_: Exception) {
                                                }

                                            }
                                        }
                                        // 监听 EditText 的文本变化
                                        dialogBinding.etEdit.addTextChangedListener(
                                            AtMentionWatcher(
                                                dialogBinding
                                            )
                                        )

                                        // Prefills mentions and then the content. Mentions ["A",
                                        // "B"] and content "hi" give "@A  @B hi", because each
                                        // item ends in a space and the items are joined with
                                        // another space.
                                        dialogBinding.etEdit.setText(
                                            "${data.at_list?.joinToString(" ") { "@${it.name} " } ?: ""}${data.content}"
                                        )
                                        // Blank input shows a toast and keeps the dialog open.
                                        // Otherwise the dialog closes and the remaining "@name "
                                        // texts are stripped, so content carries only the message
                                        // body and at_list carries the mentions.
                                        dialogBinding.tvConfirm.setOnClickListener {
                                            if (dialogBinding.etEdit.text.toString().trim().isBlank()) {
                                                ToastUtil.toastShort(
                                                    this, FragmentUtil.getFragmentString(
                                                        this@MessageListFragment,
                                                        R.string.z2
                                                    )
                                                )
                                                return@setOnClickListener
                                            }
                                            dialog.dismiss()
                                            // 获取 EditText 的文本
                                            var text = dialogBinding.etEdit.text.toString()
                                            atList.forEach { atBean ->
                                                text = text.replace("@${atBean.name} ", "")
                                            }

                                            // The response message replaces the row by id after
                                            // the dialog closes. If the row has gone, the callback
                                            // returns without changes.
                                            OneHttpClient.getInstance().postEditMessage(
                                                arrayOf(
                                                    "msg_id" to data.msg_id,
                                                    "channel_id" to channelId,
                                                    "at_list" to atList,
                                                    "content" to text
                                                )
                                            , onSuccess = {
                                                // The edited message replaces the row that
                                                // holds it now.
                                                val index = (messageAdapter.data as List<Message>?)?.indexOfFirst { it.msg_id == data.msg_id } ?: -1
                                                if (index < 0) return@postEditMessage
                                                messageAdapter.data?.set(index, it)
                                                messageAdapter.notifyItemChanged(index)
                                                binding.recyclerView.scrollToPosition(
                                                    index
                                                )
                                            })
                                        }
                                    }


                                }).setGravity(Gravity.BOTTOM)
                                .setWidth(ScreenUtils.getScreenWidth())
                                .setWindowAnimations(R.style.d)
                                .showDelayed()
                        }
                        // Shown under the same conditions as edit. It blocks with a loading dialog
                        // until the request finishes either way.
                        itemView.ivReGen.visibility = View.VISIBLE
                        itemView.ivReGen.clickWithGuard {
                            popupWindow.dismiss()
                            val loading = DialogUtils.showLoading(
                                activity, "重新生成中..."
                            )
                            OneHttpClient.getInstance().postRegenerate(
                                arrayOf("msg_id" to data.msg_id, "channel_id" to channelId),
                                {
                                    loading.dismiss()
                                    // The row that holds the message now is replaced; with no
                                    // list or no such row, nothing is.
                                    val index = (messageAdapter.data as List<Message>?)?.indexOfFirst { it.msg_id == data.msg_id } ?: -1
                                    if (index >= 0) {
                                        messageAdapter.data?.set(index, it)
                                        messageAdapter.notifyItemChanged(index)
                                    }
                                },
                                {
                                    loading.dismiss()
                                }
                            )
                        }
                    }
                }
                // 判断发送时间是否在两个小时内
                val twoHoursInMillis = 2 * 60 * 60 * 1000 // 两个小时的毫秒数
                // Revoke appears only on the viewer's own messages less than 2 × 60 × 60 × 1000 =
                // 7,200,000 ms old, measured against create_timestamp. A missing timestamp counts
                // as 0, so the age is the full clock value and revoke stays hidden.
                val currentTime = System.currentTimeMillis()
                val isLessThanTwoHours = currentTime - (data.create_timestamp?.toLong()
                    ?: 0L) < twoHoursInMillis
                // 设置菜单项的显示和隐藏
                itemView.tvRevoke.visibility = if (data.member?.user?.user_id == groupDetail.mine_member?.user?.user_id && isLessThanTwoHours) View.VISIBLE else View.GONE
                // Nothing changes locally when the revoke succeeds.
                itemView.tvRevoke.clickWithGuard {
                    popupWindow.dismiss()
                    OneHttpClient.getInstance().postRevoke(
                        arrayOf("msg_id" to data.msg_id, "channel_id" to channelId)
                    , onSuccess = {
                    })
                }
                // Delete appears for any viewer with a member record whose type is not 4.
                itemView.tvDel.visibility =
                    if (groupDetail.mine_member?.member != null && groupDetail.mine_member?.type != 4) View.VISIBLE else View.GONE
                itemView.tvDel.clickWithGuard {
                    popupWindow.dismiss()
                    OneHttpClient.getInstance()
                        .postDelete(
                            arrayOf(
                                "msg_id" to data.msg_id,
                                "channel_id" to channelId
                            )
                        , onSuccess = {
                            // The row is removed only if the message is still in the list. The change
                            // notice then refreshes the row that moved into that slot.
                            val index = (messageAdapter.data as List<Message>?)?.indexOfFirst { it.msg_id == data.msg_id } ?: -1
                            if (index >= 0) {
                                ToastUtil.toastShort(
                                    this@MessageListFragment, FragmentUtil.getFragmentString(
                                        this@MessageListFragment,
                                        R.string.B2
                                    )
                                )
                                // Removing at index shifts later rows up by one. The change notice
                                // on the same index rebinds the row that now sits there.
                                messageAdapter.data?.removeAt(index)
                                messageAdapter.notifyItemRemoved(index)
                                messageAdapter.notifyItemChanged(index)
                            }
                        })
                }
                // Recall is listed for members whose type is not 2, on every row except the
                // adapter's last.
                itemView.tvRecall.visibility =
                    if (groupDetail.mine_member?.member != null && groupDetail.mine_member?.type != 2 && position != messageAdapter.dataCount() - 1) View.VISIBLE else View.GONE

                // 回溯只能回溯最近能的100条数据
                val canRecall = data.msg_id != messages.findLast {
                    it.msg_type == 0
                }?.msg_id && position >= max(0, messages.count() - 100)
                // Recall stays listed but is dimmed when it is not allowed: for the last msg_type
                // 0 message in messages, or outside the last 100 of messages. Tapping a dimmed
                // option only shows the toast.
                itemView.tvRecall.alpha = if (canRecall) 1f else 0.4f
                itemView.tvRecall.setOnClickListener {
                    if (canRecall) {
                        recallMessage(data.msg_id.toString()) { popupWindow.dismiss() }
                    } else {
                        ToastUtil.toastShort(canRecall, "仅可回溯最近100条消息")
                    }
                }
                // Measuring with unspecified size on both axes fills measuredWidth and
                // measuredHeight before the popup is shown, which the position below needs.
                itemView.root.measure(0, 0)

                Log.d("tttt", itemView.llOption1.measuredWidth.toString())
                Log.d("tttt", itemView.root.measuredWidth.toString())
                // 设置弹窗内容
                popupWindow.contentView = itemView.root
                // Lets a touch outside the popup dismiss it.
                popupWindow.isOutsideTouchable = true

                // 设置弹窗显示的位置：居中显示在消息上方
                popupWindow.showAtLocation(
                    view,
                    Gravity.NO_GRAVITY,
                    location[0] + (view.width / 2) - (popupWindow.contentView.measuredWidth / 2),
                    location[1] - popupWindow.contentView.measuredHeight
                )
                // 返回 true 表示事件已处理，不再向下分发
                true
            }
            // A long press on the text opens the same menu as a long press on the bubble.
            itemBinding.tvMsg.setOnLongClickListener {
                itemBinding.llContent.performLongClick()
            }
        }

        // Loads older pages when the user pulls toward the top, updates the parent's tips, clears
        // history and unread counts, and tracks direction in scrollingUp for the next state
        // change.
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                var lastPaddingView: View?
                val layoutManagers = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManagers != null) {
                    // A page is requested only while the list is moving, the last movement was
                    // upward, and row 1 is laid out (the list is at or near the top). A cursor of
                    // "-1" skips the request; loadMessages treats the same value as the end of
                    // paging.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        lastPaddingView = layoutManagers.findViewByPosition(1)
                        if (scrollingUp && lastPaddingView != null) {
                            if (keyword != "-1") {
                                loadMessages(false)
                            }
                        }
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                Log.d("onScrolled", "$dx---$dy")
                // A negative dy means the content moved down, toward older messages.
                if (dy < 0) {
                    // 处于拖拽或滑动中，手指向下滑（上滑）了一段距离 y
                    if ((binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        <= messageAdapter.dataCount() - 10
                    ) {
                        (this@MessageListFragment.parentFragment as? GroupChatFragment)?.updateScrollTips(0)
                    }
                    if (historyTotal != 0) {
                        val firstVisibleItemPosition =
                            (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                        // Once the first visible row reaches the oldest unread one, the badge
                        // drops by historyTotal and the count clears. Example: 100 rows with
                        // historyTotal 15 trigger at a first visible position of 85 or less.
                        if (firstVisibleItemPosition <= messageAdapter.dataCount() - historyTotal) {
                            val app = App.getInstance()
                            app.setBadgeCount(app.getBadgeCount() - historyTotal)
                            historyTotal = 0
                            (this@MessageListFragment.parentFragment as? GroupChatFragment)?.updateScrollTips(-1)
                            (this@MessageListFragment.parentFragment as? GroupChatFragment)?.updateScrollTips(0)
                        }
                    }
                }
                val lastCompletelyVisibleItemPosition =
                    (binding.recyclerView.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition()
                // Reaching a fully visible last row means every new message has been seen, so
                // unreadTotal clears and the parent gets code 3.
                if (lastCompletelyVisibleItemPosition
                    == messageAdapter.dataCount() - 1
                ) {
                    unreadTotal = 0
                    (this@MessageListFragment.parentFragment as? GroupChatFragment)?.updateScrollTips(3)
                }
                val layoutManager = recyclerView.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // For a vertical list, scrollingUp is true when dy is negative. For a
                    // horizontal one, it is true when dx is positive.
                    scrollingUp =
                        if (layoutManager.orientation == LinearLayoutManager.VERTICAL) 0 > dy else dx > 0
                }
            }
        })
        loadMessages()
    }

    /**
     * Shows every unread history message, either by scrolling or by fetching pages until enough
     * are loaded.
     */
    fun loadAllHistory() {
        // 未读消息已在列表内且位于可见区域上方时直接定位
        if (historyTotal <= messages.size - 1 && historyTotal < (binding.recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
        ) {
            // When the oldest unread message is already loaded and above the first fully visible
            // row, the list just scrolls there. Example: 100 messages, historyTotal 30 and first
            // fully visible 70 scroll to 69.
            binding.recyclerView.scrollToPosition(messages.size - historyTotal - 1)
            return
        }
        // Set before the first page so that the success path of loadMessages keeps asking for
        // pages until the stop rule holds.
        loadingAllHistory = true
        if (activity != null) {
            loadingDialog = DialogUtils.showLoading(
                activity, "收取中..."
            )
        }
        loadMessages(false)
    }

    /**
     * A refresh clears the cursor and the requested set, so the next page is the newest one and
     * replaces the list. Without a refresh the current cursor is used, and the result is prepended
     * as older messages.
     */
    fun loadMessages(isRefresh: Boolean = true) {
        if (isRefresh) {
            this.keyword = ""
            requestedCursors.clear()
        }
        if (this.keyword.isNotBlank()) {
            if (requestedCursors.contains(this.keyword)) {
                return
            }
            requestedCursors.add(this.keyword)
        }
        if (loadingMore) {
            return
        }
        loadingMore = true
        OneHttpClient.getInstance().postMessages(
            arrayOf("channel_id" to channelId, "cursor" to keyword),
            {
                // Cleared before the recursive call below, because that call would otherwise
                // return at the loadingMore check.
                loadingMore = false
                if (!it.data_list.isNullOrEmpty()) {
                    // An empty cursor marks the first page: the list is replaced, handed to the
                    // adapter, and scrolled to the bottom.
                    if (this.keyword == "") {
                        messages.clear()
                        messages = it.data_list?.toMutableList()!!
                        messageAdapter.set(messages as List<Any>)
                        messageAdapter.notifyDataSetChanged()
                        scrollToBottomDelayed()
                    } else {
                        // Older pages go at the front, so the inserted range starts at 0 and
                        // existing rows shift down by the page size.
                        it.data_list?.let { list -> messages.addAll(0, list.toMutableList()) }
                        messageAdapter.notifyItemRangeInserted(
                            0, it.data_list?.size ?: 0
                        )
                        messageAdapter.notifyItemRangeChanged(
                            0, it.data_list?.size?.minus(
                                1
                            ) ?: 0
                        )
                    }
                } else {
                    // An empty first page empties the list. An empty older page leaves the rows as
                    // they are.
                    if (this@MessageListFragment.keyword == "") {
                        messages.clear()
                        messageAdapter.set(messages as List<Any>)
                        messageAdapter.notifyDataSetChanged()
                    }
                }
                // The next cursor is saved even when the page was empty. A null next_cursor
                // becomes empty, which the next call treats as the first page.
                this@MessageListFragment.keyword = it.next_cursor ?: ""
                Log.d("uuu", messages.size.toString() + "---" + historyTotal)
                if (loadingAllHistory) {
                    // Keeps fetching while no more messages than historyTotal are loaded and the
                    // cursor is not "-1". Example: historyTotal 45 with pages of 20 stops after 60
                    // loaded, then lowers the badge by 45 and scrolls to the oldest row.
                    if (messages.size <= historyTotal && this@MessageListFragment.keyword != "-1") {
                        Log.d("uuu", "继续获取")
                        loadMessages(false)
                    } else {
                        Log.d("uuu", "获取够了")
                        loadingAllHistory = false
                        val app = App.getInstance()
                        app.setBadgeCount(app.getBadgeCount() - historyTotal)
                        historyTotal = 0
                        loadingDialog?.dismiss()
                        binding.recyclerView.scrollToPosition(0)
                    }
                }
            },
            {
                // On failure the fetch loop stops and its dialog closes. historyTotal is not
                // changed.
                loadingMore = false
                if (loadingAllHistory) {
                    loadingAllHistory = false
                    loadingDialog?.dismiss()
                }
            }
        )
    }

    /**
     * Adds a live message at the end, creating the adapter list if it is missing.
     */
    fun addMessage(recvMsgData: Message, showNewTips: Boolean) {
        if (messageAdapter.data == null) {
            messageAdapter.set(mutableListOf())
        }
        messageAdapter.data?.add(recvMsgData)
        messageAdapter.notifyItemInserted(messageAdapter.dataCount() - 1)
        messageAdapter.notifyItemChanged(messageAdapter.dataCount() - 1)
        // Checks whether the row that was last before the add was the last visible row. Example:
        // after the add, 50 rows means checking position 48. If it was not, and tips are wanted,
        // the parent gets code 2 with the updated unreadTotal and the list does not scroll;
        // otherwise it scrolls to the new bottom.
        if (showNewTips && (binding.recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition() != messageAdapter.dataCount() - 2
        ) {
            (this.parentFragment as? GroupChatFragment)?.let {
                unreadTotal += 1
                it.updateScrollTips(2, unreadTotal)
            }
            return
        }
        scrollToBottomDelayed()
    }

    /**
     * Overscroll effect that draws nothing.
     */
    class NoDrawEdgeEffect(context: Context) : EdgeEffect(context) {

        /**
         * Returning false means no redraw is requested, so no animation follows.
         */
        override fun draw(canvas: Canvas): Boolean {
            return false // 不绘制任何视觉效果
        }
    }

}
