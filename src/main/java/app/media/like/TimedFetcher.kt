package app.media.like

import app.coroutines.runSuspendCatching
import outcome.Outcome as ApiResult
import outcome.Failure
import outcome.Success
import image.args.Local
import image.args.MediaContainer
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Holds the server container ids of local containers that are being posted.
 */
class TimedFetcher {
    /**
     * Maps each local container id to its server id once the post has succeeded.
     */
    val state = MutableStateFlow<Map<Local, MediaContainer>>(emptyMap())

    /** [state] under the name the media container store reads it by. */
    val containers: MutableStateFlow<Map<Local, MediaContainer>> get() = state

    /**
     * Waits until [container] has a server container id, or fails after [timeout].
     */
    suspend fun fetchWithTimeout(
        container: Local,
        timeout: Duration,
    ): ApiResult<MediaContainer> {
        // A timeout gives null, which becomes a failure whose message names the duration.
        val value = withTimeoutOrNull(timeout) {
            runSuspendCatching(EmptyCoroutineContext) {
                // Completes at once if the mapping already exists, else suspends until it is
                // added.
                state.mapNotNull { it[container] }.first()
            }
        } ?: Result.failure(
            RuntimeException("Time out after $timeout")
        )

        return if (value.isFailure) {
            Failure(
                value.exceptionOrNull()
                    ?: IllegalStateException("Unexpected: this should contain exception")
            )
        } else {
            // Never null here, because mapNotNull only emits present server ids.
            Success(requireNotNull(value.getOrNull()))
        }
    }
}
