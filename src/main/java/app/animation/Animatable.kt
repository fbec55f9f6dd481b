package app.animation

import androidx.compose.animation.core.AnimationVector

/** Compose's Animatable, as the app's files name it. */
typealias Animatable<T, V> = androidx.compose.animation.core.Animatable<T, V>

/** The animation's current value. */
fun <T, V : AnimationVector> androidx.compose.animation.core.Animatable<T, V>.currentValue(): T = value
