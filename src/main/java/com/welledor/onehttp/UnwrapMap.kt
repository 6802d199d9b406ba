package com.welledor.onehttp

import io.reactivex.rxjava3.functions.Function
import java.lang.reflect.InvocationTargetException

/** Throws [HttpResult.Exception] for a non-zero code, else returns the data or an empty map. */
object UnwrapMap : Function<HttpResult<*>, Any> {

    @Throws(IllegalAccessException::class, InstantiationException::class,
            NoSuchMethodException::class, InvocationTargetException::class)
    override fun apply(httpResult: HttpResult<*>): Any {
        // Only code 0 counts as success; a null data field becomes an empty map, so callers never
        // receive null.
        if (httpResult.code != 0) {
            throw HttpResult.Exception(httpResult)
        } else {
            return httpResult.data?: mapOf<Any, Any>()
        }
    }
}
