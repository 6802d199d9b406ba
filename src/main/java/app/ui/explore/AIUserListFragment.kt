/*
 * Shows a pageable list of AI character cards, fed by a text search when the EXTRA_DATA argument
 * is present and by a tab's cursor-paged feed otherwise. requestData picks the endpoint, and the
 * load callbacks set pageTag and flatten each response entry into an AIUserInfo before passing the
 * list to onDataLoaded. bindItem then fills each card, building up to three tag chips through
 * addTags and createTagView. keyword holds the page number or cursor sent with each request, and
 * scrollToTop clears it before refreshing. A scroll listener asks a TabListFragment parent to load
 * more once position 29 becomes the last visible item.
 */
package app.ui.explore

import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ImageLoader
import app.databinding.ListPageBinding
import app.databinding.RippleAvatarBinding
import app.ui.BaseListFragment
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.CountFormatter
import app.ui.util.FragmentUtil
import app.ui.util.Navigator
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserInfo
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.ui.main.home.TabListFragment
import com.welledor.onehttp.OneHttpClient

class AIUserListFragment : BaseListFragment<AIUserInfo, RippleAvatarBinding>() {
    override val config = ListConfig().apply {
        itemLayoutId = R.layout.U0
        backgroundColor = 0xFFF7F7F8L
        errorTips =  FragmentUtil.getFragmentString(this@AIUserListFragment, R.string.F1)
    }
    /**
     * Stays true after the first trigger, so the parent's loadMore is called at most once while
     * the flag is set; nothing shown here resets it.
     */
    var loadingMore = false


    override fun bindItem(data: AIUserInfo, binding: RippleAvatarBinding, position: Int) {
        val layoutParams = binding.blRelativeLayout.layoutParams as ViewGroup.MarginLayoutParams
        // Every card gets a 16dp top margin, but only the last card also gets a 16dp bottom
        // margin, so the list ends with the same gap it starts with.
        layoutParams.setMargins(0, DimenUtil.dpToPx(16f), 0, if (position == dataList.size - 1) DimenUtil.dpToPx(16f) else 0)
        binding.blRelativeLayout.layoutParams = layoutParams
        // Images and badges load only while the fragment is attached and its activity is neither
        // finishing nor destroyed, since requireContext and requireActivity would throw otherwise.
        // Text fields below are bound in every case.
        if (!this@AIUserListFragment.isAdded || context == null ||
            (activity != null && (requireActivity().isFinishing || requireActivity().isDestroyed))
        ) {
            // 忽略
        } else {
            ImageLoader.loadUrl(requireContext(), data.image_reference_map, binding.roundImageView)
            ImageLoader.loadUrl(requireContext(), data.private_ai_model?.icon, binding.imageView)
            // Both badges are hidden first because views are recycled; a remark_type outside 1 to
            // 3 leaves both hidden instead of showing a previous item's badge.
            binding.imageView2.visibility = View.GONE
            binding.blTextView.visibility = View.GONE
            when (data.remark_type) {
                1, 2 -> {
                    binding.imageView2.visibility = View.VISIBLE
                    binding.imageView2.setImageResource(
                        when (data.remark_type) {
                            1 -> R.drawable.`m`
                            2 -> R.drawable.`n`
                            else -> 0
                        }
                    )
                }

                // remark_type 3 shows the text badge rather than an image.
                3 -> {
                    binding.blTextView.visibility = View.VISIBLE
                }
            }
        }
        binding.textView4.text = data.name
        binding.textView4.requestLayout()
        binding.blTextView2.text = "by ${data.publisher}"
        binding.textView.text = CountFormatter.formatCount(data.chat_total)
        binding.textView3.text = CountFormatter.formatCount(data.like_total)
        // A like count of 0 hides the label instead of showing a zero.
        binding.textView3.visibility = if (data.like_total == 0) View.GONE else View.VISIBLE
        // Cleared before adding tags so a recycled card does not keep the previous item's chips.
        binding.linearLayout2.removeAllViews()
        addTags(data, binding)
        // The tag row is hidden when addTags added nothing, for example when all three tag strings
        // are null or blank.
        binding.linearLayout2.visibility = if (binding.linearLayout2.childCount <= 0) View.GONE else View.VISIBLE
        // Prefers the public description and falls back to role_desc when the public one is null
        // or blank.
        binding.textView2.text = if (!data.role_desc_for_public.isNullOrBlank()) data.role_desc_for_public else data.role_desc
        binding.textView2.requestLayout()
        binding.linearLayout.requestLayout()
        with(ClickGuard) {
            guardClick(binding.blRelativeLayout) { openAiInfo(data) }
        }
    }

