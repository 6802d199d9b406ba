/*
 * Unwraps an HttpResult holding a list: a non-zero code throws HttpResult.Exception, and a null
 * list is replaced by a new empty ArrayList.
 */
package com.welledor.onehttp

import io.reactivex.rxjava3.functions.Function
import java.lang.reflect.InvocationTargetException

object ListResultUnwrapper : Function<HttpResult<MutableList<*>>, MutableList<*>> {
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun apply(httpResult: HttpResult<MutableList<*>>): MutableList<*> {
        if (httpResult.code != 0) {
            throw HttpResult.Exception(httpResult)
        }
        // Each null payload gets its own new mutable list.
        return httpResult.data ?: ArrayList::class.java.getDeclaredConstructor().newInstance()
    }
}
