/*
 * Holds one group's details: the group and its master, members, relations, bound AI list, selected
 * channel, count and limit fields, and share texts. Every property is mutable and nullable, but a
 * no-argument instance holds empty lists, zeros, false, empty strings and default-built objects.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

/**
 * Java serialization of an instance works only if every nested type referenced here is also
 * Serializable.
 */
data class GroupDetail(
    var bind_ai_list: List<AIBaby>? = emptyList(),
    var bind_ai_total: Int? = 0,
    var channel_bind_ai_max_total: Int? = 0,
    var channel_total: Int? = 0,
    var consume_guide: TalkModel? = TalkModel(),
    var group: Group? = Group(),
    var group_bind_ai_max_total: Int? = 0,
    var group_master: User? = User(),
    var group_member_max_total: Int? = 0,
    var member_total: Int? = 0,
    var is_apply_join: Boolean? = false,
    var members: List<MemberList>? = emptyList(),
    var mine_member: MemberList? = MemberList(),
    var relation_total: Int? = 0,
    var relations: List<RelationList>? = emptyList(),
    var selected_channel: ChannelList? = ChannelList(),
    var share_url: String? = "",
    var share_wechat: String? = "",
    var share_red_book_title: String? = "",
    var share_red_book_content: String? = ""
) : Serializable
