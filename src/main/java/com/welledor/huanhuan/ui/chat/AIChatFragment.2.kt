package com.welledor.huanhuan.ui.chat

import android.app.Dialog
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseFragment
import app.ui.DialogBuilder
import app.ui.MessageAdapter
import chatkit.ChatFragmentListener
import chatkit.ChatPresenter
import com.google.gson.Gson
import com.welledor.huanhuan.App
import com.welledor.huanhuan.Constants
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.MessageStream
import com.welledor.huanhuan.data.NPC
import com.welledor.huanhuan.data.SendMsg
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.detail.AIInfoFragment
import com.welledor.onehttp.OneHttpClient
import app.databinding.CardItemBinding
import app.databinding.ChatInputBindingBase
import app.databinding.ProfileBaseBinding
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import app.common.SpUtils as AppPreferences
import app.common.BackgroundExecutor as ThreadUtility

class AIChatFragment : BaseFragment<ChatInputBindingBase>(), ChatFragmentListener {
    /** 消息流 */
    private var messageStreams: MutableList<MessageStream> = arrayListOf()

    private var autoReply = false

    private var messages: MutableList<Message> = arrayListOf()

    private val messageAdapter = MessageAdapter(context, R.layout.item_chat_message)

    var aiUserInfo: AIUserFullInfo? = AIUserFullInfo()

    internal var headerAdapter: CardItemBinding? = null

    private var autoPlayTimer: CountDownTimer? = null
    private var isYearVip: Boolean = false
    private var pausedFromUser: Boolean = false
    private var appScorePrompted: Boolean = false
    var hasPendingMsg = false
    private var isKeyboardShown = false
    private var needsRefresh = false
    private var inputText: String = ""

    var chatPresenter: ChatPresenter? = null

