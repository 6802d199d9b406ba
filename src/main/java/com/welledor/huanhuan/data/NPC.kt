/*
 * Holds one NPC record and implements Serializable for Java serialization; every field is nullable
 * with a default, so a no-argument construction works.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

data class NPC(
    var id: Int? = 0,
    var type: Int? = 0,
    var name: String? = "",
    var tags: List<String>? = emptyList(),
    var head_pic: String? = "",
    var identity_tags: String? = "",
    var is_main: Boolean? = false,
    var is_random: Boolean? = false,
    var is_normal: Boolean? = false,
    var ai_user_id: String? = ""
) : Serializable
