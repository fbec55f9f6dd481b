/*
 * Turns a source into a ListenableFuture. A ListenableFuture is returned as it is; a
 * FutureResolver is handed a fresh CompletableFuture to complete later, which is wrapped and
 * returned at once.
 */
package app.futureutil

import app.futures.ListenableFuture
import java.util.concurrent.CompletableFuture

/** Futures made from resolvers (a resolver completes the future it is given). */
object FutureAdapters {
    @JvmStatic
    fun getFuture(source: Any): ListenableFuture = when (source) {
        is ListenableFuture -> source
        is FutureResolver -> {
            val completer = CompletableFuture<Any?>()
            try {
                source.attachCompleter(completer)
            } catch (e: Exception) {
                // If attachCompleter throws, the returned future fails with that exception; the
                // call itself does not throw.
                completer.completeExceptionally(e)
            }
            ListenableFuture(completer)
        }
        else -> throw IllegalArgumentException("not a future or a resolver: $source")
    }
}
