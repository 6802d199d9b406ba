/*
 * Nullable mutable fields each default to zero, empty, false or null, so construction needs no
 * arguments.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

/**
 * Serializing an instance fails unless a non-null memberBean is itself Serializable.
 */
data class AIBaby(
    var id: Int? = 0,
    var task_id: Int? = 0,
    var url: String? = "",
    var ai_user_id: String? = "",
    var head_pic: String? = "",
    var is_has_pass: Boolean? = false,
    var is_choose: Boolean? = false,
    var name: String? = "",
    var export_id: String? = "",
    var image: String? = "",
    var status: Int? = 0,
    var visibility_type: Int? = 0,
    var work_id: Int? = 0,
    var last_speak_time_format: String? = "",
    var memberBean: MemberList? = null
): Serializable
