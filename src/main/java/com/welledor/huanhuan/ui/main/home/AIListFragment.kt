/*
 * Shows a paged list of AI characters, fed either by a search query or by a tab listing depending
 * on whether the arguments carry EXTRA_DATA. requestData picks the endpoint, and the two success
 * callbacks flatten each wrapper into an AIUserInfo and store the next page marker in pageTag.
 * bindItem fills each row and wires its taps. A scroll listener added in loadData asks a
 * TabListFragment parent to load more, guarded by isLoadingMore, which outside code clears through
 * setLoadingMore. scrollToTop resets keyword before scrolling back.
 */
package com.welledor.huanhuan.ui.main.home

import android.text.InputFilter
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.BaseListFragment
import com.google.gson.Gson
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserInfo
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.ui.chat.AIViewerFragment
import com.welledor.huanhuan.ui.detail.AIInfoFragment
import com.welledor.onehttp.OneHttpClient
import app.databinding.ItemAiUserBinding
import app.common.ImageLoader
import app.common.SpUtils as Prefs
import com.welledor.huanhuan.ui.main.home.TabListFragment
import app.ui.util.ClickGuard as ClickHelper
import app.ui.util.DimenUtil as DensityUtil
import app.ui.util.Navigator
import app.ui.util.FragmentUtil as ResourceText
import app.ui.explore.WorldFragment as HomeTabRepository
import com.welledor.huanhuan.data.AIUserFullInfo

class AIListFragment : BaseListFragment<AIUserInfo, ItemAiUserBinding>() {
    /**
     * Set true the first time the scroll trigger fires; only setLoadingMore clears it, so the
     * trigger cannot fire again until then.
     */
    private var isLoadingMore = false


    /**
     * The background is an opaque ARGB colour; actionText is set to null again in loadData when
     * the fragment is in search mode.
     */
    override val config: ListConfig = ListConfig().apply {
        itemLayoutId = R.layout.item_ai_user
        backgroundColor = 0xFFF7F7F8
        actionText = ResourceText.getFragmentString(this@AIListFragment, R.string.ai_list_title)
    }


    /**
     * The presence of EXTRA_DATA selects search, otherwise the tab listing. In search, keyword
     * carries a page number: a blank keyword sends page 0, otherwise keyword must parse as Int or
     * toInt throws. In the tab listing, keyword is sent as the cursor, and tab_id falls back to 0
     * when EXTRA_TYPE is absent.
     */
    override fun requestData(disableLoading: Boolean) {
        if (requireArguments().getString("EXTRA_DATA") != null) {
            OneHttpClient.instance.search(
                arrayOf("search_type" to 0,
                "search_text" to requireArguments().getString("EXTRA_DATA"),
                "page" to (if (keyword.isBlank()) 0 else keyword.toInt())),
                onSuccess = this::onSearchResultLoaded,
                onError = this::onSearchError
            )
        } else {
            // genders joins the keys of HomeTabRepository's cache with commas, so keys a and b
            // become "a,b"; an empty cache sends an empty string.
            OneHttpClient.instance.requestTabList(
                arrayOf("tab_id" to arguments?.getInt("EXTRA_TYPE"),
                "genders" to HomeTabRepository.instance.cache().keys
                    .joinToString(","),
                "cursor" to keyword),
                onSuccess = this::onListLoaded,
                onError = this::onListError
            )
        }
    }


    private fun onSearchResultLoaded(bean: CommonBean<String>) {
        // Next page marker: a blank keyword with more results gives "1", keyword "3" with more
        // results gives "4", and no further results always gives "-1", so toInt is never reached
        // on a blank keyword.
        pageTag = if (keyword.isBlank() && bean.has_next == true) {
            "1"
        } else {
            if (bean.has_next == true) (keyword.toInt() + 1).toString() else "-1"
        }
        // Each wrapper becomes its ai_user_info, or a fresh AIUserInfo when that is null, with the
        // model, remark type and narration id copied over from the wrapper; a null list is passed
        // on as null.
        onDataLoaded(bean.ai_user_list?.map { (it.ai_user_info ?: AIUserInfo()).also { ai -> ai.private_ai_model = it.private_ai_model; ai.remark_type = it.remark_type; ai.remark_narration_id = it.remark_narration_id } })
    }

    private fun onSearchError(e: Throwable) {
        showError()
    }

    private fun onListLoaded(bean: CommonBean<AIUserFullInfo>) {
        // The server's next_cursor becomes pageTag unchanged, with null turned into an empty
        // string.
        pageTag = bean.next_cursor.orEmpty()
        // Same flattening as the search callback, applied to data_list.
        onDataLoaded(bean.data_list?.map { (it.ai_user_info ?: AIUserInfo()).also { ai -> ai.private_ai_model = it.private_ai_model; ai.remark_type = it.remark_type; ai.remark_narration_id = it.remark_narration_id } })
    }

