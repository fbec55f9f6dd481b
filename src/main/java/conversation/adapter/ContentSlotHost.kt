package conversation.adapter

// What a response did to the user's saved memory, as the chat shows it: the text before and
// after, the kind of change, and the date (in the device's locale) the memory expires.
data class ContentSlotHost(
    val oldMemorySubstring: String?,
    val newMemorySubstring: String?,
    val operationType: DorvoTraState,
    val expiresAt: String?,
)

// The kind of change made to a memory.
enum class DorvoTraState {
    ADD,
    EDIT,
    DELETE,
}
