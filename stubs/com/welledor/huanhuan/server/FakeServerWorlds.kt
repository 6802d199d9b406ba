package com.welledor.huanhuan.server

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/** The worlds of the backend stand-in ([FakeServer]): groups, channels, members, relations, world messages. */
internal fun FakeServer.worldAnswer(path: String, params: Map<String, Any?>, token: String): Any? = when (path) {
    // the characters to choose for a new world (tabs 0-2: recent, created, collected) come in chat_list
    "api/v1/group/get_recent_ai_user" -> page(characters, params, "chat_list")
    // the AIs the world binds; a channel's resident AIs are chosen among them
    "api/v1/group/get_ai_list" -> page(groupAis(group(str(params, "group_id"))), params, "bind_ai_list")
    "api/v1/group/channel/select_ai_list" -> page(groupAis(group(str(params, "group_id"))), params, "select_list")
    // a member's message: kept with its at_list and sender; the AI @-mentioned in the channel (else its first AI) replies,
    // and both go to the world's members over the IM
    "api/v1/group/send_message" -> {
        val sender = user(token)["user_id"] as String
        val channel = channels.firstOrNull { str(it, "id") == str(params, "channel_id") } ?: throw FakeServer.Failure(404, "No such channel")
        val groupId = str(channel, "group_id")
        val member = worldMembers(groupId).firstOrNull { it["user_id"] == sender } ?: throw FakeServer.Failure(1, "Join the world first")
        val at = params["at_list"] as? List<*> ?: emptyList<Any>()
        val sent = message(params, sender, "user", str(params, "content")) + mapOf("group_id" to groupId.toInt(), "channel_id" to channel["id"],
            "type" to 0, "at_list" to at, "member" to memberList(member))
        store("group:$groupId", sent)
        val aiIds = channelAiIds(channel)
        val replier = at.map { it as Map<*, *> }.firstOrNull { str(it as Map<String, Any?>, "type") == "0" && it["id"] in aiIds }?.get("id") ?: aiIds.firstOrNull()
        val reply = replier?.let { id -> message(params, "ape", "ape", "You said: ${str(params, "content")}") + mapOf("group_id" to groupId.toInt(),
            "channel_id" to channel["id"], "type" to 0, "ai_user_id" to id, "ai_user" to ai(id.toString())) }
        reply?.let { store("group:$groupId", it) }
        listOfNotNull(sent, reply).forEach { pushToWorld(groupId, it) }
        worldMessages(groupId, sender, *listOfNotNull(sent, reply).toTypedArray())
        mapOf("msg_id" to sent["msg_id"], "is_auto_reply" to false)
    }
    // a world channel's messages (MessageListFragment asks by channel_id and cursor): pages from the newest back, each oldest first
    "api/v1/group/get_message_list" -> {
        val channelId = str(params, "channel_id")
        val groupId = str(params, "group_id").ifBlank { channels.firstOrNull { str(it, "id") == channelId }?.let { str(it, "group_id") } ?: "" }
        val channelMessages = messages["group:$groupId"].orEmpty().filter { channelId.isEmpty() || str(it, "channel_id") == channelId }
        page(channelMessages.reversed(), params).let { p -> p + (p["data_list"] as List<*>).reversed().let { mapOf("list" to it, "data_list" to it) } }
    }
    // a new world asks for approval to join (join_type 1) until its settings say otherwise
    "api/v1/group/add" -> {
        val group = params.filterKeys { it != "machineInfo" }.toMutableMap().apply { put("id", ids.incrementAndGet()); put("owner_uid", user(token)["user_id"]); putIfAbsent("join_type", 1) }
        groups.add(group)
        // a new world has one channel to talk in
        channels.add(mutableMapOf("id" to ids.incrementAndGet(), "group_id" to group["id"], "name" to "大厅", "chat_bg_color" to "#904ABA"))
        addMember(group["id"].toString(), user(token)["user_id"] as String, 0)
        user(token)["group_total"] = groups.count { it["owner_uid"] == user(token)["user_id"] }
        mapOf("id" to group["id"], "data" to group["id"].toString())
    }
    "api/v1/home/get_group_list" -> page(groups.map { mapOf("group" to it, "member_total" to worldMembers(str(it, "id")).size, "hot" to 0) }, params, "group_list")
    // the worlds of the caller (or of peer_user_id) are those they are a member of; join_list, those they do not own
    "api/v1/group/list", "api/v1/group/join_list" -> str(params, "peer_user_id").ifEmpty { user(token)["user_id"] as String }.let { who ->
        page(groups.filter { g -> worldMembers(str(g, "id")).any { it["user_id"] == who } && (path == "api/v1/group/list" || g["owner_uid"] != who) },
            params, "group_list") }
    // the world as the caller sees it: mine_member only for a member (type 4 with no member for the blacklisted), its members,
    // AIs and relations, and the asked channel, else the world's first, as the selected one
    "api/v1/group/detail" -> group(str(params, "group_id")).let { group ->
        val groupId = str(group, "id")
        val me = user(token)
        val mine = worldMembers(groupId).firstOrNull { it["user_id"] == me["user_id"] }
        val groupChannels = channels.filter { str(it, "group_id") == groupId }
        val selected = groupChannels.firstOrNull { str(it, "id") == str(params, "channel_id") } ?: groupChannels.firstOrNull()
        val groupRelations = relations.filter { str(it, "group_id") == groupId }.map { relationList(it) }
        mapOf("group" to group, "member_total" to worldMembers(groupId).size, "group_member_max_total" to 100, "channel_total" to groupChannels.size,
            "members" to worldMembers(groupId).map { memberList(it) }, "bind_ai_list" to groupAis(group), "bind_ai_total" to groupAis(group).size,
            "group_bind_ai_max_total" to 20, "relations" to groupRelations.take(10), "relation_total" to groupRelations.size,
            "is_apply_join" to notices.any { it["is_effect"] == true && it["group"] === group && (it["relation_user"] as Map<*, *>)["user_id"] == me["user_id"] },
            "mine_member" to (mine?.let { memberList(it) } ?: blacklist(groupId).firstOrNull { it["user_id"] == me["user_id"] }
                ?.let { mapOf("type" to 4, "member" to JsonNullValue, "user" to me) } ?: JsonNullValue),
            "selected_channel" to selected?.let { channelList(it) },
            "share_url" to "${baseUrl}group/${group["id"]}")
    }
    // @ mentions: the world's people (type 1) and its AIs (type 0; the app keeps those of the channel)
    "api/v1/group/search_list" -> group(str(params, "group_id")).let { group ->
        mapOf("search_list" to worldMembers(str(group, "id")).map { memberList(it) }.map { mapOf("type" to 1, "id" to (it["user"] as Map<*, *>)["user_id"],
            "name" to memberName(it), "head_url" to (it["user"] as Map<*, *>)["head_url"]) } +
            groupAis(group).map { mapOf("type" to 0, "id" to it["ai_user_id"], "name" to it["name"], "head_url" to it["head_pic"]) })
    }
    // a member's card: a person (type 1) by user id with their member record, else an AI by its id, in the channel if it sits there
    "api/v1/group/member/profile" -> group(str(params, "group_id")).let { group ->
        val channel = channels.firstOrNull { str(it, "id") == str(params, "channel_id") }
        if (str(params, "type") == "1") worldMembers(str(group, "id")).firstOrNull { it["user_id"] == str(params, "id") }.let { m ->
            val person = users.values.firstOrNull { it["user_id"] == str(params, "id") } ?: throw FakeServer.Failure(404, "No such user")
            mapOf("in_group" to (m != null), "in_channel" to (m != null), "user" to (m?.let { memberList(it) } ?: mapOf("type" to 4, "member" to JsonNullValue, "user" to person))
                + profile(token, person["user_id"] as String).let { mapOf("relation_type" to it["relation_type"]) })
        } else mapOf("in_group" to groupAis(group).any { it["ai_user_id"] == str(params, "id") }, "in_channel" to (channel != null && str(params, "id") in channelAiIds(channel)),
            "ai_user" to (ai(str(params, "id")) ?: throw FakeServer.Failure(404, "No such AI")))
    }
    "api/v1/group/channel/add" -> { channels.add(params.filterKeys { it != "machineInfo" }.toMutableMap().apply { put("id", ids.incrementAndGet()); putIfAbsent("chat_bg_color", "#904ABA") }); mapOf("id" to channels.last()["id"]) }
    "api/v1/group/channel/list" -> page(channels.filter { str(it, "group_id") == str(params, "group_id") }.map { channelList(it) }, params)
    // a channel's new place: right after prefix_id (0: first) among its world's channels
    "api/v1/group/channel/update_order" -> (channels.firstOrNull { str(it, "id") == str(params, "id") } ?: throw FakeServer.Failure(404, "No such channel")).let { moved ->
        channels.remove(moved)
        val after = channels.indexOfFirst { str(it, "id") == str(params, "prefix_id") }
        channels.add(if (after >= 0) after + 1 else channels.indexOfFirst { str(it, "group_id") == str(moved, "group_id") }.coerceAtLeast(0), moved); null
    }
    // AI-to-AI relations of a world: the ids of both AIs and the relation; in effect while both AIs are still bound
    "api/v1/group/relation/add" -> { relations.add(params.filterKeys { it != "machineInfo" }.toMutableMap().apply { put("id", ids.incrementAndGet()) }); mapOf("id" to relations.last()["id"]) }
    "api/v1/group/relation/list" -> page(relations.filter { str(it, "group_id") == str(params, "group_id") }.map { relationList(it) }, params)
    "api/v1/group/relation/update" -> (relations.firstOrNull { str(it, "id") == str(params, "id") } ?: throw FakeServer.Failure(404, "No such relation")).let { item ->
        (params["update_fields"] as? List<*>)?.forEach { field -> item[field.toString()] = params[field.toString()] }; null }
    "api/v1/group/relation/delete" -> { relations.removeIf { str(it, "id") == str(params, "id") }; null }
    // a world channel's message menu: edit/regenerate replace the message, backtrack drops the ones after it, cancel/delete drop it
    "api/v1/group/edit_message", "api/v1/group/regenerate_message" -> groupMessage(str(params, "msg_id")).let { (list, i) ->
        val content = if (path.endsWith("edit_message")) str(params, "content") else "Regenerated: ${list[i]["content"]}"
        (list[i] + mapOf("content" to content, "at_list" to (params["at_list"] ?: list[i]["at_list"]))).also { list[i] = it }
    }
    "api/v1/group/backtrack_message" -> groupMessage(str(params, "msg_id")).let { (list, i) -> while (list.size > i + 1) list.removeAt(list.size - 1); null }
    // a revoke (cancel) is pushed to the world's members as a type-7 event, on which their channel reloads
    "api/v1/group/cancel_message", "api/v1/group/delete_message" -> groupMessage(str(params, "msg_id")).let { (list, i) -> val gone = list.removeAt(i)
        if (path.endsWith("cancel_message")) pushToWorld(str(gone, "group_id"), mapOf("msg_id" to ids.incrementAndGet().toString(), "type" to 7, "group_id" to gone["group_id"], "channel_id" to gone["channel_id"]))
        "" }
    // world settings and channel editing: the fields named in update_fields change on the group/channel with that id
    // (a world's bind_ai_ids are its AIs)
    "api/v1/group/update", "api/v1/group/channel/update" -> (if (path == "api/v1/group/update") groups else channels).firstOrNull { str(it, "id") == str(params, "id") }?.let { item ->
        (params["update_fields"] as? List<*>)?.forEach { field -> item[field.toString()] = params[field.toString()] }; null
    }
    // a report of a world (type 1), kept with its reason and reporter
    "api/v1/group/report" -> { groupReports.add(mapOf("id" to str(params, "id"), "content" to str(params, "content"), "user_id" to user(token)["user_id"])); null }
    // resetting a world: its messages go, its AIs go back to the first channel; members and admins stay
    "api/v1/group/recovery" -> group(str(params, "group_id")).let { group ->
        messages.remove("group:${group["id"]}")
        channels.filter { str(it, "group_id") == str(group, "id") }.forEach { it.remove("bind_ai_ids") }; ""
    }
    // joining: a world that takes joins (join_type 0) adds the user; one that asks (1) gives its owner a join request
    // (notification type 0) to agree to; one closed (2) or that blacklisted the user refuses
    "api/v1/group/member/join" -> group(str(params, "group_id")).let { group ->
        val me = user(token)
        if (blacklist(str(group, "id")).any { it["user_id"] == me["user_id"] }) throw FakeServer.Failure(1, "无法加入")
        when (str(group, "join_type")) {
            "0" -> addMember(str(group, "id"), me["user_id"] as String, 2)
            "1" -> notices.add(mutableMapOf("owner" to group["owner_uid"], "is_effect" to true, "no_effect_tip" to "",
                "notification" to mapOf("id" to ids.incrementAndGet(), "type" to 0), "group" to group, "relation_user" to me))
            else -> throw FakeServer.Failure(1, "该群不可加入")
        }; null
    }
    "api/v1/group/notification/list" -> page(notices.filter { it["owner"] == user(token)["user_id"] }.map { it - "owner" }, params)
    // agreeing to a join request makes its user a member
    "api/v1/group/notification/agree_apply_join" -> notices.firstOrNull { str(it["notification"] as Map<String, Any?>, "id") == str(params, "notification_id") }
        ?.let { notice -> notice["is_effect"] = false; notice["no_effect_tip"] = "已同意"
            addMember(str(notice["group"] as Map<String, Any?>, "id"), (notice["relation_user"] as Map<*, *>)["user_id"] as String, 2); null }
    // a world's members (the owner, type 0, admins, 1, and the others, 2), with their users; its admins; its blacklist
    "api/v1/group/member/list" -> page(worldMembers(str(params, "group_id")).map { memberList(it) }, params)
    "api/v1/group/member/manager_list" -> page(worldMembers(str(params, "group_id")).filter { it["type"] == 1 }.map { memberList(it) }, params)
    "api/v1/group/member/blacklist" -> page(blacklist(str(params, "group_id")).map { memberList(it) }, params)
    // a member's fields (an admin's type 1, back to 2; the caller's world name, identity, persona, no-disturb) by member id
    "api/v1/group/member/update" -> (members.values.flatten().firstOrNull { str(it, "id") == str(params, "id") } ?: throw FakeServer.Failure(404, "No such member")).let { m ->
        (params["update_fields"] as? List<*>)?.forEach { field -> m[field.toString()] = if (field == "type") str(params, "type").toInt() else params[field.toString()] }; null
    }
    // members by member id (ids): type 0 removes them from the world, type 1 blacklists them (is_delete false) or takes them
    // off the blacklist (is_delete true)
    "api/v1/group/member/add_blacklist" -> (params["ids"] as? List<*>).orEmpty().map { it.toString().removeSuffix(".0") }.forEach { id ->
        members.forEach { (groupId, list) -> list.filter { str(it, "id") == id }.forEach { m ->
            list.remove(m)
            if (str(params, "type") == "1") blacklist(groupId).add(m) } }
        if (str(params, "type") == "1" && params["is_delete"] == true) blacklists.values.forEach { list -> list.removeIf { str(it, "id") == id } }
    }.let { null }
    // who is in which world channel: enter and the heartbeat (by channel) keep it, leave drops it
    "api/v1/group/enter" -> { presence[user(token)["user_id"] as String] = "${str(params, "group_id")}:"; null }
    "api/v1/group/heartbeat" -> channels.firstOrNull { str(it, "id") == str(params, "channel_id") }
        .let { presence[user(token)["user_id"] as String] = "${it?.let { c -> str(c, "group_id") } ?: ""}:${str(params, "channel_id")}"; null }
    "api/v1/group/leave" -> { presence.remove(user(token)["user_id"] as String); null }
    "api/v1/group/channel/delete" -> { channels.removeIf { str(it, "id") == str(params, "id") }; null }
    "api/v1/group/disband" -> { groups.removeIf { str(it, "id") == str(params, "group_id") }; null }
    // a path no handler serves fails visibly, naming the path
    else -> { System.err.println("FakeServer: not served: $path"); throw FakeServer.Failure(404, "Not served: $path") }
}

