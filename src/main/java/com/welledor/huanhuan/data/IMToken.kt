/*
 * Holds one mutable, nullable token string that has a non-null default value.
 */
package com.welledor.huanhuan.data

data class IMToken(
    var token: String? = ""
)
