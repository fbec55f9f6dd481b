package app.video

/** Whether the video player's controls are shown. */
enum class InputColors {
    Visible,
    Hidden,
}
