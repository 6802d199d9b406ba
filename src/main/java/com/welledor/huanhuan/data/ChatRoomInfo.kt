/*
 * Holds one chat room's state as a single mutable record: ids, counters, timestamps kept as
 * strings, nested narration, model and header toast objects, plus code and msg fields.
 */
package com.welledor.huanhuan.data

/**
 * Every parameter is a nullable var with a default, so a no-argument constructor exists; the three
 * nested objects start null, while the rest start empty, zero or false.
 */
data class ChatRoomInfo(

    var ai_user_id: String? = "",
    var chat_room_id: String? = "",
    var chat_rounds: Int? = 0,
    var conversation_short_id: Long? = 0L,
    var cover_bg_pic: String? = "",
    var create_time: String? = "",
    var id: String? = "",
    var status: Int? = 0,
    var update_time: String? = "",
    var user_id: String? = "",
    var version: Long? = 0,


    var selected_narration: Narration?= null,

    var ai_model: TalkModel?=null,

    var token_quality: Int? = 0,

    var vip_product_id: Int? = 0,

    var vip_product_price: Int? = 0,

    var vip_card_icon: String? = "",

    var pic_has_red_dot: Boolean? = false,

    var code: Int? = 0,

    var msg: String? = "",

    var mode: Int? = 0,

    var header_toast: HeaderToast? = null,

    var auto_reply: Int? = 0,

)
