/*
 * Shows groups as cards in a two-column grid, loading pages in one of two ways depending on the
 * EXTRA_TYPE argument: a search request or a cursor-based home list. Each successful response sets
 * pageTag and passes its list to onDataLoaded, while an error only ends the refresh. bindItem
 * fills each card, draws overlapping avatar rows through showAvatars, and opens the group chat on
 * click. loadData runs the base setup first and then switches the list to the grid.
 */
package app.group

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.GridLayoutManager
import app.chat2.GroupChatFragment
import app.common.ImageLoader
import app.databinding.AvatarBaseBinding
import app.delegate.StateProperty
import app.ui.BaseListFragment
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.Navigator
import com.meg7.widget.CircleImageView
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.GroupList
import com.welledor.onehttp.OneHttpClient

/**
 * 群聊列表
 */
class GroupListFragment : BaseListFragment<GroupList, AvatarBaseBinding>() {

    /**
     * Sent to the chat screen as JOIN_GROUP_TYPE whenever a card is clicked.
     */
    var sourceType: Int by StateProperty(this, "", 5, Int::class)

    override val config = ListConfig().apply {
        itemLayoutId = R.layout.item_group_list
        backgroundColor = 0xFFF7F7F8L
        emptyTips = FragmentUtil.getString(this@GroupListFragment, R.string.empty_group_tips)
        showBackToTop = true
    }

    override fun requestData(disableLoading: Boolean) {
        // 1: 搜索；未传或 0: 按游标加载
        when (arguments?.getInt("EXTRA_TYPE", 0)) {
            // In search mode, keyword is read as the page number, with blank meaning page 0. When
            // has_next is true, pageTag becomes "1" after a blank-keyword page and otherwise the
            // current pageTag plus one, so "1" becomes "2". In every other case it becomes "-1".
            1 -> OneHttpClient.getInstance().search(arrayOf(
                "search_type" to 3,
                "search_text" to requireArguments().getString("EXTRA_DATA"),
                "page" to if (keyword.isBlank()) 0 else keyword.toInt()),
                onSuccess = { bean: CommonBean<String> ->
                    pageTag = (
                        if (keyword.isBlank() && bean.has_next == true) "1"
                        else if (bean.has_next == true) (pageTag.toInt() + 1).toString()
                        else "-1"
                    )
                    onDataLoaded(bean.group_list)
                },
                onError = { _: Throwable -> finishRefreshing() }
            )
            // The null branch covers missing arguments. Here keyword is sent as the cursor, and
            // next_cursor becomes the next pageTag, or an empty string when it is absent.
            null, 0 -> OneHttpClient.getInstance().fetchHomeGroupList(arrayOf(
                "cursor" to keyword),
                onSuccess = { bean: CommonBean<GroupList> ->
                    pageTag = (bean.next_cursor ?: "")
                    onDataLoaded(bean.data_list)
                },
                onError = { _: Throwable -> finishRefreshing() }
            )
        }
    }

    override fun bindItem(data: GroupList, binding: AvatarBaseBinding, position: Int) {
        binding.run {
            ImageLoader.loadUrlDefault(requireContext(), data.group?.head_url, ivBg)
            tvGroupName.text = data.group?.name
            //群热度
            tvHot.text = data.hot.toString()
            //群里ai
            showAvatars(data.bind_ai_head_pics, rlAiAvatarList)
            //群里人
            showAvatars(data.member_head_pics, rlHumanAvatarList)
            // Shown as current over maximum, for example 3/10.
            tvAiTotal.text = "${data.bind_ai_total}/${data.group_bind_ai_max_total}"
            tvMemberTotal.text = "${data.member_total}/${data.group_member_max_total}"
            with(ClickGuard) {
                root.bindClick {
                    Navigator.startFragment(
                        this@GroupListFragment,
                        GroupChatFragment::class.java.canonicalName,
                        bundleOf("EXTRA_ID" to data.group?.id, "JOIN_GROUP_TYPE" to sourceType)
                    )
                }
            }
        }
    }

    //处理头像列表显示逻辑 重叠视图显示头像
    fun showAvatars(avatarList: List<String>?, rlAiAvatarList: RelativeLayout) {
        // Clearing first stops a rebound item from stacking old avatars under new ones.
        rlAiAvatarList.removeAllViews()

        // 头像大小和重叠距离
        val avatarSize = 17f
        val overlapSize = 15f

        avatarList?.forEachIndexed { index, item ->
            // 创建一个容器来装载带边框的空心圆和头像
            val avatarContainer = FrameLayout(requireContext()).apply {
                // LinearLayout.LayoutParams extends MarginLayoutParams, which lets the margin
                // update below cast to it.
                layoutParams = LinearLayout.LayoutParams(DimenUtil.dp2px(avatarSize), DimenUtil.dp2px(avatarSize))
                // 设置边框背景为白色的空心圆
                background = DrawableCreator.Builder()
                    .setStrokeWidth(DimenUtil.dp2px(1f).toFloat())
                    .setShape(DrawableCreator.Shape.Oval)
                    .setStrokeColor(Color.parseColor("#ffffff")) // 白色边框
                    .build()
            }

            // 根据索引设置每个头像的位置
            avatarContainer.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Each 17dp container starts 15dp after the previous one, so neighbours overlap by
                // 2dp. Index 2 starts at 30dp, and later children are drawn over earlier ones.
                leftMargin = DimenUtil.dp2px(overlapSize) * index  // 后面的头像覆盖前面的头像
            }

            // 创建显示头像的 CircleImageView
            val avatarImageView = CircleImageView(requireContext()).apply {
                // A 15dp image centred in the 17dp container leaves 1dp on each side, where the
                // white 1dp ring shows.
                layoutParams = FrameLayout.LayoutParams(DimenUtil.dp2px(15f), DimenUtil.dp2px(15f))
            }
            avatarImageView.updateLayoutParams<FrameLayout.LayoutParams> {
                gravity = Gravity.CENTER // 头像居中
            }

            // 加载头像到 CircleImageView 中
            ImageLoader.loadPlaceholderDefault(requireContext(), item, avatarImageView)

            // 将头像添加到容器中
            avatarContainer.addView(avatarImageView)

            // 将容器添加到 RelativeLayout 中
            rlAiAvatarList.addView(avatarContainer)
        }
    }

    override fun loadData() {
        super.loadData()
        // 定义 GridLayoutManager，列数为 2
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        // Adds 11dp of side padding and 10dp of bottom padding around the grid.
        with(binding.listView) {
            setPadding(DimenUtil.dp2px(11f), 0, DimenUtil.dp2px(11f), DimenUtil.dp2px(10f))
        }

        // Set after super.loadData, so the list is shown as a two-column grid.
        binding.listView.layoutManager = gridLayoutManager
    }
}
