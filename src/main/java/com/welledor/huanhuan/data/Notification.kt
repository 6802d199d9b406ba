/*
 * Holds a notification record and its unread counters in mutable, nullable fields.
 */
package com.welledor.huanhuan.data

/**
 * Every field defaults to zero or an empty string, so the class can be built with no arguments.
 */
data class Notification(
    var id: Int? = 0,
    var group_id: Int? = 0,
    var type: Int? = 0,
    var relation_uid: Int? = 0,
    var operator_uid: Int? = 0,
    var operator_type: Int? = 0,
    var unread_total: Int? = 0,
    var notification_unread_total: Int? = 0,
    var group_notification_unread_total: Int? = 0,
    var create_time: String? = ""
)
