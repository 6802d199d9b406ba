package com.welledor.huanhuan

/**
 * Only what data.Message needs (network branch); the `names` branch holds the full Constants.
 */
object Constants {
    enum class MsgUIType { MINE_MSG, AI_MSG, LOADING, MEMORY, NARRATION, SUGGEST }
}
