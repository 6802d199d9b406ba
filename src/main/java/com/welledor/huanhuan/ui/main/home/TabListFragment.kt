/*
 * Shows a row of tabs over a ViewPager2 of list pages, built from a home config fetched from the
 * server. The EXTRA_TYPE argument picks AI character lists or story lists, and in both cases page
 * 0 is an "all" page with id -1 while each later page maps to one config tab. The config is
 * fetched when data loads, when a page first becomes visible, and after each User event on the
 * EventBus. Every fetch replaces the adapter and the tab mediator. The fragment is registered with
 * the EventBus only between onCreateView and onDestroyView.
 */
package com.welledor.huanhuan.ui.main.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.User
import app.narration.NarrationListFragment as StoryListFragment
import app.ui.explore.AIUserListFragment as AIListFragment
import com.welledor.onehttp.OneHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.util.ViewPagerHelper
import app.ui.BaseFragment
import app.databinding.FragmentTabListBinding

class TabListFragment : BaseFragment<FragmentTabListBinding>(R.layout.fragment_tab_list) {
    /**
     * Collects the pages the current adapter has created and is emptied on each config reload.
     */
    private val fragments = ArrayList<Fragment>()
    private var defaultSelected = false
    /**
     * Kept so the previous mediator can be detached before a reload attaches a new one to the same
     * tab layout and pager.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * Registered after each config load, and unregistered first so that reloads do not add it
     * twice.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

    }

    /** The page FragmentStateAdapter created for the current position, or null if none yet. */
    private fun currentFragment(): Fragment? =
        childFragmentManager.findFragmentByTag("f${binding.viewPager.currentItem}")

    /** The page type read as EXTRA_TYPE: 0 for the AI character tabs. */
    fun setTabType(type: Int) {
        arguments = bundleOf("EXTRA_TYPE" to type)
    }

    /** Marks the page shown first: its config request, made with its view, is already under way. */
    fun setDefaultSelected(selected: Boolean) {
        defaultSelected = selected
    }

    /** A page shown for the first time loads the config if none has arrived yet. */
    fun onPageVisible() {
        if (!defaultSelected && view != null && binding.viewPager.adapter == null) getHomeConfig()
    }

    /** The current list asks for its next page. */
    fun loadMore() {
        (currentFragment() as? AIListFragment)?.apply {
            requestData(true)
            loadingMore = false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Registering here and unregistering in onDestroyView limits login events to the view's
        // lifetime, because the handler reaches binding.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    override fun loadData() {
        getHomeConfig()
        // Keeps up to three pages on each side alive, so switching tabs does not recreate their
        // lists.
        ViewPagerHelper.setOffscreenPageLimit(binding.viewPager, 3)
    }

    /**
     * Runs on the main thread because the reload replaces the pager adapter and the tabs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChanged(user: User) {
        getHomeConfig()
    }

    /**
     * No error handler is passed. On success the pager gets a fresh adapter, and swiping is turned
     * off so the tabs are the only way to change pages. The old mediator is then detached and a
     * new one attached.
     */
    private fun getHomeConfig() {
        OneHttpClient.getInstance().getHomeConfig(
            onSuccess = {

                fragments.clear()
                binding.viewPager.adapter = object : FragmentStateAdapter(this) {
                    override fun getItemCount(): Int {
                        // The count is the tab list size plus one for the leading "all" page, so 3
                        // tabs give 4 pages and a missing list gives 1. EXTRA_TYPE 0 selects tabs,
                        // and with arguments set but the key absent getInt also returns 0. Null
                        // arguments select narration_tabs.
                        return ((if (arguments?.getInt("EXTRA_TYPE") == 0) {
                            it.tabs?.size
                        } else {
                            it.narration_tabs?.size
                        }) ?: 0) + 1
                    }

                    override fun createFragment(position: Int): Fragment {

                        // Position 0 gets -1 and position p gets the id of tab p - 1, so position
                        // 2 opens the list for the second config tab.
                        val fragment = if (arguments?.getInt("EXTRA_TYPE") == 0) {
                            AIListFragment().apply {
                                arguments = bundleOf(
                                    "EXTRA_TYPE" to if (position == 0) -1
                                    else it.tabs?.get(position - 1)?.id,
                                )
                            }
                        } else {
                            StoryListFragment().apply {
                                arguments = bundleOf(
                                    "EXTRA_TYPE" to if (position == 0) -1
                                    else it.narration_tabs?.get(position - 1)?.id,
                                )
                            }
                        }
                        fragments.add(fragment)
                        return fragment
                    }
                }
                binding.viewPager.isUserInputEnabled = false
                binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
                binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
                tabMediator?.detach()
                tabMediator = TabLayoutMediator(
                    binding.tabLayout, binding.viewPager
                ) { t, p ->
                    if (p == 0) {
                        t.text = getString(R.string.tab_all)
                        // -1 marks the "all" tab, matching the id that page 0 receives.
                        t.tag = -1
                    } else {
                        t.text = (if (arguments?.getInt("EXTRA_TYPE") == 0) it.tabs?.get(p - 1)?.title else it.narration_tabs?.get(
                            p - 1
                        )?.title)
                        // The tab id is kept as the tab's tag, null when it is missing
                        t.tag = (if (arguments?.getInt("EXTRA_TYPE") == 0) it.tabs?.get(p - 1)?.id else it.narration_tabs?.get(p - 1)?.id)
                    }
                }.also { it.attach() }
            }
        )
    }

    /**
     * Does nothing if the current page has not been created yet. Other fragment types are not
     * reloaded.
     */
    fun refreshCurrent() {
        currentFragment()?.apply {
            if (this is AIListFragment) {
                // AI lists only scroll to the top here, while story lists reload their data.
                scrollToTop()
            }
            if (this is StoryListFragment) {
                refreshList()
            }
        }
    }
}
