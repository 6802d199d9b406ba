/*
 * Holds one narration record as a data class with mutable, nullable properties.
 */
package com.welledor.huanhuan.data

/**
 * Defaults are non-null, so a property is null only when null is passed or assigned.
 */
data class NarrationBean(
    var ai_user_id: String? = "",
    var title: String? = "",
    var author_user_id: String? = "",
    var content: String? = "",
    var create_time: String? = "",
    var id: Int? = 0,
    var reply: String? = "",
    var tags: List<String>? = emptyList(),
    var rel_words: List<String>? = emptyList(),
    var source: Int? = 0
)
