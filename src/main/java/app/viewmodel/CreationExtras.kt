package app.viewmodel

abstract class CreationExtras {

    val extras: LinkedHashMap<FeedbackEvent, Any?> = LinkedHashMap()

    /**
     * Returns the data associated with the given [key] or
     * `null` if there is no data associated with the [key].
     */
    abstract fun get(key: FeedbackEvent): Any?

    final override fun equals(other: Any?): Boolean {
        // Equality and hash use only the map contents, so different subclasses holding the same
        // entries compare equal.
        if (other !is CreationExtras) return false
        return extras == other.extras
    }

    final override fun hashCode(): Int {
        return extras.hashCode()
    }

    final override fun toString(): String {
        return "CreationExtras(extras=$extras)"
    }
}
