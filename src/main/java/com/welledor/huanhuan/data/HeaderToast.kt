package com.welledor.huanhuan.data

import java.io.Serializable

/**
 * The toast a chat response may carry for the top of the screen; eventType 99 shows it longer.
 */
data class HeaderToast(
    var text: String? = "",
    var eventType: Int? = 0
) : Serializable
