package com.welledor.huanhuan.server

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/** The AI side of the backend stand-in ([FakeServer]): characters, AI chat rooms and replies, memories, friends. */
internal fun FakeServer.chatAnswer(path: String, params: Map<String, Any?>, token: String): Any? = when (path) {
    // the user's room with the AI, in the mode asked for (1 story: its narration is started if none is); is_machine false (the detail page's reset) starts it afresh
    "api/user/chat/create_chat_room" -> room(token, str(params, "ai_user_id")).let { room ->
        val mode = str(params, "mode").toIntOrNull() ?: 0
        if (params["is_machine"] == false) resetChat(token, str(params, "ai_user_id"), true)
        if (mode == 1 && room["narration"] == null) narrationsOf(str(params, "ai_user_id")).firstOrNull()?.let { startStory(token, it, false) }
        mapOf("ai_user_id" to room["ai_user_id"], "user_id" to room["user_id"], "chat_room_id" to room["chat_room_id"], "conversation_short_id" to room["conversation_short_id"],
            "version" to room["version"], "mode" to mode, "cover_bg_pic" to room["bg_$mode"], "ai_model" to model(token, room["ai_user_id"] as String, mode),
            "token_quality" to modelOf(token, room["ai_user_id"] as String, mode)["token_quality"],
            "selected_narration" to if (mode == 1) narrations.firstOrNull { it["id"] == room["narration"] }?.let { narrationView(token, it) } else null)
    }
    "api/user/chat/get_ai_user_full_info" -> mapOf("base_info" to character(str(params, "ai_user_id"))?.plus(likes(token, str(params, "ai_user_id"))),
        "user_to_ai_relations" to mapOf("status" to if (friends.contains("${users[token]?.get("user_id")}:${str(params, "ai_user_id")}")) 1 else 0,
            "ai_user_id" to str(params, "ai_user_id")) + aiDefinedUsers["${users[token]?.get("user_id")}:${str(params, "ai_user_id")}"].orEmpty()
            + ("level" to (rooms["${users[token]?.get("user_id")}:${str(params, "ai_user_id")}"]?.get("level") ?: 0).toString()))
        .plus(character(str(params, "ai_user_id"))?.let { mapOf("author_user" to author(str(params, "ai_user_id")), "author_type" to 0, "private_ai_model" to model(token, str(params, "ai_user_id"), 0),
            "tab_format_narration_total" to narrationsOf(str(params, "ai_user_id")).size.toString(), "tab_format_word_explain_total" to loreOf(str(params, "ai_user_id")).size.toString()) }.orEmpty())
    // liking an AI (is_like true) or taking the like back: its detail then has is_like and the like total; a report is kept
    "api/v1/ai/like" -> "${user(token)["user_id"]}:${str(params, "ai_user_id")}".let { if (params["is_like"] == true) aiLikes.add(it) else aiLikes.remove(it); null }
    "api/user/report" -> user(token).also { reports.add(str(params, "ai_user_id") to str(params, "content")) }
    // how the AI sees the user: the fields named in update_fields, kept per user and AI, shown in the AI's detail relation
    "api/user/friends/update_ai_define_user" -> user(token).also { me -> (params["update_fields"] as? List<*>)?.forEach { field ->
        aiDefinedUsers.getOrPut("${me["user_id"]}:${str(params, "ai_user_id")}") { ConcurrentHashMap() }[field.toString()] = params[field.toString()] ?: "" } }
    // the AI's memories of the user: one for each line the user sent it, newest first (CommonBean<List<Memory>>: in memory_list only)
    // (the caller's lines; those update_memory deleted left out, is_aggravated as it marked them)
    "api/user/chat/get_user_ai_memory_v2" -> page(messages["ai:${str(params, "ai_user_id")}"].orEmpty().filter { it["msg_from_user_type"] == "user" && it["msg_from"] == users[token]?.get("user_id") }
        .filter { memoryMarks[it["msg_id"].toString()]?.get("is_delete") != true }.reversed().map {
        mapOf("id" to it["msg_id"].toString().toInt(), "ai_user_id" to it["ai_user_id"], "content" to "The user said \"${it["content"]}\"", "mode" to 0,
            "create_time" to str(it, "create_timestamp").toLong() * 1000, "is_aggravated" to (memoryMarks[it["msg_id"].toString()]?.get("is_aggravated") == true)) }, params, "memory_list") - "list" - "data_list"
    "api/v1/ai/update_memory" -> user(token).also { memoryMarks[str(params, "id")] = mapOf("is_aggravated" to (params["is_aggravated"] == true), "is_delete" to (params["is_delete"] == true)) }
    // adding an AI as a friend: remembered per user, its detail then has relation status 1
    "api/user/friends/add" -> user(token).also { friends.add("${it["user_id"]}:${str(params, "ai_user_id")}") }
    "api/user/friends/del" -> user(token).also { friends.remove("${it["user_id"]}:${str(params, "ai_user_id")}") }
    "api/user/chat/send_msg_to_ape", "api/v1/user/chat/send_message" -> {
        val sender = user(token)["user_id"] as String
        val sent = message(params, sender, "user", str(params, "content"))
        store("ai:${str(params, "ai_user_id")}", sent)
        aiReply(token, params, sent, "You said: ${str(params, "content")}")
        mapOf("msg_id" to sent["msg_id"], "is_auto_reply" to false)
    }
    // pages from the newest back; each page's chat_info oldest first, as the chat lists it (the mode's conversation only)
    "api/user/chat/get_message_list" -> page(conversation(token, str(params, "ai_user_id"), str(params, "mode").toIntOrNull() ?: 0).reversed(), params)
        .let { it + ("chat_info" to (it["list"] as List<*>).reversed()) } - "list" - "data_list"
    "api/user/chat/update_last_see_time" -> user(token).also { lastSeen["${it["user_id"]}:${str(params, "ai_user_id")}"] = System.currentTimeMillis() }
    // a reply's voice: made (a WAV of the reply's duration, served here) on the first ask, then kept on the message
    "api/user/chat/text_to_video" -> findMessage(str(params, "msg_id")).also { msg ->
        val info = (msg["audio_info"] as? Map<String, Any?>).orEmpty()
        objects["media/voice-${msg["msg_id"]}.wav"] = wav(str(info, "audio_duration").toIntOrNull() ?: 1)
        msg["audio_info"] = info + ("audio_url" to "${baseUrl}media/voice-${msg["msg_id"]}.wav")
    }
    // stopping a reply: one still waiting in the IM queue is taken back (and out of the history)
    "api/user/chat/interrupt_ai_reply" -> pendingReplies.remove(str(params, "msg_id"))?.let { (userId, entry, reply) ->
        if (imQueue(userId).remove(entry)) messages.values.forEach { it.remove(reply) }; "" } ?: ""
    "api/user/chat/edit_last_reply" -> findMessage(str(params, "msg_id")).also { msg ->
        if (msg["msg_from_user_type"] != "ape" || conversation(token, msg["ai_user_id"] as String, (msg["mode"] as? Int) ?: 0).last { it["msg_from_user_type"] == "ape" } !== msg)
            throw FakeServer.Failure(1, "Only the last reply can be edited")
        msg["content"] = str(params, "content")
    }
    // the last reply of the conversation is replaced by a new one (sent over IM); an earlier one is gone back to (what followed it is dropped)
    "api/user/chat/regenerate_last_reply" -> findMessage(str(params, "msg_id")).let { msg ->
        val ai = msg["ai_user_id"] as String
        val talk = conversation(token, ai, (msg["mode"] as? Int) ?: 0)
        if (msg !in talk) throw FakeServer.Failure(404, "No such message in this conversation")
        messages["ai:$ai"]?.removeAll(talk.drop(talk.indexOf(msg) + 1).toSet())
        if (talk.last() !== msg) mapOf("msg_id" to "", "is_auto_reply" to false) else {
            messages["ai:$ai"]?.remove(msg)
            val asked = mutableMapOf<String, Any?>("msg_id" to ids.incrementAndGet().toString())
            aiReply(token, params + ("ai_user_id" to ai) + ("mode" to ((msg["mode"] as? Int) ?: 0).toDouble()), asked,
                "Put another way: ${talk.lastOrNull { it["msg_from_user_type"] == "user" }?.let { "You said: ${it["content"]}" } ?: msg["content"]}")
            mapOf("msg_id" to asked["msg_id"], "is_auto_reply" to false)
        }
    }
    // the AI (trigger_next_reply) or one of the story's others (trigger_npc_send_msg: msg_type 23 a character, 24 an extra) says what comes next
    "api/user/chat/trigger_next_reply" -> mutableMapOf<String, Any?>("msg_id" to ids.incrementAndGet().toString()).also { asked ->
        val last = conversation(token, str(params, "ai_user_id"), str(params, "mode").toIntOrNull() ?: 0).lastOrNull()
        aiReply(token, params, asked, "${character(str(params, "ai_user_id"))?.get("name")} goes on after \"${last?.get("content") ?: ""}\"")
    } + ("is_auto_reply" to false)
    "api/user/chat/trigger_npc_send_msg" -> mutableMapOf<String, Any?>("msg_id" to ids.incrementAndGet().toString()).also { asked ->
        val story = narrations.firstOrNull { it["id"] == room(token, str(params, "ai_user_id"))["narration"] } ?: throw FakeServer.Failure(1, "No story is going on")
        val npc = if (params.containsKey("rel_npc_id")) (story["rel_npc"] as List<Map<String, Any?>>).firstOrNull { str(it, "id") == str(params, "rel_npc_id") }?.plus("msg_type" to 24)
            else (story["rel_ai_user"] as List<Map<String, Any?>>).firstOrNull { it["ai_user_id"] == str(params, "rel_ai_user_id") }?.plus("msg_type" to 23)
        npc ?: throw FakeServer.Failure(404, "No such character in the story")
        aiReply(token, params + ("mode" to 1.0), asked, "${npc["name"]} joins in: \"${story["title"]}\" goes on.",
            mapOf("msg_type" to npc["msg_type"], "npc_id" to str(npc, if (npc["msg_type"] == 24) "id" else "ai_user_id"), "npc_user" to npc - "msg_type"))
    } + ("is_auto_reply" to false)
    // a like (value 4: like_type 1), a dislike (1: like_type 2) or neither (0), kept on the message
    "api/user/chat/msg_score" -> user(token).also { findMessage(str(params, "msg_id")).apply { put("score", str(params, "value").toInt()); put("like_type", when (str(params, "value")) { "0" -> 0; "1", "2" -> 2; else -> 1 }) } }
    // lines the user could say next, made from the conversation's last reply (or from the AI's name when nothing was said yet)
    "api/user/chat/get_recommend_reply" -> (conversation(token, str(params, "ai_user_id"), str(params, "mode").toIntOrNull() ?: 0).lastOrNull { it["msg_from_user_type"] == "ape" }?.get("content")?.toString()?.let {
        listOf("(nods) Tell me more.", "Why \"${it.take(24)}\"?", "(smiles) And then?") } ?: character(str(params, "ai_user_id"))?.get("name").let { listOf("Hello, $it!", "(waves) Nice to meet you, $it.", "What do you like, $it?") })
        .map { mapOf("msg_id" to ids.incrementAndGet().toString(), "content" to it, "msg_from_user_type" to "user", "ai_user_id" to str(params, "ai_user_id")) }
    "api/user/chat/reset_private_chat" -> { resetChat(token, str(params, "ai_user_id"), false); "" }
    "api/v1/app_rating" -> { ratings.add(params - "machineInfo" + ("user_id" to user(token)["user_id"])); "" }
    // the models (of the mode asked for) with the room's current one marked, and the user's spending (none is kept here); switch_model changes the room's
    "api/v1/ai/model_list" -> mapOf("token_quality" to modelOf(token, str(params, "ai_user_id"), str(params, "mode").toIntOrNull() ?: 0)["token_quality"], "next_cursor" to "-1",
        "is_display_ai_memory_depth_config" to true, "consume_history_list" to emptyList<Any>(),
        "data_list" to modelCatalog.filter { it["support_mode"] == 2 || str(it, "support_mode") == str(params, "mode").ifEmpty { "0" } }
            .map { model(token, str(params, "ai_user_id"), str(params, "mode").toIntOrNull() ?: 0, it) })
    "api/v1/ai/switch_model" -> { modelCatalog.firstOrNull { str(it, "id") == str(params, "ai_model_id") } ?: throw FakeServer.Failure(404, "No such model")
        room(token, str(params, "ai_user_id"))["model_${str(params, "mode").ifEmpty { "0" }}"] = str(params, "ai_model_id"); "" }
    // how much a model recalls, kept per user, AI, mode and model (reset: the model's defaults again)
    "api/v1/ai/update_ai_memory_depth" -> { memoryDepths["${user(token)["user_id"]}:${str(params, "ai_user_id")}:${str(params, "mode").ifEmpty { "0" }}:${str(params, "ai_model_id")}"] =
        params.filterKeys { it.startsWith("selected_recall_") }.mapValues { (_, v) -> (v as Number).toInt() }; "" }
    "api/v1/ai/reset_ai_memory_depth" -> { memoryDepths.keys.removeIf { it.startsWith("${user(token)["user_id"]}:${str(params, "ai_user_id")}:${str(params, "mode").ifEmpty { "0" }}:") }; "" }
    // the pictures the AI gave the user (msg_type 1 messages): chat ones (pic_type "0", intimacy rewards) and story ones (talk awards, pic_type "2"); the narrations' covers
    "api/user/chat/get_zone_pics_v2" -> page(picturesOf(token, str(params, "ai_user_id"), if (str(params, "pic_type") == "4") 1 else 0).map { zoneMessage(it) }, params, "pic_list") - "list" - "data_list"
    "api/user/chat/get_intimacy_pics" -> picturesOf(token, str(params, "ai_user_id"), 0).let { page(it.map { pic -> picInfo(pic) }, params) + ("unlock_total" to it.size) }
    "api/user/chat/get_story_pics_v2" -> picturesOf(token, str(params, "ai_user_id"), 1).let { page(it.map { pic -> picInfo(pic) }, params, "pic_list") - "list" - "data_list" + ("unlock_total" to it.size) }
    "api/user/chat/get_narration_pics" -> page(narrationsOf(str(params, "ai_user_id")).filter { n -> messages["ai:${n["ai_user_id"]}"].orEmpty().any { it["narration_id"] == n["id"] && it["user_id"] == user(token)["user_id"] } }
        .map { mapOf("id" to it["id"], "pic_url" to (it["cover_urls"] as List<*>).first(), "title" to it["title"], "content" to it["content"]) }, params)
    "api/user/chat/upload_chat_bg_img" -> user(token).also { rooms.values.firstOrNull { it["chat_room_id"] == str(params, "chat_room_id") && it["user_id"] == user(token)["user_id"] }
        ?.set("bg_${str(params, "mode").ifEmpty { "0" }}", str(params, "bg_pic")) ?: throw FakeServer.Failure(404, "No such chat room") }
    "api/user/chat/del_zone_pic" -> mapOf<String, Any?>().also { if (!pictures.removeIf { it["msg_id"] == str(params, "msg_id") && it["user_id"] == user(token)["user_id"] }) throw FakeServer.Failure(404, "No such picture") }
    // the AI's world entries (its own, its stories' places and extras), liked per user
    "api/user/chat/get_word_explain_list" -> page(loreOf(str(params, "ai_user_id")).map { entry ->
        mapOf("word_explain" to entry, "like_total" to likedItems.count { it.startsWith("lore:${entry["id"]}:") }, "is_like" to ("lore:${entry["id"]}:${users[token]?.get("user_id")}" in likedItems)) }, params)
    "api/user/chat/word_explain_like" -> { like("lore", str(params, "id"), token, params["is_like"] == true); mapOf<String, Any?>() }
    // the AI's stories (source and sort_type 1 most played, else newest), one story, its like, and playing it (see startStory)
    "api/user/narration/list" -> page(narrationsOf(str(params, "ai_user_id")).filter { str(params, "source").isEmpty() || str(it, "source") == str(params, "source") }
        .sortedByDescending { if (str(params, "sort_type") == "1") it["send_total"] as Int else it["id"] as Int }.map { narrationView(token, it) }, params, "narration_list")
    "api/user/narration/detail" -> narrationView(token, narrations.firstOrNull { str(it, "id") == str(params, "id") } ?: throw FakeServer.Failure(404, "No such story"))
    "api/user/narration/like" -> { like("narration", str(params, "id"), token, params["is_like"] == true); mapOf<String, Any?>() }
    "api/user/narration/send" -> { startStory(token, narrations.firstOrNull { str(it, "id") == str(params, "id") } ?: throw FakeServer.Failure(404, "No such story"),
        params["is_start_new_conversation"] == true); "" }
    else -> worldAnswer(path, params, token)
}

