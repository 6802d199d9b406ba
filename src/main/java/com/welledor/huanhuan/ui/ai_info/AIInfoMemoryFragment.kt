/*
 * Shows how an AI character sees the user: the name and gender it uses for them, and a list of
 * memory items that can each be starred or checked. loadData reads the arguments that newInstance
 * packed and fills the name and gender rows. It wires each row to its dialog and then requests the
 * memory list. The dialog binders write back through memoryBinding and updateAiUserProfile, while
 * star and check taps in the list go through updateAIMemory. Each list row is styled by
 * updateItemStyle both when it is bound and after every toggle.
 */
package com.welledor.huanhuan.ui.ai_info

import android.app.Activity
import android.graphics.Paint
import android.graphics.PorterDuff
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.welledor.huanhuan.App
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.Memory
import com.welledor.huanhuan.data.UserToAiRelations
import com.welledor.huanhuan.utils.LoginUtil
import app.common.SpUtils as SpUtil
import com.welledor.onehttp.OneHttpClient
import app.ui.BaseFragment
import app.ui.MessageAdapter as MemoryAdapter
import app.databinding.FragmentAiInfoMemoryBinding
import app.databinding.ItemAiMemoryBinding
import app.ui.util.DimenUtil as DensityUtils
import app.common.ScreenUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AIInfoMemoryFragment : BaseFragment<FragmentAiInfoMemoryBinding>(R.layout.fragment_ai_info_memory) {

    // Lets the dialog binders reach the fragment's view binding
    internal val memoryBinding: FragmentAiInfoMemoryBinding
        get() = binding

    companion object {
        /**
         * Packs the values loadData reads back; relations is stored as a Serializable, so
         * UserToAiRelations must be one, and a null value makes loadData skip the whole profile
         * and memory setup.
         */
        fun newInstance(aiName: String, version: Long, relationsBean: UserToAiRelations?) =
            AIInfoMemoryFragment().apply {
                arguments = bundleOf(
                    "aiName" to aiName,
                    "version" to version,
                    "relations" to relationsBean
                )
            }
    }

    override fun loadData() {
        arguments?.let {
            val aiName = it.getString("aiName")
            // The typed getSerializable exists only from API 33; older versions need the
            // deprecated untyped call plus a cast.
            val relations: UserToAiRelations? =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("relations", UserToAiRelations::class.java)
                } else {
                    @Suppress("DEPRECATION") it.getSerializable("relations") as UserToAiRelations?
                }
            // Without relations, neither row gets a hint or click handler and no memories are
            // requested.
            relations?.let {
                binding.tvName.hint = "${aiName}对我的称呼"
                binding.tvName.text = it.ai_define_user_name.orEmpty()
                binding.landName.setOnClickListener {
                    val dialog =
                        BaseDialog(
                            activity,
                            R.layout.dialog_name,
                            MemoryNameDialogBinder(this@AIInfoMemoryFragment, relations)
                            )
                        .setGravity(Gravity.CENTER)
                        .setWindowAnimations(0)
                        .setWidth(ScreenUtils.getScreenWidth() - DensityUtils.dp2px(32.0f))
                        .setCancelable(true)
                    dialog.show()
                }
                binding.tvGender.hint = "${aiName}对我的性别认知"
                // Gender 0 leaves the text empty so the hint shows; 1 shows 男 and any other
                // non-zero value shows 女.
                if (it.ai_define_user_gender != 0) {
                    binding.tvGender.text = if (it.ai_define_user_gender == 1) "男" else "女"
                }
                binding.tvGender.setOnClickListener {

                    val dialog = BaseDialog(
                        context as Activity?,
                        R.layout.dialog_gender,
                        GenderDialogBinder(
                            relations,
                            this@AIInfoMemoryFragment
                        )
                    ).setGravity(Gravity.BOTTOM)
                        .setCancelable(true)
                        .setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setWindowAnimations(R.style.BottomDialogAnimation)
                    dialog.show()
                }
                // getLong gives 0 when no version was put in the arguments.
                loadMemories(it.ai_user_id, arguments?.getLong("version"))
            }
        }
        // The tips banner shows until its close button is tapped once; the flag stored then keeps
        // it hidden on later visits.
        if (!SpUtil.getInstance().getBoolean("MEMORY_TIPS")) {
            binding.layoutTips.isVisible = true
            binding.ivTipsClose.setColorFilter(0x33151515)
            binding.ivTipsClose.setOnClickListener {
                binding.layoutTips.isGone = true
                SpUtil.getInstance().putBoolean("MEMORY_TIPS", true)
            }
        }

    }

    /**
     * All four pairs are always sent, and update_fields lists which of them are meant to change: a
     * non-blank name adds ai_define_user_name, and a gender other than 0 (null included) adds
     * ai_define_user_gender. For example, name 阿明 with the default gender 0 gives
     * [ai_define_user_name], and gender 2 with no name gives [ai_define_user_gender].
     */
    fun updateAiUserProfile(aiUserId: String, name: String? = null, gender: Int? = 0) {
        val updateFields = buildList {
            if (!name.isNullOrBlank()) add("ai_define_user_name")
            if (gender != 0) add("ai_define_user_gender")
        }
        OneHttpClient.getInstance().updateAiRelation(
            arrayOf(
                "ai_user_id" to aiUserId,
                "update_fields" to updateFields,
                "ai_define_user_name" to name,
                "ai_define_user_gender" to gender
            )
        , onSuccess = {
        })
    }

    /**
     * Sends the memory's full current state, both status (1 checked, 0 not) and is_aggravated,
     * whichever of the two was toggled.
     */
    private fun updateAIMemory(aiUserId: String?, memoryId: String?, status: Int, star: Boolean) {
        OneHttpClient.getInstance().updateAiMemory(
            arrayOf(
                "ai_user_id" to aiUserId,
                "memory_id" to memoryId,
                "status" to status,
                "is_aggravated" to star,
            )
        , onSuccess = {

        })
    }

    private fun loadMemories(aiUserId: String?, version: Long?) {
        // Requests with an empty cursor and builds a fresh adapter for each response, so every
        // call replaces the list rather than adding to it.
        OneHttpClient.getInstance().getAiMemory(
            arrayOf("ai_user_id" to aiUserId, "cursor" to "", "version" to version),
            { bean ->
                val memoryAdapter = MemoryAdapter(context, R.layout.item_ai_memory)
                binding.recyclerView.adapter = memoryAdapter
                binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
                memoryAdapter.setData(bean.memory_list?.toMutableList() as List<Any>?)
                memoryAdapter.setBinder { item, vb, _ ->
                    val data = item as Memory
                    val b = vb as ItemAiMemoryBinding
                    // Width is the screen width minus 32dp, the same margin the name dialog uses,
                    // and the text is limited to three lines.
                    b.tvContent.lineMaxWidth =
                        ScreenUtils.getScreenWidth() - DensityUtils.dp2px(32f)
                    b.tvContent.maxLines = 3
                    b.tvContent.openSuffixColor = 0xFF904ABA.toInt()
                    b.tvContent.closeSuffixColor = 0xFF904ABA.toInt()
                    b.tvContent.originalText = data.content
                    // Title is the mode label (0 gives 密聊; anything else, null included, gives 旁白)
                    // plus the creation date, with create_time taken by Date as epoch
                    // milliseconds.
                    b.tvTitle.text =
                        "${if (data.mode?.toInt() == 0) "密聊" else "旁白"} | ${
                            SimpleDateFormat(
                                "yyyy/MM/dd",
                                Locale.getDefault()
                            ).format(Date(data.create_time!!))
                        }"
                    // The selected state of the two icons is what the click handler and
                    // updateItemStyle read back as the item's state.
                    b.cbStar.isSelected = data.is_aggravated == true
                    b.cbCheck.isSelected = data.status?.toInt() == 1
                    updateItemStyle(b)
                    arrayOf(b.cbStar, b.cbCheck).forEach {
                        it.setOnClickListener {
                            // Guests are sent to login and the tapped icon stays as it was.
                            if (!App.getInstance().isLogin()) {
                                LoginUtil.toLogin(requireActivity())
                                return@setOnClickListener
                            }
                            // Only the tapped icon flips; status and is_aggravated are then
                            // rebuilt from both icons, so tapping check on a starred, unchecked
                            // item yields status 1 and is_aggravated true.
                            it.isSelected = !it.isSelected
                            data.status = if (b.cbCheck.isSelected) 1 else 0
                            data.is_aggravated = b.cbStar.isSelected
                            updateItemStyle(b)
                            updateAIMemory(
                                aiUserId,
                                data.memory_id,
                                if (b.cbCheck.isSelected) 1 else 0,
                                b.cbStar.isSelected
                            )
                        }
                    }
                }
            }
        )
    }

    /**
     * Each icon takes its own selected color or the shared grey, and checked memories are struck
     * through and faded.
     */
    private fun updateItemStyle(b: ItemAiMemoryBinding) {
        b.cbStar.setColorFilter(if (b.cbStar.isSelected) 0xFFF8D479.toInt() else 0xFF959595.toInt(), PorterDuff.Mode.SRC_ATOP)
        b.cbCheck.setColorFilter(if (b.cbCheck.isSelected) 0xFFE33B49.toInt() else 0xFF959595.toInt(), PorterDuff.Mode.SRC_ATOP)
        b.tvContent.paint.apply {
            isAntiAlias = true
            // Assigning flags replaces the whole set, so unchecking clears the strike-through that
            // an earlier call added.
            flags = if (b.cbCheck.isSelected) {
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            } else Paint.ANTI_ALIAS_FLAG
        }
        b.tvContent.setTextColor(if (b.cbCheck.isSelected) 0x59151515 else 0xFF151515.toInt())
    }

}
