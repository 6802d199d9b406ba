/*
 * Lists the users found by a text search, one page per request, and opens a user's personal page
 * when a row is tapped. The search text comes from the EXTRA_DATA argument. Paging goes through
 * the inherited keyword and pageTag, and results reach the base list through onDataLoaded. Each
 * row shows the avatar, the name and the display id.
 */
package com.welledor.huanhuan.ui.main.home

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.mine.PersonalPageFragment
import com.welledor.onehttp.OneHttpClient
import app.common.ImageLoader
import app.ui.BaseListFragment
import app.ui.BaseListFragment.ListConfig
import app.databinding.ItemUserBinding

class UserListFragment : BaseListFragment<User, ItemUserBinding>() {

    /**
     * Automatic refresh is off, and an empty result shows the empty-user-list text.
     */
    override val config: ListConfig = ListConfig().apply {
        itemLayoutId = R.layout.item_user
        autoRefresh = false
        emptyTips = App.getInstance().getString(R.string.empty_user_list)
    }

    /**
     * The page sent is keyword read as a number, or 0 when keyword is blank. On success pageTag
     * becomes the next page, or "-1" when has_next is not true. A blank keyword with more results
     * gives "1", and keyword "3" gives "4". Errors only end the refresh.
     */
    override fun requestData(isRefesh: Boolean) {
        OneHttpClient.getInstance().search(
            arrayOf("search_type" to 1,
            "search_text" to requireArguments().getString("EXTRA_DATA"),
            "page" to if (!keyword.isBlank()) keyword.toInt() else 0),
            onSuccess = {
                pageTag = (if (keyword.isBlank()) if (it.has_next == true) "1" else "-1"
                else if (it.has_next == true) (keyword.toInt() + 1).toString()
                else "-1")

                it.user_list?.map { item -> item.user ?: User() }.run {
                    // Entries without a user become an empty User so positions stay aligned, and a
                    // null user_list is passed on as null.
                    onDataLoaded(this)
                }
            },
            onError = { finishRefreshing() }
        )
    }

    private fun openUserDetail(binding: ItemUserBinding, data: User, view: View) {
        Intent(requireActivity(), ContainerActivity::class.java).run {
            // ContainerActivity is told which fragment class to host and gets its arguments as a
            // nested bundle holding the user's id.
            putExtra(
                "fragment", PersonalPageFragment::class.java.canonicalName
            )
            putExtra(
                "bundle", bundleOf(
                    "EXTRA_ID" to data.user_id
                )
            )
            // The avatar is shared under the name "userAvatar" so the transition animates it into
            // the opened page.
            startActivity(
                this, ActivityOptions.makeSceneTransitionAnimation(
                    requireActivity(), binding.ivAvatar, "userAvatar"
                ).toBundle()
            )
        }


    }

    override fun bindItem(data: User, binding: ItemUserBinding, i: Int) {
        ImageLoader.loadImage(
            context, data.head_url, binding.ivAvatar
        )

        binding.tvName.text = data.name

        binding.tvUserId.text = data.user_id_for_show.toString()
        // The listener is set on every bind, so a reused row opens the user it currently shows.
        binding.layoutUser.setOnClickListener {
            openUserDetail(binding, data, it)
        }

    }
}
