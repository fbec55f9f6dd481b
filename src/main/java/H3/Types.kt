// Compose animation's transition sums under their minified names.
@file:Suppress("ClassName")

package H3

/** EnterTransition.plus: both transitions together. */
fun androidx.compose.animation.EnterTransition.a(other: androidx.compose.animation.EnterTransition) = this + other

/** ExitTransition.plus: both transitions together. */
fun androidx.compose.animation.ExitTransition.a(other: androidx.compose.animation.ExitTransition) = this + other
