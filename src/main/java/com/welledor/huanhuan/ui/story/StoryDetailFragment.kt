/*
 * Shows one story's detail page: loadData requests the narration by the EXTRA_ID argument and
 * fills every view inside that request's success callback. Related AI users, NPCs, world tags,
 * tags and related words become chip views built by genLabelView and appended to their containers.
 * The like and chat buttons each capture the same response object and write back to it
 * (like_total, is_chat_narration), so later taps see the updated values. The chat button chooses
 * among three request chains by comparing is_chat_narration and has_chat_narration, and every
 * successful chain ends by opening AIViewerFragment in story mode.
 */
package com.welledor.huanhuan.ui.story

import app.common.ImageLoader
import app.common.ScreenUtils as ScreenUtil
import app.ui.util.Navigator as AppRouter
import app.ui.util.DimenUtil as DimenUtils
import app.ui.util.ToastUtil
import app.ui.util.ClickGuard as ViewHelper
import app.util.BundleUtils as BundleUtil
import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.gyf.immersionbar.ImmersionBar
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.ui.ai_info.AIInfoFragment
import com.welledor.huanhuan.ui.chat.AIViewerFragment
import com.welledor.huanhuan.ui.main.mine.PersonalPageFragment
import com.welledor.huanhuan.utils.DialogUtil
import com.welledor.onehttp.OneHttpClient
import app.ui.BaseFragment
import app.databinding.DialogShareBinding
import app.databinding.StoryDetailBinding

/**
 * All work starts in loadData, and every view, listener and request after the first is set up
 * inside the detail request's onSuccess callback, so nothing is bound until that response arrives.
 */
class StoryDetailFragment : BaseFragment<StoryDetailBinding>(R.layout.story_detail) {

