package app.playback

/** The look of a button drawn over media: a darker scrim ([OnMediaDarker]) or a lighter one. */
enum class MediaButtonStyle(val scrimAlpha: Float) {
    OnMedia(0.3f),
    OnMediaDarker(0.55f),
}
