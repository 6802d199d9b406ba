/*
 * Pairs an optional event type with an optional payload of any type T.
 */
package com.welledor.huanhuan.data

import com.welledor.huanhuan.Constants.EventType

class Event<T> {
    var eventType: EventType? = null
    var data: T? = null
}
