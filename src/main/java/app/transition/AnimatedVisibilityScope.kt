package app.transition

/** Compose's AnimatedVisibilityScope, as this package's callers name it. */
typealias AnimatedVisibilityScope = androidx.compose.animation.AnimatedVisibilityScope

/** Compose's AnimatedContentScope, as this package's callers name it. */
typealias AnimatedContentScope = androidx.compose.animation.AnimatedContentScope
