/*
 * One serializable chunk of streamed message content, with an index, audio duration text and an
 * is_end flag.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

data class MessageStream(
    var index: Int? = 0,
    var content: String? = "",
    var audio_duration: String? = "",
    var is_end: Boolean? = false
): Serializable
