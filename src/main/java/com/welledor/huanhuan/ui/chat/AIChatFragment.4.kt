package com.welledor.huanhuan.ui.chat

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.BaseFragment
import app.ui.MessageAdapter
import callback.ChatFragmentListener
import callback.ChatPresenter
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.Constants.MsgUIType
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.NPC
import com.welledor.huanhuan.data.User
import app.common.ImageLoader
import app.common.LinkTextHelper
import app.databinding.CardItemBinding
import app.databinding.ChatInputBindingBase
import app.databinding.ProfileBaseBinding
import input.ChatInputHelper
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.TextViewHelper

/**
 * Chat screen for an AI user; binds every message row and keeps the one-shot flags for voice
 * auto-play.
 */
class AIChatFragment : BaseFragment<ChatInputBindingBase>(), ChatFragmentListener {
    private var autoReply = false
    private var chatStarted = false
    private var hasAutoPlayedLast = false
    private var hasAutoPlayed = false
    private var editing = false
    private var historyLoading = false
    private var isFinished = false
    private var chatMode = 0

    private var chatPresenter: ChatPresenter? = null
    private var headerBinding: CardItemBinding? = null
    private var inputHelper: ChatInputHelper? = null

    private var countDownTimer: CountDownTimer? = null

    private var isKeyboardShown = false
    private var isYearVip = false
    private var isFirstVisit = false
    private var isPaused = false
    private var isRecording = false
    private var hasScrolled = false
    private var isLoadingMore = false

    private var pendingMessages: MutableList<Any> = mutableListOf()
    private var inputText = ""
    private val historyList = mutableListOf<Message>()
    private var messages: MutableList<Message> = mutableListOf()
    private val messageAdapter = MessageAdapter(context, R.layout.item_chat_message)
    private var aiUserInfo: AIUserFullInfo? = AIUserFullInfo()

    private fun noAction() {
    }

    private fun madeUserHandler(user: User) {
        App.instance.saveUser(user)
        applyBusiness(user.business)
    }

    private fun markFinished() {
        isFinished = true
    }

    private fun scrollToBottom() {
        val lm = binding.recycleList.layoutManager as? LinearLayoutManager ?: return
        // With a header row the messages shift down one position, so the last index is dataCount;
        // without it, dataCount - 1. For example, 5 items gives 5 with a header and 4 without.
        val lastPosition = messageAdapter.dataCount() - if (headerBinding == null) 1 else 0
        // The large negative offset asks for the row's top far above the viewport, so the list
        // scrolls as far down as it can and the end of a tall last row is in view.
        lm.scrollToPositionWithOffset(lastPosition, -100000)
    }

