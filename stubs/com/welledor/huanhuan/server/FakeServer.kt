// Stands in for the app's backend (the HTTP server behind app.api.HuanhuanApi and app.api.LogService), which
// can't be had: a small local server on a free loopback port that answers from memory, computing every answer
// from what it has been sent (its handlers by area: here, FakeServerChat.kt, FakeServerWorlds.kt), plus the IM side the Tencent IM stand-in reads (/im/login, /im/poll) and the object storage uploads PUT to.
package com.welledor.huanhuan.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

object FakeServer {

    internal val gson: Gson = GsonBuilder().registerTypeAdapter(JsonNullValue::class.java, JsonNullValue).create() // a JsonNullValue is written as null
    private var server: HttpServer? = null
    internal var baseUrl = ""
    internal val ids = AtomicInteger(1000)

    internal val users = ConcurrentHashMap<String, MutableMap<String, Any?>>()          // token -> user
    internal val phoneTokens = ConcurrentHashMap<String, String>()                     // phone -> token
    internal val loginCodes = ConcurrentHashMap<String, String>()                      // phone -> code
    internal val imTokens = ConcurrentHashMap<String, String>()                        // user_id -> IM token
    internal val imQueues = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>() // user_id -> pending IM
    internal val messages = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>() // "ai:<id>" / "group:<id>" -> messages
    internal val groups = CopyOnWriteArrayList<MutableMap<String, Any?>>()
    internal val channels = CopyOnWriteArrayList<MutableMap<String, Any?>>()
    internal val relations = CopyOnWriteArrayList<MutableMap<String, Any?>>()
    internal val friends = ConcurrentHashMap.newKeySet<String>()                       // "<user_id>:<ai_user_id>" friend pairs
    private val failNext = ConcurrentHashMap<String, Pair<Int, String>>()             // path -> (code, msg)
    internal val follows = CopyOnWriteArrayList<Pair<String, String>>()                 // (follower user_id, followed user_id)
    internal val dailyAwarded = ConcurrentHashMap.newKeySet<String>()                  // tokens whose daily reward is claimed
    internal val works = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()    // user_id -> their works (AI characters made on the web creator)
    internal val members = ConcurrentHashMap<String, MutableList<MutableMap<String, Any?>>>() // group id -> members {user_id, type: 0 owner, 2 member}
    internal val presence = ConcurrentHashMap<String, String>()                       // user_id -> "<group id>:<channel id>" entered (enter/heartbeat; leave drops it)
    internal val notices = CopyOnWriteArrayList<MutableMap<String, Any?>>()            // join requests, with the owner's user_id
    /** The pay orders received (api/v1/pay params and the caller's user_id), oldest first. */
    val payOrders = CopyOnWriteArrayList<Map<String, Any?>>()
    internal val aiLikes = ConcurrentHashMap.newKeySet<String>()                       // "<user_id>:<ai_user_id>" likes
    internal val reports = CopyOnWriteArrayList<Pair<String, String>>()                 // (ai_user_id, content) reports
    internal val aiDefinedUsers = ConcurrentHashMap<String, MutableMap<String, Any>>()  // "<user_id>:<ai_user_id>" -> how the AI sees the user

    internal val characters = (1..12).map { n ->
        mapOf("ai_user_id" to "ai$n", "name" to "Character $n", "nickname" to "Character $n", "head_url" to "", "introduce" to "Seeded AI character $n")
    }

