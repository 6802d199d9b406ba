/*
 * Turns each request method's pairs into a Retrofit call and delivers the mapped result through an
 * RxJava chain. The public methods build the request on the calling thread: api() gets a service
 * from the cached Retrofit, and body() or query() merges the configured entries with the pairs.
 * call() then maps the envelope, runs the call on the io scheduler and observes on the main
 * thread. The Retrofit and its URL are the only mutable state, rebuilt under a lock when the
 * configured base URL changes. One instance exists, created lazily by the companion; methods
 * without an endpoint report through onError without any network call.
 */
package com.welledor.onehttp

import app.api.HuanhuanApi
import app.config.AppConfig
import com.google.gson.Gson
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
import com.welledor.huanhuan.data.NarrationEntry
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
import com.welledor.huanhuan.data.UserStatistical
import com.welledor.huanhuan.data.WordExplain
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The pairs every request method takes, for example arrayOf("ai_user_id" to 12, "page" to 1).
 * Because the array is declared with out and Pair is covariant, an Array<Pair<String, Int>> or
 * Array<Pair<String, String>> can be passed as is, and Java callers can pass a plain Pair array. A
 * null second value means the key is left out of the request (see entries). An empty array sends
 * only the configured body entries.
 */
typealias Params = Array<out Pair<String, Any?>>
/**
 * An optional error handler: null means the caller registers none. call() then passes null on to
 * the observer. noEndpoint() then does nothing at all, so the caller hears neither success nor
 * failure.
 */
typealias OnError = ((Throwable) -> Unit)?

/**
 * The app's HTTP client: each method calls one endpoint of the services interface set in [AppConfig]
 * (HuanhuanApi) with the pairs it is given (POST: a JSON body, GET: query parameters), maps the
 * {code, msg, data} envelope (a non-zero code fails with [HttpResult.Exception]) and hands the data to
 * onSuccess on the main thread, or the error to onError (toasted first when showErrorToast).
 * Every request carries the token, user id and header map of [AppConfig]'s providers, and its body
 * entries (machineInfo).
 */
class OneHttpClient private constructor() {

    // One Gson instance serves both directions. body() uses it to write request JSON, and the
    // GsonConverterFactory built in retrofit() uses it to read responses, so both sides share the
    // same field naming and type handling.
    private val gson = Gson()
    // The cached Retrofit, built for the URL held in retrofitUrl. Both fields are read and written
    // only inside the synchronized retrofit(), so they always change together.
    private var retrofit: Retrofit? = null
    // The base URL the cached Retrofit was built for. Comparing it with the freshly configured URL
    // is what decides whether a rebuild is needed.
    private var retrofitUrl: String? = null

    // The lock is on the client instance. Two threads making their first request at the same
    // moment therefore cannot build two Retrofits, and one cannot read retrofit while the other is
    // halfway through replacing it together with retrofitUrl.
    @Synchronized
    private fun retrofit(): Retrofit {
        // The base URL is read again on every request, not once. A change to the configured URL
        // therefore takes effect on the next call without restarting anything. Retrofit's baseUrl
        // rejects a URL it cannot parse, or one with path segments that does not end in "/", so
        // such a value throws here on the caller's thread.
        val url = AppConfig.INSTANCE.getBaseUrl().invoke().toString()
        if (retrofit == null || url != retrofitUrl) {
            // Each rebuild starts from a new OkHttpClient.Builder, so the new client has its own
            // connection pool and dispatcher. Connections made under the old URL are not reused.
            val http = OkHttpClient.Builder().addInterceptor { chain ->
                val request = chain.request().newBuilder()
                    .header("token", AppConfig.emptyStringProvider.invoke()?.toString() ?: "")
                    .header("user_id", AppConfig.blankStringProvider.invoke()?.toString() ?: "")
                (AppConfig.emptyMapProvider.invoke() as? Map<*, *>)?.forEach { (key, value) ->
                    if (key != null && value != null) request.header(key.toString(), value.toString())
                }
                // The interceptor reads its three providers each time a request passes through,
                // not when the client is built. A token or user id that changes after login is
                // therefore sent on the next request without a rebuild. Missing values go out as
                // empty headers, not as absent ones. The map entries are applied after token and
                // user_id with header(), which replaces a same-named value, so a map key "token"
                // overrides the token provider.
                chain.proceed(request.build())
            }
            // Each element of defaultList must be an OkHttp Interceptor, or the cast throws
            // ClassCastException while the client is being built. OkHttp runs application
            // interceptors in the order they were added. These extra interceptors therefore see
            // the request after the token, user_id and map headers have been set.
            AppConfig.defaultList.forEach { http.addInterceptor(it as Interceptor) }
            // RxJava3CallAdapterFactory.create() makes calls that execute synchronously on the
            // thread that subscribes. That is why call() has to add subscribeOn(Schedulers.io())
            // to keep the network work off the main thread.
            retrofit = Retrofit.Builder().baseUrl(url).client(http.build())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build()
            // The URL is recorded only after build() has succeeded. If building throws, retrofit
            // and retrofitUrl keep their previous values, and the next request tries again.
            retrofitUrl = url
        }
        // Not null at this point: either the cached instance passed the check above, or it was
        // assigned a few lines earlier under the same lock.
        return retrofit!!
    }

    // Public so callers can create other service interfaces on the same configured client. Each
    // call creates a new proxy from the current Retrofit. Retrofit caches the parsed method
    // descriptions per Retrofit instance, so a rebuild after a URL change also starts that cache
    // fresh.
    fun <S> service(service: Class<S>): S = retrofit().create(service)

    // The configured services class is cast to HuanhuanApi, so it must be that interface or a
    // subtype. Otherwise the cast throws ClassCastException on the caller's thread. Every public
    // method calls api() while its arguments to call() are being evaluated, so this failure, like
    // a bad base URL, reaches the caller directly and not its onError.
    private fun api(): HuanhuanApi = service(AppConfig.INSTANCE.getServicesClass()) as HuanhuanApi