private val blacklists = ConcurrentHashMap<String, MutableList<MutableMap<String, Any?>>>()   // group id -> blacklisted members
private val groupReports = CopyOnWriteArrayList<Map<String, Any?>>()                           // {id: group id, content, user_id}

/** A null the answer must carry: the stand-in's Gson leaves nulls out, and the app reads a missing mine_member or member as a default one. */
internal object JsonNullValue : TypeAdapter<JsonNullValue>() {
    override fun write(out: JsonWriter, value: JsonNullValue?) {
        val nulls = out.serializeNulls
        out.serializeNulls = true
        out.nullValue()
        out.serializeNulls = nulls
    }

    override fun read(reader: JsonReader): JsonNullValue = throw UnsupportedOperationException("answers only")
}

private fun FakeServer.group(id: String) = groups.firstOrNull { str(it, "id") == id } ?: throw FakeServer.Failure(404, "No such world: $id")

private fun FakeServer.worldMembers(groupId: String) = members.getOrPut(groupId) { CopyOnWriteArrayList() }

/** Pushes [event] (a world message or event) to each member of the world [groupId] over the IM stand-in. */
private fun FakeServer.pushToWorld(groupId: String, event: Map<String, Any?>) =
    worldMembers(groupId).forEach { m -> imSend(m["user_id"].toString(), mapOf("type" to "group", "group_id" to groupId, "custom_data" to gson.toJson(event))) }

