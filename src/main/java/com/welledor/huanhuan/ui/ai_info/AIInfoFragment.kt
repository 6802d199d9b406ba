/*
 * Shows the detail page of one AI character, identified by the "AI_USER_ID" argument. loadData
 * sets up the status bar and calls loadAiInfo, whose getAIInfo success callback builds a five-page
 * ViewPager2 with tabs through setupPager. The same callback fills the header (name, avatar,
 * background, publisher, follow state, level) and, when "SHOW_TALK_BTN" is true, wires chat and
 * story buttons that open AIViewerFragment. The "more" menu leads to reset-chat and report
 * dialogs, each sending one OneHttpClient request and closing the dialog on success or failure.
 * The memory page instance is kept in a field so a chat reset can clear its list.
 */
package com.welledor.huanhuan.ui.ai_info

import android.app.Dialog
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.BaseFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.AIUserInfo
import com.welledor.huanhuan.data.UserToAiRelations
import com.welledor.huanhuan.ui.ai_info.memory.AIInfoMemoryFragment
import com.welledor.huanhuan.ui.album.AIAlbumFragment
import com.welledor.huanhuan.ui.chat.AIViewerFragment
import com.welledor.huanhuan.ui.main.mine.PersonalPageFragment
import com.welledor.huanhuan.ui.story.StoryListFragment
import com.welledor.huanhuan.utils.LoginUtil
import app.common.SpUtils as SharedPrefs
import com.welledor.onehttp.OneHttpClient
import app.databinding.DialogAiInfoMoreBinding
import app.databinding.ItemBaseBinding2
import app.databinding.DialogReportBinding
import app.databinding.FragmentAiInfoBinding
import app.common.ImageLoader
import app.common.ScreenUtils as ScreenUtil
import org.greenrobot.eventbus.EventBus
import app.ui.util.ClickGuard as ClickUtil
import app.ui.util.DimenUtil as DensityUtil
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import app.ui.util.ViewPagerHelper as ViewPagerUtil

/**
 * Every view access goes through binding, so methods touching views are only safe while a view
 * exists; the network callbacks guard with isAdded or getView for that reason.
 */
class AIInfoFragment : BaseFragment<FragmentAiInfoBinding>(R.layout.fragment_ai_info) {

    private var needsRefresh = false
    /**
     * Holds the last value passed to onHiddenChanged so that onResume can tell whether the
     * fragment is currently hidden.
     */
    private var hidden = false
    /**
     * Starts true and becomes false in loadAiInfo when this AI's id is already in the saved
     * "PLAYED_VOICE_LIST". It is read at click time and passed as "autoPlay" to AIViewerFragment,
     * and setAutoPlay lets outside code change it.
     */
    private var autoPlay = true

    fun onBackClick(view: View) {
        goBack()
    }

    /**
     * Opens a bottom sheet with two actions. Each action dismisses the sheet before opening its
     * follow-up dialog, so the two dialogs are never stacked.
     */
    fun onMoreClick(v: View) {
        BaseDialog(
            requireActivity(),
            R.layout.dialog_ai_info_more,
            object : BaseDialog.OnCreateViewListener<DialogAiInfoMoreBinding> {
                override fun onViewCreated(
                    dialogBinding: DialogAiInfoMoreBinding,
                    dialog: Dialog,
                ) {
                    dialogBinding.tvResetChat.text = getString(R.string.reset_chat)
                    dialogBinding.tvResetChat.setOnClickListener {
                        dialog.dismiss()
                        showResetChatDialog()
                    }
                    dialogBinding.tvReport.text = getString(R.string.report)
                    dialogBinding.tvReport.setOnClickListener {
                        dialog.dismiss()
                        showReportDialog()
                    }
                    // Hides the third menu entry, leaving only reset chat, report and cancel.
                    dialogBinding.tvOther.visibility = View.GONE
                    dialogBinding.tvCancel.setOnClickListener { dialog.dismiss() }
                }
            }
        )
            .setGravity(Gravity.BOTTOM)
            .setWidth(-1)
            .setCancelable(true)
            .setWindowAnimations(R.style.BottomDialogAnim)
            .show()
    }

