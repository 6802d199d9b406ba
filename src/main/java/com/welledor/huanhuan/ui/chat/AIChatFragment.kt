/*
 * Drives the chat screen with one AI user: it loads the user's full info, then the chat room info,
 * then message pages by cursor, and shows them through one MessageAdapter whose rows are bound in
 * bindMessageItem. Outgoing text goes through sendMessage, which adds the user's bubble and a
 * loading placeholder once the server accepts it. Replies come in as EventBus Message events in
 * recvMsg and are placed by insertMessage; streamed replies are split into one-character entries
 * in messageStreams, which appendStreamMessage adds to the row one every 15 ms. Messages for
 * another reply that come in while a stream is still being typed wait in messageCache until that
 * stream ends or is stopped. setSendMode and updateChargeState move the input between idle, busy
 * and locked, driven by hasPendingMsg, inputText, autoReply and the balance check. The fragment
 * registers with EventBus in onCreateView, unregisters in onDestroyView, and builds a new
 * ChatPresenter on every onResume.
 */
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
import app.common.AppHelper
import app.common.ScreenUtils
import app.databinding.CardItemBinding
import app.databinding.ChatInputBindingBase
import app.databinding.DualPanelBinding
import app.databinding.ProfileBaseBinding
import app.chat.ChatFragmentListener
import app.chat.ChatPresenter
import app.ui.util.DimenUtil
import app.ui.util.StringResources as ResUtil
import app.ui.util.ToastUtil
import java.util.concurrent.ConcurrentHashMap
import android.app.Dialog
import android.util.Log
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.welledor.huanhuan.App
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.NPC
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.detail.AIInfoFragment
import app.ui.util.Navigator
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import app.common.SpUtils as AppPreferences
import app.common.BackgroundExecutor as ThreadUtility
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.Constants.MsgUIType
import com.welledor.huanhuan.data.ChatRoomInfo
import app.common.BackgroundExecutor
import app.common.ImageLoader
import app.common.SpUtils
import app.ui.util.ClickGuard
import app.ui.util.TextViewHelper
import android.graphics.Color
import app.common.LinkTextHelper
import app.ui.util.FragmentUtil
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.databinding.DataBindingUtil
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.welledor.huanhuan.ui.detail.album.AIAlbumFragment as AlbumFragment
import app.databinding.MessagePopupBinding
import app.dialog2.AppDialogs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.memory.AiUserInfoFragment
import app.share.ShareDialogFragment
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.core.view.get
import app.util.BundleUtils
import com.welledor.huanhuan.data.Event
import app.databinding.ModeGuideBinding
import app.dialog2.PostRunner
import app.common.KeyboardUtils
import kotlin.random.Random
import app.narration.NarrationListFragment
import app.databinding.ListItemBaseBinding
import com.google.gson.reflect.TypeToken
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.welledor.huanhuan.data.Business
import pl.droidsonroids.gif.GifImageView
import android.content.Context
import android.graphics.Canvas
import android.os.Bundle
import android.os.Handler
import android.text.InputType
import android.view.LayoutInflater
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import com.tencent.imsdk.v2.V2TIMManager
import mode.ChatMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.common.OssUploader
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.data.Narration
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import android.text.Editable
import android.text.TextWatcher
import com.welledor.huanhuan.Constants.EventType
import com.welledor.huanhuan.utils.audiorecordbutton.AudioRecordButton
import app.databinding.AvatarCardBaseBinding
import app.ui.util.ClickGuard.clickWithThrottle

class AIChatFragment : BaseFragment<ChatInputBindingBase>(R.layout.fragment_ai_chat), ChatFragmentListener {
    /**
     * Starts as an empty object, so null-safe reads made before the network load give nulls
     * instead of failing. onFullInfoLoaded replaces it, and later code changes its relations and
     * chat_room_info in place rather than replacing it.
     */
    private var aiUserInfo: AIUserFullInfo? = AIUserFullInfo()
    private var chatPresenter: ChatPresenter? = null
    /**
     * The one ExoPlayer shared by every voice bubble. playVoice creates it lazily and replaces it
     * when another URL is played, setPresenter can inject one, and onDestroyView releases it.
     */
    private var chatInputHelper: ExoPlayer? = null
    /**
     * Idle timer built by restartIdleTimer. If no reply has come 15 s after a send, it reloads the
     * first page. recvMsg, handleChatHistory and onDestroy cancel it.
     */
    private var autoPlayTimer: CountDownTimer? = null
    private var countDownTimer: CountDownTimer? = null
    private var isVip = false
    private var isYearVip = false
    /**
     * Limits the app-score check in recvMsg to one attempt per fragment instance. It is set even
     * when preferences or the seven-day gap then keep the dialog from showing.
     */
    private var appScorePrompted = false
    /**
     * Mirrors whether the soft keyboard is up; onKeyboardVisibilityChanged sets it. While it is
     * true, a tap on a message row or on most header views only hides the keyboard.
     */
    private var editing = false
    private var replyMsgId by this::inputText
    /**
     * True while the server drives automatic replies. While it is set, setSendMode ignores every
     * call, and the end of each stream adds another thinking placeholder. An inserted message with
     * group_msg_status 2 clears it, and each chat room load or send result sets it again.
     */
    private var autoReply = false
    /**
     * Read elsewhere as the busy flag. sendMessage and setSendMode(false) set it, and while it is
     * true sendNpcMessage and autoChangeModel return at once. insertMessage also uses it to decide
     * whether a complete AI message should free the input.
     */
    private var isKeyboardShown = false
    private var talkModel: TalkModel? = null
    private var needsRefresh = false
    private var isFirstLoad = false
    private var isVoiceMode = false
    private var isRecording = false
    private var isPlaying = false
    private var hasMoreHistory = false
    private var isLoadingHistory = false
    private var isReplying by this::hasPendingMsg
    private var isWaitingReply by this::hasPendingMsg
    private var isStreaming = false
    /**
     * Cursors of older pages that have already been asked for, so repeated scroll events fetch
     * each page only once. It is cleared whenever loadMessages starts again from the first page.
     */
    private val requestedIds = mutableListOf<String>()
    /**
     * Ids of messages whose voice URL is being fetched. A second tap on the same bubble before the
     * answer comes returns without a new request; success and error both remove the id.
     */
    private var pendingMessages = mutableListOf<String>()
    private var streamBuffer by this::messageStreams
    /**
     * IM messages held per msg_id while another reply is still being typed out. flushMessageCache
     * inserts all of them 500 ms after the stream ends; onStopReply inserts only the last message
     * of each id.
     */
    private var messageCache = ConcurrentHashMap<String, MutableList<Message>>()
    /**
     * Every msg_id already shown, from history pages and from IM. recvMsg drops a repeated id
     * unless the message is flagged as a stream chunk, and msgCount grows only for ids not seen
     * before.
     */
    private val historyList = mutableListOf<String>()
    /**
     * The list last given to the adapter by handleChatHistory or autoChangeModel. Its size decides
     * auto-play and the rewind action, while live inserts go through adapterMessages.
     */
    private var messages = mutableListOf<Message>()
    /**
     * Adapter for the whole list. adapterMessages reads its data cast to messages, and
     * setupRecyclerView attaches the item binder and the click listener.
     */
    @JvmField
    val messageAdapter = MessageAdapter(context, R.layout.item_ai_chat_message)
    private var chatMode = 0
    private var lastPlayPosition = 0
    /**
     * Read only in the position arithmetic and by getRecorder. When it is null the last item sits
     * at dataCount() - 1 in scrollToBottom and in the scroll checks, otherwise at dataCount().
     */
    private var headerAdapter: CardItemBinding? = null
    /** 消息流 */
    private var messageStreams: MutableList<MessageStream> = arrayListOf()
    private var pausedFromUser: Boolean = false
    // The merged slices kept some state under names of their own; each such name stands for one field:
    // isReplying and isWaitingReply for hasPendingMsg, replyMsgId, lastMsgId and streamMsgId for inputText (the id of the
    // reply in progress), streamBuffer for messageStreams, narrationMode for chatStarted (story mode).
    private var hasPendingMsg = false // 是否存在发送消息未回复
    /**
     * Id of the AI reply in progress, also reached as replyMsgId, lastMsgId and streamMsgId; it is
     * blank when there is none. onSendClick sends it to stopReply, recvMsg compares incoming ids
     * with it to decide what to cache, and onViewClick offers the restart action only while it is
     * empty.
     */
    private var inputText: String = ""
    /**
     * Story-mode flag. getChatMode turns it into the mode value 1 or 0 sent with every request. It
     * is set from the arguments, from the room mode in loadMessages and by autoChangeModel, and
     * onDestroyView saves it per ai_user_id.
     */
    private var chatStarted = false
    private var historyLoading = false
    private var isFirstVisit = false
    private var hasAutoPlayedLast = false
    private var hasAutoPlayed = false
    /**
     * Set 2 s after loadData by markFinished. Until then, dragging while the last row is fully
     * visible does not widen the list's fading edge.
     */
    private var isFinished = false
    private var isPaused = false
    private var hasScrolled = false
    private var isLoadingMore = false
    private var dataList: MutableList<Any> = ArrayList()
    private var narrationMode by this::chatStarted
    private var lastMsgId by this::inputText
    private var autoClickPending = false
    private var streamMsgId by this::inputText
    /**
     * Counts new msg_type 0 messages received over IM in this fragment. The friend guide, the
     * model guide, the mode guide and the app-score prompt each check it for one exact value (5,
     * 10, 20 and the configured round total).
     */
    private var msgCount = 0
    private var isPending = false
    /**
     * Extra bottom margin added to the keyboard height when the input bar is lifted in
     * onKeyboardVisibilityChanged.
     */
    private var keyboardOffset = 0
    private var counter = 0
    private var isLoading = false
    private var keyboardHeight = 0
    /**
     * The 6 s countdown before the recommended-reply guide appears. Typing in the input cancels
     * it, and onDestroyView cancels and clears it.
     */
    private var timer: CountDownTimer? = null
    /**
     * True when the last scroll moved toward older messages (dy below 0 on a vertical list). Only
     * then does a drag with row 1 on screen load an older page.
     */
    private var isScrolling = false
    private var isStoryMode = false
    private var hasMore = false

    /**
     * Puts the input back to idle on any failure. Error code 10003 from HttpResult also locks the
     * input and opens the wallet page through updateChargeState with toCharge.
     */
    private fun onSendError(it: Throwable) {
        setSendMode(true)
        if (it is HttpResult.Exception && it.code == 10003) {
            updateChargeState(true, toCharge = true)
        }
    }

    /**
     * A non-blank msg_id becomes the current reply id and marks a reply as pending. The loading
     * bubble is inserted with removeLast set, so insertMessage first drops the current last row
     * and the placeholder takes its place. It copies msg_type and npc_user from the message being
     * regenerated.
     */
    private fun onRegenerateSent(data: Message, it: SendMsg) {
        val msgId = it.msg_id
        if (!msgId.isNullOrBlank()) {
            isWaitingReply = true
            replyMsgId = it.msg_id!!
        }
        val type = Constants.MsgUIType.LOADING
        val msgType = data.msg_type
        val npcUser = data.npc_user
        insertMessage(
            Message(msg_id = "ape", msg_type = msgType, npc_user = npcUser, uiType = type),
            true,
        )
    }

    /**
     * Switches from voice recording back to text input by swapping the two input panels and their
     * toggle icons.
     */
    private fun onKeyboardModeClick(view: View) {
        binding.llVoiceRecord.visibility = View.GONE
        binding.llTextInput.visibility = View.VISIBLE
        binding.ivVoiceMode.visibility = View.VISIBLE
        binding.ivKeyboardMode.visibility = View.GONE
    }

    private fun onStopError(it: Throwable) {
        setSendMode(false)
    }

