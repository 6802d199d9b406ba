/*
 * Shows a paged list of AIBaby rows in one of two modes: the user's own editable list when isEdit
 * is true, or another user's read-only list picked by userId. requestData chooses the endpoint and
 * passes results through onFirstPageLoaded or onListLoaded into onDataLoaded, setting pageTag from
 * next_cursor. bindItem adds status tags and, in edit mode only, wires the row's action buttons.
 * The options sheet can edit, pin, delete or abandon an entry, and removes the row in place. The
 * import sheet submits a URL, then pollImportStatus checks the task every second until it
 * finishes.
 */
package app.profile

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import app.argument.FragmentArgument
import app.common.BackgroundExecutor
import app.common.DialogUtils
import app.common.ImageLoader
import app.databinding.AvatarRowBaseBinding
import app.databinding.BaseTextQuadBinding
import app.databinding.ItemSearchInputBinding
import app.dialog2.AppDialogs
import app.share.ShareDialogFragment
import app.ui.BaseListFragment
import app.ui.DialogBuilder
import app.ui.util.ClickGuard.bindClick
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import app.ui.util.Navigator
import app.ui.util.ToastUtil
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIBaby
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.ui.detail.AIInfoFragment
import com.welledor.onehttp.OneHttpClient
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.concurrent.TimeUnit
import kotlin.reflect.typeOf

class BabyListFragment : BaseListFragment<AIBaby, AvatarRowBaseBinding>() {

    /**
     * Sent as profile_user_id only in read-only mode; defaults to an empty string.
     */
    var userId: String by FragmentArgument(this, "", "", typeOf<String>())
    /**
     * Nullable flag checked only as `== true`, so both null and false select the read-only mode.
     */
    var isEdit: Boolean? by FragmentArgument(this, "", false, typeOf<Boolean?>())
    /**
     * Set by onResume and consumed by refreshIfEmpty; onHiddenChanged and onDestroyView clear it
     * so that a delayed refresh already scheduled does nothing.
     */
    private var refreshPending = false
    /**
     * Last value reported to onHiddenChanged; while it is true, onResume schedules no refresh.
     */
    private var hidden = false
    /**
     * Loading dialog kept across repeated polls of one import; reset to null at every end of
     * polling so the next import shows a new one.
     */
    private var importDialog: DialogBuilder? = null

    /**
     * Built once and returned on every config read, so the autoRefresh and emptyTips changes made
     * in requestData stay in effect afterwards.
     */
    private val listConfig = ListConfig().apply {
        itemLayoutId = R.layout.S0
        backgroundColor = 0xFFFFFFFF
        emptyTips = FragmentUtil.getFragmentString(this@BabyListFragment, R.string.d)
        errorDrawable = R.drawable.B
    }

    override val config: ListConfig get() = listConfig

    /**
     * keyword is sent as the cursor parameter; callers reset it to an empty string before
     * reloading from the first page.
     */
    override fun requestData(disableLoading: Boolean) {
        if(isEdit == true) {
            OneHttpClient.instance.getMyBabyList(arrayOf(
                "cursor" to keyword
            ), {
                onFirstPageLoaded(it)
            }, {
                onRefreshError(it)
            })

        }else{
            // Read-only mode switches auto refresh off and replaces the empty-list text before
            // every request.
            config.autoRefresh = false
            config.emptyTips = FragmentUtil.getFragmentString(this,R.string.c)
            OneHttpClient.instance.getUserBabyList(arrayOf(
                "cursor" to keyword,
                "profile_user_id" to userId
            ), {
                onListLoaded(it)
            }, {
                onLoadMoreError(it)
            })
        }
    }

    /**
     * Maps each AIUserFullInfo to an AIBaby built from its ai_user_info, so fields stay null when
     * that info is missing.
     */
    private fun onListLoaded(bean: CommonBean<AIUserFullInfo>) {
        pageTag = bean.next_cursor ?: ""
        onDataLoaded(bean.data_list?.map {
            AIBaby().apply {
                name = it.ai_user_info?.name
                head_pic = it.ai_user_info?.head_pic
                ai_user_id = it.ai_user_info?.ai_user_id
                work_id = it.ai_user_info?.export_id?.toInt()
                // Forced to true so onInfoClick never blocks rows from another user's list.
                is_has_pass = true
            }
        })
    }

