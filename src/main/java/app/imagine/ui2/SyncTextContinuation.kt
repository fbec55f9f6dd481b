package app.imagine.ui2

import kotlinx.coroutines.CoroutineScope

/**
 * Replaces the text of the field with the configured initial value when the two differ.
 */
class SyncTextContinuation(
    private val config: ImagineTextFieldConfig,
    private val state: ImagineTextFieldState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val currentText = state.textFieldState.text.toString()

        // When the text already matches, no edit is made to the field's text state.
        if (config.initialValue != currentText) {

            state.textFieldState.edit {

                // Replacing 0 until length overwrites all current text, so an empty initial value
                // clears the field.
                replace(
                    start = 0,

                    end = length,

                    text = config.initialValue
                )
            }
        }
    }
}
