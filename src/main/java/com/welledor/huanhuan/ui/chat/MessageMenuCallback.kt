package com.welledor.huanhuan.ui.chat

import android.app.Dialog
import android.view.Gravity
import android.view.View
import app.common.AppHelper
import app.common.ScreenUtils
import app.databinding.BaseTextQuadBinding
import app.ui.DialogBuilder
import app.ui.util.DimenUtil
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.Message

/**
 * The menu of an AI message, opened from its "我来说" link: copy the message, edit it in the edit dialog, or cancel.
 */
class MessageMenuCallback(
    private val message: Message,
    private val fragment: AIChatFragment
) : DialogBuilder.ViewCallback<Any> {
    override fun onViewCreated(viewBinding: Any, dialog: Dialog) {
        val menu = viewBinding as BaseTextQuadBinding
        menu.textButton.setOnClickListener {
            dialog.dismiss()
            AppHelper.copyToClipboard(message.content)
        }
        menu.textOne.setOnClickListener {
            dialog.dismiss()
            DialogBuilder(fragment.activity, R.layout.dialog_chat_edit_msg, EditMessageDialogListener(message, fragment))
                .setGravity(Gravity.CENTER)
                .setWidth(ScreenUtils.getScreenWidth() - DimenUtil.dp2px(32.0f))
                .setCancelable(true)
                .showDelayed()
        }
        menu.textTwo.visibility = View.GONE
        menu.textThree.setOnClickListener { dialog.dismiss() }
    }
}
