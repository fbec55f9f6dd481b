package app.surfaces

import app.futures.ListenableFuture
import java.util.concurrent.CompletableFuture

/** Future helpers of the camera's surfaces. */
object FutureUtils {
    /** A future that completes as [source] does; cancelling it leaves [source] running. */
    @JvmStatic
    fun nonCancellationPropagating(source: ListenableFuture): ListenableFuture {
        val result = CompletableFuture<Any?>()
        source.future.whenComplete { value, error ->
            if (error != null) result.completeExceptionally(error) else result.complete(value)
        }
        return ListenableFuture(result)
    }
}
