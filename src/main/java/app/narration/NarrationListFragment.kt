/*
 * Shows a two-column staggered grid of narrations that the user can open or, in switch mode, pick
 * as the active one. requestData chooses one of three endpoints by the EXTRA_TYPE argument. The
 * static helpers in the companion object turn each result into pageTag plus onDataLoaded, or into
 * finishRefreshing on error. bindItem fills each card. The title is set as plain text first and is
 * replaced with an icon span once the model icon loads. In SWITCH_MODE, cards can be selected, a
 * switch or restart request goes out through postStartNarration, and the host activity is then
 * closed.
 */
package app.narration

import androidx.databinding.ViewDataBinding
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import org.greenrobot.eventbus.EventBus
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.Narration
import com.welledor.onehttp.OneHttpClient
import app.common.DialogUtils
import app.common.ImageLoader
import app.common.ScreenUtils
import app.databinding.ItemBaseBinding2
import app.databinding.ProfileBaseBinding2
import app.span.CenteredImageSpan
import app.ui.BaseListFragment
import app.ui.DialogBuilder
import app.ui.util.CountFormatter
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import kotlin.math.max

/**
 * The item type is Narration and the item binding is ProfileBaseBinding2, and BaseListFragment
 * calls config, loadData, requestData and bindItem.
 */
class NarrationListFragment : BaseListFragment<Narration, ProfileBaseBinding2>() {

    /**
     * This is one instance built when the fragment is created, so changes that loadData makes to
     * it stay for later reads of config.
     */
    private val listConfig = ListConfig().apply {
        itemLayoutId = R.layout.B1
        backgroundColor = 0xFFF7F7F8
        emptyTips = FragmentUtil.fragmentString(this@NarrationListFragment, R.string.l2)

    }

    /**
     * Builds one pill-shaped tag label for the footer row, with a 5dp left margin as the gap
     * between tags.
     */
    private fun createTagView(name: String): TextView {
        return TextView(context).apply {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            layoutParams.setMargins(DimenUtil.dpToPx(5f), 0, 0, 0)
            this.layoutParams = layoutParams
            text = name
            setTextColor(0xFF904ABA.toInt())
            filters = arrayOf(InputFilter.LengthFilter(1))
            maxEms = 6
            setLines(1)
            // The text stays on one line and is cut with a trailing ellipsis when it is too long.
            ellipsize = TextUtils.TruncateAt.END
            textSize = 10f
            setPadding(
                DimenUtil.dpToPx(7f),
                DimenUtil.dpToPx(2f),
                DimenUtil.dpToPx(7f),
                DimenUtil.dpToPx(2f)
            )
            // The corner radius is larger than the pill's height, so both ends come out fully
            // rounded, and the fill is the text purple at low alpha.
            background = DrawableCreator.Builder()
                .setCornersRadius(DimenUtil.dpToPx(50f)).setSolidColor(0x1A904ABA).build()
        }
    }

    /**
     * Returns the same listConfig object every time, so loadData's writes through config change
     * that shared instance.
     */
    override val config: ListConfig get() = listConfig

    /**
     * Clears keyword so the next request sends an empty cursor or page, then scrolls to the top
     * and starts the refresh.
     */
    fun refreshList() {
        keyword = ""
        binding.listView.scrollToPosition(0)
        binding.refreshLayout.autoRefresh()
    }

    /**
     * Sets up the header before super.loadData(), then replaces the list's layout with a 2-span
     * vertical staggered grid that has padding.
     */
    override fun loadData() {
        if (arguments?.getBoolean("SWITCH_MODE") ?: false) {
            config.autoRefresh = false
            config.actionText = FragmentUtil.fragmentString(this, R.string.s2)
            config.headerIcon = R.drawable.p0
        } else {
            // Types 0, 1 and 2 get a label (narration, two-person narration, multi-person
            // narration), and any other type, including 3, gets an empty label.
            config.actionText = when (arguments?.getInt("EXTRA_TYPE", 0)) {
                0 -> "剧情"
                1 -> "双人剧情"
                2 -> "多人剧情"
                else -> ""
            }
        }
        super.loadData()
        // GAP_HANDLING_NONE stops the grid from moving items around by itself to fill gaps between
        // the columns.
        val layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL).apply {
            gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
        }
        binding.listView.setPadding(
            DimenUtil.dpToPx(11f),
            DimenUtil.dpToPx(10f),
            DimenUtil.dpToPx(11f),
            DimenUtil.dpToPx(10f)
        )
        binding.listView.layoutManager = layoutManager

