/*
 * Screen where the user picks AIBaby entries, at least two and at most maxSelection, before
 * creating a world. Three tab pages and an on-demand search page are ChooseAIListFragment
 * instances, each given the current picks as comma-joined ids. onBabyChecked updates
 * selectedBabies and then refreshes the avatar strip, the confirm button and the count subtitle.
 * Tapping the avatar strip opens a popup listing the picks through BabyChooseAdapter, and on
 * dismissal the list is pushed back into the search page and the visible tab via markChosenAi. The
 * confirm button either returns the list as JSON to the calling activity, when started with
 * preselected data, or opens WorldCreateFragment with it, and then finishes.
 */
package com.welledor.huanhuan.ui.main.world.create

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ImmersionBar
import com.meg7.widget.CircleImageView
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIBaby
import com.welledor.huanhuan.ui.main.world.create.common.ChooseAIListFragment
import app.databinding.HomeScreenBinding
import app.databinding.CheckableUserBinding
import app.databinding.RecyclerFrameBinding
import app.ui.BaseFragment
import app.ui.MessageAdapter
import app.common.ImageLoader
import app.common.KeyboardUtils
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import app.ui.util.ViewPagerHelper

/**
 * 选择幻崽
 */
class WorldChooseAIBabyFragment : BaseFragment<HomeScreenBinding>(R.layout.fragment_world_choose_ai_baby) {


    /**
     * 搜索结果列表
     */
    private var chooseListFragment: ChooseAIListFragment? = null

    /**
     * 选择的AI角色列表
     */
    var selectedBabies = mutableListOf<AIBaby>()

    /**
     * Tab fragments keyed by ViewPager position, filled as createFragment runs; lets
     * currentListFragment reach the page on screen. An entry is missing until its page has been
     * created.
     */
    private var pageFragments = hashMapOf<Int, Fragment>()

    /**
     * 是否 来自预设数据的修改
     */
    private var fromPreselected = false


