/*
 * Unwraps a User result: code 0 returns the data, other codes throw, and null data becomes a new
 * User.
 */
package com.welledor.onehttp

import io.reactivex.rxjava3.functions.Function
import com.welledor.huanhuan.data.User
import java.lang.reflect.InvocationTargetException

object UserResultUnwrapperCopy : Function<HttpResult<User>, User> {
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun apply(httpResult: HttpResult<User>): User {
        if (httpResult.code != 0) {
            throw HttpResult.Exception(httpResult)
        }
        // The fallback is a new User on each call, never a shared instance.
        return httpResult.data ?: User::class.java.getDeclaredConstructor().newInstance()
    }
}
