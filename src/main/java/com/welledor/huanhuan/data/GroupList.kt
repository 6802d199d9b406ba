package com.welledor.huanhuan.data

/** 分组/群组列表 */
data class GroupList(
    var bind_ai_head_pics: List<String>? = emptyList(),
    var group: Group? = Group(),
    var bind_ai_total: Int? = 0,
    var group_bind_ai_max_total: Int? = 0,
    var member_total: Int? = 0,
    var group_member_max_total: Int? = 0,

    var hot: Int? = 0,
    var member_head_pics: List<String>? = emptyList(),
)
