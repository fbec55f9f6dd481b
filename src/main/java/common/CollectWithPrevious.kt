package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import keyboard.FocusWrapper

/**
 * [value] with the value it had before its last change (null until it first changes), kept across
 * recompositions.
 */
@Composable
fun <T> collectWithPrevious(value: T): State<FocusWrapper<T>> {
    val state = remember { mutableStateOf(FocusWrapper<T>(null, value)) }
    if (state.value.current != value) {
        state.value = FocusWrapper(state.value.current, value)
    }
    return state
}