    /** The configured body entries (machineInfo) then the given pairs; null values are left out. */
    private fun entries(params: Params): Map<String, Any> {
        // LinkedHashMap keeps insertion order, so the JSON lists the configured entries first and
        // the caller's pairs after them.
        val map = LinkedHashMap<String, Any>()
        (AppConfig.body?.invoke() as? Map<*, *>)?.forEach { (key, value) -> if (key != null && value != null) map[key.toString()] = value }
        // A pair whose key already came from the configured entries replaces that value but keeps
        // the key's earlier position. A null value is skipped and does not remove a configured
        // entry of the same key. For example, configured {"a": 1} with pairs ("b" to 2, "a" to 3,
        // "c" to null) gives {"a": 3, "b": 2}.
        params.forEach { (key, value) -> if (value != null) map[key] = value }
        return map
    }

    // Gson writes the merged map as one JSON object; with no configured entries and no pairs, that
    // is "{}". The media type names UTF-8 explicitly, matching the bytes toRequestBody produces
    // from the string.
    fun body(params: Params): RequestBody = gson.toJson(entries(params)).toRequestBody("application/json; charset=utf-8".toMediaType())

    // The merged map is copied into a ConcurrentHashMap for the GET service methods. That map
    // rejects null keys and values, but entries() has already dropped both, so the copy cannot
    // throw. Unlike the JSON body, it does not keep the insertion order of the parameters.
    private fun query(params: Params): ConcurrentHashMap<String, Any> = ConcurrentHashMap(entries(params))

    // Each public method's onSuccess type must match what its mapper returns. Since T is erased,
    // the cast in the observer's success lambda is not checked here. A mismatch shows up as a
    // ClassCastException only where onSuccess uses the value.
    @Suppress("UNCHECKED_CAST")
    private fun <T> call(request: Observable<HttpResult<T>>, mapper: Function<in HttpResult<T>, out Any>, onSuccess: (T) -> Unit,
                         onError: OnError, showLoading: Boolean, showErrorToast: Boolean) {
        // map runs before observeOn, so the mapper, like the network call, runs on an io thread,
        // and its exceptions (such as DataMapper's HttpResult.Exception) reach the observer's
        // error path. onSubscribe still runs on the thread that called the request method, because
        // subscribeOn and observeOn do not move it. subscribe(Observer) returns nothing, so any
        // cancelling has to use the Disposable the observer receives. When onError is given, it is
        // adapted to the observer's nullable-parameter form; when it is absent, null is passed on.
        request.map(mapper)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(HttpCallbackObserver<Any>(showLoading, { onSuccess(it as T) }, onError?.let { handler -> { error: Throwable? -> handler(error!!) } }, showErrorToast))
    }

    /** For the models without a mapper of their own: a non-zero code throws, null data becomes a new [type]. */
    private class DataMapper(private val type: Class<*>) : Function<HttpResult<*>, Any> {
        /**
         * Runs on the io thread inside map. Any exception it throws therefore ends the request
         * through the observer's error path instead of reaching the caller.
         */
        override fun apply(httpResult: HttpResult<*>): Any {
            // Any non-zero code fails the request, even if the envelope also carries data. For
            // example, {code: 0, data: {...}} passes the data through, while {code: 3, data:
            // {...}} becomes an HttpResult.Exception wrapping the whole result.
            if (httpResult.code != 0) throw HttpResult.Exception(httpResult)
            // An empty success still hands onSuccess an object. The type needs a no-argument
            // constructor reachable by reflection: ArrayList gives an empty list, while a type
            // without one fails with NoSuchMethodException, and a private constructor fails with
            // IllegalAccessException, both delivered as errors. A new DataMapper is created on
            // each request, holding only its class.
            return httpResult.data ?: type.getDeclaredConstructor().newInstance()
        }
    }

    /** POST api/v1/user/anonymous_login: logging out makes the device an anonymous user again (the settings page's log-out). */
    @JvmOverloads fun logoutRequest(onError: OnError = null, onSuccess: (User) -> Unit = {}) =
        call(api().anonymousLogin(body(arrayOf())), UserResultMapper, onSuccess, onError, false, true)

    /** POST api/v1/user/anonymous_login */
    @JvmOverloads fun postRequest(params: Params = arrayOf(), onCompleted: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().anonymousLogin(body(params)), UserResultMapper, onCompleted, onError, showLoading, showErrorToast)