    /**
     * Like onRefreshError, this only stops the refresh indicator and shows nothing.
     */
    private fun onLoadMoreError(t: Throwable) {
        finishRefreshing()
    }

    private fun onFirstPageLoaded(bean: CommonBean<AIBaby>) {
        // True only for a non-null empty list; a null data_list takes the else branch and hides
        // the create prompt.
        if(bean.data_list?.size == 0){
            binding.scrollView.visibility = View.VISIBLE
            binding.tvCreateAiBaby.visibility = View.VISIBLE
            binding.tvCreateAiBaby.bindClick(true) { openCreator() }
        }else{
            binding.tvCreateAiBaby.visibility = View.GONE
            binding.scrollView.visibility = View.GONE
        }

        pageTag = bean.next_cursor ?: ""
        onDataLoaded(bean.data_list)
    }

    private fun openCreator() {
        // Returns without navigating when the config or creator_url is null; otherwise it opens
        // creator_url followed by "/create?fullScreen=1".
        val url=(App.instance.getConfig()?.creator_url ?: return)+"/create?fullScreen=1"
        Navigator.openWebUrlFromFragment(this,url)
    }

    private fun onRefreshError(t: Throwable) {
        finishRefreshing()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        refreshPending = false
        // Paired with the register call in onCreateView, so each recreated view registers exactly
        // once; EventBus throws if the same subscriber registers twice.
        EventBus.getDefault().unregister(this)
    }

    private fun onInfoClick(data: AIBaby, view: View) {
        // Only an explicit false blocks; a null is_has_pass still opens the info screen.
        if(data.is_has_pass == false){
            return
        }
        Navigator.launchContainerFromFragment(
            this,
            AIInfoFragment::class.java.canonicalName,
            bundleOf("AI_USER_ID" to data.ai_user_id,"SHOW_TALK_BTN" to true)
        )
    }

    private fun onWorkClick(data: AIBaby, view: View) {
        // Status 2 shows a toast and stops; onEditClick applies the same check.
        if(data.status == 2){
            ToastUtil.toastShort(this,FragmentUtil.getFragmentString(this,R.string.m))
            return
        }
        Navigator.openWebUrlFromFragment(this,(App.instance.getConfig()?.creator_url ?: return)+"/info?fullScreen=1&work_id=${data.work_id}")
    }

    private fun onTalkClick(data: AIBaby, view: View) {
        val dialog = ShareDialogFragment(1, data.ai_user_id)
        dialog.show(childFragmentManager, "")
    }

    /**
     * position is the index captured when the row was bound, and the callback later uses it to
     * remove the row.
     */
    private fun onOptionsClick(data: AIBaby, position: Int, view: View) {
        val dialog = DialogBuilder(requireActivity(), R.layout.k, BabyOptionsCallback(data, position))
            .setGravity(Gravity.BOTTOM)
            .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
            .setCancelable(true)
            .setWindowAnimations(R.style.e)
        dialog.showDelayed()
    }

    private fun onImportClick() {
        val dialog = DialogBuilder(
            activity,
            R.layout.D,
            ImportDialogCallback()
        )
            .setGravity(Gravity.BOTTOM)
            .setWidth(WindowManager.LayoutParams.MATCH_PARENT)
            .setCancelable(true)
            .setWindowAnimations(R.style.e)
        dialog.showDelayed()
    }

    /**
     * Runs 500 ms after onResume and acts only if refreshPending survived that delay, clearing it
     * so one resume gives at most one reload. It skips the reload when keyword is not empty.
     */
    private fun refreshIfEmpty(){
        if (!refreshPending) return
        refreshPending = false
        if (keyword!="") return
        updateLoadMore(false)
        requestData(true)
    }

