/*
 * Shows and edits how the user is described to one AI user: nickname, gender and persona. It reads
 * them from a serialized UserToAiRelations argument and hosts a MemoryListFragment for that AI
 * user. loadData fills the views from the argument and wires each view to a dialog. The nickname
 * input, SexPickerDialogHolder and PersonaDialogHolder each write the new value into this
 * fragment's views and call updateAiUserProfile, which sends it through OneHttpClient. A one-time
 * tips banner is gated by the MEMORY_TIPS preference.
 */
package app.memory

import android.app.Activity
import android.app.Dialog
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.common.ImageLoader
import app.common.ScreenUtils
import app.common.SpUtils
import app.databinding.AvatarImageBinding
import app.databinding.GridCardBindingBase
import app.databinding.SearchBarBindingBase
import app.databinding.TextTabsBaseBinding
import app.dialog2.AppDialogs
import app.ui.BaseFragment
import app.ui.DialogBuilder
import app.ui.util.ClickGuard.clickGuard
import app.ui.util.FragmentUtil
import app.ui.util.ToastUtil
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.data.UserToAiRelations
import com.welledor.onehttp.OneHttpClient
import app.util.BundleUtils

class AiUserInfoFragment : BaseFragment<GridCardBindingBase>(R.layout.g2) {
    /**
     * Assigned only in loadData when the relations argument is present; until then
     * clearMemoryInput's try block absorbs the access error from this lateinit property.
     */
    lateinit var memoryFragment: MemoryListFragment
    /**
     * Empties the nickname and gender labels and the memory list; the persona label is left
     * unchanged.
     */
    fun clearMemoryInput() {
        binding.textFirst.text = ""
        binding.tvSexDesc.text = ""
        try {
            memoryFragment.clearList()
        } catch (e: Exception) {
        }

    }

