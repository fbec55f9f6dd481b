package app.anim

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

/**
 * The settings of a repeating, staggered animation over [count] elements: one cycle lasts
 * [duration] milliseconds and follows [easing] (a Compose Easing).
 */
class AnimationConfig(
    val duration: MutableIntState,
    val count: MutableIntState,
    val easing: State<Any?>,
)
