/*
 * Shows the public profile of one AI character, chosen by the AI_USER_ID argument. loadData starts
 * separate network requests for the base info, narrations, word entries and pictures, and each
 * callback fills its own part of the layout. The picture list `pics` is shared by the horizontal
 * thumbnail strip (through picAdapter) and the banner pager. The is_selected flag on Message items
 * keeps the two in step: tapping a thumbnail moves the pager, and a page change marks the matching
 * thumbnail. loadPics runs only after the base info arrives, because its first page adds an item
 * built from userFullInfo. Friend state lives in isFriend and changes only through
 * updateFriendState, which also broadcasts it on EventBus.
 */
package com.welledor.huanhuan.ui.detail

import android.app.Dialog
import android.graphics.Color
import android.graphics.Typeface
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.zhpan.bannerview.BannerAdapter
import com.zhpan.bannerview.BannerViewHolder
import app.common.AppHelper
import app.common.ImageLoader
import app.common.SpUtils
import app.databinding.AvatarCardBaseBinding
import app.databinding.BaseTextQuadBinding
import app.databinding.BlurCardBaseBinding
import app.databinding.ProfileBinding3
import app.dialog2.AppDialogs
import app.memory.AiUserInfoFragment
import app.narration.NarrationListFragment
import app.profile.ProfileFragment
import app.ui.BaseFragment
import app.ui.DialogBuilder
import app.ui.MessageAdapter
import app.ui.util.ClickGuard.bindClick
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import org.greenrobot.eventbus.EventBus
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.Constants
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.Event
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.Narration
import com.welledor.huanhuan.data.PicInfo
import com.welledor.huanhuan.data.WordExplain
import com.welledor.huanhuan.ui.chat.AIViewerFragment
import com.welledor.huanhuan.ui.main.world.create.common.PreviewMultiPicFragment
import com.welledor.huanhuan.view.ObservableScrollView
import com.welledor.onehttp.OneHttpClient
import net.center.blurview.ShapeBlurView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import wordexplain.WordExplainFragment

/**
 * All setup starts in loadData; the fields below carry state between the asynchronous callbacks it
 * starts.
 */
class AIInfoFragment : BaseFragment<ProfileBinding3>(R.layout.d0) {
    /**
     * Set in the base-info callback and read later by loadPics and the reset flow; it is null
     * until that first response arrives.
     */
    private var userFullInfo: AIUserFullInfo? = null
    private var relationFragment: AiUserInfoFragment? = null
    /**
     * Set in onResume when the fragment is visible and cleared when its hidden state changes;
     * nothing else in this class reads it.
     */
    private var resumed4 = false
    private var hidden = false
    private var isFriend = false
    private var picAdapter: MessageAdapter? = null
    /**
     * Passed to AIViewerFragment; it is turned off when this character's id is already in the
     * stored PLAYED_VOICE_LIST.
     */
    private var autoPlay = true
    /**
     * Backing list shared by the banner pager and the thumbnail adapter; loadPics refills it on
     * the first page and appends to it on later pages.
     */
    private val pics = mutableListOf<Message>()
    /**
     * Paging cursor for getPicList. The empty string means the first page, and each response
     * stores its next_cursor here.
     */
    private var cursor = ""

    fun isFriend(): Boolean {
        return isFriend
    }

    /**
     * The only place friend state changes. It stores the flag, hides the add button when already a
     * friend and posts FRIEND_STATUS_CHANGED with the new boolean. It is called with the server
     * relation status after load, with true after addFriend and with false after deleteFriend.
     */
    private fun updateFriendState(isFriend: Boolean) {
        this.isFriend = isFriend
        binding.tvAddFriend.visibility = if (isFriend) View.GONE else View.VISIBLE
        EventBus.getDefault().post(Event<Any>().apply {
            eventType = Constants.EventType.FRIEND_STATUS_CHANGED
            data = this@AIInfoFragment.isFriend
        })
    }

    /**
     * Records the hidden state so that onResume skips setting resumed4 when the fragment resumes
     * while hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        if (resumed4) {
            resumed4 = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (hidden) return
        resumed4 = true
    }

    /**
     * Holds an AiUserInfoFragment supplied from outside. The reset flow either clears that
     * fragment's memory input when it is attached or replaces it with a new instance.
     */
    fun setRelationFragment(fragment: AiUserInfoFragment) {
        this.relationFragment = fragment
    }

    fun getRelationFragment(): AiUserInfoFragment? {
        return relationFragment
    }

    /**
     * The three requests start before the views are wired. picAdapter is null-checked in loadPics,
     * so a response that arrived before setupPicAdapter ran would skip the adapter updates.
     */
    override fun loadData() {
        loadAIUserInfo()
        loadNarrationsAndWords()
        initTitleBar()
        setupPicAdapter()
        setupScrollListener()
        binding.llStory.bindClick {
            openStoryFragment()
        }
        binding.llWorldView.bindClick {
            openWorldViewFragment()
        }
    }

