/*
 * Drives the world tab screen: a ViewPager2 of TabListFragment pages, plus buttons that open a
 * creator web page, a welfare web page, and a search screen launched with a shared-element
 * transition. loadConfig fetches the home config through OneHttpClient, and render toggles the
 * divider from its red-dot flag. The fetch runs on load, on resume, when the fragment is unhidden,
 * and from the daily sign dialog's callback; two hidden-state flags stop onResume and a following
 * onHiddenChanged from fetching twice. loadData also stores this fragment in the companion's
 * instance and decides from a stored date whether the daily sign dialog appears.
 */
package app.ui.explore

import android.app.ActivityOptions
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.common.SpUtils as AppPreferences
import app.common.BackgroundExecutor
import app.common.TimeFormatter
import app.databinding.StatusPagerBaseBinding
import app.dialog2.AppDialogs
import app.ui.BaseFragment
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.Navigator
import app.ui.util.ViewPagerHelper
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.HomeConfig
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.MainActivity
import com.welledor.huanhuan.ui.main.home.TabListFragment
import com.welledor.onehttp.OneHttpClient
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class WorldFragment : BaseFragment<StatusPagerBaseBinding>(R.layout.r0) {

    // onResume 已加载配置时，跳过紧随其后的一次 onHiddenChanged
    private var hiddenChanged = false
    /**
     * Holds the last value passed to onHiddenChanged; onResume skips loading while it is true.
     */
    private var isHiddenChanged = false

    /**
     * Collects every page the adapter creates, in creation order, so onFirstVisible can index it
     * by the pager's current item.
     */
    private val fragments = ArrayList<TabListFragment>()

    /**
     * This mutable map is handed out as is by cache(), so every caller shares and modifies the
     * same instance.
     */
    private val cache = HashMap<Any, Any>()

    companion object {
        // Assigned in loadData, so reading it before any WorldFragment has loaded throws
        // UninitializedPropertyAccessException; afterwards it holds the most recently loaded one.
        lateinit var instance: WorldFragment
    }

    fun cache(): HashMap<Any, Any> = cache

    private fun openGuide() {
        // hide guide
        binding.guideViewCreator.visibility = View.GONE
        AppPreferences.getInstance().putBoolean("GUIDE_CREATOR", true)
    }

    fun selectTab() {
        // The as? cast makes this a no-op when the host activity is not MainActivity.
        val activity = requireActivity() as? MainActivity
        activity?.switchTab(MainActivity.TabEnum.WORLD)
    }

    fun loadConfig() {
        OneHttpClient.getInstance().getHomeConfig(
            arrayOf(),
            {
                // The !! means a null config from the callback throws instead of rendering.
                render(it!!)
            }
        )
    }

    private fun render(config: HomeConfig) {
        // Comparing with == true treats a null has_red_dot as false, which hides the divider.
        if (config.has_red_dot == true) {
            binding.divider.visibility = View.VISIBLE
        } else {
            binding.divider.visibility = View.GONE
        }
    }

    private fun startCreator() {
        // hide guide
        binding.guideViewCreator.visibility = View.GONE
        AppPreferences.getInstance().putBoolean("GUIDE_CREATOR", true)
        // Without a creator_url, the guide is still hidden and its flag stored, but no page is
        // opened.
        val creatorUrl = App.getInstance().config?.creator_url ?: return
        Navigator.openWebUrlFromFragment(
            this,
            creatorUrl + "/create?fullScreen=1"
        )
    }

    private fun startWelfare() {
        Navigator.openWebUrlFromFragment(this, App.getInstance().config?.welfare_center_url)
    }

    private fun openSearch(view: View) {
        // Use activity-based options for shared transitions
        val intent = Intent(requireActivity(), ContainerActivity::class.java)
        // The fragment to host is passed as a fully qualified class-name string under the fragment
        // extra.
        intent.putExtra("fragment", "app.ui.explore.SearchFragment")
        // moreImage is the shared element, paired with the target screen through the searchIcon
        // transition name.
        val options =
            ActivityOptions.makeSceneTransitionAnimation(
                requireActivity(),
                binding.moreImage,
                "searchIcon"
            )
        startActivity(intent, options.toBundle())
    }

    fun showCreatorGuide() {
        // Posting defers the work until after a layout pass, so ivFloating's measured size is
        // available when it is copied.
        binding.ivFloating.post {
            // 引导层与悬浮按钮同尺寸，10 秒后自动隐藏
            binding.guideViewCreator.updateLayoutParams<ViewGroup.LayoutParams> {
                width = binding.ivFloating.measuredWidth
                height = binding.ivFloating.measuredHeight
                binding.guideViewCreator.visibility = View.VISIBLE
            }
            // After 10000 ms, openGuide hides the guide and stores GUIDE_CREATOR, the same two
            // steps that startCreator performs.
            BackgroundExecutor.schedule({ openGuide() }, 10000L, TimeUnit.MILLISECONDS)
        }
    }

    private fun setupPager() {
        val adapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                val fragment = when (position) {
                    0 -> TabListFragment().apply {
                        setTabType(0)
                        setDefaultSelected(true)
                    }
                    1 -> TabListFragment().apply {
                        setTabType(1)
                    }
                    2 -> TabListFragment().apply {
                        setTabType(2)
                    }
                    else -> TabListFragment()
                }
                fragments.add(fragment)
                return fragment
            }

            // With a count of 1, only position 0 is requested, which creates a type 0 tab marked
            // as selected by default.
            override fun getItemCount(): Int = 1
        }

        binding.viewPager.apply {
            ViewPagerHelper.scaleTouchSlop(this, 3)
            this.adapter = adapter
        }
    }

    // --- 生命周期 ---

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHiddenChanged = hidden
        if (hiddenChanged) {
            hiddenChanged = false
            return
        }
        if (!hidden) {
            loadConfig()
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: onResume while visible sets hiddenChanged and loads once. If
        // onHiddenChanged(false) then follows, it clears the flag and returns, so one fetch is
        // made instead of two.
        if (isHiddenChanged) {
            return
        }
        hiddenChanged = true
        loadConfig()
    }

    override fun loadData() {
        instance = this
        val immersionBar = ImmersionBar.with(this, false)
        immersionBar.statusBarDarkFont(true, 0.2f)
        immersionBar.navigationBarDarkIcon(true)
        immersionBar.init()

        loadConfig()
        binding.root.setPadding(0, 0, 0, DimenUtil.dpToPx(52f))
        setupPager()
        ViewPagerHelper.scaleTouchSlop(binding.viewPager, 1)
        ClickGuard.clicks(binding.ivFloating, true) { startCreator() }
        ClickGuard.clicks(binding.ivFuli, true) { startWelfare() }
        binding.moreImage.setOnClickListener { openSearch(it) }

        // Daily dialog: shown when the stored date is not today
        var _dailyDateKey = "yyyy-MM-dd"
        var _dailyDateFormatter = SimpleDateFormat(_dailyDateKey, Locale.getDefault())
        // When DAILY_DATE is absent, the default is yesterday's date in the same pattern. The
        // value is parsed with that pattern and the default locale, and a string that does not
        // match makes parse throw ParseException.
        var _dateStr = AppPreferences.getInstance()
            .getString(
                "DAILY_DATE",
                SimpleDateFormat(
                    _dailyDateKey,
                    Locale.getDefault()
                ).format(Calendar.getInstance().also { it.add(Calendar.DATE, -1) }.time)
            )
        var _lastDailyCheck = _dailyDateFormatter.parse(_dateStr)!!
        if (TimeFormatter.instance.isDifferentDay(_lastDailyCheck, Date())) {
            // The dialog needs a live activity; when activity is null, nothing is shown.
            activity?.let { activity ->
                AppDialogs.showDailySignDialog(activity) {
                    loadConfig()
                }
            }
        }
    }

    override fun onFirstVisible() {
        super.onFirstVisible()
        // This check covers the case where fragments is still empty, or shorter than the current
        // index, because the adapter has not yet created that page.
        if (binding.viewPager.currentItem < fragments.size) {
            fragments[binding.viewPager.currentItem].onPageVisible()
        }
    }
}
