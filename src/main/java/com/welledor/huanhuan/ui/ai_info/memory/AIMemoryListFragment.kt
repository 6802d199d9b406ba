/*
 * Loads one AI user's memories in a single request and lets the user flag each one through two
 * check boxes: w mirrors is_aggravated and v mirrors status == 1. Both arguments come from
 * AIInfoMemoryFragment. AI_USER_ID selects the user, and a positive EXTRA_DATA version is required
 * before anything is fetched. Each toggle updates the Memory object in place and sends
 * updateMemory without waiting for a reply. The two boxes exclude each other, and each of their
 * listeners ignores the echo caused by the other.
 */
package com.welledor.huanhuan.ui.ai_info.memory

import android.graphics.Paint
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Memory
import com.welledor.huanhuan.utils.LoginUtil
import com.welledor.onehttp.OneHttpClient
import app.ui.BaseListFragment
import app.databinding.ItemMemoryBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AIMemoryListFragment : BaseListFragment<Memory, ItemMemoryBinding>() {


    /**
     * Built once per fragment, and paging is off, so requestData runs only for the first page. The
     * empty-list text is read from App.instance when the fragment is constructed.
     */
    private val listConfig = ListConfig().apply {
        itemLayoutId = R.layout.item_memory_check
        backgroundColor = 0xFFF7F7F8
        loadMoreEnabled = false
        emptyTips = App.instance.getString(R.string.B)
    }


    override val config: ListConfig get() = listConfig

    /**
     * A missing or non-positive version makes no request at all, so neither onDataLoaded nor
     * showError is called.
     */
    override fun requestData(isFirstPage: Boolean) {
        arguments?.getLong("EXTRA_DATA")?.let {
            if (it > 0) {
                OneHttpClient.instance.requestWithCallbacks(
                    arrayOf(
                        "ai_user_id" to arguments?.getString("AI_USER_ID"),
                        "cursor" to keyword,
                        "version" to it
                    ),
                    {
                        // A null next_cursor is stored as an empty string.
                        pageTag = it.next_cursor ?: ""
                        onDataLoaded(it.memory_list)
                    },
                    {
                        showError()
                    }
                )
            }
        }
    }

    /**
     * Rows are reused, so both listeners are cleared before the checked states are set. Otherwise
     * setting isChecked would fire the previous row's listener and send an update for the wrong
     * memory.
     */
    override fun bindItem(data: Memory, itemBinding: ItemMemoryBinding, position: Int) {
        itemBinding.x.setContent(data.content)
        itemBinding.y.text = "${
            if (data.mode == 0) {
                getString(R.string.J)
            } else {
                getString(R.string.I)
            }
        } | ${SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(data.create_time!!))}"
        itemBinding.w.setOnCheckedChangeListener(null)
        itemBinding.v.setOnCheckedChangeListener(null)
        itemBinding.w.isChecked = data.is_aggravated == true
        itemBinding.v.isChecked = data.status == 1
        // Shared by both listeners of this row. While a logged-out change is being undone, the
        // undo fires the listener again, and this flag stops that second call from opening the
        // login page a second time.
        var reverting = false
        updateTextStyle(itemBinding)
        itemBinding.w.setOnCheckedChangeListener { button, isChecked ->
            if (!App.instance.isLoggedIn()) {
                if (!reverting) {
                    reverting = true
                    button.isChecked = !isChecked
                    reverting = false
                    LoginUtil.showLoginPage(requireActivity())
                }
                return@setOnCheckedChangeListener
            }
            // Reached when v's listener clears w. Returning here avoids a second request that
            // would overwrite v's status.
            if (itemBinding.v.isChecked && !isChecked) {
                return@setOnCheckedChangeListener
            }
            // an aggravated memory can't stay struck through
            if (isChecked) {
                itemBinding.v.isChecked = false
                updateTextStyle(itemBinding)
            }
            // Whether w is being checked or unchecked, status is sent as 0, because the two flags
            // cannot both be set.
            data.status = 0
            data.is_aggravated = itemBinding.w.isChecked
            updateMemory(arguments?.getString("AI_USER_ID"), data.memory_id, 0, itemBinding.w.isChecked)
        }
        itemBinding.v.setOnCheckedChangeListener { button, isChecked ->
            if (!App.instance.isLoggedIn()) {
                if (!reverting) {
                    reverting = true
                    button.isChecked = !isChecked
                    reverting = false
                    LoginUtil.showLoginPage(requireActivity())
                }
                return@setOnCheckedChangeListener
            }
            // Mirror of w's guard: this is the echo of w's listener clearing v, so no request is
            // sent.
            if (itemBinding.w.isChecked && !isChecked) {
                return@setOnCheckedChangeListener
            }
            if (isChecked) {
                itemBinding.w.isChecked = false
            }
            updateTextStyle(itemBinding)
            // Checking v clears w first, so in that case the request always carries status 1 with
            // is_aggravated false.
            data.status = if (itemBinding.v.isChecked) 1 else 0
            data.is_aggravated = false
            updateMemory(
                arguments?.getString("AI_USER_ID"),
                data.memory_id,
                if (itemBinding.v.isChecked) 1 else 0,
                false
            )
        }
    }

    /**
     * Resets the cursor and shows an empty list. No request is sent.
     */
    fun clearList() {
        keyword = ""
        onDataLoaded(arrayListOf())
    }

    fun updateTextStyle(itemBinding: ItemMemoryBinding) {
        itemBinding.x.paint.isAntiAlias = true
        // Assigning flags replaces every paint flag, so the anti-alias flag is included in both
        // branches. Strike-through and the lighter colour apply only while v is checked.
        itemBinding.x.paint.flags =
            if (itemBinding.v.isChecked) Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG else Paint.ANTI_ALIAS_FLAG
        itemBinding.x.setTextColor(if (itemBinding.v.isChecked) 0x59151515 else 0xff151515.toInt())
    }

    fun updateMemory(id: String?, memoryId: String?, status: Int, isAggravated: Boolean) {
        OneHttpClient.instance.updateAiMemoryRequest(
            arrayOf(
                "ai_user_id" to id,
                "memory_id" to memoryId,
                "status" to status,
                "is_aggravated" to isAggravated
            ),
            {}
        )
    }

    /**
     * The status and navigation bar styling is set before the base class starts its own loading.
     */
    override fun loadData() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            navigationBarDarkIcon(true)
            init()
        }
        super.loadData()
    }

}
