package com.welledor.huanhuan.ui.chat

import android.app.Activity
import android.os.Build
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import app.ui.BaseFragment
import app.ui.DialogBuilder
import app.ui.MessageAdapter
import com.welledor.huanhuan.Constants
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.MessageStream
import com.welledor.huanhuan.data.SendMsg
import com.welledor.huanhuan.data.TalkModel
import com.welledor.onehttp.HttpResult
import com.welledor.onehttp.OneHttpClient
import com.welledor.huanhuan.App.Companion as AppCompanion
import app.common.OneClickLogin
import common.PermissionHelper
import app.common.ScreenUtils
import app.databinding.CardItemBinding
import app.databinding.ChatInputBindingBase
import app.databinding.DualPanelBinding
import app.databinding.ProfileBaseBinding
import input.ChatFragmentListener
import input.ChatInputHelper
import presenter.ChatPresenter
import app.ui.util.DimenUtil
import app.ui.util.StringResources as ResUtil
import app.ui.util.ToastUtil
import java.util.concurrent.ConcurrentHashMap

class AIChatFragment : BaseFragment<ChatInputBindingBase>(R.layout.fragment_ai_chat), ChatFragmentListener {
    private var aiUserInfo = AIUserFullInfo()
    private var chatPresenter: ChatPresenter? = null
    private var chatInputHelper: ChatInputHelper? = null
    private var autoPlayTimer: CountDownTimer? = null
    private var countDownTimer: CountDownTimer? = null
    private var isVip = false
    private var isYearVip = false
    private var appScorePrompted = false
    private var editing = false
    private var replyMsgId = ""
    private var autoReply = false
    private var isKeyboardShown = false
    private var talkModel: TalkModel? = null
    private var needsRefresh = false
    private var isFirstLoad = false
    private var isVoiceMode = false
    private var isRecording = false
    private var isPlaying = false
    private var hasMoreHistory = false
    private var isLoadingHistory = false
    private var isReplying = false
    private var isWaitingReply = false
    private var isStreaming = false
    private val requestedIds = mutableListOf<String>()
    private var pendingMessages = mutableListOf<String>()
    private var streamBuffer = mutableListOf<MessageStream>()
    private var messageCache = ConcurrentHashMap<String, MutableList<Message>>()
    private val historyList = mutableListOf<Message>()
    private var messages = mutableListOf<Message>()
    private val messageAdapter = MessageAdapter(context, R.layout.item_ai_chat_message)
    private var chatMode = 0
    private var lastPlayPosition = 0
    private var headerAdapter: CardItemBinding? = null

    private fun onSendError(it: Throwable) {
        updateSendState(true)
        // Only error code 10003 opens the limit dialog. Every other failure just re-enables
        // sending.
        if (it is HttpResult.Exception && it.code == 10003) {
            showLimitDialog(true, isRetry = true)
        }
    }

    private fun onRegenerateSent(data: Message, it: SendMsg) {
        val msgId = it.msg_id
        // A blank or missing msg_id leaves isWaitingReply unset, so a later stop request is never
        // sent for this reply.
        if (!msgId.isNullOrBlank()) {
            isWaitingReply = true
            replyMsgId = it.msg_id!!
        }
        val type = Constants.MsgUIType.LOADING
        val msgType = data.msg_type
        val npcUser = data.npc_user
        // The last message is swapped for a loading placeholder that keeps the original msg_type
        // and npc_user.
        replaceLastMessage(
            Message(msg_id = "ape", msg_type = msgType, npc_user = npcUser, uiType = type),
            true,
        )
    }

    private fun onKeyboardModeClick(view: View) {
        binding.llVoiceRecord.visibility = View.GONE
        binding.llTextInput.visibility = View.VISIBLE
        binding.ivVoiceMode.visibility = View.VISIBLE
        binding.ivKeyboardMode.visibility = View.GONE
    }

    private fun onStopError(it: Throwable) {
        updateSendState(false)
    }

    private fun onVoiceModeClick() {
        PermissionHelper.request(
            requireActivity(),
            ResUtil.getString(this, R.string.record_audio_permission_tip),
            {
                // INVISIBLE rather than GONE keeps the text row's space in the layout while the
                // voice row is shown.
                binding.llTextInput.visibility = View.INVISIBLE
                binding.llVoiceRecord.visibility = View.VISIBLE
                binding.ivKeyboardMode.visibility = View.VISIBLE
                binding.ivVoiceMode.visibility = View.GONE
                countDownTimer?.cancel()
            },
            "android.permission.RECORD_AUDIO",
            if (Build.VERSION.SDK_INT >= 33) "android.permission.READ_MEDIA_AUDIO"
            else "android.permission.WRITE_EXTERNAL_STORAGE",
        )
    }

    private fun showMessageMenu(data: Message) {
        DialogBuilder(context as Activity?, R.layout.dialog_message_menu, MessageMenuCallback(data, this))
            .setGravity(Gravity.BOTTOM)
            .setWidth(ScreenUtils.getScreenWidth())
            .setAnimStyle(R.style.BottomDialogAnimation)
            .show()
    }

    private fun removeTipViewDelayed(tipBinding: DualPanelBinding) {
        // The tip view is removed 500 ms after this call.
        binding.flContainer.postDelayed({ binding.flContainer.removeView(tipBinding.root) }, 500L)
    }

