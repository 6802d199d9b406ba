/*
 * Pairs a content string with its reply, both nullable and defaulting empty.
 */
package com.welledor.huanhuan.data

data class ChatSample (
    var content: String? = "",
    var reply: String? = "",
)
