package com.welledor.huanhuan.ui.chat

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import app.common.BackgroundExecutor
import app.common.KeyboardUtils
import app.common.SpUtils
import app.databinding.CardItemBinding
import app.databinding.ChatInputBinding
import app.databinding.ProfileBaseBinding
import app.dialog2.AppDialogs
import app.keyboard.ChatFragmentListener
import app.ui.BaseFragment
import app.ui.MessageAdapter
import app.ui.util.DimenUtil
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.Business
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.TalkModel
import com.welledor.onehttp.OneHttpClient
import java.util.concurrent.ConcurrentHashMap
import pl.droidsonroids.gif.GifImageView

class AIChatFragment : BaseFragment<ChatInputBinding>(), ChatFragmentListener {

    // ==================== 核心状态 ====================
    @JvmField
    var chatStarted = false
    @JvmField
    var chatInputHelper: ExoPlayer? = null
    @JvmField
    var isKeyboardShown = false
    @JvmField
    var isFirstLoad = false
    @JvmField
    var isPending = false
    @JvmField
    var isVip = false
    @JvmField
    var autoReply = false
    @JvmField
    var editing = false
    @JvmField
    var isLoadingHistory = false
    @JvmField
    var talkModel: TalkModel? = null

    // ==================== 消息相关 ====================
    @JvmField
    val messageAdapter = MessageAdapter(context, R.layout.w1)
    @JvmField
    var messageCache: ConcurrentHashMap<String, ChatMessageBean.Data> = ConcurrentHashMap<String, ChatMessageBean.Data>()

    // ==================== 用户/角色信息 ====================
    @JvmField
    var aiUserInfo: AIUserFullInfo? = AIUserFullInfo()

    @JvmField
    var headerAdapter: CardItemBinding? = null

    override fun setKeyboardOffset(offset: Int) {
        this.keyboardOffset = offset
    }

    @JvmField
    var keyboardOffset = 0

