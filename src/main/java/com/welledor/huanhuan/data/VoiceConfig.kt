/*
 * Pairs a default Draft with voice styles, empty by default.
 */
package com.welledor.huanhuan.data

data class VoiceConfig(
    var draft: Draft? = Draft(),
    var voice_styles: List<VoiceStyle>? = emptyList()
)
