/*
 * Holds a nullable like flag, a like count and one nested WordExplainX record.
 */
package com.welledor.huanhuan.data

data class WordExplain(
    @set:JvmName("set_like") var is_like: Boolean? = false,
    var like_total: Int? = 0,
    var word_explain: WordExplainX? = WordExplainX()
)
