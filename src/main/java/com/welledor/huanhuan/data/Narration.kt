/*
 * Holds one narration record: its status flags, like and send counts, linked users, AI model and
 * NPCs, story text, opening greeting, keywords, tags and display settings. It has no methods.
 * Every property is a nullable var with a default, so an instance can be built with no arguments
 * and filled in field by field.
 */
package com.welledor.huanhuan.data

/**
 * Being a data class, equals, hashCode, toString and copy cover every property, including the
 * nested narration, which they descend into. Defaults differ by field: user and ai_user start as
 * new objects, while narration, ai_model, rel_ai_user and rel_npc start as null. The string lists
 * start empty, and only cover_urls starts as a mutable ArrayList.
 */
data class Narration(
    var is_start_narration: Boolean? = false,
    var is_chat_narration: Boolean? = false,
    var has_chat_narration: Boolean? = false,
    var is_highlight: Boolean? = false,
    var is_like: Boolean? = false,
    var is_send: Boolean? = false,
    var like_total: Int? = 0,
    var narration: Narration? = null,
    var send_total: Int? = 0,
    var user: User? = User(),
    var ai_user: AIUserInfo? = AIUserInfo(),
    var ai_model: TalkModel? = null,
    // 助手要扮演的角色
    var rel_ai_user: List<AIUserInfo>? = null,
    var rel_npc: List<NPC>? = null,
    var ai_user_id: String? = "",
    var title: String? = "",
    // 使用介绍
    var introduction_usage: String? = "",
    var subtitle: String? = "",
    var author_user_id: String? = "",
    // 故事正文
    var content: String? = "",
    var create_time: String? = "",
    var id: Int? = 0,
    // 开场白问候语
    var reply: String? = "",
    var tags: List<String>? = emptyList(),
    // 开场白关键词
    var rel_words: List<String>? = emptyList(),
    // 世界标签
    var world_tags: List<String>? = emptyList(),
    var source: Int? = 0,
    var is_no_ai_reply: Boolean? = false,
    var is_support_group_chat: Boolean? = false,
    var scene_description: String? = "",
    var cover_urls: List<String>? = arrayListOf(),
    // 开场白模板类型
    var ai_template_type: Int? = 0,
    // 开场白是否展示关键词标签
    var ai_tip_visibility_type: Int? = 0
)
