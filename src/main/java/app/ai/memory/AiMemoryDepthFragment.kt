/*
 * Shows a list of AI chat models to pick from, with a header that holds past consumption records
 * and, when the server enables it, three seek bars for memory recall depth. requestData fetches
 * the list. onModelListLoaded hands the rows to the base list, stores the token figure and the
 * depth flag, and builds the header from the item marked selected. bindItem draws each row; for
 * the selected row it also copies the depth settings into shared fields and into the header panel,
 * and the seek bar listeners later overwrite those fields. onSubmitClicked saves the model, and
 * for VIP users the three recall quantities, and the screen closes once the model save succeeds.
 */
package app.ai.memory

import org.greenrobot.eventbus.EventBus
import android.app.Dialog
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.ui.BaseListFragment
import app.ui.DialogBuilder
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIMemoryDepthConfig
import com.welledor.huanhuan.data.ModelList
import com.welledor.huanhuan.data.TalkModel
import com.welledor.huanhuan.data.User
import com.welledor.onehttp.OneHttpClient
import com.xw.repo.BubbleSeekBar
import app.databinding.ActionBarBaseBinding
import app.databinding.ImageTextBaseBinding
import app.databinding.ListPageBinding
import app.databinding.TextButtonContainerBinding
import app.databinding.TwoTextBindingBase
import app.ui.util.DimenUtil
import app.common.ImageLoader
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil as DensityUtil
import app.ui.util.Navigator
import app.ui.util.StringResources as StringUtil
import app.ui.util.ToastUtil

/**
 * List binding, header building and submit all read and write the fields below, so the order in
 * which the callbacks run decides what gets saved.
 */
class AiMemoryDepthFragment : BaseListFragment<TalkModel, ImageTextBaseBinding>() {

    /**
     * Names the model in the save request. bindItem sets it for a row whose is_selected is true,
     * and onModelItemClicked sets it on a tap.
     */
    private var selectedModel: TalkModel? = null
    /**
     * Stays null until showConsumeHistory inflates the depth panel, so bindItem skips every panel
     * update before then.
     */
    private var depthBinding: ActionBarBaseBinding? = null
    /**
     * Model id sent with the depth config save. Only bindItem writes it, taken from the selected
     * row with 0 for a null id. After a tap it follows the new selection only once that row is
     * rebound.
     */
    private var selectedModelId: Int = 0
    /**
     * loadData seeds it from the cached user and onUserLoaded replaces it. It controls the seek
     * bars, the upgrade prompt and whether submit saves the depth config.
     */
    private var isVip: Boolean = false
    /**
     * Copied from is_display_ai_memory_depth_config in onModelListLoaded. It decides whether the
     * depth panel is built and whether submit sends the depth save.
     */
    private var hasDepthConfig: Boolean = false
    /**
     * token_quality from the latest list response, or 0 when absent. Only the badge on the first
     * row shows it.
     */
    private var tokenQuality: Int = 0
    /**
     * The three quantities are seeded from the selected model in bindItem and then overwritten by
     * the seek bar listeners. onSubmitClicked sends whatever they hold at that moment.
     */
    private var selectedAiMemoryQuantity: Int = 0
    private var selectedWordExplainQuantity: Int = 0
    private var selectedContextRoundQuantity: Int = 0
    /**
     * One-shot flag set by onResume just before it fetches the user. The next onHiddenChanged call
     * clears it instead of refreshing the list.
     */
    private var skipHiddenRefresh: Boolean = false
    /**
     * Mirrors the last hidden state so onResume can skip the user fetch while the fragment is
     * hidden.
     */
    private var isHidden: Boolean = false

    /**
     * Settings read by the base list class. autoRefresh is false here; onHiddenChanged starts the
     * refresh itself when the fragment becomes visible.
     */
    private val pageConfig = BaseListFragment.ListConfig().apply {
        itemLayoutId = R.layout.J1
        backgroundColor = 0xFFF7F7F8L
        actionText = StringUtil.getString(this@AiMemoryDepthFragment, R.string.B1)
        headerIcon = R.drawable.p0
        autoRefresh = false
    }

    override val config get() = pageConfig

