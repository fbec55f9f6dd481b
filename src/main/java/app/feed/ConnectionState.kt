package app.feed

/** The state of the feed's socket as the feed shows it. */
interface ConnectionState {
    /** Nothing to show. */
    object Hidden : ConnectionState {
        override fun toString(): String = "Hidden"
    }
}
