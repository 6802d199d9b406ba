/*
 * Shows a list of word entries for the AI user whose id is passed in the fragment arguments, and
 * lets the user like or unlike each entry. BaseListFragment drives it: it reads the config, calls
 * requestData to fetch a page and bindItem to fill each row. requestData passes the keyword as the
 * cursor and stores the returned next_cursor as pageTag. The footer is an icon that opens a bottom
 * dialog with an instruction image, unless the fragment is no longer usable, in which case the
 * activity is finished.
 */
package wordexplain

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import app.common.ImageLoader
import app.common.ScreenUtils
import app.databinding.AvatarImageBinding
import app.databinding.WorldWikiEntry1Binding
import app.ui.BaseListFragment
import app.ui.DialogBuilder
import app.ui.util.ClickGuard
import app.ui.util.DimenUtil
import app.ui.util.FragmentUtil
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.WordExplain
import com.welledor.onehttp.OneHttpClient

/**
 * 世界词条列表
 */
class WordExplainFragment : BaseListFragment<WordExplain, WorldWikiEntry1Binding>() {

    override val config = ListConfig().apply {
        itemLayoutId = R.layout.world_wiki_entry1
        autoRefresh = false
        backgroundColor = 4294440952L
        actionText = "世界词条"
    }

    /**
     * The dialog spans the full screen width and 55% of its height, so a 2000px-tall screen gives
     * 1100px. The image URL comes from the app config and is null when no config is loaded.
     * Tapping the title text dismisses the dialog.
     */
    private fun showTipsDialog() {
        DialogBuilder(activity, R.layout.avatar_image, object : DialogBuilder.ViewCallback<AvatarImageBinding> {
            override fun onViewCreated(binding: AvatarImageBinding, dialog: Dialog) {
                val context = requireContext()
                val app = App.getInstance()
                ImageLoader.loadImage(
                    context,
                    app.getConfig()?.word_explain_instruction_url,
                    binding.ivTips
                )
                binding.titleText.setOnClickListener {
                    dialog.dismiss()
                }
            }
        })
            .setGravity(Gravity.BOTTOM)
            .setWindowAnimations(R.style.BottomDialogAnimation)
            .setWidth(ScreenUtils.getScreenWidth())
            .setHeight((ScreenUtils.getScreenHeight() * 0.55).toInt())
            .setCancelable(true)
            .showDelayed()
    }

    /**
     * Returns the same ListConfig instance the base class reads, so changes made through it affect
     * the list.
     */
    fun getListConfig(): BaseListFragment.ListConfig = config

    override fun bindItem(
        item: WordExplain,
        binding: WorldWikiEntry1Binding,
        position: Int
    ) {
        // 设置条目间距
        val params = binding.llRoot.layoutParams as ViewGroup.MarginLayoutParams
        // Every row gets a 16dp top margin, and only the last row also gets a 16dp bottom margin.
        // With 10 items, only position 9 has both.
        params.setMargins(
            0,
            DimenUtil.dpToPx(16f),
            0,
            if (position == dataList.size - 1) DimenUtil.dpToPx(16f) else 0
        )
        // The changed params are assigned back so the view applies the new margins.
        binding.llRoot.layoutParams = params
        // 绑定名称、描述
        binding.tvName.text = item.word_explain?.entry_name
        // The NPC tag shows only when is_npc is exactly true; null or false hides it.
        binding.npcFlagTv.visibility = if (item.word_explain?.is_npc == true) View.VISIBLE else View.GONE
        binding.tvDesc.text = item.word_explain?.entry_desc

        // 点赞数量
        binding.tvLike.text = if (item.like_total == null || item.like_total == 0) FragmentUtil.getFragmentString(
            this@WordExplainFragment,
            R.string.like
        ) else item.like_total.toString()
        // The selected state marks a liked entry; a null is_like shows as not liked.
        binding.tvLike.isSelected = item.is_like == true

        ClickGuard.click(binding.tvLike, true) {
            // The state is flipped before the request, so the request sends the new like state
            // read from the view.
            binding.tvLike.isSelected = !binding.tvLike.isSelected
            OneHttpClient.instance.likeWordExplain(arrayOf(
                Pair("ai_user_id", arguments?.getString("AI_USER_ID")),
                Pair("id", item.word_explain?.id),
                Pair("is_like", binding.tvLike.isSelected)),
                onSuccess = {
                    item.is_like = binding.tvLike.isSelected
                    if (binding.tvLike.isSelected) {
                        // A null like_total counts as zero, so a like sets it to 1.
                        item.like_total = item.like_total?.plus(1) ?: 1
                    } else {
                        // Unliking leaves a null count as null. Going from 1 to 0 makes the text
                        // switch back to the like label.
                        item.like_total = item.like_total?.minus(1)
                    }
                    binding.tvLike.text = if ((item.like_total ?: 0) > 0) {
                        item.like_total.toString()
                    } else {
                        FragmentUtil.getFragmentString(
                            this@WordExplainFragment,
                            R.string.like
                        )
                    }
                }
            )
        }
    }

    // 列表底部的说明图标，点击弹出词条说明
    override fun createFooterView(parent: ViewGroup?): View? {
        // The footer is built only while the fragment is attached, has a context and its activity,
        // if any, is neither finishing nor destroyed.
        if (this@WordExplainFragment.isAdded &&
            this@WordExplainFragment.context != null &&
            (this@WordExplainFragment.activity == null || !this@WordExplainFragment.requireActivity().isFinishing && !this@WordExplainFragment.requireActivity().isDestroyed)
        ) {
            val linearLayout =
                LinearLayout(this@WordExplainFragment.requireContext())
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the row is full width and as tall as
            // the icon.
            linearLayout.layoutParams = LinearLayout.LayoutParams(-1, -2)
            val image = ImageView(this@WordExplainFragment.requireContext())
            image.setImageResource(R.drawable.zhushou)
            val lp = LinearLayout.LayoutParams(
                DimenUtil.dpToPx(52F),
                DimenUtil.dpToPx(52F)
            )
            // A 52dp box with 16dp padding on each side leaves 20dp for the drawable.
            image.setPadding(
                DimenUtil.dpToPx(16f),
                DimenUtil.dpToPx(16f),
                DimenUtil.dpToPx(16f),
                DimenUtil.dpToPx(16f)
            )
            // The negative bottom margin pulls the icon 16dp down past the row's bottom edge.
            lp.setMargins(0, 0, 0, DimenUtil.dpToPx(-16f))
            image.setLayoutParams(lp)
            linearLayout.gravity = Gravity.END
            image.setOnClickListener {
                showTipsDialog()
            }
            linearLayout.addView(image)
            return linearLayout
        }
        // When the guard fails, the activity is finished and no footer is returned.
        finishActivity()
        return null
    }

    override fun requestData(disableLoading: Boolean) {
        // The keyword is sent as the cursor. A null next_cursor becomes an empty pageTag. On
        // error, only the refresh indicator is stopped.
        OneHttpClient.instance.getWordExplainList(arrayOf(
            Pair("ai_user_id", arguments?.getString("AI_USER_ID")),
            Pair("cursor", keyword)),
            onSuccess = {
                pageTag = it.next_cursor.orEmpty()
                onDataLoaded(it.list)
            },
            onError = {
                finishRefreshing()
            }
        )
    }
}
