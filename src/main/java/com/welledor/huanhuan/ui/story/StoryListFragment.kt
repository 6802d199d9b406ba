/*
 * Shows a paged list of narrations whose behaviour is chosen entirely by the fragment arguments.
 * When EXTRA_TYPE is absent, requestData loads one AI user's narrations; otherwise it loads a
 * tab's narrations by EXTRA_TYPE. SWITCH_MODE changes four things: the action text and icon set in
 * loadData, the back animation, the empty header, and item clicks, which then open confirmation
 * dialogs instead of navigating to the detail page. loadData must change the shared listConfig
 * before calling super.loadData so the base class sees the switch-mode values. Each bound row is
 * rebuilt from scratch, with its tag pills created by createTagView.
 */
package com.welledor.huanhuan.ui.story

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import app.ui.BaseListFragment
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.Narration
import com.welledor.onehttp.OneHttpClient
import app.databinding.AvatarImageBinding
import app.databinding.NarrationItemBinding
import app.databinding.ListPageBinding as StoryListBinding
import app.ui.util.Navigator as AppRouter
import app.ui.util.DimenUtil as DimenUtils
import app.common.ImageLoader
import app.common.ScreenUtils as ScreenUtil

class StoryListFragment : BaseListFragment<Narration, NarrationItemBinding>() {

    /**
     * Built once and returned by the config getter, so changes made in loadData stay on this
     * instance for later calls.
     */
    private val listConfig = BaseListFragment.ListConfig().apply {
        itemLayoutId = R.layout.item_narration
        backgroundColor = 0xFFF7F7F8.toLong()
        emptyTips = App.instance.getString(R.string.k2)
    }

    companion object {
        /**
         * Arguments are read later under the keys SWITCH_MODE, EXTRA_TYPE, AI_USER_ID and
         * SHOW_AVATAR.
         */
        fun newInstance(extras: Bundle): StoryListFragment {
            val fragment = StoryListFragment()
            fragment.arguments = extras
            return fragment
        }
    }

    override val config: BaseListFragment.ListConfig get() = listConfig

    override fun createHeaderView(parent: ViewGroup?): View? {
        if (!isAdded()) {
            finishActivity()
        }
        // Only the plain AI-user list gets a header with the instruction button
        return if (arguments?.getBoolean("SWITCH_MODE") == true || arguments?.getInt(
                "EXTRA_TYPE",
                Int.MAX_VALUE
            ) != Int.MAX_VALUE
        ) {
            // A bare View with no content is returned instead of null, so switch-mode and tab
            // lists still get a header but it shows nothing.
            View(requireContext())
        } else {
            LinearLayout(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                // The icon is 52dp square with 16dp of padding on every side, which leaves 20dp
                // for the drawable itself.
                ImageView(requireContext()).apply {
                    setImageResource(R.drawable.r)
                    layoutParams = LinearLayout.LayoutParams(
                        DimenUtils.dp(52f),
                        DimenUtils.dp(52f)
                    )
                    setPadding(
                        DimenUtils.dp(16f),
                        DimenUtils.dp(16f),
                        DimenUtils.dp(16f),
                        DimenUtils.dp(16f)
                    )
                    // ImageView has no gravity property, so this sets the outer LinearLayout's
                    // gravity and pushes the icon to the end edge.
                    gravity = Gravity.END
                    // Opens a bottom sheet at full screen width and 55% of the screen height. For
                    // example, a 2000px screen gives 1100px, with toInt truncating any fraction.
                    setOnClickListener {
                        BaseDialog(
                            requireActivity(),
                            R.layout.avatar_image,
                            TipsDialogCallback(this@StoryListFragment)
                        )
                            .setGravity(Gravity.BOTTOM)
                            .setWindowAnimations(R.style.c)
                            .setWidth(ScreenUtil.screenWidth())
                            .setHeight((ScreenUtil.screenHeight() * 0.55).toInt())
                            .setCancelable(true)
                            .show()
                    }
                    // Inside this apply, addView resolves to the enclosing LinearLayout, and this
                    // is the ImageView.
                    addView(this)
                }
            }
        }
    }

