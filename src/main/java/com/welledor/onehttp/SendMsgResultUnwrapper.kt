/*
 * Extracts a SendMsg from an HttpResult, throwing on any non-zero code and building a SendMsg by
 * reflection when the data is null.
 */
package com.welledor.onehttp

import io.reactivex.rxjava3.functions.Function
import com.welledor.huanhuan.data.SendMsg
import java.lang.reflect.InvocationTargetException

object SendMsgResultUnwrapper : Function<HttpResult<SendMsg>, SendMsg> {
    @Throws(IllegalAccessException::class, InstantiationException::class, NoSuchMethodException::class, InvocationTargetException::class)
    override fun apply(httpResult: HttpResult<SendMsg>): SendMsg {
        if (httpResult.code != 0) {
            throw HttpResult.Exception(httpResult)
        }
        // SendMsg must have a no-argument constructor, else NoSuchMethodException is thrown.
        return httpResult.data ?: SendMsg::class.java.getDeclaredConstructor().newInstance()
    }
}
