/*
 * Runs a group chat screen in which each channel of a group is a ViewPager2 page of
 * MessageListFragment, paired with a TabLayout of custom tab views and a side drawer that lists
 * the same channels. onResume rebuilds the ChatPresenter, enters the group once, starts a
 * heartbeat loop and calls fetchGroupDetail, which refreshes the header, channel pages, join
 * button, background theme and balance state. Tab and page callbacks, the input watchers and the
 * EventBus subscribers recvMsg and changeChannel all read and rewrite shared fields such as
 * channelId, groupDetail, channelList, fragmentsByChannel and atList. Mentions live in atList and
 * appear as coloured HTML spans in the input. They are stripped from the text on send and sent
 * separately as at_list. Nested binder classes fill the member-card and unfollow bottom sheets and
 * call back into the fragment.
 */
package app.chat2

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.GravityCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.BaseFragment
import app.ui.DialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.gyf.immersionbar.ImmersionBar
import com.meg7.widget.CircleImageView
import com.noober.background.drawable.DrawableCreator
import com.noober.background.view.BLLinearLayout
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIBaby
import com.welledor.huanhuan.data.AtBean
import com.welledor.huanhuan.data.Business
import com.welledor.huanhuan.data.Channel
import com.welledor.huanhuan.data.ChannelList
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.GroupDetail
import com.welledor.huanhuan.data.MemberCard
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.main.world.create.ChannelCreateFragment
import com.welledor.huanhuan.ui.main.world.setting.WorldSettingFragment
import com.welledor.onehttp.HttpResult
import com.welledor.onehttp.OneHttpClient
import com.tencent.imsdk.v2.V2TIMManager
import app.common.BackgroundExecutor
import app.common.ImageLoader
import app.common.KeyboardUtils
import app.common.ScreenUtils
import app.common.SpUtils
import app.databinding.ItemAiAvatarBinding
import app.databinding.ItemChannelBinding
import app.databinding.ItemChannelTabBinding
import app.databinding.MainBinding
import app.dialog2.AppDialogs
import app.chat.ChatFragmentListener
import app.chat.ChatPresenter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.chat.ChatFragment
import app.share.ShareDialogFragment
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.Navigator
import app.ui.util.StringResources as ResUtil
import app.ui.util.TextViewHelper
import app.ui.util.ToastUtil
import app.ui.util.ViewPagerHelper
import java.util.concurrent.TimeUnit
import android.app.Dialog
import androidx.viewpager2.widget.ViewPager2
import app.databinding.CommonBaseBinding
import app.databinding.ProfileDetailBindingBase
import app.common.LinkTextHelper
import app.memory.MemoryListFragment
import app.profile.ProfileFragment
import app.util.BundleUtils
import com.welledor.huanhuan.ui.detail.AIInfoFragment

/**
 * While resumed, the fragment is passed to ChatPresenter.setListener, and its keyboard overrides
 * below adjust the input area. Most UI refreshes go through fetchGroupDetail, so header, tabs and
 * balance views are re-bound on each response rather than updated in place.
 */
class GroupChatFragment : BaseFragment<MainBinding>(R.layout.fragment_group_chat), ChatFragmentListener {

    /** 余额为0或余额不足：底部显示解锁按钮 */
    var insufficientBalance = false
    /**
     * Set only by onKeyboardVisibilityChanged. hideKeyboardOrRun reads it to choose between hiding
     * the keyboard and running its callback.
     */
    var keyboardVisible = false
    /**
     * Last value from onKeyboardHeight. It is added to the keyboard height when the bottom bar is
     * lifted, so it must arrive before the visibility change that uses it.
     */
    var bottomInset = 0
    /**
     * Replaced on every onResume. onPause and onDestroy dereference it with !!, so they rely on at
     * least one onResume having created it.
     */
    var chatSession: ChatPresenter? = null
    /**
     * Set only by the exitGroup success callback. keepAlive checks it on each tick, so the
     * heartbeat stops at the next scheduled call rather than immediately.
     */
    var exited = false
    /**
     * Set by the changeChannel event. The next onResume then clears channels, pages and tabs so
     * that fetchGroupDetail rebuilds the pager from scratch.
     */
    var needReload = false
    /**
     * Makes the EXTRA_DATA auto-click on the invite button happen at most once, although
     * fetchGroupDetail runs many times.
     */
    var autoClickDone = false
    var groupId: Int = 0
    /**
     * Starts from the arguments, but each group detail response, page selection, drawer tap and
     * some events overwrite it. Requests and message routing always use its current value.
     */
    var channelId: Int = 0
    /**
     * Refreshed after every group detail fetch from the saved user. When true, updateChargeState
     * hides the cost pill and checkBalance skips the once-only dialog.
     */
    var isVip = false
    var isYearVip = false
    /**
     * Guards against overlapping sends. A send attempted while one is in flight is dropped, not
     * queued, and both request callbacks reset the flag.
     */
    var sendingMsg = false
    /**
     * Mentions in the current draft. Their names are searched for in the input text to colour
     * them, to delete a whole mention on backspace, and to strip them from the sent content.
     */
    var atList: MutableList<AtBean> = ArrayList()
    /**
     * Data source for both the pager adapter and the tab mediator, so list index, page position
     * and tab position line up. The optional add-channel tab sits just after the last index.
     */
    var channelList: MutableList<ChannelList> = ArrayList()
    // 根据 channelId 定位对应的 MessageListFragment
    var fragmentsByChannel: HashMap<Int, MessageListFragment> = HashMap()
    /**
     * Only the first resume enters the group. Later resumes only refetch detail.
     */
    var firstResume = true
    // 默认浅色模式
    var lightTheme = true
    /**
     * An empty default until the first detail response, so every read below goes through null-safe
     * access.
     */
    var groupDetail: GroupDetail = GroupDetail()
    /**
     * Message ids already handled by recvMsg, used to drop duplicates. Ids are only added and
     * never removed while the fragment lives.
     */
    val receivedMsgIds: MutableList<String> = ArrayList()
    /**
     * These three hold the listeners attached by the previous setupChannelPager run, so a rebuild
     * can detach or unregister them first instead of stacking duplicate callbacks.
     */
    private var channelPageListener: ChannelPageListener? = null
    private var channelTabListener: TabLayout.OnTabSelectedListener? = null
    private var channelTabMediator: TabLayoutMediator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registering here and unregistering in onDestroyView keeps the subscribers, which touch
        // binding, active only while the view exists.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onBackPressed(): Boolean {
        // The exit request is sent without waiting. Its success only sets exited to stop the
        // heartbeat, and the activity finishes right away, so the result arrives after the screen
        // has closed.
        OneHttpClient.getInstance().exitGroup(arrayOf<Pair<String, Any?>>("group_id" to groupId), {
            exited = true
        })
        finishActivity()
        // Returning true marks the back press as handled.
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter created by the last onResume.
        chatSession!!.release()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun onPause() {
        super.onPause()
        // Detaches the listener while paused. The presenter itself stays alive until the next
        // onResume releases and replaces it.
        chatSession!!.setListener(null)
    }

    override fun onResume() {
        super.onResume()
        // Releasing before recreating keeps only one live presenter per resume.
        chatSession?.release()
        chatSession = ChatPresenter(activity)
        // start is posted to a later main-thread message, while setListener on the next line runs
        // at once, so the listener is attached before the presenter starts.
        Handler().post { chatSession?.start() }
        chatSession!!.setListener(this)

        // After a channel event, clearing fragmentsByChannel makes fetchGroupDetail call
        // loadChannels. setupChannelPager then passes its empty-map check and rebuilds the
        // adapter, tabs and listeners.
        if (needReload) {
            needReload = false
            channelList.clear()
            fragmentsByChannel.clear()
            binding.tabLayout.removeAllTabs()
        }

        if (firstResume) {
            firstResume = false
            // The heartbeat and the first detail fetch start only after entering succeeds. On
            // failure the screen closes.
            OneHttpClient.getInstance().enterGroup(arrayOf<Pair<String, Any?>>("group_id" to groupId), {
                keepAlive()
                fetchGroupDetail()
            }, {
                finishActivity()
            })
        } else {
            fetchGroupDetail()
        }
    }

