package app.chat2

/** What the conversation screen asks of the navigation that holds it. */
fun interface ConversationCallbacks {
    /** Opens the settings over the conversation. */
    fun onOpenSettings()

    /** Opens voice mode beside the conversation. */
    fun onOpenVoiceMode() {}

    /** Closes voice mode. */
    fun onCloseVoiceMode() {}
}
