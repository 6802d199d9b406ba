/*
 * Pairs share content with invite details, a nested AIUserInfo defaulting to null, an Int award
 * defaulting to zero and a tip list defaulting to empty; unlike ShareBean it is not Serializable.
 */
package com.welledor.huanhuan.data

data class ShareInfo(
    var ai_user: AIUserInfo? = null,
    var content: String? = "",
    var share_url: String? = "",
    var image: String? = "",
    var invite_award_phantom_stone: Int? = 0,
    var invite_code: String? = "",
    var invite_tips: List<String>? = emptyList(),
    var title: String? = "",
)
