// Compose runtime's MutableState under this package's name.
package z4

typealias MutableState2<T> = androidx.compose.runtime.MutableState<T>
