package com.welledor.huanhuan.ui.chat

import android.os.CountDownTimer
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.ui.BaseFragment
import app.ui.MessageAdapter
import com.welledor.huanhuan.App
import com.welledor.huanhuan.Constants.EventType
import com.welledor.huanhuan.Constants.MsgUIType
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Event
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.NPC
import com.welledor.huanhuan.data.TalkModel
import com.welledor.huanhuan.utils.audiorecordbutton.AudioRecordButton
import app.databinding.AvatarCardBaseBinding
import app.databinding.ChatInputBindingBase
import listener.ChatFragmentListener
import org.greenrobot.eventbus.EventBus
import app.ui.util.ClickGuard.clickWithThrottle
import app.ui.util.DimenUtil
import app.common.BackgroundExecutor
import app.common.ImageLoader
import app.common.KeyboardUtils
import app.common.SpUtils
import java.util.concurrent.TimeUnit

class AIChatFragment : BaseFragment<ChatInputBindingBase>(), ChatFragmentListener {
    private var isLoading = false
    private var keyboardHeight = 0
    private var timer: CountDownTimer? = null
    private var isFirstLoad = false
    private var isRecording = false
    private var isKeyboardShown = false
    private var talkModel: TalkModel? = null
    private var isScrolling = false
    private var isStoryMode = false
    private var hasMore = false
    private var dataList: MutableList<Any> = ArrayList()

    // 消息适配器
    private val messageAdapter = MessageAdapter(context, R.layout.item_message)

    fun initTopBar() {
        if (!isAdded) return

        binding.ivKeyboard.clickWithThrottle(true) {
            focusInputAndShowKeyboard()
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
            // The guide appears 6 s after setup. Ticks are ignored; only the finish matters.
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

                        // The guide hides after 10 s, and only then is it marked as seen, so it
                        // can appear again if the app is left before that.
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
        binding.ivKeyboard.setOnClickListener { view -> onKeyboardIconClick(view) }
        binding.ivVoice.clickWithThrottle(true) {
            onVoiceClick()
        }

        if (!App.instance.isLoggedIn()) {
            binding.etInputMsg.setRawInputType(InputType.TYPE_NULL)
        }
        binding.etInputMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any typing cancels a pending guide for good, because `timer` stays non-null.
                timer?.cancel()
                if (!isVoiceMode) {
                    // The send icon is dimmed to half opacity while the text is blank. Voice mode
                    // leaves it untouched.
                    binding.ivSend.alpha = if (s.isNullOrBlank()) 0.5f else 1.0f
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.ivSend.clickWithThrottle {
            onSendClick()
        }
        binding.ivVoiceStop.clickWithThrottle {
            onVoiceStopClick()
        }

        binding.recordButton.init(requireContext())
        binding.recordButton.setRecordingListener(object : AudioRecordButton.RecordingListener {
            override fun onRecordFinished(audioFilePath: String, fillInput: Boolean) {
                EventBus.getDefault().post(
                    Event<Boolean>().apply {
                        eventType = EventType.DISABLE_SCROLL
                        data = true
                    }
                )
                if (fillInput) {
                    // Switch to keyboard mode before filling the text. Focus and the keyboard wait
                    // 200 ms.
                    binding.ivKeyboard.performClick()
                    binding.etInputMsg.setText(audioFilePath)
                    binding.etInputMsg.setSelection(audioFilePath.length)
                    binding.etInputMsg.postDelayed({
                        binding.etInputMsg.requestFocus()
                        KeyboardUtils.showKeyboard(binding.etInputMsg)
                    }, 200)
                } else {
                    sendMessageDefault(audioFilePath) {
                        val message = Message()
                        message.uiType = MsgUIType.MINE_MSG
                        message.content = audioFilePath
                        sendMessage(message)
                        // The input is cleared only inside the send callback.
                        binding.etInputMsg.setText("")
                    }
                }
            }
        })

        binding.llExtra.setOnClickListener {
            onExtraPanelClick(it)
        }
    }

    fun addNpcAvatars(npcs: List<NPC>) {
        npcs.forEachIndexed { index, npc ->
            if (context == null) return // 避免空异常

            val avatarView = DataBindingUtil.inflate<AvatarCardBaseBinding>(
                LayoutInflater.from(requireContext()), R.layout.avatar_card_base, null, false
            )

            avatarView.flAvatar.layoutParams =
                (avatarView.flAvatar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    // The first view in the container gets no left margin and later ones get 10dp.
                    // This is based on the container's child count, not `index`, so avatars
                    // already present count: with 2 existing children, the first new NPC gets
                    // 10dp.
                    leftMargin = if (binding.llNpcAvatars.childCount == 0) 0 else DimenUtil.dpToPx(10f)
                }
            avatarView.tvNpcAvatar.layoutParams =
                (avatarView.tvNpcAvatar.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    leftMargin = if (binding.llNpcAvatars.childCount == 0) 0 else DimenUtil.dpToPx(10f)
                }
            // Random NPCs show only the ring; their picture and name are never set.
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
