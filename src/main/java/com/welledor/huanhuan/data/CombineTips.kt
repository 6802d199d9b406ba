/*
 * Carries a tip's text, an integer type and a business id.
 */
package com.welledor.huanhuan.data

data class CombineTips(
    var text: String? = "",
    var type: Int? = 0,
    var business_id : String? = ""

)