    override fun loadData() {
        // Missing arguments fall back to 0 for both ids.
        groupId = arguments?.getInt("EXTRA_ID") ?: 0
        channelId = arguments?.getInt("EXTRA_ID_2") ?: 0
        binding.ivOnline.setColorFilter(Color.parseColor("#26CA68"))

        with(ClickGuard) {
            binding.ivSetting.avoidFastClick(true) {
                Navigator.startFragment(
                    this@GroupChatFragment,
                    WorldSettingFragment::class.java.canonicalName,
                    bundleOf("EXTRA_ID" to groupId)
                )
            }
        }

        // First watcher: when a plain insertion leaves the text ending in "@", it removes that
        // "@", re-renders the existing mention colours and opens the mention picker.
        binding.etInputMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // before == 0 means nothing was replaced, so this is a pure insertion. Example:
                // typing "@" after "hi" gives before 0 and text "hi@". Deleting back to a trailing
                // "@" does not reopen the picker.
                if (before == 0) {
                    // 输入了@：去掉该字符并弹出选择成员的弹框
                    if (binding.etInputMsg.text.toString().endsWith("@")) {
                        // This setText re-enters the watcher with before equal to the old length,
                        // which is at least 1, so this branch is not taken a second time.
                        binding.etInputMsg.setText(
                            binding.etInputMsg.text?.toString()?.substring(
                                0,
                                Math.max(0, (binding.etInputMsg.text?.length ?: 1) - 1)
                            )
                        )
                        // Each pass reads the input back as plain text and wraps one mention's
                        // "@name" in a colour tag before setting it as HTML.
                        atList.forEach {
                            with(TextViewHelper) { binding.etInputMsg.setHtmlText(
                                binding.etInputMsg.text?.toString()?.replace(
                                    "@${it.name}",
                                    "<font color='#B55BEA'>@${it.name}</font>"
                                ) ?: ""
                            ) }
                        }

                        // Builds a comma-separated id list from the selected channel's bound AIs
                        // plus its floating AIs. Example: bound [a1] and float [a2] give "a1,a2".
                        // A null bound list yields "" even if floating AIs exist.
                        val aiIdsStr = groupDetail.selected_channel?.bind_ai_list?.toMutableList()?.let { list ->
                            list.addAll(groupDetail.selected_channel?.float_ai_list ?: ArrayList<AIBaby>())
                            list.map { it.ai_user_id }.joinToString(",")
                        } ?: ""

                        // The picker gets the group id and AI ids. Its selection reaches
                        // mentionMember through AtBeanHandler, where the usual mention rules still
                        // apply.
                        val dialog = MentionDialog(groupId, aiIdsStr)
                        dialog.setListener(AtBeanHandler())
                        dialog.show(this@GroupChatFragment.childFragmentManager, "")
                        return
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        // Second watcher: it keeps atList in step with the text, clearing it when the input is
        // blank and deleting a whole mention once the text just before the cursor is exactly
        // "@name".
        binding.etInputMsg.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                try {
                    if (binding.etInputMsg.text.toString().isBlank()) {
                        atList.clear()
                    } else {
                        for (bean in atList) {
                            // The start offset is cursor - name length - 1, one extra for the "@".
                            // Example: "@Ann" with the cursor at 4 gives 4-3-1 = 0, and
                            // subSequence(0,4) is "@Ann". A null name counts as length 1 here.
                            if (binding.etInputMsg.selectionEnd - Math.max(0, bean.name?.length ?: 1) - 1 >= 0) {
                                val beforeCursor = binding.etInputMsg.text?.subSequence(
                                    binding.etInputMsg.selectionEnd - Math.max(0, bean.name?.length ?: 1) - 1,
                                    binding.etInputMsg.selectionEnd
                                )?.toString()
                                // 光标前是完整的 @名字 时整体删除
                                if (beforeCursor == "@${bean.name}") {
                                    // Taken before setText, because setText resets the selection.
                                    // It is where the removed mention began, and the cursor is put
                                    // back there.
                                    val index = binding.etInputMsg.selectionEnd - (bean.name?.length ?: 0) - 1
                                    // String.replace removes every occurrence of "@name" in the
                                    // text, not only the one at the cursor.
                                    binding.etInputMsg.setText(
                                        binding.etInputMsg.text?.toString()?.replace("@${bean.name}", "")
                                    )
                                    atList.remove(bean)

                                    // After the removal, the text is plain again, so the remaining
                                    // mentions are re-wrapped in colour tags and set as HTML.
                                    var newMsg = binding.etInputMsg.text?.toString()
                                    for (other in atList) {
                                        newMsg = newMsg?.replace(
                                            "@${other.name}",
                                            "<font color='#B55BEA'>@${other.name}</font>"
                                        )
                                    }

                                    with(TextViewHelper) { binding.etInputMsg.setHtmlText(newMsg ?: "") }
                                    binding.etInputMsg.setSelection(index)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        })

        // 禁止手势滑出侧边栏
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Does nothing for a null business. Otherwise it may show a once-only top-up dialog, then
     * works out whether the balance covers one message and passes that to updateChargeState.
     */
    private fun checkBalance(business: Business?, showVIPDialog: Boolean = true) {
        if (business != null) {
            if (context == null) {
                return
            }
            val consumeGuide = groupDetail.consume_guide
            // The dialog is considered only for consume type 0 when the electricity total is
            // exactly 0. A null total does not match.
            if (consumeGuide != null && consumeGuide.consume_type == 0 && business.electricity_remain_total == 0) {
                // Bails out unless the fragment is attached and its activity is alive, because the
                // dialog below needs requireActivity. && binds tighter than ||, so the finishing
                // and destroyed checks apply only when an activity exists.
                if (!isAdded || context == null || activity != null
                    && (requireActivity().isFinishing || requireActivity().isDestroyed)
                ) {
                    return
                }
                if (!isVip && showVIPDialog) {
                    // The stored flag is set before showing, so this dialog appears once for as
                    // long as the preference persists, whatever the user picks.
                    if (!SpUtils.getInstance().getBoolean("STONE_DIALOG_TIPS_GROUP")) {
                        SpUtils.getInstance().putBoolean("STONE_DIALOG_TIPS_GROUP", true)
                        AppDialogs.showConfirmDialog(
                            requireActivity(),
                            "电量用尽!",
                            content = "是否使用幻石，或激活月卡获得无限电量",
                            contentSize = 12f,
                            cancelText = "是",
                            confirmText = "解锁畅聊",
                            callback = { _, _ ->
                                Navigator.openUrl(this, App.getInstance().getConfig()?.wallet_url)
                            }
                        )
                    }
                }
            }

            // Consume type 0 accepts electricity first and falls back to stones. Example: price 2
            // electricity or 3 stones with electricity 0 and stones 5 gives false, and with stones
            // 2 gives true. Type 1 checks stones only and type 2 electricity only. Any other type
            // is false. Null balances count as 0.
            val noMoney = when (groupDetail.consume_guide?.consume_type) {
                0 -> {
                    val electricity = business.electricity_remain_total ?: 0
                    // A null price counts as 0, so any balance covers it.
                    if (electricity >= (groupDetail.consume_guide?.consume_electricity ?: 0)) {
                        false
                    } else {
                        val stone = business.phantom_stone_remain_total ?: 0
                        stone < (groupDetail.consume_guide?.consume_phantom_stone ?: 0)
                    }
                }
                1 -> {
                    val stone = business.phantom_stone_remain_total ?: 0
                    stone < (groupDetail.consume_guide?.consume_phantom_stone ?: 0)
                }
                2 -> {
                    val electricity = business.electricity_remain_total ?: 0
                    electricity < (groupDetail.consume_guide?.consume_electricity ?: 0)
                }
                else -> false
            }
            updateChargeState(noMoney)
        }
    }

    /**
     * Stores the flag, hides an open keyboard when short, shows the price pill for non-VIP users
     * and, when short, swaps the input for an unlock button. It never shows the input again;
     * updateJoinButton does that for members.
     */
    private fun updateChargeState(noMoney: Boolean, tips: String? = null, toCharge: Boolean? = false) {
        insufficientBalance = noMoney
        if (noMoney) {
            hideKeyboardOrRun()
        }
        if (!isVip) {
            binding.tvCost.visibility = View.VISIBLE
            // The pill shows the stone price for consume type 1 and the electricity price for all
            // other types, with the matching icon below.
            binding.tvCost.text = if (groupDetail.consume_guide?.consume_type == 1) {
                groupDetail.consume_guide?.consume_phantom_stone.toString()
            } else {
                groupDetail.consume_guide?.consume_electricity.toString()
            }
            val drawable = ContextCompat.getDrawable(
                requireContext(),
                if (groupDetail.consume_guide?.consume_type == 1) R.drawable.ic_stone else R.drawable.ic_electricity
            )
            // setCompoundDrawables draws only drawables that have bounds, unlike the
            // WithIntrinsicBounds variant, so the size is set here from the drawable's minimum
            // dimensions.
            drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            binding.tvCost.setCompoundDrawables(drawable, null, null, null)
        } else {
            binding.tvCost.visibility = View.GONE
        }
        if (insufficientBalance) {
            binding.llInput.visibility = View.INVISIBLE
            binding.tvJoin.visibility = View.VISIBLE
            binding.tvJoin.text = "解锁畅聊"
            binding.tvJoin.setTextColor(Color.parseColor("#ffffff"))
            binding.tvJoin.background = DrawableCreator.Builder()
                .setCornersRadius(DimenUtil.dp2px(100f).toFloat())
                .setSolidColor(Color.parseColor("#904ABA")).build()
            with(ClickGuard) {
                // Each call sets a new click listener, which replaces any earlier one on tvJoin.
                binding.tvJoin.clickWithThrottle {
                    Navigator.openUrl(this@GroupChatFragment, App.getInstance().getConfig()?.wallet_url)
                }
            }
            // Only the send-failure path passes toCharge. It shows a toast, then opens the wallet
            // URL 800 ms later through the background executor.
            if (toCharge == true) {
                ToastUtil.showToast(this, tips ?: ResUtil.getString(this, R.string.tip_balance_not_enough))
                BackgroundExecutor.schedule({
                    Navigator.openUrl(this, App.getInstance().getConfig()?.wallet_url)
                }, 800L, TimeUnit.MILLISECONDS)
            }
        }
    }

    /**
     * Rebuilds the right-hand AI avatar column from the selected channel's bound and floating AIs.
     * Tapping an avatar opens its member card as type 0, and a long press mentions it as type 0.
     */
    fun showChannelAiAvatars() {
        binding.llAiAvatars.removeAllViews()
        // The old views are cleared before this check, so a channel with no bound list ends up
        // with an empty column.
        val list = groupDetail.selected_channel?.bind_ai_list?.toMutableList() ?: return
        groupDetail.selected_channel?.float_ai_list?.let { list.addAll(it) }
        for (baby in list) {
            // Inflating and requireContext need an attached fragment, so the loop stops if the
            // fragment is detached partway through.
            if (!isAdded) {
                return
            }
            val itemBinding = DataBindingUtil.inflate<ItemAiAvatarBinding>(
                layoutInflater, R.layout.item_ai_avatar, null, false
            )
            ImageLoader.loadAvatar(requireContext(), baby.head_pic, itemBinding.ivAvatar)
            with(ClickGuard) {
                itemBinding.root.clickWithThrottle {
                    baby.ai_user_id?.let { showMemberInfo(0, it) }
                }
            }
            itemBinding.root.setOnLongClickListener {
                mentionMember(0, baby.ai_user_id ?: "")
                // Returning true consumes the long press, so the throttled click does not also
                // fire.
                true
            }
            binding.llAiAvatars.addView(itemBinding.root)
        }
    }

    /**
     * If the IM SDK reports logged out, this logs in and calls itself again from the login
     * callback, which repeats the login check. The caller's callback receives the server msg_id,
     * or "" when it is null.
     */
    fun sendMessage(content: String, callback: ((String) -> Unit)?) {
        Log.d("imsdk 111", V2TIMManager.getInstance().loginStatus.toString())
        // IM 未登录时先登录再重新发送
        if (V2TIMManager.getInstance().loginStatus == V2TIMManager.V2TIM_STATUS_LOGOUT) {
            App.getInstance().loginIm(callback = { sendMessage(content, callback) })
            return
        }
        Log.d("imsdk 111", V2TIMManager.getInstance().loginStatus.toString())
        if (sendingMsg) {
            return
        }
        sendingMsg = true
        // The content is expected to be stripped of "@name " already, since the mentions go
        // separately as the whole at_list.
        OneHttpClient.getInstance().sendGroupMessage(
            arrayOf<Pair<String, Any?>>("channel_id" to channelId, "content" to content, "at_list" to atList),
            { sendMsg ->
                sendingMsg = false
                Log.d("imsdk 111", "send msg succ")
                callback?.invoke(sendMsg.msg_id ?: "")
            },
            { e ->
                sendingMsg = false
                Log.d("imsdk 111", "send msg fail")
                // Only HttpResult.Exception failures are handled. Code 10003 switches to the
                // unlock state with a toast and a wallet redirect. Other codes toast their
                // message, since the client's own error toast is turned off below.
                if (e is HttpResult.Exception) {
                    if (e.code == 10003) {
                        updateChargeState(true, toCharge = true)
                    } else {
                        ToastUtil.toast(e, e.message)
                    }
                }
            },
            showErrorToast = false
        )
    }

    fun mentionMember(idType: Int, idStr: String) {
        if (groupDetail.mine_member?.member != null) {
            if (groupDetail.mine_member?.type == 4) {
                return
            }
            if (atList.firstOrNull { it.id == idStr } != null) {
                return
            }
            if (idStr == groupDetail.mine_member?.user?.user_id) {
                return
            }
            // Allows a mention only when the input holds nothing beyond the mentions already
            // present. Example: atList [Ann] joins to "@Ann " (5 chars), so an input of "@Ann hi"
            // (7) is rejected. With an empty atList, any non-empty input is rejected.
            if ((binding.etInputMsg.text?.length ?: 0) > atList.joinToString("") { "@" + it.name + " " }.length) {
                return
            }
            OneHttpClient.getInstance().getMemberCard(
                arrayOf<Pair<String, Any?>>(
                    "group_id" to groupId, "type" to idType, "id" to idStr, "channel_id" to channelId
                ),
                { memberCard ->
                    if (memberCard.in_channel == false) {
                        ToastUtil.toast(this, "该AI目前不在当前频道")
                        return@getMemberCard
                    }
                    val bean = AtBean()
                    bean.type = idType
                    bean.id = idStr
                    // Type 1 takes the name from the human user part of the card, and every other
                    // type takes it from the AI part.
                    bean.name = if (idType == 1) memberCard.user?.name else memberCard.ai_user?.name
                    atList.add(bean)
                    val name = if (idType == 1) memberCard.user?.name else memberCard.ai_user?.name
                    // Appends to the plain text of the input, then wraps each "@name " in the text
                    // in a colour tag. Example: "@Ann " followed by a new "@Bob " leaves both
                    // names coloured.
                    var html = "${binding.etInputMsg.text}@$name "
                    for (at in atList) {
                        html = html.replace(
                            "@" + at.name + " ",
                            "<font color='#B55BEA'>@" + at.name + " </font>"
                        )
                    }
                    with(TextViewHelper) { binding.etInputMsg.setHtmlText(html) }
                    // Puts the cursor at the end of the rebuilt text.
                    binding.etInputMsg.setSelection(binding.etInputMsg.text?.length ?: 0)
                }
            )
        }
    }

    /**
     * Relation types 0 and 2 render a filled follow button that follows on tap. Other types render
     * an outlined button with an icon that opens the unfollow sheet. The chat button uses the
     * inverse colours, and the optional callback runs after navigating to chat.
     */
    fun bindFollowState(profile: User, binding: ProfileDetailBindingBase, callback: (() -> Unit)? = null) {
        // Unknown relation types get an empty label but still take the outlined style.
        binding.tvFollow.text = when (profile.relation_type) {
            0 -> "关注"
            1 -> "已关注"
            2 -> "回关"
            3 -> "好友"
            else -> ""
        }
        binding.tvFollow.setTextColor(
            Color.parseColor(
                if (profile.relation_type == 0 || profile.relation_type == 2) "#ffffff" else "#904ABA"
            )
        )
        binding.btnFollow.background = DrawableCreator.Builder()
            .setCornersRadius(DimenUtil.dp2px(8f).toFloat())
            .setSolidColor(
                Color.parseColor(
                    if (profile.relation_type == 0 || profile.relation_type == 2) "#904ABA" else "#ffffff"
                )
            )
            .setStrokeWidth(
                if (profile.relation_type == 0 || profile.relation_type == 2) 0f else DimenUtil.dp2px(1f).toFloat()
            )
            .setStrokeColor(Color.parseColor("#904ABA")).build()
        binding.ivFollowIcon.visibility =
            if (profile.relation_type == 0 || profile.relation_type == 2) View.GONE else View.VISIBLE
        with(ClickGuard) {
            binding.btnFollow.clickWithThrottle {
                if (profile.relation_type == 0 || profile.relation_type == 2) {
                    // Type 0 in this request follows the user. The returned relation is stored on
                    // the same profile object and the buttons are re-bound, which replaces both
                    // click listeners.
                    OneHttpClient.getInstance().followUser(
                        arrayOf<Pair<String, Any?>>("type" to 0, "profile_id" to profile.user_id),
                        { user ->
                            profile.relation_type = user.relation_type
                            bindFollowState(profile, binding)
                        }
                    )
                } else {
                    // Any relation other than 0 or 2 opens a bottom sheet that can lead to
                    // unfollowing. It is bound by UnfollowDialogBinder, which re-binds these same
                    // views afterwards.
                    DialogBuilder(
                        requireActivity(),
                        R.layout.dialog_user_follow,
                        UnfollowDialogBinder(profile, this@GroupChatFragment, binding)
                    )
                        .setGravity(Gravity.BOTTOM)
                        .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setCancelable(true)
                        .setWindowAnimations(R.style.BottomDialog)
                        .showDelayed()
                }
            }
        }
        binding.btnChat.setTextColor(
            Color.parseColor(
                if (profile.relation_type == 0 || profile.relation_type == 2) "#904ABA" else "#ffffff"
            )
        )
        binding.btnChat.background = DrawableCreator.Builder()
            .setCornersRadius(DimenUtil.dp2px(8f).toFloat())
            .setSolidColor(
                Color.parseColor(
                    if (profile.relation_type == 0 || profile.relation_type == 2) "#ffffff" else "#904ABA"
                )
            )
            .setStrokeWidth(
                if (profile.relation_type == 0 || profile.relation_type == 2) DimenUtil.dp2px(1f).toFloat() else 0f
            )
            .setStrokeColor(Color.parseColor("#904ABA")).build()
        with(ClickGuard) {
            binding.btnChat.clickWithThrottle {
                Navigator.startFragment(
                    this@GroupChatFragment,
                    ChatFragment::class.java.canonicalName,
                    bundleOf("EXTRA_ID" to profile.user_id)
                )
                callback?.invoke()
            }
        }
    }

    /**
     * Members whose type is not 4 get the input bar and nothing else changes. Everyone else gets
     * the private mask (when the group is private) and a join button. Its label is chosen in
     * order: member type 4, then group full, then the group's join_type.
     */
    fun updateJoinButton() {
        val member = groupDetail.mine_member?.member
        if (member != null && groupDetail.mine_member?.type != 4) {
            binding.tvJoin.visibility = View.GONE
            binding.llInput.visibility = View.VISIBLE
            return
        }
        showPrivateMask()
        binding.tvJoin.visibility = View.VISIBLE
        binding.llInput.visibility = View.INVISIBLE
        // Fullness is plain equality of the max and the current count. If both are null they
        // compare equal and the group counts as full.
        val isFull = groupDetail.group_member_max_total == groupDetail.member_total
        binding.tvJoin.text = when {
            groupDetail.mine_member?.type == 4 -> "无法加入"
            isFull -> "小世界已满，无法加入"
            else -> when (groupDetail.group?.join_type) {
                0 -> "加入小世界"
                1 -> if (groupDetail.is_apply_join == true) "申请待通过" else "申请加入小世界"
                2 -> "该群不可加入"
                else -> ""
            }
        }
        binding.tvJoin.setTextColor(
            Color.parseColor(
                if (isFull || groupDetail.mine_member?.type == 4) "#80151515" else "#ffffff"
            )
        )
        binding.tvJoin.background = DrawableCreator.Builder()
            .setCornersRadius(DimenUtil.dp2px(100f).toFloat())
            .setSolidColor(
                Color.parseColor(
                    if (isFull || groupDetail.mine_member?.type == 4) "#EDEDEE" else "#904ABA"
                )
            ).build()
        // Joining is possible for join type 0, or for type 1 when is_apply_join is exactly false.
        // A null value blocks it, just like a pending application.
        val canJoinType = groupDetail.group?.join_type == 0 ||
            (groupDetail.group?.join_type == 1 && groupDetail.is_apply_join == false)
        // The dim alpha ignores member type 4, but isEnabled below also blocks type 4, so such a
        // button can look active while not responding.
        binding.tvJoin.alpha = if (canJoinType && groupDetail.group_member_max_total != groupDetail.member_total) 1.0f else 0.4f
        binding.tvJoin.isEnabled = canJoinType &&
            groupDetail.group_member_max_total != groupDetail.member_total &&
            groupDetail.mine_member?.type != 4
        with(ClickGuard) {
            binding.tvJoin.avoidFastClick(true) {
                // Join source defaults to 2 when the arguments lack it, and the invite link and
                // inviter id default to "".
                OneHttpClient.getInstance().joinGroup(
                    arrayOf<Pair<String, Any?>>(
                        "group_id" to groupId,
                        "channel_id" to channelId,
                        "source" to arguments?.getInt("JOIN_GROUP_TYPE", 2),
                        "invite_url" to arguments?.getString("JOIN_GROUP_LINK", ""),
                        "invite_user_id" to arguments?.getString("JOIN_GROUP_INVITE_ID", "")
                    ),
                    {
                        // After joining, join type 0 shows the input at once, hides the mask,
                        // shows the intro bubble and refetches detail. Join type 1 marks the
                        // application pending locally and re-runs this method so the button shows
                        // the pending state disabled.
                        val joinType = groupDetail.group?.join_type
                        if (joinType == 0) {
                            binding.tvJoin.visibility = View.GONE
                            binding.llInput.visibility = View.VISIBLE
                            binding.viewPrivateMask.visibility = View.GONE
                            showGroupIntroTips()
                            fetchGroupDetail()
                        } else if (joinType == 1) {
                            groupDetail.is_apply_join = true
                            updateJoinButton()
                        }
                    }
                )
            }
        }
    }

    /**
     * Only groups with visibility_type 0 get the mask. It covers the chat, locks the drawer shut
     * and shows the group's picture, name, up to five AI and five human avatars, and the AI and
     * member counts.
     */
    fun showPrivateMask() {
        if (groupDetail.group?.visibility_type == 0) {
            binding.viewPrivateMask.visibility = View.VISIBLE
            binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            // 拦截遮罩下方的点击
            with(ClickGuard) {
                // The empty handler consumes taps on the mask so the views underneath never
                // receive them.
                binding.viewPrivateMask.clickWithThrottle { }
            }
            ImageLoader.load(requireContext(), groupDetail.group?.head_url, binding.privateMask.ivBg)
            binding.privateMask.tvName.text = groupDetail.group?.name
            binding.privateMask.tvDesc.visibility = View.GONE
            // Takes at most the first five. Example: 8 AIs give indices 0 to 4, and 3 AIs give all
            // 3. A null list passes null, which just clears the stack.
            val aiAvatars = groupDetail.bind_ai_list
                ?.subList(0, Math.min(5, groupDetail.bind_ai_list?.size ?: 0))
                ?.map { it.head_pic ?: "" }
            showAvatarStack(aiAvatars, binding.privateMask.rlAiAvatarList)
            val humanAvatars = groupDetail.members
                ?.subList(0, Math.min(5, groupDetail.members?.size ?: 0))
                ?.map { it.head_url ?: "" }
            showAvatarStack(humanAvatars, binding.privateMask.rlHumanAvatarList)
            // Shown as current/max, for example "3/10".
            binding.privateMask.tvAiCount.text = "${groupDetail.bind_ai_total}/${groupDetail.group_bind_ai_max_total}"
            binding.privateMask.tvMemberCount.text = "${groupDetail.member_total}/${groupDetail.group_member_max_total}"
        }
    }

    /**
     * Clears the container, then adds one ringed frame per URL in list order, so later avatars are
     * drawn on top of earlier ones.
     */
    private fun showAvatarStack(avatarList: List<String>?, rlAiAvatarList: RelativeLayout) {
        rlAiAvatarList.removeAllViews()
        avatarList?.forEachIndexed { index, url ->
            val frame = FrameLayout(requireContext())
            // LinearLayout.LayoutParams extends MarginLayoutParams, so the updateLayoutParams cast
            // below succeeds. Inside a RelativeLayout with no alignment rules, each frame sits at
            // the top-left and only its left margin sets its position.
            frame.layoutParams = LinearLayout.LayoutParams(DimenUtil.dp2px(17f), DimenUtil.dp2px(17f))
            frame.background = DrawableCreator.Builder()
                .setStrokeWidth(DimenUtil.dp2px(1f).toFloat())
                .setShape(DrawableCreator.Shape.Oval)
                .setStrokeColor(Color.parseColor("#ffffff")).build()
            // 头像依次错开叠放
            frame.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Each 17 dp frame shifts 15 dp further in, so neighbours overlap by 2 dp.
                // Example: index 2 gets a 30 dp left margin.
                leftMargin = DimenUtil.dp2px(15f) * index
            }
            val avatar = CircleImageView(requireContext())
            // The 15 dp image centred in the 17 dp frame leaves 1 dp on each side for the 1 dp
            // white stroke.
            avatar.layoutParams = FrameLayout.LayoutParams(DimenUtil.dp2px(15f), DimenUtil.dp2px(15f))
            avatar.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.CENTER
            }
            ImageLoader.loadAvatar(requireContext(), url, avatar)
            frame.addView(avatar)
            rlAiAvatarList.addView(frame)
        }
    }

    /**
     * Null when the current channel's page has not been created yet or the map was just cleared.
     * Callers therefore use safe calls.
     */
    fun currentMessageFragment(): MessageListFragment? {
        return fragmentsByChannel[channelId]
    }

    /**
     * Builds a small purple tag view with a 4 dp left margin, one line of 11sp text and a rounded
     * light background.
     */
    fun createLabelView(label: String): TextView {
        val view = TextView(context)
        val params = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(DimenUtil.dp2px(4f), 0, 0, 0)
        view.layoutParams = params
        view.text = label
        view.setTextColor(Color.parseColor("#904ABA"))
        view.textSize = 11f
        view.setLines(1)
        view.setPadding(DimenUtil.dp2px(4f), DimenUtil.dp2px(2f), DimenUtil.dp2px(4f), DimenUtil.dp2px(2f))
        view.background = DrawableCreator.Builder()
            .setCornersRadius(DimenUtil.dp2px(4f).toFloat())
            .setSolidColor(Color.parseColor("#FAF3FF")).build()
        return view
    }

    /**
     * Replaces channelList with the server's list and asks setupChannelPager to build, which it
     * does only while fragmentsByChannel is empty. It then updates the unread dot and rebuilds the
     * drawer rows.
     */
    fun loadChannels() {
        OneHttpClient.getInstance().getChannelList(arrayOf<Pair<String, Any?>>("group_id" to groupId), { bean ->
            bean.data_list?.let {
                // A null data_list keeps the old channelList and skips the pager setup, though the
                // drawer is still cleared below.
                channelList = it.toMutableList()
                setupChannelPager()
            }
            binding.viewUnreadDot.visibility = View.GONE
            // Any channel whose unread_total is not 0 shows the dot. A null total also counts,
            // since null != 0.
            val unreadChannel = bean.data_list?.firstOrNull { it.unread_total != 0 }
            if (unreadChannel != null) {
                binding.viewUnreadDot.visibility = View.VISIBLE
            }
            // Cleared first because showChannelDrawer only appends rows.
            binding.channelDrawer.llChannels.removeAllViews()
            showChannelDrawer(bean)
        })
    }

    /**
     * Inflates a fresh view on every call, so callers replace tab.customView instead of changing
     * the old view. A normal tab shows the channel's picture or name, an unread dot and a
     * selection indicator. The add tab shows a plus icon that opens channel creation.
     */
    fun createChannelTab(channel: ChannelList, pos: Int, isAdd: Boolean, isSelected: Boolean = false): BLLinearLayout {
        val tabBinding = DataBindingUtil.inflate<ItemChannelTabBinding>(
            layoutInflater, R.layout.item_channel_tab, null, false
        )
        if (!isAdd) {
            // The indicator is dark on a plain background and white over a background image, so it
            // stays visible on either.
            tabBinding.viewIndicator.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
            tabBinding.viewIndicator.background = DrawableCreator.Builder()
                .setCornersRadius(DimenUtil.dp2px(2f).toFloat())
                .setSolidColor(
                    Color.parseColor(if (channel.channel?.chat_bg_url.isNullOrBlank()) "#151515" else "#ffffff")
                ).build()
            if (!channel.channel?.head_url.isNullOrBlank()) {
                tabBinding.ivAvatar.visibility = View.VISIBLE
                ImageLoader.load(requireContext(), channel.channel?.head_url, tabBinding.ivAvatar)
            } else {
                tabBinding.tvAvatarText.visibility = View.VISIBLE
                tabBinding.tvAvatarText.text = channel.channel?.name
                tabBinding.tvAvatarText.background = DrawableCreator.Builder()
                    .setCornersRadius(DimenUtil.dp2px(6f).toFloat())
                    .setSolidColor(Color.parseColor(channel.channel?.chat_bg_color)).build()
            }
            // The unread dot hides only for exactly 0. A null count shows it.
            tabBinding.viewUnread.visibility = if (channel.unread_total == 0) View.GONE else View.VISIBLE
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.leftMargin = DimenUtil.dp2px(16f)
            tabBinding.root.layoutParams = params
            with(ClickGuard) {
                tabBinding.root.clickWithThrottle {
                    // Moving the pager fires ChannelPageListener, which switches channelId and
                    // refetches. The draft is cleared here, and atList is cleared there.
                    binding.viewPager.currentItem = pos
                    binding.etInputMsg.setText("")
                }
            }
        } else {
            tabBinding.viewIndicator.visibility = View.INVISIBLE
            tabBinding.ivAdd.visibility = View.VISIBLE
            val params = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            params.leftMargin = DimenUtil.dp2px(16f)
            tabBinding.root.layoutParams = params
            // The add tab's colours follow whichever channel is passed. setupChannelPager passes
            // an empty ChannelList, which counts as a plain background, and onTabSelected passes
            // the newly selected channel.
            tabBinding.ivAdd.setColorFilter(
                Color.parseColor(if (channel.channel?.chat_bg_url.isNullOrBlank()) "#151515" else "#ffffff")
            )
            tabBinding.ivAdd.background = DrawableCreator.Builder()
                .setCornersRadius(DimenUtil.dp2px(8f).toFloat())
                .setStrokeWidth(
                    if (!channel.channel?.chat_bg_url.isNullOrBlank()) DimenUtil.dp2px(1f).toFloat() else 0f
                )
                .setStrokeColor(Color.parseColor("#33FFFFFF"))
                .setSolidColor(
                    Color.parseColor(if (!channel.channel?.chat_bg_url.isNullOrBlank()) "#40151515" else "#EDEDEE")
                ).build()
            with(ClickGuard) {
                tabBinding.root.clickWithThrottle {
                    Navigator.startFragmentWith(
                        this@GroupChatFragment,
                        ChannelCreateFragment::class.java.canonicalName,
                        "EXTRA_ID" to groupId
                    )
                }
            }
        }
        // The declared return type needs the inflated root to be a BLLinearLayout, otherwise this
        // cast throws.
        return tabBinding.root as BLLinearLayout
    }

    /**
     * Returns early unless the fragment is attached and its activity is neither finishing nor
     * destroyed. A blank background means the light theme: dark status bar font, dark icons and
     * text, and white panels. A background image means the dark theme with a translucent dark
     * overlay on the image.
     */
    fun applyChatBackground(chatBg: String?) {
        if (isAdded && activity != null) {
            if (activity?.isFinishing != true) {
                if (activity?.isDestroyed != true) {
                    // The drawer rows built later in showChannelDrawer read this field, so they
                    // pick up the theme from the most recent call.
                    lightTheme = chatBg.isNullOrBlank()
                    ImmersionBar.with(this, false).apply {
                        statusBarDarkFont(lightTheme, 0.2f)
                        navigationBarDarkIcon(lightTheme)
                        init()
                    }
                    if (!chatBg.isNullOrBlank()) {
                        ImageLoader.load(requireContext(), chatBg, binding.ivBg)
                        binding.viewBgMask.background = DrawableCreator.Builder()
                            .setSolidColor(Color.parseColor("#33151515")).build()
                    } else {
                        binding.viewBgMask.background = null
                        // Resource id 0 clears the previous channel's background image.
                        binding.ivBg.setImageResource(0)
                    }
                    binding.ivBack.setImageResource(if (lightTheme) R.drawable.ic_back_dark else R.drawable.ic_back_light)
                    binding.ivBackTitle.setImageResource(if (lightTheme) R.drawable.ic_back_dark else R.drawable.ic_back_light)
                    binding.tvGroupName.setTextColor(Color.parseColor(if (lightTheme) "#151515" else "#ffffff"))
                    binding.viewDivider.setBackgroundColor(Color.parseColor(if (!lightTheme) "#33ffffff" else "#33151515"))
                    binding.tvMemberCount.setTextColor(Color.parseColor(if (lightTheme) "#151515" else "#ffffff"))
                    binding.tvChannelName.setTextColor(Color.parseColor(if (lightTheme) "#151515" else "#ffffff"))
                    binding.ivSetting.setColorFilter(Color.parseColor(if (lightTheme) "#151515" else "#ffffff"))
                    binding.ivMember.setColorFilter(Color.parseColor(if (lightTheme) "#151515" else "#ffffff"))
                    binding.ivChannelMenu.setColorFilter(Color.parseColor(if (lightTheme) "#151515" else "#ffffff"))
                    binding.llChannelInfo.background = DrawableCreator.Builder()
                        .setCornersRadius(DimenUtil.dp2px(8f).toFloat())
                        .setSolidColor(Color.parseColor(if (lightTheme) "#ffffff" else "#cc151515")).build()
                    binding.llInvite.background = DrawableCreator.Builder()
                        .setCornersRadius(DimenUtil.dp2px(8f).toFloat())
                        .setSolidColor(Color.parseColor(if (lightTheme) "#ffffff" else "#cc151515")).build()
                    binding.tvInvite.setTextColor(Color.parseColor(if (lightTheme) "#151515" else "#ffffff"))
                    binding.channelDrawer.tvTitle.setTextColor(Color.parseColor(if (lightTheme) "#151515" else "#ffffff"))
                    binding.etInputMsg.setTextColor(Color.parseColor(if (lightTheme) "#151515" else "#ffffff"))
                    binding.etInputMsg.setHintTextColor(Color.parseColor(if (lightTheme) "#40151515" else "#B2FFFFFF"))
                    binding.ivSend.setColorFilter(Color.parseColor(if (!lightTheme) "#ffffff" else "#151515"))
                    binding.llInput.background = DrawableCreator.Builder()
                        .setCornersRadius(DimenUtil.dp2px(12f).toFloat())
                        .setSolidColor(Color.parseColor(if (lightTheme) "#ffffff" else "#cc151515"))
                        .setStrokeColor(Color.parseColor(if (lightTheme) "#1AFFFFFF" else "#33FFFFFF"))
                        .setStrokeWidth(DimenUtil.dp2px(1f).toFloat()).build()
                    binding.tvCost.setTextColor(Color.parseColor(if (lightTheme) "#BF151515" else "#FFFFFF"))
                    binding.tvCost.background = DrawableCreator.Builder()
                        .setCornersRadius(DimenUtil.dp2px(10f).toFloat())
                        .setSolidColor(Color.parseColor(if (lightTheme) "#F7F7F8" else "#1AFFFFFF")).build()
                    // One drawable instance is built and set on both the old- and new-message
                    // pills.
                    val scrollTipsBg = DrawableCreator.Builder()
                        .setCornersRadius(
                            DimenUtil.dp2px(100f).toFloat(), 0f,
                            DimenUtil.dp2px(100f).toFloat(), 0f
                        )
                        .setSolidColor(Color.parseColor(if (lightTheme) "#ffffff" else "#2c2c2c")).build()
                    binding.llScrollToOldMsg.background = scrollTipsBg
                    binding.llScrollToNewMsg.background = scrollTipsBg
                    binding.flScrollToBtm.background = DrawableCreator.Builder()
                        .setShape(DrawableCreator.Shape.Oval)
                        .setSolidColor(Color.parseColor(if (lightTheme) "#ffffff" else "#2c2c2c")).build()
                    binding.ivScrollToBtm.setColorFilter(Color.parseColor(if (lightTheme) "#80151515" else "#ffffff"))
                }
            }
        }
    }

    /**
     * Fetches the card for the given id type and opens the member sheet bound by MemberCardBinder.
     * The host context must be an Activity for the cast to work.
     */
    fun showMemberInfo(idType: Int, idStr: String) {
        OneHttpClient.getInstance().getMemberCard(
            arrayOf<Pair<String, Any?>>(
                "group_id" to groupId, "type" to idType, "id" to idStr, "channel_id" to channelId
            ),
            { memberCard: MemberCard ->
                DialogBuilder(
                    context as Activity,
                    R.layout.dialog_member_info,
                    MemberCardBinder(memberCard, this, idType, idStr)
                )
                    .setGravity(Gravity.BOTTOM)
                    .setWidth(ScreenUtils.getScreenWidth())
                    .setWindowAnimations(R.style.BottomSheetDialog)
                    .showDelayed()
            }
        )
    }

    /**
     * An open keyboard lifts the bottom bar by the keyboard height plus bottomInset and allows 3
     * input lines. Example: 800 px plus 40 px gives an 840 px bottom margin. Closing resets it to
     * 12 dp and one line. Either way the current list scrolls to the bottom.
     */
    override fun onKeyboardVisibilityChanged(height: Int, orientation: Int) {
        keyboardVisible = height > 0
        if (height > 0) {
            binding.llInput.requestLayout()
            binding.etInputMsg.maxLines = 3
            binding.etInputMsg.requestFocus()
            binding.flBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 0, 0, height + bottomInset)
            }
        } else {
            binding.etInputMsg.maxLines = 1
            binding.etInputMsg.clearFocus()
            binding.flBottom.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                setMargins(0, 0, 0, DimenUtil.dp2px(12f))
            }
        }
        currentMessageFragment()?.scrollToBottomDelayed()
    }

    /**
     * Opens the member-card bottom sheet. isMine and isAI are passed to MemberCardDialogCallback,
     * along with the callback to run when that sheet closes.
     */
    fun showMemberCardDialog(
        memberCard: MemberCard,
        isMine: Boolean,
        isAI: Boolean,
        closeDialogCallback: (() -> Unit)?
    ) {
        DialogBuilder(
            requireActivity(),
            R.layout.dialog_member_card,
            MemberCardDialogCallback(this, memberCard, isAI, isMine, closeDialogCallback)
        )
            .setGravity(Gravity.BOTTOM)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setCancelable(true)
            .setWindowAnimations(R.style.BottomDialog)
            .showDelayed()
    }

    /**
     * Only stored here. It is used the next time the keyboard opens.
     */
    override fun onKeyboardHeight(height: Int) {
        bottomInset = height
    }

    /**
     * The central refresh. It stores the detail, takes the server's selected channel as channelId
     * (0 if none), re-binds the header, builds channels only when no pages exist, refreshes
     * avatars and the join state, then reloads the user to update VIP flags and the balance.
     */
    fun fetchGroupDetail() {
        OneHttpClient.getInstance().getGroupDetail(
            arrayOf<Pair<String, Any?>>("group_id" to groupId, "channel_id" to channelId),
            { detail: GroupDetail ->
                groupDetail = detail
                // The server's selection wins over the channel requested, so channelId can change
                // here even when nothing else called for it.
                channelId = detail.selected_channel?.channel?.id ?: 0
                bindHeader()
                if (fragmentsByChannel.isEmpty()) {
                    loadChannels()
                }
                // Delayed by one second. The fragment lookup happens when the block runs, so it
                // uses whatever channelId and page exist at that moment.
                binding.viewPager.postDelayed({
                    applyChatBackground(detail.selected_channel?.channel?.chat_bg_url)
                    currentMessageFragment()?.historyTotal = detail.selected_channel?.unread_total ?: 0
                    currentMessageFragment()?.scrollToLatestUnread()
                }, 1000L)
                showChannelAiAvatars()
                updateJoinButton()
                // Opens the invite sheet automatically once if the caller asked for it through
                // EXTRA_DATA.
                if (arguments?.getBoolean("EXTRA_DATA") == true && !autoClickDone) {
                    autoClickDone = true
                    binding.llInvite.performClick()
                }
                OneHttpClient.getInstance().getUserInfo(arrayOf<Pair<String, Any?>>(), { user: User ->
                    App.getInstance().saveUser(user)
                    isVip = App.getInstance().user.is_vip == true
                    isYearVip = App.getInstance().user.is_year_vip == true
                    // Passes showVIPDialog = false, so this path updates the charge state without
                    // the once-only dialog.
                    checkBalance(user.business, false)
                })
            }
        )
    }

    /**
     * Shows nothing for a blank introduction. Otherwise it shows the intro bubble, which opens the
     * full text in a dialog when tapped. After 3 s it shrinks to nothing over 1 s around its
     * top-right corner and is then handed to IntroTipsAnimationListener.
     */
    fun showGroupIntroTips() {
        if (!groupDetail.group?.introduce.isNullOrBlank()) {
            binding.llGroupIntroTips.visibility = View.VISIBLE
            binding.tvGroupIntro.text = groupDetail.group?.introduce
            with(ClickGuard) {
                binding.llGroupIntroTips.clickWithThrottle {
                    binding.llGroupIntroTips.visibility = View.GONE
                    binding.llGroupIntroTips.clearAnimation()
                    AppDialogs.showConfirmDialog(
                        requireActivity(),
                        "群介绍",
                        content = groupDetail.group?.introduce.toString(),
                        callback = { _, _ -> }
                    )
                }
            }
            binding.llGroupIntroTips.postDelayed({
                val animation = ScaleAnimation(
                    1.0f, 0.0f, 1.0f, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f
                )
                animation.duration = 1000L
                animation.interpolator = LinearInterpolator()
                animation.setAnimationListener(IntroTipsAnimationListener(this))
                binding.llGroupIntroTips.startAnimation(animation)
            }, 3000L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeChannel(switchChannel: Channel) {
        if (switchChannel.group_id == groupDetail.group?.id) {
            needReload = true
            if (switchChannel.switch_now == true) {
                channelId = switchChannel.id!!
            }
        }
    }

    // 每 10 秒重复请求一次，退出群后停止
    fun keepAlive() {
        // The exit flag stops the loop. Otherwise both the success and the failure callbacks
        // schedule the next heartbeat 10 s later, so a failed request does not end it.
        if (exited) {
            return
        }
        OneHttpClient.getInstance().channelHeartbeat(
            arrayOf<Pair<String, Any?>>("channel_id" to channelId),
            { binding.root.postDelayed({ keepAlive() }, 10000L) },
            { binding.root.postDelayed({ keepAlive() }, 10000L) },
            showErrorToast = false
        )
    }

    /**
     * Type -1 hides every scroll control. Type 0 shows jump-to-bottom unless the new-message pill
     * is up. Type 1 shows the history pill when count is not 0. Type 2 shows the new-message pill
     * in place of the jump button. Type 3 hides both of those. Each call re-sets the click
     * listeners.
     */
    fun updateScrollTips(type: Int, count: Int = 0) {
        when (type) {
            -1 -> {
                binding.flScrollToBtm.visibility = View.GONE
                binding.llScrollToNewMsg.visibility = View.GONE
                binding.llScrollToOldMsg.visibility = View.GONE
            }
            0 -> {
                if (binding.llScrollToNewMsg.visibility == View.VISIBLE) {
                    return
                }
                binding.flScrollToBtm.visibility = View.VISIBLE
                with(ClickGuard) {
                    binding.flScrollToBtm.clickWithThrottle {
                        currentMessageFragment()?.scrollToBottomDelayed()
                        binding.flScrollToBtm.visibility = View.GONE
                    }
                }
            }
            1 -> {
                if (count != 0) {
                    binding.llScrollToOldMsg.visibility = View.VISIBLE
                    // Counts above 99 are capped. Example: 42 shows as "42", and 150 shows "99+"
                    // followed by the same suffix.
                    binding.tvOldMsgCount.text = (if (count <= 99) count else "99+").toString() + "条历史消息"
                } else {
                    binding.llScrollToOldMsg.visibility = View.GONE
                }
                with(ClickGuard) {
                    binding.llScrollToOldMsg.clickWithThrottle {
                        val fragment = currentMessageFragment()
                        if (fragment != null) {
                            fragment.loadAllHistory()
                            binding.llScrollToOldMsg.visibility = View.GONE
                        }
                    }
                }
            }
            2 -> {
                binding.flScrollToBtm.visibility = View.GONE
                binding.llScrollToNewMsg.visibility = View.VISIBLE
                binding.tvNewMsgCount.text = (if (count <= 99) count else "99+").toString() + "条新消息"
                with(ClickGuard) {
                    binding.llScrollToNewMsg.clickWithThrottle {
                        currentMessageFragment()?.scrollToBottomDelayed()
                        // Opening new messages from the pill also resets the page's unread
                        // counter.
                        currentMessageFragment()?.unreadTotal = 0
                        binding.llScrollToNewMsg.visibility = View.GONE
                    }
                }
            }
            3 -> {
                binding.flScrollToBtm.visibility = View.GONE
                binding.llScrollToNewMsg.visibility = View.GONE
            }
        }
    }

    /**
     * When the keyboard is open it is only hidden and the callback is dropped. The callback runs
     * only when the keyboard is already closed.
     */
    fun hideKeyboardOrRun(callback: (() -> Unit)? = null) {
        if (keyboardVisible) {
            KeyboardUtils.hideKeyboard(binding.etInputMsg)
            return
        }
        callback?.invoke()
    }

    fun switchToChannel(channelId: Int) {
        // indexOfFirst returns -1 when no channel has this id, and that value is passed to the
        // pager as it is.
        binding.viewPager.currentItem = channelList.indexOfFirst { it.channel?.id == channelId }
    }

    /**
     * Appends one row per channel while the fragment is attached, highlighting the channel
     * selected in groupDetail and badging unread counts for other channels. It also sets the
     * drawer title, the add-channel button and the button that opens the drawer.
     */
    fun showChannelDrawer(it: CommonBean<ChannelList>) {
        it.data_list?.forEachIndexed { index, channel ->
            if (isAdded) {
                val itemBinding = DataBindingUtil.inflate<ItemChannelBinding>(
                    layoutInflater, R.layout.item_channel, null, false
                )
                itemBinding.ivPin.visibility = View.GONE
                itemBinding.tvBadge.visibility = View.GONE
                itemBinding.tvName.text = channel.channel?.name
                itemBinding.viewDivider.visibility =
                    if (groupDetail.selected_channel?.channel?.id == channel.channel?.id) View.GONE else View.VISIBLE
                // Set inside the loop, so an empty list leaves the drawer background unchanged.
                binding.channelDrawer.drawerBg.setBackgroundColor(
                    Color.parseColor(if (lightTheme) "#ffffff" else "#2c2c2c")
                )
                itemBinding.tvName.setTextColor(Color.parseColor(if (lightTheme) "#151515" else "#ffffff"))
                itemBinding.viewDivider.setBackgroundColor(Color.parseColor(if (lightTheme) "#F7F7F8" else "#14FFFFFF"))
                itemBinding.ivArrow.setImageResource(if (lightTheme) R.drawable.ic_arrow_dark else R.drawable.ic_arrow_light)
                val itemBg = if (groupDetail.selected_channel?.channel?.id == channel.channel?.id) {
                    if (lightTheme) "#F7F7F8" else "#14F7F7F8"
                } else {
                    "#00000000"
                }
                itemBinding.root.background = DrawableCreator.Builder()
                    .setCornersRadius(DimenUtil.dp2px(12f).toFloat())
                    .setSolidColor(Color.parseColor(itemBg)).build()
                itemBinding.ivOnline.setColorFilter(Color.parseColor("#26CA68"))
                itemBinding.tvAiCount.text =
                    ((channel.bind_ai_list?.size ?: 0) + (channel.float_ai_list?.size ?: 0)).toString()
                // The badge is hidden for the current channel even when the server reports unread
                // messages for it.
                if (channel.unread_total != 0) {
                    if (channel.channel?.id == channelId) {
                        itemBinding.tvUnread.visibility = View.GONE
                    } else {
                        itemBinding.tvUnread.visibility = View.VISIBLE
                        // Example: 7 shows "7", and 120 shows "99+".
                        itemBinding.tvUnread.text =
                            if ((channel.unread_total ?: 0) > 99) "99+" else channel.unread_total.toString()
                    }
                } else {
                    itemBinding.tvUnread.visibility = View.GONE
                }
                if (channel.channel?.head_url.isNullOrBlank()) {
                    itemBinding.tvAvatarText.visibility = View.VISIBLE
                    itemBinding.tvAvatarText.text = channel.channel?.name
                    itemBinding.tvAvatarText.background = DrawableCreator.Builder()
                        .setCornersRadius(DimenUtil.dp2px(6f).toFloat())
                        .setSolidColor(Color.parseColor(channel.channel?.chat_bg_color)).build()
                } else {
                    itemBinding.ivAvatar.visibility = View.VISIBLE
                    ImageLoader.load(requireContext(), channel.channel?.head_url, itemBinding.ivAvatar)
                }
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                params.leftMargin = DimenUtil.dp2px(16f)
                params.rightMargin = DimenUtil.dp2px(16f)
                itemBinding.root.layoutParams = params
                with(ClickGuard) {
                    itemBinding.root.clickWithThrottle {
                        channelId = channel.channel?.id ?: 0
                        binding.drawerLayout.closeDrawers()
                        // channelId is set at once, but the page switch waits 600 ms after the
                        // drawer starts closing. The page callback then refetches.
                        itemBinding.root.postDelayed({ binding.viewPager.currentItem = index }, 600L)
                    }
                }
                binding.channelDrawer.llChannels.addView(itemBinding.root)
            }
        }
        binding.channelDrawer.tvTitle.text = "${groupDetail.group?.name}的频道"
        // Same rule as the add tab: fewer than 10 channels, a member record present, a member type
        // that is not 4, and an inner member type that is not 2.
        binding.channelDrawer.tvAddChannel.visibility =
            if ((it.data_list?.size ?: 0) < 10 &&
                groupDetail.mine_member?.member != null &&
                groupDetail.mine_member?.type != 4 &&
                groupDetail.mine_member?.member?.type != 2
            ) View.VISIBLE else View.GONE
        with(ClickGuard) {
            binding.channelDrawer.tvAddChannel.clickWithThrottle {
                binding.drawerLayout.closeDrawers()
                Navigator.startFragmentWith(
                    this@GroupChatFragment,
                    ChannelCreateFragment::class.java.canonicalName,
                    "EXTRA_ID" to groupId
                )
            }
            binding.rlShowChannelDrawer.clickWithThrottle {
                binding.drawerLayout.openDrawer(GravityCompat.END)
                // The list is reloaded one second after opening so that unread badges are fresh.
                // loadChannels clears and rebuilds these rows.
                binding.rlShowChannelDrawer.postDelayed({ loadChannels() }, 1000L)
            }
        }
    }

    /**
     * Called on every detail response, so each call replaces the send and invite listeners and
     * re-reads the names and counts.
     */
    private fun bindHeader() {
        binding.btnBack.setOnClickListener { goBack() }
        binding.btnBackTitle.setOnClickListener { goBack() }
        binding.tvGroupName.text = groupDetail.group?.name
        binding.tvMemberCount.text = "(" + groupDetail.member_total + ")"
        binding.tvChannelName.text = groupDetail.selected_channel?.channel?.name
        binding.tvAiCount.text = ((groupDetail.selected_channel?.bind_ai_list?.size ?: 0) +
            (groupDetail.selected_channel?.float_ai_list?.size ?: 0)).toString()
        with(ClickGuard) {
            binding.ivSend.clickWithThrottle {
                // 发送的内容中去掉 @名字，被@的成员通过 at_list 传递
                var sourceTxt = binding.etInputMsg.text.toString()
                for (bean in atList) {
                    // Example: "@Ann hello" with atList [Ann] sends "hello". A mention whose
                    // trailing space was deleted is not stripped.
                    sourceTxt = sourceTxt.replace("@" + bean.name + " ", "")
                }
                // On success the message is added locally right away. recvMsg drops messages from
                // the current user, so this local copy is the only one shown for the sender.
                sendMessage(sourceTxt) { msgId ->
                    val fragment = currentMessageFragment()
                    if (fragment != null) {
                        val message = Message()
                        message.msg_id = msgId
                        // Copied, so clearing atList below does not empty the message's list.
                        message.at_list = atList.toMutableList()
                        message.create_timestamp = System.currentTimeMillis().toString()
                        message.content = sourceTxt
                        // Keeps the Message default when the user's own member record is null.
                        message.member = groupDetail.mine_member ?: message.member
                        fragment.addMessage(message, false)
                    }
                    atList.clear()
                    binding.etInputMsg.setText("")
                }
            }
            // Also the target of the one-time auto click in fetchGroupDetail. It passes the
            // group's id, picture and share fields to the share dialog.
            binding.llInvite.avoidFastClick(true) {
                ShareDialogFragment(
                    2,
                    "",
                    "邀请加入群聊",
                    groupDetail.group?.id.toString(),
                    groupDetail.group?.head_url,
                    groupDetail.share_wechat,
                    groupDetail.share_red_book_title,
                    groupDetail.share_red_book_content,
                    groupDetail.share_url
                ).show(childFragmentManager, "")
            }
        }
    }

    private fun setupChannelPager() {
        // Builds only once per empty fragmentsByChannel. Later calls do nothing until a reload or
        // a type 11 event clears the map.
        if (isAdded && fragmentsByChannel.isEmpty()) {
            ViewPagerHelper.reduceDragSensitivity(binding.viewPager, 3)
            // With a limit of 1, the neighbouring pages are created too, so their fragments
            // register in the map and can receive messages for other channels.
            binding.viewPager.offscreenPageLimit = 1
            binding.viewPager.adapter = object : FragmentStateAdapter(this) {
                override fun createFragment(position: Int): Fragment {
                    val fragment = MessageListFragment()
                    // Set to true when the channel has no background image.
                    fragment.isDarkTheme = channelList[position].channel?.chat_bg_url.isNullOrBlank()
                    fragment.groupDetail = groupDetail
                    fragment.channelId = channelList[position].channel?.id ?: 0
                    fragment.channel = channelList[position]
                    fragment.historyTotal = channelList[position].unread_total ?: 0
                    // Keyed by channel id, with 0 for a channel missing its id. recvMsg and
                    // currentMessageFragment find pages through this map.
                    fragmentsByChannel[channelList[position].channel?.id ?: 0] = fragment
                    return fragment
                }

                override fun getItemCount(): Int {
                    return channelList.size
                }
            }
            // Detached before a new mediator attaches, so the two never both populate the tab
            // strip.
            channelTabMediator?.detach()
            // One tab per page. The selection indicator starts on the channel that groupDetail
            // marks as selected.
            channelTabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.customView = createChannelTab(
                    channelList[position],
                    position,
                    false,
                    channelList[position].channel?.id == groupDetail.selected_channel?.channel?.id
                )
                tab.customView?.setPadding(
                    DimenUtil.dp2px(7f), DimenUtil.dp2px(7f), DimenUtil.dp2px(7f), DimenUtil.dp2px(7f)
                )
                tab.customView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, 0)
                }
            }.also { it.attach() }

            // 频道数未满且有权限时，末尾追加“新建频道”标签
            if (channelList.size < 10) {
                if (groupDetail.mine_member?.member != null &&
                    groupDetail.mine_member?.type != 4 &&
                    groupDetail.mine_member?.member?.type != 2
                ) {
                    val tabLayout = binding.tabLayout
                    val addTab = binding.tabLayout.newTab()
                    // Position -1 is never used on the add-tab path of createChannelTab.
                    addTab.customView = createChannelTab(ChannelList(), -1, true)
                    addTab.customView?.setPadding(
                        DimenUtil.dp2px(7f), DimenUtil.dp2px(7f), DimenUtil.dp2px(7f), DimenUtil.dp2px(7f)
                    )
                    addTab.customView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 0, 0, 0)
                    }
                    tabLayout.addTab(addTab)
                }
            }

            channelTabListener?.let { binding.tabLayout.removeOnTabSelectedListener(it) }
            channelTabListener = object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {}

                // Ignores the add tab. Otherwise it clears the selected channel's unread count
                // locally, rebuilds its tab with the indicator, and restyles the add tab for this
                // channel's background. It hides the global dot once no channel shows unread
                // messages.
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Example: with 3 channels the add tab is at position 3, which is greater than
                    // 2, so it returns.
                    if ((tab?.position ?: 0) > channelList.size - 1) {
                        return
                    }
                    if (tab != null) {
                        val channel = channelList[tab.position]
                        channel.unread_total = 0
                        tab.customView = createChannelTab(channel, tab.position, false, true)
                    }
                    tab?.customView?.setPadding(
                        DimenUtil.dp2px(7f), DimenUtil.dp2px(7f), DimenUtil.dp2px(7f), DimenUtil.dp2px(7f)
                    )
                    tab?.customView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 0, 0, 0)
                    }
                    if (channelList.size < 10) {
                        if (groupDetail.mine_member?.member != null &&
                            groupDetail.mine_member?.type != 4 &&
                            groupDetail.mine_member?.member?.type != 2
                        ) {
                            // Assumes the last tab is the add tab. The condition here matches the
                            // one under which it was added.
                            val addTab = binding.tabLayout.getTabAt(binding.tabLayout.tabCount - 1)
                            addTab?.customView = createChannelTab(channelList[tab?.position ?: 0], -1, true)
                            addTab?.customView?.setPadding(
                                DimenUtil.dp2px(7f), DimenUtil.dp2px(7f), DimenUtil.dp2px(7f), DimenUtil.dp2px(7f)
                            )
                            addTab?.customView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                                setMargins(0, 0, 0, 0)
                            }
                        }
                    }
                    if (channelList.firstOrNull { it.unread_total != 0 } == null) {
                        binding.viewUnreadDot.visibility = View.GONE
                    }
                }

                // Rebuilds the tab that lost selection without its indicator. The add tab is
                // skipped just as in onTabSelected.
                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    if ((tab?.position ?: 0) > channelList.size - 1) {
                        return
                    }
                    if (tab != null) {
                        tab.customView = createChannelTab(channelList[tab.position], tab.position, false, false)
                    }
                    tab?.customView?.setPadding(
                        DimenUtil.dp2px(7f), DimenUtil.dp2px(7f), DimenUtil.dp2px(7f), DimenUtil.dp2px(7f)
                    )
                    tab?.customView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                        setMargins(0, 0, 0, 0)
                    }
                }
            }
            binding.tabLayout.addOnTabSelectedListener(channelTabListener!!)
            channelPageListener?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
            // The initial page comes from channelId. This runs before the page callback is
            // registered.
            binding.viewPager.currentItem = channelList.indexOfFirst { it.channel?.id == channelId }
            // The new page callback is registered one second later, so the initial jump above does
            // not fire an extra detail fetch. Any callback from a previous build was unregistered
            // just before.
            binding.viewPager.postDelayed({
                channelPageListener?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
                channelPageListener = ChannelPageListener()
                binding.viewPager.registerOnPageChangeCallback(channelPageListener!!)
            }, 1000L)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recvMsg(recvMsgData: Message) {
        if (recvMsgData.msg_type != 21) {
            // The id is recorded before the sender and group checks, so messages filtered out
            // below are still remembered. Messages with a null id are never recorded or
            // deduplicated.
            if (receivedMsgIds.contains(recvMsgData.msg_id)) {
                Log.d("imsdk 111", "msg_id已存在")
                return
            }
            recvMsgData.msg_id?.let { receivedMsgIds.add(it) }
            if (recvMsgData.member?.user?.id == groupDetail.mine_member?.user?.id) {
                Log.d("imsdk 111", "自己的消息")
                return
            }
            if (recvMsgData.group_id != groupDetail.group?.id) {
                Log.d("imsdk 111", "group id 不符合！")
                return
            }
            if (recvMsgData.type == 0 && recvMsgData.channel_id != channelId) {
                Log.d("imsdk 111", "频道不符合！")
                // An unknown channel gives index -1. getTabAt returns null for it, so only the
                // unread dot and the map lookup below still apply.
                val index = channelList.indexOfFirst { it.channel?.id == recvMsgData.channel_id }
                val tab = binding.tabLayout.getTabAt(index)
                if (tab != null) {
                    val channel = channelList[index]
                    // A null unread count stays null and is not increased.
                    channel.unread_total = channel.unread_total?.plus(1)
                    tab.customView = createChannelTab(channel, index, false)
                }
                binding.tabLayout.getTabAt(index)?.customView?.setPadding(
                    DimenUtil.dp2px(5f), DimenUtil.dp2px(5f), DimenUtil.dp2px(5f), DimenUtil.dp2px(5f)
                )
                binding.tabLayout.getTabAt(index)?.customView?.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, 0)
                }
                binding.viewUnreadDot.visibility = View.VISIBLE
                // Delivered only if that channel's page has already been created.
                fragmentsByChannel[recvMsgData.channel_id]?.addMessage(recvMsgData, false)
                return
            }
            Log.d("recvGroupMsg", "customData:\n" + GsonBuilder().setPrettyPrinting().create().toJson(recvMsgData))
            if (recvMsgData.type != 0) {
                if (!recvMsgData.toast.isNullOrBlank()) {
                    ToastUtil.showToast(this, recvMsgData.toast)
                }
                when (recvMsgData.type) {
                    // Types 1, 2 and 5 close the screen. Type 7 reloads the current page. Types 3,
                    // 4, 6, 8, 9 and 11 refetch detail, with 6 first resetting channelId to 0 and
                    // 11 first clearing channels so the pager is rebuilt. Type 10 inserts a tip
                    // after the given message. Other types only show their toast.
                    1, 2, 5 -> finishActivity()
                    7 -> currentMessageFragment()?.loadMessages()
                    3, 4, 6, 8, 9, 11 -> {
                        if (recvMsgData.type == 6) {
                            // Sending channel 0 lets the detail response choose the channel, which
                            // then becomes channelId.
                            channelId = 0
                        }
                        if (recvMsgData.type == 11) {
                            channelList.clear()
                            fragmentsByChannel.clear()
                            binding.tabLayout.removeAllTabs()
                        }
                        fetchGroupDetail()
                    }
                    10 -> {
                        val fragment = currentMessageFragment()
                        if (fragment != null) {
                            val message = Message()
                            message.msg_type = 25
                            message.combine_tips = recvMsgData.message?.combine_tips
                            // The inserted message has msg_type 25 and carries only combine_tips,
                            // placed after the message whose id arrived with the event.
                            fragment.insertMessageAfter(recvMsgData.msg_id ?: "", message)
                        }
                    }
                }
                return
            }
            currentMessageFragment()?.addMessage(recvMsgData, true)
            return
        }
        // Gson returns null for a null ext, and checkBalance then does nothing. Unlike the detail
        // path, this call may show the once-only dialog.
        checkBalance(Gson().fromJson(recvMsgData.ext, Business::class.java))
    }


    /**
     * Runs when a page is selected once it is registered: it switches channelId to that page's
     * channel, drops mentions and the draft, and refetches detail. That fetch restyles the header,
     * background, avatars and balance for the new channel.
     */
    inner class ChannelPageListener : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            if (channelList.isEmpty()) return
            val channelData = channelList[position]
            channelId = channelData.channel?.id ?: 0
            atList.clear()
            binding.etInputMsg.setText("")
            fetchGroupDetail()
        }
    }

    /**
     * Forwards the picker's choice to mentionMember, with type 0 for a null type and "" for a null
     * id.
     */
    inner class AtBeanHandler : (AtBean) -> Unit {
        override fun invoke(atBean: AtBean) {
            mentionMember(atBean.type ?: 0, atBean.id ?: "")
        }
    }

    /**
     * Fills the bottom sheet opened from the follow button. Tapping its cancel view asks for
     * confirmation, and confirming sends changeRelation with type 1 and then re-binds the
     * profile's follow buttons.
     */
    class UnfollowDialogBinder(
        private val user: User,
        private val fragment: GroupChatFragment,
        private val binding: ProfileDetailBindingBase
    ) : DialogBuilder.ViewCallback<Any> {

        override fun onViewCreated(dialogBinding: Any?, dialog: Dialog) {
            // The sheet's binding must be a CommonBaseBinding, or this cast throws.
            bindDialog(dialogBinding as CommonBaseBinding, dialog)
        }

        fun bindDialog(dialogBinding: CommonBaseBinding, dialog: Dialog) {
            // Shows the user's name and UID in the sheet.
            dialogBinding.subtitleView.setText(user.name)
            dialogBinding.detailView.setText("UID:" + user.user_id_for_show)
            ClickGuard.onClick(dialogBinding.tvCancel) {
                showUnfollowDialog(dialog, fragment, user, binding)
            }

        }

        private fun showUnfollowDialog(
            dialog: Dialog,
            fragment: GroupChatFragment,
            profile: User,
            binding: ProfileDetailBindingBase
        ) {
            // The sheet is dismissed before the confirm dialog opens, so cancelling the confirm
            // does not bring it back.
            dialog.dismiss()
            AppDialogs.showConfirmDialog(
                activity = fragment.requireActivity(),
                content = "确认不再关注？",
                cancelText = "取消",
                confirmText = "确认",
                callback = { d, h -> requestUnfollow(profile, fragment, binding, d, h) })
        }

        private fun requestUnfollow(
            profile: User,
            fragment: GroupChatFragment,
            binding: ProfileDetailBindingBase,
            d: Dialog,
            h: DialogBuilder?
        ) {
            // Type 1 here, whereas the follow request in bindFollowState sends type 0. Only a
            // success updates the buttons.
            OneHttpClient.getInstance().changeRelation(
                arrayOf(
                    "type" to 1,
                    "profile_id" to profile.user_id
                ),
                { user ->
                    applyRelation(profile, fragment, binding, user)
                }
            )
        }

        private fun applyRelation(
            profile: User,
            fragment: GroupChatFragment,
            binding: ProfileDetailBindingBase,
            user: User
        ) {
            // The server's returned relation is copied onto the same profile object, and
            // bindFollowState redraws the buttons from it.
            profile.relation_type = user.relation_type
            fragment.bindFollowState(profile, binding)
        }

    }


    /**
     * Fills the member sheet. Type 1 shows a human member with VIP badges and group persona. Any
     * other type shows an AI with detail and memory links. Both end with a clickable hint that
     * mentions the member.
     */
    inner class MemberCardBinder(
        private val card: MemberCard,
        private val fragment: GroupChatFragment,
        private val type: Int,
        private val idStr: String
    ) : DialogBuilder.ViewCallback<Any> {

        override fun onViewCreated(holder: Any?, dialog: Dialog) {
            bindView(holder as ProfileDetailBindingBase, dialog)
        }

        fun bindView(dialogBinding: ProfileDetailBindingBase, dialog: Dialog) {
            // linearFirst shows only for human members other than the current user.
            dialogBinding.linearFirst.visibility =
                if (card.user?.user?.id != fragment.groupDetail.mine_member?.user?.id &&
                    type == 1
                ) View.VISIBLE else View.GONE

            // Relation and block state come from the card's outer record and are copied onto the
            // nested user before the follow buttons are bound. The chat button's callback closes
            // this sheet.
            card.user?.user?.let { user ->
                user.relation_type = card.user?.relation_type
                user.block_type = card.user?.block_type
                fragment.bindFollowState(user, dialogBinding) { dismissDialog(dialog) }
            }

            // Removal needs all of the following: a human target other than oneself who is still
            // in the group, a viewer who is a member with a member type other than 2, and a viewer
            // type other than 4. It is also hidden when both have member type 1 or the target has
            // member type 0. INVISIBLE keeps the button's space in the layout.
            dialogBinding.tvRemove.visibility = if (
                type == 1 &&
                card.user?.user?.id != fragment.groupDetail.mine_member?.user?.id &&
                card.in_group == true &&
                fragment.groupDetail.mine_member?.member?.type != 2 &&
                fragment.groupDetail.mine_member?.member != null &&
                fragment.groupDetail.mine_member?.type != 4 &&
                !(fragment.groupDetail.mine_member?.member?.type == 1 && card.user?.member?.type == 1) &&
                card.user?.member?.type != 0
            ) View.VISIBLE else View.INVISIBLE
            ClickGuard.click(dialogBinding.tvRemove) {
                // Sends the target's member id. On success it shows a short toast and leaves the
                // sheet open.
                removeMember(card, this)
            }

            dialogBinding.ivMore.setColorFilter(Color.parseColor("#151515"))
            ClickGuard.click(dialogBinding.ivMore) {
                onMoreClicked(fragment, card, type, dialog)
            }

            dialogBinding.imageThird.visibility = View.GONE
            dialogBinding.imageFourth.visibility = View.GONE

            // For AIs, visibility_type 1 shows the blTextFourth label and hides the details link.
            // Any other value shows the link.
            if (type != 1) {
                dialogBinding.blFrameFirst.visibility = View.VISIBLE
                dialogBinding.blImageFirst.setColorFilter(Color.parseColor("#10AC4F"))
                ImageLoader.loadPlaceholderDefault(
                    fragment.requireContext(),
                    card.ai_user?.head_pic,
                    dialogBinding.ivAvatar
                )
                dialogBinding.textFifth.text = card.ai_user?.name
                dialogBinding.textEighth.text = "UID:" + card.ai_user?.export_id
                dialogBinding.blTextFourth.visibility =
                    if (card.ai_user?.visibility_type == 1) View.VISIBLE else View.GONE
                dialogBinding.tvToInfo.visibility =
                    if (card.ai_user?.visibility_type == 1) View.GONE else View.VISIBLE
                dialogBinding.tvToInfo.text = "角色详情"
                ClickGuard.click(dialogBinding.tvToInfo) {
                    openAiInfo(fragment, card)
                }
                dialogBinding.textThird.visibility = View.GONE
                dialogBinding.blLinearSecond.visibility = View.GONE
                dialogBinding.tvMemory.visibility = View.VISIBLE
                ClickGuard.click(dialogBinding.tvMemory) {
                    openMemoryPage(fragment, card)
                }
            } else {
                ImageLoader.loadPlaceholderDefault(
                    fragment.requireContext(),
                    card.user?.user?.head_url,
                    dialogBinding.ivAvatar
                )
                dialogBinding.textFifth.text = card.user?.user?.name
                // Year VIP users get the year icon in imageThird plus imageFourth. Other VIP users
                // get only the plain VIP icon.
                if (card.user?.user?.is_vip == true) {
                    dialogBinding.imageThird.visibility = View.VISIBLE
                    if (card.user?.user?.is_year_vip == true) {
                        dialogBinding.imageFourth.visibility = View.VISIBLE
                        dialogBinding.imageThird.setImageResource(R.drawable.ic_vip_year)
                    } else {
                        dialogBinding.imageThird.setImageResource(R.drawable.ic_vip)
                    }
                }
                dialogBinding.textEighth.text = "UID:" + card.user?.user?.user_id_for_show
                ClickGuard.click(dialogBinding.tvToInfo) {
                    openUserInfo(fragment, card)
                }
                // The group persona section is hidden only when the member's picture, name,
                // identity and persona text are all blank.
                if (card.user?.member?.head_url.isNullOrBlank() &&
                    card.user?.member?.name.isNullOrBlank() &&
                    card.user?.member?.identify.isNullOrBlank() &&
                    card.user?.member?.character_design.isNullOrBlank()
                ) {
                    dialogBinding.textThird.visibility = View.GONE
                    dialogBinding.blLinearSecond.visibility = View.GONE
                } else {
                    ImageLoader.loadPlaceholderDefault(
                        fragment.requireContext(),
                        card.user?.head_url,
                        dialogBinding.ivGroupAvatar
                    )
                    dialogBinding.textFourth.text = card.user?.name
                    dialogBinding.blTextFifth.text = card.user?.member?.identify
                    // A blank persona shows a placeholder text instead.
                    val desc = card.user?.member?.character_design.takeIf { !it.isNullOrBlank() } ?: "暂未设置"
                    dialogBinding.blTextSecond.text = "群人设：$desc"
                    ClickGuard.click(dialogBinding.tvExpand) {
                        toggleExpand(card, dialogBinding)
                    }
                }
            }

            // Two spans are appended: the first mentions this member, and the second does nothing
            // when tapped. The hint picks the AI's name only for type 0 and the human's name for
            // every other type.
            LinkTextHelper.appendClickableText(
                dialogBinding.tvAtTips,
                "点击 @" + if (type == 0) card.ai_user?.name else card.user?.name,
                0xFF904ABA.toInt()
            ) {
                onMentionClicked(dialog, fragment, type, idStr)
            }
            LinkTextHelper.appendClickableText(
                dialogBinding.tvAtTips,
                "，长按消息中${if (type == 0) "或右侧边栏" else ""}的头像也可以 @Ta",
                0x80151515.toInt()
            ) { doNothing() }
        }

        private fun openMemoryPage(fragment: GroupChatFragment, card: MemberCard) {
            // EXTRA_DATA_2 is true when the viewer's member type is 0 or 1. A null type gives
            // false.
            Navigator.launchContainerFromFragmentWithPairs(
                fragment,
                MemoryListFragment::class.java.canonicalName,
                Pair("AI_USER_ID", card.ai_user?.ai_user_id),
                Pair("EXTRA_DATA", fragment.groupId),
                Pair("EXTRA_DATA_2", fragment.groupDetail.mine_member?.member?.type.let { t -> t == 0 || t == 1 }),
                Pair("EXTRA_TYPE", 1)
            )
        }

        /**
         * Order matters here. Clearing the @ list and the input before mentionMember means the
         * new mention replaces any earlier draft instead of adding to it.
         */
        private fun onMentionClicked(dialog: Dialog, chatFragment: GroupChatFragment, type: Int, idStr: String) {
            dialog.dismiss()
            chatFragment.atList.clear()
            chatFragment.binding.etInputMsg.setText("")
            chatFragment.mentionMember(type, idStr)
        }

        private fun doNothing() {}

        private fun dismissDialog(dialog: Dialog) {
            dialog.dismiss()
        }

        /**
         * Sends the target's member id as a one-item list with type 0 and is_delete false. The
         * toast is shown only on success.
         */
        private fun removeMember(card: MemberCard, binder: MemberCardBinder) {
            OneHttpClient.getInstance().postRequestA(
                arrayOf(
                    Pair("ids", listOf(card.user?.member?.id)),
                    Pair("type", 0),
                    Pair("is_delete", false)
                ),
                { showRemovedToast(binder, it) }
            )
        }

        private fun showRemovedToast(binder: MemberCardBinder, bean: CommonBean<String>) {
            ToastUtil.toastShort(binder, "已移除")
        }

        /**
         * isMine compares the card's user id with the current user's, and isAI is true only for
         * type 0. Closing the second sheet also dismisses this one.
         */
        private fun onMoreClicked(fragment: GroupChatFragment, card: MemberCard, type: Int, dialog: Dialog) {
            fragment.showMemberCardDialog(
                card,
                card.user?.user?.id == fragment.groupDetail.mine_member?.user?.id,
                type == 0
            ) {
                closeDialog(dialog)
            }
        }

        private fun closeDialog(dialog: Dialog) {
            dialog.dismiss()
        }

        /**
         * Opens the profile page for the card's human user id.
         */
        private fun openUserInfo(fragment: GroupChatFragment, card: MemberCard) {
            Navigator.launchContainerFromFragment(
                fragment,
                ProfileFragment::class.java.canonicalName,
                BundleUtils.toBundle(Pair("EXTRA_ID", card.user?.user?.user_id))
            )
        }

        /**
         * The identity line toggles only when identity text exists. The persona line always
         * toggles. Example: both visible becomes both gone, and pressing again shows them both.
         */
        private fun toggleExpand(card: MemberCard, dialogBinding: ProfileDetailBindingBase) {
            if (!card.user?.member?.identify.isNullOrBlank()) {
                dialogBinding.blTextFifth.visibility =
                    if (dialogBinding.blTextFifth.visibility == View.GONE) View.VISIBLE else View.GONE
            }
            dialogBinding.blTextSecond.visibility =
                if (dialogBinding.blTextSecond.visibility != View.GONE) View.GONE else View.VISIBLE
        }

        /**
         * Opens the AI detail page for the card's AI id, with the talk button enabled.
         */
        private fun openAiInfo(fragment: GroupChatFragment, card: MemberCard) {
            Navigator.launchContainerFromFragment(
                fragment,
                AIInfoFragment::class.java.canonicalName,
                BundleUtils.toBundle(
                    Pair("AI_USER_ID", card.ai_user?.ai_user_id),
                    Pair("SHOW_TALK_BTN", true)
                )
            )
        }
    }
}
