// Compose runtime's State of any value, under the name this package's callers use.
package app.ui.compose.runtime

typealias StateValue = androidx.compose.runtime.State<Any?>
