/*
 * A mutable entry record whose nullable fields default to empty strings or zero, so Entry() takes
 * no arguments.
 */
package com.welledor.huanhuan.data

data class Entry(
    var ai_user_id: String? = "",
    var create_time: String? = "",
    var entry_desc: String? = "",
    var entry_name: String? = "",
    var entry_type: String? = "",
    var id: Long? = 0,
    var status: Int? = 0,
    var update_time: String? = ""
)
