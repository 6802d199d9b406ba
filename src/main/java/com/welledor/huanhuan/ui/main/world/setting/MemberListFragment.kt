/*
 * Shows a group's avatars in a five-column grid: the group's bound AI list when EXTRA_TYPE is 0,
 * otherwise its cursor-paged member list, each followed by two blank AIBaby entries that render as
 * action tiles. loadData reads the arguments and switches the list to a grid. requestData either
 * calls OneHttpClient or parses a JSON list passed in EXTRA_DATA_2, and the success handlers
 * append the placeholders before onDataLoaded. Tapping a tile starts a chooser for result;
 * onActivityResult either saves new AI ids to the server and reloads, or shows the returned list
 * directly. Code that slices dataList assumes its last two entries are those placeholders.
 */
package com.welledor.huanhuan.ui.main.world.setting

import androidx.databinding.ViewDataBinding
import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.BaseListFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIBaby
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.MemberList
import com.welledor.huanhuan.data.ShareBean
import com.welledor.huanhuan.ui.main.world.create.WorldChooseAIBabyFragment
import com.welledor.huanhuan.ui.main.world.create.common.ChooseAIListFragment
import com.welledor.onehttp.OneHttpClient
import app.common.ImageLoader
import app.common.ScreenUtils
import app.databinding.ItemAvatarBinding
import app.databinding.ListPageBinding
import app.profile.ProfileFragment
import app.share.ShareDialogFragment
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.Navigator
import app.ui.util.StringResources as ResourceStrings

class MemberListFragment : BaseListFragment<AIBaby, ItemAvatarBinding>() {

    /**
     * loadData mutates this same instance through the config getter, so its actionText,
     * autoRefresh and loadMoreEnabled settings land here.
     */
    private val titleConfig = ListConfig().apply {
        itemLayoutId = R.layout.h1
        emptyTips = ResourceStrings.string(this@MemberListFragment, R.string.l2)
    }

    override val config: ListConfig get() = titleConfig

    /**
     * Total reported by the last member page; shown in the subtitle and returned on back in member
     * mode.
     */
    private var memberTotal = 0
    /**
     * Controls whether the last action tile is visible; set from the boolean EXTRA_DATA and forced
     * true when a preselected list is passed.
     */
    private var canEdit = false
    /**
     * Supplies the share dialog's fields; if it is null, the dialog gets nulls for all of them.
     */
    private var shareBean: ShareBean? = null

    //请求AI接口返回
    private fun onAiListLoaded(bean: CommonBean<AIBaby>) {
        // If bind_ai_list is null, the subtitle reads "群幻崽(null)" and onDataLoaded receives null
        // with no placeholders.
        val list = bean.bind_ai_list
        (binding as ListPageBinding).itemTitle.setSubtitle("群幻崽(${list?.size})")
        // The two blank entries become the action tiles at positions size-2 and size-1 in
        // bindItem.
        onDataLoaded(list?.toMutableList()?.apply {
            add(AIBaby())
            add(AIBaby())
        })
    }

    //请求AI接口失败
    private fun onAiListLoadFailed(error: Throwable) {
        finishRefreshing()
    }

    //请求成员接口返回
    private fun onMemberPageLoaded(bean: CommonBean<MemberList>) {
        pageTag = (bean.next_cursor ?: "")
        memberTotal = bean.total ?: 0
        (binding as ListPageBinding).itemTitle.setSubtitle("群成员(${memberTotal})")
        // Before a new page is appended, the previous page's two trailing placeholders are removed
        // so they stay at the end. After each removeLast, size equals the removed item's old
        // index: 12 entries removes index 11, notifies 11, then removes 10 and notifies 10.
        adapter.getData()?.apply {
            if (isNotEmpty()) {
                //删除底部按钮
                removeLast()
                adapter.notifyItemRemoved(size)
                removeLast()
                adapter.notifyItemRemoved(size)
            }
        }

        // Copies each member's user_id, name and head_url into an AIBaby; a null user leaves those
        // fields null.
        onDataLoaded(bean.data_list?.map {
            AIBaby().apply {
                ai_user_id = it.user?.user_id
                name = it.user?.name
                head_pic = it.user?.head_url
            }
        }?.toMutableList()?.apply {
            add(AIBaby())
            add(AIBaby())
        })
    }

    //请求成员接口失败
    private fun onMemberLoadFailed(error: Throwable) {
        finishRefreshing()
    }

