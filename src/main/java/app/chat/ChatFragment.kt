/*
 * Shows a one-to-one chat screen. It loads the peer's profile over HTTP, pages message history
 * from the Tencent IM SDK, appends live messages delivered through EventBus, and sends text
 * through an HTTP request. loadData requests the profile, and its callback onUserProfileLoaded
 * starts the first loadHistory. Later pages come from the scroll listener, which uses lastMessage
 * as the cursor. The flags isSending, isLoadingHistory and isInsufficientBalance gate sending,
 * paging and the send button. bindMessageItem draws each Message into a reused card binding, and
 * keyboard callbacks from ChatPresenter move the input bar and keep the list at its bottom.
 */
package app.chat

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.EdgeEffect
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.setPadding
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.meg7.widget.CircleImageView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.drawable.DrawableCreator.Shape
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Business
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.SendMsg
import com.welledor.huanhuan.data.TalkModel
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.detail.AIInfoFragment
import com.welledor.onehttp.HttpResult
import com.welledor.onehttp.OneHttpClient
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMMessageListGetOption
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.chat2.GroupChatFragment
import app.common.BackgroundExecutor
import app.common.ImageLoader
import app.common.KeyboardUtils
import app.common.SpUtils
import app.common.TimeFormatter
import app.databinding.ChatFragmentBinding
import app.databinding.UserCardBaseBinding3
import app.dialog2.AppDialogs
import app.profile.ProfileFragment
import app.ui.BaseFragment
import app.ui.MessageAdapter
import app.ui.util.ClickGuard.setOnClickThrottleListener
import app.ui.util.DimenUtil
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements ChatFragmentListener so the ChatPresenter made in showInputPopup can report keyboard
 * height and visibility. The listener is attached in showInputPopup and onResume and detached in
 * onPause.
 */
class ChatFragment : BaseFragment<ChatFragmentBinding>(R.layout.p0), ChatFragmentListener {

    /**
     * Paging cursor for loadHistory. When it is null, the next load replaces the whole list;
     * otherwise older messages are prepended. After each successful load it holds the last element
     * of the raw SDK list, or null when a page comes back empty. A null cursor also stops the
     * scroll listener from paging.
     */
    private var lastMessage: V2TIMMessage? = null
    /**
     * True while the latest scroll delta moved toward older content (negative dy for a vertical
     * list). The scroll-state listener pages history only when it is set.
     */
    private var slideOut = false
    /**
     * Set by updateConsumeHint. When it is true, the send button opens the wallet page instead of
     * sending.
     */
    private var isInsufficientBalance = false
    /**
     * Prevents overlapping send requests. Both the success and failure callbacks clear it, so a
     * tap while a request is in flight is dropped.
     */
    private var isSending = false
    /**
     * Set before each history request and cleared in both SDK callbacks, so the scroll listener
     * cannot start a second page load while one is running.
     */
    private var isLoadingHistory = false

    /**
     * Null until the presenter first reports visibility. showInputPopup uses that null state to
     * decide whether to create a presenter.
     */
    private var keyboardVisible: Boolean? = null
    /**
     * Extra height from onKeyboardHeight, added on top of the visibility height when the input bar
     * is lifted.
     */
    private var keyboardHeight: Int = 0
    private var inputPopup: ChatPresenter? = null

    private var chatUser: User = User()

    private var businessId: String = ""
    private var toUserId: String = ""
    /**
     * Ids of live messages already appended by recvMsg, used to drop repeated EventBus deliveries.
     * The list only grows for the life of the fragment.
     */
    private val receivedMsgIds :MutableList<String> = mutableListOf()

    private fun onActionDone(unused: String) {
    }

    private fun onActionAck(unused: String) {
    }

    /**
     * Posting to the RecyclerView queues the scroll behind pending adapter changes and layout, so
     * it lands on the real last row. Any exception from the post is swallowed.
     */
    fun scrollToBottomDelayed() {
        try {
            binding.recyclerView.postDelayed({
                scrollListToBottom()
            }, 0)
        } catch (e: Exception) {
        }
    }

    /**
     * The very large negative offset pushes the last row's start far above the top edge. The
     * layout manager then settles at the true bottom, even when the final item is taller than the
     * viewport.
     */
    private fun scrollListToBottom() {
        val lm = binding.recyclerView.layoutManager as? LinearLayoutManager
        lm?.scrollToPositionWithOffset(adapter.count - 1, -100000)
    }


