/*
 * Runs the home screen, which shows two TabListFragment pages in a ViewPager2 with matching tabs,
 * a create button, a search button and a gender filter dialog. Toggling check boxes in the dialog
 * writes the choices straight into `filters`, keyed by gender value, with -1 meaning "all".
 * Pressing confirm closes the dialog, refreshes the visible page's TabListFragment and redraws the
 * filter label from `filters`. loadData stores the fragment in the companion object, so
 * getInstance works only after loadData has run.
 */
package com.welledor.huanhuan.ui.main

import app.ui.BaseFragment
import app.databinding.DialogFilterBinding
import app.databinding.FragmentHomeBinding
import app.common.ScreenUtils as ScreenUtil
import app.ui.util.Navigator as AppRouter
import app.ui.util.DimenUtil as DimenUtils
import app.ui.util.ViewPagerHelper
import app.ui.explore.SearchFragment
import android.app.ActivityOptions
import android.app.Dialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.HomeConfig
import com.welledor.huanhuan.ui.common.ContainerActivity
import com.welledor.huanhuan.ui.main.home.TabListFragment
import com.welledor.huanhuan.utils.LoginUtil
import com.welledor.onehttp.OneHttpClient

class HomeFragment : BaseFragment<FragmentHomeBinding>(R.layout.fragment_home) {
    /**
     * Keys are gender values from the home config, with -1 for the "all" box, and values are the
     * box titles. Because this is a HashMap, the label joins titles in hash order rather than in
     * the order they were chosen.
     */
    val filters = HashMap<Int?, String?>()
    private val animDuration = 300L

    override fun loadData() {
        // The companion field is lateinit, so a call to getInstance before this line runs throws
        // instead of returning null.
        instance = this

        val barConfig = ImmersionBar.with(this, false)
        barConfig.statusBarDarkFont(true, 0.2f)
        barConfig.navigationBarDarkIcon(true)
        barConfig.init()

        binding.root.setPadding(0, 0, 0, DimenUtils.dp2px(52f))

        setupViewPager()

        // This runs after setupViewPager's own configure call with 3, so the value 1 is the one
        // applied last.
        ViewPagerHelper.configure(binding.viewPager, 1)

        binding.btnCreate.setOnClickListener { v: View -> onCreateClick(v) }
        binding.tvFilterLabel.setOnClickListener { v: View -> onFilterLabelClick(v) }
        binding.btnFilter.setOnClickListener { v: View -> onFilterButtonClick(v) }
        binding.ivSearch.setOnClickListener { v: View -> onSearchClick(v) }
    }

