package app.futureutil

import java.util.concurrent.CompletableFuture

/** Completes [completer] with a result that comes later (the resolver of a future made by [FutureAdapters.getFuture]). */
interface FutureResolver {
    fun attachCompleter(completer: CompletableFuture<Any?>): Any?
}