    // ==================== 键盘监听 ====================
    override fun onKeyboardChanged(height: Int, orientation: Int) {
        scrollToBottom()
        editing = height > 0
        if (height > 0) {
            binding.llInput.requestLayout()
            binding.imageEleventh.visibility = View.GONE
            binding.inputEdit.maxLines = 3
            binding.inputEdit.requestFocus()
            val params = binding.llInput.layoutParams as ViewGroup.MarginLayoutParams
            // The bottom margin lifts the input bar above the keyboard plus keyboardOffset. For
            // example, a height of 800 px and an offset of 48 give a margin of 848.
            params.setMargins(0, 0, 0, height + keyboardOffset)
            binding.llInput.layoutParams = params
            binding.linearThird.removeAllViews()
            binding.linearThird.visibility = View.GONE
            binding.linearFifth.visibility = View.GONE
            binding.imageTenth.visibility = View.GONE
            binding.imageNinth.visibility = View.VISIBLE
            if (!isKeyboardShown)
                // Outside the non-send mode, the icon is dimmed to 0.5 while the input is blank.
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



    fun resetChatView() {
        KeyboardUtils.hideKeyboard(binding.inputEdit)
        binding.linearFifth.visibility = View.GONE
        binding.linearThird.removeAllViews()
        binding.linearThird.visibility = View.GONE
    }

    /**
     * Does nothing when business or context is null. The dialog applies only to consume_type 0,
     * but the send button is updated for every type.
     */
    fun checkBalanceForConsume(business: Business?, showVIPDialog: Boolean = true) {

        if (business != null && context != null) {
            if (talkModel?.consume_type == 0) {
                val config = App.instance.app_config
                // This warns only when a tip text is set, electricity is exactly 0 and
                // ELECTRICITY_TIPS is unset. Nothing here sets ELECTRICITY_TIPS.
                if (config?.electricity_exhaust_tip?.isNotBlank() == true &&
                    business.electricity_remain_total == 0 && !SpUtils.instance.getBoolean("ELECTRICITY_TIPS")
                ) {
                    // requireActivity() below throws once the fragment is detached, so the
                    // live-activity check comes first.
                    if (!isAdded || context == null || (activity?.isFinishing == true || activity?.isDestroyed == true)) return
                    // STONE_DIALOG_TIPS is stored before the dialog opens, so this prompt shows at
                    // most once per stored flag. It never shows for VIP users or when
                    // showVIPDialog is false.
                    if (!isVip && showVIPDialog && !SpUtils.instance.getBoolean("STONE_DIALOG_TIPS")) {
                        SpUtils.instance.putBoolean("STONE_DIALOG_TIPS", true)
                        AppDialogs.showConfirmDialogDefaults(
                            requireActivity(), "电量用尽!", 0f, true,
                            "是否使用幻石，或激活月卡获得无限电量",
                            12f, false, "是", 0, null,
                            "解锁畅聊", clickAction = ::onVipDialogButtonClick
                        )
                    }
                }
            }
            val consume_type = talkModel?.consume_type
            // True when the balance can't cover one message. For consume_type 0, both electricity
            // and phantom stone must fall short; for 1, only phantom stone counts; for 2, only
            // electricity. Any other type gives false. Null amounts count as 0, so with type 0,
            // electricity 0 < 1 and stone 5 < 10 give true, while stone 12 gives false.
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
            updateSendButton(sendable)
        }

    }

    /**
     * 更新消息列表中最后一条开场白 / AI 消息的显示标志。
     *
     * @param isShow true 时为最后一条开场白和 AI 消息设置标志，false 时清除已设置的标志
     */
    fun updateLastMessageFlags(isShow: Boolean) {
        if (isShow) {
            val lastStoryIndex =
                messageAdapter.data?.indexOfLast { it.msg_type == 20 }
            // indexOfLast gives -1 when nothing matches, and then no item is flagged.
            if (lastStoryIndex != -1) {
                messageAdapter.data?.getOrNull(
                    lastStoryIndex ?: 0
                )?.isLastStory = true;messageAdapter.notifyItemChanged(
                    lastStoryIndex ?: 0
                )
            }
            val lastAIMsgIndex =
                messageAdapter.data?.indexOfLast { it.msg_type in listOf(0, 3, 24, 23) }
            if (lastAIMsgIndex != -1) {
                messageAdapter.data?.getOrNull(
                    lastAIMsgIndex ?: 0
                )?.isLastAIMsg = true; messageAdapter.notifyItemChanged(
                    lastAIMsgIndex ?: 0
                )
            }
        } else {
            // Clearing finds items by their flags rather than by msg_type, and only the last
            // flagged item of each kind is reset.
            val lastStoryIndex =
                messageAdapter.data?.indexOfLast { it.isLastStory == true }
            if (lastStoryIndex != -1) {
                messageAdapter.data?.getOrNull(
                    lastStoryIndex ?: 0
                )?.isLastStory = false;messageAdapter.notifyItemChanged(
                    lastStoryIndex ?: 0
                )
            }
            val lastAIMsgIndex =
                messageAdapter.data?.indexOfLast { it.isLastAIMsg == true }
            if (lastAIMsgIndex != -1) {
                messageAdapter.data?.getOrNull(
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

    fun setSendMode(isSend: Boolean) {
        // While autoReply is on, the send mode stays as it is.
        if (autoReply) return
        if (!isSend) updateLastMessageFlags(false)
        // isKeyboardShown follows the non-send mode set here, not the soft keyboard itself.
        // onKeyboardChanged reads it to decide which views to restore.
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

    fun getMessageAdapter(): MessageAdapter {
        return messageAdapter
    }

    fun fetchMessagesPage() {
        OneHttpClient.getInstance().postRequest<CommonBean>(
            "version" to aiUserInfo?.chat_room_info?.version,
            "ai_user_id" to aiUserInfo?.base_info?.ai_user_id,
            "mode" to getChatMode(),
            "cursor" to keyword,
            onSuccess = { data ->
                onUserInfoLoaded(data)
            }
        )
    }

    /**
     * 根据消息方向设置 item 行布局位置。
     * 发往 NPC 的消息靠右，否则靠左。
     */
    fun setItemAlignment(itemBinding: ProfileBaseBinding, toNpc: Boolean) {
        if (toNpc) {
            itemBinding.rankRow.gravity = Gravity.END
            val params = itemBinding.rlSendBg.layoutParams as ViewGroup.MarginLayoutParams
            // Outgoing bubbles are pulled up 22 dp. Incoming ones reset the margin to 0 so reused
            // views don't keep the offset.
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
        // requireContext() below throws when the fragment is not attached.
        if (!isAdded) {
            return
        }
        BackgroundExecutor.execute { refreshVisibleItems(pos) }
        val img = currentPlayView.findViewById<ImageView>(R.id.R1)
        val gif = currentPlayView.findViewById<GifImageView>(R.id.T1)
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
            // The size check keeps pos inside the adapter's current list before playingVoice is
            // marked.
            if ((messageAdapter.data?.size ?: 0) > pos) messageAdapter.data?.getOrNull(pos)?.playingVoice =
                true
        } else {
            // Another clip is selected, so the old player is released and playVoice runs once
            // more. On that call chatInputHelper is null, so a fresh player is built for audioUrl.
            if (chatInputHelper?.currentMediaItem?.mediaId != audioUrl) {
                img.visibility = View.VISIBLE
                gif.visibility = View.GONE
                chatInputHelper?.stop()
                chatInputHelper?.release()
                chatInputHelper = null
                this.playVoice(pos, currentPlayView, audioUrl)
            } else {
                // Toggles between play and pause. isPlaying is read after the toggle, so the icons
                // and playingVoice follow the state the player reports at that moment.
                chatInputHelper?.playWhenReady = !chatInputHelper!!.isPlaying
                img.visibility = if (chatInputHelper?.isPlaying == true) View.GONE else View.VISIBLE
                gif.visibility = if (chatInputHelper?.isPlaying == true) View.VISIBLE else View.GONE
                if ((messageAdapter.data?.size ?: 0) > pos) messageAdapter.data?.getOrNull(pos)?.playingVoice =
                    chatInputHelper!!.isPlaying
            }
        }
    }

    /**
     * 加载聊天历史记录。
     */
    fun loadChatHistory() {
        // Calls are ignored while a load is flagged, but this method never sets that flag itself.
        if (isLoadingHistory) return
        binding.linearThird.removeAllViews()
        binding.linearFifth.visibility = View.VISIBLE
        val animation = AnimationUtils.loadAnimation(context, R.anim.c).apply {
            interpolator = LinearInterpolator()
        }
        binding.imageSeventh.startAnimation(animation)
        scrollToBottom()
        OneHttpClient.getInstance().postRequestForList<Message>(
            "conversation_short_id" to aiUserInfo?.chat_room_info?.conversation_short_id,
            "ai_user_id" to aiUserInfo?.base_info?.ai_user_id,
            "mode" to getChatMode(),
            onSuccess = { data ->
                onChatHistoryLoaded(data)
            },
            onError = { error ->
                onChatHistoryError(error)
            }
        )
    }

    /**
     * chatStarted gives mode 1, otherwise 0. The same value goes with both the history request and
     * the page request.
     */
    fun getChatMode(): Int {
        return if (chatStarted) 1 else 0
    }
}
