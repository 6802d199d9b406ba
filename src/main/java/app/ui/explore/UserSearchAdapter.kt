/*
 * Shows user search results for the EXTRA_DATA text, one card per user with avatar, year-VIP
 * badge, name and display id. requestData asks for search_type 1 and pages by number, and
 * onUsersLoaded advances pageTag the same way the AI search does. Tapping a card opens
 * ProfileFragment inside ContainerActivity, animating the avatar as a shared element.
 */
package app.ui.explore

import androidx.databinding.ViewDataBinding
import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import app.common.ImageLoader
import app.databinding.UserCardBinding
import app.profile.ProfileFragment
import app.ui.BaseListFragment
import app.ui.util.ClickGuard
import app.ui.util.FragmentUtil
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.onehttp.OneHttpClient

class UserSearchAdapter : BaseListFragment<User, UserCardBinding>() {
    override val config = ListConfig().apply {
        itemLayoutId = R.layout.F1
        // Results load only when requested, not automatically.
        autoRefresh = false
        emptyTips = FragmentUtil.getFragmentString(this@UserSearchAdapter, R.string.G1)
    }

    override fun bindItem(data: User, binding: UserCardBinding, position: Int) {

        data as User; binding as UserCardBinding
        ImageLoader.loadUrl(context, data.head_url, binding.ivUserAvatar)
        // The badge shows only when is_year_vip is exactly true, so both null and false hide it.
        binding.vipBadge.visibility = if (data.is_year_vip == true) View.VISIBLE else View.GONE
        binding.nameText.text = data.name
        binding.noticeText.text = data.user_id_for_show.toString()
        with(ClickGuard) {
            binding.rootLayout.setGuardedClick { openUserProfile(binding, data) }
        }
    }

    private fun openUserProfile(binding: UserCardBinding, data:User) {
        val intent = Intent(requireActivity(), ContainerActivity::class.java)
        // The container receives the fragment's class name and its arguments bundle, and uses them
        // to pick and build the screen.
        intent.putExtra("fragment", ProfileFragment::class.java.canonicalName)
        intent.putExtra("bundle", bundleOf("EXTRA_ID" to data.user_id))
        // The avatar is passed as a shared element named "userAvatar", and the opened screen must
        // use the same name for the transition to animate.
        val options = ActivityOptions.makeSceneTransitionAnimation(requireActivity(),
            binding.ivUserAvatar, "userAvatar")
        startActivity(intent, options.toBundle())
    }

    override fun requestData(disableLoading: Boolean) {
        OneHttpClient.instance.search(
            arrayOf(
                "search_type" to 1,
                "search_text" to requireArguments().getString("EXTRA_DATA"),
                "page" to if (keyword.isBlank()) 0 else keyword.toInt()),
                    { onUsersLoaded(it)},
                    { onUsersError(it) })
    }

    private fun onUsersLoaded(it: CommonBean<String>) {
        // Same paging rule as the AI search: "1" after the first page, then increments of one,
        // then "-1" once has_next is not true.
        pageTag = when {
            keyword.isBlank() && it.has_next == true -> "1"
            it.has_next == true -> {
                (pageTag.toInt() + 1).toString()
            }

            else -> "-1"
        }
        // An entry without a user becomes an empty User, so the list keeps one card per entry.
        onDataLoaded(it.user_list?.map {it.user ?: User() })
    }

    private fun onUsersError(t: Throwable) {
        finishRefreshing()
    }
}
