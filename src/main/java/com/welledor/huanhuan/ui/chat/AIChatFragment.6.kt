package com.welledor.huanhuan.ui.chat

import android.os.CountDownTimer
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.view.get
import androidx.databinding.DataBindingUtil
import base.BaseBindingFragment
import app.ui.MessageAdapter as ChatAdapter
import app.util.BundleUtils
import bus.EventCenter
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.Constants
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.Event
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.NPC
import com.welledor.huanhuan.data.SendMsg
import com.welledor.huanhuan.data.TalkModel
import com.welledor.onehttp.HttpResult
import com.welledor.onehttp.OneHttpClient
import databinding.AIChatBinding
import app.databinding.ModeGuideBinding
import app.dialog2.PostRunner
import app.common.SpUtils as AppPreferences
import app.common.KeyboardUtils
import kotlin.random.Random
import listener.IStatusLayout
import page.SwitchModeFragment
import app.ui.util.DimenUtil
import app.ui.util.Navigator as PageRouter

class AIChatFragment : BaseBindingFragment<AIChatBinding>(), IStatusLayout {

    private val messageAdapter = ChatAdapter(context, R.layout.w1)
    private var aiUserInfo: AIUserFullInfo? = AIUserFullInfo()
    private var autoPlayTimer: CountDownTimer? = null
    private var countDownTimer: CountDownTimer? = null
    private var autoClickPending = false
    private var autoReply = false
    private var isYearVip = false
    private var isFirstVisit = false
    private var hasAutoPlayed = false
    private var hasPendingMsg = false
    private var isKeyboardShown = false
    private var chatStarted = false
    private var talkModel: TalkModel? = null
    private var inputText = ""
    private var messages = mutableListOf<Message>()

    companion object {
        private const val AI_USER_ID = "AI_USER_ID"
    }

    /** 按消息类型重新发起请求：类型 23/24 按关联 ID 请求，其余按消息 ID 请求 */
    private fun resendMessage(message: Message) {
        // Sending is disabled while the request is in flight. The failure handlers set it back to
        // true.
        setSendMode(false)
        val isNpcRelated = message.msg_type == 24 || message.msg_type == 23
        val fieldName = if (message.msg_type == 24) "rel_npc_id" else "rel_ai_user_id"
        // Type 24 sends npc_id converted to Int under rel_npc_id. Type 23 sends npc_id unchanged
        // under rel_ai_user_id.
        val fieldId = if (message.msg_type == 24) message.npc_id?.toInt() else message.npc_id
        val onlyChatId = aiUserInfo?.base_info?.ai_user_id
        if (isNpcRelated) {
            OneHttpClient.instance.postRequestUser(
                arrayOf("ai_user_id" to onlyChatId, fieldName to fieldId),
                { data -> onAiInfoSent(this, message, data) },
                { e -> onAiInfoFailed(this, e) })
        } else {
            OneHttpClient.instance.postRequest(
                arrayOf(
                    "ai_user_id" to message.ai_user_id,
                    "msg_id" to message.msg_id,
                    "mode" to getChatMode()
                ),
                { data -> onResendSent(this, message, data) },
                { e -> onResendFailed(this, e) })
        }
    }

    /** 请求发送成功 — 记录消息ID并插入加载中消息 */
    private fun onMessageRequestSent(data: Message, msg: SendMsg) {
        // The message id is kept in inputText and the pending flag is set only when the server
        // returned a non-blank id. The loading placeholder is added either way.
        if (!msg.msg_id.isNullOrBlank()) {
            hasPendingMsg = true
            inputText = msg.msg_id!!
        }
        addMessage(
            Message(
                id = "ape",
                msg_sender_type = Constants.MsgUIType.LOADING,
                npc_user = data.npc_user
            )
        )
    }

    /** 输入框获取焦点并弹出软键盘 */
    private fun focusInputMsg() {
        binding.etInputMsg.requestFocus()
        KeyboardUtils.showSoftInput(binding.etInputMsg)
    }

    /** 向 NPC 发起消息请求；随机 NPC 则随机点击一个 NPC 标签 */
    private fun sendNpcMessage(npcAI: NPC) {
        if (npcAI.is_random == true) {
            // Picks an index from 1 to childCount - 2, so the first and last tags are never
            // chosen. For example, 5 children give 1..3. With fewer than 3 children the range is
            // empty and nextInt throws.
            val pos = Random.nextInt(1, binding.linearNinth.childCount - 1)
            binding.linearNinth.get(
                pos
            ).findViewById<RelativeLayout>(R.id.I5)
                .performClick()
            return
        }
        // This keyboard check comes after the random branch, so a random tag click still goes
        // through while the keyboard is up.
        if (isKeyboardShown) return
        setSendMode(false)
        if (npcAI.is_main == true) {
            // A retry needs the newest message that has a msg_id. Without one there is nothing to
            // retry from.
            val latestMsg = messageAdapter.data?.findLast { !it.msg_id.isNullOrBlank() }
            if (latestMsg == null) return
            val onlyChatId = aiUserInfo?.base_info?.ai_user_id
            OneHttpClient.instance.postRequest(
                arrayOf(
                    "ai_user_id" to onlyChatId, "msg_id" to latestMsg.msg_id,
                    "mode" to getChatMode()
                ),
                { data -> onNpcRetrySent(this, npcAI, data) },
                { e -> onNpcRetryFailed(this, e) })
        } else {
            // A blank head_pic marks a plain NPC, sent by its id under rel_npc_id. Otherwise the
            // NPC's ai_user_id is sent under rel_ai_user_id.
            val fieldName =
                if (npcAI.head_pic.isNullOrBlank()) "rel_npc_id" else "rel_ai_user_id"
            val fieldId = if (npcAI.head_pic.isNullOrBlank()) npcAI.id else npcAI.ai_user_id
            val onlyChatId = aiUserInfo?.base_info?.ai_user_id
            OneHttpClient.instance.postRequestUser(
                arrayOf("ai_user_id" to onlyChatId, fieldName to fieldId),
                { data -> onNpcSent(this, npcAI, data) },
                { e -> onNpcFailed(this, e) })
        }
    }

