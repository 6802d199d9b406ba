/*
 * Shows a paged list of one AI user's memories, chosen by the fragment arguments: EXTRA_TYPE 0
 * with a positive EXTRA_DATA version, or any other type with EXTRA_DATA as a group id. requestData
 * sends the cursor, passes each page's memory_list to onDataLoaded and stores next_cursor, or an
 * empty string, in pageTag; an error only ends the refresh. bindItem fills each row and wires its
 * checkbox and delete icon to updateMemoryStatus. Deletion runs confirm dialog, then a status 1
 * request, then removeItemAt, which drops the row locally.
 */
package app.memory

import app.common.OneClickLogin
import app.databinding.ExpandableItemBaseBinding
import app.dialog2.AppDialogs
import app.ui.BaseListFragment
import app.ui.DialogBuilder
import app.ui.util.ClickGuard
import app.ui.util.FragmentUtil
import android.app.Dialog
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Memory
import com.welledor.onehttp.OneHttpClient
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class MemoryListFragment : BaseListFragment<Memory, ExpandableItemBaseBinding>() {
    override val config = BaseListFragment.ListConfig().apply {
        itemLayoutId = R.layout.item_memory
        backgroundColor = 0xFFF7F7F8L
        autoRefresh = false
        emptyTips = FragmentUtil.getFragmentString(this@MemoryListFragment, R.string.memory_empty)
    }

    override fun requestData(disableLoading: Boolean) {
        // If arguments is null, mode is null, so the comparison with 0 fails and the group branch
        // runs.
        val mode = arguments?.getInt("EXTRA_TYPE")
        // Type 0 loads the memories of one version, any other type loads the group memories
        if (mode == 0) {
            val groupID = arguments?.getLong("EXTRA_DATA")
            // A missing or non-positive version id sends no request.
            if (groupID !=null && groupID>0){
                OneHttpClient.instance.addMemories(
                    arrayOf("ai_user_id" to arguments?.getString("AI_USER_ID"),
                    "cursor" to keyword,
                    "version" to groupID),
                    onSuccess = { bean ->
                        pageTag = bean.next_cursor ?: ""
                        onDataLoaded(bean.memory_list)
                    },
                    onError = { error ->
                        finishRefreshing()
                    }
                )
            }
        }else{
            // Here EXTRA_DATA is read with getInt as a group id, whereas the version branch reads
            // it with getLong.
            OneHttpClient.instance.AiUserDetail(
                arrayOf("ai_user_id" to arguments?.getString("AI_USER_ID"),
                "cursor" to keyword,
                "group_id" to arguments?.getInt("EXTRA_DATA")),
                onSuccess = { data ->
                    pageTag = data.next_cursor ?: ""
                    onDataLoaded(data.memory_list)
                },
                onError = {
                    finishRefreshing()
                }
            )
        }

    }


    override fun loadData() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            navigationBarDarkIcon(true)
        }.init()
        // Only type 1 sets the action text, and it is set before super.loadData runs.
        if (arguments?.getInt("EXTRA_TYPE") == 1){
            config.actionText = "Ta的群记忆"
        }

        super.loadData()
    }

    override fun bindItem(data: Memory, itemBinding: ExpandableItemBaseBinding, position: Int) {
        itemBinding.expandText.setContent(data.content)
        // The label is one string for mode 0 and another for any other mode, then the creation
        // date; create_time is passed to Date as epoch milliseconds and formatted as
        // year/month/day in the default locale.
        itemBinding.timeText.text = (if (data.mode == 0) FragmentUtil.getFragmentString(this, R.string.memory_mode_default) else FragmentUtil.getFragmentString(this, R.string.memory_mode_other)) + " | " + SimpleDateFormat(
            "yyyy/MM/dd",
            Locale.getDefault()
        ).format(Date(data.create_time!!.toLong()))
        // In type 1 lists, the checkbox and delete icon are hidden unless EXTRA_DATA_2 is true.
        if (arguments?.getInt("EXTRA_TYPE")==1){
            if (arguments?.getBoolean("EXTRA_DATA_2",false)==false){
                itemBinding.checkBox.visibility = View.GONE
                itemBinding.iconView.visibility = View.GONE
            }
        }
        // The old listener is cleared before isChecked is set, so restoring a reused row's state
        // does not send a status update.
        itemBinding.checkBox.setOnCheckedChangeListener(null)
        itemBinding.checkBox.isChecked = data.is_aggravated ?: false
        // A logged-out user gets the agreement flow and no request; a logged-in user sends status
        // 0 with the checkbox's new checked state.
        itemBinding.checkBox.setOnCheckedChangeListener { _, _ ->
            if(!App.instance.isLoggedIn()){
                OneClickLogin.openAgreement(requireActivity())
            }else{
                updateMemoryStatus(data.id, 0, itemBinding.checkBox.isChecked)
            }
        }
        ClickGuard.setOnClick(itemBinding.iconView, enableShakeCheck = true) {
            // The position passed on is the one this row was last bound with.
            showDeleteConfirm(data, position)
        }
    }

    private fun showDeleteConfirm(data: Memory, position: Int) {
        AppDialogs.showTwoButtonDialog(
            requireActivity(),
            content = "确认删除该记忆吗？",
            cancelText = "取消",
            confirmText = "确认",
            cancelable = true,
            callback = { dialog, builder ->
                deleteMemory(data, position, dialog, builder)
            }
        )
    }

    private fun deleteMemory(data: Memory, position: Int, dialog: Dialog, builder: DialogBuilder?) {
        // The row is removed, and the dialog dismissed, only in the success callback of the status
        // 1 request.
        updateMemoryStatus(data.id, 1, false) {
            removeItemAt(dialog, position)
        }
    }

    private fun removeItemAt(dialog: Dialog, position: Int) {
        dialog.dismiss()
        // The item leaves dataList before the adapter is told, so the adapter's count already
        // matches.
        dataList.removeAt(position)
        adapter.notifyItemRemoved(position)
        // Rebinds the rows that moved up from this index so their delete clicks capture the new
        // positions.
        adapter.notifyItemRangeChanged(position, dataList.size - position)
        // When the last row is deleted, showError is called.
        if (dataList.size == 0) {
            showError()
        }
    }

    fun clearList() {
        // Resets the cursor and loads an empty page, which clears the rows on screen.
        keyword = ""
        onDataLoaded(ArrayList())
    }

    // Status 1 marks the memory as deleted
    fun updateMemoryStatus(id: Int?, status: Int, isAggracated: Boolean, callback: (() -> Unit)? = null) {
        // is_delete is derived from status, so status 1 sends true and status 0 sends false; the
        // callback runs only on success.
        OneHttpClient.instance.updateMemoryStatus(
            arrayOf("id" to id,
            "status" to status,
            "is_delete" to (status == 1),
            "is_aggravated" to isAggracated),
            onSuccess = { data ->
                callback?.invoke()
            }
        )
    }
}
