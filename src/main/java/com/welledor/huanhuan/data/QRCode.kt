/*
 * Holds a type, a group id and a string user id, all nullable with defaults.
 */
package com.welledor.huanhuan.data

data class QRCode(
    var type: Int? = 0,
    var group_id: Int? = 0,
    var user_id: String? = ""
)