    /**
     * The recording panel is shown only in the callback that runs after the permissions are
     * requested. The second permission depends on the SDK level: READ_MEDIA_AUDIO from API 33 up,
     * WRITE_EXTERNAL_STORAGE below. Opening the panel also cancels countDownTimer.
     */
    private fun onVoiceModeClick() {
        AppHelper.requestPermissions(
            requireActivity(),
            ResUtil.getString(this, R.string.record_audio_permission_tip),
            {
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

    /**
     * Opens the per-message menu as a bottom sheet the width of the screen; MessageMenuCallback
     * gets the message and this fragment.
     */
    private fun showMessageMenu(data: Message) {
        DialogBuilder(context as Activity?, R.layout.dialog_message_menu, MessageMenuCallback(data, this))
            .setGravity(Gravity.BOTTOM)
            .setWidth(ScreenUtils.getScreenWidth())
            .setWindowAnimations(R.style.BottomDialogAnimation)
            .showDelayed()
    }

    /**
     * Removes the mode tip's view from flContainer 500 ms after the call, so the tip only flashes.
     */
    private fun removeTipViewDelayed(tipBinding: DualPanelBinding) {
        binding.flContainer.postDelayed({ binding.flContainer.removeView(tipBinding.root) }, 500L)
    }

    /**
     * Plays the voice of an AI bubble, fetching its URL on the first tap. A bubble whose stream
     * has not ended (is_end false) ignores taps, so playback starts only once the text and
     * duration are final.
     */
    private fun onVoiceClick(data: Message, pos: Int, itemBinding: ProfileBaseBinding) {
        if (data.is_end == false) return
        // Rows 0 and 1 can be played while logged out; from position 2 on, a logged-out user is
        // sent to the login agreement instead.
        if (!AppCompanion.getInstance().isLoggedIn() && pos > 1) {
            AppCompanion.getInstance().getTopActivity()?.let { OneClickLogin.openAgreement(it) }
            return
        }
        if (data.msg_id != null) {
            // A URL already stored on the message is played at once, with no request.
            if (!data.audio_info?.audio_url.isNullOrBlank()) {
                playVoice(pos, itemBinding.flVoiceMsg, data.audio_info?.audio_url ?: "")
                return
            }
            // While the URL is being fetched, the bubble shows the animated gif instead of the
            // static icon. The id is recorded first so a repeated tap does not send a second
            // request.
            itemBinding.levelImage.visibility = View.GONE
            itemBinding.gifEffect.visibility = View.VISIBLE
            if (pendingMessages.contains(data.msg_id)) return
            pendingMessages.add(data.msg_id ?: "")
            OneHttpClient.getInstance().getMessageVoice(
                arrayOf("msg_id" to data.msg_id),
                { onVoiceResult(data, pos, itemBinding, it) },
                { onVoiceError(data, it) },
            )
        }
    }

    /**
     * One button both stops and sends. While a reply is pending, it asks the server to stop the
     * reply with the current id, and does nothing if that id is still blank. Otherwise it sends
     * the input text if it is not empty.
     */
    private fun onSendClick() {
        if (isReplying) {
            if (replyMsgId.isNotBlank()) {
                OneHttpClient.getInstance().stopReply(arrayOf("msg_id" to replyMsgId), { onStopReply(it) })
            }
        } else {
            val text = binding.inputEdit.text.toString()
            if (text.isNotEmpty()) {
                // The user's bubble is added only after the server accepts the send. In the local
                // copy, angle brackets become HTML entities: "a<b" is shown from "a&lt;b". The
                // input is cleared in the same callback.
                sendMessage(text, callback = {
                    val message = Message()
                    message.uiType = Constants.MsgUIType.MINE_MSG
                    message.content = text.replace("<", "&lt;").replace(">", "&gt;")
                    insertMessage(message)
                    binding.inputEdit.setText("")
                })
            }
        }
    }

    /**
     * Stores the fetched URL on the original message so the next tap plays it directly, then plays
     * it.
     */
    private fun onVoiceResult(data: Message, position: Int, itemBinding: ProfileBaseBinding, voiceMsg: Message) {
        pendingMessages.remove(data.msg_id)
        data.audio_info?.audio_url = voiceMsg.audio_info?.audio_url
        playVoice(position, itemBinding.flVoiceMsg, data.audio_info?.audio_url ?: "")
    }

    /** Ends the current reply and merges any buffered stream content into the streaming message. */
    private fun onStopReply(it: String) {
        var content = ""
        replyMsgId = ""
        isStreaming = false
        // Nothing has come back yet: insertMessage(null, true) removes the loading bubble, and the
        // last-story and last-AI markers are set again on the rows that had them before the send.
        if (isWaitingReply) {
            isWaitingReply = false
            insertMessage(null, true)
            updateLastMessageFlags(true)
        } else {
            // Otherwise the characters still queued are joined and appended to the last row
            // flagged is_stream_reply in one step, so the text is complete at once. For example,
            // the row "He" with "l", "l", "o" queued becomes "Hello", and takes the last entry's
            // audio_duration.
            if (streamBuffer.size > 0) {
                val list = streamBuffer.toMutableList()
                streamBuffer.clear()
                val index = adapterMessages?.indexOfLast { it.is_stream_reply == true }
                for (stream in list) {
                    content += stream.content
                }
                if (index == null || index != -1) {
                    val message = adapterMessages?.get(index!!)
                    if (message != null) {
                        message.content = message.content + content
                        message.is_end = true
                        message.isLastAIMsg = true
                        message.audio_info?.audio_duration = list[list.size - 1].audio_duration
                    }
                    messageAdapter.notifyItemChanged(index!!)
                }
            }
            // Replies cached for other ids are flushed too, but only the last message of each id
            // is inserted, marked as ended and as not streaming. updateLastMessageFlags(false)
            // clears the previous last-AI marker before each insert.
            for (entry in messageCache.entries) {
                updateLastMessageFlags(false)
                val message = entry.value.last()
                message.is_stream_reply = false
                message.is_end = true
                insertMessage(message)
                messageCache.remove(entry.key)
            }
        }
        setSendMode(true)
    }

    /**
     * Removes the id from pendingMessages so the bubble can be tapped again. Code 10003 locks the
     * input without opening the wallet, since toCharge keeps its false default; other HttpResult
     * codes are shown as an error toast.
     */
    private fun onVoiceError(data: Message, ev: Throwable) {
        pendingMessages.remove(data.msg_id)
        if (ev is HttpResult.Exception) {
            if (ev.code == 10003) {
                updateChargeState(true)
            } else {
                ToastUtil.showError(ev, ev.message)
            }
        }
    }

    /**
     * With the keyboard up, a tap only hides it. Otherwise it toggles the row's nameRow, and if
     * the tapped row is the last one it scrolls to the bottom so the row stays fully visible.
     */
    private fun onItemClick(message: ProfileBaseBinding, position: Int) {
        if (editing) return resetChatView()
        message.nameRow.visibility = if (message.nameRow.visibility != View.VISIBLE) View.VISIBLE else View.GONE
        // The last item's index shifts by one when no header is attached
        if (position == messageAdapter.dataCount() - if (headerAdapter == null) 1 else 0) scrollToBottom()
    }

    private fun performSendClick() {
        binding.tvSend.performClick()
    }

    private fun queryMessageTask(msgId: String) {
        appendStreamMessage(msgId)
    }

    private fun performMoreClick() {
        binding.ivMore.performClick()
    }

    /**
     * Opens the chat settings dialog centered, 32 dp narrower than the screen and cancelable;
     * IntimacyDialogListener handles its views.
     */
    private fun showChatSettingDialog(view: View) {
        DialogBuilder(requireActivity(), R.layout.dialog_chat_setting, IntimacyDialogListener(this))
            .setGravity(Gravity.CENTER)
            .setWindowAnimations(0)
            .setWidth(ScreenUtils.getScreenWidth() - DimenUtil.dp2px(32.0f))
            .setCancelable(true)
            .showDelayed()
    }

    /**
     * Inserts every cached message, in the order it was stored under its id, then drops that
     * entry. Removing entries while looping is allowed because ConcurrentHashMap iterators do not
     * throw on concurrent changes.
     */
    private fun flushMessageCache() {
        for (entry in messageCache.entries) {
            for (message in entry.value) {
                insertMessage(message)
            }
            messageCache.remove(entry.key)
        }
    }


    /**
     * Short alias of insertMessage with removeLast false, used by the send, reply and recommend
     * paths.
     */
    private fun addMessage(insertMsg: Message?) = insertMessage(insertMsg)

    /**
     * Central insert for the list. When called with null, it only drops the trailing placeholder.
     * First it may remove the last row, then it either routes a stream chunk (appending to a reply
     * already shown, or adding its first row) or inserts a complete message.
     */
    private fun insertMessage(insertMsg: Message?, removeLast: Boolean = false) {
        // Auto-reply mode is cleared before any setSendMode call below, because setSendMode does
        // nothing while autoReply is true.
        if (insertMsg?.group_msg_status == 2) {
            autoReply = false
        }
        if ((adapterMessages?.size ?: 1) > 0) {
            // Messages of type 22 never remove a row. The non-stream branch places them above the
            // current last row instead, so a waiting placeholder stays at the bottom.
            val isPaidCard = insertMsg?.msg_type == 22
            if (!isPaidCard) {
                // 添加气泡消息之前应该移除对应的loading占位气泡
                if (removeLast || adapterMessages?.get((adapterMessages?.size ?: 1) - 1)?.uiType == Constants.MsgUIType.LOADING) {
                    // With a header, the removal index comes from itemTotal() - 1; without one,
                    // the list's last element is removed directly. In both cases the row that
                    // moves up to the end is rebound.
                    if (headerAdapter != null) {
                        adapterMessages?.removeAt(messageAdapter.itemTotal() - 1)
                        messageAdapter.notifyItemRemoved(messageAdapter.itemTotal() - 1)
                        messageAdapter.notifyItemChanged(messageAdapter.itemTotal() - 1)
                    } else {
                        adapterMessages?.removeLast()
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
                val insertPos = adapterMessages?.indexOfLast { it.msg_id == insertMsg.msg_id }
                // A row with the same msg_id is already on screen, so this chunk continues that
                // reply instead of adding a row.
                if (insertPos != null && insertPos != -1) {
                    Log.d("imsdk 111", "流式加载中..." + insertMsg)
                    // Read before this chunk is queued. appendStreamMessage is started only when the
                    // queue was empty, so later chunks are only added to the queue.
                    val isStart = messageStreams.isEmpty()
                    // Each character becomes its own queued entry, indexed from the chunk's start.
                    // A chunk starting at index 12 with "abc" queues entries 12, 13 and 14; only
                    // entry 14 gets is_end and the real audio_duration, and only when the chunk
                    // closes the stream.
                    val chars = insertMsg.increment_content?.toCharArray()?.toList()
                    chars?.forEachIndexed { index, char ->
                        messageStreams.add(MessageStream().apply {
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

                    // A closing chunk with no text still queues one empty entry, so
                    // appendStreamMessage sees is_end and finishes the row.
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
                        appendStreamMessage(insertMsg.msg_id ?: "")
                    }
                } else {
                    Log.d("imsdk 111", "流式首次插入消息列表")
                    //插入第一条消息
                    if (msgStreamInfo.is_end == false) {
                        inputText = insertMsg.msg_id ?: ""
                    }
                    setSendMode(msgStreamInfo.is_end == true)
                    adapterMessages?.let {
                        // A duration of "0" on an unfinished stream still shows the voice icon,
                        // following the rule in bindMessageItem; the real duration arrives with
                        // the closing entry.
                        insertMsg.audio_info?.audio_duration = "0"
                        insertMsg.is_end = msgStreamInfo.is_end == true
                        insertMsg.isLastAIMsg = msgStreamInfo.is_end == true
                        it.add(insertMsg)
                    }
                    messageAdapter.notifyItemInserted(messageAdapter.itemTotal() - (if (headerAdapter != null) 1 else 0))
                    messageAdapter.notifyItemChanged(messageAdapter.itemTotal() - (if (headerAdapter != null) 1 else 0))
                    scrollToBottom()
                }
            } else {
                Log.d("imsdk 111", "非流式")
                // A complete AI message frees the input here only when the busy flag is set;
                // otherwise setSendMode is not called.
                if (insertMsg.msg_from_user_type == "ape" && isKeyboardShown) {
                    setSendMode(true)
                }
                // Normal messages go to the end. A type 22 message goes one slot earlier: with 6
                // rows it is inserted at index 5, ahead of the current last row.
                val insertPos = (adapterMessages?.size ?: 0) - if (insertMsg.msg_type == 22) 1 else 0
                adapterMessages?.add(insertPos, insertMsg)
                messageAdapter.notifyItemInserted(insertPos - (if (headerAdapter != null) 1 else 0))
                messageAdapter.notifyItemChanged(insertPos - (if (headerAdapter != null) 1 else 0))
            }
            // Only messages flagged as not streaming scroll here. Stream rows scroll in the
            // first-chunk branch or in appendStreamMessage, and a null flag scrolls in neither
            // place.
            if (insertMsg.is_stream_reply == false) {
                scrollToBottom()
            }
        }
    }

    /**
     * Adds the AI user to favorites. It assumes aiUserInfo already carries an ai_user_id, because
     * that id is asserted non-null; onFavoriteSuccess updates the page.
     */
    fun requestFavorite() {
        val aiUserId = aiUserInfo?.base_info?.ai_user_id
        OneHttpClient.getInstance().collectAi(arrayOf("ai_user_id" to aiUserId!!), { onFavoriteSuccess(it) })
    }

    /**
     * Replaces the row's text with the whole content in one step, marks it as ended and as the
     * last AI message, and frees the input. The position is the one found when the interrupted
     * chunk came in.
     */
    private fun updateStreamMessage(msgPosition: Int?, message: Message) {
        setSendMode(true)
        adapterMessages?.get(msgPosition!!)?.content = message.content
        adapterMessages?.get(msgPosition!!)?.isLastAIMsg = true
        adapterMessages?.get(msgPosition!!)?.is_end = true
        messageAdapter.notifyItemChanged(msgPosition!!)
    }

    /**
     * Marks the relation as favorited locally and reruns initChatList, which hides the add-friend
     * button. It also hides the ripple and stores GUIDE_ADD_FRIEND, so recvMsg never shows the
     * AI-detail guide afterwards.
     */
    fun onFavoriteSuccess(user: User) {
        aiUserInfo?.user_to_ai_relations?.status = 1
        ToastUtil.toastShort(this, "收藏成功")
        initChatList()
        binding.rippleFirst.visibility = View.GONE
        AppPreferences.getInstance().putBoolean("GUIDE_ADD_FRIEND", true)
    }

    /**
     * Opens AIInfoFragment in a container for the tapped NPC's ai_user_id.
     */
    fun openAIInfo(npcData: NPC) {
        Navigator.launchContainerFromFragment(this, AIInfoFragment::class.java.getCanonicalName(), bundleOf("AI_USER_ID" to npcData.ai_user_id))
    }

    private fun openWallet() {
        Navigator.openWebUrlFromFragment(this, App.getInstance().config?.wallet_url)
    }

    /**
     * Confirm action of the empty-battery dialog: opens the wallet URL from the app config; the
     * dialog arguments are not used.
     */
    private fun onChargeConfirmed(dialog: Dialog, builder: DialogBuilder?) {
        Navigator.openWebUrlFromFragment(this,
            App.getInstance().config?.wallet_url)
    }

    /**
     * Applies one page from getMessageList. An empty cursor means the first page, which replaces
     * the list; any other cursor means an older page, which is put in front.
     */
    fun handleChatHistory(commmonBean: CommonBean<List<Message>>) {
        autoPlayTimer?.cancel()
        if (commmonBean.chat_info != null && commmonBean.chat_info!!.isNotEmpty()) {
            val msgList = commmonBean.chat_info?.toMutableList()?.let {
                // prepareMessages sets first-load markers and auto-play only for the first page.
                // It marks the oldest message with showAITips when next_cursor is "-1", meaning no
                // older page exists.
                prepareMessages(it, keyword == "", commmonBean.next_cursor == "-1")
            }
            // the loaded messages' ids, so that one delivered again over IM is not listed twice
            msgList?.mapNotNullTo(historyList) { it.msg_id }
            if (keyword == "") {
                // 首次加载时替换整个消息列表
                OneHttpClient.getInstance().syncAiUser(arrayOf("ai_user_id" to aiUserInfo?.base_info?.ai_user_id), { forwardIgnoreUser(it) })
                messages.clear()
                val list = msgList?.toMutableList()
                messages = list!!
                messageAdapter.replaceData(list as List<Any>)
                messageAdapter.notifyDataSetChanged()
                scrollToBottom()
            } else {
                // Older pages are put in front of the data: 20 messages from an older page become
                // positions 0 to 19, which are inserted and rebound without moving the user's
                // scroll position.
                if (msgList != null) {
                    messages.addAll(0, msgList.toMutableList())
                }
                messageAdapter.notifyItemRangeInserted(0, if (msgList != null) msgList.size else 0)
                messageAdapter.notifyItemRangeChanged(0, if (msgList != null) msgList.size else 0)
            }
        } else if (keyword == "") {
            // an empty first page (the conversation was restarted) empties the list
            messages = mutableListOf()
            messageAdapter.replaceData(messages as List<Any>)
        }
        // Stores the next cursor. "-1" stops onScrollStateChanged from asking for more, and a
        // missing cursor becomes "", which the next loadMessages call treats as the first page.
        keyword = commmonBean.next_cursor ?: ""
    }

    /**
     * Posted from onResume, so the new presenter starts after the current main-thread work has
     * finished.
     */
    fun startChatPresenter() {
        chatPresenter?.start()
    }

    /**
     * Stores the refreshed user and reruns the balance check with the VIP dialog turned off.
     */
    fun onUserRefreshed(user: User) {
        App.getInstance().saveUser(user)
        checkBalanceForConsume(user.business, false)
    }

    /**
     * Rebinds the fully visible rows around position min but not min itself. With start 3, end 8
     * and min 5, it refreshes rows 3 and 4 (count 2) and rows 6 to 8 (count 3), so other bubbles
     * drop their playing state while the tapped one is left alone.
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
     * Static helpers that take the fragment as a parameter. The forward functions only delegate to
     * instance methods, ignoreUser and ignoreAction do nothing, and the rest drive views and
     * preferences of the given fragment.
     */
    companion object {
        @JvmStatic
        fun forwardIgnoreUser(user: User) = ignoreUser(user)

        @JvmStatic
        fun forwardStarUserLoaded(star: Ref.IntRef, fragment: AIChatFragment, user: User) =
            fragment.onFeedbackSubmitted(star, user)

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
            fragment.onSendFailed(error)

        @JvmStatic
        fun forwardChatError(fragment: AIChatFragment, error: Throwable) =
            fragment.onSendError(error)


        /**
         * Hides the recommendation panel and inserts the same Message object as the user's own
         * bubble, now with uiType MINE_MSG.
         */
        fun sendRecommendAsMine(
            fragment: AIChatFragment,
            recomMsg: Message,
        ) {
            // 隐藏推荐选项，本地换成自己的消息
            fragment.binding.llRecommendMsg.visibility = View.GONE
            recomMsg.uiType = MsgUIType.MINE_MSG
            fragment.addMessage(recomMsg)
        }

        fun openWalletPage(fragment: AIChatFragment) {
            Navigator.openWebUrlFromFragment(
                fragment,
                App.getInstance().config?.wallet_url
            )
        }

        fun openWelfareCenter(fragment: AIChatFragment) {
            Navigator.openWebUrlFromFragment(
                fragment,
                App.getInstance().config?.welfare_center_url
            )
        }

        fun openWalletFromMenu(fragment: AIChatFragment) {
            Navigator.openWebUrlFromFragment(
                fragment,
                App.getInstance().config?.wallet_url
            )
        }

        /**
         * Hides the level-change overlay 500 ms after the call.
         */
        fun scheduleOverlayHide(fragment: AIChatFragment) {
            fragment.binding.tvOverlay.postDelayed({ hideOverlay(fragment) }, 500L)
        }

        fun hideOverlay(fragment: AIChatFragment) {
            fragment.binding.tvOverlay.visibility = View.GONE
        }

        /**
         * Fills the recommendation panel with one tappable card per suggested reply. The loading
         * spinner stops first, and the panel is rebuilt from empty each time.
         */
        fun renderMessages(fragment: AIChatFragment, list: List<Message>) {
            fragment.binding.ivRecommendLoading.clearAnimation()
            fragment.binding.llRecommendLoading.visibility = View.GONE
            fragment.binding.llRecommendMsg.removeAllViews()
            list.forEach result@{ recomMsg ->
                if (fragment.isLoadingHistory || fragment.context == null) {
                    return@result
                }
                val tv = TextView(fragment.requireContext()).apply {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(
                            0,
                            DimenUtil.dpToPx(14f),
                            0,
                            0
                        )
                    }
                    gravity = Gravity.CENTER_VERTICAL
                    layoutParams = params
                    with(TextViewHelper) { setTextWithGrayBrackets(recomMsg.content.orEmpty()) }
                    background = DrawableCreator.Builder()
                        .setGradientColor(0x191919, -0xe6e6e7)
                        .setCornersRadius(DimenUtil.dpToPx(10f).toFloat())
                        .setStrokeWidth(DimenUtil.dpToPx(0.5f).toFloat())
                        .setStrokeColor(-0x1)
                        .setGradientAngle(180)
                        .build()
                    setTextColor(-0x1)
                    textSize = 14f
                    setPadding(
                        DimenUtil.dpToPx(22f),
                        DimenUtil.dpToPx(14f),
                        DimenUtil.dpToPx(22f),
                        DimenUtil.dpToPx(14f)
                    )
                    // Tapping a card sends its text; the panel is replaced by the user's bubble
                    // only after the server accepts the send.
                    ClickGuard.onClick(this, true) {
                        sendRecommend(recomMsg, fragment)
                    }
                }
                fragment.binding.llRecommendMsg.addView(tv)
            }
            fragment.scrollToBottom()
        }

        fun onRecommendLoadFailed(fragment: AIChatFragment, throwable: Throwable) {
            fragment.binding.ivRecommendLoading.clearAnimation()
            fragment.binding.llRecommendLoading.visibility = View.GONE
        }

        /**
         * Recommendations with null content are ignored; otherwise the text is sent and
         * sendRecommendAsMine runs once the send succeeds.
         */
        fun sendRecommend(
            recomMsg: Message, fragment: AIChatFragment
        ) {
            val text = recomMsg.content ?: return
            fragment.sendMessage(text) {
                sendRecommendAsMine(fragment, recomMsg)
            }
        }

        /**
         * Reloads from the first page, starting with the chat room info.
         */
        fun refreshChatData(fragment: AIChatFragment) {
            fragment.loadMessages(true)
        }

        /**
         * Runs once the full AI user info has come in, and returns if the fragment is already
         * detached. It sets story mode, shows the intimacy level, sets up the list, starts the
         * first-page load and wires the header, the top bar and the balance check, in that order.
         */
        fun onFullInfoLoaded(
            fragment: AIChatFragment,
            fullInfo: AIUserFullInfo,
        ) {
            if (fragment.context == null) {
                return
            }
            fragment.aiUserInfo = fullInfo

            // 从 arguments 中读取故事模式标志
            fragment.chatStarted = fragment.arguments?.getBoolean("isStoryMode") == true

            if (fragment.chatStarted) {
                fragment.autoChangeModel(true)
            } else if (fragment.aiUserInfo?.base_info?.is_open_story_mode == false) {
                fragment.binding.flStoryMode.visibility = View.GONE
            }

            // A blank level counts as 0, so "" is shown as "0°". A score of 100 or more selects
            // the other intimacy icon.
            val level = if (fullInfo.user_to_ai_relations?.level.isNullOrBlank()) {
                "0"
            } else fullInfo.user_to_ai_relations?.level
            val score = level?.toInt()
            fragment.binding.tvIntimacy.text = "$score°"
            fragment.binding.ivIntimacy.setImageResource(
                if ((score ?: 0) >= 100) R.drawable.K
                else R.drawable.J
            )
            fragment.setupRecyclerView()
            fragment.loadMessages(true)
            fragment.initChatList()
            fragment.bindUserInfo()
            fragment.initTopBar()
            fragment.checkBalanceForConsume(App.getInstance().user.business)
            // For a logged-out user the input is made focusable and given focus, and tapping it
            // calls focusInputMsg, which shows the soft keyboard.
            if (!App.getInstance().isLoggedIn()) {
                fragment.binding.inputEdit.isFocusable = true
                fragment.binding.inputEdit.isFocusableInTouchMode = true
                fragment.binding.inputEdit.requestFocus()
                ClickGuard.onClick(fragment.binding.inputEdit, true) {
                    fragment.focusInputMsg()
                }
            }
        }

        fun onChatRoomInfoLoaded(fragment: AIChatFragment, info: ChatRoomInfo) {
            fragment.aiUserInfo?.chat_room_info = info
            fragment.binding.viewPicRedDot.visibility =
                if (info.pic_has_red_dot == true) View.VISIBLE else View.GONE
            // The room's cover picture is used when it is set; otherwise the AI user's reference
            // image becomes the background.
            val bgPic = if (!info.cover_bg_pic.isNullOrBlank()) {
                info.cover_bg_pic
            } else fragment.aiUserInfo?.base_info?.image_reference_map
            ImageLoader.load(fragment.context, bgPic, fragment.binding.ivBg)
            // The year-card ad appears for logged-in users without a year VIP until it has been
            // dismissed once, which hideYearCardAd records as YEAR_CARD_AD.
            if (App.getInstance().isLoggedIn() && !fragment.isYearVip &&
                !SpUtils.getInstance().getBoolean("YEAR_CARD_AD")
            ) {
                fragment.binding.flYearCardAd.visibility = View.VISIBLE
            }
            // The story-mode cast list is, in order: a random slot, the main AI user, then the
            // narration's related AI users and its NPCs. Full-width commas in the tags become
            // ASCII commas before the split. Avatars are added only when at least one related
            // character exists, so the list holds more than those first two.
            if (fragment.chatStarted) {
                // 故事模式：随机角色、主角色，再加上旁白关联的角色和 NPC
                val npcs = mutableListOf(
                    NPC().apply { is_random = true },
                    NPC().apply {
                        is_main = true
                        ai_user_id = fragment.aiUserInfo?.base_info?.ai_user_id
                        name = fragment.aiUserInfo?.base_info?.name
                        head_pic = fragment.aiUserInfo?.base_info?.head_pic
                        tags = fragment.aiUserInfo?.base_info?.identity_tags
                            ?.replace("\uff0c", ",")?.split(",")
                    }
                )
                info.selected_narration?.rel_ai_user?.toMutableList()?.let { users ->
                    npcs.addAll(users.map { user ->
                        NPC().apply {
                            ai_user_id = user.ai_user_id
                            name = user.name
                            head_pic = user.head_pic
                            tags = user.identity_tags?.replace("\uff0c", ",")?.split(",")
                        }
                    })
                }
                npcs.addAll(info.selected_narration?.rel_npc ?: emptyList())
                fragment.binding.llNpc.removeAllViews()
                if (npcs.size > 2) {
                    fragment.addNpcAvatars(npcs)
                }
            }
            // Story mode takes the model from the selected narration, otherwise from the room.
            // Either way the room's token_quality is copied onto it before it becomes talkModel.
            val aiModel = if (fragment.chatStarted) {
                info.selected_narration?.ai_model
            } else info.ai_model
            aiModel?.token_quality = info.token_quality
            fragment.talkModel = aiModel
            if (aiModel?.is_popup == true) {
                fragment.showStoneTips()
            }
            // The user is refreshed so onUserRefreshed can run the balance check against the new
            // talkModel.
            OneHttpClient.getInstance().getUserInfo(arrayOf(), { user -> fragment.onUserRefreshed(user) })
            if (fragment.context != null) {
                val chatIcon = if (fragment.chatStarted) {
                    info.selected_narration?.ai_model?.chat_icon
                } else info.ai_model?.chat_icon
                ImageLoader.load(fragment.requireContext(), chatIcon, fragment.binding.ivCurModel)
                ImageLoader.load(
                    fragment.requireContext(),
                    chatIcon,
                    fragment.binding.layoutSwitchModelTips.ivSwitchModelTips
                )
            }
            // The room is ready, so the first page of messages is fetched now.
            fragment.fetchMessagesPage()
        }

        /**
         * Sizes the guide overlay to the measured size of the AI-detail area, which is why callers
         * post it after layout. The guide hides itself after 10 s and is recorded as seen.
         */
        fun showAiDetailGuide(fragment: AIChatFragment) {
            fragment.binding.guideViewAiDetail.updateLayoutParams {
                width = fragment.binding.llAiDetail.measuredWidth
                height = fragment.binding.llAiDetail.measuredHeight
                fragment.binding.guideViewAiDetail.visibility = View.VISIBLE
            }
            BackgroundExecutor.runDelayed(
                { hideAddFriendGuide(fragment) }, 10_000L, TimeUnit.MILLISECONDS
            )
        }

        /**
         * Hides the add-friend guide and stores GUIDE_ADD_FRIEND, so recvMsg does not show it
         * again.
         */
        fun hideAddFriendGuide(fragment: AIChatFragment) {
            fragment.binding.guideViewAiDetail.visibility = View.GONE
            SpUtils.getInstance().putBoolean("GUIDE_ADD_FRIEND", true)
        }

        /**
         * Same pattern for the model switcher: the overlay takes its measured size and disappears
         * after 10 s.
         */
        fun showSwitchModelGuide(fragment: AIChatFragment) {
            fragment.binding.guideViewSwitchModel.updateLayoutParams {
                width = fragment.binding.flSwitchModel.measuredWidth
                height = fragment.binding.flSwitchModel.measuredHeight
                fragment.binding.guideViewSwitchModel.visibility = View.VISIBLE
            }
            BackgroundExecutor.runDelayed(
                { hideSwitchModelGuide(fragment) }, 10_000L, TimeUnit.MILLISECONDS
            )
        }

        fun hideSwitchModelGuide(fragment: AIChatFragment) {
            fragment.binding.guideViewSwitchModel.visibility = View.GONE
            SpUtils.getInstance().putBoolean("GUIDE_SWITCH_MODEL", true)
        }

        /**
         * Stops the pulse started in recvMsg and records the mode guide as seen.
         */
        fun hideSwitchModeGuide(fragment: AIChatFragment) {
            fragment.binding.ivSwitchMode.clearAnimation()
            SpUtils.getInstance().putBoolean("GUIDE_SWITCH_MODE", true)
        }

        fun showOverlay(fragment: AIChatFragment) {
            fragment.binding.tvOverlay.visibility = View.VISIBLE
        }

        /**
         * Records the dismissal first, so the ad is not shown again by onChatRoomInfoLoaded or
         * loginStatusChanged.
         */
        fun hideYearCardAd(fragment: AIChatFragment) {
            SpUtils.getInstance().putBoolean("YEAR_CARD_AD", true)
            fragment.binding.flYearCardAd.visibility = View.GONE
        }

        private const val AI_USER_ID = "AI_USER_ID"
    }


    private fun noAction() {
    }

    /**
     * Stores the user and reruns the balance check with the VIP dialog allowed.
     */
    private fun madeUserHandler(user: User) {
        App.instance.saveUser(user)
        checkBalanceForConsume(user.business)
    }

    private fun markFinished() {
        isFinished = true
    }

    /**
     * Scrolls to the last row. Without a header, 10 items give position 9. The offset of -100000
     * puts the row's top far above the screen, and the layout manager then pulls the content back
     * so the list ends at the last row's bottom edge, even for rows taller than the screen.
     */
    private fun scrollToBottom() {
        val lm = binding.recycleList.layoutManager as? LinearLayoutManager ?: return
        val lastPosition = messageAdapter.dataCount() - if (headerAdapter == null) 1 else 0
        lm.scrollToPositionWithOffset(lastPosition, -100000)
    }

    /**
     * Binds one recycled row. Every optional view is reset first, because rows are reused for
     * other messages; then the branch for the message's uiType turns on what it needs.
     */
    private fun bindMessageItem(message: Message, itemBinding: ProfileBaseBinding, position: Int) {
        val sendBgParams = itemBinding.rlSendBg.layoutParams as ViewGroup.MarginLayoutParams
        sendBgParams.leftMargin = 0
        itemBinding.rlSendBg.layoutParams = sendBgParams

        itemBinding.rlTextContentBg.background = DrawableCreator.Builder()
            .setSolidColor(-1308622848).setCornersRadius(DimenUtil.dpToPx(8.0f).toFloat())
            .build()

        val contentBgParams = itemBinding.rlTextContentBg.layoutParams as LinearLayout.LayoutParams
        contentBgParams.weight = 0.82f
        contentBgParams.width = 0
        itemBinding.rlTextContentBg.layoutParams = contentBgParams

        itemBinding.medalRow.visibility = View.GONE
        itemBinding.tvMsg.visibility = View.GONE
        itemBinding.bioText.visibility = View.GONE
        itemBinding.flVoiceMsg.visibility = View.INVISIBLE
        itemBinding.voiceDotView.visibility = View.GONE
        itemBinding.infoRow.visibility = View.GONE
        itemBinding.gifBadge.visibility = View.GONE
        itemBinding.ivReGen.visibility = View.GONE
        itemBinding.ivFastForward.visibility = View.GONE

        setItemAlignment(itemBinding, false)
        itemBinding.fansRow.setOnClickListener { view -> ignoreClick(view) }

        itemBinding.nameRow.visibility = if (message.isLastAIMsg == true) View.VISIBLE else View.GONE

        itemBinding.badgeImage.isSelected = false
        itemBinding.iconImage.isSelected = false

        // like_type 0 shows both rating icons unselected, 1 selects the like icon and 2 selects
        // the dislike icon.
        when (message.like_type) {
            0 -> {
                itemBinding.badgeImage.setImageResource(R.drawable.ic_like)
                itemBinding.iconImage.setImageResource(R.drawable.ic_dislike)
            }

            1 -> {
                itemBinding.badgeImage.isSelected = true
                itemBinding.badgeImage.setImageResource(R.drawable.ic_like_selected)
                itemBinding.iconImage.setImageResource(R.drawable.ic_dislike)
            }

            2 -> {
                itemBinding.iconImage.isSelected = true
                itemBinding.badgeImage.setImageResource(R.drawable.ic_like)
                itemBinding.iconImage.setImageResource(R.drawable.ic_dislike_selected)
            }
        }

        itemBinding.likeCountText.visibility = View.GONE
        itemBinding.tvSendMsg.visibility = View.GONE
        itemBinding.visitCountText.visibility = if (message.showAITips == true) View.VISIBLE else View.GONE
        itemBinding.tvMemory.visibility = View.GONE

        // Both rating icons share one handler, which onRateClick tells apart by view id.
        arrayOf(itemBinding.badgeImage, itemBinding.iconImage).forEach { imageView ->
            ClickGuard.bindDebounced(imageView) {
                onRateClick(imageView, itemBinding, message)
            }
        }

        arrayOf(itemBinding.tvMsg, itemBinding.tvSendMsg).forEach { textView ->
            textView.setOnLongClickListener { view ->
                onMessageLongClick(message, position, view)
            }
        }

        message.content?.let { content ->
            with(TextViewHelper) { itemBinding.tvMsg.setTextWithGrayBrackets(content) }
        }

        when (message.uiType) {
            MsgUIType.AI_MSG -> {
                itemBinding.ivFastForward.visibility =
                    if (message.isLastAIMsg == true) View.VISIBLE else View.GONE

                // Fast forward asks the server to continue after this message; the next reply
                // comes through IM.
                ClickGuard.bindDebounced(itemBinding.ivFastForward, true) {
                    recallMessage(message)
                }

                // Regenerate is offered only on the last AI message outside scene types 5 and 6
                itemBinding.ivReGen.visibility = if (message.isLastAIMsg == true &&
                    message.hideRegen != true && message.scene_type != 5 && message.scene_type != 6
                ) View.VISIBLE else View.GONE

                ClickGuard.bindDebounced(itemBinding.ivReGen) {
                    resendMessage(message)
                }

                // The clickable action text is added to the last AI message unless it sits at
                // position 1; tapping it opens the per-message menu.
                if (message.isLastAIMsg == true && position != 1) {
                    val speakText =
                        " ${FragmentUtil.getFragmentString(this, R.string.ai_msg_action)}"
                    LinkTextHelper.appendClickableText(
                        itemBinding.tvMsg,
                        speakText,
                        -2913281
                    ) {
                        showMessageMenu(message)
                    }
                }

                itemBinding.medalRow.visibility = View.VISIBLE
                itemBinding.tvMsg.visibility = View.VISIBLE

                // The voice bubble needs a duration that is not blank, and it must not be "0"
                // unless the stream is still open. A streaming row with "0" and is_end false shows
                // it; a finished row with "0" hides it.
                if (message.audio_info?.audio_duration?.isNotBlank() == true &&
                    (message.audio_info?.audio_duration != "0" || message.is_end == false)
                ) {
                    itemBinding.flVoiceMsg.visibility = View.VISIBLE
                    itemBinding.levelImage.visibility = View.VISIBLE
                    itemBinding.gifEffect.visibility = View.GONE

                    ClickGuard.bindDebounced(itemBinding.flVoiceMsg) {
                        onVoiceClick(message, position, itemBinding)
                    }

                    // Auto-play the voice once: in a started chat only for the newest message
                    if (message.autoPlay == true) {
                        if (chatStarted) {
                            if (position == messages.size - 1 && !hasAutoPlayedLast) {
                                hasAutoPlayedLast = true
                                itemBinding.flVoiceMsg.performClick()
                            }
                        } else if (!hasAutoPlayed) {
                            hasAutoPlayed = true
                            itemBinding.flVoiceMsg.performClick()
                        }
                    }
                }

                // Messages with mode 1, the mode sent while chatStarted is true, get a solid voice
                // background; all others get a gradient.
                if (message.mode != 1) {
                    itemBinding.flVoiceMsg.background = DrawableCreator.Builder()
                        .setGradientColor(-1490308, -1215390)
                        .setCornersRadius(DimenUtil.dpToPx(40.0f).toFloat())
                        .build()

                    itemBinding.voiceDotView.background = DrawableCreator.Builder()
                        .setGradientColor(-1490308, -1215390)
                        .setShape(DrawableCreator.Shape.Oval)
                        .build()
                } else {
                    itemBinding.flVoiceMsg.background = DrawableCreator.Builder()
                        .setSolidColor(-9813629)
                        .setCornersRadius(DimenUtil.dpToPx(40.0f).toFloat())
                        .build()

                    itemBinding.voiceDotView.background = DrawableCreator.Builder()
                        .setSolidColor(-9813629)
                        .setShape(DrawableCreator.Shape.Oval)
                        .build()
                }

                // Messages of types 23 and 24, and every AI message while more than two NPC
                // avatars exist, use the NPC layout with the bubble pulled up under the name row;
                // type 24 also hides the voice views.
                if (message.msg_type == 24 ||
                    message.msg_type == 23 ||
                    binding.llNpcAvatars.childCount > 2
                ) {
                    if (message.msg_type == 24) {
                        itemBinding.flVoiceMsg.visibility = View.INVISIBLE
                        itemBinding.voiceDotView.visibility = View.INVISIBLE
                    }

                    setItemAlignment(itemBinding, true)

                    // Other messages show the current AI user as their NPC
                    if (message.msg_type != 24 && message.msg_type != 23) {
                        val npcData = NPC()
                        npcData.name = aiUserInfo?.base_info?.name
                        npcData.ai_user_id = aiUserInfo?.base_info?.ai_user_id
                        npcData.head_pic = aiUserInfo?.base_info?.head_pic
                        npcData.tags = aiUserInfo?.base_info?.identity_tags
                            ?.replace("，", ",")
                            ?.split(",")
                        message.npc_user = npcData
                    }

                    // For type 23, the NPC's ai_user_id is replaced by the message's npc_id, so
                    // tapping the avatar opens that character.
                    message.npc_user?.let { npcData ->
                        if (message.msg_type == 23) {
                            npcData.ai_user_id = message.npc_id
                        }
                        bindNpcItem(itemBinding, npcData)
                    }
                }

                // Types 4 and 20 get no tap handler on the text; other AI rows toggle their name
                // row through onItemClick.
                if (message.msg_type != 4 &&
                    message.msg_type != 20
                ) {
                    ClickGuard.bindDebounced(itemBinding.tvMsg) {
                        onItemClick(itemBinding, position)
                    }
                }
            }

            MsgUIType.MINE_MSG -> {
                itemBinding.likeCountText.visibility = View.VISIBLE
                itemBinding.tvSendMsg.visibility = View.VISIBLE
                with(TextViewHelper) { itemBinding.tvSendMsg.setTextWithGrayBrackets(message.content ?: "") }

                // Users without a year VIP get a translucent rounded background; year VIPs get no
                // generated drawable and then the bg_send_msg_vip resource.
                itemBinding.llSendMsg.background = if (!isYearVip) {
                    DrawableCreator.Builder()
                        .setCornersRadius(DimenUtil.dpToPx(8.0f).toFloat())
                        .setSolidColor(Color.parseColor("#b2000000"))
                        .build()
                } else {
                    null
                }

                if (isYearVip) {
                    itemBinding.llSendMsg.setBackgroundResource(R.drawable.bg_send_msg_vip)
                }

                // The user's avatar is shown next to own messages only with more than two NPC avatars
                val showAvatar = binding.llNpcAvatars.childCount > 2
                itemBinding.sendAvatarLayout.visibility = if (showAvatar) View.VISIBLE else View.GONE

                val sendMsgParams = itemBinding.llSendMsg.layoutParams as ViewGroup.MarginLayoutParams
                sendMsgParams.rightMargin = if (showAvatar) DimenUtil.dpToPx(34f) else 0
                itemBinding.llSendMsg.layoutParams = sendMsgParams

                val userInfo = App.instance.user
                itemBinding.yearVipFrame.visibility = View.GONE
                itemBinding.vipBadge.visibility = View.GONE
                itemBinding.avatarLayout.visibility = View.GONE
                itemBinding.yearAvatarLayout.visibility = View.GONE

                // Year VIPs get the framed avatar; other users get the plain avatar, with a VIP
                // badge when is_vip is true.
                if (userInfo.is_year_vip == true) {
                    itemBinding.yearVipFrame.visibility = View.VISIBLE
                    itemBinding.yearAvatarLayout.visibility = View.VISIBLE
                    ImageLoader.loadPlaceholder(
                        requireContext(),
                        userInfo.head_url,
                        itemBinding.ivUserAvatarYear
                    )
                } else {
                    if (userInfo.is_vip == true) {
                        itemBinding.vipBadge.visibility = View.VISIBLE
                    }
                    itemBinding.avatarLayout.visibility = View.VISIBLE
                    ImageLoader.loadPlaceholder(
                        requireContext(),
                        userInfo.head_url,
                        itemBinding.ivUserAvatar
                    )
                }

                itemBinding.nicknameText.text = userInfo.name
            }

            MsgUIType.NARRATION -> {
                itemBinding.medalRow.visibility = View.VISIBLE
                itemBinding.bioText.visibility = View.VISIBLE
                // Narration text is expandable, and each expand or collapse triggers a relayout of
                // the row's content.
                itemBinding.bioText.setContent(message.content)
                itemBinding.bioText.setExpandOrContractClickListener { layoutType ->
                    onExpandStatusChanged(itemBinding, layoutType)
                }

                itemBinding.rlTextContentBg.background = DrawableCreator.Builder()
                    .setSolidColor(-16777216)
                    .setCornersRadius(DimenUtil.dpToPx(12.0f).toFloat())
                    .build()
            }

            MsgUIType.MEMORY -> {
                itemBinding.tvMemory.visibility = View.VISIBLE
                itemBinding.tvMemory.text = message.content

                val memoryText =
                    " ${FragmentUtil.getFragmentString(this, R.string.memory_action)}"
                // The memory row gets an appended link that runs the same handler as tapping
                // frameSixth in the header.
                LinkTextHelper.appendClickableText(itemBinding.tvMemory, memoryText, -7320902) {
                    onViewClick(binding.frameSixth)
                }
            }

            MsgUIType.LOADING -> {
                // The loading bubble has a fixed width of 50 dp instead of the 0.82 weight used by
                // text bubbles.
                val params = itemBinding.rlTextContentBg.layoutParams as LinearLayout.LayoutParams
                params.width = DimenUtil.dpToPx(50f)
                params.weight = 0f
                itemBinding.rlTextContentBg.layoutParams = params

                // Only placeholders created by send and NPC paths (msg_from "ape") show the gif.
                // In story mode with more than two avatars, they are indented 46 dp and show the
                // NPC who is replying.
                if (message.msg_from == "ape") {
                    itemBinding.medalRow.visibility = View.VISIBLE
                    itemBinding.gifBadge.visibility = View.VISIBLE
                    itemBinding.rlTextContentBg.background = DrawableCreator.Builder()
                        .setSolidColor(-1308622848)
                        .setCornersRadius(DimenUtil.dpToPx(8.0f).toFloat())
                        .build()

                    if (chatStarted && binding.llNpcAvatars.childCount > 2) {
                        val topParams = itemBinding.rlSendBg.layoutParams as ViewGroup.MarginLayoutParams
                        topParams.leftMargin = DimenUtil.dpToPx(46f)
                        itemBinding.rlSendBg.layoutParams = topParams

                        message.npc_user?.let { npcData ->
                            bindNpcItem(itemBinding, npcData)
                        }
                    }
                }
            }

            else -> {}
        }

        itemBinding.rlTextContentBg.requestLayout()
        itemBinding.llSendMsg.requestLayout()
    }

    fun ignoreClick(view: View?){ }

    private fun resendMessage(content: String, msgId: String?, msgType: Int?, callback: (() -> Unit)?) {
        sendMessage(content, msgId, msgType, callback)
    }

    // 点赞/点踩评价
    private fun onRateClick(view: ImageView, itemBinding: ProfileBaseBinding, data: Message) {
        view.isSelected = !view.isSelected
        val star = Ref.IntRef()
        if (view.id == R.id.badge_image) {
            itemBinding.ivDislike.isSelected = !view.isSelected
            if (view.isSelected) {
                star.element = 4
            }
            view.setImageResource(if (view.isSelected) R.drawable.S else R.drawable.Q)
            itemBinding.ivDislike.setImageResource(R.drawable.T)
        } else {
            itemBinding.ivLike.isSelected = !view.isSelected
            if (view.isSelected) {
                star.element = 1
            }
            view.setImageResource(if (view.isSelected) R.drawable.U else R.drawable.T)
            itemBinding.ivLike.setImageResource(R.drawable.Q)
        }
        OneHttpClient.getInstance().feedbackMessage(
            arrayOf("msg_id" to data.msg_id, "value" to star.element.toString()),
            { onFeedbackSubmitted(star, it) }
        )
    }

    /**
     * Runs when the server accepts a send. It pauses any voice playing, inserts the user's bubble
     * through the callback, records the reply id, and then adds the loading placeholder unless
     * story mode expects no reply.
     */
    private fun onSendSuccess(callback: (() -> Unit)?, it: SendMsg) {
        Log.d("imsdk 111", "send msg succ")
        // 停止正在播放的语音
        val index = adapterMessages?.indexOfLast { item -> item.isPlayingVoice == true }
        if (index != null && index != -1) {
            val player: ExoPlayer? = chatInputHelper
            player?.playWhenReady = false
            messageAdapter.notifyItemChanged(index)
        }
        callback?.invoke()
        val msgId = it.msg_id
        // lastMsgId is only updated for a non-blank id. The restart action further down is only
        // offered while it is empty, that is before a send and once its reply is in.
        if (!msgId.isNullOrBlank()) {
            hasPendingMsg = true
            lastMsgId = it.msg_id!!
        }
        // In story mode, is_no_ai_reply must be explicitly false for a reply to be expected.
        // Otherwise a send that is not an auto reply ends here: the input is free, and no
        // placeholder or idle timer is added.
        if (narrationMode) {
            val aiReplies = aiUserInfo?.chat_room_info?.selected_narration?.is_no_ai_reply == false
            if (!aiReplies && it.is_auto_reply != true) {
                setSendMode(true)
                autoReply = it.is_auto_reply == true
                return
            }
        }
        setSendMode(false)
        val type = Constants.MsgUIType.LOADING
        // An auto reply gets a generic placeholder NPC with is_normal set, so bindNpcItem shows
        // the fixed avatar drawable and its tap does nothing.
        val npc = if (it.is_auto_reply == true) {
            NPC().apply {
                name = "\u67d0\u4eba\u6b63\u5728\u601d\u8003"
                head_pic = "normal"
                is_normal = true
            }
        } else {
            null
        }
        addMessage(Message(msg_from = "ape", npc_user = npc, uiType = type))
        restartIdleTimer()
        autoReply = it.is_auto_reply == true
    }

    /**
     * The success toast appears only for a non-zero score, so deselecting a rating stays silent.
     */
    private fun onFeedbackSubmitted(feedbackScore: Ref.IntRef, it: User) {
        if (feedbackScore.element != 0) {
            ToastUtil.show(this, "\u53cd\u9988\u6210\u529f")
        }
    }

    /**
     * sendMessage passes showErrorToast = false, so failures are toasted here. Code 10003 instead
     * locks the input and opens the wallet.
     */
    private fun onSendFailed(it: Throwable) {
        Log.d("imsdk 111", "send msg fail")
        setSendMode(true)
        if (it is HttpResult.Exception) {
            if (it.code == 10003) {
                updateChargeState(true, toCharge = true)
            } else {
                ToastUtil.show(it, it.message)
            }
        }
    }

    /**
     * Shows a copy and rewind popup above the long-pressed text, sized with -2, which is
     * WRAP_CONTENT. It is centered horizontally: a view at x 100 with width 200 and a popup 120
     * wide gives x 140, and y is the view's top minus the popup height. Returning true consumes
     * the long press.
     */
    private fun onMessageLongClick(data: Message, position: Int, view: View): Boolean {
        val popupBinding = DataBindingUtil.inflate<MessagePopupBinding>(layoutInflater, R.layout.X1, null, false)
        val window = PopupWindow(-2, -2)
        window.contentView = popupBinding.root
        window.isOutsideTouchable = true
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        popupBinding.tvCopy.setOnClickListener { copyMessage(window, data) }
        // Rewind is offered only on AI messages that are not the last entry of messages.
        popupBinding.tvRewind.visibility =
            if (data.uiType == Constants.MsgUIType.AI_MSG && position != messages.size - 1) View.VISIBLE else View.GONE
        popupBinding.tvRewind.setOnClickListener { onRewindClick(data, position, window) }
        popupBinding.root.measure(0, 0)
        window.showAtLocation(
            view, 0,
            location[0] + view.width / 2 - window.contentView.measuredWidth / 2,
            location[1] - window.contentView.measuredHeight
        )
        return true
    }

    private fun copyMessage(popup: PopupWindow, data: Message) {
        popup.dismiss()
        AppHelper.copyToClipboard(data.content)
    }

    private fun onCloseClick(view: View?) {
        goBack()
    }

    /**
     * Opens the rewind dialog for this message; the dialog's callback dismisses the popup.
     */
    private fun onRewindClick(data: Message, position: Int, popup: PopupWindow) {
        showMessageDialog(data.msg_id.toString(), position) { dismissPopup(popup) }
    }

    /**
     * Routes taps from the header views. While the keyboard is up, any tap only hides it. Sharing
     * and switching the model require login; the restart action needs an empty reply id.
     */
    private fun onViewClick(clickView: View) {
        if (editing) {
            resetChatView()
            return
        }
        val id = clickView.id
        if (id == R.id.O2) {
            Navigator.startFragment(
                this, AIInfoFragment::class.java.canonicalName,
                bundleOf("AI_USER_ID" to aiUserInfo?.base_info?.ai_user_id)
            )
        } else if (id == R.id.m0) {
            if (!App.getInstance().isLoggedIn()) {
                activity?.let { OneClickLogin.openAgreement(it) }
                return
            }
            ShareDialogFragment(1, aiUserInfo?.base_info?.ai_user_id).show(childFragmentManager, "")
        } else if (id == R.id.b0) {
            with(binding) {
                // Toggles the expanded header: selected collapses expandContent, unselected shows
                // it again.
                ivExpand.isSelected = !ivExpand.isSelected
                if (ivExpand.isSelected) {
                    ivExpand.setImageResource(R.drawable.M)
                    expandContent.visibility = View.GONE
                } else {
                    ivExpand.setImageResource(R.drawable.L)
                    expandContent.visibility = View.VISIBLE
                }
            }
        } else if (id == R.id.g1) {
            if (!App.getInstance().isLoggedIn()) {
                activity?.let { OneClickLogin.openAgreement(it) }
                return
            }
            // Opening the model list also counts the model guide as seen, so showSwitchModelGuide
            // is not triggered later.
            binding.switchModelGuide.visibility = View.GONE
            SpUtils.getInstance().putBoolean("GUIDE_SWITCH_MODEL", true)
            Navigator.startFragment(
                this, SwitchModelListFragment::class.java.canonicalName,
                bundleOf("AI_USER_ID" to aiUserInfo?.base_info?.ai_user_id, "EXTRA_TYPE" to getChatMode())
            )
            requireActivity().overridePendingTransition(R.anim.a, 0)
        } else if (id == R.id.H) {
            binding.albumRedDot.visibility = View.GONE
            // The album gets the AI user's data plus create_time formatted as yyyy/MM/dd; a
            // missing time is formatted from 0.
            Navigator.startFragment(
                this, AlbumFragment::class.java.canonicalName,
                bundleOf(
                    "AI_USER_ID" to aiUserInfo?.base_info?.ai_user_id,
                    "AI_CHAT_ROOM_ID" to aiUserInfo?.chat_room_info?.chat_room_id,
                    "AI_USER_NAME" to aiUserInfo?.base_info?.name,
                    "AI_BG" to aiUserInfo?.base_info?.image_reference_map,
                    "AI_TIME" to SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                        .format(Date(aiUserInfo?.base_info?.create_time ?: 0L)),
                    "AI_INTRO" to aiUserInfo?.base_info?.role_desc_for_public,
                    "AI_CHAT_MODE" to getChatMode()
                )
            )
        } else if (id == R.id.c0) {
            Navigator.startFragmentWithPairs(
                this, AiUserInfoFragment::class.java.canonicalName,
                "version" to (aiUserInfo?.chat_room_info?.version ?: 0L),
                "relations" to aiUserInfo?.user_to_ai_relations
            )
        } else if (id == R.id.J1) {
            scrollToBottom()
        } else if (id == R.id.j0 && lastMsgId == "") {
            // Restarting asks for confirmation; on confirm, onRestartConfirm clears the history on
            // the server and onChatCleared reloads from the first page.
            AppDialogs.showConfirmDialog(
                activity = requireActivity(),
                title = "\u91cd\u65b0\u5f00\u59cb\u5bf9\u8bdd",
                content = "\u662f\u5426\u91cd\u65b0\u5f00\u59cb\u5bc6\u804a\u5bf9\u8bdd\uff1f\u5386\u53f2\u5bf9\u8bdd\u4f1a\u88ab\u6e05\u7a7a",
                contentSize = 14.0f,
                confirmText = "\u91cd\u65b0\u5f00\u59cb",
                cancelText = "\u53d6\u6d88",
                callback = { dialog, handle -> onRestartConfirm(dialog, handle) }
            )
        }
    }

    private fun dismissPopup(popup: PopupWindow) = popup.dismiss()

    /**
     * Clears the chat history of this AI user on the server; the result triggers a reload from the
     * first page.
     */
    private fun onRestartConfirm(dialog: Dialog, handle: DialogBuilder?) {
        OneHttpClient.getInstance().clearChatHistory(
            arrayOf("ai_user_id" to aiUserInfo?.base_info?.ai_user_id),
            { onChatCleared(it) }
        )
    }

    /**
     * Expanding or collapsing a narration changes its height, so the content view is laid out
     * again.
     */
    private fun onExpandStatusChanged(itemBinding: ProfileBaseBinding, type: StatusType?) {
        itemBinding.tvContent.requestLayout()
    }

    private fun onChatCleared(it: String) {
        refreshChatData(this)
    }


    /** 按消息类型重新发起请求：类型 23/24 按关联 ID 请求，其余按消息 ID 请求 */
    private fun resendMessage(message: Message) {
        setSendMode(false)
        val isNpcRelated = message.msg_type == 24 || message.msg_type == 23
        val fieldName = if (message.msg_type == 24) "rel_npc_id" else "rel_ai_user_id"
        // Type 24 sends npc_id converted to an Int, so it must hold digits ("17" sends 17); type
        // 23 sends the string as is under rel_ai_user_id.
        val fieldId = if (message.msg_type == 24) message.npc_id?.toInt() else message.npc_id
        val onlyChatId = aiUserInfo?.base_info?.ai_user_id
        if (isNpcRelated) {
            OneHttpClient.instance.triggerNpcSendMsg(
                arrayOf("ai_user_id" to onlyChatId, fieldName to fieldId),
                { data -> onNpcRequestSent(message, data) },
                { e -> onChatRequestFailed(e) })
        } else {
            OneHttpClient.instance.regenerateMessage(
                arrayOf(
                    "ai_user_id" to message.ai_user_id,
                    "msg_id" to message.msg_id,
                    "mode" to getChatMode()
                ),
                { data -> onRegenerateSent(message, data) },
                { e -> onChatRetryFailed(e) })
        }
    }

    /** 请求发送成功 — 记录消息ID并插入加载中消息 */
    private fun onMessageRequestSent(data: Message, msg: SendMsg) {
        if (!msg.msg_id.isNullOrBlank()) {
            hasPendingMsg = true
            inputText = msg.msg_id!!
        }
        addMessage(
            Message(
                msg_from = "ape",
                uiType = Constants.MsgUIType.LOADING,
                npc_user = data.npc_user
            )
        )
    }

    /** 输入框获取焦点并弹出软键盘 */
    private fun focusInputMsg() {
        binding.inputEdit.requestFocus()
        KeyboardUtils.showSoftInput(binding.inputEdit)
    }

    /** 向 NPC 发起消息请求；随机 NPC 则随机点击一个 NPC 标签 */
    private fun sendNpcMessage(npcAI: NPC) {
        if (npcAI.is_random == true) {
            // nextInt's upper bound is exclusive, so with 5 children the index is 1, 2 or 3;
            // neither the first nor the last child is picked, and the matching child's inner view
            // is clicked as if tapped.
            val pos = Random.nextInt(1, binding.linearNinth.childCount - 1)
            binding.linearNinth.get(
                pos
            ).findViewById<RelativeLayout>(R.id.I5)
                .performClick()
            return
        }
        // Taps are ignored while a reply is pending. After this check the input is switched to
        // busy before the request goes out.
        if (isKeyboardShown) return
        setSendMode(false)
        // The main character continues from the newest row that has a msg_id. With no such row,
        // nothing is sent.
        if (npcAI.is_main == true) {
            val latestMsg = adapterMessages?.findLast { !it.msg_id.isNullOrBlank() }
            if (latestMsg == null) return
            val onlyChatId = aiUserInfo?.base_info?.ai_user_id
            OneHttpClient.instance.triggerNextReply(
                arrayOf(
                    "ai_user_id" to onlyChatId, "msg_id" to latestMsg.msg_id,
                    "mode" to getChatMode()
                ),
                { data -> onNpcMsgSent(npcAI, data) },
                { e -> onChatRetryFailed(e) })
        } else {
            // NPCs without a head_pic are addressed with rel_npc_id and their id; the others with
            // rel_ai_user_id and their ai_user_id.
            val fieldName =
                if (npcAI.head_pic.isNullOrBlank()) "rel_npc_id" else "rel_ai_user_id"
            val fieldId = if (npcAI.head_pic.isNullOrBlank()) npcAI.id else npcAI.ai_user_id
            val onlyChatId = aiUserInfo?.base_info?.ai_user_id
            OneHttpClient.instance.triggerNpcSendMsg(
                arrayOf("ai_user_id" to onlyChatId, fieldName to fieldId),
                { data -> sendAiNpcMessage(npcAI, data) },
                { e -> onChatRequestFailed(e) })
        }
    }

    /** 打开切换模式页 */
    private fun openSwitchModePage() {
        // Opens NarrationListFragment with SWITCH_MODE set, passing the AI user id under the
        // AI_USER_ID key.
        Navigator.open(
            this,
            NarrationListFragment::class.java.canonicalName,
            BundleUtils.of(AI_USER_ID to aiUserInfo?.base_info?.ai_user_id, "SWITCH_MODE" to true)
        )
        requireActivity().overridePendingTransition(R.anim.a, 0)
    }

    /** NPC 消息发送成功 — 记录消息ID并插入加载中消息 */
    private fun onNpcMsgSent(npc: NPC, msg: SendMsg) {
        // The loading bubble names the NPC only while linearNinth holds more than two children;
        // otherwise it shows as a plain placeholder.
        if (!msg.msg_id.isNullOrBlank()) {
            hasPendingMsg = true
            inputText = msg.msg_id!!
        }
        addMessage(
            Message(
                msg_from = "ape", uiType = Constants.MsgUIType.LOADING,
                npc_user = if (binding.linearNinth.childCount > 2) npc else null
            )
        )
    }

    /** 消息请求发送成功 — 记录消息ID，插入加载中消息并重启计时器 */
    private fun onNpcRequestSent(npc: Message, msg: SendMsg) {
        if (!msg.msg_id.isNullOrBlank()) {
            hasPendingMsg = true
            inputText = msg.msg_id!!
        }
        addMessage(
            Message(
                msg_from = "ape",
                msg_type = 24,
                uiType = Constants.MsgUIType.LOADING,
                npc_user = npc.npc_user
            )
        )
        restartIdleTimer()
    }

    /**
     * Shows or hides the recommendation panel. autoClickPending is set on every call, so after a
     * login loginStatusChanged clicks frameTwelfth again. Opening the panel fetches suggestions,
     * stops countDownTimer, hides the ripple and records the guide as seen.
     */
    private fun toggleRecommendPanel() {
        autoClickPending = true
        binding.relativeFourth.visibility =
            if (binding.relativeFourth.visibility == View.GONE) View.VISIBLE else View.GONE
        if (binding.relativeFourth.visibility == View.VISIBLE) {
            loadChatHistory()
            countDownTimer?.cancel()
            binding.rippleSecond.visibility = View.GONE
            AppPreferences.instance.putBoolean("GUIDE_RECOMMED_REPLY", true)
        }
    }

    /** 聊天请求失败 */
    private fun onChatRequestFailed(it: Throwable) {
        setSendMode(true)
        if (it is HttpResult.Exception && it.code == 10003) {
            updateChargeState(true, toCharge = true)
        }
    }

    /** 重试失败 */
    private fun onChatRetryFailed(it: Throwable) {
        setSendMode(true)
        if (it is HttpResult.Exception && it.code == 10003) {
            updateChargeState(true, toCharge = true)
        }
    }

    /**
     * Hides the keyboard and panels but returns false, so the touched view still handles the
     * event, for example a scroll.
     */
    private fun onTouchDismissKeyboard(view: View, event: MotionEvent): Boolean {
        resetChatView(); return false
    }

    /** NPC 消息发送成功 — 记录消息ID，插入加载中消息并重启计时器 */
    private fun sendAiNpcMessage(npcAI: NPC, it: SendMsg) {
        if (!it.msg_id.isNullOrBlank()) {
            hasPendingMsg = true
            inputText = it.msg_id!!
        }
        addMessage(
            Message(
                msg_from = "ape",
                msg_type = 24,
                uiType = Constants.MsgUIType.LOADING,
                npc_user = npcAI
            )
        )
        restartIdleTimer()
    }

    /** 快进：让 AI 接着这条消息继续回复（下一条回复经 IM 到达） */
    private fun recallMessage(message: Message) {
        setSendMode(false)
        OneHttpClient.instance.triggerNextReply(
            arrayOf("ai_user_id" to aiUserInfo?.base_info?.ai_user_id, "msg_id" to message.msg_id, "mode" to getChatMode()),
            { data -> onMessageRequestSent(message, data) },
            { e -> onChatRequestFailed(e) })
    }

    private fun onTouchHideInput(view: View, event: MotionEvent): Boolean {
        resetChatView(); return false
    }

    /**
     * With autoChange true, it only applies the layout for the current mode; with false, it
     * toggles the mode, empties the list, reloads from the first page and flashes a tip. It does
     * nothing while a reply is pending.
     */
    fun autoChangeModel(autoChange: Boolean) {
        if (isKeyboardShown) return

        binding.blImageFirst.clearAnimation()
        AppPreferences.instance.putBoolean("GUIDE_SWITCH_MODE", true)
        binding.relativeFourth.visibility = View.GONE
        if (!autoChange) chatStarted = !chatStarted
        if (chatStarted) {
            binding.frameEighth.visibility = View.GONE
            binding.frameSeventh.visibility = View.VISIBLE
        } else {
            binding.frameEighth.visibility = View.VISIBLE
            binding.frameSeventh.visibility = View.GONE
            binding.linearNinth.removeAllViews()
        }
        binding.recycleList.setFadingEdgeLength(DimenUtil.dpToPx(40f))

        binding.blImageFirst.setImageResource(if (chatStarted) R.drawable.Y else R.drawable.y)
        binding.blImageFirst.background = DrawableCreator.Builder().apply {
            if (chatStarted) {
                this.setSolidColor(0xFF904ABA.toInt())
            } else {
                this.setGradientColor(0xFFE9427C.toInt(), 0xFFED7462.toInt())
            }
        }.setShape(DrawableCreator.Shape.Oval).build()
        // 通知外层是否禁用滚动
        EventBus.getDefault().post(
            Event<Any>().apply { eventType = Constants.EventType.DISABLE_SCROLL; data = (!chatStarted) }
        )
        if (!autoChange) {
            if (messages.isNotEmpty()) {
                messages.clear()
                messageAdapter.setItems(messages as List<Any>)
                messageAdapter.notifyDataSetChanged()
            }
            loadMessages(true)
            // The tip is inflated only while the fragment is attached. It shows the panel for the
            // new mode and is removed shortly after via removeTipViewDelayed.
            if (isAdded) {
                val mBinding =
                    DataBindingUtil.inflate<ModeGuideBinding>(layoutInflater, R.layout.b1, null, false)
                if (chatStarted) {
                    mBinding.rightPanel.visibility = View.VISIBLE
                } else {
                    mBinding.leftPanel.visibility = View.VISIBLE
                }
                binding.relativeSecond.addView(mBinding.root)
                PostRunner.run(mBinding.root) {
                    removeTipViewDelayed(mBinding)
                }
            }
        }
    }

    /** 重启空闲计时器 — 15 秒后刷新消息列表 */
    fun restartIdleTimer() {
        // The timer object is built once and reused; cancelling and starting it again restarts the
        // full 15 s, so only the count from the most recent send can finish.
        if (autoPlayTimer == null) {
            autoPlayTimer = object : CountDownTimer(15000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    loadMessages(true)
                }
            }
        }
        autoPlayTimer?.cancel()
        autoPlayTimer?.start()
    }



    /** 把队首的流式片段拼接到 msgId 对应的消息上，并在 15ms 后继续处理下一片 */
    fun appendStreamMessage(msgId: String) {
        // Each call handles the head of messageStreams. If the row is gone (index -1), processing
        // stops and the queue is left as it is.
        val index = adapterMessages?.indexOfLast { it.msg_id == msgId } ?: 0
        if (index == -1) {
            Log.d("imsdk 111", "流式index = -1")
            return
        }
        Log.d("imsdk 111", "流式加载中...delayMsg")
        if (messageStreams.isNotEmpty() && index < (adapterMessages?.size ?: 0)) {
            adapterMessages?.get(index)?.let { it.content = it.content + messageStreams[0].content }
            adapterMessages?.get(index)?.audio_info?.audio_duration = messageStreams[0].audio_duration
            messageAdapter.notifyItemChanged(index)
            // The next step is posted before the head is removed. The post runs later on the main
            // thread, so removeAt(0) at the end of this call happens first and each call uses
            // exactly one entry; 40 entries take about 600 ms.
            binding.recycleList.postDelayed({ appendStreamMessage(msgId) }, 15L)
            // The closing entry clears the reply id, frees the input and marks the row as the last
            // AI message. The call posted above then finds the queue empty and stops.
            if (messageStreams[0].is_end == true) {
                streamMsgId = ""
                setSendMode(true)
                adapterMessages?.get(index)?.isLastAIMsg = true
                adapterMessages?.get(index)?.is_end = true
                messageAdapter.notifyItemChanged(index)
                // In auto-reply mode, the end of one reply adds a new thinking placeholder
                // straight away, because another reply follows.
                if (autoReply) {
                    updateLastMessageFlags(false)
                    val npc = NPC()
                    npc.name = "某人正在思考"
                    npc.head_pic = "normal"
                    npc.is_normal = true
                    addMessage(Message(msg_from = "ape", npc_user = npc, uiType = Constants.MsgUIType.LOADING))
                }
                // Replies cached while this one was typing are inserted 500 ms later, after the
                // finished row has been rebound.
                if (messageCache.isNotEmpty()) {
                    BackgroundExecutor.runDelayed({ flushMessageCache() }, 500L, TimeUnit.MILLISECONDS)
                }
            }
            // The list follows the typing only when it is at or near the bottom, or when the next
            // entry starts a new message (index 0), so a user reading older messages is not pulled
            // down.
            if (ClickGuard.isAtBottom(binding.recycleList) || ClickGuard.isNearBottom(binding.recycleList) ||
                (messageStreams.size > 0 && messageStreams[0].index == 0)
            ) {
                scrollToBottom()
            }
            messageStreams.removeAt(0)
        }
    }

    /**
     * Replaces the voice player that playVoice and onSendSuccess use.
     */
    fun setPresenter(v: ExoPlayer?) {
        chatInputHelper = v
    }

    // ==================== 初始化聊天列表视图 ====================

    fun initChatList() {
        binding.blImageSecond.setColorFilter(Color.parseColor("#ffffff"))

        if (aiUserInfo?.user_to_ai_relations?.status == 1) {
            binding.tvAddFriendStory.visibility = View.GONE
            if (aiUserInfo?.base_info?.visibility_type == 0) {
                binding.frameNinth.visibility = View.VISIBLE
            }
        } else {
            binding.tvAddFriendStory.visibility = View.VISIBLE
            binding.frameNinth.visibility = View.GONE
        }

        ClickGuard.guardClick(binding.tvAddFriendStory) {
            requestFavorite()
        }
    }



    // ==================== 消息操作弹窗 ====================

    fun showMessageDialog(msgId: String, pos: Int, callback: () -> Unit) {
        // Opens the rewind dialog full width; RegenerateDialogListener gets the message id, its
        // position and the callback that dismisses the popup.
        DialogBuilder(
            activity, R.layout.i, RegenerateDialogListener(this, msgId, pos, callback)
        ).setWidth(
            ScreenUtils.screenWidth()
        ).setWindowAnimations(
            0
        ).showDelayed()
    }

    
    /**
     * Turns a row into an NPC row: it indents the bubble, shows the avatar or the name's first
     * letter, and adds a chip for the first tag only. Placeholder NPCs (is_normal) get a fixed
     * drawable and an avatar tap that does nothing; the others open AIInfoFragment.
     */
    fun bindNpcItem(itemBinding: ProfileBaseBinding, npcData: NPC) {
        // 设置左边距
        itemBinding.rlSendBg.layoutParams = (itemBinding.rlSendBg.layoutParams as ViewGroup.MarginLayoutParams).apply {
            leftMargin = DimenUtil.dpToPx(32f)
        }

        // 显示标签行
        itemBinding.tagRow.visibility = View.VISIBLE

        // 有头像时显示
        itemBinding.frameSecond.visibility = if (npcData.head_pic.isNullOrBlank()) View.GONE else View.VISIBLE

        // 加载头像并设置点击
        if (!npcData.head_pic.isNullOrBlank()) {
            if (npcData.is_normal == true) {
                itemBinding.ivAvatar.setImageResource(R.drawable.c)
                ClickGuard.guardedAction(itemBinding.ivAvatar) {
                    noAction()
                }
            } else {
                ImageLoader.loadPlaceholder(requireContext(), npcData.head_pic, itemBinding.ivAvatar)
                ClickGuard.guardedAction(itemBinding.ivAvatar) {
                    openAIInfo(npcData)
                }
            }
        }

        // 无头像时显示名字首字
        itemBinding.followCountText.text = ""
        // The first letter is shown only when is_normal is explicitly false, and it is visible
        // only when there is no head_pic.
        if (!npcData.name.isNullOrBlank() && npcData.is_normal == false) {
            itemBinding.followCountText.text = npcData.name?.first().toString()
        }
        itemBinding.followCountText.visibility = if (npcData.head_pic.isNullOrBlank()) View.VISIBLE else View.GONE

        // 第二个文本框（用户名字）
        itemBinding.fansCountText.text = npcData.name

        // 清空标签容器，根据第一个标签添加
        itemBinding.infoRow.removeAllViews()
        if (!npcData.tags.isNullOrEmpty() && !npcData.tags?.get(0).isNullOrBlank()) {
            val attrTag = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { setMargins(DimenUtil.dpToPx(4f), 0, 0, 0) }
                text = npcData.tags?.get(0)
                setTextColor(Color.parseColor("#ffffff"))
                textSize = 10f
                setPadding(DimenUtil.dpToPx(5f), DimenUtil.dpToPx(3f), DimenUtil.dpToPx(5f), DimenUtil.dpToPx(3f))
                background = DrawableCreator.Builder()
                    .setCornersRadius(DimenUtil.dpToPx(50f).toFloat())
                    .setSolidColor(Color.parseColor("#904ABA"))
                    .setStrokeColor(Color.parseColor("#B55BEA"))
                    .setStrokeWidth(DimenUtil.dpToPx(1f).toFloat())
                    .build()
            }
            itemBinding.infoRow.addView(attrTag)
        }
    }

    /**
     * isLoadingHistory is the lock flag: true hides the keyboard, shows the audio panel with the
     * charge and welfare links, and hides the NPC strip and blLinearSecond. loadChatHistory and
     * renderMessages also check this flag.
     */
    fun updateChargeState(noMoney: Boolean, tips: String? = null, toCharge: Boolean? = false) {
        isLoadingHistory = noMoney
        if (isLoadingHistory) {
            resetChatView()
        }

        // 更新计费锁定状态
        binding.audioPanel.let { panel ->
            panel.firstLabel.visibility = if (talkModel?.consume_type == 1) View.GONE else View.VISIBLE
            panel.secondLabel.visibility = if (talkModel != null && talkModel?.consume_type != null && talkModel?.consume_type == 0) View.VISIBLE
                else if (talkModel?.consume_type == 3) View.VISIBLE else View.GONE
            panel.thirdLabel.visibility = if (talkModel?.consume_type == 2) View.GONE else View.VISIBLE
            panel.fourthLabel.text = FragmentUtil.getFragmentString(this, if (talkModel?.consume_type == 1) R.string.n2 else R.string.m2)
            panel.root.visibility = if (isLoadingHistory) View.VISIBLE else View.GONE
        }
        binding.linearNinth.visibility = if (isLoadingHistory) View.GONE else View.VISIBLE
        binding.blLinearSecond.visibility = if (isLoadingHistory) View.GONE else View.VISIBLE
        // 当前用户余额不足的弹窗，且跳转会充值界面
        if (isLoadingHistory && toCharge == true) {
            ToastUtil.toastLong(this, tips ?: FragmentUtil.getFragmentString(this, R.string.p))
            BackgroundExecutor.runDelayed({ openWalletPage(this) }, 800L, TimeUnit.MILLISECONDS)
        }
    }

    /** 拉取AI用户信息 */
    fun fetchAiUserInfo(aiUserId: String, callback: (AIUserFullInfo) -> Unit) {
        // Fetches the full info for one AI user and hands it to the callback through
        // notifyUserInfo.
        OneHttpClient.getInstance().fetchAiUserFullInfo(
            arrayOf("ai_user_id" to aiUserId),
            { notifyUserInfo(callback, it) }
        )
    }

    /**
     * Explains the current model's cost once per AI user. Nothing shows if the user ticked the
     * do-not-show box or the activity is finishing or destroyed; the ids already shown are kept as
     * a JSON list in STONE_DIALOG_LIST.
     */
    fun showStoneTips() {
        if (SpUtils.getInstance().getBoolean("DISABLE_STONE_DIALOG")) return
        if (activity != null && activity?.isFinishing == true) return
        if (activity?.isDestroyed == true) return

        val value = SpUtils.getInstance().getString("STONE_DIALOG_LIST")
        val stoneTipList: MutableList<String> = if (!value.isBlank()) {
            Gson().fromJson(value, object : TypeToken<MutableList<String>>() {}.type)
        } else {
            mutableListOf()
        }
        if (stoneTipList.contains(aiUserInfo?.base_info?.ai_user_id)) return
        stoneTipList.add(aiUserInfo?.base_info?.ai_user_id ?: "")
        SpUtils.getInstance().putString("STONE_DIALOG_LIST", Gson().toJson(stoneTipList))

        if (!isAdded || context == null || activity == null || requireActivity().isFinishing ||
            requireActivity().isDestroyed
        ) return

        val dialogCallback = object : DialogBuilder.ViewCallback<Any> {
            override fun onViewCreated(view: Any?, dialog: Dialog) {
                val dialogBinding = view as ListItemBaseBinding
                dialogBinding.titleText.text = talkModel?.title
                dialogBinding.statusText.text = talkModel?.token_quality.toString()
                dialogBinding.subtitleText.text = talkModel?.consume_electricity.toString()
                dialogBinding.countText.text = talkModel?.consume_phantom_stone.toString()
                // Types 0 and 3 show the electricity cost and the time text, type 1 shows the
                // stone count, and type 2 shows only the electricity cost.
                if (talkModel?.consume_type == 0) {
                        dialogBinding.subtitleText.visibility = View.VISIBLE
                        dialogBinding.countText.visibility = View.GONE
                        dialogBinding.timeText.visibility = View.VISIBLE
                } else if (talkModel?.consume_type == 3) {
                    dialogBinding.subtitleText.visibility = View.VISIBLE
                    dialogBinding.countText.visibility = View.GONE
                    dialogBinding.timeText.visibility = View.VISIBLE
                }
                if (talkModel?.consume_type == 1) {
                    dialogBinding.subtitleText.visibility = View.GONE
                    dialogBinding.countText.visibility = View.VISIBLE
                    dialogBinding.timeText.visibility = View.GONE
                }
                if (talkModel?.consume_type == 2) {
                    dialogBinding.subtitleText.visibility = View.VISIBLE
                    dialogBinding.countText.visibility = View.GONE
                    dialogBinding.timeText.visibility = View.GONE
                }
                if (context != null) {
                    ImageLoader.loadUrl(requireContext(), talkModel?.icon, dialogBinding.ivModelIcon)
                }
                // Closing with the checkbox ticked sets DISABLE_STONE_DIALOG, which turns this
                // dialog off for every AI user.
                dialogBinding.actionText.setOnClickListener {
                    if (dialogBinding.selectBox.isChecked) {
                        SpUtils.getInstance().putBoolean("DISABLE_STONE_DIALOG", true)
                    }
                    dialog.dismiss()
                }
            }
        }

        DialogBuilder(
            activity, R.layout.U, dialogCallback
        ).setGravity(
            Gravity.CENTER
        ).setWindowAnimations(
            0
        ).setWidth(
            ScreenUtils.screenWidth() - DimenUtil.dpToPx(32f)
        ).setCancelable(
            true
        ).showDelayed()

    }

    /** 获取AI用户完整信息 */
    fun getAiUserFullInfo(): AIUserFullInfo? = aiUserInfo


    /**
     * Stores the extra offset that onKeyboardVisibilityChanged adds to the keyboard height.
     */
    override fun onKeyboardHeight(offset: Int) {
        this.keyboardOffset = offset
    }

    // ==================== 键盘监听 ====================
    override fun onKeyboardVisibilityChanged(height: Int, orientation: Int) {
        scrollToBottom()
        editing = height > 0
        if (height > 0) {
            binding.llInput.requestLayout()
            binding.imageEleventh.visibility = View.GONE
            binding.inputEdit.maxLines = 3
            binding.inputEdit.requestFocus()
            val params = binding.llInput.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, height + keyboardOffset)
            binding.llInput.layoutParams = params
            binding.linearThird.removeAllViews()
            binding.linearThird.visibility = View.GONE
            binding.linearFifth.visibility = View.GONE
            binding.imageTenth.visibility = View.GONE
            binding.imageNinth.visibility = View.VISIBLE
            // When no reply is pending, the send icon is dimmed to 0.5 while the input is blank.
            if (!isKeyboardShown)
                binding.imageNinth.alpha = if (binding.inputEdit.text.isNullOrBlank()) 0.5f else 1f
        } else {
            binding.imageEleventh.visibility = View.VISIBLE
            binding.inputEdit.maxLines = 1
            binding.inputEdit.clearFocus()
            val params = binding.llInput.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            binding.llInput.layoutParams = params
            binding.imageTenth.visibility = View.VISIBLE
            if (!isKeyboardShown)
                binding.imageNinth.visibility = View.GONE
            else
                binding.linearSecond.visibility = View.GONE
        }
        binding.recycleList.setFadingEdgeLength(DimenUtil.dpToPx(40f))
    }



    /**
     * Hides the keyboard and the recommendation panels and empties their views; most taps on the
     * list and content call it.
     */
    fun resetChatView() {
        KeyboardUtils.hideKeyboard(binding.inputEdit)
        binding.linearFifth.visibility = View.GONE
        binding.linearThird.removeAllViews()
        binding.linearThird.visibility = View.GONE
    }

    /**
     * Reruns the model's cost check against a balance and locks or unlocks the input through
     * updateChargeState. Nothing happens without a balance or while the fragment is detached.
     */
    fun checkBalanceForConsume(business: Business?, showVIPDialog: Boolean = true) {

        if (business != null && context != null) {
            // The empty-battery dialog shows at most once: only for electricity cost (type 0),
            // with tip text in the config, exactly 0 electricity, ELECTRICITY_TIPS not set, a
            // non-VIP user, the dialog allowed, and STONE_DIALOG_TIPS not yet stored.
            if (talkModel?.consume_type == 0) {
                val config = App.instance.config
                if (config?.electricity_exhaust_tip?.isNotBlank() == true &&
                    business.electricity_remain_total == 0 && !SpUtils.instance.getBoolean("ELECTRICITY_TIPS")
                ) {
                    if (!isAdded || context == null || (activity?.isFinishing == true || activity?.isDestroyed == true)) return
                    if (!isVip && showVIPDialog && !SpUtils.instance.getBoolean("STONE_DIALOG_TIPS")) {
                        SpUtils.instance.putBoolean("STONE_DIALOG_TIPS", true)
                        AppDialogs.showConfirmDialog(
                            requireActivity(), "电量用尽!", 0f, true,
                            "是否使用幻石，或激活月卡获得无限电量",
                            12f, false, "是", 0, null,
                            "解锁畅聊", callback = ::onChargeConfirmed
                        )
                    }
                }
            }
            val consume_type = talkModel?.consume_type
            // True means locked. Type 0 locks only when both electricity and stones are below
            // their costs, so 0 electricity against a cost of 1 with 5 stones against a cost of 3
            // stays unlocked. Type 1 checks stones, type 2 electricity; any other type never
            // locks.
            val sendable =
                (consume_type == 0 && ((business.electricity_remain_total
                    ?: 0) < (talkModel?.consume_electricity
                    ?: 0) && (business.phantom_stone_remain_total ?: 0) < (talkModel?.consume_phantom_stone
                    ?: 0))) ||
                        consume_type == 1 && (business.phantom_stone_remain_total
                    ?: 0) < (talkModel?.consume_phantom_stone ?: 0) ||
                        consume_type == 2 && (business.electricity_remain_total
                    ?: 0) < (talkModel?.consume_electricity
                    ?: 0)
            updateChargeState(sendable)
        }

    }

    /**
     * 更新消息列表中最后一条开场白 / AI 消息的显示标志。
     *
     * @param isShow true 时为最后一条开场白和 AI 消息设置标志，false 时清除已设置的标志
     */
    fun updateLastMessageFlags(isShow: Boolean) {
        // Setting the markers picks the newest type 20 row and the newest row of types 0, 3, 24 or
        // 23. Clearing them picks the rows that currently carry the markers. Each changed row is
        // rebound.
        if (isShow) {
            val lastStoryIndex =
                adapterMessages?.indexOfLast { it.msg_type == 20 }
            if (lastStoryIndex != -1) {
                adapterMessages?.getOrNull(
                    lastStoryIndex ?: 0
                )?.isLastStory = true;messageAdapter.notifyItemChanged(
                    lastStoryIndex ?: 0
                )
            }
            val lastAIMsgIndex =
                adapterMessages?.indexOfLast { it.msg_type in listOf(0, 3, 24, 23) }
            if (lastAIMsgIndex != -1) {
                adapterMessages?.getOrNull(
                    lastAIMsgIndex ?: 0
                )?.isLastAIMsg = true; messageAdapter.notifyItemChanged(
                    lastAIMsgIndex ?: 0
                )
            }
        } else {
            val lastStoryIndex =
                adapterMessages?.indexOfLast { it.isLastStory == true }
            if (lastStoryIndex != -1) {
                adapterMessages?.getOrNull(
                    lastStoryIndex ?: 0
                )?.isLastStory = false;messageAdapter.notifyItemChanged(
                    lastStoryIndex ?: 0
                )
            }
            val lastAIMsgIndex =
                adapterMessages?.indexOfLast { it.isLastAIMsg == true }
            if (lastAIMsgIndex != -1) {
                adapterMessages?.getOrNull(
                    lastAIMsgIndex ?: 0
                )?.isLastAIMsg = false; messageAdapter.notifyItemChanged(
                    lastAIMsgIndex ?: 0
                )
            }
        }
    }

    fun getRecorder(): CardItemBinding? {
        return headerAdapter
    }

    /**
     * Switches the input between idle (true) and busy (false); every call is ignored while
     * autoReply is set. Going busy clears the last-row markers, so regenerate and fast forward
     * disappear, swaps the send icon and dims the NPC strip to 0.35.
     */
    fun setSendMode(isSend: Boolean) {
        if (autoReply) return
        if (!isSend) updateLastMessageFlags(false)
        isKeyboardShown = !isSend
        if (binding.recordButton.visibility == View.VISIBLE)
            binding.imageTwelfth.visibility = if (isKeyboardShown) View.VISIBLE else View.GONE
        binding.imageNinth.setImageResource(if (isSend) R.drawable.W else R.drawable.X)
        if (editing || isKeyboardShown)
            binding.imageNinth.visibility = View.VISIBLE
        else
            binding.imageNinth.visibility = View.GONE
        binding.imageNinth.alpha = 1f
        binding.linearSecond.visibility = if (!isSend) View.GONE else View.VISIBLE
        binding.linearNinth.alpha = if (!isSend) 0.35f else 1f
    }

    /**
     * Treats the adapter's data as a list of messages; every insert, removal and index lookup in
     * this class goes through it.
     */
    @Suppress("UNCHECKED_CAST")
    val adapterMessages: MutableList<Message>? get() = messageAdapter.data as MutableList<Message>?

    fun getMessageAdapter(): MessageAdapter {
        return messageAdapter
    }

    fun fetchMessagesPage() {
        // The page is handled by the cursor it was asked with: another load may have moved keyword meanwhile.
        val cursor = keyword
        // The request carries the room version, the AI user id, the current mode and the cursor.
        OneHttpClient.getInstance().getMessageList(arrayOf(
            "version" to aiUserInfo?.chat_room_info?.version,
            "ai_user_id" to aiUserInfo?.base_info?.ai_user_id,
            "mode" to getChatMode(),
            "cursor" to keyword),
            onSuccess = { data ->
                keyword = cursor
                handleChatHistory(data)
            }
        )
    }

    /**
     * 根据消息方向设置 item 行布局位置。
     * 发往 NPC 的消息靠右，否则靠左。
     */
    fun setItemAlignment(itemBinding: ProfileBaseBinding, toNpc: Boolean) {
        // Rows for NPC replies align to the end and pull the bubble up by 22 dp; other rows go
        // back to the start with no top margin.
        if (toNpc) {
            itemBinding.rankRow.gravity = Gravity.END
            val params = itemBinding.rlSendBg.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = DimenUtil.dpToPx(-22f)
            itemBinding.rlSendBg.layoutParams = params
        } else {
            itemBinding.rankRow.gravity = Gravity.START
            val params = itemBinding.rlSendBg.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = 0
            itemBinding.rlSendBg.layoutParams = params
        }
    }

    fun getPlayer(): ExoPlayer? {
        return chatInputHelper
    }

    /**
     * 播放或暂停指定气泡中的语音消息。
     * 首次播放时创建 ExoPlayer 并绑定监听器；切换语音时先释放旧实例再重试。
     */
    fun playVoice(pos: Int, currentPlayView: View, audioUrl: String) {
        if (!isAdded) {
            return
        }
        // Rebinds the other visible rows first, using refreshVisibleItems on BackgroundExecutor.
        BackgroundExecutor.execute { refreshVisibleItems(pos) }
        val img = currentPlayView.findViewById<ImageView>(R.id.R1)
        val gif = currentPlayView.findViewById<GifImageView>(R.id.T1)
        // With no player yet, one is built for this URL, with a listener bound to this row and
        // position, and starts playing at once, showing the gif instead of the static icon.
        if (chatInputHelper == null) {
            chatInputHelper = ExoPlayer.Builder(requireContext()).build()
            chatInputHelper?.setMediaItem(
                MediaItem.Builder().setUri(audioUrl)
                    .setMediaId(audioUrl).build()
            )
            chatInputHelper?.addListener(VoicePlayerListener(img, gif, this, pos))
            chatInputHelper?.prepare()
            chatInputHelper?.playWhenReady = true
            chatInputHelper?.play()
            img.visibility = View.GONE
            gif.visibility = View.VISIBLE
            // The size check keeps pos inside the adapter's current list before isPlayingVoice is
            // marked.
            if ((adapterMessages?.size ?: 0) > pos) adapterMessages?.getOrNull(pos)?.isPlayingVoice =
                true
        } else {
            // A different URL puts this bubble's icon back, releases the old player and calls
            // itself once; the nested call finds no player and takes the creation branch.
            if (chatInputHelper?.currentMediaItem?.mediaId != audioUrl) {
                img.visibility = View.VISIBLE
                gif.visibility = View.GONE
                chatInputHelper?.stop()
                chatInputHelper?.release()
                chatInputHelper = null
                this.playVoice(pos, currentPlayView, audioUrl)
            } else {
                // Toggles between play and pause. isPlaying is read after the toggle, so the icons
                // and isPlayingVoice follow the state the player reports at that moment.
                chatInputHelper?.playWhenReady = !chatInputHelper!!.isPlaying
                img.visibility = if (chatInputHelper?.isPlaying == true) View.GONE else View.VISIBLE
                gif.visibility = if (chatInputHelper?.isPlaying == true) View.VISIBLE else View.GONE
                if ((adapterMessages?.size ?: 0) > pos) adapterMessages?.getOrNull(pos)?.isPlayingVoice =
                    chatInputHelper!!.isPlaying
            }
        }
    }

    /**
     * 加载聊天历史记录。
     */
    fun loadChatHistory() {
        // Fetches suggested replies for the current conversation and mode, showing a spinning
        // loader meanwhile. It does nothing while the input is locked; results go to
        // renderMessages, failures to onRecommendLoadFailed.
        if (isLoadingHistory) return
        binding.linearThird.removeAllViews()
        binding.linearFifth.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(context, R.anim.c).apply {
            interpolator = LinearInterpolator()
        }
        binding.imageSeventh.startAnimation(animation)
        scrollToBottom()
        OneHttpClient.getInstance().getRecommendReply(arrayOf(
            "conversation_short_id" to aiUserInfo?.chat_room_info?.conversation_short_id,
            "ai_user_id" to aiUserInfo?.base_info?.ai_user_id,
            "mode" to getChatMode()),
            onSuccess = { data ->
                renderMessages(this, data)
            },
            onError = { error ->
                onRecommendLoadFailed(this, error)
            }
        )
    }

    fun getChatMode(): Int {
        return if (chatStarted) 1 else 0
    }

    /**
     * Turns raw history into display rows in place and returns the same list. It duplicates
     * narrations, sets the uiType of each row and, on the first page, marks the newest story row
     * and AI row.
     */
    fun prepareMessages(msgList: MutableList<Message>, isInit: Boolean, isLast: Boolean): MutableList<Message> {
        val iterator = msgList.listIterator()
        while (iterator.hasNext()) {
            val message = iterator.next()
            // Each type 20 message gets a type 0 copy carrying ai_reply as its text. iterator.add
            // places it right after the original, and the next call to next() returns the
            // following original, so the copy is not visited again: [N, B] becomes [N, N', B].
            if (message.msg_type == 20) {
                val message1 = message.copy()
                message1.content = message.ai_reply
                message1.msg_type = 0
                message1.hideRegen = true
                message1.autoPlay = requireArguments().getBoolean("autoPlay")
                iterator.add(message1)
            }
        }
        // Position 0 is the oldest message on the page, and it shows the AI tips when this page is
        // the last one.
        if (isLast) {
            msgList[0].showAITips = true
        }
        // Auto-play is set only when the first page holds exactly two rows, such as one narration
        // plus its copy, and the arguments ask for it.
        if (isInit && requireArguments().getBoolean("autoPlay") && msgList.size == 2) {
            msgList[1].autoPlay = true
        }
        for (message in msgList) {
            message.is_end = true
            // Types 4 and 20 become narration rows and 22 becomes a memory row. Types 0 and 3
            // become AI rows when msg_from_user_type is "ape" and the user's own rows otherwise;
            // every other type is an AI row. Every history row counts as ended.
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
            // This walks backwards from the end, so the latest type-20 message gets isLastStory.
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
                message.isLastStory = true
            }

            message = msgList.listIterator(msgList.size).run {
                var m: Message? = null
                while (hasPrevious()) {
                    val candidate = previous()
                    if (candidate.msg_type == 0 || candidate.msg_type == 3 || candidate.msg_type == 24 || candidate.msg_type == 23) { m = candidate; break }
                }
                m
            }
            if (message != null) {
                message.isLastAIMsg = true
            }
        }
        return msgList
    }

    /**
     * EventBus subscriber: a posted String is loaded as the new background image.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBg(bg: String) {
        ImageLoader.loadUrl(context, bg, binding.ivBg)
    }

    /**
     * A refresh, or an empty cursor, reloads the chat room info and then the first page; any other
     * cursor fetches that older page once.
     */
    fun loadMessages(isRefresh: Boolean) {
        if (isRefresh) {
            keyword = ""
        }
        if (keyword == "") {
            requestedIds.clear()
            OneHttpClient.getInstance().getChatRoomInfo(arrayOf<kotlin.Pair<String, Any?>>("ai_user_id" to aiUserInfo?.base_info?.ai_user_id, "is_machine" to true, "mode" to getChatMode()), { response: ChatRoomInfo ->
                if (response.code in 1..999) {
                    App.getInstance().createTopToast(response.msg)
                    return@getChatRoomInfo
                }
                chatStarted = response.mode == ChatMode.CHAT
                setChatTitle(aiUserInfo!!.base_info?.name)
                initChatList()
                isFirstLoad = false
                App.getInstance().headerToast = response.header_toast
                isScrolling = false
                // auto_reply 1 turns on auto-reply mode, and any other value turns it off.
                autoReply = response.auto_reply == 1
                // a reloaded room starts again from the newest page, even if an earlier load's page has moved keyword since
                keyword = ""
                onChatRoomInfoLoaded(this, response)
            })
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

    /**
     * Attaches the adapter and layout manager and turns off item animations, so the many
     * per-character notifyItemChanged calls during streaming do not animate. Scroll callbacks
     * change the fading edge and load older pages.
     */
    fun setupRecyclerView() {
        if (!isAdded) {
            return
        }
        binding.recycleList.adapter = messageAdapter
        binding.recycleList.layoutManager = LinearLayoutManager(requireContext())
        binding.recycleList.itemAnimator = null
        binding.recycleList.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, i: Int): EdgeEffect {
                return NoOpEdgeEffect(requireContext())
            }
        }
        // Rows are bound through the companion forwarder into bindMessageItem; item clicks go to
        // onItemClick.
        messageAdapter.setItemBinder { msg, itemBinding, i -> forwardBindMessageItem(this, msg as Message, itemBinding as ProfileBaseBinding, i) }
        messageAdapter.setItemClickListener { _: Message, profileBaseBinding: ProfileBaseBinding, i: Int -> onItemClick(profileBaseBinding, i) }
        binding.recycleList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, i: Int, i2: Int) {
                super.onScrolled(recyclerView, i, i2)
                Log.d("onScrolled", "$i---$i2")
                // Scrolling up clears historyLoading and sets the fading edge back to 40 dp.
                if (i2 < 0) {
                    historyLoading = false
                    binding.recycleList.setFadingEdgeLength(DimenUtil.dp2px(40.0f))
                }
                // Reaching the last row while scrolling down sets historyLoading, but only if the
                // last row is still fully visible 2 s later.
                if ((binding.recycleList.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == getMessageAdapter().dataCount() - (if (getRecorder() != null) 0 else 1) && i2 > 0) {
                    BackgroundExecutor.runDelayed({
                        if ((binding.recycleList.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == getMessageAdapter().dataCount() - (if (getRecorder() != null) 0 else 1)) {
                            historyLoading = true
                        }
                    }, 2000L, TimeUnit.MILLISECONDS)
                }
                val linearLayoutManager =
                    recyclerView.layoutManager as? LinearLayoutManager
                if (linearLayoutManager != null) {
                    this@AIChatFragment.isScrolling =
                        if (linearLayoutManager.orientation == LinearLayoutManager.VERTICAL) i2 < 0 else i > 0
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, i: Int) {
                super.onScrollStateChanged(recyclerView, i)
                // State 1 is SCROLL_STATE_DRAGGING and 2 is SCROLL_STATE_SETTLING. Dragging at the
                // bottom in normal chat, after markFinished has run, sets a very long fading edge:
                // a screen 1080 px wide gives 1080 × 0.7 × 200 = 151200 px.
                if (i == 1) {
                    if (isFinished && !chatStarted) {
                        if ((binding.recycleList.layoutManager as LinearLayoutManager).findLastCompletelyVisibleItemPosition() == getMessageAdapter().dataCount() - (if (getRecorder() != null) 0 else 1)) {
                            historyLoading = false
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
                    val findViewByPosition =
                        linearLayoutManager.findViewByPosition(1)
                    // An older page is loaded when row 1 is laid out, the last scroll moved up and
                    // the cursor is not "-1".
                    if ((isScrolling) && findViewByPosition != null && keyword != "-1") {
                        loadMessages(false)
                    }
                }
            }
        })
    }

    /**
     * Sends a user message to the server. If the IM SDK reports a logged-out status, it logs in
     * first and then repeats the same call. The input goes busy and dims to 0.5 before the
     * request.
     */
    fun sendMessage(content: String?, msgId: String? = null, msgType: Int? = null, callback: (() -> Unit)? = null) {
        binding.imageNinth.alpha = 0.5f
        isKeyboardShown = true
        Log.d("imsdk 111", V2TIMManager.getInstance().loginStatus.toString())
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            App.getInstance().loginIm { sendMessage(content, msgId, msgType, callback) }
            return
        }
        Log.d("imsdk 111", V2TIMManager.getInstance().loginStatus.toString())
        OneHttpClient.getInstance().sendMsg(arrayOf<kotlin.Pair<String, Any?>>("ai_user_id" to aiUserInfo?.base_info?.ai_user_id, "content" to content, "msg_id" to msgId, "msg_type" to msgType, "msg_from" to App.getInstance().user.name, "mode" to getChatMode()), { sendMsg: SendMsg? ->
            onSendSuccess(callback, sendMsg!!)
            // A header_toast with text is shown at the top after the success handler; eventType 99
            // is passed on as the second argument.
            if (sendMsg?.header_toast?.text?.isNotEmpty() == true) {
                val headerToast = sendMsg.header_toast
                App.getInstance().createTopToast(headerToast?.text, headerToast?.eventType == 99)
            }
        }, { throwable: Throwable -> onSendFailed(throwable) }, showErrorToast = false)
    }

    /**
     * EventBus subscriber and onResume target: it updates the VIP flags and the year-card ad, sets
     * the input type by login_type (0 gives TYPE_NULL), and reloads from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChanged(user: User) {
        isVip = user.is_vip == true
        isYearVip = user.is_year_vip == true
        binding.frameThirteenth.visibility = View.GONE
        if (App.getInstance().isLoggedIn() && !isYearVip && !AppPreferences.getInstance().getBoolean("YEAR_CARD_AD")) {
            binding.frameThirteenth.visibility = View.VISIBLE
        }
        binding.inputEdit.setRawInputType(if (user.login_type == 0) InputType.TYPE_NULL else InputType.TYPE_CLASS_TEXT)
        loadMessages(true)
        // A recommendation tap made before login (autoClickPending) is repeated once the user is
        // logged in.
        if (App.getInstance().isLoggedIn() && autoClickPending) {
            binding.frameTwelfth.performClick()
        }
    }

    /**
     * Registers before the view exists, so EventBus events can arrive from the start;
     * onDestroyView unregisters.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * The presenter is released after the view is gone; it is asserted non-null because onResume
     * always creates one.
     */
    override fun onDestroy() {
        super.onDestroy()
        chatPresenter!!.release()
        autoPlayTimer?.cancel()
        autoPlayTimer = null
    }

    /**
     * Saves the per-user mode and the played-voice list, then releases the voice player. The
     * subscription ends first, so no EventBus event reaches the destroyed view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
        timer?.cancel()
        timer = null
        // The map is stored as JSON keyed by ai_user_id. A blank preference starts a new map.
        // Nothing is recorded while the ai_user_id is still unknown.
        var stringSet = AppPreferences.getInstance().getString("FRIEND_MODE_MAP")
        var hashMap = HashMap<String?, Boolean?>()
        if (stringSet.isNotBlank()) {
            hashMap = Gson().fromJson(stringSet, object : TypeToken<HashMap<String?, Boolean?>?>() {}.type)
        }
        aiUserInfo?.base_info?.ai_user_id?.let { hashMap.put(it, chatStarted) }
        AppPreferences.getInstance().putString("FRIEND_MODE_MAP", Gson().toJson(hashMap))
        // PLAYED_VOICE_LIST is a JSON list of ai_user_ids; this user's id is added once, and a
        // blank preference starts a new list.
        stringSet = AppPreferences.getInstance().getString("PLAYED_VOICE_LIST")
        var arrayList = ArrayList<String?>()
        if (!stringSet.isBlank()) {
            arrayList = Gson().fromJson(stringSet, object : TypeToken<ArrayList<String?>?>() {}.type)
        }
        val playedAiUserId = aiUserInfo?.base_info?.ai_user_id
        if (playedAiUserId != null && !arrayList.contains(playedAiUserId)) {
            arrayList.add(playedAiUserId)
        }
        AppPreferences.getInstance().putString("PLAYED_VOICE_LIST", Gson().toJson(arrayList))
        if (chatInputHelper != null) {
            chatInputHelper?.release()
            chatInputHelper = null
        }
    }

    /**
     * Detaches this fragment from the presenter while paused; onResume creates a new presenter and
     * attaches again.
     */
    override fun onPause() {
        super.onPause()
        chatPresenter!!.setListener(null)
    }

    /**
     * Each resume releases the old presenter and builds a new one, starting it in a posted task. A
     * room reboot or a story switch seen while away (needsRefresh) reloads the first page. The
     * refreshed user is applied only while still registered with EventBus.
     */
    override fun onResume() {
        super.onResume()
        chatPresenter?.release()
        chatPresenter = ChatPresenter(activity)
        Handler().post { startChatPresenter() }
        chatPresenter!!.setListener(this)
        if (needsRefresh) {
            needsRefresh = false
            loadMessages(true)
        }
        OneHttpClient.getInstance().getUserInfo(arrayOf<kotlin.Pair<String, Any?>>(), { user: User ->
            if (EventBus.getDefault().isRegistered(this@AIChatFragment)) {
                loginStatusChanged(user)
            }
        })
    }

    /** Shows the AI user's name as the chat title. */
    private fun setChatTitle(title: String?) {
        binding.textFirst.text = title
    }

    /** The send icon is dimmed to half opacity while the input text is blank. */
    private fun onInputChanged(text: String) {
        binding.ivSend.alpha = if (text.isBlank()) 0.5f else 1.0f
    }

    /**
     * Wires the close button to goBack and routes the listed header views through onViewClick,
     * then shows the AI user's avatar and name.
     */
    fun bindUserInfo() {
        binding.frameThird.setOnClickListener { view: View -> onCloseClick(view) }
        binding.imageSixth.isSelected = true
        ImageLoader.loadPlaceholder(requireContext(), aiUserInfo?.base_info?.head_pic, binding.avatarCircle)
        binding.textFirst.text = aiUserInfo?.base_info?.name
        for (clickView in listOf<View>(binding.frameNinth, binding.frameFifth, binding.imageThird, binding.frameFirst, binding.frameSixth, binding.blImageFirst, binding.blLinearFirst, binding.frameEighth)) {
            with(ClickGuard) {
                clickView.bindClick { onViewClick(clickView) }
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


    /**
     * Sets the status and navigation bars, wires the charge, welfare and year-card ad clicks,
     * reads the VIP flags, and starts the full-info load for the aiUserId argument. Without that
     * argument, nothing loads.
     */
    override fun loadData() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false, 0.2f)
            navigationBarDarkIcon(false)
            init()
        }

        // 设置audioPanel的点击事件
        ClickGuard.click(binding.audioPanel.tvToCharge) {
            openWalletPage(this)
        }
        ClickGuard.click(binding.audioPanel.tvToFuli) {
            openWelfareCenter(this)
        }

        //点击年卡广告
        ClickGuard.click(binding.flYearAd) {
            openWalletFromMenu(this)
        }

        // 点击关闭年卡广告
        ClickGuard.click(binding.viewCloseYearAd) {
            hideYearCardAd(this)
        }

        isVip = (App.getInstance().user.is_vip == true)
        isYearVip = (App.getInstance().user.is_year_vip == true)
        // 从Bundle获取aiUserId
        val aiUserId = arguments?.getString("aiUserId")  // 获取传入的ID
        if (aiUserId != null) {
            fetchAiUserInfo(aiUserId) { onFullInfoLoaded(this, it) }
        }

        // markFinished runs 2 s after loading starts.
        BackgroundExecutor.postDelayed({ markFinished() }, 2000, TimeUnit.MILLISECONDS)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rebootChatRoom(chatRoomInfo: ChatRoomInfo) {
        aiUserInfo?.chat_room_info = chatRoomInfo
        aiUserInfo?.user_to_ai_relations?.level = "0"
        binding.textThird.text = "0°"
        needsRefresh = true
    }

    /**
     * 监听im推送消息
     * */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recvMsg(recvMsgData: Message) {
        run {
            // Type 21 messages pass both filters; other messages must match this AI user and the
            // current mode.
            if (recvMsgData.ai_user_id != aiUserInfo?.base_info?.ai_user_id && recvMsgData.msg_type != 21) {
                Log.d("imsdk 111", "id不匹配")
                return
            }

            if (recvMsgData.msg_type != 21 && recvMsgData.mode != getChatMode()) {
                Log.d("imsdk 111", "mode过滤")
                return
            }

            // A repeated id is dropped only when the message is explicitly not a stream chunk;
            // chunks share one msg_id and must all get through.
            if (historyList.contains(recvMsgData.msg_id) && recvMsgData.is_stream_reply == false) {
                Log.d("imsdk 111", "msg_id已存在")
                return
            }

            Log.d("onRecvNewMessage", "customData:\n${GsonBuilder().setPrettyPrinting().create().toJson(recvMsgData)}")

            countDownTimer?.cancel()

            if (!historyList.contains(recvMsgData.msg_id)) {
                historyList.add(recvMsgData.msg_id.orEmpty())
                if (recvMsgData.msg_type == 0) msgCount++
            }

            if (chatStarted && editing) {
                isFirstVisit = true
            }

            // Any message that passes clears the pending flag. A complete message also clears the
            // reply id, while a chunk keeps it for the stream.
            hasPendingMsg = false
            // the reply is in: the id of the line it answers no longer holds back the restart action
            if (recvMsgData.is_stream_reply != true) lastMsgId = ""
            autoPlayTimer?.cancel()
            OssUploader.reportTrace(10, recvMsgData)

            val aiUser = aiUserInfo
            // The friend guide shows on exactly the fifth counted message if the AI user is not
            // favorited; the model guide on the tenth; the pulsing mode guide on the twentieth in
            // normal chat when story mode is open.
            if ((aiUser?.user_to_ai_relations?.status != 1) && msgCount == 5 && !AppPreferences.getInstance()
                    .getBoolean("GUIDE_ADD_FRIEND")
            ) {
                binding.blLinearFirst.post { showAiDetailGuide(this) }
            }
            if (msgCount == 10 && !AppPreferences.getInstance().getBoolean("GUIDE_SWITCH_MODEL")) {
                binding.frameEleventh.post { showSwitchModelGuide(this) }
            }
            if (!chatStarted && aiUserInfo?.base_info?.is_open_story_mode == true && msgCount == 20 && !AppPreferences.getInstance()
                    .getBoolean("GUIDE_SWITCH_MODE")
            ) {
                val scaleAnim = ScaleAnimation(
                    1.0f, 1.5f, 1.0f, 1.5f,
                    Animation.RELATIVE_TO_SELF, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f
                )
                scaleAnim.duration = 600
                scaleAnim.interpolator = LinearInterpolator()
                scaleAnim.repeatMode = Animation.REVERSE
                scaleAnim.repeatCount = Animation.INFINITE
                binding.blImageFirst.startAnimation(scaleAnim)
                BackgroundExecutor.postDelayed({ hideSwitchModeGuide(this) }, 10 * 1000, TimeUnit.MILLISECONDS)
            }

            if (!appScorePrompted) {
                val cfg = App.getInstance().config
                // The score dialog needs msgCount equal to the configured round total, no stored
                // APP_SCORE_STATUS, and more than 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms since
                // APP_SCORE_DATE.
                if (cfg?.trigger_conversation_round_total == msgCount) {
                    appScorePrompted = true
                    val prefs = AppPreferences.getInstance()
                    if (!prefs.getBoolean("APP_SCORE_STATUS")) {
                        val lastTime = prefs.getLong("APP_SCORE_DATE", 0)
                        if (System.currentTimeMillis() - lastTime > 7 * 24 * 60 * 60 * 1000) {
                            AppDialogs.showScoreDialog(requireActivity())
                        }
                    }
                }
            }

            when (recvMsgData.msg_type) {
                1 -> {
                    val activity = activity
                    activity?.let { it ->
                        AppDialogs.showPicInfoDialog(it, recvMsgData) {
                            refreshChatData(this)
                        }
                    }
                }
                21 -> {
                    // Type 21 carries a balance as JSON in ext, which reruns the cost check.
                    val business = Gson().fromJson(recvMsgData.ext, Business::class.java)
                    checkBalanceForConsume(business)
                }
                17 -> {
                    recvMsgData.content?.let { value ->
                        val originLevel = aiUserInfo?.user_to_ai_relations?.level?.let {
                            if (it.isBlank()) 0 else it.toInt()
                        } ?: 0
                        // Type 17 carries a signed level change as text. From 95, "+7" gives 102
                        // and plays the full-affinity pop because it crosses 100; "-3" is shown
                        // without a plus and in a different color.
                        val addLevel = value.toInt()
                        if (originLevel < 100 && (originLevel + addLevel) >= 100) {
                            binding.imageFourth.setImageResource(R.drawable.ic_affinity_full)
                            val scaleAnim = ScaleAnimation(
                                1.0f, 1.5f, 1.0f, 1.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f,
                                Animation.RELATIVE_TO_SELF, 0.5f
                            )
                            scaleAnim.duration = 300
                            scaleAnim.interpolator = LinearInterpolator()
                            scaleAnim.repeatMode = Animation.REVERSE
                            scaleAnim.repeatCount = 1
                            binding.imageFourth.startAnimation(scaleAnim)
                        }
                        aiUserInfo?.user_to_ai_relations?.level = (originLevel + addLevel).toString()
                        if (addLevel < 0) {
                            binding.tvLevelChange.text = "${value}°"
                            binding.tvLevelChange.setTextColor(0xff6D95E3.toInt())
                        } else {
                            binding.tvLevelChange.text = "+${value}°"
                            binding.tvLevelChange.setTextColor(0xffE743A5.toInt())
                        }
                        PostRunner.postRun(binding.tvLevelChange, {
                            showOverlay(this)
                        }, {
                            scheduleOverlayHide(this)
                        })
                        binding.textThird.text = "${aiUserInfo?.user_to_ai_relations?.level}°"
                    }

                }
                22 -> {
                    recvMsgData.uiType = MsgUIType.MEMORY
                    addMessage(recvMsgData)
                }
                20 -> {
                    recvMsgData.uiType = MsgUIType.NARRATION
                    recvMsgData.isLastStory = true
                    // The narration is marked as the latest story. Its AI copy is added first,
                    // which replaces any loading bubble, and the narration is added after it, so
                    // nothing more is removed.
                    val msg = recvMsgData.copy().apply {
                        content = recvMsgData.ai_reply
                        msg_type = 0
                        uiType = MsgUIType.AI_MSG
                        hideRegen = true
                        isLastAIMsg = true
                    }
                    addMessage(msg)
                    addMessage(recvMsgData)
                }
                else -> {
                    recvMsgData.uiType = MsgUIType.AI_MSG
                    recvMsgData.isLastAIMsg = recvMsgData.is_stream_reply == false
                    // While another reply is still typing, messages with a different id are held
                    // in messageCache. Chunks of the current reply, and anything when no stream is
                    // active, go straight to insertMessage.
                    if (!messageStreams.isNullOrEmpty() && recvMsgData.msg_id != inputText) {
                        if (!messageCache.containsKey(recvMsgData.msg_id)) {
                            messageCache[recvMsgData.msg_id.orEmpty()] = mutableListOf()
                        }
                        messageCache[recvMsgData.msg_id]?.add(recvMsgData)
                    } else {
                        addMessage(recvMsgData)
                    }
                }
            }
        }

        // The second trace report runs for every event, including those dropped by the filters
        // above.
        OssUploader.reportTrace(11, recvMsgData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchModel(model: TalkModel) {
        val appContext = requireContext()
        ImageLoader.loadUrl(appContext, model.chat_icon, binding.ivCurModel)
        ImageLoader.loadUrl(appContext, model.chat_icon, binding.audioPanel.ivSwitchModelTips)
        talkModel = model
        val business = App.getInstance().user.business
        checkBalanceForConsume(business)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchStory(narration: Narration) {
        needsRefresh = true
    }



    /**
     * Wires the input area: the keyboard and voice toggles, recommendations, sending and
     * recording. It starts the 6 s recommended-reply guide timer unless that guide has been seen.
     * It returns if the fragment is detached.
     */
    fun initTopBar() {
        if (!isAdded) return

        binding.ivKeyboard.clickWithThrottle(true) {
            focusInputMsg()
        }

        binding.tvMoreStory.clickWithThrottle(true) {
            openSwitchModePage()
        }

        // 推荐回复
        binding.flTips.clickWithThrottle(true) {
            toggleRecommendPanel()
        }

        //推荐回复动画
        if (timer == null && !SpUtils.getInstance().getBoolean("GUIDE_RECOMMED_REPLY")) {
            // After 6 s the guide overlay takes the measured size of the tips icon and stays for
            // 10 s, then is recorded as seen.
            timer = object : CountDownTimer(6000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    //引导用户点击推荐回复
                    binding.ivTips.post(Runnable {
                        binding.guideViewRecomTips.layoutParams = binding.guideViewRecomTips.layoutParams.apply {
                            width = binding.ivTips.measuredWidth
                            height = binding.ivTips.measuredHeight
                        }
                        binding.guideViewRecomTips.visibility = View.VISIBLE

                        BackgroundExecutor.runDelayed({
                            binding.guideViewRecomTips.visibility = View.GONE
                            SpUtils.getInstance().putBoolean("GUIDE_RECOMMED_REPLY", true)
                        }, 10000, TimeUnit.MILLISECONDS)
                    })
                }
            }.apply { start() }
        }

        binding.rlContent.setOnTouchListener { v, motionEvent -> onTouchDismissKeyboard(v, motionEvent) }
        binding.recycleList.setOnTouchListener { view, motionEvent -> onTouchHideInput(view, motionEvent) }
        binding.ivKeyboard.setOnClickListener { view -> onKeyboardModeClick(view) }
        binding.ivVoice.clickWithThrottle(true) {
            onVoiceModeClick()
        }

        if (!App.instance.isLoggedIn()) {
            binding.inputEdit.setRawInputType(InputType.TYPE_NULL)
        }
        binding.inputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any typing cancels the pending guide timer. Outside voice mode, the send icon is
                // dimmed while the input is blank.
                timer?.cancel()
                if (!isVoiceMode) {
                    binding.ivSend.alpha = if (s.isNullOrBlank()) 0.5f else 1.0f
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        // The send icon and the voice stop icon both go through onSendClick, so each one stops a
        // pending reply or sends the text.
        binding.ivSend.clickWithThrottle {
            onSendClick()
        }
        binding.ivVoiceStop.clickWithThrottle {
            onSendClick()
        }

        binding.recordButton.init(requireContext())
        binding.recordButton.setRecordingListener(object : AudioRecordButton.RecordingListener {
            // After recording, a DISABLE_SCROLL true event is posted. With fillInput, the
            // delivered text goes into the input for editing and the keyboard opens 200 ms later;
            // otherwise it is sent at once and shown as the user's bubble.
            override fun onRecordFinished(audioFilePath: String, fillInput: Boolean) {
                EventBus.getDefault().post(
                    Event<Boolean>().apply {
                        eventType = EventType.DISABLE_SCROLL
                        data = true
                    }
                )
                if (fillInput) {
                    binding.ivKeyboard.performClick()
                    binding.inputEdit.setText(audioFilePath)
                    binding.inputEdit.setSelection(audioFilePath.length)
                    binding.inputEdit.postDelayed({
                        binding.inputEdit.requestFocus()
                        KeyboardUtils.showKeyboard(binding.inputEdit)
                    }, 200)
                } else {
                    sendMessage(audioFilePath) {
                        val message = Message()
                        message.uiType = MsgUIType.MINE_MSG
                        message.content = audioFilePath
                        addMessage(message)
                        binding.inputEdit.setText("")
                    }
                }
            }
        })

        binding.llExtra.setOnClickListener {
            showChatSettingDialog(it)
        }
    }

    /**
     * Adds one avatar per NPC to llNpcAvatars: the first has no left margin and the rest are
     * spaced 10 dp. The random slot shows only its ring, the others an image or the name's first
     * letter. Tapping an avatar calls sendNpcMessage, and the loop stops if the fragment loses its
     * context.
     */
    fun addNpcAvatars(npcs: List<NPC>) {
        npcs.forEachIndexed { index, npc ->
            if (context == null) return // 避免空异常

            val avatarView = DataBindingUtil.inflate<AvatarCardBaseBinding>(
                LayoutInflater.from(requireContext()), R.layout.avatar_card_base, null, false
            )

            avatarView.flAvatar.layoutParams =
                (avatarView.flAvatar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = if (binding.llNpcAvatars.childCount == 0) 0 else DimenUtil.dpToPx(10f)
                }
            avatarView.tvNpcAvatar.layoutParams =
                (avatarView.tvNpcAvatar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = if (binding.llNpcAvatars.childCount == 0) 0 else DimenUtil.dpToPx(10f)
                }
            if (npc.is_random == true) {
                avatarView.ringLayout.visibility = View.VISIBLE
            } else {
                // 设置头像
                avatarView.flAvatar.visibility = if (npc.head_pic.isNullOrBlank()) View.GONE else View.VISIBLE
                if (!npc.head_pic.isNullOrBlank()) {
                    ImageLoader.loadPlaceholder(requireContext(), npc.head_pic, avatarView.ivAvatar)
                }
                // 设置名字
                if (!npc.name.isNullOrBlank()) {
                    avatarView.tvNpcAvatar.text = npc.name?.firstOrNull().toString()
                }
                // 显示名字
                avatarView.tvNpcAvatar.visibility =
                    if (npc.head_pic.isNullOrBlank()) View.VISIBLE else View.GONE
            }

            avatarView.rlRoot.clickWithThrottle(true) {
                sendNpcMessage(npc)
            }

            // 添加到容器
            binding.llNpcAvatars.addView(avatarView.root)
        }
    }
}
