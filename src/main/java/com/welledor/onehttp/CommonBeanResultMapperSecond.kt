package com.welledor.onehttp

import app.functional.ThrowingFunction
import com.welledor.huanhuan.data.CommonBean

internal object CommonBeanResultMapperSecond : ThrowingFunction<HttpResult, Any?> {
    override fun apply(httpResult: HttpResult): Any? {
        if (httpResult.code != 0 ) {
            throw HttpResult.Exception(httpResult)
        } else {
            // Null data on code 0 is replaced by a new CommonBean, so callers never receive null.
            return httpResult.data ?: CommonBean::class.java.getDeclaredConstructor().newInstance()
        }
    }
}
