package com.welledor.huanhuan.ui.chat

import app.common.SpUtils as AppPreferences
import app.common.BackgroundExecutor
import app.common.ImageLoader
import app.common.OssUploader
import app.databinding.ChatInputBindingBase
import app.dialog2.AppDialogs
import app.dialog2.PostRunner
import app.ui.BaseFragment
import app.ui.MessageAdapter
import app.ui.util.ClickGuard
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.Constants.MsgUIType
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.Business
import com.welledor.huanhuan.data.ChatRoomInfo
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.Narration
import com.welledor.huanhuan.data.TalkModel
import app.chat.ChatFragmentListener
import app.chat.ChatPresenter
import app.input.ChatInputHelper
import android.os.CountDownTimer
import android.util.Log
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class AIChatFragment : BaseFragment<ChatInputBindingBase>(), ChatFragmentListener {

    val messageAdapter = MessageAdapter(context, R.layout.item_chat_message)
    var aiUserInfo: AIUserFullInfo? = AIUserFullInfo()
    var messageCache = ConcurrentHashMap<String, MutableList<Message>>()
    var isFirstVisit = false
    var needsRefresh = false
    var chatPresenter: ChatPresenter? = null
    var talkModel: TalkModel? = null
    var countDownTimer: CountDownTimer? = null
    var pendingMessages = mutableListOf<Message>()
    var msgCount = 0
    var counter = 0
    var appScorePrompted = false
    var hasPendingMsg = false // 是否存在发送消息未回复
    var autoPlayTimer: CountDownTimer? = null
    var inputText = ""
    val historyList = mutableListOf<String>()
    var isLoadingHistory = false
    var historyLoading = false
    var isVip = false
    var isYearVip = false
    var chatStarted = false
    var messageStreams = mutableListOf<Message>()
    var chatInputHelper: ChatInputHelper? = null
    var autoClickPending = false
    var editing = false
    var hasAutoPlayed = false

    override fun loadData() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false, 0.2f)
            navigationBarDarkIcon(false)
            init()
        }

        // 设置audioPanel的点击事件
        ClickGuard.bindClick(binding.audioPanel.tvToCharge, isTextView = true) {
            openWalletPage(this)
        }
        ClickGuard.bindClick(binding.audioPanel.tvToFuli, isTextView = true) {
            openWelfareCenter(this)
        }

        //点击年卡广告
        ClickGuard.bindClick(binding.flYearAd, isTextView = true) {
            openWalletFromMenu(this)
        }

        // 点击关闭年卡广告
        ClickGuard.bindClick(binding.viewCloseYearAd) {
            hideYearCardAd(this)
        }

        // A null VIP flag counts as not VIP.
        isVip = (App.getInstance().user.is_vip == true)
        isYearVip = (App.getInstance().user.is_year_vip == true)
        // 从Bundle获取aiUserId
        val aiUserId = arguments?.getString("aiUserId")  // 获取传入的ID
        // Without an aiUserId in the arguments, no AI user info is fetched.
        if (aiUserId != null) {
            fetchAiUserInfo(aiUserId) { onAiUserInfoFetched(this, it) }
        }

        BackgroundExecutor.postDelayed({ markReady(this) }, 2000, TimeUnit.MILLISECONDS)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rebootChatRoom(chatRoomInfo: ChatRoomInfo) {
        // A rebooted chat room starts the affinity level again at 0, both in the data and on
        // screen.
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
            // Business messages (type 21) skip the AI user and mode checks, so they are applied
            // whatever conversation is open.
            if (recvMsgData.ai_user_id != aiUserInfo?.base_info?.ai_user_id && recvMsgData.msg_type != 21) {
                Log.d("imsdk 111", "id不匹配")
                return
            }

            if (recvMsgData.msg_type != 21 && recvMsgData.mode != getChatMode()) {
                Log.d("imsdk 111", "mode过滤")
                return
            }

            // A known msg_id is dropped unless it is a stream reply. Later chunks of a streamed
            // reply reuse the id and must get through.
            if (historyList.contains(recvMsgData.msg_id) && recvMsgData.is_stream_reply == false) {
                Log.d("imsdk 111", "msg_id已存在")
                return
            }

            Log.d("onRecvNewMessage", "customData:\n${GsonBuilder().setPrettyPrinting().create().toJson(recvMsgData)}")

            // A reply has arrived, so the waiting timers are cancelled and the pending-reply flag
            // is cleared.
            countDownTimer?.cancel()

            // Only the first sighting of an id is recorded, so a streamed reply raises msgCount
            // once, and only when it is type 0.
            if (!historyList.contains(recvMsgData.msg_id)) {
                historyList.add(recvMsgData.msg_id.orEmpty())
                if (recvMsgData.msg_type == 0) msgCount++
            }

            if (chatStarted && editing) {
                isFirstVisit = true
            }

            hasPendingMsg = false
            autoPlayTimer?.cancel()
            OssUploader.reportTrace(10, recvMsgData)

            val aiUser = aiUserInfo
            // The guide thresholds compare with ==, so each guide can trigger only on the message
            // that brings msgCount to exactly that value.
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
                // The pivot is the right edge and the vertical centre. The animation pulses
                // without end until the delayed hide below runs 10 seconds later.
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

            // The flag is set once the configured round is reached, even if the dialog is then
            // skipped because it was already scored or shown within the last week.
            if (!appScorePrompted) {
                val cfg = App.getInstance().config
                if (cfg?.trigger_conversation_round_total == msgCount) {
                    appScorePrompted = true
                    val prefs = AppPreferences.getInstance()
                    if (!prefs.getBoolean("APP_SCORE_STATUS")) {
                        val lastTime = prefs.getLong("APP_SCORE_DATE", 0)
                        // 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which still fits in an Int.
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
                    val business = Gson().fromJson(recvMsgData.ext, Business::class.java)
                    addBusiness(business)
                }
                17 -> {
                    recvMsgData.content?.let { value ->
                        val originLevel = aiUserInfo?.user_to_ai_relations?.level?.let {
                            // A blank level counts as 0.
                            if (it.isBlank()) 0 else it.toInt()
                        } ?: 0
                        val addLevel = value.toInt()
                        // The full-affinity icon and a single pulse only appear when this change
                        // crosses 100, e.g. 95 + 10 = 105. Going from 100 to 110 does not trigger
                        // them.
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
                        // Negative values already carry their minus sign, e.g. "-3°". Positive
                        // ones get "+" added, e.g. "+3°".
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
                    recvMsgData.lastStory = true
                    // The AI reply is shown as a separate AI message, added before the narration
                    // entry.
                    val msg = recvMsgData.copy().apply {
                        content = recvMsgData.ai_reply
                        msg_type = 0
                        uiType = MsgUIType.AI_MSG
                        hideRegen = true
                        lastAIMsg = true
                    }
                    addMessage(msg)
                    addMessage(recvMsgData)
                }
                else -> {
                    recvMsgData.uiType = MsgUIType.AI_MSG
                    // Only a non-stream reply is marked as the last AI message; a null
                    // is_stream_reply also leaves it unmarked.
                    recvMsgData.lastAIMsg = recvMsgData.is_stream_reply == false
                    // While messageStreams has entries, replies whose msg_id differs from
                    // inputText are buffered in messageCache under their msg_id instead of being
                    // shown.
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

        // A filtered message returns out of recvMsg from inside run, so trace 11 is only reported
        // for messages that passed the filters.
        OssUploader.reportTrace(11, recvMsgData)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchModel(model: TalkModel) {
        val appContext = requireContext()
        ImageLoader.loadUrl(appContext, model.chat_icon, binding.ivCurModel)
        ImageLoader.loadUrl(appContext, model.chat_icon, binding.audioPanel.ivSwitchModelTips)
        talkModel = model
        val business = App.getInstance().user.business
        // The current user's business is applied again after the model changes.
        addBusiness(business)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun switchStory(narration: Narration) {
        needsRefresh = true
    }

}
