// Compose runtime's MutableState of any value (MutableState2 without its type argument).
package app.ui.compose.runtime

typealias AnyMutableState = androidx.compose.runtime.MutableState<Any?>
