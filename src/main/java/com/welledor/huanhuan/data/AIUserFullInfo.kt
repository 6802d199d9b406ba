package com.welledor.huanhuan.data

/**
 * AI用户完整信息
 */
data class AIUserFullInfo(

    // AI广告
    var ad: String? = "",

    // 亲密度列表
    var intimacy_list: List<Map<String, Int>>? = null,

    // 是否显示建议
    var is_display_suggest: Boolean? = false,

    // 用户与AI的关系
    var user_to_ai_relations: UserToAiRelations? = UserToAiRelations(),

    // 聊天室信息
    var chat_room_info: ChatRoomInfo? = ChatRoomInfo(),

    // 基础信息
    var base_info: AIUserInfo? = AIUserInfo(),

    // 作者用户信息
    var author_user: User? = User(),

    // AI用户信息
    var ai_user_info: AIUserInfo? = AIUserInfo(),

    // 私有AI模型
    var private_ai_model: TalkModel? = null,

    // 作者类型
    var author_type: Int? = 0,

    // 备注类型
    var remark_type: Int? = 0,

    // 备注旁白ID
    var remark_narration_id: Int? = 0,

    // 标签格式：旁白总数
    var tab_format_narration_total: String? = "",

    // 标签格式：图片总数
    var tab_format_pic_total: String? = "",

    // 标签格式：记忆总数
    var tab_format_memory_total: String? = "",

    // 标签格式：词汇解释总数
    var tab_format_word_explain_total: String? = ""
)
