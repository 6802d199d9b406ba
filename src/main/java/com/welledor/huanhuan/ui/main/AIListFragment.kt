/*
 * Lists AI users with the item_ai row layout, filling each row from an AIUserInfo and opening
 * AIInfoFragment when a row is tapped. requestData always asks for page 1, on refresh or not, and
 * hands the mapped list to onDataLoaded. Entries without ai_user_info become default AIUserInfo
 * objects.
 */
package com.welledor.huanhuan.ui.main

import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.ui.BaseListFragment
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.AIUserInfo
import com.welledor.huanhuan.ui.ai_info.AIInfoFragment
import com.welledor.onehttp.OneHttpClient
import app.databinding.ItemAiBinding
import app.common.ImageLoader
import app.ui.util.DimenUtil
import app.ui.util.Navigator

class AIListFragment : BaseListFragment<AIUserInfo,ItemAiBinding>() {
    fun getListConfig(): ListConfig {
        return config
    }
    override val config = ListConfig().apply {
        itemLayoutId = R.layout.item_ai
    }

    override fun bindItem(item: AIUserInfo, binding: ItemAiBinding, position: Int) {
        val params = binding.rlRoot.layoutParams as ViewGroup.MarginLayoutParams
        // The first row gets an 8dp top margin and later rows 12dp; the params are reassigned so
        // the new margin takes effect.
        params.setMargins(0, DimenUtil.dp2px(if (position == 0) 8F else 12F), 0, 0)
        binding.rlRoot.layoutParams = params
        ImageLoader.load(requireContext(),item.image_reference_map,binding.ivAi)

        binding.tvName.text = item.name
        binding.tvChatTotal.text = item.chat_total.toString()
        binding.tvNarrationTotal.text = item.narration_total.toString()
        binding.tvWordExplainTotal.text = item.word_explain_total.toString()
        binding.tvRoleDesc.text = item.role_desc_for_public

        ImageLoader.loadCircle(context,item.author_head_pic,binding.ivAuthorAvatar)
        // Appends a fixed creator label to the publisher name.
        binding.tvPublisher.text = item.publisher + " 创作"
        binding.tvPlaceholder.text = "0000000"

        // An empty listener makes the button clickable, so taps on it are handled there and not by
        // the row's click handler.
        binding.btnNoop.setOnClickListener { }

        binding.rlRoot.setOnClickListener {
            // Opens the detail screen for this item's ai_user_id with the talk button shown.
            Navigator.go(
                this,
                AIInfoFragment::class.java.canonicalName,
                bundleOf("AI_USER_ID" to item.ai_user_id, "SHOW_TALK_BTN" to true)
            )
        }
    }


    override fun requestData(isRefresh: Boolean) {
        OneHttpClient.instance.getAiUserList(
            arrayOf("page" to 1),
            onSuccess = {
                onDataLoaded(it.list.orEmpty().map { it.ai_user_info ?: AIUserInfo() })
            })
    }
}
