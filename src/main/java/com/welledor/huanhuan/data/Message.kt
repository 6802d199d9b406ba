/*
 * Holds one chat message as a mutable data class with a default for every property, so an instance
 * can be built empty and filled in field by field. It can carry another Message in its message
 * property.
 */
package com.welledor.huanhuan.data

import com.welledor.huanhuan.Constants.MsgUIType
import java.io.Serializable

/**
 * Generated equals and hashCode use every constructor property, so changing any var, such as
 * isPlayingVoice, changes equality and hash while the object sits in a hash set or map key. Java
 * serialization writes every field, so the nested objects stored here must also be Serializable or
 * writing throws NotSerializableException. Numeric fields default to 0 but also accept null.
 */
data class Message(
    var trace_id: String = "",
    var ai_user_id: String = "",
    var audio_info: AudioInfo = AudioInfo(),
    var content: String = "",
    var short_content: String = "",
    var conversation_short_id: Long? = 0,
    var create_timestamp: String = "",
    var drama_id: String = "",
    var msg_from: String = "",
    var msg_from_user_type: String = "",
    var msg_id: String = "",
    var msg_scence: String = "",
    var msg_type: Int? = 0,
    var scene_type: Int? = 0,
    var like_type: Int? = 0,
    var mode: Int? = 0,
    var ai_reply: String = "", //回复的消息
    var pic_info: PicInfo = PicInfo(),
    var plot_id: String = "",
    var sender_id: Long? = 0,
    var status: Int? = 0,
    var group_msg_status: Int? = 0,
    var update_timestamp: String = "",
    var user_id: String = "",
    var version: String = "",
    var ext: String = "",
    var intimacy_trigger_point: IntimacyTriggerPoint? = null,
    var npc_id: String = "",
    var npc_user: NPC? = null,
    var uiType: MsgUIType? = null,
    var isClick: Boolean? = false,
    var isLastStory: Boolean? = false,
    var isLastAIMsg: Boolean? = false,
    var showAITips: Boolean? = false,
    var autoPlay: Boolean? = false,
    var hideRegen: Boolean? = false,
    var is_end: Boolean? = false,
    var is_selected: Boolean? = false,
    var isPlayingVoice: Boolean? = false,
    var is_stream_reply: Boolean? = false,
    var increment_content: String = "",
    var origin_content: String = "",
    var stream_reply_is_user_interrupt: Boolean? = false,
    var stream_reply_interrupt_time: Long? = 0,
    var ai_user: NPC? = null,
    var member: MemberList = MemberList(),
    var at_list: List<AtBean> = emptyList(),
    var group_id: Int? = 0,
    var channel_id: Int? = 0,//频道
    var type: Int? = 0,
    var toast: String = "",
    var combine_tips: MutableList<CombineTips>? = null,
    var message: Message? = null,
    var share_ai: AIUserInfo? = null,
    var share_group: Group? = null,
    var singleChatId: String = "",
): Serializable
