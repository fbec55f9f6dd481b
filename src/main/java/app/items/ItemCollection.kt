package app.items

/** A collection of entries of one kind; [entries] in order. */
sealed interface ItemCollection {
    val entries: List<CollectionItem>
}

/** A plain list of entries. */
data class ItemLambda(override val entries: List<CollectionItem>) : ItemCollection

/** A list of entries that can be chosen from while [selectable]. */
data class ShareDialogEvent(override val entries: List<CollectionItem>, val selectable: Boolean) : ItemCollection

/** A list of suggested entries. */
data class SuggestionCompletion(override val entries: List<CollectionItem>) : ItemCollection

/** The entries of a media type's content, laid out by [config]. */
data class MediaTypeContent(override val entries: List<CollectionItem>, val config: Any?) : ItemCollection
