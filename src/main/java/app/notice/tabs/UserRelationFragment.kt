/*
 * Shows a paged list of users in one relation list for a given profile. requestData sends the
 * relation type, the profile id and the cursor; onUsersLoaded stores the next cursor and maps each
 * entry to its user. Each row shows the name and an avatar framed by year-VIP or VIP status.
 * Tapping the name opens a chat, tapping the avatar opens the profile, and the year-VIP avatar
 * forwards to the normal avatar's click. loadData sets the header text from the arguments before
 * the base loading runs.
 */
package app.notice.tabs

import androidx.databinding.ViewDataBinding
import android.view.View
import androidx.core.os.bundleOf
import app.chat.ChatFragment
import app.common.ImageLoader
import app.databinding.UserCardBaseBinding4
import app.profile.ProfileFragment
import app.ui.BaseListFragment
import app.ui.util.ClickGuard
import app.ui.util.Navigator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.data.UserRelationList
import com.welledor.onehttp.OneHttpClient

// 用户关系列表（好友、关注、被关注）
class UserRelationFragment() : BaseListFragment<User, UserCardBaseBinding4>() {

    /**
     * actionText starts empty and is replaced in loadData.
     */
    private val pageConfig = ListConfig().apply {
        itemLayoutId = R.layout.p1
        actionText = ""
    }
    /**
     * Set in onResume when visible and cleared in onHiddenChanged; nothing else here reads it.
     */
    private var resumeLoadPending = false
    private var hidden = false

    override val config get() = pageConfig

    private fun onUsersLoaded(usersJson: CommonBean<UserRelationList>){
        pageTag = (usersJson.next_cursor ?: "")
        // Null users become a default User(), so the row count matches the server's entries; a
        // null data_list is passed on as null.
        val data = usersJson.data_list?.map { it.user ?: User() } // 用户为空时使用默认用户
        onDataLoaded(data)
    }

    private fun onLoadError(err: Throwable){
        finishRefreshing() // 完成刷新状态
    }


    // 2. 点击姓名进入会话
    private fun onAddClick(data: User) {
        // Passes the user's id under "EXTRA_ID" in a Bundle.
        Navigator.launchContainerFromFragment(
            this,
            ChatFragment::class.java.canonicalName,
            bundleOf("EXTRA_ID" to data.user_id)
        )

    }

    // 3. 点击头像去详情
    private fun onItemClick(data: User) {
        // Uses the pair-based launcher with the same "EXTRA_ID" key.
        Navigator.launchContainerFromFragmentWithPairs(
            this,
            ProfileFragment::class.java.canonicalName,
            "EXTRA_ID" to data.user_id
        )
    }

    // 4. 其他处理
    private fun onOtherClick(binding: UserCardBaseBinding4) {
        // rightAvatar is only visible for year VIPs; performClick runs leftAvatar's listener even
        // while its frame is hidden, so both avatars open the profile.
        binding.leftAvatar.performClick()
    }

    /**
     * getInt yields 0 for a missing "EXTRA_DATA" key, while missing arguments give null for both
     * values.
     */
    override fun requestData(disableLoading: Boolean) {
        // 请求用户关系列表
        OneHttpClient.getInstance().fetchUserRelations(
            arrayOf("type" to getArguments()?.getInt("EXTRA_DATA"),
                "profile_id"  to getArguments()?.getString("EXTRA_DATA_2"),
                "cursor" to keyword),
            { onUsersLoaded(it) }, ::onLoadError)
    }

    // 6. 视图绑定
    override fun bindItem(data: User, binding: UserCardBaseBinding4, position: Int) {
        // Both casts match the declared parameter types, so they always succeed.
        data as User; binding as UserCardBaseBinding4
        binding.nameText.setText(data.name)

        binding.topFrame.setVisibility(View.VISIBLE)
        ImageLoader.loadPlaceholder(requireContext(), data.head_url, binding.leftAvatar)

        binding.bottomFrame.setVisibility(View.GONE)
        binding.badgeIcon.setVisibility(View.GONE)
        // Year VIP takes priority over VIP, as in the group notification rows.
        if (data.is_year_vip == true) {
            binding.topFrame.setVisibility(View.GONE)
            binding.bottomFrame.setVisibility(View.VISIBLE)
            ImageLoader.loadPlaceholder(requireContext(), data.head_url, binding.rightAvatar)
        }else if(data.is_vip == true) {
            binding.badgeIcon.setVisibility(View.VISIBLE)
        }

        // 点击事件处理
        ClickGuard.guardClick(binding.nameText) { onAddClick(data) } // 防护点击

        // Each bind sets the listeners again, so they always refer to the row's current user.
        ClickGuard.guardClick(binding.leftAvatar) { onItemClick(data) }

        ClickGuard.guardClick(binding.rightAvatar) { onOtherClick(binding) }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        if (resumeLoadPending) {
            resumeLoadPending = false
        }
    }

    override fun onResume() {
        super.onResume()
        if (hidden) {
            return
        }
        resumeLoadPending = true
    }

    override fun loadData() {
        // With arguments present but no "EXTRA_TYPE" key, getInt returns 0 and the else branch
        // gives "", not the null branch.
        config.actionText = when (arguments?.getInt("EXTRA_TYPE")) {
            null -> ""
            1 -> "关注Ta的人"
            2 -> "Ta关注的人"
            else -> ""
        }

        // Runs after actionText is set, so the base loading already sees the header text.
        super.loadData()

    }
}