    /**
     * Builds a text-only toggle that gets an equal share of the row (width 0, weight 1). The
     * listener is attached before setChecked, so a box created already checked runs
     * onFilterChecked straight away.
     */
    private fun createCheckBox(
        title: String?, gender: Int?, checked: Boolean?, parent: ViewGroup
    ): CheckBox {
        val checkBox = CheckBox(requireContext())
        checkBox.setBackground(
            DrawableCreator.Builder().setCheckedTextColor(-0x6fb546)
                .setUnCheckedTextColor(-0x66eaeaeb).setCheckedSolidColor(0x269004ba, 0xd000000)
                .setCornersRadius(DimenUtils.dp2px(6f)).build()
        )
        val layoutParams = LinearLayout.LayoutParams(
            0, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.weight = 1f
        layoutParams.leftMargin = DimenUtils.dp2px(10f)
        checkBox.setLayoutParams(layoutParams)
        // Removing the button drawable hides the check mark, so only the background and the text
        // color show the state.
        checkBox.setButtonDrawable(null)
        checkBox.setGravity(Gravity.CENTER)
        checkBox.setPadding(0, DimenUtils.dp2px(7f), 0, DimenUtils.dp2px(7f))
        checkBox.setText(title)
        // onFilterChecked reads the gender back from this tag as text and parses it as an Int.
        checkBox.setTag(gender)
        checkBox.setTextSize(16f)
        checkBox.setTextColor(-0x66eaeaeb)
        checkBox.setOnCheckedChangeListener { buttonView: CompoundButton, isChecked: Boolean ->
            onFilterChecked(checkBox, parent, buttonView, isChecked)
        }
        checkBox.setChecked(checked == true)
        return checkBox
    }

    private fun onFilterChecked(
        checkBox: CheckBox, parent: ViewGroup, buttonView: CompoundButton, isChecked: Boolean
    ) {
        // 设置选项状态
        checkBox.setTextColor(if (isChecked) -0x6fb546 else -0x66eaeaeb)

        // 处理条件
        val gender = buttonView.tag.toString().toInt()
        val title = buttonView.text.toString()
        // Keeps "all" and the single genders mutually exclusive. Each nested setChecked(false)
        // re-enters this method with isChecked false and removes that key. Example: with filters
        // {1:"A"}, checking "all" unchecks box 1, which removes key 1, and then -1 is put in,
        // leaving {-1:"All"}.
        if (isChecked) {
            if (gender == -1) {
                val children = parent.children
                // Index 0 is skipped because the "all" box is always added to llOption first.
                children.forEachIndexed { i, v ->
                    if (i != 0) (v as CheckBox).setChecked(false)
                }
            } else {
                (parent.children.first() as CheckBox).setChecked(false)
            }
            filters.put(gender, title)
        } else filters.remove(gender)
    }

    private fun onCreateClick(view: View) {
        // Without a login, the login flow starts and nothing else happens.
        if (!App.instance.isLogin()) {
            LoginUtil.login(requireActivity())
            return
        }

        // 跳转
        val url = App.instance.getAppConfig()?.creator_url ?: return
        AppRouter.openUrl(this, "$url/create?fullScreen=1")
    }

    private fun onFilterLabelClick(view: View) {
        // Both the label and the button open the same dialog.
        binding.btnFilter.performClick()
    }

    private fun onFilterButtonClick(view: View) {
        // Each click builds a new dialog, so its options are rebuilt from `filters` every time it
        // opens.
        BaseDialog(
            requireActivity(),
            R.layout.dialog_filter,
            object : BaseDialog.OnCreateViewListener<DialogFilterBinding> {
                override fun onViewCreated(binding: DialogFilterBinding, dialog: Dialog) {
                    bindDialog(binding, dialog)
                }
            }).setGravity(Gravity.BOTTOM).setWindowAnimations(0).setWidth(ScreenUtil.getScreenWidth())
            .setCancelable(true).show()
    }

    private fun bindDialog(dialogBinding: DialogFilterBinding, dialog: Dialog) {
        // The options arrive through the getHomeConfig callback. The "all" box is added first,
        // which the index-0 and first() logic in onFilterChecked depends on. Each box starts
        // checked if its key is already in `filters`, so the earlier choice reappears when the
        // dialog reopens.
        OneHttpClient.instance.getHomeConfig(arrayOf(), { homeConfig: HomeConfig ->
            dialogBinding.llOption.addView(
                createCheckBox(
                    getString(R.string.filter_all), -1, filters.containsKey(-1), dialogBinding.llOption
                )
            )

            // 性别 筛选
            val genders = homeConfig.genders
            // If genders is null, only the "all" box is shown.
            if (genders != null) for (gender in genders) {
                dialogBinding.llOption.addView(
                    createCheckBox(
                        gender?.title,
                        gender?.gender,
                        filters.containsKey(gender?.gender),
                        dialogBinding.llOption
                    )
                )
            }
        })
        // The confirm listener is set right away, so it can be pressed before the options have
        // loaded.
        dialogBinding.btnConfirm.setOnClickListener { v: View ->
            onConfirmClick(
                dialog, this, v
            )
        }
    }

    /**
     * Changes were already written to `filters` while the boxes were toggled. If the dialog is
     * cancelled instead of confirmed, those changes stay in `filters`, but no page is refreshed
     * and the label is not redrawn.
     */
    private fun onConfirmClick(dialog: Dialog, fragment: HomeFragment, view: View) {
        dialog.dismiss()
        (childFragmentManager.fragments.firstOrNull {
            // Finds the page whose EXTRA_TYPE equals the current item index. If no such page
            // exists yet, the refresh is skipped.
            it is TabListFragment && it.arguments?.getInt("EXTRA_TYPE") == binding.viewPager.getCurrentItem()
        } as? TabListFragment)?.refreshCurrent()
        setFilterLabel(binding.viewPager.getCurrentItem())
    }

    private fun onSearchClick(view: View) {
        val i = Intent(requireActivity(), ContainerActivity::class.java)
        i.putExtra("fragment", SearchFragment::class.java.canonicalName)
        val options = ActivityOptions.makeSceneTransitionAnimation(
            requireActivity(), binding.ivSearch, "searchIcon"
        )
        startActivity(i, options.toBundle())
    }

    private fun setupViewPager() {
        // Tab 0 and tab 1 differ only by EXTRA_TYPE; onConfirmClick finds the visible page by it.
        var adapter: FragmentStateAdapter = object : FragmentStateAdapter(this) {
            override fun createFragment(position: Int): Fragment {
                val fragment = when (position) {
                    0 -> TabListFragment().apply { setArguments(bundleOf("EXTRA_TYPE" to 0)) }
                    1 -> TabListFragment().apply { setArguments(bundleOf("EXTRA_TYPE" to 1)) }
                    else -> TabListFragment()
                }
                return fragment
            }

            // With a count of 2, only positions 0 and 1 are ever requested.
            override fun getItemCount(): Int {
                return 2
            }
        }
        // This is called before the adapter is attached.
        ViewPagerHelper.configure(binding.viewPager, 3)
        binding.viewPager.setAdapter(adapter)

        // TabLayout
        TabLayoutMediator(
            binding.tabLayout, binding.viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            configureTab(tab, position)
        }.attach()
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Any position beyond 1 gets an empty title.
        val title = when (position) {
            0 -> getString(R.string.home_tab_first)
            1 -> getString(R.string.home_tab_second)
            else -> ""
        }
        tab.setText(title)
    }

    private fun setFilterLabel(position: Int) {
        try {
            // 筛选标签
            if (filters.containsKey(-1) || filters.isEmpty()) {
                binding.btnFilter.setVisibility(View.VISIBLE)
                binding.tvFilterLabel.setVisibility(View.GONE)
            } else {
                binding.btnFilter.setVisibility(View.GONE)
                binding.tvFilterLabel.setVisibility(View.VISIBLE)

                // 更新标签
                binding.tvFilterLabel.setText(filters.entries.joinToString(" · ") { it.value as CharSequence })
            }
        } catch (e: Exception) {
            binding.btnFilter.setVisibility(View.VISIBLE)
            binding.tvFilterLabel.setVisibility(View.GONE)
        }
    }

    companion object {
        private lateinit var instance: HomeFragment

        fun getInstance(): HomeFragment = instance
    }
}
