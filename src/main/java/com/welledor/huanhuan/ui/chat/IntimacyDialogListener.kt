/*
 * Fills the intimacy dialog from the fragment's AI user info. The relation level picks which of
 * two header texts is shown. Each intimacy threshold above that level becomes a degree tag in the
 * tag layout. The action text only closes the dialog.
 */
package com.welledor.huanhuan.ui.chat

import android.app.Dialog
import android.view.View
import androidx.databinding.DataBindingUtil
import com.welledor.huanhuan.R
import app.common.ScreenUtils
import app.databinding.ItemInfoBinding
import app.databinding.LayoutTitleBinding
import app.ui.DialogBuilder
import app.ui.util.DimenUtil

/**
 * A class that implements the ViewCallback interface.
 * It binds the intimacy dialog: the current level state and the intimacy levels above it.
 *
 */
class IntimacyDialogListener(private val fragment: AIChatFragment) :
    DialogBuilder.ViewCallback<Any> {
    /**
     * This method binds the dialog view.
     */
    override fun onViewCreated(viewBinding: Any, dialog: Dialog) {
        bindIntimacyDialog(viewBinding as ItemInfoBinding, dialog)
    }

    fun bindIntimacyDialog(dialogBinding: ItemInfoBinding, dialog: Dialog) {
        // A blank or missing level becomes "0"; a non-numeric level makes the later toInt throw.
        val level = if (fragment.getAiUserFullInfo()?.user_to_ai_relations?.level.isNullOrBlank()) "0"
        else fragment.getAiUserFullInfo()?.user_to_ai_relations?.level

        // The cutoff is inclusive: level 99 shows the title and level 100 the subtitle.
        if ((level?.toInt() ?: 0) >= 100) {
            dialogBinding.subtitleText.visibility = View.VISIBLE
        } else {
            dialogBinding.titleText.visibility = View.VISIBLE
        }

        fragment.getAiUserFullInfo()?.intimacy_list?.forEach {
            // The level is worked out again with the same blank-to-0 rule. Only strictly greater
            // values pass, so at level 30 the thresholds 10, 30 and 50 give one 50° tag.
            it.values
                .filter { v ->
                    v > (
                            if (fragment.getAiUserFullInfo()?.user_to_ai_relations?.level.isNullOrBlank()) "0"
                            else fragment.getAiUserFullInfo()?.user_to_ai_relations?.level
                        )?.toInt()!!
                }
                .forEach { h ->
                    val tagBinding = DataBindingUtil.inflate<LayoutTitleBinding>(
                        fragment.layoutInflater, R.layout.layout_title, null, false
                    )
                    val text = "${h}°"
                    tagBinding.textView.text = text
                    dialogBinding.tagLayout.addView(tagBinding.root)
                    val linearLayoutLayoutParams = tagBinding.blLinearLayout.layoutParams
                    // Each tag takes a fifth of the screen width less 104dp; on a 1080px screen at
                    // 3x density that is (1080 - 312) / 5 = 153px.
                    linearLayoutLayoutParams.width = (ScreenUtils.getScreenWidth() - DimenUtil.dpToPx(104.0f)) / 5
                    tagBinding.blLinearLayout.layoutParams = linearLayoutLayoutParams
                }
        }

        /**
         * Dismisses the Dialog when clicked.
         */
        dialogBinding.actionText.setOnClickListener {
            dialog.dismiss()
        }
    }
}
