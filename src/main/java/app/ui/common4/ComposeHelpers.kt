package app.ui.common4

import androidx.compose.runtime.MutableState

/** State helpers that the card action lambdas call from Java. */
object ComposeHelpers {
    /** Sets [state] to [value], as a tapped card action closes the menu or sheet it came from. */
    @JvmStatic
    fun updateState(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }
}
