/*
 * Turns an HttpResult into its payload, rejecting any nonzero code by throwing
 * HttpResult.Exception, which wraps the whole result.
 */
package com.welledor.onehttp

import io.reactivex.rxjava3.functions.Function
import com.welledor.huanhuan.data.APPConfig

internal object AppConfigResultMapper : Function<HttpResult<*>, Any> {
    override fun apply(httpResult: HttpResult<*>): Any {
        if (httpResult.code != 0 ) {
            throw HttpResult.Exception(httpResult)
        } else {
            // With code 0 and null data, reflection builds a new APPConfig from its no-argument
            // constructor.
            return httpResult.data ?: APPConfig::class.java.getDeclaredConstructor().newInstance()
        }
    }
}
