package composition

/** Compose runtime's parent composition context, under the name the app's files use. */
typealias CompositionParent = androidx.compose.runtime.CompositionContext
