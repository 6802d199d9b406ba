/*
 * Picks its behaviour by reading the integer EXTRA_TYPE argument afresh at each branch rather than
 * storing it. loadData sets up the shared ListConfig, plus the add entry for type 0, and then
 * hands off to the base class. requestData chooses the fetch call and the success handler that
 * passes rows to onDataLoaded. bindItem fills each row and wires its remove button to a confirm
 * dialog, and performRemove calls that type's endpoint. On success the matching handler deletes
 * the row from dataList and notifies the adapter. The add entries open ChooseAIListFragment with
 * request code 2009 and the ids already shown.
 */
package app.group.members

import androidx.databinding.ViewDataBinding
import android.app.Dialog
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.ui.BaseListFragment
import app.ui.BaseListFragment.ListConfig
import app.ui.DialogBuilder
import app.ui.showEmpty
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.MemberList
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.main.world.create.common.ChooseAIListFragment
import com.welledor.onehttp.OneHttpClient
import app.databinding.CircleAvatarBinding
import app.databinding.DrawableTextBindingBase
import app.databinding.ListPageBinding
import app.databinding.TagChipBaseBinding
import app.dialog2.AppDialogs
import app.common.ImageLoader
import app.ui.util.ClickGuard
import app.ui.util.Navigator
import app.ui.util.StringResources as ResourceStrings
import app.ui.util.ToastUtil

/** 按 EXTRA_TYPE 区分的通用列表：0 群黑名单，1 群管理员，2 用户黑名单；共用分页、移除和添加入口。 */
class GroupMemberListFragment : BaseListFragment<MemberList, CircleAvatarBinding>() {
    /**
     * A single instance is returned by config, so the changes loadData makes later land on the
     * same object. emptyTips is resolved once, when the fragment is constructed.
     */
    private val headerConfig = ListConfig().apply {
        itemLayoutId = R.layout.item_group_member
        emptyTips = ResourceStrings.getString(this@GroupMemberListFragment, R.string.empty_data)
    }

    override val config: ListConfig get() = headerConfig

    /**
     * Only type 1 gets a real header, whose tappable text opens the admin picker; other types get
     * an empty View, so a header row exists in every case.
     */
    override fun createHeaderView(parent: ViewGroup?): View {
        return if (arguments?.getInt("EXTRA_TYPE") == 1) {
            val titleBinding = DataBindingUtil.inflate<DrawableTextBindingBase>(
                layoutInflater,
                R.layout.header_group_admin,
                null,
                false,
            )
            titleBinding.root.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
            ClickGuard.setOnSingleClick(titleBinding.drawableText) { openAddAdminPicker() }
            titleBinding.root
        } else {
            View(requireContext())
        }
    }

    /**
     * Same split as the header: type 1 inflates the admin footer and other types get a blank View.
     */
    override fun createFooterView(parent: ViewGroup?): View {
        return if (arguments?.getInt("EXTRA_TYPE") == 1) {
            val footer = DataBindingUtil.inflate<TagChipBaseBinding>(
                layoutInflater,
                R.layout.footer_group_admin,
                null,
                false,
            )
            footer.root
        } else {
            View(requireContext())
        }
    }

    /**
     * The config values are written before delegating to super.loadData(), so anything the base
     * reads during that call sees them. Paging and auto-refresh are switched on only for type 0.
     */
    override fun loadData() {
        headerConfig.actionText = when (arguments?.getInt("EXTRA_TYPE")) {
            0, 2 -> "黑名单"
            else -> "群管理员"
        }
        headerConfig.autoRefresh = arguments?.getInt("EXTRA_TYPE") == 0
        headerConfig.loadMoreEnabled = arguments?.getInt("EXTRA_TYPE") == 0

        // For type 0 the page title row becomes the add entry, with its value text opening the
        // blacklist picker.
        if (arguments?.getInt("EXTRA_TYPE") == 0) {
            val pageBinding = binding as ListPageBinding
            with(pageBinding.itemTitle) {
                setLabel("添加")
                valueView.setTextColor(Color.parseColor("#BF151515"))
            }

            ClickGuard.setOnSingleClick(pageBinding.itemTitle.valueView) {
                openAddBlacklistMember()
            }
        }

        super.loadData()
    }

