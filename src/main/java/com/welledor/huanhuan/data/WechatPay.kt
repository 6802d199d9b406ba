/*
 * Holds payment parameters as nullable strings; backticks let the keyword package name a field.
 */
package com.welledor.huanhuan.data

data class WechatPay(
    var app_id: String? = "",
    var noncestr: String? = "",
    var `package`: String? = "",
    var partner_id: String? = "",
    var prepay_id: String? = "",
    var sign: String? = "",
    var timestamp: String? = ""
)
