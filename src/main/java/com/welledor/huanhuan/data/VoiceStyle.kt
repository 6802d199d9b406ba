/*
 * One voice style with tags, url and selection flag; all fields nullable, defaulted.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

data class VoiceStyle(
    var id: Int? = 0,
    var name: String? = "",
    var tags: List<String>? = emptyList(),
    var url: String? = "",
    var is_selected: Boolean? =false
):Serializable
