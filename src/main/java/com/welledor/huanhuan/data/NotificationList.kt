/*
 * Wraps a notification with its group and related user, plus an effect flag and tip text.
 */
package com.welledor.huanhuan.data

data class NotificationList(
    var is_effect: Boolean? = false,
    var no_effect_tip: String? = "",
    var notification: Notification? = Notification(),
    var group: Group? = Group(),
    var relation_user: User? = User(),
)
