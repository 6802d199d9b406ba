/*
 * Holds one record of cost, text, flag and timestamp fields plus an optional AIMemoryDepthConfig,
 * as a mutable, Java-serializable data class.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

/**
 * Every property is nullable with a default, so an instance can be built with no arguments;
 * serializing one whose ai_memory_depth_config is non-null also requires AIMemoryDepthConfig to be
 * Serializable.
 */
data class TalkModel(
    var consume_electricity: Int? = 0,
    var consume_phantom_stone: Int? = 0,
    var consume_time: String? = "",
    var consume_type: Int? = 0,
    var create_time: String? = "",
    var icon: String? = "",
    var chat_icon: String? = "",
    var id: Int? = 0,
    var is_selected: Boolean? = false,
    var is_default: Boolean? = false,
    var is_popup: Boolean? = false,
    var can_ai_memory_depth_config: Boolean? = false,
    var model: String? = "",
    var status: Int? = 0,
    var subtitle: String? = "",
    var support_mode: Int? = 0,
    var title: String? = "",
    var update_time: String? = "",
    var token_quality: Int? = 0,
    var ai_memory_depth_config: AIMemoryDepthConfig? =null
): Serializable
