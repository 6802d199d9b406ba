/*
 * Holds process-wide settings for the HTTP layer as mutable fields. Most values are functions
 * instead of plain values, so each read calls the function again and picks up the current token,
 * user, headers or activity. The lateinit fields (context, baseUrl, services, body,
 * errorCodeHandle) must be assigned before anything reads them, or Kotlin throws
 * UninitializedPropertyAccessException. The other fields fall back to defaults that return null,
 * empty strings or empty collections.
 */
package com.welledor.onehttp

import android.app.Activity
import android.content.Context
import okhttp3.Interceptor

object OneHttpManager {

    // 当前上下文
    lateinit var context: Context

    // 当前页面
    var curActivity: () -> Activity? = CurActivityDefault

    // 接口基础地址
    lateinit var baseUrl: () -> String

    // token
    var token: () -> String = TokenDefault

    // userId
    var userId: () -> String = UserIdDefault

    // apiSecret
    var apiSecret: (String) -> String = ApiSecretDefault

    // header
    var header: () -> Map<String, String> = HeaderDefault

    /**
     * Defaults to an empty array and is used as-is until the caller assigns it.
     */
    var statusCodes: IntArray = intArrayOf()

    var isDebug = false

    // 拦截器
    var interceptors: List<Interceptor> = emptyList()

    // services
    lateinit var services: Class<*>

    // body 参数
    lateinit var body: () -> String

    // 指定状态码拦截
    lateinit var errorCodeHandle: Map<Int, (Int, String) -> Unit>

    /**
     * Each default is a singleton object implementing the function type, so it is a fixed value
     * that the caller can replace with any matching lambda.
     */
    private object CurActivityDefault : () -> Activity? {
        override fun invoke(): Activity? {
            return null
        }
    }

    private object TokenDefault : () -> String {
        override fun invoke(): String {
            return ""
        }
    }

    private object UserIdDefault : () -> String {
        override fun invoke(): String {
            return ""
        }
    }

    /**
     * The argument is ignored, and the result is an empty string for any input.
     */
    private object ApiSecretDefault : (String) -> String {
        override fun invoke(it: String): String {
            return ""
        }
    }

    private object HeaderDefault : () -> Map<String, String> {
        override fun invoke(): Map<String, String> {
            return emptyMap()
        }
    }
}
