/*
 * Shows and edits how an AI user addresses the current user (a name and a gender) and hosts the
 * list of that AI's memories. loadData reads the fragment arguments, fills B and C from the stored
 * relations, wires the two edit dialogs and the instruction dialog, and adds an
 * AIMemoryListFragment as a child. Each confirmed edit changes the on-screen text at once and then
 * sends updateAiUserInfo, whose empty callback means the shown value is not rolled back if the
 * server rejects it. The memory list is created only when relations are present, so
 * clearMemoryList depends on that path having run.
 */
package com.welledor.huanhuan.ui.ai_info.memory

import app.common.ImageLoader
import app.common.ScreenUtils as ScreenUtil
import app.ui.util.DimenUtil as DimenUtils
import app.ui.util.FragmentUtil as FragmentHelper
import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.view.Gravity
import android.view.View
import androidx.core.os.bundleOf
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.UserToAiRelations
import app.common.SpUtils as SharedPrefs
import com.welledor.onehttp.OneHttpClient
import app.ui.BaseFragment
import app.databinding.AiInfoMemoryBinding
import app.databinding.DialogGenderBinding
import app.databinding.AvatarImageBinding
import app.databinding.DialogNameEditBinding

class AIInfoMemoryFragment : BaseFragment<AiInfoMemoryBinding>(R.layout.F0) {

    /**
     * Assigned only inside loadData when relations were found, so any call to clearMemoryList
     * before that, or when relations were null, throws for an uninitialised lateinit property.
     */
    lateinit var memoryListFrag: AIMemoryListFragment

    companion object {
        /**
         * The relations object travels through the Bundle and is read back with getSerializable,
         * so UserToAiRelations has to stay Serializable.
         */
        fun newInstance(aiName: String, version: Long, relations: UserToAiRelations?) = AIInfoMemoryFragment().apply {
            arguments = bundleOf(
                "aiName" to aiName, "version" to version,
                "relations" to relations
            )
        }
    }

    override fun loadData() {
        binding.x.setOnClickListener {
            showInstructionDialog()
        }
        val name = arguments?.getString("aiName")
        // API 33 and above use the typed getSerializable overload. Older versions use the untyped
        // call plus a nullable cast. Both give null when the key is missing.
        val relations = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable(
            "relations",
            UserToAiRelations::class.java
        )
        else
            arguments?.getSerializable("relations") as UserToAiRelations?
        if (relations != null) {
            binding.B.setText(relations.ai_define_user_name ?: "")
            binding.y.setOnClickListener {
                showNameEditDialog(relations)
            }
            // 0 means no gender has been chosen yet
            if (relations.ai_define_user_gender != 0) {
                // Gender 1 picks string e2, and any other non-zero value picks d2. With 0 the text
                // is left as it is.
                binding.C.setText(
                    getString(
                        if (relations.ai_define_user_gender == 1) {
                            R.string.e2
                        } else {
                            R.string.d2
                        }
                    )
                )
            }
            binding.C.setOnClickListener {
                showGenderDialog(relations)
            }
            // Bundle.getLong gives 0 when the key is absent, so the list fragment then receives 0
            // and never sends a request, because it only loads when the version is above 0.
            val version: Long? = arguments?.getLong("version")
            memoryListFrag = AIMemoryListFragment().apply {
                arguments = bundleOf(
                    "AI_USER_ID" to relations.ai_user_id,
                    "EXTRA_DATA" to version
                )
            }
            // The list is placed in container E as a child of this fragment, which ties its
            // lifecycle to this screen.
            FragmentHelper.addFragment(this, R.id.E, memoryListFrag)
        }
        // The tip stays visible until it is tapped once. Storing MEMORY_TIPS as true keeps it
        // hidden on later visits.
        if (!SharedPrefs.instance.getBoolean("MEMORY_TIPS")) {
            binding.A.visibility = View.VISIBLE
            binding.w.setColorFilter(0x33151515)
            binding.w.setOnClickListener {
                binding.A.visibility = View.GONE
                SharedPrefs.instance.put("MEMORY_TIPS", true)
            }
        }
    }

