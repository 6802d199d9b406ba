/*
 * Fills the received-picture dialog from message.pic_info. It follows up to two paths. With
 * pic_origin_url, it shows one picture, either with an intimacy caption (type "0") or with a title
 * and description, and confirm dismisses the dialog. With a non-empty pic_origin_urls, it shows up
 * to four thumbnails. Tapping one highlights it, loads it into the large view and rebinds confirm
 * to report that option's index. When both fields are present, the second path runs last and its
 * automatic click on option1 replaces the first confirm listener.
 */
package com.welledor.huanhuan.ui.find

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import com.noober.background.drawable.DrawableCreator
import com.welledor.huanhuan.R
import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.Message
import com.welledor.onehttp.OneHttpClient
import app.databinding.DialogRecvMsgBinding
import app.databinding.ItemOptionPicBinding
import app.ui.util.DimenUtil as DensityUtils
import kotlin.math.roundToInt
import app.common.ImageLoader
import app.common.ScreenUtils

class RecvMsgDialogBinder(
    private val message: Message,
    private val fragment: AIUserFragment
) : BaseDialog.ViewCreator<DialogRecvMsgBinding> {
    override fun onViewCreated(dialogBinding: DialogRecvMsgBinding, dialog: Dialog) {
        bindRecvDialog(dialogBinding, dialog)
    }

    private fun bindRecvDialog(dialogBinding: DialogRecvMsgBinding, dialog: Dialog) {
        // A null or unrecognised pic_type maps to resource 0, which leaves the icon without an
        // image.
        dialogBinding.ivPicType.setImageResource(when (message.pic_info?.pic_type) {
            "0" -> R.drawable.ic_pic_type_default
            "1" -> R.drawable.ic_pic_type_1
            "2" -> R.drawable.ic_pic_type_default
            "3" -> R.drawable.ic_pic_type_3
            else -> 0
        })

        val flWrapMsg = dialogBinding.flBg
        val flp = flWrapMsg.layoutParams
        // The wrapper and the picture both get 65% of the screen width; for example, 1080px gives
        // 702px.
        flp.width = (ScreenUtils.getScreenWidth() * 0.65).roundToInt()
        flWrapMsg.layoutParams = flp

        val picBz = dialogBinding.ivPic
        val bzLp = picBz.layoutParams
        bzLp.width = (ScreenUtils.getScreenWidth() * 0.65).roundToInt()
        picBz.layoutParams = bzLp

        message.pic_info?.pic_origin_url?.let {
            ImageLoader.loadImage(fragment.requireActivity(), it, dialogBinding.ivPic)
            if (message.pic_info?.pic_type == "0") {
                dialogBinding.llIntimacy.visibility = View.VISIBLE
                dialogBinding.tvIntimacy.text = "${message.pic_info?.intimacy}°"
                // Smaller text for five-digit intimacy values
                dialogBinding.tvIntimacy.setTextSize(
                    2, when (message.pic_info?.intimacy) {
                        in 0..9999 -> 13f
                        in 10000..99999 -> 10f
                        else -> 13f
                    }
                )
                dialogBinding.tvTitle.text = "亲密度${message.pic_info?.intimacy}°纪念"
                dialogBinding.tvDesc.visibility = View.GONE
            } else {
                // Type "2" takes its title from the sender field; every other non-"0" type uses
                // pic_title.
                dialogBinding.tvTitle.text = if (message.pic_info?.pic_type == "2") {
                    message.msg_from
                } else {
                    message.pic_info?.pic_title
                }
                val etv = dialogBinding.tvDesc
                // This matches the 65% wrapper minus 24dp; for example, 1080px at density 3 gives
                // 702 - 72 = 630px.
                etv.lineMaxWidth = (ScreenUtils.getScreenWidth() * 0.65 - DensityUtils.dp2px(24f)).roundToInt()
                etv.maxLines = 4
                etv.openSuffixColor = 0xFF904ABA.toInt()
                etv.closeSuffixColor = 0xFF904ABA.toInt()
                etv.originalText = message.pic_info?.pic_desc
            }

            dialogBinding.tvConfirm.setOnClickListener {view->
                onRecvConfirmClick(message, fragment, dialog, view)
            }
        }

        message.pic_info?.pic_origin_urls?.takeIf { it.isNotEmpty() }?.let { picOriginUrls ->
            ImageLoader.loadImage(fragment.requireActivity(), picOriginUrls[0], dialogBinding.ivPic)
            dialogBinding.llOptions.visibility = View.VISIBLE

            val llChoose = listOf(
                dialogBinding.option1,
                dialogBinding.option2,
                dialogBinding.option3,
                dialogBinding.option4
            )

            // take caps the list at the four option views. Extra URLs are ignored, and with fewer
            // URLs the remaining options stay unbound.
            for ((i, item) in picOriginUrls.take(llChoose.size).withIndex()) {
                val itemUrl = item

                val op: ItemOptionPicBinding = llChoose[i]

                // Selecting an option makes the confirm button submit that option's index
                bindOption(i, itemUrl, op, llChoose, dialogBinding.ivPic) {index->
                    dialogBinding.tvConfirm.setOnClickListener {view->
                        onChoiceClick(message, index, fragment, dialog, view)
                    }
                }
            }
            // Programmatically selects the first option, so confirm always submits an index even
            // if the user never taps a thumbnail.
            dialogBinding.option1.ivOptionPic.performClick()
        }
    }

    private fun bindOption(i: Int, itemUrl: String, op: ItemOptionPicBinding, llChoose: List<ItemOptionPicBinding>, bigIv: ImageView, callback: (Int) -> Unit) {
        // The URL is kept in the view's tag so that onOptionClick can load the full image from the
        // clicked view alone.
        op.ivOptionPic.tag = itemUrl
        ImageLoader.loadThumb(
            fragment.requireActivity(), itemUrl, op.ivOptionPic
        )

        ImageLoader.loadThumb(
            fragment.requireActivity(),
            op.ivOptionPic.tag.toString(),
            op.ivOptionPic
        )

        op.ivOptionPic.setOnClickListener { view->
            onOptionClick(llChoose, callback, i, op, fragment, bigIv, view)
        }
    }

    /**
     * Resets every option to 0.5 alpha with a grey border, then restores the clicked one to full
     * alpha with a purple border, so exactly one option looks selected.
     */
    private fun onOptionClick(llChoose: List<ItemOptionPicBinding>, callback: (Int) -> Unit, i: Int, op: ItemOptionPicBinding, fragment: AIUserFragment, bigIv: ImageView, view: View) {
        for (option in llChoose) {
            option.ivOptionPic.alpha = 0.5f
            option.flOptionBorder.background = DrawableCreator.Builder().setStrokeWidth(DensityUtils.dp2px(2f))
                .setStrokeColor(0xFF3D3D3D.toInt()).build()
        }
        callback(i)
        view.alpha = 1f
        op.flOptionBorder.background = DrawableCreator.Builder().setStrokeWidth(DensityUtils.dp2px(2f))
            .setStrokeColor(0xFF904ABA.toInt()).build()
        ImageLoader.loadImage(
            fragment.requireActivity(), view.tag.toString(), bigIv
        )
    }

    /**
     * Reloads untreated pictures only when isClick is true, then dismisses the dialog either way.
     */
    fun onRecvConfirmClick(message: Message, fragment: AIUserFragment, dialog: Dialog, view: View) {
        if (message.isClick == true) {
            AIUserFragment.loadUntreatedPic(fragment)
        }

        dialog.dismiss()
    }
    /**
     * Sends the zero-based option index together with the fragment's mode. The response is
     * discarded by IgnoreUserCallback, and the dialog closes without waiting for it.
     */
    private fun onChoiceClick(message: Message, i: Int, fragment: AIUserFragment, dialog: Dialog, view: View) {
        OneHttpClient.instance.chooseMsgPic(
            arrayOf(
                "msg_id" to message.msg_id,
                "choose_idx" to i,
                "mode" to AIUserFragment.getModeOf(fragment)
            ),
            IgnoreUserCallback
        )

        dialog.dismiss()
    }
}
