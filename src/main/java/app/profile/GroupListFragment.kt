/*
 * Shows a paged list of groups, fetched either for another user or for the signed-in user,
 * depending on the arguments. requestData sends the base class's keyword as the cursor, and each
 * response's next_cursor is stored in pageTag for the next page. When "EXTRA_ID" is empty, rows
 * show a visibility icon after the name. An empty first page then offers a create button that
 * checks the user's group limit before opening the creation screen. onResume and onHiddenChanged
 * share the resumed2 and hiddenState flags, so the hide/show callback that follows a resume does
 * not trigger a second refresh.
 */
package app.profile

import app.common.ImageLoader
import app.databinding.AvatarInfoBinding
import app.databinding.ListPageBinding
import app.dialog2.AppDialogs
import app.span.CenteredImageSpan
import app.ui.BaseListFragment
import app.ui.BaseListFragment.ListConfig
import app.ui.DialogBuilder
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.Navigator
import app.util.BundleUtils
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.Group
import com.welledor.huanhuan.data.User
import com.welledor.onehttp.OneHttpClient
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import resources.DrawableLoader as ContextDrawables

/**
 * 创建的小世界
 */
class GroupListFragment : BaseListFragment<Group, AvatarInfoBinding>() {
    /**
     * Built once per fragment; the init block sets the row layout before the base class reads
     * config.
     */
    private val adapterConfig = ListConfig()
    /**
     * Set by onResume while visible and consumed by the next onHiddenChanged, which then skips its
     * refresh once.
     */
    private var resumed2: Boolean = false
    private var hiddenState: Boolean = false

    init {
        adapterConfig.itemLayoutId = R.layout.y1
    }

    override val config: ListConfig get() = adapterConfig

    /**
     * Example: a visible resume sets resumed2 to true, so the next call clears it and returns with
     * no refresh. A later call with hidden false then runs autoRefresh.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        hiddenState = hidden
        if (resumed2) {
            resumed2 = false
            return
        }
        if (!hidden) {
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // While hidden, resumed2 is left unchanged, so the next show still refreshes.
        if (hiddenState) {
            return
        }
        resumed2 = true
    }

    override fun loadData() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(false, 0.2f)
            navigationBarDarkIcon(false)
            init()
        }
        val userId = arguments?.getString("EXTRA_ID", "")
        // A missing or empty user id means the list is the user's own, and it gets its own
        // empty-state text before the base class loads.
        if (userId.isNullOrEmpty()) {
            config.emptyTips = FragmentUtil.getFragmentString(this, R.string.e).toString()
        }
        super.loadData()
    }

    override fun requestData(disableLoading: Boolean) {
        val arguments = arguments
        // Bundle.getInt returns 0 for a missing key, so arguments without "EXTRA_TYPE" take the
        // peer-groups request; only null arguments or a nonzero type fetch the user's own groups.
        if (arguments != null && arguments.getInt("EXTRA_TYPE") == 0) {
            OneHttpClient.getInstance()
                .fetchPeerGroups(
                    arrayOf("peer_user_id" to arguments?.getString("EXTRA_ID", ""),
                    "cursor" to keyword),
                    ::handleGroupPage,
                    ::onPeerLoadFailed
                )
        } else {
            OneHttpClient.getInstance()
                .fetchGroups(
                    arrayOf("cursor" to keyword),
                    ::onPageLoaded,
                    ::onLoadFailed
                )
        }
    }

    /**
     * The create prompt is decided only when "EXTRA_ID" is empty. It appears when data_list is
     * non-null and has size 0; a null data_list leaves both views as they were.
     */
    private fun handleGroupPage(it: CommonBean<Group>) {
        val arguments = arguments
        val userId = arguments?.getString("EXTRA_ID", "")
        // The binding is cast to ListPageBinding, so this handler relies on the page layout having
        // the scrollView and tvCreateAiBaby views.
        with(binding as ListPageBinding) {
            if (userId.isNullOrEmpty()) {
                if (it.data_list != null && it.data_list!!.size == 0) {
                    scrollView.visibility = View.VISIBLE
                    tvCreateAiBaby.visibility = View.VISIBLE
                    with(ClickGuard) {
                        bindClick(tvCreateAiBaby, true) {
                            onCreateClick()
                        }
                    }
                } else {
                    tvCreateAiBaby.visibility = View.GONE
                    scrollView.visibility = View.GONE
                }
            }
            // A null next_cursor is stored as an empty string.
            pageTag = it.next_cursor ?: ""
            onDataLoaded(it.data_list)
        }
    }

    private fun onCreateClick() {
        OneHttpClient.getInstance()
            .fetchUserInfo(
                onSuccess = { user -> onUserLoaded(user) }
            )
    }

