package concurrent

import kotlinx.coroutines.CancellationException

object Coroutines {
    /**
     * Runs [block]; a failure it returns or throws comes back as a failed Result. Cancellation is
     * not caught, so a cancelled caller still stops.
     */
    suspend fun <T> catching(block: suspend () -> Result<T>): Result<T> =
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
}
