/*
 * A search entry with display fields plus pinyin strings keyed by character; unlike the
 * neighbouring records it is not Serializable.
 */
package com.welledor.huanhuan.data

data class SearchList(
    var type: Int? = 0,
    var id: String? = "",
    var head_url: String? = "",
    var pinyin: HashMap<Char, String>? = hashMapOf(),
    var searchIndexs: List<Char>? = arrayListOf(),
    var name: String? = "",
    var user_gender: Int? = 0,
    var is_vip: Boolean? = false,
    var is_year_vip: Boolean? = false
)
