/*
 * Chat event that carries a set of attachments. Two events are equal when their sets are equal, so
 * the same items in any order match.
 */
package app.chat2

internal class AttachmentSelectedEvent(val attachments: Set<*>) : ChatEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AttachmentSelectedEvent) return false
        if (attachments != other.attachments) return false
        return true
    }

    override fun hashCode(): Int {
        return attachments.hashCode()
    }

    override fun toString(): String {
        return "OnAttachmentSelected(attachments=$attachments)"
    }
}
