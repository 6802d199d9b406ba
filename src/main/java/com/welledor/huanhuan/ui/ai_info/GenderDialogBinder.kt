package com.welledor.huanhuan.ui.ai_info

import android.app.Dialog
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.UserToAiRelations
import app.databinding.DialogGenderBinding

/**
 * Lets the user pick male (1) or female (2), matching the codes the fragment displays.
 */
internal class GenderDialogBinder(
    private val relations: UserToAiRelations,
    private val fragment: AIInfoMemoryFragment
) : BaseDialog.Binder<DialogGenderBinding> {
    override fun onBind(
        binding: DialogGenderBinding,
        dialog: Dialog
    ) {
        binding.bindGenderDialog(dialog)
    }

    private fun DialogGenderBinding.bindGenderDialog(
        d: Dialog
    ) {
        arrayOf(btnMale, btnFemale).forEach {
            it.setOnClickListener { _ ->
                relations.ai_user_id?.let {id ->
                    fragment.updateAiUserProfile(id, gender = when(it.id){
                        R.id.btn_male -> 1
                        R.id.btn_female -> 2
                        else -> return@setOnClickListener
                    })
                    // The label is set right after the request is issued, without waiting for a
                    // response.
                    fragment.memoryBinding.tvGender.text = if (it.id == R.id.btn_male) "男" else "女"
                }
                d.dismiss()
            }
        }
        btnCancel.setOnClickListener {
            d.dismiss()
        }
    }


}
