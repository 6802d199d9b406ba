package com.welledor.onehttp

import app.functional.ThrowingFunction
import com.welledor.huanhuan.data.User

internal object UserResultMapperSecond : ThrowingFunction<HttpResult, Any?> {
    override fun apply(httpResult: HttpResult): Any? {
        if (httpResult.code != 0 ) {
            throw HttpResult.Exception(httpResult)
        } else {
            // On code 0, null data becomes a new User from its no-argument constructor.
            return httpResult.data ?: User::class.java.getDeclaredConstructor().newInstance()
        }
    }
}
