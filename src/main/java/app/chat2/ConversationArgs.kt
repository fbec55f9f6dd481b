/*
 * Arguments for opening a conversation. They compare and copy as a data class but print under the
 * label Args.
 */
package app.chat2

import app.conversation.ConversationRef

internal data class ConversationArgs(
    internal val initialConversationId: ConversationRef?,
    internal val initialConversationModelId: String?,
    internal val initialConversationQuery: String?,
    internal val startVoiceMode: Boolean,
    internal val shareRequested: Boolean,
    internal val rid: String?,
    internal val focusToQueryInputOverride: Boolean?,
) {
    /**
     * Computed once at construction and declared outside the primary constructor, so it takes no
     * part in equals, hashCode or copy. It is true when either the id or the query is null, for
     * example a set id with a null query.
     */
    internal val hasMissingRequiredArgs: Boolean = initialConversationId == null || initialConversationQuery == null

    override fun toString(): String {
        return "Args(initialConversationId=$initialConversationId" +
            ", initialConversationModelId=$initialConversationModelId" +
            ", initialConversationQuery=$initialConversationQuery" +
            ", startVoiceMode=$startVoiceMode" +
            ", shareRequested=$shareRequested" +
            ", rid=$rid" +
            ", focusToQueryInputOverride=$focusToQueryInputOverride)"
    }
}
