package com.welledor.huanhuan.ui.chat

import android.app.Dialog
import android.os.CountDownTimer
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import audio.ChatInputHelper
import app.ui.BaseFragment
import base.DialogHandle
import app.ui.MessageAdapter
import chatkit.ChatFragmentListener
import chatkit.ChatPresenter
import com.ctetin.expandabletextviewlibrary.app.StatusType
import com.welledor.huanhuan.App
import com.welledor.huanhuan.Constants
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.NPC
import com.welledor.huanhuan.data.SendMsg
import com.welledor.huanhuan.data.TalkModel
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.detail.AIInfoFragment
import com.welledor.huanhuan.ui.detail.album.AlbumFragment
import com.welledor.onehttp.HttpResult
import com.welledor.onehttp.OneHttpClient
import common.ClipboardUtil
import app.common.OneClickLogin
import app.common.SpUtils
import app.databinding.CardItemBinding
import app.databinding.ChatInputBindingBase
import databinding.MessageItemBinding
import app.databinding.MessagePopupBinding
import app.dialog2.AppDialogs
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.jvm.internal.Ref
import model.SwitchModelFragment
import player.VoicePlayer
import relation.RelationFragment
import app.share.ShareDialogFragment
import app.ui.util.Navigator
import app.ui.util.ToastUtil

/**
 * AI聊天界面
 */
class AIChatFragment : BaseFragment<ChatInputBindingBase>(), ChatFragmentListener {

    private var chatPresenter: ChatPresenter? = null

    private val historyList = ArrayList<Any>()
    private var editing = false
    private var historyLoading = false
    private var messages = mutableListOf<Message>()
    private var dataList = mutableListOf<Any>()
    private val messageAdapter = MessageAdapter(context, R.layout.w1)
    private var headerAdapter: CardItemBinding? = null
    private var aiUserInfo: AIUserFullInfo? = AIUserFullInfo()
    private var chatInputHelper: ChatInputHelper? = null
    private var countDownTimer: CountDownTimer? = null
    private var narrationMode = false

    private var isYearVip = false
    private var appScorePrompted = false
    private var hasPendingMsg = false

    private var isKeyboardShown = false

    private var talkModel: TalkModel? = null
    private var needsRefresh = false
    private var isFirstLoad = false
    private var lastMsgId = ""

    private var autoReply = false

    fun ignoreClick(view: View?){ }

    private fun resendMessage(content: String, msgId: String?, msgType: Int?, callback: (() -> Unit)?) {
        sendMessage(content, msgId, msgType, callback)
    }

