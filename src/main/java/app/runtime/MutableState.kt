package app.runtime

/** Compose runtime's MutableState under this package's name. */
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
