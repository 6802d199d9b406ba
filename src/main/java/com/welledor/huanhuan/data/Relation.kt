/*
 * A relation record between from_ai and to_ai; every field is nullable, defaulting to empty string
 * or zero.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

data class Relation(
    var create_time: String? = "",
    var from_ai: String? = "",
    var group_id: Int? = 0,
    var id: Int? = 0,
    var relation: String? = "",
    var to_ai: String? = ""
) : Serializable
