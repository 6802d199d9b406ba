/*
 * Unwraps a CommonBean result: code 0 passes the data through, any other code throws
 * HttpResult.Exception.
 */
package com.welledor.onehttp

import io.reactivex.rxjava3.functions.Function
import com.welledor.huanhuan.data.CommonBean
import java.lang.reflect.InvocationTargetException

object CommonBeanResultUnwrapperD : Function<HttpResult<CommonBean<*>>, CommonBean<*>> {
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun apply(httpResult: HttpResult<CommonBean<*>>): CommonBean<*> {
        if (httpResult.code != 0) {
            throw HttpResult.Exception(httpResult)
        }
        // Each null payload gets a fresh instance, so the return value is never null.
        return httpResult.data ?: CommonBean::class.java.getDeclaredConstructor().newInstance()
    }
}
