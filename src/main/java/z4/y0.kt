package z4

/** Compose runtime's CompositionLocalMap under its minified name. */
typealias y0 = androidx.compose.runtime.CompositionLocalMap
