package app.feed

/** An entry of the make-video menu. */
interface MenuItem2 {
    /** Extends the selected video. */
    object ExtendVideoItem : MenuItem2 {
        override fun toString(): String = "ExtendVideoItem"
    }
}