/** After how many AI replies in a chat the app asks for a score (the config's trigger_conversation_round_total). */
internal const val SCORE_PROMPT_ROUND = 3
/** How far an intimacy change (msg_type 17) raises the user's level with the AI. */
private const val INTIMACY_STEP = 10

private val rooms = ConcurrentHashMap<String, MutableMap<String, Any>>()                 // "<user_id>:<ai_user_id>" -> the user's chat room with the AI
private val nextAiReplies = ConcurrentLinkedQueue<Int>()                                 // message types to follow the next AI replies (nextAiReply)
private val pendingReplies = ConcurrentHashMap<String, Triple<String, Map<String, Any?>, Map<String, Any?>>>() // asking msg_id -> (user_id, IM entry, reply)
private val pictures = CopyOnWriteArrayList<MutableMap<String, Any?>>()                   // the pictures the AIs gave users
private val narrations = CopyOnWriteArrayList<MutableMap<String, Any?>>()                 // the characters' stories
private val lore = CopyOnWriteArrayList<Map<String, Any?>>()                              // the characters' world entries
private val authors = ConcurrentHashMap<String, MutableMap<String, Any?>>()              // ai_user_id -> the stand-in user who made it
private val likedItems = ConcurrentHashMap.newKeySet<String>()                          // "<narration|lore>:<id>:<user_id>" likes
private val memoryMarks = ConcurrentHashMap<String, Map<String, Any?>>()                 // memory (msg) id -> is_aggravated / is_delete
private val memoryDepths = ConcurrentHashMap<String, Map<String, Int>>()                 // "<user_id>:<ai_user_id>:<mode>:<model id>" -> chosen recall quantities
private val lastSeen = ConcurrentHashMap<String, Long>()                                 // "<user_id>:<ai_user_id>" -> when the chat was last looked at
private val ratings = CopyOnWriteArrayList<Map<String, Any?>>()