    /**
     * When the IM SDK reports login status 3, it logs in through App and repeats the same call
     * from the login callback. Otherwise it posts the message over HTTP, with isSending blocking
     * re-entry. done receives the server msg_id, or an empty string when that is null.
     */
    fun sendMessage(type:Int, content:String, done: ((String) -> Unit)?) {
        Log.d("imsdk 111", V2TIMManager.getInstance().loginStatus.toString())
        // IM 未登录时先登录再发送
        if(V2TIMManager.getInstance().loginStatus == 3) {
            App.instance.loginIm {
                sendMessage(type,content,done)
            }
            return
        }
        Log.d("imsdk 111", V2TIMManager.getInstance().loginStatus.toString())

        if(isSending){
            return
        }
        isSending = true
        OneHttpClient.instance.sendPrivateMsg(
            arrayOf(
                "type" to type,
                "to_profile_id" to toUserId,
                "content" to content,
                "business_id" to businessId
            ),
            { msg: SendMsg -> onSendSucceeded(done, msg) },
            ::onSendFailed,
            showErrorToast = false
        )
    }

    /**
     * The in-flight flag is cleared before done runs, so the callback may start another send.
     */
    private fun onSendSucceeded(done: ((String) -> Unit)?, msg: SendMsg) {
        isSending = false
        Log.d("imsdk 111", "send msg succ")

        done?.invoke(msg.msg_id ?: "")
    }
    /**
     * Only HttpResult.Exception errors can raise a toast, and code 10003 is excluded. Every other
     * throwable is only logged.
     */
    private fun onSendFailed(err:Throwable) {
        isSending = false

        Log.d("imsdk 111", "send msg fail")

        (err as? HttpResult.Exception)?.let {
            if(it.code!=10003){
                ToastUtil.toastShort(err, it.message)
            }
        }
    }


    /**
     * When no visibility has been reported yet, it releases any old presenter, creates a new one,
     * and registers this fragment as its listener. When visibility is known but no presenter
     * exists, it tries again after one second. Otherwise it does nothing.
     */
    fun showInputPopup() {
        if (keyboardVisible == null) {
            inputPopup?.release()
            inputPopup = ChatPresenter(activity)
            // Handler() binds to the calling thread's Looper, so start runs on a later turn of
            // that loop, after setListener below has already been called.
            Handler().post { dismissPopup() }
            inputPopup!!.setListener(this)
        } else if (inputPopup == null) {
            binding.root.postDelayed(
                { showPopupAfterLayout() },
                1000
            )
        }
    }

    /**
     * Starts the current presenter, if there is one. It is only reached through the deferred post
     * in showInputPopup.
     */
    private fun dismissPopup() {
        inputPopup?.start()
    }


    private fun showPopupAfterLayout() {
        showInputPopup()
    }

    /**
     * A positive height means the keyboard is shown: the input grows to three lines, takes focus,
     * and its bottom margin becomes height plus keyboardHeight plus 12dp. For example, height 800,
     * keyboardHeight 0 and 12dp at density 3 (36px) give 836px. Otherwise the input drops to one
     * line with a 12dp margin. Both paths re-scroll the list.
     */
    override fun onKeyboardVisibilityChanged(height: Int, orientation: Int) {
        keyboardVisible = height > 0
        if (height > 0) {
            binding.llInput.requestLayout()
            binding.inputEdit.maxLines = 3
            binding.inputEdit.requestFocus()

            binding.llInput.updateLayoutParams<MarginLayoutParams> {
                setMargins(0,0,0,height + keyboardHeight + DimenUtil.dpToPx(12F))
            }
        } else {
            binding.inputEdit.maxLines = 1
            binding.inputEdit.clearFocus()

            binding.llInput.updateLayoutParams<MarginLayoutParams> {
                setMargins(0,0,0,DimenUtil.dpToPx(12F))
            }
        }
        scrollToBottomDelayed()
    }

    override fun onKeyboardHeight(height: Int) {
        this.keyboardHeight = height
    }

    /**
     * When the keyboard is showing, it only hides it and the callback is not run. When the
     * keyboard is hidden or its state is still unknown (null), the callback runs at once.
     */
    fun hideKeyboardThen(callback: (() -> Unit)? = null){
        if (keyboardVisible == true) {
            KeyboardUtils.hideKeyboard(binding.inputEdit)
        } else {
            callback?.invoke()
        }
    }

    /**
     * Holds the Message rows shown in recyclerView. loadHistory and addReceivedMessage change its
     * data, and bindMessageItem reads its count.
     */
    val adapter = MessageAdapter(context, R.layout.M1)

