/*
 * Holds an image draft as mutable nullable properties, each with a default; the untyped ones start
 * as a bare Any() rather than null.
 */
package com.welledor.huanhuan.data

data class ImageDraft(
    var aigc_description: Any? = Any(),
    var description: String? = "",
    var generate_image_list: Any? = Any(),
    var head_pic: String? = "",
    var head_pic_params: String? = "",
    var image_map: String? = "",
    var progress: Progress? = Progress(),
    var reference_image: String? = "",
    var reference_similarity: Int? = 0,
    var selected_idx: Int? = 0,
    var style_selected_id: Int? = 0
)