    private fun onListError(e: Throwable) {
        showError()
    }


    override fun bindItem(data: AIUserInfo, binding: ItemAiUserBinding, position: Int) {
        // Every row gets a 16dp top margin, and only the last row in dataList also gets a 16dp
        // bottom margin, so the spacing is reset on each bind.
        binding.rlRoot.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            setMargins(
                0,
                DensityUtil.dp(16f),
                0,
                if (position == dataList.size - 1) DensityUtil.dp(16f) else 0
            )
        }
        // Images and badges are set only while the fragment is added and the host activity is
        // neither finishing nor destroyed; a null activity also passes, because the check only
        // rejects a result of false.
        if (isAdded && context != null && (activity?.let { !it.isFinishing && !it.isDestroyed } != false)) {
            ImageLoader.load(requireContext(), data.image_reference_map, binding.ivAi)
            ImageLoader.load(requireContext(), data.private_ai_model?.icon, binding.ivModel)
            // Both badges are hidden before the switch so a recycled row never keeps the previous
            // item's badge; type 1 or 2 shows the top badge, type 3 the bottom one, and any other
            // value shows none.
            binding.ivRemarkTop.visibility = View.GONE
            binding.ivRemarkBottom.visibility = View.GONE
            when (data.remark_type) {
                1, 2 -> {
                    binding.ivRemarkTop.visibility = View.VISIBLE
                    binding.ivRemarkTop.setImageResource(when (data.remark_type) {
                        1 -> R.drawable.m
                        2 -> R.drawable.n
                        else -> 0
                    })
                }

                3 -> {
                    binding.ivRemarkBottom.visibility = View.VISIBLE
                }
            }
        }
        binding.tvName.text = data.name
        binding.tvName.requestLayout()
        binding.tvPublisher.text = "by ${data.publisher}"

        binding.tvChatTotal.text = data.chat_total.toString()
        // The narration count and its icon appear only when the total is non-zero.
        if (data.narration_total != 0) {
            binding.tvNarrationTotal.text = data.narration_total.toString()
            binding.tvNarrationTotal.visibility = View.VISIBLE
            binding.icNarration.visibility = View.VISIBLE
        } else {
            binding.tvNarrationTotal.visibility = View.GONE
            binding.icNarration.visibility = View.GONE
        }

        // Cleared first because rows are reused; addTagViews gets index 0, so at most the first
        // identity tag plus two general tags are shown.
        binding.tagLayout.removeAllViews()
        addTagViews(data, binding, 0)

        // Prefers the public description and falls back to role_desc when it is null or blank.
        binding.tvDesc.text = if (!data.role_desc_for_public.isNullOrBlank()) data.role_desc_for_public else data.role_desc
        binding.tvDesc.requestLayout()
        binding.llContent.requestLayout()

