// Compose runtime's MutableState under this package's name.
package app.compose.ui2

typealias MutableState2<T> = androidx.compose.runtime.MutableState<T>
