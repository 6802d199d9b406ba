package com.welledor.huanhuan.data

import java.io.Serializable

/**
 * How much an AI recalls per reply: memories, word explanations and earlier conversation rounds.
 * For each, the allowed range (min/max), the user's choice (selected) and the default to reset to.
 * Serializable because TalkModel, which holds it, is.
 */
data class AIMemoryDepthConfig(
    var min_recall_ai_memory_quantity: Int? = null,
    var max_recall_ai_memory_quantity: Int? = null,
    var selected_recall_ai_memory_quantity: Int? = null,
    var default_recall_ai_memory_quantity: Int? = null,
    var min_recall_word_explain_quantity: Int? = null,
    var max_recall_word_explain_quantity: Int? = null,
    var selected_recall_word_explain_quantity: Int? = null,
    var default_recall_word_explain_quantity: Int? = null,
    var min_recall_context_conversation_round_quantity: Int? = null,
    var max_recall_context_conversation_round_quantity: Int? = null,
    var selected_recall_context_conversation_round_quantity: Int? = null,
    var default_recall_context_conversation_round_quantity: Int? = null
) : Serializable
