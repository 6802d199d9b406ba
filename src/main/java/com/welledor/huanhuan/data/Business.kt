/*
 * Holds a snapshot of electricity and phantom stone balances, the cost of each paid action in both
 * currencies, and how many uses remain for narration, private chat, speech synthesis, image
 * generation and image unlocks.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

/**
 * Every property is a mutable nullable Int defaulting to 0, so Business() builds with no arguments
 * and omitted constructor arguments become 0, yet null can still be assigned and readers must
 * handle it; as a Serializable data class, equality, copy and Java serialization cover every
 * property.
 */
data class Business(
    var ai_message_narration_need_electricity_count : Int? = 0, //旁白需要消耗的电池数
    var ai_message_narration_need_phantom_stone_count : Int? = 0, //旁白需要消耗的幻想石数
    var ai_message_narration_remain_total : Int? = 0, //旁白剩余次数
    var ai_message_private_need_electricity_count : Int? = 0, //私聊需要消耗的电池数
    var ai_message_private_need_phantom_stone_count : Int? = 0, //私聊需要消耗的幻想石数
    var ai_message_private_remain_total : Int? = 0, //私聊剩余次数
    var creator_generate_image_need_phantom_stone_count : Int? = 0, //每次剧情生图消耗幻想石数量
    var creator_generate_image_consume_total : Int? = 0, //剧情生图消耗总数
    var creator_generate_image_total : Int? = 0, //剧情生图总数
    var creator_generate_image_remain_total : Int? = 0, //剧情生图剩余次数
    var electricity_total : Int? = 0, //电池总数
    var electricity_remain_total : Int? = 0, //剩余电池数
    var electricity_consume_total : Int? = 0, //已消耗电池数
    var phantom_stone_remain_total : Int? = 0, //剩余幻想石数
    var phantom_card_effect_time : Int? = 0, //幻想卡效果时长
    var speech_synthesis_need_electricity_count : Int? = 0, //角色语音需要消耗的电池数
    var speech_synthesis_need_phantom_stone_count : Int? = 0, //角色语音需要消耗的幻想石数
    var speech_synthesis_remain_total : Int? = 0, //角色语音剩余次数
    var unlock_character_image_need_phantom_stone_count : Int? = 0, //角色查看未解锁图片消耗的幻想石数
    var unlock_character_image_remain_total : Int? = 0, //角色查看未解锁图片剩余次数
    var unlock_narration_image_need_phantom_stone_count : Int? = 0, //旁白查看未解锁图片消耗的幻想石数
    var unlock_narration_image_remain_total : Int? = 0, //旁白查看未解锁图片剩余次数
    var unlock_story_image_need_phantom_stone_count : Int? = 0, //偶遇查看未解锁图片消耗的幻想石数
    var unlock_story_image_remain_total : Int? = 0, //偶遇查看未解锁图片剩余次数
    var electricity_remain_level : Int? = 0,    //电池剩余等级
    var register_award_phantom_stone_count : Int? = 0, //注册奖励的幻想石数
) : Serializable