/** The app scores received (api/v1/app_rating: score, comment and the user_id), oldest first. */
val FakeServer.appRatings: List<Map<String, Any?>> get() = ratings

/** Test hook: the next AI reply is followed by a message of [msgType]: 1 a picture, 17 an intimacy change, 21 the user's balances. */
fun FakeServer.nextAiReply(msgType: Int) {
    nextAiReplies.add(msgType)
}

/** The AI models (consume_type 0 electricity or else stones, 1 stones, 2 electricity; support_mode 2 both modes, else that mode): the catalog, like the characters. */
private val modelCatalog = listOf(
    mapOf("id" to 1, "title" to "Swift", "subtitle" to "Quick everyday talk", "consume_type" to 2, "consume_electricity" to 1, "consume_phantom_stone" to 0, "is_default" to true, "support_mode" to 2, "token_quality" to 1),
    mapOf("id" to 2, "title" to "Vivid", "subtitle" to "Richer scenes and feelings", "consume_type" to 1, "consume_electricity" to 0, "consume_phantom_stone" to 2, "support_mode" to 2, "token_quality" to 2),
    mapOf("id" to 3, "title" to "Deep", "subtitle" to "Recalls more of your talks", "consume_type" to 0, "consume_electricity" to 2, "consume_phantom_stone" to 1, "support_mode" to 0, "token_quality" to 3,
        "can_ai_memory_depth_config" to true, "ai_memory_depth_config" to mapOf("min_recall_ai_memory_quantity" to 0, "max_recall_ai_memory_quantity" to 20, "default_recall_ai_memory_quantity" to 5,
            "min_recall_word_explain_quantity" to 0, "max_recall_word_explain_quantity" to 10, "default_recall_word_explain_quantity" to 3,
            "min_recall_context_conversation_round_quantity" to 1, "max_recall_context_conversation_round_quantity" to 50, "default_recall_context_conversation_round_quantity" to 10)))

