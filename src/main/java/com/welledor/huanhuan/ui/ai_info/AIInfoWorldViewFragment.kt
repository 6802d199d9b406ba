/*
 * Shows a paged list of world-view entries for one AI user, where each entry can be liked and a
 * header icon opens a help sheet. requestData fetches a page, stores the next cursor in pageTag
 * and passes the items to onDataLoaded. bindItem then draws each entry on a layered card in the
 * entry's colour and wires its like toggle. createHeaderView adds the tips icon, which opens
 * showTipsDialog.
 */
package com.welledor.huanhuan.ui.ai_info

import app.common.ImageLoader
import app.common.ScreenUtils as ScreenUtil
import app.ui.util.DimenUtil as DimenUtils
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.WordExplain
import com.welledor.huanhuan.utils.LoginUtil
import com.welledor.onehttp.OneHttpClient
import app.ui.BaseListFragment
import app.databinding.AvatarImageBinding
import app.databinding.WordExplainItemBinding

class AIInfoWorldViewFragment : BaseListFragment<WordExplain, WordExplainItemBinding>() {
    /**
     * Built once per fragment instance and returned by the config getter; autoRefresh is false.
     */
    private val listConfig: BaseListFragment.ListConfig = run {
        val config: BaseListFragment.ListConfig = BaseListFragment.ListConfig()
        config.itemLayoutId = R.layout.item_word_explain
        config.autoRefresh = false
        config
    }

    /**
     * The user id comes from the AI_USER_ID argument and may be null, and keyword is sent as the
     * cursor. A null next_cursor is stored as an empty string, and on error only finishRefreshing
     * runs.
     */
    override fun requestData(refresh: Boolean) {
        OneHttpClient.instance.getWordExplainList(
            arrayOf("ai_user_id" to arguments?.getString("AI_USER_ID"),
            "cursor" to keyword),
            onSuccess = { data ->
                pageTag = data.next_cursor ?: ""
                onDataLoaded(data.list)
            },
            onError = {
                finishRefreshing()
            }
        )
    }

    override val config: BaseListFragment.ListConfig
        get() = listConfig

    override fun bindItem(
        data: WordExplain,
        binding: WordExplainItemBinding,
        position: Int
    ) {
        // A null, empty or whitespace-only entry_color falls back to "#6CD188".
        val entryColorText: String? = data.word_explain?.entry_color?.takeIf { !it.isBlank() } ?: "#6CD188"


        // Three stacked layers: a 10dp-radius card in the entry colour, then a white card and a
        // tinted card, both inset 2dp on the left, so a 2dp strip of the entry colour shows along
        // the left edge.
        binding.bgView.background = LayerDrawable(
            arrayOf(
                GradientDrawable().apply {
                    cornerRadius = DimenUtils.dp(10f).toFloat()
                    setColor(Color.parseColor(entryColorText))
                },
                GradientDrawable().apply {
                    cornerRadius = DimenUtils.dp(7.5f).toFloat()
                    setColor(Color.parseColor("#ffffff"))
                },
                GradientDrawable().apply {
                    // For example "#6CD188" becomes "#146CD188", the same RGB with alpha 0x14,
                    // about 8% opacity, laid over the white layer.
                    cornerRadius = DimenUtils.dp(7.5f).toFloat()
                    // Same color with a low alpha prefix
                    setColor(Color.parseColor(entryColorText?.replace("#", "#14")))
                }
            )
        ).apply {
            setLayerInsetLeft(1, DimenUtils.dp(2f))
            setLayerInsetLeft(2, DimenUtils.dp(2f))
        }
        binding.nameText.text = data.word_explain?.entry_name
        binding.descText.text = data.word_explain?.entry_desc
        binding.typeText.text = data.word_explain?.entry_type
        // A count of zero shows the R.string.d1 text instead of a number.
        binding.likeText.text = if (data.like_total == 0) getString(R.string.d1) else data.like_total.toString()
        binding.likeText.isSelected = data.is_like == true
        // Logged-out users go to the login page with nothing changed. Otherwise the selected state
        // and is_like flip before the request, while the count changes only in onSuccess.
        binding.likeText.setOnClickListener {
            // 切换点赞状态
            if (!App.instance.isLogin()) {
                LoginUtil.showLoginPage(requireActivity())
                return@setOnClickListener
            }
            binding.likeText.isSelected = !binding.likeText.isSelected
            data.is_like = binding.likeText.isSelected
            OneHttpClient.instance.likeWordExplain(arrayOf(
                "ai_user_id" to arguments?.getString("AI_USER_ID"),
                "id" to data.word_explain?.id,
                "is_like" to binding.likeText.isSelected),
                onSuccess = {
                    data.like_total = if (binding.likeText.isSelected) {
                        // A null like_total counts as zero, so a like sets it to 1.
                        data.like_total?.plus(1) ?: 1
                    } else {
                        // Unliking turns 3 into 2 and leaves a null count null, and the text then
                        // falls back to d1 for a null count or one of zero or less.
                        data.like_total?.minus(1)
                    }
                    binding.likeText.text =
                        if (data.like_total != null && data.like_total!! > 0) data.like_total.toString() else getString(R.string.d1)
                },
            )
        }
    }


    /**
     * prepare runs first whenever isReady is false, before any views are built.
     */
    override fun createHeaderView(container: ViewGroup?): View {
        if (!isReady) {
            prepare()
        }
        val llContainer = LinearLayout(requireContext()).apply {
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        val ivTips = ImageView(requireContext()).apply {
            setImageResource(R.drawable.r)
            layoutParams = LinearLayout.LayoutParams(
                DimenUtils.dp(52f),
                DimenUtils.dp(52f)
            ).apply {
                // Inside this apply, setPadding applies to the ImageView, so the image is drawn in
                // the central 20dp of the 52dp square (52 − 2×16).
                setPadding(DimenUtils.dp(16f), DimenUtils.dp(16f), DimenUtils.dp(16f), DimenUtils.dp(16f))
                // The −16dp bottom margin pulls the content below up 16dp to overlap the icon's
                // padding.
                setMargins(0, 0, 0, DimenUtils.dp(-16f))
            }
        }
        llContainer.gravity = Gravity.END
        ivTips.setOnClickListener {
            showTipsDialog()
        }
        llContainer.addView(ivTips)
        return llContainer
    }

    /**
     * Bottom sheet at full screen width and 55% of screen height, for example 1100px on a 2000px
     * screen. It loads the instruction image URL from the app config, and tapping the title
     * dismisses it.
     */
    private fun showTipsDialog() {
        BaseDialog(activity, R.layout.avatar_image, object : BaseDialog.OnBindView<AvatarImageBinding> {
            override fun onViewCreated(dialogBinding: AvatarImageBinding, dialog: Dialog) {
                ImageLoader.load(requireContext(), App.instance.getConfig()?.word_explain_instruction_url, dialogBinding.ivTips)
                dialogBinding.titleText.setOnClickListener {
                    dialog.dismiss()
                }
            }
        })
            .setGravity(Gravity.BOTTOM)
            .setWindowAnimations(R.style.c)
            .setWidth(ScreenUtil.screenWidth())
            .setHeight((ScreenUtil.screenHeight() * 0.55).toInt())
            .setCancelable(true)
            .showDelayed()
    }
}
