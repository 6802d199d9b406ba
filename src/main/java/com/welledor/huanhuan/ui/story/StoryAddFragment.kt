/*
 * Builds a screen for writing and publishing a narration for an AI user, placed above a two-page
 * pager of narration lists: platform on page 0 and community on page 1. loadData calls initUi,
 * which styles the system bars, prepares the pager and requests a narration summary; the pager and
 * tabs are built only in that request's success callback. The two sort-type fields are shared
 * state: the page adapter and the page-change callback read them, and SortDialogBinder writes them
 * before rebuilding the pager. Publishing sends the form, posts a refresh event and closes the
 * activity.
 */
package com.welledor.huanhuan.ui.story

import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.BaseFragment
import org.greenrobot.eventbus.EventBus
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.Constants
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.Event
import com.welledor.huanhuan.utils.DialogUtil
import com.welledor.onehttp.OneHttpClient
import app.databinding.DialogSortBinding
import app.databinding.FragmentStoryAddBinding
import app.ui.util.ViewPagerHelper as PagerHelper
import app.ui.util.ToastUtil

class StoryAddFragment:BaseFragment<FragmentStoryAddBinding>(R.layout.fragment_story_add) {

    /**
     * Sort type for page 0. The values 0, 1 and 2 match the labels in onPageSelected and the tags
     * set by the sort dialog.
     */
    private var platformSortType = 0
    /**
     * Sort type for page 1, which offers only 1 to 3. A value of 0 here would show an empty label.
     */
    private var communitySortType = 1

    /**
     * Keeps the last registered callback so setupViewPager can remove it before adding a new one;
     * otherwise each sort change would stack another listener.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Nothing happens if the story text is empty or only whitespace. On success the loading dialog
     * is dismissed and the activity finishes; on error a toast is shown and the user stays on the
     * form.
     */
    private fun onPublishClick(v: View) {
        if (!binding.etEditStory.text.isNullOrBlank()) {
            val dialog = DialogUtil.showLoading(requireActivity(), "发布中")
            // AI_USER_ID is read from the fragment arguments and is null if the caller did not
            // supply it; both checkbox states are sent as booleans.
            OneHttpClient.instance.publishNarration(params = arrayOf(
                "ai_user_id" to arguments?.getString("AI_USER_ID"),
                "content" to "${binding.etEditStory.text}",
                "ai_reply" to "${binding.etEditAiReply.text}",
                "is_send_community" to binding.cbSendCommunity.isChecked,
                "is_start_new_conversation" to binding.cbStartNewConversation.isChecked,
            ), onSuccess = { string ->
                EventBus.getDefault().post(Event<Boolean>().apply {
                    data = true
                    eventType = Constants.EventType.REFRESH_MSG_LIST
                })
                dialog?.dismiss()
                finishActivity()
            }, onError = {
                ToastUtil.showToast(this, "发送失败")
                dialog?.dismiss()
            })
        }
    }

    /**
     * The dialog binder reads the current page when the dialog is built, so its options match the
     * page that is visible at that moment.
     */
    private fun onSortButtonClick(v: View) {
        BaseDialog(requireActivity(), R.layout.j, StoryAddFragment.SortDialogBinder(this))
            .setGravity(Gravity.BOTTOM)
            .setWidth(-1)
            .setCancelable(true)
            .setWindowAnimations(R.style.d)
            .show()
    }

