package com.welledor.huanhuan.ui.chat

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import app.ui.BaseFragment
import app.ui.MessageAdapter
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.Constants.MsgUIType
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.ChatRoomInfo
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.NPC
import com.welledor.huanhuan.data.TalkModel
import com.welledor.onehttp.OneHttpClient
import app.common.BackgroundExecutor
import app.common.ImageLoader
import app.common.SpUtils
import app.databinding.CardItemBinding
import app.databinding.ChatInputBindingBase
import input.ChatInputHelper
import keyboard.ChatFragmentListener
import keyboard.ChatPresenter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.Navigator
import app.ui.util.TextViewHelper

/**
 * AI 聊天
 */
class AIChatFragment : BaseFragment<ChatInputBindingBase>(), ChatFragmentListener {
    var chatMode: Int = 0

    val messageAdapter: MessageAdapter =
        MessageAdapter(context, R.layout.w1)

    var messageCache = ConcurrentHashMap<String, Any>()
    var messages: MutableList<Message> = mutableListOf()

    var chatPresenter: ChatPresenter? = null

    lateinit var headerAdapter: CardItemBinding

    lateinit var chatInputHelper: ChatInputHelper

    var aiUserInfo: AIUserFullInfo? = AIUserFullInfo()

    var isYearVip = false

    var appScorePrompted = false

    var chatStarted = false

    var talkModel: TalkModel? = null

