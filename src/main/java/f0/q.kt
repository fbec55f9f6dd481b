@file:Suppress("ClassName")

package f0

/** Helpers of the history screen's media viewer under their minified name. */
object q {
    /**
     * What the media viewer loads a history item's picture from: the conversation itself, by its
     * id, which the viewer's image loader resolves.
     */
    @JvmStatic
    fun F(id: conversation.ConversationId): Any = id
}
