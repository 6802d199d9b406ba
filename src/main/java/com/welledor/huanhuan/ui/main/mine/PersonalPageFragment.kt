/*
 * Shows the profile of the user whose id arrives under "EXTRA_ID": it fetches the profile through
 * OneHttpClient, fills the header views, wires a like toggle, then builds the tab pager. Loads
 * start from loadData, from onHiddenChanged when the page is shown, and from onResume.
 * skipNextLoad and userVisible are shared by those two callbacks so that a load started by
 * onResume suppresses the next onHiddenChanged load. Tabs are built only inside a successful
 * profile response.
 */
package com.welledor.huanhuan.ui.main.mine

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.R
import com.welledor.huanhuan.ui.album.AIAlbumFragment
import com.welledor.onehttp.OneHttpClient
import app.common.ImageLoader
import app.ui.util.ViewPagerHelper
import app.ui.BaseFragment
import app.databinding.PersonalPageBinding

/**
 * 用户主页
 */
class PersonalPageFragment : BaseFragment<PersonalPageBinding>(R.layout.T) {

    /**
     * Set by onResume after it starts a load; the next onHiddenChanged clears it and returns
     * without loading.
     */
    private var skipNextLoad = false
    private var userVisible = false

    override fun loadData() {
        val it = ImmersionBar.with(this, false)
        it.statusBarDarkFont(true, 0.2f)
        it.navigationBarDarkIcon(true)
        it.init()
        loadUserProfile()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Stores the hidden flag exactly as passed, so onResume loads only when the last call
        // reported shown or no call has happened yet.
        userVisible = hidden
        if (skipNextLoad) {
            skipNextLoad = false
            return
        }
        if (!hidden) {
            loadUserProfile()
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: onResume with userVisible false loads and sets skipNextLoad; a following
        // onHiddenChanged(false) clears the flag and returns, so the profile is fetched once, not
        // twice.
        if (!userVisible) {
            skipNextLoad = true /* 下一次 onHiddenChanged 不再重复加载 */
            loadUserProfile()
        }
    }

    private fun loadUserProfile() {
        OneHttpClient.instance.getUserProfile(arrayOf(
            "profile_user_id" to requireArguments().getString("EXTRA_ID")
        ), onSuccess = {
            ImageLoader.load(requireContext(), it.head_url, binding.ivAvatar)
            binding.tvName.text = it.name
            binding.tvElectricity.text = "${it.user_electricity_total} "
            binding.tvUid.text = "UID: ${it.user_id_for_show}"
            binding.tvVisitors.text = "${it.visitor_total}${getString(R.string.F1)}"
            binding.tvLikeCount.text = "${it.like_total}"

            binding.btnLike.isSelected = it.is_like == true
            binding.btnLike.setOnClickListener {
                // The selection flips before the request, and the request sends the new state as
                // is_like.
                binding.btnLike.isSelected = !binding.btnLike.isSelected
                val liked = binding.btnLike.isSelected
                // The count is parsed back from tvLikeCount, which holds like_total as plain
                // digits; "12" becomes 13 after a like and 11 after an unlike.
                OneHttpClient.instance.likeProfile(arrayOf(
                    "profile_user_id" to requireArguments().getString("EXTRA_ID"),
                    "is_like" to liked
                ), onSuccess = {
                    val total = binding.tvLikeCount.text.toString().toInt() +
                        if (liked) 1 else -1
                    binding.tvLikeCount.text = "$total"
                })
            }
            setupTabs()
        })
    }

    /**
     * Runs on every successful profile load, each time showing the tab layout and installing a new
     * adapter and mediator.
     */
    private fun setupTabs() {
        binding.tabLayout.visibility = View.VISIBLE
        val id = requireArguments().getString("EXTRA_ID")
        val adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                // Position 0 gets an AIBabyListFragment with the same EXTRA_ID; any other position
                // gets an AIAlbumFragment with no arguments.
                return if (position == 0) {
                    AIBabyListFragment().apply {
                        arguments = bundleOf("EXTRA_ID" to id)
                    }
                } else {
                    AIAlbumFragment()
                }
            }

            // With a count of 1, only position 0 is ever created and one tab is shown.
            override fun getItemCount(): Int = 1
        }
        ViewPagerHelper.setup(binding.viewPager, 3)
        binding.viewPager.adapter = adapter
        // Titles follow createFragment: position 0 uses string L1, any other position gets empty
        // text.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = if (position == 0) getString(R.string.L1) else ""
        }.attach()
    }
}
