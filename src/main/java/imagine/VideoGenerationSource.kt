package imagine

/** Where a video generation was started, as analytics name it. */
enum class VideoGenerationSource(val value: String) {
    FEED("feed"),
    LIGHTBOX("lightbox"),
    TEMPLATE("template"),
}