    /**
     * Only switch mode overrides the action text and header icon; other modes leave whatever
     * listConfig already holds.
     */
    override fun loadData() {
        if (arguments?.getBoolean("SWITCH_MODE") == true) {
            config.actionText = App.instance.getString(R.string.o2)
            config.headerIcon = R.drawable.z
        }
        super.loadData()
    }

    override fun onBackPressed(): Boolean {
        finishActivity()
        if (arguments?.getBoolean("SWITCH_MODE") == true) {
            // Passing 0 as the enter animation means the activity behind gets no enter animation,
            // and only the exit animation is played.
            requireActivity().overridePendingTransition(0, R.anim.b)
        }
        // Returns true on every path, after finishing the activity.
        return true
    }

    fun reload() {
        // Plays the refresh animation, then issues the request directly with loading not disabled.
        refreshLayout.autoRefreshAnimationOnly()
        requestData(false)
    }

    override fun requestData(disableLoading: Boolean) {
        // Int.MAX_VALUE is the sentinel for a missing EXTRA_TYPE. If arguments is null, control
        // falls to the tab branch, and tab_id is sent as null.
        if (arguments != null && arguments?.getInt("EXTRA_TYPE", Int.MAX_VALUE) == Int.MAX_VALUE) {
            // The cursor sent is the inherited keyword value, while the cursor returned is stored
            // in pageTag.
            OneHttpClient.instance.getAiUserNarrations(
                arrayOf(
                    "ai_user_id" to arguments?.getString("AI_USER_ID"),
                    "source" to 2,
                    "sort_type" to 0,
                    "cursor" to keyword
                ),
                {
                    // A missing next_cursor is stored as an empty string rather than null.
                    pageTag = it.next_cursor ?: ""
                    onDataLoaded(it.list)
                    if (arguments?.getBoolean("SWITCH_MODE") == true) {
                        val page = it.list.orEmpty()
                        val index = page.indexOfFirst {
                            it.is_highlight == true
                        }
                        if (index >= 0) {
                            val rv = (binding as StoryListBinding).rv
                            // This assumes onDataLoaded has already appended the page, so the new
                            // page starts at itemCount minus the page size. For example, 25 items
                            // after a 10-item page with the highlight at index 3 gives 25 - 10 + 3
                            // = 18. If there is no adapter, the count falls back to page.size, and
                            // the result is just the index.
                            rv.smoothScrollToPosition(
                                (rv.adapter?.itemCount ?: page.size) - page.size + index
                            )
                        }
                    }
                },
                {
                    // The Throwable is not inspected; every failure shows the same error state.
                    showError()
                }
            )
        } else {
            // Tab lists never scroll to a highlighted item.
            OneHttpClient.instance.getTabNarrations(
                arrayOf("tab_id" to arguments?.getInt("EXTRA_TYPE"), "cursor" to keyword),
                {
                    pageTag = it.next_cursor ?: ""
                    onDataLoaded(it.list)
                },
                {
                    showError()
                }
            )
        }
    }

