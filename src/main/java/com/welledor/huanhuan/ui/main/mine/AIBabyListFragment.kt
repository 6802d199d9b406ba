/*
 * Shows a paged list of AIBaby entries: the user's own list, or, when a non-blank "EXTRA_ID"
 * argument is present, another profile's list mapped into AIBaby objects. requestData chooses the
 * request from that argument and sets profileMode, which bindItem, createHeaderView and the click
 * handlers then read to pick tags, the header and the action buttons. The cursor sent is keyword,
 * and the returned next_cursor is stored in pageTag. Setting keyword to "" and calling
 * requestData(true) reloads the list; this happens on resume, on reshow and after pinning. Type 21
 * messages from EventBus update the header's remaining-count text while the view exists.
 */
package com.welledor.huanhuan.ui.main.mine

import app.databinding.BaseTextQuadBinding
import app.databinding.DialogPhantomTipsBinding
import app.databinding.HeaderAiBabyBinding
import app.databinding.ItemAiBabyBinding
import app.common.ImageLoader
import app.common.BackgroundExecutor as ThreadUtil
import app.ui.BaseListFragment
import app.ui.util.Navigator as AppRouter
import app.ui.util.DimenUtil as DimenUtils
import app.ui.util.ToastUtil

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.base.BaseDialog.OnCreateViewListener
import com.welledor.huanhuan.data.AIBaby
import com.welledor.huanhuan.data.Business
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.ui.ai_info.AIInfoFragment
import com.welledor.huanhuan.ui.common.ShareAIFragment
import com.welledor.onehttp.OneHttpClient

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.concurrent.TimeUnit

class AIBabyListFragment : BaseListFragment<AIBaby, ItemAiBabyBinding>() {

    /**
     * Set by onResume and cleared by the next onHiddenChanged call, which then returns without
     * refreshing, whatever its hidden value.
     */
    private var skipNextRefresh = false
    /**
     * Mirrors the last onHiddenChanged value so that onResume can skip its delayed check while the
     * fragment is hidden.
     */
    private var hidden = false

    /**
     * Stays null until createHeaderView inflates it, and stays null in profile mode, so every use
     * goes through safe calls.
     */
    var headerBinding: HeaderAiBabyBinding? = null

    /**
     * Recomputed on each requestData call from the arguments, so binding and header logic follow
     * the most recent request.
     */
    private var profileMode = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Pairs with the unregister in onDestroyView; recvMsg only receives messages between these
        // two calls.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun requestData(refresh: Boolean) {
        // requireArguments throws if the fragment was created without an arguments bundle.
        val aiUserId = requireArguments().getString("EXTRA_ID")
        // A null, empty or whitespace-only id selects the user's own list; any other value selects
        // profile mode.
        profileMode = !aiUserId.isNullOrBlank()
        if (profileMode) {
            // Changes the shared titleBar, so the action text loses the subtitle line set in its
            // initializer and keeps only the title.
            titleBar.showBackButton = false
            titleBar.actionText = getString(R.string.ai_baby_title)
        }

