/*
 * Describes a group chat as a serializable data class: its bound AI ids, creator and owner, tags,
 * introduction, world design, and join and visibility settings.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

/**
 * Every property is nullable and mutable; each defaults to zero, empty text or an empty list,
 * except head_urls, which starts null. Implementing Serializable lets instances go through Java
 * serialization.
 */
data class Group constructor(
    /**
     * 绑定的ai id列表
     */
    var bind_ai_ids: List<String>? = listOf(),
    /**
     * 频道id
     */
    var channel_id: Int? = 0,
    /**
     * 创建时间
     */
    var create_time: String? = "",
    /**
     * 创建者uid
     */
    var creator_uid: Int? = 0,
    /**
     * 群聊头像
     */
    var head_url: String? = "",
    /**
     * 群聊id
     */
    var id: Int? = 0,
    /**
     * 简介
     */
    var introduce: String? = "",
    /**
     * 加群方式
     */
    var join_type: Int? = 0,
    /**
     * 群名称
     */
    var name: String? = "",
    /**
     * 群主uid
     */
    var owner_uid: Int? = 0,
    /**
     * 标签列表
     */
    var tags: List<String>? = listOf(),
    var visibility_type: Int? = 0,
    /**
     * 世界观
     */
    var world_design: String? = "",

    var bind_ai_total:Int? = 0,
    var head_urls:List<String>? = null
):Serializable {
}
