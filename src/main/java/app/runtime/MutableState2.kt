// Compose runtime's MutableState under this package's name.
package app.runtime

typealias MutableState2<T> = androidx.compose.runtime.MutableState<T>
