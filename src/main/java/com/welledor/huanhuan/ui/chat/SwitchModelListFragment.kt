/*
 * Shows a paged list of talk models to pick from and switches the AI user to the picked one on
 * confirm. requestData fetches a page keyed by the cursor in keyword, stores the next cursor in
 * pageTag, hands the items to onDataLoaded and, when the response carries consumption history,
 * builds a footer listing it. bindItem draws each row and tracks the current choice in
 * selectedModel, which row clicks update by clearing every item's is_selected flag and rebinding.
 * loadData reveals the confirm button, whose request sends selectedModel's id and, on success,
 * posts that model on the default EventBus and closes the activity.
 */
package com.welledor.huanhuan.ui.chat

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.updateLayoutParams
import app.ui.BaseListFragment
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.TalkModel
import com.welledor.onehttp.OneHttpClient
import app.databinding.ListPageBinding
import app.databinding.SwitchModelItemBinding
import org.greenrobot.eventbus.EventBus
import app.ui.util.DimenUtil as DimenUtils
import app.ui.util.ToastUtil

class SwitchModelListFragment : BaseListFragment<TalkModel, SwitchModelItemBinding>() {

    /**
     * Set either while binding a row whose is_selected is true or when a row is clicked. It stays
     * null until such a row is bound or clicked, and in that case the switch request sends a null
     * ai_model_id.
     */
    var selectedModel: TalkModel? = null
        private set

    /**
     * Built once per fragment and returned by config. With autoRefresh false, the base list does
     * not trigger its own refresh.
     */
    private val listConfig =
        BaseListFragment.ListConfig().apply {
            itemLayoutId =
                R.layout
                    .item_switch_model
            backgroundColor =
                4294440952L
            actionText =
                App.instance()
                    .getString(
                        R.string.switch_model,
                    )
            headerIcon =
                R.drawable
                    .ic_switch_model
            autoRefresh = false
        }

    override val config: BaseListFragment.ListConfig
        get() = listConfig

    /**
     * Both the mode and the AI user id come from the fragment arguments, and keyword is used as
     * the paging cursor. An empty keyword marks the first page.
     */
    override fun requestData(disableLoading: Boolean) {
        // onError only ends the refresh indicator. The list keeps whatever it already showed, and
        // pageTag is left unchanged.
        OneHttpClient
            .getInstance()
            .fetchModelList(
                arrayOf("mode" to
                    arguments?.getInt("EXTRA_TYPE"),
                "ai_user_id" to
                    arguments?.getString("AI_USER_ID"),
                "cursor" to
                    keyword),
                onSuccess = {
                    if (keyword ==
                        ""
                    ) {
                        // The first model of the first page shows the token quality
                        it.data_list?.firstOrNull()?.token_quality =
                            it.token_quality
                    }
                    pageTag = it.next_cursor.orEmpty()
                    onDataLoaded(it.data_list)
                    // 渲染消耗历史
                    if (!it.consume_history_list.isNullOrEmpty()) {
                        // The footer is rebuilt from this response's list each time a page brings
                        // a non-empty history. Pages without history leave the current footer
                        // alone.
                        renderConsumeHistory(
                            it.consume_history_list!!,
                        )
                    }
                },
                onError = {
                    finishRefreshing()
                },
            )
    }