    override fun loadData() {
        super.loadData()
        (binding as ListPageBinding).listView.itemAnimator = null
        (binding as ListPageBinding).listView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Calls with dx and dy both 0 are skipped, since RecyclerView reports them after
                // layout changes as well as after real scrolling.
                if (dx == 0 && dy == 0) return
                (recyclerView.layoutManager as? LinearLayoutManager)?.findLastVisibleItemPosition()?.let { position ->
                    if (position == 29) {
                        if (!loadingMore){
                            loadingMore = true
                            if (parentFragment is TabListFragment) {
                                (parentFragment as TabListFragment).loadMore()
                            }
                        }
                    }
                }
            }
        })
        // In search mode a different empty message is used and automatic refresh is turned off.
        if (requireArguments().getString("EXTRA_DATA") != null) {
            config.emptyTips = FragmentUtil.getFragmentString(this@AIUserListFragment, R.string.G1)
            config.autoRefresh = false
        }
    }

    /**
     * Adds at most three chips: the first entry of identity_tags, then of character_tags, then of
     * world_tags. Full-width commas are turned into ASCII commas before splitting, so "a，b"
     * becomes ["a", "b"] and only "a" is shown. Null or blank strings add nothing.
     */
    fun addTags(data: AIUserInfo, binding: RippleAvatarBinding) {
        // 处理身份标签
        data.identity_tags?.takeIf { it.isNotBlank() }?.let { identityTags ->
            identityTags.replace("，", ",").split(",").forEachIndexed { index, tag ->
                if (index == 0) {
                    binding.linearLayout2.addView(createTagView(tag))
                }
            }
        }

        data.character_tags?.takeIf { it.isNotBlank() }?.let { characterTags ->
            characterTags.replace("，", ",").split(",").forEachIndexed { index, tag ->
                if (index == 0) {
                    binding.linearLayout2.addView(createTagView(tag))
                }
            }
        }

        // 处理剧情标签
        data.world_tags?.takeIf { it.isNotBlank() }?.let { worldTags ->
            worldTags.replace("，", ",").split(",").forEachIndexed { index, tag ->
                if (index == 0) {
                    binding.linearLayout2.addView(createTagView(tag))
                }
            }
        }
        binding.linearLayout2.requestLayout()
    }
    
    /**
     * Builds one pill-shaped chip: wraps its content, has a 5dp left gap, shows one line of at
     * most 6 ems at 10sp with an end ellipsis, and has 7dp by 2dp padding.
     */
    fun createTagView(tag: String): TextView {
        // 创建TextView
        val textView = TextView(context)

        // 使用LayoutParams设置布局参数
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        textView.gravity = Gravity.CENTER_VERTICAL
        // 设置外边距
        layoutParams.setMargins(DimenUtil.dpToPx(5f), 0, 0, 0)

        // 设置TextView属性
        textView.layoutParams = layoutParams
        textView.text = tag
        textView.setTextColor(0xFF904ABA.toInt())
        textView.filters = arrayOf(InputFilter.LengthFilter(1))
        textView.maxEms = 6
        textView.setLines(1)
        textView.ellipsize = android.text.TextUtils.TruncateAt.END
        textView.textSize = 10f
        // 设置内边距
        textView.setPadding(DimenUtil.dpToPx(7f), DimenUtil.dpToPx(2f), DimenUtil.dpToPx(7f), DimenUtil.dpToPx(2f))

        // 使用DrawableCreator设置圆角背景
        val background = DrawableCreator.Builder()
            .setCornersRadius(DimenUtil.dpToPx(50f).toFloat())
            .setSolidColor(0x1A904ABA)
            .build()
        // The background uses the text color's RGB with alpha 0x1A, about 10% opacity, and a 50dp
        // corner radius, which rounds the short chip into a full pill.
        textView.background = background

        return textView
    }

    /**
     * Opens the detail screen in a container and passes the id plus a flag that asks for the talk
     * button to be shown.
     */
    private fun openAiInfo(data: AIUserInfo) {
        Navigator.launchContainerFromFragment(this,
            "com.welledor.huanhuan.ui.detail.AIInfoFragment",
            bundleOf("AI_USER_ID" to data.ai_user_id, "SHOW_TALK_BTN" to true))
    }

    override fun requestData(disableLoading: Boolean) {
        // Search mode sends page 0 when keyword is blank and otherwise keyword parsed as an
        // integer. Tab mode sends keyword as the cursor, along with the tab id and the keys of the
        // WorldFragment cache joined by commas.
        if (requireArguments().getString("EXTRA_DATA") != null) {
            OneHttpClient.instance.search(
                arrayOf(
                    "search_type" to 0,
                    "search_text" to requireArguments().getString("EXTRA_DATA"),
                    "page" to if (keyword.isBlank()) 0 else keyword.toInt()),
                        { onAiUsersLoaded(it)},
                        { onAiUsersError(it) })
        } else {
            OneHttpClient.instance.requestTabList(
                arrayOf(
                    "tab_id" to arguments?.getInt("EXTRA_TYPE"),
                    "genders" to WorldFragment.instance.cache().keys.joinToString(","),
                    "cursor" to keyword),
                        { onCursorPageLoaded(it)},
                        { onCursorPageError(it) })
        }
    }

    private fun onAiUsersLoaded(it: CommonBean<String>) {
        // Page tracking: a first request with more pages sets "1", later requests with more pages
        // add one (for example "1" becomes "2"), and "-1" marks the end.
        pageTag = when {
            keyword.isBlank() && it.has_next == true -> "1"
            it.has_next == true -> {
                (pageTag.toInt() + 1).toString()
            }

            else -> "-1"
        }
        onDataLoaded(it.ai_user_list?.map {
            // The nested info object, or a new empty one when it is missing, is filled in place
            // with the wrapper's model, remark type and narration id.
            val baseData = it.ai_user_info ?: AIUserInfo()
            baseData.private_ai_model = it.private_ai_model
            baseData.remark_type = it.remark_type
            baseData.remark_narration_id = it.remark_narration_id
            baseData
        })
    }

    /**
     * Failures only stop the refresh indicator, and the list already shown is left as it is.
     */
    private fun onAiUsersError(t: Throwable) {
        finishRefreshing()
    }

    private fun onCursorPageLoaded(it: CommonBean<AIUserFullInfo>) {
        // A missing next_cursor is stored as an empty string.
        pageTag = it.next_cursor ?: ""
        onDataLoaded(it.data_list?.map {
            val baseData = it.ai_user_info ?: AIUserInfo()
            baseData.private_ai_model = it.private_ai_model
            baseData.remark_type = it.remark_type
            baseData.remark_narration_id = it.remark_narration_id
            baseData
        })
    }

    private fun onCursorPageError(it: Throwable) {
        finishRefreshing()
    }

    fun scrollToTop() {
        // Clearing keyword makes the next request fetch the first page or cursor.
        keyword = ""
        // From position 10 or beyond, the list first jumps to item 10, so the smooth scroll only
        // animates over the last ten items before the refresh runs.
        if (((binding as ListPageBinding).listView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() >= 10) {
            (binding as ListPageBinding).listView.scrollToPosition(10)
        }
        (binding as ListPageBinding).listView.smoothScrollToPosition(0)
        (binding as ListPageBinding).refreshLayout.autoRefresh()
    }
}
