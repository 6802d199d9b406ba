/*
 * Runs a chat screen with one AI character: a header with name, friendliness level and friend
 * controls, a scrolling message list, an input bar and reply suggestions. loadData reads the
 * fragment arguments and fetches the character's full info through OneHttpClient. The header,
 * input, friend controls and message list are set up only inside that callback, so most methods
 * expect userInfo to hold the server response. Incoming messages, chat-room restores, list
 * refreshes and login changes arrive through EventBus subscribers on the main thread between
 * onCreateView and onDestroyView. Text goes out through sendMsg, and replies come back through
 * recvMsg, which appends rows via addMessageItem to the adapter that initMsgRV installs. Story
 * mode changes the request mode and replaces the free suggestion list with a fixed two-option
 * panel.
 */
package com.welledor.huanhuan.ui.find

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.Log
import android.util.TypedValue
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import android.view.animation.OvershootInterpolator
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.view.inputmethod.EditorInfo
import android.widget.EdgeEffect
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.media3.common.MediaItem
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.Constants
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.ChatRoomInfo
import com.welledor.huanhuan.data.Event
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.ai_info.AIInfoFragment
import com.welledor.huanhuan.ui.album.AIAlbumFragment
import com.welledor.huanhuan.ui.story.StoryAddFragment
import com.welledor.huanhuan.utils.CommonUtils
import com.welledor.huanhuan.utils.LoginUtil
import com.welledor.onehttp.OneHttpClient

import app.ui.util.DimenUtil as DimenUtils
import app.ui.util.Navigator as RouterUtils
import app.ui.util.TextViewHelper as SpannableUtils
import app.ui.util.ToastUtil as ToastUtils

import androidx.media3.exoplayer.ExoPlayer

import app.chat.ChatPresenter
import app.chat.ChatFragmentListener as KeyboardListener

import app.common.ImageLoader
import app.common.KeyboardUtils
import app.common.ScreenUtils
import app.common.LinkTextHelper as TextHelper

import kotlin.math.abs

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import app.ui.BaseFragment
import app.ui.MessageAdapter as MsgAdapter

import app.databinding.AIUserBinding
import app.databinding.MsgItemBinding
import app.databinding.PopupMenuBinding
import app.databinding.RecommendItemBinding

/**
 * Implements the presenter's keyboard callbacks (onKeyboardHeight, onKeyboardVisibilityChanged)
 * and GestureDetector.OnGestureListener. Among the gesture callbacks, only onFling returns a value
 * that depends on the event.
 */