    //点击底部操作按钮
    private fun onOptionClicked(position: Int) {
        // The last tile adds: ChooseAIListFragment with type 5 plus the current AIs, or type 6 for
        // members. The second-to-last tile opens WorldChooseAIBabyFragment with the current AIs in
        // AI mode, or the share dialog in member mode.
        if (position == dataList.size - 1) {
            if (arguments?.getInt("EXTRA_TYPE") == 0) {
                //补充AI列表，传出的列表不含底部两个按钮
                Navigator.startActivityForResult(
                    this,
                    ChooseAIListFragment::class.java.canonicalName, REQUEST_AI_CHANGE,
                    "EXTRA_TYPE" to 5,
                    "EXTRA_ID" to arguments?.getInt("EXTRA_ID"),
                    "EXTRA_DATA" to Gson().toJson(dataList.toMutableList().apply {
                        // Trims the placeholders from a copy only; dataList itself keeps them.
                        removeLast()
                        removeLast()
                    })
                )
            } else {
                //添加成员
                Navigator.startActivityForResult(
                    this,
                    ChooseAIListFragment::class.java.canonicalName,
                    REQUEST_MEMBER_CHANGE,
                    "EXTRA_TYPE" to 6,
                    "EXTRA_ID" to arguments?.getInt("EXTRA_ID")
                )
            }
        } else {
            if (arguments?.getInt("EXTRA_TYPE") == 0) {
                //选择AI，传出的列表不含底部两个按钮
                Navigator.startActivityForResult(
                    this,
                    WorldChooseAIBabyFragment::class.java.canonicalName, REQUEST_AI_CHANGE,
                    "EXTRA_DATA" to Gson().toJson(dataList.toMutableList().apply {
                        removeLast()
                        removeLast()
                    }),
                    "EXTRA_ID" to arguments?.getInt("EXTRA_ID")
                )
            } else {
                //展示分享界面
                ShareDialogFragment(
                    2, "", "邀请加入群聊",
                    shareBean?.group_id,
                    shareBean?.head_url,
                    shareBean?.share_wechat,
                    shareBean?.share_red_book_title,
                    shareBean?.share_red_book_content,
                    shareBean?.share_url
                ).show(childFragmentManager, "")
            }
        }
    }

    /**
     * Every visibility and size is set on each bind because RecyclerView reuses bindings, so
     * placeholder styling would otherwise carry over to real avatars.
     */
    override fun bindItem(data: AIBaby, binding: ItemAvatarBinding, position: Int) {

        data as AIBaby; binding as ItemAvatarBinding
        binding.root.visibility = View.VISIBLE
        binding.actionText.visibility = View.GONE
        binding.container.visibility = View.GONE
        val margins =
            binding.root.layoutParams as ViewGroup.MarginLayoutParams
        margins.width = ViewGroup.LayoutParams.MATCH_PARENT
        margins.height = ViewGroup.LayoutParams.WRAP_CONTENT
        margins.topMargin = DimenUtil.dpToPx(16f)
        binding.root.layoutParams = margins
        // Splits the width left after 33dp and four 26dp gaps across the five grid columns. With a
        // 1080 px screen and dpToPx multiplying by 3: (1080 − 99 − 312) / 5 ≈ 133 px.
        val imageSize =
            (ScreenUtils.screenWidth() - DimenUtil.dpToPx(33f) - DimenUtil.dpToPx(26f) * 4) / 5
        val frontParams =
            binding.avatarFront.layoutParams as ViewGroup.MarginLayoutParams
        frontParams.height = imageSize
        frontParams.width = imageSize
        binding.avatarFront.layoutParams = frontParams
        val backParams =
            binding.avatarBack.layoutParams as ViewGroup.MarginLayoutParams
        backParams.height = imageSize
        backParams.width = imageSize
        binding.avatarBack.layoutParams = backParams
        // These two positions are the appended placeholders, not real entries.
        if (position == dataList.size - 1 || position == dataList.size - 2) {
            binding.avatarBack.visibility = View.VISIBLE
            binding.avatarFront.visibility = View.GONE
            binding.titleText.visibility = View.INVISIBLE
            binding.avatarBack.setImageResource(
                if (position == dataList.size - 1) {
                    R.drawable.G
                } else {
                    R.drawable.F
                }
            )
            //点击了底部操作按钮
            with(ClickGuard) {
                binding.avatarBack.setGuardedClick {
                    onOptionClicked(position)
                }
            }
            // The add tile appears only when editing is allowed.
            if (position == dataList.size - 1) {
                //仅可编辑时显示
                binding.root.visibility =
                    if (canEdit) View.VISIBLE else View.GONE
            }
            // The second tile shows in member mode (share) or whenever editing is allowed.
            if (position == dataList.size - 2) {
                //成员列表或可编辑时显示
                binding.root.visibility =
                    if (arguments?.getInt("EXTRA_TYPE") == 1 || canEdit) View.VISIBLE else View.GONE
            }
        } else {
            binding.avatarBack.visibility = View.GONE
            binding.avatarFront.visibility = View.VISIBLE
            binding.titleText.visibility = View.VISIBLE
            binding.titleText.text = data.name
            ImageLoader.loadUrl(requireContext(), data.head_pic, binding.avatarFront)
            // Only member avatars open a profile; in AI mode real avatars get no listener here.
            if (arguments?.getInt("EXTRA_TYPE") == 1) {
                with(ClickGuard) {
                    binding.avatarFront.setGuardedClick {
                        openUserProfile(data)
                    }
                }
            }
        }
    }

    /**
     * In member mode ai_user_id holds the member's user_id, copied in onMemberPageLoaded.
     */
    private fun openUserProfile(data: AIBaby) {
        Navigator.launchContainerFromFragmentWithPairs(
            this,
            ProfileFragment::class.java.canonicalName,
            "EXTRA_ID" to data.ai_user_id
        )
    }