/** [token]'s user's room with the AI [ai]: its ids, version (raised by a reset), intimacy level, and per mode its background (bg_N) and model (model_N); its story (narration). */
private fun FakeServer.room(token: String, ai: String): MutableMap<String, Any> = (user(token)["user_id"] as String).let { me ->
    if (characters.none { it["ai_user_id"] == ai }) throw FakeServer.Failure(404, "No such AI: $ai")
    business(token)
    rooms.getOrPut("$me:$ai") { ConcurrentHashMap(mapOf("chat_room_id" to ids.incrementAndGet().toString(), "conversation_short_id" to ids.incrementAndGet().toLong(),
        "version" to 1L, "level" to 0, "user_id" to me, "ai_user_id" to ai)) }
}

/** The character [ai] as its detail shows it: with its author, avatar, and story mode open when it has stories. */
private fun FakeServer.character(ai: String): Map<String, Any?>? = characters.firstOrNull { it["ai_user_id"] == ai }?.let {
    it + mapOf("author_id" to author(ai)["user_id"], "author_head_pic" to author(ai)["head_url"], "publisher" to author(ai)["name"], "export_id" to ai,
        "head_pic" to media("head-$ai.png"), "is_open_story_mode" to narrationsOf(ai).isNotEmpty())
}

/** The stand-in user who made the character [ai] (made on first ask). */
private fun FakeServer.author(ai: String): MutableMap<String, Any?> = authors.getOrPut(ai) {
    newUser(1).also { it["name"] = "Maker of ${characters.firstOrNull { c -> c["ai_user_id"] == ai }?.get("name")}" }
}