    /**
     * Builds one vertical container: a caption first, then one horizontal row per history entry.
     * The whole container becomes the adapter footer.
     */
    private fun renderConsumeHistory(
        historyList: List<TalkModel>,
    ) {
        val head =
            LinearLayout(requireContext()).apply {
                layoutParams =
                    LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                    )
                orientation =
                    LinearLayout.VERTICAL
                setPadding(
                    0,
                    0,
                    0,
                    DimenUtils.dp2px(8f),
                )
            }
        // The -2dp bottom margin pulls the first history row slightly up under the caption.
        TextView(
            requireContext(),
        ).apply {
            layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ).apply {
                    setMargins(
                        DimenUtils.dp2px(16f),
                        DimenUtils.dp2px(0f),
                        0,
                        DimenUtils.dp2px(-2f),
                    )
                }
            // The count is placed between two string resources. For example, three history entries
            // give prefix + "3" + suffix.
            text = getString(R.string.consume_history_prefix) + historyList.size + getString(R.string.consume_history_suffix)
            textSize = 13f
            setTextColor(
                0x73151515,
            )
        }.let(head::addView)

        // Each row puts the consume time on the left and the non-zero amounts on the right, each
        // followed by its icon.
        historyList.forEach { model ->
            head.addView(
                LinearLayout(requireContext()).apply {
                    orientation =
                        LinearLayout.HORIZONTAL
                    layoutParams =
                        LinearLayout.LayoutParams(
                            LinearLayout
                                .LayoutParams
                                .MATCH_PARENT,
                            LinearLayout
                                .LayoutParams
                                .WRAP_CONTENT,
                        ).apply {
                            setMargins(
                                DimenUtils.dp2px(16f),
                                DimenUtils.dp2px(8f),
                                DimenUtils.dp2px(16f),
                                0,
                            )
                        }
                    addView(
                        TextView(
                            requireContext(),
                        ).apply {
                            text =
                                model
                                    .consume_time
                            textSize = 13f
                            setTextColor(
                                0x73151515,
                            )
                            // With zero width and weight 1, the time takes all width the amount
                            // labels leave, which pushes them to the right edge.
                            layoutParams =
                                LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                ).apply {
                                    weight =
                                        1f
                                }
                        },
                    )
                    // A null amount is still shown, only zero is hidden
                    if (model.consume_electricity != 0) {
                        TextView(
                            requireContext(),
                        ).apply {
                            text = model.consume_electricity.toString()
                            textSize = 13f
                            setTextColor(
                                0x73151515,
                            )
                            layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                )
                            compoundDrawablePadding = DimenUtils.dp2px(2f)
                            val icon =
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_electricity)?.apply {
                                    // setCompoundDrawables draws a drawable only within the bounds
                                    // it already has, so the icon is sized to its minimum
                                    // dimensions here. If getDrawable returns null, no icon is
                                    // drawn.
                                    setBounds(0, 0, minimumWidth, minimumHeight)
                                }
                            setCompoundDrawables(null, null, icon, null)
                        }.let(this::addView)
                    }
                    if (model.consume_phantom_stone != 0) {
                        TextView(
                            requireContext(),
                        ).apply {
                            text = model.consume_phantom_stone.toString()
                            textSize = 13f
                            setTextColor(
                                0x73151515,
                            )
                            layoutParams =
                                LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT,
                                ).apply {
                                    // The 5dp left margin separates this amount from an
                                    // electricity amount shown before it in the same row.
                                    setMargins(
                                        DimenUtils.dp2px(5f),
                                        0,
                                        0,
                                        0,
                                    )
                                }
                            compoundDrawablePadding = DimenUtils.dp2px(2f)
                            val icon =
                                ContextCompat.getDrawable(requireContext(), R.drawable.ic_phantom_stone)?.apply {
                                    setBounds(0, 0, minimumWidth, minimumHeight)
                                }
                            setCompoundDrawables(null, null, icon, null)
                        }.let(this::addView)
                    }
                },
            )
        }

        // The footer appears after the last model item.
        adapter.setFooter(head)
    }

    /**
     * Called for every visible row, and again for all rows after a click, because the click
     * handler calls notifyDataSetChanged.
     */
    override fun bindItem(
        data: TalkModel,
        binding: SwitchModelItemBinding,
        position: Int,
    ) {
        // The root's selected state drives its selected look. Comparing with true treats a null
        // is_selected as not selected.
        binding.root.isSelected = data.is_selected == true
        if (data.is_selected == true) {
            selectedModel = data
        }
        // Position 0 always shows the token-quality line. Only a first-page load copies the
        // response's token_quality onto that item, so this line depends on requestData having set
        // it.
        if (position == 0) {
            binding.tvTokenQuality.visibility = View.VISIBLE
            binding.tvTokenQuality.text =
                getString(R.string.token_quality_prefix) + data.token_quality + getString(R.string.token_quality_suffix)
        } else {
            binding.tvTokenQuality.visibility = View.GONE
        }
        // The last row gets a 16dp inner bottom margin and other rows get 12dp. In a 5-item list,
        // position 4 gets 16dp and positions 0 to 3 get 12dp.
        binding.llModel.updateLayoutParams<
            ViewGroup.MarginLayoutParams,
            > {
            bottomMargin =
                if (position ==
                    adapter
                        .getItemCount() -
                    1
                ) {
                    DimenUtils.dp2px(16f)
                } else {
                    DimenUtils.dp2px(12f)
                }
        }
        if (data.is_default ==
            true
        ) {
            binding.tvDefault.visibility =
                View.VISIBLE
        } else {
            binding.tvDefault.visibility =
                View.GONE
        }
        binding.tvTitle.text =
            data.title
        binding.tvSubtitle.text =
            data.subtitle
        binding.tvElectricity.text =
            data.consume_electricity
                .toString()
        binding.tvPhantomStone.text =
            data.consume_phantom_stone
                .toString()
        // consume_type picks which cost labels show: 0 shows electricity plus the extra label, 1
        // shows only phantom stone, and 2 shows only electricity. Values other than 0, 1 and 2
        // change none of the three visibilities.
        if (data.consume_type ==
            0
        ) {
            binding.tvElectricity.visibility =
                View.VISIBLE
            binding.tvPhantomStone.visibility =
                View.GONE
            binding.tvConsumeExtra.visibility =
                View.VISIBLE
        }
        if (data.consume_type ==
            1
        ) {
            binding.tvElectricity.visibility =
                View.GONE
            binding.tvPhantomStone.visibility =
                View.VISIBLE
            binding.tvConsumeExtra.visibility =
                View.GONE
        }
        if (data.consume_type ==
            2
        ) {
            binding.tvElectricity.visibility =
                View.VISIBLE
            binding.tvPhantomStone.visibility =
                View.GONE
            binding.tvConsumeExtra.visibility =
                View.GONE
        }
        // Clears the flag on every item in adapter.data first, so only one item ends up selected.
        // The full rebind then refreshes each row's isSelected state.
        binding.llModel.setOnClickListener {
            adapter.data?.forEach {
                (it as TalkModel).is_selected = false
            }
            selectedModel = data
            data.is_selected = true
            adapter.notifyDataSetChanged()
        }
        // Only the last row gets a 12dp outer bottom margin. The rest get 0, so their spacing
        // comes from the inner llModel margin.
        binding.root.updateLayoutParams<
            ViewGroup.MarginLayoutParams,
            > {
            bottomMargin =
                if (position ==
                    adapter
                        .getItemCount() -
                    1
                ) {
                    DimenUtils.dp2px(12f)
                } else {
                    0
                }
        }
    }

    /**
     * The base loading runs first. The confirm button is then shown and wired, and each press
     * sends a new switch request.
     */
    override fun loadData() {
        super.loadData()
        binding
            .btnConfirm
            .visibility =
            View.VISIBLE
        binding
            .btnConfirm
            .setOnClickListener {
                // No error handler is passed. A failed switch shows no toast and keeps the screen
                // open.
                OneHttpClient
                    .getInstance()
                    .switchModel(
                        arrayOf("mode" to
                            arguments?.getInt("EXTRA_TYPE"),
                        "ai_user_id" to
                            arguments?.getString("AI_USER_ID"),
                        "ai_model_id" to
                            selectedModel?.id),
                        onSuccess = {
                            ToastUtil.show(
                                this,
                                "已切换为：" + selectedModel?.title,
                            )
                            EventBus.getDefault().post(selectedModel)
                            finishActivity()
                        },
                    )
            }
    }

    /**
     * Returning true marks the back press as handled. The slide_out exit animation is applied
     * right after finishActivity and replaces the default transition.
     */
    override fun onBackPressed(): Boolean {
        finishActivity()
        requireActivity().overridePendingTransition(0, R.anim.slide_out)
        return true
    }
}
