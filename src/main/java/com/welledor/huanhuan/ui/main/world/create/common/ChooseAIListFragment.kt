/*
 * Shows AI characters or group members as checkable rows, then either returns the chosen ones to
 * the calling activity or sends them to the server. The integer argument "EXTRA_TYPE" selects the
 * mode. requestData picks the request for that mode and maps the response into AIBaby rows.
 * loadData sets up the title button and its click action before the base class starts loading.
 * bindItem wires each row's checkbox so that toggling it updates is_choose in the shared dataList,
 * refreshes the button and label, and notifies the adapter; the confirm action later reads those
 * flags. resumed6 and hidden coordinate onResume and onHiddenChanged so the list reloads when
 * shown again.
 */
package com.welledor.huanhuan.ui.main.world.create.common

import androidx.databinding.ViewDataBinding
import app.common.ImageLoader
import app.databinding.CheckableUserBinding
import app.ui.BaseListFragment
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.ToastUtil
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIBaby
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.ui.main.world.create.WorldChooseAIBabyFragment

class ChooseAIListFragment : BaseListFragment<AIBaby, CheckableUserBinding>() {

    override val config: ListConfig =
        ListConfig().apply {
            itemLayoutId = R.layout.checkable_user
        }
    /**
     * Only loadData for type 8 sets this, to 3, and only the type-8 branch of the checkbox
     * listener reads it.
     */
    private var maxSelectCount = 0 // 最多选择的AI数量 0 不限制
    /**
     * Written by the type-4 checkbox listener on every change to a row, and put into the result
     * Intent when the type-4 confirm button is clicked.
     */
    private var selectedAI: AIBaby? = null


