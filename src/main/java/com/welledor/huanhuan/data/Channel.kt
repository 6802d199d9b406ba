/*
 * Models one channel as a mutable Serializable record; every property is nullable and has an
 * empty, zero or false default.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

/**
 * These defaults let Channel() be built with no arguments.
 */
data class Channel(
    var bind_ai_ids: List<String?>? = emptyList(),
    var can_enter_ai: Boolean? = false,
    var switch_now: Boolean? = false,
    var channel_design: String? = "",
    var chat_bg_url: String? = "",
    var create_time: String? = "",
    var group_id: Int? = 0,
    var head_url: String? = "",
    var id: Int? = 0,
    var is_open_event: Boolean? = false,
    var name: String? = "",
    var chat_bg_color: String? = ""
): Serializable
