package app.feed

/** The thumbs feedback given on a video: up or down. */
enum class SwipeDirection {
    UP,
    DOWN,
}