    /**
     * Replacing the adapter recreates both pages with bundles built from the current sort fields,
     * which is how a new sort takes effect. m reaches only the community page, as
     * NARRATION_HIGHLIGHT.
     */
    private fun setupViewPager(m: Boolean? = false) {
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {

            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> StoryListFragment.newInstance(bundleOf(
                        "AI_USER_ID" to arguments?.getString("AI_USER_ID"),
                        "AI_AVATAR" to arguments?.getString("AI_AVATAR"),
                        "NARRATION_TYPE" to 0,
                        "NARRATION_SORT_TYPE" to platformSortType
                    ))
                    1 -> StoryListFragment.newInstance(bundleOf(
                        "AI_USER_ID" to arguments?.getString("AI_USER_ID"),
                        "AI_AVATAR" to arguments?.getString("AI_AVATAR"),
                        "NARRATION_TYPE" to 1,
                        "NARRATION_SORT_TYPE" to communitySortType,
                        "NARRATION_HIGHLIGHT" to m
                    ))
                    else -> StoryListFragment()
                }
            }
        }

        // Removes the callback from an earlier call before a new one is registered, so only one
        // label updater is active.
        pageChangeCallback?.let { binding.viewPager.unregisterOnPageChangeCallback(it) }
        val callback = object : ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                // Each page keeps its own sort type, so switching pages changes the label; for
                // example, page 1 with communitySortType 2 shows "更新时间".
                binding.tvSortType.text = when (position) {
                    0 -> {
                        when (platformSortType) {
                            0 -> "默认"
                            1 -> "热度"
                            2 -> "更新时间"
                            else -> ""
                        }
                    }
                    else -> {
                        when (communitySortType) {
                            1 -> "热度"
                            2 -> "更新时间"
                            3 -> "创作者分组"
                            else -> ""
                        }
                    }
                }
            }
        }
        pageChangeCallback = callback
        binding.viewPager.registerOnPageChangeCallback(callback)


    }

    /**
     * Sets up the bars, the pager, the summary request and the form listeners; loadData wires the
     * click handlers only after this returns.
     */
    fun initUi() {
        with(ImmersionBar.with(this, false)) {
            statusBarDarkFont(true, 0.2f)
            navigationBarDarkIcon(true)
            init()
        }

        with(PagerHelper) { configure(binding.viewPager) }

        // Until this request succeeds the pager has no adapter and the tab layout has no tabs.
        OneHttpClient.instance.getNarrationSummary(pairs = arrayOf(
            "ai_user_id" to arguments?.getString("AI_USER_ID"),
        ), success = {
            setupViewPager(it.is_recent_publish==true)

            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.setText(when (position) {
                    // Each tab title carries its count from the summary, for example "社区剧情 12"
                    // when user_narration_total is 12.
                    0 -> "原作剧情 ${it.platform_narration_total}"
                    1 -> "社区剧情 ${it.user_narration_total}"
                    else -> ""
                })
            }.attach()
            // After a recent publish, open the community tab
            if (it.is_recent_publish==true){
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1))
            }
        })

        binding.etEditStory.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Shows the current length against 300, so 42 characters display as "42/300"; this
                // line only displays the count.
                binding.tvStoryCount.text = String.format("%d/300", binding.etEditStory.text?.length)
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        })

        binding.etEditAiReply.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // Same counter as the story field, shown against 120.
                binding.tvAiReplyCount.text = String.format("%d/120", binding.etEditAiReply.text?.length)
            }

            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
        })

        // The label color follows the checkbox state: the first value when checked, the second
        // when unchecked.
        binding.cbSendCommunity.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.tvSendCommunity.setTextColor(if (isChecked) 0xFF904ABA.toInt() else 0x73151515)
        }

        binding.cbStartNewConversation.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.tvStartNewConversation.setTextColor(if (isChecked) 0xFF904ABA.toInt() else 0x73151515)
        }

        // Tapping the label toggles the checkbox, which in turn fires the color listener above.
        binding.tvSendCommunity.setOnClickListener {
            binding.cbSendCommunity.isChecked = !binding.cbSendCommunity.isChecked
        }

        binding.tvStartNewConversation.setOnClickListener {
            binding.cbStartNewConversation.isChecked = !binding.cbStartNewConversation.isChecked
        }
    }

    override fun loadData() {
        initUi()
        binding.tvPublish.setOnClickListener(::onPublishClick)
        binding.layoutSort.setOnClickListener(::onSortButtonClick)
    }

    /**
     * Fills a shared three-option dialog for whichever page is current and stores each option's
     * sort value in its tag.
     */
    private class SortDialogBinder(private val fragment: StoryAddFragment) : BaseDialog.OnBindListener<DialogSortBinding> {

        override fun onViewCreated(binding: DialogSortBinding, dialog: Dialog) {
            val position = fragment.binding.viewPager.currentItem
            // Each option's tag holds the sort type it selects
            if (position == 0) {
                binding.tvSortFirst.text = "默认"
                binding.tvSortSecond.text = "热度"
                binding.tvSortThird.text = "更新时间"
                binding.tvSortFirst.tag = 0
                binding.tvSortSecond.tag = 1
                binding.tvSortThird.tag = 2

            } else {
                // Page 1 has no default option, so its tags start at 1, matching the range used by
                // communitySortType.
                binding.tvSortFirst.text = "热度"
                binding.tvSortSecond.text = "更新时间"
                binding.tvSortThird.text = "创作者分组"
                binding.tvSortFirst.tag = 1
                binding.tvSortSecond.tag = 2
                binding.tvSortThird.tag = 3
            }
            listOf(
                binding.tvSortFirst,
                binding.tvSortSecond,
                binding.tvSortThird
            ).forEach { sort -> sort.setOnClickListener { onSortOptionClick(fragment, sort, dialog, it) } }
            binding.tvCancel.setOnClickListener { onDismissClick(dialog, it) }
        }

        /**
         * Writes the tapped option's tag into the sort field of the current page, then rebuilds
         * the pager so that page reloads with the new order.
         */
        private fun onSortOptionClick(fragment: StoryAddFragment, tv: TextView, dialog: Dialog, v: View) {
            val position = fragment.binding.viewPager.currentItem
            if (position == 0){
                fragment.platformSortType = v.tag as Int
            }else{
                fragment.communitySortType = v.tag as Int
            }
            // Sets the label directly, because onPageSelected may not fire when the page does not
            // change.
            fragment.binding.tvSortType.text = tv.text
            // No argument is passed, so the rebuilt community page receives NARRATION_HIGHLIGHT as
            // false.
            fragment.setupViewPager()
            // Sets the pager back to the page the user sorted after the adapter is replaced.
            fragment.binding.viewPager.currentItem = position
            dialog.dismiss()
        }

        /**
         * Cancel only closes the dialog and leaves both sort fields unchanged.
         */
        private fun onDismissClick(dialog: Dialog, v: View) = dialog.dismiss()
    }
}
