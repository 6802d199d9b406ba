/*
 * Serializable record of an id, name and integer type, defaulting to empty strings and zero.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

data class AtBean(
    var id: String? = "",
    var name: String? = "",
    var type: Int? = 0
) : Serializable