/** The model the room uses in [mode] (the catalog's default until switch_model). */
private fun FakeServer.modelOf(token: String, ai: String, mode: Int): Map<String, Any?> =
    rooms["${users[token]?.get("user_id")}:$ai"]?.get("model_$mode")?.let { id -> modelCatalog.firstOrNull { str(it, "id") == id } } ?: modelCatalog.first { it["is_default"] == true }

/** [m] as a TalkModel: marked when it is the room's, with icons, and the user's recall quantities (else the defaults) when it has them. */
private fun FakeServer.model(token: String, ai: String, mode: Int, m: Map<String, Any?> = modelOf(token, ai, mode)): Map<String, Any?> {
    val depth = m["ai_memory_depth_config"] as? Map<String, Any?>
    val chosen = memoryDepths["${users[token]?.get("user_id")}:$ai:$mode:${m["id"]}"].orEmpty()
    return m + mapOf("is_selected" to (m["id"] == modelOf(token, ai, mode)["id"]), "icon" to media("model-${m["id"]}.png"), "chat_icon" to media("model-${m["id"]}.png")) +
        (depth?.let { mapOf("ai_memory_depth_config" to it + it.keys.filter { k -> k.startsWith("default_") }.map { k -> k.replace("default_", "selected_") }.associateWith { k -> chosen[k] ?: it[k.replace("selected_", "default_")] }) }.orEmpty())
}

