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
    private val slowNext = ConcurrentHashMap<String, Long>()                          // path -> ms the answer takes
    internal val follows = CopyOnWriteArrayList<Pair<String, String>>()                 // (follower user_id, followed user_id)
    internal val dailyAwarded = ConcurrentHashMap.newKeySet<String>()                  // tokens whose daily reward is claimed
    internal val works = ConcurrentHashMap<String, MutableList<Map<String, Any?>>>()    // user_id -> their works (AI characters made on the web creator)
    internal val members = ConcurrentHashMap<String, MutableList<MutableMap<String, Any?>>>() // group id -> members {user_id, type: 0 owner, 2 member}
    internal val presence = ConcurrentHashMap<String, String>()                       // user_id -> "<group id>:<channel id>" entered (enter/heartbeat; leave drops it)
    internal val notices = CopyOnWriteArrayList<MutableMap<String, Any?>>()            // join requests, with the owner's user_id
    /** The pay orders received (api/v1/pay params and the caller's user_id), oldest first. */
    val payOrders = CopyOnWriteArrayList<Map<String, Any?>>()
    /** The sort_type each AI friends list request (api/user/friends/get_all_v2) asked for, oldest first. */
    val friendListSorts = CopyOnWriteArrayList<String>()
    internal val aiLikes = ConcurrentHashMap.newKeySet<String>()                       // "<user_id>:<ai_user_id>" likes
    internal val reports = CopyOnWriteArrayList<Pair<String, String>>()                 // (ai_user_id, content) reports
    internal val aiDefinedUsers = ConcurrentHashMap<String, MutableMap<String, Any>>()  // "<user_id>:<ai_user_id>" -> how the AI sees the user
    internal val sessions = ConcurrentHashMap<String, MutableMap<String, MutableMap<String, Any?>>>() // user_id -> "ai:<id>" / "group:<id>" / "user:<id>" -> session row
    internal val viewing = ConcurrentHashMap<String, String>()                        // user_id -> "user:<id>": the person chat open (user/chat/visit)
    internal val chatted = ConcurrentHashMap.newKeySet<String>()                       // "<user_id>:<ai_user_id>": the AIs a user has written to
    internal val pins = ConcurrentHashMap<String, Int>()                               // "<user_id>:<ai_user_id>" -> pin slot on the AI-friends page
    internal val userLikes = ConcurrentHashMap.newKeySet<String>()                     // "<user_id>:<liked user_id>"
    internal val visitors = ConcurrentHashMap.newKeySet<String>()                      // "<visitor user_id>:<visited user_id>" (a profile page opened)
    internal val blocks = CopyOnWriteArrayList<Pair<String, String>>()                  // (blocker user_id, blocked user_id)
    internal val importTasks = ConcurrentHashMap<String, MutableMap<String, Any?>>()    // task_id -> a work import (its link, user, polls, work_id)
    internal val unsubscribeReasons = listOf("不想玩了", "隐私顾虑", "找到了更好的应用", "其他原因").mapIndexed { i, title -> mapOf("id" to i + 1, "title" to title) }
    private var offeredUpdate: Map<String, Any?>? = null
    /** The reports of users from the user action sheet (api/v1/user/chat/report), with the reporter's user_id, oldest first. */
    val userReports = CopyOnWriteArrayList<Map<String, Any?>>()
    /** The reasons (their titles) each user gave when deleting the account, by user_id. */
    val unsubscribeFeedback = ConcurrentHashMap<String, List<String>>()
    /** The Alipay grant requests (api/v1/third_login/get_grant_url) and withdrawals (api/v1/coin/withdrawal), with the caller's user_id, oldest first. */
    val grants = CopyOnWriteArrayList<Map<String, Any?>>()
    val withdrawals = CopyOnWriteArrayList<Map<String, Any?>>()
    /** The push tokens, by "<user_id>:<channel_type>". */
    val deviceTokens = ConcurrentHashMap<String, String>()
    /** The IM traces the app reported (api/collect/im), oldest first. */
    val traces = CopyOnWriteArrayList<Map<String, Any?>>()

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
            // the customer-service QR picture the config points at (kefu_qrcode): a plain square
            objects["static/kefu_qrcode.png"] = java.io.ByteArrayOutputStream().also { png ->
                javax.imageio.ImageIO.write(java.awt.image.BufferedImage(120, 120, java.awt.image.BufferedImage.TYPE_INT_RGB).apply {
                    for (x in 0 until 120) for (y in 0 until 120) setRGB(x, y, 0x904ABA) }, "png", png) }.toByteArray()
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

    /** Test hook: the next answer of [path] is written [ms] after it is made, as over a slow network. */
    @JvmStatic
    fun slowNext(path: String, ms: Long) {
        slowNext[path.trimStart('/')] = ms
    }

    /**
     * Start-command or test hook: from now on the config offers version [version] (its APK, a placeholder file, served
     * under downloads/), with [description]; [force] makes it a forced update. [withdrawUpdate] ends the offer.
     */
    @JvmStatic
    @JvmOverloads
    fun offerUpdate(version: String, description: String, force: Boolean = false) {
        objects["downloads/huanhuan-$version.apk"] = "huanhuan $version".toByteArray(Charsets.UTF_8)
        offeredUpdate = mapOf("version" to version, "upgrade_description" to description, "is_upgrade" to force,
            "upgrade_url" to "${baseUrl}downloads/huanhuan-$version.apk")
    }

    @JvmStatic
    fun withdrawUpdate() {
        offeredUpdate = null
    }

    /** Test hook: the creator earnings the server would pay out to [userId] (coins a withdrawal takes from). */
    @JvmStatic
    fun creditCoins(userId: String, coins: Int) {
        users.values.first { it["user_id"] == userId }.compute("coin_total") { _, v -> (v as Int) + coins }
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
        heldIm.set(ArrayList())
        val answer: Any = failNext.remove(path)?.let { (code, msg) -> envelope(code, msg, null) } ?: try {
            if (path.startsWith("im/")) im(path, params) else envelope(0, "ok", answer(path, params, token))
        } catch (e: Failure) {
            envelope(e.code, e.message ?: "", null)
        }
        val bytes = gson.toJson(answer).toByteArray(Charsets.UTF_8)
        slowNext.remove(path)?.let { Thread.sleep(it) }
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
        heldIm.get()?.forEach { (userId, entry) -> imQueue(userId).add(entry) }
        heldIm.remove()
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
            "incomplete_register" to false, "group_total" to 0, "max_group_total" to 10, "coin_total" to 0,
            // a registered user (login_type 1) is told of the register award (phantom stones) once
            "is_popup_obtain_register_award" to (loginType != 0),
            // the balances: electricity pays the AI's replies (then phantom stones)
            "business" to mutableMapOf<String, Any?>("electricity_total" to 100, "electricity_remain_total" to 100, "electricity_consume_total" to 0,
                "electricity_remain_level" to 5, "phantom_stone_remain_total" to if (loginType == 0) 0 else 50,
                "register_award_phantom_stone_count" to if (loginType == 0) 0 else 50,
                "ai_message_private_need_electricity_count" to 1, "ai_message_private_need_phantom_stone_count" to 1))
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

    internal fun person(id: String): MutableMap<String, Any?> = users.values.firstOrNull { it["user_id"] == id } ?: throw Failure(404, "No such user: $id")

    /** A user with the totals counted from what is kept: follows, fans, works, owned worlds, likes, visitors, coins. */
    internal fun withTotals(u: Map<String, Any?>): Map<String, Any?> = (u["user_id"] as String).let { id -> u + mapOf(
        "follow_total" to follows.count { it.first == id }, "fan_total" to follows.count { it.second == id }, "work_total" to worksOf(id).size,
        "group_total" to groups.count { it["owner_uid"] == id }, "like_total" to userLikes.count { it.endsWith(":$id") },
        "visitor_total" to visitors.count { it.endsWith(":$id") }, "coin_total_format" to u["coin_total"].toString()) }

    /** Another user as people see them (no token or phone). */
    internal fun publicView(u: Map<String, Any?>): Map<String, Any?> = withTotals(u) - "token" - "phone"

    /** block_type of [id] for [me]: 1 blocked by me, 2 blocking me, 3 both. */
    internal fun blockType(me: String, id: String) = (if (me to id in blocks) 1 else 0) + (if (id to me in blocks) 2 else 0)

    /**
     * The user [id] as [token]'s user sees them: relation_type 1 followed, 2 a follower, 3 both; block_type; whether
     * they like them; their totals.
     */
    internal fun profile(token: String, id: String): Map<String, Any?> {
        val me = user(token)["user_id"] as String
        return publicView(person(id)) + mapOf("relation_type" to (if (me to id in follows) 1 else 0) + (if (id to me in follows) 2 else 0),
            "block_type" to blockType(me, id), "is_like" to ("$me:$id" in userLikes))
    }

    internal fun myWorks(token: String) = worksOf(user(token)["user_id"] as String)

    internal fun worksOf(userId: String) = works.getOrPut(userId) { CopyOnWriteArrayList(listOf(
        mapOf("work_id" to ids.incrementAndGet(), "ai_user_id" to "ai1", "name" to "Moon Fox", "is_has_pass" to true, "status" to 1, "visibility_type" to 0),
        mapOf("work_id" to ids.incrementAndGet(), "ai_user_id" to "ai2", "name" to "Draft Owl", "is_has_pass" to false, "status" to 0, "visibility_type" to 0))) }

    internal fun store(key: String, message: Map<String, Any?>) = messages.getOrPut(key) { CopyOnWriteArrayList() }.add(message)

    internal fun message(params: Map<String, Any?>, from: String, fromType: String, content: String): MutableMap<String, Any?> = mutableMapOf(
        "msg_id" to ids.incrementAndGet().toString(), "msg_type" to 0, "content" to content, "msg_from" to from,
        "msg_from_user_type" to fromType, "ai_user_id" to str(params, "ai_user_id"), "mode" to (params["mode"] as? Double)?.toInt(),
        "create_timestamp" to (System.currentTimeMillis() / 1000).toString(), "status" to 0, "is_stream_reply" to false)

    internal fun imQueue(userId: String) = imQueues.getOrPut(userId) { CopyOnWriteArrayList() }
    private val heldIm = ThreadLocal<MutableList<Pair<String, Map<String, Any?>>>?>()            // a request's IM entries, until its answer is written

    /** Queues [entry] for [userId] on the IM stand-in: while a request is answered, once its answer has been written. */
    internal fun imSend(userId: String, entry: Map<String, Any?>) {
        heldIm.get()?.add(userId to entry) ?: imQueue(userId).add(entry)
    }

    /** The group message list holding [msgId] and the message's index in it. */
    internal fun groupMessage(msgId: String): Pair<MutableList<Map<String, Any?>>, Int> = messages.filterKeys { it.startsWith("group:") }.values
        .firstNotNullOfOrNull { list -> list.indexOfFirst { it["msg_id"].toString() == msgId }.takeIf { it >= 0 }?.let { list to it } }
        ?: throw Failure(404, "No such message: $msgId")

    /**
     * A message [content] came to [userId]'s session [key] ("ai:<id>", "group:<id>", "user:<id>"; its fields [row]): the
     * session shows it and moves first; unless [read] (the user wrote it or has that chat open) its unread count grows.
     */
    internal fun arrive(userId: String, key: String, row: Map<String, Any?>, content: String, read: Boolean) {
        val session = sessions.getOrPut(userId) { ConcurrentHashMap() }.getOrPut(key) { ConcurrentHashMap(mapOf("session_id" to key, "unread_total" to 0)) }
        session.putAll(row.filterValues { it != null })
        session["subtitle"] = content
        session["time"] = java.text.SimpleDateFormat("HH:mm").format(java.util.Date())
        session["seq"] = ids.incrementAndGet()
        if (!read) session["unread_total"] = session["unread_total"] as Int + 1
    }

    /** A session as the list shows it: a person's (type 2) with their profile, name and avatar. */
    private fun sessionView(row: Map<String, Any?>): Map<String, Any?> = row - "seq" - "partner" +
        (users.values.firstOrNull { it["user_id"] == row["partner"] }?.let { publicView(it) }?.let { mapOf("profile" to it, "title" to it["name"], "head_url" to it["head_url"]) } ?: emptyMap())

    /** Whether [row] is a session with a person [userId] does not follow (a stranger). */
    private fun stranger(userId: String, row: Map<String, Any?>) = row["type"] == 2 && userId to str(row, "partner") !in follows

    /** [userId]'s sessions, newest first; those with strangers fold into one row (type 3) that stranger_list opens. */
    private fun sessionList(userId: String): List<Map<String, Any?>> {
        val (strangers, known) = sessions[userId].orEmpty().values.sortedByDescending { it["seq"] as Int }.partition { stranger(userId, it) }
        val folded = strangers.firstOrNull()?.let { last -> mapOf("session_id" to "stranger", "type" to 3, "title" to "陌生人消息", "subtitle" to last["subtitle"],
            "time" to last["time"], "seq" to last["seq"], "unread_total" to strangers.sumOf { it["unread_total"] as Int }) }
        return (known + listOfNotNull(folded)).sortedByDescending { it["seq"] as Int }.map(::sessionView)
    }

    /** The sessions [session_id] names for [userId]: "stranger" is all those with strangers. */
    private fun sessionsNamed(userId: String, sessionId: String): List<String> = sessions[userId].orEmpty().filter { (key, row) ->
        if (sessionId == "stranger") stranger(userId, row) else key == sessionId }.keys.toList()

    /**
     * After [userId] wrote to an AI and it sent [reply]: the AI is one they chatted with, their session with it shows the
     * reply (read: they are in that chat as it comes), and a business message (msg_type 21) tells over IM the balances the
     * reply's cost left (FakeServerChat's aiReply pays it).
     */
    internal fun aiReplied(userId: String, reply: Map<String, Any?>) {
        val aiId = str(reply, "ai_user_id")
        chatted.add("$userId:$aiId")
        val ai = characters.firstOrNull { it["ai_user_id"] == aiId }
        arrive(userId, "ai:$aiId", mapOf("type" to 0, "ai_user_id" to aiId, "title" to ai?.get("name"), "head_url" to ai?.get("head_url"), "mode" to (reply["mode"] ?: 0)),
            str(reply, "content"), true)
        // the balances the reply left (FakeServerChat's spend paid it), as the profile tab reads them
        @Suppress("UNCHECKED_CAST") val business = person(userId)["business"] as MutableMap<String, Any?>
        val remain = (business["electricity_remain_total"] as Number).toInt()
        business["electricity_consume_total"] = maxOf(0, (business["electricity_total"] as Number).toInt() - remain)
        business["electricity_remain_level"] = (remain * 5 + 99) / 100
        val balances = mapOf("msg_id" to ids.incrementAndGet().toString(), "msg_type" to 21, "ai_user_id" to aiId, "ext" to gson.toJson(business))
        imSend(userId, mapOf("type" to "c2c", "sender" to aiId, "cloudCustomData" to gson.toJson(mapOf("send_message_full_info" to gson.toJson(balances)))))
    }

    /** World [groupId]'s [list] of messages, [sender]'s: in its members' sessions, unread for those not in the world. */
    internal fun worldMessages(groupId: String, sender: String, vararg list: Map<String, Any?>) {
        val group = groups.firstOrNull { str(it, "id") == groupId } ?: return
        for (uid in members[groupId].orEmpty().map { str(it, "user_id") }) for (message in list) {
            arrive(uid, "group:$groupId", mapOf("type" to 1, "group_id" to groupId.toInt(), "title" to group["name"], "head_url" to group["head_url"]),
                str(message, "content"), uid == sender || presence[uid]?.startsWith("$groupId:") == true)
        }
    }

    /**
     * A message from [token]'s user to the person to_profile_id (type 0 text, 28 an AI shared, 29 a world invite; business_id
     * names the AI or world): kept in their history with a trace_id (mode 3), delivered over IM to both (each gets it in
     * the chat with the other) and shown in both users' sessions.
     */
    private fun personMessage(token: String, params: Map<String, Any?>): Map<String, Any?> {
        val from = user(token)["user_id"] as String
        val to = person(str(params, "to_profile_id"))["user_id"] as String
        val type = str(params, "type").toIntOrNull() ?: 0
        val message = mutableMapOf<String, Any?>("msg_id" to ids.incrementAndGet().toString(), "trace_id" to "trace-${ids.incrementAndGet()}",
            "msg_type" to type, "mode" to 3, "content" to str(params, "content"), "user_id" to from, "msg_from" to from, "msg_from_user_type" to "user",
            "business_id" to str(params, "business_id"), "create_timestamp" to (System.currentTimeMillis() / 1000).toString())
        when (type) {
            28 -> message["share_ai"] = characters.firstOrNull { it["ai_user_id"] == str(params, "business_id") }?.let { it + ("head_pic" to it["head_url"]) }
            29 -> message["share_group"] = groups.firstOrNull { str(it, "id") == str(params, "business_id") }
        }
        store("user:" + listOf(from, to).sorted().joinToString(":"), message)
        val shown = str(params, "content").ifEmpty { if (type == 28) "分享给你" else if (type == 29) "邀请你加入" else "" }
        for ((owner, partner) in listOf(from to to, to to from)) {
            imSend(owner, mapOf("type" to "c2c", "sender" to partner, "cloudCustomData" to gson.toJson(mapOf("send_message_full_info" to gson.toJson(message)))))
            arrive(owner, "user:$partner", mapOf("type" to 2, "partner" to partner), shown, owner == from || viewing[owner] == "user:$partner")
        }
        return mapOf("msg_id" to message["msg_id"], "is_auto_reply" to false)
    }

    /** [userId]'s AI friends (added, or written to), the latest talked to first, with their pin slot ("index") if pinned. */
    private fun aiFriends(userId: String): List<Map<String, Any?>> = characters
        .filter { "$userId:${it["ai_user_id"]}" in friends || "$userId:${it["ai_user_id"]}" in chatted }
        .sortedByDescending { sessions[userId]?.get("ai:${it["ai_user_id"]}")?.get("seq") as? Int ?: 0 }
        .map { it + mapOf("image_url" to it["head_url"], "status" to 0, "index" to pins["$userId:${it["ai_user_id"]}"],
            "intimacy" to messages["ai:${it["ai_user_id"]}"].orEmpty().count { m -> m["msg_from"] == userId }) }

    /** A world as the world lists show it: its members, AIs and messages counted. */
    private fun worldCard(group: Map<String, Any?>): Map<String, Any?> = mapOf("group" to group, "member_total" to members[str(group, "id")].orEmpty().size,
        "group_member_max_total" to 100, "bind_ai_total" to (group["bind_ai_ids"] as? List<*>).orEmpty().size, "group_bind_ai_max_total" to 10,
        "hot" to messages["group:${str(group, "id")}"].orEmpty().size)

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
        // (opening another user's page, source 0, makes the caller one of their visitors)
        "api/v1/user/profile" -> if (str(params, "profile_user_id").isEmpty()) withTotals(user(token)) else profile(token, str(params, "profile_user_id")).also {
            if (str(params, "source") == "0" && it["user_id"] != user(token)["user_id"]) visitors.add("${user(token)["user_id"]}:${it["user_id"]}") }
        "api/v1/relation/follow" -> (user(token)["user_id"] as String to str(params, "profile_id")).let { pair ->
            if (str(params, "type") == "0") follows.addIfAbsent(pair) else follows.remove(pair); profile(token, pair.second)
        }
        "api/v1/relation/list" -> str(params, "profile_id").ifEmpty { user(token)["user_id"] as String }.let { id ->
            val ids = if (str(params, "type") == "2") follows.filter { it.second == id }.map { it.first } else follows.filter { it.first == id }.map { it.second }
                .filter { str(params, "type") != "3" || it to id in follows } // type 3: friends, who follow back
            page(ids.mapNotNull { uid -> users.values.firstOrNull { it["user_id"] == uid } }.map { mapOf("user" to publicView(it)) }, params)
        }
        // liking a person (is_like true) or taking it back; their like_total counts the likes
        "api/v1/user/like" -> "${user(token)["user_id"]}:${str(params, "profile_user_id")}".let { if (params["is_like"] == true) userLikes.add(it) else userLikes.remove(it); "" }
        // a report from a person's action sheet, kept as sent
        "api/v1/user/chat/report" -> { userReports.add(params - "machineInfo" + ("user_id" to user(token)["user_id"])); "" }
        // blocking a person (type 0) or taking it back (type 1): answers them with the block_type now; the caller's blacklist lists them
        "api/v1/blacklist/block" -> (user(token)["user_id"] as String to person(str(params, "profile_id"))["user_id"] as String).let { pair ->
            if (str(params, "type") == "0") blocks.addIfAbsent(pair) else blocks.remove(pair); profile(token, pair.second)
        }
        "api/v1/blacklist/list" -> (user(token)["user_id"] as String).let { me ->
            page(blocks.filter { it.first == me }.mapNotNull { pair -> users.values.firstOrNull { it["user_id"] == pair.second }?.let { mapOf("user" to publicView(it), "block_type" to blockType(me, pair.second)) } }, params)
        }
        // a message to a person (to_profile_id); entering (type 0) or leaving (type 1) the chat with them: while in it, their messages come read
        "api/v1/user/chat/send_message" -> if (params.containsKey("to_profile_id")) personMessage(token, params) else chatAnswer(path, params, token)
        "api/v1/user/chat/visit" -> (user(token)["user_id"] as String).let { me -> "user:${str(params, "to_profile_id")}".let { key ->
            if (str(params, "type") == "0") { viewing[me] = key; sessions[me]?.get(key)?.put("unread_total", 0) } else viewing.remove(me, key); "" } }
        // the own user with its totals; using the account again restores one whose deletion was asked, and the register award pops up once
        "api/user/mine/get_user_info" -> user(token).let { u -> u["is_unsubscribe_account"] = false; withTotals(u).also { u["is_popup_obtain_register_award"] = false } }
        // deleting the account: at once (is_effective_immediately; a later login makes a new one), else marked, so the next login offers to restore it
        "api/v1/unsubscribe_account" -> user(token).let { u ->
            if (params["is_effective_immediately"] == true) { users.remove(token); phoneTokens.values.remove(token) }
            else { u["is_unsubscribe_account"] = true; u["popup_unsubscribe_account_tip"] = "该账号已于${java.text.SimpleDateFormat("yyyy-MM-dd").format(java.util.Date())}申请注销，是否恢复账号？" }
            withTotals(u)
        }
        "api/v1/unsubscribe_account_feedback" -> user(token).let { u ->
            unsubscribeFeedback[u["user_id"] as String] = (params["ids"] as? List<*>).orEmpty().mapNotNull { id -> unsubscribeReasons.firstOrNull { it["id"] == (id as Number).toInt() }?.get("title") as String? }; ""
        }
        // (a name set ends the registration: the next login goes straight in)
        // a head_url naming an uploaded object (OssUploader hands back its name) is kept as the address the storage serves it under
        "api/user/mine/update_user_info" -> user(token).apply { params.forEach { (k, v) -> if (k != "machineInfo") put(k, if (k == "head_url" && objects.containsKey("uploads/$v")) "${baseUrl}uploads/$v" else v) }; if (params.containsKey("name")) put("incomplete_register", false) }
        "api/v1/user/rand_nickname" -> mapOf("nicknames" to (1..5).map { "Nick${ids.incrementAndGet()}" })
        "api/v1/user/get_im_token" -> {
            val userId = user(token)["user_id"] as String
            mapOf("data" to mapOf("token" to imTokens.getOrPut(userId) { "im-$userId-${ids.incrementAndGet()}" }))
        }
        "api/v1/config" -> mapOf("user_agreement" to "${baseUrl}pages/user_agreement", "privacy_agreement" to "${baseUrl}pages/privacy_agreement",
            "payment_agreement" to "${baseUrl}pages/payment_agreement", "kefu_contact_url" to "${baseUrl}pages/contact",
            "wallet_url" to "${baseUrl}pages/wallet", "welfare_center_url" to "${baseUrl}pages/welfare", "is_upgrade" to false,
            "version" to "", "upgrade_url" to "", "upgrade_description" to "", "official_email" to "support@localhost",
            "official_qq" to "800001", "trigger_conversation_round_total" to SCORE_PROMPT_ROUND, "creator_url" to "${baseUrl}pages/creator", "kefu_qrcode" to "${baseUrl}static/kefu_qrcode.png",
            "unsubscribe_account_instruction" to "注销后账号的资料、作品和小世界将被清除；注销申请后再次登录可恢复账号。",
            "unsubscribe_account_popup_tip" to "确认注销账号吗？", "unsubscribe_account_reason_list" to unsubscribeReasons,
            "ai_mode_name" to "幻幻对话模型", "ai_model_registration" to "本地备案号 0001") +
            // an update when one is offered (offerUpdate)
            offeredUpdate.orEmpty() +
            // the daily login reward (type 2: a claim button only), for a logged-in user (login_type 1 or 2) until they claim it
            (if (users[token]?.get("login_type") in listOf(1, 2)) mapOf("user_daily_login_award_dashboard" to mapOf("type" to 2, "is_award" to (token in dailyAwarded),
                "award_electricity_format" to "+100", "award_phantom_stone_format" to "+10")) else emptyMap())
        "api/v1/welfare/daily_login_award" -> { dailyAwarded.add(user(token)["token"] as String); mapOf("day" to 1, "is_signed" to true, "is_today" to true) }
        "api/v1/home/config" -> mapOf("tabs" to listOf(mapOf("id" to 1, "title" to "Recommended"), mapOf("id" to 2, "title" to "New"), mapOf("id" to 3, "title" to "Popular")),
            "narration_tabs" to listOf(mapOf("id" to 1, "title" to "Stories")), "genders" to emptyList<Any>(), "top_banners" to emptyList<Any>(), "has_red_dot" to false)
        // search by search_text: characters (search_type 0) by name, users (1) by name or shown id, narrations (2) by title or text,
        // worlds (3) by name; each under its own list only (the search's CommonBean<String> list/data_list would be strings)
        "api/v1/search" -> str(params, "search_text").let { text -> when (str(params, "search_type")) {
            "1" -> page(users.values.filter { text.isNotEmpty() && (text in str(it, "name") || text == str(it, "user_id_for_show")) }.map { mapOf("user" to publicView(it)) }, params, "user_list")
            "2" -> page(characters.flatMap { narrationsOf(it["ai_user_id"] as String) }.filter { text in str(it, "title") || text in str(it, "content") }
                .map { narrationView(token, it) }, params, "narration_list")
            "3" -> page(groups.filter { text in str(it, "name") }.map(::worldCard), params, "group_list")
            else -> page(characters.filter { text in (it["name"] as String) }.map { mapOf("ai_user_info" to it) + it }, params, "ai_user_list")
        } - "list" - "data_list" }
        // the explore tabs of home/config: 1 recommended (as listed), 2 new (the newest first), 3 popular (the most liked, then the most talked to)
        "api/v1/home/get_recommend_list" -> characters.map { it + likes(token, it["ai_user_id"] as String) }.let { list -> when (str(params, "tab_id")) {
            "2" -> list.reversed()
            "3" -> list.sortedWith(compareByDescending<Map<String, Any?>> { it["like_total"] as Int }.thenByDescending { ai -> chatted.count { it.endsWith(":${ai["ai_user_id"]}") } })
            else -> list
        } }.let { list -> page(list.map { mapOf("base_info" to it, "ai_user_info" to it) + it }, params, "search_list") }
        // the IM traces the app reports, kept
        "api/collect/im" -> { traces.add(params - "machineInfo"); "" }
        // importing a work by its link: a task that the first look finds pending and the next done, the work (named after the link's last segment) then listed first
        "api/v1/work/import" -> user(token).let { u ->
            val url = str(params, "url").takeIf { it.startsWith("http") } ?: throw Failure(1, "请输入正确的作品链接")
            val id = ids.incrementAndGet()
            importTasks[id.toString()] = mutableMapOf("task_id" to id, "url" to url, "user_id" to u["user_id"], "polls" to 0, "status" to 0)
            mapOf("task_id" to id, "url" to url, "status" to 0)
        }
        "api/v1/work/get_import_detail" -> (importTasks[str(params, "task_id")]?.takeIf { it["user_id"] == user(token)["user_id"] } ?: throw Failure(404, "No such import: ${str(params, "task_id")}")).let { task ->
            task["polls"] = task["polls"] as Int + 1
            if (task["polls"] as Int > 1 && task["status"] == 0) {
                val name = URLDecoder.decode(str(task, "url").substringBefore('?').trimEnd('/').substringAfterLast('/'), "UTF-8")
                val work = mapOf("work_id" to ids.incrementAndGet(), "ai_user_id" to "work-${task["task_id"]}", "name" to name, "is_has_pass" to false, "status" to 0, "visibility_type" to 0)
                worksOf(task["user_id"] as String).add(0, work)
                task["status"] = 1
                task["work_id"] = work["work_id"]
            }
            task - "polls" - "user_id"
        }
        // my works: each user starts with an approved work and an unapproved draft; set_top moves one first, delete/abandon drop it
        "api/v1/work/list" -> page(myWorks(token), params)
        // another user's works (their page's works tab), each as the AI it made
        "api/v1/user/works" -> page(worksOf(person(str(params, "profile_user_id"))["user_id"] as String).map { w -> mapOf("ai_user_info" to mapOf("ai_user_id" to w["ai_user_id"],
            "name" to w["name"], "head_pic" to characters.firstOrNull { it["ai_user_id"] == w["ai_user_id"] }?.get("head_url"), "export_id" to str(w, "work_id"))) }, params)
        "api/v1/work/set_top" -> myWorks(token).let { list -> list.firstOrNull { str(it, "work_id") == str(params, "work_id") }?.let { list.remove(it); list.add(0, it) }; "" }
        "api/v1/work/delete", "api/v1/work/abandon" -> myWorks(token).removeIf { str(it, "work_id") == str(params, "work_id") }.let { if (path.endsWith("delete")) mapOf<String, Any?>() else "" }
        // upload settings: this server as the (path-style) object storage, a new object name each time
        "api/v1/get_image_oss" -> mapOf("endpoint" to baseUrl.trimEnd('/'), "region" to "local", "AccessKeyId" to "ak", "SecretAccessKey" to "sk",
            "SessionToken" to "", "bucket_name" to "uploads", "file_name" to "img${ids.incrementAndGet()}.png", "domain" to "${baseUrl}uploads/")
        // the caller's sessions (newest first; those with strangers in one type 3 row), those with strangers, the badge's unread total
        // (and the join requests waiting), clearing a session's unread, deleting it (a later message brings it back)
        "api/v1/session/list" -> page(sessionList(user(token)["user_id"] as String), params, "chat_list")
        "api/v1/session/stranger_list" -> (user(token)["user_id"] as String).let { me ->
            page(sessions[me].orEmpty().values.filter { stranger(me, it) }.sortedByDescending { it["seq"] as Int }.map(::sessionView), params) }
        "api/v1/session/notification" -> (user(token)["user_id"] as String).let { me -> notices.count { it["owner"] == me && it["is_effect"] == true }.let { requests ->
            mapOf("unread_total" to sessions[me].orEmpty().values.sumOf { it["unread_total"] as Int }, "notification_unread_total" to requests, "group_notification_unread_total" to requests) } }
        // (no session_id: every session, as the tab badge's dismissal asks)
        "api/v1/session/clear_unread" -> (user(token)["user_id"] as String).let { me ->
            (if (str(params, "session_id").isEmpty()) sessions[me].orEmpty().keys.toList() else sessionsNamed(me, str(params, "session_id"))).forEach { sessions[me]!![it]!!["unread_total"] = 0 }; null }
        "api/v1/session/delete" -> (user(token)["user_id"] as String).let { me -> sessionsNamed(me, str(params, "session_id")).forEach { sessions[me]!!.remove(it) }; null }
        // CommonBean<List<AIFriends>>: the pinned friends in top_friend_list, the others in friend_list (its list/data_list would be lists of lists)
        "api/user/friends/get_all_v2" -> aiFriends(user(token)["user_id"] as String).partition { it["index"] != null }.let { (pinned, others) ->
            friendListSorts.add(str(params, "sort_type"))
            page(others, params, "friend_list") - "list" - "data_list" + mapOf("top_friend_list" to pinned) }
        // pinning a friend to slot index (-1 unpins): whoever held that slot leaves it
        "api/user/friends/move_friend_index" -> user(token).let { u ->
            val index = str(params, "index").toIntOrNull() ?: -1
            pins.entries.removeIf { it.key.startsWith("${u["user_id"]}:") && it.value == index }
            if (index < 0) pins.remove("${u["user_id"]}:${str(params, "ai_user_id")}") else pins["${u["user_id"]}:${str(params, "ai_user_id")}"] = index
            withTotals(u)
        }
        // the AIs the caller has written to, the latest first, with the last line (status 1: already pinned)
        "api/user/friend/get_chat_ai_user_list" -> (user(token)["user_id"] as String).let { me ->
            page(aiFriends(me).filter { "$me:${it["ai_user_id"]}" in chatted }.map { ai -> ai + mapOf("head_pic" to ai["head_url"],
                "content" to messages["ai:${ai["ai_user_id"]}"]?.lastOrNull()?.get("content"), "show_time" to sessions[me]?.get("ai:${ai["ai_user_id"]}")?.get("time"),
                "status" to if (ai["index"] != null) 1 else 0) }, params, "chat_list") }
        // the caller's friends (who follow back) to invite, less the members of group_id
        "api/v1/share/get_invite_friend_list" -> (user(token)["user_id"] as String).let { me ->
            page(follows.filter { it.first == me && it.second to me in follows }.map { it.second }
                .filter { id -> members[str(params, "group_id")].orEmpty().none { it["user_id"] == id } }.mapNotNull { id -> users.values.firstOrNull { it["user_id"] == id } }
                .map { mapOf("user" to publicView(it)) }, params) }
        // an invite code, or a world's share link (its last path segment), is the world's id: it names that world
        "api/v1/qrcode" -> str(params, "content").trim().substringBefore('?').trimEnd('/').substringAfterLast('/').let { code ->
            groups.firstOrNull { str(it, "id") == code }?.let { mapOf("type" to 1, "group_id" to it["id"]) } ?: throw Failure(404, "No such invite code") }
        // a world notice deleted by its owner
        "api/v1/group/notification/delete" -> (user(token)["user_id"]).let { me ->
            notices.removeIf { it["owner"] == me && str(it["notification"] as Map<String, Any?>, "id") == str(params, "notification_id") }; null }
        // the Alipay grant for a withdrawal (kept), the withdrawal (kept; it takes the coins, which must be there)
        "api/v1/third_login/get_grant_url" -> user(token).let { u -> grants.add(params - "machineInfo" + ("user_id" to u["user_id"]))
            mapOf("alipay_grant_url" to "apiname=com.alipay.account.auth&app_id=local&biz_type=openservice&target_id=${ids.incrementAndGet()}&user_id=${u["user_id"]}") }
        "api/v1/coin/withdrawal" -> user(token).let { u ->
            val amount = str(params, "amount").toIntOrNull() ?: 0
            if (amount <= 0 || amount > u["coin_total"] as Int) throw Failure(1, "可提现金币不足")
            u["coin_total"] = u["coin_total"] as Int - amount
            withdrawals.add(params - "machineInfo" + ("user_id" to u["user_id"])); ""
        }
        // a push token, kept per user and channel_type
        "api/v1/refresh_device_token" -> user(token).let { u -> deviceTokens["${u["user_id"]}:${str(params, "channel_type")}"] = str(params, "device_token"); "" }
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