    override fun bindItem(data: MemberList, binding: CircleAvatarBinding, position: Int) {

        data as MemberList; binding as CircleAvatarBinding
        with(binding) {
            this.textView2.text = data.name
            ImageLoader.loadUrl(requireContext(), data.head_url, this.circleImageView)

            // Rows are reused, so both badges are hidden first and then turned back on only when
            // needed. A yearly VIP shows the year icon plus imageView2, a plain VIP shows only the
            // VIP icon, and anyone else shows neither. is_year_vip is checked first, so it wins
            // when both flags are true.
            this.imageView.visibility = View.GONE
            this.imageView2.visibility = View.GONE

            if (data.user?.is_year_vip == true) {
                this.imageView.visibility = View.VISIBLE
                this.imageView.setImageResource(R.drawable.ic_year_vip)
                this.imageView2.visibility = View.VISIBLE
            } else if (data.user?.is_vip == true) {
                this.imageView.visibility = View.VISIBLE
                this.imageView.setImageResource(R.drawable.ic_vip)
            }

            val extraType = arguments?.getInt("EXTRA_TYPE")
            this.textView.text = if (extraType == 0 || extraType == 2) {
                "移出"
            } else {
                "移除"
            }

            // A member id of 0 hides the remove button and divider, except in type 2, where they
            // always show. For example, type 1 with member id 0 hides them, while type 2 with
            // member id 0 shows them.
            val isMe = data.member?.id == 0 && extraType != 2
            this.textView.visibility = if (isMe) View.GONE else View.VISIBLE
            this.dividerView.visibility = if (isMe) View.GONE else View.VISIBLE

            ClickGuard.setOnSingleClick(this.textView) {
                // The index is looked up by identity at click time, not taken from the bound
                // position, so it reflects rows removed since this row was bound.
                showRemoveConfirm(data, dataList.indexOfFirst { it === data })
            }
        }
    }

    /**
     * Sends the current rows' user_id values joined by commas (for example 5 and 8 become "5,8"),
     * along with the group id and the boolean EXTRA_DATA argument (default false).
     */
    private fun openAddBlacklistMember() {
        Navigator.launchContainerForResult(
            this,
            ChooseAIListFragment::class.java.canonicalName,
            2009,
            "EXTRA_TYPE" to 9,
            "EXTRA_ID" to arguments?.getInt("EXTRA_ID"),
            "EXTRA_DATA" to dataList.map { (it as MemberList).user?.user_id }.joinToString(","),
            "EXTRA_DATA_2" to arguments?.getBoolean("EXTRA_DATA", false),
        )
    }

    /**
     * Same picker as the blacklist entry but with type 7, and it lists user.id rather than
     * user_id.
     */
    private fun openAddAdminPicker() {
        Navigator.launchContainerForResult(
            this,
            ChooseAIListFragment::class.java.canonicalName,
            2009,
            "EXTRA_TYPE" to 7,
            "EXTRA_ID" to arguments?.getInt("EXTRA_ID"),
            "EXTRA_DATA" to dataList.map { (it as MemberList).user?.id }.joinToString(","),
        )
    }

    /**
     * Types 0 and 2 ask to take the user off the blacklist with a move-out button; type 1 warns
     * that the person will no longer manage the group and uses a remove button.
     */
    private fun showRemoveConfirm(data: MemberList, position: Int) {
        val title = if (arguments?.getInt("EXTRA_TYPE") == 0 || arguments?.getInt("EXTRA_TYPE") == 2) {
            "确认将“${data.name}”移出黑名单吗？"
        } else {
            "移除后，“${data.name}”将无法管理群聊"
        }
        val button = when (arguments?.getInt("EXTRA_TYPE")) {
            0 -> "移出"
            2 -> "移出"
            else -> "移除"
        }

        AppDialogs.showTwoButtonDialog(
            requireActivity(),
            title = title,
            cancelText = "取消",
            confirmText = button,
        ) { confirmDialog, dialogBuilder ->
            performRemove(data, position, confirmDialog, dialogBuilder)
        }
    }

    /**
     * Only success callbacks are passed, so the row leaves the list only after the server call
     * succeeds. A type outside 0 to 2 sends nothing.
     */
    private fun performRemove(
        data: MemberList,
        position: Int,
        dialog: Dialog,
        builder: DialogBuilder?,
    ) {
        when (arguments?.getInt("EXTRA_TYPE")) {
            0 -> {
                OneHttpClient.getInstance().removeBlacklist(arrayOf(
                    "ids" to listOf(data.member?.id),
                    "type" to 1,
                    "is_delete" to true),
                    onSuccess = { onBlacklistRemoveSuccess(position, it) },
                )
            }

            // Sends the member id with type 2 and update_fields naming only type.
            1 -> {
                OneHttpClient.getInstance().removeAdmin(arrayOf(
                    "id" to data.member?.id,
                    "type" to 2,
                    "update_fields" to listOf("type")),
                    onSuccess = { onAdminRemoveSuccess(position, it) },
                )
            }

            // This type has no group: it sends the profile's user_id instead of the member id.
            2 -> {
                OneHttpClient.getInstance().postMoveOut(arrayOf(
                    "type" to 1,
                    "profile_id" to data.user?.user_id),
                    onSuccess = { onUserMovedOut(position, it) },
                )
            }
        }
    }