    private fun insertMessage(insertMsg: Message?, removeLast: Boolean = false) {
        // A group status of 2 turns off auto-reply before anything is inserted, whatever path the
        // message then takes.
        if (insertMsg?.group_msg_status == 2) {
            autoReply = false
        }
        // A null adapter list counts as non-empty here. Paid cards (msg_type 22) never remove the
        // trailing loading bubble.
        if ((messageAdapter.data?.size ?: 1) > 0) {
            val isPaidCard = insertMsg?.msg_type == 22
            if (!isPaidCard) {
                // 添加气泡消息之前应该移除对应的loading占位气泡
                if (removeLast || messageAdapter.data?.get((messageAdapter.data?.size ?: 1) - 1)?.uiType == Constants.MsgUIType.LOADING) {
                    if (headerAdapter != null) {
                        messageAdapter.data?.removeAt(messageAdapter.itemTotal() - 1)
                        messageAdapter.notifyItemRemoved(messageAdapter.itemTotal() - 1)
                        messageAdapter.notifyItemChanged(messageAdapter.itemTotal() - 1)
                    } else {
                        messageAdapter.data?.removeLast()
                        messageAdapter.notifyItemRemoved(messageAdapter.itemTotal())
                        messageAdapter.notifyItemChanged(messageAdapter.itemTotal())
                    }
                    Log.d("imsdk 111", "移除loading")
                }
            }
        }
        if (insertMsg != null) {
            if (insertMsg.is_stream_reply == true) {
                Log.d("imsdk 111", "stream msg 开始解析")
                //处理流式消息数据
                val msgStreamInfo = Gson().fromJson(insertMsg.ext, MessageStream::class.java)
                val insertPos = messageAdapter.data?.indexOfLast { it.msg_id == insertMsg.msg_id }
                if (insertPos != null && insertPos != -1) {
                    Log.d("imsdk 111", "流式加载中..." + insertMsg)
                    // Read before this chunk is queued. appendStreamChunk is started only when the
                    // queue was empty, so later chunks are only added to the queue.
                    val isStart = messageStreams.isEmpty()
                    val chars = insertMsg.increment_content?.toCharArray()?.toList()
                    chars?.forEachIndexed { index, char ->
                        messageStreams.add(MessageStream().apply {
                            // Each character gets its own entry, offset by the chunk's starting
                            // index. A chunk with index 10 and content "abc" yields entries 10, 11
                            // and 12.
                            this.index = index + (msgStreamInfo.index ?: 0)
                            content = "$char"
                            audio_duration = "0"
                            // 设置最后一条数据的关闭流/时长
                            if (index == chars.size - 1 && msgStreamInfo.is_end == true) {
                                is_end = true
                                audio_duration = insertMsg.audio_info?.audio_duration
                            }
                        })
                        Log.d("imsdk 111", "msgIncList add...")
                    }

                    // An empty increment still queues one entry, so that the end flag and duration
                    // are not lost.
                    if (chars?.isEmpty() == true) {
                        messageStreams.add(MessageStream().apply {
                            index = 0
                            content = ""
                            is_end = msgStreamInfo.is_end
                            audio_duration = insertMsg.audio_info?.audio_duration
                        })
                        Log.d("imsdk 111", "最后一条increment_content为空")
                    }

                    // 流式过程中遇到审核截断
                    if ((insertMsg.stream_reply_interrupt_time ?: 0) > 0 && insertMsg.stream_reply_is_user_interrupt == false) {
                        Log.d("imsdk 111", "审核截断")
                        // 被动截断清空流
                        messageStreams.clear()
                        ThreadUtility.runOnDelayed({
                            updateStreamMessage(insertPos, insertMsg)
                        }, 500, TimeUnit.MILLISECONDS)
                    } else if (isStart) {
                        Log.d("imsdk 111", "首次加载流式 isStart")
                        appendStreamChunk(insertMsg.msg_id ?: "")
                    }
                } else {
                    Log.d("imsdk 111", "流式首次插入消息列表")
                    //插入第一条消息
                    if (msgStreamInfo.is_end == false) {
                        // While a stream is still open, inputText holds the streaming message's
                        // id.
                        inputText = insertMsg.msg_id ?: ""
                    }
                    // Send mode is switched on only if the very first packet already ends the
                    // stream.
                    setSendMode(msgStreamInfo.is_end == true)
                    messageAdapter.data?.let {
                        // The duration stays "0" until the ending chunk supplies it.
                        insertMsg.audio_info?.audio_duration = "0"
                        insertMsg.is_end = msgStreamInfo.is_end == true
                        insertMsg.lastAIMsg = msgStreamInfo.is_end == true
                        it.add(insertMsg)
                    }
                    messageAdapter.notifyItemInserted(messageAdapter.itemTotal() - (if (headerAdapter != null) 1 else 0))
                    messageAdapter.notifyItemChanged(messageAdapter.itemTotal() - (if (headerAdapter != null) 1 else 0))
                    scrollToBottom()
                }
            } else {
                Log.d("imsdk 111", "非流式")
                // An "ape" message that arrives while the keyboard is up switches the input to
                // send mode.
                if (insertMsg.msg_from_user_type == "ape" && isKeyboardShown) {
                    setSendMode(true)
                }
                // A paid card goes one slot before the current last item instead of at the end.
                // With 5 items it lands at index 4 and the old last item moves to 5.
                val insertPos = (messageAdapter.data?.size ?: 0) - if (insertMsg.msg_type == 22) 1 else 0
                messageAdapter.data?.add(insertPos, insertMsg)
                // Adapter positions are shifted down by one when a header binding is set.
                messageAdapter.notifyItemInserted(insertPos - (if (headerAdapter != null) 1 else 0))
                messageAdapter.notifyItemChanged(insertPos - (if (headerAdapter != null) 1 else 0))
            }
            // Stream replies don't scroll here. The first stream insert scrolls on its own, and
            // later chunks leave the scroll position alone.
            if (insertMsg.is_stream_reply == false) {
                scrollToBottom()
            }
        }
    }

    fun requestFavorite() {
        val aiUserId = aiUserInfo?.base_info?.ai_user_id
        // Throws if the AI user id is missing.
        OneHttpClient.getInstance().collectAi(arrayOf("ai_user_id" to aiUserId!!), { forwardFavoriteSuccess(this, it) })
    }

    private fun updateStreamMessage(msgPosition: Int?, message: Message) {
        setSendMode(true)
        // msgPosition is the index captured when the cutoff was detected. It is reused after the
        // delay.
        messageAdapter.data?.get(msgPosition!!)?.content = message.content
        messageAdapter.data?.get(msgPosition!!)?.lastAIMsg = true
        messageAdapter.data?.get(msgPosition!!)?.is_end = true
        messageAdapter.notifyItemChanged(msgPosition!!)
    }

    fun onFavoriteSuccess(user: User) {
        aiUserInfo?.user_to_ai_relations?.status = 1
        ToastUtil.toastShort(this, "收藏成功")
        initChatList()
        binding.rippleFirst.visibility = View.GONE
        AppPreferences.getInstance().putBoolean("GUIDE_ADD_FRIEND", true)
    }

    fun openAIInfo(npcData: NPC) {
        Navigator.launchContainerFromFragment(this, AIInfoFragment::class.java.getCanonicalName(), bundleOf("AI_USER_ID" to npcData.ai_user_id))
    }

    private fun openWallet() {
        Navigator.openWebUrlFromFragment(this, App.getInstance().config?.wallet_url)
    }

    private fun onChargeConfirmed(dialog: Dialog, builder: DialogBuilder) {
        Navigator.openWebUrlFromFragment(this,
            App.getInstance().config?.wallet_url)
    }

