/*
 * A serializable entry that wraps a Member and a User and derives a display name and avatar from
 * them.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

data class MemberList(
    var type: Int? = 0,
    var member: Member? = Member(),
    var user: User? = User(),
    var last_speak_time_format: String? = "",
    var relation_type: Int? = 0,
    var block_type: Int? = 0
) : Serializable {

    /**
     * Uses the member's value unless it is null or blank; a member head_url of " " yields the
     * user's head_url. Name below works the same way.
     */
    val head_url: String?
        get() = if (member?.head_url.isNullOrBlank()) {
            user?.head_url
        } else {
            member?.head_url
        }

    val name: String?
        get() = if (member?.name.isNullOrBlank()) {
            user?.name
        } else {
            member?.name
        }

}
