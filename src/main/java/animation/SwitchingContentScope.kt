package animation

/** Compose animation's AnimatedContentScope: the scope of the content that AnimatedContent switches between. */
typealias SwitchingContentScope = androidx.compose.animation.AnimatedContentScope
