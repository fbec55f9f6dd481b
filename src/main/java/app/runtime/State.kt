package app.runtime

/** Compose runtime's State under this package's name. */
typealias State<T> = androidx.compose.runtime.State<T>
