package M1

/**
 * A media item that a viewer opens (its minified name): a, its id; b, the value its image
 * loading is keyed on; c, where the image is read from.
 */
data class j(@JvmField val a: String, @JvmField val b: String?, @JvmField val c: Any?) {
    /** The item of a conversation of the history list: its id's text stands for the item's id. */
    constructor(id: conversation.ConversationId, b: String?, c: Any?) : this(id.value, b, c)
}
