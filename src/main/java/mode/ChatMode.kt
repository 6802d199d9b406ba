package mode

/** The "mode" value of a started chat (AIChatFragment.getChatMode sends 1 then, else 0). */
object ChatMode {
    const val CHAT = 1
}