    /**
     * Asks for confirmation before resetting the chat room. The confirm button sends the request,
     * and the cancel button only closes the dialog.
     */
    private fun showResetChatDialog() {
        BaseDialog(
            requireActivity(),
            R.layout.dialog_confirm,
            object : BaseDialog.OnCreateViewListener<ItemBaseBinding2> {
                override fun onViewCreated(
                    dialogBinding: ItemBaseBinding2,
                    dialog: Dialog,
                ) {
                    dialogBinding.textView.text = ""
                    dialogBinding.appTextView.text = getString(R.string.reset_chat_tips)
                    dialogBinding.appTextView.textSize = 16f
                    dialogBinding.blockTextTwo.text = getString(R.string.reset_chat)
                    dialogBinding.blockTextTwo.setTextColor(Color.WHITE)
                    dialogBinding.blockTextTwo.background = DrawableCreator.Builder()
                        .setSolidColor(-1885367)
                        .setCornersRadius(DensityUtil.dp2px(23f).toFloat())
                        .build()
                    dialogBinding.blockTextTwo.setOnClickListener {
                        // The AI id is read from the arguments at click time, and "is_machine" is
                        // sent as false. On failure the dialog just closes. On success a toast
                        // appears only if the fragment is still attached, the memory list is
                        // cleared and the returned chatRoomInfo is posted on EventBus so that
                        // subscribers elsewhere can react to the reset.
                        OneHttpClient.getInstance().resetChatRoom(
                            arrayOf(
                                "ai_user_id" to arguments?.getString("AI_USER_ID"),
                                "is_machine" to false
                            ),
                            { chatRoomInfo ->
                                if (isAdded()) ToastUtil.show(this, getString(R.string.reset_chat_success))
                                // getMemoryFragment can return the cached instance even when
                                // ViewPager2 never attached it, so the isAdded check restricts
                                // clearing to a memory page that is really attached.
                                if (getMemoryFragment()?.isAdded() == true) {
                                    getMemoryFragment()?.clearMemoryList()
                                }
                                // The post happens whether or not this fragment is still added, so
                                // subscribers learn about the reset even after the user has left
                                // this page.
                                EventBus.getDefault().post(chatRoomInfo)
                                dialog.dismiss()
                            },
                            { dialog.dismiss() }
                        )
                    }
                    dialogBinding.blockTextOne.text = getString(R.string.cancel)
                    dialogBinding.blockTextOne.setTextColor(-7320902)
                    dialogBinding.blockTextOne.background = DrawableCreator.Builder()
                        .setStrokeColor(-7320902)
                        .setCornersRadius(DensityUtil.dp2px(23f).toFloat())
                        .setStrokeWidth(DensityUtil.dp2px(1f).toFloat())
                        .build()
                    dialogBinding.blockTextOne.setOnClickListener { dialog.dismiss() }
                }
            }
        )
            .setGravity(Gravity.CENTER)
            .setWindowAnimations(0)
            .setWidth(ScreenUtil.getScreenWidth() - DensityUtil.dp2px(32f))
            .setCancelable(true)
            .show()
    }

    /**
     * Collects free text from etContent and sends it with the AI id as a report. An empty text box
     * is sent as an empty "content" string.
     */
    private fun showReportDialog() {
        BaseDialog(
            activity,
            R.layout.dialog_report,
            object : BaseDialog.OnCreateViewListener<DialogReportBinding> {
                override fun onViewCreated(
                    dialogBinding: DialogReportBinding,
                    dialog: Dialog,
                ) {
                    dialogBinding.ivIcon.setColorFilter(-15395563)
                    dialogBinding.tvSubmit.setOnClickListener {
                        OneHttpClient.getInstance().reportAI(
                            arrayOf(
                                "ai_user_id" to arguments?.getString("AI_USER_ID"),
                                "content" to dialogBinding.etContent.text.toString()
                            ),
                            {
                                if (isAdded()) ToastUtil.show(this, getString(R.string.report_success))
                                dialog.dismiss()
                            },
                            { dialog.dismiss() }
                        )
                    }
                    dialogBinding.tvClose.setOnClickListener { dialog.dismiss() }
                }
            }
        )
            .setGravity(Gravity.CENTER)
            .setWindowAnimations(0)
            .setWidth(ScreenUtil.getScreenWidth() - DensityUtil.dp2px(32f))
            .setCancelable(true)
            .show()
    }

    /**
     * The titles follow the same order as the adapter's createFragment: profile, story, album,
     * memory, world view. Any other position gets an empty title.
     */
    private fun setTabTitle(tab: TabLayout.Tab, position: Int) {
        val title = when (position) {
            0 -> getString(R.string.tab_profile)
            1 -> getString(R.string.tab_story)
            2 -> getString(R.string.tab_album)
            3 -> getString(R.string.tab_memory)
            4 -> getString(R.string.tab_world_view)
            else -> ""
        }
        tab.setText(title)
    }

