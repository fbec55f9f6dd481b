package app.telemetry

/** How much blur the device can draw: none, a progressive alpha fade, or a progressive blur. */
enum class BlurLevel {
    NONE,
    PROGRESSIVE_ALPHA,
    PROGRESSIVE_BLUR,
}
