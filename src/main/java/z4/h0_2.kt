// Compose runtime's MutableState under its minified name.
package z4

typealias h0_2<T> = androidx.compose.runtime.MutableState<T>
