// Compose runtime's Int states under the names the app's Kotlin files use.
package runtime

typealias IntState = androidx.compose.runtime.IntState
typealias MutableIntState = androidx.compose.runtime.MutableIntState

/** Sets the state's Int value, as the decompiled code writes it. */
fun androidx.compose.runtime.MutableIntState.setIntValue(value: Int) {
    intValue = value
}
