package com.welledor.huanhuan.ui.ai_info

import android.app.Dialog
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.UserToAiRelations
import app.databinding.DialogNameBinding

/**
 * Edits the name shown in the fragment and pushes it to the server.
 */
internal class MemoryNameDialogBinder(
    private val fragment: AIInfoMemoryFragment,
    private val relations: UserToAiRelations
) : BaseDialog.Binder<DialogNameBinding> {
    override fun onBind(
        binding: DialogNameBinding,
        dialog: Dialog
    ) {
        binding.bindNameDialog(dialog)
    }

    private fun DialogNameBinding.bindNameDialog(
        d: Dialog
    ) {
        title.text = "对我的称呼"
        edtName.hint = fragment.memoryBinding.tvName.hint
        edtName.setText(fragment.memoryBinding.tvName.text)
        landCancel.setOnClickListener {
            d.dismiss()
        }
        landSave.setOnClickListener {
            // The dialog is dismissed first, so saving empty input just closes it without changes.
            d.dismiss()
            if (edtName.text.isNullOrEmpty()) {
                return@setOnClickListener
            }
            fragment.memoryBinding.tvName.text = edtName.text.toString()
            // With no ai_user_id, the label changes locally but nothing is sent.
            relations.ai_user_id?.let { fragment.updateAiUserProfile(it, edtName.text.toString()) }
        }
    }

}