private fun blacklist(groupId: String) = blacklists.getOrPut(groupId) { CopyOnWriteArrayList() }

private fun FakeServer.addMember(groupId: String, userId: String, type: Int) = worldMembers(groupId).add(mutableMapOf("id" to ids.incrementAndGet(),
    "group_id" to groupId.toInt(), "member_uid" to userId.toInt(), "user_id" to userId, "type" to type, "name" to "", "head_url" to "",
    "identify" to "", "character_design" to "", "is_no_disturb" to false))

/** A member as the app's MemberList has it: the type, the member record and the user. */
private fun FakeServer.memberList(member: Map<String, Any?>): Map<String, Any?> = mapOf("type" to member["type"], "member" to member,
    "user" to users.values.firstOrNull { it["user_id"] == member["user_id"] }, "last_speak_time_format" to "")

private fun memberName(memberList: Map<String, Any?>) = ((memberList["member"] as Map<*, *>)["name"] as? String).orEmpty()
    .ifBlank { (memberList["user"] as Map<*, *>)["name"] as? String }

/** A character as the app's AIBaby / AI user has it. */
private fun FakeServer.ai(id: String): Map<String, Any?>? = characters.firstOrNull { it["ai_user_id"] == id }?.let {
    mapOf("ai_user_id" to id, "name" to it["name"], "head_pic" to it["head_url"], "export_id" to id, "visibility_type" to 0)
}

