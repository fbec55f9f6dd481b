package app.feed

/** What the single-media screen shows: the image, the video, or the video prompt over the image. */
enum class DisplayMode {
    IMAGE,
    VIDEO,
    VIDEO_PROMPT,
}