    /**
     * Records the visibility, then either clears the skip flag and returns, whatever the hidden
     * value is, or starts an auto refresh when the fragment is shown. Example: onResume sets the
     * flag and the fragment is then hidden. The flag is cleared and nothing refreshes; the next
     * time the fragment is shown, the list reloads.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isHidden = hidden
        if (skipHiddenRefresh) {
            skipHiddenRefresh = false
            return
        }
        if (!hidden) {
            (binding as ListPageBinding).refreshLayout.autoRefresh()
        }
    }

    /**
     * Clears the app-wide isPushEnabled flag and returns whenever the fragment is hidden or that
     * flag is set, so a set flag skips one resume. Otherwise it fetches the user again so isVip
     * reflects the current account.
     */
    override fun onResume() {
        super.onResume()
        if (isHidden || App.getInstance().isPushEnabled) {
            App.getInstance().isPushEnabled = false
            return
        }
        // Set before the request so that the next visibility change does not also reload the list.
        skipHiddenRefresh = true
        OneHttpClient.getInstance().getUserInfo(
            arrayOf<Pair<String, Any?>>(),
            { user: User -> this@AiMemoryDepthFragment.onUserLoaded(user) }
        )
    }

    /**
     * Closes the host activity with a custom exit animation and returns true, so the base class
     * treats the back press as handled.
     */
    override fun onBackPressed(): Boolean {
        finishActivity()
        requireActivity().overridePendingTransition(0, R.anim.b)
        return true
    }

    /**
     * 初始化视图
     */
    override fun loadData() {
        super.loadData()
        // Only an is_vip of exactly true counts as VIP; a null value counts as non-VIP.
        isVip = App.getInstance().user.is_vip == true

        (binding as ListPageBinding).btnConfirm.visibility = View.VISIBLE
        (binding as ListPageBinding).btnConfirm.setOnClickListener { v: View -> this.onSubmitClicked(v) }
    }

    /**
     * 请求数据
     */
    override fun requestData(disableLoading: Boolean) {
        // Every request here uses the same two arguments. A missing EXTRA_TYPE key gives 0 from
        // getInt, and a null arguments bundle makes both values null. On success the list goes to
        // onModelListLoaded; on failure onLoadError only stops the refresh.
        OneHttpClient.getInstance().getAiModelList(
            arrayOf<Pair<String, Any?>>(
                "mode" to arguments?.getInt("EXTRA_TYPE"),
                "ai_user_id" to arguments?.getString("AI_USER_ID")
            ),
            { modelList: ModelList -> this.onModelListLoaded(modelList) },
            { throwable: Throwable -> this.onLoadError(throwable) }
        )
    }

