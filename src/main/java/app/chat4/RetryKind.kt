package app.chat4

/**
 * The action an error item offers: retry the request, upgrade the plan, or log in.
 * Serialized by name as "ai.x.grom.chat.GrokChatComponent.ErrorAction".
 */
enum class RetryKind {
    RETRY,
    UPGRADE,
    LOGIN,
}
