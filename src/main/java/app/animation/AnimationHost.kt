package app.animation

/** Compose's animation spec of a float value, which the progress animations run on. */
typealias AnimationHost = androidx.compose.animation.core.AnimationSpec<Float>