    /**
     * Opens pre-filled with B's current text and hint. Cancel (y) only dismisses.
     */
    private fun showNameEditDialog(relations: UserToAiRelations) {
        BaseDialog(activity, R.layout.o,
            object : BaseDialog.OnCreateViewListener<DialogNameEditBinding> {
                override fun onViewCreated(dialogBinding: DialogNameEditBinding, dialog: Dialog) {
                    dialogBinding.A.text = getString(R.string.C)
                    dialogBinding.v.hint = binding.B.hint
                    dialogBinding.v.setText(binding.B.text)
                    dialogBinding.y.setOnClickListener {
                        dialog.dismiss()
                    }
                    dialogBinding.z.setOnClickListener {
                        dialog.dismiss()
                        // Empty input closes the dialog without changing anything. Any non-empty
                        // text, even all spaces, is copied into B, but updateAiUserInfo leaves a
                        // blank name out of update_fields.
                        if (!dialogBinding.v.text.isNullOrEmpty()) {
                            binding.B.setText(dialogBinding.v.text.toString())
                            // With no ai_user_id, the new name is shown locally but nothing is
                            // sent.
                            relations.ai_user_id?.let {
                                updateAiUserInfo(it, dialogBinding.v.text.toString())
                            }
                        }
                    }
                }
            })
            .setGravity(Gravity.CENTER)
            .setWindowAnimations(0)
            .setWidth(ScreenUtil.screenWidth() - DimenUtils.dpToPx(32f))
            .setCancelable(true)
            .showDelayed()
    }

    /**
     * Bottom sheet at full width, with a height of 55% of the screen; for example, a 2000 px
     * screen gives 1100 px. A null appConfig hands a null URL to ImageLoader.
     */
    private fun showInstructionDialog() {
        BaseDialog(activity, R.layout.avatar_image,
            object : BaseDialog.OnCreateViewListener<AvatarImageBinding> {
                override fun onViewCreated(dialogBinding: AvatarImageBinding, dialog: Dialog) {
                    val instructionUrl = App.instance.appConfig?.ai_memory_instruction_url
                    ImageLoader.loadImage(requireContext(), instructionUrl, dialogBinding.ivTips)
                    dialogBinding.titleText.setOnClickListener { dialog.dismiss() }
                }
            })
            .setGravity(Gravity.BOTTOM)
            .setWindowAnimations(R.style.c)
            .setWidth(ScreenUtil.screenWidth())
            .setHeight((ScreenUtil.screenHeight() * 0.55).toInt())
            .setCancelable(true)
            .showDelayed()
    }

    /**
     * Both buttons share one listener. The view id decides the gender code sent and the text
     * shown, then the dialog closes whether or not a request went out.
     */
    private fun showGenderDialog(relations: UserToAiRelations) {
        BaseDialog(context as Activity?, R.layout.s,
            object : BaseDialog.OnCreateViewListener<DialogGenderBinding> {
                override fun onViewCreated(dialogBinding: DialogGenderBinding, dialog: Dialog) {
                    val genderViews = listOf(dialogBinding.btnMale, dialogBinding.btnFemale)
                    genderViews.forEach { genderBtn ->
                        genderBtn.setOnClickListener {
                            relations.ai_user_id?.let {
                                updateAiUserInfo(
                                    it,
                                    ai_define_user_gender = when (genderBtn.id) {
                                        R.id.btn_male -> 1
                                        R.id.btn_female -> 2
                                        else -> -1

                                    }
                                )
                                // The label is updated only when ai_user_id exists, the same
                                // condition as the request.
                                binding.C.setText(
                                    getString(
                                        if (genderBtn.id == R.id.btn_male) {
                                            R.string.e2
                                        } else {
                                            R.string.d2
                                        }
                                    )
                                )
                            }
                            dialog.dismiss()
                        }
                    }
                    dialogBinding.btnCancel.setOnClickListener {
                        dialog.dismiss()
                    }
                }
            })
            .setGravity(Gravity.BOTTOM)
            .setCancelable(true)
            .setWidth(-1)
            .setWindowAnimations(R.style.d)
            .showDelayed()
    }

    /**
     * Clears both labels and the list in place. The stored relations and the server data are left
     * unchanged.
     */
    fun clearMemoryList() {
        binding.B.text = ""
        binding.C.text = ""
        memoryListFrag.clearList()
    }

    /**
     * update_fields lists only the values that were really supplied. For example, a name edit
     * calls ("id", "Ann") with gender defaulting to 0, which gives ["ai_define_user_name"]. A
     * gender pick calls with name null and gender 2, which gives ["ai_define_user_gender"].
     */
    fun updateAiUserInfo(aiUserId: String, name: String? = null, ai_define_user_gender: Int? = 0) {
        val updateFields = mutableListOf<String>()
        if (!name.isNullOrBlank()) {
            updateFields.add("ai_define_user_name")
        }
        if (ai_define_user_gender != 0) {
            updateFields.add("ai_define_user_gender")
        }
        // Every field is sent on every call, including a null name or a gender of 0. update_fields
        // tells the server which of them to apply.
        OneHttpClient.instance.updateRequest(
            arrayOf(
                "ai_user_id" to aiUserId,
                "update_fields" to updateFields,
                "ai_define_user_name" to name,
                "ai_define_user_gender" to ai_define_user_gender
            ),
            {}
        )
    }
}
