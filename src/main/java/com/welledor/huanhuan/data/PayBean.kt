/*
 * Holds a payment URL and its WechatPay details, both defaulting to empty values.
 */
package com.welledor.huanhuan.data

data class PayBean(
    var url: String? = "",
    var wechat_pay: WechatPay? = WechatPay()
)
