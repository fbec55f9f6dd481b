/*
 * Suspend action that ignores its scope and calls valueState's current value as a Function0. It
 * throws if that value is not a Function0.
 */
package app.content

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class StateActionInvoker(
    val valueState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (valueState.value as Function0<*>).invoke()
    }
}