        // Each scroll-state change calls invalidateSpanAssignments, so items get their columns
        // assigned again on the next layout pass.
        binding.listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                layoutManager.invalidateSpanAssignments()
            }
        })
    }

    /**
     * Switch mode replaces the exit transition with no enter animation and R.anim.b as the exit.
     */
    override fun onBackPressed(): Boolean {
        finishActivity()
        if (arguments?.getBoolean("SWITCH_MODE") ?: false) {
            requireActivity().overridePendingTransition(0, R.anim.b)
        }
        return true
    }

    /**
     * Chooses the endpoint by EXTRA_TYPE: 0 loads the AI user's narrations by cursor, 3 searches
     * by page number, and 1 or 2 load by type. Any other value sends no request.
     */
    override fun requestData(disableLoading: Boolean) {
        if (arguments?.getInt("EXTRA_TYPE", 0) == 0) {
            OneHttpClient.getInstance().getAiUserNarrations(
                arrayOf(
                    "ai_user_id" to arguments?.getString("AI_USER_ID"),
                    "source" to 2,
                    "sort_type" to 0,
                    "cursor" to keyword
                ),
                { data ->
                    onFirstPageLoaded(this, data)
                },
                { error ->
                    handleLoadError(this, error)
                }
            )
        } else if (arguments?.getInt("EXTRA_TYPE", 0) == 3) {
            // The page is 0 when keyword is blank and keyword parsed as an Int otherwise, so
            // keyword must be blank or numeric here.
            OneHttpClient.getInstance().search(
                arrayOf(
                    "search_type" to 2,
                    "search_text" to requireArguments().getString("EXTRA_DATA"),
                    "page" to (if (keyword.isBlank()) 0 else keyword.toInt()),
                ),
                { data ->
                    onNarrationListLoaded(this, data)
                },
                { error ->
                    handleNarrationError(this, error)
                }
            )
        } else if (arguments?.getInt("EXTRA_TYPE", 0) == 1 || arguments?.getInt(
                "EXTRA_TYPE",
                0
            ) == 2
        ) {
            // The type parameter is the same EXTRA_TYPE value, 1 or 2, that chose this branch.
            OneHttpClient.getInstance().postNarrationsByType(
                arrayOf(
                    "cursor" to keyword,
                    "type" to arguments?.getInt("EXTRA_TYPE", 0)
                ),
                { data ->
                    onSearchLoaded(this, data)
                },
                { error ->
                    handleSearchError(this, error)
                }
            )
        }
    }


    /**
     * Rebinds a recycled card, so every view that can be shown or hidden is given a value in each
     * branch below.
     */
    override fun bindItem(data: Narration, itemBinding: ProfileBaseBinding2, position: Int) {


        data as Narration; itemBinding as ProfileBaseBinding2
        // the title shows at once; the model's icon joins it when (if) it loads
        itemBinding.countText.text = data.narration?.title
        ImageLoader.loadDrawable(
            requireActivity(),
            data.ai_model?.icon
        ) {
            val drawable = it
            bindTitleWithIcon(data, itemBinding, drawable)
        }

        itemBinding.nameText.text = data.narration?.subtitle

        // Old tags are removed first, because a reused binding would otherwise keep the tags of
        // the item it showed before.
        itemBinding.footerLayout.removeAllViews()
        data.narration?.tags?.forEach { item ->
            itemBinding.footerLayout.addView(createTagView(item))
        }

        // Clears the previous image before the async load, so a recycled card does not show
        // another item's avatar.
        itemBinding.avatarImage.setImageResource(0)
        ImageLoader.loadUrlWithSize(
            requireContext(),
            data.ai_user?.image_url,
            itemBinding.avatarImage
        )
        // A null user name comes out as "by null".
        itemBinding.followButton.text = "by ${data.user?.name}"

        // The group-chat row appears only when is_support_group_chat is true, and the NPC count
        // inside it appears only when rel_npc is non-empty.
        if (data.is_support_group_chat == true) {
            itemBinding.followLayout.visibility = View.VISIBLE
            // The count is the related AI users plus one. For example, two entries in rel_ai_user
            // show "3", and a null list shows "1".
            itemBinding.messageButton.text = ((data.rel_ai_user?.size ?: 0) + 1).toString()
            if (data.rel_npc?.isNotEmpty() == true) {
                itemBinding.leftIcon.visibility = View.VISIBLE
                itemBinding.actionButton.visibility = View.VISIBLE
                itemBinding.actionButton.text = data.rel_npc?.size.toString()
            } else {
                itemBinding.leftIcon.visibility = View.GONE
                itemBinding.actionButton.visibility = View.GONE
            }
        } else {
            itemBinding.followLayout.visibility = View.GONE
        }

        // send_total and like_total go through CountFormatter, and the like count is hidden
        // completely when it is exactly 0.
        itemBinding.descText.text = CountFormatter.formatCount(data.send_total)
        itemBinding.idText.text = CountFormatter.formatCount(data.like_total)
        itemBinding.idText.visibility = if (data.like_total == 0) View.GONE else View.VISIBLE

        // In switch mode the card gets a 2dp purple stroke and a tinted fill when selected and a
        // white fill when not, and it starts selected only when is_highlight is true.
        if (arguments?.getBoolean("SWITCH_MODE") == true) {
            itemBinding.root.background =
                DrawableCreator.Builder().setSelectedStrokeColor(0xFF904ABA.toInt(), 0)
                    .setStrokeWidth(DimenUtil.dpToPx(2f)).setCornersRadius(DimenUtil.dpToPx(8f))
                    .setSelectedSolidColor(0xFFFCF8FF.toInt(), Color.WHITE).build()
            itemBinding.root.isSelected = data.is_highlight == true
            (itemBinding.container.layoutParams as ViewGroup.MarginLayoutParams).apply {
                // A 2dp inset on the top and sides matches the 2dp stroke width, so the content
                // sits inside the border.
                setMargins(
                    DimenUtil.dpToPx(2f),
                    DimenUtil.dpToPx(2f),
                    DimenUtil.dpToPx(2f),
                    0
                )
            }.let {
                itemBinding.container.layoutParams = it
            }
            // The top corners of the avatar are rounded at 7dp, inside the card's 8dp corner
            // radius.
            itemBinding.avatarImage.setRadiusTop(DimenUtil.dpToPx(7f).toFloat())
            itemBinding.rightIcon.setColorFilter(0x73151515)
            // INVISIBLE keeps the icon's space, so every card keeps the same layout whether or not
            // it is highlighted.
            itemBinding.rightIcon.visibility =
                if (data.is_highlight == true) View.VISIBLE else View.INVISIBLE
            itemBinding.rightIcon.setOnClickListener { showMoreOptions(this, data, it) }
            itemBinding.root.setOnClickListener {
                onItemClicked(itemBinding, data, this, it)
            }
        } else {
            // Outside switch mode only chatLayout is clickable, and it opens the detail screen.
            itemBinding.chatLayout.setOnClickListener {
                openNarrationDetail(this, data, it)
            }
        }
    }

    /**
     * These helpers take the fragment as a parameter and reach its state through it.
     */
    companion object {
        /**
         * Passes the narration id as EXTRA_ID to NarrationDetailFragment, which opens in a
         * container screen.
         */
        private fun openNarrationDetail(fragment: NarrationListFragment, data: Narration, view: View) {
            Navigator.launchContainerFromFragment(
                fragment,
                NarrationDetailFragment::class.java.canonicalName,
                androidx.core.os.bundleOf("EXTRA_ID" to data.narration?.id)
            )
        }

        /**
         * Marks the card selected right away. Tapping the already-highlighted narration only
         * closes the screen. Any other card opens a confirmation dialog.
         */
        private fun onItemClicked(itemBinding: ProfileBaseBinding2, data: Narration, fragment: NarrationListFragment, view: View) {
            itemBinding.root.isSelected = true
            if (data.is_highlight == true) {
                fragment.finishActivity()
            } else {
                // The dialog is centered with no window animation and is 32dp narrower than the
                // screen.
                DialogBuilder(
                    fragment.requireActivity(),
                    R.layout.m, object : DialogBuilder.ViewCallback<Any?> {
                        override fun onViewCreated(viewBinding: Any?, dialog: Dialog) {
                            bindDialog(viewBinding as ItemBaseBinding2, dialog)
                        }

                        private fun bindDialog(dialogBinding: ItemBaseBinding2, dialog: Dialog) {
                            dialogBinding.textView.text = "切换剧情"
                            dialogBinding.appTextView.text = FragmentUtil.fragmentString(fragment, R.string.u2) + data.narration?.title + fragment.getString(
                                R.string.v2)
                            dialogBinding.blockTextTwo.text =
                                FragmentUtil.fragmentString(fragment, R.string.B0)
                            dialogBinding.blockTextTwo.setOnClickListener {
                                onSwitchConfirmed(
                                    fragment,
                                    dialog,
                                    data,
                                    it
                                )
                            }
                            dialogBinding.blockTextOne.setOnClickListener {
                                dismissDialog(
                                    dialog,
                                    it
                                )
                            }
                        }
                    }).setGravity(Gravity.CENTER).setWindowAnimations(0)
                    .setWidth(ScreenUtils.screenWidth() - DimenUtil.dpToPx(32f)).setCancelable(true)
                    .setOnDismissListener(object : DialogBuilder.DismissListener {
                        // Clears the selection that was set at the start of onItemClicked.
                        override fun onDismiss() {
                            itemBinding.root.isSelected = false
                        }
                    }).showDelayed()
            }
        }

        /**
         * The loading dialog is shown before the confirmation dialog is dismissed, and the request
         * continues the existing conversation (is_start_new_conversation false).
         */
        private fun onSwitchConfirmed(
            fragment: NarrationListFragment,
            dialog: Dialog,
            data: Narration,
            it: View
        ) {
            val builder = DialogUtils.showLoading(
                fragment.requireActivity(),
                FragmentUtil.fragmentString(fragment, R.string.t2)
            )
            dialog.dismiss()

            // The request always ends with the loading dialog closed and the activity finished,
            // whether it succeeds or fails.
            OneHttpClient.getInstance().postStartNarration(
                arrayOf(
                    "ai_user_id" to data.ai_user?.ai_user_id,
                    "id" to data.narration?.id,
                    "is_start_new_conversation" to false
                ),
                { result ->
                    onSwitchSuccess(builder, fragment, result)
                },
                { error ->
                    onSwitchFailure(builder, fragment, error)
                }
            )
        }

        /**
         * Offers a restart for the highlighted card. blockTextOne confirms and blockTextTwo only
         * dismisses, which is the reverse of the button order in onItemClicked.
         */
        private fun showMoreOptions(fragment: NarrationListFragment, data: Narration, view: View) {
            DialogBuilder(fragment.requireActivity(), R.layout.m,
                object : DialogBuilder.ViewCallback<Any?> {
                    override fun onViewCreated(viewBinding: Any?, dialog: Dialog) {
                        bindDialog(viewBinding as ItemBaseBinding2, dialog)
                    }

                    private fun bindDialog(dialogBinding: ItemBaseBinding2, dialog: Dialog) {
                        dialogBinding.textView.text = "重新开始剧情"
                        dialogBinding.appTextView.text =
                            FragmentUtil.fragmentString(fragment, R.string.D0)
                        dialogBinding.blockTextOne.text =
                            FragmentUtil.fragmentString(fragment, R.string.C0)
                        dialogBinding.blockTextTwo.text =
                            FragmentUtil.fragmentString(fragment, R.string.A0)
                        // The anonymous callback itself is passed on, and onRestartConfirmed later
                        // hands it to the error toast.
                        dialogBinding.blockTextOne.setOnClickListener {
                            onRestartConfirmed(
                                fragment,
                                dialog,
                                data,
                                this,
                                it
                            )
                        }
                        dialogBinding.blockTextTwo.setOnClickListener {
                            dismissDialog(
                                dialog,
                                it
                            )
                        }
                    }
                }).setGravity(Gravity.CENTER).setWindowAnimations(0)
                .setWidth(ScreenUtils.screenWidth() - DimenUtil.dpToPx(32f)).setCancelable(true)
                .showDelayed()
        }

        /**
         * This is the same flow as onSwitchConfirmed, but it asks for a new conversation and shows
         * a different loading text.
         */
        private fun onRestartConfirmed(
            fragment: NarrationListFragment,
            dialog: Dialog,
            data: Narration,
            callback: DialogBuilder.ViewCallback<*>,
            it: View
        ) {
            val builder = DialogUtils.showLoading(
                fragment.requireActivity(),
                FragmentUtil.fragmentString(fragment, R.string.r2)
            )
            dialog.dismiss()

            OneHttpClient.getInstance().postStartNarration(
                arrayOf(
                    "ai_user_id" to data.ai_user?.ai_user_id,
                    "id" to data.narration?.id,
                    "is_start_new_conversation" to true
                ),
                { result ->
                    onRestartSuccess(builder, fragment, result)
                },
                { error ->
                    onRestartFailure(builder, callback, fragment, error)
                }
            )
        }

        /**
         * The loading dialog is closed first, then an empty Narration is posted on the default
         * EventBus, and then the activity is finished.
         */
        private fun onRestartSuccess(builder: DialogBuilder, fragment: NarrationListFragment, it: String) {
            builder.dismiss()
            EventBus.getDefault().post(Narration())
            reloadList(fragment)
        }

        /**
         * Unlike a failed switch, a failed restart shows a toast and leaves the screen open.
         */
        private fun onRestartFailure(
            builder: DialogBuilder,
            callback: DialogBuilder.ViewCallback<*>,
            fragment: NarrationListFragment,
            it: Throwable
        ) {
            builder.dismiss()
            ToastUtil.toastShort(
                callback,
                FragmentUtil.fragmentString(fragment, R.string.I2)
            )
        }

        /**
         * Does the same as onRestartSuccess.
         */
        private fun onSwitchSuccess(builder: DialogBuilder, fragment: NarrationListFragment, it: String) {
            builder.dismiss()
            EventBus.getDefault().post(Narration())
            reloadList(fragment)
        }

        /**
         * A failed switch shows no message and still finishes the activity.
         */
        private fun onSwitchFailure(builder: DialogBuilder, fragment: NarrationListFragment, it: Throwable) {
            builder.dismiss()
            reloadList(fragment)
        }

        private fun dismissDialog(dialog: Dialog, it: View) {
            dialog.dismiss()
        }

        /**
         * Finishes the hosting activity instead of reloading data.
         */
        private fun reloadList(fragment: NarrationListFragment) {
            fragment.finishActivity()
        }

        // When the title is ellipsized, cut it short and re-append the model icon after the ellipsis
        private fun applyEllipsisSuffix(itemBinding: ProfileBaseBinding2, drawable: Drawable) {
            // The method returns early when the TextView has not been laid out yet. Only the last
            // line can have ellipsized characters.
            val layout = itemBinding.countText.layout ?: return
            val lastLine = layout.lineCount - 1
            val ellipsizedChars = layout.getEllipsisCount(lastLine)
            // Nothing changes when the title already fits.
            if (ellipsizedChars > 0) {
                // Removes the ellipsized characters and two more to make room for the ellipsis and
                // icon. For example, 30 characters with 8 ellipsized keeps the first 20. max(2, …)
                // keeps the end index from going below 0.
                val displayEnd =
                    itemBinding.countText.text.length - ellipsizedChars
                val truncated = itemBinding.countText.text.subSequence(
                    0,
                    max(2, displayEnd) - 2
                ).toString() + "…"
                // The trailing space is the single character that the image span replaces.
                val styledSpan = SpannableString("$truncated ")
                drawable.setBounds(
                    0,
                    0,
                    DimenUtil.dpToPx(16f),
                    DimenUtil.dpToPx(16f)
                )
                // The icon is 16dp square with a 4dp margin passed to CenteredImageSpan, the same
                // as in bindTitleWithIcon.
                styledSpan.setSpan(
                    CenteredImageSpan(
                        drawable,
                        DimenUtil.dpToPx(4f),
                        0
                    ),
                    truncated.length,
                    styledSpan.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                itemBinding.countText.text = styledSpan
            }
        }

        /**
         * Runs when the model icon has loaded. It appends a space and draws the icon over that
         * space, after the title.
         */
        private fun bindTitleWithIcon(
            data: Narration,
            itemBinding: ProfileBaseBinding2,
            it1: Drawable
        ) {
            // If the title is null, the concatenation produces the text "null ".
            val builder = SpannableString(data.narration?.title + " ")
            it1.setBounds(
                0,
                0,
                DimenUtil.dpToPx(16f),
                DimenUtil.dpToPx(16f)
            )
            // The span covers only the appended space, from the title's length to the end of the
            // text.
            builder.setSpan(
                CenteredImageSpan(
                    it1,
                    DimenUtil.dpToPx(4f),
                    0
                ),
                (data.narration?.title?.length ?: 0),
                builder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            itemBinding.countText.text = builder
            // post waits for layout, so applyEllipsisSuffix can read the ellipsis count of the
            // final line.
            itemBinding.countText.post {
                applyEllipsisSuffix(itemBinding, it1)
            }
        }

        /**
         * A null next_cursor becomes "", and in switch mode the list scrolls to the highlighted
         * item after 500 ms.
         */
        private fun onFirstPageLoaded(fragment: NarrationListFragment, it: CommonBean<Narration>) {
            fragment.pageTag = it.next_cursor ?: ""
            fragment.onDataLoaded(it.list)

            // The delay gives the adapter time to lay out the new items before the scroll.
            if (fragment.arguments?.getBoolean("SWITCH_MODE") == true) {
                fragment.binding.listView.postDelayed({
                    scrollToHighlighted(fragment, it)
                }, 500)
            }
        }

        /**
         * Same cursor handling as onFirstPageLoaded, but without the scroll to the highlighted
         * item.
         */
        private fun onSearchLoaded(fragment: NarrationListFragment, it: CommonBean<Narration>) {
            fragment.pageTag = it.next_cursor ?: ""
            fragment.onDataLoaded(it.list)
        }

        /**
         * Only stops the refresh and shows no message. The other two error handlers do the same.
         */
        private fun handleSearchError(fragment: NarrationListFragment, it: Throwable) {
            fragment.finishRefreshing()
        }

        /**
         * The search response has no cursor, so the next page number is counted here and the list
         * is read from narration_list.
         */
        private fun onNarrationListLoaded(fragment: NarrationListFragment, it: CommonBean<String>) {
            // With a blank keyword and more results the page becomes "1". With more results later
            // it goes up by one, for example "1" to "2". With no more results it becomes "-1".
            fragment.pageTag = if (fragment.keyword.isBlank() && it.has_next == true) {
                "1"
            } else if (it.has_next == true) {
                (fragment.pageTag.toInt() + 1).toString()
            } else {
                "-1"
            }
            fragment.onDataLoaded(it.narration_list)
        }

        private fun handleNarrationError(fragment: NarrationListFragment, it: Throwable) {
            fragment.finishRefreshing()
        }

        private fun handleLoadError(fragment: NarrationListFragment, it: Throwable) {
            fragment.finishRefreshing()
        }

        /**
         * Places the first item with is_highlight true at the top of the list, with no offset.
         */
        private fun scrollToHighlighted(fragment: NarrationListFragment, it: CommonBean<Narration>) {
            val layoutManager = fragment.binding.listView.layoutManager
            if (layoutManager is StaggeredGridLayoutManager) {
                // The fallback to 0 covers only a null list.
                val i = it.list?.indexOfFirst {
                    it.is_highlight == true
                } ?: 0
                layoutManager.scrollToPositionWithOffset(i, 0)
            }
        }
    }
}
