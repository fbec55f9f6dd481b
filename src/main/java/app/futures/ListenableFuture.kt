package app.futures

import java.util.concurrent.CompletableFuture
import java.util.concurrent.Executor

/** A result that comes later ([future]); listeners run on their executor once it is done. */
open class ListenableFuture(@JvmField val future: CompletableFuture<Any?> = CompletableFuture()) {
    fun addListener(listener: Runnable, executor: Executor) {
        future.whenComplete { _, _ -> executor.execute(listener) }
    }

    fun cancel(mayInterrupt: Boolean): Boolean = future.cancel(mayInterrupt)

    fun isDone(): Boolean = future.isDone

    fun get(): Any? = future.get()
}
