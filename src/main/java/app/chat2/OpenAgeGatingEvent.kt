/*
 * Conversation event that requests the age-gating bottom sheet for a source.
 * ConversationFlowCollector stores that source and sets its sheet flag when it receives one.
 */
package app.chat2

internal class OpenAgeGatingEvent(val source: ConversationSource) : ConversationEvent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OpenAgeGatingEvent) return false
        if (this.source != other.source) return false
        return true
    }

    override fun hashCode(): Int {
        return source.hashCode()
    }

    override fun toString(): String {
        return "OpenAgeGatingBottomSheet(source=$source)"
    }
}
