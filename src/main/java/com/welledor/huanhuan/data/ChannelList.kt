/*
 * Bundles a channel, its bound and floating AIBaby lists and an unread total, each nullable with
 * an empty default.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

data class ChannelList(
    var bind_ai_list: List<AIBaby>? = emptyList(),
    var float_ai_list: List<AIBaby>? = emptyList(),
    var channel: Channel? = Channel(),
    var unread_total: Int? = 0
): Serializable
