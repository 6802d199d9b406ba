package com.welledor.huanhuan.data

import java.io.Serializable

// 用户实体类
class User(
    var id: Int? = 0, // 用户id
    var head_url: String? = "", // 头像
    var token: String? = "",
    var im_token: String? = "",
    var introduce: String? = "", // 简介
    var is_have_phone: Boolean? = false, // 是否绑定手机号
    var is_have_openid: Boolean? = false, // 是否绑定微信
    var is_display_invite_code: Boolean? = false, // 是否显示邀请码
    var name: String? = "", // 名字
    var phone: String? = "", // 手机号
    var wechat_nickname: String? = "", // 微信昵称
    var is_vip: Boolean? = false, // 是否是 VIP
    var is_year_vip: Boolean? = false, // 是否是年度 VIP
    var is_popup_obtain_register_award: Boolean? = false,
    var vip_effect_time: Long? = 0L,
    var vip_entry_img: String? = "", // VIP 图像
    var vip_title: String? = "", // VIP 标题
    var vip_subtitle: String? = "", // VIP 副标题
    var type: Int? = 0,
    var gender: Int? = 0, // 性别
    var user_id: String? = "", // 用户ID
    var user_id_for_show: Int? = 0, // 展示用的用户 ID
    var login_type: Int? = 0, // 登录类型
    var business: Business? = Business(), // 商业化相关实体类
    var user_electricity_total: Int? = 0, // 电量
    var visitor_total: Int? = 0, // 访客总数量
    var is_like: Boolean? = false, // 是否点赞过
    var is_open_teenage_mode: Boolean? = false, // 是否开启青少年模式
    var like_total: Int? = 0, // 点赞数
    var coin_total_format: String? = "", // 金币数(格式化)
    var is_unsubscribe_account: Boolean? = false, // 是否注销账号
    var popup_unsubscribe_account_tip: String? = "", // 注销账号需要提示的文字
    var has_red_dot: Boolean? = false, // 是否有红点
    var work_total: Int? = 0,
    var group_total: Int? = 0,
    var max_group_total: Int? = 0,
    var ip_location: String? = "",  // 地理位置
    var relation_type: Int? = 0, // 关系类型
    var block_type: Int? = 0, // 屏蔽类型
    var follow_total: Int? = 0, // 关注总数量
    var fan_total: Int? = 0, // 粉丝总数量
    var incomplete_register: Boolean? = false,
    var private_send_exceed_toast: String? = "", // 私发超出限制时的提示语
    var consume_guide: TalkModel? = TalkModel(), // 消费引导
) : Serializable