    override fun bindItem(data: AIBaby, itemBinding: CheckableUserBinding, position: Int) {


        data as AIBaby; itemBinding as CheckableUserBinding
        // A tap anywhere on the row toggles the checkbox, so row taps and checkbox taps both reach
        // the same change listener set at the end of this method.
        ClickGuard.setOnGuardedClick(itemBinding.root) {
            val checkBox = itemBinding.checkBox
            checkBox.toggle()
        }
        itemBinding.subtitleText.text = data.name
        // Row views are recycled, so each bind first resets the icon, badge, arrow and banner to
        // their defaults before applying this row's state.
        itemBinding.iconFrame.visibility = View.VISIBLE
        ImageLoader.loadPlaceholder(requireContext(), data.head_pic, itemBinding.iconImage)
        itemBinding.badgeImage.visibility = View.GONE
        itemBinding.arrowIcon.visibility = View.GONE
        itemBinding.bannerImage.visibility = View.GONE
        // Rows built in requestData for types 6, 7 and 9 carry a memberBean; other rows take the
        // else branch and show the banner.
        if (data.memberBean != null) {
            if (data.memberBean?.user?.is_year_vip == true) {
                itemBinding.iconFrame.visibility = View.GONE
                itemBinding.badgeImage.visibility = View.VISIBLE
                ImageLoader.loadPlaceholder(
                    requireContext(),
                    data.head_pic,
                    itemBinding.nameText
                )
            } else if (data.memberBean?.user?.is_vip == true) {
                itemBinding.arrowIcon.visibility = View.VISIBLE
            }
        } else {
            itemBinding.bannerImage.visibility = View.VISIBLE
            itemBinding.actionText.visibility = if (data.visibility_type == 1) View.VISIBLE else View.GONE
            itemBinding.bannerImage.setColorFilter(Color.parseColor("#10AC4F"))
        }
        // Posting defers the layout request until after the current pass, so the subtitle is
        // measured again with its new text.
        itemBinding.subtitleText.post {
            itemBinding.subtitleText.requestLayout()
        }
        // The type comes from the fragment arguments and does not change, so the visible
        // last-speak time never has to be reset for recycled rows.
        if (requireArguments().getInt("EXTRA_TYPE") == 6) {
            itemBinding.titleCount.visibility = View.VISIBLE
            itemBinding.titleCount.text = data.last_speak_time_format
        }
        // The previous binding's listener is replaced before isChecked is set, so restoring the
        // state of a recycled view cannot fire the old row's handler and change its is_choose.
        itemBinding.checkBox.setOnCheckedChangeListener { _, _ -> }
        itemBinding.checkBox.isChecked = data.is_choose == true
        // Each branch keys off EXTRA_TYPE; after any branch runs, the parent
        // WorldChooseAIBabyFragment, if present, is also told of the change.
        itemBinding.checkBox.setOnCheckedChangeListener { button, isChecked ->
            if (requireArguments().getInt("EXTRA_TYPE") == 4) {
                // Type 4 is single choice: every flag is cleared, then only this row is set, and
                // the full rebind unchecks the others. For example, with A checked, tapping B
                // leaves only B true, and A is redrawn unchecked without its listener firing.
                updateRightButton(isChecked)
                for (aiBaby in dataList as List<AIBaby>) {
                    aiBaby.is_choose = false
                }
                data.is_choose = isChecked
                selectedAI = data
                adapter.notifyDataSetChanged()
            }
            // Types 5 and 6 count the checked rows and show the count in the label. Two checked
            // gives "移除(2)" and an enabled button; zero gives "移除" and a disabled button.
            if (requireArguments().getInt("EXTRA_TYPE") == 5 || requireArguments().getInt("EXTRA_TYPE") == 6) {
                data.is_choose = isChecked
                val checkedList = (dataList as List<AIBaby>).filter {
                    it.is_choose == true
                }
                val chooses = checkedList.size
                updateRightButton(chooses != 0)
                binding.itemTitle.setLabel("移除${if (chooses == 0) "" else "($chooses)"}")
                adapter.notifyDataSetChanged()
            }
            // Types 7 and 9 follow the same counting as 5 and 6, but the label changes to "添加(n)".
            // For type 7 this replaces the "完成" label set in loadData.
            if (requireArguments().getInt("EXTRA_TYPE") == 7 || requireArguments().getInt("EXTRA_TYPE") == 9) {
                data.is_choose = isChecked
                val checkedList = (dataList as List<AIBaby>).filter {
                    it.is_choose == true
                }
                val chooses = checkedList.size
                updateRightButton(chooses != 0)
                binding.itemTitle.setLabel("添加${if (chooses == 0) "" else "($chooses)"}")
                adapter.notifyDataSetChanged()
            }
            // The button stays enabled here. With maxSelectCount 3, checking a fourth row makes
            // chooses 4, which is more than 3, so the toast shows, the flag is reverted, and the
            // rebind shows the box unchecked.
            if (requireArguments().getInt("EXTRA_TYPE") == 8) {
                data.is_choose = isChecked
                val checkedList = (dataList as List<AIBaby>).filter {
                    it.is_choose == true
                }
                val chooses = checkedList.size
                updateRightButton(true)
                if (maxSelectCount != 0 && chooses > maxSelectCount) {
                    ToastUtil.toastShort(this, "最多选${maxSelectCount}个")
                    data.is_choose = false
                }
                adapter.notifyDataSetChanged()
            }
            // The lambda given to the parent unchecks this row and redraws the list when the
            // parent invokes it.
            if (parentFragment is WorldChooseAIBabyFragment) {
                (parentFragment as WorldChooseAIBabyFragment).onBabyChecked(data,isChecked) {
                    data.is_choose = false
                    adapter.notifyDataSetChanged()
                }
            }

        }
    }

    /**
     * 更新右上角按钮禁用、启用
     */
    private fun updateRightButton(isEnable: Boolean) {
        binding.itemTitle.valueView.isEnabled = isEnable
        binding.itemTitle.valueView.setTextColor(Color.parseColor(if (isEnable) "#ffffff" else "#80151515"))
        // The background is rebuilt on each call with a 6dp corner radius and a fill colour chosen
        // by the enabled state.
        binding.itemTitle.valueView.background = DrawableCreator.Builder()
            .setCornersRadius(DimenUtil.dpToPx(6f).toFloat())
            .setSolidColor(Color.parseColor(if (isEnable) "#904ABA" else "#F2F2F3"))
            .build()
    }

