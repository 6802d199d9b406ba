/*
 * Pairs an image URL with an action string, both nullable and defaulting to empty; unlike its
 * neighbours, it is not Serializable.
 */
package com.welledor.huanhuan.data

data class Banner(
    var img_url: String? = "",
    var action: String? = "",
)
