package com.welledor.huanhuan.data

/** 首页/配置 */
data class HomeConfig(
    var genders: List<Gender>? = emptyList(),
    var tabs: List<HomeTab>? = emptyList(),
    var narration_tabs: List<HomeTab>? = emptyList(),
    var top_banners: List<Banner>? = emptyList(),
    var has_red_dot: Boolean? = false,
)