    /**
     * Sets the status bar to dark font and fitsSystemWindows before the request is sent, then
     * loads the story detail.
     */
    override fun loadData() {
        ImmersionBar.with(this, false).apply {
            statusBarDarkFont(true, 0.2f)
            fitsSystemWindows(true)
            init()
        }

        // The id is read with Bundle.getInt, which gives 0 when EXTRA_ID is absent; if arguments
        // is null the pair carries null instead.
        OneHttpClient.instance.getNarrationDetail(
            arrayOf("id" to arguments?.getInt("EXTRA_ID")),
            onSuccess = { data ->
                binding.property.text = data.narration?.title
                binding.storyContent.text = data.narration?.content
                ImageLoader.loadImage(requireActivity(), data.ai_user?.head_pic, binding.ivAvatarAi)
                ImageLoader.loadIcon(requireActivity(), data.ai_model?.icon, binding.ivModelIcon)

                ViewHelper.bindClick(binding.ivAvatarAi) {
                    // Opens the AI user's info page with SHOW_TALK_BTN true; the same bundle shape
                    // is reused for related AI user chips below.
                    AppRouter.navigate(
                        this,
                        AIInfoFragment::class.java.canonicalName,
                        BundleUtil.bundleOf(
                            "AI_USER_ID" to data.ai_user?.ai_user_id,
                            "SHOW_TALK_BTN" to true
                        )
                    )
                }

                binding.aiName.text = data.ai_user?.name
                binding.characterProperty.text = data.narration?.reply
                if (!data.rel_ai_user.isNullOrEmpty()) {
                    // Each related AI user becomes a chip with its head_pic and a click that opens
                    // that user's AIInfoFragment; name is passed through toString, so a null name
                    // shows as the text "null".
                    data.rel_ai_user?.forEach {
                        binding.labelContainer.addView(
                            genLabelView(
                                it.name.toString(),
                                it.head_pic,
                                {
                                    AppRouter.navigate(
                                        this,
                                        AIInfoFragment::class.java.canonicalName,
                                        BundleUtil.bundleOf(
                                            "AI_USER_ID" to it.ai_user_id,
                                            "SHOW_TALK_BTN" to true
                                        )
                                    )
                                }
                            )
                        )
                    }
                }
                if (!data.rel_npc.isNullOrEmpty()) {
                    // NPC chips use genLabelView's defaults: no icon and a null click, so tapping
                    // them runs bindClick but does nothing.
                    data.rel_npc?.forEach {
                        binding.labelContainer.addView(genLabelView(it.name.toString()))
                    }
                }
                if (binding.labelContainer.childCount == 0) {
                    // The related-role heading is hidden only when labelContainer has no children
                    // after both lists ran, for example when rel_ai_user and rel_npc are both null
                    // or empty.
                    binding.tvRelRole.visibility = View.GONE
                }

                if (!data.narration?.world_tags.isNullOrEmpty()) {
                    // Blank entries are skipped, but the heading is hidden only for a null or
                    // empty list, so a list like [" "] keeps tvWorldTag visible with no chips
                    // under it.
                    data.narration?.world_tags?.forEach {
                        if (!it.isBlank()) {
                            binding.worldTagContainer.addView(genLabelView(it))
                        }
                    }
                } else {
                    binding.tvWorldTag.visibility = View.GONE
                }

                if (!data.narration?.tags.isNullOrEmpty()) {
                    // Tags are filtered for blanks like world tags, but no heading visibility is
                    // changed here.
                    data.narration?.tags?.forEach {
                        if (!it.isBlank()) {
                            binding.tagContainer.addView(genLabelView(it))
                        }
                    }
                }

                if (!data.narration?.rel_words.isNullOrEmpty()) {
                    // Related words are added as they come, without the blank check used for the
                    // tag lists.
                    data.narration?.rel_words?.forEach {
                        binding.wordContainer.addView(genLabelView(it))
                    }
                }

                ImageLoader.loadImage(requireActivity(), data.user?.head_url, binding.ivAvatarUser)
                ViewHelper.bindClick(binding.ivAvatarUser) {
                    // Opens the author's personal page, passing the user id under EXTRA_ID, the
                    // same key this fragment reads its own id from.
                    AppRouter.navigate(this, PersonalPageFragment::class.java.canonicalName,
                        BundleUtil.bundleOf(
                            "EXTRA_ID" to data.user?.user_id
                        )
                    )
                }
                binding.nick.text = data.user?.name
                binding.time.text = " · ${data.narration?.create_time}"
                binding.tvLike.text = if (data.like_total == 0) {
                    // The placeholder text shows only when like_total is exactly 0; any other
                    // value is shown through toString.
                    getString(R.string.like_desc)
                } else {
                    data.like_total.toString()
                }
                binding.tvLike.isSelected = data.is_like == true
                binding.tvLike.setOnClickListener {
                    // The selection flips before the request, and is_like sends the new state;
                    // onError flips it back, so the count text changes only after a successful
                    // request.
                    binding.tvLike.isSelected = !binding.tvLike.isSelected
                    OneHttpClient.instance.likeNarration(
                        arrayOf("ai_user_id" to data.ai_user?.ai_user_id,
                        "id" to data.narration?.id,
                        "is_like" to binding.tvLike.isSelected),
                        onSuccess = {
                            data.like_total = if (binding.tvLike.isSelected) {
                                // A null like_total counts as zero, so a like sets it to 1.
                                data.like_total?.plus(1) ?: 1
                            } else {
                                // Unliking subtracts one and a null count stays null; the text
                                // below then treats null as 0, so for example 1 becomes 0 and the
                                // placeholder string appears.
                                data.like_total?.minus(1)
                            }
                            binding.tvLike.text = if ((data.like_total ?: 0) > 0) {
                                // Example: like_total 4 and a successful like give 5, which is
                                // shown as "5".
                                data.like_total.toString()
                            } else {
                                getString(R.string.like_desc)
                            }
                        },
                        onError = {
                            binding.tvLike.isSelected = !binding.tvLike.isSelected
                        }
                    )
                }
                binding.tvSend.text = "${data.send_total}${getString(R.string.send_desc)}"
                binding.btnChat.text = if (data.is_chat_narration == true) {
                    // Button text follows is_chat_narration; it is set to continue_chat again
                    // after any chat chain succeeds.
                    getString(R.string.continue_chat)
                } else {
                    getString(R.string.begin_chat)
                }
                binding.btnChat.setOnClickListener {
                    // This branch runs when a story chat is already active, or when no chat exists
                    // at all; if both flags are null, neither branch matches and the tap does
                    // nothing. The message dialog stays open until the request chain ends.
                    if (data.is_chat_narration == true || data.has_chat_narration == false) {
                        val dialog = DialogUtil.showMessageDialog(
                            requireActivity(),
                            getString(R.string.story_init_chat_tip)
                        )
                        // With no chat yet, a chat room is created first with is_machine true, and
                        // startChatNarration runs only from its onSuccess; a failure at either
                        // step shows story_chat_failed and closes the dialog.
                        if (data.has_chat_narration == false) {
                            OneHttpClient.instance.createChatRoom(
                                arrayOf(Pair("ai_user_id", data.ai_user?.ai_user_id),
                                "is_machine" to true),
                                onSuccess = {
                                    OneHttpClient.instance.startChatNarration(
                                        arrayOf("ai_user_id" to data.ai_user?.ai_user_id,
                                        "id" to data.narration?.id),
                                        onSuccess = {
                                            dialog.dismiss()
                                            data.is_chat_narration = true
                                            binding.btnChat.text = getString(R.string.continue_chat)
                                            AppRouter.navigate(
                                                this,
                                                AIViewerFragment::class.java.canonicalName,
                                                BundleUtil.bundleOf(
                                                    "AI_USER_ID" to data.ai_user?.ai_user_id,
                                                    "is_story_mode" to true
                                                )
                                            )
                                        },
                                        onError = {
                                            ToastUtil.showToast(
                                                this,
                                                getString(R.string.story_chat_failed)
                                            )
                                            dialog.dismiss()
                                        }
                                    )
                                },
                                onError = {
                                    ToastUtil.showToast(
                                        this,
                                        getString(R.string.story_chat_failed)
                                    )
                                    dialog.dismiss()
                                }
                            )
                        } else {
                            // A story chat already exists here, so the narration is started
                            // directly, without is_start_new_conversation, which continues the
                            // current conversation.
                            OneHttpClient.instance.startChatNarration(
                                arrayOf("ai_user_id" to data.ai_user?.ai_user_id,
                                "id" to data.narration?.id),
                                onSuccess = {
                                    dialog.dismiss()
                                    data.is_chat_narration = true
                                    binding.btnChat.text = getString(R.string.continue_chat)
                                    AppRouter.navigate(
                                        this,
                                        AIViewerFragment::class.java.canonicalName,
                                        BundleUtil.bundleOf(
                                            "AI_USER_ID" to data.ai_user?.ai_user_id,
                                            "is_story_mode" to true
                                        )
                                    )
                                },
                                onError = {
                                    ToastUtil.showToast(
                                        this,
                                        getString(R.string.story_chat_failed)
                                    )
                                    dialog.dismiss()
                                }
                            )
                        }
                    } else if (data.is_chat_narration == false && data.has_chat_narration == true) {
                        // This dialog builds its title from abandon_previous, the story title and
                        // start_new_chat_desc. Confirm calls startStoryChat with
                        // is_start_new_conversation true.
                        BaseDialog(
                            requireActivity(),
                            R.layout.dialog_share,
                            object : BaseDialog.OnCreateViewListener<DialogShareBinding> {
                                override fun onViewCreated(dialogBinding: DialogShareBinding, dialog: Dialog) {
                                    // The title is set to 16 here, which is larger than the 11
                                    // used for chip labels.
                                    dialogBinding.title.textSize = 16F
                                    dialogBinding.title.text =
                                        "${getString(R.string.abandon_previous)}${data.narration?.title}${
                                            getString(
                                                R.string.start_new_chat_desc
                                            )
                                        }"
                                    dialogBinding.confirm.text = getString(R.string.delete_and_new_chat)
                                    dialogBinding.confirm.setOnClickListener {
                                        // The loading dialog is shown before the confirm dialog
                                        // closes, so the user always sees a message while the
                                        // request is pending.
                                        val freeLoadingDialog = DialogUtil.showMessageDialog(
                                            requireActivity(),
                                            getString(R.string.deleting_story_chat)
                                        )
                                        dialog.dismiss()
                                        // The is_start_new_conversation flag is what separates
                                        // this call from the continue path. Inside the anonymous
                                        // listener, plain this is the listener, so navigation
                                        // needs this@StoryDetailFragment. onError only closes the
                                        // loading dialog: no toast is shown and is_chat_narration
                                        // keeps its false value.
                                        OneHttpClient.instance.startChatNarration(
                                            arrayOf("ai_user_id" to data.ai_user?.ai_user_id,
                                            "id" to data.narration?.id,
                                            "is_start_new_conversation" to true),
                                            onSuccess = {
                                                freeLoadingDialog.dismiss()
                                                data.is_chat_narration = true
                                                binding.btnChat.text = getString(R.string.continue_chat)

                                                AppRouter.navigate(
                                                    this@StoryDetailFragment,
                                                    AIViewerFragment::class.java.canonicalName,
                                                    BundleUtil.bundleOf(
                                                        "AI_USER_ID" to data.ai_user?.ai_user_id,
                                                        "is_story_mode" to true
                                                    )
                                                )
                                            },
                                            onError = {
                                                freeLoadingDialog.dismiss()
                                            }
                                        )
                                    }
                                    dialogBinding.cancel.setOnClickListener {
                                        // Cancel only closes the confirm dialog; no request is
                                        // made and the data flags stay unchanged.
                                        dialog.dismiss()
                                    }
                                }

                            })
                            .setGravity(Gravity.CENTER)
                            .setWindowAnimations(0)
                            .setWidth(ScreenUtil.screenWidth() - DimenUtils.dp(32F))
                            .setCancelable(true)
                            .show()
                    }
                }
            }
        )
    }

    /**
     * Builds one chip as a LinearLayout in its default horizontal orientation: an optional 18dp
     * icon followed by the text, on a rounded background. A click handler is always bound, and
     * with a null click tapping does nothing. The default iconUrl of "" means callers that pass
     * only a word get no icon.
     */
    fun genLabelView(word: String?, iconUrl: String? = "", click: (() -> Unit)? = null): LinearLayout {
        val labelView = LinearLayout(context)
        val lp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        labelView.gravity = Gravity.CENTER_VERTICAL
        labelView.layoutParams = lp
        // Binding happens even when click is null, so every chip goes through ViewHelper's click
        // handling.
        ViewHelper.bindClick(labelView) {
            click?.invoke()
        }
        // Corner radius is given in dp and converted to pixels, then to Float as the builder
        // requires.
        labelView.background = DrawableCreator.Builder()
            .setCornersRadius(DimenUtils.dp(5F).toFloat())
            .setSolidColor(0x0A000000)
            .build()

        // The icon is added only for a non-blank URL, and it is added before the text so it sits
        // to the left of the label.
        if (!iconUrl.isNullOrBlank()) {
            val head = ImageView(labelView.context)
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            params.width = DimenUtils.dp(18f)
            params.height = DimenUtils.dp(18f)
            // The -2dp right margin draws the icon into the text's 6dp left padding, tightening
            // the gap between them.
            params.setMargins(
                DimenUtils.dp(7f),
                DimenUtils.dp(2f),
                DimenUtils.dp(-2f),
                DimenUtils.dp(2f)
            )
            head.layoutParams = params
            ImageLoader.loadImage(head.context, iconUrl, head)
            labelView.addView(head)
        }

        // A null word leaves the TextView with empty text.
        val tvTitle = TextView(labelView.context)
        tvTitle.text = word
        // The ARGB literal does not fit in an Int and is typed as Long, so toInt() is needed to
        // pass its bit pattern to setTextColor.
        tvTitle.setTextColor(0xFF151515.toInt())
        tvTitle.textSize = 11F
        tvTitle.setPadding(
            DimenUtils.dp(6F),
            DimenUtils.dp(3.5F),
            DimenUtils.dp(6F),
            DimenUtils.dp(3.5F)
        )
        labelView.addView(tvTitle)
        return labelView
    }
}