    /**
     * Lists the current picks inside the popup opened from the avatar strip; each row is a
     * checkable item bound to one AIBaby.
     */
    inner class BabyChooseAdapter(context: Context, resource: Int) :
        MessageAdapter(context, resource) {

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val binding = (holder as MessageAdapter.BindingHolder).binding as CheckableUserBinding
            // Each item of getData() is cast to AIBaby; the popup code below feeds this adapter
            // selectedBabies itself.
            val baby = getData()!![position] as AIBaby

            with(ClickGuard) {
                // Tapping anywhere on the row toggles the checkbox, which then goes through the
                // checked listener set below.
                binding.root.setGuardedClick {
                    binding.checkBox.toggle()
                }
            }

            binding.subtitleText.text = baby.name
            binding.iconFrame.visibility = View.VISIBLE
            ImageLoader.loadPlaceholder(
                requireContext(),
                baby.head_pic,
                binding.iconImage
            )
            binding.badgeImage.visibility = View.GONE
            binding.arrowIcon.visibility = View.GONE
            binding.bannerImage.visibility = View.GONE
            binding.bannerImage.visibility = View.VISIBLE

            // actionText shows only when visibility_type equals 1; null or any other value hides
            // it.
            if (baby.visibility_type != null && baby.visibility_type == 1) {
                binding.actionText.visibility = View.VISIBLE
            } else {
                binding.actionText.visibility = View.GONE
            }
            binding.bannerImage.setColorFilter(Color.parseColor("#10AC4F"))
            // Posted so the relayout runs after the current binding pass finishes.
            binding.subtitleText.post {
                binding.subtitleText.requestLayout()
            }

            // The listener is cleared before isChecked is set, so a recycled row does not fire the
            // previous binding's listener into onBabyChecked while its state is restored.
            binding.checkBox.setOnCheckedChangeListener { view, isChecked -> }
            binding.checkBox.isChecked = baby.is_choose == true
            // Unchecking here removes the baby from selectedBabies at once; the empty callback
            // means reaching the limit from this popup shows nothing.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                onBabyChecked(baby,isChecked){
                }
            }
        }

    }


    /**
     * Upper limit on picks, used by onBabyChecked and shown in the subtitle, for example "（3/30）".
     */
    private val maxSelection = 30

    override fun loadData() {
        val bar = ImmersionBar.with(this, false)
        bar.statusBarDarkFont(true, 0.2f)
        bar.navigationBarDarkIcon(true)
        bar.init()
        val arg = arguments
        arg?.let {
            // Non-blank EXTRA_DATA means an existing pick list is being edited; it is restored and
            // the result later goes back through setResult instead of opening the create screen.
            if (!it.getString("EXTRA_DATA").isNullOrBlank()) {
                //处理 预设数据
                fromPreselected = true
                // TypeToken keeps the generic element type, so Gson builds AIBaby objects rather
                // than maps.
                val list =
                    Gson().fromJson<MutableList<AIBaby>>(it.getString("EXTRA_DATA"), object : TypeToken<List<AIBaby>>() {}.type)
                selectedBabies = list
                refreshSelectedAvatars()
                updateConfirmButton(true)
            }
        }!!
        initViewPager()
        // Recomputed after the preselected branch, so fewer than two restored entries still leave
        // the button in its disabled look.
        updateConfirmButton(selectedBabies.size >= 2)
        binding.includedChannel.setSubtitle("选择幻崽（${selectedBabies.size}/$maxSelection）")
        binding.includedChannel.valueView.setPadding(DimenUtil.dpToPx(8f),DimenUtil.dpToPx(6f),DimenUtil.dpToPx(8f),DimenUtil.dpToPx(6f))
        with(ClickGuard) {
            binding.includedChannel.valueView.setGuardedClick {
                // The button stays tappable while greyed out; this size check is what enforces the
                // two-pick minimum.
                if(selectedBabies.size<2){
                    ToastUtil.show(this@WorldChooseAIBabyFragment, "至少选择2位幻崽哦~")
                }else{
                    if (fromPreselected) {
                        activity?.let {
                            it.setResult(Activity.RESULT_OK, Intent().apply {
                                // Both branches pass the list as JSON; EXTRA_DATA_2 adds the count
                                // for the caller.
                                putExtra("EXTRA_DATA", Gson().toJson(selectedBabies))
                                putExtra("EXTRA_DATA_2", selectedBabies.size)
                            })
                        }
                    } else {
                        Navigator.launchContainerFromFragment(
                            this@WorldChooseAIBabyFragment,
                            WorldCreateFragment::class.java.canonicalName,
                            bundleOf(
                                "EXTRA_DATA" to Gson().toJson(selectedBabies)
                            )
                        )
                    }
                    // Runs after either branch, so this screen closes whether it returned a result
                    // or opened WorldCreateFragment.
                    finishActivity()
                }

            }
        }
        with(ClickGuard) {
            // Hides the action button and shows the search field with the keyboard.
            binding.actionButton.setGuardedClick {
                binding.actionButton.isVisible = false
                binding.searchInput.isVisible = true
                binding.searchInput.requestFocus()
                KeyboardUtils.showKeyboard(binding.searchInput)
            }
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the text goes back to the tabs and hides the search result container;
                // the result fragment stays attached for reuse.
                if (binding.searchInput.text?.length == 0) {
                    binding.leftPanel.isVisible = true
                    binding.contentFrame.isVisible = false
                }
            }

        })
        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.hideKeyboard(binding.searchInput)
                binding.leftPanel.isVisible = false
                binding.contentFrame.isVisible = true
                // The search fragment is created once with EXTRA_TYPE 3, distinct from tab
                // positions 0 to 2, and is given the current picks as comma-joined ids, such as
                // "12,40". Later searches only call applySearchText.
                if (chooseListFragment == null) {
                    chooseListFragment = ChooseAIListFragment()
                    chooseListFragment!!.setArguments(
                        bundleOf(
                            "EXTRA_TYPE" to 3,
                            "EXTRA_DATA" to selectedBabies.map { it.ai_user_id }
                                .joinToString(","),
                            "EXTRA_DATA_2" to binding.searchInput.text.toString(),
                            "EXTRA_ID" to arguments?.getInt("EXTRA_ID")
                        )
                    )
                    FragmentUtil.addFragment(
                        this,
                        binding.contentFrame.id,
                        chooseListFragment!!
                    )
                } else {
                    chooseListFragment?.applySearchText(binding.searchInput.text.toString())
                }
            }
            // Returning false leaves the editor action unconsumed, so default handling still runs.
            return@setOnEditorActionListener false
        }
        with(ClickGuard) {
            binding.rightPanel.setGuardedClick {
                val popupBinding = DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.popup_selected_ai_list,
                    null,
                    false
                ) as RecyclerFrameBinding
                val popup = PopupWindow(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                val androidListAdapter = BabyChooseAdapter(requireContext(), R.layout.item_choose_ai)
                popupBinding.recyclerView.setLayoutManager(
                    LinearLayoutManager(
                        context,
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                )
                // The popup adapter shares selectedBabies itself, so unchecking a row edits the
                // same list the rest of the screen reads.
                androidListAdapter.setData(selectedBabies as List<Any>)
                androidListAdapter.notifyDataSetChanged()
                popupBinding.recyclerView.setAdapter(androidListAdapter)
                popupBinding.frameLayout.setGuardedClick {
                    popup.dismiss()
                }
                // Changes made in the popup reach only the search page and the visible tab, and
                // only when the popup closes; other tab pages are not updated here.
                popup.setOnDismissListener {
                    chooseListFragment?.markChosenAi(selectedBabies)
                    currentListFragment?.markChosenAi(selectedBabies)
                    binding.closeIcon.isVisible = false
                }
                // measure(0, 0) uses an unspecified spec of size zero, letting the content size
                // itself before it is shown.
                popupBinding.getRoot().measure(0, 0)
                popup.contentView = popupBinding.root
                popup.isOutsideTouchable = false
                val location = IntArray(2)
                binding.includedChannel.root.getLocationOnScreen(location)
                // The Y offset is the title bar's top on screen plus its height, so the popup
                // opens directly beneath it; with a top of 72 px and a height of 120 px it is
                // drawn at y = 192.
                popup.showAtLocation(
                    binding.rightPanel,
                    Gravity.NO_GRAVITY,
                    0,
                    location[1] + binding.includedChannel.root.height
                )

                binding.closeIcon.isVisible = true
            }
        }
    }


    /**
     *  处理 选择之后的事件
     */
    fun onBabyChecked(item: AIBaby, isChecked: Boolean, onMaxSelectionReached: () -> Unit) {
        item.is_choose = isChecked
        if (isChecked) {
            // At maxSelection the new pick is refused and the callback runs; with 30 already
            // chosen, a 31st is not added.
            if (selectedBabies.size >= maxSelection) {
                onMaxSelectionReached.invoke()
                return
            }
            // Matching is by ai_user_id, so the same character reached from two pages is not added
            // twice.
            if (selectedBabies.find { it.ai_user_id == item.ai_user_id } == null) {
                selectedBabies.add(item)
            }
        } else {
            // Removal also matches by id, so a different instance of the same character is still
            // removed.
            selectedBabies.find { it.ai_user_id == item.ai_user_id }?.let {
                selectedBabies.remove(it)
            }
        }
        updateConfirmButton(selectedBabies.size >= 2)
        refreshSelectedAvatars()
        binding.includedChannel.setSubtitle("选择幻崽（${selectedBabies.size}/${maxSelection}）")
    }


    /**
     * Null when the current page has not been created yet; the cast is nullable.
     */
    val currentListFragment: ChooseAIListFragment?
        get() = pageFragments.get(binding.viewPager.currentItem) as ChooseAIListFragment?

    fun refreshSelectedAvatars() {
        // Rebuilds the whole avatar strip from selectedBabies on each call: 36 dp circles, 6 dp
        // apart, with no left margin on the first.
        binding.rightPanel.removeAllViews()
        selectedBabies.forEachIndexed { index, baby ->
            binding.rightPanel.addView(CircleImageView(requireContext()).apply {
                layoutParams = LinearLayout.LayoutParams(DimenUtil.dpToPx(36f), DimenUtil.dpToPx(36f)).apply {
                    gravity = Gravity.CENTER
                    leftMargin = if (index == 0) {
                        0
                    } else {
                        DimenUtil.dpToPx(6f)
                    }
                }
                ImageLoader.loadPlaceholder(requireContext(), baby.head_pic, this)
            })
        }
        binding.searchInput.requestLayout()
        // Also switches the header from the action button to the search field.
        binding.actionButton.isVisible = false
        binding.searchInput.isVisible = true

        val tagScroll = binding.tagScroll
        // Posted so the scroll happens after the new avatars are laid out, keeping the newest one
        // visible at the right.
        tagScroll.post { tagScroll.fullScroll(View.FOCUS_RIGHT) }
    }


    private fun initViewPager() {
        binding?.apply {
            tabs.visibility = View.VISIBLE
            // Three pages; createFragment gives each its position as EXTRA_TYPE and the picks at
            // creation time as ids, so picks made later are not in an already-created page's
            // arguments.
            viewPager.adapter = object : FragmentStateAdapter(this@WorldChooseAIBabyFragment) {
                override fun getItemCount(): Int {
                    return 3
                }

                override fun createFragment(position: Int): Fragment {
                    val fragment = ChooseAIListFragment()
                    fragment.arguments = bundleOf(
                        "EXTRA_ID" to arguments?.getInt("EXTRA_ID"),
                        "EXTRA_TYPE" to position,
                        "EXTRA_DATA" to selectedBabies.map { it.ai_user_id }.joinToString(",")
                    )
                    pageFragments.put(position, fragment)
                    return fragment
                }

            }
            ViewPagerHelper.scaleTouchSlop(viewPager, 3)

            // Tab titles follow page positions 0, 1 and 2; any other position gets an empty title.
            TabLayoutMediator(
                tabs, viewPager
            ) { tab, position ->
                tab.setText(
                    when (position) {
                        0 -> "最近聊过"
                        1 -> "我创建的"
                        2 -> "收藏的幻崽"
                        else -> ""
                    }
                )
            }.attach()
        }
    }

    /**
     * Only restyles the confirm button's text color and 6 dp rounded background for the enabled or
     * disabled state; it does not block clicks.
     */
    private fun updateConfirmButton(isEnable: Boolean) {
        binding.includedChannel.valueView.setTextColor(Color.parseColor(if (isEnable) "#ffffff" else "#80151515"))
        binding.includedChannel.valueView.background = DrawableCreator.Builder().setCornersRadius(
            DimenUtil.dpToPx(6f).toFloat()
        ).setSolidColor(
            Color.parseColor(
                if (isEnable) "#904ABA" else "#F2F2F3"
            )
        ).build()
    }

}
