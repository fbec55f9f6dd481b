package app.surfaces

import app.futures.ListenableFuture
import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/**
 * The results of [futures] in order, once all are done. With [allMustSucceed] one failure fails
 * the list; otherwise a failed future gives null in its place.
 */
class ListFuture(futures: List<Any?>, allMustSucceed: Boolean, executor: Executor) :
    ListenableFuture(CompletableFuture()) {
    init {
        val parts = futures.map { (it as ListenableFuture).future }
        CompletableFuture.allOf(*parts.map { f -> f.handle { _, _ -> null } }.toTypedArray()).whenCompleteAsync({ _, _ ->
            val failure = parts.firstNotNullOfOrNull { f -> runCatching { f.join() }.exceptionOrNull() }
            if (allMustSucceed && failure != null) {
                future.completeExceptionally(failure)
            } else {
                future.complete(parts.map { f -> runCatching { f.join() }.getOrNull() })
            }
        }, executor)
    }
}