    /**
     * Builds a pill with 5dp rounded corners, an optional 18dp icon and a text label. A null,
     * blank or default empty url skips the icon, so only the text is added.
     */
    fun createTagView(name: String, url: String? = ""): LinearLayout {
        return LinearLayout(
            requireContext()
        ).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            background = DrawableCreator.Builder()
                .setCornersRadius(DimenUtils.dp(5f).toFloat())
                .setSolidColor(0x0A000000).build()
            if (!url.isNullOrBlank()) {
                ImageView(
                    context
                ).apply {
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        width = DimenUtils.dp(18f)
                        height = DimenUtils.dp(18f)
                        // The -2dp right margin eats into the text's 6dp left padding, leaving
                        // about 4dp between the icon and the label.
                        setMargins(
                            DimenUtils.dp(
                                7f
                            ), DimenUtils.dp(2f), DimenUtils.dp(-2f), DimenUtils.dp(2f)
                        )
                    }
                    ImageLoader.load(context, url, this)
                    // addView resolves to the outer pill, and the icon is added before the
                    // TextView, so it sits to the left of the label.
                    addView(this)
                }
            }
            TextView(
                context
            ).apply {
                text = name
                setTextColor(0x99151515.toInt())
                textSize = 11f
                setPadding(
                    DimenUtils.dp(6f),
                    DimenUtils.dp(3.5f),
                    DimenUtils.dp(6f),
                    DimenUtils.dp(3.5f)
                )
                addView(this)
            }
        }
    }

    /**
     * Rows are recycled, so every view state, child list and click listener is set again on each
     * bind rather than only when it applies.
     */
    override fun bindItem(data: Narration, binding: NarrationItemBinding, position: Int) {
        binding.tvTitle.text = data.narration?.title
        binding.tvContent.text = data.narration?.content
        // When SHOW_AVATAR is true, the AI avatar is hidden; otherwise it is shown and loaded.
        if (arguments?.getBoolean("SHOW_AVATAR") == true) {
            binding.ivAiAvatar.visibility = View.GONE
        } else {
            binding.ivAiAvatar.visibility = View.VISIBLE
            ImageLoader.loadWithActivity(
                requireActivity(),
                data.ai_user?.head_pic,
                binding.ivAiAvatar
            )
        }
        // Cleared first so that pills from a previously bound item do not build up in a reused
        // row.
        binding.llAiUsers.removeAllViews()
        // The first pill is always the AI user. If ai_user or its name is null, the string
        // template shows the literal text null.
        binding.llAiUsers.addView(
            createTagView(
                "${data.ai_user?.name}",
                data.ai_user?.head_pic
            )
        )
        data.rel_ai_user?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    binding.llAiUsers.addView(
                        createTagView(
                            "${it.name}",
                            it.head_pic
                        )
                    )
                }
            }
        }
        // NPC pills have no icon because the url parameter is left at its empty default.
        data.rel_npc?.let {
            if (it.isNotEmpty()) {
                it.forEach {
                    binding.llAiUsers.addView(
                        createTagView(
                            "${it.name}"
                        )
                    )
                }
            }
        }
        // After this clear, the row holds at most three pills: one each for world_tags, tags and
        // rel_words, and only when that collection is non-empty.
        binding.llTags.removeAllViews()
        data.narration?.world_tags?.let {
            if (it.isNotEmpty()) {
                binding.llTags.addView(
                    createTagView(
                        "$it".replace("[", "").replace("]", "").replace(",", "/")
                    )
                )
            }
        }
        data.narration?.tags?.let {
            if (it.isNotEmpty()) {
                binding.llTags.addView(
                    createTagView(
                        "$it".replace("[", "").replace("]", "").replace(",", "/")
                    )
                )
            }
        }
        data.narration?.rel_words?.let {
            if (it.isNotEmpty()) {
                binding.llTags.addView(
                    createTagView(
                        "$it".replace("[", "").replace("]", "").replace(",", "/")
                    )
                )
            }
        }
        ImageLoader.load(requireActivity(), data.user?.head_url, binding.ivAvatarUser)
        ImageLoader.loadWithActivity(
            requireActivity(),
            data.ai_model?.icon,
            binding.ivModelIcon
        )
        binding.tvUserName.text = data.user?.name
        binding.tvCreateTime.text = data.narration?.create_time
        binding.tvSendTotal.text = "${data.send_total}"
        // The count and the like icon are hidden only when like_total is exactly 0. A null value
        // keeps both visible and shows the text null.
        binding.tvLikeTotal.visibility =
            if (data.like_total == null ||
                data.like_total != 0
            ) View.VISIBLE else View.GONE
        binding.ivLike.visibility =
            if (data.like_total == null ||
                data.like_total != 0
            ) View.VISIBLE else View.GONE
        binding.tvLikeTotal.text = "${data.like_total}"
        if (arguments?.getBoolean("SWITCH_MODE") == true) {
            // Stroke and fill both switch on isSelected, so the highlighted row is drawn in the
            // selected style.
            binding.root.background = DrawableCreator.Builder()
                .setSelectedStrokeColor(0xFF904ABA.toInt(), 0x00000000)
                .setStrokeWidth(DimenUtils.dp(2f).toFloat())
                .setCornersRadius(DimenUtils.dp(12f).toFloat())
                .setSelectedSolidColor(0xFFFCF8FF.toInt(), 0xFFFFFFFF.toInt()).build()
            binding.root.isSelected = data.is_highlight == true
            binding.ivSelect.setColorFilter(0x73151515)
            // INVISIBLE rather than GONE keeps the icon's space, so rows do not shift when the
            // highlight changes.
            binding.ivSelect.visibility =
                if (data.is_highlight == true) View.VISIBLE else View.INVISIBLE
            // Opens a centered dialog, 16dp inset on each side, bound for this item by
            // StoryNewConversationBinder.
            binding.ivSelect.setOnClickListener {
                BaseDialog(
                    requireActivity(),
                    R.layout.dialog_share,
                    StoryNewConversationBinder(this@StoryListFragment, data)
                )
                    .setGravity(Gravity.CENTER)
                    .setWindowAnimations(0)
                    .setWidth(ScreenUtil.screenWidth() - DimenUtils.dp(32f))
                    .setCancelable(true)
                    .show()
            }
            binding.root.setOnClickListener {
                // Marks the row as selected straight away. DismissCallback clears the mark when
                // the dialog closes.
                binding.root.isSelected = true
                // The highlighted item is the current one; any other asks before switching
                if (data.is_highlight != true) {
                    BaseDialog(
                        requireActivity(),
                        R.layout.dialog_share,
                        StoryContinueConversationBinder(this@StoryListFragment, data)
                    )
                        .setGravity(Gravity.CENTER)
                        .setWindowAnimations(0)
                        .setWidth(ScreenUtil.screenWidth() - DimenUtils.dp(32f))
                        .setCancelable(true)
                        .setOnDismissListener(StoryListFragment.DismissCallback(binding))
                        .show()
                } else {
                    // Tapping the already highlighted item just closes the screen without asking.
                    finishActivity()
                }
            }
        } else {
            // Outside switch mode, only the detail button gets a listener, and it passes the
            // narration id as EXTRA_ID.
            binding.btnDetail.setOnClickListener {
                AppRouter.startFragment(
                    this@StoryListFragment,
                    StoryDetailFragment::class.java.canonicalName,
                    bundleOf("EXTRA_ID" to data.narration?.id)
                )
            }
        }
    }

    /**
     * A nested class rather than an inner one, so it holds the fragment explicitly. It loads the
     * app config's instruction image into the dialog and dismisses the dialog when the title text
     * is tapped.
     */
    class TipsDialogCallback(private val fragment: StoryListFragment) :
        BaseDialog.ViewCreator<AvatarImageBinding> {
        override fun onViewCreated(dialogBinding: AvatarImageBinding, dialog: Dialog) {
            ImageLoader.loadFullImage(
                fragment.requireContext(),
                App.instance.appConfig?.narration_instruction_url,
                dialogBinding.ivTips
            )
            dialogBinding.titleText.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    /**
     * Clears the selected state that the root click listener set on this row's binding once the
     * dialog goes away.
     */
    class DismissCallback(private val binding: NarrationItemBinding) : BaseDialog.DismissListener {
        override fun onDismiss() {
            binding.root.isSelected = false
        }
    }
}