    /**
     * Every success handler sets pageTag for the next page and passes the rows to onDataLoaded.
     * Every error handler only ends the refresh, which leaves the current list in place.
     */
    override fun requestData(disableLoading: Boolean) {
        when (requireArguments().getInt("EXTRA_TYPE")) {
            // For types 0 to 2, the type value itself is sent as the "type" parameter, keyword is
            // sent as the cursor, and a null next_cursor becomes an empty pageTag.
            0, 1, 2 -> {
                com.welledor.onehttp.OneHttpClient.instance.getGroupChatList(arrayOf(
                    "group_id" to arguments?.getInt("EXTRA_ID"),
                    "type" to arguments?.getInt("EXTRA_TYPE"),
                    "cursor" to keyword),
                    onSuccess = {
                        it as CommonBean<*>
                        pageTag = (it.next_cursor ?: "")
                        val list = it.chat_list?.map {
                            it.apply {
                                // Matching is by substring of the EXTRA_DATA string. A null
                                // ai_user_id becomes "", which every string contains, so that row
                                // starts checked whenever EXTRA_DATA is present. Without
                                // EXTRA_DATA, is_choose is null and the row is unchecked.
                                is_choose = arguments?.getString("EXTRA_DATA")?.contains(ai_user_id ?: "")
                            }
                        }
                        onDataLoaded(list)
                    },
                    onError = {
                        finishRefreshing()
                    }
                )
            }

            // Search pages by number rather than by cursor, and uses searchText set by
            // applySearchText or loadData. A blank keyword requests page 0.
            3 -> {
                com.welledor.onehttp.OneHttpClient.instance.searchAIUser(arrayOf(
                    "search_type" to 0,
                    "search_text" to searchText,
                    "page" to when (this.keyword.isBlank()) {
                        true -> 0
                        false -> this.keyword.toInt()
                    }),
                    onSuccess = { res ->
                        res as CommonBean<*>
                        pageTag = (
                            when (keyword.isBlank() && res.has_next == true) {
                                true -> "1"
                                false -> when (res.has_next == true) {
                                    true -> (pageTag.toInt() + 1).toString()
                                    false -> "-1"
                                }
                            }
                        )

                        val list = res.ai_user_list?.map {
                            // Search results nest the user fields under ai_user_info, so each one
                            // is copied into a new AIBaby.
                            AIBaby().apply {
                                name = it.ai_user_info?.name
                                head_pic = it.ai_user_info?.head_pic
                                ai_user_id = it.ai_user_info?.ai_user_id
                                is_choose = arguments?.getString("EXTRA_DATA")
                                    ?.contains(ai_user_id ?: "")
                            }
                        }
                        onDataLoaded(list)
                    },
                    onError = { err ->
                        finishRefreshing()
                    }
                )
            }

            4 -> {
                com.welledor.onehttp.OneHttpClient.instance.getGroupBindAIList(arrayOf(
                    "group_id" to arguments?.getInt("EXTRA_ID")),
                    onSuccess = {
                        it as CommonBean<*>
                        pageTag = (it.next_cursor ?: "")
                        val list = it.bind_ai_list?.filter {
                            // Here the id in EXTRA_DATA is compared exactly, and the matching AI
                            // is dropped from the choices.
                            it.ai_user_id != arguments?.getString("EXTRA_DATA", "")
                        }
                        onDataLoaded(list)
                    },
                    onError = {
                        finishRefreshing()
                    }
                )
            }

            5 -> {
                // 移除幻崽
                val dataStr = arguments?.getString("EXTRA_DATA") ?: ""
                // With no EXTRA_DATA the bound list is fetched. Otherwise the JSON list is used,
                // which has the same shape that the type-5 confirm writes, with every choice
                // cleared.
                if (dataStr.isNullOrBlank()) {
                    com.welledor.onehttp.OneHttpClient.instance.getGroupBindAIList(arrayOf(
                        "group_id" to arguments?.getInt("EXTRA_ID")),
                        onSuccess = {
                            it as CommonBean<*>
                            pageTag = (it.next_cursor ?: "")
                            onDataLoaded(it.bind_ai_list)
                        },
                        onError = {
                            finishRefreshing()
                        }
                    )
                } else {
                    val changeAIList: List<AIBaby> = Gson().fromJson(
                        dataStr,
                        object : TypeToken<List<AIBaby>>() {}.type
                    )
                    changeAIList.forEach {
                        it.is_choose = false
                    }
                    onDataLoaded(changeAIList)
                }
            }

            // keyword is sent as the cursor. Each member is wrapped in an AIBaby so the same row
            // layout and checkbox logic apply.
            6, 9 -> {
                // 移除成员、添加黑名单成员
                com.welledor.onehttp.OneHttpClient.instance.getGroupMemberList(arrayOf(
                    "group_id" to arguments?.getInt("EXTRA_ID"),
                    "cursor" to keyword),
                    onSuccess = {
                        it as CommonBean<*>
                        pageTag = (it.next_cursor ?: "")
                        val list = it.data_list?.map { memberList ->
                            AIBaby().apply {
                                name = memberList.name
                                head_pic = memberList.head_url
                                last_speak_time_format = memberList.last_speak_time_format
                                memberBean = memberList
                                // A null user_id turns into the text "null" through toString, and
                                // the check is again a substring test against EXTRA_DATA.
                                is_choose = arguments?.getString("EXTRA_DATA")
                                    ?.contains(memberBean?.user?.user_id.toString())
                            }
                        }?.filter {
                            // For type 9 with the boolean EXTRA_DATA_2 set, only members whose
                            // member.type is 2 are listed; in every other case all members are
                            // kept.
                            if (requireArguments().getInt("EXTRA_TYPE") == 9 && requireArguments().getBoolean("EXTRA_DATA_2")) {
                                it.memberBean?.member?.type == 2
                            } else {
                                true
                            }
                        }
                        onDataLoaded(list)
                    },
                    onError = {
                        finishRefreshing()
                    }
                )
            }

            // Admin candidates store the name and avatar under user, unlike the member list in
            // types 6 and 9.
            7 -> {
                // 添加管理员成员
                com.welledor.onehttp.OneHttpClient.instance.getAdminCandidateList(arrayOf(
                    "group_id" to arguments?.getInt("EXTRA_ID"),
                    "cursor" to keyword),
                    onSuccess = {
                        it as CommonBean<*>
                        pageTag = (it.next_cursor ?: "")
                        val list = it.data_list?.map { memberList ->
                            AIBaby().apply {
                                name = memberList.user?.name
                                head_pic = memberList.user?.head_url
                                last_speak_time_format = memberList.last_speak_time_format
                                memberBean = memberList
                                is_choose = arguments?.getString("EXTRA_DATA")
                                    ?.contains(memberBean?.user?.user_id.toString())
                            }
                        }?.filter {
                            // The signed-in user is removed, so they cannot pick themselves.
                            it.memberBean?.user?.user_id != App.instance.user?.user_id
                        }?.filter {
                            if (requireArguments().getInt("EXTRA_TYPE") == 9 && requireArguments().getBoolean("EXTRA_DATA_2")) {
                                it.memberBean?.member?.type == 2
                            } else {
                                true
                            }

                        }
                        onDataLoaded(list)
                    },
                    onError = {
                        finishRefreshing()
                    }
                )
            }

            // The channel id is read as an Int from EXTRA_DATA_2, and the current choices are
            // matched against EXTRA_DATA by substring.
            8 -> {
                // 常驻AI
                com.welledor.onehttp.OneHttpClient.instance.getChannelSelectAIList(arrayOf(
                    "group_id" to arguments?.getInt("EXTRA_ID"),
                    "channel_id" to arguments?.getInt("EXTRA_DATA_2")),
                    onSuccess = {
                        it as CommonBean<*>
                        pageTag = (it.next_cursor ?: "")
                        val list = it.select_list?.map {
                            it.apply {
                                is_choose = arguments?.getString("EXTRA_DATA")
                                    ?.contains(ai_user_id ?: "")
                            }
                        }
                        onDataLoaded(list)
                    },
                    onError = {
                        finishRefreshing()
                    }
                )
            }
        }
    }