    /**
     * 绑定模型项
     */
    public override fun bindItem(
        model: TalkModel,
        binding: ImageTextBaseBinding,
        position: Int
    ) {
        // Rows are recycled, so the selection state is set on every bind, including when it is
        // false.
        binding.root.isSelected = model.is_selected == true
        ImageLoader.loadUrl(requireActivity(), model.icon, binding.icon)

        // 检查是否被选中
        if (model.is_selected == true) {
            // Binding the selected row changes fragment-wide state. selectedModel and
            // selectedModelId follow whichever selected row was bound last.
            selectedModelId = model.id ?: 0
            selectedModel = model

            // 更新记忆深度面板状态
            val binding1 = depthBinding
            if (binding1 != null) {
                // The panel is visible only when can_ai_memory_depth_config is true; the setup
                // below runs whenever that value is not false.
                binding1.container.visibility = if (model.can_ai_memory_depth_config == true) View.VISIBLE else View.GONE
                if (model.can_ai_memory_depth_config != false) {
                    // Seeding from the model's stored choices means a submit that never moves a
                    // bar sends those same values back. Missing values become 0.
                    selectedAiMemoryQuantity = model.ai_memory_depth_config?.selected_recall_ai_memory_quantity ?: 0
                    selectedWordExplainQuantity = model.ai_memory_depth_config?.selected_recall_word_explain_quantity ?: 0
                    selectedContextRoundQuantity = model.ai_memory_depth_config?.selected_recall_context_conversation_round_quantity
                        ?: 0

                    // 获取 VIP 权限状态
                    val vip = isVip
                    // Non-VIP users see the upgrade prompt. Its text joins a fixed phrase around
                    // the model title.
                    binding1.actionLayout.visibility = if (!vip) View.VISIBLE else View.GONE
                    binding1.countText.text = "开通会员调节" + model.title + "模型记忆深度"
                    // Non-VIP users get disabled bars and labels drawn in a more transparent form
                    // of the same colour.
                    binding1.firstAction.seekBar.setEnabled(vip)
                    binding1.secondAction.seekBar.setEnabled(vip)
                    binding1.thirdAction.seekBar.setEnabled(vip)
                    binding1.firstAction.label.setTextColor(if (vip) 0xFF151515.toInt() else 0x80151515.toInt())
                    binding1.secondAction.label.setTextColor(if (vip) 0xFF151515.toInt() else 0x80151515.toInt())
                    binding1.thirdAction.label.setTextColor(if (vip) 0xFF151515.toInt() else 0x80151515.toInt())

                    // The reset link is shown only to VIP users.
                    binding1.subtitleText.visibility = if (isVip) View.VISIBLE else View.GONE

                    // The reset handler keeps this bind's panel, model and vip value, so it acts
                    // on the model that was selected at that bind.
                    ClickGuard.setOnClick(binding1.subtitleText, false) { this.onResetClicked(binding1, model, vip) }

                    // 配置滑动条
                    val aiMemoryConfig = model.ai_memory_depth_config
                    // Each bar's range and thumb come from the model's min, max and selected
                    // values, with 0 for any missing value. Example: min 1, max 10 and selected 4
                    // put the thumb at 4 on a 1 to 10 track. Here the track colour follows the
                    // model's can_ai_memory_depth_config flag, not isVip.
                    binding1.firstAction.seekBar.getConfigBuilder()
                        .min(aiMemoryConfig?.min_recall_ai_memory_quantity?.toFloat() ?: 0f)
                        .max(aiMemoryConfig?.max_recall_ai_memory_quantity?.toFloat() ?: 0f)
                        .progress(aiMemoryConfig?.selected_recall_ai_memory_quantity?.toFloat() ?: 0f)
                        .secondTrackColor(if (model.can_ai_memory_depth_config == true) 0xFF151515.toInt() else 0xFFB0B0B0.toInt())
                        .build()

                    binding1.secondAction.seekBar.getConfigBuilder()
                        .min(aiMemoryConfig?.min_recall_word_explain_quantity?.toFloat() ?: 0f)
                        .max(aiMemoryConfig?.max_recall_word_explain_quantity?.toFloat() ?: 0f)
                        .progress(aiMemoryConfig?.selected_recall_word_explain_quantity?.toFloat() ?: 0f)
                        .secondTrackColor(if (model.can_ai_memory_depth_config == true) 0xFF151515.toInt() else 0xFFB0B0B0.toInt())
                        .build()

                    binding1.thirdAction.seekBar.getConfigBuilder()
                        .min(aiMemoryConfig?.min_recall_context_conversation_round_quantity?.toFloat() ?: 0f)
                        .max(aiMemoryConfig?.max_recall_context_conversation_round_quantity?.toFloat() ?: 0f)
                        .progress(aiMemoryConfig?.selected_recall_context_conversation_round_quantity?.toFloat() ?: 0f)
                        .secondTrackColor(if (model.can_ai_memory_depth_config != true) 0xFFB0B0B0.toInt() else 0xFF151515.toInt())
                        .build()
                }
            }
        }

        // 设置 token 提示
        if (position == 0) {
            // Only the first row carries the token badge. For tokenQuality 3 the text is string
            // p2, then "3", then string q2. Tapping it opens the model tips dialog.
            binding.badgeView.visibility = View.VISIBLE
            binding.badgeView.text = StringUtil.getString(this, R.string.p2) + tokenQuality + StringUtil.getString(this, R.string.q2)
            ClickGuard.setOnClick(binding.badgeView, false) { onTokenTipsClicked() }
        } else {
            // Recycled rows that are not first must hide a badge left over from an earlier bind.
            binding.badgeView.visibility = View.GONE
        }

        // 设置样式
        val params = binding.container.layoutParams as ViewGroup.MarginLayoutParams
        // The last row gets 16dp of bottom spacing and the others 12dp. With 4 rows only position
        // 3 gets 16dp, because adapter.getCount() is read at bind time.
        params.bottomMargin = if (position == adapter.getCount() - 1) DensityUtil.dp2px(16f) else DensityUtil.dp2px(12f)
        binding.container.layoutParams = params

        // actionView is shown only when is_default is exactly true.
        binding.actionView.visibility = if (model.is_default == true) View.VISIBLE else View.GONE
        binding.extraView.text = model.title
        binding.subtitleView.text = model.subtitle
        // Both cost figures are written on every bind; consume_type below decides which one is
        // visible.
        binding.countView.text = model.consume_electricity.toString()
        binding.titleView.text = model.consume_phantom_stone.toString()

        // 设置消耗类型显示
        if (model.consume_type == 0 || model.consume_type == 3) {
            // consume_type 0 and 3 show the electricity count with the footer. Type 1 shows only
            // the phantom stone count. Type 2 shows electricity without the footer. Any other
            // value leaves all three views as the recycled row had them.
            binding.countView.visibility = View.VISIBLE
            binding.titleView.visibility = View.GONE
            binding.footerView.visibility = View.VISIBLE
        }
        if (model.consume_type == 1) {
            binding.countView.visibility = View.GONE
            binding.titleView.visibility = View.VISIBLE
            binding.footerView.visibility = View.GONE
        }
        if (model.consume_type == 2) {
            binding.countView.visibility = View.VISIBLE
            binding.titleView.visibility = View.GONE
            binding.footerView.visibility = View.GONE
        }

        // The listener is replaced on every bind, so a recycled row always acts on the model it
        // currently shows.
        binding.container.setOnClickListener { v: View -> this.onModelItemClicked(model, v) }
    }

