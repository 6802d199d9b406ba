package com.welledor.huanhuan.server

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The AI side of the backend stand-in ([FakeServer]): characters, AI chat rooms and replies, memories, friends. */
internal fun FakeServer.chatAnswer(path: String, params: Map<String, Any?>, token: String): Any? = when (path) {
    "api/user/chat/create_chat_room" -> mapOf("ai_user_id" to str(params, "ai_user_id"), "chat_room_id" to ids.incrementAndGet(), "conversation_short_id" to ids.incrementAndGet())
    "api/user/chat/get_ai_user_full_info" -> mapOf("base_info" to characters.firstOrNull { it["ai_user_id"] == str(params, "ai_user_id") }?.plus(likes(token, str(params, "ai_user_id"))),
        "user_to_ai_relations" to mapOf("status" to if (friends.contains("${users[token]?.get("user_id")}:${str(params, "ai_user_id")}")) 1 else 0,
            "ai_user_id" to str(params, "ai_user_id")) + aiDefinedUsers["${users[token]?.get("user_id")}:${str(params, "ai_user_id")}"].orEmpty())
    // liking an AI (is_like true) or taking the like back: its detail then has is_like and the like total; a report is kept
    "api/v1/ai/like" -> "${user(token)["user_id"]}:${str(params, "ai_user_id")}".let { if (params["is_like"] == true) aiLikes.add(it) else aiLikes.remove(it); null }
    "api/user/report" -> user(token).also { reports.add(str(params, "ai_user_id") to str(params, "content")) }
    // how the AI sees the user: the fields named in update_fields, kept per user and AI, shown in the AI's detail relation
    "api/user/friends/update_ai_define_user" -> user(token).also { me -> (params["update_fields"] as? List<*>)?.forEach { field ->
        aiDefinedUsers.getOrPut("${me["user_id"]}:${str(params, "ai_user_id")}") { ConcurrentHashMap() }[field.toString()] = params[field.toString()] ?: "" } }
    // the AI's memories of the user: one for each line the user sent it, newest first (CommonBean<List<Memory>>: in memory_list only)
    "api/user/chat/get_user_ai_memory_v2" -> page(messages["ai:${str(params, "ai_user_id")}"].orEmpty().filter { it["msg_from_user_type"] == "user" }.reversed().map {
        mapOf("id" to it["msg_id"].toString().toInt(), "ai_user_id" to it["ai_user_id"], "content" to "The user said \"${it["content"]}\"", "mode" to 0,
            "create_time" to str(it, "create_timestamp").toLong() * 1000) }, params, "memory_list") - "list" - "data_list"
    // adding an AI as a friend: remembered per user, its detail then has relation status 1
    "api/user/friends/add" -> user(token).also { friends.add("${it["user_id"]}:${str(params, "ai_user_id")}") }
    "api/user/friends/del" -> user(token).also { friends.remove("${it["user_id"]}:${str(params, "ai_user_id")}") }
    "api/user/chat/send_msg_to_ape", "api/v1/user/chat/send_message" -> {
        val sender = user(token)["user_id"] as String
        val sent = message(params, sender, "user", str(params, "content"))
        store("ai:${str(params, "ai_user_id")}", sent)
        val reply = message(params, "ape", "ape", "You said: ${str(params, "content")}")
        store("ai:${str(params, "ai_user_id")}", reply)
        imQueue(sender).add(mapOf("type" to "c2c", "sender" to str(params, "ai_user_id"), "cloudCustomData" to gson.toJson(mapOf("send_message_full_info" to gson.toJson(reply)))))
        aiReplied(sender, reply)
        mapOf("msg_id" to sent["msg_id"], "is_auto_reply" to false)
    }
    // pages from the newest back; each page's chat_info oldest first, as the chat lists it
    "api/user/chat/get_message_list" -> page(messages["ai:${str(params, "ai_user_id")}"].orEmpty().reversed(), params).let { it + ("chat_info" to (it["list"] as List<*>).reversed()) } - "list" - "data_list"
    // the AI goes on after msg_id (the last AI message's fast-forward): its next line, kept and sent over IM like a reply
    "api/user/chat/trigger_next_reply" -> {
        val after = messages["ai:${str(params, "ai_user_id")}"].orEmpty().firstOrNull { str(it, "msg_id") == str(params, "msg_id") } ?: throw FakeServer.Failure(404, "No such message")
        val reply = message(params, "ape", "ape", "More on: ${after["content"]}")
        store("ai:${str(params, "ai_user_id")}", reply)
        imQueue(user(token)["user_id"] as String).add(mapOf("type" to "c2c", "sender" to str(params, "ai_user_id"), "cloudCustomData" to gson.toJson(mapOf("send_message_full_info" to gson.toJson(reply)))))
        mapOf("msg_id" to reply["msg_id"], "is_auto_reply" to false)
    }
    // stopping a reply (msg_id: the reply or the line it answers): a reply not yet delivered over IM is withdrawn
    "api/user/chat/interrupt_ai_reply" -> {
        val list = messages.values.firstOrNull { l -> l.any { str(it, "msg_id") == str(params, "msg_id") } } ?: throw FakeServer.Failure(404, "No such message")
        list.drop(list.indexOfFirst { str(it, "msg_id") == str(params, "msg_id") }).firstOrNull { it["msg_from_user_type"] == "ape" }?.let { reply ->
            if (imQueue(user(token)["user_id"] as String).removeIf { "\\\"msg_id\\\":\\\"${reply["msg_id"]}\\\"" in it["cloudCustomData"].toString() }) list.remove(reply) }
        ""
    }
    // a score of an AI reply (value 4 like, 1 dislike, 0 neither) kept on the message as its like_type
    "api/user/chat/msg_score" -> user(token).also {
        @Suppress("UNCHECKED_CAST")
        val scored = messages.values.flatten().firstOrNull { it["msg_id"].toString() == str(params, "msg_id") } as? MutableMap<String, Any?>
            ?: throw FakeServer.Failure(404, "No such message: ${str(params, "msg_id")}")
        scored["like_type"] = when (str(params, "value")) { "4" -> 1; "1" -> 2; else -> 0 }
    }
    else -> worldAnswer(path, params, token)
}
