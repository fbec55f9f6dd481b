// Compose runtime's state and composer types under the names the app's Kotlin files use.
package runtime

typealias MutableState2<T> = androidx.compose.runtime.MutableState<T>
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>
typealias ValueState = androidx.compose.runtime.State<Any?>
typealias StateHolder = androidx.compose.runtime.State<Any?>
typealias ComposeContext = androidx.compose.runtime.Composer
typealias ComposeContextImpl = androidx.compose.runtime.Composer
typealias ComposerHandle = androidx.compose.runtime.Composer
typealias ComposerImplementation = androidx.compose.runtime.Composer

/** A state's value, read as the decompiled code reads it (getValue()). */
fun <T> androidx.compose.runtime.State<T>.getValue(): T = value

typealias GroupComposer = androidx.compose.runtime.Composer
typealias GroupComposerImpl = androidx.compose.runtime.Composer
