package animation

import androidx.compose.animation.core.FastOutSlowInEasing

/** Compose's Easing, as the app's files import it from this package. */
typealias Easing = androidx.compose.animation.core.Easing

/** Compose's RepeatMode (Restart, Reverse). */
typealias RepeatMode = androidx.compose.animation.core.RepeatMode

/** Named easing curves. */
object Easings {
    /** The standard curve: fast out, slow in. */
    @JvmField val standard: Easing = FastOutSlowInEasing
}
