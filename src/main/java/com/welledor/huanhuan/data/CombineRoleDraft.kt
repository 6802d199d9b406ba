/*
 * Groups role draft data: model options, default model id, character and world tags, suggestions,
 * and image and voice drafts.
 */
package com.welledor.huanhuan.data

/**
 * Every parameter has a default, so construction with no arguments works.
 */
data class CombineRoleDraft(
    var ai_mode_list: List<TalkModel>? = emptyList(),
    var character_tags: List<String>? = emptyList(),
    var default_ai_model_id: Int? = 0,
    var draft: HashMap<String, Any>? = HashMap(),
    var image_draft: ImageDraft? = ImageDraft(),
    var suggest: HashMap<String, String>? = HashMap(),
    var voice_draft: Draft? = Draft(),
    var world_tags: List<String>? = emptyList()
)
