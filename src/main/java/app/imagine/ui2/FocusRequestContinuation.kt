/*
 * Suspend function object that requests focus through the state's focus requester when the
 * config's shouldRequestFocus flag is set.
 */
package app.imagine.ui2

import kotlinx.coroutines.CoroutineScope

class FocusRequestContinuation(
    private val config: ImagineTextFieldConfig,
    private val state: ImagineTextFieldState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (config.shouldRequestFocus) {
            state.focusRequester.requestFocus()
        }
    }
}