    private fun onVoiceClick(data: Message, pos: Int, itemBinding: ProfileBaseBinding) {
        // Only an explicit false skips the tap. A null is_end is treated as finished.
        if (data.is_end == false) return
        // Signed-out users may play voice only at positions 0 and 1. Later items open the login
        // agreement instead.
        if (!AppCompanion.getInstance().isLoggedIn() && pos > 1) {
            AppCompanion.getInstance().getTopActivity()?.let { OneClickLogin.openAgreement(it) }
            return
        }
        if (data.msg_id != null) {
            if (!data.audio_info?.audio_url.isNullOrBlank()) {
                playVoice(pos, itemBinding.flVoiceMsg, data.audio_info?.audio_url ?: "")
                return
            }
            // The loading effect is shown before the duplicate check, so a repeated tap still
            // shows it.
            itemBinding.levelImage.visibility = View.GONE
            itemBinding.gifEffect.visibility = View.VISIBLE
            // At most one voice request runs per msg_id. The id is removed again in both
            // onVoiceResult and onVoiceError.
            if (pendingMessages.contains(data.msg_id)) return
            pendingMessages.add(data.msg_id ?: "")
            OneHttpClient.getInstance().getMessageVoice(
                arrayOf("msg_id" to data.msg_id),
                { onVoiceResult(data, pos, itemBinding, it) },
                { onVoiceError(data, it) },
            )
        }
    }

    private fun onSendClick() {
        // While a reply is in progress the send button acts as stop. Nothing is sent until
        // replyMsgId is known.
        if (isReplying) {
            if (replyMsgId.isNotBlank()) {
                OneHttpClient.getInstance().stopReply(arrayOf("msg_id" to replyMsgId), { onStopReply(it) })
            }
        } else {
            val text = binding.etInput.text.toString()
            if (text.isNotEmpty()) {
                sendMessage(text, onSent = {
                    val message = Message()
                    message.uiType = Constants.MsgUIType.MINE_MSG
                    message.content = text.replace("<", "&lt;").replace(">", "&gt;")
                    insertMessage(message)
                    binding.etInput.setText("")
                })
            }
        }
    }

    private fun onVoiceResult(data: Message, position: Int, itemBinding: ProfileBaseBinding, voiceMsg: Message) {
        pendingMessages.remove(data.msg_id)
        // The fetched URL is stored on the item, so the next tap plays it directly without another
        // request.
        data.audio_info?.audio_url = voiceMsg.audio_info?.audio_url
        playVoice(position, itemBinding.flVoiceMsg, data.audio_info?.audio_url ?: "")
    }

    /** Ends the current reply and merges any buffered stream content into the streaming message. */
    private fun onStopReply(it: String) {
        var content = ""
        replyMsgId = ""
        isStreaming = false
        // No stream had started yet, so the loading placeholder is removed instead of being
        // completed.
        if (isWaitingReply) {
            isWaitingReply = false
            replaceLastMessage(null, true)
            updateRegenerateView(true)
        } else {
            if (streamBuffer.size > 0) {
                val list = streamBuffer.toMutableList()
                streamBuffer.clear()
                val index = messageAdapter.data?.indexOfLast { it.is_stream_reply == true }
                // Buffered chunks are joined in arrival order; for example, "Hel" and "lo" become
                // "Hello", which is appended to the last streaming message.
                for (stream in list) {
                    content += stream.content
                }
                if (index == null || index != -1) {
                    val message = messageAdapter.data?.get(index!!)
                    if (message != null) {
                        message.content = message.content + content
                        message.is_end = true
                        message.lastAIMsg = true
                        // The duration comes from the final buffered chunk.
                        message.audio_info?.audio_duration = list[list.size - 1].audio_duration
                    }
                    messageAdapter.notifyItemChanged(index!!)
                }
            }
            // ConcurrentHashMap iterators tolerate removal during iteration. Only the last cached
            // message of each entry is inserted, marked as finished.
            for (entry in messageCache.entries) {
                updateRegenerateView(false)
                val message = entry.value.last()
                message.is_stream_reply = false
                message.is_end = true
                insertMessage(message)
                messageCache.remove(entry.key)
            }
        }
        updateSendState(true)
    }

    private fun onVoiceError(data: Message, ev: Throwable) {
        pendingMessages.remove(data.msg_id)
        if (ev is HttpResult.Exception) {
            if (ev.code == 10003) {
                showLimitDialog(true)
            } else {
                ToastUtil.showError(ev, ev.message)
            }
        }
    }

    private fun onItemClick(message: ProfileBaseBinding, position: Int) {
        // While editing, a tap leaves edit mode instead of toggling the name row.
        if (editing) return resetChatView()
        message.nameRow.visibility = if (message.nameRow.visibility != View.VISIBLE) View.VISIBLE else View.GONE
        // The last item's index shifts by one when no header is attached
        if (position == messageAdapter.getDataCount() - if (headerAdapter == null) 1 else 0) scrollToBottom()
    }

    private fun performSendClick() {
        binding.tvSend.performClick()
    }

    private fun queryMessageTask(msgId: String) {
        queryMessage(msgId)
    }

    private fun performMoreClick() {
        binding.ivMore.performClick()
    }

    private fun showChatSettingDialog(view: View) {
        DialogBuilder(requireActivity(), R.layout.dialog_chat_setting, ChatSettingCallback(this))
            .setGravity(Gravity.CENTER)
            .setAnimStyle(0)
            .setWidth(ScreenUtils.getScreenWidth() - DimenUtil.dp2px(32.0f))
            .setCanceledOnTouchOutside(true)
            .show()
    }

    private fun flushMessageCache() {
        // Unlike onStopReply, every cached message of each entry is inserted, in list order.
        for (entry in messageCache.entries) {
            for (message in entry.value) {
                insertMessage(message)
            }
            messageCache.remove(entry.key)
        }
    }

}