    /**
     * Rebuilds rlAiAvatarList from scratch. With three or more URLs, it first adds a ringed badge
     * that reads bindAiTotal minus 3 followed by "+". Each URL then gets a ringed 17dp frame
     * holding a 15dp circular image. A null list adds nothing.
     */
    fun showAiAvatars(avatarList: List<String>?, bindAiTotal: Int , rlAiAvatarList: RelativeLayout) {
        rlAiAvatarList.removeAllViews()
        if ((avatarList?.size ?: 0) >= 3) {
            val frameLayout = FrameLayout(requireContext())
            frameLayout.layoutParams = LinearLayout.LayoutParams(
                DimenUtil.dpToPx(17F),
                DimenUtil.dpToPx(17F),
            )

            val radv1 = DrawableCreator.Builder()
                .setStrokeWidth(DimenUtil.dpToPx(0.6F))
                .setShape(Shape.Oval)
                .setStrokeColor(Color.parseColor("#66FFFFFF"))
                .build()
            frameLayout.background = radv1

            val tvTotal = TextView(requireContext())
            tvTotal.layoutParams = FrameLayout.LayoutParams(
                DimenUtil.dpToPx(15F),
                DimenUtil.dpToPx(15F),
            )
            tvTotal.gravity = Gravity.CENTER

            tvTotal.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.CENTER
            }
            // For example, bindAiTotal 7 gives "4+", and bindAiTotal 3 gives "0+".
            tvTotal.text = "${bindAiTotal - 3}+"
            tvTotal.textSize = 6.0F
            tvTotal.setTextColor(Color.parseColor("#ffffff"))

            frameLayout.addView(tvTotal)
            rlAiAvatarList.addView(frameLayout)
        }
        avatarList?.forEachIndexed { index, avatar ->
            val frameLayout = FrameLayout(requireContext())
            frameLayout.layoutParams = LinearLayout.LayoutParams(
                DimenUtil.dpToPx(17F),
                DimenUtil.dpToPx(17F),
            )

            val radv1 = DrawableCreator.Builder()
                .setStrokeWidth(DimenUtil.dpToPx(0.6F))
                .setShape(Shape.Oval)
                .setStrokeColor(Color.parseColor("#66FFFFFF"))
                .build()
            frameLayout.background = radv1

            // The cast to MarginLayoutParams works because LinearLayout.LayoutParams extends it.
            // The right margin grows by 15dp per index: 15dp for index 0, 45dp for index 2.
            frameLayout.updateLayoutParams<MarginLayoutParams> {
                rightMargin = DimenUtil.dpToPx(15F) * (index+1)
            }

            val imageView = CircleImageView(requireContext())
            imageView.layoutParams = FrameLayout.LayoutParams(
                DimenUtil.dpToPx(15F),
                DimenUtil.dpToPx(15F),
            )
            imageView.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.CENTER
            }
            ImageLoader.loadPlaceholder(
                requireContext(),
                avatar,
                imageView,
            )
            frameLayout.addView(imageView)
            rlAiAvatarList.addView(frameLayout)
        }
    }

    /**
     * Turns off item animations so paging inserts and full rebinds redraw without animating. It
     * also replaces the overscroll glow with ChatEdgeEffect and adds the listener that drives
     * history paging.
     */
    fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.itemAnimator = null

        binding.recyclerView.setOnTouchListener { v, event ->
            onListTouch(v, event)
        }

        binding.recyclerView.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(recyclerView: RecyclerView, dir: Int): EdgeEffect {
                return ChatEdgeEffect(requireContext())
            }
        }

        // 分页加载的滑动监听
        binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                // Paging starts when a drag or fling begins, but only if the last delta moved
                // toward older messages, no load is running, a cursor exists, and the row at
                // adapter position 1 is laid out. findViewByPosition returns null for rows that
                // are not laid out, so this in effect means the list is near its top.
                if (layoutManager != null && (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING)) {
                    val firstVisibleView = layoutManager.findViewByPosition(1)
                    if (slideOut && !isLoadingHistory && firstVisibleView != null && lastMessage != null) {
                        loadHistory()
                    }
                }
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // 滑动方向检测，用于分页加载
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager
                if (layoutManager != null) {
                    // Only the most recent onScrolled delta counts, so a small reverse movement
                    // just before the state change will block paging.
                    slideOut = if (layoutManager.orientation == RecyclerView.VERTICAL) {
                        dy < 0 // 向上滑动，加载更早消息
                    } else {
                        dx > 0
                    }
                }
            }
        })

        // Every row is bound by bindMessageItem. The casts require each data item to be a Message
        // and each row binding to be UserCardBaseBinding3.
        adapter.setBinder { item, itemBinding, pos ->
            bindMessageItem(item as Message, itemBinding as UserCardBaseBinding3, pos)
        }
    }

    /**
     * Returning false lets the touch reach RecyclerView's own scrolling. With no callback passed,
     * the touch only hides the keyboard.
     */
    private fun onListTouch(view: View, event: MotionEvent): Boolean {
        hideKeyboardThen()
        return false
    }


    /**
     * Card bindings are reused, so every optional section is hidden and the shared includedInfo
     * card is detached first; only this message's sections are then turned back on. Messages whose
     * user_id matches the logged-in user use bodyLayout, infoBox and followButton; others use
     * sideLayout, tagBox and the peer's profile. Year VIP users get a drawable background and the
     * year avatar; others get a rounded 8dp background, the plain avatar, and an icon when is_vip
     * is true.
     */
    private fun bindMessageItem(
        item: Message,
        itemBinding: UserCardBaseBinding3,
        position: Int,
    ) {
        // Only the last row gets a 16dp bottom margin. Earlier rows are reset to 0, because the
        // view may have been the last row before.
        itemBinding.root.updateLayoutParams<MarginLayoutParams> {
            setMargins(0, 0, 0,  if(position == adapter.count-1) DimenUtil.dpToPx(16F) else 0)
        }
        itemBinding.rightFrame.visibility = View.GONE
        itemBinding.leftFrame.visibility = View.GONE
        itemBinding.levelIcon.visibility = View.GONE
        itemBinding.bottomFrame.visibility = View.GONE
        itemBinding.topFrame.visibility = View.GONE
        itemBinding.verifyIcon.visibility = View.GONE
        itemBinding.bodyLayout.visibility = View.GONE
        itemBinding.sideLayout.visibility = View.GONE
        itemBinding.nameView.visibility = View.GONE
        itemBinding.includedInfo.root.visibility = View.GONE
        // For types 28 and 29, includedInfo.root is added into infoBox or tagBox. It is removed
        // from its old parent first because addView throws IllegalStateException for a child that
        // already has a parent.
        if (itemBinding.includedInfo.root.parent!=null){
            val parent = itemBinding.includedInfo.root.parent
            (parent as? ViewGroup)?.removeView(itemBinding.includedInfo.root)
        }
        val msgUser = if(item.user_id == App.instance.user.user_id){
            App.instance.user
        }else{
            chatUser
        }
        val isSelf = item.user_id ==  App.instance.user.user_id

        // Types 26 and 27 show only nameView: 27 shows create_timestamp formatted by
        // TimeFormatter, and 26 shows content unchanged. Every other type is drawn as a bubble on
        // the sender's side.
        when (item.msg_type) {
            26, 27 -> {
                itemBinding.nameView.visibility = View.VISIBLE
                val content =if(item.msg_type == 27){
                    TimeFormatter.instance.formatTime(item.create_timestamp ?: "")
                }else{
                    item.content
                }
                itemBinding.nameView.text = content
            }
            else -> {
                if(isSelf){
                    itemBinding.bodyLayout.visibility = View.VISIBLE
                    itemBinding.followButton.text = item.content
                    itemBinding.followButton.setTextColor(Color.parseColor("#ffffff"))
                    if(msgUser.is_year_vip == true){
                        itemBinding.infoBox.setBackgroundResource(R.drawable.h)
                        itemBinding.bottomFrame.visibility = View.VISIBLE
                        ImageLoader.loadPlaceholder(
                            requireContext(),
                            msgUser.head_url,
                            itemBinding.ivMineUserAvatarYear,
                        )
                    }else{
                        val radv1 = DrawableCreator.Builder()
                            .setCornersRadius(DimenUtil.dpToPx(8F))
                            .setSolidColor(-7320902)
                            .build()
                        itemBinding.infoBox.background = radv1

                        if(msgUser.is_vip == true){
                            itemBinding.verifyIcon.visibility = View.VISIBLE
                        }
                        itemBinding.topFrame.visibility = View.VISIBLE

                        ImageLoader.loadPlaceholder(
                            requireContext(),
                            msgUser.head_url,
                            itemBinding.ivMineUserAvatar,
                        )
                    }
                    // Posted so that the extra layout pass runs after this bind has finished
                    // setting text and visibility.
                    itemBinding.footerRow.post {
                        _layoutSelf(itemBinding)
                    }
                }else {
                    itemBinding.sideLayout.visibility = View.VISIBLE

                    itemBinding.messageButton.text = item.content
                    itemBinding.followButton.setTextColor(Color.parseColor("#151515"))
                    if(msgUser.is_year_vip == true){
                        itemBinding.tagBox.setBackgroundResource(R.drawable.g)
                        itemBinding.rightFrame.visibility = View.VISIBLE

                        ImageLoader.loadPlaceholder(
                            requireContext(),
                            msgUser.head_url,
                            itemBinding.ivUserAvatarYear,
                        )
                    }else {
                        val radv1 = DrawableCreator.Builder()
                            .setCornersRadius(DimenUtil.dpToPx(8F))
                            .setSolidColor(-1)
                            .build()
                        itemBinding.tagBox.background = radv1

                        if(msgUser.is_vip == true){
                            itemBinding.levelIcon.visibility = View.VISIBLE
                        }
                        itemBinding.leftFrame.visibility = View.VISIBLE

                        ImageLoader.loadPlaceholder(
                            requireContext(),
                            msgUser.head_url,
                            itemBinding.ivUserAvatar,
                        )
                    }
                    itemBinding.actionRow.post {
                        _layoutOther(itemBinding)
                    }
                }
                // Both listeners are set on either side. The year avatar forwards through
                // clickAvatar to ivUserAvatar's click, so both avatars open the same profile.
                itemBinding.ivUserAvatar.setOnClickThrottleListener {
                    openUserProfile(msgUser)
                }
                itemBinding.ivUserAvatarYear.setOnClickThrottleListener {
                    clickAvatar(itemBinding)
                }
            }
        }
        // Types 28 and 29 override the bubble styling set above with dark text, 10dp padding and a
        // solid rounded background on both boxes.
        if(item.msg_type == 28 || item.msg_type == 29){
            itemBinding.followButton.setTextColor(Color.parseColor("#151515"))
            itemBinding.messageButton.setTextColor(Color.parseColor("#151515"))

            itemBinding.infoBox.setPadding(DimenUtil.dpToPx(10F))
            itemBinding.tagBox.setPadding(DimenUtil.dpToPx(10F))
            itemBinding.infoBox.background = DrawableCreator.Builder()
                .setCornersRadius(DimenUtil.dpToPx(8F))
                .setSolidColor(-1)
                .build()
            itemBinding.tagBox.background = DrawableCreator.Builder()
                .setCornersRadius(DimenUtil.dpToPx(8F))
                .setSolidColor(-1)
                .build()
        }
        // Type 28 fills includedInfo with share_ai's picture and name and places it in the
        // sender's box. Tapping the card opens AIInfoFragment for that AI.
        if(item.msg_type == 28){
            itemBinding.includedInfo.root.visibility = View.VISIBLE
            if(isSelf) {
                itemBinding.followButton.text = "分享给你"
                itemBinding.bodyLayout.visibility = View.VISIBLE
                itemBinding.infoBox.addView(itemBinding.includedInfo.root)
            }else{
                itemBinding.messageButton.text = "分享给你"
                itemBinding.sideLayout.visibility = View.VISIBLE
                itemBinding.tagBox.addView(itemBinding.includedInfo.root)
            }

            ImageLoader.loadUrl(
                requireActivity(),
                item.share_ai?.head_pic,
                itemBinding.includedInfo.ivBg,
            )
            itemBinding.includedInfo.titleView.text = item.share_ai?.name

            itemBinding.includedInfo.root.setOnClickThrottleListener {
                openAiInfo(item)
            }
        }
        // Type 29 fills includedInfo with share_group's head image, name and avatar strip. Tapping
        // the card opens GroupChatFragment, with the message sender passed as the inviter.
        if(item.msg_type == 29){
            itemBinding.includedInfo.root.visibility = View.VISIBLE

            val share_group_bind_ai_total = item.share_group?.head_urls
            val bindAiTotal = item.share_group?.bind_ai_total ?: 0

            showAiAvatars(share_group_bind_ai_total,bindAiTotal, itemBinding.includedInfo.rlAiAvatarList)

            if(isSelf) {
                itemBinding.followButton.text = "邀请你加入"
                itemBinding.bodyLayout.visibility = View.VISIBLE

                itemBinding.infoBox.addView(itemBinding.includedInfo.root)
            }else{
                itemBinding.messageButton.text = "邀请你加入"
                itemBinding.sideLayout.visibility = View.VISIBLE
                itemBinding.tagBox.addView(itemBinding.includedInfo.root)
            }

            ImageLoader.loadUrl(
                requireActivity(),
                item.share_group?.head_url,
                itemBinding.includedInfo.ivBg,
            )
            itemBinding.includedInfo.titleView.text = item.share_group?.name

            itemBinding.includedInfo.root.setOnClickThrottleListener {
                openGroupJoin(item)
            }
        }

    }

    private fun _layoutSelf(itemBinding: UserCardBaseBinding3) {
        itemBinding.footerRow.requestLayout()
    }

    private fun _layoutOther(itemBinding: UserCardBaseBinding3) {
        itemBinding.actionRow.requestLayout()
    }

    /**
     * Opens ProfileFragment for the tapped user, with EXTRA_DATA set to true.
     */
    private fun openUserProfile(msgUser: User) {
        Navigator.launchContainerFromFragmentWithPairs(
            this@ChatFragment,
            ProfileFragment::class.java.canonicalName,
            "EXTRA_ID" to msgUser.user_id,
            "EXTRA_DATA" to true
        )
    }

    /**
     * Forwards the year avatar tap to the plain avatar's click listener.
     */
    private fun clickAvatar(itemBinding: UserCardBaseBinding3) {
        itemBinding.ivUserAvatar.performClick()
    }

    private fun openAiInfo(item: Message) {
        Navigator.launchContainerFromFragment(
            this@ChatFragment,
            AIInfoFragment::class.java.canonicalName,
            bundleOf(
                "AI_USER_ID" to item.share_ai?.ai_user_id,
                "SHOW_TALK_BTN" to true
            )
        )
    }
    /**
     * Passes the shared group id, JOIN_GROUP_TYPE 1, and the sender's user_id as
     * JOIN_GROUP_INVITE_ID.
     */
    private fun openGroupJoin(item: Message) {
        Navigator.launchContainerFromFragment(
            this@ChatFragment,
            GroupChatFragment::class.java.canonicalName,
            bundleOf(
                "EXTRA_ID" to item.share_group?.id,
                "JOIN_GROUP_TYPE" to 1,
                "JOIN_GROUP_INVITE_ID" to item.user_id
            )
        )
    }

    /**
     * Stores the peer and shows their name as the title subtitle. History loading starts only
     * here, so the list stays empty until this profile request succeeds.
     */
    private fun onUserProfileLoaded(it: User) {
        this.chatUser = it
        binding.titleBar.setSubtitle(chatUser.name)

        if(!chatUser.private_send_exceed_toast.isNullOrBlank()){
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            // The stored date is a yyyy-MM-dd string in SpUtils. Its default is yesterday, so a
            // first visit always counts as a different day and the toast appears.
            val latest = SpUtils.instance.getString("FRIEND_CHAT_TOAST_DATE",sdf.format(Calendar.getInstance().apply { add(
                Calendar.DATE, -1) }.time))
            val latestDate = sdf.parse(latest) // 上次提示的日期
            // The toast shows at most once per calendar day, and today's date is saved right after
            // it is shown.
            if(TimeFormatter.instance.isDifferentDay(latestDate!!,Date())){
                ToastUtil.toastShort(this, it.private_send_exceed_toast)
                SpUtils.instance.putString("FRIEND_CHAT_TOAST_DATE", SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date()))
            }
            // The logged-in user is fetched again only when the peer profile carries the toast
            // text. onUserLoaded then saves that user and updates the consume hint.
            OneHttpClient.instance.getUserInfo(arrayOf(), { user: User ->
                onUserLoaded(it, user)
            })
        }
        loadHistory()
    }

    /**
     * The parameter chatUser hides the field and is the freshly loaded peer. When consume_guide is
     * null, the hint is left unchanged.
     */
    private fun onUserLoaded(chatUser:User,user: User) {
        App.instance.saveUser(user)
        chatUser.consume_guide?.let { updateConsumeHint(it,user.business) }
    }

    /**
     * With insufficient balance, it opens the configured wallet URL and shows a long toast 800ms
     * later, without sending. Otherwise it sends type 0, and the input is cleared only on success,
     * so the text stays after a failure.
     */
    private fun onSendClick() {
        if (isInsufficientBalance) {
            Navigator.openWebUrlFromFragment(
                this@ChatFragment,
                App.instance.config?.wallet_url
            )
            BackgroundExecutor.postDelayed({
                showPhantomStoneShortage()
            }, 800, TimeUnit.MILLISECONDS)
            return
        }
        sendMessage(0, binding.inputEdit.text.toString(),::clearInputText)
    }

    private fun showPhantomStoneShortage() {
        ToastUtil.toastLong(this,"幻石不足")
    }

    private fun clearInputText(msgId:String) {
        binding.inputEdit.setText("")
    }

    private fun openShareDialog() {
        AppDialogs.showUserActionDialog(
            requireActivity(),
            chatUser,
            ::setChatUser
        )
    }

    private fun setChatUser(it: User) {
        this.chatUser = it
    }

    /**
     * Appends one row, creating the list if it is null, then reports it as both inserted and
     * changed. When isScrollToLast is true, it scrolls only if the old last row was the last one
     * visible. For example, 10 rows before the append make count 11, so it scrolls only if
     * position 9 was last visible. When isScrollToLast is false, it always scrolls.
     */
    fun addReceivedMessage(data: Message, isScrollToLast:Boolean) {
        if(adapter.data == null){
            adapter.setData(mutableListOf())
        }
        adapter.data?.add(data)
        adapter.notifyItemInserted(adapter.count-1)
        adapter.notifyItemChanged(adapter.count-1)
        if(isScrollToLast) {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            if(layoutManager.findLastVisibleItemPosition() != adapter.count-2) {
                return
            }
        }
        scrollToBottomDelayed()
    }

    /**
     * Missing values count as 0. consume_type 0 is short only when both electricity and phantom
     * stone are below their costs. Type 1 checks phantom stone only, type 2 checks electricity
     * only, and any other type is never short. For example, type 0 with electricity 5 against a
     * cost of 10 and stone 20 against a cost of 3 is not short. A null business changes nothing.
     */
    fun updateConsumeHint(consume_guide: TalkModel, business: Business?) {
        business?.let {
            isInsufficientBalance = if(consume_guide.consume_type==0){
                (business.electricity_remain_total ?: 0) < (consume_guide.consume_electricity ?: 0)
                && (business.phantom_stone_remain_total ?: 0) < (consume_guide.consume_phantom_stone ?: 0)
            }else if(consume_guide.consume_type==1){
                (business.phantom_stone_remain_total ?: 0) < (consume_guide.consume_phantom_stone ?: 0)
            }else if(consume_guide.consume_type==2){
                (business.electricity_remain_total ?: 0) < (consume_guide.consume_electricity ?: 0)
            } else {
                false
            }

            binding.consumeHint.visibility = View.VISIBLE
            // Type 1 shows the phantom stone cost; every other type, including 0, shows the
            // electricity cost.
            binding.consumeHint.text = if(consume_guide.consume_type==1){
                consume_guide.consume_phantom_stone.toString()
            }else{
                consume_guide.consume_electricity.toString()
            }
            val left = if(consume_guide.consume_type==1){
                ContextCompat.getDrawable(requireContext(),R.drawable.i0)
            }else{
                ContextCompat.getDrawable(requireContext(),R.drawable.f0)
            }
            // setCompoundDrawables does not measure drawables, so bounds must be set first or the
            // icon is not drawn.
            left?.setBounds(0, 0, left.minimumWidth, left.minimumHeight)
            binding.consumeHint.setCompoundDrawables(left, null, null, null)
        }
    }

    /**
     * The -6dp right margin pulls the right icon toward the edge. Tapping it opens the user action
     * dialog, whose result replaces chatUser through setChatUser.
     */
    private fun initTitleBar() {
        val icon = ContextCompat.getDrawable(requireContext(), R.drawable.P)
        icon?.setBounds(0, 0, icon.minimumWidth, icon.minimumHeight)
        binding.titleBar.setIcon(icon)
        binding.titleBar.ivRight.setColorFilter(Color.parseColor("#151515"))
        binding.titleBar.ivRight.updateLayoutParams<MarginLayoutParams> {
            setMargins(0,0, DimenUtil.dpToPx(-6F), 0)
        }
        binding.titleBar.ivRight.setOnClickThrottleListener {
            openShareDialog()
        }
    }

    /**
     * Requests 20 messages for toUserId after the lastMessage cursor. Each message's
     * cloudCustomData is parsed as CommonBean, and its send_message_full_info is parsed again as a
     * Message. A parse failure yields an empty Message, which the trace_id filter then drops along
     * with any row without a trace_id. The rest are reversed before display.
     */
    private fun loadHistory() {
        val msgManager = V2TIMManager.getMessageManager()
        val param = V2TIMMessageListGetOption()
        param.userID = toUserId
        param.count = 20
        param.lastMsg = lastMessage
        param.getType = 3
        isLoadingHistory = true
        msgManager.getHistoryMessageList(param, object : V2TIMValueCallback<List<V2TIMMessage>> {
            override fun onSuccess(t: List<V2TIMMessage>?) {
                val ret = t?.map { it ->
                         try{
                             val content = Gson().fromJson(it.cloudCustomData, CommonBean::class.java).send_message_full_info
                             val result = Gson().fromJson(content, Message::class.java)

                             Log.d(
                                 "V2TIMValueCallback",
                                 "onSuccess:\n" + GsonBuilder().setPrettyPrinting().create().toJson(result)
                             )
                             result
                         } catch (e: Exception) {
                             Message()
                         }
                    }?.filter{
                        it.trace_id!=null && it.trace_id?.isNotBlank() == true
                    }?.reversed()
                // The first page replaces the data and scrolls to the bottom. Later pages are
                // inserted at index 0, and the following rows are rebound so last-row margins stay
                // correct. For example, 20 rows prepended to 40 insert at 0 to 19, then mark 59
                // rows changed.
                if(lastMessage == null) {
                    adapter.setData(ret?.toMutableList() as List<Any>?)
                    adapter.notifyDataSetChanged()
                    scrollToBottomDelayed()
                } else {
                    ret?.let { adapter.data?.addAll(0, it) }
                    adapter.notifyItemRangeInserted(0, ret?.size ?: 0)
                    adapter.notifyItemRangeChanged(0, adapter.count - 1)
                }
                // The cursor comes from the raw SDK list, not the filtered one, so messages
                // dropped by the filter still move paging forward.
                lastMessage = if (!t.isNullOrEmpty()) t.last() else null
                isLoadingHistory = false
            }

            override fun onError(code: Int, desc: String?) {
                Log.d("V2TIMValueCallback onerror","code=$code---$desc")
                isLoadingHistory = false
            }
        })
    }

    /**
     * EventBus registration here is paired with unregister in onDestroyView, so recvMsg runs only
     * while the view exists.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        inputPopup!!.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        EventBus.getDefault().unregister(this)
    }


    /**
     * Detaching the listener stops keyboard callbacks while paused. onResume attaches it again.
     */
    override fun onPause() {
        super.onPause()
        inputPopup!!.setListener(null)
    }

    /**
     * showInputPopup runs first so a presenter exists before the listener is set. It then reports
     * chat state type 0 for toUserId.
     */
    override fun onResume() {
        super.onResume()
        showInputPopup()
        inputPopup!!.setListener(this)

        // 进入聊天
        OneHttpClient.instance.reportChatState(
            arrayOf(
                "type" to 0,
                "to_profile_id" to toUserId
            ),
            ::onActionAck
        )
    }

    /**
     * The profile request goes out first, and its callback leads to loadHistory. Title, list and
     * send button are set up straight after the request is issued. toUserId is read from the same
     * EXTRA_ID argument.
     */
    override fun loadData() {
        OneHttpClient.instance.getUserProfile(
            arrayOf(
                "source" to 1,
                "profile_user_id" to requireArguments().getString("EXTRA_ID")
            ),
            ::onUserProfileLoaded
        )

        initTitleBar()
        setupRecyclerView()

        toUserId = arguments?.getString("EXTRA_ID", "") ?: ""
        binding.ivSend.setColorFilter(Color.parseColor("#151515"))
        binding.ivSend.setOnClickThrottleListener {
            onSendClick()
        }
    }

    /**
     * Drops a message when its msg_id was already seen, when its mode is not 3, or when its
     * singleChatId is not the current peer's user_id. A message with a null msg_id passes the
     * duplicate check and is never recorded, so repeats of it are not filtered.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recvMsg(data: Message) {
        if(receivedMsgIds.contains(data.msg_id)){
            Log.d("imsdk 111","msg_id已存在")
            return
        }
        if(data.mode != 3){
            Log.d("imsdk 111","模式不对")
            return
        }
        if(data.singleChatId != chatUser.user_id){
            return
        }
        Log.d("recvUserMsg","customData:\n${GsonBuilder().setPrettyPrinting().create().toJson(data)}")

        data.msg_id?.let { receivedMsgIds.add(it) }
        addReceivedMessage(data, true)
    }

    /**
     * draw paints nothing and returns false, so overscroll shows no glow and never asks for
     * another frame.
     */
    class ChatEdgeEffect(context: Context) : EdgeEffect(context) {
        override fun draw(canvas: Canvas?): Boolean {
            return false
        }
    }

    /**
     * Reading this property reports chat state type 1 for toUserId and finishes the host activity
     * before returning true, so every read closes the screen.
     */
    override val hasToolbar: Boolean get() {
        OneHttpClient.instance.reportChatState(
            arrayOf(
                "type" to 1,
                "to_profile_id" to toUserId
            ),
            ::onActionDone
        )
        finishActivity()
        return true
    }

}