/** The user's balances (every user starts with free electricity; phantom stones are only bought), as msg_type 21 reports them and AI replies spend them. */
private fun FakeServer.business(token: String): MutableMap<String, Any?> = user(token).getOrPut("business") {
    ConcurrentHashMap<String, Any>(mapOf("electricity_remain_total" to 100, "phantom_stone_remain_total" to 0))
} as MutableMap<String, Any?>

/** Pays for one reply of [model] (electricity for consume_type 2, stones for 1, either for 0): code 10003 when the balance does not cover it. */
private fun FakeServer.spend(token: String, model: Map<String, Any?>) {
    val balance = business(token)
    val electricity = (balance["electricity_remain_total"] as Number).toInt()
    val stones = (balance["phantom_stone_remain_total"] as Number).toInt()
    when {
        model["consume_type"] != 1 && electricity >= model["consume_electricity"] as Int -> balance["electricity_remain_total"] = electricity - model["consume_electricity"] as Int
        model["consume_type"] != 2 && stones >= model["consume_phantom_stone"] as Int -> balance["phantom_stone_remain_total"] = stones - model["consume_phantom_stone"] as Int
        else -> throw FakeServer.Failure(10003, "余额不足")
    }
}

/**
 * The AI answers [asked] (the user's line, or a request's own id) with [text]: paid from the user's balance, kept in the history with its voice's
 * duration, sent over IM (waiting there until polled: interrupt_ai_reply can take it back), then any message nextAiReply asked for.
 */
internal fun FakeServer.aiReply(token: String, params: Map<String, Any?>, asked: MutableMap<String, Any?>, text: String, extra: Map<String, Any?> = emptyMap()) {
    val ai = str(params, "ai_user_id")
    val room = room(token, ai)
    val mode = str(params, "mode").toIntOrNull() ?: 0
    try {
        spend(token, modelOf(token, ai, mode))
    } catch (e: FakeServer.Failure) {
        messages["ai:$ai"]?.remove(asked)
        throw e
    }
    asked["user_id"] = room["user_id"]
    if (mode == 1) asked["narration_id"] = room["narration"]
    val reply = message(params, "ape", "ape", text).apply {
        putAll(extra)
        put("user_id", room["user_id"])
        put("is_end", true)
        put("audio_info", mapOf("audio_id" to get("msg_id"), "audio_duration" to (text.length / 8 + 1).toString(), "audio_url" to ""))
        if (mode == 1) put("narration_id", room["narration"])
    }
    store("ai:$ai", reply)
    val userId = room["user_id"] as String
    pendingReplies[asked["msg_id"].toString()] = Triple(userId, deliver(userId, ai, reply), reply)
    aiReplied(userId, reply)
    nextAiReplies.poll()?.let { type ->
        val event = message(params, "ape", "ape", "").apply { put("msg_type", type) }
        when (type) {
            1 -> event["pic_info"] = (zoneMessage(picture(token, ai, mode, room["level"] as Int))["pic_info"])
            17 -> { room["level"] = room["level"] as Int + INTIMACY_STEP; event["content"] = INTIMACY_STEP.toString() }
            21 -> event["ext"] = gson.toJson(business(token))
        }
        deliver(userId, ai, event)
    }
}

/** Queues [message] for [userId] on the IM stand-in, as the AI [ai]'s c2c message (its cloud data); answers the queued entry. */
private fun FakeServer.deliver(userId: String, ai: String, message: Map<String, Any?>): Map<String, Any?> =
    mapOf("type" to "c2c", "sender" to ai, "cloudCustomData" to gson.toJson(mapOf("send_message_full_info" to gson.toJson(message)))).also { imSend(userId, it) }

/** The chat message [msgId]: any AI chat's or world's. */
private fun FakeServer.findMessage(msgId: String): MutableMap<String, Any?> =
    messages.values.flatten().firstOrNull { it["msg_id"].toString() == msgId } as MutableMap<String, Any?>?
        ?: throw FakeServer.Failure(404, "No such message: $msgId")

/** [token]'s user's chat with [ai] in [mode] (story mode: the room's story), oldest first. */
private fun FakeServer.conversation(token: String, ai: String, mode: Int): List<Map<String, Any?>> = messages["ai:$ai"].orEmpty()
    .filter { it["user_id"] == user(token)["user_id"] && ((it["mode"] as? Int) ?: 0) == mode && (mode != 1 || it["narration_id"] == room(token, ai)["narration"]) }

