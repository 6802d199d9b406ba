/*
 * Nullable fields all have defaults, allowing no-argument construction; unlike AIBaby, this class
 * is not Serializable.
 */
package com.welledor.huanhuan.data

data class AIFriends(
    var ai_user_id: String? = "",
    var head_url: String? = "",
    var image_url: String? = "",
    var index: Long? = 0L,
    var intimacy: Int? = 0,
    var status: Int? = 0,
    var level_update_data: Int? = 0,
    var name: String? = "",
    var reminder_content: String? = "",
)
