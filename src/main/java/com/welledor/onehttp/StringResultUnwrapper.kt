/*
 * Unwraps a String result: code 0 returns the data, any other code throws, and null data becomes a
 * new String.
 */
package com.welledor.onehttp

import io.reactivex.rxjava3.functions.Function
import java.lang.reflect.InvocationTargetException

object StringResultUnwrapper : Function<HttpResult<String>, String> {
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun apply(httpResult: HttpResult<String>): String {
        if (httpResult.code != 0) {
            throw HttpResult.Exception(httpResult)
        }
        // String's no-argument constructor gives an empty string, so null data comes back empty.
        return httpResult.data ?: String::class.java.getDeclaredConstructor().newInstance()
    }
}
