/*
 * Returns false when source reports pinned chats enabled, otherwise null; it never returns true.
 */
package app.content

internal class PinnedItemCheckLambda(
    private val source: PinnedChatsFlagChecker
) : suspend () -> Boolean? {
    override suspend fun invoke(): Boolean? {
        if (source.isPinnedChatsEnabled()) {
            return false
        }
        return null
    }
}
