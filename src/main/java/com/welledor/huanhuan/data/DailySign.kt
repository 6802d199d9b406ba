/*
 * Holds one daily sign-in reward record, keeping award text, product codes, ids and button tips
 * apart for month-VIP and non-VIP cases.
 */
package com.welledor.huanhuan.data

/**
 * Each field is nullable yet defaulted, so the no-argument constructor works.
 */
data class DailySign(
    var award_electricity_format : String?="",
    var award_phantom_stone_format : String?="",
    var is_award : Boolean? = false,
    var month_vip_button_product_code : String?="",
    var month_vip_button_product_id :Int ?= 0,
    var month_vip_button_promote_tip : String?="",
    var month_vip_button_tip : String?="",
    var no_vip_append_button_product_code : String?="",
    var no_vip_award_electricity_format : String?="",
    var no_vip_award_phantom_stone_format : String?="",
    var no_vip_button_product_id : Int?     = 0,
    var no_vip_append_button_product_price :Int?= 0,
    var no_vip_button_tip : String?="",
    var type : Int?=0,
)
