/*
 * Lists, page by page, the relations between pairs of characters in a group, each row showing both
 * avatars and names with the relation text. Rows can be deleted after a confirmation dialog. Rows
 * marked effective open an editor for a result under request code 4000, and that result either
 * replaces the edited row or appends a new one. The "GROUP_SETTING_VIEW_MODE" argument hides the
 * delete and add controls and blocks editing. On back, the effective relations are returned to the
 * caller as JSON.
 */
package app.group.members

import androidx.databinding.ViewDataBinding
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.view.View
import com.google.gson.Gson
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.RelationList
import com.welledor.onehttp.OneHttpClient
import app.common.ImageLoader
import app.databinding.DualAvatarBindingBase
import app.dialog2.AppDialogs
import app.ui.BaseListFragment
import app.ui.BaseListFragment.ListConfig
import app.ui.editor.EditAttributeFragment
import app.ui.util.ClickGuard.setGuardedClick
import app.ui.util.DimenUtil.dpToPx
import app.ui.util.StringResources.getFragmentString
import app.ui.util.Navigator.launchContainerForResult
import app.ui.util.ToastUtil.toastShort

class RelationListFragment : BaseListFragment<RelationList, DualAvatarBindingBase>() {
    override val config = ListConfig().apply {
        itemLayoutId = R.layout.D1
        actionText = "人物关系"
        emptyTips = getFragmentString(R.string.l2)
    }

    override fun requestData(disableLoading: Boolean) {
        // The cursor sent is the current keyword, and applyPage stores the next cursor from the
        // response.
        OneHttpClient.instance.getRelationList(arrayOf(
            "group_id" to arguments?.getInt("EXTRA_ID"),
            "cursor" to keyword),
            onSuccess = { bean ->
                applyPage(bean)
            },
            onError = { e -> handleLoadError(e) }
        )
    }

    private fun applyPage(bean: CommonBean<RelationList>) {
        // A missing next cursor is stored as an empty string.
        pageTag = (bean.next_cursor.orEmpty())
        onDataLoaded(bean.data_list)
    }

    /**
     * On failure, only the refresh indicator is stopped and no message is shown.
     */
    private fun handleLoadError(e: Throwable) {
        finishRefreshing()
    }

    override fun bindItem(
        item: RelationList,
        binding: DualAvatarBindingBase,
        adapterPosition: Int
    ) = (binding as DualAvatarBindingBase).run {
        item as RelationList
        ImageLoader.loadPlaceholder(requireContext(), item.from_ai?.head_pic, avatarFirst)
        ImageLoader.loadPlaceholder(requireContext(), item.to_ai?.head_pic, avatarSecond)
        this.textFirst.text = item.from_ai?.name
        this.textSecond.text = item.to_ai?.name
        this.blTextFirst.text = item.relation?.relation

        // The delete button is hidden in view-only mode
        imageFirst.visibility =
            if (arguments?.getBoolean("GROUP_SETTING_VIEW_MODE", false) == true) View.GONE else View.VISIBLE
        // The click is still set when the button is hidden, but a hidden view receives no taps.
        imageFirst.setGuardedClick { confirmDelete(item, adapterPosition) }

        // Rows not marked effective are drawn at 30% opacity, and openEditRelation ignores taps on
        // them.
        root.alpha = if (item.is_effect == true) 1f else 0.3f
        root.setGuardedClick {
            openEditRelation(item, adapterPosition)
        }
    }

    private fun confirmDelete(data: RelationList, adapterPosition: Int) {
        AppDialogs.showTwoButtonDialog(
            requireActivity(),
            content = "确认删除该人物关系吗？",
            cancelText = "取消",
            confirmText = "确认",
            cancelable = true,
            callback = { _, _ ->
                deleteRelation(data, adapterPosition)
            }
        )
    }

    private fun deleteRelation(data: RelationList, adapterPosition: Int) {
        OneHttpClient.instance.deleteRelation(arrayOf(
            "id" to data.relation?.id),
            onSuccess = { onDeleteSuccess(dataList.indexOfFirst { it === data }, it) }
        )
    }

