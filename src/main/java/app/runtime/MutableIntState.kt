package app.runtime

/** Compose runtime's MutableIntState under this package's name. */
typealias MutableIntState = androidx.compose.runtime.MutableIntState