    /** 发送失败 */
    private fun onSendFailed(it: Throwable) {
        setSendMode(true)
        // Only error code 10003 opens the error status dialog. Every other failure just re-enables
        // sending.
        if (it is HttpResult.Exception && it.code == 10003) {
            showStatusDialog(true, isError = true)
        }
    }

    /** 打开切换模式页 */
    private fun openSwitchModePage() {
        PageRouter.open(
            this,
            SwitchModeFragment::class.java.canonicalName,
            BundleUtils.of(AI_USER_ID to aiUserInfo?.base_info?.ai_user_id, "SWITCH_MODE" to true)
        )
        // The transition is set right after the page is opened so that it applies to that
        // navigation.
        requireActivity().overridePendingTransition(R.anim.a, 0)
    }

    /** NPC 消息发送成功 — 记录消息ID并插入加载中消息 */
    private fun onNpcMsgSent(npc: NPC, msg: SendMsg) {
        if (!msg.msg_id.isNullOrBlank()) {
            hasPendingMsg = true
            inputText = msg.msg_id!!
        }
        addMessage(
            Message(
                id = "ape", msg_sender_type = Constants.MsgUIType.LOADING,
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
                id = "ape",
                msg_type = 24,
                msg_sender_type = Constants.MsgUIType.LOADING,
                npc_user = npc.npc_user
            )
        )
        restartIdleTimer()
    }

    private fun toggleRecommendPanel() {
        autoClickPending = true
        binding.relativeFourth.visibility =
            if (binding.relativeFourth.visibility == View.GONE) View.VISIBLE else View.GONE
        // Opening the panel loads history, stops the guide countdown and ripple, and records that
        // the recommend-reply guide has been seen.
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
            showStatusDialog(true, isError = true)
        }
    }

    /** 重试失败 */
    private fun onChatRetryFailed(it: Throwable) {
        setSendMode(true)
        if (it is HttpResult.Exception && it.code == 10003) {
            showStatusDialog(true, isError = true)
        }
    }

    private fun onTouchDismissKeyboard(view: View, event: MotionEvent): Boolean {
        // Returning false lets the touch carry on to the other handlers after the view is reset.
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
                id = "ape",
                msg_type = 24,
                msg_sender_type = Constants.MsgUIType.LOADING,
                npc_user = npcAI
            )
        )
        restartIdleTimer()
    }

    /** 撤回消息 */
    private fun recallMessage(message: Message) {
        setSendMode(false)
        OneHttpClient.instance.postRequestMsg(
            arrayOf("msg_id" to message.msg_id),
            { data -> onRecallSent(this, message, data) },
            { e -> onRecallFailed(this, e) })
    }

    private fun onTouchHideInput(view: View, event: MotionEvent): Boolean {
        resetChatView(); return false
    }

    fun autoChangeModel(autoChange: Boolean) {
        // Mode changes are ignored while the soft keyboard is shown.
        if (isKeyboardShown) return

        binding.blImageFirst.clearAnimation()
        AppPreferences.instance.putBoolean("GUIDE_SWITCH_MODE", true)
        binding.relativeFourth.visibility = View.GONE
        // autoChange = true keeps the current mode and only re-applies the UI. Only a manual call
        // flips chatStarted.
        if (!autoChange) chatStarted = !chatStarted
        if (chatStarted) {
            binding.frameEighth.visibility = View.GONE
            binding.frameSeventh.visibility = View.VISIBLE
        } else {
            binding.frameEighth.visibility = View.VISIBLE
            binding.frameSeventh.visibility = View.GONE
            // Leaving chat mode removes the NPC tags, so they have to be rebuilt when the mode is
            // entered again.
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
        EventCenter.getDefault().post(
            Event<Any>().apply { this.setEventType(Constants.EventType.DISABLE_SCROLL); this.setData(!chatStarted) }
        )
        if (!autoChange) {
            // A manual switch drops the old conversation before the list is reloaded.
            if (messages.isNotEmpty()) {
                messages.clear()
                messageAdapter.setItems(messages)
                messageAdapter.notifyDataSetChanged()
            }
            refreshMessageList()
            // layoutInflater needs the fragment to be attached, so the guide overlay is only added
            // when isAdded.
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
                    bindDialogView(mBinding)
                }
            }
        }
    }

    /** 重启空闲计时器 — 15 秒后刷新消息列表 */
    fun restartIdleTimer() {
        // The timer is created once and then reused. Cancelling before start makes every call
        // reset the full 15 s window, so refreshMessageList runs only after 15 s with no further
        // call.
        if (autoPlayTimer == null) {
            autoPlayTimer = object : CountDownTimer(15000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    refreshMessageList()
                }
            }
        }
        autoPlayTimer?.cancel()
        autoPlayTimer?.start()
    }


}
