/*
 * Serializable holder of three numeric fields, each defaulting to zero when omitted.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

data class IntimacyTriggerPoint(
    var conversation_round_total: Int? = 0,
    var defeat_user_ratio: Double? = 0.0,
    var intimacy: Int? = 0
) : Serializable
