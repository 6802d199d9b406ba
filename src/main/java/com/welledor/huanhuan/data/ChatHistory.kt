/*
 * Mutable record of one chat entry; every field is nullable and defaults to an empty string, zero,
 * false or null, so it can be built with no arguments.
 */
package com.welledor.huanhuan.data

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking, so code that
 * finds them by name still works.
 */
@Keep
data class ChatHistory(
    var head_url: String? = "",
    var head_pic: String? = "",
    var status: Int? = 0,
    var session_id: String? = "",
    var ai_user_id: String? = "",
    var user_id: String? = "",
    var mode: Int? = 0,
    var is_top: Boolean? = false,
    var is_official: Boolean? = false,
    var name: String? = "",
    var title: String? = "",
    var subtitle: String? = "",
    var time: String? = "",
    var type: Int? = 0,
    var group_id: Int? = 0,
    var unread_total: Int? = 0,
    var profile: User? = null,
    var is_no_disturb: Boolean? = false,
    var content: String? = "",
    var show_time: String? = ""
)
