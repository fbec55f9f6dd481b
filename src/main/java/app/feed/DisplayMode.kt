package app.feed

/** What the single-media screen shows: the image or the video. */
enum class DisplayMode {
    IMAGE,
    VIDEO,
}
