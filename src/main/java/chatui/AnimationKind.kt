package chatui

/** How the images a response generates appear: fading in, or swept in from the top. */
enum class AnimationKind {
    FADE_IN,
    SWEEP_FROM_TOP,
}