        if (!profileMode) {
            // On error only the refresh state is ended; dataList and pageTag keep their previous
            // values.
            OneHttpClient.instance.getMyBabyList(arrayOf("cursor" to keyword), onSuccess = {
                pageTag = it.next_cursor ?: ""
                onDataLoaded(it.data_list)
            }, onError = {
                finishRefreshing()
            })
        } else {
            // Sends the same cursor as the own-list request plus the profile id, read from the
            // arguments a second time.
            OneHttpClient.instance.requestProfileList(
                arrayOf("cursor" to keyword,
                "profile_user_id" to requireArguments().getString("EXTRA_ID")),
                onSuccess = {
                    pageTag = it.next_cursor ?: ""
                    onDataLoaded(it.data_list?.map { info ->
                        AIBaby().apply {
                            // Each entry's ai_user_info fields are copied; a null ai_user_info
                            // leaves name, picture and ids null.
                            name = info.ai_user_info?.name
                            head_pic = info.ai_user_info?.head_pic
                            ai_user_id = info.ai_user_info?.ai_user_id
                            work_id = info.ai_user_info?.export_id?.toInt()
                            // Forced to true, so openAiInfo never blocks these entries and the
                            // share and menu checks treat them as passed.
                            is_has_pass = true
                        }
                    })
                },
                onError = {
                    finishRefreshing()
                }
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    /**
     * A single instance is returned by config, so the edits made in requestData are seen through
     * config as well.
     */
    private val titleBar: ListConfig = ListConfig().apply {
        setEmptyLayoutId(R.layout.empty_ai_baby)
        backgroundColor = 4294967295L
        // Built from App.app rather than the fragment because the initializer runs at
        // construction, before the fragment has a context.
        actionText = App.app.getString(R.string.ai_baby_title) + "\n" + App.app.getString(R.string.ai_baby_title_sub)
    }

    override val config: ListConfig get() = titleBar

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        if (skipNextRefresh) {
            skipNextRefresh = false
            return
        }
        // 重新显示且游标为 "-1" 时刷新一次
        if (!hidden && keyword == "-1") {
            // Clears the cursor before the refresh request.
            keyword = ""
            requestData(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // While App.app.pushEnabled is set, this resume skips the check and clears the flag, so
        // only one resume is suppressed.
        if (!hidden && !App.app.pushEnabled){
            // 延迟检查是否需要刷新，并跳过随后一次 onHiddenChanged 的刷新
            skipNextRefresh = true
            // keyword is read when the task runs, so a change made during the 500 ms window
            // decides whether the refresh happens.
            ThreadUtil.postDelayed({
                if (keyword == "-1") {
                    keyword = ""
                    requestData(true)
                }
            }, 500L, TimeUnit.MILLISECONDS)
        }else{
            App.app.pushEnabled = false
        }
    }

    override fun loadData() {
        // Applies the status-bar and navigation-bar styling before the base class loads, each time
        // loadData runs.
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            navigationBarDarkIcon(true)
            init()
        }
        super.loadData()
    }

    /**
     * Builds one rounded label for llTags; both colours are ARGB ints, and sizes are converted
     * with DimenUtils.dp before use.
     */
    fun createTag(text: String, textColor: Int, bgColor: Int): TextView {
        val textView = TextView(context)
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        textView.gravity = Gravity.CENTER_VERTICAL
        params.marginStart = DimenUtils.dp(6f)
        textView.layoutParams = params
        textView.text = text
        textView.setTextColor(textColor)
        textView.textSize = 12f
        textView.setPadding(DimenUtils.dp(4f), DimenUtils.dp(2f), DimenUtils.dp(4f), DimenUtils.dp(2f))
        textView.background = DrawableCreator.Builder()
            .setCornersRadius(DimenUtils.dp(5f).toFloat())
            .setSolidColor(bgColor)
            .build()
        return textView
    }

    /**
     * Rows are recycled, so every tag, visibility, listener and margin that depends on the item is
     * set again on each bind.
     */
    override fun bindItem(item: AIBaby, itemBinding: ItemAiBabyBinding, position: Int) {
        ImageLoader.load(context, item.head_pic, itemBinding.ivAvatar)
        itemBinding.tvName.text =
            if (!item.name.isNullOrBlank()) item.name else getString(R.string.ai_default_name)
        itemBinding.tvName.requestLayout()
        itemBinding.tvWorkId.text = item.work_id.toString()
        // Without this, a recycled row would keep the tags of the item it showed before.
        itemBinding.llTags.removeAllViews()
        if (profileMode) {
            itemBinding.llTags.addView(createTag(getString(R.string.tag_public), -0xD3529A, 0x1A2CAD66))
        } else {
            // A passed item gets two tags: private when visibility_type is 1, public for any other
            // value including null, then the passed tag.
            if (item.is_has_pass == true) {
                if (item.visibility_type != null && item.visibility_type == 1) {
                    itemBinding.llTags.addView(createTag(getString(R.string.tag_private), -0x6FB546, 0x24904ABA))
                } else {
                    itemBinding.llTags.addView(createTag(getString(R.string.tag_public), -0xD3529A, 0x1A2CAD66))
                }
                itemBinding.llTags.addView(createTag(getString(R.string.tag_passed), -0xD3529A, 0x1A2CAD66))
            }
            // Status 0 adds pending, 2 adds locked, and 4 adds pending plus failed; null or other
            // values add nothing. A passed item with visibility_type 0 and status 4 shows four
            // tags: public, passed, pending, failed.
            if (item.status != null && item.status == 0) {
                itemBinding.llTags.addView(createTag(getString(R.string.tag_status_pending), -0x79797A, 0x24868686))
            } else if (item.status != null && item.status == 2) {
                itemBinding.llTags.addView(createTag(getString(R.string.tag_status_locked), -0x4B7BC4, 0x1AB4843C))
            } else if (item.status != null && item.status == 4) {
                itemBinding.llTags.addView(createTag(getString(R.string.tag_status_pending), -0x79797A, 0x24868686))
                itemBinding.llTags.addView(createTag(getString(R.string.tag_status_failed), -65536, 0x1AFF0000))
            }
        }
        itemBinding.root.setOnClickListener { v: View? ->
            openAiInfo(item, v)
        }
        // In profile mode this block is skipped, so the action row and the margins are left as the
        // layout defines them.
        if (!profileMode) {
            itemBinding.layoutActions.visibility = View.VISIBLE
            itemBinding.btnCreatorInfo.setOnClickListener { v: View? ->
                openCreatorPage(item, v)
            }
            // Share is visible only for passed items whose visibility_type is exactly 0; null
            // hides it.
            itemBinding.ivShare.visibility = if (item.is_has_pass == true && item.visibility_type != null && item.visibility_type == 0) View.VISIBLE else View.GONE
            itemBinding.ivShare.setOnClickListener { v: View? ->
                shareAi(item, v)
            }

            itemBinding.ivMore.setOnClickListener { v: View? ->
                showMoreMenu(item, position, v)
            }
            // Only the last row gets a 100 dp bottom margin; the others are reset to 0 because
            // views are reused. The cast requires margin layout params on the root.
            val layoutParams = itemBinding.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(
                0,
                0,
                0,
                if (position == dataList.size - 1) DimenUtils.dp(100f) else 0
            )
            itemBinding.root.layoutParams = layoutParams
        }
    }

    /**
     * Does nothing before the header exists. For example, remain 3, total 10 and need 5 give the
     * remain label, " 3/10", the cost label, "5" and the unit label.
     */
    fun updateRemainText(remain: Int, total: Int, need: Int) {
        headerBinding
            ?.tvRemain
            ?.text = (getString(R.string.create_remain) + " " + remain + "/" + total + getString(R.string.create_cost) + need + getString(R.string.create_cost_unit))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recvMsg(recvMsgData: Message) {
        // Only type 21 is handled; ext is parsed as Business JSON, and a null result leaves the
        // text unchanged.
        if ((recvMsgData.msg_type != null) && (recvMsgData.msg_type == 21)) {
            val business = Gson().fromJson(
                recvMsgData.ext,
                Business::class.java
            )
            if (business != null) {
                headerBinding
                    ?.tvRemain
                    ?.text = (getString(R.string.create_remain) + business.creator_generate_image_remain_total + "/" + business.creator_generate_image_total + getString(
                    R.string.create_cost
                ) + business.creator_generate_image_need_phantom_stone_count + getString(R.string.create_cost_unit))
            }
        }
    }

    override fun createHeaderView(parent: ViewGroup?): View? {
        // The header exists only while the fragment is attached and not in profile mode; otherwise
        // no header view is returned.
        if (isAdded && !profileMode) {
            headerBinding = DataBindingUtil.inflate(
                LayoutInflater.from(requireContext()),
                R.layout.header_ai_baby,
                null,
                false
            )
            // getInt returns 0 for any key that is missing from the arguments.
            val createRemain = requireArguments().getInt("CREATE_DATA_REMAIN")
            val createTotal = requireArguments().getInt("CREATE_DATA_TOTAL")
            val createNeed = requireArguments().getInt("CREATE_DATA_NEED")

            updateRemainText(createRemain, createTotal, createNeed)

            headerBinding?.ivTips?.setOnClickListener { v: View -> showPhantomTipsDialog(v) }
            headerBinding?.tvWallet?.setOnClickListener { v: View ->
                openWallet(v)
            }
            // Returns the inner layoutHeader view rather than the binding root.
            return headerBinding!!.layoutHeader
        }
        return null
    }

    private fun showPhantomTipsDialog(view: View) {
        // Opens a full-width bottom dialog whose text comes from the app config; a null config
        // leaves the text null.
        BaseDialog(
            requireActivity(), R.layout.dialog_phantom_tips,
            object : OnCreateViewListener<DialogPhantomTipsBinding> {
                override fun onViewCreated(binding: DialogPhantomTipsBinding, dialog: Dialog) {
                    binding.tvTips.text = App.app.config?.mine_phantom_tips
                    binding.btnClose.setOnClickListener { v: View? ->
                        dialog.dismiss()
                    }
                }
            })
            .setGravity(Gravity.BOTTOM)
            .setWidth(-1)
            .setCancelable(true)
            .setWindowAnimations(R.style.DialogBottomAnim)
            .showDelayed()
    }

    private fun openWallet(view: View) {
        // Appends "?noCache=1" to the configured wallet URL before opening it.
        AppRouter.openUrl(this, App.app.config?.wallet_url + "?noCache=1")
    }

    private fun openAiInfo(item: AIBaby, view: View?) {
        // Only an explicit false blocks navigation; a null is_has_pass still opens the info page.
        if (item.is_has_pass == false) {
            return
        }
        AppRouter.openPage(
            this,
            AIInfoFragment::class.java.canonicalName,
            bundleOf("AI_USER_ID" to item.ai_user_id, "SHOW_TALK_BTN" to true)
        )
    }

    private fun openCreatorPage(item: AIBaby, view: View?) {
        // Any status except 2, including null, opens the creator page; status 2 shows the locked
        // toast instead. If the config or creator_url is null, the `?: return` exits without doing
        // anything. work_id 42 yields creator_url + "/info?fullScreen=1&work_id=42".
        if (item.status == null || item.status != 2) {
            AppRouter.openUrl(
                this,
                (App.app.config?.creator_url ?: return) + "/info?fullScreen=1&work_id=" + item.work_id
            )
        } else {
            ToastUtil.show(this, getString(R.string.tip_status_locked))
        }
    }

    private fun shareAi(item: AIBaby, view: View?) {
        // Passes id, export id, name and image straight from the item; a null value is put into
        // the bundle as null.
        AppRouter.openPage(
            this, ShareAIFragment::class.java.canonicalName, bundleOf(
                "SHARE_AI_ID" to item.ai_user_id,
                "SHARE_AI_SHOW_ID" to item.export_id,
                "SHARE_AI_NAME" to item.name,
                "SHARE_AI_BG" to item.image
            )
        )
    }

    /**
     * index is the adapter position captured when the row was bound; the first menu entry is
     * hidden, the second pins and the third deletes.
     */
    private fun showMoreMenu(item: AIBaby, index: Int, v: View?) {
        BaseDialog(
            requireActivity(),
            R.layout.k,
            object : OnCreateViewListener<BaseTextQuadBinding> {
                override fun onViewCreated(binding: BaseTextQuadBinding, dialog: Dialog) {
                    binding.textTwo.text = (getString(R.string.menu_top))
                    binding.textTwo.setOnClickListener { view: View? ->
                        dialog.dismiss()
                        // After a successful pin, the list is reloaded so that the returned order
                        // is shown.
                        OneHttpClient.instance.requestTop(
                            arrayOf("work_id" to item.work_id,
                            "is_top" to true),
                            onSuccess = {
                                keyword = ""
                                requestData(true)
                            }
                        )
                    }
                    // Delete is hidden only for passed items whose visibility_type is 0.
                    binding.textThree.visibility =
                        if (item.is_has_pass == true && item.visibility_type == 0) View.GONE else View.VISIBLE
                    binding.textThree.text = (getString(R.string.menu_delete))
                    binding.textThree.setTextColor(-0x1CC4B7)
                    binding.textThree.setOnClickListener { view: View? ->
                        dialog.dismiss()
                        // On success, the row at index is removed and the following rows are
                        // rebound so their positions, margins and menu indices update. For
                        // example, deleting index 1 from five items leaves four and rebinds three
                        // rows starting at 1; when none remain, showError is called.
                        OneHttpClient.instance.requestDelete(
                            arrayOf("work_id" to item.work_id),
                            onSuccess = {
                                ToastUtil.show(this, getString(R.string.delete_success))
                                dataList.removeAt(index)
                                adapter.notifyItemRemoved(index)
                                adapter.notifyItemRangeChanged(index, dataList.size - index)
                                if ((adapter.data?.size == 0)) {
                                    showError()
                                }
                            }
                        )
                    }
                    binding.textOne.visibility = View.GONE
                    binding.textButton.setOnClickListener { v: View? -> dialog.dismiss() }
                }
            })
            .setGravity(Gravity.BOTTOM)
            .setWidth(-1)
            .setCancelable(true)
            .setWindowAnimations(R.style.DialogBottomAnim)
            .showDelayed()
    }
}
