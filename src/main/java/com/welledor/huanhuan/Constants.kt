package com.welledor.huanhuan

/**
 * App-wide constants: how a chat message is shown, and the kinds of events posted on the event bus.
 */
object Constants {

    /** How a chat message is shown in the list. */
    enum class MsgUIType {
        AI_MSG,
        MINE_MSG,
        LOADING,
        MEMORY,
        NARRATION,
        SUGGEST
    }

    /** What an [com.welledor.huanhuan.data.Event] announces. */
    enum class EventType {
        DISABLE_SCROLL,
        FRIEND_STATUS_CHANGED,
        REFRESH_MSG_LIST
    }
}
