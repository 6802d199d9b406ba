/*
 * Declares a Retrofit service interface in which each function maps one server endpoint to a typed
 * call. Each GET method takes its parameters as a ConcurrentHashMap that Retrofit turns into query
 * parameters, and each POST method takes a ready-made OkHttp RequestBody that is sent unchanged as
 * the request body. Each method returns an RxJava 3 Observable that carries an HttpResult wrapping
 * the response data type. Retrofit can only build these Observable return types if an RxJava 3
 * call adapter is registered on the Retrofit instance. The response body can only be parsed into
 * HttpResult if a matching converter is also registered. The interface holds no state and imposes
 * no order of calls, so any sequencing between endpoints is up to the callers.
 */
package app.api

import io.reactivex.rxjava3.core.Observable

import okhttp3.RequestBody

import com.welledor.huanhuan.data.AIBaby
import com.welledor.huanhuan.data.AIFriends
import com.welledor.huanhuan.data.AIUserFullInfo
import com.welledor.huanhuan.data.APPConfig
import com.welledor.huanhuan.data.ChannelList
import com.welledor.huanhuan.data.ChatHistory
import com.welledor.huanhuan.data.ChatRoomInfo
import com.welledor.huanhuan.data.CommonBean
import com.welledor.huanhuan.data.Dashboard
import com.welledor.huanhuan.data.Group
import com.welledor.huanhuan.data.GroupDetail
import com.welledor.huanhuan.data.GroupList
import com.welledor.huanhuan.data.HomeConfig
import com.welledor.huanhuan.data.IMToken
import com.welledor.huanhuan.data.MemberCard
import com.welledor.huanhuan.data.MemberList
import com.welledor.huanhuan.data.Memory
import com.welledor.huanhuan.data.Message
import com.welledor.huanhuan.data.ModelList
import com.welledor.huanhuan.data.Narration
import com.welledor.huanhuan.data.Notification
import com.welledor.huanhuan.data.NotificationList
import com.welledor.huanhuan.data.OSSConfig
import com.welledor.huanhuan.data.PayBean
import com.welledor.huanhuan.data.PicInfo
import com.welledor.huanhuan.data.QRCode
import com.welledor.huanhuan.data.RelationList
import com.welledor.huanhuan.data.SearchList
import com.welledor.huanhuan.data.SendMsg
import com.welledor.huanhuan.data.ShareInfo
import com.welledor.huanhuan.data.User
import com.welledor.huanhuan.data.UserRelationList
import com.welledor.huanhuan.data.WordExplain
import com.welledor.onehttp.HttpResult

import java.util.concurrent.ConcurrentHashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

/*
*  接口
*/
interface HuanhuanApi {