    private fun onDeleteSuccess(adapterPosition: Int, response: CommonBean<String>?) {
        // A negative position, or one at or past the end of the list, is ignored, so removeAt
        // cannot go out of range.
        if (adapterPosition < 0 || dataList.size <= adapterPosition) return

        toastShort(getFragmentString(R.string.B2))
        dataList.removeAt(adapterPosition)

        adapter.apply {
            notifyItemRemoved(adapterPosition)
            // After the removal, the row that slid into this index is rebound, so its click
            // handlers get its new position.
            notifyItemChanged(adapterPosition)

            // Once the adapter's data is empty, the list is reloaded from the server.
            if (data.isEmpty()) {
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    private fun openEditRelation(data: RelationList, adapterPosition: Int) {
        if (arguments?.getBoolean("GROUP_SETTING_VIEW_MODE") == true) {
            return
        }

        if (data.is_effect == true) {
            // The index is stored on the item itself so that the edited copy returned by the
            // editor says which row it replaces.
            data.updateIndex = dataList.indexOfFirst { it === data }
            launchContainerForResult(this,
                EditAttributeFragment::class.java.canonicalName,
                4000,
                "EXTRA_TYPE" to 7,
                "EXTRA_DATA" to data,
                "EXTRA_ID" to arguments?.getInt("EXTRA_ID")
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode != Activity.RESULT_OK) return

        // A result without a RelationList extra is ignored.
        val info = (data?.getSerializableExtra("EXTRA_DATA") as? RelationList) ?: return

        // An update index of -1 marks a newly added relation
        if (info.updateIndex != -1) {
            // For example, a returned item with updateIndex 2 replaces dataList[2] and rebinds row
            // 2.
            dataList[info.updateIndex!!] = info
            adapter.notifyItemChanged(info.updateIndex!!)
        } else if (dataList.isEmpty()) {
            // When the list is empty, a full reload is used instead of inserting the new row.
            binding.refreshLayout.autoRefresh()
        } else {
            dataList.add(info)
            val position = dataList.size - 1
            adapter.apply {
                notifyItemInserted(position)
                notifyItemChanged(position)
            }
        }
    }

    override fun loadData() {
        super.loadData()

        // The add button appears only when the arguments exist and the flag is false or absent,
        // because getBoolean defaults to false. With no arguments, the comparison fails and no
        // button is added.
        if (arguments?.getBoolean("GROUP_SETTING_VIEW_MODE") == false) {
            binding.itemTitle.apply {
                setLabel("添加")
                valueView.apply {
                    setPadding(dpToPx(8f), dpToPx(6f), dpToPx(8f), dpToPx(6f))
                    setTextColor(Color.parseColor("#ffffff"))
                    background = DrawableCreator.Builder()
                        .setCornersRadius(dpToPx(6f).toFloat())
                        .setSolidColor(Color.parseColor("#904ABA")).build()
                    setGuardedClick {
                        openAddRelation()
                    }
                }
            }
        }
    }

    private fun openAddRelation() {
        // No EXTRA_DATA is passed here, so the editor opens for adding a new relation.
        launchContainerForResult(this,
            EditAttributeFragment::class.java.getCanonicalName(),
            4000,
            "EXTRA_TYPE" to 7,
            "EXTRA_ID" to arguments?.getInt("EXTRA_ID")
        )
    }

    override fun onBackPressed(): Boolean {
        activity?.run {
            val intent = Intent()
            val gson = Gson()
            // Only rows marked effective are serialized, as a JSON array, into the result.
            intent.putExtra("EXTRA_DATA", gson.toJson(dataList.filter { (it as RelationList).is_effect == true }))
            setResult(Activity.RESULT_OK, intent)
        }
        finishActivity()
        // Returning true marks the back press as handled after the activity has been finished.
        return true
    }

    companion object
}