private fun FakeServer.groupAis(group: Map<String, Any?>) = (group["bind_ai_ids"] as? List<*>).orEmpty().mapNotNull { ai(it.toString()) }

/** A channel's AIs: the world's AIs it names in bind_ai_ids, and in the world's first channel those no channel names. */
private fun FakeServer.channelAiIds(channel: Map<String, Any?>): List<String> {
    val groupChannels = channels.filter { str(it, "group_id") == str(channel, "group_id") }
    val placed = groupChannels.flatMap { (it["bind_ai_ids"] as? List<*>).orEmpty() }.map { it.toString() }
    return groupAis(groups.firstOrNull { str(it, "id") == str(channel, "group_id") } ?: return emptyList()).map { it["ai_user_id"] as String }
        .filter { it in (channel["bind_ai_ids"] as? List<*>).orEmpty().map { id -> id.toString() } || (groupChannels.firstOrNull() === channel && it !in placed) }
}

private fun FakeServer.channelList(channel: Map<String, Any?>) = mapOf("channel" to channel, "unread_total" to 0,
    "bind_ai_list" to channelAiIds(channel).mapNotNull { ai(it) }, "float_ai_list" to emptyList<Any>())

private fun FakeServer.relationList(relation: Map<String, Any?>): Map<String, Any?> = groups.firstOrNull { str(it, "id") == str(relation, "group_id") }.let { group ->
    val bound = group?.let { groupAis(it).map { ai -> ai["ai_user_id"] } }.orEmpty()
    mapOf("relation" to relation, "from_ai" to ai(str(relation, "from_ai")), "to_ai" to ai(str(relation, "to_ai")),
        "is_effect" to (relation["from_ai"] in bound && relation["to_ai"] in bound))
}