    /**
     * Two states. At the top (y <= 0) the title bar is transparent, with a white title and light
     * status bar icons. Once the page scrolls, the bar fades towards opaque white, with dark text
     * and dark status bar icons.
     */
    private fun setupScrollListener() {
        binding.scrollView.setScrollViewListener(object : ObservableScrollView.ScrollViewListener {
            override fun onScrolled(
                view: ObservableScrollView?, x: Int, y: Int, oldX: Int,
                oldY: Int
            ) {
                when {
                    y <= 0 -> {
                        binding.titleBinding.valueView.visibility = View.GONE
                        binding.titleBinding.container.setBackgroundColor(Color.TRANSPARENT)
                        binding.titleBinding.valueView.setTextColor(
                            Color.argb(255, 255, 255, 255)
                        )
                        binding.titleBinding.setIcon(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.n0, context?.theme
                            )
                        )
                        // ImmersionBar is set up again on every scroll event in both branches, not
                        // only when the view crosses the top.
                        val bar = ImmersionBar.with(this@AIInfoFragment, false)
                        bar.statusBarDarkFont(false, 0.2f)
                        bar.navigationBarDarkIcon(false)
                        bar.init()
                    }

                    else -> {
                        binding.titleBinding.valueView.visibility = View.VISIBLE
                        // Alpha grows across this band and reaches full opacity at its end: with
                        // a 900px header, y = 150 gives 255 * (150 / (900 / 3)) ≈ 128. Past the
                        // band it stays at 255.
                        val alpha = (255 * (y.toFloat() / (binding.topContainer.measuredHeight / 3f))).coerceAtMost(255f)
                        binding.titleBinding.setIcon(
                            ResourcesCompat.getDrawable(
                                resources,
                                R.drawable.o0, context?.theme
                            )
                        )
                        val bar1 = ImmersionBar.with(this@AIInfoFragment, false)
                        bar1.statusBarDarkFont(true, 0.2f)
                        bar1.navigationBarDarkIcon(true)
                        bar1.init()
                        // The bar background and the title text use the same alpha, so they fade
                        // in together. If the header's measured height is 0, y / 0f is infinite
                        // for any y > 0 and is capped at 255.
                        binding.titleBinding.container
                            .setBackgroundColor(Color.argb(alpha.toInt(), 255, 255, 255))
                        binding.titleBinding.valueView
                            .setTextColor(Color.argb(alpha.toInt(), 0, 0, 0))
                    }
                }
            }
        })
    }

    /**
     * Guide progress is stored in shared preferences as a JSON map from an AI id to a list of
     * ints. This method empties that character's list but keeps its key, then writes the whole map
     * back. A blank stored value starts from an empty map, so the write then stores an empty JSON
     * object.
     */
    private fun clearNpcTips(aid: String) {
        val json = SpUtils.getInstance().getString("STORY_MODE_NPC_GUIDE")
        var npcGuides = hashMapOf<String, MutableList<Int>>()
        if (!json.isNullOrBlank()) {
            npcGuides = Gson().fromJson<HashMap<String, MutableList<Int>>>(
                json,
                object : TypeToken<HashMap<String, List<Int>>>() {}.type
            )
        }
        npcGuides[aid]?.clear()
        SpUtils.getInstance().putString("STORY_MODE_NPC_GUIDE", Gson().toJson(npcGuides))
    }

    /**
     * Fetches the full profile and fills most of the page from base_info. The isAdded check drops
     * a response that arrives after the fragment is detached, since the rest of the callback works
     * on binding.
     */
    private fun loadAIUserInfo() {
        OneHttpClient.getInstance().getAIUserInfo(
            arrayOf("ai_user_id" to arguments?.getString("AI_USER_ID")),
            { aiUserFullInfo ->
                if (!isAdded) return@getAIUserInfo
                userFullInfo = aiUserFullInfo
                // Started here and not in loadData, so that the first picture item can read name,
                // image and create_time from userFullInfo.
                loadPics()
                aiUserFullInfo.base_info?.let { baseInfo ->
                    binding.nameText.text = baseInfo.name
                    // The public description block keeps its layout default unless a non-blank
                    // role_desc_for_public arrives.
                    if (!baseInfo.role_desc_for_public.isNullOrBlank()) {
                        binding.contentLayout.visibility = View.VISIBLE
                        binding.editButton.text = baseInfo.role_desc_for_public
                    }

                    // Update tags
                    val allTags = mutableListOf<String>()
                    // identity_tags is a single string. Full-width commas are turned into ASCII
                    // commas before splitting, so "a，b,c" gives three tags. Blank pieces from
                    // doubled or trailing commas are skipped when the views are added.
                    baseInfo.identity_tags?.let { tags ->
                        val s = tags.replace("，", ",").split(",")
                        allTags.addAll(s)
                    }
                    baseInfo.tags?.let {
                        allTags.addAll(it)
                    }
                    allTags.forEach { tag ->
                        if (tag.isNotBlank()) {
                            binding.tagsWrap.addView(createIdentityTagView(tag))
                        }
                    }

                    // Only an explicitly blank introduction hides the tab layout. A null
                    // introduction_usage makes the comparison false, so the tab is shown with null
                    // content.
                    if (baseInfo.introduction_usage?.isBlank() == true) {
                        binding.tabLayout.visibility = View.GONE
                    } else {
                        binding.tabLayout.visibility = View.VISIBLE
                        binding.descText.setContent(baseInfo.introduction_usage)
                    }

                    // The intro text is role_desc followed by the supplementary description on a
                    // new line when that description is not blank; otherwise role_desc is shown
                    // alone.
                    val introFor3P = baseInfo.role_desc
                    val sup = baseInfo.supplementary_description
                    binding.introText.setContent(
                        introFor3P + (if (sup.isNullOrBlank().not()) {
                            "\n" + baseInfo.supplementary_description
                        } else {
                            ""
                        })
                    )
                    if (baseInfo.private_ai_template_type == 1) {
                        binding.idText.visibility = View.VISIBLE
                    }
                    // A zero count hides its text and the separator view next to it. A character
                    // with chats but no likes therefore shows only the chat count.
                    binding.commentText.text = baseInfo.chat_total.toString()
                    binding.followText.text = baseInfo.like_total.toString()
                    binding.commentText.visibility = if (baseInfo.chat_total != 0) View.VISIBLE else View.GONE
                    binding.spacerView.visibility = if (baseInfo.chat_total != 0) View.VISIBLE else View.GONE
                    binding.dividerView.visibility = if (baseInfo.like_total != 0) View.VISIBLE else View.GONE
                    binding.followText.visibility = if (baseInfo.like_total != 0) View.VISIBLE else View.GONE
                    // Tapping the id text or its icon copies export_id to the clipboard; the icon
                    // simply forwards to the text's click handler.
                    binding.tvAiId.text = "ID:${baseInfo.export_id}"
                    binding.tvAiId.bindClick {
                        AppHelper.copyToClipboard(baseInfo.export_id)
                    }
                    binding.ivAiId.bindClick {
                        binding.tvAiId.performClick()
                    }
                    ImageLoader.loadPlaceholder(
                        context,
                        baseInfo.author_head_pic,
                        binding.ivAvatarUser
                    )
                    // The badge image shows only when the author's is_year_vip is true.
                    binding.topImage.visibility =
                        if (aiUserFullInfo.author_user?.is_year_vip == true) View.VISIBLE else View.GONE
                    binding.llUser.bindClick {
                        // An author_type of 3 blocks opening the author's page and shows a toast;
                        // any other value opens ProfileFragment with the author id.
                        if (aiUserFullInfo.author_type == 3) {
                            ToastUtil.toastShort(this, "无法查看个人主页")
                            return@bindClick
                        }
                        Navigator.launchContainerFromFragment(
                            this,
                            ProfileFragment::class.java.canonicalName,
                            bundleOf(
                                "EXTRA_ID" to baseInfo.author_id
                            )
                        )
                    }
                    // The publisher is shown with newlines removed and cut to at most 8
                    // characters, followed by a space and the R.string.n text. A 12-character name
                    // shows its first 8 characters. A null publisher becomes "null".substring(0,
                    // 0), so only the suffix remains.
                    binding.levelText.text = "${baseInfo.publisher.toString().replace("\n", "", false).substring(0, minOf(baseInfo.publisher?.replace("\n", "", false)?.length ?: 0, 8))} ${FragmentUtil.getFragmentString(this@AIInfoFragment, R.string.n)}"
                    // Only a successful addFriend marks the character as a friend and shows the
                    // toast.
                    binding.tvAddFriend.bindClick(true) {
                        OneHttpClient.getInstance().addFriend(
                            arrayOf("ai_user_id" to baseInfo.ai_user_id),
                            {
                                updateFriendState(true)
                                ToastUtil.toastShort(this, "收藏成功")
                            }
                        )
                    }

                    // These two rows can also be shown from loadNarrationsAndWords. Here they
                    // appear when the server supplies non-empty formatted totals, which are
                    // inserted into the row labels.
                    if (userFullInfo?.tab_format_narration_total.isNullOrEmpty().not()) {
                        binding.llStory.visibility = View.VISIBLE
                        binding.likeText.text = "剧情(${userFullInfo?.tab_format_narration_total})"
                    }
                    if (userFullInfo?.tab_format_word_explain_total.isNullOrEmpty().not()) {
                        binding.llWorldView.visibility = View.VISIBLE
                        binding.countText.text =
                            "世界词条(${userFullInfo?.tab_format_word_explain_total})"
                    }

                    // The talk entry point appears only when the caller passes SHOW_TALK_BTN as
                    // true.
                    arguments?.let {
                        if (it.getBoolean("SHOW_TALK_BTN")) {
                            binding.infoLayout.visibility = View.VISIBLE
                            val jsonVoicePlayed =
                                SpUtils.getInstance().getString("PLAYED_VOICE_LIST")
                            // The played list is a JSON array of AI ids in shared preferences. A
                            // blank or missing value counts as empty, so autoPlay stays true.
                            val listOfPlayed: List<String> = if (!jsonVoicePlayed.isNullOrBlank()) {
                                Gson().fromJson<List<String>>(
                                    jsonVoicePlayed, object : TypeToken<List<String>>() {}.type
                                )
                            } else {
                                mutableListOf()
                            }
                            if (listOfPlayed.contains(baseInfo.ai_user_id)) {
                                autoPlay = false
                            }

                            binding.tagText.setOnClickListener {
                                Navigator.launchContainerFromFragment(
                                    this@AIInfoFragment,
                                    AIViewerFragment::class.java.canonicalName,
                                    bundleOf(
                                        "AI_USER_ID" to baseInfo.ai_user_id,
                                        "is_story_mode" to false,
                                        "autoPlay" to autoPlay
                                    )
                                )
                            }
                        }
                    }

                    // The like text falls back to the R.string.Z0 label when the total is zero.
                    binding.tvLike.text =
                        if (baseInfo.like_total != 0) baseInfo.like_total.toString() else FragmentUtil.getFragmentString(this, R.string.Z0)

                    // 根据点赞状态设置初始开关状态
                    binding.tvLike.isSelected = baseInfo.is_like == true

                    // The selected state is flipped before the request and sent as is_like, so the
                    // request asks for the new state. On success, the local count moves by one in
                    // the same direction and the text is redrawn.
                    binding.tvLike.bindClick(true) {
                        // 切换开关状态
                        binding.tvLike.isSelected = !binding.tvLike.isSelected

                        OneHttpClient.getInstance().toggleLike(
                            arrayOf(
                                "ai_user_id" to baseInfo.ai_user_id,
                                "is_like" to binding.tvLike.isSelected
                            ),
                            {
                                // 更新点赞数
                                baseInfo.like_total = if (binding.tvLike.isSelected) {
                                    // A null like_total counts as zero, so a like sets it to 1.
                                    // Text falls back to the R.string.Z0 label when not above 0.
                                    baseInfo.like_total?.plus(1) ?: 1
                                } else {
                                    baseInfo.like_total?.minus(1)
                                }
                                binding.tvLike.text =
                                    if ((baseInfo.like_total ?: 0) > 0) baseInfo.like_total.toString() else FragmentUtil.getFragmentString(this, R.string.Z0)
                            }
                        )
                    }
                }

                // Runs whether or not base_info was present. A relation status of 1 counts as
                // friend; anything else, including a missing relation, counts as not a friend.
                updateFriendState(aiUserFullInfo.user_to_ai_relations?.status == 1)
            }
        )
    }

    /**
     * Requests one page of type-0 pictures starting from the current cursor, for the same
     * AI_USER_ID as the profile.
     */
    private fun loadPics() {
        OneHttpClient.getInstance().getPicList(
            arrayOf(
                "ai_user_id" to arguments?.getString("AI_USER_ID"),
                "pic_type" to "0", "cursor" to cursor
            ),
            { bean ->
                val noMore = bean.next_cursor == "-1"
                // This local pics is the response page; this.pics below is the shared field.
                val pics = bean.pic_list?.toMutableList()
                // On the first page, the character's own image goes in at index 0. It is marked
                // selected, unlocked and given msg_id "-1", so it is never blurred and the banner
                // opens on it. Its date formats base_info.create_time as yyyy/MM/dd, passed to
                // Date as milliseconds, so a missing time gives the epoch date.
                if (cursor == "") { // 第一页时在开头插入角色自身的图片
                    pics?.apply {
                        add(0, Message(is_selected = true).apply {
                            val picInfo = PicInfo(
                                isFirst = true,
                                pic_type = "0",
                                pic_origin_url = userFullInfo?.base_info?.image_reference_map,
                                pic_title = userFullInfo?.base_info?.name,
                                pic_desc = userFullInfo?.base_info?.role_desc_for_public,
                                is_unlock = true,
                                pic_date = SimpleDateFormat(
                                    "yyyy/MM/dd",
                                    Locale.getDefault()
                                ).format(
                                    Date(userFullInfo?.base_info?.create_time ?: 0)
                                )
                            )
                            msg_id = "-1"
                            pic_info = picInfo
                            uiType = Constants.MsgUIType.AI_MSG
                        })
                    }
                    // The shared list is emptied and refilled. The adapter is then handed it and
                    // redrawn in full.
                    this.pics.clear()
                    pics?.let {
                        this.pics.addAll(it)
                    }
                    picAdapter?.updateItems(this.pics as List<Any>)
                    picAdapter?.notifyDataSetChanged()
                } else {
                    // Later pages append and notify only the new range. With 11 items already
                    // present and 10 new ones, positions 11 to 20 are reported as inserted.
                    val currentSize = this.pics.size
                    pics?.let {
                        this.pics.addAll(it)
                    }
                    picAdapter?.notifyItemRangeInserted(currentSize, pics?.size ?: 0)
                }
                // A null next_cursor becomes the empty string, which is the same value that marks
                // the first page.
                cursor = bean.next_cursor ?: ""
                // The banner is rebuilt from pics after every page, whether first or later.
                setupPicBanner()
            }
        )
    }

    /**
     * Pill-shaped chip for identity tags; the 100dp corner radius is larger than the chip's
     * height, so both ends come out fully round.
     */
    private fun createIdentityTagView(tag: String): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            text = tag
            setTextColor(0xFF904ABA.toInt())
            textSize = 12f
            setPadding(
                DimenUtil.dpToPx(8f),
                DimenUtil.dpToPx(6f),
                DimenUtil.dpToPx(8f),
                DimenUtil.dpToPx(6f)
            )
            background = DrawableCreator.Builder()
                .setCornersRadius(DimenUtil.dpToPx(100f).toFloat())
                .setSolidColor(0x1A904ABA)
                .build()
        }
    }

    /**
     * Two independent requests, both asking for the first page with an empty cursor.
     */
    private fun loadNarrationsAndWords() {
        // 加载剧情（最多显示3个）
        OneHttpClient.getInstance().getNarrations(
            arrayOf(
                "ai_user_id" to arguments?.getString("AI_USER_ID"),
                "source" to 2,
                "sort_type" to 0,
                "cursor" to ""
            ),
            { bean ->
                if (bean.list.isNullOrEmpty().not()) {
                    binding.llStory.visibility = View.VISIBLE

                    // Only the first three narrations are bound, into three fixed card slots. A
                    // slot with no narration keeps its layout visibility.
                    bean.list?.take(3)?.forEachIndexed { index, narration ->
                        when (index) {
                            0 -> bindNarrationItem(binding.zeroMoneyTop, narration)
                            1 -> bindNarrationItem(binding.zeroMoneyMid, narration)
                            2 -> bindNarrationItem(binding.zeroMoneyBottom, narration)
                        }
                    }
                }
            }
        )
        // The chip container is cleared before filling, so a later response replaces the chips
        // instead of adding to them. An entry with no entry_name gets an empty label.
        OneHttpClient.getInstance().getWordExplains(
            arrayOf(
                "ai_user_id" to arguments?.getString("AI_USER_ID"),
                "cursor" to ""
            ),
            { bean ->
                // 显示世界词条标签
                binding.wlTagsWorld.removeAllViews()
                bean.list?.forEach { item ->
                    val wordExplain = item as WordExplain
                    Log.d("ooo", binding.wlTagsWorld.measuredHeight.toString())
                    binding.wlTagsWorld.addView(createWordTagView(wordExplain.word_explain?.entry_name ?: ""))
                }
                // The height adjustment is posted, so it runs after the new chips have been
                // measured.
                if (binding.wlTagsWorld.childCount > 0) {
                    binding.wlTagsWorld.post {
                        adjustTagsHeight()
                    }
                }
            }
        )
    }

    /**
     * Horizontal thumbnail strip. Each row is bound by bindPicItem with its Message and adapter
     * position.
     */
    private fun setupPicAdapter() {
        picAdapter = MessageAdapter(context, R.layout.V0)
        binding.recyclerView.adapter = picAdapter
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        picAdapter?.apply {
            setBinder { data, itemBinding, position ->
                bindPicItem(data as Message, itemBinding as BlurCardBaseBinding, position)
            }
        }
    }

    /**
     * Moves the banner to the item flagged is_selected; after the first page this is the added
     * item at index 0.
     */
    private fun selectCurrentPic() {
        binding.bannerPager.setCurrentItem(pics.indexOfFirst { it.is_selected == true })
    }

    /**
     * The first child's height is taken as the height of one row. If the container is taller than
     * that, its height is capped at two rows plus 8dp: 40px chips with 8dp as 24px give 104px. A
     * container no taller than one chip is left unchanged.
     */
    private fun adjustTagsHeight() {
        val contentView = binding.wlTagsWorld.getChildAt(0)
        val contentHeight = contentView.measuredHeight
        val containerHeight = binding.wlTagsWorld.measuredHeight
        if (containerHeight > contentHeight) {
            binding.wlTagsWorld.layoutParams = binding.wlTagsWorld.layoutParams.also {
                it.height = DimenUtil.dpToPx(8f) + contentHeight * 2
            }
        }
    }

    /**
     * Word-entry chip: a small rounded rectangle with a 12dp leading icon. The icon is sized with
     * setBounds because setCompoundDrawables uses the drawable's bounds as given.
     */
    private fun createWordTagView(tag: String): TextView {
        return TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            text = tag
            setTextColor(0xBF151515.toInt())
            textSize = 12f
            setPadding(
                DimenUtil.dpToPx(6f),
                DimenUtil.dpToPx(6f),
                DimenUtil.dpToPx(6f),
                DimenUtil.dpToPx(6f)
            )
            background = DrawableCreator.Builder()
                .setCornersRadius(DimenUtil.dpToPx(6f).toFloat())
                .setSolidColor(0xFFF7F7F8.toInt())
                .build()
            compoundDrawablePadding = DimenUtil.dpToPx(4f)

            val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.e0)
            drawable?.setBounds(0, 0, DimenUtil.dpToPx(12f), DimenUtil.dpToPx(12f))
            setCompoundDrawables(drawable, null, null, null)
        }
    }

    /**
     * Fills one narration card. For group-chat narrations, the first count is the number of
     * related AI users plus one, so two related users show 3. The NPC count and its badge show
     * only when rel_npc is not empty.
     */
    private fun bindNarrationItem(itemBinding: AvatarCardBaseBinding, narr: Narration) {
        itemBinding.root.visibility = View.VISIBLE
        itemBinding.followText.text = narr.narration?.title
        ImageLoader.loadUrlWithSize(
            requireContext(),
            narr.ai_user?.image_url, itemBinding.ivAiAvatar
        )
        if (narr.is_support_group_chat == true) {
            itemBinding.infoContainer.visibility = View.VISIBLE
            itemBinding.nameText.text = ((narr.rel_ai_user?.size ?: 0) + 1).toString()
            if (narr.rel_npc.isNullOrEmpty().not()) {
                itemBinding.badgeImage.visibility = View.VISIBLE
                itemBinding.levelText.visibility = View.VISIBLE
                itemBinding.levelText.text = narr.rel_npc?.size.toString()
            } else {
                itemBinding.badgeImage.visibility = View.GONE
                itemBinding.levelText.visibility = View.GONE
            }
        } else {
            itemBinding.infoContainer.visibility = View.GONE
        }
    }

    /**
     * The overlay marks the selected thumbnail. The image is cleared first so a recycled view
     * doesn't briefly show its previous picture while the new one loads. Locked type-0 pictures
     * get a blur layer and a background layer.
     */
    private fun bindPicItem(data: Message, itemBinding: BlurCardBaseBinding, position: Int) {
        itemBinding.overlay.visibility = if (data.is_selected == true) View.VISIBLE else View.GONE
        itemBinding.ivPic.setImageResource(0)
        ImageLoader.loadUrlWithSize(
            requireContext(),
            data.pic_info?.pic_origin_url,
            itemBinding.ivPic
        )
        val isVisible = data.pic_info?.pic_type == "0" && data.pic_info?.is_unlock == false
        itemBinding.blurView.visibility = if (isVisible) View.VISIBLE else View.GONE
        itemBinding.bgImage.visibility = if (isVisible) View.VISIBLE else View.GONE
        // A tap moves the selection. The previously selected item is cleared and its row redrawn,
        // this item is marked and its overlay shown at once, and the banner jumps to the same
        // position. When nothing is selected, the fallback is a new Message that is not in the
        // list, so indexOf gives -1.
        itemBinding.ivPic.bindClick {
            val selected = (picAdapter?.data as List<Message>?)?.find {
                it.is_selected == true
            } ?: Message()
            selected.is_selected = false
            picAdapter?.let {
                val index = it.data?.indexOf(selected) ?: 0
                it.notifyItemChanged(index)
            }
            data.is_selected = true
            itemBinding.overlay.visibility = View.VISIBLE
            binding.bannerPager.setCurrentItem(position)
        }
        // The first item has no left margin and every other item gets 10dp, which spaces the items
        // without a leading gap.
        itemBinding.root.updateLayoutParams<MarginLayoutParams> {
            this.setMargins(if (position == 0) 0 else DimenUtil.dpToPx(10f), 0, 0, 0)
        }
    }

    /**
     * Rebuilds the banner from pics on each call. It sets the adapter, registers a page callback
     * and configures a non-looping pager with flat indicators. It then creates the pages and,
     * after 500ms, moves to the selected picture.
     */
    private fun setupPicBanner() {
        binding.bannerPager.visibility = View.VISIBLE
        binding.bannerPager.setAdapter(object : BannerAdapter<Message>() {
            override fun getLayoutId(viewType: Int): Int {
                return R.layout.h2
            }

            override fun bind(
                holder: BannerViewHolder<Message>?,
                data: Message?,
                position: Int,
                pageSize: Int
            ) {
                // Each page shows its picture. A tap opens the multi-picture preview with the
                // whole pics list serialised as JSON, not just this page.
                val imageView = holder?.findViewById<ImageView>(R.id.Y0)
                imageView!!.visibility = View.VISIBLE
                ImageLoader.loadUrlWithSize(
                    requireContext(),
                    data?.pic_info?.pic_origin_url, imageView
                )
                imageView.bindClick {
                    Navigator.launchContainerFromFragmentWithPairs(
                        this@AIInfoFragment,
                        PreviewMultiPicFragment::class.java.canonicalName,
                        "EXTRA_DATA" to Gson().toJson(this@AIInfoFragment.pics)
                    )
                }
                val borderLayout = holder!!.findViewById<LinearLayout>(R.id.a0)
                val contentText = holder.findViewById<TextView>(R.id.C8)
                val shapeBlurView = holder.findViewById<ShapeBlurView>(R.id.g)
                // Locked type-0 pictures get the border and blur layers, plus a label that puts
                // the intimacy value before the degree sign.
                val isShow =
                    if (data?.pic_info?.pic_type == "0" && data.pic_info?.is_unlock == false) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                borderLayout.visibility = isShow
                shapeBlurView.visibility = isShow
                val intimacy = data?.pic_info?.intimacy
                contentText.text = "${intimacy}° 解锁"
                contentText.setTypeface(null, Typeface.NORMAL)
            }
        })
        binding.bannerPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            // Syncing the thumbnail selection is delayed by 500ms after a page is selected.
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.bannerPager.postDelayed({
                    selectPage(position)
                }, 500L)
            }

            // Clears the old selected item and marks the item at this position. It then redraws
            // both rows and scrolls the thumbnail strip there, so swiping the banner moves the
            // strip too.
            private fun selectPage(position: Int) {
                val status = (picAdapter?.data as List<Message>?)?.find {
                    it.is_selected == true
                } ?: Message()
                status.is_selected = false
                (picAdapter?.data?.get(position) as Message?)?.is_selected = true
                picAdapter?.let {
                    val index = it.data?.indexOf(status) ?: 0
                    it.notifyItemChanged(index)
                }
                this@AIInfoFragment.picAdapter?.notifyItemChanged(position)
                binding.recyclerView.smoothScrollToPosition(position)
            }
        })
        binding.bannerPager.setLifecycleRegistry(lifecycle)
        binding.bannerPager.setIndicatorSliderGap(DimenUtil.dpToPx(0f))
        binding.bannerPager.setIndicatorSliderRadius(DimenUtil.dpToPx(0f))
        // Looping is off, so the first and last pictures are the ends of the pager.
        binding.bannerPager.setCanLoop(false)
        binding.bannerPager.setPageMargin(DimenUtil.dpToPx(0f))
        binding.bannerPager.setIndicatorSliderColor(-0x7f000001, -0x1)
        binding.bannerPager.create(this.pics)
        // Delayed so the pager has its pages before it jumps to the selected one.
        binding.bannerPager.postDelayed({
            selectCurrentPic()
        }, 500L)
    }

    /**
     * Starts in the at-the-top look: the title is hidden and the overflow icon is tinted white. A
     * negative margin pulls the icon 6dp towards the edge, and tapping it opens the bottom sheet
     * of actions.
     */
    private fun initTitleBar() {
        binding.titleBinding.valueView.visibility = View.GONE
        binding.titleBinding.setArrowDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.P
            )?.apply {
                setBounds(
                    0,
                    0,
                    this.minimumWidth,
                    this.minimumHeight
                )
            })
        binding.titleBinding.ivRight.setColorFilter(Color.parseColor("#ffffff"))
        binding.titleBinding.ivRight.layoutParams =
            (binding.titleBinding.ivRight.layoutParams as MarginLayoutParams).apply {
                setMargins(0, 0, DimenUtil.dpToPx(-6f), 0)
            }
        binding.titleBinding.ivRight.setOnClickListener {
            showMoreDialog(it)
        }
    }

    /**
     * Bottom sheet with three actions: reset, unfavourite (visible only while isFriend) and
     * report.
     */
    private fun showMoreDialog(anchor: View) {
        val dialog = DialogBuilder(requireActivity(), R.layout.k, object : DialogBuilder.ViewCallback<BaseTextQuadBinding> {
            override fun onViewCreated(dialogBinding: BaseTextQuadBinding, dialog: Dialog) {
                dialogBinding.textOne.text = "重置幻崽"
                dialogBinding.textOne.setOnClickListener {
                    dialog.dismiss()
                    // Reset works by creating a new chat room for this character. On success it
                    // clears the stored guide progress for the id. It then either clears the
                    // memory input of an attached relation fragment or stores a new
                    // AiUserInfoFragment built from the response version and the current
                    // relations. Finally it posts the response on EventBus.
                    AppDialogs.showConfirmDialog(
                        requireActivity(),
                        title = "是否确定重置幻崽？",
                        content = FragmentUtil.getFragmentString(this@AIInfoFragment, R.string.z0),
                        confirmText = "重置",
                        cancelText = "取消",
                        loadingTips = "重置中"
                    ) { confirmDialog, loadingBuilder ->
                        OneHttpClient.getInstance().createChatRoom(
                            arrayOf(
                                "ai_user_id" to arguments?.getString("AI_USER_ID"),
                                "is_machine" to false
                            ),
                            {
                                loadingBuilder?.dismiss()
                                // The context check comes after the loading dialog is dismissed,
                                // so that dialog closes even if the fragment has detached.
                                if (context == null) return@createChatRoom
                                ToastUtil.toastShort(this, FragmentUtil.getFragmentString(this@AIInfoFragment, R.string.J2))
                                clearNpcTips(arguments?.getString("AI_USER_ID")!!)
                                val newFragment = getRelationFragment()
                                if (newFragment != null && newFragment.isAdded) {
                                    getRelationFragment()?.clearMemoryInput()
                                } else {
                                    setRelationFragment(
                                        AiUserInfoFragment().apply {
                                            arguments = bundleOf(
                                                "version" to it.version,
                                                "relations" to userFullInfo?.user_to_ai_relations
                                            )
                                        }
                                    )
                                }
                                EventBus.getDefault().post(it)
                                confirmDialog.dismiss()
                            },
                            {
                                // On failure both dialogs close without a toast.
                                loadingBuilder?.dismiss()
                                confirmDialog.dismiss()
                            }
                        )
                    }
                }
                // On a successful unfavourite the sheet closes and the friend state is reset,
                // which also shows the add button again.
                dialogBinding.tvOption2.isVisible = isFriend()
                dialogBinding.tvOption2.text = "取消收藏"
                dialogBinding.tvOption2.bindClick {
                    OneHttpClient.getInstance().deleteFriend(
                        arrayOf("ai_user_id" to arguments?.getString("AI_USER_ID")),
                        {
                            dialog.dismiss()
                            ToastUtil.toastShort(this, "已取消收藏")
                            updateFriendState(false)
                        }
                    )
                }
                dialogBinding.textThree.text = "举报"
                dialogBinding.textThree.setOnClickListener {
                    dialog.dismiss()
                    // The report reason is limited to 100 characters and sent as content. The
                    // input dialog closes on success and on failure, with a toast only on success.
                    AppDialogs.showInputDialog(
                        requireActivity(),
                        title = "举报",
                        hint = "输入举报原因",
                        maxLength = 100,
                        cancelText = "取消",
                        confirmText = "举报"
                    ) { inputDialog, _, inputText ->
                        OneHttpClient.getInstance().reportAi(
                            arrayOf(
                                "ai_user_id" to arguments?.getString("AI_USER_ID"),
                                "content" to inputText
                            ),
                            {
                                ToastUtil.toastShort(this, FragmentUtil.getFragmentString(this@AIInfoFragment, R.string.C2))
                                inputDialog.dismiss()
                            },
                            {
                                inputDialog.dismiss()
                            }
                        )
                    }
                }
            }
        })
        // The sheet sits at the bottom at full width, is cancelable and is shown through
        // showDelayed.
        dialog.setGravity(Gravity.BOTTOM)
            .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            .setCancelable(true)
            .setWindowAnimations(R.style.e)
            .showDelayed()
    }

    /**
     * Each list screen receives only the AI_USER_ID from this fragment's arguments.
     */
    private fun openStoryFragment() {
        Navigator.launchContainerFromFragmentWithPairs(
            this@AIInfoFragment,
            NarrationListFragment::class.java.canonicalName,
            "AI_USER_ID" to arguments?.getString("AI_USER_ID")
        )
    }

    /**
     * Same hand-off as the story list, opening WordExplainFragment instead.
     */
    private fun openWorldViewFragment() {
        Navigator.launchContainerFromFragmentWithPairs(
            this@AIInfoFragment,
            WordExplainFragment::class.java.canonicalName,
            "AI_USER_ID" to arguments?.getString("AI_USER_ID")
        )
    }
}
