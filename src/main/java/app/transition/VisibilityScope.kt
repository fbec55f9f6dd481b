package app.transition

/** The scope a screen is shown in while it animates in or out (Compose's AnimatedVisibilityScope). */
typealias VisibilityScope = androidx.compose.animation.AnimatedVisibilityScope