/** The members of the world [groupId] as {user_id, type} (0 owner, 1 admin, 2 member). */
fun FakeServer.membersOf(groupId: Int): List<Map<String, Any?>> = members[groupId.toString()].orEmpty().map { mapOf("user_id" to it["user_id"], "type" to it["type"]) }

/** The user ids on the world [groupId]'s blacklist. */
fun FakeServer.blacklistOf(groupId: Int): List<String> = blacklists[groupId.toString()].orEmpty().map { it["user_id"].toString() }

/** The reasons given in reports of the world [groupId]. */
fun FakeServer.groupReportsOf(groupId: Int): List<String> = groupReports.filter { it["id"] == groupId.toString() }.map { it["content"].toString() }

/** Where the user [userId] is: "<world id>:<channel id>" entered, null after leaving. */
fun FakeServer.presenceOf(userId: String): String? = presence[userId]

/** The ids of the world [groupId]'s channels, in their order. */
fun FakeServer.channelsOf(groupId: Int): List<Int> = channels.filter { str(it, "group_id") == groupId.toString() }.map { str(it, "id").toInt() }

/** The AI relations of the world [groupId] as (from AI, to AI, relation). */
fun FakeServer.relationsOf(groupId: Int): List<Triple<String, String, String>> = relations.filter { str(it, "group_id") == groupId.toString() }
    .map { Triple(str(it, "from_ai"), str(it, "to_ai"), str(it, "relation")) }