    private fun refreshData() {
        requestData(true)
    }

    override fun loadData() {
        // These settings are placed on config before super.loadData() runs, and the five-column
        // grid is installed after it.
        config.actionText =
            if (arguments?.getInt("EXTRA_TYPE") == 0) "群幻崽" else "群成员"
        canEdit = arguments?.getBoolean("EXTRA_DATA") == true
        shareBean = arguments?.getSerializable("EXTRA_DATA_2") as? ShareBean
        val selectedList = arguments?.getString("EXTRA_DATA_2")
        // A passed-in list is local and unpaged, so auto refresh and load-more are turned off for
        // it.
        config.autoRefresh = selectedList.isNullOrBlank()
        config.loadMoreEnabled = selectedList.isNullOrBlank()
        super.loadData()
        (binding as ListPageBinding).listView.layoutManager =
            GridLayoutManager(requireContext(), 5)
    }

    override fun requestData(disableLoading: Boolean) {
        if (arguments?.getInt("EXTRA_TYPE") == 0) {
            //请求AI数据
            val selectedList = arguments?.getString("EXTRA_DATA_2")
            if (selectedList.isNullOrBlank()) {
                // The AI list comes back whole in one response, with no cursor.
                OneHttpClient.instance.getGroupAIList(arrayOf(
                    "group_id" to arguments?.getInt("EXTRA_ID")),
                    onSuccess = ::onAiListLoaded,
                    onError = ::onAiListLoadFailed
                )
            } else {
                //使用传入的已选列表，不请求接口
                canEdit = true
                config.autoRefresh = false
                onDataLoaded(Gson().fromJson<MutableList<AIBaby>>(selectedList,
                    object : TypeToken<MutableList<AIBaby>>() {}.type)
                    .apply {
                        add(AIBaby())
                        add(AIBaby())
                    }
                )
            }
        } else {
            //请求成员数据
            OneHttpClient.instance.getGroupMemberList(arrayOf(
                "group_id" to arguments?.getInt("EXTRA_ID"), "cursor" to keyword),
                onSuccess = ::onMemberPageLoaded,
                onError = ::onMemberLoadFailed
            )
        }
    }

    /*
    * 更新群成员
    * */
    fun updateMembers(map: Array<out Pair<String, *>>, successCallback: (() -> Unit)?) {
        // Sends the given pairs plus update_fields listing their keys and id from EXTRA_ID. For
        // example, ("bind_ai_ids" to ids) also adds "update_fields" to ["bind_ai_ids"]. The
        // callback runs only from onSuccess.
        OneHttpClient.instance.updateGroup(
            map.toMutableList().apply {
                add("update_fields" to map.map {
                    it.first
                })
                add("id" to arguments?.getInt("EXTRA_ID"))
            }.toTypedArray(), onSuccess = {
                successCallback?.invoke()
            }
        )
    }

    override fun onBackPressed(): Boolean {
        activity?.apply {
            // In AI mode the count excludes the two placeholders, and dropLast(2) yields an empty
            // list if fewer exist. In member mode the count is memberTotal.
            setResult(Activity.RESULT_OK,
                Intent().apply {
                    putExtra(
                        "EXTRA_DATA_2",
                        if (arguments?.getInt("EXTRA_TYPE") == 0) dataList.dropLast(2).size else memberTotal
                    )
                    if (arguments?.getInt("EXTRA_TYPE") == 0) {
                        putExtra(
                            "EXTRA_DATA",
                            Gson().toJson(dataList.dropLast(2))
                        )
                    }
                })
        }
        // The result is set before finishing so the caller receives it.
        finishActivity()
        return super.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed chooser results leave the list unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_AI_CHANGE -> {
                //修改AI列表
                val list = arguments?.let {
                    // Parses the chooser's EXTRA_DATA JSON; the !! throws if arguments is null.
                    Gson().fromJson<MutableList<AIBaby>>(
                        data?.getStringExtra("EXTRA_DATA"),
                        object : TypeToken<MutableList<AIBaby>>() {}.type
                    )
                }!!
                val selectedList = arguments?.getString("EXTRA_DATA_2")

                // With no preselected list, the new AI ids are saved to the group and the list is
                // reloaded after success. Otherwise the returned list is shown locally with the
                // placeholders re-added.
                if (selectedList.isNullOrBlank()) {
                    //更新群绑定的AI后重新拉取数据
                    updateMembers(arrayOf("bind_ai_ids" to list.map {
                        it.ai_user_id
                    })) {
                        refreshData()
                    }
                } else {
                    //直接展示返回的AI列表
                    onDataLoaded(list.apply {
                        add(AIBaby())
                        add(AIBaby())
                    })
                }
            }
            REQUEST_MEMBER_CHANGE -> {
                //成员变更后重新拉取数据
                keyword = ""
                refreshData()
            }
        }
    }

    companion object {
        /**
         * Distinguish AI-list results from member-change results in onActivityResult.
         */
        private const val REQUEST_AI_CHANGE = 1002
        private const val REQUEST_MEMBER_CHANGE = 1003
    }
}
