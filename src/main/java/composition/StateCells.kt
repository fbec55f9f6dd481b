// Compose runtime's state holders under the names this package's files use.
package composition

/** A snapshot state holding an Int (Compose's MutableIntState), e.g. a revealed-character count. */
typealias AnimatedValue = androidx.compose.runtime.MutableIntState

/** The same MutableIntState, as the files cast it. */
typealias IntStateCell = androidx.compose.runtime.MutableIntState

/** A snapshot state holding any value (Compose's MutableState). */
typealias MutableState2 = androidx.compose.runtime.MutableState<Any?>

/** The Int held. */
fun androidx.compose.runtime.MutableIntState.current(): Int = intValue

/** Stores [value]. */
fun androidx.compose.runtime.MutableIntState.update(value: Int) {
    intValue = value
}

/** The value held, as the decompiled code reads it. */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

/** Stores [value], as the decompiled code writes it. */
fun <T> androidx.compose.runtime.MutableState<T>.setValue(value: T) {
    this.value = value
}
