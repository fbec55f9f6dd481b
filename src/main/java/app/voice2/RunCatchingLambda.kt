/*
 * Builds an ObserveStateLambda from the given scope and controller and passes it, with an empty
 * coroutine context, to Coroutines.runCatching, returning that Result unchanged.
 */
package app.voice2

import app.coroutines.Coroutines
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

internal class RunCatchingLambda(
    private val controller: DefaultGrokVoiceController,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Any?> {
        val value = Coroutines.runCatching(
            EmptyCoroutineContext,
            ObserveStateLambda(
                scope,
                controller,
            ),
        )

        return value
    }
}
