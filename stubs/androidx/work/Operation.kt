// Stand-in for androidx.work.Operation (WorkManager, not served): the outcome of an enqueue or cancel.
package androidx.work

import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor

class Operation internal constructor() {
    /** Completes once the operation is done; the real API's ListenableFuture members that are called. */
    val result: Result = Result()

    class Result internal constructor() {
        private val done = CountDownLatch(1)
        private val listeners = mutableListOf<Pair<Runnable, Executor>>()

        fun addListener(listener: Runnable, executor: Executor) {
            val runNow = synchronized(listeners) {
                if (done.count == 0L) true else { listeners += listener to executor; false }
            }
            if (runNow) executor.execute(listener)
        }

        fun get() = done.await()

        internal fun complete() {
            val toRun = synchronized(listeners) {
                done.countDown()
                listeners.toList().also { listeners.clear() }
            }
            toRun.forEach { (listener, executor) -> executor.execute(listener) }
        }
    }
}
