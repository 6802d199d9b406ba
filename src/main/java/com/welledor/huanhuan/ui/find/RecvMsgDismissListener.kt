/*
 * When the dialog is dismissed, it reports choice -1 for the message, but only if pic_origin_urls
 * is non-null, even when that list is empty. A successful response then makes the fragment reload
 * its untreated pictures.
 */
package com.welledor.huanhuan.ui.find

import com.welledor.huanhuan.base.BaseDialog
import com.welledor.huanhuan.data.Message
import com.welledor.onehttp.OneHttpClient

class RecvMsgDismissListener(
    private val message: Message,
    private val fragment: AIUserFragment
) :
    BaseDialog.OnDismissListener {
    override fun onDismiss() {
        // Closing without a choice reports index -1
        message.pic_info?.pic_origin_urls?.let {
            // Unlike onChoiceClick, this request carries no mode parameter.
            OneHttpClient.instance.chooseMsgPic(
                arrayOf(
                    "msg_id" to message.msg_id,
                    "choose_idx" to -1
                ),
                { AIUserFragment.loadUntreatedPic(fragment) }
            )
        }
    }
}