    /**
     * Only the type-3 search request reads this.
     */
    var searchText = ""
    /**
     * Set by onResume when the fragment is visible, and cleared by the next onHiddenChanged.
     * applySearchText acts only while it is true.
     */
    var resumed6 = false
    /**
     * Mirrors the last onHiddenChanged value, so onResume can tell whether the fragment is
     * currently hidden.
     */
    var hidden = false

    /**
     * Stores the text and starts a refresh, which goes through requestData; while resumed6 is
     * false the call is ignored.
     */
    fun applySearchText(toString: String) {
        if(resumed6) {
            searchText = toString
            binding.refreshLayout.autoRefresh()
        }
    }

    /**
     * Sets each loaded row's flag by exact ai_user_id membership in changeAIList, so rows missing
     * from that list become unchecked.
     */
    fun markChosenAi(changeAIList: List<AIBaby>) {
        val chosenIdList = changeAIList.map { it.ai_user_id }
        (adapter.getData() as List<AIBaby>?)?.forEach {
            it.is_choose = chosenIdList.contains(it.ai_user_id)
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * The first hidden change after a visible resume only clears resumed6 and returns. Otherwise,
     * becoming visible reloads the list. For example: resume while visible, then hide, then show;
     * the hide consumes the flag and the show triggers autoRefresh.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        if(resumed6) {
            resumed6 = false
            return
        }
        if (!hidden) {
            binding.refreshLayout.autoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
        // While hidden, the flag is not set, so the next time the fragment is shown it refreshes
        // instead of being skipped.
        if (hidden) {
            return
        }
        resumed6 = true
    }

    override fun loadData() {
        // The config is filled in before super.loadData at the end, so the base class sees these
        // values. Only type 3 refreshes automatically.
        config.autoRefresh = requireArguments().getInt("EXTRA_TYPE") == 3
        if (requireArguments().getInt("EXTRA_TYPE") == 4) {
            config.actionText = "选择角色"
            binding.itemTitle.setLabel("完成")
            binding.itemTitle.valueView.setPadding(
                DimenUtil.dpToPx(8f),
                DimenUtil.dpToPx(6f),
                DimenUtil.dpToPx(8f),
                DimenUtil.dpToPx(6f)
            )
            // The button starts disabled and is enabled only after a row has been checked.
            updateRightButton(false)
            ClickGuard.setOnGuardedClick(binding.itemTitle.valueView) {

                val map = Intent()
                // Passing AIBaby to putExtra means it is Parcelable or Serializable. If no
                // checkbox has changed yet, selectedAI is null.
                map.putExtra("EXTRA_DATA", selectedAI)
                activity?.setResult(Activity.RESULT_OK, map)
                finishActivity()

            }
        }

        if (requireArguments().getInt("EXTRA_TYPE") == 5) {
            config.actionText = "移除幻崽"
            config.loadMoreEnabled = false
            binding.itemTitle.setLabel("移除")
            binding.itemTitle.valueView.setPadding(
                DimenUtil.dpToPx(8f),
                DimenUtil.dpToPx(6f),
                DimenUtil.dpToPx(8f),
                DimenUtil.dpToPx(6f)
            )
            updateRightButton(false)
            ClickGuard.setOnGuardedClick(binding.itemTitle.valueView) {
                // Unchecked rows are the ones that remain. Rows whose is_choose is null are
                // neither kept nor counted.
                val list = (dataList as List<AIBaby>).filter {
                    it.is_choose == false // 选择剩余的
                }
                // At least two must remain. With three rows and two checked, one remains, so the
                // toast shows and nothing is returned.
                if (list.size < 2) {
                    ToastUtil.toastShort(this, "至少保留2位幻崽哦~")
                    return@setOnGuardedClick
                }
                val map = Intent()
                map.putExtra("EXTRA_DATA", Gson().toJson(list))
                // The result carries the remaining rows as JSON and their count under
                // EXTRA_DATA_2.
                map.putExtra("EXTRA_DATA_2", list.size)
                activity?.setResult(Activity.RESULT_OK, map)
                finishActivity()
            }
        }

        if (requireArguments().getInt("EXTRA_TYPE") == 6) {
            config.actionText = "移除成员"
            binding.itemTitle.setLabel("移除")
            binding.itemTitle.valueView.setPadding(
                DimenUtil.dpToPx(8f),
                DimenUtil.dpToPx(6f),
                DimenUtil.dpToPx(8f),
                DimenUtil.dpToPx(6f)
            )
            updateRightButton(false)
            ClickGuard.setOnGuardedClick(binding.itemTitle.valueView) {
                val selected = (dataList as List<AIBaby>).filter { data ->
                    data.is_choose == true
                }.map {
                    it.memberBean
                }
                // Sends the member ids of the checked rows with type 0. Only after success does it
                // return the rows that stay, as JSON, and finish; no error handler is given.
                com.welledor.onehttp.OneHttpClient.instance.updateGroupMembers(arrayOf(
                    "id" to arguments?.getInt("EXTRA_ID"),
                    "ids" to selected.map {
                        it?.member?.id
                    },
                    "type" to 0),
                    onSuccess = {
                        it as CommonBean<*>
                        ToastUtil.toastShort(this, "已移除")
                        activity?.let { activity ->
                            val map = Intent()
                            map.putExtra(
                                "EXTRA_DATA",
                                Gson().toJson((dataList as List<AIBaby>).filter { it.is_choose != true })
                            ) // 成员
                            activity.setResult(Activity.RESULT_OK, map)
                        }
                        finishActivity()
                    }
                )
            }
        }

        if (requireArguments().getInt("EXTRA_TYPE") == 7) {
            config.actionText = "添加管理员"
            binding.itemTitle.setLabel("完成")
            binding.itemTitle.valueView.setPadding(
                DimenUtil.dpToPx(8f),
                DimenUtil.dpToPx(6f),
                DimenUtil.dpToPx(8f),
                DimenUtil.dpToPx(6f)
            )
            updateRightButton(false)
            ClickGuard.setOnGuardedClick(binding.itemTitle.valueView) {
                val selected = (dataList as List<AIBaby>).filter { data ->
                    data.is_choose == true
                }

                // One request is sent per checked member. Each success shows a toast and calls
                // finishActivity, so the first reply to succeed closes the screen.
                selected.forEach {
                    com.welledor.onehttp.OneHttpClient.instance.updateGroupMember(arrayOf(
                        "id" to it.memberBean?.member?.id,
                        "type" to 1,
                        "update_fields" to listOf("type")),
                        onSuccess = {
                            it as CommonBean<*>
                            ToastUtil.toastShort(this, "添加成功")
                            finishActivity()
                        }
                    )
                }
            }
        }

        if (requireArguments().getInt("EXTRA_TYPE") == 8) {
            config.actionText = "选择常驻AI"
            maxSelectCount = 3
            binding.itemTitle.setLabel("完成")
            binding.itemTitle.valueView.setPadding(
                DimenUtil.dpToPx(8f),
                DimenUtil.dpToPx(6f),
                DimenUtil.dpToPx(8f),
                DimenUtil.dpToPx(6f)
            )
            // The button is enabled from the start, so confirming with nothing checked returns the
            // empty JSON list "[]".
            updateRightButton(true)
            ClickGuard.setOnGuardedClick(binding.itemTitle.valueView) {
                val list = (dataList as List<AIBaby>).filter { data ->
                    data.is_choose == true
                }
                val map = Intent()
                map.putExtra("EXTRA_DATA", Gson().toJson(list)) // 选择的常驻AI
                activity?.let { activity ->
                    activity.setResult(Activity.RESULT_OK, map)
                }
                finishActivity()
            }
        }

        if (requireArguments().getInt("EXTRA_TYPE") == 9) {
            config.actionText = "添加黑名单成员"
            binding.itemTitle.setLabel("添加")
            binding.itemTitle.valueView.setPadding(
                DimenUtil.dpToPx(8f),
                DimenUtil.dpToPx(6f),
                DimenUtil.dpToPx(8f),
                DimenUtil.dpToPx(6f)
            )
            updateRightButton(false)
            ClickGuard.setOnGuardedClick(binding.itemTitle.valueView) {

                // All checked members are sent in one request with type 1 and is_delete false; the
                // screen finishes only on success.
                com.welledor.onehttp.OneHttpClient.instance.updateGroupMembers(arrayOf(
                    "id" to arguments?.getInt("EXTRA_ID"),
                    "ids" to (dataList as List<AIBaby>).filter { data ->
                        data.is_choose == true
                    }.map {
                        it.memberBean?.member?.id
                    },
                    "type" to 1,
                    "is_delete" to false),
                    onSuccess = {
                        it as CommonBean<*>
                        ToastUtil.toastShort(this, "已添加")
                        finishActivity()
                    }
                )
            }
        }

        // EXTRA_DATA_2 is read as a String here to seed searchText before loading, so the first
        // type-3 search uses it.
        searchText = (requireArguments().getString("EXTRA_DATA_2") as String?).toString()
        super.loadData()
    }
}
