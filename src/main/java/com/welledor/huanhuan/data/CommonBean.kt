package com.welledor.huanhuan.data

import java.io.Serializable

/**
 * Java serialization only succeeds if every stored value, including T, is Serializable too.
 */
open class CommonBean<T> : Serializable {
    var has_next: Boolean? = null
    var data: T? = null //公共数据
    var next_cursor: String? = null
    var search_list: List<T>? = null
    var friend_list: T? = null
    var narration_list: List<Narration>? = null           //故事列表
    /**
     * Each user comes wrapped in its own CommonBean<User>.
     */
    var user_list: List<CommonBean<User>>? = null      //故事 tag 用户
    var pic_list: T? = null //故事 表情包
    var memory_list: T? = null //故事 回忆
    var next_lock_story_message: Message? = null // 解锁故事 下次的要解锁的故事
    var unlock_story_message: Message? = null // 解锁故事 返回的解锁故事
    var ai_user_list: List<AIUserFullInfo>? = null         // 和 他/ta 的朋友 等需要返回的虚拟人格
    var unlock_total: Int? = 0
    var url: String? = null
    var user: User? = null
    var list: List<T>? = null
    var bind_ai_list: List<AIBaby>? = null //获取的ai角色列表
    var select_list: List<AIBaby>? = null //精选列表
    var chat_list: List<T>? = null //聊天列表 list
    var chat_info: T? = null
    var total: Int? = 0
    var group_list: List<GroupList>? = null
    var top_friend_list : T? = null //置顶好友
    var send_message_full_info : String? = null //信息全文
    /**
     * Unlike the other fields, these two are non-null and default to an empty string.
     */
    var alipay_grant_url : String = "" //支付地址
    var description: String = "" //支付方式
    var code_token: T? = null //code_token
    var data_list: List<T>? = null
    var id : Int? = 0
}
