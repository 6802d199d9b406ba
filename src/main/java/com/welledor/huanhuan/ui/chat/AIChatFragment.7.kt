package com.welledor.huanhuan.ui.chat

import app.ui.BaseFragment
import app.ui.DialogBuilder
import B6.MessageAdapter
import app.databinding.CardItemBinding
import app.databinding.ChatInputBindingBase
import app.databinding.ListItemBaseBinding
import app.databinding.ProfileBaseBinding
import N0.ChatInputHelper
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.Constants
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.MessageStream
import com.welledor.huanhuan.data.NPC
import com.welledor.huanhuan.data.TalkModel
import com.welledor.onehttp.OneHttpClient
import app.common.BackgroundExecutor
import app.common.ImageLoader
import app.common.ScreenUtils
import app.common.SpUtils
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.ToastUtil
import j7.ChatFragmentListener
import android.app.Dialog
import android.graphics.Color
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class AIChatFragment : BaseFragment<ChatInputBindingBase>(), ChatFragmentListener {
    private val messageAdapter = MessageAdapter(
        context,
        R.layout.w1
    )

    
    private var aiUserInfo: AIUserFullInfo? = AIUserFullInfo()

    
    private var talkModel: TalkModel? = null

    
    private var appScorePrompted = false


    
    private var streamMsgId: String = ""

    private var isLoadingHistory = false
    private var autoClickPending = false
    private var isKeyboardShown = false

    private var isYearVip = false

    private var isFirstVisit = false

    private var isFirstLoad = false

    private var messageCache = ConcurrentHashMap<String, Any>()

    private var msgCount = 0

    private val historyList = mutableListOf<Message>()

    private var chatInputHelper: ChatInputHelper? = null
    private var autoReply = false
    private var headerAdapter: CardItemBinding? = null
    private var pendingMessages = mutableListOf<Message>()
    private var needsRefresh = false
    /** 待拼接到消息上的流式片段 */
    private var messageStreams = mutableListOf<MessageStream>()

    /** 把队首的流式片段拼接到 msgId 对应的消息上，并在 15ms 后继续处理下一片 */
    fun appendStreamMessage(msgId: String) {
        // If the adapter has no data list, the index falls back to 0. It is -1 only when no
        // message has this msgId.
        val index = messageAdapter.data?.indexOfLast { it.msg_id == msgId } ?: 0
        if (index == -1) {
            Log.d("imsdk 111", "流式index = -1")
            return
        }
        Log.d("imsdk 111", "流式加载中...delayMsg")
        // Only the head of the queue is handled per call. An empty queue or an out-of-range index
        // schedules no follow-up, and that is how the chain stops.
        if (messageStreams.isNotEmpty() && index < (messageAdapter.data?.size ?: 0)) {
            messageAdapter.data?.get(index)?.let { it.content = it.content + messageStreams[0].content }
            messageAdapter.data?.get(index)?.audio_info?.audio_duration = messageStreams[0].audio_duration
            messageAdapter.notifyItemChanged(index)
            // This is posted before the head is removed, but it runs 15 ms later on the main
            // thread, after the removal below, so the next call sees the next fragment. The
            // follow-up is posted even after the end fragment, and that call then finds an empty
            // queue and stops.
            binding.rvMsg.postDelayed({ continueStream(this, msgId) }, 15L)
            // The end flag is read before the head is removed, so it belongs to the fragment just
            // appended.
            if (messageStreams[0].is_end == true) {
                streamMsgId = ""
                setSendMode(true)
                messageAdapter.data?.get(index)?.lastAIMsg = true
                messageAdapter.data?.get(index)?.is_end = true
                messageAdapter.notifyItemChanged(index)
                // In auto-reply mode, the previous last-message flags are cleared and a loading
                // placeholder with a built-in avatar is appended.
                if (autoReply) {
                    updateLastMessageFlags(false)
                    val npc = NPC()
                    npc.name = "某人正在思考"
                    npc.head_pic = "normal"
                    npc.is_normal = true
                    addMessage(Message(role = "ape", npc = npc, ui_type = Constants.MsgUIType.LOADING))
                }
                // History is refreshed 500 ms after the stream ends, and only while the cache
                // holds entries.
                if (messageCache.isNotEmpty()) {
                    BackgroundExecutor.runDelayed({ refreshHistoryDelayed(this) }, 500L, TimeUnit.MILLISECONDS)
                }
            }
            // The view scrolls when the user is already at or near the bottom. It also scrolls for
            // the fragment with index 0, even if the user has scrolled up.
            if (ClickGuard.isAtBottom(binding.rvMsg) || ClickGuard.isNearBottom(binding.rvMsg) ||
                (messageStreams.size > 0 && messageStreams[0].index == 0)
            ) {
                scrollToBottom()
            }
            // The head is removed last, because every step above reads messageStreams[0].
            messageStreams.removeAt(0)
        }
    }

    fun setPresenter(v: ChatInputHelper) {
        chatInputHelper = v
    }

    // ==================== 初始化聊天列表视图 ====================

    fun initChatList() {
        binding.blImageSecond.setColorFilter(Color.parseColor("#ffffff"))

        // In the status 1 branch, frameNinth is only ever shown, never hidden, so it keeps
        // whatever state it had when visibility_type is not 0.
        if (aiUserInfo?.user_to_ai_relations?.status == 1) {
            binding.tvAddFriendStory.visibility = View.GONE
            if (aiUserInfo?.base_info?.visibility_type == 0) {
                binding.frameNinth.visibility = View.VISIBLE
            }
        } else {
            binding.tvAddFriendStory.visibility = View.VISIBLE
            binding.frameNinth.visibility = View.GONE
        }

        ClickGuard.guardClick(binding.tvAddFriendStory, debounce = true) {
            refreshAiUserInfo(this)
        }
    }



    // ==================== 消息操作弹窗 ====================

    fun showMessageDialog(msgId: String, pos: Int, callback: () -> Unit) {
        DialogBuilder(
            activity, R.layout.i, RegenerateDialogListener(this, msgId, pos, callback)
        ).setWidth(
            ScreenUtils.screenWidth()
        ).setWindowAnimations(
            0
        ).showDelayed()
    }

    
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
            // For normal NPCs, head_pic only decides visibility. The image is a local drawable,
            // and tapping it does nothing.
            if (npcData.is_normal == true) {
                itemBinding.ivAvatar.setImageResource(R.drawable.c)
                ClickGuard.guardedAction(itemBinding.ivAvatar) {
                    emptyAction()
                }
            } else {
                ImageLoader.loadPlaceholder(requireContext(), npcData.head_pic, itemBinding.ivAvatar)
                ClickGuard.guardedAction(itemBinding.ivAvatar) {
                    openAIInfo(this, npcData)
                }
            }
        }

        // 无头像时显示名字首字
        itemBinding.followCountText.text = ""
        // is_normal must be exactly false. A null is_normal leaves the initial blank.
        if (!npcData.name.isNullOrBlank() && npcData.is_normal == false) {
            itemBinding.followCountText.text = npcData.name?.first().toString()
        }
        itemBinding.followCountText.visibility = if (npcData.head_pic.isNullOrBlank()) View.VISIBLE else View.GONE

        // 第二个文本框（用户名字）
        itemBinding.fansCountText.text = npcData.name

        // 清空标签容器，根据第一个标签添加
        itemBinding.infoRow.removeAllViews()
        // Only the first tag is shown. A blank first tag adds no chip, even if later tags exist.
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

    fun updateChargeState(noMoney: Boolean, tips: String?, toCharge: Boolean?) {
        // The flag is set from noMoney. When it is true, the chat view is reset, the charge panel
        // is shown and the input rows are hidden.
        isLoadingHistory = noMoney
        if (isLoadingHistory) {
            resetChatView()
        }

        // 更新计费锁定状态
        binding.audioPanel.let { panel ->
            panel.firstLabel.visibility = if (talkModel?.consume_type == 1) View.GONE else View.VISIBLE
            // This is true only for consume_type 0. Together with the next line, the second label
            // shows for types 0 and 3.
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
            BackgroundExecutor.runDelayed({ openWallet(this) }, 800L, TimeUnit.MILLISECONDS)
        }
    }

    /** 拉取AI用户信息 */
    fun fetchAiUserInfo(aiUserId: String, callback: (AIUserFullInfo) -> Unit) {
        OneHttpClient.getInstance().fetchAiUserFullInfo(
            arrayOf("ai_user_id" to aiUserId),
            { notifyAiUserInfo(callback, it) }
        )
    }

    fun showStoneTips() {
        // This is set once the user ticks the box in this dialog, and it then suppresses the
        // dialog for every AI user.
        if (SpUtils.getInstance().getBoolean("DISABLE_STONE_DIALOG")) return
        if (activity != null && activity?.isFinishing == true) return
        if (activity?.isDestroyed == true) return

        val value = SpUtils.getInstance().getString("STONE_DIALOG_LIST")
        // The shown list is stored as a JSON array of AI user ids.
        val stoneTipList: MutableList<String> = if (!value.isBlank()) {
            Gson().fromJson(value, object : TypeToken<MutableList<String>>() {}.type)
        } else {
            mutableListOf()
        }
        // The dialog shows at most once per AI user. The id is recorded before the fragment checks
        // below, so a dialog skipped there is still counted as shown. A null id is stored as an
        // empty string.
        if (stoneTipList.contains(aiUserInfo?.base_info?.ai_user_id)) return
        stoneTipList.add(aiUserInfo?.base_info?.ai_user_id ?: "")
        SpUtils.getInstance().putString("STONE_DIALOG_LIST", Gson().toJson(stoneTipList))

        if (!isAdded || context == null || activity == null || requireActivity().isFinishing ||
            requireActivity().isDestroyed
        ) return

        val dialogCallback = object : DialogBuilder.ViewCallback<ListItemBaseBinding> {
            override fun onViewCreated(dialogBinding: ListItemBaseBinding, dialog: Dialog) {
                dialogBinding.titleText.text = talkModel?.title
                dialogBinding.statusText.text = talkModel?.token_quality.toString()
                dialogBinding.subtitleText.text = talkModel?.consume_electricity.toString()
                dialogBinding.countText.text = talkModel?.consume_phantom_stone.toString()
                // Types 0 and 3 show electricity and time. Type 1 shows only the stone count, and
                // type 2 shows only electricity. Any other type keeps the layout defaults.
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
                dialogBinding.actionText.setOnClickListener {
                    // The opt-out is saved only through this button. Cancelling the dialog another
                    // way ignores the checkbox.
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

}
