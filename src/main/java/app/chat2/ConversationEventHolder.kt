/*
 * Conversation source that wraps an optional chat event. Equality follows the wrapped event, and a
 * null event hashes to 0 through Kotlin's nullable hashCode.
 */
package app.chat2

internal class ConversationEventHolder(val sourceEvent: ChatEvent?) : ConversationSource {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConversationEventHolder) return false
        if (this.sourceEvent != other.sourceEvent) return false
        return true
    }

    override fun hashCode(): Int {
        return sourceEvent.hashCode()
    }

    override fun toString(): String {
        return "ConversationEvent(sourceEvent=$sourceEvent)"
    }
}