/** Clears the chat (mode 0) with [ai] and raises the room's version; [fresh] (a reset from the detail page) also brings the intimacy back to 0. */
private fun FakeServer.resetChat(token: String, ai: String, fresh: Boolean) {
    messages["ai:$ai"]?.removeAll(conversation(token, ai, 0).toSet())
    if (messages["ai:$ai"]?.isEmpty() == true) messages.remove("ai:$ai")
    room(token, ai).let { it["version"] = it["version"] as Long + 1; if (fresh) it["level"] = 0 }
}

/** The character [ai]'s stories (made from the character on first ask): each with its opening, another character and an extra in it, a cover. */
internal fun FakeServer.narrationsOf(ai: String): List<MutableMap<String, Any?>> = synchronized(narrations) {
    narrations.filter { it["ai_user_id"] == ai }.ifEmpty {
        val c = characters.firstOrNull { it["ai_user_id"] == ai } ?: return emptyList()
        val other = characters[(characters.indexOf(c) + 1) % characters.size]
        listOf(mutableMapOf<String, Any?>("title" to "${c["name"]}: The last train", "content" to "You meet ${c["name"]} on the last train home.",
            "reply" to "This seat is free. I'm ${c["name"]}.", "scene_description" to "The last train home",
            "rel_ai_user" to listOf(other + ("head_pic" to media("head-${other["ai_user_id"]}.png"))), "rel_npc" to listOf(mapOf("id" to ids.incrementAndGet(), "name" to "Conductor", "head_pic" to ""))),
            mutableMapOf<String, Any?>("title" to "${c["name"]}: Rainy library", "content" to "Rain keeps you and ${c["name"]} in the old library.",
                "reply" to "Looks like we are here a while.", "scene_description" to "", "rel_ai_user" to emptyList<Any>(), "rel_npc" to emptyList<Any>())).map {
            it.apply { val id = ids.incrementAndGet(); putAll(mapOf("id" to id, "ai_user_id" to ai, "subtitle" to "A story with ${c["name"]}", "tags" to listOf("Everyday"), "source" to 2,
                "send_total" to 0, "author_user_id" to author(ai)["user_id"], "create_time" to today(), "cover_urls" to listOf(media("cover-$id.png")))) }
        }.also { narrations.addAll(it) }
    }
}

/** The story [n] as [token]'s user sees it (Narration: the story in narration, its AI, author, model, likes; is_chat_narration: the one the user's story chat plays). */
internal fun FakeServer.narrationView(token: String, n: Map<String, Any?>): Map<String, Any?> {
    val ai = n["ai_user_id"] as String
    val playing = room(token, ai)["narration"]
    return mapOf("narration" to n - "rel_ai_user" - "rel_npc", "ai_user_id" to ai, "ai_user" to character(ai), "user" to author(ai), "ai_model" to model(token, ai, 1),
        "rel_ai_user" to n["rel_ai_user"], "rel_npc" to n["rel_npc"], "is_support_group_chat" to (n["rel_ai_user"] as List<*>).isNotEmpty(), "send_total" to n["send_total"],
        "like_total" to likedItems.count { it.startsWith("narration:${n["id"]}:") }, "is_like" to ("narration:${n["id"]}:${users[token]?.get("user_id")}" in likedItems),
        "is_highlight" to (playing == n["id"]), "is_chat_narration" to (playing == n["id"]), "has_chat_narration" to (playing != null))
}

/** Plays the story [n] in the user's story chat: its conversation goes on, or (when [fresh], or never played) starts again from its opening (msg_type 20). */
private fun FakeServer.startStory(token: String, n: MutableMap<String, Any?>, fresh: Boolean) {
    val ai = n["ai_user_id"] as String
    room(token, ai)["narration"] = n["id"]!!
    val played = messages["ai:$ai"].orEmpty().filter { it["narration_id"] == n["id"] && it["user_id"] == user(token)["user_id"] }
    if (fresh || played.isEmpty()) {
        messages["ai:$ai"]?.removeAll(played.toSet())
        store("ai:$ai", message(mapOf("ai_user_id" to ai, "mode" to 1.0), "ape", "ape", n["content"].toString())
            .apply { putAll(mapOf("msg_type" to 20, "ai_reply" to n["reply"], "narration_id" to n["id"], "user_id" to user(token)["user_id"])) })
        n["send_total"] = n["send_total"] as Int + 1
    }
}