    fun handleChatHistory(commmonBean: CommonBean<List<Message>>) {
        // Any pending auto-play countdown is cancelled before new history is applied.
        autoPlayTimer?.cancel()
        if (commmonBean.chat_info != null && commmonBean.chat_info!!.isNotEmpty()) {
            val msgList = commmonBean.chat_info?.toMutableList()?.let {
                // The flags mark the first page (empty cursor) and the last page (next_cursor
                // "-1").
                prepareMessages(it, cursor == "", commmonBean.next_cursor == "-1")
            }
            // An empty cursor means first load, so the whole list is replaced. Otherwise older
            // messages are prepended at index 0.
            if (cursor == "") {
                // 首次加载时替换整个消息列表
                OneHttpClient.getInstance().syncAiUser(arrayOf("ai_user_id" to aiUserInfo?.base_info?.ai_user_id), { forwardIgnoreUser(it) })
                messages.clear()
                val list = msgList?.toMutableList()
                messages = list!!
                messageAdapter.replaceData(list)
                messageAdapter.notifyDataSetChanged()
                scrollToBottom()
            } else {
                if (msgList != null) {
                    messages.addAll(0, msgList.toMutableList())
                }
                messageAdapter.notifyItemRangeInserted(0, if (msgList != null) msgList.size - 1 else 0)
                messageAdapter.notifyItemRangeChanged(0, if (msgList != null) msgList.size - 1 else 0)
            }
        }
        // Updated even when the page is empty. A null next_cursor becomes "", so the next call is
        // handled as a first load.
        cursor = commmonBean.next_cursor ?: ""
    }

    fun startChatPresenter() {
        chatPresenter?.start()
    }

    fun onUserRefreshed(user: User) {
        App.getInstance().updateUser(user)
        checkBalanceForConsume(user.business, false)
    }

    /**
     * Refreshes the completely visible rows on both sides of position min, but not min itself.
     * With start 3, min 5 and end 8, rows 3–4 and 6–8 are refreshed.
     */
    private fun refreshVisibleItems(min: Int) {
        val linearLayoutManager = binding.recycleList.layoutManager as? LinearLayoutManager
        linearLayoutManager?.run {
            val start = findFirstCompletelyVisibleItemPosition()
            val end = findLastCompletelyVisibleItemPosition()
            messageAdapter.notifyItemRangeChanged(start, min - start)
            messageAdapter.notifyItemRangeChanged(min + 1, end - min)
        }
    }

    /**
     * Static bridges that let callbacks reach instance members. ignoreAction and ignoreUser do
     * nothing on purpose.
     */
    companion object {
        @JvmStatic
        fun forwardIgnoreUser(user: User) = ignoreUser(user)

        @JvmStatic
        fun forwardStarUserLoaded(star: Ref.IntRef, fragment: AIChatFragment, user: User) =
            fragment.onStarUserLoaded(star, user)

        @JvmStatic
        fun forwardNpcMsgSent(fragment: AIChatFragment, npc: NPC, msg: SendMsg) =
            fragment.onNpcMsgSent(npc, msg)

        @JvmStatic
        fun ignoreAction() {
        }

        @JvmStatic
        fun forwardSendAiNpcMessage(fragment: AIChatFragment, npc: NPC, msg: SendMsg) =
            fragment.sendAiNpcMessage(npc, msg)

        @JvmStatic
        fun notifyUserInfo(callback: (AIUserFullInfo) -> Unit, info: AIUserFullInfo) {
            callback(info)
        }

        @JvmStatic
        fun forwardRestartConfirm(fragment: AIChatFragment, dialog: Dialog, builder: DialogBuilder) =
            fragment.onRestartConfirm(dialog, builder)

        @JvmStatic
        fun forwardBindMessageItem(fragment: AIChatFragment, message: Message, itemBinding: ProfileBaseBinding, index: Int) =
            fragment.bindMessageItem(message, itemBinding, index)

        @JvmStatic
        fun forwardInputChanged(fragment: AIChatFragment, text: String) =
            fragment.onInputChanged(text)

        @JvmStatic
        fun forwardChatRetryFailed(fragment: AIChatFragment, error: Throwable) =
            fragment.onChatRetryFailed(error)

        @JvmStatic
        fun forwardChatHistory(fragment: AIChatFragment, bean: CommonBean<List<Message>>) =
            fragment.handleChatHistory(bean)

        @JvmStatic
        fun ignoreUser(user: User) {
        }

        @JvmStatic
        fun forwardClearLoadingState(fragment: AIChatFragment, error: Throwable) =
            fragment.clearLoadingState(error)

        @JvmStatic
        fun forwardChatError(fragment: AIChatFragment, error: Throwable) =
            fragment.handleChatError(error)
    }
}
