// Compose runtime's MutableState under this package's name.
package app.ui8

typealias MutableState2<T> = androidx.compose.runtime.MutableState<T>