/** The world entries of [ai] (made on first ask): the character, its stories' places and extras. */
private fun FakeServer.loreOf(ai: String): List<Map<String, Any?>> = synchronized(lore) {
    lore.filter { it["ai_user_id"] == ai }.ifEmpty {
        val c = characters.firstOrNull { it["ai_user_id"] == ai } ?: return emptyList()
        (listOf(mapOf("entry_name" to c["name"], "entry_desc" to c["introduce"], "entry_type" to "character", "is_npc" to false)) +
            narrationsOf(ai).filter { str(it, "scene_description").isNotEmpty() }.map { mapOf("entry_name" to it["scene_description"], "entry_desc" to it["content"], "entry_type" to "place", "is_npc" to false) } +
            narrationsOf(ai).flatMap { n -> (n["rel_npc"] as List<Map<String, Any?>>).map { mapOf("entry_name" to it["name"], "entry_desc" to "In \"${n["title"]}\"", "entry_type" to "npc", "is_npc" to true) } })
            .map { it + mapOf("id" to ids.incrementAndGet(), "ai_user_id" to ai, "entry_color" to "#904ABA", "create_time" to today()) }.also { lore.addAll(it) }
    }
}

private fun FakeServer.like(kind: String, id: String, token: String, liked: Boolean) =
    "$kind:$id:${user(token)["user_id"]}".let { if (liked) likedItems.add(it) else likedItems.remove(it) }

/** A new picture the AI [ai] gives the user at intimacy [level], served here; a story's (mode 1) is a talk award. */
private fun FakeServer.picture(token: String, ai: String, mode: Int, level: Int): Map<String, Any?> = ids.incrementAndGet().let { id ->
    mutableMapOf<String, Any?>("id" to id, "msg_id" to id.toString(), "user_id" to user(token)["user_id"], "ai_user_id" to ai, "mode" to mode, "intimacy" to level,
        "pic" to media("pic-$id.png"), "create_time" to today(), "unlock_time" to System.currentTimeMillis() / 1000).also { pictures.add(it) }
}

/** [token]'s user's pictures from [ai] in [mode], newest first. */
private fun FakeServer.picturesOf(token: String, ai: String, mode: Int) =
    pictures.filter { it["user_id"] == user(token)["user_id"] && it["ai_user_id"] == ai && it["mode"] == mode }.reversed()

private fun FakeServer.picInfo(pic: Map<String, Any?>): Map<String, Any?> = mapOf("id" to pic["id"], "pic_id" to pic["msg_id"], "pic" to pic["pic"], "pic_url" to pic["pic"],
    "pic_origin_url" to pic["pic"], "pic_thumbnails" to pic["pic"], "title" to characters.firstOrNull { it["ai_user_id"] == pic["ai_user_id"] }?.get("name"),
    "create_time" to pic["create_time"], "pic_date" to pic["create_time"], "unlock_time" to pic["unlock_time"], "intimacy" to pic["intimacy"], "is_unlock" to true)

/** [pic] as the album's message (pic_type "0" an intimacy reward, "2" a talk award). */
private fun FakeServer.zoneMessage(pic: Map<String, Any?>): Map<String, Any?> = mapOf("msg_id" to pic["msg_id"], "msg_type" to 1, "ai_user_id" to pic["ai_user_id"],
    "pic_info" to picInfo(pic) + mapOf("pic_type" to if (pic["mode"] == 1) "2" else "0", "pic_title" to picInfo(pic)["title"], "pic_desc" to "Given at ${pic["intimacy"]}°"))

private fun today() = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date())

/** A picture served here at media/[name]: a solid 16x16 PNG in a colour of its own. */
private fun FakeServer.media(name: String): String {
    objects.getOrPut("media/$name") { png(name.hashCode() and 0xFFFFFF or 0x404040) }
    return "${baseUrl}media/$name"
}

private fun png(rgb: Int, size: Int = 16): ByteArray {
    fun DataOutputStream.chunk(type: String, data: ByteArray) {
        writeInt(data.size)
        val body = type.toByteArray() + data
        write(body)
        writeInt(CRC32().apply { update(body) }.value.toInt())
    }
    val pixels = ByteArrayOutputStream()
    DeflaterOutputStream(pixels).use { out ->
        repeat(size) { out.write(0); repeat(size) { out.write(rgb shr 16 and 255); out.write(rgb shr 8 and 255); out.write(rgb and 255) } }
    }
    return ByteArrayOutputStream().also { bytes ->
        DataOutputStream(bytes).use {
            it.write(byteArrayOf(-119, 80, 78, 71, 13, 10, 26, 10))
            it.chunk("IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put(8).put(2).put(0).put(0).put(0).array())
            it.chunk("IDAT", pixels.toByteArray())
            it.chunk("IEND", ByteArray(0))
        }
    }.toByteArray()
}

/** [seconds] of silence as an 8 kHz 8-bit mono WAV. */
private fun wav(seconds: Int): ByteArray {
    val samples = 8000 * seconds
    return ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN).put("RIFF".toByteArray()).putInt(36 + samples).put("WAVEfmt ".toByteArray())
        .putInt(16).putShort(1).putShort(1).putInt(8000).putInt(8000).putShort(1).putShort(8).put("data".toByteArray()).putInt(samples)
        .put(ByteArray(samples) { -128 }).array()
}
