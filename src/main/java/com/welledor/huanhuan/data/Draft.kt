/*
 * Holds a draft's fields as one mutable data class, where every property is nullable yet starts at
 * a non-null default: an empty string or list, zero, or a new VoiceStyle.
 */
package com.welledor.huanhuan.data

/**
 * All twenty parameters have defaults, so Draft() needs no arguments.
 */
data class Draft(
    var chat_samples: List<ChatSample>? = emptyList(),
    var first_sentence: String? = "",
    var gender: Int? = 0,
    var identity_tags: List<Any>? = emptyList(),
    var introduction_usage: String? = "",
    var name: String? = "",
    var private_ai_model_id: Int? = 0,
    var private_ai_template_type: Int? = 0,
    var private_ai_tip: String? = "",
    var private_ai_tip_visibility_type: Int? = 0,
    var private_hide_settings: String? = "",
    var role_desc: String? = "",
    var role_desc_for_public: String? = "",
    var scene_description: String? = "",
    var tags: List<Any?>? = emptyList(),
    var user_id: String? = "",
    var visibility_type: Int? = 0,
    var work_id: Int? = 0,
    var selected_id: Int? = 0,
    var voice_style: VoiceStyle? = VoiceStyle(),
)
