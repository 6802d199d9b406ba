/*
 * Message-send record: msg_id, an auto-reply flag and a HeaderToast that defaults to null.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

data class SendMsg(
    var msg_id: String? = "",
    var is_auto_reply: Boolean? = false,
    var header_toast: HeaderToast? = null
) : Serializable