    /**
     * Assigned in setupPager before the adapter exists; the adapter hands out this same object for
     * page 3.
     */
    private var memoryFragment: AIInfoMemoryFragment? = null

    /**
     * Prefers the AIInfoMemoryFragment registered in childFragmentManager, which is the instance
     * ViewPager2 actually shows. It falls back to the field when this fragment is not added or
     * that page has not been created yet.
     */
    fun getMemoryFragment(): AIInfoMemoryFragment? =
        (if (isAdded()) childFragmentManager.fragments.filterIsInstance<AIInfoMemoryFragment>().firstOrNull() else null)
            ?: memoryFragment

    /**
     * Runs once per successful getAIInfo response. The ad text reaches only the profile page,
     * while version and relations reach only the memory page.
     */
    private fun setupPager(
        ad: String,
        baseInfo: AIUserInfo,
        relations: UserToAiRelations?,
        version: Long,
        hasOpenChat: Boolean,
    ) {

        memoryFragment = AIInfoMemoryFragment.newInstance(baseInfo.name ?: "", version, relations)

        // Because the adapter is built on this fragment, its pages become children in
        // childFragmentManager, which is where getMemoryFragment searches.
        val adapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = 5

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    // The description is role_desc and supplementary_description joined by a
                    // newline. The tags are character_tags and world_tags joined by a comma, so
                    // "cute" and "fantasy" become "cute,fantasy".
                    0 -> AIInfoProfileFragment.newInstance(
                        baseInfo.role_desc + "\n" + baseInfo.supplementary_description,
                        baseInfo.relation_with_user,
                        ad,
                        baseInfo.character_tags + "," + baseInfo.world_tags,
                        baseInfo.introduction_usage
                    )
                    1 -> StoryListFragment.newInstance(bundleOf(
                        "SHOW_AVATAR" to true,
                        "AI_USER_ID" to baseInfo.ai_user_id,
                    ))
                    2 -> AIAlbumFragment.newInstance(
                        bundleOf(
                            "AI_USER_ID" to baseInfo.ai_user_id,
                            "AI_CHAT_ROOM_ID" to baseInfo.chat_room_id,
                            "AI_USER_NAME" to baseInfo.name,
                            "AI_BG" to baseInfo.image_reference_map,
                            "hiddenTitleBar" to true
                        )
                    )
                    // The !! relies on the assignment at the top of setupPager having run before
                    // the adapter was set.
                    3 -> memoryFragment!!
                    4 -> AIInfoWorldViewFragment().apply {
                        setArguments(bundleOf("AI_USER_ID" to baseInfo.ai_user_id))
                    }
                    else -> AIAlbumFragment()
                }

            }
        }
        ViewPagerUtil.configure(binding.viewPager, 3)
        binding.viewPager.setAdapter(adapter)
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // The chat button is hidden only on page 1, the story list, and shown on every
                // other page.
                binding.tvChat.visibility = if (position == 1) View.GONE else View.VISIBLE
            }
        })
        // attach must come after setAdapter, because TabLayoutMediator throws when the ViewPager2
        // has no adapter at attach time.
        TabLayoutMediator(
            binding.tabLayout,
            binding.viewPager,
            { tab, position ->
                setTabTitle(tab, position)
            }
        ).attach()
        // 如果传入参数要求默认显示第4个tab（index=3），则切换
        val showMemory = arguments?.getBoolean("SHOW_MEMORY_TAB") ?: false
        if (showMemory) {
            // Changing currentItem after attach lets the mediator move the selected tab along with
            // the page.
            binding.viewPager.currentItem = 3
        }
    }

    /**
     * Exactly one of tvFollow and tvUnfollow is visible afterwards. The selected state, text and
     * color are still applied to tvFollow even when it ends up hidden.
     */
    private fun updateFollowButton(isFollowing: Boolean) {
        binding.tvFollow.isSelected = isFollowing
        binding.tvFollow.text = if (isFollowing) getString(R.string.followed) else getString(R.string.follow)
        binding.tvFollow.setTextColor(if (isFollowing) 0x73151515 else Color.WHITE)
        if (isFollowing) {
            binding.tvFollow.visibility = View.GONE
            binding.tvUnfollow.visibility = View.VISIBLE
        } else {
            binding.tvFollow.visibility = View.VISIBLE
            binding.tvUnfollow.visibility = View.GONE
        }
    }

    /**
     * needsRefresh is reset here whenever it was set, whether the fragment is being hidden or
     * shown.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        if (needsRefresh) {
            needsRefresh = false
        }
    }

    /**
     * While hidden, the method returns early, so needsRefresh is only raised for a visible
     * fragment.
     */
    override fun onResume() {
        super.onResume()
        if (hidden) return
        needsRefresh = true
    }

    /**
     * Runs through BaseFragment. It applies light status bar text and light navigation icons,
     * starts the network load and binds the back and more buttons.
     */
    override fun loadData() {
        // StatusBar
        ImmersionBar.with(this, false)
            .statusBarDarkFont(false, 0.2f)
            .navigationBarDarkIcon(false)
            .init()
        loadAiInfo()
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.ivMore.setOnClickListener(::onMoreClick)
    }

    /**
     * Every view update waits for the getAIInfo success callback, and the isAdded check drops a
     * response that arrives after this fragment is detached. The chat room id from chat_room_info
     * is copied into baseInfo before setupPager, so the album page receives it.
     */
    private fun loadAiInfo() {
        OneHttpClient.getInstance().getAIInfo(
            arrayOf("ai_user_id" to arguments?.getString("AI_USER_ID"))
        , onSuccess = {
            if (!isAdded()) return@getAIInfo
            it.base_info?.let { baseInfo ->
                setupPager(
                    ad = it.ad ?: "",
                    baseInfo = baseInfo.apply { this.chat_room_id = it.chat_room_info?.chat_room_id },
                    relations = it.user_to_ai_relations,
                    version = it.chat_room_info?.version ?: 0L,
                    hasOpenChat = !(it.chat_room_info?.chat_room_id).isNullOrBlank()
                )
                // The background margin is adjusted only once the image has loaded.
                ImageLoader.loadWithSize(requireContext(), baseInfo.head_pic, binding.ivBg) { _, _ ->
                    updateBgMargin(binding.ivBg)
                }
                ImageLoader.load(requireContext(), baseInfo.head_pic, binding.ivAvatar)
                binding.tvName.text = baseInfo.name
                binding.tvChatTotal.text = baseInfo.chat_total.toString()
                // Shows export_id with an "ID:" prefix rather than ai_user_id.
                binding.tvId.text = "ID:${baseInfo.export_id}"
                ImageLoader.load(context, baseInfo.author_head_pic, binding.ivAvatarUser)
                ClickUtil.setOnClick(binding.llUser) {
                    openPersonalPage(baseInfo)
                }
                // Appends the localized suffix after a space, e.g. publisher "Lin" becomes "Lin "
                // plus the suffix.
                binding.tvPublisher.text = baseInfo.publisher + " " + getString(R.string.publisher_suffix)
                binding.tvFollow.setOnClickListener { onFollowClick(baseInfo, it) }
                binding.tvUnfollow.setOnClickListener { onUnfollowClick(baseInfo, it) }
                // The chat and story buttons are wired only when the caller asked for them;
                // otherwise llTalk keeps its layout visibility.
                if (arguments?.getBoolean("SHOW_TALK_BTN") == true) {
                    binding.llTalk.visibility = View.VISIBLE
                    val chatId = baseInfo.ai_user_id
                    val savedIds = SharedPrefs.getInstance().getString("PLAYED_VOICE_LIST")
                    // PLAYED_VOICE_LIST holds a JSON array of ids. A blank value yields an empty
                    // list, and a stored value of ["42"] with chatId "42" turns autoPlay off.
                    val playedChatIds: List<String> = if (savedIds.isBlank()) mutableListOf() else {
                        Gson().fromJson(
                            savedIds,
                            object : TypeToken<List<String>>() {}.type
                        )
                    }
                    if (playedChatIds.contains(chatId)) {
                        autoPlay = false
                    }
                    val white = (-1)
                    // setCompoundDrawables draws nothing without bounds, so the tinted icon gets
                    // bounds equal to its minimum size.
                    binding.tvChat.setCompoundDrawables(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_chat)?.apply {
                            setColorFilter(white, PorterDuff.Mode.SRC_ATOP)
                            setBounds(0, 0, minimumWidth, minimumHeight)
                        },
                        null, null, null
                    )
                    binding.tvChat.setOnClickListener {
                        onOpenChatClick(baseInfo, it)
                    }
                    // The story button is hidden when narration_total is null or zero.
                    binding.tvStory.visibility = if ((it.base_info?.narration_total == null ||
                            it.base_info?.narration_total == 0)
                    ) View.GONE else View.VISIBLE
                    // The label says start when the response has no chat room id and continue when
                    // it has one.
                    binding.tvStory.text = if ((it.chat_room_info?.chat_room_id).isNullOrBlank()) getString(R.string.start_story) else getString(
                        R.string.continue_story
                    )
                    binding.tvStory.setCompoundDrawables(
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_story)?.apply {
                            setColorFilter(-7320902, PorterDuff.Mode.SRC_ATOP)
                            setBounds(0, 0, minimumWidth, minimumHeight)
                        },
                        null, null, null
                    )
                    binding.tvStory.setOnClickListener {
                        onOpenStoryClick(baseInfo, it)
                    }
                }
            }
            updateFollowButton(it.user_to_ai_relations?.status == 1)
            val level = (if (it.user_to_ai_relations?.level.isNullOrBlank()) "0" else it.user_to_ai_relations?.level)?.toInt()
            binding.ivLevel.setImageResource(if ((level ?: 0) > 100) R.drawable.ic_level_high else R.drawable.ic_level_normal)
            binding.tvLevel.setTextColor(if ((level ?: 0) >= 100) -1621083 else -9595421)
            binding.tvLevel.text = "${level}°"
        })
    }

    fun getAutoPlay(): Boolean {
        return autoPlay
    }

    fun setAutoPlay(autoPlay: Boolean) {
        this.autoPlay = autoPlay
    }

    /**
     * Requires the view's parent to be a FrameLayout, or the cast throws. Inside apply, height
     * means the layout params' height, so a value of 600 gives a top margin of -(600 × 0.165) =
     * -99 px.
     */
    private fun updateBgMargin(view: View) {
        view.layoutParams = (view.layoutParams as FrameLayout.LayoutParams).apply {
            setMargins(0, (-(height * 0.165)).toFloat().toInt(), 0, 0)
        }
    }

    /**
     * Opens the author's personal page, passing author_id as "EXTRA_ID".
     */
    private fun openPersonalPage(baseInfo: AIUserInfo) {
        Navigator.open(
            this,
            PersonalPageFragment::class.java.canonicalName,
            bundleOf(
                "EXTRA_ID" to baseInfo.author_id
            )
        )
    }

    /**
     * A user who is not logged in is sent to login and no request is made. The getView check keeps
     * the button update from touching a destroyed view.
     */
    private fun onFollowClick(baseInfo: AIUserInfo, view: View) {
        if (!App.getInstance().isLogin()) {
            LoginUtil.toLogin(requireActivity())
            return
        }
        OneHttpClient.getInstance().followAI(
            arrayOf(
                "ai_user_id" to baseInfo.ai_user_id
            )
        , onSuccess = { if (getView() != null) updateFollowButton(true) })
    }

    /**
     * Sends the unfollow request without a login check and restores the follow button once the
     * server confirms.
     */
    private fun onUnfollowClick(baseInfo: AIUserInfo, view: View) {
        OneHttpClient.getInstance().unfollowAI(
            arrayOf("ai_user_id" to baseInfo.ai_user_id)
        , onSuccess = { if (getView() != null) updateFollowButton(false) })
    }

    /**
     * The chat and story buttons open the same AIViewerFragment and differ only in
     * "is_story_mode". autoPlay is read when the button is clicked, so any later setAutoPlay call
     * takes effect.
     */
    private fun onOpenChatClick(baseInfo: AIUserInfo, view: View) {
        Navigator.open(
            this,
            AIViewerFragment::class.java.canonicalName,
            bundleOf(
                "AI_USER_ID" to baseInfo.ai_user_id,
                "is_story_mode" to false,
                "autoPlay" to getAutoPlay()
            )
        )
    }

    private fun onOpenStoryClick(baseInfo: AIUserInfo, view: View) {
        Navigator.open(
            this,
            AIViewerFragment::class.java.canonicalName,
            bundleOf(
                "AI_USER_ID" to baseInfo.ai_user_id,
                "is_story_mode" to true,
                "autoPlay" to getAutoPlay()
            )
        )
    }

}
