package app.ui.explore

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.databinding.PagerBaseBinding
import app.ui.BaseFragment
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.HomeTab
import com.welledor.onehttp.OneHttpClient

/**
 * One page of the explore tab (WorldFragment): a pager of AIUserListFragment lists, one per tab of the
 * home config. The default page loads at once; the others when they first become visible.
 */
class TabListFragment : BaseFragment<PagerBaseBinding>(R.layout.pager_base) {

    private var tabType = 0
    private var defaultSelected = false
    private var loaded = false
    private val pages = ArrayList<AIUserListFragment>()

    fun setTabType(type: Int) {
        tabType = type
    }

    fun setDefaultSelected(selected: Boolean) {
        defaultSelected = selected
    }

    override fun loadData() {
        if (defaultSelected) onPageVisible()
    }

    fun onPageVisible() {
        if (loaded || view == null) return
        loaded = true
        OneHttpClient.getInstance().getHomeConfig(arrayOf(), { showTabs(it.tabs ?: emptyList()) })
    }

    private fun showTabs(tabs: List<HomeTab>) {
        pages.clear()
        binding.pagerView.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = tabs.size

            override fun createFragment(position: Int): Fragment {
                val page = AIUserListFragment()
                page.arguments = bundleOf("EXTRA_TYPE" to tabs[position].id)
                pages.add(page)
                return page
            }
        }
    }

    /** The list at the bottom asks for its next page. */
    fun loadMore() {
        pages.firstOrNull { it.isResumed }?.let {
            it.requestData(true)
            it.loadingMore = false
        }
    }
}