    /**
     * Types 0 and 1 are scoped to the group in EXTRA_ID, while type 2 is not. Every type sends
     * keyword as the cursor.
     */
    override fun requestData(disableLoading: Boolean) {
        when (arguments?.getInt("EXTRA_TYPE")) {
            0 -> {
                OneHttpClient.getInstance().getGroupBlacklist(arrayOf(
                    "group_id" to arguments?.getInt("EXTRA_ID"),
                    "cursor" to keyword),
                    onSuccess = ::showListData,
                    onError = ::onLoadFailedBlack,
                )
            }

            1 -> {
                OneHttpClient.getInstance().getGroupMembers(arrayOf(
                    "group_id" to arguments?.getInt("EXTRA_ID"),
                    "cursor" to keyword),
                    onSuccess = ::appendPage,
                    onError = ::onLoadFailedGroup,
                )
            }

            2 -> {
                OneHttpClient.getInstance().getBlacklist(arrayOf(
                    "cursor" to keyword),
                    onSuccess = ::appendPageResult,
                    onError = ::onLoadFailedFirst,
                )
            }
        }
    }

    /**
     * Type 0 results go straight to onDataLoaded without touching pageTag.
     */
    private fun showListData(bean: CommonBean<MemberList>) {
        onDataLoaded(bean.data_list)
    }

    /**
     * A null next_cursor becomes an empty pageTag. An empty list gets one blank MemberList, so the
     * admin page still shows a row; a null list stays null because the safe call skips the add.
     */
    private fun appendPage(bean: CommonBean<MemberList>) {
        pageTag = (bean.next_cursor ?: "")
        if (bean.data_list.isNullOrEmpty()) {
            (bean.data_list as MutableList<MemberList>?)?.add(MemberList()) // 添加一个空数据
        }
        onDataLoaded(bean.data_list)
    }

    private fun appendPageResult(bean: CommonBean<MemberList>) {
        pageTag = (bean.next_cursor ?: "")
        onDataLoaded(bean.data_list)
    }

    /**
     * All three failure handlers only stop the refresh indicator; the error itself is ignored.
     */
    private fun onLoadFailedFirst(t: Throwable) {
        finishRefreshing()
    }

    private fun onLoadFailedGroup(t: Throwable) {
        finishRefreshing()
    }

    private fun onLoadFailedBlack(t: Throwable) {
        finishRefreshing()
    }

    /**
     * After removal, notifyItemChanged rebinds the row that slid into the freed slot. For example,
     * removing dataList index 2 removes adapter row 3, then rebinds the new row 3 (formerly index
     * 3). When nothing is left, the refresh layout shows its empty state.
     */
    private fun onBlacklistRemoveSuccess(position: Int, bean: CommonBean<*>) {
        ToastUtil.show(this, "已移出")
        dataList.removeAt(position)
        adapter.notifyItemRemoved(position + 1) // the rows come after the page's header (createHeaderView always gives one)
        adapter.notifyItemChanged(position + 1)
        if (adapter.data.isEmpty()) {
            (binding as ListPageBinding).refreshLayout.showEmpty()
        }
    }

    /**
     * Same list update as the blacklist handler; only the toast text differs.
     */
    private fun onAdminRemoveSuccess(position: Int, bean: CommonBean<*>) {
        ToastUtil.show(this, "已移除")
        dataList.removeAt(position)
        adapter.notifyItemRemoved(position + 1) // the rows come after the page's header (createHeaderView always gives one)
        adapter.notifyItemChanged(position + 1)
        if (adapter.data.isEmpty()) {
            (binding as ListPageBinding).refreshLayout.showEmpty()
        }
    }

    /**
     * Receives a User rather than a CommonBean, but otherwise updates the list the same way as the
     * other two removal handlers.
     */
    private fun onUserMovedOut(position: Int, bean: User) {
        ToastUtil.show(this, "已移出")
        dataList.removeAt(position)
        adapter.notifyItemRemoved(position + 1) // the rows come after the page's header (createHeaderView always gives one)
        adapter.notifyItemChanged(position + 1)
        if (adapter.data.isEmpty()) {
            (binding as ListPageBinding).refreshLayout.showEmpty()
        }
    }
}