    /**
     * Rows are recycled, so every view state a branch below may change is first reset here; a
     * branch that skips a reset would show a previous message's state.
     */
    private fun bindMessageItem(message: Message, itemBinding: ProfileBaseBinding, position: Int) {
        val sendBgParams = itemBinding.rlSendBg.layoutParams as ViewGroup.MarginLayoutParams
        sendBgParams.leftMargin = 0
        itemBinding.rlSendBg.layoutParams = sendBgParams

        itemBinding.rlTextContentBg.background = DrawableCreator.Builder()
            .setSolidColor(-1308622848).setCornersRadius(DimenUtil.dpToPx(8.0f).toFloat())
            .build()

        val contentBgParams = itemBinding.rlTextContentBg.layoutParams as LinearLayout.LayoutParams
        // Width 0 with a weight sizes the bubble from the row's free space; the LOADING branch
        // overrides both, and this reset undoes that on the next bind.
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

        // Selection is reset for every like_type, but the images change only for 0, 1 and 2; any
        // other value keeps the images of the previous binding.
        itemBinding.badgeImage.isSelected = false
        itemBinding.iconImage.isSelected = false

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

        arrayOf(itemBinding.badgeImage, itemBinding.iconImage).forEach { imageView ->
            ClickGuard.bindDebounced(imageView) {
                onThumbClick(imageView, itemBinding, message, this)
            }
        }

        // The listener returns onMessageLongClick's result, which decides whether the long press
        // is consumed.
        arrayOf(itemBinding.tvMsg, itemBinding.tvSendMsg).forEach { textView ->
            textView.setOnLongClickListener { view ->
                onMessageLongClick(this, message, position, view)
            }
        }

        message.content?.let { content ->
            TextViewHelper.setTextWithGrayBrackets(itemBinding.tvMsg, content)
        }

        when (message.uiType) {
            MsgUIType.AI_MSG -> {
                itemBinding.ivFastForward.visibility =
                    if (message.isLastAIMsg == true) View.VISIBLE else View.GONE

                ClickGuard.bindDebounced(itemBinding.ivFastForward, true) {
                    onFastForwardClick(this, message)
                }

                // Regenerate is offered only on the last AI message outside scene types 5 and 6
                itemBinding.ivReGen.visibility = if (message.isLastAIMsg == true &&
                    message.hideRegen != true && message.scene_type != 5 && message.scene_type != 6
                ) View.VISIBLE else View.GONE

                ClickGuard.bindDebounced(itemBinding.ivReGen) {
                    onRegenClick(this, message)
                }

                // The speak link goes only on the last AI message, and never at adapter position
                // 1.
                if (message.isLastAIMsg == true && position != 1) {
                    val speakText =
                        " ${FragmentUtil.getFragmentString(this, R.string.ai_msg_action)}"
                    // This runs after the content was set above, so the link comes after the
                    // message text.
                    LinkTextHelper.appendClickableText(
                        itemBinding.tvMsg,
                        speakText,
                        -2913281
                    ) {
                        onSpeakClick(this, message)
                    }
                }

                itemBinding.medalRow.visibility = View.VISIBLE
                itemBinding.tvMsg.visibility = View.VISIBLE

                // A voice bubble needs a non-blank duration. A duration of "0" still shows it
                // while is_end is false; with is_end true or null it stays hidden.
                if (message.audio_info?.audio_duration?.isNotBlank() == true &&
                    (message.audio_info?.audio_duration != "0" || message.is_end == false)
                ) {
                    itemBinding.flVoiceMsg.visibility = View.VISIBLE
                    itemBinding.levelImage.visibility = View.VISIBLE
                    itemBinding.gifEffect.visibility = View.GONE

                    ClickGuard.bindDebounced(itemBinding.flVoiceMsg) {
                        onVoiceClick(message, position, this, itemBinding)
                    }

                    // Auto-play the voice once: in a started chat only for the newest message
                    if (message.autoPlay == true) {
                        if (chatStarted) {
                            // hasAutoPlayedLast is never cleared here, so in a started chat only
                            // the first newest message that rebinds auto-plays.
                            if (position == messages.size - 1 && !hasAutoPlayedLast) {
                                hasAutoPlayedLast = true
                                // performClick goes through the same debounced handler as a tap,
                                // so auto-play runs onVoiceClick.
                                itemBinding.flVoiceMsg.performClick()
                            }
                        } else if (!hasAutoPlayed) {
                            hasAutoPlayed = true
                            itemBinding.flVoiceMsg.performClick()
                        }
                    }
                }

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

                // Types 23 and 24, or more than two NPC avatars, switch the row to the NPC layout.
                if (message.msg_type == 24 ||
                    message.msg_type == 23 ||
                    binding.llNpcAvatars.childCount > 2
                ) {
                    if (message.msg_type == 24) {
                        // INVISIBLE rather than GONE keeps the voice bubble's space, so type 24
                        // rows line up with the others.
                        itemBinding.flVoiceMsg.visibility = View.INVISIBLE
                        itemBinding.voiceDotView.visibility = View.INVISIBLE
                    }

                    setItemAlignment(itemBinding, true)

                    // Other messages show the current AI user as their NPC
                    if (message.msg_type != 24 && message.msg_type != 23) {
                        // This replaces message.npc_user on every bind. Full-width commas become
                        // ASCII before splitting, so "a，b,c" gives ["a", "b", "c"]; null
                        // identity_tags leaves tags null.
                        val npcData = NPC()
                        npcData.name = aiUserInfo?.base_info?.name
                        npcData.ai_user_id = aiUserInfo?.base_info?.ai_user_id
                        npcData.head_pic = aiUserInfo?.base_info?.head_pic
                        npcData.tags = aiUserInfo?.base_info?.identity_tags
                            ?.replace("，", ",")
                            ?.split(",")
                        message.npc_user = npcData
                    }

                    message.npc_user?.let { npcData ->
                        if (message.msg_type == 23) {
                            // This writes into the stored npc_user, so a type 23 message keeps
                            // npc_id as its NPC id across binds.
                            npcData.ai_user_id = message.npc_id
                        }
                        bindNpcItem(itemBinding, npcData)
                    }
                }

                // Types 4 and 20 get no tap handler on the text.
                if (message.msg_type != 4 &&
                    message.msg_type != 20
                ) {
                    ClickGuard.bindDebounced(itemBinding.tvMsg) {
                        onTextTapped(this, itemBinding, position)
                    }
                }
            }

            MsgUIType.MINE_MSG -> {
                itemBinding.likeCountText.visibility = View.VISIBLE
                itemBinding.tvSendMsg.visibility = View.VISIBLE
                TextViewHelper.setTextWithGrayBrackets(itemBinding.tvSendMsg, message.content ?: "")

                // Non-VIP rows get a built rounded drawable. VIP rows clear it first and then take
                // the resource background.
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
                // The 34dp right margin keeps the bubble clear of the avatar shown beside it.
                sendMsgParams.rightMargin = if (showAvatar) DimenUtil.dpToPx(34f) else 0
                itemBinding.llSendMsg.layoutParams = sendMsgParams

                val userInfo = App.instance.user
                // All avatar variants are hidden first because of recycling, then exactly one
                // layout is shown.
                itemBinding.yearVipFrame.visibility = View.GONE
                itemBinding.vipBadge.visibility = View.GONE
                itemBinding.avatarLayout.visibility = View.GONE
                itemBinding.yearAvatarLayout.visibility = View.GONE

                // Year VIP takes precedence, so the plain VIP badge appears only for users who are
                // not year VIP.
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
                itemBinding.bioText.setContent(message.content)
                itemBinding.bioText.setExpandOrContractClickListener { layoutType ->
                    onStatusLayoutChanged(itemBinding, layoutType)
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
                LinkTextHelper.appendClickableText(itemBinding.tvMemory, memoryText, -7320902) {
                    onMemoryClick(this)
                }
            }

            MsgUIType.LOADING -> {
                // The loading bubble gets a fixed 50dp width, and weight 0 stops it from
                // stretching.
                val params = itemBinding.rlTextContentBg.layoutParams as LinearLayout.LayoutParams
                params.width = DimenUtil.dpToPx(50f)
                params.weight = 0f
                itemBinding.rlTextContentBg.layoutParams = params

                if (message.msg_from == "ape") {
                    itemBinding.medalRow.visibility = View.VISIBLE
                    itemBinding.gifBadge.visibility = View.VISIBLE
                    itemBinding.rlTextContentBg.background = DrawableCreator.Builder()
                        .setSolidColor(-1308622848)
                        .setCornersRadius(DimenUtil.dpToPx(8.0f).toFloat())
                        .build()

                    // This indent applies only to "ape" loading rows in a started chat with more
                    // than two NPC avatars; the top of the bind resets it to 0.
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

        // Both containers are re-laid out once after all branch-specific parameter and visibility
        // changes.
        itemBinding.rlTextContentBg.requestLayout()
        itemBinding.llSendMsg.requestLayout()
    }
}