    /** POST api/user/mine/get_user_info */
    @JvmOverloads fun getUserInfo(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserInfo(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/mine/get_user_info */
    @JvmOverloads fun postRequestSuccess(params: Params = arrayOf(), onCompleted: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserInfo(body(params)), UserResultMapper, onCompleted, onError, showLoading, showErrorToast)

    /** POST api/user/mine/get_user_info */
    @JvmOverloads fun fetchUserInfo(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserInfo(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/mine/get_user_info */
    @JvmOverloads fun getResult(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserInfo(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/mine/get_user_info */
    @JvmOverloads fun get(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserInfo(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/mine/get_user_info */
    @JvmOverloads fun postForUserDetail(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserInfo(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/one_click */
    @JvmOverloads fun getUserInfoByToken(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().oneClick(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/config */
    @JvmOverloads fun fetchAppConfig(params: Params = arrayOf(), onSuccess: (APPConfig) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getAppConfig(query(params)), AppConfigResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/config */
    @JvmOverloads fun request(params: Params = arrayOf(), onSuccess: (APPConfig) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getAppConfig(query(params)), AppConfigResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/config */
    @JvmOverloads fun postRequestC(params: Params = arrayOf(), onSuccess: (APPConfig) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getAppConfig(query(params)), AppConfigResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/send_login_code */
    @JvmOverloads fun sendSmsCode(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().sendLoginCode(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/login_by_phone */
    @JvmOverloads fun phoneLogin(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().loginByPhone(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/mine/update_user_info */
    @JvmOverloads fun updateUser(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateUserInfo(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/mine/update_user_info */
    @JvmOverloads fun updateUserInfo(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateUserInfo(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/mine/update_user_info */
    @JvmOverloads fun postRequestUser(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateUserInfo(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/user/rand_nickname */
    @JvmOverloads fun getRandomNicknames(params: Params = arrayOf(), onSuccess: (Map<String, List<String>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getRandomNicknames(query(params)), UnwrapMap, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/user/get_im_token */
    @JvmOverloads fun fetchImToken(params: Params = arrayOf(), onSuccess: (CommonBean<IMToken>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getImToken(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/welfare/daily_login_award */
    @JvmOverloads fun postDailyReward(params: Params = arrayOf(), onSuccess: (Dashboard) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().claimDailyLoginAward(body(params)), DataMapper(Dashboard::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/app_rating */
    @JvmOverloads fun submitScore(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().rateApp(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/unsubscribe_account */
    @JvmOverloads fun postForUser(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().unsubscribeAccount(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/unsubscribe_account_feedback */
    @JvmOverloads fun postForCommonBeanFallback(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().submitUnsubscribeFeedback(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/open_teenage_mode */
    @JvmOverloads fun postForCommonBean(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().openTeenageMode(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/home/config */
    @JvmOverloads fun getHomeConfig(params: Params = arrayOf(), onSuccess: (HomeConfig) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getHomeConfig(query(params)), DataMapper(HomeConfig::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/home/get_recommend_list */
    @JvmOverloads fun requestTabList(params: Params = arrayOf(), onSuccess: (CommonBean<AIUserFullInfo>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getRecommendList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/search */
    @JvmOverloads fun search(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().search(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/search */
    @JvmOverloads fun searchAIUser(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().search(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/session/list */
    @JvmOverloads fun fetchRecommendList(params: Params = arrayOf(), onSuccess: (CommonBean<ChatHistory>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getSessionList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/session/stranger_list */
    @JvmOverloads fun fetchStrangerList(params: Params = arrayOf(), onSuccess: (CommonBean<ChatHistory>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getStrangerList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/session/clear_unread */
    @JvmOverloads fun dismissSession(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().clearSessionUnread(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/session/delete */
    @JvmOverloads fun deleteSession(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().deleteSession(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/session/notification */
    @JvmOverloads fun getMapped(params: Params = arrayOf(), onSuccess: (Notification) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getSessionNotification(query(params)), DataMapper(Notification::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/session/notification */
    @JvmOverloads fun fetchNotificationUnread(params: Params = arrayOf(), onSuccess: (Notification) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getSessionNotification(query(params)), DataMapper(Notification::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/friends/get_all_v2 */
    @JvmOverloads fun getFriendList(params: Params = arrayOf(), onSuccess: (CommonBean<List<AIFriends>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getAllFriends(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/friends/move_friend_index */
    @JvmOverloads fun setFriendIndex(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().moveFriendIndex(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/friends/move_friend_index */
    @JvmOverloads fun acceptInvite(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().moveFriendIndex(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/friend/get_chat_ai_user_list */
    @JvmOverloads fun fetchFriendList(params: Params = arrayOf(), onSuccess: (CommonBean<ChatHistory>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getChatAiUserList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/friends/add */
    @JvmOverloads fun addFriend(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().addFriend(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/friends/add */
    @JvmOverloads fun collectAi(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().addFriend(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/friends/del */
    @JvmOverloads fun deleteFriend(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().deleteFriend(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/relation/list */
    @JvmOverloads fun fetchUserRelations(params: Params = arrayOf(), onSuccess: (CommonBean<UserRelationList>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getRelationList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/relation/follow */
    @JvmOverloads fun changeRelation(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().followRelation(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/relation/follow */
    @JvmOverloads fun followUser(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().followRelation(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/relation/follow */
    @JvmOverloads fun postRelation(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().followRelation(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/blacklist/block */
    @JvmOverloads fun postBlock(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().blockUser(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/blacklist/block */
    @JvmOverloads fun blockUser(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().blockUser(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/blacklist/block */
    @JvmOverloads fun postMoveOut(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().blockUser(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/blacklist/list */
    @JvmOverloads fun getBlacklist(params: Params = arrayOf(), onSuccess: (CommonBean<MemberList>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getBlacklist(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/user/chat/report */
    @JvmOverloads fun postReport(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().reportChat(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/report */
    @JvmOverloads fun reportGroup(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().reportGroup(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/user/profile */
    @JvmOverloads fun getProfile(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserProfile(query(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/user/profile */
    @JvmOverloads fun getUserProfile(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserProfile(query(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/user/like */
    @JvmOverloads fun likeProfile(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().likeUser(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/user/chat/send_message */
    @JvmOverloads fun sendPrivateMsg(params: Params = arrayOf(), onSuccess: (SendMsg) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().sendChatMessage(body(params)), SendMsgResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/user/chat/send_message */
    @JvmOverloads fun sendInvite(params: Params = arrayOf(), onSuccess: (SendMsg) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().sendChatMessage(body(params)), SendMsgResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/user/chat/visit */
    @JvmOverloads fun reportChatState(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().visitChat(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/share/get_invite_friend_list */
    @JvmOverloads fun fetchGroupList(params: Params = arrayOf(), onSuccess: (CommonBean<UserRelationList>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getInviteFriendList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/get_share_info */
    @JvmOverloads fun getShareInfo(params: Params = arrayOf(), onSuccess: (ShareInfo) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getShareInfo(query(params)), DataMapper(ShareInfo::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/qrcode */
    @JvmOverloads fun postMapped(params: Params = arrayOf(), onSuccess: (QRCode) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getQrCode(query(params)), UnwrapQRCode, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/get_image_oss */
    @JvmOverloads fun post(params: Params = arrayOf(), onSuccess: (OSSConfig) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getImageOssConfig(query(params)), DataMapper(OSSConfig::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/create_chat_room */
    @JvmOverloads fun getChatRoomInfo(params: Params = arrayOf(), onSuccess: (ChatRoomInfo) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().createChatRoom(body(params)), DataMapper(ChatRoomInfo::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/create_chat_room */
    @JvmOverloads fun createChatRoom(params: Params = arrayOf(), onSuccess: (ChatRoomInfo) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().createChatRoom(body(params)), DataMapper(ChatRoomInfo::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_message_list */
    @JvmOverloads fun postRequestForList(params: Params = arrayOf(), onSuccess: (CommonBean<List<Message>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getChatMessageList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/send_msg_to_ape */
    @JvmOverloads fun sendMsg(params: Params = arrayOf(), onSuccess: (SendMsg) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().sendMsgToApe(body(params)), SendMsgResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/interrupt_ai_reply */
    @JvmOverloads fun stopReply(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().interruptAiReply(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/text_to_video: the voice of an AI message (msg_id), as a Message with its audio_info */
    @JvmOverloads fun getMessageVoice(params: Params = arrayOf(), onSuccess: (Message) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().textToVideo(body(params)), DataMapper(Message::class.java), onSuccess, onError, showLoading, showErrorToast)

    // Called by the screens, but HuanhuanApi has no endpoint for them: each fails with that reason.
    /** Unlocking an album picture (id, ai_user_id). */
    @JvmOverloads fun unlockPic(params: Params = arrayOf(), onSuccess: (PicInfo) -> Unit = {}, onError: OnError = null) = noEndpoint("unlock picture", onError)

    /** Binding a phone number to the account (code_token, phone, code). */
    @JvmOverloads fun bindPhone(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null) = noEndpoint("bind phone", onError)

    /** Narration counts of an AI user (ai_user_id): platform and community totals, recent publish. */
    @JvmOverloads fun getNarrationSummary(pairs: Params = arrayOf(), success: (NarrationEntry) -> Unit = {}, onError: OnError = null) = noEndpoint("narration summary", onError)

    /** Upload config (bucket, key, credentials) for a voice file. */
    @JvmOverloads fun getVoiceUploadConfig(params: Params = arrayOf(), onSuccess: (OSSConfig) -> Unit = {}, onError: OnError = null) = noEndpoint("voice upload config", onError)

    /** The drawer's user statistics (chatted AI users, friends). */
    @JvmOverloads fun getUserStatistical(params: Params = arrayOf(), onSuccess: (UserStatistical) -> Unit = {}, onError: OnError = null) = noEndpoint("user statistics", onError)

    /** The pictures of an AI user still waiting for the user's choice (ai_user_id). */
    @JvmOverloads fun getUntreatedPic(params: Params = arrayOf(), onSuccess: (CommonBean<Message>) -> Unit = {}, onError: OnError = null) = noEndpoint("untreated pictures", onError)

    /** Choosing one picture of a multi-picture message (msg_id, choose_idx, mode). */
    @JvmOverloads fun chooseMsgPic(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null) = noEndpoint("choose picture", onError)

    /** Backtracking a private chat to a message (ai_user_id, msg_id): the find screens' backtrack dialog. */
    @JvmOverloads fun backtrack(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null) = noEndpoint("private-chat backtrack", onError)

    /** Deleting a private-chat message (ai_user_id, msg_id). */
    @JvmOverloads fun deleteMsg(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null) = noEndpoint("delete message", onError)

    // Fails at once on the calling thread: no service lookup, no request body, no loading dialog
    // and no switch to the main thread. The caller's pairs and onSuccess are never used, so
    // onSuccess is never called.
    private fun noEndpoint(what: String, onError: OnError) {
        // Reported only through onError. If the caller passed null, the call completes silently
        // with no callback and no toast.
        onError?.invoke(UnsupportedOperationException("HuanhuanApi has no $what endpoint"))
    }

    /** POST api/user/chat/edit_last_reply */
    @JvmOverloads fun editMessage(params: Params = arrayOf(), onSuccess: (Message) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().editLastReply(body(params)), DataMapper(Message::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/regenerate_last_reply */
    @JvmOverloads fun regenerateMessage(params: Params = arrayOf(), onSuccess: (SendMsg) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().regenerateLastReply(body(params)), SendMsgResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/trigger_next_reply */
    @JvmOverloads fun triggerNextReply(params: Params = arrayOf(), onSuccess: (SendMsg) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().triggerNextReply(body(params)), SendMsgResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/trigger_npc_send_msg */
    @JvmOverloads fun triggerNpcSendMsg(params: Params = arrayOf(), onSuccess: (SendMsg) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().triggerNpcSendMsg(body(params)), SendMsgResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/msg_score */
    @JvmOverloads fun feedbackMessage(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().scoreMessage(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/reset_private_chat */
    @JvmOverloads fun clearChatHistory(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().resetPrivateChat(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/update_last_see_time */
    @JvmOverloads fun syncAiUser(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateLastSeenTime(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/get_ai_user_full_info */
    @JvmOverloads fun fetchAiUserFullInfo(params: Params = arrayOf(), onSuccess: (AIUserFullInfo) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getAiUserFullInfo(body(params)), DataMapper(AIUserFullInfo::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/get_ai_user_full_info */
    @JvmOverloads fun getAIUserInfo(params: Params = arrayOf(), onSuccess: (AIUserFullInfo) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getAiUserFullInfo(body(params)), DataMapper(AIUserFullInfo::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/ai/model_list */
    @JvmOverloads fun getAiModelList(params: Params = arrayOf(), onSuccess: (ModelList) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getModelList(query(params)), ModelListResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/ai/switch_model */
    @JvmOverloads fun saveAiModel(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().switchModel(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/ai/update_ai_memory_depth */
    @JvmOverloads fun saveAiMemoryDepthConfig(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateAiMemoryDepth(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/ai/reset_ai_memory_depth */
    @JvmOverloads fun resetAiMemoryDepthConfig(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().resetAiMemoryDepth(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/ai/like */
    @JvmOverloads fun toggleLike(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().likeAi(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/report */
    @JvmOverloads fun reportAi(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().reportUser(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/get_recommend_reply */
    @JvmOverloads fun getRecommendReply(params: Params = arrayOf(), onSuccess: (List<Message>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getRecommendReplies(body(params)), DataMapper(ArrayList::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/narration/list */
    @JvmOverloads fun getNarrations(params: Params = arrayOf(), onSuccess: (CommonBean<Narration>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserNarrationList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/narration/detail */
    @JvmOverloads fun getNarrationDetail(params: Params = arrayOf(), onSuccess: (Narration) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getNarrationDetail(query(params)), DataMapper(Narration::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/narration/like */
    @JvmOverloads fun likeNarration(params: Params = arrayOf(), onSuccess: (CommonBean<Narration>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().likeNarration(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/narration/send */
    @JvmOverloads fun startChatNarration(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().sendNarration(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_word_explain_list */
    @JvmOverloads fun getWordExplains(params: Params = arrayOf(), onSuccess: (CommonBean<WordExplain>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getWordExplainList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_word_explain_list */
    @JvmOverloads fun getWordExplainList(params: Params = arrayOf(), onSuccess: (CommonBean<WordExplain>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getWordExplainList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/word_explain_like */
    @JvmOverloads fun likeWordExplain(params: Params = arrayOf(), onSuccess: (CommonBean<Narration>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().likeWordExplain(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_zone_pics_v2 */
    @JvmOverloads fun getPicList(params: Params = arrayOf(), onSuccess: (CommonBean<List<Message>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getZonePics(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_zone_pics_v2 */
    @JvmOverloads fun requestPicList(params: Params = arrayOf(), onSuccess: (CommonBean<List<Message>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getZonePics(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_intimacy_pics */
    @JvmOverloads fun requestChatList(params: Params = arrayOf(), onSuccess: (CommonBean<PicInfo>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getIntimacyPics(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_narration_pics */
    @JvmOverloads fun requestTalkList(params: Params = arrayOf(), onSuccess: (CommonBean<PicInfo>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getNarrationPics(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_story_pics_v2 */
    @JvmOverloads fun requestUnlockList(params: Params = arrayOf(), onSuccess: (CommonBean<List<PicInfo>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getStoryPics(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/upload_chat_bg_img */
    @JvmOverloads fun setChatBackground(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().uploadChatBackground(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/del_zone_pic */
    @JvmOverloads fun deleteAlbumPic(params: Params = arrayOf(), onSuccess: (AIUserFullInfo) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().deleteZonePic(body(params)), DataMapper(AIUserFullInfo::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_user_ai_memory_v2 */
    @JvmOverloads fun addMemories(params: Params = arrayOf(), onSuccess: (CommonBean<List<Memory>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserAiMemory(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/ai_memory_list */
    @JvmOverloads fun AiUserDetail(params: Params = arrayOf(), onSuccess: (CommonBean<List<Memory>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupAiMemoryList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/ai/update_memory */
    @JvmOverloads fun updateMemoryStatus(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateAiMemory(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/work/list */
    @JvmOverloads fun getMyBabyList(params: Params = arrayOf(), onSuccess: (CommonBean<AIBaby>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getWorkList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/user/works */
    @JvmOverloads fun getUserBabyList(params: Params = arrayOf(), onSuccess: (CommonBean<AIUserFullInfo>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserWorks(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/work/set_top */
    @JvmOverloads fun setWorkTop(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().setWorkTop(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/work/abandon */
    @JvmOverloads fun abandonWork(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().abandonWork(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/work/delete */
    @JvmOverloads fun deleteWork(params: Params = arrayOf(), onSuccess: (CommonBean<AIBaby>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().deleteWork(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/work/import */
    @JvmOverloads fun importWork(params: Params = arrayOf(), onSuccess: (AIBaby) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().importWork(body(params)), AIBabyResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/work/get_import_detail */
    @JvmOverloads fun getImportTaskStatus(params: Params = arrayOf(), onSuccess: (AIBaby) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getWorkImportDetail(query(params)), AIBabyResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/detail */
    @JvmOverloads fun getGroupDetail(params: Params = arrayOf(), onSuccess: (GroupDetail) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupDetail(query(params)), GroupDetailResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/channel/list */
    @JvmOverloads fun getChannelList(params: Params = arrayOf(), onSuccess: (CommonBean<ChannelList>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getChannelList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/enter */
    @JvmOverloads fun enterGroup(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().enterGroup(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/leave */
    @JvmOverloads fun exitGroup(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().leaveGroup(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/heartbeat */
    @JvmOverloads fun channelHeartbeat(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().sendGroupHeartbeat(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/member/join */
    @JvmOverloads fun joinGroup(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().joinGroupMember(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/send_message */
    @JvmOverloads fun sendGroupMessage(params: Params = arrayOf(), onSuccess: (SendMsg) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().sendGroupMessage(body(params)), SendMsgResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/get_message_list */
    @JvmOverloads fun postMessages(params: Params = arrayOf(), onSuccess: (CommonBean<Message>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupMessageList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/edit_message */
    @JvmOverloads fun postEditMessage(params: Params = arrayOf(), onSuccess: (Message) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().editGroupMessage(body(params)), DataMapper(Message::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/regenerate_message */
    @JvmOverloads fun postRegenerate(params: Params = arrayOf(), onSuccess: (Message) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().regenerateGroupMessage(body(params)), DataMapper(Message::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/backtrack_message */
    @JvmOverloads fun postRecall(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().backtrackGroupMessage(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/cancel_message */
    @JvmOverloads fun postRevoke(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().cancelGroupMessage(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/delete_message */
    @JvmOverloads fun postDelete(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().deleteGroupMessage(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/msg_score */
    @JvmOverloads fun postFeedback(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().scoreMessage(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/member/profile */
    @JvmOverloads fun getMemberCard(params: Params = arrayOf(), onSuccess: (MemberCard) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupMemberProfile(query(params)), DataMapper(MemberCard::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/search_list */
    @JvmOverloads fun searchGroups(params: Params = arrayOf(), onSuccess: (CommonBean<SearchList>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().searchGroups(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/member/add_blacklist */
    @JvmOverloads fun postRequestA(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().addGroupMemberBlacklist(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/member/add_blacklist */
    @JvmOverloads fun updateGroupMembers(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().addGroupMemberBlacklist(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/member/add_blacklist */
    @JvmOverloads fun removeBlacklist(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().addGroupMemberBlacklist(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/member/update */
    @JvmOverloads fun updateGroupMember(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateGroupMember(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/member/update */
    @JvmOverloads fun removeAdmin(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateGroupMember(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/member/list */
    @JvmOverloads fun getGroupMemberList(params: Params = arrayOf(), onSuccess: (CommonBean<MemberList>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupMemberList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/member/manager_list (the admins page of GroupMemberListFragment lists the world's admins) */
    @JvmOverloads fun getGroupMembers(params: Params = arrayOf(), onSuccess: (CommonBean<MemberList>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupManagerList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/member/list (the members to make admins of) */
    @JvmOverloads fun getAdminCandidateList(params: Params = arrayOf(), onSuccess: (CommonBean<MemberList>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupMemberList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/member/blacklist */
    @JvmOverloads fun getGroupBlacklist(params: Params = arrayOf(), onSuccess: (CommonBean<MemberList>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupMemberBlacklist(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/get_ai_list */
    @JvmOverloads fun getGroupAIList(params: Params = arrayOf(), onSuccess: (CommonBean<AIBaby>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupAiList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/get_ai_list */
    @JvmOverloads fun getGroupBindAIList(params: Params = arrayOf(), onSuccess: (CommonBean<AIBaby>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupAiList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/get_recent_ai_user */
    @JvmOverloads fun getGroupChatList(params: Params = arrayOf(), onSuccess: (CommonBean<AIBaby>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getRecentAiUsers(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/channel/select_ai_list */
    @JvmOverloads fun getChannelSelectAIList(params: Params = arrayOf(), onSuccess: (CommonBean<AIBaby>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getChannelAiList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/update */
    @JvmOverloads fun updateGroup(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateGroup(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/add */
    @JvmOverloads fun createGroup(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().addGroup(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/channel/add */
    @JvmOverloads fun createChannel(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().addGroupChannel(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/channel/update */
    @JvmOverloads fun editChannel(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateGroupChannel(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/channel/delete */
    @JvmOverloads fun deleteChannel(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().deleteGroupChannel(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/list */
    @JvmOverloads fun fetchGroups(params: Params = arrayOf(), onSuccess: (CommonBean<Group>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/list */
    @JvmOverloads fun fetchPeerGroups(params: Params = arrayOf(), onSuccess: (CommonBean<Group>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/home/get_group_list */
    @JvmOverloads fun fetchHomeGroupList(params: Params = arrayOf(), onSuccess: (CommonBean<com.welledor.huanhuan.data.GroupList>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getHomeGroupList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/join_list */
    @JvmOverloads fun fetchJoinedGroups(params: Params = arrayOf(), onSuccess: (CommonBean<Group>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupJoinList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/notification/list */
    @JvmOverloads fun fetchGroupNotifications(params: Params = arrayOf(), onSuccess: (CommonBean<NotificationList>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupNotificationList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/notification/agree_apply_join */
    @JvmOverloads fun agreeGroupNotification(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().agreeJoinApply(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/notification/delete */
    @JvmOverloads fun deleteGroupNotification(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().deleteGroupNotification(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/relation/add */
    @JvmOverloads fun addRelation(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().addGroupRelation(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/relation/update */
    @JvmOverloads fun updateRelation(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateGroupRelation(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/relation/delete */
    @JvmOverloads fun deleteRelation(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().deleteGroupRelation(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/relation/list */
    @JvmOverloads fun getRelationList(params: Params = arrayOf(), onSuccess: (CommonBean<RelationList>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupRelationList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/pay */
    @JvmOverloads fun createPayOrder(params: Params = arrayOf(), onSuccess: (PayBean) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().pay(body(params)), DataMapper(PayBean::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/third_login/get_grant_url */
    @JvmOverloads fun requestAlipayGrant(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getThirdLoginGrantUrl(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/coin/withdrawal */
    @JvmOverloads fun withdraw(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().withdrawCoins(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/refresh_device_token */
    @JvmOverloads fun refreshDeviceToken(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().refreshDeviceToken(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/del_zone_pic */
    @JvmOverloads fun delete(params: Params = arrayOf(), onSuccess: (AIUserFullInfo) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().deleteZonePic(body(params)), DataMapper(AIUserFullInfo::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/config */
    @JvmOverloads fun fetchConfig(params: Params = arrayOf(), onSuccess: (APPConfig) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getAppConfig(query(params)), AppConfigResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/friends/add */
    @JvmOverloads fun followAI(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().addFriend(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/friends/del */
    @JvmOverloads fun unfollowAI(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().deleteFriend(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/get_ai_user_full_info */
    @JvmOverloads fun getAIInfo(params: Params = arrayOf(), onSuccess: (AIUserFullInfo) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getAiUserFullInfo(body(params)), DataMapper(AIUserFullInfo::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/narration/list */
    @JvmOverloads fun getAiUserNarrations(params: Params = arrayOf(), onSuccess: (CommonBean<Narration>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserNarrationList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/friend/get_chat_ai_user_list */
    @JvmOverloads fun getChats(params: Params = arrayOf(), onSuccess: (CommonBean<ChatHistory>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getChatAiUserList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/friends/get_all_v2 */
    @JvmOverloads fun getFriends(params: Params = arrayOf(), onSuccess: (CommonBean<List<AIFriends>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getAllFriends(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/friends/get_all_v2 */
    @JvmOverloads fun getRequest(params: Params = arrayOf(), onSuccess: (CommonBean<List<AIFriends>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getAllFriends(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/home/get_narration_list */
    @JvmOverloads fun getTabNarrations(params: Params = arrayOf(), onSuccess: (CommonBean<Narration>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getHomeNarrationList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/login_by_phone */
    @JvmOverloads fun loginByPhone(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().loginByPhone(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/bind_wechat */
    @JvmOverloads fun loginByThirdParty(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().bindWechat(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/pay */
    @JvmOverloads fun postPayOrder(params: Params = arrayOf(), onSuccess: (PayBean) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().pay(body(params)), DataMapper(PayBean::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/friends/move_friend_index */
    @JvmOverloads fun postWithIndex(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().moveFriendIndex(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/report */
    @JvmOverloads fun reportAI(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().reportUser(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/work/delete */
    @JvmOverloads fun requestDelete(params: Params = arrayOf(), onSuccess: (CommonBean<AIBaby>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().deleteWork(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_zone_pics_v2 */
    @JvmOverloads fun requestList(params: Params = arrayOf(), onSuccess: (CommonBean<List<Message>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getZonePics(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/user/works */
    @JvmOverloads fun requestProfileList(params: Params = arrayOf(), onSuccess: (CommonBean<AIUserFullInfo>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserWorks(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_story_pics_v2 */
    @JvmOverloads fun requestStoryPics(params: Params = arrayOf(), onSuccess: (CommonBean<List<PicInfo>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getStoryPics(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/work/set_top */
    @JvmOverloads fun requestTop(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().setWorkTop(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_user_ai_memory_v2 */
    @JvmOverloads fun requestWithCallbacks(params: Params = arrayOf(), onSuccess: (CommonBean<List<Memory>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserAiMemory(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_zone_pics_v2 */
    @JvmOverloads fun requestZonePics(params: Params = arrayOf(), onSuccess: (CommonBean<List<Message>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getZonePics(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/reset_private_chat */
    @JvmOverloads fun resetChatRoom(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().resetPrivateChat(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/mine/update_user_info */
    @JvmOverloads fun saveHeadUrl(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateUserInfo(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/send_login_code */
    @JvmOverloads fun sendBindPhoneCode(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().sendLoginCode(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/send_login_code */
    @JvmOverloads fun sendLoginCode(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().sendLoginCode(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/narration/send */
    @JvmOverloads fun sendWithCallbacks(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().sendNarration(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/app_rating */
    @JvmOverloads fun submitAppScore(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().rateApp(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/unsubscribe_account */
    @JvmOverloads fun update(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().unsubscribeAccount(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/ai/update_memory */
    @JvmOverloads fun updateAiMemoryRequest(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateAiMemory(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/friends/update_ai_define_user */
    @JvmOverloads fun updateRequest(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateAiDefineUser(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/upload_chat_bg_img */
    @JvmOverloads fun upload(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().uploadChatBackground(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/unsubscribe_account */
    @JvmOverloads fun cancelAccount(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().unsubscribeAccount(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/edit_last_reply */
    @JvmOverloads fun editMsg(params: Params = arrayOf(), onSuccess: (Message) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().editLastReply(body(params)), DataMapper(Message::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/get_ai_user_full_info */
    @JvmOverloads fun getAIUserFullInfo(params: Params = arrayOf(), onSuccess: (AIUserFullInfo) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getAiUserFullInfo(body(params)), DataMapper(AIUserFullInfo::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/config */
    @JvmOverloads fun getAppConfig(params: Params = arrayOf(), onSuccess: (APPConfig) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getAppConfig(query(params)), AppConfigResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/get_image_oss */
    @JvmOverloads fun getAvatarUploadConfig(params: Params = arrayOf(), onSuccess: (OSSConfig) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getImageOssConfig(query(params)), DataMapper(OSSConfig::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/session/list */
    @JvmOverloads fun getChatHistory(params: Params = arrayOf(), onSuccess: (CommonBean<ChatHistory>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getSessionList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_message_list */
    @JvmOverloads fun getMessageList(params: Params = arrayOf(), onSuccess: (CommonBean<List<Message>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getChatMessageList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/narration/send */
    @JvmOverloads fun publishNarration(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().sendNarration(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/member/list */
    @JvmOverloads fun postAvatarRow(params: Params = arrayOf(), onSuccess: (CommonBean<MemberList>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupMemberList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/channel/list */
    @JvmOverloads fun postChannelList(params: Params = arrayOf(), onSuccess: (CommonBean<ChannelList>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getChannelList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/channel/update_order */
    @JvmOverloads fun postChannelMove(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateChannelOrder(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/disband */
    @JvmOverloads fun postDisbandGroup(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().disbandGroup(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/leave */
    @JvmOverloads fun postExitGroup(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().leaveGroup(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/group/detail */
    @JvmOverloads fun postGroupDetail(params: Params = arrayOf(), onSuccess: (GroupDetail) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getGroupDetail(query(params)), GroupDetailResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/home/get_narration_list */
    @JvmOverloads fun postNarrationsByType(params: Params = arrayOf(), onSuccess: (CommonBean<Narration>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getHomeNarrationList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/recovery */
    @JvmOverloads fun postResetWorld(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().recoverGroup(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/narration/send */
    @JvmOverloads fun postStartNarration(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().sendNarration(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/update */
    @JvmOverloads fun postUpdateGroupFields(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateGroup(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/member/update */
    @JvmOverloads fun postUpdateMineFields(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateGroupMember(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/home/get_recommend_list */
    @JvmOverloads fun aiList(params: Params = arrayOf(), onSuccess: (CommonBean<AIUserFullInfo>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getRecommendList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/create_chat_room */
    @JvmOverloads fun getOrCreateChatRoom(params: Params = arrayOf(), onSuccess: (ChatRoomInfo) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().createChatRoom(body(params)), DataMapper(ChatRoomInfo::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/search */
    @JvmOverloads fun search2(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().search(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/user/chat/get_user_ai_memory_v2 */
    @JvmOverloads fun getAiMemory(params: Params = arrayOf(), onSuccess: (CommonBean<List<Memory>>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getUserAiMemory(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/ai/update_memory */
    @JvmOverloads fun updateAiMemory(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateAiMemory(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/friends/update_ai_define_user */
    @JvmOverloads fun updateAiRelation(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateAiDefineUser(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/narration/send */
    @JvmOverloads fun selectNarration(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().sendNarration(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/home/get_recommend_list */
    @JvmOverloads fun getAiUserList(params: Params = arrayOf(), onSuccess: (CommonBean<AIUserFullInfo>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getRecommendList(query(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/ai/model_list */
    @JvmOverloads fun fetchModelList(params: Params = arrayOf(), onSuccess: (ModelList) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getModelList(query(params)), ModelListResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/ai/switch_model */
    @JvmOverloads fun switchModel(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().switchModel(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/one_click */
    @JvmOverloads fun postToken(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().oneClick(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/bind_wechat */
    @JvmOverloads fun bindWechat(params: Params = arrayOf(), onSuccess: (User) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().bindWechat(body(params)), UserResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/config */
    @JvmOverloads fun fetchAppVersion(params: Params = arrayOf(), onSuccess: (APPConfig) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getAppConfig(query(params)), AppConfigResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** GET api/v1/get_image_oss */
    @JvmOverloads fun getOssConfig(params: Params = arrayOf(), onSuccess: (OSSConfig) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().getImageOssConfig(query(params)), DataMapper(OSSConfig::class.java), onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/relation/update */
    @JvmOverloads fun postRequestB(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateGroupRelation(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/update */
    @JvmOverloads fun postRequestCommonBean(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateGroup(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/relation/add */
    @JvmOverloads fun postRequestString(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().addGroupRelation(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/v1/group/member/update */
    @JvmOverloads fun postRequestStringB(params: Params = arrayOf(), onSuccess: (CommonBean<String>) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().updateGroupMember(body(params)), CommonBeanResultMapper, onSuccess, onError, showLoading, showErrorToast)

    /** POST api/user/chat/reset_private_chat */
    @JvmOverloads fun resetChat(params: Params = arrayOf(), onSuccess: (String) -> Unit = {}, onError: OnError = null, showLoading: Boolean = false, showErrorToast: Boolean = true) =
        call(api().resetPrivateChat(body(params)), StringResultUnwrapper, onSuccess, onError, showLoading, showErrorToast)

    // Holds the one shared client. The constructor is private, so every caller, Kotlin or Java,
    // reaches the same instance and so the same cached Retrofit.
    companion object {

        // by lazy defaults to synchronized initialization. The client is therefore created once,
        // on first access from any thread, and no Retrofit is built until the first request, since
        // the constructor only creates the Gson.
        private val client by lazy { OneHttpClient() }

        // Java sees this property's getter as instance(). Without the rename, the getter would be
        // named getInstance() on the companion and would clash with the companion method that
        // @JvmStatic getInstance() also generates. Both paths return the same object.
        @get:JvmName("instance")
        val instance: OneHttpClient get() = client

        // Lets Java write OneHttpClient.getInstance() as a static call, without going through the
        // companion.
        @JvmStatic
        fun getInstance(): OneHttpClient = client

        // The Java callers' forms of the default-argument calls: (client, pairs, onSuccess, onError, showLoading, showErrorToast, mask, marker).
        @JvmStatic
        fun getUserInfoDefaults(client: OneHttpClient, params: Params, onSuccess: (User) -> Unit, onError: OnError, showLoading: Boolean, showErrorToast: Boolean, mask: Int, marker: Any?) =
            client.getUserInfo(params, onSuccess, onError, showLoading, showErrorToast)

        // Forwards every argument unchanged, like the other helpers here. mask and marker are
        // ignored, so no argument is replaced by a default, and a Java caller must pass all values
        // itself. The Kotlin function types are non-null parameters, so passing null for params or
        // onSuccess from Java throws NullPointerException at entry; only onError accepts null.
        @JvmStatic
        fun getUserInfoByTokenDefaults(client: OneHttpClient, params: Params, onSuccess: (User) -> Unit, onError: OnError, showLoading: Boolean, showErrorToast: Boolean, mask: Int, marker: Any?) =
            client.getUserInfoByToken(params, onSuccess, onError, showLoading, showErrorToast)

        // Same pass-through form for postRequestC, which performs GET api/v1/config through
        // AppConfigResultMapper and delivers an APPConfig. The mask and marker arguments play no
        // part in the result.
        @JvmStatic
        fun postRequestCDefaults(client: OneHttpClient, params: Params, onSuccess: (APPConfig) -> Unit, onError: OnError, showLoading: Boolean, showErrorToast: Boolean, mask: Int, marker: Any?) =
            client.postRequestC(params, onSuccess, onError, showLoading, showErrorToast)
    }
}
