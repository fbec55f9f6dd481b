package app.items

/** One entry of an item collection: its [value] and the [key] it is told apart by (none: by position). */
data class CollectionItem(val value: Any?, val key: Any?)
