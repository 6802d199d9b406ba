/*
 * Pairs an AIUserInfo with a MemberList entry, plus nullable flags for group and channel
 * membership.
 */
package com.welledor.huanhuan.data

data class MemberCard(
    var ai_user: AIUserInfo? = AIUserInfo(),
    var user: MemberList? = MemberList(),
    var in_group: Boolean? = false,
    var in_channel: Boolean? = false
)