    /**
     * /api/v1/home/config fetches the home configuration. The path has no leading slash, so
     * Retrofit resolves it against the base URL and keeps any path the base URL already has. A
     * leading slash would resolve from the host root and drop that base path, and the same holds
     * for every endpoint in this interface. Each entry of params becomes one query parameter, with
     * its value turned to text by Retrofit's string conversion (toString() unless another
     * converter is registered) and URL-encoded. An empty map sends no query string.
     * ConcurrentHashMap rejects null keys and values, so a missing value must be left out of the
     * map rather than put in as null. A map also cannot hold the same key twice, so a repeated
     * parameter cannot be sent this way. ConcurrentHashMap has no defined iteration order, so the
     * order of parameters in the URL is not fixed, and nothing built on that order (such as
     * signing the query string) can rely on it. The result comes back as a HttpResult<HomeConfig>
     * wrapped in Observable.
     */
    @GET("api/v1/home/config")
    fun getHomeConfig(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<HomeConfig>>

    /**
     * /api/user/chat/create_chat_room 创建聊天室
     */
    @POST("api/user/chat/create_chat_room")
    fun createChatRoom(@Body body: RequestBody): Observable<HttpResult<ChatRoomInfo>>

    /**
     * /api/v1/home/get_narration_list 获取AI旁白列表
     */
    @GET("api/v1/home/get_narration_list")
    fun getHomeNarrationList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<Narration>>>

    /**
     * /api/v1/home/get_recommend_list 获取AI推荐列表
     */
    @GET("api/v1/home/get_recommend_list")
    fun getRecommendList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<AIUserFullInfo>>>

    /**
     * /api/v1/session/list 获取会话列表
     */
    @GET("api/v1/session/list")
    fun getSessionList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<ChatHistory>>>

    /**
     * /api/v1/session/notification 获取通知
     */
    @GET("api/v1/session/notification")
    fun getSessionNotification(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<Notification>>

    /**
     * /api/v1/session/stranger_list 获取陌生人消息列表
     */
    @GET("api/v1/session/stranger_list")
    fun getStrangerList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<ChatHistory>>>

    /**
     * /api/v1/session/clear_unread 清除会话未读
     */
    @POST("api/v1/session/clear_unread")
    fun clearSessionUnread(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/session/delete 删除会话
     */
    @POST("api/v1/session/delete")
    fun deleteSession(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>


    /**
     * /api/v1/relation/list 获取关注关系列表
     */
    @GET("api/v1/relation/list")
    fun getRelationList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<UserRelationList>>>


    /**
     * /api/v1/group/list 获取用户群聊列表
     */
    @GET("api/v1/group/list")
    fun getGroupList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<Group>>>

    /**
     * /api/v1/group/get_ai_list 获取群ai列表
     */
    @GET("api/v1/group/get_ai_list")
    fun getGroupAiList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<AIBaby>>>

    /**
     * /api/v1/group/delete_message 删除群消息
     */
    @POST("api/v1/group/delete_message")
    fun deleteGroupMessage(@Body body: RequestBody): Observable<HttpResult<String>>


    /**
     * /api/user/chat/get_user_ai_memory_v2 获取AI记忆
     */
    @GET("api/user/chat/get_user_ai_memory_v2")
    fun getUserAiMemory(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<List<Memory>>>>

    /**
     * /api/user/chat/get_message_list 聊天消息列表
     */
    @GET("api/user/chat/get_message_list")
    fun getChatMessageList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<List<Message>>>>

    /**
     * /api/user/chat/get_ai_user_full_info AI个人详情
     */
    @POST("api/user/chat/get_ai_user_full_info")
    fun getAiUserFullInfo(@Body body: RequestBody): Observable<HttpResult<AIUserFullInfo>>

    /**
     * /api/user/chat/get_story_pics_v2 获取照片列表
     */
    @GET("api/user/chat/get_story_pics_v2")
    fun getStoryPics(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<List<PicInfo>>>>


    /**
     * /api/user/chat/get_zone_pics_v2 获取空间列表
     */
    @GET("api/user/chat/get_zone_pics_v2")
    fun getZonePics(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<List<Message>>>>

    /**
     * /api/user/chat/get_word_explain_list 获取用语探究列表
     */
    @GET("api/user/chat/get_word_explain_list")
    fun getWordExplainList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<WordExplain>>>


    /**
     * /api/user/chat/get_intimacy_pics 获取亲密照列表
     */
    @GET("api/user/chat/get_intimacy_pics")
    fun getIntimacyPics(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<PicInfo>>>

    /**
     * /api/user/friends/move_friend_index 修改朋友列表的顺序
     */
    @POST("api/user/friends/move_friend_index")
    fun moveFriendIndex(@Body body: RequestBody): Observable<HttpResult<User>>


    /**
     * /api/user/friends/get_all_v2 AI好友列表
     */
    @GET("api/user/friends/get_all_v2")
    fun getAllFriends(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<List<AIFriends>>>>

    /**
     * /api/user/friend/get_chat_ai_user_list 获取聊过天的AI用户列表
     */
    @GET("api/user/friend/get_chat_ai_user_list")
    fun getChatAiUserList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<ChatHistory>>>


    /**
     * /api/user/mine/get_user_info 获取我的信息
     */
    @POST("api/user/mine/get_user_info")
    fun getUserInfo(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/user/mine/update_user_info 修改我的信息
     */
    @POST("api/user/mine/update_user_info")
    fun updateUserInfo(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/v1/user/profile 获取用户资料
     */
    @GET("api/v1/user/profile")
    fun getUserProfile(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<User>>


    /**
     * /api/v1/user/get_im_token 获取IM的token
     */
    @POST("api/v1/user/get_im_token")
    fun getImToken(@Body body: RequestBody): Observable<HttpResult<CommonBean<IMToken>>>


    /**
     * Sends a POST to api/v1/bind_wechat, resolved against the base URL like the other endpoints,
     * and parses the reply as HttpResult<User>. The RequestBody goes out exactly as built, with no
     * converter applied. Its media type, encoding and field names all come from the caller, so
     * building the body with the wrong content type changes what the server receives. The call
     * adapter must also support this Observable type, which is shared with most other methods
     * here.
     */
    @POST("api/v1/bind_wechat")
    fun bindWechat(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/v1/coin/withdrawal 提现
     */
    @POST("api/v1/coin/withdrawal")
    fun withdrawCoins(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/v1/app_rating 应用评分
     */
    @POST("api/v1/app_rating")
    fun rateApp(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/v1/unsubscribe_account 注销账号
     */
    @POST("api/v1/unsubscribe_account")
    fun unsubscribeAccount(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/v1/unsubscribe_account_feedback 注销反馈
     */
    @POST("api/v1/unsubscribe_account_feedback")
    fun submitUnsubscribeFeedback(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/v1/open_teenage_mode 开启未成年人模式
     */
    @POST("api/v1/open_teenage_mode")
    fun openTeenageMode(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/v1/get_image_oss 获取图片OSS配置
     */
    @GET("api/v1/get_image_oss")
    fun getImageOssConfig(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<OSSConfig>>

    /**
     * /api/v1/config 获取APP配置
     */
    @GET("api/v1/config")
    fun getAppConfig(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<APPConfig>>

    /**
     * /api/v1/get_share_info 获取分享信息
     */
    @GET("api/v1/get_share_info")
    fun getShareInfo(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<ShareInfo>>

    /**
     * /api/v1/send_login_code 发送登录验证码
     */
    @POST("api/v1/send_login_code")
    fun sendLoginCode(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/login_by_phone
     */
    @POST("api/v1/login_by_phone")
    fun loginByPhone(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/v1/pay
     */
    @POST("api/v1/pay")
    fun pay(@Body body: RequestBody): Observable<HttpResult<PayBean>>

    /**
     * /api/v1/user/rand_nickname 获取随机昵称
     */
    @GET("api/v1/user/rand_nickname")
    fun getRandomNicknames(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<Map<String, List<String>>>>

    /**
     * /api/v1/user/like 多功能点赞
     */
    @POST("api/v1/user/like")
    fun likeUser(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/v1/user/anonymous_login 匿名登录
     */
    @POST("api/v1/user/anonymous_login")
    fun anonymousLogin(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/user/chat/send_msg_to_ape 发送消息
     */
    @POST("api/user/chat/send_msg_to_ape")
    fun sendMsgToApe(@Body body: RequestBody): Observable<HttpResult<SendMsg>>

    /**
     * /api/user/chat/edit_last_reply 编辑AI回复
     */
    @POST("api/user/chat/edit_last_reply")
    fun editLastReply(@Body body: RequestBody): Observable<HttpResult<Message>>

    /**
     * /api/user/chat/regenerate_last_reply 重新生成AI回复
     */
    @POST("api/user/chat/regenerate_last_reply")
    fun regenerateLastReply(@Body body: RequestBody): Observable<HttpResult<SendMsg>>

    /**
     * /api/user/chat/del_zone_pic 删除空间图片
     */
    @POST("api/user/chat/del_zone_pic")
    fun deleteZonePic(@Body body: RequestBody): Observable<HttpResult<AIUserFullInfo>>

    /**
     * /api/user/friends/update_ai_define_user 修改AI定义的用户信息
     */
    @POST("api/user/friends/update_ai_define_user")
    fun updateAiDefineUser(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/user/friends/del 删除AI好友
     */
    @POST("api/user/friends/del")
    fun deleteFriend(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/user/friends/add 添加AI好友
     */
    @POST("api/user/friends/add")
    fun addFriend(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/user/report 举报
     */
    @POST("api/user/report")
    fun reportUser(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/user/narration/send 发送AI旁白
     */
    @POST("api/user/narration/send")
    fun sendNarration(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/user/narration/like 点赞AI旁白
     */
    @POST("api/user/narration/like")
    fun likeNarration(@Body body: RequestBody): Observable<HttpResult<CommonBean<Narration>>>

    /**
     * /api/user/narration/detail 获取AI旁白详情
     */
    @GET("api/user/narration/detail")
    fun getNarrationDetail(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<Narration>>

    /**
     * /api/user/narration/list 获取AI旁白列表
     */
    @GET("api/user/narration/list")
    fun getUserNarrationList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<Narration>>>

    /**
     * /api/user/chat/word_explain_like 点赞用语探究
     */
    @POST("api/user/chat/word_explain_like")
    fun likeWordExplain(@Body body: RequestBody): Observable<HttpResult<CommonBean<Narration>>>


    /**
     * /api/v1/qrcode 获取二维码
     */
    @GET("api/v1/qrcode")
    fun getQrCode(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<QRCode>>

    /**
     * /api/v1/search 搜索
     */
    @GET("api/v1/search")
    fun search(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/user/chat/send_message 发送聊天消息
     */
    @POST("api/v1/user/chat/send_message")
    fun sendChatMessage(@Body body: RequestBody): Observable<HttpResult<SendMsg>>

    /**
     * /api/v1/user/chat/visit 访问用户资料页
     */
    @POST("api/v1/user/chat/visit")
    fun visitChat(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/user/chat/get_recommend_reply 获取推荐回复
     */
    @POST("api/user/chat/get_recommend_reply")
    fun getRecommendReplies(@Body body: RequestBody): Observable<HttpResult<List<Message>>>

    /**
     * /api/user/chat/get_narration_pics 获取旁白图片
     */
    @GET("api/user/chat/get_narration_pics")
    fun getNarrationPics(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<PicInfo>>>


    /**
     * /api/v1/user/chat/report  聊天页面举报用户接口
     */
    @POST("api/v1/user/chat/report")
    fun reportChat(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/user/chat/reset_private_chat 重置隐私聊天记录
     */
    @POST("api/user/chat/reset_private_chat")
    fun resetPrivateChat(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/user/chat/upload_chat_bg_img 上传聊天背景图
     */
    @POST("api/user/chat/upload_chat_bg_img")
    fun uploadChatBackground(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/user/chat/msg_score 打分
     */
    @POST("api/user/chat/msg_score")
    fun scoreMessage(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/user/chat/interrupt_ai_reply 打断AI回复
     */
    @POST("api/user/chat/interrupt_ai_reply")
    fun interruptAiReply(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/v1/one_click
     */
    @POST("api/v1/one_click")
    fun oneClick(@Body body: RequestBody): Observable<HttpResult<User>>

    /** 触发AI下一段聊天
     **/
    @POST("api/user/chat/trigger_next_reply")
    fun triggerNextReply(@Body body: RequestBody): Observable<HttpResult<SendMsg>>

    /**
     * /api/user/chat/text_to_video 文转视频
     */
    @POST("api/user/chat/text_to_video")
    fun textToVideo(@Body body: RequestBody): Observable<HttpResult<Message>>

    /**
     * /api/user/chat/trigger_npc_send_msg 触发NPC发送下一句
     */
    @POST("api/user/chat/trigger_npc_send_msg")
    fun triggerNpcSendMsg(@Body body: RequestBody): Observable<HttpResult<SendMsg>>

    /**
     * /api/user/chat/update_last_see_time 更新最后查看时间
     */
    @POST("api/user/chat/update_last_see_time")
    fun updateLastSeenTime(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/user/chat/periodic_restart_chat 继续关系
     */
    @POST("api/user/chat/periodic_restart_chat")
    fun restartPeriodicChat(@Body body: RequestBody): Observable<HttpResult<User>>


    /**
     * /api/v1/refresh_device_token 刷新设备token
     */
    @POST("api/v1/refresh_device_token")
    fun refreshDeviceToken(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/v1/home/get_group_list 获取群列表
     */
    @GET("api/v1/home/get_group_list")
    fun getHomeGroupList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<GroupList>>>

    /**
     * /api/v1/relation/follow 关注人
     */
    @POST("api/v1/relation/follow")
    fun followRelation(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/v1/work/list 获取作品列表
     */
    @GET("api/v1/work/list")
    fun getWorkList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<AIBaby>>>

    /**
     * /api/v1/work/get_import_detail 获取作品的建号进度
     */
    @GET("api/v1/work/get_import_detail")
    fun getWorkImportDetail(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<AIBaby>>

    /**
     * /api/v1/work/abandon 作品废弃
     */
    @POST("api/v1/work/abandon")
    fun abandonWork(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/v1/work/import 作品建号
     */
    @POST("api/v1/work/import")
    fun importWork(@Body body: RequestBody): Observable<HttpResult<AIBaby>>

    /**
     * /api/v1/work/delete 删除作品
     */
    @POST("api/v1/work/delete")
    fun deleteWork(@Body body: RequestBody): Observable<HttpResult<CommonBean<AIBaby>>>

    /**
     * /api/v1/work/set_top 设置/取消置顶作品
     */
    @POST("api/v1/work/set_top")
    fun setWorkTop(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/v1/group/add 创建群聊
     */
    @POST("api/v1/group/add")
    fun addGroup(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>


    /**
     * /api/v1/group/detail 群聊详情
     */
    @GET("api/v1/group/detail")
    fun getGroupDetail(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<GroupDetail>>

    /**
     * /api/v1/group/update 更新群聊信息
     */
    @POST("api/v1/group/update")
    fun updateGroup(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/disband 群解散
     */
    @POST("api/v1/group/disband")
    fun disbandGroup(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/recovery 群恢复
     */
    @POST("api/v1/group/recovery")
    fun recoverGroup(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/v1/group/ai_memory_list 群ai记忆列表
     */
    @GET("api/v1/group/ai_memory_list")
    fun getGroupAiMemoryList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<List<Memory>>>>

    /**
     * /api/v1/group/relation/add 群内 ai 关系添加
     */
    @POST("api/v1/group/relation/add")
    fun addGroupRelation(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/relation/update 群内 ai 关系更新
     */
    @POST("api/v1/group/relation/update")
    fun updateGroupRelation(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/relation/delete 群内 ai 关系删除
     */
    @POST("api/v1/group/relation/delete")
    fun deleteGroupRelation(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/relation/list 群内 ai 关系列表
     */
    @GET("api/v1/group/relation/list")
    fun getGroupRelationList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<RelationList>>>

    /**
     * /api/v1/group/channel/add 群频道新增
     */
    @POST("api/v1/group/channel/add")
    fun addGroupChannel(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/channel/delete 群频道删除
     */
    @POST("api/v1/group/channel/delete")
    fun deleteGroupChannel(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/channel/list 群频道列表
     */
    @GET("api/v1/group/channel/list")
    fun getChannelList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<ChannelList>>>

    /**
     * /api/v1/group/channel/select_ai_list 创建/编辑频道选择AI
     */
    @GET("api/v1/group/channel/select_ai_list")
    fun getChannelAiList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<AIBaby>>>

    /**
     * /api/v1/group/channel/update 更新群频道
     */
    @POST("api/v1/group/channel/update")
    fun updateGroupChannel(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>


    /**
     * /api/v1/group/channel/update_order 调整群频道的顺序
     */
    @POST("api/v1/group/channel/update_order")
    fun updateChannelOrder(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/get_message_list 拉取群聊消息列表
     */
    @GET("api/v1/group/get_message_list")
    fun getGroupMessageList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<Message>>>

    // 群聊消息收发
    /**
     * /api/v1/group/send_message 发送群聊消息
     */
    @POST("api/v1/group/send_message")
    fun sendGroupMessage(@Body body: RequestBody): Observable<HttpResult<SendMsg>>

    /**
     * /api/v1/group/cancel_message 停止群聊回复
     */
    @POST("api/v1/group/cancel_message")
    fun cancelGroupMessage(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/v1/group/regenerate_message 重新生成群消息回复
     */
    @POST("api/v1/group/regenerate_message")
    fun regenerateGroupMessage(@Body body: RequestBody): Observable<HttpResult<Message>>

    /**
     * /api/v1/group/edit_message 编辑群聊消息
     */
    @POST("api/v1/group/edit_message")
    fun editGroupMessage(@Body body: RequestBody): Observable<HttpResult<Message>>

    /**
     * /api/v1/group/backtrack_message 回溯群消息
     */
    @POST("api/v1/group/backtrack_message")
    fun backtrackGroupMessage(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>


    /**
     * /api/v1/group/member/list 群聊成员列表
     */
    @GET("api/v1/group/member/list")
    fun getGroupMemberList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<MemberList>>>

    /**
     * /api/v1/group/member/update 群聊成员更新
     */
    @POST("api/v1/group/member/update")
    fun updateGroupMember(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>


    /**
     * /api/v1/group/member/manager_list 群聊管理员列表
     */
    @GET("api/v1/group/member/manager_list")
    fun getGroupManagerList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<MemberList>>>

    /**
     * /api/v1/group/member/select_block_list 选择屏蔽成员列表
     */
    @GET("api/v1/group/member/select_block_list")
    fun getBlockedMemberList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<MemberList>>>

    /**
     * /api/v1/group/member/add_blacklist 群聊成员加入黑名单
     */
    @POST("api/v1/group/member/add_blacklist")
    fun addGroupMemberBlacklist(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/member/blacklist 群聊黑名单列表
     */
    @GET("api/v1/group/member/blacklist")
    fun getGroupMemberBlacklist(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<MemberList>>>

    /**
     * /api/v1/group/member/profile 群聊成员详情
     */
    @GET("api/v1/group/member/profile")
    fun getGroupMemberProfile(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<MemberCard>>

    /**
     * /api/v1/group/member/join 个人加入群
     */
    @POST("api/v1/group/member/join")
    fun joinGroupMember(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/notification/list 拉取通知列表
     */
    @GET("api/v1/group/notification/list")
    fun getGroupNotificationList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<NotificationList>>>

    /**
     * /api/v1/group/notification/agree_apply_join 审核通过
     */
    @POST("api/v1/group/notification/agree_apply_join")
    fun agreeJoinApply(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/notification/delete 删除通知
     */
    @POST("api/v1/group/notification/delete")
    fun deleteGroupNotification(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>


    /**
     * /api/v1/group/search_list 搜索群列表
     */
    @GET("api/v1/group/search_list")
    fun searchGroups(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<SearchList>>>

    /**
     * /api/v1/group/join_list 加入群列表
     */
    @GET("api/v1/group/join_list")
    fun getGroupJoinList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<Group>>>

    /**
     * /api/v1/group/get_recent_ai_user 获取最近群聊ai
     */
    @GET("api/v1/group/get_recent_ai_user")
    fun getRecentAiUsers(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<AIBaby>>>

    /**
     * /api/v1/group/report 举报群聊
     */
    @POST("api/v1/group/report")
    fun reportGroup(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/enter 重新进入群
     */
    @POST("api/v1/group/enter")
    fun enterGroup(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/leave 退出群
     */
    @POST("api/v1/group/leave")
    fun leaveGroup(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/member/exit 踢出群
     */
    @POST("api/v1/group/member/exit")
    fun exitGroup(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/group/heartbeat 群内活跃心跳
     */
    @POST("api/v1/group/heartbeat")
    fun sendGroupHeartbeat(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/share/get_invite_friend_list 获取邀请朋友列表
     */
    @GET("api/v1/share/get_invite_friend_list")
    fun getInviteFriendList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<UserRelationList>>>

    /**
     * /api/v1/user/bind_invite_code 绑定邀请码
     */
    @POST("api/v1/user/bind_invite_code")
    fun bindInviteCode(@Body body: RequestBody): Observable<HttpResult<Dashboard>>

    /**
     * /api/v1/blacklist/list 获取黑名单
     */
    @GET("api/v1/blacklist/list")
    fun getBlacklist(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<MemberList>>>

    /**
     * /api/v1/blacklist/block 添加黑名单
     */
    @POST("api/v1/blacklist/block")
    fun blockUser(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/v1/third_login/get_grant_url 拉起三方登录
     */
    @GET("api/v1/third_login/get_grant_url")
    fun getThirdLoginGrantUrl(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/ai/model_list 获取模型类型
     */
    @GET("api/v1/ai/model_list")
    fun getModelList(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<ModelList>>

    /**
     * /api/v1/ai/switch_model 切换模型
     */
    @POST("api/v1/ai/switch_model")
    fun switchModel(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/v1/ai/update_ai_memory_depth 修改 ai 记忆深度
     */
    @POST("api/v1/ai/update_ai_memory_depth")
    fun updateAiMemoryDepth(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/v1/ai/reset_ai_memory_depth 重置 ai 记忆深度
     */
    @POST("api/v1/ai/reset_ai_memory_depth")
    fun resetAiMemoryDepth(@Body body: RequestBody): Observable<HttpResult<String>>

    /**
     * /api/v1/user/works 我的空间
     */
    @GET("api/v1/user/works")
    fun getUserWorks(@QueryMap params: ConcurrentHashMap<String, Any>): Observable<HttpResult<CommonBean<AIUserFullInfo>>>

    /**
     * /api/v1/ai/like 点赞AI
     */
    @POST("api/v1/ai/like")
    fun likeAi(@Body body: RequestBody): Observable<HttpResult<CommonBean<String>>>

    /**
     * /api/v1/ai/update_memory 修改ai记忆
     */
    @POST("api/v1/ai/update_memory")
    fun updateAiMemory(@Body body: RequestBody): Observable<HttpResult<User>>

    /**
     * /api/v1/welfare/daily_login_award 领取每日登录奖励
     */
    @POST("api/v1/welfare/daily_login_award")
    fun claimDailyLoginAward(@Body body: RequestBody): Observable<HttpResult<Dashboard>>
}
