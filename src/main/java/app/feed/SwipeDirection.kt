package app.feed

/** The thumbs feedback given on a video: up or down. */
enum class SwipeDirection {
    UP,
    DOWN,
    ;

    /** The feedback type reported for this direction. */
    val value: String get() = when (this) {
        UP -> "thumbs_up"
        DOWN -> "thumbs_down"
    }
}