    override fun loadData() {
        // Opens the tips sheet at full screen width and 55% of screen height, e.g. a 2000 px tall
        // screen gives a 1100 px sheet.
        binding.imageSecond.setOnClickListener {
            DialogBuilder(
                activity,
                R.layout.avatar_image,
                MemoryTipsDialogHolder(fragment = this)
            )
                .setGravity(Gravity.BOTTOM)
                .setWindowAnimations(R.style.d)
                .setWidth(ScreenUtils.screenWidth())
                .setHeight((ScreenUtils.screenHeight() * 0.55).toInt())
                .setCancelable(true)
                .showDelayed()
        }
        arguments?.let {
            // API 33 and later use the typed getSerializable; older levels cast with as?, so a
            // value of another type becomes null and the whole block below is skipped.
            val relations: UserToAiRelations? = if (android.os.Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("relations", UserToAiRelations::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable("relations") as? UserToAiRelations
            }
            if (relations != null) {
                binding.textFirst.text = relations.ai_define_user_name?:""
                // Input is prefilled with the current nickname and capped at 10 characters; blank
                // input returns early, so neither the label nor the server changes.
                binding.llNickname.clickGuard(true) {
                    AppDialogs.showInputDialog(
                        activity = requireActivity(),
                        title = FragmentUtil.getFragmentString(this,R.string.W0),
                        hint = binding.textFirst.hint.toString(),
                        beforeText = binding.textFirst.text.toString(),
                        maxLength = 10,
                        cancelText = "取消",
                        confirmText = "确定",
                        callback = { _, _, text ->
                            if (text.isBlank()) {
                                return@showInputDialog
                            }
                            // 更新昵称
                            binding.textFirst.text = text
                            relations.ai_user_id?.let {
                                // Only name is passed, so sex keeps its default of 0 and gender is
                                // not listed in update_fields.
                                updateAiUserProfile(it, name = text)
                            }

                        },
                    )
                }
                // Gender 0 leaves the label empty; 1 shows b1 and any other non-zero value shows
                // a1, the same mapping the sex picker uses.
                if (relations.ai_define_user_gender != 0) {
                    binding.tvSexDesc.text =if (relations.ai_define_user_gender==1) FragmentUtil.getFragmentString(this,R.string.b1) else  getString(
                        R.string.a1
                    )
                }
                // The picker gets this same relations object and the fragment, so it can update
                // the label and the server directly.
                binding.tvSexDesc.clickGuard(true) {
                    DialogBuilder(
                        context as Activity?,
                        R.layout.z,
                        SexPickerDialogHolder(relations, fragment = this)
                    )
                        .setGravity(Gravity.BOTTOM)
                        .setCancelable(true)
                        .setWidth(WindowManager.LayoutParams.MATCH_PARENT) // 自适应屏幕宽度
                        .setWindowAnimations(R.style.e)
                        .showDelayed()
                }
                binding.tvWhoAmIDesc.text = relations.ai_define_user_persona?:""
                binding.tvWhoAmIDesc.clickGuard(true) {
                    DialogBuilder(
                        context as Activity?,
                        R.layout.x,
                        PersonaDialogHolder(
                            fragment = this,
                            relations = relations
                        )
                    )
                        .setGravity(Gravity.BOTTOM)
                        .setWidth(ScreenUtils.screenWidth())
                        .setWindowAnimations(R.style.d)
                        .showDelayed()
                }


                // Bundle.getLong yields 0 when "version" is absent; the value is forwarded to the
                // memory list as EXTRA_DATA.
                val version = arguments?.getLong("version")
                val memoryListFragment = MemoryListFragment()
                memoryListFragment.arguments = BundleUtils.bundleOf(
                    "AI_USER_ID" to relations.ai_user_id,
                    "EXTRA_DATA" to version,
                    "EXTRA_TYPE" to 0
                )
                // Stored before the fragment is added, so clearMemoryInput can reach the list from
                // here on.
                memoryFragment = memoryListFragment
                FragmentUtil.addFragment(this, R.id.u0, memoryListFragment)

            }
        }
        // The banner shows while MEMORY_TIPS reads false; tapping imageFirst hides it and stores
        // true, so later loads skip it.
        if (!SpUtils.instance.getBoolean("MEMORY_TIPS")) {
            binding.blLinearThird.visibility = View.VISIBLE
            binding.imageFirst.setColorFilter(0x33151515)
            binding.imageFirst.setOnClickListener {
                binding.blLinearThird.visibility = View.GONE
                SpUtils.instance.putBoolean("MEMORY_TIPS", true)
            }
        }
    }

    fun updateAiUserProfile(
        aiUserId: String,
        name: String? = null,
        sex: Int? = 0,
        whoami: String? = null
    ) {
        // Lists only the fields that carry a value, e.g. name "Kai", sex 0 and whoami null give
        // ["ai_define_user_name"]. All five pairs are still sent, nulls included; update_fields
        // tells the server which ones apply.
        val fieldsToUpdate = mutableListOf<String>().apply {
            if (!name.isNullOrBlank()) add("ai_define_user_name")
            if (sex != 0) add("ai_define_user_gender")
            if (!whoami.isNullOrBlank()) add("ai_define_user_persona")
        }

        // The success callback does nothing: callers have already written the new value into the
        // views, so nothing is refreshed here.
        OneHttpClient.instance.updateAiRelation(
            arrayOf("ai_user_id" to aiUserId,
            "update_fields" to fieldsToUpdate,
            "ai_define_user_name" to name,
            "ai_define_user_gender" to sex,
            "ai_define_user_persona" to whoami)
        , onSuccess = { _: User ->
        })
    }

    /**
     * Fills the tips sheet with the image at the app config's ai_memory_instruction_url; tapping
     * titleText dismisses the sheet.
     */
    class MemoryTipsDialogHolder(
        private val fragment: AiUserInfoFragment
    ) : DialogBuilder.ViewCallback<AvatarImageBinding> {

        override fun onViewCreated(binding: AvatarImageBinding, dialog: Dialog) {
            val context = fragment.requireContext()
            ImageLoader.loadWithCallback(
                context,
                App.instance.config?.ai_memory_instruction_url,
                binding.ivTips
            )
            binding.titleText.setOnClickListener {
                dialog.dismiss()
            }
        }
    }

    class SexPickerDialogHolder(
        private val relations: UserToAiRelations,
        private val fragment: AiUserInfoFragment
    ) : DialogBuilder.ViewCallback<TextTabsBaseBinding> {

        /**
         * secondButton and thirdButton share one listener that maps the view id to a gender.
         * firstButton only dismisses the dialog.
         */
        override fun onViewCreated(binding: TextTabsBaseBinding, dialog: Dialog) {
            listOf(binding.secondButton, binding.thirdButton)
                .forEach {
                    it.setOnClickListener { view ->
                        relations.ai_user_id?.let {
                            // Runs only when ai_user_id is set. Otherwise neither the server nor
                            // the label changes, but the dialog still dismisses.
                            fragment.updateAiUserProfile(
                                it,
                                sex = when (view.id) {
                                    // the second button maps to gender 1 and the third to gender 2, matching the
                                    // labels chosen below: the second shows b1, any other button shows a1.
                                    R.id.second_button -> 1
                                    R.id.third_button -> 2
                                    else -> -1
                                }
                            )
                            // The label follows the id just chosen: second_button gives b1,
                            // third_button gives a1.
                            fragment.binding.tvSexDesc.text =
                                if (view.id ==R.id.second_button) FragmentUtil.getFragmentString(fragment,R.string.b1) else fragment.getString(
                                    R.string.a1
                                )
                        }

                        dialog.dismiss()
                    }
                }
            binding.firstButton.setOnClickListener { dialog.dismiss() }
        }
    }

    /**
     * Edits the persona text in a bottom sheet. The text is prefilled from the fragment's current
     * label and must be non-blank once trimmed before it is saved.
     */
    class PersonaDialogHolder(
        private val fragment: AiUserInfoFragment,
        private val relations: UserToAiRelations
    ) : DialogBuilder.ViewCallback<SearchBarBindingBase> {

        override fun onViewCreated(binding: SearchBarBindingBase, dialog: Dialog) {
            binding.etEdit.setText(fragment.binding.tvWhoAmIDesc.text.toString())
            // The watcher is attached after the prefill, so the counter first updates on the next
            // edit, not for the prefilled text.
            binding.etEdit.addTextChangedListener(CharacterCountWatcher(binding))
            // titleText clears the input; its new length goes to the counter.
            binding.titleText.setOnClickListener { binding.etEdit.setText("") }
            binding.actionText.setOnClickListener {
                // Whitespace-only input shows toast z2 and keeps the dialog open.
                if (binding.etEdit.text.toString().trim().isBlank()) {
                    ToastUtil.toastShort(this, FragmentUtil.getFragmentString(fragment,R.string.z2))
                    return@setOnClickListener
                }
                // The trimmed text goes to the label first, then the dialog closes, then the same
                // trimmed text is sent as whoami. sex stays 0, so only the persona is listed in
                // update_fields.
                fragment.binding.tvWhoAmIDesc.text =
                    binding.etEdit.text.toString().trim()

                dialog.dismiss()
                relations.ai_user_id?.let {
                    fragment.updateAiUserProfile(it, whoami = binding.etEdit.text.toString().trim())
                }
            }
        }

        /**
         * Only afterTextChanged does work; the other two callbacks are required by TextWatcher.
         */
        private class CharacterCountWatcher(private val binding: SearchBarBindingBase) : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Shows the current length over 200, e.g. 37 characters gives "37/200"; the
                // counter does not limit input itself.
                binding.hintText.text = String.format("%d/200", binding.etEdit.text?.length)
            }
        }
    }
}
