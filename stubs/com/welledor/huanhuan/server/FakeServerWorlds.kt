package com.welledor.huanhuan.server

import java.util.concurrent.CopyOnWriteArrayList

/** The worlds of the backend stand-in ([FakeServer]): groups, channels, members, relations, world messages. */
internal fun FakeServer.worldAnswer(path: String, params: Map<String, Any?>, token: String): Any? = when (path) {
    // the characters to choose for a new world (tabs 0-2: recent, created, collected) come in chat_list
    "api/v1/group/get_recent_ai_user" -> page(characters, params, "chat_list")
    "api/v1/group/get_ai_list", "api/v1/group/channel/select_ai_list" ->
        page(characters, params, "bind_ai_list")
    "api/v1/group/send_message" -> {
        val sender = user(token)["user_id"] as String
        val groupId = str(params, "group_id").ifBlank { channels.firstOrNull { str(it, "id") == str(params, "channel_id") }?.let { str(it, "group_id") } ?: "" }
        val sent = message(params, sender, "user", str(params, "content")) + mapOf("group_id" to groupId.toIntOrNull(), "channel_id" to str(params, "channel_id").toIntOrNull())
        store("group:$groupId", sent)
        val reply = message(params, "ape", "ape", "You said: ${str(params, "content")}") + mapOf("group_id" to groupId.toIntOrNull(), "channel_id" to str(params, "channel_id").toIntOrNull(), "ai_user_id" to characters.first()["ai_user_id"])
        store("group:$groupId", reply)
        imQueue(sender).add(mapOf("type" to "group", "group_id" to groupId, "custom_data" to gson.toJson(reply)))
        worldMessages(groupId, sender, sent, reply)
        mapOf("msg_id" to sent["msg_id"], "is_auto_reply" to false)
    }
    // a world channel's messages (MessageListFragment asks by channel_id and cursor): pages from the newest back, each oldest first
    "api/v1/group/get_message_list" -> {
        val channelId = str(params, "channel_id")
        val groupId = str(params, "group_id").ifBlank { channels.firstOrNull { str(it, "id") == channelId }?.let { str(it, "group_id") } ?: "" }
        val channelMessages = messages["group:$groupId"].orEmpty().filter { channelId.isEmpty() || str(it, "channel_id") == channelId }
        page(channelMessages.reversed(), params).let { p -> p + (p["data_list"] as List<*>).reversed().let { mapOf("list" to it, "data_list" to it) } }
    }
    "api/v1/group/add" -> {
        val group = params.filterKeys { it != "machineInfo" }.toMutableMap().apply { put("id", ids.incrementAndGet()); put("owner_uid", user(token)["user_id"]) }
        groups.add(group)
        // a new world has one channel to talk in
        channels.add(mutableMapOf("id" to ids.incrementAndGet(), "group_id" to group["id"], "name" to "大厅", "chat_bg_color" to "#904ABA"))
        members[group["id"].toString()] = CopyOnWriteArrayList(listOf(mutableMapOf("user_id" to user(token)["user_id"], "type" to 0)))
        user(token)["group_total"] = groups.count { it["owner_uid"] == user(token)["user_id"] }
        mapOf("id" to group["id"], "data" to group["id"].toString())
    }
    "api/v1/home/get_group_list" -> page(groups.map { mapOf("group" to it, "member_total" to 1, "hot" to 0) }, params, "group_list")
    "api/v1/group/join_list", "api/v1/home/get_group_list" -> page(groups, params, "group_list")
    "api/v1/group/detail" -> groups.firstOrNull { it["id"].toString() == str(params, "group_id") }.let { group ->
        // the viewer as a member (0 = the owner, else 2), and the asked channel, else the group's first, as the selected one
        val groupChannels = channels.filter { str(it, "group_id") == str(params, "group_id") }
        val selected = groupChannels.firstOrNull { str(it, "id") == str(params, "channel_id") } ?: groupChannels.firstOrNull()
        mapOf("group" to group, "member_total" to 1, "channel_total" to groupChannels.size,
            "mine_member" to mapOf("type" to 0, "member" to mapOf("type" to if (group?.get("owner_uid") == user(token)["user_id"]) 0 else 2), "user" to user(token)),
            "selected_channel" to selected?.let { mapOf("channel" to it, "unread_total" to 0) },
            "share_url" to "${baseUrl}group/${group?.get("id")}")
    }
    // @ mentions: the group's people to choose from (type 1; the AIs of the stand-in are bound to no channel)
    "api/v1/group/search_list" -> mapOf("search_list" to listOf(user(token).let { mapOf("type" to 1, "id" to it["user_id"], "name" to it["name"], "head_url" to it["head_url"]) }))
    // a member's card: a person (type 1) by user id, else an AI by its id; everyone is in the world and the channel here
    "api/v1/group/member/profile" -> if (str(params, "type") == "1") mapOf("in_group" to true, "in_channel" to true,
        "user" to mapOf("type" to 0, "member" to mapOf("type" to 0), "user" to users.values.firstOrNull { it["user_id"] == str(params, "id") }))
        else mapOf("in_group" to true, "in_channel" to true, "ai_user" to characters.firstOrNull { it["ai_user_id"] == str(params, "id") })
    "api/v1/group/channel/add" -> { channels.add(params.filterKeys { it != "machineInfo" }.toMutableMap().apply { put("id", ids.incrementAndGet()); putIfAbsent("chat_bg_color", "#904ABA") }); mapOf("id" to channels.last()["id"]) }
    "api/v1/group/channel/list" -> page(channels.filter { str(it, "group_id") == str(params, "group_id") }.map { mapOf("channel" to it, "unread_total" to 0) }, params)
    "api/v1/group/relation/add" -> { relations.add(params.filterKeys { it != "machineInfo" }.toMutableMap().apply { put("id", ids.incrementAndGet()) }); mapOf("id" to relations.last()["id"]) }
    "api/v1/group/relation/list" -> page(relations.filter { str(it, "group_id") == str(params, "group_id") }.map { mapOf("relation" to it) }, params)
    // a world channel's message menu: edit/regenerate replace the message, backtrack drops the ones after it, cancel/delete drop it
    "api/v1/group/edit_message", "api/v1/group/regenerate_message" -> groupMessage(str(params, "msg_id")).let { (list, i) ->
        val content = if (path.endsWith("edit_message")) str(params, "content") else "Regenerated: ${list[i]["content"]}"
        (list[i] + mapOf("content" to content, "at_list" to (params["at_list"] ?: list[i]["at_list"]))).also { list[i] = it }
    }
    "api/v1/group/backtrack_message" -> groupMessage(str(params, "msg_id")).let { (list, i) -> while (list.size > i + 1) list.removeAt(list.size - 1); null }
    "api/v1/group/cancel_message", "api/v1/group/delete_message" -> groupMessage(str(params, "msg_id")).let { (list, i) -> list.removeAt(i); "" }
    // world settings and channel editing: the fields named in update_fields change on the group/channel with that id
    "api/v1/group/update", "api/v1/group/channel/update" -> (if (path == "api/v1/group/update") groups else channels).firstOrNull { str(it, "id") == str(params, "id") }?.let { item ->
        (params["update_fields"] as? List<*>)?.forEach { field -> item[field.toString()] = params[field.toString()] }; null
    }
    // asking to join a world: its owner gets a join request (notification type 0) to agree to
    "api/v1/group/member/join" -> groups.firstOrNull { str(it, "id") == str(params, "group_id") }?.let { group ->
        notices.add(mutableMapOf("owner" to group["owner_uid"], "is_effect" to true, "no_effect_tip" to "",
            "notification" to mapOf("id" to ids.incrementAndGet(), "type" to 0), "group" to group, "relation_user" to user(token))); null }
    "api/v1/group/notification/list" -> page(notices.filter { it["owner"] == user(token)["user_id"] }.map { it - "owner" }, params)
    "api/v1/group/notification/agree_apply_join" -> notices.firstOrNull { str(it["notification"] as Map<String, Any?>, "id") == str(params, "notification_id") }
        ?.let { it["is_effect"] = false; it["no_effect_tip"] = "已同意"; null }
    // a world's members (the owner, type 0, and those who joined), with their users
    "api/v1/group/member/list" -> page(members[str(params, "group_id")].orEmpty().map { m ->
        mapOf("type" to m["type"], "member" to m, "user" to users.values.firstOrNull { it["user_id"] == m["user_id"] }) }, params)
    // who is in which world channel: enter and the heartbeat keep it, leave drops it
    "api/v1/group/enter", "api/v1/group/heartbeat" -> { presence[user(token)["user_id"] as String] = "${str(params, "group_id")}:${str(params, "channel_id")}"; null }
    "api/v1/group/leave" -> { presence.remove(user(token)["user_id"] as String); null }
    "api/v1/group/channel/delete" -> { channels.removeIf { str(it, "id") == str(params, "id") }; null }
    "api/v1/group/disband" -> { groups.removeIf { str(it, "id") == str(params, "group_id") }; null }
    // a path no handler serves fails visibly, naming the path
    else -> { System.err.println("FakeServer: not served: $path"); throw FakeServer.Failure(404, "Not served: $path") }
}
