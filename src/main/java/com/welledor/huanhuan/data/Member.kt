/*
 * Holds a group member as mutable nullable Serializable fields, with empty-string, zero and false
 * defaults so a no-argument instance is valid.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

data class Member(
    var character_design: String? = "",
    var create_time: String? = "",
    var group_id: Int? = 0,
    var head_url: String? = "",
    var id: Int? = 0,
    var identify: String? = "",
    var is_no_disturb: Boolean? = false,
    var member_uid: Int? = 0,
    var name: String? = "",
    var source: Int? = 0,
    var status: Int? = 0,
    var type: Int? = 0
) : Serializable
