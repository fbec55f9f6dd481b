package app.feed

/** The make-video button of the single-media screen: animate the image, or the video's options. */
enum class CaldaZaButtonType {
    Animate,
    Options,
}
