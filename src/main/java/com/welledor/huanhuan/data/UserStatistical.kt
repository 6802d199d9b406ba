/*
 * Holds two user counts as nullable strings, both defaulting to empty.
 */
package com.welledor.huanhuan.data

data class UserStatistical(
    var friends_nums: String? = "",
    var talk_ai_user_nums: String? = ""
)