    /**
     * 显示 AI 模型提示弹窗
     */
    private fun showAiModelTips() {
        // Builds a centred, cancelable dialog as wide as the screen minus 32dp. It has one
        // two-text row per tip in the app config and a button that only dismisses it.
        DialogBuilder(activity, R.layout.K, object : DialogBuilder.ViewCallback<Any> {
            override fun onViewCreated(binding: Any, dialog: Dialog) {
                val containerBinding = binding as TextButtonContainerBinding

                val config = App.getInstance().config
                // A null config or a null tips list leaves the dialog with just its button.
                if (config != null) {
                    val shareInfos = config.ai_model_tips
                    if (shareInfos != null) {
                        for (shareInfo in shareInfos) {
                            val container = containerBinding.container

                            // Each row is inflated without a parent and then appended, so the rows
                            // keep the order of the config list.
                            val itemBinding: TwoTextBindingBase = DataBindingUtil.inflate(
                                layoutInflater, R.layout.z1, null, false
                            )

                            itemBinding.first.text = shareInfo.title
                            itemBinding.second.text = shareInfo.content
                            container.addView(itemBinding.root)
                        }
                    }
                }

                containerBinding.textButton.setOnClickListener { v: View ->
                    dialog.dismiss()
                }
            }
        }).setGravity(Gravity.CENTER).setWindowAnimations(0)
            .setWidth(app.common.ScreenUtils.getScreenWidth() - DensityUtil.dp2px(32f))
            .setCancelable(true).showDelayed()
    }

