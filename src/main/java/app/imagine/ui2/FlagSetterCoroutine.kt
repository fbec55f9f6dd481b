/*
 * Sets the shared nullable flag to true when constructed with true; with false, run leaves the
 * flag unchanged.
 */
package app.imagine.ui2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class FlagSetterCoroutine(
    private val which: MutableState<Boolean?>,
    private val value: Boolean,
) {
    suspend fun run(scope: CoroutineScope) {
        if (value) {
            which.value = true
        }
    }
}