    /**
     * Any User event posted on the bus resets the cursor and reloads the first page on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun loginStatusChanged(user: User) {
        keyword = ""
        requestData(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * Any visibility change, in either direction, cancels a refresh that onResume has scheduled.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        this.hidden = hidden
        if(refreshPending){
            refreshPending = false
        }
    }

    override fun onResume() {
        super.onResume()
        // A set isShowHint skips this resume's refresh once and is cleared here.
        if (hidden || App.instance.isShowHint) {
            App.instance.isShowHint = false
            return
        }
        refreshPending = true
        // For example, a resume at time t reloads at t+500 ms unless a visibility change or view
        // destruction clears the flag first.
        BackgroundExecutor.schedule({ refreshIfEmpty() },500, TimeUnit.MILLISECONDS)
    }

    override fun loadData() {
        // Status bar setup runs before super.loadData.
        val bar = ImmersionBar.with(this, false)
        bar.statusBarDarkFont(false, 0.2f)
        bar.fitsSystemWindows(false)
        bar.init()

        if(isEdit == true){
            // The import entry appears only in edit mode.
            binding.tvImportAiBaby.visibility = View.VISIBLE
            binding.tvImportAiBaby.setText(R.string.work_import_title)
            binding.tvImportAiBaby.bindClick { onImportClick() }
        }


        super.loadData()
    }

    /**
     * Bound to one row's baby and the position it had when bound; drives the bottom options sheet.
     */
    inner class BabyOptionsCallback(private val baby: AIBaby, private val position: Int) : DialogBuilder.ViewCallback<BaseTextQuadBinding> {

        override fun onViewCreated(binding: BaseTextQuadBinding, dialog: Dialog) {
            with(binding) {
                textOne.text = "编辑"
                textOne.setOnClickListener { onEditClick(dialog, it) }
                textTwo.text = FragmentUtil.getFragmentString(this@BabyListFragment, R.string.t0)
                textTwo.setOnClickListener { onPinClick(dialog, it) }
                // Uses the same condition as showDiscardDialog: visibility_type 1 or is_has_pass
                // false labels this option as delete, anything else as abandon.
                tvOption3.text = when {
                    baby.visibility_type == 1 -> "永久删除该幻崽"
                    baby.is_has_pass == false -> "永久删除该幻崽"
                    else -> "永久放弃"
                }
                tvOption3.setTextColor(Color.parseColor("#E33B49"))
                tvOption3.bindClick { showDiscardDialog(dialog) }
                textButton.setOnClickListener { onCancelClick(dialog, it) }
            }
        }

        private fun onEditClick(dialog: Dialog, view: View) {
            // Returns before dismiss, so the sheet stays open after the toast.
            if(baby.status == 2){
                ToastUtil.toastShort(this,FragmentUtil.getFragmentString(this@BabyListFragment,R.string.m))
                return
            }
            dialog.dismiss()
            Navigator.openWebUrlFromFragment(this@BabyListFragment,(App.instance.getConfig()?.creator_url ?: return)+"/info?fullScreen=1&work_id=${baby.work_id}")

        }

        private fun onPinClick(dialog: Dialog, view: View) {
            // Dismisses the sheet first. No error callback is given; on success the list reloads
            // from the first page so the new order appears.
            dialog.dismiss()
            OneHttpClient.instance.setWorkTop(arrayOf(
                "work_id" to baby.work_id,
                "is_top" to true
            ), {
                onPinSuccess(it)
            })
        }

        private fun onPinSuccess(it: String) {
            keyword = ""
            requestData(true)
        }

        private fun showDiscardDialog(dialog: Dialog) {
            dialog.dismiss()
            // This condition picks deleteWork through requestDelete; otherwise abandonWork through
            // requestDiscard.
            if(baby.visibility_type == 1 || baby.is_has_pass == false){
                AppDialogs.showTwoButtonDialog(
                    requireActivity(),"确认永久删除该幻崽？",
                    cancelText = "取消",
                    confirmText = "确认",
                ) { dialog2,_ -> requestDelete(dialog2) }
            }else{
                AppDialogs.showTwoButtonDialog(
                    requireActivity(),"确认放弃？",
                    content = "永久放弃后无法再找回该幻崽，进入幻幻孤儿院，与你之间将没有任何联系",
                    cancelText = "取消",
                    confirmText = "确认",
                ) { dialog2,_ -> requestDiscard(dialog2) }
            }
        }

        private fun requestDiscard(dialog: Dialog) {
            OneHttpClient.instance.abandonWork(arrayOf(
                "work_id" to baby.work_id
            ), {
                onDiscardSuccess(it)
            })
        }


        private fun onDiscardSuccess(t: String) {
            // Stops when the list has shrunk since binding; for example, position 3 with size 3
            // returns without a toast or removal.
            if (dataList.size <= position) return

            ToastUtil.toastShort(this, "已放弃")
            dataList.removeAt(position)
            // Removing the row shifts later rows up by one. The range change notice from this index
            // rebinds every row that moved up, so their click handlers capture the new
            // positions.
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, dataList.size - position)

            // Once the last row is gone, autoRefresh reloads; in edit mode the empty result goes
            // to onFirstPageLoaded, which shows the create prompt.
            adapter.data?.let {
                if(it.size == 0){
                    binding.refreshLayout.autoRefresh()
                }
            }

            // The parent refreshes only when it is a ProfileFragment.
            val fragment = parentFragment
            (fragment as? ProfileFragment)?.refreshSelfInfo()

        }



