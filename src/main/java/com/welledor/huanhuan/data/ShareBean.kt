/*
 * Carries share fields, all nullable strings that default to empty; implementing Serializable lets
 * Java serialization write and restore it.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

data class ShareBean(
    var group_id: String? = "",
    var head_url: String? = "",
    var share_url: String? = "",
    var share_wechat: String? = "",
    var share_red_book_title: String? = "",
    var share_red_book_content: String? = "",

): Serializable