    private fun onUserLoaded(user: User) {
        // The fresh user is saved before the limit check, so the stored copy reflects the current
        // group counts.
        App.getInstance().saveUser(user)
        // The dialog appears only when group_total equals max_group_total exactly; any other pair
        // of values opens the creation screen.
        if (user.group_total == user.max_group_total) {
            AppDialogs.showTwoButtonDialog(
                activity = requireActivity(),
                title = "提示",
                titleCentered = true,
                confirmText = "我知道了",
                content = "已超过创建小世界的最大群数量，解散后可再创建",
                hideIcon = true,
                callback = ::onDialogAck
            )
        } else {
            // The target screen is named by a class-name string, so renaming that class breaks
            // this navigation without a compile error.
            Navigator.launchContainerFromFragment(
                    this@GroupListFragment, "com.welledor.huanhuan.ui.main.world.create.WorldChooseAIBabyFragment"
                )
        }
    }

    private fun onDialogAck(dialog: Dialog, builder: DialogBuilder?) {
    }

    /**
     * Both failure handlers only call finishRefreshing; the error itself is not shown or logged
     * here.
     */
    private fun onPeerLoadFailed(it: Throwable) {
        finishRefreshing()
    }

    private fun onPageLoaded(it: CommonBean<Group>) {
        pageTag = it.next_cursor ?: ""
        onDataLoaded(it.data_list)
    }

    private fun onLoadFailed(it: Throwable) {
        finishRefreshing()
    }


    override fun bindItem(
        data: Group,
        itemBinding: AvatarInfoBinding,
        position: Int
    ) {
        itemBinding.nameText.text = data.name
        ImageLoader.loadUrl(
            requireContext(),
            data.head_url,
            itemBinding.ivAvatar
        )
        // Only the user's own list, where "EXTRA_ID" is empty, gets the icon and the ellipsis
        // rework.
        if (arguments?.getString("EXTRA_ID", "")
                .isNullOrEmpty()
        ) {// 查看自己的要显示状态
            // The trailing space is the anchor for the icon. For name "Ab" the text is "Ab " and
            // the span covers index 2 to 3, replacing the space with the drawable.
            val spannableString = SpannableString("${data.name} ")
            val d = ContextDrawables.getDrawable(
                requireContext(),
                if (data.visibility_type == 1) {
                    R.drawable.H
                } else {
                    R.drawable.I
                }
            )
            // An ImageSpan draws with the drawable's bounds, so they are set to its minimum size
            // here.
            d?.setBounds(0, 0, d.minimumWidth, d.minimumHeight)
            val span =
                d?.let { CenteredImageSpan(it, DimenUtil.dpToPx(4f), 0) }
            spannableString.setSpan(
                span,
                data.name?.length ?: 0,
                spannableString.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            itemBinding.nameText.text = spannableString
            // post runs after the view has laid out the new text, so nameText.layout and its
            // ellipsis count are available.
            itemBinding.nameText.post {
                appendEllipsis(
                    itemBinding,
                    d
                )
            }
        }
        with(ClickGuard) {
            bindClick(itemBinding.root) {
                onGroupClicked(data)
            }
        }
    }

    /**
     * The icon sits at the end of the text, so an ellipsized last line would cut it off. This
     * method rebuilds the text from the visible part plus "…" and a trailing space that carries a
     * new icon span.
     */
    private fun appendEllipsis(
        itemBinding: AvatarInfoBinding,
        drawable: Drawable?
    ) {
        // Returns with no change if the view has not been laid out yet.
        val layout = itemBinding.nameText.layout ?: return
        // Despite its name, this holds the number of ellipsized characters on the last line, not a
        // start index.
        val ellipsisStart: Int = layout.getEllipsisCount(layout.lineCount - 1)
        if (ellipsisStart > 0) {
            // Example: a 20-character text with 5 ellipsized characters gives 15. The first 13
            // characters are kept, followed by "…" and the icon space.
            var lastVisibleIndex =
                itemBinding.nameText.text.length - ellipsisStart
            // The floor of 2 keeps the subSequence end from going negative; at that floor the
            // visible text is empty.
            lastVisibleIndex = Math.max(2, lastVisibleIndex)
            val visibleText =
                itemBinding.nameText.text.subSequence(0, lastVisibleIndex - 2).toString()
            val ellipsisText = "$visibleText…"
            val ellipsizeName = SpannableString("$ellipsisText ")
            val span: CenteredImageSpan? = if (drawable != null) {
                CenteredImageSpan(
                    drawable,
                    DimenUtil.dpToPx(4f),
                    0
                )
            } else null
            ellipsizeName.setSpan(
                span,
                ellipsisText.length,
                ellipsizeName.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            itemBinding.nameText.text = ellipsizeName
        }
    }

    /**
     * Opens the chat screen by class-name string and passes the group's id as "EXTRA_ID".
     */
    private fun onGroupClicked(group: Group) {
        Navigator.launchContainerFromFragment(
                this, "app.chat2.GroupChatFragment",
                BundleUtils.of("EXTRA_ID" to group.id)
            )
    }


}
