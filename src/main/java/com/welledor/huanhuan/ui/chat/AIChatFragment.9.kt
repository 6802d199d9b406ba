package com.welledor.huanhuan.ui.chat

import app.common.SpUtils as AppPreferences
import app.common.BackgroundExecutor
import app.common.ImageLoader
import app.common.ScreenUtils
import app.databinding.ChatInputBindingBase
import app.databinding.ProfileBaseBinding
import app.ui.BaseFragment
import app.ui.MessageAdapter
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EdgeEffect
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welledor.huanhuan.App
import com.welledor.huanhuan.Constants
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.ChatRoomInfo
import com.welledor.huanhuan.data.Event
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.SendMsg
import com.welledor.huanhuan.data.User
import com.welledor.onehttp.OneHttpClient
import com.tencent.imsdk.v2.V2TIMManager
import helper.ChatInputHelper
import keyboard.ChatFragmentListener
import keyboard.ChatPresenter
import mode.ChatMode
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AIChatFragment : BaseFragment<ChatInputBindingBase>(), ChatFragmentListener {
    private var aiUserInfo: AIUserFullInfo? = AIUserFullInfo()
    private var chatPresenter: ChatPresenter? = null
    private var chatInputHelper: ChatInputHelper? = null
    private var chatStarted = false
    private var isKeyboardShown = false
    private var needsRefresh = false
    private var isFirstLoad = false
    private var isVip = false
    private var isYearVip = false
    private var countDownTimer: CountDownTimer? = null
    private var appScorePrompted = false
    private var autoPlayTimer: CountDownTimer? = null
    private var autoClickPending = false
    private var hasAutoPlayedLast = false
    private var autoReply = false
    private val requestedIds: MutableList<String?> = ArrayList<String?>()
    private val historyList: MutableList<Any?> = java.util.ArrayList<Any?>()
    private val messageAdapter = MessageAdapter(
        context, R.layout.item_message_ai
    )

    fun prepareMessages(msgList: MutableList<Message>, isInit: Boolean, isLast: Boolean): MutableList<Message> {
        // A ListIterator.add inserts right after the current element and moves past it, so the
        // copy is never visited again. Each type-20 message is followed by a type-0 copy that
        // carries its ai_reply as content. The copy has its regenerate control hidden and takes
        // the autoPlay argument.
        val iterator = msgList.listIterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            if (message.msg_type == 20) {
                val message1 = message.copy()
                message1.content = message.ai_reply
                message1.msg_type = 0
                message1.hideRegen = true
                message1.autoPlay = requireArguments().getBoolean("autoPlay")
                iterator.add(message1)
            }
        }
        if (isLast) {
            // Index 0 is read, so msgList must not be empty when isLast is true.
            msgList[0].showAITips = true
        }
        // This counts the list after expansion. For example, one type-20 message plus its reply
        // copy gives size 2, and the copy at index 1 is marked to auto-play.
        if (isInit && requireArguments().getBoolean("autoPlay") && msgList.size == 2) {
            msgList[1].autoPlay = true
        }
        for (message in msgList) {
            message.is_end = true
            // Reply copies are type 0, so they go through the sender check below using the
            // msg_from_user_type copied from the original. Unlisted types fall back to AI_MSG.
            message.uiType = when {
                message.msg_type == 4 || message.msg_type == 20 -> Constants.MsgUIType.NARRATION
                message.msg_type == 22 -> Constants.MsgUIType.MEMORY
                message.msg_type == 0 || message.msg_type == 3 -> {
                    if (message.msg_from_user_type == "ape") Constants.MsgUIType.AI_MSG
                    else Constants.MsgUIType.MINE_MSG
                }
                else -> Constants.MsgUIType.AI_MSG
            }
        }
        if (isInit) {
            // This walks backwards from the end, so the latest type-20 message gets lastStory.
            // These flags are set only on the initial load.
            var message = msgList.listIterator(msgList.size).run {
                var m: Message? = null
                while (hasPrevious()) {
                    val candidate = previous()
                    if (candidate.msg_type == 20) { m = candidate; break }
                }
                m
            }
            if (message != null) {
                message.lastStory = true
            }

            // Same backwards walk for the latest message of type 0, 3, 23 or 24. Inserted reply
            // copies count as candidates here.
            message = msgList.listIterator(msgList.size).run {
                var m: Message? = null
                while (hasPrevious()) {
                    val candidate = previous()
                    if (candidate.msg_type == 0 || candidate.msg_type == 3 || candidate.msg_type == 24 || candidate.msg_type == 23) { m = candidate; break }
                }
                m
            }
            if (message != null) {
                message.lastAIMsg = true
            }
        }
        return msgList
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBg(bg: String) {
        ImageLoader.loadUrl(context, bg, binding.ivBg)
    }

    fun loadMessages(isRefresh: Boolean) {
        if (isRefresh) {
            keyword = ""
        }
        // An empty keyword means a full reload: room info is fetched again and the de-duplication
        // list is cleared. Otherwise each keyword triggers at most one page fetch until the next
        // full reload.
        if (keyword == "") {
            requestedIds.clear()
            OneHttpClient.getInstance().getChatRoomInfo(arrayOf<kotlin.Pair<String, Any?>>("ai_user_id" to aiUserInfo?.base_info?.ai_user_id, "is_machine" to true, "mode" to getChatMode())) { response: ChatRoomInfo ->
                if (response.code in 1..999) {
                    App.getInstance().createTopToast(response.msg)
                    return@getChatRoomInfo
                }
                chatStarted = response.mode == ChatMode.CHAT
                setChatTitle(aiUserInfo!!.base_info?.name)
                initChatList()
                isFirstLoad = false
                App.getInstance().headerToast = response.header_toast
                isSelectMode = false
                autoReply = response.auto_reply == 1
                loadBgList()
            }
        } else if (!requestedIds.contains(keyword)) {
            requestedIds.add(keyword)
            fetchMessagesPage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun friendStatusChanged(event: Event<Boolean>) {
        if (event.eventType == Constants.EventType.FRIEND_STATUS_CHANGED) {
            aiUserInfo?.user_to_ai_relations?.status = if (event.data == true) 1 else 0
            initChatList()
        }
    }

    fun setupRecyclerView() {
        if (!isAdded) {
            return
        }
        binding.recycleList.adapter = messageAdapter
        binding.recycleList.layoutManager = LinearLayoutManager(requireContext())
        // A null animator means item changes are applied without animation.
        binding.recycleList.itemAnimator = null
        binding.recycleList.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, i: Int): EdgeEffect {
                return NoOpEdgeEffect(requireContext())
            }
        }
        messageAdapter.setItemClickListener { msg: Message, profileBaseBinding: ProfileBaseBinding, i: Int -> MessageDetailFragment.newInstance(msg.toJson(), msg.msg_id, aiUserInfo?.base_info?.ai_user_id, getChatMode()).show(childFragmentManager, "MessageDetailFragment") }
        binding.recycleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, i: Int, i2: Int) {
                super.onScrolled(recyclerView, i, i2)
                Log.d("onScrolled", "$i---$i2")
                if (i2 < 0) {
                    isHistoryLoading = false
                    binding.recycleList.setFadingEdgeLength(DimenUtil.dp2px(40.0f))
                }
                // This compares the last fully visible position with the final index. The offset
                // is 0 instead of 1 while recorder is non-null. The check runs only when scrolling
                // down.
                if ((binding.recycleList.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == getChatAdapter().getDataSize() - (if (recorder != null) 0 else 1) && i2 > 0) {
                    // The position is checked again after 2 seconds, so isHistoryLoading is set
                    // only if the list is still at the bottom.
                    BackgroundExecutor.runDelayed({
                        if ((binding.recycleList.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == getChatAdapter().getDataSize() - (if (recorder != null) 0 else 1)) {
                            isHistoryLoading = true
                        }
                    }, 2000L, TimeUnit.MILLISECONDS)
                }
                val linearLayoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager
                if (linearLayoutManager != null) {
                    // For a vertical list this is true while scrolling up (dy < 0). For a
                    // horizontal list it is true for positive dx.
                    this@AIChatFragment.isSelectMode =
                        if (linearLayoutManager.orientation == LinearLayoutManager.VERTICAL) i2 < 0 else i > 0
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                super.onScrollStateChanged(recyclerView, i)
                // 1 and 2 are RecyclerView's SCROLL_STATE_DRAGGING and SCROLL_STATE_SETTLING.
                if (i == 1) {
                    if (isReadyFor && !isChatStarted) {
                        if ((binding.recycleList.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == getChatAdapter().getDataSize() - (if (recorder != null) 0 else 1)) {
                            isHistoryLoading = false
                            binding.recycleList.setFadingEdgeLength(
                                ((ScreenUtils.getScreenWidth() * 0.7 *
                                            200).toInt())
                            )
                        }
                    }
                }
                val linearLayoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager
                if (linearLayoutManager != null && (i == 1 || i == 2)) {
                    // History refreshes only when position 1 is laid out, the last scroll was
                    // upward, and chatTitle is not "-1".
                    val findViewByPosition =
                        linearLayoutManager.findViewByPosition(1)
                    if ((isSelectMode) && findViewByPosition != null && chatTitle != "-1") {
                        refreshHistory(false)
                    }
                }
            }
        })
    }

    fun sendMessage(content: String?, msgId: String?, msgType: Int?, callback: (() -> Unit)?) {
        binding.imageNinth.alpha = 0.5f
        isKeyboardShown = true
        Log.d("imsdk 111", V2TIMManager.getInstance().loginStatus.toString())
        // When the IM SDK is logged out, this logs in first and then retries the whole send with
        // the same arguments and callback.
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            App.getInstance().loginIm { sendMessage(content, msgId, msgType, callback) }
            return
        }
        Log.d("imsdk 111", V2TIMManager.getInstance().loginStatus.toString())
        OneHttpClient.getInstance().sendMsg(arrayOf<kotlin.Pair<String, Any?>>("ai_user_id" to aiUserInfo?.base_info?.ai_user_id, "content" to content, "msg_id" to msgId, "msg_type" to msgType, "msg_from" to App.getInstance().user.name, "mode" to getChatMode()), { sendMsg: SendMsg? ->
            callback?.invoke()
            if (sendMsg?.header_toast?.text?.isNotEmpty() == true) {
                val headerToast = sendMsg.header_toast
                App.getInstance().createTopToast(headerToast?.text, headerToast?.eventType == 99)
            }
        }, { throwable: Throwable -> throwable.printStackTrace() }, showErrorToast = false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChanged(user: User) {
        isVip = user.is_vip == true
        isYearVip = user.is_year_vip == true
        binding.frameThirteenth.visibility = View.GONE
        // The year-card banner shows only for logged-in users without a yearly VIP whose
        // YEAR_CARD_AD preference is false.
        if (App.getInstance().isLoggedIn && !isYearVip && !AppPreferences.getInstance().getBoolean("YEAR_CARD_AD")) {
            binding.frameThirteenth.visibility = View.VISIBLE
        }
        // For login_type 0 the input field gets TYPE_NULL, so it has no text input type.
        binding.inputEdit.setRawInputType(if (user.login_type == 0) InputType.TYPE_NULL else InputType.TYPE_CLASS_TEXT)
        refreshChat()
        // A click that was deferred until login is replayed here. autoClickPending is not cleared
        // in this method.
        if (App.getInstance().isLoggedIn && autoClickPending) {
            binding.frameTwelfth.performClick()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registration here pairs with the unregister in onDestroyView, because the subscribers
        // touch binding.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        chatPresenter!!.release()
        autoPlayTimer?.cancel()
        autoPlayTimer = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        // The map is stored as JSON keyed by ai_user_id. A blank preference starts a new map. The
        // ai_user_id must be non-null, or the !! throws.
        var stringSet = AppPreferences.getInstance().getString("FRIEND_MODE_MAP")
        var hashMap = HashMap<String?, Boolean?>()
        if (stringSet.isNotBlank()) {
            hashMap = Gson().fromJson(stringSet, object : TypeToken<HashMap<String?, Boolean?>?>() {}.type)
        }
        hashMap.put(aiUserInfo?.base_info?.ai_user_id!!, chatStarted)
        AppPreferences.getInstance().putString("FRIEND_MODE_MAP", Gson().toJson(hashMap))
        // Each ai_user_id is added to this list at most once.
        stringSet = AppPreferences.getInstance().getString("PLAYED_VOICE_LIST")
        var arrayList = ArrayList<String?>()
        if (!stringSet.isBlank()) {
            arrayList = Gson().fromJson(stringSet, object : TypeToken<ArrayList<String?>?>() {}.type)
        }
        if (!arrayList.contains(aiUserInfo?.base_info?.ai_user_id!!)) {
            arrayList.add(aiUserInfo?.base_info?.ai_user_id!!)
        }
        AppPreferences.getInstance().putString("PLAYED_VOICE_LIST", Gson().toJson(arrayList))
        if (chatInputHelper != null) {
            chatInputHelper?.release()
            chatInputHelper = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the listener stops presenter callbacks while paused. onResume creates a fresh
        // presenter and sets the listener again.
        chatPresenter!!.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        chatPresenter = ChatPresenter(activity)
        Handler().post { stopPresenter() }
        chatPresenter!!.setListener(this)
        if (needsRefresh) {
            needsRefresh = false
            refreshChat()
        }
        OneHttpClient.getInstance().getUserInfo(arrayOf<kotlin.Pair<String, Any?>>()) { user: User ->
            if (EventBus.getDefault().isRegistered(this@AIChatFragment)) {
                loginStatusChanged(user)
            }
        }
    }

    fun bindUserInfo() {
        binding.frameThird.setOnClickListener { view: View -> onRefreshClick(view) }
        binding.imageSixth.isSelected = true
        ImageLoader.loadPlaceholder(requireContext(), aiUserInfo?.base_info?.head_pic, binding.ivAvatar)
        binding.textFirst.text = aiUserInfo?.base_info?.name
        for (clickView in listOf<View>(binding.frameNinth, binding.frameFifth, binding.imageThird, binding.frameFirst, binding.frameSixth, binding.blImageFirst, binding.blLinearFirst, binding.frameEighth)) {
            with(ClickGuard) {
                clickView.bind { onViewClick(clickView) }
            }
        }
    }

    // Edge effect that draws nothing, so the list shows no overscroll glow
    class NoOpEdgeEffect(private val context: Context?) :
        EdgeEffect(context) {
        override fun draw(canvas: Canvas): Boolean {
            return false
        }
    }
}
