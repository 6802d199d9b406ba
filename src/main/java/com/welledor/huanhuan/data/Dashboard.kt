/*
 * Holds one day's sign-in state and stone awards, with every field defaulted.
 */
package com.welledor.huanhuan.data

data class Dashboard(
    var award_phantom_stone : Int?=0,
    var award_phantom_stone_total : Int?=0,
    var day : Int?=0,
    var is_signed : Boolean?=false,
    var is_today : Boolean?=false,
)
