/*
 * Shows one or more AI chat pages in a ViewPager2, set up according to the fragment arguments.
 * loadData reads either a JSON list of user ids, which makes the pager endless and cycles through
 * the list, or a single user id, which gives one page. Each page is an AIChatFragment built from
 * the chosen id plus flags copied from this fragment's arguments. While the view exists, the
 * fragment listens on the default EventBus so other screens can turn swiping on or off.
 */
package com.welledor.huanhuan.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.BaseFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welledor.huanhuan.Constants
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Event
import app.databinding.PagerBaseBinding
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.util.ViewPagerHelper

class AIViewerFragment : BaseFragment<PagerBaseBinding>(R.layout.pager_base) {

    private var isFriend = false

    /**
     * Ids in page order. The adapter reads this list by position modulo its size, so it must be
     * filled before setupViewPager runs.
     */
    private var aiUserIds: MutableList<String>

    init {
        aiUserIds = mutableListOf()
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeVPStatus(event: Event<Boolean>) {
        // Swiping stays enabled only when data is exactly true. False or null turns it off.
        if (event.eventType == Constants.EventType.DISABLE_SCROLL) {
            binding.pagerView.isUserInputEnabled = event.data == true
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Registered here and unregistered in onDestroyView, so events arrive only while binding
        // is valid.
        EventBus.getDefault().register(this@AIViewerFragment)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this@AIViewerFragment)
    }

    override fun loadData() {
        if (arguments != null) {
            if (!requireArguments().getString("AI_USER_LIST").isNullOrBlank()) {
                // Set before setupViewPager so the adapter reports an endless item count.
                isFriend = true
                arguments?.let {
                    Gson().fromJson<List<String>>(
                        it.getString("AI_USER_LIST"),
                        object : TypeToken<List<String>>() {}.type
                    )
                }?.toMutableList()?.let {
                    aiUserIds.addAll(it)
                }
                // Start near the middle of the endless pager, aligned so that position 0 maps to the first user
                setupViewPager(1073741823 - 1073741823 % aiUserIds.size + requireArguments().getInt("AI_USER_LIST_POS"))
            }
            if (!requireArguments().getString("AI_USER_ID").isNullOrBlank()) {
                aiUserIds.add(requireArguments().getString("AI_USER_ID").toString())
                setupViewPager(0)
            }
        }
    }

    private fun setupViewPager(initialPage: Int) {
        with(ViewPagerHelper) {
            binding.pagerView.scaleTouchSlop()
        }
        binding.pagerView.adapter = object : FragmentStateAdapter(
            this@AIViewerFragment
        ) {
            override fun getItemCount(): Int = if (isFriend) Int.MAX_VALUE else 1

            override fun createFragment(position: Int): Fragment {
                return AIChatFragment().apply {
                    // With three ids, position 5 maps to aiUserIds[2].
                    arguments = bundleOf(
                        "aiUserId" to aiUserIds[position % aiUserIds.size],
                        "isFriend" to isFriend,
                        "isStoryMode" to this@AIViewerFragment.requireArguments().getBoolean("is_story_mode"),
                        "autoPlay" to this@AIViewerFragment.requireArguments().getBoolean("autoPlay"),
                    )
                }
            }
        }
        // Passing false jumps straight to the page without animating through the pages in between.
        binding.pagerView.setCurrentItem(initialPage, false)
    }
}
