/*
 * Holds a server reply as code, msg and data; constructing HttpResult.Exception makes a
 * RuntimeException with msg as its message and invokes each AppConfig error-code handler
 * registered for that code.
 */
package com.welledor.onehttp

import app.config.AppConfig
import java.io.Serializable

class HttpResult<T> : Serializable {
    var code: Int = 0
    var msg: String? = null
    var data: T? = null

    class Exception(httpResult: HttpResult<*>) : RuntimeException(httpResult.msg) {
        var code: Int = httpResult.code
       var data: Any? = httpResult.data

        init {
            // Run every handler registered for this error code
            for (entry in (AppConfig.INSTANCE.getErrorCodeHandle() as Map<*, *>).entries) {
                // Keys are compared with the Int code by equality, so keys of other types never
                // match.
                if (entry.key == code) {
                    (entry.value as Function0<*>).invoke()
                }
            }
        }
    }
}