    // 点赞/点踩评价
    private fun onRateClick(view: ImageView, itemBinding: MessageItemBinding, data: Message) {
        // Like and dislike are mutually exclusive. Tapping one forces the other off, and the score
        // sent is 4 for a like, 1 for a dislike, or 0 when the tapped icon was just deselected.
        view.isSelected = !view.isSelected
        // This is a mutable holder because the same score object is handed to the feedback
        // callback.
        val star = Ref.IntRef()
        if (view.id == R.id.B1) {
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
        // The request is sent even when the score is 0, which clears the rating.
        OneHttpClient.getInstance().feedbackMessage(
            arrayOf("msg_id" to data.msg_id, "value" to star.element.toString()),
            { onFeedbackSubmitted(star, it) }
        )
    }

    private fun onSendSuccess(callback: (() -> Unit)?, it: SendMsg) {
        Log.d("imsdk 111", "send msg succ")
        // 停止正在播放的语音
        val index = messageAdapter.data?.indexOfLast { item -> item.isPlayingVoice == true }
        if (index != null && index != -1) {
            val player: VoicePlayer? = chatInputHelper
            player?.setPlaying(false)
            messageAdapter.notifyItemChanged(index)
        }
        callback?.invoke()
        val msgId = it.msg_id
        // lastMsgId is only updated for a non-blank id. The restart action further down is only
        // offered while it is still empty.
        if (!msgId.isNullOrBlank()) {
            hasPendingMsg = true
            lastMsgId = it.msg_id!!
        }
        // In narration mode, an is_no_ai_reply that is true or missing means no AI answer is
        // coming. For a non-auto reply, the input is re-enabled and no loading placeholder is
        // added.
        if (narrationMode) {
            val aiReplies = aiUserInfo?.chat_room_info?.selected_narration?.is_no_ai_reply == false
            if (!aiReplies && it.is_auto_reply != true) {
                setSendMode(true)
                autoReply = it.is_auto_reply == true
                return
            }
        }
        // Sending is disabled until the reply arrives, and a loading row stands in for it.
        setSendMode(false)
        val type = Constants.MsgUIType.LOADING
        // Only auto replies get a placeholder NPC. A normal reply shows the loading row with no
        // NPC.
        val npc = if (it.is_auto_reply == true) {
            NPC().apply {
                name = "\u67d0\u4eba\u6b63\u5728\u601d\u8003"
                head_pic = "normal"
                is_normal = true
            }
        } else {
            null
        }
        addMessage(Message(role = "ape", npc = npc, uiType = type))
        afterSendSuccess()
        autoReply = it.is_auto_reply == true
    }

    private fun onFeedbackSubmitted(feedbackScore: Ref.IntRef, it: User) {
        // Only a non-zero score shows the success toast, so un-rating stays silent.
        if (feedbackScore.element != 0) {
            ToastUtil.show(this, "\u53cd\u9988\u6210\u529f")
        }
    }

    private fun onSendFailed(it: Throwable) {
        Log.d("imsdk 111", "send msg fail")
        setSendMode(true)
        // Code 10003 opens the retry dialog, and any other HttpResult exception shows its message.
        // Other throwables only restore the send button.
        if (it is HttpResult.Exception) {
            if (it.code == 10003) {
                showRetryDialog(refresh = true, status = true)
            } else {
                ToastUtil.show(it, it.message)
            }
        }
    }

    private fun onMessageLongClick(data: Message, position: Int, view: View): Boolean {
        val popupBinding = DataBindingUtil.inflate<MessagePopupBinding>(layoutInflater, R.layout.X1, null, false)
        // -2 is WRAP_CONTENT for both width and height.
        val window = PopupWindow(-2, -2)
        window.contentView = popupBinding.root
        window.isOutsideTouchable = true
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        popupBinding.tvCopy.setOnClickListener { copyMessage(window, data) }
        // Rewind is offered only on AI messages that are not the last item in messages.
        popupBinding.tvRewind.visibility =
            if (data.uiType == Constants.MsgUIType.AI_MSG && position != messages.size - 1) View.VISIBLE else View.GONE
        popupBinding.tvRewind.setOnClickListener { onRewindClick(data, position, window) }
        // The content is measured with unspecified specs so its size is known before the popup is
        // shown. The popup is then centred horizontally over the message and placed just above it.
        popupBinding.root.measure(0, 0)
        window.showAtLocation(
            view, 0,
            location[0] + view.width / 2 - window.contentView.measuredWidth / 2,
            location[1] - window.contentView.measuredHeight
        )
        // Returning true consumes the long press.
        return true
    }

    private fun copyMessage(popup: PopupWindow, data: Message) {
        popup.dismiss()
        ClipboardUtil.copy(data.content)
    }

    private fun onCloseClick(view: View?) {
        goBack()
    }

    private fun onRewindClick(data: Message, position: Int, popup: PopupWindow) {
        showMessageDialog(data.msg_id.toString(), position) { dismissPopup(popup) }
    }

    private fun onViewClick(clickView: View) {
        // While editing, any tap only leaves edit mode and the tapped action does not run.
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
            // Sharing needs a logged-in user, so otherwise the one-click login starts instead.
            if (!App.getInstance().isLogin()) {
                activity?.let { OneClickLogin.login(it) }
                return
            }
            ShareDialogFragment(1, aiUserInfo?.base_info?.ai_user_id).show(childFragmentManager, "")
        } else if (id == R.id.b0) {
            with(binding) {
                ivExpand.isSelected = !ivExpand.isSelected
                // A selected expand icon means the content is collapsed.
                if (ivExpand.isSelected) {
                    ivExpand.setImageResource(R.drawable.M)
                    expandContent.visibility = View.GONE
                } else {
                    ivExpand.setImageResource(R.drawable.L)
                    expandContent.visibility = View.VISIBLE
                }
            }
        } else if (id == R.id.g1) {
            if (!App.getInstance().isLogin()) {
                activity?.let { OneClickLogin.login(it) }
                return
            }
            binding.switchModelGuide.visibility = View.GONE
            // The guide is hidden and the flag is persisted, so it does not come back.
            SpUtils.getInstance().putBoolean("GUIDE_SWITCH_MODEL", true)
            Navigator.startFragment(
                this, SwitchModelFragment::class.java.canonicalName,
                bundleOf("AI_USER_ID" to aiUserInfo?.base_info?.ai_user_id, "EXTRA_TYPE" to getChatMode())
            )
            requireActivity().overridePendingTransition(R.anim.a, 0)
        } else if (id == R.id.H) {
            binding.albumRedDot.visibility = View.GONE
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
                this, RelationFragment::class.java.canonicalName,
                "version" to (aiUserInfo?.chat_room_info?.version ?: 0L),
                "relations" to aiUserInfo?.user_to_ai_relations
            )
        } else if (id == R.id.J1) {
            scrollToBottom()
        } else if (id == R.id.j0 && lastMsgId == "") {
            AppDialogs.showConfirmDialog(
                activity = requireActivity(),
                title = "\u91cd\u65b0\u5f00\u59cb\u5bf9\u8bdd",
                showTitle = true,
                content = "\u662f\u5426\u91cd\u65b0\u5f00\u59cb\u5bc6\u804a\u5bf9\u8bdd\uff1f\u5386\u53f2\u5bf9\u8bdd\u4f1a\u88ab\u6e05\u7a7a",
                contentSize = 14.0f,
                confirmText = "\u91cd\u65b0\u5f00\u59cb",
                cancelText = "\u53d6\u6d88",
                showCancel = true,
                onConfirm = { dialog, handle -> onRestartConfirm(dialog, handle) }
            )
        }
    }

    private fun dismissPopup(popup: PopupWindow) = popup.dismiss()

    private fun onRestartConfirm(dialog: Dialog, handle: DialogHandle?) {
        // History is cleared on the server first. Local state is only refreshed in the success
        // callback.
        OneHttpClient.getInstance().clearChatHistory(
            arrayOf("ai_user_id" to aiUserInfo?.base_info?.ai_user_id),
            { onChatCleared(it) }
        )
    }

    private fun onExpandStatusChanged(itemBinding: MessageItemBinding, type: StatusType?) {
        // The row is re-laid out so its height follows the expanded or collapsed text.
        itemBinding.tvContent.requestLayout()
    }

    private fun onChatCleared(it: String) {
        refreshChatState()
    }
}
