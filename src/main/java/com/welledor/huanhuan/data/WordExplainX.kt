/*
 * A plain data record of an entry's fields, in which each property is nullable and defaults to an
 * empty string, zero or false.
 */
package com.welledor.huanhuan.data

data class WordExplainX(
    var ai_user_id: String? = "",
    var create_time: String? = "",
    var entry_color: String? = "",
    var entry_desc: String? = "",
    var entry_name: String? = "",
    var entry_type: String? = "",
    var id: Int? = 0,
    @set:JvmName("set_npc") var is_npc: Boolean? = false
)
