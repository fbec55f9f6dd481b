package app.statelambdas

import androidx.compose.runtime.MutableState

/** Resets a screen state when run: 13 closes a sheet (false), 14 clears a selection (null). */
class StateResetter(private val state: MutableState<*>, private val variant: Int) : Function0<Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (variant) {
            13 -> (state as MutableState<Boolean>).value = false
            else -> (state as MutableState<Any?>).value = null
        }
    }
}
