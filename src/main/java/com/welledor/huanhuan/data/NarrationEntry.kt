/*
 * Groups two Int totals and a Boolean flag, each nullable with a default.
 */
package com.welledor.huanhuan.data

data class NarrationEntry(
    var is_recent_publish: Boolean? = false,
    var platform_narration_total: Int? = 0,
    var user_narration_total: Int? = 0
)