    /**
     * 创建列表头部（消费历史与记忆深度配置）
     */
    private fun showConsumeHistory(
        depthConfig: AIMemoryDepthConfig?,
        consumeHistoryList: List<TalkModel>
    ) {
        // requireContext and requireActivity throw when the fragment is detached, so view building
        // stops here when the fragment is not added or its activity is finishing or destroyed.
        if (!this.isAdded || context == null) return
        if (activity != null && (requireActivity().isFinishing || requireActivity().isDestroyed)) return

        val adapter = this.adapter

        // One vertical container holds the history card and the depth panel and is added to the
        // adapter as a single header.
        val headerLayout = LinearLayout(requireContext())
        headerLayout.orientation = LinearLayout.VERTICAL
        headerLayout.setLayoutParams(
            LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        // 创建消费历史卡片
        if (consumeHistoryList.isNotEmpty()) {
            // The history card is built only when there is at least one record.
            val historyCardLayout = LinearLayout(requireContext())
            historyCardLayout.orientation = LinearLayout.VERTICAL
            val cardLayoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            val cardDrawable = DrawableCreator.Builder()
                .setSolidColor(Color.parseColor("#F2F2F3"))
                .setCornersRadius(DensityUtil.dp2px(12f).toFloat())
                .build()
            historyCardLayout.setBackground(cardDrawable)
            val cardPadding = DensityUtil.dp2px(12f)
            historyCardLayout.setPadding(cardPadding, cardPadding, cardPadding, cardPadding)
            val cardMargin = DensityUtil.dp2px(16f)
            cardLayoutParams.setMargins(cardMargin, cardMargin, cardMargin, cardMargin)
            historyCardLayout.setLayoutParams(cardLayoutParams)

            // 历史记录标题
            val historyTitleTextView = TextView(requireContext())
            historyTitleTextView.text =
                StringUtil.getString(this, R.string.I) + consumeHistoryList.size + StringUtil.getString(this, R.string.J)
            historyTitleTextView.setTextSize(13f)
            historyTitleTextView.setTextColor(0x73151515)
            historyTitleTextView.setLayoutParams(
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
            historyCardLayout.addView(historyTitleTextView)

            // 添加每条消费记录
            for (historyItem in consumeHistoryList) {
                // Each record becomes one horizontal row. The time takes all spare width through
                // weight 1, which pushes the amounts to the right end.
                val historyItemRow = LinearLayout(requireContext())
                historyItemRow.orientation = LinearLayout.HORIZONTAL
                val rowParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                rowParams.setMargins(0, DensityUtil.dp2px(8f), 0, 0)
                historyItemRow.setLayoutParams(rowParams)

                // 消费时间
                val timeTextView = TextView(requireContext())
                timeTextView.text = historyItem.consume_time
                timeTextView.setTextSize(13f)
                timeTextView.setTextColor(0x73151515)
                val timeParams =
                    LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
                timeParams.weight = 1f
                timeTextView.setLayoutParams(timeParams)
                historyItemRow.addView(timeTextView)

                // 电力值
                if (historyItem.consume_electricity == null || historyItem.consume_electricity != 0) {
                    // The electricity amount is shown unless it is exactly 0; a null amount still
                    // gets a view.
                    val electricityTextView = TextView(requireContext())
                    electricityTextView.text = historyItem.consume_electricity.toString()
                    electricityTextView.setTextSize(13f)
                    electricityTextView.setTextColor(0x73151515)
                    electricityTextView.setLayoutParams(
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    )
                    electricityTextView.setCompoundDrawablePadding(DensityUtil.dp2px(2f))
                    // setCompoundDrawables draws a drawable at its own bounds, so the bounds are
                    // set to its minimum size first. A null drawable leaves that side empty.
                    val electricityIcon = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.g0)
                    if (electricityIcon != null) {
                        electricityIcon.setBounds(
                            0, 0,
                            electricityIcon.getMinimumWidth(), electricityIcon.getMinimumHeight()
                        )
                    }
                    electricityTextView.setCompoundDrawables(null, null, electricityIcon, null)
                    historyItemRow.addView(electricityTextView)
                }

                // 幻石
                if (historyItem.consume_phantom_stone == null || historyItem.consume_phantom_stone != 0) {
                    // Same rule as electricity: hidden only for exactly 0. A 5dp left margin
                    // separates it from the electricity amount.
                    val phantomStoneTextView = TextView(requireContext())
                    phantomStoneTextView.text = historyItem.consume_phantom_stone.toString()
                    phantomStoneTextView.setTextSize(13f)
                    phantomStoneTextView.setTextColor(0x73151515)
                    val phantomParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    phantomParams.setMargins(DensityUtil.dp2px(5f), 0, 0, 0)
                    phantomStoneTextView.setLayoutParams(phantomParams)
                    phantomStoneTextView.setCompoundDrawablePadding(DensityUtil.dp2px(2f))
                    val phantomIcon = androidx.core.content.ContextCompat.getDrawable(requireContext(), R.drawable.j0)
                    if (phantomIcon != null) {
                        phantomIcon.setBounds(
                            0, 0,
                            phantomIcon.getMinimumWidth(), phantomIcon.getMinimumHeight()
                        )
                    }
                    phantomStoneTextView.setCompoundDrawables(null, null, phantomIcon, null)
                    historyItemRow.addView(phantomStoneTextView)
                }

                historyCardLayout.addView(historyItemRow)
            }

            headerLayout.addView(historyCardLayout)
        }

        // 添加模型记忆深度配置面板
        if (hasDepthConfig) {
            // The panel is built only when hasDepthConfig is true, so onModelListLoaded must set
            // that flag before it calls this method. Storing the binding in depthBinding lets
            // later bindItem calls update the same panel.
            val vipState = isVip
            depthBinding = DataBindingUtil.inflate(
                layoutInflater, R.layout.U1, null, false
            )
            val currentDepthBinding = depthBinding!!

            // Non-VIP users see the upgrade prompt; tapping titleText opens the wallet page.
            currentDepthBinding.actionLayout.visibility = if (vipState) View.GONE else View.VISIBLE
            ClickGuard.setOnClick(currentDepthBinding.titleText, false) { this.openWallet() }

            // 设置滑动条启用状态
            currentDepthBinding.firstAction.seekBar.isEnabled = vipState
            currentDepthBinding.secondAction.seekBar.isEnabled = vipState
            currentDepthBinding.thirdAction.seekBar.isEnabled = vipState

            // 设置滑动条透明度（VIP 不可用时半透明）
            val alpha = if (vipState) 1.0f else 0.5f
            currentDepthBinding.firstAction.seekBar.setAlpha(alpha)
            currentDepthBinding.secondAction.seekBar.setAlpha(alpha)
            currentDepthBinding.thirdAction.seekBar.setAlpha(alpha)

            // 设置文字颜色
            currentDepthBinding.firstAction.label.setTextColor(if (vipState) 0xFF151515.toInt() else 0x73151515)
            currentDepthBinding.secondAction.label.setTextColor(if (vipState) 0xFF151515.toInt() else 0x73151515)
            currentDepthBinding.thirdAction.label.setTextColor(if (vipState) 0xFF151515.toInt() else 0x73151515)

            // 页面滚动时通知三个滑动条
            (binding as ListPageBinding).listView.setOnScrollChangeListener(
                View.OnScrollChangeListener { v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
                    currentDepthBinding.firstAction.seekBar.correctOffsetWhenContainerOnScrolling()
                    // All three bars are told about every scroll of the list, so each can correct
                    // its on-screen offset while the header moves.
                    currentDepthBinding.secondAction.seekBar.correctOffsetWhenContainerOnScrolling()
                    currentDepthBinding.thirdAction.seekBar.correctOffsetWhenContainerOnScrolling()
                }
            )

            // Without depthConfig the bars keep their inflated settings and get no listeners, so
            // the quantity fields keep the values bindItem seeded.
            if (depthConfig != null) {
                // 配置第一个滑动条（AI 记忆数量）
                val seekBar1 = currentDepthBinding.firstAction.seekBar
                // Here the track colour follows vipState, while bindItem uses the model's
                // can_ai_memory_depth_config flag for the same setting.
                seekBar1.getConfigBuilder()
                    .min(depthConfig.min_recall_ai_memory_quantity?.toFloat() ?: 0f)
                    .max(depthConfig.max_recall_ai_memory_quantity?.toFloat() ?: 0f)
                    .progress(depthConfig.selected_recall_ai_memory_quantity?.toFloat() ?: 0f)
                    .secondTrackColor(if (vipState) 0xFF151515.toInt() else 0xFFB0B0B0.toInt())
                    .build()

                currentDepthBinding.firstAction.seekBar.setOnProgressChangedListener(object :
                    BubbleSeekBar.OnProgressChangedListener {
                    override fun onProgressChanged(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float,
                        fromUser: Boolean
                    ) {
                        // Only onProgressChanged() records progress. The stored value is what onSubmitClicked
                        // sends when the save conditions hold.
                        this@AiMemoryDepthFragment.selectedAiMemoryQuantity = progress
                    }

                    override fun getProgressOnActionUp(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float
                    ) {
                    }

                    override fun getProgressOnFinally(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float,
                        fromUser: Boolean
                    ) {
                    }
                })

                // 配置第二个滑动条（词语解释数量）
                val seekBar2 = currentDepthBinding.secondAction.seekBar
                // Same setup as the first bar, for the word explain quantity and its range.
                seekBar2.getConfigBuilder()
                    .min(depthConfig.min_recall_word_explain_quantity?.toFloat() ?: 0f)
                    .max(depthConfig.max_recall_word_explain_quantity?.toFloat() ?: 0f)
                    .progress(depthConfig.selected_recall_word_explain_quantity?.toFloat() ?: 0f)
                    .secondTrackColor(if (vipState) 0xFF151515.toInt() else 0xFFB0B0B0.toInt())
                    .build()

                currentDepthBinding.secondAction.seekBar.setOnProgressChangedListener(object :
                    BubbleSeekBar.OnProgressChangedListener {
                    override fun onProgressChanged(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float,
                        fromUser: Boolean
                    ) {
                        // Stored for the depth save in onSubmitClicked, like the first bar's
                        // value.
                        this@AiMemoryDepthFragment.selectedWordExplainQuantity = progress
                    }

                    override fun getProgressOnActionUp(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float
                    ) {
                    }

                    override fun getProgressOnFinally(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float,
                        fromUser: Boolean
                    ) {
                    }
                })

                // 配置第三个滑动条（上下文轮次数量）
                val seekBar3 = currentDepthBinding.thirdAction.seekBar
                // Same setup again, for the context conversation round quantity.
                seekBar3.getConfigBuilder()
                    .min(depthConfig.min_recall_context_conversation_round_quantity?.toFloat() ?: 0f)
                    .max(depthConfig.max_recall_context_conversation_round_quantity?.toFloat() ?: 0f)
                    .progress(depthConfig.selected_recall_context_conversation_round_quantity?.toFloat() ?: 0f)
                    .secondTrackColor(if (!vipState) 0xFFB0B0B0.toInt() else 0xFF151515.toInt())
                    .build()

                currentDepthBinding.thirdAction.seekBar.setOnProgressChangedListener(object :
                    BubbleSeekBar.OnProgressChangedListener {
                    override fun onProgressChanged(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float,
                        fromUser: Boolean
                    ) {
                        // Stored for the depth save in onSubmitClicked, like the other two bars.
                        this@AiMemoryDepthFragment.selectedContextRoundQuantity = progress
                    }

                    override fun getProgressOnActionUp(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float
                    ) {
                    }

                    override fun getProgressOnFinally(
                        bubbleSeekBar: BubbleSeekBar?,
                        progress: Int,
                        progressFloat: Float,
                        fromUser: Boolean
                    ) {
                    }
                })
            }

            // The depth panel goes below the history card inside the same header.
            headerLayout.addView(currentDepthBinding.root)
        }

        // 将头部布局添加到 adapter
        adapter.addHeader(headerLayout)
    }

    /**
     * 重置记忆深度配置
     */
    private fun onResetClicked(
        binding: ActionBarBaseBinding,
        model: TalkModel,
        vip: Boolean
    ) {
        // Asks the server to reset the depth config for this mode and AI user. The response text
        // is not read; on success the bars are moved locally.
        OneHttpClient.getInstance().resetAiMemoryDepthConfig(
            arrayOf<Pair<String, Any?>>(
                "mode" to arguments?.getInt("EXTRA_TYPE"),
                "ai_user_id" to arguments?.getString("AI_USER_ID")
            ),
            { response: String -> this.bindDefaultDepth(binding, model, vip, response) }
        )
    }

    /**
     * 绑定默认深度配置
     */
    private fun bindDefaultDepth(
        binding: ActionBarBaseBinding,
        model: TalkModel,
        vip: Boolean,
        response: String
    ) {
        // New thumb positions come from the model's default_* fields, not from the response, with
        // 0 for any missing value.
        binding.firstAction.seekBar.setProgress(model.ai_memory_depth_config?.default_recall_ai_memory_quantity?.toFloat() ?: 0f)
        binding.secondAction.seekBar.setProgress(model.ai_memory_depth_config?.default_recall_word_explain_quantity?.toFloat() ?: 0f)
        binding.thirdAction.seekBar.setProgress(model.ai_memory_depth_config?.default_recall_context_conversation_round_quantity?.toFloat() ?: 0f)
        // vip is passed as the condition together with the fixed confirmation text.
        ToastUtil.showToastIf(vip, "已重置")
    }

    /**
     * 点击模型项
     */
    private fun onModelItemClicked(model: TalkModel, view: View) {
        // 清除所有选中状态
        val data = this.adapter.data
        // Clears every item's flag so that only this model stays marked. notifyDataSetChanged then
        // rebinds the rows, and that rebind is what moves selectedModelId and the depth panel to
        // this model.
        if (data != null) {
            for (item in data) {
                (item as TalkModel).is_selected = false
            }
        }

        // 设置当前模型为选中
        selectedModel = model
        model.is_selected = true

        // 刷新列表
        this.adapter.notifyDataSetChanged()
    }

    /**
     * Token 提示点击事件
     */
    private fun onTokenTipsClicked() {
        // The badge on the first row opens the tips dialog through this method.
        this.showAiModelTips()
    }

    /**
     * 提交点击事件
     */
    private fun onSubmitClicked(v: View) {
        // 保存选中的模型
        OneHttpClient.getInstance().saveAiModel(
            arrayOf<Pair<String, Any?>>(
                "mode" to arguments?.getInt("EXTRA_TYPE"),
                "ai_user_id" to arguments?.getString("AI_USER_ID"),
                "ai_model_id" to selectedModel?.id
            ),
            { response: String -> this@AiMemoryDepthFragment.onSaveSuccess(response) }
        )

        // 如果显示深度配置则保存配置
        if (hasDepthConfig && isVip && selectedModel != null && selectedModel?.can_ai_memory_depth_config == true) {
            // Sent right after the model save without waiting for it, and only when the panel is
            // shown, the user is VIP and the chosen model allows depth config. Example: a non-VIP
            // user saves only the model. It sends selectedModelId and the three quantity fields,
            // and its reply goes to onEmptyResult, which ignores it.
            OneHttpClient.getInstance().saveAiMemoryDepthConfig(
                arrayOf<Pair<String, Any?>>(
                    "mode" to arguments?.getInt("EXTRA_TYPE"),
                    "ai_user_id" to arguments?.getString("AI_USER_ID"),
                    "ai_model_id" to selectedModelId,
                    "selected_recall_ai_memory_quantity" to selectedAiMemoryQuantity,
                    "selected_recall_word_explain_quantity" to selectedWordExplainQuantity,
                    "selected_recall_context_conversation_round_quantity" to selectedContextRoundQuantity
                ),
                { content: String ->
                    this@AiMemoryDepthFragment.onEmptyResult(
                        content
                    )
                }
            )
        }
    }

    /**
     * 保存成功回调
     */
    private fun onSaveSuccess(response: String) {
        // The toast text is string o2 followed by the model title. The selected model is then
        // posted on the EventBus for other screens, and the host activity closes.
        ToastUtil.showToast(this, StringUtil.getString(this, R.string.o2) + selectedModel?.title)
        EventBus.getDefault().post(selectedModel)
        finishActivity()
    }

    /**
     * 空结果回调
     */
    private fun onEmptyResult(response: String) {
    }

    /**
     * 用户加载回调
     */
    private fun onUserLoaded(user: User) {
        // Saves the fresh user in the app and updates isVip. Rows that are already bound and the
        // panel keep the state they were drawn with.
        App.getInstance().saveUser(user)
        this.isVip = user.is_vip == true
    }

    /**
     * 加载错误回调
     */
    private fun onLoadError(throwable: Throwable) {
        // A failed list load only stops the refresh indicator; nothing is shown to the user.
        this.finishRefreshing()
    }

    /**
     * 模型列表加载回调
     */
    private fun onModelListLoaded(modelList: ModelList) {
        // Read before onDataLoaded so the first-row badge can use the new value when the rows are
        // bound.
        tokenQuality = modelList.token_quality ?: 0

        // Stores the cursor for the next page, using an empty string when next_cursor is null.
        this.pageTag = modelList.next_cursor ?: ""
        // The rows reach the base list before hasDepthConfig is updated, while showConsumeHistory
        // below reads the updated flag.
        this.onDataLoaded(modelList.data_list)

        // 更新是否有深度配置
        hasDepthConfig = modelList.is_display_ai_memory_depth_config == true

        // 获取选中的模型并显示消费历史
        modelList.data_list?.find { it.is_selected == true }?.let {
            // A header is built only when some item has is_selected true. A null
            // consume_history_list counts as an empty one.
            showConsumeHistory(it.ai_memory_depth_config, modelList.consume_history_list.orEmpty())
        }
    }

    /**
     * 打开钱包
     */
    private fun openWallet() {
        // The wallet URL is read from the app config at tap time and passed through as it is, even
        // when it is null.
        val config = App.getInstance().config
        Navigator.openWebUrlFromFragment(
            this,
            config?.wallet_url
        )
    }
}