        binding.btnInfo.setOnClickListener {
            Navigator.navigate(
                this,
                AIInfoFragment::class.java.canonicalName,
                bundleOf(
                    "AI_USER_ID" to data.ai_user_id,
                    "SHOW_TALK_BTN" to true
                )
            )
        }
        // On tap, autoPlay is true only when this ai_user_id is absent from the JSON string list
        // stored under PLAYED_VOICE_LIST; a blank preference counts as an empty list. The tap also
        // hides the guide view and records GUIDE_ENTER_AI.
        ClickHelper.guardClick(binding.rlRoot, clickAction = {
            val prefs = Prefs.instance
            val playedVoiceList = prefs.getString("PLAYED_VOICE_LIST")
            val value: List<String> = if (playedVoiceList.isNotBlank()) Gson().fromJson(playedVoiceList, PlayedVoiceListType().type) else ArrayList()
            var auto = !value.contains(data.ai_user_id)
            binding.ivGuide.visibility = View.GONE
            prefs.put("GUIDE_ENTER_AI", true)
            if (data.remark_type == 3) {
                // Remark type 3 opens a story. A chat room is created, then the narration named by
                // remark_narration_id is started, and only the second call's success callback
                // navigates, with story mode on.
                OneHttpClient.instance.createChatRoom(
                    arrayOf("ai_user_id" to data.ai_user_id,
                    "is_machine" to true),
                    onSuccess = { _ ->
                        OneHttpClient.instance.startChatNarration(
                            arrayOf("ai_user_id" to data.ai_user_id,
                            "id" to data.remark_narration_id),
                            onSuccess = { _ ->
                                Navigator.navigate(this@AIListFragment, AIViewerFragment::class.java.canonicalName, bundleOf("AI_USER_ID" to data.ai_user_id, "is_story_mode" to true, "autoPlay" to auto))
                            }
                        )
                    }
                )
            } else {
                // All other remark types open the viewer directly, with story mode off.
                Navigator.navigate(this@AIListFragment, AIViewerFragment::class.java.canonicalName, bundleOf("AI_USER_ID" to data.ai_user_id, "is_story_mode" to false, "autoPlay" to auto))
            }
        })
    }

    /**
     * identity_tags is split on commas after full-width commas are turned into plain ones, so
     * "a，b,c" with targetIndex 0 adds only "a". Then at most the first two entries of tags are
     * added, giving no more than three views.
     */
    fun addTagViews(
        data: AIUserInfo,
        binding: ItemAiUserBinding,
        targetIndex: Int
    ) {
        // 添加identity_tags中位于targetIndex的那个标签
        if (!data.identity_tags.isNullOrBlank()) {
            data.identity_tags?.replace("，", ",")?.split(",")?.forEachIndexed { idx, tag ->
                if (idx == targetIndex) {
                    binding.tagLayout.addView(createTagView(tag))
                }
            }
        }

        // 再添加tags的标签（如果有，最多添加2个）
        if (!data.tags.isNullOrEmpty()) {
            data.tags?.forEachIndexed { idx, tag ->
                if (idx < 2) {
                    binding.tagLayout.addView(createTagView(tag))
                }
            }
        }
        binding.tagLayout.requestLayout()
    }

    /**
     * Builds a wrap-content, pill-shaped tag with a 5dp left margin and purple text that matches
     * its 0.6dp outline; the text stays on one line, ellipsized at the end, at most 6 ems wide.
     */
    fun createTagView(tag: String): TextView {
        val view = TextView(context)
        val lp = LinearLayout.LayoutParams(-2, -2)
        view.gravity = Gravity.CENTER_VERTICAL
        lp.setMargins(DensityUtil.dp(5f), 0, 0, 0)
        view.layoutParams = lp
        view.text = tag
        view.setTextColor(0xFF904ABA.toInt())
        view.filters = arrayOf(InputFilter.LengthFilter(1))
        view.maxEms = 6
        view.setLines(1)
        view.ellipsize = TextUtils.TruncateAt.END
        view.textSize = 10f
        view.setPadding(DensityUtil.dp(7f), DensityUtil.dp(2f), DensityUtil.dp(7f), DensityUtil.dp(2f))
        view.background = DrawableCreator.Builder()
            .setCornersRadius(DensityUtil.dp(50f).toFloat())
            .setStrokeColor(0xFF904ABA.toInt())
            .setStrokeWidth(DensityUtil.dp(0.6f).toFloat())
            .build()
        return view
    }


    /**
     * Runs the base load first and then configures recyclerView; the item animator is removed so
     * rebinds are not animated.
     */
    override fun loadData() {
        super.loadData()
        recyclerView.itemAnimator = null
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // 跳过没有实际位移的滚动回调
                if (dx != 0 || dy != 0) {
                    val layoutManager = recyclerView.layoutManager
                    if (layoutManager is LinearLayoutManager) {
                        val lastVisibleItemPosition =
                            layoutManager.findLastVisibleItemPosition()
                        // Fires only when the last visible position is exactly 29 and no load is
                        // pending. The parent is asked only if it is a TabListFragment, but the
                        // flag is set even when it is not.
                        if (lastVisibleItemPosition == 29 && !isLoadingMore) {
                            isLoadingMore = true
                            if (parentFragment is TabListFragment) {
                                (parentFragment as TabListFragment).loadMore()
                            }
                        }

                    }
                }
            }
        })
        // In search mode the empty-state text becomes the search result string, and the action
        // text is dropped.
        if (requireArguments().getString("EXTRA_DATA") != null) {
            config.emptyTips = ResourceText.getFragmentString(this, R.string.search_result_title)
            config.actionText = null
        }
    }

    /**
     * Clears keyword, then scrolls to the top. If the first visible row is 10 or further down, it
     * first jumps to row 10, so the smooth scroll covers at most ten rows. The refresh indicator
     * is then finished.
     */
    fun scrollToTop() {
        keyword = ""
        if ((recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() >= 10) {
            recyclerView.scrollToPosition(10)
        }
        recyclerView.smoothScrollToPosition(0)
        refreshLayout.finishRefresh()
    }

    /**
     * Outside code must call setLoadingMore(false) to re-arm the scroll trigger.
     */
    fun isLoadingMore(): Boolean = isLoadingMore
    fun setLoadingMore(value: Boolean) {
        isLoadingMore = value
    }
}