        private fun requestDelete(dialog: Dialog) {
            OneHttpClient.instance.deleteWork(arrayOf(
                "work_id" to baby.work_id
            ), {
                onDeleteSuccess(it)
            })
        }

        /**
         * Same removal and refresh sequence as onDiscardSuccess, with a different toast.
         */
        private fun onDeleteSuccess(bean: CommonBean<AIBaby>) {
            if (dataList.size <= position) return

            ToastUtil.toastShort(this, FragmentUtil.getFragmentString(this@BabyListFragment, R.string.B2))
            dataList.removeAt(position)
            adapter.notifyItemRemoved(position)
            adapter.notifyItemRangeChanged(position, dataList.size - position)

            adapter.data?.let {
                if(it.size == 0){
                    binding.refreshLayout.autoRefresh()
                }
            }

            val fragment = parentFragment
            (fragment as? ProfileFragment)?.refreshSelfInfo()

        }

        private fun onCancelClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }

    /**
     * Binds the import sheet: URL input, inline error hint and submit button.
     */
    inner class ImportDialogCallback : DialogBuilder.ViewCallback<ItemSearchInputBinding> {

        override fun onViewCreated(binding: ItemSearchInputBinding, dialog: Dialog) {
            with(binding) {
                etUrl.addTextChangedListener(UrlTextWatcher(binding))
                submitButton.setOnClickListener { onImportConfirm(dialog, binding, it) }
            }
        }

        private fun onImportConfirm(dialog: Dialog, binding: ItemSearchInputBinding, view: View) {
            // Sends the trimmed URL with showErrorToast off, so failures appear inline through
            // onImportError. The sheet closes only on success.
            OneHttpClient.instance.importWork(arrayOf(
                "url" to binding.etUrl.text.toString().trim()
            ), {
                dialog.dismiss()
                onImportSuccess(it)
            },{
                onImportError(binding, it)
            }, showErrorToast = false)
        }

        private fun onImportError(binding: ItemSearchInputBinding, e: Throwable) {
            // The hint shows the throwable's message, which may be null.
            binding.hintText.text=e.message
            binding.hintText.visibility = View.VISIBLE
        }

        private fun onImportSuccess(bean: AIBaby) {
            pollImportStatus(bean.task_id)
        }

        inner class UrlTextWatcher(private val binding: ItemSearchInputBinding) : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            /**
             * Every edit hides the previous error. The button is enabled at full opacity only when
             * the trimmed text is non-empty; for example, "   " leaves it disabled at 0.5 alpha.
             */
            override fun afterTextChanged(s: Editable?) {
                binding.hintText.visibility = View.GONE
                // The predicate trims spaces and every character up to code point 32, so control
                // characters are removed too.
                val content = binding.etUrl.text.toString().trim { it <= ' ' }
                binding.submitButton.isEnabled = content.isNotEmpty()
                binding.submitButton.alpha = if (content.isNotEmpty()) 1.0f else 0.5f
            }
        }
    }

    private fun pollImportStatus(taskId: Int?) {
        // Only the first poll of a cycle creates the loading dialog; later polls reuse it.
        if (importDialog == null) {
            importDialog = DialogUtils.showLoading(activity, "导入中")
        }

        OneHttpClient.instance.getImportTaskStatus(arrayOf(
            "task_id" to taskId
        ), {
            onPollResult(taskId, it)
        },{
            onPollError(it)
        })
    }

    /**
     * A network error ends the cycle with no retry: the dialog closes and the field is reset.
     */
    private fun onPollError(t: Throwable) {
        importDialog?.dismiss()
        importDialog = null
    }

    private fun onPollResult(taskId: Int?, bean: AIBaby) {
        // Still importing: ask again in a second and keep the loading dialog open
        if (bean.status == 0) {
            // Re-posting on the root view keeps later polls on that view's handler; each poll
            // reuses the same taskId.
            binding.root.postDelayed({ pollImportStatus(taskId) }, 1000)
            return
        }
        // On status 1 the rows are cleared, a refresh starts, and the imported work's info page
        // opens.
        if(bean.status==1) {
            ToastUtil.toastShort(this, "已导入")
            adapter.data?.clear()
            adapter.notifyDataSetChanged()

            binding.refreshLayout.autoRefresh()

            openCreator(bean)

        }
        // Statuses other than 0, 1 and 2 close the dialog without a toast.
        if(bean.status==2){
            ToastUtil.toastShort(this, "导入失败")
        }
        importDialog?.dismiss()
        importDialog = null
    }

    private fun openCreator(bean: AIBaby) {
        val url=(App.instance.getConfig()?.creator_url ?: return)+"/info?fullScreen=1&work_id=${bean.work_id}"
        Navigator.openWebUrlFromFragment(this,url)
    }

    /**
     * Builds a small rounded label with a 6 dp start margin, which spaces tags out in
     * footerLayout.
     */
    private fun createTagView(text: String, color: Int, background: Int): TextView {
        return TextView(requireContext()).apply {
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            gravity = Gravity.CENTER_VERTICAL
            layoutParams.marginStart = DimenUtil.dpToPx(6f)
            this.layoutParams = layoutParams
            this.text = text
            setTextColor(color)
            textSize = 12f
            setPadding(
                DimenUtil.dpToPx(4f), DimenUtil.dpToPx(2f),
                DimenUtil.dpToPx(4f), DimenUtil.dpToPx(2f)
            )
            this.background = DrawableCreator.Builder().setCornersRadius(DimenUtil.dpToPx(5f).toFloat())
                .setSolidColor(background)
                .build()
        }
    }

    override fun bindItem(data: AIBaby, binding: AvatarRowBaseBinding, position: Int) {
        ImageLoader.loadPlaceholder(context, data.head_pic, binding.avatarImage)
        binding.nameText.text=if(data.name.isNullOrBlank()) FragmentUtil.getFragmentString(this,R.string.f) else data.name
        binding.nameText.requestLayout()
        // Rows are rebound, so old tags are removed first; without this, tags from earlier items
        // would pile up.
        binding.footerLayout.removeAllViews()

        // Tags are added only in edit mode. For example, is_has_pass true, visibility_type 0 and
        // status 4 adds four tags: two from the pass branch and two from status 4.
        if (isEdit == true){
            if (data.is_has_pass == true){
                if (data.visibility_type != 1) binding.footerLayout.addView(createTagView(FragmentUtil.getFragmentString(this,R.string.g), -13849242, 439135590))
                else binding.footerLayout.addView(createTagView(FragmentUtil.getFragmentString(this,R.string.h), -7320902, 613436090))
                binding.footerLayout.addView(createTagView(FragmentUtil.getFragmentString(this,R.string.i), -13849242, 439135590))
            }
            // Status 0 and 2 add one tag each and 4 adds two; any other status adds none.
            when(data.status){
                0-> binding.footerLayout.addView(createTagView(FragmentUtil.getFragmentString(this,R.string.j), -7960954, 612796038))
                2-> binding.footerLayout.addView(createTagView(FragmentUtil.getFragmentString(this,R.string.k), -4946884, 448037948))
                4-> {
                    binding.footerLayout.addView(createTagView(FragmentUtil.getFragmentString(this,R.string.j), -7960954, 612796038))
                    binding.footerLayout.addView(createTagView(FragmentUtil.getFragmentString(this,R.string.l), -65536, 452919296))
                }
            }
        }
        binding.infoLayout.setOnClickListener { onInfoClick(data, it) }
        if (isEdit == true){
            binding.rightLayout.visibility = View.VISIBLE
            binding.badgeImage.setOnClickListener { onWorkClick(data,it) }
            // The talk cover shows only when is_has_pass is true and visibility_type is 0, though
            // its click handler is set in every case.
            binding.coverImage.visibility = if (data.is_has_pass == true && data.visibility_type == 0) View.VISIBLE else View.GONE
            binding.coverImage.setOnClickListener { onTalkClick(data, it) }
            binding.arrowImage.setOnClickListener { onOptionsClick(data, position, it) }
        }
    }

}
