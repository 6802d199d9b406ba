/*
 * Serializable audio record whose duration, id and URL are all strings, each defaulting to empty.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

data class AudioInfo(
    var audio_duration: String? = "",
    var audio_id: String? = "",
    var audio_url: String? = "",
) : Serializable
