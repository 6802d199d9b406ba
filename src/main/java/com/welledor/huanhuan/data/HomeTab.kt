/*
 * Element type of HomeConfig's tabs and narration_tabs lists; both fields are nullable, with
 * default values.
 */
package com.welledor.huanhuan.data

data class HomeTab(
    var id: Int? = 0,
    var title: String? = ""
)
