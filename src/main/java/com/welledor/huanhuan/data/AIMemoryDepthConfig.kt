package com.welledor.huanhuan.data

import java.io.Serializable

/**
 * The AI memory depth ranges of a model (TalkModel.ai_memory_depth_config), fields as AiMemoryDepthFragment reads them.
 */
data class AIMemoryDepthConfig(
    var min_recall_ai_memory_quantity: Int? = 0,
    var max_recall_ai_memory_quantity: Int? = 0,
    var selected_recall_ai_memory_quantity: Int? = 0,
    var min_recall_word_explain_quantity: Int? = 0,
    var max_recall_word_explain_quantity: Int? = 0,
    var selected_recall_word_explain_quantity: Int? = 0,
    var min_recall_context_conversation_round_quantity: Int? = 0,
    var max_recall_context_conversation_round_quantity: Int? = 0,
    var selected_recall_context_conversation_round_quantity: Int? = 0
) : Serializable