class AIUserFragment :
    BaseFragment<AIUserBinding>(R.layout.fragment_ai_user), KeyboardListener, GestureDetector.OnGestureListener {
    /**
     * Created in loadData, so onResume, onPause and onDestroy depend on loadData having run first.
     * The presenter gets this fragment as its keyboard listener only while the fragment is
     * resumed.
     */
    private var presenter: ChatPresenter? = null
    private var isStoryMode = false
    /**
     * Extra bottom offset reported by onKeyboardHeight. It is added to the visibility height when
     * the input row is lifted above the keyboard.
     */
    private var keyboardHeight: Int = 0
    /**
     * Set from onKeyboardVisibilityChanged. While it is true, a header tap only closes the input
     * panel, and a new AI message in story mode does not fetch recommendations from recvMsg.
     */
    private var isKeyboardShown = false
    /**
     * Built lazily by togglePlayback on the first voice tap and reused for later clips. Released
     * and cleared in onDestroyView.
     */
    private var player: ExoPlayer? = null
    /**
     * Ids that recvMsg has already handled, so a message delivered twice is shown once.
     * getUntreatedPic removes an id on purpose so that its picture message can be replayed.
     */
    private val shownMsgIds = mutableListOf<String>()

    /**
     * Kept so that initMsgRV can remove the previous scroll listener before adding a new one.
     * Without it, every list reload would stack another listener.
     */
    private var msgScrollListener: RecyclerView.OnScrollListener? = null

    // 聊天信息列表
    private var messages: MutableList<Message> = mutableListOf()

    /**
     * One adapter serves every row type. initMsgRV registers the bind callback that shapes each
     * row, and addMessageItem appends to the adapter's data directly.
     */
    val messageAdapter = MsgAdapter(
        context, R.layout.item_ai_user_msg
    )

    /**
     * Starts as an empty object and is replaced by the getAIUserFullInfo response in loadData. Its
     * chat_room_info and friendliness level are later changed in place by getMessageList,
     * rebootChatRoom and recvMsg.
     */
    var userInfo: AIUserFullInfo? = AIUserFullInfo()

    // 剧情模式为 1，普通模式为 0
    private val mode: Int
        get() = if (isStoryMode) 1 else 0

    /**
     * Registers with EventBus before the view is built. This pairs with the unregister in
     * onDestroyView, so the subscribers below run only while a view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter created in loadData. This runs after the view-level cleanup in
        // onDestroyView has already happened.
        presenter!!.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregistering here balances the register in onCreateView. A recreated view can then
        // register again without EventBus rejecting a second registration.
        EventBus.getDefault().unregister(this)
        // Releasing frees the player's playback resources. Setting the field to null makes the
        // next togglePlayback build a fresh player.
        if (player != null) {
            player?.release()
            player = null
        }
    }

    override fun onPause() {
        super.onPause()
        // Detaching the listener while paused stops keyboard callbacks from changing the layout of
        // a screen that is not in front. onResume attaches it again.
        presenter!!.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        presenter!!.setListener(this)
    }

    /**
     * Called from the loadData callback, so the name and chat count come from the fetched
     * userInfo.
     */
    private fun setHeaderData() {
        val topLayout = binding.rlTopLayout
        val lp = topLayout.layoutParams as ViewGroup.MarginLayoutParams
        topLayout.layoutParams = lp
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.tvName.text = userInfo?.base_info?.name
        binding.tvNameSmall.text = userInfo?.base_info?.name
        val nameLength = userInfo?.base_info?.name?.length
        // A name of seven or more characters shrinks the small name label to 10sp. A six-character
        // name, for example, stays at 14sp.
        binding.tvNameSmall.setTextSize(
            TypedValue.COMPLEX_UNIT_SP,
            if (nameLength != null && nameLength >= 7) 10f else 14f
        )
        binding.tvChatTotal.text = "${userInfo?.base_info?.chat_total} 人聊过"
        // All five header views share onHeaderItemsClick, which tells them apart by view id.
        for (v in listOf(binding.ivAvatar, binding.llNameInfo, binding.ivAlbum, binding.llStoryMode, binding.llLevel)) {
            v.setOnClickListener(::onHeaderItemsClick)
        }
        binding.ivMore.setOnClickListener(::showHeaderDialog)
    }

    private fun onBackClick(v: View) {
        goBack()
    }

    private fun onHeaderItemsClick(v: View) {
        // While the keyboard is up, the first tap on a header item only closes the input panel. A
        // second tap is needed to navigate.
        if (isKeyboardShown) {
            hideInputPanel()
            return
        }
        // Both of these ids open the info page for the same character id.
        if (v.id == R.id.x1 || v.id == R.id.J0) {
            RouterUtils.navigate(
                this, AIInfoFragment::class.java.canonicalName, bundleOf(
                    "AI_USER_ID" to userInfo?.base_info?.ai_user_id
                )
            )
        } else if (v.id == R.id.z0) {
        } else if (v.id == R.id.K) {
            // The album page receives the character id, chat room id, name, background image and
            // public description as extras.
            RouterUtils.navigate(
                this, AIAlbumFragment::class.java.canonicalName, bundleOf(
                    "AI_USER_ID" to userInfo?.base_info?.ai_user_id,
                    "AI_CHAT_ROOM_ID" to userInfo?.chat_room_info?.chat_room_id,
                    "AI_USER_NAME" to userInfo?.base_info?.name,
                    "AI_BG" to userInfo?.base_info?.image_reference_map,
                    "AI_INTRO" to userInfo?.base_info?.role_desc_for_public
                )
            )
        }
    }

    /**
     * The dialog is centered and spans the screen width minus 32dp. For example, on a 1080 px
     * screen at 3x density it is 1080 - 96 = 984 px wide. It closes from its own callback or on an
     * outside touch.
     */
    private fun showHeaderDialog(v: View) {
        BaseDialog(activity, R.layout.n) { _: Any?, dialog: Dialog ->
            dialog.dismiss()
        }.setGravity(Gravity.CENTER).setWindowAnimations(0)
            .setWidth(ScreenUtils.getScreenWidth() - DimenUtils.dp2px(32f)).setCanceledOnTouchOutside(true)
            .show()
    }

    override fun loadData() {
        // The presenter must exist before onResume hands it the listener. The post defers start()
        // until the current main-thread work, including the rest of this method, has finished.
        presenter = ChatPresenter(activity)
        Handler().post {
            presenter?.start()
        }
        // These arguments are written by newInstance. Without an aiUserId nothing is fetched, and
        // apart from the presenter the screen stays unset.
        isStoryMode = arguments?.getBoolean("isStoryMode") ?: false
        val aiUserId = arguments?.getString("aiUserId") ?: return
        // Everything that depends on the character is set up inside this callback. The steps below
        // therefore run only after the response arrives, in the order written.
        getAIUserFullInfo(aiUserId) { fullInfo ->
            userInfo = fullInfo
            // Uses the chat room's cover when it is non-blank, and otherwise the character's
            // reference image.
            ImageLoader.loadImage(
                context,
                if (fullInfo.chat_room_info?.cover_bg_pic.isNullOrBlank()) {
                    fullInfo.base_info?.image_reference_map
                } else {
                    fullInfo.chat_room_info?.cover_bg_pic
                },
                binding.ivBg
            )
            // A blank or missing level is treated as "0". The parsed number drives the level text,
            // its size and the wave height.
            val level = if (fullInfo.user_to_ai_relations?.level.isNullOrBlank()) {
                "0"
            } else {
                fullInfo.user_to_ai_relations?.level
            }?.toInt()
            binding.tvLevel.text = "${level}°"
            binding.tvLevelSmall.text = "${level}°"
            // Half a second later, the wave view gets the level divided by 10, rounded down. Level
            // 57, for example, gives wave level 5.
            binding.waveView.postDelayed({
                if (level != null) {
                    binding.waveView.setLevel(Math.floorDiv(level, 10))
                }
            }, 500)
            // Text size shrinks as the level gains digits. Level 523 shows at 24sp, 4500 at 19sp
            // and 12345 at 16sp; anything outside 0 to 99999 falls back to 24sp.
            binding.tvLevel.setTextSize(
                TypedValue.COMPLEX_UNIT_SP,
                when (level) {
                    in (0..999) -> 24f
                    in (1000..9999) -> 19f
                    in (10000..99999) -> 16f
                    else -> 24f
                }
            )
            // 获取聊天信息
            getMessageList()
            // In story mode the two-option panel loads at once instead of waiting for the
            // recommend button.
            if (isStoryMode) {
                getRecommendReply()
            }
            getUntreatedPic()
            friendsOption()
            setHeaderData()
            setInput()
            // The story mode entry keeps its layout visibility unless the character has story mode
            // enabled.
            if (fullInfo.base_info?.is_open_story_mode == true) {
                binding.llStoryMode.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Wires the collapsed hint, the story add button, the recommend toggle and the expanded edit
     * field. It also blocks typing for users who are not logged in.
     */
    private fun setInput() {
        binding.tvInputHint.setOnClickListener(::showInputBar)
        binding.ivStoryAdd.setOnClickListener(::openStoryAdd)
        // The button toggles the suggestion list. A fetch starts only when the list becomes
        // visible, so every opening loads fresh suggestions.
        binding.ivRecommend.setOnClickListener {
            binding.llRecommend.visibility =
                if (binding.llRecommend.visibility == View.GONE) View.VISIBLE else View.GONE
            if (binding.llRecommend.visibility == View.VISIBLE) {
                getRecommendReply()
            }
        }
        // Both touch listeners return false, so the touch still reaches the view underneath. The
        // list keeps scrolling while the panel closes.
        binding.vTouchMask.setOnTouchListener { _, _ ->
            hideInputPanel()
            false
        }
        binding.rvMsg.setOnTouchListener { _, _ ->
            hideInputPanel()
            false
        }
        binding.ivMic.setOnClickListener {
        }
        // With TYPE_NULL the field accepts no typed text, and a tap sends the user to login
        // instead. loginStatusChanged switches the type when the login state changes.
        if (!App.getInstance().isLogin()) {
            binding.etInputMsg.setRawInputType(InputType.TYPE_NULL)
        }
        binding.etInputMsg.setOnClickListener {
            if (!App.getInstance().isLogin()) {
                activity?.let { LoginUtil.toLogin(it) }
            }
        }
        binding.etInputMsg.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(
                s: CharSequence?, start: Int, before: Int, count: Int
            ) {
                // The send button is drawn at half opacity while the text is empty or blank.
                binding.ivSend.alpha = if (s.isNullOrBlank()) 0.5f else 1f
            }

            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.ivSend.setOnClickListener {
            val inputText = binding.etInputMsg.text.toString()
            // Whitespace-only text is not sent. The field is cleared only after the server
            // accepts the message.
            if (inputText.isNotBlank()) sendMsg(inputText) { binding.etInputMsg.setText("") }
        }
        // Returning false leaves the editor action unconsumed, so the IME's default handling still
        // runs.
        binding.etInputMsg.setOnEditorActionListener { v, actionId, _ ->
            // 按下键盘的发送按钮发送消息
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                if (v.text.toString().isBlank()) {
                    ToastUtils.showTip(this, "语言是人类最伟大的发明", true)
                } else {
                    // Reuses the send button's handler, so both paths share its blank check and
                    // its clearing of the field on success.
                    binding.ivSend.performClick()
                }
            }
            false
        }
    }

    /**
     * Swaps the collapsed bottom bar for the edit row. The field is focused before the keyboard is
     * requested so that the keyboard attaches to it.
     */
    private fun showInputBar(v: View) {
        if (!App.getInstance().isLogin()) {
            activity?.let { LoginUtil.toLogin(it) }
            return
        }
        binding.llBottomBar.visibility = View.GONE
        binding.llEditInput.visibility = View.VISIBLE
        binding.etInputMsg.requestFocus()
        KeyboardUtils.showKeyboard(binding.etInputMsg)
    }

    /**
     * Users who are not logged in go to login. Otherwise the story editor opens with the character
     * id and avatar.
     */
    private fun openStoryAdd(v: View) {
        if (!App.getInstance().isLogin()) {
            activity?.let { LoginUtil.toLogin(it) }
            return
        }
        RouterUtils.navigate(
            this, StoryAddFragment::class.java.canonicalName, bundleOf(
                "AI_USER_ID" to userInfo?.base_info?.ai_user_id,
                "AI_AVATAR" to userInfo?.base_info?.head_pic,
            )
        )
    }

    /**
     * The presenter calls this with height > 0 when the keyboard opens and 0 when it closes.
     * Either way, the list first scrolls to the last message.
     */
    override fun onKeyboardVisibilityChanged(height: Int, orientation: Int) {
        binding.rvMsg.smoothScrollToPosition(messages.size - 1)
        // 键盘是否显示
        isKeyboardShown = height > 0
        if (height > 0) {
            binding.llInput.requestLayout()
            binding.ivMic.visibility = View.GONE
            binding.ivRecommend.visibility = View.GONE
            binding.ivSend.visibility = View.VISIBLE
            // 发送按钮禁用
            binding.ivSend.alpha = 0.5f
            binding.etInputMsg.maxLines = 3
            binding.etInputMsg.requestFocus()
            binding.etInputMsg.background = DrawableCreator.Builder().setSolidColor(-0x67000000)
                .setCornersRadius(DimenUtils.dp2px(18f).toFloat()).build()
            // 避免键盘遮盖输入框
            val params = binding.llInput.layoutParams as ViewGroup.MarginLayoutParams
            // The bottom margin is the sum of both heights. For example, a 700 px keyboard plus a
            // keyboardHeight of 40 px lifts the input row by 740 px.
            params.setMargins(0, 0, 0, height + keyboardHeight)
            binding.llInput.layoutParams = params
            binding.rvMsg.setFadingEdgeLength(0)
            // 隐藏推荐回复
            binding.llRecommend.removeAllViews()
            binding.llRecommend.visibility = View.GONE
            binding.llRecommendLoading.visibility = View.GONE
            // In story mode the input box moves from the bottom bar into the top layout while the
            // user types. A view has to leave its old parent before addView, or Android throws an
            // IllegalStateException.
            if (isStoryMode) {
                (binding.llInputBox.parent as ViewGroup).removeView(binding.llInputBox)
                binding.rlTopLayout.addView(binding.llInputBox)
                binding.layoutStoryRecommend.root.visibility = View.GONE
            }
        } else {
            binding.ivMic.visibility = View.VISIBLE
            binding.ivRecommend.visibility = View.VISIBLE
            binding.ivSend.visibility = View.GONE
            binding.etInputMsg.maxLines = 1
            binding.etInputMsg.clearFocus()
            binding.etInputMsg.background = DrawableCreator.Builder().setSolidColor(0x1AFFFFFF)
                .setCornersRadius(DimenUtils.dp2px(18f).toFloat()).build()
            val params = binding.llInput.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(0, 0, 0, 0)
            binding.llInput.layoutParams = params
            binding.rvMsg.setFadingEdgeLength(DimenUtils.dp2px(40f))
            // Closing the keyboard reverses the move: the box goes back as the first child of the
            // bottom bar, and the story options panel shows again.
            if (isStoryMode) {
                binding.llBottomBar.visibility = View.VISIBLE
                binding.llEditInput.visibility = View.GONE
                (binding.llInputBox.parent as ViewGroup).removeView(binding.llInputBox)
                binding.llBottomBar.addView(binding.llInputBox, 0)
                binding.layoutStoryRecommend.root.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Shows either the friend icons or the add-friend labels, but attaches listeners to both sets,
     * because addFriend and removeFriend swap which set is visible.
     */
    private fun friendsOption() {
        if (userInfo?.base_info?.is_friend == true) {
            binding.ivFriend.visibility = View.VISIBLE
            binding.ivFriendSmall.visibility = View.VISIBLE
        } else {
            binding.tvAddFriend.visibility = View.VISIBLE
            binding.tvAddFriendSmall.visibility = View.VISIBLE
        }
        for (v in listOf(binding.tvAddFriend, binding.tvAddFriendSmall)) {
            v.setOnClickListener(::addFriend)
        }
        for (v in listOf(binding.ivFriend, binding.ivFriendSmall)) {
            v.setOnClickListener(::removeFriend)
        }
    }

    /**
     * Only stores the value. It takes effect on the next keyboard visibility change.
     */
    override fun onKeyboardHeight(height: Int) {
        keyboardHeight = height
    }

    /**
     * Only the success result reaches the callback; no failure handler is passed to the client.
     */
    fun getAIUserFullInfo(aiUserId: String, callback: (AIUserFullInfo) -> Unit) {
        OneHttpClient.getInstance().getAIUserFullInfo(
            arrayOf<Pair<String, Any?>>("ai_user_id" to aiUserId),
            {
                callback(it)
            })
    }

    /**
     * Users who are not logged in go to login first. On success, the add labels hide and the
     * friend icons show; userInfo is not fetched again.
     */
    private fun addFriend(v: View) {
        if (!App.getInstance().isLogin()) {
            LoginUtil.toLogin(requireActivity())
            return
        }
        OneHttpClient.getInstance().addFriend(
            arrayOf<Pair<String, Any?>>("ai_user_id" to userInfo?.base_info?.ai_user_id!!),
            {
                binding.ivFriend.visibility = View.VISIBLE
                binding.ivFriendSmall.visibility = View.VISIBLE
                binding.tvAddFriend.visibility = View.GONE
                binding.tvAddFriendSmall.visibility = View.GONE
            })
    }

    /**
     * The reverse of addFriend: on success, the friend icons hide and the add labels show again.
     */
    private fun removeFriend(v: View) {
        OneHttpClient.getInstance().deleteFriend(
            arrayOf<Pair<String, Any?>>("ai_user_id" to userInfo?.base_info?.ai_user_id!!),
            {
                binding.ivFriend.visibility = View.GONE
                binding.ivFriendSmall.visibility = View.GONE
                binding.tvAddFriend.visibility = View.VISIBLE
                binding.tvAddFriendSmall.visibility = View.VISIBLE
            })
    }

    fun getMessageList() {
        // When there is no room id yet, a room is created first and the history is fetched
        // afterwards.
        if (userInfo?.chat_room_info?.chat_room_id.isNullOrBlank()) {
            // 还没有聊天室时先创建，再拉取消息
            OneHttpClient.getInstance().createChatRoom(
                arrayOf<Pair<String, Any?>>(
                    "ai_user_id" to userInfo?.base_info?.ai_user_id,
                    "is_machine" to (userInfo?.chat_room_info?.version == 0L)
                ),
                {
                    // The new room is stored in userInfo, so the recursive call takes the
                    // non-blank branch and fetches the list. is_machine was true only when the
                    // earlier version was exactly 0.
                    userInfo?.chat_room_info = it
                    getMessageList()
                })
            return
        }
        // The result replaces the whole list through initMsgRV. A response without chat_info
        // leaves the current list untouched.
        OneHttpClient.getInstance().getMessageList(
            arrayOf<Pair<String, Any?>>(
                "version" to userInfo?.chat_room_info?.version,
                "ai_user_id" to userInfo?.base_info?.ai_user_id,
                "mode" to mode,
                "cursor" to ""
            ),
            {
                it.chat_info?.let { chatInfo -> initMsgRV(chatInfo.toMutableList()) }
            })
    }

    /**
     * Story mode fills the fixed two-option panel. Normal mode builds one view per suggestion
     * inside llRecommend.
     */
    private fun getRecommendReply() {
        if (isStoryMode) {
            val panel = binding.layoutStoryRecommend
            panel.root.visibility = View.VISIBLE
            panel.llOptionFirst.visibility = View.GONE
            panel.llOptionSecond.visibility = View.GONE
            panel.llTip.visibility = View.GONE
            panel.llLoading.visibility = View.VISIBLE
            // The spinner rotates with a linear interpolator until a response arrives.
            panel.ivLoading.startAnimation(
                AnimationUtils.loadAnimation(
                    context, R.anim.a
                ).apply {
                    interpolator = LinearInterpolator()
                })
            binding.rvMsg.smoothScrollToPosition(messageAdapter.itemCount - 1)
            OneHttpClient.getInstance().getRecommendReply(
                arrayOf<Pair<String, Any?>>(
                    "conversation_short_id" to userInfo?.chat_room_info?.conversation_short_id,
                    "ai_user_id" to userInfo?.base_info?.ai_user_id,
                    "mode" to mode
                ),
                { recomMsgList: List<Message> ->
                    panel.ivLoading.clearAnimation()
                    panel.llLoading.visibility = View.GONE
                    // One result shows only the first option. Two or more show both, and any extra
                    // entries are ignored.
                    panel.llOptionFirst.visibility = if (recomMsgList.isNotEmpty()) View.VISIBLE else View.GONE
                    panel.llOptionSecond.visibility = if (recomMsgList.size > 1) View.VISIBLE else View.GONE
                    // An option without a matching recommendation stays hidden.
                    panel.tvOptionFirst.text = recomMsgList.getOrNull(0)?.content
                    panel.tvOptionSecond.text = recomMsgList.getOrNull(1)?.content
                    // Each option grows from zero to full size around its bottom-right corner over
                    // 300 ms. The same Animation object drives both options, so they grow
                    // together.
                    val scaleAnimation = ScaleAnimation(
                        0f, 1f, 0f, 1f,
                        Animation.RELATIVE_TO_SELF, 1f,
                        Animation.RELATIVE_TO_SELF, 1f
                    )
                    scaleAnimation.duration = 300
                    scaleAnimation.interpolator = LinearInterpolator()
                    panel.llOptionFirst.startAnimation(scaleAnimation)
                    panel.llOptionSecond.startAnimation(scaleAnimation)
                    scaleAnimation.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {}

                        override fun onAnimationEnd(animation: Animation?) {}

                        override fun onAnimationRepeat(animation: Animation?) {}
                    })
                    // 选项箭头左右晃动
                    val shakeAnimation = TranslateAnimation(-2f, 2f, 0f, 0f)
                    // Each arrow moves between -2 and +2 px every 300 ms. The motion reverses and
                    // repeats indefinitely.
                    shakeAnimation.duration = 300
                    shakeAnimation.interpolator = LinearInterpolator()
                    shakeAnimation.repeatCount = Animation.INFINITE
                    shakeAnimation.repeatMode = Animation.REVERSE
                    panel.ivArrowFirst.startAnimation(shakeAnimation)
                    panel.ivArrowSecond.startAnimation(shakeAnimation)
                    // The second option and its arrow are drawn at 70% opacity.
                    panel.llOptionSecond.alpha = 0.7f
                    panel.ivArrowSecond.alpha = 0.7f
                    binding.rvMsg.smoothScrollToPosition(messageAdapter.itemCount - 1)
                    // Index 0 or 1 selects the matching recommendation in getRecommendReplyLoaded.
                    // A GONE option receives no clicks.
                    listOf(panel.llOptionFirst, panel.llOptionSecond).forEachIndexed { index, option ->
                        option.setOnClickListener { getRecommendReplyLoaded(recomMsgList, index) }
                    }
                })
        } else {
            // Old suggestions are removed before loading, so stale entries never appear next to
            // the spinner.
            binding.llRecommend.removeAllViews()
            binding.llRecommendLoading.visibility = View.VISIBLE
            binding.ivRecommendLoading.startAnimation(
                AnimationUtils.loadAnimation(
                    context, R.anim.a
                ).apply {
                    interpolator = LinearInterpolator()
                })
            binding.rvMsg.smoothScrollToPosition(messageAdapter.itemCount - 1)
            OneHttpClient.getInstance().getRecommendReply(
                arrayOf<Pair<String, Any?>>(
                    "conversation_short_id" to userInfo?.chat_room_info?.conversation_short_id,
                    "ai_user_id" to userInfo?.base_info?.ai_user_id,
                    "mode" to mode
                ),
                { recomMsgList: List<Message> ->
                    binding.ivRecommendLoading.clearAnimation()
                    binding.llRecommendLoading.visibility = View.GONE
                    // Cleared again when the response arrives, so only that response's suggestions
                    // remain.
                    binding.llRecommend.removeAllViews()
                    for (recomMsg in recomMsgList) {
                        // Type 1 entries become picture items; every other type becomes a styled
                        // text row.
                        if (recomMsg.msg_type != 1) {
                            val textView = TextView(context)
                            val params = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )
                            params.setMargins(0, DimenUtils.dp2px(14f), 0, 0)
                            textView.gravity = Gravity.CENTER_VERTICAL
                            textView.layoutParams = params
                            recomMsg.content?.let { textView.text = it }
                            textView.background = DrawableCreator.Builder()
                                .setGradientColor(0x191919, 0xFF191919.toInt())
                                .setCornersRadius(DimenUtils.dp2px(10f).toFloat())
                                .setStrokeWidth(DimenUtils.dp2px(0.5f).toFloat())
                                .setStrokeColor(Color.WHITE)
                                .setGradientAngle(180).build()
                            textView.letterSpacing = 0.02f
                            textView.setTextColor(Color.WHITE)
                            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                            textView.setPadding(
                                DimenUtils.dp2px(22f),
                                DimenUtils.dp2px(14f),
                                DimenUtils.dp2px(22f),
                                DimenUtils.dp2px(14f)
                            )
                            // Sends the suggestion's content as a plain text message.
                            textView.setOnClickListener { getRecommendTextClick(recomMsg) }
                            binding.llRecommend.addView(textView)
                            continue
                        }
                        // 图片类推荐
                        val itemBinding = DataBindingUtil.inflate<RecommendItemBinding>(
                            layoutInflater, R.layout.item_recommend_pic, null, false
                        )
                        // Only the picture itself is clickable. It sends the picture question
                        // through getRecommendPicClick.
                        itemBinding.ivPic.setOnClickListener { getRecommendPicClick(recomMsg) }
                        binding.llRecommend.addView(itemBinding.llContent)
                    }
                    binding.rvMsg.smoothScrollToPosition(messageAdapter.itemCount - 1)
                },
                {
                    // On failure, only the loading indicator stops; the list stays empty from the
                    // earlier removeAllViews.
                    binding.ivRecommendLoading.clearAnimation()
                    binding.llRecommendLoading.visibility = View.GONE
                })
        }
    }

    /**
     * Sends the chosen story option together with its msg_id, and hides the whole story panel once
     * the send succeeds. A null content sends nothing.
     */
    private fun getRecommendReplyLoaded(recomMsgList: List<Message>, index: Int) {
        if (!App.getInstance().isLogin()) {
            LoginUtil.toLogin(requireActivity())
            return
        }
        val content = recomMsgList[index].content
        if (content != null) {
            sendMsg(content, recomMsgList[index].msg_id) {
                binding.layoutStoryRecommend.root.visibility = View.GONE
            }
        }
    }

    /**
     * Sends the suggestion's picture question with its msg_id and message type 6. The suggestion
     * list is cleared on success.
     */
    private fun getRecommendPicClick(recomMsg: Message) {
        if (!App.getInstance().isLogin()) {
            activity?.let { LoginUtil.toLogin(it) }
            return
        }
        val picQuestion = recomMsg.pic_info?.pic_question ?: ""
        sendMsg(picQuestion, recomMsg.msg_id, 6) {
            binding.llRecommend.removeAllViews()
        }
    }

    /**
     * Text suggestions go out with the default msg_id and type, and the list is cleared on
     * success.
     */
    private fun getRecommendTextClick(recomMsg: Message) {
        if (!App.getInstance().isLogin()) {
            activity?.let { LoginUtil.toLogin(it) }
            return
        }
        recomMsg.content?.let {
            sendMsg(it) {
                binding.llRecommend.removeAllViews()
            }
        }
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float
    ): Boolean {
        // True only for a rightward swipe of more than 130 px whose end point is less than 50 px
        // above its start. For example, (100,500) to (300,480) gives -200 and 20, so the method
        // returns true.
        return e1 != null && e1.x - e2.x < -130f && e1.y - e2.y < 50f
    }

    // 恢复聊天记录
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun rebootChatRoom(chatRoomInfo: ChatRoomInfo) {
        // The room info is replaced before reloading, so getMessageList fetches against the
        // restored room.
        userInfo?.chat_room_info = chatRoomInfo
        getMessageList()
    }

    // 收到消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recvMsg(recvMsgData: Message) {
        // EventBus delivers every Message to all registered subscribers, so messages for other
        // characters are ignored here.
        if (recvMsgData.ai_user_id != userInfo?.base_info?.ai_user_id) {
            return
        }
        // Duplicate ids are dropped. The id is recorded before any branch, so a picture sent back
        // to the untreated banner is also remembered.
        if (shownMsgIds.contains(recvMsgData.msg_id)) return
        shownMsgIds.add(recvMsgData.msg_id ?: "")
        Log.i("onRecvNewMessage", "customData:$recvMsgData")
        // For pictures, an unopened type "2" picture only refreshes the untreated banner. Any
        // other picture opens a dialog and joins the list once the dialog is dismissed.
        if (recvMsgData.msg_type == 1) {
            if (recvMsgData.pic_info?.pic_type == "2") {
                val click = recvMsgData.isClick
                // Only an explicit false defers the picture; a null isClick falls through to the
                // dialog.
                if (click != null && !click) {
                    getUntreatedPic()
                    return
                }
            }
            BaseDialog(activity, R.layout.g) { _: Any?, dialog: Dialog ->
                dialog.dismiss()
            }
                .setGravity(Gravity.CENTER).setWindowAnimations(R.style.b)
                .setOnDismissListener {
                    addMessageItem(recvMsgData)
                }
                .setCanceledOnTouchOutside(true)
                .setWidth(ScreenUtils.getScreenWidth())
                .show()
            return
        }
        // Type 17 carries a signed friendliness change in content and never becomes a list row.
        if (recvMsgData.msg_type == 17) {
            // 好感度变化
            val content = recvMsgData.content ?: return
            val friendlyValue: Int? =
                if (userInfo?.user_to_ai_relations?.level.isNullOrBlank()) 0 else userInfo?.user_to_ai_relations?.level?.toInt()
            val value = content.toInt()
            var showAnim = true
            // The animation is skipped for a change of at most 1 when the level is above 100.
            // Level 150 with "-1" becomes 149 silently, while level 50 with "3" becomes 53 and
            // shows "+3°" with the animation.
            if (friendlyValue!! > 100 && abs(value) <= 1) {
                showAnim = false
            }
            // The sign is read from the text: content containing '-' is shown as is, and other
            // content gets a '+' prefix. Both branches add the parsed value to the stored level.
            if (content.contains('-')) {
                userInfo?.user_to_ai_relations?.level = (friendlyValue + value).toString()
                binding.tvLevelChange.text = content + "°"
                binding.tvLevelChange.setTextColor(-9595421)
                binding.tvLevelChangeSmall.text = content + "°"
                binding.tvLevelChangeSmall.setTextColor(-9595421)
            } else {
                userInfo?.user_to_ai_relations?.level = (friendlyValue + value).toString()
                binding.tvLevelChange.text = "+" + content + "°"
                binding.tvLevelChange.setTextColor(-1621083)
                binding.tvLevelChangeSmall.text = "+" + content + "°"
                binding.tvLevelChangeSmall.setTextColor(-1621083)
            }
            // Only the text changes here. Text size and wave height keep the values set in
            // loadData.
            binding.tvLevel.text = "${userInfo?.user_to_ai_relations?.level}°"
            binding.tvLevelSmall.text = "${userInfo?.user_to_ai_relations?.level}°"
            if (showAnim) {
                // The change label slides up from one label-height below its place over 1.5 s with
                // overshoot, while fading in over 1 s.
                val translateAnimation = TranslateAnimation(
                    TranslateAnimation.RELATIVE_TO_SELF,
                    0f,
                    TranslateAnimation.RELATIVE_TO_SELF,
                    0f,
                    TranslateAnimation.RELATIVE_TO_SELF,
                    1f,
                    TranslateAnimation.RELATIVE_TO_SELF,
                    0f
                ).apply {
                    duration = 1500
                    interpolator = OvershootInterpolator()
                }
                val alphaAnimation = AlphaAnimation(0f, 1f).apply {
                    duration = 1000
                    interpolator = DecelerateInterpolator()
                }
                val animationSet = AnimationSet(false).apply {
                    addAnimation(translateAnimation)
                    addAnimation(alphaAnimation)
                }
                // The same AnimationSet is attached to both labels so they move together. Each
                // label hides 500 ms after the set ends.
                binding.tvLevelChange.animation = animationSet
                binding.tvLevelChangeSmall.animation = animationSet
                animationSet.start()
                animationSet.setAnimationListener(object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        binding.tvLevelChange.visibility = View.VISIBLE
                        binding.tvLevelChangeSmall.visibility = View.VISIBLE
                    }

                    override fun onAnimationEnd(animation: Animation?) {
                        binding.tvLevelChange.postDelayed({
                            binding.tvLevelChange.visibility = View.GONE
                        }, 500)
                        binding.tvLevelChangeSmall.postDelayed({
                            binding.tvLevelChangeSmall.visibility = View.GONE
                        }, 500)
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                })
            }
            return
        }
        // All other types appear as AI bubbles at the end of the list. A trailing loading row is
        // replaced, and autoRecommend lets addMessageItem request story options.
        recvMsgData.uiType = Constants.MsgUIType.AI_MSG
        addMessageItem(recvMsgData, true, true)
        if (isStoryMode && !isKeyboardShown) {
            getRecommendReply()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMsgList(event: Event<Boolean>) {
        // Only a REFRESH_MSG_LIST event carrying true reloads the list and the recommendations.
        // Any other Event<Boolean> is ignored.
        if (event.eventType == Constants.EventType.REFRESH_MSG_LIST && event.data == true) {
            getMessageList()
            getRecommendReply()
        }
    }

    /**
     * done runs after the dialog's own callback has dismissed it. The long-press menu passes a
     * callback that closes its popup.
     */
    fun showBacktrackDialog(aiMsgId: String, done: () -> Unit) {
        BaseDialog(activity, R.layout.i) { _: Any?, dialog: Dialog ->
            dialog.dismiss()
            done()
        }.setWidth(ScreenUtils.getScreenWidth()).setWindowAnimations(0)
            .show()
    }

    /**
     * Sends one message for the current character and mode, with the user's name as the sender.
     * done runs only on success; on failure the error message shows as a toast.
     */
    private fun sendMsg(content: String, msgId: String? = "", msgType: Int? = 0, done: () -> Unit) {
        OneHttpClient.getInstance().sendMsg(
            arrayOf<Pair<String, Any?>>(
                "ai_user_id" to userInfo?.base_info?.ai_user_id,
                "content" to content,
                "msg_id" to msgId,
                "msg_type" to msgType,
                "msg_from" to App.getInstance().user.name,
                "mode" to mode
            ),
            {
                done()
            },
            {
                ToastUtils.showError(this, it.message)
            })
    }

    /**
     * isLast replaces a trailing loading row. autoRecommend asks for story options after the
     * insert, but only in story mode.
     */
    fun addMessageItem(data: Message, isLast: Boolean = false, autoRecommend: Boolean? = false) {
        val adapter = messageAdapter
        if (isLast) {
            // The last row is removed only when it is the loading placeholder.
            val list = adapter.getData()
            if (list != null && (list.lastOrNull() as? Message)?.uiType == Constants.MsgUIType.LOADING) {
                list.removeAt(list.size - 1)
                adapter.notifyItemRemoved(list.size)
            }
        }
        adapter.getData()?.add(data)
        // After the insert, the new last row and the one before it are rebound, because the bind
        // code reads each row's position and the last index of messages.
        adapter.notifyItemInserted(adapter.itemCount - 1)
        adapter.notifyItemChanged(adapter.itemCount - 1)
        adapter.notifyItemChanged(adapter.itemCount - 2)
        binding.rvMsg.smoothScrollToPosition(adapter.itemCount - 1)
        if (autoRecommend == true && isStoryMode) {
            getRecommendReply()
        }
    }

    /**
     * Builds the displayed list from server history and installs the adapter, the bind callback
     * and the scroll listener. It runs again on every reload.
     */
    private fun initMsgRV(list: MutableList<Message>) {
        // Returns when the fragment is not attached, because the steps below call requireContext.
        if (!isAdded) return
        // ListIterator.add puts each copy right after the current item, and the next call to
        // next() skips it. So [A with ai_reply "hi", B] becomes [A, copy with content "hi", B],
        // and copies are never split again.
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            // AI 回复拆成单独一条消息展示
            val data = iterator.next()
            if (data.ai_reply.isNullOrBlank()) {
                continue
            }
            // The copy is set to type 0 and keeps A's sender type, which then decides below
            // whether it shows as an AI bubble or as the user's own.
            val copyData = data.copy(content = data.ai_reply)
            copyData.msg_type = 0
            iterator.add(copyData)
        }
        for (data in list) {
            // Types 4 and 20 are narration and 1234 is a memory. Type 0 is an AI bubble only when
            // the sender type is "ape", and otherwise the user's own message. Every other type is
            // an AI bubble.
            data.uiType = when (data.msg_type) {
                4, 20 -> Constants.MsgUIType.NARRATION
                1234 -> Constants.MsgUIType.MEMORY
                0 -> if (data.msg_from_user_type == "ape") Constants.MsgUIType.AI_MSG else Constants.MsgUIType.MINE_MSG
                else -> Constants.MsgUIType.AI_MSG
            }
        }
        // Only the newest type 20 narration is flagged, so only it gets the edit link in the bind
        // code.
        list.findLast { it.msg_type == 20 }?.isLastStory = true
        messages = list
        // In normal mode the list may end with a suggested first sentence. It is added only when
        // the server enables it and the sentence is non-blank.
        if (!isStoryMode) {
            val suggestSentence = if (userInfo?.is_display_suggest == true
                && !userInfo?.base_info?.suggest_user_first_sentence.isNullOrBlank()
            ) {
                userInfo?.base_info?.suggest_user_first_sentence
            } else {
                null
            }
            if (!suggestSentence.isNullOrBlank()) {
                val suggestMsg = Message(uiType = Constants.MsgUIType.SUGGEST)
                suggestMsg.ai_user_id = userInfo?.base_info?.ai_user_id.orEmpty()
                suggestMsg.content = suggestSentence
                messages.add(suggestMsg)
            }
        }
        // 更新列表数据
        messageAdapter.setData(messages as List<Any>)
        // Any exception from the reflection is caught and printed, so setup continues with the
        // adapter below.
        try {
            val superclass = LinearLayout::class.java.javaClass.superclass.superclass
            val mMaxHeight = superclass.getDeclaredField("mMaxHeight")
            mMaxHeight.isAccessible = true
            // 70%屏幕的高度
            mMaxHeight.set(binding.llMsgContainer, ScreenUtils.getScreenHeight() * 0.7)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The adapter and a new layout manager are set again on every reload.
        binding.rvMsg.adapter = messageAdapter
        binding.rvMsg.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMsg.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int): EdgeEffect {
                val context = requireContext()
                return object : EdgeEffect(context) {}
            }
        }
        // Runs for every row. Because rows are recycled, it first hides every optional part and
        // resets padding, then shows only what the row's uiType needs.
        messageAdapter.setOnBind { data, itemBinding, position ->
            data as Message; itemBinding as MsgItemBinding
            itemBinding.llBubble.setPadding(
                DimenUtils.dp2px(12f),
                DimenUtils.dp2px(10f),
                DimenUtils.dp2px(12f),
                DimenUtils.dp2px(10f)
            )
            itemBinding.llAiMsg.visibility = View.GONE
            itemBinding.llMineMsg.visibility = View.GONE
            itemBinding.ivMineAvatar.visibility = View.INVISIBLE
            itemBinding.ratingView.visibility = View.GONE
            itemBinding.ivMineIcon.visibility = View.GONE
            itemBinding.ivSuggestIcon.visibility = View.GONE
            itemBinding.tvSuggestTitle.visibility = View.GONE
            itemBinding.vSuggestLine.visibility = View.GONE
            itemBinding.tvMsg.visibility = View.GONE
            itemBinding.flVoiceMsg.visibility = View.GONE
            itemBinding.ivMsg.visibility = View.GONE
            itemBinding.tvMemory.visibility = View.GONE
            // Only the first row shows the top spacer.
            itemBinding.vTopSpace.visibility = if (position == 0) View.VISIBLE else View.GONE
            // Rating changes are only logged; returning true accepts them.
            itemBinding.ratingView.setOnRatingChangeListener { ratingCount ->
                Log.d(
                    "setMessageList",
                    "点赞回复,messageData:${data},ratingCount:${ratingCount}"
                )
                true
            }
            listOf(itemBinding.llSuggest, itemBinding.llBubble).forEach {
                // A long press on a bubble or a suggestion opens a copy and backtrack popup
                // centered above the pressed view.
                it.setOnLongClickListener { v ->
                    // 长按弹出复制 / 回溯菜单
                    val menuBinding = DataBindingUtil.inflate<PopupMenuBinding>(
                        layoutInflater, R.layout.popup_msg_menu, null, false
                    )
                    val popup = PopupWindow(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    popup.contentView = menuBinding.root
                    popup.isOutsideTouchable = true
                    val location = IntArray(2)
                    v.getLocationOnScreen(location)
                    menuBinding.tvCopy.setOnClickListener {
                        popup.dismiss()
                        CommonUtils.copyText(itemBinding.tvMsg.text.toString())
                    }
                    // Backtrack is offered only on AI messages that are not the last index of
                    // messages.
                    menuBinding.tvBacktrack.visibility =
                        if (data.uiType == Constants.MsgUIType.AI_MSG && position != messages.size - 1) View.VISIBLE else View.GONE
                    menuBinding.tvBacktrack.setOnClickListener {
                        showBacktrackDialog(data.msg_id.toString()) {
                            popup.dismiss()
                        }
                    }
                    // measure(0, 0) measures with unspecified size, so the popup's width and
                    // height are known before it is shown.
                    menuBinding.root.measure(0, 0)
                    // x centers the popup on the view and y places it just above. A view at x 100
                    // and 200 px wide with a 120 px popup gives x = 100 + 100 - 60 = 140.
                    popup.showAtLocation(
                        v,
                        Gravity.NO_GRAVITY,
                        location[0] + v.width / 2 - popup.contentView.measuredWidth / 2,
                        location[1] - popup.contentView.measuredHeight
                    )
                    true
                }
            }
            data.content?.let {
                SpannableUtils.showContent(itemBinding.tvMsg, it)
            }
            when (data.uiType) {
                Constants.MsgUIType.NARRATION -> {
                    itemBinding.llAiMsg.visibility = View.VISIBLE
                    itemBinding.tvMsg.visibility = View.VISIBLE
                    itemBinding.flVoiceMsg.visibility = View.GONE
                    itemBinding.llBubble.setPadding(
                        DimenUtils.dp2px(12f),
                        DimenUtils.dp2px(8f),
                        DimenUtils.dp2px(12f),
                        DimenUtils.dp2px(8f)
                    )
                    itemBinding.llBubble.background = DrawableCreator.Builder().setSolidColor(0xCC000000.toInt())
                        .setCornersRadius(DimenUtils.dp2px(8f).toFloat()).build()
                    // Only the newest story narration gets the clickable " 编辑" link, which opens
                    // the story editor with the character id and avatar.
                    if (data.msg_type == 20 && data.isLastStory == true) {
                        TextHelper.appendClickableText(
                            itemBinding.tvMsg, " 编辑", -1299166534
                        ) {
                            RouterUtils.navigate(
                                this, StoryAddFragment::class.java.canonicalName, bundleOf(
                                    "AI_USER_ID" to userInfo?.base_info?.ai_user_id,
                                    "AI_AVATAR" to userInfo?.base_info?.head_pic,
                                )
                            )
                        }
                    }
                }
                Constants.MsgUIType.AI_MSG -> {
                    itemBinding.ivVoicePlay.setOnClickListener {
                    }
                    itemBinding.ivVoiceMore.setOnClickListener {
                        BaseDialog(activity, R.layout.w) { _: Any?, dialog: Dialog ->
                            dialog.dismiss()
                        }
                            .setGravity(Gravity.BOTTOM)
                            .setWidth(ScreenUtils.getScreenWidth()).setWindowAnimations(R.style.b)
                            .show()
                    }
                    itemBinding.llAiMsg.visibility = View.VISIBLE
                    itemBinding.tvMsg.visibility = View.VISIBLE
                    // A blank duration shows "无语音" and keeps the voice frame hidden. Otherwise the
                    // frame shows the duration and plays the clip on tap.
                    if (data.audio_info?.audio_duration.isNullOrBlank()) {
                        itemBinding.tvVoiceDuration.text = "无语音"
                    } else {
                        itemBinding.flVoiceMsg.visibility = View.VISIBLE
                        itemBinding.tvVoiceDuration.text = "${data.audio_info?.audio_duration}″"
                        itemBinding.flVoiceMsg.setOnClickListener { v -> onVoiceClick(data, itemBinding, v) }
                    }
                    // Bubble and voice colors come from the message's own mode field: 0 picks one
                    // palette, and any other value picks the other.
                    itemBinding.llBubble.background = DrawableCreator.Builder().setSolidColor(
                        if (data.mode == 0) -445305781 else -447731097
                    ).setCornersRadius(DimenUtils.dp2px(8f).toFloat()).build()
                    itemBinding.tvVoiceDuration.background = DrawableCreator.Builder().setSolidColor(
                        if (data.mode == 0) -7521185 else -9813629
                    ).setCornersRadius(DimenUtils.dp2px(40f).toFloat()).build()
                    itemBinding.vVoiceTail.background = DrawableCreator.Builder().setSolidColor(
                        if (data.mode == 0) -7521185 else -9813629
                    ).setCornersRadius(
                        DimenUtils.dp2px(3f).toFloat(), 0f, DimenUtils.dp2px(10f).toFloat(), 0f
                    )
                        .build()
                    // Tapping the bubble toggles the rating bar.
                    itemBinding.llBubble.setOnClickListener {
                        itemBinding.ratingView.visibility =
                            if (itemBinding.ratingView.visibility == View.GONE) View.VISIBLE else View.GONE
                    }
                }
                Constants.MsgUIType.SUGGEST -> {
                    itemBinding.llMineMsg.visibility = View.VISIBLE
                    itemBinding.ivSuggestIcon.visibility = View.VISIBLE
                    itemBinding.tvSuggestTitle.visibility = View.VISIBLE
                    itemBinding.vSuggestLine.visibility = View.VISIBLE
                    itemBinding.tvMineMsg.text = data.content
                    // Tapping a suggestion sends its text as a message. Users who are not logged
                    // in go to login, and the row itself stays.
                    itemBinding.llSuggest.setOnClickListener {
                        if (!App.getInstance().isLogin()) {
                            activity?.let { LoginUtil.toLogin(it) }
                            return@setOnClickListener
                        }
                        data.content?.let { content ->
                            sendMsg(content) {
                            }
                        }
                    }
                }
                // Loading rows take their bubble color from the screen's current mode rather than
                // from the message.
                Constants.MsgUIType.LOADING -> {
                    itemBinding.llAiMsg.visibility = View.VISIBLE
                    itemBinding.ivMsg.visibility = View.VISIBLE
                    itemBinding.ivMsg.setImageResource(R.drawable.l)
                    val lp = itemBinding.ivMsg.layoutParams as ViewGroup.LayoutParams
                    lp.width = DimenUtils.dp2px(30f)
                    lp.height = DimenUtils.dp2px(20f)
                    itemBinding.ivMsg.layoutParams = lp
                    itemBinding.llBubble.background = DrawableCreator.Builder().setSolidColor(
                        if (mode == 0) -445305781 else -447731097
                    ).setCornersRadius(DimenUtils.dp2px(8f).toFloat()).build()
                }
                Constants.MsgUIType.MINE_MSG -> {
                    itemBinding.llMineMsg.visibility = View.VISIBLE
                    itemBinding.ivMineIcon.visibility = View.GONE
                    itemBinding.tvMineMsg.visibility = View.VISIBLE
                    itemBinding.tvMineMsg.text = data.content
                }
                // Memory rows show only the memory text with an appended "管理" link.
                Constants.MsgUIType.MEMORY -> {
                    itemBinding.tvMemory.visibility = View.VISIBLE
                    itemBinding.tvMemory.text = data.content
                    TextHelper.appendClickableText(
                        itemBinding.tvMemory, "管理", 14327293
                    ) {
                    }
                }
                else -> {}
            }
        }
        binding.rvMsg.smoothScrollToPosition(messageAdapter.itemCount - 1)
        // The previous listener is removed first, so reloads keep exactly one.
        msgScrollListener?.let { binding.rvMsg.removeOnScrollListener(it) }
        binding.rvMsg.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Scrolling up restores the 40dp fade. Reaching the last row sets a very large
                // fade length; for example, 2000 px × 0.7 × 200 = 280000.
                if (dy < 0) {
                    binding.rvMsg.setFadingEdgeLength(DimenUtils.dp2px(40f))
                }
                val layoutManager = binding.rvMsg.layoutManager as LinearLayoutManager
                if (layoutManager.findLastVisibleItemPosition() == messageAdapter.itemCount - 1) {
                    binding.rvMsg.setFadingEdgeLength((ScreenUtils.getScreenHeight() * 0.7 * 200).toInt())
                }
            }
        }.also { msgScrollListener = it })
    }

    /**
     * Voice clips are fetched per message id. A message without a msg_id does nothing.
     */
    private fun onVoiceClick(data: Message, itemBinding: MsgItemBinding, v: View) {
        data.msg_id?.let { msgId ->
            getVoiceInfo(
                msgId,
                itemBinding.flVoiceMsg
            )
        }
    }

    /**
     * Shows a banner for the first unopened picture, with a "more" icon when more than one is
     * waiting. A null list leaves the banner as it is.
     */
    private fun getUntreatedPic() {
        OneHttpClient.getInstance().getUntreatedPic(
            arrayOf<Pair<String, Any?>>("ai_user_id" to userInfo?.base_info?.ai_user_id),
            {
                val untreatedPicList = it.list
                if (untreatedPicList != null) {
                    val picLayout = binding.layoutUntreatedPic
                    if (untreatedPicList.size > 0) {
                        picLayout.llUntreatedPic.visibility = View.VISIBLE
                        picLayout.ivMorePic.visibility = if (untreatedPicList.size > 1) View.VISIBLE else View.GONE
                        ImageLoader.loadImage(
                            requireContext(),
                            untreatedPicList[0].pic_info?.pic_origin_urls?.get(0),
                            picLayout.ivUntreatedPic
                        )
                        // The tap removes the id from shownMsgIds and marks the message clicked.
                        // recvMsg then neither drops it as a duplicate nor defers it again, and
                        // opens the picture dialog.
                        picLayout.ivUntreatedPic.setOnClickListener {
                            shownMsgIds.remove(untreatedPicList[0].msg_id)
                            val message = untreatedPicList[0]
                            message.isClick = true
                            recvMsg(message)
                        }
                    }
                    // Closing only hides the banner; a later getUntreatedPic can show it again.
                    picLayout.ivClose.setOnClickListener {
                        picLayout.llUntreatedPic.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * The clip URL is stored in the view's tag. togglePlayback reads it as both the media URI and
     * the media id.
     */
    fun getVoiceInfo(msgId: String, view: View) {
        OneHttpClient.getInstance().getMessageVoice(
            arrayOf<Pair<String, Any?>>("msg_id" to msgId),
            { voiceInfo ->
                view.tag = voiceInfo.audio_info?.audio_url
                togglePlayback(view)
            })
    }

    /**
     * Hides the keyboard and clears the suggestion list and its loading row. The layout changes
     * for a closed keyboard happen in onKeyboardVisibilityChanged.
     */
    fun hideInputPanel() {
        KeyboardUtils.hideKeyboard(binding.etInputMsg)
        binding.llRecommendLoading.visibility = View.GONE
        binding.llRecommend.removeAllViews()
        binding.llRecommend.visibility = View.GONE
    }

    // 切换播放状态
    private fun togglePlayback(view: View) {
        // The first voice tap builds one player and starts it; later taps reuse that player.
        if (player == null) {
            val newPlayer = ExoPlayer.Builder(requireContext()).build()
            newPlayer.setMediaItem(
                MediaItem.Builder().setUri(
                    view.tag.toString()
                ).setMediaId(view.tag.toString()).build()
            )
            player = newPlayer
            player!!.prepare()
            player!!.setPlayWhenReady(true)
            player!!.play()
            return
        }
        // Tapping the same clip toggles between paused and playing. A different clip replaces item
        // 0, is prepared again and plays.
        if (player?.currentMediaItem?.mediaId == view.tag.toString()
        ) {
            player!!.setPlayWhenReady(!player!!.playWhenReady)
        } else {
            player!!.replaceMediaItem(
                0, MediaItem.Builder().setUri(
                    view.tag.toString()
                ).setMediaId(view.tag.toString()).build()
            )
            player!!.prepare()
            player!!.setPlayWhenReady(true)
            player!!.play()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChanged(user: User) {
        // login_type 0 blocks typing as for users who are not logged in; any other type allows
        // normal text input.
        binding.etInputMsg.setRawInputType(
            if (user.login_type == 0) InputType.TYPE_NULL else InputType.TYPE_CLASS_TEXT
        )
    }

    /**
     * None of these gesture callbacks consume the event, so only onFling reports a result.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return false
    }

    override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float
    ): Boolean {
        return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    companion object {
        /**
         * Writes the two argument keys that loadData reads.
         */
        fun newInstance(aiUserId: String, isStoryMode: Boolean): AIUserFragment {
            val fragment = AIUserFragment()
            // These keys must match what initData reads. initData reads both keys.
            fragment.arguments = bundleOf("aiUserId" to aiUserId, "isStoryMode" to isStoryMode)
            return fragment
        }

        // Calls from this screen's helper classes, under the names they use.
        fun addMessageWithDefaults(fragment: AIUserFragment, data: Message, isLast: Boolean = false) = fragment.addMessageItem(data, isLast)
        /**
         * These forwarders let code that holds a fragment reference reach private members.
         * addMessageWithDefaults leaves autoRecommend false.
         */
        fun loadUntreatedPic(fragment: AIUserFragment) = fragment.getUntreatedPic()
        fun getModeOf(fragment: AIUserFragment) = fragment.mode
    }

    /**
     * Appends without replacing a loading row and without requesting recommendations.
     */
    fun addMessageWithDefaults(data: Message) = addMessageItem(data)

}
