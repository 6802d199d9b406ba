package com.welledor.huanhuan.data

import java.io.Serializable

//用户与AI之间的自定义关系
data class UserToAiRelations(
    //是用户对于用户角色的性别认知
    var ai_define_user_gender: Int? = 0,
    //是用户对于自己名字的认知
    var ai_define_user_name: String? = "",
    //是用户对于他自身的认知
    var ai_define_user_persona: String? = "",
    //是ai的id
    var ai_user_id: String? = "",
    var cover_bg_pic: String? = "",
    var create_timestamp: String? = "",
    var id: Long? = 0,
    // 关系状态
    var level: String? = "",
    var status: Int? = 0,
    var update_timestamp: String? = "",
    //是用户的id
    var user_id: String? = ""
):Serializable
