/*
 * Holds one AI character's profile as a flat record: identity, persona text, counters, tags,
 * opening lines, story-mode settings and nested voice, model and entry data. Every field is a
 * mutable nullable var with a default, so a caller or deserializer can fill any subset and still
 * end up with null in any field. The class implements Serializable so whole instances can be
 * written and read through Java serialization.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument JVM
 * constructor. The data class generates equals, hashCode and copy from all of these vars, so
 * changing a field after storing an instance in a hash set or map key breaks lookup. For
 * serialization to succeed, Entry, VoiceStyle and TalkModel must be Serializable whenever they are
 * non-null, and voice_style is non-null by default. No serialVersionUID is declared, so adding or
 * removing a field makes older serialized data fail to read.
 */
data class AIUserInfo(
    var age: String? = "",
    var ai_description: String? = "",
    var ai_user_id: String? = "",
    var chat_room_id: String? = "",
    var background_desc: String? = "",
    var birthday: String? = "",
    var blood_type: String? = "",
    var character_desc: String? = "",
    var character_detail: String? = "",
    var chat_samples: String? = "",
    var chat_total: Int? = 0,
    var like_total: Int? = 0,
    var is_like: Boolean? = false,
    var narration_total: Int? = 0,
    var npc_total: Int? = 0,
    var constellation: String? = "",
    var create_time: Long? = 0,
    var degree: String? = "",
    var entry_list: List<Entry>? = emptyList(),
    var eq: String? = "",
    var fan_total: Int? = 0,
    var financial: String? = "",
    var hate: String? = "",
    var image_url: String? = "",
    var cover_url: String? = "",
    var head_pic: String? = "",
    var head_pic_params: String? = "",
    var id: String? = "",
    var export_id: String? = "",
    var image_description: String? = "",
    var image_reference_map: String? = "",
    var init_affinity: String? = "",//初始好感度
    var iq: String? = "",
    var is_friend: Boolean? = false,
    var is_open_story_mode: Boolean? = false,
    var life_experience_order: Int? = 0,
    var like: String? = "",
    var mbti: String? = "",
    var message_total: Int? = 0,
    var name: String? = "",
    var narration_tags: String? = "",//NPC标签
    var identity_tags: String? = "",//身份标签
    var character_tags: String? = "",//性格标签
    var world_tags: String? = "",//世界观标签
    var origin_image_reference_map: String? = "",//上游参考图地址
    var publisher: String? = "",
    var author_id: String? = "",
    var author_head_pic: String? = "",
    var rank: Double? = 0.0,
    var relation_with_user: String? = "",
    var first_sentence_url: String? = "",
    var role_desc_for_public: String? = "",
    var introduction_usage: String? = "",
    var role_desc: String? = "",
    var supplementary_description: String? = "",
    var sex: String? = "",
    var status: Int? = 0,
    var first_sentence: String? = "",
    var initial_narration: String? = "",  //开场旁白
    var suggest_user_first_sentence: String? = "",  //AI推荐开场白
    var story_mode_first_sentence: String? = "",  //剧本模式默认消息
    var story_mode_initial_narration: String? = "",  //剧本模式开场旁白
    var story_mode_scene_description: String? = "",  //开场场景描述
    var story_mode_subject_tags: String? = "",  //开场主题
    var topic: String? = "",
    var topic_desc: String? = "",
    var update_time: String? = "",
    var video_url: String? = "",
    var visit_total: Int? = 0,
    var visibility_type: Int? = 0,
    var voice_style: VoiceStyle? = VoiceStyle(),
    var work: String? = "",
    var private_ai_model: TalkModel? = null,
    var tags: List<String>? = emptyList(),//描述标签
    var private_ai_template_type: Int? = 0,
    var private_ai_tip_visibility_type: Int? = 0,  //私人ai角色见面时是否提示，如提示，是哪个提示
    var remark_type: Int? = 0,
    var remark_narration_id: Int? = 0,
    var word_explain_total: Int? = 0,
) : Serializable
