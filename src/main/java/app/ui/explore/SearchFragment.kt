/*
 * Hosts a search screen: a text field whose search IME action builds a four-tab ViewPager2 of
 * result lists, each of which receives the current query through its arguments bundle. loadData
 * wires the listeners: the hint text closes the activity, the clear icon empties the field and
 * tracks whether the text is blank, and the editor action calls setupPager. Each search builds a
 * new adapter, attaches a new TabLayoutMediator that labels tabs through configureTab, and reveals
 * the tab strip 300 ms later through showContent. The field is focused with the keyboard shown
 * when the view is created, and again after a 500 ms delay.
 */
package app.ui.explore

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.KeyboardUtils
import app.databinding.TabPagerBinding
import app.group.GroupListFragment
import app.narration.NarrationListFragment
import app.ui.BaseFragment
import app.ui.util.FragmentUtil
import app.ui.util.ViewPagerHelper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.R
import com.welledor.huanhuan.ui.detail.album.AIAlbumFragment

class SearchFragment : BaseFragment<TabPagerBinding>(R.layout.y0) {

    /**
     * Kept so the mediator from an earlier search can be detached before the pager gets a new
     * adapter; it stays null until the first search.
     */
    private var tabMediator: TabLayoutMediator? = null

    private fun exitSearch(view: View) {
        finishActivity()
    }

    private fun openKeyboard() {
        binding.searchInput.requestFocus()
        KeyboardUtils.showKeyboard(binding.searchInput)
    }

    private fun clearSearch(view: View) {
        // Clearing the text fires the text watcher, which hides the clear icon, and the keyboard
        // is then shown again for the emptied field.
        binding.searchInput.setText("")
        KeyboardUtils.showKeyboard(binding.searchInput)
    }

    /**
     * Reacts only to the search IME action and ignores every other action ID. It always returns
     * false, so the event is reported as not consumed even after the pager has been rebuilt.
     */
    private fun enterSearchContent(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            setupPager()
            KeyboardUtils.hideKeyboard(binding.searchInput)
        }
        return false
    }

    /**
     * Each call builds a fresh adapter, so every search replaces all result pages rather than
     * updating the existing ones.
     */
    private fun setupPager() {
        val adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    // The query is read from the field when each page is created, not when the
                    // search was submitted, so a page created later picks up whatever text the
                    // field holds at that moment.
                    0 -> AIUserListFragment().apply {
                        arguments = bundleOf(
                            "EXTRA_DATA" to this@SearchFragment.binding.searchInput.text.toString()
                        )
                    }
                    1 -> NarrationListFragment().apply {
                        arguments = bundleOf(
                            "EXTRA_TYPE" to 3,
                            "EXTRA_DATA" to this@SearchFragment.binding.searchInput.text.toString()
                        )
                    }
                    2 -> GroupListFragment().apply {
                        arguments = bundleOf(
                            "EXTRA_TYPE" to 1,
                            "EXTRA_DATA" to this@SearchFragment.binding.searchInput.text.toString()
                        )
                    }
                    3 -> UserSearchAdapter().apply {
                        arguments = bundleOf(
                            "EXTRA_DATA" to this@SearchFragment.binding.searchInput.text.toString()
                        )
                    }
                    else -> AIAlbumFragment()
                }
            }

            // Four pages, matching positions 0 to 3 above and the four labels in configureTab.
            override fun getItemCount(): Int = 4
        }
        val viewPager = binding.pager
        viewPager.apply {
            ViewPagerHelper.scaleTouchSlop(this, 3)
            this.adapter = adapter
        }

        // Detaching first unhooks the previous mediator from the tab layout and pager, so a
        // repeated search does not leave two mediators filling the same tabs.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(binding.tabLayout, viewPager) { tab, position ->
            configureTab(tab, position)
        }.also { it.attach() }

        // EXTRA_TYPE in this fragment's own arguments picks the page shown first. For example, 2
        // opens the third page, and a missing key yields page 0.
        if (arguments != null) {
            binding.pager.currentItem = arguments?.getInt("EXTRA_TYPE", 0)!!
        }
        // The tab strip stays hidden until 300 ms after the first search. Later searches post this
        // again, which only keeps it visible.
        binding.pager.postDelayed({ showContent() }, 300)
    }

    /**
     * Positions 0 and 3 take their labels from string resources, positions 1 and 2 use fixed text,
     * and any other position gets an empty label.
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        when (position) {
            0 -> {
                tab.text = FragmentUtil.getFragmentString(this, R.string.H1)
            }
            1 -> {
                tab.text = "剧情"
            }
            2 -> {
                tab.text = "小世界"
            }
            3 -> {
                tab.text = FragmentUtil.getFragmentString(this, R.string.I1)
            }
            else -> {
                tab.text = ""
            }
        }
    }

    private fun showContent() {
        binding.tabLayout.visibility = View.VISIBLE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.searchInput.requestFocus()
        KeyboardUtils.showKeyboard(binding.searchInput)
    }

    // --- 生命周期 ---

    override fun loadData() {
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()
        binding.hintText.setOnClickListener { exitSearch(it) }
        // Repeats the focus and keyboard request 500 ms later, in addition to the one made in
        // onViewCreated.
        binding.searchInput.postDelayed({ openKeyboard() }, 500)
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // isNullOrBlank means a field holding only spaces also hides the clear icon.
                binding.clearIcon.visibility = if (s.isNullOrBlank()) View.GONE else View.VISIBLE
            }
        })
        binding.clearIcon.setOnClickListener { clearSearch(it) }
        binding.searchInput.setOnEditorActionListener { view, actionId, event -> enterSearchContent(view, actionId, event) }
    }

}