    companion object {

        fun sendRecommendAsMine(
            fragment: AIChatFragment,
            recomMsg: Message,
        ) {
            // 隐藏推荐选项，本地换成自己的消息
            fragment.binding.llRecommendMsg.visibility = View.GONE
            // The same Message object is retagged as MINE_MSG and then added, so the
            // recommendation instance itself is reused.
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

        fun scheduleOverlayHide(fragment: AIChatFragment) {
            // The overlay is hidden 500 ms later on the view's message queue.
            fragment.binding.tvOverlay.postDelayed({ hideOverlay(fragment) }, 500L)
        }

        fun hideOverlay(fragment: AIChatFragment) {
            fragment.binding.tvOverlay.visibility = View.GONE
        }

        fun renderMessages(fragment: AIChatFragment, list: List<Message>) {
            fragment.binding.ivRecommendLoading.clearAnimation()
            fragment.binding.llRecommendLoading.visibility = View.GONE
            fragment.binding.llRecommendMsg.removeAllViews()
            // The labelled return skips only the current item, like continue. If history is
            // loading or the fragment is detached, every item is skipped, but the loading views
            // are still cleared and the list still scrolls to the bottom.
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
                    TextViewHelper.setTextWithGrayBrackets(this, recomMsg.content.orEmpty())
                    // 0x191919 has a zero alpha byte, so it is fully transparent, while -0xe6e6e7
                    // is 0xFF191919, the same grey fully opaque. At 180 degrees the fill fades
                    // between the two.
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

        fun sendRecommend(
            recomMsg: Message, fragment: AIChatFragment
        ) {
            // A recommendation with null content sends nothing.
            val text = recomMsg.content ?: return
            // The recommendation becomes the user's own message only through the callback given to
            // sendMessage, not before.
            fragment.sendMessage(text) {
                sendRecommendAsMine(fragment, recomMsg)
            }
        }

        fun refreshChatData(fragment: AIChatFragment) {
            fragment.refreshChatRoom(true, force = true)
        }

        fun onFullInfoLoaded(
            fragment: AIChatFragment,
            fullInfo: AIUserFullInfo,
        ) {
            // Returns before touching binding or state if the fragment has no context.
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

            // A null or blank level counts as "0". Any other value must be integer text, because
            // toInt throws on anything else. "120" shows "120°" with R.drawable.K, and blank shows
            // "0°" with R.drawable.J.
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
            fragment.loadMessages()
            fragment.initChatList()
            fragment.bindUserInfo()
            fragment.initTopBar()
            fragment.bindBusiness(App.getInstance().user.business)
            // A logged-out user gets a focused input field, and tapping it opens the keyboard.
            if (!App.getInstance().isLoggedIn) {
                fragment.binding.etInputMsg.isFocusable = true
                fragment.binding.etInputMsg.isFocusableInTouchMode = true
                fragment.binding.etInputMsg.requestFocus()
                ClickGuard.onClick(fragment.binding.etInputMsg, true) {
                    showInputKeyboard()
                }
            }
        }

        fun onChatRoomInfoLoaded(fragment: AIChatFragment, info: ChatRoomInfo) {
            // If aiUserInfo is null, the room info is not stored, but the view updates below still
            // run.
            fragment.aiUserInfo?.chat_room_info = info
            fragment.binding.viewPicRedDot.visibility =
                if (info.pic_has_red_dot == true) View.VISIBLE else View.GONE
            // A blank cover falls back to the AI's image_reference_map.
            val bgPic = if (!info.cover_bg_pic.isNullOrBlank()) {
                info.cover_bg_pic
            } else fragment.aiUserInfo?.base_info?.image_reference_map
            ImageLoader.load(fragment.context, bgPic, fragment.binding.ivBg)
            // The ad appears only for a logged-in user without a year VIP whose ad flag is unset.
            // hideYearCardAd sets that flag.
            if (App.getInstance().isLoggedIn && !fragment.isYearVip &&
                !SpUtils.getInstance().getBoolean("YEAR_CARD_AD")
            ) {
                fragment.binding.flYearCardAd.visibility = View.VISIBLE
            }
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
                // The list always starts with the random and main entries, so a size above 2 means
                // the narration added at least one character. llNpc is cleared either way, so with
                // none it stays empty.
                if (npcs.size > 2) {
                    fragment.addNpcAvatars(npcs)
                }
            }
            // Story mode takes the model from the selected narration, otherwise from the room. The
            // room's token_quality is written onto whichever model object is chosen.
            val aiModel = if (fragment.chatStarted) {
                info.selected_narration?.ai_model
            } else info.ai_model
            aiModel?.token_quality = info.token_quality
            fragment.talkModel = aiModel
            if (aiModel?.is_popup == true) {
                fragment.showPopupDialog()
            }
            OneHttpClient.getInstance().getUserInfo(arrayOf(), { user -> onUserInfoLoaded(fragment, user) })
            // requireContext throws once the fragment is detached, so the icons load only while a
            // context exists.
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
            // Called last so that talkModel and chatStarted are already set when messages are
            // fetched.
            fragment.fetchMessagesPage()
        }

        fun showAiDetailGuide(fragment: AIChatFragment) {
            // The guide copies the target's measured size, which is 0 until that view has been
            // through a layout pass.
            fragment.binding.guideViewAiDetail.updateLayoutParams {
                width = fragment.binding.llAiDetail.measuredWidth
                height = fragment.binding.llAiDetail.measuredHeight
                fragment.binding.guideViewAiDetail.visibility = View.VISIBLE
            }
            // After 10 000 ms the guide is hidden and its SpUtils flag is written.
            BackgroundExecutor.runDelayed(
                { hideAddFriendGuide(fragment) }, 10_000L, TimeUnit.MILLISECONDS
            )
        }

        fun hideAddFriendGuide(fragment: AIChatFragment) {
            fragment.binding.guideViewAiDetail.visibility = View.GONE
            SpUtils.getInstance().putBoolean("GUIDE_ADD_FRIEND", true)
        }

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

        fun hideSwitchModeGuide(fragment: AIChatFragment) {
            fragment.binding.ivSwitchMode.clearAnimation()
            SpUtils.getInstance().putBoolean("GUIDE_SWITCH_MODE", true)
        }

        fun showOverlay(fragment: AIChatFragment) {
            fragment.binding.tvOverlay.visibility = View.VISIBLE
        }

        fun hideYearCardAd(fragment: AIChatFragment) {
            SpUtils.getInstance().putBoolean("YEAR_CARD_AD", true)
            fragment.binding.flYearCardAd.visibility = View.GONE
        }
    }

    var inputText = ""
    var editing = false
    var historyLoading = false
    var isLoadingHistory = false
    var isFirstVisit = false

}
