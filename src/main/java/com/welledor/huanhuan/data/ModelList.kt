/*
 * Carries two TalkModel lists, a cursor string, an Int and a Boolean, each nullable with a
 * default.
 */
package com.welledor.huanhuan.data

data class ModelList(
    var token_quality: Int? = 0,
    var next_cursor: String? = null,
    var data_list: List<TalkModel>? = null,
    var is_display_ai_memory_depth_config: Boolean? = false,
    var consume_history_list: List<TalkModel>? = emptyList()
)