    /** Starts the server once (later calls return the same address); answers the base URL ending in "/". */
    @JvmStatic
    @Synchronized
    fun start(): String {
        if (server == null) {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
            http.createContext("/") { exchange -> handle(exchange) }
            http.executor = Executors.newCachedThreadPool { r -> Thread(r, "fake-server").apply { isDaemon = true } }
            http.start()
            server = http
            baseUrl = "http://127.0.0.1:${http.address.port}/"
        }
        return baseUrl
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The code the last send_login_code issued for [phone]. */
    @JvmStatic
    fun loginCode(phone: String): String? = loginCodes[phone]

    /** The reasons given in reports of the AI [aiUserId]. */
    @JvmStatic
    fun reportsOf(aiUserId: String): List<String> = reports.filter { it.first == aiUserId }.map { it.second }

    /** Whether [token]'s user likes the AI [aiUserId] and how many users do. */
    internal fun likes(token: String, aiUserId: String): Map<String, Any?> = mapOf("is_like" to ("${users[token]?.get("user_id")}:$aiUserId" in aiLikes),
        "like_total" to aiLikes.count { it.endsWith(":$aiUserId") })

    /** Test hook: the next answer of [path] (e.g. "api/user/mine/get_user_info") has [code] and [msg]. */
    @JvmStatic
    fun failNext(path: String, code: Int, msg: String) {
        failNext[path.trimStart('/')] = code to msg
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        if (path.startsWith("pages/")) return page(exchange, path.removePrefix("pages/"))
        // the object storage the upload config points at (a bucket path here): a PUT stores the file
        if (exchange.requestMethod == "PUT") return putObject(exchange, path)
        if (exchange.requestMethod == "GET" && objects.containsKey(path)) return getObject(exchange, path)
        val params = HashMap<String, Any?>()
        exchange.requestURI.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach {
            val parts = it.split("=", limit = 2)
            params[URLDecoder.decode(parts[0], "UTF-8")] = URLDecoder.decode(parts.getOrElse(1) { "" }, "UTF-8")
        }
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (text.isNotBlank()) {
            runCatching { gson.fromJson<Map<String, Any?>>(text, object : TypeToken<Map<String, Any?>>() {}.type) }.getOrNull()?.let { params.putAll(it) }
        }
        val token = exchange.requestHeaders.getFirst("token") ?: ""
        val answer: Any = failNext.remove(path)?.let { (code, msg) -> envelope(code, msg, null) } ?: try {
            if (path.startsWith("im/")) im(path, params) else envelope(0, "ok", answer(path, params, token))
        } catch (e: Failure) {
            envelope(e.code, e.message ?: "", null)
        }
        val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** The web pages the config points at (agreements, wallet, ...): a plain page named after the path. */
    private fun page(exchange: HttpExchange, name: String) {
        val bytes = "<html><body><h1>$name</h1><p>Local stand-in page.</p></body></html>".toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    internal val objects = ConcurrentHashMap<String, ByteArray>()                      // bucket/key -> file

    private fun putObject(exchange: HttpExchange, path: String) {
        objects[path] = exchange.requestBody.readBytes()
        exchange.responseHeaders.add("ETag", "\"${objects[path]!!.contentHashCode()}\"")
        exchange.sendResponseHeaders(200, -1)
        exchange.close()
    }

    /** An uploaded file, as the storage domain serves it back (e.g. an avatar's head_url). */
    private fun getObject(exchange: HttpExchange, path: String) {
        exchange.sendResponseHeaders(200, objects[path]!!.size.toLong())
        exchange.responseBody.use { it.write(objects[path]!!) }
    }

    internal class Failure(val code: Int, msg: String) : RuntimeException(msg)

    internal fun envelope(code: Int, msg: String, data: Any?) = mapOf("code" to code, "msg" to msg, "data" to data)

    internal fun str(params: Map<String, Any?>, key: String): String = when (val v = params[key]) {
        null -> ""
        is Double -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString()
        else -> v.toString()
    }

    internal fun newUser(loginType: Int): MutableMap<String, Any?> {
        val id = ids.incrementAndGet().toString()
        val user = mutableMapOf<String, Any?>("id" to id.toInt(), "user_id" to id, "user_id_for_show" to id, "token" to "token-$id",
            "name" to "User $id", "head_url" to "", "login_type" to loginType, "is_vip" to false, "is_year_vip" to false,
            "incomplete_register" to false, "group_total" to 0, "max_group_total" to 10)
        users[user["token"] as String] = user
        return user
    }

    internal fun user(token: String): MutableMap<String, Any?> = users[token] ?: throw Failure(3001, "Please log in again")

    /** One page of [items] by cursor (an index; "-1" at the end) or page (from 0; has_next), under "list" and "data_list" (and [key]). */
    internal fun page(items: List<Any?>, params: Map<String, Any?>, key: String? = null): Map<String, Any?> {
        val size = str(params, "page_size").toIntOrNull() ?: 10
        val byPage = params.containsKey("page") && !params.containsKey("cursor")
        val from = if (byPage) (str(params, "page").toIntOrNull() ?: 0) * size else str(params, "cursor").toIntOrNull()?.coerceAtLeast(0) ?: 0
        val slice = items.drop(from).take(size)
        val more = from + size < items.size
        val result = mutableMapOf<String, Any?>("list" to slice, "data_list" to slice, "total" to items.size, "has_next" to more,
            "next_cursor" to if (more) (from + size).toString() else "-1")
        if (key != null) result[key] = slice
        return result
    }

    /** The user [id] as [token]'s user sees them: relation_type 1 followed, 2 a follower, 3 both; their follow and fan totals. */
    internal fun profile(token: String, id: String): Map<String, Any?> {
        val me = user(token)["user_id"] as String
        val person = users.values.firstOrNull { it["user_id"] == id } ?: throw Failure(404, "No such user: $id")
        return person + mapOf("relation_type" to (if (me to id in follows) 1 else 0) + (if (id to me in follows) 2 else 0),
            "follow_total" to follows.count { it.first == id }, "fan_total" to follows.count { it.second == id })
    }

    internal fun myWorks(token: String) = works.getOrPut(user(token)["user_id"] as String) { CopyOnWriteArrayList(listOf(
        mapOf("work_id" to ids.incrementAndGet(), "ai_user_id" to "ai1", "name" to "Moon Fox", "is_has_pass" to true, "status" to 1, "visibility_type" to 0),
        mapOf("work_id" to ids.incrementAndGet(), "ai_user_id" to "ai2", "name" to "Draft Owl", "is_has_pass" to false, "status" to 0, "visibility_type" to 0))) }

    internal fun store(key: String, message: Map<String, Any?>) = messages.getOrPut(key) { CopyOnWriteArrayList() }.add(message)

    internal fun message(params: Map<String, Any?>, from: String, fromType: String, content: String): MutableMap<String, Any?> = mutableMapOf(
        "msg_id" to ids.incrementAndGet().toString(), "msg_type" to 0, "content" to content, "msg_from" to from,
        "msg_from_user_type" to fromType, "ai_user_id" to str(params, "ai_user_id"), "mode" to (params["mode"] as? Double)?.toInt(),
        "create_timestamp" to (System.currentTimeMillis() / 1000).toString(), "status" to 0, "is_stream_reply" to false)

    internal fun imQueue(userId: String) = imQueues.getOrPut(userId) { CopyOnWriteArrayList() }

    /** The group message list holding [msgId] and the message's index in it. */
    internal fun groupMessage(msgId: String): Pair<MutableList<Map<String, Any?>>, Int> = messages.filterKeys { it.startsWith("group:") }.values
        .firstNotNullOfOrNull { list -> list.indexOfFirst { it["msg_id"].toString() == msgId }.takeIf { it >= 0 }?.let { list to it } }
        ?: throw Failure(404, "No such message: $msgId")

    private fun answer(path: String, params: Map<String, Any?>, token: String): Any? = when (path) {
        "api/v1/user/anonymous_login" -> newUser(0)
        "api/v1/one_click" -> newUser(1)
        "api/v1/send_login_code" -> {
            val phone = str(params, "phone").ifBlank { throw Failure(1, "Phone number missing") }
            loginCodes[phone] = (100000 + ids.incrementAndGet() % 900000).toString()
            mapOf("code_token" to "code-$phone")
        }
        "api/v1/login_by_phone" -> {
            val phone = str(params, "phone")
            if (loginCodes[phone] == null || loginCodes[phone] != str(params, "code")) throw Failure(1, "Wrong verification code")
            users[phoneTokens[phone] ?: ""] ?: newUser(1).also { it["phone"] = phone; it["incomplete_register"] = true; phoneTokens[phone] = it["token"] as String }
        }
        // people: another user's profile, follow (type 0) / unfollow, and the following (type 1) / fans (type 2) / friends (type 3) of profile_id, else of the caller
        "api/v1/user/profile" -> if (str(params, "profile_user_id").isEmpty()) user(token) else profile(token, str(params, "profile_user_id"))
        "api/v1/relation/follow" -> (user(token)["user_id"] as String to str(params, "profile_id")).let { pair ->
            if (str(params, "type") == "0") follows.addIfAbsent(pair) else follows.remove(pair); profile(token, pair.second)
        }
        "api/v1/relation/list" -> str(params, "profile_id").ifEmpty { user(token)["user_id"] as String }.let { id ->
            val ids = if (str(params, "type") == "2") follows.filter { it.second == id }.map { it.first } else follows.filter { it.first == id }.map { it.second }
                .filter { str(params, "type") != "3" || it to id in follows } // type 3: friends, who follow back
            page(ids.mapNotNull { uid -> users.values.firstOrNull { it["user_id"] == uid } }.map { mapOf("user" to it) }, params)
        }
        "api/user/mine/get_user_info" -> user(token)
        "api/user/mine/update_user_info" -> user(token).apply { params.forEach { (k, v) -> if (k != "machineInfo") put(k, v) } }
        "api/v1/user/rand_nickname" -> mapOf("nicknames" to (1..5).map { "Nick${ids.incrementAndGet()}" })
        "api/v1/user/get_im_token" -> {
            val userId = user(token)["user_id"] as String
            mapOf("data" to mapOf("token" to imTokens.getOrPut(userId) { "im-$userId-${ids.incrementAndGet()}" }))
        }
        "api/v1/config" -> mapOf("user_agreement" to "${baseUrl}pages/user_agreement", "privacy_agreement" to "${baseUrl}pages/privacy_agreement",
            "payment_agreement" to "${baseUrl}pages/payment_agreement", "kefu_contact_url" to "${baseUrl}pages/contact",
            "wallet_url" to "${baseUrl}pages/wallet", "welfare_center_url" to "${baseUrl}pages/welfare", "is_upgrade" to false,
            "version" to "", "upgrade_url" to "", "upgrade_description" to "", "official_email" to "support@localhost",
            "official_qq" to "800001",
            // the daily login reward (type 2: a claim button only), offered until the user claims it
            "user_daily_login_award_dashboard" to mapOf("type" to 2, "is_award" to (token in dailyAwarded),
                "award_electricity_format" to "+100", "award_phantom_stone_format" to "+10"))
        "api/v1/welfare/daily_login_award" -> { dailyAwarded.add(user(token)["token"] as String); mapOf("day" to 1, "is_signed" to true, "is_today" to true) }
        "api/v1/home/config" -> mapOf("tabs" to listOf(mapOf("id" to 1, "title" to "Recommended"), mapOf("id" to 2, "title" to "New"), mapOf("id" to 3, "title" to "Popular")),
            "narration_tabs" to listOf(mapOf("id" to 1, "title" to "Stories")), "genders" to emptyList<Any>(), "top_banners" to emptyList<Any>(), "has_red_dot" to false)
        // search: the characters whose name holds search_text (search_type 0), under ai_user_list only (the search's CommonBean<String> list would be strings)
        "api/v1/search" -> page(characters.filter { str(params, "search_text") in (it["name"] as String) }.map { mapOf("ai_user_info" to it) + it }, params, "ai_user_list") - "list" - "data_list"
        "api/v1/home/get_recommend_list" -> page(characters.map { mapOf("base_info" to it, "ai_user_info" to it) + it }, params, "search_list")
        "api/collect/im" -> ""
        // my works: each user starts with an approved work and an unapproved draft; set_top moves one first, delete/abandon drop it
        "api/v1/work/list" -> page(myWorks(token), params)
        "api/v1/work/set_top" -> myWorks(token).let { list -> list.firstOrNull { str(it, "work_id") == str(params, "work_id") }?.let { list.remove(it); list.add(0, it) }; "" }
        "api/v1/work/delete", "api/v1/work/abandon" -> myWorks(token).removeIf { str(it, "work_id") == str(params, "work_id") }.let { if (path.endsWith("delete")) mapOf<String, Any?>() else "" }
        // upload settings: this server as the (path-style) object storage, a new object name each time
        "api/v1/get_image_oss" -> mapOf("endpoint" to baseUrl.trimEnd('/'), "region" to "local", "AccessKeyId" to "ak", "SecretAccessKey" to "sk",
            "SessionToken" to "", "bucket_name" to "uploads", "file_name" to "img${ids.incrementAndGet()}.png", "domain" to "${baseUrl}uploads/")
        // the main tabs: unread totals (no unread is kept here, so 0), the AI friends (the characters chatted with)
        "api/v1/session/notification" -> mapOf("unread_total" to 0, "notification_unread_total" to 0)
        // CommonBean<List<AIFriends>>: the friends come in friend_list (its list/data_list would be lists of lists)
        "api/user/friends/get_all_v2" -> page(characters.filter { messages.containsKey("ai:${it["ai_user_id"]}") || "${user(token)["user_id"]}:${it["ai_user_id"]}" in friends }, params, "friend_list") - "list" - "data_list" +
            mapOf("top_friend_list" to emptyList<Any>())
        // an invite code (type 1) is the world's id here: it names that world
        "api/v1/qrcode" -> groups.firstOrNull { str(it, "id") == str(params, "content").trim() }?.let { mapOf("type" to 1, "group_id" to it["id"]) } ?: throw Failure(404, "No such invite code")
        // the share sheet (scene 0 the app, 1 an AI): the caller's invite card
        "api/v1/get_share_info" -> mapOf("title" to "Huanhuan", "content" to "Chat with AI characters", "share_url" to "${baseUrl}pages/invite",
            "image" to "", "invite_code" to "INV${user(token)["user_id"]}", "invite_award_phantom_stone" to 50, "invite_tips" to listOf("Both of you get stones"))
        // an order (pay_type 1 WeChat, 0 Alipay), kept in payOrders; nothing is ever paid here, so no user becomes VIP
        "api/v1/pay" -> { payOrders.add(params - "machineInfo" + ("user_id" to user(token)["user_id"]))
            if (str(params, "pay_type") == "1") mapOf("wechat_pay" to mapOf("app_id" to "wx-local", "partner_id" to "p1", "prepay_id" to "prepay${ids.incrementAndGet()}",
                "package" to "Sign=WXPay", "noncestr" to "n", "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to "s"))
            else mapOf("url" to "order_id=${ids.incrementAndGet()}") }
        // teenage mode on (is_open true, with its encrypted password) or off (the same password again)
        "api/v1/open_teenage_mode" -> user(token).let { u ->
            if (params["is_open"] == true) u["teenage_password"] = str(params, "password")
            else if (u["teenage_password"] != str(params, "password")) throw Failure(1, "Wrong password")
            u["is_open_teenage_mode"] = params["is_open"] == true; ""
        }
        else -> chatAnswer(path, params, token)
    }

    private fun im(path: String, params: Map<String, Any?>): Any = when (path) {
        "im/login" -> {
            val userId = str(params, "user_id")
            if (userId.isNotEmpty() && imTokens[userId] == str(params, "token")) envelope(0, "ok", null) else envelope(70001, "IM token invalid", null)
        }
        "im/poll" -> imQueue(str(params, "user_id")).let { queue -> queue.toList().also { queue.removeAll(it) } }
        else -> envelope(404, "Not served: $path", null)
    }
}
