package app.ui.common

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** The current value and the one before it (kotlin's Pair of two values of one type). */
private typealias UiState<T> = Pair<T, T>

/**
 * Replaces [state] with a [UiState] holding [value] and the previous first value,
 * unless [value] is already the current first value.
 */
class UpdateStateLambda(
    val state: MutableState<UiState<Any?>>,
    val value: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val current = state.value.first
        // Equal values skip the write, so `state` is not reassigned.
        if (current == value) {
            return
        }
        val previous = state.value.first
        // The new state keeps one step of history: first A with value B becomes `UiState(B, A)`.
        state.value = UiState(value, previous)
    }
}
