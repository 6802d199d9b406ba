/*
 * Holds one picture record as a plain data class: the addresses of its preview, compressed,
 * original and thumbnail images, its generation title, question and description, its unlock state
 * and time, and its ordering numbers. Implementing Serializable lets a record pass through Java
 * serialization as one object.
 */
package com.welledor.huanhuan.data

import java.io.Serializable

/**
 * Every property is nullable and has a default, so a record can be built with no arguments and
 * filled in later. The data class bases equals, hashCode and copy on all of these properties.
 */
data class PicInfo(
    var id: Long? = 0,                                   //图片id
    var pic: String? = "",                               //预览图地址
    var title: String? = "",          //标题
    var content: String? = "",          //内容
    var create_time: String? = "",                      //创建时间
    var unlock_time: Long? = 0L,  //解锁时间
    var pic_color: String? = "",  //图片主色值
    var pic_date: String? = "",                            //生图日期
    var pic_desc: String? = "",               //生图描述
    var pic_id: String? = "",                  //图片id
    var life_experience_id: String? = "",
    var pic_url: String? = "",           //压缩图地址
    var pic_origin_url: String? = "",  //原图地址
    var pic_origin_urls: List<String>? = emptyList(),     //原图地址
    var pic_question: String? = "",                        //生图问题
    var pic_thumbnails: String? = "",                    //缩略图地址
    var pic_title: String? = "",          //生图标题
    var pic_type: String? = "",                        //生图类型
    var index: Int? = 0,
    var pic_index: Int? = 0,
    var intimacy: Int? = 0,
    var isFirst: Boolean? = false,
    var is_unlock: Boolean? =  false                                 // 是否已经解锁
    ) : Serializable
