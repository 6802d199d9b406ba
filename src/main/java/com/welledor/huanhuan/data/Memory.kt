/*
 * Holds one memory record. Every field is nullable with a default value, and create_time is a Long
 * while update_time is a String.
 */
package com.welledor.huanhuan.data

data class Memory(
    var ai_user_id: String? = "",
    var content: String? = "",
    var create_time: Long? = 0,
    var id: Int? = 0,
    var is_aggravated: Boolean? = false,
    var mode: Int? = 0,
    var status: Int? = 0,
    var update_time: String? = "",
    var user_id: String? = "",
    var version: String? = "",
    var memory_id: String? = ""
)
